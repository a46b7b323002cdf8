/*
 * Pairs the question lists view with its presenter: the presenter loads case types, questions by
 * type, unanswered and answered questions in pages of offset and count, and the unanswered count,
 * and the view shows each list, the badge and the result of the limit check.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

import java.util.List;

/**
 * Question lists: pending, answered, by case type.
 */
public interface PrepareProblemContract {

    interface View extends BaseView<Presenter> {

        void showLawType(List<LawsCaseType> types);

        void showLawTypeWithMe(List<LawsCaseType> types);

        void selectLawsCaseType(LawsCaseType type);

        void showProblem(List<Problem> problems);

        void showUnProblemBadge(int count);

        void showPending(List<Problem> problems);

        void showHaveAnswer(List<Problem> problems);

        /** 0: by case type, 1: unanswered, 2: answered */
        void switchProblem(int type);

        void showError(String msg);

        void showProgress();

        void hideProgress();

        void clear();

        /**
         * Receives the outcome of checkAnswerThreeLimit as a flag and a message.
         */
        void checkAnswerThreeLimitCallback(boolean isOk, String msg);
    }

    interface Presenter extends BasePresenter {

        void loadLawsCase();

        void loadLawsCase(String typeId);

        void loadUnProblemCount(String lawyerId);

        void checkAnswerThreeLimit(String advices_id, String lawyer_username);

        /**
         * Offset and count are longs here, while DutyProblemContract pages with ints.
         */
        void loadProblems(String typeId, long offset, long count);

        void loadUnProblem(String id, long offset, long count);

        void loadAnsweredQuestion(String id, long offset, long count);
    }
}
