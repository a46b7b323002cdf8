/*
 * ButterKnife binding for H5Activity: the constructor finds the title bar and WebView by id and
 * writes them into the activity's fields, throwing if either view is missing or has the wrong
 * type; unbind clears both fields.
 */
package cn.ralrazo.qwpl.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mTitleBar'", TitleBarLayout.class);
    target.mH5 = Utils.findRequiredViewAsType(source, R.id.h5, "field 'mH5'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mH5 = null;

    this.target = null;
  }
}
