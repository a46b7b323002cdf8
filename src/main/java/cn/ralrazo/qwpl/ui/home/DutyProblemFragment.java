/*
 * Shows a paged list of problems for the signed-in user's phone number, ten at a time, with
 * pull-to-refresh and load-more. Each onStart and each load-more asks DutyProblemPresenter for the
 * page at offset. showProblem appends the rows and moves offset forward, and clear resets both
 * before a refresh. Tapping a row opens AnswerProblemFragment2 with that problem and this
 * fragment. One instance is kept in a static field: newInstance always replaces it, and
 * getInstance reuses it.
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
import cn.ralrazo.qwpl.contract.DutyProblemContract;
import cn.ralrazo.qwpl.contract.presenter.DutyProblemPresenter;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DutyProblemFragment extends BaseFragment
                                 implements DutyProblemContract.View,
                                 PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.problemlist)  ListView mProblemList;
    @BindView(R.id.refresh_view) PullToRefreshLayout mPullLayout;

    /**
     * Shared across calls. getInstance hands back this same fragment, together with its rows and
     * offset.
     */
    private static DutyProblemFragment mInstance;
    private List<Problem> mDatas = new ArrayList<>();
    private CommonAdapter<Problem> mAdapter;
    private DutyProblemContract.Presenter mPresenter;

    /**
     * Start index of the next page to request. After two full loads it is 20.
     */
    private int offset = 0;
    /**
     * Page size, used both for the request and for advancing offset.
     */
    private int count = 10;

    private Lawyer mLawyer;

    public static DutyProblemFragment newInstance(Lawyer lawyer) {
        mInstance = new DutyProblemFragment();
        mInstance.mLawyer = lawyer;
        return mInstance;
    }

    /**
     * Reuses the stored fragment when there is one, only replacing its Lawyer.
     */
    public static DutyProblemFragment getInstance(Lawyer lawyer) {
        if (mInstance == null)
            mInstance = new DutyProblemFragment();
        mInstance.mLawyer = lawyer;
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_duty_problem, container, false);
        ButterKnife.bind(this, view);

        mPresenter = new DutyProblemPresenter(this, mApi);

        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
        // Loads at the current offset. When a reused instance starts again, its kept rows stay and
        // the next page is appended after them.
        mPresenter.loadProblem(getUser().phone, offset, count);
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();
    }

    private void initView() {
        setTitleAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "值班问题"));
        mPullLayout.setOnRefreshListener(this);
        mAdapter = new CommonAdapter<Problem>(getActivity(), mDatas, R.layout.item_me_problem) {
            @Override
            public void convert(ViewHolder helper, Problem item) {
                if(StringUtil.notNull(item.urlimg)){
                    helper.setImageByUrl(R.id.icon, item.urlimg);
                }
                helper.setText(R.id.problem_title, item.user_name);
                helper.setText(R.id.problem_time, item.insert_dt);
                helper.setText(R.id.problem_content, item.ad_conment);
                helper.setText(R.id.case_type, item.case_type);

                // knot "1" marks the problem as finished and shows the adopt icon. Any other value
                // shows it as unfinished and hides the icon.
                if (item.knot.equals("1")) {
                    helper.setText(R.id.problem_finished, "已结题");
                    helper.getView(R.id.icon_adopt).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.problem_finished, "未结题");
                    helper.getView(R.id.icon_adopt).setVisibility(View.GONE);
                }

                // unanswer "1" shows the answered label. Any other value shows the unanswered one.
                if (item.unanswer.equals("1")) {
                    helper.setText(R.id.problem_has_answer, "已回答");
                } else {
                    helper.setText(R.id.problem_has_answer, "未回答");
                }
            }
        };
        mProblemList.setAdapter(mAdapter);
        mProblemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The problem at the tapped position is passed together with this fragment, so the
                // next screen can refer back to it.
                switchContent(DutyProblemFragment.this,
                        AnswerProblemFragment2.newInstance(mDatas.get(position), DutyProblemFragment.this));
            }
        });
    }

    @Override
    public void showProblem(List<Problem> problems) {
        // Rows are appended, not replaced. offset then grows by count however many rows came back:
        // a page of 4 still moves it from 0 to 10.
        mDatas.addAll(problems);
        mAdapter.notifyDataSetChanged();
        offset += count;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        // Both the load-more and refresh indicators are finished, whichever gesture started the
        // request, before the dialog is hidden.
        mPullLayout.loadmoreFinish(0);
        mPullLayout.refreshFinish(0);
        hideDialog();
    }

    @Override
    public void clear() {
        // Resetting offset is what makes the next request start from the first page.
        offset = 0;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing first makes this load request page 0 into an empty list.
        clear();
        mPresenter.loadProblem(getUser().phone, offset, count);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Uses the offset advanced by the last showProblem.
        mPresenter.loadProblem(getUser().phone, offset, count);
    }

    @Override
    public void setPresenter(DutyProblemContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void left(View v) {
        switchContent(this, OndutyFragment.newInstance());
    }
}
