/*
 * Shows the signed-in lawyer's questions in three modes as a paged, pull-to-refresh list: by case
 * type (0), unanswered (1) and answered (2). A badge shows the unanswered count. The fragment is
 * the presenter's view: onCreateView asks for case types and the unanswered count, and the
 * presenter's replies build the type pickers, fill the badge and append pages of problems.
 * mCurProblemObject holds the mode, mCurProblemType holds the type id used in mode 0, and offset
 * holds the next page start. Every mode change calls clear before switchProblem, because
 * switchProblem fetches only while the list is empty.
 */
package cn.ralrazo.qwpl.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.CommonAdapter;
import cn.ralrazo.qwpl.adapter.ViewHolder;
import cn.ralrazo.qwpl.contract.PrepareProblemContract;
import cn.ralrazo.qwpl.contract.presenter.PrepareProblemPresenter;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.LoadingDialog;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.ui.view.pull.PullToRefreshLayout;
import cn.ralrazo.qwpl.util.Log;
import cn.ralrazo.qwpl.util.StringUtil;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预备问题-我的问题
 */
public class MeProblemFragment extends BaseFragment implements PrepareProblemContract.View,
        PopupMenu.OnMenuItemClickListener, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.untreated) TextView mUntreated;
    @BindView(R.id.haveAnswer) TextView mHaveAnswer;
    @BindView(R.id.problemlist) ListView mProblemList;
    @BindView(R.id.lawCaseType) TextView mLawCaseType;
    @BindView(R.id.refresh_view) PullToRefreshLayout mPullLayout;

    @Deprecated
    private LoadingDialog mLoadingDialog;
    private PrepareProblemContract.Presenter mPresenter;
    private CommonAdapter<Problem> mAdapter;//问题列表的适配器
    /**
     * Shared with the adapter, so rows change by editing this list and then notifying the adapter.
     */
    private List<Problem> mDatas = new ArrayList<>();//问题列表数据
    /**
     * Both showLawType and showLawTypeWithMe replace it, and the listeners of both pickers read it
     * when an item is picked.
     */
    private List<LawsCaseType> mLawsCaseTypes;//存放的作用相当于一个缓存
    private int mCurProblemObject = 2;//当前问题对象 ：0：按案件类型，1：未回答，2：已回答
    private String mCurProblemType;//当前问题类型
    private String mCurProblemName;//当前问题名称
    private Lawyer mLawyer;



    private OptionPicker mOptionTypePopup;//问题类型处理的popup
    private LinkagePicker mPickerTypePopup;//支持多级类型选择的popup
    private BadgeView mUnProblemBadge;//Badge：小红点
    private int mCurClickType = 0;//0初始值，2：点击了未回答问题，3：点击了已回答问题

    /**
     * Start of the next page; with count 10 it goes 0, 10, 20 as pages arrive, and clear puts it
     * back to 0.
     */
    private long offset = 0;
    private long count = 10;

    private  static MeProblemFragment mInstance;
    /**
     * onMenuItemClick reacts only to menu items in this group.
     */
    private static final int SUB_CASE_TYPE_ITEM_GROUP = 123;//PopupMenu 子类型菜单项的 groupId

    private String[] mTypeNames;//将问题类型装入，用于分类选择

    /**
     * 带当前用户对象实例化该Fragment
     * @param lawyer 用户对象
     * @return 该fragment对象
     */
    public static MeProblemFragment newInstance(Lawyer lawyer){
        // Always builds a new fragment and replaces the cached one, unlike getInstance.
        mInstance = new MeProblemFragment();
        // The lawyer also travels in the arguments, for a fragment the system rebuilds.
        Bundle args = new Bundle();
        args.putSerializable("lawyer", lawyer);
        mInstance.setArguments(args);
        mInstance.mLawyer = lawyer;
        mInstance.mCurProblemType = lawyer.casetype_id;
        return mInstance;
    }

    public static MeProblemFragment getInstance(Lawyer lawyer){
        // Reuses the cached fragment when there is one, and in both cases resets its lawyer and
        // its case type to the given lawyer's casetype_id, dropping any type picked earlier.
        if(mInstance == null){
            newInstance(lawyer);
        }
        mInstance.mLawyer = lawyer;
        mInstance.mCurProblemType = lawyer.casetype_id;
        return mInstance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system through the empty constructor: the lawyer comes from the arguments.
        if (mLawyer == null) {
            // Requires arguments holding "lawyer", as newInstance stores them.
            mLawyer = (Lawyer) getArguments().getSerializable("lawyer");
            mCurProblemType = mLawyer.casetype_id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_me_problem, container, false);
        ButterKnife.bind(this, view);
        initView();//初始化视图部分
        mPresenter = new PrepareProblemPresenter(this, mApi);//初始化处理类
        // Case types are requested for getUser()'s casetype_id, while the unanswered count uses
        // mLawyer's phone; the replies come back through this fragment's view methods.
        mPresenter.loadLawsCase(getUser().casetype_id);//加载律师相关的案件类型
        mPresenter.loadUnProblemCount(mLawyer.phone);//加载未回答问题数目
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideNav();//隐藏主标题栏
        // When no case specialty is set, no question list is requested at all and only the toast
        // is shown.
        if(mLawyer.casetype_id == null || mLawyer.casetype_id.equals("")){//如果律师类型为空则提醒到"我的"页面设置
            showError("请到[我的]设置个人案件专长");
        } else{
            // Because switchProblem fetches only when mDatas is empty, returning from an answer
            // screen keeps the rows already loaded.
            switchProblem(mCurProblemObject);//切换问题（通过mCurProblemObject对不同问题进行区别显示）
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();//显示主标题栏
    }

    @Deprecated
    private void setClickedEffect(int btnType) {
        switch (btnType) {
            case 1:

                break;
            case 2:
                if (mCurClickType == btnType){
                    mUntreated.setTextColor(getResources().getColor(R.color.text_color));
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.text_color));
                }else {
                    mUntreated.setTextColor(getResources().getColor(R.color.blue_btn_bg_pressed_color));
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.text_color));
                }
                break;
            case 3:
                if (mCurClickType == btnType){
                    mUntreated.setTextColor(getResources().getColor(R.color.text_color));
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.text_color));
                }else {
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.blue_btn_bg_pressed_color));
                    mUntreated.setTextColor(getResources().getColor(R.color.text_color));
                }
                break;
            default:
                mUntreated.setTextColor(getResources().getColor(R.color.text_color));
                mHaveAnswer.setTextColor(getResources().getColor(R.color.text_color));
                break;
        }
        mCurClickType = btnType;
    }

    /**
     * 初始化视图部分
     */
    private void initView() {
        setTitleAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "我的问题"));
        // The badge is attached to the unanswered button and is filled by showUnProblemBadge.
        mUnProblemBadge = new BadgeView(getActivity(), mUntreated);
        mUnProblemBadge.setBadgeMargin(0);//设置边距
        mUnProblemBadge.setTextSize(10);//设置字体大小
        mPullLayout.setOnRefreshListener(this);
        mAdapter = new CommonAdapter<Problem>(getActivity(), mDatas, R.layout.item_me_problem) {
            @Override
            public void convert(ViewHolder helper, Problem item) {//自定义字段显示逻辑
                if (StringUtil.notNull(item.urlimg))
                    helper.setImageByUrl(R.id.icon, item.urlimg);

                helper.setText(R.id.problem_title, item.user_name);
                helper.setText(R.id.problem_time, item.insert_dt);
                helper.setText(R.id.problem_content, item.ad_conment);
                helper.setText(R.id.case_type, item.case_type);
                // Both flags are compared as strings with "1"; any other value shows the
                // unfinished or unanswered text, and for knot it also hides the adopt icon.
                if (item.knot.equals("1")) {
                    helper.setText(R.id.problem_finished , "已结题");
                    helper.getView(R.id.icon_adopt).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.problem_finished, "未结题");
                    helper.getView(R.id.icon_adopt).setVisibility(View.GONE);
                }
                if (item.unanswer.equals("1")) {
                    helper.setText(R.id.problem_has_answer, "已回答");
                } else {
                    helper.setText(R.id.problem_has_answer, "未回答");
                }
            }
        };
        mProblemList.setAdapter(mAdapter);
        mProblemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//问题列表的列表项监听
            // The tapped row's problem is passed on together with this fragment; position indexes
            // mDatas, the same list the adapter shows.
            switchContent(MeProblemFragment.this, AnswerProblemFragment2.newInstance(mDatas.get(position),
                    MeProblemFragment.this));
            }
         });
        mLawCaseType.setOnClickListener(new View.OnClickListener() {
            //问题类型点击监听，该事件处理为问题类型选择之后的操作；选择类型→显示选择的类型以及该类型下所有问题（列表）
            @Override
            public void onClick(View view) {
                // Mode 0 is set, and the list reloads, only once a type is picked in the popup's
                // listener.
                showLawCases();
            }
        });
        mUntreated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//未处理问题监听事件
                mCurProblemObject = 1;// 1：未回答
                // clear empties the list and resets offset, which is what lets switchProblem fetch
                // the first page of the new mode.
                clear();
                switchProblem(mCurProblemObject);//切各类问题
            }
        });
        mHaveAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//已处理问题监听事件
                mCurProblemObject = 2;// 2：已回答
                // Same order as for unanswered: clearing first lets switchProblem load page one of
                // answered questions instead of keeping the old rows.
                clear();
                switchProblem(mCurProblemObject);//切各类问题
            }
        });
    }

    /**
     * 展示法律案例列表选项的popup对象
     */
    private void showLawCases(){
        try{
            // Until showLawTypeWithMe has built the picker, this call fails and the exception is
            // only logged, so the tap has no effect and the mode stays as it was.
            mOptionTypePopup.show();
        }catch (Exception e){
            Log.e(e.getMessage());
        }
    }

    /**
     * 创建所有法律案例类型（mLawsCaseTypes）的二级联动选择popup对象
     * @param types 问题类型数据列表
     */
    @Override
    public void showLawType(final List<LawsCaseType> types) {
        try {
            // The linkage listener later resolves picked names against this list, so it is the
            // list the picker was built from.
            mLawsCaseTypes = types;
            LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
                @Override//只支持两级选择
                public boolean isOnlyTwo() {
                    return true;
                }

                @Override//第一级选项：parent_quiz_type_id 为 "0" 的类型
                public List<String> provideFirstData() {
                    ArrayList<String> tList = new ArrayList<>();

                    for (int i = 0; i < types.size(); i++) {
                        // Top-level types are those whose parent id is "0"; their order here sets
                        // each one's firstIndex.
                        if (types.get(i).parent_quiz_type_id.equals("0"))
                            tList.add(types.get(i).quiz_type_name);
                    }

                    return tList;
                }

                @Override//根据选择的一级返回对应的二级选项
                public List<String> provideSecondData(int firstIndex) {
                    ArrayList<String> tList = new ArrayList<>();

                    // "全部" always comes first, so picking it selects the whole first-level type.
                    tList.add("全部");

                    for (int i = 0; i < types.size(); i++) {
                        // Children are matched by position: firstIndex 0 takes types with parent
                        // id "1", and firstIndex 1 takes those with "2", so this relies on
                        // top-level ids being 1, 2, 3 in list order.
                        if (types.get(i).parent_quiz_type_id.equals("" + (firstIndex + 1)))
                            tList.add(types.get(i).quiz_type_name);
                    }

                    return tList;

                }

                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    // No third level is provided, matching isOnlyTwo.
                    return null;
                }
            };

            mPickerTypePopup = new LinkagePicker(getActivity(), provider);
            mPickerTypePopup.setCycleDisable(true);
            // Picks are handled by mLinkageListener below.
            mPickerTypePopup.setOnLinkageListener(mLinkageListener);

        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 类型选择监听器
     */
    private LinkagePicker.OnLinkageListener mLinkageListener = new LinkagePicker.OnLinkageListener() {
        /**
         *
         * @param firstItem 一级选择值
         * @param secondItem 二级选择值
         * @param thirdItem 三级选择值
         */
        @Override
        public void onPicked(String firstItem, String secondItem, String thirdItem) {
            clear();//清空适配器数据列表

            if (secondItem.equals("全部")) {//如果二级选择值是“全部”，按一级类型查询
                for (int i = 0; i < mLawsCaseTypes.size(); i++) {
                    // Each entry whose name equals the picked first-level name sets the type and
                    // reloads; the mode stays whatever mCurProblemObject already was, and the
                    // request uses the type id only when that mode is 0.
                    if (mLawsCaseTypes.get(i).quiz_type_name.equals(firstItem)) {
                        mCurProblemType = mLawsCaseTypes.get(i).id;
                        mCurProblemName = mLawsCaseTypes.get(i).quiz_type_name;

                        clear();
                        switchProblem(mCurProblemObject);
                    }
                }
            } else {
                for (int i = 0; i < mLawsCaseTypes.size(); i++) {
                    // Here the second-level name decides the type, so picking a child uses that
                    // child's id rather than its parent's.
                    if (mLawsCaseTypes.get(i).quiz_type_name.equals(secondItem)) {
                        mCurProblemType = mLawsCaseTypes.get(i).id;
                        mCurProblemName = mLawsCaseTypes.get(i).quiz_type_name;

                        clear();
                        switchProblem(mCurProblemObject);
                    }
                }
            }
        }
    };

    /**
     * 根据我的案件类型创建类型选择popup
     * @param types 问题类型数据列表
     */
    @Override
    public void showLawTypeWithMe(List<LawsCaseType> types) {
        try {
            mLawsCaseTypes = types;
            // Names are taken from each list received, in its order, so a picker index always
            // points into the same mLawsCaseTypes.
            mTypeNames = new String[types.size()];
            for (int i = 0; i < types.size(); i++)
                mTypeNames[i] =types.get(i).quiz_type_name;

            mOptionTypePopup = new OptionPicker(getActivity(), mTypeNames);
            mOptionTypePopup.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                //选择类型值之后的监听器，该事件为选择某一个问题类型之后，显示该类型下的所有问题（使用列表显示）
                @Override
                public void onOptionPicked(int index, String item) {//index:第几个选择项（start：0）， item：选择项值
                    mCurProblemObject = 0;// 0：按案件类型
                    clear();//清空数据
                    mCurProblemType = mLawsCaseTypes.get(index).id;
                    mCurProblemName = mLawsCaseTypes.get(index).quiz_type_name;

                    clear();//清空数据了再重新获得
                    // In mode 0 with the new type, switchProblem highlights the type button, shows
                    // mCurProblemName on it and loads page one by mCurProblemType.
                    switchProblem(mCurProblemObject);//重新加载问题列表
                }
            });
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }
    /**
     * 选择的案件类型（空实现）
     * @param type 当前问题类型对象
     */
    @Override
    public void selectLawsCaseType(LawsCaseType type) {


    }

    /**
     * 问题数据列表显示
     * @param problems 问题数据列表
     */
    @Override
    public void showProblem(List<Problem> problems) {
        // Pages are appended; with count 10, a first page moves offset from 0 to 10 even if fewer
        // than 10 problems came back.
        mDatas.addAll(problems);
        mAdapter.notifyDataSetChanged();
        offset += count;
    }

    /**
     * 设置Badge数字显示
     * @param count 未回答问题数目
     */
    @Override
    public void showUnProblemBadge(int count) {
        // A zero count hides the badge; any other count is shown as its decimal text.
        if (count == 0) mUnProblemBadge.hide();
        else {
            mUnProblemBadge.setText(count + "");
            mUnProblemBadge.show(true);
        }
    }

    /**
     * 空实现
     * @param problems 问题数据列表
     */
    @Override
    public void showPending(List<Problem> problems) {

    }

    /**
     * 显示已回答问题列表（空实现）
     * @param problems 问题数据列表
     */
    @Override
    public void showHaveAnswer(List<Problem> problems) {

    }

    /**
     * 问题切换（按案件类型、已回答、未回答）根据传不同的参数来区分
     * @param type 问题对象参数
     *             0:按案件类型
     *             1:未回答
     *             2:已回答
     */
    @Override
    public void switchProblem(int type) {
        try {
            // Each mode highlights only its own button, and mode 0 also puts the picked type's
            // name on the type button.
            switch (type) {
                case 0:
                    mLawCaseType.setTextColor(getResources().getColor(R.color.blue_btn_bg_pressed_color));
                    mUntreated.setTextColor(getResources().getColor(R.color.text_color));
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.text_color));

                    mLawCaseType.setText(mCurProblemName);
                    break;
                case 1:
                    mLawCaseType.setTextColor(getResources().getColor(R.color.text_color));
                    mUntreated.setTextColor(getResources().getColor(R.color.blue_btn_bg_pressed_color));
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.text_color));

                    break;
                case 2:
                    mLawCaseType.setTextColor(getResources().getColor(R.color.text_color));
                    mUntreated.setTextColor(getResources().getColor(R.color.text_color));
                    mHaveAnswer.setTextColor(getResources().getColor(R.color.blue_btn_bg_pressed_color));
                    break;
            }

            // Fetches only while the list is empty, so calling this with rows present just
            // repaints the buttons; callers that want new data call clear first.
            if (mDatas.size() == 0){
                showProgress();
                callProblemsInterface(type);
            }
        } catch (Exception e) {
            // Failures here, including those from the request call, are only logged.
            Log.e(e.getMessage());
        }
    }

    /**
     * 以Toast展示错误信息
     * @param msg 描述信息
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 显示弹出框
     */
    @Override
    public void showProgress() {
        // Opens the dialog with an empty message; hideProgress closes it.
        showProgressDialog("");
    }

    /**
     * 清空适配器数据
     */
    @Override
    public void clear() {
        // Resetting offset together with the rows makes the next request start at zero.
        offset = 0;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 空实现
     */
    @Override
    public void checkAnswerThreeLimitCallback(boolean succeeded, String msg) {
    }

    @Override
    public void setPresenter(PrepareProblemContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * PopupMenu 菜单项点击回调
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Items outside this group are ignored but still reported as handled, since true is
        // returned for every item.
        if (menuItem.getGroupId() == SUB_CASE_TYPE_ITEM_GROUP) {
            showToast(menuItem.getTitle().toString());

            mLawCaseType.setText(menuItem.getTitle());
        }
        return true;
    }

    @Override
    public void hideProgress() {
        // Ends whichever pull animation started the request and closes the dialog that
        // showProgress opened.
        mPullLayout.loadmoreFinish(0);
        mPullLayout.refreshFinish(0);
        hideDialog();
    }

    /**
     * 请求从接口获得问题数据
     * @param type 问题类型 ：0：按案件类型，1：未回答，2：已回答
     */
    private void callProblemsInterface(int type) {
        // Mode 0 queries by the chosen type id, and modes 1 and 2 query by the lawyer's phone. All
        // three use the current page window, for example offset 10 and count 10 for the second
        // page.
        if (type == 0)
            mPresenter.loadProblems(mCurProblemType, offset, count);

        if (type == 1)
            mPresenter.loadUnProblem(mLawyer.phone, offset, count);

        if (type == 2)
            mPresenter.loadAnsweredQuestion(mLawyer.phone, offset, count);

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing first makes the refresh request start at offset 0 and replace the list.
        clear();
        //从网络获取最新数据，这里调用接口
        callProblemsInterface(mCurProblemObject);

    }

    /**
     * Requests the next page of the current mode from the current offset; showProblem appends it.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //从网络获取下一页数据，这里调用接口
        callProblemsInterface(mCurProblemObject);
    }
}
