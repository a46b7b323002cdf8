/*
 * Contract with one method that receives the currently selected BaseFragment.
 */
package cn.ralrazo.qwpl.ui.view;

import cn.ralrazo.qwpl.ui.base.BaseFragment;

public interface BackHandledInterface {
    void setSelectedFragment(BaseFragment selectedFragment);
}
