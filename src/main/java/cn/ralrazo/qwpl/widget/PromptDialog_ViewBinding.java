/*
 * Binds PromptDialog's four TextView fields from a source view, failing if any id is missing or
 * has the wrong type. Clicks on the cancel view are debounced and routed to the dialog's onClick.
 * unbind reverses all of this and may run only once.
 */
package cn.ralrazo.qwpl.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class PromptDialog_ViewBinding<T extends PromptDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View cancleView;

    @UiThread
    public PromptDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.prompt_title_tv, "field 'mTitleTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.prompt_cancle_tv, "field 'mCancleTv' and method 'onClick'");
        target.mCancleTv = Utils.castView(view, R.id.prompt_cancle_tv, "field 'mCancleTv'", TextView.class);
        cancleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mCertainTv = Utils.findRequiredViewAsType(source, R.id.prompt_certain_tv, "field 'mCertainTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.prompt_content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the fields so the dialog no longer holds these views.
        target.mTitleTv = null;
        target.mCancleTv = null;
        target.mCertainTv = null;
        target.mContentTv = null;

        cancleView.setOnClickListener(null);
        cancleView = null;

        this.target = null;
    }
}
