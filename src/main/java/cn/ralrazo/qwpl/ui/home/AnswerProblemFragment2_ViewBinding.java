/*
 * Fills twelve view fields of an AnswerProblemFragment2 from its inflated layout, and clears them
 * again in unbind. The constructor looks up each view by resource id and casts it to the field's
 * type. unbind nulls the same twelve fields and then drops the target, so the fragment keeps no
 * views once its layout is gone. A second unbind on the same binding throws instead of clearing
 * twice.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.WrapContentListView;

public class AnswerProblemFragment2_ViewBinding<T extends AnswerProblemFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerProblemFragment2_ViewBinding(T target, View source) {
    // The target is stored first so unbind can reach the same fragment later. The field
    // assignments below do not depend on each other's order.
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // missing from the layout or the view has another type. A layout change therefore breaks at
    // bind time rather than leaving a null field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.answer_problem_layout_root, "field 'rootLayout'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mIconAdopt = Utils.findRequiredViewAsType(source, R.id.icon_adopt, "field 'mIconAdopt'", ImageView.class);
    target.mProblemTitle = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'mProblemTitle'", TextView.class);
    target.mProblemTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mProblemTime'", TextView.class);
    target.mProblemContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mProblemContent'", TextView.class);
    target.mAnswerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'mAnswerContent'", EditText.class);
    target.mSendAnwser = Utils.findRequiredViewAsType(source, R.id.send_anwser, "field 'mSendAnwser'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.answerProblemList, "field 'mList'", WrapContentListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mInputArea = Utils.findRequiredViewAsType(source, R.id.inputArea, "field 'mInputArea'", LinearLayout.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.answer_me_answer_tv, "field 'mAnswerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared at the end of the method.
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.mIcon = null;
    target.mIconAdopt = null;
    target.mProblemTitle = null;
    target.mProblemTime = null;
    target.mProblemContent = null;
    target.mAnswerContent = null;
    target.mSendAnwser = null;
    target.mList = null;
    target.mScrollView = null;
    target.mInputArea = null;
    target.mAnswerTv = null;

    // Dropping the target last makes any later unbind hit the check above.
    this.target = null;
  }
}
