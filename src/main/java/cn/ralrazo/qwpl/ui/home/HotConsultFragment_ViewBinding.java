/*
 * Connects HotConsultFragment's list and pull-layout fields to their views by id. A missing or
 * mistyped view throws during binding. unbind nulls both fields and detaches, so calling it again
 * throws.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

public class HotConsultFragment_ViewBinding<T extends HotConsultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotConsultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mHotConsult = Utils.findRequiredViewAsType(source, R.id.hotConsult, "field 'mHotConsult'", ListView.class);
    // The id must be a PullToRefreshLayout in the layout; the fragment registers itself on it as
    // the refresh listener.
    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHotConsult = null;
    target.mPullLayout = null;

    this.target = null;
  }
}
