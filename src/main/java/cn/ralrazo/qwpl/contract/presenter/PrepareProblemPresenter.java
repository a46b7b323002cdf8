/*
 * Backs the question-answering screen. It fetches case types (all of them, or the subtypes of one
 * type), a lawyer's unread count, a check on the three-answer limit, and three kinds of paged
 * question lists, each through the shared Api with results forwarded to the one view. The three
 * list loaders share one pattern: an empty page becomes a "no more data" message, a failure
 * becomes a "load failed" message, and progress is hidden in onEnd. start does nothing.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.PrepareProblemContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Problem;

import java.util.List;

public class PrepareProblemPresenter implements PrepareProblemContract.Presenter {

    private final PrepareProblemContract.View mView;
    private final Api mApi;

    public PrepareProblemPresenter(@NonNull PrepareProblemContract.View mView,
                                   @NonNull Api api) {
        this.mView = mView;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadLawsCase() {
        mApi.reqLawsCaseType(new Api.Listener<List<LawsCaseType>>() {
            @Override
            public void onSuccess(List<LawsCaseType> data) {
                super.onSuccess(data);
                mView.showLawType(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.showError("未找到案件分类");
            }
        });
    }

    @Override
    public void loadLawsCase(String typeId) {
        mApi.reqLawsCaseType(typeId, new Api.Listener<List<LawsCaseType>>() {
            @Override
            public void onSuccess(List<LawsCaseType> data) {
                super.onSuccess(data);
                // An "all" entry carrying typeId is put first only when there are two or more
                // subtypes. E.g. three subtypes become four items with the all entry at index 0,
                // while a single subtype is shown as is. The list is changed in place, so it must
                // be modifiable.
                if (data.size() > 1) {
                    data.add(0, new LawsCaseType(typeId, "全 部", "", "0"));
                }
                mView.showLawTypeWithMe(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.showError("未找到案件分类");
            }
        });
    }

    @Override
    public void loadUnProblemCount(String lawyerId) {
        mApi.reqMyQuestionUnreadCount(lawyerId, new Api.Listener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                super.onSuccess(data);
                // The count goes straight to the badge; a failure is not reported to the view.
                mView.showUnProblemBadge(data);
            }
        });
    }

    @Override
    public void checkAnswerThreeLimit(String advices_id, String lawyer_username) {
        mApi.reqAnswerThreeLimit(advices_id, lawyer_username, new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The view gets a flag for which branch ran plus a payload; on failure that
                // payload is the second failure string, not the error text.
                mView.checkAnswerThreeLimitCallback(true, data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.checkAnswerThreeLimitCallback(false, data);
            }
        });
    }

    @Override
    public void loadProblems(String typeId, long offset, long count) {
        mApi.reqQuestion(typeId, offset, count, new Api.Listener<List<Problem>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<Problem> data) {
                super.onSuccess(data);
                // An empty page never reaches showProblem; the view gets the "no more data"
                // message instead. data must be non-null.
                if (data.size() == 0) {
                    mView.showError("没有更多的数据了 !");
                } else {
                    mView.showProblem(data);
                }
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.showError("数据加载失败");
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }


    @Override
    public void loadUnProblem(String id, long offset, long count) {
        // Same flow as loadProblems, but for the untreated questions of the given id.
        mApi.reqUntreatedQuestion(id, offset, count, new Api.Listener<List<Problem>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<Problem> data) {
                super.onSuccess(data);
                if (data.size() == 0) {
                    mView.showError("没有更多的数据了 !");
                } else {
                    mView.showProblem(data);
                }
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.showError("数据加载失败");
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void loadAnsweredQuestion(String id, long offset, long count) {
        // Same flow as loadProblems, but for the answered questions of the given id.
        mApi.reqAnsweredQuestion(id, offset, count, new Api.Listener<List<Problem>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<Problem> data) {
                super.onSuccess(data);
                if (data.size() == 0) {
                    mView.showError("没有更多的数据了 !");
                } else {
                    mView.showProblem(data);
                }
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.showError("数据加载失败");
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }
}
