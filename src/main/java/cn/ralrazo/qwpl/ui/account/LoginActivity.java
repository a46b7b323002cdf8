/*
 * Shows the phone-and-password login screen and hands each user action to a LoginPresenter, which
 * is given this activity as its view. The view methods below, such as loginSuccess, loginFailed
 * and showLawyerProtocol, display what the presenter reports. onCreate binds the views, wires the
 * click listeners and reads an optional "bindWx" extra, and onResume calls the presenter's start
 * each time the screen comes back. After a login succeeds, the checkbox decides whether the
 * account is saved or cleared. The extra then decides whether the screen closes at once or first
 * asks the presenter to bind that id to the phone, closing in bindWxResult.
 */
package cn.ralrazo.qwpl.ui.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.contract.LoginContract;
import cn.ralrazo.qwpl.contract.presenter.LoginPresenter;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.App;
import cn.ralrazo.qwpl.ui.base.BaseActivity;
import cn.ralrazo.qwpl.ui.view.PhoneTextWatcher;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {

    @BindView(R.id.login_username)
    EditText mUsername;
    @BindView(R.id.login_password)
    EditText mPassword;
    @BindView(R.id.remember_password)
    CheckBox mRememberPassword;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.register)
    Button mRegister;
    @BindView(R.id.wechat_login)
    ImageView mWechatLogin;

    /**
     * Holds the "bindWx" extra. It is null when the extra is absent, and then loginSuccess simply
     * finishes instead of binding.
     */
    private String mUnionid = null;

    private LoginContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // This must run after setContentView so the id lookups find the inflated views. The
        // listener calls below need these fields to be non-null.
        ButterKnife.bind(this);
        mForgetPassword.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mWechatLogin.setOnClickListener(this);
        mRememberPassword.setOnClickListener(this);
        // login() strips spaces from this field's text before it is sent, so spaces in the field
        // never reach the presenter.
        mUsername.addTextChangedListener(new PhoneTextWatcher(mUsername));

        mUnionid = getIntent().getStringExtra("bindWx");
        // This relies on super.onCreate having set api first. setPresenter can later replace this
        // instance.
        mPresenter = new LoginPresenter(this, api);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, not only after the first creation.
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindWxResult(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void loadAccount(String phone, String password) {
        // A null value leaves that field's current text in place rather than clearing it.
        if (phone != null) {
            mUsername.setText(phone);
        }
        if (password != null) {
            mPassword.setText(password);
        }
    }

    @Override
    public void forgetPassword() {
        Intent intent = new Intent(this, AccountActivity.class);
        intent.putExtra(AccountActivity.CONTENT_KEY, AccountActivity.FRAG_FORGET_PASSWORD_CONTETN);
        // This passes the field text as it is, spaces included, unlike login().
        intent.putExtra("phone", mUsername.getText().toString());
        startActivity(intent);
    }

    @Override
    public void login() {
        // Only plain spaces are removed, for example "123 4567" becomes "1234567". The password is
        // sent exactly as typed.
        String phone = mUsername.getText().toString().replaceAll(" ", "");
        String password = mPassword.getText().toString();
        mPresenter.login(phone, password);
    }

    @Override
    public void register() {
        // This does not open registration directly. The presenter fetches the protocol text, and
        // showLawyerProtocol opens the register screen only if the user agrees.
        mPresenter.loadLawyerProtocol();
    }

    @Override
    public void wechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // This uses the handle that App.onCreate creates and registers. The login screen is closed
        // right after the request is sent, whatever the request's outcome.
        App.mWxapi.sendReq(req);
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog("登录中...");
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void loginSuccess(Lawyer user) {
        setUser(user);
        showToast("登录成功");
        // Saving uses user.phone from the returned Lawyer, not the typed text, together with the
        // typed password. Leaving the box unchecked clears any saved account.
        if (mRememberPassword.isChecked()) {
            mPresenter.saveAccount(user.phone, mPassword.getText().toString());
        } else {
            mPresenter.clearAccount();
        }
        //跳转
        if (mUnionid == null) {
            finish();
        } else {
            // The activity stays open here, and bindWxResult shows the message and finishes it.
            mPresenter.bindWx(user.phone, mUnionid);
        }
    }

    @Override
    public void loginFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void showLawyerProtocol(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("律师协议");
        builder.setMessage(content)
                .setPositiveButton("同 意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent in = new Intent(LoginActivity.this, AccountActivity.class);
                        in.putExtra(AccountActivity.CONTENT_KEY, AccountActivity.FRAG_REGISTER_CONTETN);
                        // Registration is started with request code 1.
                        startActivityForResult(in, 1);
                    }
                })
                .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void setPresenter(@Nullable LoginContract.Presenter presenter) {
        // This overwrites the presenter built in onCreate.
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the remember-password checkbox also arrive here but match no case. The
        // checkbox state is read only in loginSuccess.
        switch (v.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.forget_password:
                forgetPassword();
                break;
            case R.id.register:
                register();
                break;
            case R.id.wechat_login:
                wechatLogin();
                break;
        }
    }

}
