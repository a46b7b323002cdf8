/*
 * ButterKnife binding for HintFragment: the constructor finds the image and text views by id in
 * the inflated layout and writes them into the fragment's fields, throwing if either is missing or
 * has the wrong type. unbind nulls both fields and the target.
 */
package cn.ralrazo.qwpl.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class HintFragment_ViewBinding<T extends HintFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HintFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mHintImg = Utils.findRequiredViewAsType(source, R.id.hintImg, "field 'mHintImg'", ImageView.class);
    target.mHintMsg = Utils.findRequiredViewAsType(source, R.id.hintMsg, "field 'mHintMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHintImg = null;
    target.mHintMsg = null;

    this.target = null;
  }
}
