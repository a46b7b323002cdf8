/*
 * Lists the questions waiting for a lawyer's answer, ten at a time, and opens the answer screen
 * for a tapped row. The lawyer comes from newInstance or getInstance, or from the arguments when
 * onCreate finds none set. onCreateView builds a fresh presenter, then initView wires the list and
 * asks for a page; the presenter hands pages back through showProblem, which appends and advances
 * offset. Refresh clears and reloads from 0, load-more asks from the current offset, and one
 * static instance carries rows and offset across visits.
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
import cn.ralrazo.qwpl.contract.PrepareProblemContract;
import cn.ralrazo.qwpl.contract.presenter.PrepareProblemPresenter;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PrepareProblemFragment extends BaseFragment implements PrepareProblemContract.View, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.problemlist)				ListView 		mProblemList;
    @BindView(R.id.refresh_view)            PullToRefreshLayout mPullLayout;

    private String mCurProblemName;
	private int mCurProblemObject = 1;
	private List<Problem> mDatas = new ArrayList<>();
	private CommonAdapter<Problem> mAdapter;
	private PrepareProblemContract.Presenter mPresenter;
	private Lawyer mLawyer;
	/**
	 * Kept equal to mLawyer.phone and used as the id for every page request.
	 */
	private String mLawyerId;
	/**
	 * Replaced by each newInstance call; getInstance falls back to newInstance only when it is
	 * null.
	 */
	private static PrepareProblemFragment mInstance;
	/**
	 * Next page offset: 0 after clear, raised by count (10) in each showProblem.
	 */
	private long offset = 0;
	private long count = 10;

	public static PrepareProblemFragment newInstance(Lawyer law) {
        mInstance = new PrepareProblemFragment();
		// The lawyer also travels in the arguments, for a fragment the system rebuilds.
		Bundle args = new Bundle();
		args.putSerializable("lawyer", law);
		mInstance.setArguments(args);
		mInstance.mLawyer = law;
        mInstance.mLawyerId = law.phone;
        return mInstance;
	}
	/**
	 * Reuses the shared instance, keeping its mDatas and offset; only the lawyer and its id are
	 * replaced.
	 */
	public static PrepareProblemFragment getInstance(Lawyer law) {
        if (mInstance == null) {
        	newInstance(law);
        }
        mInstance.mLawyer = law;
        mInstance.mLawyerId = law.phone;
        return mInstance;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rebuilt by the system through the empty constructor: the lawyer comes from the arguments.
		if (mLawyer == null) {
			mLawyer = (Lawyer) getArguments().getSerializable("lawyer");
			mLawyerId = mLawyer.phone;
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_prepare_problem, container, false);
		ButterKnife.bind(this, view);
		
		// Created before initView, which already sends the first page request through it.
		mPresenter = new PrepareProblemPresenter(this, mApi);

		initView();

		// The case type comes from the logged-in user, while the unanswered count is asked for
		// mLawyer.
		mPresenter.loadLawsCase(getUser().casetype_id);
        mPresenter.loadUnProblemCount(mLawyer.phone);

		return view;
	}

	@Override public void onStart() {
		super.onStart();
		hideNav();
		
	}
	@Override public void onStop() {
		super.onStop();
		showNav();
	}


	private void initView() {
        setTitleAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "待答资讯"));
		mPullLayout.setOnRefreshListener(this);
		mAdapter = new CommonAdapter<Problem>(getActivity(), mDatas, R.layout.item_me_problem) {
			@Override public void convert(ViewHolder helper, Problem item) {
				
				if (StringUtil.notNull(item.urlimg)) {
					helper.setImageByUrl(R.id.icon, item.urlimg);
				}
				helper.setText(R.id.problem_title, item.user_name);
				helper.setText(R.id.problem_time, item.insert_dt);
				helper.setText(R.id.problem_content, item.ad_conment);
				helper.setText(R.id.case_type, item.case_type);
				
				// knot "1" shows 已结题 with the adopt icon; any other value shows 未结题 and removes
				// the icon from the layout with GONE. knot and unanswer must be non-null, as
				// equals is called on them.
				if (item.knot.equals("1")) {
					helper.setText(R.id.problem_finished, "已结题");
					helper.getView(R.id.icon_adopt).setVisibility(View.VISIBLE);
				}else{
					helper.setText(R.id.problem_finished, "未结题");
					helper.getView(R.id.icon_adopt).setVisibility(View.GONE);
				}
				
				if (item.unanswer.equals("1")) {
					helper.setText(R.id.problem_has_answer, "已回答");
				}else{
					helper.setText(R.id.problem_has_answer, "未回答");
				}
				
			}
		};
		mProblemList.setAdapter(mAdapter);
		mProblemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position is looked up in mDatas, the list the adapter was built on, and this
				// fragment goes along to the answer screen.
				AnswerProblemFragment2 fra = AnswerProblemFragment2.newInstance(mDatas.get(position), PrepareProblemFragment.this);
				switchContent(PrepareProblemFragment.this, fra);
			}
		});
		// Starts from the current offset, so a reused instance asks for the page after the rows it
		// already holds, e.g. offset 20 after two pages.
		callProblemsInterface(mLawyerId);

	}


	@Override public void showLawType(List<LawsCaseType> types) {}

	@Override public void showLawTypeWithMe(List<LawsCaseType> types) {}

	@Override public void selectLawsCaseType(LawsCaseType type) {}

	/**
	 * problems must be non-null; offset grows by count on every call whatever the page size, e.g.
	 * from 0 to 10 after the first page.
	 */
	@Override public void showProblem(List<Problem> problems) {
		mDatas.addAll(problems);
		mAdapter.notifyDataSetChanged();
		offset += count;
	}

	@Override public void showUnProblemBadge(int count) {}

	@Override public void showPending(List<Problem> problems) {}
	@Override public void showHaveAnswer(List<Problem> problems) {}

	@Override public void switchProblem(int type) {}
	@Override public void showError(String msg) {
		showToast(msg);
	}

	@Override public void showProgress() {
		showProgressDialog("");
	}
	/**
	 * Ends both pull states, since a refresh or a load-more may have started the request, and
	 * closes the dialog.
	 */
	@Override public void hideProgress() {
		mPullLayout.loadmoreFinish(0);
		mPullLayout.refreshFinish(0);
		hideDialog();
	}

	@Override public void clear() {
		offset = 0;
		mDatas.clear();
		mAdapter.notifyDataSetChanged();
	}

	@Override public void checkAnswerThreeLimitCallback(boolean isOk, String msg) {}

	@Override public void setPresenter(PrepareProblemContract.Presenter presenter) {
		mPresenter = presenter;
	}
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Clears first so the request below goes out with offset 0.
		clear();
		callProblemsInterface(mLawyerId);
	}
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		callProblemsInterface(mLawyerId);
	}
    private void callProblemsInterface(String lawyerId) {
        mPresenter.loadUnProblem(lawyerId, offset, count);
    }
}
