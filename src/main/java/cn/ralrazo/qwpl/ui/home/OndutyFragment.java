/*
 * Shows the on-duty page for the current user in a WebView and, when the user is on duty, offers a
 * title button for answering questions. onCreateView wires the WebView and asks the presenter
 * whether the user is on duty, and showDutyQuestion then picks the title bar. Each onStart shows a
 * progress dialog and asks for the page URL; showDutyView loads it, and onPageFinished closes both
 * the dialog and the pull-to-refresh spinner.
 */
package cn.ralrazo.qwpl.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.contract.OndutyContract;
import cn.ralrazo.qwpl.contract.presenter.OndutyPresenter;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

public class OndutyFragment extends BaseFragment
								implements OndutyContract.View, TitleBarLayout.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.on_duty)                 WebView mOnduty;
    @BindView(R.id.refresh_view)			PullToRefreshLayout mPullLayout;

    private OndutyContract.Presenter mPresenter;

	public static OndutyFragment newInstance() {
        OndutyFragment fra = new OndutyFragment();
        return fra;
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_onduty_web, container, false);
		ButterKnife.bind(this, view);
		mPullLayout.setOnRefreshListener(this);
        // The dialog from onStart and any refresh spinner are closed here, once the page has
        // loaded, not when the URL arrives.
        mOnduty.setWebViewClient(new WebViewClient() {
			    @Override
			    public void onPageStarted(WebView view, String url, Bitmap favicon) {
				    super.onPageStarted(view, url, favicon);
			    }
			
			    @Override
			    public void onPageFinished(WebView view, String url) {
				    super.onPageFinished(view, url);
				    hideProgress();
			    }
			});
        mOnduty.getSettings().setJavaScriptEnabled(true);
		mPresenter = new OndutyPresenter(this, mApi);
		// Asked once per built view, not on each start.
		mPresenter.isDuty(getUser().phone);
		return view;
	}
	
	@Override public void onStart() {
		super.onStart();
        hideNav();
        showProgress();
		mPresenter.loadWebUrl(getUser().phone);
	}
	
	@Override public void onStop() {
		super.onStop();
		showNav();
	}
	
	@Override public void showProgress() {
		showProgressDialog("加载中");
	}
	
	@Override public void hideProgress() {
		hideDialog();
		mPullLayout.refreshFinish(0);
	}
	
	@Override public void showDutyView(String url) {
		mOnduty.loadUrl(url);
	}
	
	/**
	 * isDuty is unboxed, so it must not be null; true shows a right button labelled 回答问题 that
	 * leads to right().
	 */
	@Override public void showDutyQuestion(Boolean isDuty) {
		if (isDuty) {
			setTitleAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, "回答问题", "平台值班"));
		} else {
			setTitleAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "平台值班"));
		}
	}

	@Override
	public void setPresenter(OndutyContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override public void right(View v) {
		switchContent(OndutyFragment.this, DutyProblemFragment.newInstance(getUser()));
	}

	/**
	 * Reloads the URL without the progress dialog; the spinner is closed in onPageFinished.
	 */
	@Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		mPresenter.loadWebUrl(getUser().phone);
	}@Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {}

}
