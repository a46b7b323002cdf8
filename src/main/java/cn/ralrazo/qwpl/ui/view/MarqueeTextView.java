package cn.ralrazo.qwpl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the lines given to setData one after another, each for a few seconds, round and round.
 */
public class MarqueeTextView extends TextView {

    private static final long DELAY = 3000;

    private String[] mData;
    private int mIndex;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mIndex = (mIndex + 1) % mData.length;
            setText(mData[mIndex]);
            postDelayed(this, DELAY);
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts over with data (at least one line); a single line just stays.
     */
    public void setData(String[] data) {
        removeCallbacks(mNext);
        mData = data;
        mIndex = 0;
        setText(data[0]);
        if (data.length > 1) {
            postDelayed(mNext, DELAY);
        }
    }
}
