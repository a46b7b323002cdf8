/*
 * The constructor finds five views of the inflated layout by id and writes them into the
 * fragment's fields; unbind nulls the same fields and drops the target, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

/**
 * Binds the notice's title, body, time and answer row from the inflated view; unbind clears them
 * again.
 */
public class NoticeDetailFragment_ViewBinding<T extends NoticeDetailFragment> implements Unbinder {
	protected T target;

	@UiThread
	public NoticeDetailFragment_ViewBinding(T target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is missing or the view is not of the given
		// class, and puts the quoted field name in that error.
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
		target.mInputAnswerll = Utils.findRequiredViewAsType(source, R.id.input_answer_ll, "field 'mInputAnswerll'", LinearLayout.class);
		target.mInputAnswer = Utils.findRequiredViewAsType(source, R.id.input_answer, "field 'mInputAnswer'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mTitle = null;
		target.mContent = null;
		target.mInputAnswerll = null;
		target.mInputAnswer = null;
		target.mTime = null;
		// Clearing the target is what makes a repeated unbind fail the null check above.
		this.target = null;
	}
}
