/*
 * Shows one problem with its answers and lets a certified user post a new answer. The header is
 * filled from the Problem given to newInstance. onStart asks an AnswerProblemPresenter for the
 * answers, which come back through showData into mDatas, the list the adapter was built on.
 * Tapping the input prompt runs local checks and then a server limit check before swapping the
 * answer list for the answer area. Sending posts the text, reloads the answers and swaps back, and
 * the back arrow returns to the fragment passed in as lastFragment.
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
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.entity.ProblemAnswer;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.HintFragment;
import cn.ralrazo.qwpl.ui.view.LoadingDialog;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.WrapContentListView;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.ImageUtil;
import cn.ralrazo.qwpl.util.Log;
import cn.ralrazo.qwpl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's list view, as the list's own scroll listener, and as the click listener
 * for both the input prompt and the send button.
 */
public class AnswerProblemFragment extends BaseFragment implements ListContract.View<ProblemAnswer>, AbsListView.OnScrollListener,
        View.OnClickListener {
    private static final String TAG = "AnswerProblemFragment";
    @BindView(R.id.answerProblemList)
    WrapContentListView mList;
    @BindView(R.id.problem_title)
    TextView mProblemTitle;
    @BindView(R.id.time)
    TextView mProblemTime;
    @BindView(R.id.content)
    TextView mProblemContent;
    @BindView(R.id.input_answer)
    TextView mInputAnswer;
    @BindView(R.id.answer_content)
    EditText mAnswerContent;
    @BindView(R.id.send_anwser)
    TextView mSendAnwser;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.answer_problem_layout_root)
    LinearLayout rootLayout;
    @BindView(R.id.anwser_area)
    LinearLayout mAnwserArea;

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
     * First visible row seen during the last touch scroll, starting at 0; it is a long, so the int
     * positions are widened when compared.
     */
    private long mLastVisibleItemPosition;
    private LoadingDialog mLoadingDialog;
    private CheckAnswerLimitCallback mAnswerLimitCallback;
    @BindView(R.id.answer_problem_layout_input)
    LinearLayout inputLayout;

    /**
     * The problem and the back target are held only in fields, not in arguments, so a fragment the
     * system rebuilds gets neither back.
     */
    public static AnswerProblemFragment newInstance(Problem problem, Fragment lastFragment) {
        AnswerProblemFragment fragment = new AnswerProblemFragment();
        fragment.mProblem = problem;
        fragment.mLastFragment = lastFragment;
        return fragment;
    }

    private CommonAdapter<ProblemAnswer> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_answer_problem, container, false);
        ButterKnife.bind(this, root);
        // mProblem must already be set when the view is made, since the header reads its fields
        // directly.
        mProblemTitle.setText(mProblem.ad_theme);
        mProblemTime.setText(mProblem.insert_dt);
        // Four tabs indent the first line of the problem text.
        mProblemContent.setText("\t\t\t\t" + mProblem.ad_conment);
        if (StringUtil.notNull(mProblem.urlimg)) {
            ImageUtil.loadImagebyUrl(getActivity(), mProblem.urlimg, mIcon);
        }

        mInputAnswer.setOnClickListener(this);
        mSendAnwser.setOnClickListener(this);
        mList.setOnScrollListener(this);
        mLoadingDialog = LoadingDialog.createDialog(getActivity());
        setTitleAdapter(new TitleBarLayout.Adapter(AnswerProblemFragment.this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "我的问题"));
        // The adapter is built over mDatas itself, so showData refills that same list instead of
        // replacing it. A row loads the answerer's picture only when img_url is not empty.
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
        // The presenter is created after the adapter, because its results land in showData, which
        // uses mAdapter.
        mPresenter = new AnswerProblemPresenter(AnswerProblemFragment.this, mApi);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
        // Answers are fetched again every time the fragment starts, including on return from
        // another screen. The bottom navigation stays hidden until onStop shows it again.
        mPresenter.loadData(mProblem.advice_id);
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
    public void showData(List<ProblemAnswer> datas) {
        // Clearing and refilling in place keeps mDatas the same list object the adapter was given;
        // notifyDataSetChanged then redraws the rows.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {
        // With no answers, the whole fragment is swapped for a hint page.
        switchContent(AnswerProblemFragment.this, HintFragment.newInstance());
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
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void left(View v) {
        switchContent(AnswerProblemFragment.this, mLastFragment);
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
            // is stored; a later 4 calls slideDown. Both handlers are empty in this class.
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
            case R.id.input_answer:
                // The checks run in order, so getUser is read only after login is confirmed. A
                // state of "0" blocks users who are not certified, and a knot of "1" blocks closed
                // problems.
                if (!isLogin()) {
                    showToast("请登录后在回答");
                    return;
                }
                if(getUser().state.equals("0")){
                    showToast("律师认证后才能回答");
                    return;
                }
                if(mProblem.knot.equals("1")){
                    showToast("已结题");
                    return;
                }
                // The dialog stays up until the limit request answers, and it is dismissed on both
                // outcomes.
                mLoadingDialog.show();
                checkQuestionLimit(new CheckAnswerLimitCallback() {
                    @Override
                    public void callback(boolean success,String msg) {
                        mLoadingDialog.dismiss();
                        if (success) {
                            Log.d("Anssssss","dsds");
                            mAnwserArea.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the list's space in the layout while the answer area
                            // is shown.
                            mList.setVisibility(View.INVISIBLE);
                        }else{
                            Log.d("Anssssss","Chckdddddfail");
                            showToast(msg);
                        }
                    }
                });
                break;
            case R.id.send_anwser:
                sendAnwser();
                break;
        }
    }

    /**
     * Turns the API listener into a yes/no callback. Success passes the server's result string;
     * failure passes its description, which the caller shows as a toast.
     */
    private void checkQuestionLimit(final CheckAnswerLimitCallback callback) {
        mApi.reqAnswerThreeLimit(mProblem.advice_id, getUser().phone, new Api.Listener<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                callback.callback(true,result);
            }

            @Override
            public void onFailure(String error, String desc) {
                super.onFailure(error, desc);
                callback.callback(false,desc);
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
                        // showProgress and hideProgress are empty in this class, so nothing
                        // visible happens around the request.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // After a successful post the answers are reloaded and the view returns to
                        // the list, with the input cleared for the next answer.
                        mPresenter.loadData(mProblem.advice_id);
                        mAnwserArea.setVisibility(View.GONE);
                        mList.setVisibility(View.VISIBLE);
                        mAnswerContent.setText("");
                    }

                    @Override
                    public void onFailure(String error, String desc) {
                        super.onFailure(error, desc);
                        showToast(getString(R.string.replay_failed));
                    }

                    @Override
                    public void onEnd(String response) {
                        super.onEnd(response);
                        hideProgress();
                    }
                });
    }

    /**
     * Reports whether the answer-limit check passed, with the server message for either outcome.
     */
    interface CheckAnswerLimitCallback {
        void callback(boolean result,String msg);
    }
}
