/*
 * Shows news pages in a ListView, fetching one page at a time through a NewsPresenter and
 * appending each to one growing list. onCreateView builds the loading dialog, title bar, adapter
 * and scroll listener, and onStart relies on them: on the first start only, it resets paging,
 * shows the dialog and creates and starts the presenter. Each answer arrives in loadData, which
 * hides the dialog, records the server total and refreshes the adapter. Scrolling to the bottom
 * requests the next offset only while the dialog is hidden and the new offset is still below the
 * total.
 */
package cn.ralrazo.qwpl.ui.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.NewsItemAdapter;
import cn.ralrazo.qwpl.contract.NewsContract;
import cn.ralrazo.qwpl.contract.presenter.NewsPresenter;
import cn.ralrazo.qwpl.entity.News;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.LoadingDialog;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.Log;

import java.util.ArrayList;
import java.util.List;

public class News2Fragment extends BaseFragment implements NewsContract.View{

    private  NewsContract.Presenter mPresenter;

    private int mTotalCount;        // 服务端记录总数
    private int mCurrentOffset;     // 当前滚轴位置
    private int mCurrentCount;      // 当前查询记录数
    private List<News> mData;       // 数据集合
    private boolean isLastPage;     // 是否服务端最后一页
    private NewsItemAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    // view
    private ListView mNewsList;
    private boolean isInitAdapter;

    public static News2Fragment newInstance(){
        News2Fragment fragment = new News2Fragment();
        return fragment;
    }

    public News2Fragment(){
        mTotalCount =0;
        mCurrentOffset = 0;
        mCurrentCount = 1;
        mData = new ArrayList<>();
        isLastPage = false;
        isInitAdapter = false;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_news,container,false);

        mNewsList = (ListView)view.findViewById(R.id.news_list);
        initItemView();

        return view;
    }

    private void initItemView() {
        mLoadingDialog = LoadingDialog.createDialog(getActivity());
        Window window = mLoadingDialog.getWindow();
        // 背景不变暗
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        mLoadingDialog.setMessage("提示");

        setTitleAdapter(new TitleBarLayout.Adapter(this, TitleBarLayout.INVISIBLE_LEFT, TitleBarLayout.INVISIBLE_RIGHT, "资讯"));

        // When the view is created again for the same fragment instance, the adapter already
        // exists and is handed the accumulated mData instead of being rebuilt.
        if(mAdapter == null){
            mAdapter = new NewsItemAdapter(mNewsList, mData, R.layout.item_news_layout, getActivity());
            mNewsList.setAdapter(mAdapter);
        }else{
            mAdapter.refresh(mData);
        }


        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem ：滑动中第一个item的下标
                // visibleItemCount ：总共的列表能显示的条数
                // totalItemCount ： ListView的Adapter中所有条目的总个数
                System.out.println("============1============");
                if (firstVisibleItem + visibleItemCount == totalItemCount ) {
                    // Because first + visible equals total here, the index reduces to visible - 1,
                    // the last child on screen; e.g. first 7, visible 3, total 10 gives child 2.
                    View lastVisibleItemView = mNewsList.getChildAt(totalItemCount - firstVisibleItem - 1);
                    System.out.println("============2============");
                    // The last row must end within the list's height, so a partly cut-off final
                    // row does not trigger loading.
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() <= view.getHeight()) {
                        System.out.println("============3============");
                        // While the loading dialog shows, a page is still on its way.
                        if (!isLastPage && !mLoadingDialog.isShowing()) {
                           // The offset advances before the bound check and stays advanced even
                           // when no load follows; e.g. with a total of 3, reaching the bottom at
                           // offset 2 moves it to 3, which is not below 3, so nothing is
                           // requested.
                           mCurrentOffset += mCurrentCount;
                           if(mCurrentOffset <  mTotalCount){
                                // 滚轮到底部了
                               // 加载后一页数据
                                reloadData();
                           }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter is created once per fragment instance, so later starts keep the list and
        // paging state instead of starting over.
        if(mPresenter == null){
            initPageParam();
            mLoadingDialog.show();
            mPresenter = new NewsPresenter(this, mApi);

            mPresenter.start();
        }
    }


    private void initPageParam() {
        // The first request asks for one record at offset 0; the constructor sets the same values.
        mCurrentCount = 1;
        mCurrentOffset = 0;
    }

    private void reloadData(){
        mLoadingDialog.show();
        mPresenter.loadNews(mCurrentOffset,mCurrentCount);
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {

    }

    @Override
    public void loadData(News data) {
        try {
            mLoadingDialog.dismiss();
            // total_count is read before the null check below, so a null page throws here and is
            // only logged by the catch, after the dialog has been dismissed.
            mTotalCount = data.total_count;
            // A page with no items is not appended, though its total still replaces mTotalCount.
            if (data != null && data.item.size() > 0) {
                mData.add(data);

                mAdapter.refresh(mData);

            }
        }catch (Exception e){
            Log.e(e.getMessage());
        }
    }

    @Override
    public void left(View v) {

    }
}
