/*
 * Base for activities. In onCreate it fetches the api handle, sets a per-class TAG and builds one
 * progress dialog, which showProgressDialog and hideDialog reuse and onDestroy dismisses. Login
 * state lives in the static Config.user; setUser writes it and switches JPush off on logout or
 * back on at login. Subclasses must call super.onCreate before they touch api or progressDialog.
 */
package cn.ralrazo.qwpl.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.data.source.remote.RemoteApi;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = BaseActivity.class.getSimpleName();

    public SweetAlertDialog progressDialog;

    public Api api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //api init
        api = RemoteApi.getIstance(this);

        // For example, LoginActivity gets "qwpl-LoginActivity". Until this runs, TAG holds
        // "BaseActivity" from the field initializer.
        TAG = "qwpl-" + getClass().getSimpleName();
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Toast消息 **/
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /** Dialog消息 **/
    public void showErrorDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showErrorDialog(String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(title).setContentText(msg).show();
    }

    /** Dialog消息 **/
    public void showWarningDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showSuccessDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showProgressDialog(String msg) {
        // The same dialog is reused, so each call replaces its title. setCancelable(false) keeps
        // the back key from closing it while work is running.
        progressDialog.setTitleText(msg)
                .setCancelable(false);
        progressDialog.show();
    }

    public void hideDialog(){
        // hide keeps the dialog object so it can be shown again; only onDestroy dismisses it.
        progressDialog.hide();
    }


    /** User Information **/
    public Lawyer getLawyer() {
        return Config.user;
    }

    public void setUser(Lawyer user) {
        Config.user = user;
        // A null user means logout: notifications are cleared and push is stopped.
        if (user == null) {
            cancelNotice();
        } else {
            startNotice();
        }

    }

    public boolean isLogin() {
        return Config.user != null;
    }

    /** 网络检测 **/
    public boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    /** JPush 取消推送 **/
    private void cancelNotice(){
        JPushInterface.clearAllNotifications(getApplicationContext());
        JPushInterface.stopPush(getApplicationContext());
    }

    /** JPush 恢复推送 **/
    public void startNotice(){
        // resumePush is called only when push is stopped, so a repeated login with push already
        // running does nothing here.
        if(JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

}
