/*
 * Connects HotcaseFragment's two bound fields to the views in its layout and detaches them later.
 * The constructor looks up each view by id and checks its type. unbind nulls both fields and the
 * target, so a second unbind throws IllegalStateException.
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

public class HotcaseFragment_ViewBinding<T extends HotcaseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HotcaseFragment_ViewBinding(T target, View source) {
        this.target = target;
        // The fields are assigned directly, so they must stay non-private in the fragment.
        target.mHostcases = Utils.findRequiredViewAsType(source, R.id.hotcase, "field 'mHostcases'", ListView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mHostcases = null;
        target.mPullLayout = null;
        this.target = null;
    }
}
