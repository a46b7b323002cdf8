/*
 * Loading dialog with an optional timeout. show(long, ...) posts a delayed message to the inner
 * Handler and makes the dialog ignore the back key; if the message arrives while the dialog is
 * still up, the listener is called, the dialog closes and the timeout text is toasted. dismiss
 * removes any pending message, so a manual close stops the timeout from acting.
 */
package cn.ralrazo.qwpl.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrazo.qwpl.R;

@SuppressLint("HandlerLeak")
public class LoadingDialog extends Dialog {
    /**
     * Read by onKeyDown; when false the back key is swallowed while the dialog is showing.
     */
    private boolean isCancelable = true;
    private OnTimeOutListener listener;
    private String timeOutMessage;
    /**
     * Handles message 0 only if the dialog is still showing: the listener is told first, then the
     * dialog closes, then a non-empty timeout message is toasted.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (isShowing()) {
                if (listener != null) {
                    listener.timeout();
                }
                dismiss();
                if (timeOutMessage != null && !("").equals(timeOutMessage))
                    Toast.makeText(getContext(), timeOutMessage, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public LoadingDialog(Context context, int theme) {
        super(context, theme);

    }

    public LoadingDialog(Context context) {
        this(context, R.style.style_loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_dialog);
    }

    public static LoadingDialog createDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        return loadingDialog;
    }

    @Override
    public void setCancelable(boolean flag) {
        isCancelable = flag;
    }

    public void setOnTimeOutListener(OnTimeOutListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        // The message view exists only after onCreate has set the content, which happens on first
        // show; before that this call does nothing.
        TextView tvMsg = (TextView) findViewById(R.id.custom_progressdialog_message);
        if (tvMsg != null) {
            tvMsg.setText(message);
        }
    }

    public void show(long time, String timeOutMessage, OnTimeOutListener listener) {
        this.timeOutMessage = timeOutMessage;
        // Delay in milliseconds: show(5000, msg, l) fires the timeout five seconds later unless
        // dismiss runs first.
        handler.sendEmptyMessageDelayed(0, time);
        setOnTimeOutListener(listener);
        this.isCancelable = false;
        super.show();
    }

    /**
     * Resolves the string resource id to text, then delegates to the String overload.
     */
    public void show(long time, int timeOutMessage, OnTimeOutListener listener) {
        show(time, getContext().getString(timeOutMessage), listener);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (handler != null) {
                // Removing message 0 keeps a pending timeout from firing after a manual close; any
                // exception thrown while dismissing is swallowed.
                handler.removeMessages(0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            if (!isCancelable) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public interface OnTimeOutListener {
        void timeout();
    }

}
