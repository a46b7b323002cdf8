/*
 * Title bar view that inflates a fixed layout into itself and exposes a left icon, a title, and a
 * right slot that shows either an icon or text. A click on the left icon goes to the listener's
 * left method, and a click on either right view goes to right; nothing happens while no listener
 * is set. The five-argument inflate alone decides visibility, and the other inflate overloads and
 * setAdapter all funnel into it. Setters return this so calls can be chained.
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

/**
 * 标题栏构造
 */
public class TitleBarLayout extends LinearLayout {
    private static final String TAG = TitleBarLayout.class.getSimpleName();
    private TextView mTitle, mRightActionText;
    private ImageView mLeftAction, mRightAction;
    /**
     * A shared -1 sentinel meaning no icon for that side; any other int, including 0, is treated
     * as a drawable resource id.
     */
    public static final  int INVISIBLE_LEFT = -1, INVISIBLE_RIGHT = -1;
    /**
     * Read at click time, so a listener set after construction still receives clicks from the
     * handlers wired in the constructor.
     */
    private TitleBarLayout.OnClickListener listener;
    /**
     * Only setAdapter replaces this; inflate and the setters leave it alone, so getAdapter can
     * disagree with what is displayed.
     */
    private Adapter mAdapter = new Adapter();

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The lookups below depend on layout_title defining these four ids.
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);
        mLeftAction = (ImageView) findViewById(R.id.left_action);
        mRightAction = (ImageView) findViewById(R.id.right_action);
        mTitle = (TextView) findViewById(R.id.title);
        mRightActionText = (TextView) findViewById(R.id.right_action_text);

        mLeftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TitleBarLayout.this.listener != null)
                    TitleBarLayout.this.listener.left(v);
            }
        });
        mRightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TitleBarLayout.this.listener != null)
                    TitleBarLayout.this.listener.right(v);
            }
        });
        // Right text also reports through right, so a listener can tell icon from text only by the
        // view it is passed.
        mRightActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TitleBarLayout.this.listener != null)
                    TitleBarLayout.this.listener.right(v);
            }
        });
    }

    /**
     * @param onClickListener 监听
     * @param leftImg         返回图标
     * @param rightStr        右侧文字
     * @param title           TitleBarLayout页面标题
     */
    public TitleBarLayout inflate(OnClickListener onClickListener, int leftImg, String rightStr, String title) {
        // Text variant: rightImg is forced to the sentinel, so a null rightStr leaves the right
        // slot with no icon.
        this.inflate(onClickListener, leftImg, INVISIBLE_RIGHT, rightStr, title);
        return this;
    }

    /**
     * @param onClickListener 监听
     * @param leftImg         返回图标
     * @param rightImg        右侧图标
     * @param title           TitleBarLayout页面标题
     */
    public TitleBarLayout inflate(OnClickListener onClickListener, int leftImg, int rightImg, String title) {
        // Icon variant: the null rightStr selects the icon branch below.
        this.inflate(onClickListener, leftImg, rightImg, null, title);
        return this;
    }


    /**
     * @param onClickListener 监听
     * @param leftImg         返回图标
     * @param rightImg        右侧图标
     * @param rightStr        右侧文字
     * @param title           页面标题
     */
    public TitleBarLayout inflate(OnClickListener onClickListener, int leftImg, int rightImg, String rightStr, String title) {
        // A null listener keeps the previous one instead of clearing it.
        if (onClickListener != null)
            this.setOnClickListener(onClickListener);

        // A missing left icon uses INVISIBLE, not GONE, so the view still takes its space.
        if (leftImg != INVISIBLE_LEFT) {
            this.setLeftImage(leftImg);
            mLeftAction.setVisibility(VISIBLE);
        } else
            mLeftAction.setVisibility(INVISIBLE);

        // The right slot is exclusive. Null text shows the icon and collapses the text view with
        // GONE. Non-null text, even when empty, shows the text, collapses the icon and ignores
        // rightImg.
        if (rightStr == null) {
            //显示 图标
            this.setRightStr("");
            mRightActionText.setVisibility(GONE);
            if (rightImg != INVISIBLE_RIGHT) {
                this.setRightImage(rightImg);
                mRightAction.setVisibility(VISIBLE);
            } else
                mRightAction.setVisibility(INVISIBLE);
        } else {
            //显示 文字
            mRightActionText.setText(rightStr);
            mRightActionText.setVisibility(VISIBLE);

            mRightAction.setVisibility(GONE);
        }

        // A null title is shown as an empty string, so any previous title is cleared.
        if (title != null)
            this.setTitle(title);
        else
            this.setTitle("");

        return this;
    }

    public TitleBarLayout setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public TitleBarLayout setLeftImage(int id) {
        mLeftAction.setImageResource(id);
        return this;
    }

    public TitleBarLayout setRightImage(int id) {
        mRightAction.setImageResource(id);
        return this;
    }

    public TitleBarLayout setRightStr(String str) {
        mRightActionText.setText(str);
        return this;
    }

    public TitleBarLayout showLeftImage() {
        mLeftAction.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarLayout showRightImage() {
        mRightAction.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarLayout showRightText() {
        mRightActionText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The hide methods use INVISIBLE and keep layout space, unlike the GONE that inflate applies
     * to the unused right view.
     */
    public TitleBarLayout hideLeftImage() {
        mLeftAction.setVisibility(INVISIBLE);
        return this;
    }

    public TitleBarLayout hideRightImage() {
        mRightAction.setVisibility(INVISIBLE);
        return this;
    }

    public TitleBarLayout hideRightText() {
        mRightActionText.setVisibility(INVISIBLE);
        return this;
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public TitleBarLayout setOnClickListener(TitleBarLayout.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        // Applying the adapter reruns the full inflate, so its values replace the current icons,
        // text and title; a null listener keeps the old one.
        this.inflate(mAdapter.listener, mAdapter.leftImageId, mAdapter.rightImageId, mAdapter.rightStr, mAdapter.title);
    }

    public static Adapter newAdapter(TitleBarLayout.OnClickListener listener, int leftImgID, int rightImgID, String title) {
        return new Adapter(listener, leftImgID, rightImgID, title);
    }

    public static Adapter newAdapter(TitleBarLayout.OnClickListener listener, int leftImgID, String rightStr, String title) {
        return new Adapter(listener, leftImgID, rightStr, title);
    }

    /**
     * TitleBarLayout监听
     */
    public interface OnClickListener {
        /**
         * 标题栏左边点击
         *
         * @param view 当前视图
         */
        void left(View view);

        /**
         * 标题栏右边点击
         *
         * @param view 当前视图
         */
        void right(View view);
    }

    /**
     * TitleBarLayout适配器
     */
    public static class Adapter {
        TitleBarLayout.OnClickListener listener;
        /**
         * The text constructor and the empty one leave these at 0, which is not the -1 sentinel;
         * with a null rightStr, setAdapter then takes the visible icon branch.
         */
        int leftImageId, rightImageId;
        String rightStr = null;
        String title;

        public Adapter() {
        }

        public Adapter(TitleBarLayout.OnClickListener listener, int leftImageId, int rightImageId, String title) {
            this.listener = listener;
            this.leftImageId = leftImageId;
            this.rightImageId = rightImageId;
            this.title = title;
        }

        public Adapter(TitleBarLayout.OnClickListener listener, int leftImageId, String rightStr, String title) {
            this.listener = listener;
            this.leftImageId = leftImageId;
            this.rightStr = rightStr;
            this.title = title;
        }
    }
}
