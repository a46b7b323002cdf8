/*
 * Runs the app's main screen, where a bottom RadioGroup picks one of four top-level fragments.
 * Each fragment is shown in main_container through switchContent, which also records it in
 * mContent. A MainPresenter, built in onCreate with the inherited api, drives the screen through
 * the MainContract.View callbacks. When a logged-in lawyer has no case type, the presenter loads
 * the types and showCaseTypes opens a multi-select dialog; the chosen ids and names go back to the
 * presenter, whose saveCaseType reply closes the dialog. Notices passed in the launching intent
 * open a detail fragment, and a disabled-notifications prompt can open the app's settings page.
 */
package cn.ralrazo.qwpl.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.contract.MainContract;
import cn.ralrazo.qwpl.contract.presenter.MainPresenter;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.Notice;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseActivity;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.home.AnswerProblemFragment2;
import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.ui.home.NoticeDetailFragment;
import cn.ralrazo.qwpl.ui.me.MeFragment;
import cn.ralrazo.qwpl.ui.news.News2Fragment;
import cn.ralrazo.qwpl.ui.rank.RankFragment;
import cn.ralrazo.qwpl.ui.view.BackHandledInterface;
import cn.ralrazo.qwpl.ui.view.SelectCaseTypeDialog;
import cn.ralrazo.qwpl.ui.view.SelectListener;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.Log;
import cn.ralrazo.qwpl.util.NotificationsUtils;
import cn.ralrazo.qwpl.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.View, RadioGroup.OnCheckedChangeListener, BackHandledInterface {

    @BindView(R.id.nav_rg)  RadioGroup      mNav;
    @BindView(R.id.nav_home) RadioButton    mHome;
    @BindView(R.id.nav_news) RadioButton    mNews;
    @BindView(R.id.nav_ranking) RadioButton mRanking;
    @BindView(R.id.nav_me)      RadioButton mMe;
    @BindView(R.id.main_title) TitleBarLayout mTitle;

    private MainContract.Presenter  mPresenter;
    private BaseFragment            mContent;

    /**
     * The list shown in the case-type dialog; the selection listener flips each item's isSelected
     * flag in place so dialog.update can redraw it.
     */
    private List<LawsCaseType>      mData;
    /**
     * Index-aligned lists of the selected case type ids and their names, always added and removed
     * together and capped at 10 entries by the listener.
     */
    private ArrayList<String>       mTypes      = new ArrayList<>();
    private ArrayList<String>       mTypeNames  = new ArrayList<>();

    private SelectCaseTypeDialog    dialog;
    private PromptDialog            promptDialog;


    /**
     * Time in milliseconds of the last back press on a top-level tab. Starting at 0 makes the
     * first press always exceed the 2000 ms window.
     */
    private long                    mExitTime   = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Binding must run before mNav or mTitle are touched, or those fields are still null.
        ButterKnife.bind(this);

        mNav.setOnCheckedChangeListener(this);

        // Created once and reused by every showCaseTypes call; it exists before the presenter
        // starts, so presenter callbacks find it set.
        dialog = new SelectCaseTypeDialog(this);

        mPresenter = new MainPresenter(this, api);
        mPresenter.start();

        promptDialog = new PromptDialog(this);

        // 获取通知权限
        checkNotification();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the intent is rechecked here.
        // The extra is removed once it has been handled, which stops the notice from reopening.
        skipNotice(getIntent());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the settings page goes through onRestart, so the prompt shows again if
        // notifications are still off.
        checkNotification();
    }

    /*-----------------------------------------------------------------------------------------
      |                                    < Override >
      ----------------------------------------------------------------------------------------*/

    @Override
    public void setTitleAdapter(TitleBarLayout.Adapter adapter) {
        mTitle.setAdapter(adapter);
    }

    @Override
    public void clickHome() {
        // Each tap builds a new fragment instance that replaces the current one; the previous
        // tab's fragment is not kept.
        switchContent(mContent, HomeFragment.newInstance());
    }

    @Override
    public void clickNews() {
        switchContent(mContent, News2Fragment.newInstance());
    }

    @Override
    public void clickRanking() {
        switchContent(mContent, RankFragment.newInstance());
    }

    @Override
    public void clickMe() {
        switchContent(mContent, MeFragment.newInstance());
    }

    @Override
    public void findPuzzle() {

    }

    @Override
    public void hideTitle() {
        mTitle.setVisibility(View.GONE);
    }

    @Override
    public void showTitle() {
        mTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNav() {
        mNav.setVisibility(View.GONE);
    }

    @Override
    public void showNav() {
        mNav.setVisibility(View.VISIBLE);
    }

    @Override
    public void loginSucceed(Lawyer data) {
        // A null result leaves the stored user unchanged and loads nothing.
        if (data != null) {
            setUser(data);
            // A null or empty casetype_id means no case type has been chosen yet, so the list is
            // fetched for the selection dialog.
            if (getLawyer().casetype_id == null || getLawyer().casetype_id.equals("")) {
                mPresenter.loadCaseTypes();
            }
        }
    }

    @Override
    public void switchContent(Fragment from, Fragment to) {
        // A null target is ignored. The from argument is not read, and replace drops whatever
        // fragment sits in the container.
        if (to != null) {
            mContent = (BaseFragment) to;
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, to).commit();
        }
    }

    @Override
    public void transformFrag() {

    }

    @Override
    public void skipNotice(Intent intent) {
        // Only the presence of noticeType is checked; its value is never read.
        String noticeType = intent.getStringExtra("noticeType");
        if (noticeType != null) {
            if (!isLogin()) {
                showToast("请登录后在进行操作");
            } else {
                Notice data = (Notice) intent.getSerializableExtra("noticeData");
                if (data != null) {
                    switchContent(mContent, NoticeDetailFragment.newInstance(data));
                }
                // The extra is removed even when noticeData is missing, so that intent is treated
                // as handled.
                intent.removeExtra("noticeType");
            }
        }
    }

    @Override
    public void showCaseTypes(List<LawsCaseType> data) {
        mData = data;
        dialog.setListener(new SelectListener() {
            @Override
            public void selected(int pos, String id, String name, boolean isSelected) {
                // Tapping an already selected id deselects it, even when 10 are selected. With 10
                // selected, tapping an unselected item only shows a toast and returns before
                // update.
                if (mTypes.contains(id)) {
                    mData.get(pos).isSelected = false;
                    mTypes.remove(id);
                    mTypeNames.remove(name);
                } else {
                    if (mTypes.size() >= 10) {
                        showToast("最多只能选择10个擅长类型");
                        return;
                    }
                    mData.get(pos).isSelected = true;
                    mTypes.add(id);
                    mTypeNames.add(name);
                }
                dialog.update();
            }

            @Override
            public void sure() {
                // Confirming with nothing selected is refused. Otherwise the lawyer's phone and
                // both lists go to the presenter, and the dialog stays open until saveCaseType
                // answers.
                if(mTypes.size() == 0) {
                    showToast("必须选择案件类型");
                }else{
                    mPresenter.saveCaseType(getLawyer().phone,mTypes,mTypeNames);
                }
            }
        });
        dialog.show(mData);
    }

    @Override
    public void saveCaseType(Lawyer data) {
        if(data != null){
            setUser(data);
            showToast("设置成功");
        }else{
            showToast("设置失败， 请进入 [我的] 进行查看");
        }
        // The dialog is dismissed whether the save succeeded or not.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void showProgress(String rt) {
        showProgressDialog(rt);
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void checkNotification() {
        // The prompt appears only while notifications are disabled; its click handler opens this
        // app's system settings page.
        if(!NotificationsUtils.isNotificationEnabled(this)){
            promptDialog.show();
            promptDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAppDetailSettingIntent(MainActivity.this);
                }
            });
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Replaces the presenter created in onCreate, so later calls go to the new one.
        mPresenter = presenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.nav_home:
                clickHome();
                break;
            case R.id.nav_news:
                clickNews();
                break;
            case R.id.nav_ranking:
                clickRanking();
                break;
            case R.id.nav_me:
                clickMe();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Checks the fragment actually in the container rather than mContent, so the double-press
        // rule applies only to the four tab fragments.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (frag instanceof HomeFragment || frag instanceof News2Fragment || frag instanceof MeFragment
                || frag instanceof RankFragment) {
            // Example: a press at t=10000 with mExitTime 0 gives 10000 > 2000, so it shows a toast
            // and stores 10000. A press at 11500 gives 1500, so the activity finishes. A press at
            // 12500 instead gives 2500, which toasts again and resets the time.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            // Any other fragment handles back itself through mContent, which fragments can set via
            // setSelectedFragment.
            mContent.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first grant result decides which branch is
        // logged.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("权限获取成功: " + permissions);
            } else {
                Log.d("权限被拒绝: " + permissions);
            }
        }
    }

    /*-----------------------------------------------------------------------------------------
    |                               < interface BackHandledInterface >
    ----------------------------------------------------------------------------------------*/

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitle;
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // Lets a fragment register itself as the current one, so onBackPressed delegates to it.
        mContent = selectedFragment;
    }


    /*-----------------------------------------------------------------------------------------
    |                                     < private >
    ----------------------------------------------------------------------------------------*/

    private void skipProblem(String problemId){
        // Fetches one problem by id, showing a progress dialog at onStart and hiding it in onEnd.
        // On success it opens the answering fragment, which receives the current mContent.
        api.reqQuestionOne(problemId, new Api.Listener<Problem>() {
            @Override
            public void onStart(String url) {
                super.onStart(url);
                showProgressDialog("加载中");
            }

            @Override
            public void onSuccess(Problem data) {
                super.onSuccess(data);
                AnswerProblemFragment2 frag2 = AnswerProblemFragment2.newInstance(data,mContent);
                switchContent(mContent, frag2);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                showToast("加载失败");
            }

            @Override
            public void onEnd(String rt) {
                super.onEnd(rt);
                hideDialog();
            }
        });
    }

    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start even when the context passed in is not an
        // activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD and later use the application-details action with a package: URI. FROYO and
        // earlier address the Settings app's InstalledAppDetails class directly, passing the
        // package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }
}
