/*
 * Shows a paged list of problems for one case type, opened from the home screen with a type string
 * and a title. Both values travel in the fragment arguments and are read back in onCreate.
 * onCreateView builds the adapter over mData and creates the presenter; onStart then asks for the
 * first page. The presenter answers through showData, noData and hideProgress. mOffset is the
 * paging cursor that showData advances, that wipeData resets, and that refresh and load-more send
 * with each request.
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
import cn.ralrazo.qwpl.contract.presenter.HotConsultPresenter;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotConsultFragment extends BaseFragment implements ListContract.View<Problem> {

    private String mType;
    private String mTitlName;
    @BindView(R.id.hotConsult)
    ListView mHotConsult;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mPullLayout;

    /**
     * The adapter is built over this same list, so rows are appended and cleared here and then
     * followed by notifyDataSetChanged.
     */
    private List<Problem> mData = new ArrayList<>();
    /**
     * Advanced by mCount on every showData call, whatever the page size. After two pages it is 20,
     * and a page of 3 rows still moves it from 20 to 30.
     */
    private long mOffset = 0;
    private long mCount = 10;
    private CommonAdapter<Problem> mAdapter;

    private ListContract.Presenter mPresenter;

    public HotConsultFragment() {
    }

    public static HotConsultFragment newInstance(String type, String titleName) {
        HotConsultFragment fragment = new HotConsultFragment();
        // mType can be a comma list such as "1,2,3,4,5"; it is always sent as a one-element array.
        // Both travel in the arguments, so a fragment the system rebuilds gets them back.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", titleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances built through newInstance.
        mType = getArguments().getString("type");
        mTitlName = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_consult, container, false);
        ButterKnife.bind(this, view);
        initView();
        mPresenter = new HotConsultPresenter(this, mApi);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bottom navigation is hidden while this screen is started; onStop shows it again.
        hideNav();
        // Only the first page loads here; back from a question the rows already loaded stay, and
        // further pages come from load-more.
        if (mOffset == 0) mPresenter.loadData(mOffset, mCount, new String[]{mType});
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();
    }

    private void initView() {
        setTitleAdapter(TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, mTitlName));
        // This fragment handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mPullLayout.setOnRefreshListener(this);
        mAdapter = new CommonAdapter<Problem>(getActivity(), mData, R.layout.item_hot_consult) {
            @Override
            public void convert(ViewHolder helper, Problem item) {
                // The icon is set only when StringUtil.notNull accepts urlimg.
                if (StringUtil.notNull(item.urlimg))
                    helper.setImageByUrl(R.id.icon, item.urlimg);
                helper.setText(R.id.name, item.user_name);
                helper.setText(R.id.city, item.city);
                helper.setText(R.id.title, item.ad_theme);
                helper.setText(R.id.caseType, item.case_type);
                helper.setText(R.id.content, item.ad_conment);
                helper.setText(R.id.time, item.insert_dt);
                // item.knot must be non-null, because equals is called on it; "1" shows the
                // adopted icon and any other value hides it. Both branches are needed because list
                // rows are recycled.
                if (item.knot.equals("1")) {
                    helper.getView(R.id.icon_adopt).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.icon_adopt).setVisibility(View.GONE);
                }
            }
        };
        mHotConsult.setAdapter(mAdapter);
        mHotConsult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectListener(position);
            }
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Both pull states are finished on every reply, so whichever gesture started the request
        // stops spinning.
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
    public void showData(List<Problem> datas) {
        // Appends the rows rather than replacing them, so load-more extends the list.
        mData.addAll(datas);
        mAdapter.notifyDataSetChanged();
        mOffset += mCount;
    }

    @Override
    public void noData() {
        showToast("没有更多的数据了 !");
    }

    @Override
    public void wipeData() {
        // Resets the cursor as well as the rows, so the next request starts at the first page.
        mOffset = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectListener(int position) {
        // Opens the tapped row's Problem; position indexes mData directly, which works because the
        // adapter shows mData in the same order.
        switchContent(this, AnswerProblemFragment2.newInstance(mData.get(position), this));
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // wipeData must run first so that this request goes out with offset 0 and the rows already
        // loaded are dropped.
        wipeData();
        mPresenter.loadData(mOffset, mCount, new String[]{mType});
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Requests the page at the current cursor; showData then moves the cursor forward.
        mPresenter.loadData(mOffset, mCount, new String[]{mType});
    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
