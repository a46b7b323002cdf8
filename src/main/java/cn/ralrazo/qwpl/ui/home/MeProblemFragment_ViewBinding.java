/*
 * Connects MeProblemFragment's five bound fields to the views in its layout and detaches them
 * again. The constructor, annotated to run on the UI thread, looks up each view by id and checks
 * its type. unbind nulls all five fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.ralrazo.qwpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;

public class MeProblemFragment_ViewBinding<T extends MeProblemFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MeProblemFragment_ViewBinding(T target, View source) {
        this.target = target;
        // The fields are assigned directly, so they must stay non-private in the fragment, and a
        // missing id or wrong view type fails here at bind time.
        target.mUntreated = Utils.findRequiredViewAsType(source, R.id.untreated, "field 'mUntreated'", TextView.class);
        target.mHaveAnswer = Utils.findRequiredViewAsType(source, R.id.haveAnswer, "field 'mHaveAnswer'", TextView.class);
        target.mProblemList = Utils.findRequiredViewAsType(source, R.id.problemlist, "field 'mProblemList'", ListView.class);
        target.mLawCaseType = Utils.findRequiredViewAsType(source, R.id.lawCaseType, "field 'mLawCaseType'", TextView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullLayout'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mUntreated = null;
        target.mHaveAnswer = null;
        target.mProblemList = null;
        target.mLawCaseType = null;
        target.mPullLayout = null;
        this.target = null;
    }
}
