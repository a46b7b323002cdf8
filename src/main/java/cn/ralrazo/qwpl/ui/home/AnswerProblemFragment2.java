/*
 * Shows one problem with its answers and, for a certified user, a claim-then-answer flow. The
 * Problem travels in the fragment arguments and fills the header. onStart asks an
 * AnswerProblemPresenter for the answers, which return through showData into mDatas, the adapter's
 * list. While the view is built, problemCheck chains local checks, a server limit check and a
 * claim-status check, whose callbacks later choose between the claim button (mAnswerTv) and the
 * input area. Claiming and posting each go to the server, and a successful post reloads the
 * answers and scrolls to the bottom.
 */
package cn.ralrazo.qwpl.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.CommonAdapter;
import cn.ralrazo.qwpl.adapter.ViewHolder;
import cn.ralrazo.qwpl.contract.ListContract;
import cn.ralrazo.qwpl.contract.presenter.AnswerProblemPresenter;
import cn.ralrazo.qwpl.contract.presenter.PrepareProblemPresenter;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.data.source.remote.RemoteApi;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.entity.ProblemAnswer;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.HintFragment;
import cn.ralrazo.qwpl.ui.view.LoadingDialog;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.WrapContentListView;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.ImageUtil;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's list view, as the list's scroll listener, and as the click listener
 * for the send and claim views.
 */
