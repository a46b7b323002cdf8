/*
 * Supplies the duty web page URL to the view and asks the server whether a user is on duty. The
 * deprecated start and loadWebUrl() use a fixed URL. loadWebUrl(String) adds an id query, shows
 * the result and returns it.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.OndutyContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.resp.IsDutyResp;

public class OndutyPresenter implements OndutyContract.Presenter {
    private final OndutyContract.View mView;

    private final Api mApi;

    public OndutyPresenter(@NonNull OndutyContract.View mView, @NonNull Api api) {
        this.mView = mView;
        mApi = api;

        mView.setPresenter(this);
    }

    @Override
    @Deprecated
    public void start() {
        mView.showDutyView(loadWebUrl());
    }

    @Override
    @Deprecated
    public String loadWebUrl() {
        return "http://app.example/Newpagen/duty";
    }

    @Override
    public String loadWebUrl(String id) {
        // id is appended as is, without URL encoding.
        String url = "http://app.example/Newpagen/duty?id=" + id;
        mView.showDutyView(url);
        return url;
    }

    @Override
    public void isDuty(String username) {
        mApi.reqIsDuty(username, new Api.Listener<IsDutyResp>() {
            @Override
            public void onSuccess(IsDutyResp data) {
                super.onSuccess(data);
                // Any success, whatever the IsDutyResp holds, shows the duty question; only a
                // failure passes false.
                mView.showDutyQuestion(true);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                mView.showDutyQuestion(false);
            }
        });
    }
}
