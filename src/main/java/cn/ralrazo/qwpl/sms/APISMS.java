package cn.ralrazo.qwpl.sms;

import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.ui.base.App;
import cn.ralrazo.qwpl.util.Log;

public class APISMS implements SMS {

    public String mSmsId;

    @Override
    public void sendCode(final Listener listener, String... searchs) {

        if (searchs.length == 2 && searchs[1].equals("findPwd")) {
            // 请求找回密码的验证码
            App.mApi.reqSendFindPwdSMS(searchs[0], new Api.Listener<String>() {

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
            App.mApi.reqSendSMS(searchs[0], new Api.Listener<String>() {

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
    public void verifyCode(final Listener listener, String... searchs) {
        try {

            App.mApi.reqVerifySMSCode(mSmsId, searchs[0], new Api.Listener<String>() {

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
