/*
 * Contract for sending and verifying SMS codes, with outcomes reported through Listener callbacks.
 */
package cn.ralrazo.qwpl.sms;

public interface SMS {
    void sendCode(Listener listener, String... args);

    void verifyCode(Listener listener, String... args);

    interface Listener {
        void onSuccess(String... messages);

        void onFailure(String... messages);
    }
}
