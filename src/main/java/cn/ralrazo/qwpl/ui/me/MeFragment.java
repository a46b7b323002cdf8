/*
 * The "me" tab shows the logged-in lawyer's photo, name, years, area, unit and speciality, or a
 * no-user notice. Taps go to the profile, about, help and feedback pages, or log the user out.
 * updateView rebuilds the display from getUser on every onResume, after logout, and after each
 * login reply. Pulling down logs in again with the stored phone and password to fetch a fresh
 * profile; a failed login clears the user. Navigation is shown in onStart, which the sub-pages
 * hide.
 */
package cn.ralrazo.qwpl.ui.me;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.Log;
import cn.ralrazo.qwpl.util.StringUtil;
import cn.ralrazo.qwpl.util.TextViewUtils;

/**
 * 我的
 */
public class MeFragment extends BaseFragment implements View.OnClickListener,
        TitleBarLayout.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.me_info)
    LinearLayout mMeInfo;
    @BindView(R.id.evaluate)
    TextView mEvaluate;
    @BindView(R.id.me_leaderboard)
    TextView mMeLeaderboard;
    @BindView(R.id.lawyer_circle)
    TextView mLawyerCircle;
    @BindView(R.id.about)
    TextView mAbout;
    @BindView(R.id.help)
    TextView mHelp;
    @BindView(R.id.feedback)
    TextView mFeedback;
    @BindView(R.id.myHead)
    ImageView mMyHead;
    @BindView(R.id.myName)
    TextView mMyName;
    @BindView(R.id.myPractice)
    TextView mMyPractice;
    @BindView(R.id.myArea)
    TextView mMyArea;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.mySpeciality)
    TextView mMySpeciality;
    @BindView(R.id.logout)
    TextView mLogout;
    @BindView(R.id.layout_user_info)
    LinearLayout mLayoutUserInfo;
    @BindView(R.id.no_cur_user_tv)
    TextView mNoCurUserTv;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mPullLayout;

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        showNav();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_me, container, false);
        ButterKnife.bind(this, view);

        mPullLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        // Pulling the layout calls onRefresh on this fragment, and loading more calls onLoadMore.
        mPullLayout.setOnRefreshListener(this);

        initView();
        return view;
    }

    private void initView() {
        mMeInfo.setOnClickListener(this);
        mEvaluate.setOnClickListener(this);
        mMeLeaderboard.setOnClickListener(this);
        mLawyerCircle.setOnClickListener(this);

        mAbout.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mLogout.setOnClickListener(this);

        // Both side buttons of the title bar are hidden, so left and right are left empty.
        setTitleAdapter(new TitleBarLayout.Adapter(this, TitleBarLayout.INVISIBLE_LEFT, TitleBarLayout.INVISIBLE_RIGHT, "我的"));
    }

    /**
     * Toggles four views between the logged-out and logged-in states and fills the profile text
     * from getUser.
     */
    private void updateView() {
        try {
            // Logged out, only the no-user notice shows; the photo, the info block and the logout
            // button are hidden.
            if (!isLogin()) {
                mNoCurUserTv.setVisibility(View.VISIBLE);
                mLayoutUserInfo.setVisibility(View.GONE);
                mMyHead.setVisibility(View.GONE);
                mLogout.setVisibility(View.GONE);
            } else {

                // The photo is requested only when an image URL exists; otherwise the image view
                // keeps what it already shows.
                if (getUser().url_img != null) {
                    mApi.reqImage(getUser().url_img, mMyHead, true);
                }

                // The name is built as HTML. For a name of Li with state "0", the result is
                // "<b>Li</b> " plus the my_lawyer string plus the unverified span. A null name
                // with state "0" leaves only the span.
                String lawyerName = getUser().lawyer_name;
                if (lawyerName == null) {
                    lawyerName = "";
                } else {
                    lawyerName = "<b>" + lawyerName + "</b> " + getString(R.string.my_lawyer);
                }

                // The constant is on the left so a null state counts as verified, not as an error.
                if ("0".equals(getUser().state)) {
                    lawyerName += "<span style='color: yellow'>(未验证)<span>";
                }

                mMyName.setText(Html.fromHtml(lawyerName));
                TextViewUtils.setText(mMyPractice, getUser().years_practice, "0");
                mMyArea.setText(getString(R.string.my_area, StringUtil.objectToString(getUser().city)));
                mUnit.setText(getString(R.string.my_unit, StringUtil.objectToString(getUser().unit)));
                mMySpeciality.setText(getString(R.string.my_speciality, StringUtil.objectToString(getUser().good_field)));

                mNoCurUserTv.setVisibility(View.GONE);
                mLayoutUserInfo.setVisibility(View.VISIBLE);
                mMyHead.setVisibility(View.VISIBLE);
                mLogout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception is logged by its message only, and the views stay as they were when it
            // was thrown.
            Log.e(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updating on every resume makes the page match the current user after returning from
        // another page.
        this.updateView();
    }

    @Override
    public void onClick(View v) {
        // The evaluate, leaderboard and lawyer-circle rows have listeners but no case, so they
        // reach default and show the not-yet-available dialog.
        switch (v.getId()) {
            case R.id.me_info:
                if (isLogin()) {
                    // The profile page gets the current user. Without a login, the login view
                    // opens instead.
                    switchContent(this, MeInfoFragment.newInstance(getUser()));
                } else {
                    showLoginView();
                }
                break;
            case R.id.about:
                switchContent(this, AboutFragment.newInstance());
                break;
            case R.id.help:
                switchContent(this, HelpFragment.newInstance());
                break;
            case R.id.feedback:
                this.switchContent(this, FeedbackFragment.newInstance());
                break;
            case R.id.logout:
                logout();
                break;
            default:
                showDialog("此功能暂未开通");
                break;
        }
    }

    @Override
    public void left(View v) {

    }

    @Override
    public void right(View v) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (isLogin()) {
            // Refreshing logs in again with the saved phone and password; the reply replaces or
            // clears the user.
            login(getUser().phone, getUser().pwd);
        } else {
            // With no user, nothing is fetched and the refresh ends at once with 1. The login path
            // ends it with 0 in onEnd.
            mPullLayout.refreshFinish(1);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    private void logout() {
        // Does nothing when no user is logged in, so no toast appears.
        if (isLogin()) {
            setUser(null);
            updateView();
            showToast("退出成功");
        }
    }

    private void login(String phone, String pwd) {

        mApi.reqLogin(phone, pwd, new Api.Listener<Lawyer>() {

            @Override
            public void onSuccess(Lawyer data) {
                super.onSuccess(data);
                // A null user from the server changes nothing and shows no toast.
                if (data != null) {
                    setUser(data);
                    updateView();
                    showToast("更新成功");
                }
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                // Any failed refresh logs the user out and shows the server's error text.
                setUser(null);
                updateView();
                showToast(error);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                // The refresh is finished here, not in onSuccess or onFailure, so one call covers
                // both replies.
                mPullLayout.refreshFinish(0);
            }
        });
    }

}
