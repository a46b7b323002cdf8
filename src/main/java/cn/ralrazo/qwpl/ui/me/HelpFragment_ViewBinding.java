/*
 * Binds HelpFragment's three row fields for ButterKnife. The constructor finds each row by id in
 * the inflated view and fails if one is missing or of another type. unbind nulls the rows and then
 * its own target.
 */
package cn.ralrazo.qwpl.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class HelpFragment_ViewBinding<T extends HelpFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HelpFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProductHelp = Utils.findRequiredViewAsType(source, R.id.productHelp, "field 'mProductHelp'", LinearLayout.class);
    target.mRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.registerProtocol, "field 'mRegisterProtocol'", LinearLayout.class);
    target.mServiceProtocol = Utils.findRequiredViewAsType(source, R.id.serviceProtocol, "field 'mServiceProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared once only; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductHelp = null;
    target.mRegisterProtocol = null;
    target.mServiceProtocol = null;

    this.target = null;
  }
}
