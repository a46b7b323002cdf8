/*
 * Fills the ten ClassicCaseFragment fields marked with @BindView from its layout, and clears them
 * in unbind. Each lookup finds the view by id and checks it against the field's class, failing
 * with the field's name if either check fails. unbind nulls all ten fields and then drops the
 * target, so unbinding a second time throws.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.WrapContentListView;

public class ClassicCaseFragment_ViewBinding<T extends ClassicCaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassicCaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups are independent, so their order here does not need to match the field
    // declarations.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mProblemTitle = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'mProblemTitle'", TextView.class);
    target.mProblemTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mProblemTime'", TextView.class);
    target.mProblemContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mProblemContent'", TextView.class);
    target.mHeat = Utils.findRequiredViewAsType(source, R.id.heat, "field 'mHeat'", TextView.class);
    target.mApprove = Utils.findRequiredViewAsType(source, R.id.approve, "field 'mApprove'", TextView.class);
    target.mOppose = Utils.findRequiredViewAsType(source, R.id.oppose, "field 'mOppose'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.classic_case, "field 'mList'", WrapContentListView.class);
    target.mProblem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'mProblem'", RelativeLayout.class);
    // mProblemVisibility is bound last even though it is declared first. Only the set of ids
    // matters.
    target.mProblemVisibility = Utils.findRequiredViewAsType(source, R.id.problem_visibility, "field 'mProblemVisibility'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is cleared at the end.
    T target = this.target;
    // Protects against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mProblemTitle = null;
    target.mProblemTime = null;
    target.mProblemContent = null;
    target.mHeat = null;
    target.mApprove = null;
    target.mOppose = null;
    target.mList = null;
    target.mProblem = null;
    target.mProblemVisibility = null;

    this.target = null;
  }
}
