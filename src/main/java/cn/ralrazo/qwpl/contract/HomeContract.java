/*
 * Pairs the home view with its presenter: the presenter loads banner images, notice lines, the
 * consulting square, service phones and the unread notice count for the view's load and show
 * methods, while the click methods handle the home tiles.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

import java.util.List;

/**
 * Home screen: banners, notices badge, service phone and the entry tiles.
 */
public interface HomeContract {

    interface View extends BaseView<Presenter> {

        void loadImageNews(String[] images);

        void clickImageNews();

        void loadTextNews(String[] notice);

        void clickNotify();

        void clickClassicCase();

        void clickProblem();

        void clickOnDuty();

        void showConsult(String url);

        void loadConsultingSquare();

        void callServicePhone(String[] phone);

        void unReadNotices(String count);

        /**
         * Takes the platform View, written out in full because inside this nested interface the
         * plain name View means the interface itself.
         */
        void move(android.view.View view, int x, int y);

        boolean noConnect();

        void freeConsult(String h5Page);

        void showProblem(List<Problem> problems);
    }

    interface Presenter extends BasePresenter {

        int unReadNotices();

        void loadImageNews();

        void loadTextNews();

        void loadConsultingSquare();

        void loadConsult();

        void initServerPhone();

        void loadUnReadNoticeCount(String id);

        void find();
    }
}
