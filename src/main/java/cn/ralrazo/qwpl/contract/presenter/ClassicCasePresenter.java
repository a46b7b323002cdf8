/*
 * Fetches case answers for an id through reqCaseAnswer and drives the list view through its
 * progress, data and no-data states. Only the parameter-only loadData does work; the paging
 * overload and start are empty.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.CaseAnswer;

import java.util.List;

public class ClassicCasePresenter implements ListContract.Presenter<CaseAnswer> {
    private final Api mApi;
    private ListContract.View mView;

    public ClassicCasePresenter(@NonNull ListContract.View view, @NonNull Api api) {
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
        mApi.reqCaseAnswer(param[0], new Api.Listener<List<CaseAnswer>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);

                mView.showProgress();
            }

            @Override
            public void onSuccess(List<CaseAnswer> data) {
                super.onSuccess(data);

                mView.showData(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.noData();
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }

}
