/*
 * Lists three help pages: a usage guide, the registration agreement and the service agreement.
 * Each row opens H5Activity with its own title and page address. ButterKnife binds the rows before
 * their click listeners are set, and that order is needed because the listeners go on the bound
 * fields. Navigation is hidden in onStart, and the back arrow replaces this fragment with a new
 * MeFragment.
 */
package cn.ralrazo.qwpl.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.H5Activity;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

/**
 * 用户帮助
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.productHelp)
    LinearLayout mProductHelp;
    @BindView(R.id.registerProtocol)
    LinearLayout mRegisterProtocol;
    @BindView(R.id.serviceProtocol)
    LinearLayout mServiceProtocol;

    /**
     * The system needs this public no-argument constructor to recreate the fragment.
     */
    public HelpFragment() {
        // Required empty public constructor
    }

    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_help, container, false);
        ButterKnife.bind(this, view);

        mProductHelp.setOnClickListener(this);
        mRegisterProtocol.setOnClickListener(this);
        mServiceProtocol.setOnClickListener(this);

        // 设置标题
        TitleBarLayout.Adapter adapter = TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "使用帮助");
        setTitleAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();
    }

    @Override
    public void onClick(View v) {
        // Each row id has its own case; any other id falls through and nothing opens.
        switch (v.getId()) {
            case R.id.productHelp:
                // Each page goes to H5Activity through its TITLE and URL extras, the same keys
                // AboutFragment uses.
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra(H5Activity.TITLE, "使用指导与帮助");
                intent.putExtra(H5Activity.URL, "http://app.example/help.php");
                startActivity(intent);
                break;
            case R.id.registerProtocol:
                Intent intent1 = new Intent(getActivity(), H5Activity.class);
                intent1.putExtra(H5Activity.TITLE, "注册协议");
                intent1.putExtra(H5Activity.URL, "http://app.example/register_protocol.php");
                startActivity(intent1);
                break;
            case R.id.serviceProtocol:
                Intent intent2 = new Intent(getActivity(), H5Activity.class);
                intent2.putExtra(H5Activity.TITLE, "服务协议");
                intent2.putExtra(H5Activity.URL, "http://app.example/service_protocol.php");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void left(View v) {
        // The back arrow rebuilds MeFragment instead of reusing an earlier instance.
        switchContent(this, MeFragment.newInstance());
    }

}
