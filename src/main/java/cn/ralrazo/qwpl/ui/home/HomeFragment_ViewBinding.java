/*
 * Connects HomeFragment's view fields to the views of its inflated layout, and clears them again.
 * HomeFragment calls ButterKnife.bind in onCreateView, which runs this constructor with the
 * fragment and its root view. From then on each field points at the view with the matching id.
 * unbind sets every field back to null and then detaches from the target, so this object can be
 * used for one bind and one unbind only.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.MarqueeTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; the source view must already hold every listed id.
   */
  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and checks its type; the quoted field name goes into
    // the exception if the view is missing or of another class, so a layout change that drops or
    // retypes an id fails here at bind time.
    target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.root, "field 'mViewGroup'", ViewGroup.class);
    target.mBannerTextNews = Utils.findRequiredViewAsType(source, R.id.banner_text_news, "field 'mBannerTextNews'", MarqueeTextView.class);
    target.mBannerTextNewsll = Utils.findRequiredViewAsType(source, R.id.textNoticell, "field 'mBannerTextNewsll'", LinearLayout.class);
    target.mMeNotices = Utils.findRequiredViewAsType(source, R.id.me_notices, "field 'mMeNotices'", TextView.class);
    target.mImageHint = Utils.findRequiredViewAsType(source, R.id.banner_images_hint, "field 'mImageHint'", ImageView.class);
    target.mClassicCase = Utils.findRequiredViewAsType(source, R.id.classic_case, "field 'mClassicCase'", TextView.class);
    target.mMeProblem = Utils.findRequiredViewAsType(source, R.id.me_problem, "field 'mMeProblem'", TextView.class);
    target.mOnduty = Utils.findRequiredViewAsType(source, R.id.on_duty, "field 'mOnduty'", TextView.class);
    target.mFindProblem = Utils.findRequiredViewAsType(source, R.id.find_problem, "field 'mFindProblem'", ImageView.class);
    target.mFreeConsult = Utils.findRequiredViewAsType(source, R.id.free_consult, "field 'mFreeConsult'", ImageView.class);
    target.mImageNewsBanner = Utils.findRequiredViewAsType(source, R.id.banner_images_news, "field 'mImageNewsBanner'", ConvenientBanner.class);
    target.mMarriageLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_marriage_layout, "field 'mMarriageLayout'", LinearLayout.class);
    target.mContractLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_contract_layout, "field 'mContractLayout'", LinearLayout.class);
    target.mHouseLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_house_layout, "field 'mHouseLayout'", LinearLayout.class);
    target.mDebtLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_debt_layout, "field 'mDebtLayout'", LinearLayout.class);
    target.mTrafficLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_traffic_layout, "field 'mTrafficLayout'", LinearLayout.class);
    target.mLaborLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_labor_layout, "field 'mLaborLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the old view tree, and any use after
    // this point sees null.
    target.mViewGroup = null;
    target.mBannerTextNews = null;
    target.mBannerTextNewsll = null;
    target.mMeNotices = null;
    target.mImageHint = null;
    target.mClassicCase = null;
    target.mMeProblem = null;
    target.mOnduty = null;
    target.mFindProblem = null;
    target.mFreeConsult = null;
    target.mImageNewsBanner = null;
    target.mMarriageLayout = null;
    target.mContractLayout = null;
    target.mHouseLayout = null;
    target.mDebtLayout = null;
    target.mTrafficLayout = null;
    target.mLaborLayout = null;

    this.target = null;
  }
}
