/*
 * Title bar view with a left image button, a title text and a right image button, inflated from
 * layout_title into this LinearLayout. A click on either button goes to the listener set for that
 * side and is dropped while none is set. inflate sets listeners, images, visibility and title in
 * one call; setAdapter does the same from an Adapter holding those five values, which newAdapter
 * builds.
 */
package cn.ralrazo.qwpl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrazo.qwpl.R;

public class NavLayout extends LinearLayout {

    private static final String TAG = "NavLayout";
    /**
     * Sentinel telling inflate to hide a button; both sentinels are -1, a value that no resource
     * id takes.
     */
    public static final int INVISIBLE_LEFT = -1;
    public static final int INVISIBLE_RIGHT = -1;

    private OnClickLeftListener mLeftListener;
    private OnClickRightListener mRightListener;

    private ImageView mLeftAction;
    private ImageView mRightAction;
    private TextView mTitle;
    private Adapter mAdapter = new Adapter();

    public NavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);
        mLeftAction = (ImageView) findViewById(R.id.left_action);
        mRightAction = (ImageView) findViewById(R.id.right_action);
        mTitle = (TextView) findViewById(R.id.title);

        mLeftAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftListener != null) {
                    mLeftListener.onClickLeft(v);
                }
            }
        });
        mRightAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightListener != null) {
                    mRightListener.onClickRight(v);
                }
            }
        });
    }

    /**
     * A null listener leaves the one already set in place, so this method cannot clear a listener.
     */
    public NavLayout inflate(OnClickLeftListener leftListener, OnClickRightListener rightListener, int left, int right, String title) {
        if (leftListener != null) {
            setOnClickLeftListener(leftListener);
        }
        if (rightListener != null) {
            setOnClickRightListener(rightListener);
        }

        // Any value other than -1 is set as the image, including 0; INVISIBLE keeps the button's
        // space in the layout.
        if (left != INVISIBLE_LEFT) {
            setLeftImage(left);
            mLeftAction.setVisibility(View.VISIBLE);
        } else {
            mLeftAction.setVisibility(View.INVISIBLE);
        }
        if (right != INVISIBLE_RIGHT) {
            setRightImage(right);
            mRightAction.setVisibility(View.VISIBLE);
        } else {
            mRightAction.setVisibility(View.INVISIBLE);
        }

        // A null title is shown as empty text, which clears any earlier title.
        if (title != null) {
            setTitle(title);
        } else {
            setTitle("");
        }
        return this;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public NavLayout setTitle(String text) {
        mTitle.setText(text);
        return this;
    }

    public NavLayout setLeftImage(int resId) {
        mLeftAction.setImageResource(resId);
        return this;
    }

    public NavLayout setRightImage(int resId) {
        mRightAction.setImageResource(resId);
        return this;
    }

    public NavLayout setOnClickLeftListener(OnClickLeftListener listener) {
        mLeftListener = listener;
        return this;
    }

    public NavLayout setOnClickRightListener(OnClickRightListener listener) {
        mRightListener = listener;
        return this;
    }

    /**
     * The adapter's values are applied once here; later changes to its fields show only after
     * setAdapter is called again.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        inflate(mAdapter.leftListener
                , mAdapter.rightListener
                , mAdapter.leftImageId
                , mAdapter.rightImageId
                , mAdapter.title);

    }

    public static Adapter newAdapter(OnClickLeftListener leftListener
            , OnClickRightListener rightLister
            , int leftImageId
            , int rightImageId
            , String title) {
        return new Adapter(leftListener
                , rightLister
                , leftImageId
                , rightImageId
                , title);
    }

    /**
     * Holder for the five values that inflate takes. The no-arg constructor leaves both image ids
     * at 0 rather than -1, so applying it shows both buttons with no image, keeps earlier
     * listeners and clears the title.
     */
    public static class Adapter {

        OnClickLeftListener leftListener;
        OnClickRightListener rightListener;
        int leftImageId;
        int rightImageId;
        String title;

        public Adapter() {
        }

        public Adapter(OnClickLeftListener leftListener
                , OnClickRightListener rightListener
                , int leftImageId
                , int rightImageId
                , String title) {
            this.leftListener = leftListener;
            this.rightListener = rightListener;
            this.leftImageId = leftImageId;
            this.rightImageId = rightImageId;
            this.title = title;
        }
    }

    public interface OnClickLeftListener {
        void onClickLeft(View v);
    }

    public interface OnClickRightListener {
        void onClickRight(View v);
    }

}
