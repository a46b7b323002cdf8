/*
 * Handles the login form: it validates input, hashes the password with MD5, calls reqLogin and
 * reports the result to the view. It also saves, reloads and clears remembered credentials in the
 * "account" SPUtils store. Other methods link an existing phone to a WeChat unionid and load the
 * lawyer protocol text. start fills the form from the stored credentials.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.LoginContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Lawyer;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;

public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View mView;
    private final Api mApi;

    public LoginPresenter(@NonNull LoginContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Pre-fills the login form with whatever saveAccount last stored.
        loadAccount();
    }

    @Override
    public void saveAccount(String phone, String password) {
        SPUtils spUtils = SPUtils.getInstance("account");
        spUtils.put("username", phone);
        spUtils.put("password", password);
    }

    @Override
    public void loadAccount() {
        SPUtils spUtils = SPUtils.getInstance("account");
        // Missing keys default to "", so the view receives empty strings when nothing has been
        // saved.
        mView.loadAccount(spUtils.getString("username", ""), spUtils.getString("password", ""));
    }

    @Override
    public void clearAccount() {
        SPUtils spUtils = SPUtils.getInstance("account");
        // clear removes every key in the "account" store, not just the two written by saveAccount.
        spUtils.clear();
    }

    @Override
    public void login(@NonNull String username, @NonNull String password) {
        if (!RegexUtils.isMobileExact(username)) {
            mView.loginFailed("请输入正确的手机号码");
        } else if (password.length() < 6) {
            mView.loginFailed("请输入6位数以上的密码");
        } else {
            // EncryptUtils returns uppercase hex, and toLowerCase turns it into lowercase. For
            // example, "123456" hashes to E10ADC3949BA59ABBE56E057F20F883E and is sent as
            // e10adc3949ba59abbe56e057f20f883e.
            mApi.reqLogin(username, EncryptUtils.encryptMD5ToString(password).toLowerCase(), new Api.Listener<Lawyer>() {
                @Override
                public void onStart(String request) {
                    super.onStart(request);
                    mView.showProgress();
                }

                @Override
                public void onSuccess(Lawyer data) {
                    super.onSuccess(data);

                    mView.loginSuccess(data);
                }

                @Override
                public void onFailure(String error, String data) {
                    super.onFailure(error, data);

                    mView.loginFailed(error);
                }

                @Override
                public void onEnd(String response) {
                    super.onEnd(response);
                    mView.hideProgress();
                }
            });
        }
    }

    @Override
    public void bindWx(String phone, String unionid) {
        // Passes null for nickname and avatar URL, so only the unionid is linked to the phone.
        // Success data and the failure error both go to bindWxResult.
        mApi.reqBindWeChat(phone, unionid, null, null, new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.bindWxResult(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.bindWxResult(error);
            }
        });
    }

    @Override
    public void loadLawyerProtocol() {
        mApi.reqLawyerProtocol(new Api.Listener<String>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);

                mView.showProgress();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // A null body is replaced by a fixed load-failure text, so showLawyerProtocol
                // never receives null.
                if (data != null) {
                    mView.showLawyerProtocol(data);
                } else {
                    mView.showLawyerProtocol("加载失败");
                }
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);

                // A protocol load failure is reported through loginFailed, the same callback used
                // for login errors.
                mView.loginFailed(error);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);

                mView.hideProgress();
            }
        });
    }
}
