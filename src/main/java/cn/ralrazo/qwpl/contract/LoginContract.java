/*
 * Pairs the login view with a presenter that logs in by user name and password, binds a WeChat
 * unionid to a phone, stores or clears the saved account and fetches the lawyer protocol text.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

/**
 * Login screen.
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void bindWxResult(String msg);

        void loadAccount(String phone, String password);

        void forgetPassword();

        void login();

        void register();

        void wechatLogin();

        void showProgress();

        void hideProgress();

        /**
         * Receives the logged-in lawyer; a failed login goes to loginFailed with a message
         * instead.
         */
        void loginSuccess(Lawyer user);

        void loginFailed(String msg);

        void showLawyerProtocol(String content);
    }

    interface Presenter extends BasePresenter {

        void saveAccount(String phone, String password);

        void loadAccount();

        void clearAccount();

        void login(String username, String password);

        void bindWx(String phone, String unionid);

        void loadLawyerProtocol();
    }
}
