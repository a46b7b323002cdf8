/*
 * Loads pages of notices into a list view. Only the three-argument loadData issues a request;
 * start and the parameterless loadData do nothing. A failure shows the view's empty state.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Notice;

import java.util.List;

public class NoticePresenter implements ListContract.Presenter<Notice> {

    private final ListContract.View mView;

    private final Api mApi;

    public NoticePresenter(@NonNull ListContract.View mView, Api mApi) {
        this.mView = mView;
        this.mApi = mApi;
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
        // param[0] becomes reqNotice's first argument, so at least one param is required, or this
        // throws ArrayIndexOutOfBoundsException. Progress is hidden in onEnd.
        mApi.reqNotice(param[0], offset, count, new Api.Listener<List<Notice>>() {
            @Override
            public void onSuccess(List<Notice> data) {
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
