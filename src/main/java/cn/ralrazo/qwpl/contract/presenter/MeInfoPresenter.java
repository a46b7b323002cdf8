/*
 * Handles the lawyer profile screen: save submits the profile for certification and lawsType
 * fetches case types to choose from, both through the shared Api. Progress is shown in onStart and
 * hidden in onEnd. start does nothing, so the view must call these itself.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.MeInfoContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.util.Log;

import java.util.List;

public class MeInfoPresenter implements MeInfoContract.Presenter {

    private final MeInfoContract.View mView;

    private final Api mApi;

    public MeInfoPresenter(@NonNull MeInfoContract.View mView, @NonNull Api api) {
        this.mView = mView;
        mApi = api;
        mView.setPresenter(this);
    }

    @Override
    public void save(Lawyer lawyer) {
        // Every profile field is read here, so lawyer must be non-null; the fields go out in the
        // fixed argument order reqLawyerCert takes.
        mApi.reqLawyerCert("/api/lawyerCert", lawyer.phone, lawyer.lawyer_num,
                lawyer.lawyer_name, lawyer.unit, lawyer.good_field, lawyer.sex,
                lawyer.lawyer_card, lawyer.city, lawyer.casetype_id,
                lawyer.years_practice,
                lawyer.url_img,
                lawyer.year_photo,
                lawyer.page_photo, lawyer.introduce, new Api.Listener<Lawyer>() {
                    @Override
                    public void onStart(String request) {
                        super.onStart(request);
                        mView.showProgress("保存中");
                    }

                    @Override
                    public void onSuccess(Lawyer data) {
                        super.onSuccess(data);
                        // A success that carries no Lawyer is treated as a failed save.
                        if (data == null) {
                            mView.saveFailure();
                        } else {
                            mView.saveSuccess(data);
                            // reqConfigJiguang gets the returned Lawyer only after a save that
                            // succeeded with data; a failed save skips it.
                            mApi.reqConfigJiguang(data);
                        }
                    }

                    @Override
                    public void onFailure(String error, String data) {
                        super.onFailure(error, data);
                        mView.saveFailure();
                    }

                    @Override
                    public void onEnd(String response) {
                        super.onEnd(response);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void lawsType() {
        mApi.reqLawsCaseType(new Api.Listener<List<LawsCaseType>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
                mView.showProgress("加载中...");
            }

            @Override
            public void onSuccess(List<LawsCaseType> data) {
                super.onSuccess(data);
                mView.selectType(data);
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                // Failure is only logged; the view gets no error callback, only the progress
                // hiding in onEnd.
                Log.e(error, data);
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);
                mView.hideProgress();
            }
        });
    }

    /**
     * Left empty: nothing is loaded when the screen starts.
     */
    @Override
    public void start() {

    }
}
