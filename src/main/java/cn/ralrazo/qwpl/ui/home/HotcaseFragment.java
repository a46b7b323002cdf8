/*
 * Shows a paged, pull-to-refresh list of hot cases and opens a case's detail screen when a row is
 * tapped. onCreateView binds the views, builds the row adapter over mDatas and creates the
 * presenter. onStart asks the presenter for the first page only while the list is empty, or shows
 * a no-network hint instead. The presenter answers through showData, noData and hideProgress, and
 * offset tracks where the next page starts: showData appends rows and advances it, and wipeData
 * resets it. Refresh clears the list and reloads from zero, while load-more requests from the
 * current offset.
 */
package cn.ralrazo.qwpl.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.CommonAdapter;
import cn.ralrazo.qwpl.adapter.ViewHolder;
import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.contract.presenter.HotcasePresenter;
import cn.ralrazo.qwpl.entity.Hotcase;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.HintFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-经典案例
 */
public class HotcaseFragment extends BaseFragment implements ListContract.View<Hotcase> {

    @BindView(R.id.hotcase)
    ListView mHostcases;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mPullLayout;

    private ListContract.Presenter mPresenter;
    private CommonAdapter<Hotcase> mAdapter;
    /**
     * Backing list shared with the adapter; it is only changed in place, so the adapter keeps
     * seeing the same list.
     */
    private List<Hotcase> mDatas = new ArrayList<Hotcase>();
    /**
     * Start of the next page; with count 5 it goes 0, 5, 10 as pages arrive.
     */
    private long offset = 0;
    private long count = 5;
    private static HotcaseFragment mInstance;

    public static HotcaseFragment newInstance() {
        // One instance is cached in a static field and reused on every call, so its list and
        // offset survive between visits.
        if (mInstance == null) mInstance = new HotcaseFragment();
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_hotcase, container, false);
        ButterKnife.bind(this, view);
        setTitleAdapter(TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "经典案例"));
        mPullLayout.setOnRefreshListener(this);
        mAdapter = new CommonAdapter<Hotcase>(getActivity(), mDatas, R.layout.item_hotcase) {
            @Override
            public void convert(ViewHolder helper, Hotcase item) {
                // The image is loaded only when a URL is present; otherwise the row's icon is left
                // as it was.
                if (StringUtil.notNull(item.urlimg)) helper.setImageByUrl(R.id.icon, item.urlimg);
                helper.setText(R.id.hotcase_title, item.ad_theme);
                helper.setText(R.id.hotcase_time, item.insert_dt);
                helper.setText(R.id.hotcase_content, item.ad_conment);
                helper.setText(R.id.case_type, item.case_type);
                helper.setText(R.id.heat, item.degree_heat);
                helper.setText(R.id.approve, item.give_up);
                helper.setText(R.id.oppose, item.opposition);
            }
        };
        mHostcases.setAdapter(mAdapter);
        mHostcases.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectListener(position);
            }
        });
        mPresenter = new HotcasePresenter(this, mApi);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
        // Loading only when mDatas is empty means that coming back from a detail screen keeps the
        // rows already fetched instead of requesting page one again.
        if(isConnected()){
            if(mDatas.size() == 0){
                mPresenter.loadData(offset, count);
            }
        }else{
            switchContent(this, HintFragment.newInstance("无网络"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the navigation that onStart hid.
        showNav();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Ends both the load-more and the refresh animation, whichever of them started the
        // request.
        mPullLayout.loadmoreFinish(0);
        mPullLayout.refreshFinish(0);
    }

    @Override
    public void slideTop() {

    }

    @Override
    public void slideBottom() {

    }

    @Override
    public void slideUp() {

    }

    @Override
    public void slideDown() {

    }

    @Override
    public void showData(List<Hotcase> datas) {
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // Offset advances by the requested page size, not by datas.size(): a short page of 3 rows
        // still moves offset from 5 to 10.
        offset += count;
    }

    @Override
    public void noData() {
        showToast("没有更多的数据了 !");
    }

    @Override
    public void wipeData() {
        // offset is reset together with the rows, so the next loadData starts again at zero.
        offset = 0;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectListener(int position) {
        // Position indexes mDatas directly, which matches the rows because the adapter shows that
        // same list.
        switchContent(this, ClassicCaseFragment.newInstance(mDatas.get(position)));
    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // wipeData must run first so the reload asks for offset 0 and replaces the rows instead of
        // appending to them.
        wipeData();
        mPresenter.loadData(offset, count);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.loadData(offset, count);
    }
}
