/*
 * Generic base for list screens. The two-id constructor supplies a layout and the ListView inside
 * it, and onCreateView inflates that layout and listens to the list's scrolling. Scroll events
 * become four hooks: slideTop and slideBottom when the list comes to rest at an end, and slideUp
 * and slideDown while a finger drags it. All four hooks and the ListContract.View methods are
 * empty here, for subclasses to override.
 */
package cn.ralrazo.qwpl.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

import java.util.List;

public class ListFragment<T> extends BaseFragment implements ListContract.View<T> {

    private ListContract.Presenter mPresenter;

    private List<T> mDatas;

    private ListView mList;

    /**
     * Left at 0 by the no-argument constructor, so only instances built with the two-id
     * constructor can inflate a view.
     */
    private int mLayoutId;

    private int mListId;


    //add ListView to scroll listener
    private boolean mScrollFlag = false;//标记是否滑动
    /**
     * Last firstVisibleItem seen during a drag, which the next onScroll compares against.
     */
    private long mLastVisibleItemPosition = 0;//标记上次滑动位置


    public ListFragment() {
    }

    @SuppressLint("ValidFragment")
    public ListFragment(@NonNull int layoutId, @NonNull int listId) {
        mLayoutId = layoutId;
        mListId = listId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mListId must name a ListView inside the layout mLayoutId, or the cast or the listener
        // call fails.
        View layout = inflater.inflate(mLayoutId, container, false);

        mList = (ListView) layout.findViewById(mListId);

        //set listview listener
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mScrollFlag = false;

                        // 判断滚动到底部
                        if (mList.getLastVisiblePosition() == (mList.getCount() - 1)) {
                            slideBottom();
                        }
                        // 判断滚动到顶部
                        if (mList.getFirstVisiblePosition() == 0) {
                            slideTop();
                        }
                        break;
                    // 正在滚动时回调，手指拖动
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mScrollFlag = true;
                        break;
                    // 快速滚动时回调
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mScrollFlag = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (mScrollFlag) {
                    //上滑
                    if (firstVisibleItem > mLastVisibleItemPosition) {
                        slideUp();
                    }
                    //下滑
                    if (firstVisibleItem < mLastVisibleItemPosition) {
                        slideDown();
                    }
                    //重新赋值
                    if (firstVisibleItem != mLastVisibleItemPosition) {
                        mLastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });

        return layout;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    public void slideTop() {
    }

    public void slideBottom() {
    }

    public void slideUp() {
    }

    public void slideDown() {
    }

    @Override
    public void showData(List<T> datas) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void wipeData() {
    }

    @Override
    public void selectListener(int position) {

    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {

    }

    @Override
    public void onRefresh(final PullToRefreshLayout pull) {

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pull) {

    }
}
