package cn.ralrazo.qwpl.sms;

public interface SMS {
    void sendCode(Listener listener, String... searchs);

    void verifyCode(Listener listener, String... searchs);

    interface Listener {
        void onSuccess(String... search);

        void onFailure(String... search);
    }
}
