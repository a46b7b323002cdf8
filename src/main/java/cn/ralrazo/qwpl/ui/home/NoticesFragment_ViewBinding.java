/*
 * Looks up the notices ListView by id in the constructor and stores it on the fragment; unbind
 * nulls it and the target, so unbinding twice throws.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

/**
 * Binds the notice list from the inflated view; unbind clears it again.
 */
public class NoticesFragment_ViewBinding<T extends NoticesFragment> implements Unbinder {
	protected T target;

	@UiThread
	public NoticesFragment_ViewBinding(T target, View source) {
		this.target = target;
		// Throws at once if the layout lacks this id or the view is not a ListView.
		target.mNotices = Utils.findRequiredViewAsType(source, R.id.notices, "field 'mNotices'", ListView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mNotices = null;
		this.target = null;
	}
}