public class AnswerProblemFragment2 extends BaseFragment implements ListContract.View<ProblemAnswer>, AbsListView.OnScrollListener,
        View.OnClickListener {

    private static final String TAG = "AnswerProblemFragment2";
    @BindView(R.id.answerProblemList)
    WrapContentListView mList;
    @BindView(R.id.problem_title)
    TextView mProblemTitle;
    @BindView(R.id.time)
    TextView mProblemTime;
    @BindView(R.id.content)
    TextView mProblemContent;
    @BindView(R.id.answer_content)
    EditText mAnswerContent;
    @BindView(R.id.send_anwser)
    TextView mSendAnwser;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.answer_problem_layout_root)
    LinearLayout rootLayout;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.inputArea)
    LinearLayout mInputArea;
    @BindView(R.id.answer_me_answer_tv)
    TextView mAnswerTv;
    @BindView(R.id.icon_adopt)
    ImageView mIconAdopt;

    private List<ProblemAnswer> mDatas = new ArrayList<>();
    /**
     * True only while the user drags the list by touch; onScroll compares positions only then.
     */
    private boolean mScrollFlag;
    private ListContract.Presenter mPresenter;
    private PrepareProblemPresenter mProblemPresenter;
    private Problem mProblem;
    private Fragment mLastFragment;
    /**
     * First visible row seen during the last touch scroll, starting at 0; the int positions are
     * widened to long when compared.
     */
    private long mLastVisibleItemPosition;
    private LoadingDialog mLoadingDialog;
    private CheckAnswerLimitCallback mAnswerLimitCallback;

    /**
     * The problem travels in the arguments, so a fragment the system rebuilds gets it back in
     * onCreate. The previous fragment is held only in a field, so a rebuilt one has none.
     */
    public static AnswerProblemFragment2 newInstance(Problem problem, Fragment lastFragment) {
        Bundle args = new Bundle();
        args.putSerializable("problem", problem);
        AnswerProblemFragment2 fragment = new AnswerProblemFragment2();
        fragment.setArguments(args);
        fragment.mLastFragment = lastFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mProblem must be set here, because onCreateView reads it for the header and for
        // problemCheck.
        mProblem = (Problem) getArguments().getSerializable("problem");
    }

    private CommonAdapter<ProblemAnswer> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_answer_problem2, container, false);
        ButterKnife.bind(this, root);
        mProblemTitle.setText(mProblem.ad_theme);
        mProblemTime.setText(mProblem.insert_dt);
        // Four tabs indent the first line of the problem text.
        mProblemContent.setText("\t\t\t\t" + mProblem.ad_conment);
        if (StringUtil.notNull(mProblem.urlimg)) {
            ImageUtil.loadImagebyUrl(getActivity(), mProblem.urlimg, mIcon);
        }

        mSendAnwser.setOnClickListener(this);
        mAnswerTv.setOnClickListener(this);
        mList.setOnScrollListener(this);
        mLoadingDialog = LoadingDialog.createDialog(getActivity());
        setTitleAdapter(new TitleBarLayout.Adapter(AnswerProblemFragment2.this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "我的问题"));
        // The adapter is built over mDatas itself, so showData refills that same list. A row loads
        // the answerer's picture only when img_url is not empty.
        mAdapter = new CommonAdapter<ProblemAnswer>(getActivity(), mDatas, R.layout.item_answer_problem) {
            @Override
            public void convert(ViewHolder helper, ProblemAnswer item) {
                if (StringUtil.notNull(item.img_url)) {
                    helper.setImageByUrl(R.id.icon, item.img_url);
                }
                helper.setText(R.id.name, item.luname);
                helper.setText(R.id.time, item.reply_dt);
                helper.setText(R.id.content, item.reply_conment);
            }
        };
        mList.setAdapter(mAdapter);
        // problemCheck runs before the presenter exists. Its server replies arrive later and only
        // change visibility, so they never touch mPresenter.
        problemCheck();
        mPresenter = new AnswerProblemPresenter(AnswerProblemFragment2.this, mApi);
        return root;
    }

    /**
     * Asks whether this user has already claimed the problem. Success hides the claim button and
     * shows the input area; failure does the opposite, so the user can claim first.
     */
    private void checkQuestionIsClaim(String advice_id, String phone) {
        // The raw Api.Listener type hands onSuccess an Object, which is ignored; only success or
        // failure decides the result.
        RemoteApi.getIstance(getActivity()).reqQuestionIsClaim(advice_id, phone, new Api.Listener() {
            @Override
            public void onSuccess(Object data) {
                mAnswerTv.setVisibility(View.GONE);
                mInputArea.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String error, String desc) {
                mAnswerTv.setVisibility(View.VISIBLE);
                mInputArea.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Claims the problem for this user. On success the claim button gives way to the input area;
     * on failure the button stays so the user can try again.
     */
    private void questionClaim(String advice_id, String phone) {
        RemoteApi.getIstance(getActivity()).reqQuestionClaim(advice_id, phone, new Api.Listener() {
            @Override
            public void onSuccess(Object data) {
                mAnswerTv.setVisibility(View.GONE);
                mInputArea.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String error, String desc) {
                mAnswerTv.setVisibility(View.VISIBLE);
                mInputArea.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decides which answer controls to show, stopping at the first rule that applies. A closed
     * problem (knot "1") shows the adopted icon and hides both controls. A guest or an uncertified
     * user (state "0") only gets a toast, and the layout's default visibility stays.
     */
    private void problemCheck() {
        if (mProblem.knot.equals("1")) {
            mIconAdopt.setVisibility(View.VISIBLE);
            showToast("已采纳,感谢您的关注");
            mAnswerTv.setVisibility(View.GONE);
            mInputArea.setVisibility(View.GONE);
            return;
        }
        if (!isLogin()) {
            showToast(getString(R.string.hint_login_answer));
            return;
        }
        if (getUser().state.equals("0")) {
            showToast("请您完善个人信息并联系管理员认证后在回答");
            return;
        }
        // When the limit check passes, the input area is shown at once, and the claim check may
        // then swap it back for the claim button. When it fails, both controls are hidden and the
        // server message is shown.
        checkQuestionLimit(new CheckAnswerLimitCallback() {
            @Override
            public void callback(boolean result, String msg) {
                if (result) {
                    mInputArea.setVisibility(View.VISIBLE);
                    checkQuestionIsClaim(mProblem.advice_id, getUser().phone);
                } else {
                    showToast(msg);
                    mAnswerTv.setVisibility(View.GONE);
                    mInputArea.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
        // Answers are reloaded each time the fragment starts; the bottom navigation stays hidden
        // until onStop.
        mPresenter.loadData(mProblem.advice_id);
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();
    }

    @Override
    public void showProgress() {
        // These back the progress dialog shown around the answer request in sendAnwser.
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        hideDialog();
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
    public void showData(List<ProblemAnswer> datas) {
        // Clearing and refilling in place keeps mDatas the same list object the adapter was given.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {
        // With no answers, the whole fragment is swapped for a hint page.
        switchContent(AnswerProblemFragment2.this, HintFragment.newInstance());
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
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger drag sets the flag; a fling or rest clears it, so momentum scrolling never
        // reports a direction.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mScrollFlag = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                mScrollFlag = true;
                break;
            case SCROLL_STATE_FLING:
                mScrollFlag = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 上滑下滑
        if (mScrollFlag) {
            // Example: with a stored position of 3 and firstVisibleItem 5, slideUp is called and 5
            // is stored; a later 4 calls slideDown. Both handlers are empty here.
            if (firstVisibleItem > mLastVisibleItemPosition) {
                slideUp();
            }
            if (firstVisibleItem < mLastVisibleItemPosition) {
                slideDown();
            }
            if (firstVisibleItem != mLastVisibleItemPosition) {
                mLastVisibleItemPosition = firstVisibleItem;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_anwser:
                sendAnwser();
                break;
            case R.id.answer_me_answer_tv:
                // Claims the problem with the current user's phone; the reply decides whether the
                // input area replaces the button.
                questionClaim(mProblem.advice_id, getUser().phone);
                break;
        }
    }

    /**
     * Turns the API listener into a yes/no callback. Success passes the server's result string;
     * failure passes its description, which problemCheck shows as a toast.
     */
    private void checkQuestionLimit(final CheckAnswerLimitCallback callback) {
        mApi.reqAnswerThreeLimit(mProblem.advice_id, getUser().phone, new Api.Listener<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                callback.callback(true, result);
            }

            @Override
            public void onFailure(String error, String desc) {
                super.onFailure(error, desc);
                callback.callback(false, desc);
            }
        });
    }

    private void sendAnwser() {
        String content = mAnswerContent.getText().toString();
        // Blank or whitespace-only text is refused, but the untrimmed text is what gets sent.
        if (content.trim().isEmpty()) {
            showToast("请输入您的回答");
            return;
        }
        mApi.reqAnswerQuestion(getUser().phone, mProblem.ask_user_id, mProblem.advice_id, mAnswerContent.getText().toString(),
                getUser().lawyer_name, getUser().url_img, new Api.Listener<String>() {
                    @Override
                    public void onStart(String url) {
                        super.onStart(url);
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // On success the answers reload, the input is cleared and the scroll view
                        // jumps to the bottom. The input area stays open for another answer.
                        mPresenter.loadData(mProblem.advice_id);
                        mAnswerContent.setText("");
                        showToast("感谢您的回答");
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                    @Override
                    public void onFailure(String error, String desc) {
                        super.onFailure(error, desc);
                        showToast(getString(R.string.replay_failed));
                    }

                    @Override
                    public void onEnd(String response) {
                        // Hides the dialog that onStart showed, whether the post succeeded or
                        // failed.
                        super.onEnd(response);
                        hideProgress();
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
        // Returns to the fragment given to newInstance, which is held only in a field.
        switchContent(AnswerProblemFragment2.this, mLastFragment);
    }

    /**
     * Reports whether the answer-limit check passed, with the server message for either outcome.
     */
    interface CheckAnswerLimitCallback {
        void callback(boolean result, String msg);
    }
}
