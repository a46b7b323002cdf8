/*
 * Fragment form for registration or password recovery that drives its own SMS flow rather than a
 * presenter. The resend click checks the phone with RegexUtils.isMobileExact and calls sendCode
 * with "findPwd" or "register". next validates the phone, the code length and both passwords,
 * checks the code through the same APISMS instance, and only then calls mApi.reqRegister or
 * reqFindPwd. The mode is fixed by which factory created the fragment. Success on either request
 * opens LoginActivity and finishes the host activity.
 */
package cn.ralrazo.qwpl.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.sms.APISMS;
import cn.ralrazo.qwpl.sms.SMS;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.util.Callback;

import com.blankj.utilcode.util.RegexUtils;

public class AccountEntryFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.register_phone)
    EditText mRegisterPhone;
    @BindView(R.id.verification_code)
    EditText mVerificationCode;
    @BindView(R.id.resend_verification_code)
    TextView mResentVerificationCode;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.confirm_password)
    EditText mConfirmPassword;
    @BindView(R.id.next)
    Button mNext;

    /**
     * Set only by newFindPasswordInstance. It chooses both the SMS type sent and the final
     * request.
     */
    public boolean isFindPassword = false;

    /**
     * One instance per fragment, so verifyCode in next uses the id kept by this fragment's last
     * successful send.
     */
    private SMS sms = new APISMS();

    public static AccountEntryFragment newInstance() {
        AccountEntryFragment fragment = new AccountEntryFragment();
        return fragment;
    }

    public static AccountEntryFragment newFindPasswordInstance() {
        AccountEntryFragment fragment = new AccountEntryFragment();
        fragment.isFindPassword = true;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_account_entry, container, false);
        ButterKnife.bind(this, view);

        mResentVerificationCode.setOnClickListener(this);
        mNext.setOnClickListener(this);

        initView();

        return view;
    }


    public void initView() {
        if(isFindPassword){
            initFindPasswordView();
        }else{
            initRegisterView();
        }
    }

    public void initRegisterView(){

    }

    public void initFindPasswordView(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend_verification_code: {
                // trim only strips the ends. Spaces inside the number stay, and the exact mobile
                // match rejects them.
                String phone = mRegisterPhone.getText().toString().trim();
                if (verifyPhone(phone)) {
                    send(phone);
                } else
                    showErrorDialog("请输入正确的手机号码 !");
                break;
            }
            case R.id.next: {
                next();
                break;
            }
        }
    }

    private void send(final String phone) {
        // Both controls stay locked until the countdown finishes or the send fails. onTick shows
        // whole seconds, so 42700 ms left shows "42s".
        mRegisterPhone.setEnabled(false);
        mResentVerificationCode.setEnabled(false);
        sms.sendCode(new SMS.Listener() {
            @Override
            public void onSuccess(String... search) {
                // 开始计时
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        mResentVerificationCode.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        mRegisterPhone.setEnabled(true);
                        mResentVerificationCode.setEnabled(true);
                        mResentVerificationCode.setText("获取验证码");
                    }
                }.start();
            }

            @Override
            public void onFailure(String... search) {
                mResentVerificationCode.setEnabled(true);
                mRegisterPhone.setEnabled(true);
                // APISMS passes a single element, the error string from the API.
                showErrorDialog(search[0]);
            }
        }, phone, isFindPassword ? "findPwd" : "register");
    }

    private boolean verifyPhone(String phone) {
        return RegexUtils.isMobileExact(phone);
    }

    /**
     * Checks run in this order: phone, code length, password length, then password match. The
     * first failure clears only that field and stops. Example: a valid phone with code "123" (3
     * characters) shows a toast and clears the code, and the passwords are never checked.
     */
    private void next() {
        final String phone = mRegisterPhone.getText().toString().trim();

        if (!RegexUtils.isMobileExact(phone)) {
            showErrorDialog("请输入正确的手机号码 !");
            mRegisterPhone.setText("");
        } else {

            String code = mVerificationCode.getText().toString();

            if (code.length() < 4) {
                showToast("请输入正确的验证码 !");
                mVerificationCode.setText("");
            } else {

                final String password = mPassword.getText().toString();
                String verifyPassword = mConfirmPassword.getText().toString();

                if (password.length() < 6) {
                    showErrorDialog("请设置六位数以上的密码 !");
                    mPassword.setText("");
                } else if (!verifyPassword.equals(password)) {
                    showErrorDialog("两次填写的密码不一致 !");
                    mConfirmPassword.setText("");
                } else {
                    // 校验验证码
                    showProgressDialog("正在校验验证码...");
                    // Only the entered code is passed, and APISMS pairs it with its kept id. Both
                    // callbacks call hideDialog to close the verifying progress.
                    sms.verifyCode(new SMS.Listener() {

                        @Override
                        public void onSuccess(String... search) {
                            // The verifying progress closes before the next request shows its own
                            // progress in onStart.
                            hideDialog();
                            if (isFindPassword) {
                                reqFindPassword(phone, password);
                            } else
                                reqRegister(phone, password);
                        }

                        @Override
                        public void onFailure(String... search) {
                            mVerificationCode.setText("");
                            hideDialog();
                            showErrorDialog("验证码校验失败", search[0]);
                        }
                    }, code);
                }
            }
        }
    }

    private void reqRegister(final String phone, final String pwd) {
        // onStart shows progress and onEnd hides it. The success dialog's callback opens
        // LoginActivity and finishes the host activity through getActivity(). Failure shows the
        // error text from the API.
        mApi.reqRegister(phone, pwd, new Api.Listener<String>() {

            @Override
            public void onStart(String response) {
                super.onStart(response);
                showProgressDialog("注册中, 请等待...");
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                showDialog("注册成功请登录", new Callback() {

                    @Override
                    public void back(int mark, String msg) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onFailure(String error, String response) {
                super.onFailure(error, response);
                showErrorDialog("注册失败", error);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                hideDialog();
            }
        });
    }

    private void reqFindPassword(String phone, String pwd) {
        // Same flow as reqRegister, but it sends the password-change request and shows its own
        // messages.
        mApi.reqFindPwd(phone, pwd, new Api.Listener<String>() {

            @Override
            public void onStart(String response) {
                super.onStart(response);
                showProgressDialog("请求中, 请等待...");
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                showDialog("密码修改成功请登录", new Callback() {

                    @Override
                    public void back(int mark, String msg) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onFailure(String error, String response) {
                super.onFailure(error, response);
                showErrorDialog("修改密码失败", error);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                hideDialog();
            }
        });
    }
}
