/*
 * Loads the answers for one problem through reqProblemAnswer and hands the list to the list view.
 * Only the parameter-only loadData does any work. The paging overload and start are empty. The
 * presenter registers itself with the view on construction.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.ProblemAnswer;

import java.util.List;

public class AnswerProblemPresenter implements ListContract.Presenter<ProblemAnswer> {
    private final Api mApi;
    private ListContract.View mView;

    public AnswerProblemPresenter(@NonNull ListContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(long offset, long count, String... param) {

    }

    @Override
    public void loadData(String... param) {
        mApi.reqProblemAnswer(param[0], new Api.Listener<List<ProblemAnswer>>() {
            @Override
            public void onSuccess(List<ProblemAnswer> data) {
                super.onSuccess(data);
                mView.showData(data);
            }
        });
    }
}
