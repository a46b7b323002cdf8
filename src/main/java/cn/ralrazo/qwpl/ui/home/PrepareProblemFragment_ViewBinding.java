/*
 * Fills PrepareProblemFragment's list and pull layout fields from a view by id, and nulls them on
 * unbind.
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

public class PrepareProblemFragment_ViewBinding<T extends PrepareProblemFragment> implements Unbinder {
	protected T target;

	@UiThread
	public PrepareProblemFragment_ViewBinding(T target, View source) {
		this.target = target;
		// Each lookup fails, naming the field, if the id is absent or the view is not of the given
		// type.
		target.mProblemList = Utils.findRequiredViewAsType(source, R.id.problemlist, "field 'mProblemList'", ListView.class);
		target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		// Calling unbind twice throws, as the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mProblemList = null;
		target.mPullLayout = null;
		this.target = null;
	}
}
