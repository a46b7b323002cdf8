/*
 * Connects MeFragment's seventeen annotated fields to views in the inflated layout for
 * ButterKnife. The constructor looks up each id in the source view and casts it to the field's
 * type. findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
 * change that drops or retypes one of these views fails at bind time. unbind nulls the same fields
 * and then the target.
 */
package cn.ralrazo.qwpl.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, so binding stops at the first missing or mistyped view.
    target.mMeInfo = Utils.findRequiredViewAsType(source, R.id.me_info, "field 'mMeInfo'", LinearLayout.class);
    target.mEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'mEvaluate'", TextView.class);
    target.mMeLeaderboard = Utils.findRequiredViewAsType(source, R.id.me_leaderboard, "field 'mMeLeaderboard'", TextView.class);
    target.mLawyerCircle = Utils.findRequiredViewAsType(source, R.id.lawyer_circle, "field 'mLawyerCircle'", TextView.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.about, "field 'mAbout'", TextView.class);
    target.mHelp = Utils.findRequiredViewAsType(source, R.id.help, "field 'mHelp'", TextView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mFeedback'", TextView.class);
    target.mMyHead = Utils.findRequiredViewAsType(source, R.id.myHead, "field 'mMyHead'", ImageView.class);
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.myName, "field 'mMyName'", TextView.class);
    target.mMyPractice = Utils.findRequiredViewAsType(source, R.id.myPractice, "field 'mMyPractice'", TextView.class);
    target.mMyArea = Utils.findRequiredViewAsType(source, R.id.myArea, "field 'mMyArea'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mMySpeciality = Utils.findRequiredViewAsType(source, R.id.mySpeciality, "field 'mMySpeciality'", TextView.class);
    target.mLogout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'mLogout'", TextView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", LinearLayout.class);
    target.mNoCurUserTv = Utils.findRequiredViewAsType(source, R.id.no_cur_user_tv, "field 'mNoCurUserTv'", TextView.class);
    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are cleared, the fragment must not touch its views until it binds again, or it
    // meets null.
    target.mMeInfo = null;
    target.mEvaluate = null;
    target.mMeLeaderboard = null;
    target.mLawyerCircle = null;
    target.mAbout = null;
    target.mHelp = null;
    target.mFeedback = null;
    target.mMyHead = null;
    target.mMyName = null;
    target.mMyPractice = null;
    target.mMyArea = null;
    target.mUnit = null;
    target.mMySpeciality = null;
    target.mLogout = null;
    target.mLayoutUserInfo = null;
    target.mNoCurUserTv = null;
    target.mPullLayout = null;

    // Nulling target marks the binding as spent and lets the fragment go.
    this.target = null;
  }
}
