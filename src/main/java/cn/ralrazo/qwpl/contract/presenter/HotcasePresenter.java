/*
 * Pages hot cases through reqHotcase and drives the list view through its progress, data and
 * no-data states. Only the paging loadData does work; the parameter-only overload and start are
 * empty.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Hotcase;

import java.util.List;

public class HotcasePresenter implements ListContract.Presenter<Hotcase> {
    private final ListContract.View mView;
    private final Api mApi;

    public HotcasePresenter(@NonNull ListContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(long offset, long count, String... param) {
        mApi.reqHotcase(true, offset, count, new Api.Listener<List<Hotcase>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);

                mView.showProgress();
            }

            @Override
            public void onSuccess(List<Hotcase> data) {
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

    @Override
    public void loadData(String... param) {

    }
}
