/*
 * Base for fragments hosted by MainActivity. onCreate stores the api in a static field shared by
 * all fragments, creates a progress dialog, and requires the host to implement
 * BackHandledInterface. onStart reports the fragment to the host as selected each time it starts.
 * Title-bar, nav, content-switching and setUser helpers all reach the host through
 * getMainActivity's cast. Some of them catch and log any exception, while the rest let it
 * propagate. By default the left title button and onBackPressed replace the fragment with a new
 * HomeFragment.
 */
package cn.ralrazo.qwpl.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.data.source.remote.RemoteApi;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.account.LoginActivity;
import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.ui.main.MainActivity;
import cn.ralrazo.qwpl.ui.view.BackHandledInterface;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.Callback;
import cn.ralrazo.qwpl.util.Log;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.NetworkUtils;

public abstract class BaseFragment extends Fragment implements TitleBarLayout.OnClickListener {

    public SweetAlertDialog mProgressDialog;
    public String mTag;
    /**
     * Static, so every fragment's onCreate reassigns it and all fragments share the last value.
     */
    public static Api mApi;

    protected BackHandledInterface mBackHandledInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //api init
        mApi = RemoteApi.getIstance(getContext());
        mProgressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);

        mTag = getClass().getSimpleName();

        //back
        if (!(getActivity() instanceof BackHandledInterface)) {
            // Thrown from onCreate, so a host without the interface fails as soon as the fragment
            // is created.
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            mBackHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //last is current fragment
        mBackHandledInterface.setSelectedFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /** 切换Fragment **/
    public void switchContent(Fragment from, Fragment to) {
        try {
            // Any exception, including a failed cast when the host is not MainActivity, is logged
            // and no switch happens.
            getMainActivity().switchContent(from, to);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /** 加载TitleBar **/
    public void setTitleAdapter(TitleBarLayout.Adapter adapter) {
        // Unlike switchContent, there is no try/catch here, so a non-MainActivity host throws
        // ClassCastException to the caller. The title and nav helpers below behave the same way.
        getMainActivity().setTitleAdapter(adapter);
    }

    /** 获取Fgm所在Activity **/
    public MainActivity getMainActivity() {
        // This returns null while the fragment is not attached, and the callers then dereference
        // it.
        return (MainActivity) getActivity();
    }


    public boolean isLogin() {
        return Config.user != null;
    }

    public void showLoginView(){
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /** 隐藏title **/
    public void hideTitle() {
        getMainActivity().hideTitle();
    }

    /** 展现title **/
    public void showTitle() {
        getMainActivity().showTitle();
    }

    /** 隐藏底部Nav **/
    public void hideNav() {
        getMainActivity().hideNav();
    }

    /** 显示底部Nav **/
    public void showNav() {
        getMainActivity().showNav();
    }

    /** Toast消息 **/
    public void showToast(String msg) {
        try {
            // A null message is skipped without a toast. Any exception from makeText is logged
            // instead of thrown.
            if (msg != null) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /** Toast消息 **/
    public void showToast(int msg) {
        try {
            // This overload passes msg as a string resource id, not as text.
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /** 隐藏返回 **/
    public void hideLeftImage() {
        // Among the title-bar helpers, only this one is wrapped in try/catch.
        try {
            getMainActivity().getTitleBar().hideLeftImage();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /** 显示返回 **/
    public void showLeftImage() {
        getMainActivity().getTitleBar().showLeftImage();
    }

    /** 隐藏编辑 **/
    public void hideRightImage() {
        getMainActivity().getTitleBar().hideRightImage();
    }

    /** 显示编辑 **/
    public void showRightImage() {
        getMainActivity().getTitleBar().showRightImage();
    }

    /** 隐藏编辑 **/
    public void hideRightText() {
        getMainActivity().getTitleBar().hideRightText();
    }

    /** 显示编辑 **/
    public void showRightText() {
        getMainActivity().getTitleBar().showRightText();
    }

    /** Dialog消息 **/
    public void showDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showDialog(String title, String content) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(title).setContentText(content).show();
    }

    /** Dialog消息 **/
    public void showDialog(String msg, final Callback callback) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // The callback always receives (0, "") after the dialog closes. It must be
                        // non-null or the click throws.
                        callback.back(0, "");
                    }
                })
                .setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showErrorDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showErrorDialog(String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(title).setContentText(msg).show();
    }

    /** Dialog消息 **/
    public void showWarningDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        // Unlike the other single-message helpers, this puts msg in the content text rather than
        // the title.
        dialog.setContentText(msg).show();
    }

    /** Dialog消息 **/
    public void showSuccessDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(msg).show();
    }

    /** Dialog消息 **/
    public void showProgressDialog(String msg) {
        mProgressDialog.setTitleText(msg)
                .setCancelable(false);
        mProgressDialog.show();
    }

    /** Dialog消息 **/
    public void showProgressDialogCancelable(String msg) {
        // These flags stay on the shared dialog until the next showProgressDialog call sets it
        // non-cancelable again.
        mProgressDialog.setTitleText(msg)
                .setCanceledOnTouchOutside(true);
        mProgressDialog.show();
    }

    public void hideDialog(){
        mProgressDialog.hide();
    }

    /** User Infomation **/
    public Lawyer getUser() {
        return Config.user;
    }

    public void setUser(Lawyer user) {
        try {
            // This relies on the host's setUser. If the host call fails, the error is logged and
            // Config.user is not changed.
            getMainActivity().setUser(user);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /** 网络检测 **/
    public boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void left(View v) {
        // Each press builds a fresh HomeFragment and switches to it from this fragment.
        switchContent(this, HomeFragment.newInstance());
    }

    @Override
    public void right(View v) {

    }

    public boolean onBackPressed() {
        // getView may be null here, and left does not read its argument. Returning true always
        // reports the back press as handled.
        left(getView());
        return true;
    }

}
