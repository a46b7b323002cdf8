/*
 * Loads home-screen content: image and text notices, consult text, the unread notice count and the
 * customer-service phone numbers. The phone numbers go into the static Config instead of the view.
 * start fires the image, text and phone requests. Consult and the unread count load only when the
 * view calls them. The requests do not depend on each other, and their callbacks are not ordered.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.contract.HomeContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.resp.ServerPhoneResp;
import cn.ralrazo.qwpl.util.Log;

import java.util.Arrays;

public class HomePresenter implements HomeContract.Presenter {
    private final HomeContract.View mView;
    private final Api mApi;

    public HomePresenter(@NonNull HomeContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public int unReadNotices() {
        return 0;
    }

    @Override
    public void loadImageNews() {
        mApi.reqImgNotice(new Api.Listener<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                super.onSuccess(data);

                mView.loadImageNews(data);
            }

            @Override
            public void onFailure(String error, String data) {
                // Failure only runs the base handler, and the view is not told.
                super.onFailure(error, data);
            }
        });
    }

    @Override
    public void loadTextNews() {
        mApi.reqTextNotice(new Api.Listener<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                super.onSuccess(data);

                mView.loadTextNews(data);
            }
        });
    }

    @Override
    public void loadConsultingSquare() {
    }

    @Override
    public void loadConsult() {
        mApi.reqConsult(new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.showConsult(data);
            }
        });
    }

    @Override
    public void initServerPhone() {
        mApi.reqServerPhone(new Api.Listener<ServerPhoneResp>() {
            @Override
            public void onSuccess(ServerPhoneResp data) {
                super.onSuccess(data);
                // Writes the phone array into static Config.SERVICE_PHONE, which is shared
                // app-wide. Until this succeeds, readers see its previous value.
                Config.SERVICE_PHONE = data.data;

                // Arrays.toString logs the numbers themselves rather than the array reference.
                Log.d("客服号码： " + Arrays.toString(data.data));
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);

                Log.e(error + " - " + data);
            }
        });
    }

    @Override
    public void loadUnReadNoticeCount(String id) {
        mApi.reqUnReadCountNotice(id, new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // The count is passed to the view as the raw String from the server.
                mView.unReadNotices(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                Log.e(error + " - " + data);
            }
        });
    }

    @Override
    public void find() {

    }

    @Override
    public void start() {
        loadImageNews();
        loadTextNews();
        initServerPhone();
    }
}
