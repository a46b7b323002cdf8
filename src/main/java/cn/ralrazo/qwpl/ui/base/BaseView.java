package cn.ralrazo.qwpl.ui.base;

/**
 * View基类（MVP），一个View对应一个Presenter
 */

public interface BaseView<T> {

    /**
     * @param presenter View对应Presenter
     */
    void setPresenter(T presenter);

}
