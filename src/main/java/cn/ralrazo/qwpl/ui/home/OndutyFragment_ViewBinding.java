/*
 * Fills OndutyFragment's WebView and pull layout fields from a view by id, and clears them again
 * on unbind.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

public class OndutyFragment_ViewBinding<T extends OndutyFragment> implements Unbinder {
	protected T target;

	@UiThread
	public OndutyFragment_ViewBinding(T target, View source) {
		this.target = target;
		// findRequiredViewAsType fails, naming the quoted field, when the id is missing or its
		// view is of another type.
		target.mOnduty = Utils.findRequiredViewAsType(source, R.id.on_duty, "field 'mOnduty'", WebView.class);
		target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		// A second unbind throws, since the first one left target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mOnduty = null;
		target.mPullLayout = null;
		this.target = null;
	}
}
