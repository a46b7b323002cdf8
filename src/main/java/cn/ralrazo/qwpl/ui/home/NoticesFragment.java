/*
 * Lists the current lawyer's notices ten at a time and opens a notice's detail on tap. A presenter
 * built in onCreateView is asked for pages by offset and count. It answers through showData, which
 * appends rows and advances offset, through wipeData, which empties the list, or through noData.
 * Pull-to-refresh wipes and reloads from offset 0, load-more asks for the next page, and onStart
 * asks again from the current offset. One static instance is shared, so its rows and offset
 * outlive its views.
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
import cn.ralrazo.qwpl.contract.presenter.NoticePresenter;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.Notice;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.HintFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticesFragment extends BaseFragment implements ListContract.View<Notice> {
	@BindView(R.id.notices)      ListView	mNotices;

    private List<Notice>			mDatas = new ArrayList<>();
    private CommonAdapter<Notice>	mAdapter;
    private ListContract.Presenter	mPresenter;
    private Lawyer					mLawyer;
    /**
     * Offset of the next page to request; showData adds count after each non-empty page and
     * wipeData sets it back to 0.
     */
    private long offset = 0;
    private long count = 10;
    /**
     * Shared by newInstance and getInstance; newInstance always replaces it, while getInstance
     * creates it only when none exists.
     */
    private static NoticesFragment mInstance;
    private PullToRefreshLayout		mPullLayout;
    
	public static NoticesFragment newInstance(Lawyer law) {
        mInstance = new NoticesFragment();
        mInstance.mLawyer = law;
        return mInstance;
	}
	public static NoticesFragment getInstance(Lawyer law) {
        if (mInstance == null) {
        	mInstance = new NoticesFragment();
        }
        mInstance.mLawyer = law;
        return mInstance;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_notices, container, false);
		ButterKnife.bind(this, view);
		setTitleAdapter(TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "我的通知"));

    	mPullLayout = (PullToRefreshLayout)view.findViewById(R.id.refresh_view);
		mPullLayout.setOnRefreshListener(this);
		// Built on mDatas; rows change by adding to or clearing that list and then calling
		// notifyDataSetChanged.
		mAdapter = new CommonAdapter<Notice>(getActivity(), mDatas, R.layout.item_notice) {
			@Override public void convert(ViewHolder helper, Notice item) {
				helper.setText(R.id.title, item.ln_title);
				helper.setText(R.id.time, item.ln_dt);
				helper.setText(R.id.content, item.ln_conment);
				
				// ln_state "1" marks a read notice, whose unread mark is hidden; any other value
				// shows it. Both branches set the mark, so a reused row never keeps another item's
				// state.
				if (item.ln_state.equals("1")) {
					helper.getView(R.id.unread).setVisibility(View.INVISIBLE);
				} else {
					helper.getView(R.id.unread).setVisibility(View.VISIBLE);
				}
			}
		};
		mNotices.setAdapter(mAdapter);
		mNotices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				selectListener(position);
			}
		});
        mPresenter = new NoticePresenter(this, mApi);
    	return view;
	}
	
	@Override public void onStart() {
		super.onStart();
        hideNav();
        if (isConnected()) {
            // Uses the current offset, so coming back after one page, with offset 10, requests the
            // page at offset 10 and appends it to the rows already shown.
            mPresenter.loadData(offset,count,new String[]{mLawyer.phone});
            mPresenter.start();
        } else {
            switchContent(this, HintFragment.newInstance("无网络"));
        }
	}
	
	@Override public void onStop() {
		super.onStop();
        showNav();
	}
	
	@Override public void showProgress() {}
	
	@Override public void hideProgress() {
		// Both pull states are finished because either a refresh or a load-more may have started
		// the request.
		mPullLayout.loadmoreFinish(0);
		mPullLayout.refreshFinish(0);
	}
	
	@Override public void slideTop() {}
	@Override public void slideBottom() {}
	
	@Override public void slideUp() {}
	@Override public void slideDown() {}
	
	@Override public void showData(List<Notice> datas) {
		// An empty page shows the "no notices" hint only when the list holds none; otherwise, as
		// after load-more or back from a notice, the rows stay.
		if (datas==null || datas.size()==0) {
				if (mDatas.isEmpty()) switchContent(this, HintFragment.newInstance("无通知"));
		}else{
			mDatas.addAll(datas);
			mAdapter.notifyDataSetChanged();
			// Advances by count, not by the number of rows received: a page of 4 still moves
			// offset from 10 to 20.
			offset += count;
		}
	}
	
	@Override public void noData() {
        switchContent(this, HintFragment.newInstance());
	}
	
	@Override public void wipeData() {
		offset = 0;
		mDatas.clear();
		mAdapter.notifyDataSetChanged();
	}
	
	@Override public void selectListener(int position) {
		Notice data = mDatas.get(position);
		// Marked read locally before the detail opens, so the row loses its unread mark without a
		// reload; the detail screen reports the read to the server.
		data.ln_state = "1";
		NoticeDetailFragment nd = NoticeDetailFragment.newInstance(data);
		switchContent(NoticesFragment.this, nd);
	}

    @Override public void setPresenter(ListContract.Presenter presenter) {
        mPresenter = presenter;
    }
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// wipeData runs first so the request below goes out with offset 0.
		wipeData();
		mPresenter.loadData(offset, count, new String[]{mLawyer.phone});
	}
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		mPresenter.loadData(offset, count, new String[]{mLawyer.phone});
	}
}
