/*
 * Pages duty questions for an id by offset and count through reqDutyQuestion. Each page is handed
 * to the view, or an error message is shown instead. The presenter registers itself with the view
 * on construction, and start is empty.
 */
package cn.ralrazo.qwpl.contract.presenter;

import android.support.annotation.NonNull;

import cn.ralrazo.qwpl.contract.DutyProblemContract;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Problem;

import java.util.List;

public class DutyProblemPresenter implements DutyProblemContract.Presenter {
    private final DutyProblemContract.View mView;
    private final Api mApi;

    public DutyProblemPresenter(@NonNull DutyProblemContract.View view, @NonNull Api api) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void loadProblem(String id, int offset, int count) {
        mApi.reqDutyQuestion(id, offset, count, new Api.Listener<List<Problem>>() {
            @Override
            public void onStart(String request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<Problem> data) {
                super.onSuccess(data);

                // An empty page means paging has run past the last item. It is reported as a "no
                // more data" error, so showProblem is only ever called with at least one problem.
                if (data.size() == 0) {
                    mView.showError("没有更多的数据了 !");
                } else {
                    mView.showProblem(data);
                }
            }

            @Override
            public void onFailure(String error, String data) {
                super.onFailure(error, data);
                // The server's error text is replaced by a fixed load-failure message.
                mView.showError("数据加载失败");
            }

            @Override
            public void onEnd(String response) {
                super.onEnd(response);

                mView.hideProgress();
            }
        });
    }
}
