/*
 * Pairs a news view that receives one News at a time with a presenter that loads it by offset and
 * count.
 */
package cn.ralrazo.qwpl.contract;

import cn.ralrazo.qwpl.entity.News;
import cn.ralrazo.qwpl.ui.base.BasePresenter;
import cn.ralrazo.qwpl.ui.base.BaseView;

/**
 * News list, paged by offset and count.
 */
public interface NewsContract {

    interface View extends BaseView<Presenter> {

        void loadData(News data);
    }

    interface Presenter extends BasePresenter {

        void loadNews(int offset, int count);
    }
}
