/*
 * Looks up the views of a MeInfoFragment by id inside a given root view and stores them in the
 * fragment's fields, and unbind clears them again. The constructor must run before unbind, and
 * unbind may be called only once: it nulls every bound field and drops the target, so a second
 * call finds no target and throws. The fields come in pairs, a content view (text or image) and
 * the LinearLayout row that holds it, except the two practice photos, which have no row.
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

public class MeInfoFragment_ViewBinding<T extends MeInfoFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MeInfoFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.mHeadPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'mHeadPortrait'", ImageView.class);
    target.mHeadPortraitll = Utils.findRequiredViewAsType(source, R.id.head_portrait_ll, "field 'mHeadPortraitll'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNamell = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNamell'", LinearLayout.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mSexll = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'mSexll'", LinearLayout.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mAreall = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'mAreall'", LinearLayout.class);
    // Unlike the other content views, R.id.type is bound as a LinearLayout, so the layout must
    // declare it as one.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", LinearLayout.class);
    target.mTypell = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'mTypell'", LinearLayout.class);
    target.mlawFirms = Utils.findRequiredViewAsType(source, R.id.law_firms, "field 'mlawFirms'", TextView.class);
    target.mLawFirmsll = Utils.findRequiredViewAsType(source, R.id.law_firms_ll, "field 'mLawFirmsll'", LinearLayout.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mIdCard'", TextView.class);
    target.mIdCardll = Utils.findRequiredViewAsType(source, R.id.id_card_ll, "field 'mIdCardll'", LinearLayout.class);
    target.mPracticeCard = Utils.findRequiredViewAsType(source, R.id.practice_card, "field 'mPracticeCard'", TextView.class);
    target.mPracticeCardll = Utils.findRequiredViewAsType(source, R.id.practice_card_ll, "field 'mPracticeCardll'", LinearLayout.class);
    target.mPracticeInPhoto = Utils.findRequiredViewAsType(source, R.id.practice_in_photo, "field 'mPracticeInPhoto'", ImageView.class);
    target.mPracticeYearphoto = Utils.findRequiredViewAsType(source, R.id.practice_year_photo, "field 'mPracticeYearphoto'", ImageView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mIntroducell = Utils.findRequiredViewAsType(source, R.id.introduce_ll, "field 'mIntroducell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.mHeadPortrait = null;
      target.mHeadPortraitll = null;
      target.mName = null;
      target.mNamell = null;
      target.mSex = null;
      target.mSexll = null;
      target.mArea = null;
      target.mAreall = null;
      target.mType = null;
      target.mTypell = null;
      target.mlawFirms = null;
      target.mLawFirmsll = null;
      target.mIdCard = null;
      target.mIdCardll = null;
      target.mPracticeCard = null;
      target.mPracticeCardll = null;
      target.mPracticeInPhoto = null;
      target.mPracticeYearphoto = null;
      target.mIntroduce = null;
      target.mIntroducell = null;
      // Clearing the target last makes the next unbind hit the null check above instead of nulling
      // fields again.
      this.target = null;
    }
  }
}
