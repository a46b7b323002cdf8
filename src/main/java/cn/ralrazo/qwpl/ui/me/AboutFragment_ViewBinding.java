/*
 * Binds AboutFragment's five annotated fields for ButterKnife. The constructor looks up each id in
 * the inflated view and stores it on the fragment, and unbind clears the same fields.
 * findRequiredViewAsType throws at bind time if an id is missing from the layout or its view has
 * another type.
 */
package cn.ralrazo.qwpl.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCheckUpgrade = Utils.findRequiredViewAsType(source, R.id.checkUpgrade, "field 'mCheckUpgrade'", LinearLayout.class);
    target.mCheckUpgradeText = Utils.findRequiredViewAsType(source, R.id.checkUpgradeText, "field 'mCheckUpgradeText'", TextView.class);
    target.mSoftwareIntroduced = Utils.findRequiredViewAsType(source, R.id.softwareIntroduced, "field 'mSoftwareIntroduced'", LinearLayout.class);
    target.mContactHelp = Utils.findRequiredViewAsType(source, R.id.contactHelp, "field 'mContactHelp'", LinearLayout.class);
    target.mServerPhone = Utils.findRequiredViewAsType(source, R.id.serverPhone, "field 'mServerPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckUpgrade = null;
    target.mCheckUpgradeText = null;
    target.mSoftwareIntroduced = null;
    target.mContactHelp = null;
    target.mServerPhone = null;

    this.target = null;
  }
}
