/*
 * Implements SMS by handing every request to App.mApi and passing each result on to the caller's
 * Listener as one fixed message or the error string. sendCode asks for a code for args[0] and
 * keeps the response as mSmsId. verifyCode later sends that kept id with the entered code, so it
 * only works after a successful sendCode on the same instance.
 */
package cn.ralrazo.qwpl.sms;

import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.ui.base.App;
import cn.ralrazo.qwpl.util.Log;

public class APISMS implements SMS {

    /**
     * Holds the id from the last successful send request. It is null until a send succeeds, and
     * each later success overwrites it.
     */
    public String mSmsId;

    @Override
    public void sendCode(final Listener listener, String... args) {

        // The find-password request is used only for exactly two arguments with "findPwd" second.
        // Any other shape, including "register", takes the plain request. With no arguments,
        // args[0] throws.
        if (args.length == 2 && args[1].equals("findPwd")) {
            // 请求找回密码的验证码
            App.mApi.reqSendFindPwdSMS(args[0], new Api.Listener<String>() {

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    listener.onSuccess("发送成功");
                    mSmsId = response;
                }

                @Override
                public void onFailure(String error, String response) {
                    super.onFailure(error, response);
                    listener.onFailure(error);
                }
            });

        } else {
            App.mApi.reqSendSMS(args[0], new Api.Listener<String>() {

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    listener.onSuccess("发送成功");
                    mSmsId = response;
                }

                @Override
                public void onFailure(String error, String response) {
                    super.onFailure(error, response);
                    listener.onFailure(error);
                }
            });
        }
    }

    @Override
    public void verifyCode(final Listener listener, String... args) {
        // Exceptions thrown while building the request, such as a missing args[0], are only
        // logged, and this method makes no listener callback for them.
        try {

            App.mApi.reqVerifySMSCode(mSmsId, args[0], new Api.Listener<String>() {

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    listener.onSuccess("验证成功");
                }

                @Override
                public void onFailure(String error, String response) {
                    super.onFailure(error, response);
                    listener.onFailure(error);
                }
            });

        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }
}
