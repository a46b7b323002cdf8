/*
 * Lists news in a ListView, one News page per row, loaded page by page through a NewsPresenter.
 * onCreateView builds the loading dialog, title bar, row adapter and scroll listener; on the first
 * start only, onStart resets paging, shows the dialog and creates and starts the presenter, whose
 * answers come back through loadData. loadData hides the dialog, stores the server total and
 * appends non-empty pages to mData, the list the adapter was built on. Each entry's url is kept as
 * its view's tag so one shared click listener can open it in WebActivity.
 */
package cn.ralrazo.qwpl.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.CommonAdapter;
import cn.ralrazo.qwpl.adapter.ViewHolder;
import cn.ralrazo.qwpl.contract.NewsContract;
import cn.ralrazo.qwpl.contract.presenter.NewsPresenter;
import cn.ralrazo.qwpl.entity.News;
import cn.ralrazo.qwpl.entity.NewsItem;
import cn.ralrazo.qwpl.entity.NewsMedia;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.base.WebActivity;
import cn.ralrazo.qwpl.ui.view.LoadingDialog;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.DateUtil;
import cn.ralrazo.qwpl.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsFragment extends BaseFragment implements NewsContract.View{

    private  NewsContract.Presenter mPresenter;

    private int mTotalCount;        // 服务端记录总数
    private int mCurrentOffset;     // 当前滚轴位置
    private int mCurrentCount;      // 当前查询记录数
    private List<News> mData;       // 数据集合
    private boolean isLastPage;     // 是否服务端最后一页



    private LoadingDialog mLoadingDialog;
    private CommonAdapter mAdapter;
    // view
    private ListView mNewsList;



    public static NewsFragment newInstance(){
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    public NewsFragment(){
        mTotalCount =0;
        mCurrentOffset = 0;
        mCurrentCount = 1;
        mData = new ArrayList<>();
        isLastPage = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs only on the first start of this instance, so returning to the fragment does not
        // refetch; mLoadingDialog already exists here because onCreateView runs before onStart.
        if(mPresenter == null){
            initPageParam();
            mLoadingDialog.show();
            mPresenter = new NewsPresenter(this, mApi);

            mPresenter.start();
        }
    }

    private void initPageParam() {
        // The scroll listener adds this count to the offset before each later request, so with a
        // count of 1 each request fetches the next single record.
        mCurrentCount = 1;
        mCurrentOffset = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_news,container,false);

        mNewsList = (ListView)view.findViewById(R.id.news_list);
        initView();

        return view;
    }


    private void initView() {

        mLoadingDialog = LoadingDialog.createDialog(getActivity());
        Window window = mLoadingDialog.getWindow();
        // 背景不变暗
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        mLoadingDialog.setMessage("提示");



        setTitleAdapter(new TitleBarLayout.Adapter(this, TitleBarLayout.INVISIBLE_LEFT, TitleBarLayout.INVISIBLE_RIGHT, "资讯"));
        // Each News in mData becomes one row; the adapter is built on the same list that loadData
        // appends to.
        mAdapter = new CommonAdapter<News>(getActivity(), mData, R.layout.item_consult) {
            @Override
            public void convert(ViewHolder holder, News item) {
                // Only the first media item of a page is shown, and get(0) relies on loadData
                // keeping out pages whose item list is empty.
                NewsMedia newsMedia = item.item.get(0);
                List<NewsItem> newsItems = newsMedia.content.news_item;

                // Entry 0 fills the large headline block; the loop below fills the smaller
                // sub-rows from entry 1 on.
                NewsItem newItem0 = newsItems.get(0);
                holder.setText(R.id.item_consult_first_title,newItem0.title);
                holder.setImageByUrlNormal(R.id.item_consult_first_img,newItem0.thumb_url);
                // publish date
                String dateStr = DateUtil.formatDate(new Date(newsMedia.update_time*1000L),"yyyy年MM月dd日 HH:mm");
                String subDate = DateUtil.subCurrentYear(dateStr);

                holder.setText(R.id.item_consult_time,subDate);

                // 详细点击事件
                View itemLayout = holder.getConvertView().findViewById(R.id.item_consult_first_ll);
                // Row views are recycled, so the tag is rewritten on every convert and the click
                // opens the url of the entry now shown, not one from an earlier row.
                itemLayout.setTag(newItem0.url);
                itemLayout.setOnClickListener(mNewClickListener);

                // Indices 1 to 4 fill the four fixed sub-rows. Items past index 4 match no case
                // and are not shown. A reused row first hides the sub-rows of its last entry.
                for (int id : new int[]{R.id.item_consult_item1, R.id.item_consult_item2,
                        R.id.item_consult_item3, R.id.item_consult_item4})
                    holder.getConvertView().findViewById(id).setVisibility(View.GONE);
                for (int i=1; i < newsItems.size(); i++) {
                    NewsItem newItem = newsItems.get(i);
                    // Each case writes its own text and image ids and turns its sub-row back to
                    // VISIBLE after the reset to GONE above.
                    switch (i){
                        case 1:
                            holder.setText(R.id.item_consult_item_text_1,newItem.title);
                            holder.setImageByUrlNormal(R.id.item_consult_item_img_1,newItem.thumb_url);

                            itemLayout = holder.getConvertView().findViewById(R.id.item_consult_item1);
                            itemLayout.setVisibility(View.VISIBLE);
                            itemLayout.setTag(newItem.url);
                            itemLayout.setOnClickListener(mNewClickListener);
                        break;
                        case 2:
                            holder.setText(R.id.item_consult_item_text_2,newItem.title);
                            holder.setImageByUrlNormal(R.id.item_consult_item_img_2,newItem.thumb_url);

                            itemLayout = holder.getConvertView().findViewById(R.id.item_consult_item2);
                            itemLayout.setVisibility(View.VISIBLE);
                            itemLayout.setTag(newItem.url);
                            itemLayout.setOnClickListener(mNewClickListener);
                            break;
                        case 3:
                            holder.setText(R.id.item_consult_item_text_3,newItem.title);
                            holder.setImageByUrlNormal(R.id.item_consult_item_img_3,newItem.thumb_url);

                            itemLayout = holder.getConvertView().findViewById(R.id.item_consult_item3);
                            itemLayout.setVisibility(View.VISIBLE);
                            itemLayout.setTag(newItem.url);
                            itemLayout.setOnClickListener(mNewClickListener);
                            break;
                        case 4:
                            holder.setText(R.id.item_consult_item_text_4,newItem.title);
                            holder.setImageByUrlNormal(R.id.item_consult_item_img_4,newItem.thumb_url);

                            itemLayout = holder.getConvertView().findViewById(R.id.item_consult_item4);
                            itemLayout.setVisibility(View.VISIBLE);
                            itemLayout.setTag(newItem.url);
                            itemLayout.setOnClickListener(mNewClickListener);
                            break;

                    }

                }
            }

        };
        mNewsList.setAdapter(mAdapter);

        // The last row must be fully visible before the next offset is requested.
        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem ：滑动中第一个item的下标
                // visibleItemCount ：总共的列表能显示的条数
                // totalItemCount ： ListView的Adapter中所有条目的总个数
                if (firstVisibleItem + visibleItemCount == totalItemCount ) {
                    // Because first + visible equals total, the index is visible - 1, the last
                    // child on screen; e.g. first 12, visible 4, total 16 gives child 3.
                    View lastVisibleItemView = mNewsList.getChildAt(totalItemCount - firstVisibleItem - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() <= view.getHeight()) {
                            // 滚轮到底部了
                            // While the loading dialog shows, a page is still on its way.
                            if (!isLastPage && !mLoadingDialog.isShowing()) {
                                // The offset moves on even if the check below then fails; e.g.
                                // with a total of 2, a bottom scroll at offset 1 moves it to 2,
                                // which is not below 2, so nothing loads and each later bottom
                                // scroll raises it further.
                                mCurrentOffset += mCurrentCount;
                                if(mCurrentOffset <  mTotalCount){
                                    // 加载后一页数据
                                    reloadData();
                                }
                            }
                    }
                }
            }
        });
    }

    /**
     * One listener serves every clickable entry; it expects each view's tag to be the url String
     * set in convert and opens that url in WebActivity.
     */
    private View.OnClickListener mNewClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            String url = (String)view.getTag();
            WebActivity.startActivity(getActivity(),url);
        }
    };

    private void reloadData(){
        mLoadingDialog.show();
        mPresenter.loadNews(mCurrentOffset,mCurrentCount);
    }


    @Override
    public void left(View v) {

    }

    @Override
    public void right(View v) {

    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        // Stores the given presenter; reloadData sends its page requests to whichever presenter is
        // held here.
        mPresenter = presenter;
    }

    @Override
    public void loadData(News data) {
        // Dismissing the dialog first clears the busy state the scroll listener checks, so the
        // next bottom scroll may request another page.
        mLoadingDialog.dismiss();
        Log.d("NewsFragment","size "+mData.size()+" , "+mCurrentCount+" , "+mCurrentOffset);
        // A null page leaves the total unchanged; a page with no items still updates the total but
        // adds no row, since convert needs at least one item.
        if(data != null){
            mTotalCount = data.total_count;
        }
        if(data != null && data.item.size() > 0){
            mData.add(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
