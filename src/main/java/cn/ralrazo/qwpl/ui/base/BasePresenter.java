/*
 * Single-method contract for presenters; LoginActivity calls start from onResume.
 */
package cn.ralrazo.qwpl.ui.base;

/**
 * Presenter基类
 */
public interface BasePresenter{

    void start();

}
