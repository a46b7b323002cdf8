/*
 * Butter Knife binding for MainActivity. The constructor looks up each view id in source and
 * assigns it to the matching field, and it fails if a view is missing or has the wrong type.
 * unbind clears those fields and then the stored target.
 */
package cn.ralrazo.qwpl.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_rg, "field 'mNav'", RadioGroup.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.nav_home, "field 'mHome'", RadioButton.class);
    target.mNews = Utils.findRequiredViewAsType(source, R.id.nav_news, "field 'mNews'", RadioButton.class);
    target.mRanking = Utils.findRequiredViewAsType(source, R.id.nav_ranking, "field 'mRanking'", RadioButton.class);
    target.mMe = Utils.findRequiredViewAsType(source, R.id.nav_me, "field 'mMe'", RadioButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNav = null;
    target.mHome = null;
    target.mNews = null;
    target.mRanking = null;
    target.mMe = null;
    target.mTitle = null;

    this.target = null;
  }
}
