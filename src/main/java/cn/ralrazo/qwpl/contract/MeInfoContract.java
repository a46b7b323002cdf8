/*
 * Pairs the profile editing view, whose set methods fill form fields and whose select methods open
 * pickers, with a presenter that saves an edited Lawyer and loads the case types.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

import java.util.List;

/**
 * Lawyer profile editing and certification.
 */
public interface MeInfoContract {

    interface View extends BaseView<Presenter> {

        void setHead(String title);

        void setName(String name);

        void setSex(String sex);

        void selectArea();

        void setArea(String area);

        void selectType(List<LawsCaseType> types);

        /**
         * Two-level form of the picker, taking top-level types and a list of child lists.
         */
        void selectType(List<LawsCaseType> parents, List<List<LawsCaseType>> childs);

        void setType(String id, String name);

        void setLawFirms(String law);

        void setIdCard(String card);

        void setPracticeCard(String practiceCard);

        void selectPhoto(int view);

        void showProgress(String msg);

        void hideProgress();

        void saveSuccess(Lawyer lawyer);

        void saveFailure();
    }

    interface Presenter extends BasePresenter {

        void save(Lawyer lawyer);

        void lawsType();
    }
}
