/*
 * Generic pair for paged lists: the view also listens for pulls on a PullToRefreshLayout, and the
 * presenter loads pages by offset and count plus any number of string parameters.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

import java.util.List;

/**
 * Generic paged list of T with pull to refresh.
 */
public interface ListContract {

    /**
     * Being an OnRefreshListener, the view itself receives onRefresh and onLoadMore from the
     * layout.
     */
    interface View<T> extends BaseView<Presenter>, PullToRefreshLayout.OnRefreshListener {

        void showProgress();

        void hideProgress();

        void slideTop();

        void slideBottom();

        void slideUp();

        void slideDown();

        void showData(List<T> datas);

        void noData();

        void wipeData();

        void selectListener(int position);
    }

    interface Presenter<T> extends BasePresenter {

        void loadData(long offset, long count, String... param);

        void loadData(String... param);
    }
}
