/*
 * Fills eleven view fields of an AnswerProblemFragment from its inflated layout and clears them in
 * unbind. The constructor resolves each field by resource id and checks its type. unbind nulls the
 * same eleven fields, then forgets the target so a second call throws. The field list differs from
 * the AnswerProblemFragment2 binding: it has mInputAnswer, mAnwserArea and inputLayout, and lacks
 * the adopt icon, scroll view and answer label.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.WrapContentListView;

public class AnswerProblemFragment_ViewBinding<T extends AnswerProblemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerProblemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view is not of the
    // requested class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.answer_problem_layout_root, "field 'rootLayout'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mProblemTitle = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'mProblemTitle'", TextView.class);
    target.mProblemTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mProblemTime'", TextView.class);
    target.mProblemContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mProblemContent'", TextView.class);
    target.mInputAnswer = Utils.findRequiredViewAsType(source, R.id.input_answer, "field 'mInputAnswer'", TextView.class);
    target.mAnswerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'mAnswerContent'", EditText.class);
    target.mSendAnwser = Utils.findRequiredViewAsType(source, R.id.send_anwser, "field 'mSendAnwser'", TextView.class);
    target.mAnwserArea = Utils.findRequiredViewAsType(source, R.id.anwser_area, "field 'mAnwserArea'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.answerProblemList, "field 'mList'", WrapContentListView.class);
    // inputLayout and rootLayout are two different ids, so the layout must contain both.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.answer_problem_layout_input, "field 'inputLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because the field is set to null below.
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.mIcon = null;
    target.mProblemTitle = null;
    target.mProblemTime = null;
    target.mProblemContent = null;
    target.mInputAnswer = null;
    target.mAnswerContent = null;
    target.mSendAnwser = null;
    target.mAnwserArea = null;
    target.mList = null;
    target.inputLayout = null;

    // After this the binding holds nothing, and a repeated unbind throws.
    this.target = null;
  }
}
