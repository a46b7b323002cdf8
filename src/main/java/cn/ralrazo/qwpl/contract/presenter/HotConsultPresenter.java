/*
 * Loads a page of questions for one id through reqQuestion and drives the list view through its
 * progress, data and no-data states. Only the paging loadData does work; the parameter-only
 * overload and start are empty, so callers must pass offset and count.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Problem;

import java.util.List;

public class HotConsultPresenter implements ListContract.Presenter<Problem> {
    private final ListContract.View mView;
    private final Api mApi;

    public HotConsultPresenter(@NonNull ListContract.View view, Api api) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(String... param) {

    }

    @Override
    public void loadData(long offset, long count, String... param) {
        mApi.reqQuestion(param[0], offset, count, new Api.Listener<List<Problem>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);

                mView.showProgress();
            }

            @Override
            public void onSuccess(List<Problem> data) {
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
