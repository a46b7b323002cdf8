/*
 * Pairs the main screen view, which switches fragments, shows or hides the title bar and
 * navigation, and shows the case-type picker, with a presenter that logs in, loads case types and
 * saves the chosen ones.
 */
package cn.ralrazo.qwpl.contract;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

import java.util.List;

/**
 * Main screen: tabs, title bar, auto-login and the case-type picker.
 */
public interface MainContract {

    interface View extends BaseView<Presenter> {

        void setTitleAdapter(TitleBarLayout.Adapter adapter);

        TitleBarLayout getTitleBar();

        void clickHome();

        void clickNews();

        void clickRanking();

        void clickMe();

        void findPuzzle();

        void hideTitle();

        void showTitle();

        void hideNav();

        void showNav();

        void loginSucceed(Lawyer data);

        void switchContent(Fragment from, Fragment to);

        void transformFrag();

        void skipNotice(Intent intent);

        void showCaseTypes(List<LawsCaseType> data);

        /** null means the save failed */
        void saveCaseType(Lawyer data);

        void showProgress(String msg);

        void hideProgress();

        void checkNotification();
    }

    /**
     * The view methods loginSucceed, showCaseTypes and saveCaseType match these three calls one to
     * one.
     */
    interface Presenter extends BasePresenter {

        /** Logs in with the saved account, if any */
        void login();

        void loadCaseTypes();

        /**
         * The case type ids and names are passed as two separate lists beside the lawyer id.
         */
        void saveCaseType(String id, List<String> caseid, List<String> caseName);
    }
}
