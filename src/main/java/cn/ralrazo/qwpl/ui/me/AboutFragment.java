/*
 * Shows the app's about page: a title bar with a back arrow, the installed version name, the first
 * configured service phone, and three tappable rows. The rows start the Beta upgrade check, open a
 * software-introduction page in H5Activity, or dial customer service. ButterKnife binds the view
 * fields in onCreateView, and initView runs after that because it uses those fields. The bottom
 * navigation is hidden from onStart and shown again in onDestroy. The back arrow goes to a newly
 * built MeFragment.
 */
package cn.ralrazo.qwpl.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.H5Activity;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.bugly.beta.Beta;

/**
 * 关于
 */
public class AboutFragment extends BaseFragment implements TitleBarLayout.OnClickListener, View.OnClickListener {

    @BindView(R.id.checkUpgrade)
    LinearLayout mCheckUpgrade;
    @BindView(R.id.checkUpgradeText)
    TextView mCheckUpgradeText;
    @BindView(R.id.softwareIntroduced)
    LinearLayout mSoftwareIntroduced;
    @BindView(R.id.contactHelp)
    LinearLayout mContactHelp;
    @BindView(R.id.serverPhone)
    TextView mServerPhone;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public AboutFragment() {
        // Required empty public constructor
    }

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_about, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showNav();
    }

    private void initView() {
        // 设置标题
        TitleBarLayout.Adapter adapter = TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "关于黔微普法");
        setTitleAdapter(adapter);

        mCheckUpgradeText.setText(AppUtils.getAppVersionName());
        // Null and empty arrays are both skipped, and then the phone text keeps whatever the
        // layout gives it. Only index 0 is shown even when several numbers exist; the contact row
        // offers all of them.
        if (Config.SERVICE_PHONE != null && Config.SERVICE_PHONE.length > 0) {
            mServerPhone.setText(Config.SERVICE_PHONE[0]);
        }

        mCheckUpgrade.setOnClickListener(this);
        mSoftwareIntroduced.setOnClickListener(this);
        mContactHelp.setOnClickListener(this);
    }

    @Override
    public void left(View v) {
        // Back goes to a new MeFragment through switchContent, not to any saved instance.
        switchContent(this, MeFragment.newInstance());
    }

    @Override
    public void right(View v) {

    }

    /**
     * 客服电话
     */
    public void callServicePhone(@NonNull final String[] phone) {

        // A null or empty array only shows the busy toast, despite the NonNull mark. Exactly one
        // number opens the dialer directly. Two or more are listed in a dialog, and the tapped
        // index picks the number: with {"A", "B"}, tapping the second row dials "tel:B".
        // ACTION_DIAL fills in the number in the dialer but does not place the call.
        if (phone == null || phone.length == 0) {
            showToast(R.string.server_phone_busy);
            return;
        }

        if (phone.length == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone[0]));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // The cancel button has no listener, so it only dismisses the dialog and nothing is
            // dialled.
            new AlertDialog.Builder(getActivity()).setTitle("请选择要拨打的客服电话")
                    .setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone[which]));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three rows registered in initView has a case here; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.checkUpgrade:
                Beta.checkUpgrade();
                break;
            case R.id.softwareIntroduced:
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra(H5Activity.TITLE, "软件介绍");
                intent.putExtra(H5Activity.URL, "http://app.example/about.php");
                startActivity(intent);
                break;
            case R.id.contactHelp:
                callServicePhone(Config.SERVICE_PHONE);
                break;
        }
    }
}
