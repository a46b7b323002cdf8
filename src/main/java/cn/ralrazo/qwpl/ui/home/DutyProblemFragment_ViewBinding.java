/*
 * Binds DutyProblemFragment's list and pull-to-refresh layout by id, checking each view's type,
 * and nulls both in unbind. After that the target is dropped, so unbinding a second time throws
 * IllegalStateException.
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

public class DutyProblemFragment_ViewBinding<T extends DutyProblemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DutyProblemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProblemList = Utils.findRequiredViewAsType(source, R.id.problemlist, "field 'mProblemList'", ListView.class);
    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProblemList = null;
    target.mPullLayout = null;

    this.target = null;
  }
}
