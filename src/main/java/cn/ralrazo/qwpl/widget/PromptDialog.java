/*
 * Prompt dialog with title, content, cancel and confirm text views, bound by ButterKnife once the
 * layout is set. Cancel dismisses the dialog internally, while the confirm action is handed to a
 * caller-supplied listener.
 */
package cn.ralrazo.qwpl.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralrazo.qwpl.R;

public class PromptDialog extends Dialog {
    @BindView(R.id.prompt_title_tv)
    TextView mTitleTv;
    @BindView(R.id.prompt_cancle_tv)
    TextView mCancleTv;
    @BindView(R.id.prompt_certain_tv)
    TextView mCertainTv;
    @BindView(R.id.prompt_content_tv)
    TextView mContentTv;

    public PromptDialog(Context context) {
        this(context, 0);
    }

    public PromptDialog(Context context, int themeResId) {
        // Every constructor applies the alert_dialog style, whatever themeResId is passed.
        super(context, R.style.alert_dialog);
        setParams();
    }

    private void setParams() {
        // The content view must be set before ButterKnife.bind so the bound ids exist in the
        // window.
        setContentView(R.layout.dialog_prompt_layout);

        Window window = getWindow();
        ButterKnife.bind(this);

        // The window is sized to wrap its content after setContentView.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.prompt_cancle_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prompt_cancle_tv:
                // The isShowing guard skips dismiss when the dialog is already closed.
                if (isShowing())
                    dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only the confirm view gets this listener; nothing here dismisses the dialog on confirm, so
     * the listener must do so if needed.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mCertainTv.setOnClickListener(listener);
    }

    public void showTitle(String title){
        mTitleTv.setText(title);
    }

    public void showCertainText(String text){
        mCertainTv.setText(text);
    }
}
