/*
 * Pairs the duty page view, which shows a web url and a duty questions flag, with a presenter that
 * builds that url, with or without an id, and checks a user name's duty state.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

/**
 * Platform duty page.
 */
public interface OndutyContract {

    interface View extends BaseView<Presenter> {

        void showProgress();

        void hideProgress();

        void showDutyView(String url);

        void showDutyQuestion(Boolean isDuty);
    }

    interface Presenter extends BasePresenter {

        String loadWebUrl();

        String loadWebUrl(String id);

        void isDuty(String username);
    }
}
