package cn.ralrazo.qwpl.ui.view.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content child that implements Pullable. Dragged down while the content is at its top,
 * or up while it is at its end, the content follows the finger at half speed with a hint line in
 * the gap; let go past the threshold, it calls onRefresh or onLoadMore. Either way the content
 * springs back at once. A refresh (load) runs until refreshFinish (loadmoreFinish); meanwhile a
 * new pull in that direction starts nothing.
 */
public class PullToRefreshLayout extends FrameLayout {

    private OnRefreshListener mListener;
    private View mContent;
    private TextView mHint;
    private float mThreshold;       // px the content must be pulled
    private float mOffset;          // > 0 pulled down, < 0 pulled up
    private float mLastY;
    private boolean mRefreshing, mLoading;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mHint = new TextView(getContext());
        mHint.setGravity(Gravity.CENTER);
        mHint.setVisibility(INVISIBLE);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mThreshold, Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends the refresh; result 0 done, 1 failed.
     */
    public void refreshFinish(int result) {
        mRefreshing = false;
    }

    /**
     * Ends the load; result 0 done, 1 failed.
     */
    public void loadmoreFinish(int result) {
        mLoading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mLastY) / 2;
                mLastY = ev.getY();
                Pullable pullable = (Pullable) mContent;
                if (mOffset > 0 || (mOffset == 0 && dy > 0 && pullable.canPullDown())) {
                    setOffset(Math.max(0, mOffset + dy));
                } else if (mOffset < 0 || (mOffset == 0 && dy < 0 && pullable.canPullUp())) {
                    setOffset(Math.min(0, mOffset + dy));
                }
                if (mOffset != 0) {
                    // The drag is ours: the content neither scrolls nor takes it as a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null && mOffset >= mThreshold && !mRefreshing) {
                    mRefreshing = true;
                    mListener.onRefresh(this);
                } else if (mListener != null && mOffset <= -mThreshold && !mLoading) {
                    mLoading = true;
                    mListener.onLoadMore(this);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setOffset(0);
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mContent.setTranslationY(offset);
        if (offset > 0) {
            mHint.setText(mRefreshing ? "正在刷新..." : offset >= mThreshold ? "释放立即刷新" : "下拉刷新");
            mHint.setTranslationY(offset - mThreshold);
        } else if (offset < 0) {
            mHint.setText(mLoading ? "正在加载..." : offset <= -mThreshold ? "释放立即加载" : "上拉加载更多");
            mHint.setTranslationY(getHeight() + offset);
        }
        mHint.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
