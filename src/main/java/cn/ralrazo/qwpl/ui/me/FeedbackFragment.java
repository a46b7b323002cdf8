/*
 * Lets the user type feedback and send it through the Api, tagged with the logged-in user's phone
 * or an anonymous marker. Views are looked up by hand in onCreateView. That method also shows the
 * first configured service phone, or hides its row when none exists. Navigation is hidden in
 * onStart, and the back arrow returns to a new MeFragment.
 */
package cn.ralrazo.qwpl.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.Log;

/**
 * 发表意见
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {
    private EditText mContent;
    private TextView mServerPhone;
    private LinearLayout mServerPhonell;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_feedback, container, false);
        mContent = (EditText) view.findViewById(R.id.feedback_content);

        mServerPhone = (TextView) view.findViewById(R.id.serverPhone);
        mServerPhonell = (LinearLayout) view.findViewById(R.id.serverPhonell);

        if (Config.SERVICE_PHONE != null && Config.SERVICE_PHONE.length > 0) {
            mServerPhone.setText(Config.SERVICE_PHONE[0]);
            mServerPhonell.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            mServerPhonell.setVisibility(View.INVISIBLE);
        }
        view.findViewById(R.id.submit).setOnClickListener(this);

        TitleBarLayout.Adapter adapter = TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "意见反馈");
        setTitleAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Only an exactly empty string is rejected; text made only of spaces is sent.
            if (mContent.getText().toString().equals("")) {
                showToast("请您输入宝贵的意见");
            } else {
                // The box is cleared and the thank-you toast shown at once, without waiting for
                // the request. Its result is only logged, and only on success.
                feedback(mContent.getText().toString());
                mContent.setText("");
                showToast("感謝您的反馈");
            }
        }
    }

    @Override
    public void left(View v) {
        switchContent(this, MeFragment.newInstance());
    }

    private void feedback(String content) {

        // 已登录时以手机号提交，否则匿名
        String id = "匿名";
        // Logged out, the id stays the anonymous marker; logged in, the user's phone field is sent
        // as it is.
        if (getUser() != null) {
            id = getUser().phone;
        }

        mApi.reqFeedback(id, content, new Api.Listener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                super.onSuccess(data);
                Log.d("反馈成功");
            }
        });
    }
}
