/*
 * Builds the app's home screen and turns its taps into navigation. onCreateView binds the views,
 * hooks every entry to this fragment's listeners, sets up the image banner and creates the
 * HomePresenter, so the presenter exists before onStart uses it. When the device is online,
 * onStart starts the presenter; the presenter then calls back loadImageNews, loadTextNews,
 * unReadNotices and callServicePhone. Entry taps check login and then swap in another fragment
 * through switchContent. The category rows open HotConsultFragment. A long press arms a drag in
 * which onTouch moves the touched view by changing its FrameLayout margins.
 */
package cn.ralrazo.qwpl.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.contract.HomeContract;
import cn.ralrazo.qwpl.contract.presenter.HomePresenter;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.H5Fragment;
import cn.ralrazo.qwpl.ui.view.MarqueeTextView;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.Log;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ScreenUtils;
import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home Fragment
 *
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, View
        .OnClickListener, View.OnLongClickListener, View.OnTouchListener, View.OnDragListener, TitleBarLayout
        .OnClickListener {

    private final static String TAG = "HomeFragment";
    @BindView(R.id.banner_text_news)
    MarqueeTextView mBannerTextNews;
    @BindView(R.id.root)
    ViewGroup mViewGroup;
    @BindView(R.id.textNoticell)
    LinearLayout mBannerTextNewsll;
    @BindView(R.id.me_notices)
    TextView mMeNotices;
    @BindView(R.id.banner_images_hint)
    ImageView mImageHint;
    @BindView(R.id.classic_case)
    TextView mClassicCase;
    @BindView(R.id.me_problem)
    TextView mMeProblem;
    @BindView(R.id.on_duty)
    TextView mOnduty;
    @BindView(R.id.find_problem)
    ImageView mFindProblem;
    @BindView(R.id.free_consult)
    ImageView mFreeConsult;
    @BindView(R.id.banner_images_news)
    ConvenientBanner mImageNewsBanner;
    @BindView(R.id.frag_home_marriage_layout)
    LinearLayout mMarriageLayout;
    @BindView(R.id.frag_home_contract_layout)
    LinearLayout mContractLayout;
    @BindView(R.id.frag_home_house_layout)
    LinearLayout mHouseLayout;
    @BindView(R.id.frag_home_debt_layout)
    LinearLayout mDebtLayout;
    @BindView(R.id.frag_home_traffic_layout)
    LinearLayout mTrafficLayout;
    @BindView(R.id.frag_home_labor_layout)
    LinearLayout mLaborLayout;
    /**
     * Banner URLs, handed to the banner once in initImgBanner; loadImageNews refills this same
     * list and calls notifyDataSetChanged rather than calling setPages again.
     */
    private List<String> mImageBanners = new ArrayList<>();
    /**
     * Makes a new ImageHolderView for each banner page the banner asks for.
     */
    private CBViewHolderCreator<ImageHolderView> mBannerHolder = new CBViewHolderCreator<ImageHolderView>() {
        @Override
        public ImageHolderView createHolder() {
            return new ImageHolderView();
        }
    };
    /**
     * Created in onCreateView and can be replaced through setPresenter; onStart and
     * callServicePhone need it to be non-null.
     */
    private HomeContract.Presenter mPresenter;
    /**
     * Count badge attached to the notices entry; only unReadNotices fills and shows it.
     */
    private BadgeView mUnReadNoticebadge;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);

        // The left title icon is the service phone, which left() turns into callServicePhone; the
        // right slot is hidden.
        setTitleAdapter(TitleBarLayout.newAdapter(this, R.drawable.ic_service_phone, TitleBarLayout.INVISIBLE_RIGHT, "黔微普法"));
        mMeNotices.setOnClickListener(this);
        mClassicCase.setOnClickListener(this);
        mMeProblem.setOnClickListener(this);
        mOnduty.setOnClickListener(this);

        // These two images get click, long-click and touch listeners so they can be dragged, but
        // both are set to GONE below.
        mFindProblem.setOnClickListener(this);
        mFindProblem.setOnLongClickListener(this);
        mFindProblem.setOnTouchListener(this);
        mFreeConsult.setOnClickListener(this);
        mFreeConsult.setOnLongClickListener(this);
        mFreeConsult.setOnTouchListener(this);

        // Each category row gets an integer tag, while onClick chooses its target from the view
        // id.
        mMarriageLayout.setTag(7);
        mMarriageLayout.setOnClickListener(this);
        mContractLayout.setTag(13);
        mContractLayout.setOnClickListener(this);
        mHouseLayout.setTag(9);
        mHouseLayout.setOnClickListener(this);
        mDebtLayout.setTag(8);
        mDebtLayout.setOnClickListener(this);
        mTrafficLayout.setTag(11);
        mTrafficLayout.setOnClickListener(this);
        mLaborLayout.setTag(10);
        mLaborLayout.setOnClickListener(this);

        initImgBanner(mImageNewsBanner);
        mUnReadNoticebadge = new BadgeView(getActivity(), mMeNotices);
        mUnReadNoticebadge.setBadgeMargin(1, 1);

        mFindProblem.setVisibility(View.GONE);
        mFreeConsult.setVisibility(View.GONE);

        // Passes mApi from BaseFragment, so the presenter's requests use the same API object as
        // the rest of the screen.
        mPresenter = new HomePresenter(this, mApi);

        return view;
    }

    private void initImgBanner(ConvenientBanner mImageNewsBanner) {
        // Auto-turns pages with a 3000 ms interval; onResume and onPause switch looping on and off
        // around it.
        mImageNewsBanner.startTurning(3000);
        mImageNewsBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        mImageNewsBanner.setPointViewVisible(true);
        mImageNewsBanner.setPages(mBannerHolder, mImageBanners);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isConnected()) {   // check network before start
            mPresenter.start();
            if (isLogin()) {   // check login before send request
                mPresenter.loadUnReadNoticeCount(getUser().phone);
            }
        } else {
            // Offline, neither the presenter nor the unread count is requested, and the hint image
            // takes the banner's place.
            mImageHint.setVisibility(View.VISIBLE);
            mImageNewsBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showNav();
        // Looping runs only while the fragment is resumed; onPause turns it off.
        mImageNewsBanner.setCanLoop(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mImageNewsBanner.setCanLoop(false);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void loadImageNews(String[] images) {
        // No images: the banner is hidden and the hint is shown. Otherwise the banner's list is
        // replaced in place with the new URLs.
        if (images == null || images.length == 0) {
            mImageNewsBanner.setVisibility(View.GONE);
            mImageHint.setVisibility(View.VISIBLE);
        } else {
            mImageBanners.clear();
            mImageBanners.addAll(Arrays.asList(images));
            mImageNewsBanner.notifyDataSetChanged();
        }
    }

    @Override
    public void clickImageNews() {

    }

    @Override
    public void loadTextNews(String[] notice) {
        if (notice == null || notice.length == 0) {
            mBannerTextNewsll.setVisibility(View.GONE);
        } else {
            mBannerTextNewsll.setVisibility(View.VISIBLE);
            mBannerTextNews.setText(notice[0]);
            mBannerTextNews.setData(notice);
        }
    }

    /**
     * This method and the three after it follow one pattern: a logged-in user goes to the target
     * fragment, built with getUser() where it needs one, and anyone else gets the login view.
     */
    @Override
    public void clickNotify() {
        if (isLogin()) {
            switchContent(this, NoticesFragment.newInstance(getUser()));
        } else {
            showLoginView();
        }
    }

    @Override
    public void clickClassicCase() {
        if (isLogin()) {
            switchContent(this, PrepareProblemFragment.newInstance(getUser()));
        } else {
            showLoginView();
        }
    }

    @Override
    public void clickProblem() {
        if (isLogin()) {
            switchContent(this, MeProblemFragment.newInstance(getUser()));
        } else {
            showLoginView();
        }
    }

    @Override
    public void clickOnDuty() {
        if (isLogin()) {
            switchContent(this, OndutyFragment.newInstance());
        } else {
            showLoginView();
        }
    }

    @Override
    public void showConsult(String url) {

    }

    @Override
    public void loadConsultingSquare() {

    }

    @Override
    public void callServicePhone(@NonNull final String[] phone) {
        // With no numbers, it shows a busy toast and asks the presenter to fetch them again, then
        // stops before any dial.
        if (phone == null || phone.length == 0) {
            showToast(R.string.server_phone_busy);
            mPresenter.initServerPhone();
            return;
        }

        // ACTION_DIAL only opens the dialer with the number filled in and places no call. One
        // number skips the chooser; two or more show the list dialog.
        if (phone.length == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone[0]));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle("请选择要拨打的客服电话")
                    .setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row, so it indexes the same phone array the
                            // dialog listed; phone is final so this inner class can read it.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone[which]));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null).show();
        }


    }

    @Override
    public void unReadNotices(String count) {
        // The count arrives as a string; a badge appears only for non-null values other than "0",
        // and other values are only logged.
        if (count != null && !count.equals("0")) {
            mUnReadNoticebadge.setText(count);
            mUnReadNoticebadge.show();
        } else {
            Log.d("我的未读通知数量： " + count);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_notices:
                clickNotify();
                break;
            case R.id.me_problem:
                clickProblem();
                break;
            case R.id.classic_case:
                clickClassicCase();
                break;
            case R.id.on_duty:
                clickOnDuty();
                break;
            // Each category row opens HotConsultFragment with a type string and a title; this row
            // passes the comma list "1,2,3,4,5", and the other rows each pass one type.
            case R.id.frag_home_marriage_layout:
                switchContent(this, HotConsultFragment.newInstance("1,2,3,4,5", "全部案件"));
                break;
            case R.id.frag_home_contract_layout:
                switchContent(this, HotConsultFragment.newInstance("2", "刑事案件"));
                break;
            case R.id.frag_home_house_layout:
                switchContent(this, HotConsultFragment.newInstance("3", "行政案件"));
                break;
            case R.id.frag_home_debt_layout:
                switchContent(this, HotConsultFragment.newInstance("4", "法律顾问"));
                break;
            case R.id.frag_home_traffic_layout:
                switchContent(this, HotConsultFragment.newInstance("5", "律师调解"));
                break;
            case R.id.frag_home_labor_layout:
                switchContent(this, HotConsultFragment.newInstance("1", "民事案件"));
                break;
        }
    }

    /**
     * Offset from the finger's raw screen position to the view's margins, captured on ACTION_DOWN.
     * For example, finger at X 300 with leftMargin 100 gives xDelta 200, and a move to 350 then
     * sets leftMargin 150.
     */
    private int xDelta;
    private int yDelta;
    /**
     * Set by onLongClick and cleared on ACTION_UP; while it is false, onTouch ignores every event.
     */
    private boolean isMove = false;

    @Override
    public boolean onLongClick(View v) {
        isMove = true;
        Toast.makeText(getActivity(), "onLongClick: " + isMove, Toast.LENGTH_SHORT).show();
        // Returns false, so the long press is not reported as handled.
        return false;
    }

    // After a long click, drags the touched view until the finger is lifted
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        if (isMove) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The cast requires the touched view to sit in a FrameLayout; any other parent
                    // type makes this throw ClassCastException.
                    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view
                            .getLayoutParams();
                    xDelta = X - lParams.leftMargin;
                    yDelta = Y - lParams.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    isMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
                            .getLayoutParams();

                    int xDistance = X - xDelta;
                    int yDistance = Y - yDelta;

                    layoutParams.leftMargin = xDistance;
                    layoutParams.topMargin = yDistance;
                    move(view, xDistance, yDistance);
                    break;
            }
        }
        // Always false, so the view's own click and long-click detection keeps receiving the
        // events.
        return false;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Turns down every drag event; moving is done through onTouch instead.
        return false;
    }

    @Override
    public void move(View view, int x, int y) {
        // Same FrameLayout parent requirement as onTouch. setLayoutParams applies the new margins,
        // and the root is invalidated so it redraws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
                .getLayoutParams();

        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;

        view.setLayoutParams(layoutParams);
        mViewGroup.invalidate();
    }

    @Override
    public boolean noConnect() {
        return false;
    }

    @Override
    public void freeConsult(String h5Page) {
        // Opens the page in H5Fragment under a fixed title.
        switchContent(this, H5Fragment.newInstance(h5Page, "免费咨询"));
    }

    @Override
    public void showProblem(List<Problem> problems) {

    }

    @Override
    public void left(View v) {
        // Dials the numbers fixed in Config, following the single-number and several-number paths
        // of callServicePhone.
        callServicePhone(Config.SERVICE_PHONE);
    }

    @Override
    public void right(View v) {
    }

    /**
     * One holder per banner page, holding the ImageView that createView made so that UpdateUI can
     * fill it.
     */
    class ImageHolderView implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {

            imageView = new ImageView(context);
            // FIT_XY stretches the image to the page, whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Connectivity is checked on every bind. Online, the URL loads resized to screen width
            // by 180 px; offline, the error drawable is shown instead.
            if (isConnected()) {
                Picasso.with(context)
                        .load(data)
                        .resize(ScreenUtils.getScreenWidth(), 180)
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(R.drawable.ic_connect_error)
                        .into(imageView);
            }
        }
    }
}
