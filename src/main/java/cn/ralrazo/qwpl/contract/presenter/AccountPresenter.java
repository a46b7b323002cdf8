/*
 * Validates account forms for registration, password recovery and WeChat-linked registration,
 * confirms the SMS code through the SMS helper, then calls the Api and reports back to the view.
 * The three form flows run the same four checks in the same order and stop at the first failure
 * with a single showError. Progress is shown before SMS verification. It is hidden either by the
 * SMS failure handler or by the Api listener's onEnd. The class also sends SMS codes tagged by
 * purpose ("register" or "findPwd") and saves a lawyer's case types as comma-joined strings.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.AccountContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.sms.APISMS;
import cn.ralrazo.qwpl.sms.SMS;
import cn.ralrazo.qwpl.util.Log;

import com.blankj.utilcode.util.RegexUtils;

import java.util.List;

public class AccountPresenter implements AccountContract.Presenter {
    private final AccountContract.View mView;
    private final Api mApi;
    /**
     * Assigned only in the constructor, always to an APISMS, and shared by every sending and
     * verifying method here.
     */
    private SMS mSMS;

    /**
     * Registers itself with the view through setPresenter, so the view holds this presenter as
     * soon as construction finishes.
     */
    public AccountPresenter(@NonNull AccountContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;
        mSMS = new APISMS();
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void register(final String phone, String code, final String pwd, String pwd2) {
        if (!RegexUtils.isMobileExact(phone)) {
            mView.showError("请输入正确的手机号码");
        } else if (code.length() < 4) {
            mView.showError("请输入正确的验证码");
        } else if (pwd.length() < 6) {
            mView.showError("请设置6位数以上的密码");
        } else if (!pwd.equals(pwd2)) {
            mView.showError("两次填写的密码不一致");
        } else {
            mView.showProgress("注册中...");
            // The code is verified before any server call, so a wrong code never reaches
            // reqRegister and no account is created.
            mSMS.verifyCode(new SMS.Listener() {
                @Override
                public void onSuccess(String... args) {
                    mApi.reqRegister(phone, pwd, new Api.Listener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                                // Result code 1 lets the view's shared succeed callback tell
                                // registration apart from password reset (2) and WeChat binding
                                // (3).
                                mView.succeed(1, "注册成功, 请登录");
                        }

                        @Override
                        public void onFailure(String error, String data) {
                            super.onFailure(error, data);
                            mView.showError(error);
                        }

                        @Override
                        public void onEnd(String response) {
                            // Hides the progress that was shown before SMS verification, once the
                            // register request ends.
                            super.onEnd(response);
                            mView.hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String... error) {
                    // The error arguments are ignored in favour of a fixed message. Progress must
                    // be hidden here because no Api request was started whose onEnd could hide it.
                    mView.showError("验证码不正确");
                    mView.hideProgress();
                }
            }, code);
        }
    }

    @Override
    public void retrievePassword(final String phone, String code, final String pwd, String pwd2) {
        if (!RegexUtils.isMobileExact(phone)) {
            mView.showError("请输入正确的手机号码");
        } else if (code.length() < 4) {
            mView.showError("请输入正确的验证码");
        } else if (pwd.length() < 6) {
            mView.showError("请设置6位数以上的密码");
        } else if (!pwd.equals(pwd2)) {
            mView.showError("两次填写的密码不一致");
        } else {
            mView.showProgress("验证中...");
            mSMS.verifyCode(new SMS.Listener() {
                @Override
                public void onSuccess(String... args) {
                    mApi.reqFindPwd(phone, pwd, new Api.Listener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);

                            mView.succeed(2, "修改成功, 请登录");
                        }

                        @Override
                        public void onFailure(String error, String data) {
                            super.onFailure(error, data);

                            mView.showError(error);
                        }

                        @Override
                        public void onEnd(String response) {
                            super.onEnd(response);

                            mView.hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String... error) {
                    mView.showError("验证码不正确");
                    mView.hideProgress();
                }
            }, code);
        }
    }

    @Override
    public void bindWx(final String phone, String code, final String pwd, String pwd2, final String unionid, final String nickname, final String headimgurl) {
        if (!RegexUtils.isMobileExact(phone)) {
            mView.showError("请输入正确的手机号码");
        } else if (code.length() < 4) {
            mView.showError("请输入正确的验证码");
        } else if (pwd.length() < 6) {
            mView.showError("请设置6位数以上的密码");
        } else if (!pwd.equals(pwd2)) {
            mView.showError("两次填写的密码不一致");
        } else {
            mView.showProgress("绑定中...");
            mSMS.verifyCode(new SMS.Listener() {
                @Override
                public void onSuccess(String... args) {
                    mApi.reqRegister(phone, pwd, new Api.Listener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            Log.d("注册成功， 开始绑定微信号： " + unionid);
                            // The nested call uses the final parameters captured from bindWx, so
                            // the WeChat profile fields reach the bind request unchanged.
                            mApi.reqBindWeChat(phone, unionid, nickname, headimgurl, new Api.Listener<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    mView.succeed(3, data);
                                }

                                @Override
                                public void onFailure(String error, String data) {
                                    super.onFailure(error, data);
                                    // A binding failure is still reported through succeed with
                                    // code 3. The error text is passed where the server data would
                                    // go, so the view gets one callback for both outcomes.
                                    mView.succeed(3, error);
                                }

                                @Override
                                public void onEnd(String response) {
                                    super.onEnd(response);
                                    mView.hideProgress();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String error, String data) {
                            super.onFailure(error, data);
                            mView.showError(error);
                        }

                        @Override
                        public void onEnd(String response) {
                            super.onEnd(response);
                            // Hides progress when the registration request ends. The inner bind
                            // listener also hides it when its own request ends.
                            mView.hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String... error) {
                    mView.showError("验证码不正确");
                    mView.hideProgress();
                }
            }, code);
        }
    }

    @Override
    public void sendSMS(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            mView.sendSMSError("请输入正确的手机号码");
        } else {
            mSMS.sendCode(new SMS.Listener() {
                @Override
                public void onSuccess(String... args) {
                    mView.sendSMSComplete();
                }

                @Override
                public void onFailure(String... error) {
                    mView.sendSMSError(error[0]);
                }
            }, phone, "register");
        }
    }

    @Override
    public void sendFindPwdSMS(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            mView.sendSMSError("请输入正确的手机号码");
        } else {
            mSMS.sendCode(new SMS.Listener() {
                @Override
                public void onSuccess(String... args) {
                    mView.sendSMSComplete();
                }

                @Override
                public void onFailure(String... error) {
                    mView.sendSMSError(error[0]);
                }
            }, phone, "findPwd");
        }
    }

    @Override
    public void verifySMS(String args) {
        mView.showProgress("");
        mSMS.verifyCode(new SMS.Listener() {
            @Override
            public void onSuccess(String... args) {
            }

            @Override
            public void onFailure(String... error) {
            }
        }, args);
    }

    @Override
    public void saveCaseType(String id, List<String> caseid, List<String> caseName) {
        String caseids = caseid.toString()
            .replace("[",  "")
            .replace("]",  "");

        String caseNames = caseName.toString()
                .replace("[",  "")
                .replace("]",  "");

        mApi.reqSaveCaseType(id, caseids, caseNames, new Api.Listener<Lawyer>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
                mView.showProgress("");
            }

            @Override
            public void onSuccess(Lawyer data) {
                super.onSuccess(data);
                mView.saveCaseType(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                // A failure passes null, so the view's saveCaseType handles both outcomes and must
                // accept null.
                mView.saveCaseType(null);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }
}
