/*
 * Loads news for one view. start requests a single item from offset 0 using the two defaults, and
 * loadNews passes any requested page straight to the view.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.NewsContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.News;
import cn.ralrazo.qwpl.util.Log;

public class NewsPresenter implements NewsContract.Presenter {

    /**
     * Page size used by start: one item.
     */
    public static final int DEFAULT_COUNT = 1;

    public static final int DEFAULT_OFFSET = 0;

    private final NewsContract.View mView;

    private final Api mApi;

    public NewsPresenter(@NonNull NewsContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;

        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadNews(DEFAULT_OFFSET, DEFAULT_COUNT);
    }

    @Override
    public void loadNews(int offset, int count) {
        Log.d("NewsPresenter ", "loadNews");
        mApi.reqNews(offset, count, new Api.Listener<News>() {
            @Override
            public void onSuccess(News data) {
                super.onSuccess(data);
                mView.loadData(data);
            }

            @Override
            public void onFailure(String error, String data) {
                // Failure only reaches the base listener; the view gets no callback.
                super.onFailure(error, data);

            }
        });
    }
}
