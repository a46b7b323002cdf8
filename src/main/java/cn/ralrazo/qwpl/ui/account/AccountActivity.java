/*
 * One screen handles three flows, picked by the CONTENT_KEY extra: registration (the default),
 * password recovery, and the FRAG_WXCHAT_CONTETN binding flow, which also shows the nickname and
 * head image extras. Clicks gather the phone with spaces removed, the code and both passwords, and
 * hand them to AccountPresenter, which answers through the AccountContract.View methods. Sending a
 * code locks the phone field until the 60-second countdown from sendSMSComplete ends or
 * sendSMSError runs. After a successful registration, the case-type list is fetched, reshaped by
 * filter and shown in a dialog, where up to 10 types are picked and saved under the registered
 * phone.
 */
package cn.ralrazo.qwpl.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.contract.AccountContract;
import cn.ralrazo.qwpl.contract.presenter.AccountPresenter;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BaseActivity;
import cn.ralrazo.qwpl.ui.view.PhoneTextWatcher;
import cn.ralrazo.qwpl.ui.view.SelectCaseTypeDialog;
import cn.ralrazo.qwpl.ui.view.SelectListener;
import cn.ralrazo.qwpl.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends BaseActivity implements AccountContract.View
        , View.OnClickListener, SelectListener {

    /**
     * Intent extra key that selects the flow. Its values are the three FRAG_ constants below, and
     * a missing extra means registration.
     */
    public static final String CONTENT_KEY = "AccountActivity_CPNTENT_KEY";

    public static final int FRAG_REGISTER_CONTETN = 1;

    public static final int FRAG_FORGET_PASSWORD_CONTETN = 2;

    public static final int FRAG_WXCHAT_CONTETN = 3;

    @BindView(R.id.account_left_action)
    ImageView mBack;
    @BindView(R.id.account_bar_title)
    TextView mTitle;
    @BindView(R.id.register_phone)
    EditText mRegisterPhone;
    @BindView(R.id.verification_code)
    EditText mVerificationCode;
    @BindView(R.id.send_verification_code)
    TextView mSentVerificationCode;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.confirm_password)
    EditText mConfirmPassword;
    @BindView(R.id.sure)
    Button mSure;
    @BindView(R.id.iconWx)
    ImageView mIconWx;
    @BindView(R.id.nameWx)
    TextView mNameWx;

    private int mContentKey;

    private AccountContract.Presenter mPresenter;

    /**
     * These stay empty strings unless the binding flow overwrites them from the intent extras in
     * onCreate. getStringExtra gives null for an extra that is absent.
     */
    private String mUnionid = "";
    private String mNickname = "";
    private String mHeadimgurl = "";

    /**
     * mCaseTypes is the filtered list shown in the dialog. types and typeNames are parallel lists
     * of the picked values and names, which selected keeps in step.
     */
    private List<LawsCaseType> mCaseTypes = new ArrayList<>();
    ArrayList<String> types = new ArrayList<>();
    ArrayList<String> typeNames = new ArrayList<>();

    SelectCaseTypeDialog dialog;
    /**
     * Phone number captured when registration is submitted. saveCaseType uses it as the account
     * id.
     */
    private String id;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account);
        ButterKnife.bind(this);

        // Not cancelable, so the back key does not close it. It is dismissed in saveCaseType after
        // a successful save.
        dialog = new SelectCaseTypeDialog(this);
        dialog.setCancelable(false);

        Intent intent = getIntent();
        mContentKey = intent.getIntExtra(CONTENT_KEY, FRAG_REGISTER_CONTETN);

        if (mContentKey == FRAG_WXCHAT_CONTETN) {
            mUnionid = intent.getStringExtra("unionid");
            mNickname = intent.getStringExtra("nickname");
            mHeadimgurl = intent.getStringExtra("headimgurl");
        }
        initView();

        // Built after initView and started in onStart, so it exists before start() runs.
        // setPresenter may replace it.
        mPresenter = new AccountPresenter(this, api);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    private void initView() {
        if (mContentKey == FRAG_FORGET_PASSWORD_CONTETN) {
            mTitle.setText("找回密码");
            mRegisterPhone.setText(getIntent().getStringExtra("phone"));
        } else if (mContentKey == FRAG_WXCHAT_CONTETN) {
            mTitle.setText("微信绑定");
            mNameWx.setText(mNickname);
            ImageUtil.loadImagebyUrl(this, mHeadimgurl, mIconWx);
            mNameWx.setVisibility(View.VISIBLE);
            mIconWx.setVisibility(View.VISIBLE);
        } else{
            mTitle.setText("律师注册");
        }
        mRegisterPhone.addTextChangedListener(new PhoneTextWatcher(mRegisterPhone));

        mBack.setOnClickListener(this);
        mSentVerificationCode.setOnClickListener(this);
        mSure.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SMS countdown stops with the screen.
        if (mTimer != null) mTimer.cancel();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void sendSMSComplete() {
        mRegisterPhone.setEnabled(false);
        mSentVerificationCode.setEnabled(false);

        // Counts 60 s in 1 s ticks. onTick shows whole seconds left through integer division, so
        // 59400 ms shows "59s". onFinish unlocks both controls and restores the label, and the
        // timer is kept so onDestroy can cancel it.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mSentVerificationCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mRegisterPhone.setEnabled(true);
                mSentVerificationCode.setEnabled(true);
                mSentVerificationCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void sendSMSError(String msg) {
        // Unlocks the phone field that the click locked, and the send control as well.
        showToast(msg);
        mRegisterPhone.setEnabled(true);
        mSentVerificationCode.setEnabled(true);
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void succeed(int target, String msg) {
        // Only registration goes on to case-type selection. Recovery and binding show the message
        // and close the screen.
        if (target == FRAG_REGISTER_CONTETN) {
            // 注册成功
            showCaseTypeDialg();
        } else {
            showToast(msg);
            finish();
        }
    }

    @Override
    public void saveCaseType(Lawyer lawyer) {
        // A null lawyer means the save failed. Both branches close the screen.
        if (lawyer != null) {
            dialog.dismiss();
            showToast("设置成功, 请登录");
            finish();
        } else {
            showToast("保存失败");
            finish();
        }
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_left_action: {
                finish();
                break;
            }
            case R.id.send_verification_code: {
                // Spaces are removed before the number is used. The field stays locked until
                // sendSMSError runs or the countdown ends.
                String phone = mRegisterPhone.getText().toString().replaceAll(" ", "");

                mRegisterPhone.setEnabled(false);

                if (mContentKey == FRAG_FORGET_PASSWORD_CONTETN) {
                    mPresenter.sendFindPwdSMS(phone);
                } else
                    mPresenter.sendSMS(phone);

                break;
            }
            case R.id.sure: {
                String phone = mRegisterPhone.getText().toString().replaceAll(" ", "");
                String code = mVerificationCode.getText().toString();
                String pwd = mPassword.getText().toString();
                String pwd2 = mConfirmPassword.getText().toString();

                if (mContentKey == FRAG_FORGET_PASSWORD_CONTETN) {
                    mPresenter.retrievePassword(phone, code, pwd, pwd2);
                } else if (mContentKey == FRAG_WXCHAT_CONTETN) {
                    mPresenter.bindWx(phone, code, pwd, pwd2, mUnionid, mNickname, mHeadimgurl);
                } else {
                    mPresenter.register(phone, code, pwd, pwd2);
                    // Kept for saveCaseType. It is set as soon as register is requested, whatever
                    // the outcome.
                    id = phone;
                }

                break;
            }
        }
    }

    private void showCaseTypeDialg() {
        // The dialog appears only once the list arrives. The activity becomes its SelectListener,
        // so taps come back through selected and sure.
        api.reqLawsCaseType(new Api.Listener<List<LawsCaseType>>() {

            @Override
            public void onSuccess(List<LawsCaseType> response) {
                super.onSuccess(response);
                mCaseTypes = filter(response);
                dialog.setListener(AccountActivity.this);
                dialog.show(mCaseTypes);
            }
        });
    }

    @Override
    public void selected(int position, String typeValue, String typeName, boolean isSelected) {
        // Tapping a picked value unselects it. Otherwise the value is added, unless 10 are already
        // picked; then a toast shows and the method returns without updating the dialog. With 10
        // picked, an 11th tap is refused, but tapping a picked one still removes it.
        if (types.contains(typeValue)) {
            mCaseTypes.get(position).isSelected = false;
            types.remove(typeValue);
            typeNames.remove(typeName);
        } else {
            if (types.size() >= 10) {
                showToast("最多只能选择10个擅长类型");
                return;
            }
            mCaseTypes.get(position).isSelected = true;
            types.add(typeValue);
            typeNames.add(typeName);
        }
        dialog.update();
    }

    @Override
    public void sure() {
        // At least one type must be picked. The save uses the phone kept in id.
        if (types.size() == 0) {
            showToast("必须选择案件类型");
        } else {
            mPresenter.saveCaseType(id, types, typeNames);
        }
    }

    /**
     * Copies the list, inserting a new entry right after the items with id "2" and "3", and
     * dropping items whose parent_quiz_type_id is "2" or "3". Example: [A id 2, B parent 2, C id
     * 5] becomes [A, new entry, C]. Every item needs a non-null id and parent_quiz_type_id, or
     * equals throws.
     */
    private List<LawsCaseType> filter(List<LawsCaseType> datas) {
        List<LawsCaseType> tmpData = new ArrayList<>();
        for (LawsCaseType laws : datas) {
            tmpData.add(laws);
            if (laws.id.equals("2"))
                tmpData.add(new LawsCaseType("2", "全部", "刑事案件", "2"));
            if (laws.id.equals("3"))
                tmpData.add(new LawsCaseType("3", "全部", "行政案件", "3"));
            if (laws.parent_quiz_type_id.equals("2") || laws.parent_quiz_type_id.equals("3"))
                tmpData.remove(laws);
        }
        return tmpData;
    }
}
