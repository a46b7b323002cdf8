/*
 * Pairs a view and a presenter for registering, resetting a password and binding WeChat; each
 * presenter call takes the raw form fields, and the view's progress, error, SMS and succeed
 * methods carry the outcomes back.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

import java.util.List;

/**
 * Register, find password and WeChat binding.
 */
public interface AccountContract {

    interface View extends BaseView<Presenter> {

        void showError(String msg);

        void sendSMSComplete();

        void sendSMSError(String msg);

        void showProgress(String msg);

        void hideProgress();

        /** target: 1 register, 2 find password, 3 WeChat binding */
        void succeed(int target, String msg);

        /** null means the save failed */
        void saveCaseType(Lawyer lawyer);
    }

    interface Presenter extends BasePresenter {

        void register(String phone, String code, String pwd, String pwd2);

        void retrievePassword(String phone, String code, String pwd, String pwd2);

        /**
         * Takes the same fields as register, plus the WeChat unionid, nickname and head image url.
         */
        void bindWx(String phone, String code, String pwd, String pwd2, String unionid,
                    String nickname, String headimgurl);

        void sendSMS(String phone);

        void sendFindPwdSMS(String phone);

        void verifySMS(String args);

        void saveCaseType(String id, List<String> caseid, List<String> caseName);
    }
}
