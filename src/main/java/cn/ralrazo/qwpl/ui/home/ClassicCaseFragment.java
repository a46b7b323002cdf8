/*
 * Shows one hot case passed in through the fragment's arguments as a header with a title, time,
 * body and three counters. Below it is the list of replies to that case. When the view is created,
 * the views are bound, the header and list adapter are filled, and a ClassicCasePresenter is
 * built. Each onStart asks that presenter for the replies by the case's advice_id, and they come
 * back through showData. Tapping a counter shows the value raised by one and sends all three
 * counts to the server. Scroll callbacks compare the first visible row between drag events to tell
 * up from down, and check the list ends when scrolling stops.
 */
package cn.ralrazo.qwpl.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.CommonAdapter;
import cn.ralrazo.qwpl.adapter.ViewHolder;
import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.contract.presenter.ClassicCasePresenter;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.CaseAnswer;
import cn.ralrazo.qwpl.entity.Hotcase;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.WrapContentListView;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.ImageUtil;
import cn.ralrazo.qwpl.util.Log;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassicCaseFragment extends BaseFragment
                              implements ListContract.View<CaseAnswer>,
                                         AbsListView.OnScrollListener,
                                         View.OnClickListener {

    /**
     * These fields are null until ButterKnife.bind in onCreateView fills them, so nothing may
     * touch them before the view exists.
     */
    @BindView(R.id.problem_visibility)TextView mProblemVisibility;
    @BindView(R.id.icon)              ImageView mIcon;
    @BindView(R.id.problem_title)     TextView mProblemTitle;
    @BindView(R.id.time)              TextView mProblemTime;
    @BindView(R.id.content)           TextView mProblemContent;
    @BindView(R.id.heat)              TextView mHeat;
    @BindView(R.id.approve)           TextView mApprove;
    @BindView(R.id.oppose)            TextView mOppose;
    @BindView(R.id.classic_case)      WrapContentListView mList;
    @BindView(R.id.problem)           RelativeLayout mProblem;

    private CommonAdapter<CaseAnswer> mAdapter;
    private Hotcase mHotcase;
    /**
     * Backing rows for mAdapter. showData and wipeData change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<CaseAnswer> mDatas = new ArrayList<>();
    /**
     * Created in onCreateView. setPresenter can replace it.
     */
    private ListContract.Presenter mPresenter;

    /**
     * First visible row seen by the previous drag-time onScroll. It starts at 0 and is compared
     * with the new first row to tell the scroll direction.
     */
    private long mLastVisibleItemPosition;
    /**
     * True only while a finger is dragging the list. Flings and idle clear it, so momentum
     * scrolling is not counted as a direction change.
     */
    private boolean mScrollFlag;

    /**
     * The case travels in the arguments, so a fragment the system rebuilds through the empty
     * constructor gets it back in onCreate.
     */
    public static ClassicCaseFragment newInstance(Hotcase hotcase) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("hotcase", hotcase);
        ClassicCaseFragment fragment = new ClassicCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for a fragment built without newInstance, so the fragment must
        // be created through that factory.
        mHotcase = (Hotcase) getArguments().getSerializable("hotcase");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_classic_case, container, false);
        // Binding comes before initView because initView reads every bound field.
        ButterKnife.bind(this, view);
        initView();
        // The presenter exists before onStart, which is the first place that uses it.
        mPresenter = new ClassicCasePresenter(this, mApi);
        return view;
    }

    private void initView() {
        // If filling the header throws, for instance because mHotcase is null, the error is only
        // logged. The listeners and adapter below are still set up.
        try {
            mProblemTitle.setText(mHotcase.ad_theme);
            mProblemTime.setText(mHotcase.insert_dt);
            // Four tab characters indent the first line of the case body.
            mProblemContent.setText("\t\t\t\t" + mHotcase.ad_conment);
            mHeat.setText(mHotcase.degree_heat);
            mOppose.setText(mHotcase.opposition);
            mApprove.setText(mHotcase.give_up);
            ImageUtil.loadImagebyUrl(getActivity(), mHotcase.urlimg, mIcon);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        mProblemVisibility.setOnClickListener(this);
        mList.setOnScrollListener(this);
        mHeat.setOnClickListener(this);
        mApprove.setOnClickListener(this);
        mOppose.setOnClickListener(this);
        // The left arrow returns to HotcaseFragment. The right button is hidden, so its handler
        // does nothing.
        setTitleAdapter(new TitleBarLayout.Adapter(new TitleBarLayout.OnClickListener() {
            @Override
            public void left(View v) {
                switchContent(ClassicCaseFragment.this, HotcaseFragment.newInstance());
            }

            @Override
            public void right(View v) { }
        }, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "经典案例"));
        mAdapter = new CommonAdapter<CaseAnswer>(getActivity(), mDatas, R.layout.item_classic_case) {
            @Override
            public void convert(ViewHolder helper, CaseAnswer item) {
                // The reply's avatar is loaded only when StringUtil.isNull reports a URL.
                // Otherwise the row keeps whatever image the item layout or a reused row had.
                if (!StringUtil.isNull(item.img_url))
                    helper.setImageByUrl(R.id.icon, item.img_url);
                helper.setText(R.id.name, item.luname);
                helper.setText(R.id.time, item.reply_dt);
                helper.setText(R.id.content, item.reply_conment);
            }
        };
        mList.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // hideNav here is paired with showNav in onStop.
        hideNav();
        // Runs on every start. showData replaces the rows instead of appending, so coming back to
        // the fragment does not duplicate replies.
        mPresenter.loadData(mHotcase.advice_id);
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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
    public void showData(List<CaseAnswer> datas) {
        // The whole list is replaced with the presenter's result, not merged with it.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {

    }

    @Override
    public void wipeData() {
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectListener(int position) {

    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a touch drag turns on direction tracking in onScroll. A fling or a stop turns it
        // off.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                mScrollFlag = true;
                break;
            case SCROLL_STATE_FLING:
                mScrollFlag = false;
                break;
            case SCROLL_STATE_IDLE:
                mScrollFlag = false;
                // Bottom check: with 10 rows the last visible position must be 9. An empty list
                // also matches, because the last visible position is -1 and the count minus one is
                // -1, so the top and bottom checks can both fire in one pass.
                if (mList.getLastVisiblePosition() == (mList.getCount() - 1)) {
                    slideBottom();
                }
                if(mList.getFirstVisiblePosition() == 0){
                    slideTop();
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events outside a finger drag are ignored.
        if (!mScrollFlag) return;
        // The direction comes from the first visible row. For example, it goes from 3 to 5 and
        // slideUp is called, from 5 to 2 and slideDown is called.
        if(firstVisibleItem > mLastVisibleItemPosition){
            slideUp();
        }
        if(firstVisibleItem < mLastVisibleItemPosition){
            slideDown();
        }
        // The stored row changes only when it moved, ready for the next comparison.
        if(firstVisibleItem != mLastVisibleItemPosition){
            mLastVisibleItemPosition = firstVisibleItem;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problem_visibility:
                // The case body is toggled between VISIBLE and GONE, and the arrow is swapped to
                // match. If the body is INVISIBLE, neither branch runs.
                if (mProblemContent.getVisibility() == View.VISIBLE) {
                    mProblemContent.setVisibility(View.GONE);
                    mProblemVisibility.setBackgroundResource(R.drawable.ic_arrows_down);
                } else if (mProblemContent.getVisibility() == View.GONE) {
                    mProblemContent.setVisibility(View.VISIBLE);
                    mProblemVisibility.setBackgroundResource(R.drawable.ic_arrows_on);
                }
                break;
            case R.id.heat:
                // Each counter click sends all three counts, with one raised by one. mHotcase
                // itself is not changed, so a degree_heat of "7" sends 8 on every click.
                mHeat.setText("" + (StringUtil.strtoInt(mHotcase.degree_heat) + 1));
                evaluate(mHotcase.advice_id,
                        StringUtil.strtoInt(mHotcase.give_up),
                        StringUtil.strtoInt(mHotcase.degree_heat) + 1,
                        StringUtil.strtoInt(mHotcase.opposition));
                break;
            // The approve label shows give_up, so approving raises give_up by one and sends the
            // other two counts unchanged.
            case R.id.approve:
                mApprove.setText("" + (StringUtil.strtoInt(mHotcase.give_up) + 1));
                evaluate(mHotcase.advice_id,
                        StringUtil.strtoInt(mHotcase.give_up) + 1,
                        StringUtil.strtoInt(mHotcase.degree_heat),
                        StringUtil.strtoInt(mHotcase.opposition));
                break;
            case R.id.oppose:
                // Same pattern for opposition: only that count is raised.
                mOppose.setText("" + (StringUtil.strtoInt(mHotcase.opposition) + 1));
                evaluate(mHotcase.advice_id,
                        StringUtil.strtoInt(mHotcase.give_up),
                        StringUtil.strtoInt(mHotcase.degree_heat),
                        StringUtil.strtoInt(mHotcase.opposition) + 1);
                break;
        }
    }

    /**
     * Turns the counts into strings for the request. "" + advice_id gives "null" when the id is
     * null.
     */
    private void evaluate(String advice_id, int give_up, int degree_heat, int opposition) {
        evaluate("" + advice_id, "" + give_up, "" + degree_heat, "" + opposition);
    }

    private void evaluate(final String advice_id, final String give_up, final String degree_heat, final String opposition) {
        // The response body is not used. On success the callback only logs the four values that
        // were sent.
        mApi.reqEvaluate(advice_id, give_up, degree_heat, opposition, new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Log.d("Evaluate: " + advice_id + " - " + give_up + " - " + degree_heat + " - " + opposition);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void left(View v) {
        // Same navigation as the title bar's left arrow set in initView.
        switchContent(this, HotcaseFragment.newInstance());
    }
}
