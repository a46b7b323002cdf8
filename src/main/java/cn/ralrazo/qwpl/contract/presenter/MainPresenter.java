/*
 * Drives the main screen: start tries a silent login from credentials cached in the "account"
 * preferences, then puts the home fragment in place. It also fetches case types and reshapes them
 * with filter before display, and saves a lawyer's chosen case types. Each server call goes
 * through the shared Api, and an anonymous Listener reports the result back to the one view, which
 * receives the presenter through setPresenter during construction.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.MainContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View mView;

    private final Api mApi;

    public MainPresenter(@NonNull MainContract.View mView, Api api) {
        this.mView = mView;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void login() {
        SPUtils spUtils = SPUtils.getInstance("account");
        String id = spUtils.getString("username", "");
        String password = spUtils.getString("password", "");
        //如果有缓存的登录信息，则尝试自动登录
        if (!id.equals("") && !password.equals(""))
            mApi.reqLogin(id, EncryptUtils.encryptMD5ToString(password).toLowerCase(),
                    new Api.Listener<Lawyer>() {
                        @Override
                        public void onSuccess(Lawyer data) {
                            super.onSuccess(data);
                            if (data != null) {
                                Log.d("自动登录成功: " + data);
                                mView.loginSucceed(data);
                            }
                        }
                    });
    }

    @Override
    public void loadCaseTypes() {
        mApi.reqLawsCaseType(new Api.Listener<List<LawsCaseType>>() {
            @Override
            public void onSuccess(List<LawsCaseType> data) {
                super.onSuccess(data);
                mView.showCaseTypes(filter(data));
            }
        });
    }

    @Override
    public void saveCaseType(String id, List<String> caseid, List<String> caseName) {
        // List.toString gives "[1, 5]", so stripping the brackets sends "1, 5", which is ids
        // joined by a comma and a space; brackets inside an element are stripped too.
        String caseids = caseid.toString().replace("[", "").replace("]", "");
        String caseNames = caseName.toString().replace("[", "").replace("]", "");
        mApi.reqSaveCaseType(id, caseids, caseNames, new Api.Listener<Lawyer>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
                mView.showProgress("保存中");
            }

            @Override
            public void onSuccess(Lawyer data) {
                super.onSuccess(data);
                mView.saveCaseType(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                // A failed save reaches the view as saveCaseType(null), so the view must treat
                // null as failure.
                mView.saveCaseType(null);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {
        login();
        // The home fragment is swapped in without waiting for the login callback.
        mView.switchContent(null, HomeFragment.newInstance());
    }

    /**
     * 刑事(2)和行政(3)案件的子分类被替换为一个"全部"条目
     */
    private List<LawsCaseType> filter(List<LawsCaseType> datas) {
        // Each item is appended, then removed again if its parent is 2 or 3, while items 2 and 3
        // are each followed by an "all" entry. E.g. [2 (parent 0), 21 (parent 2), 5 (parent 0)]
        // becomes [2, all-of-2, 5]. datas, and each item's id and parent_quiz_type_id, must be
        // non-null.
        List<LawsCaseType> tmpData = new ArrayList<>();
        for (LawsCaseType laws : datas) {
            tmpData.add(laws);
            if(laws.id.equals("2")) {
                tmpData.add(new LawsCaseType("2", "全部", "刑事案件", "2"));
            }
            if (laws.id.equals("3")) {
                tmpData.add(new LawsCaseType("3", "全部", "行政案件", "3"));
            }
            if(laws.parent_quiz_type_id.equals("2") || laws.parent_quiz_type_id.equals("3")) {
                tmpData.remove(laws);
            }
        }
        return tmpData;
    }
}
