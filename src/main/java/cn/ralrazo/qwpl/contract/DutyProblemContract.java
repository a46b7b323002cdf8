/*
 * Pairs a view that shows a page of duty questions, errors and progress with a presenter that
 * loads them by id, offset and count.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

import java.util.List;

/**
 * Duty questions list.
 */
public interface DutyProblemContract {

    interface View extends BaseView<Presenter> {

        void showProblem(List<Problem> problems);

        void showError(String msg);

        void showProgress();

        void hideProgress();

        void clear();
    }

    interface Presenter extends BasePresenter {

        void loadProblem(String id, int offset, int count);
    }
}
