package cn.ralrazo.qwpl.ui.view.pull;

public interface Pullable {
	/**
	 * 判断是否可以下拉，如果不需要下拉功能可以直接return false
	 * @return true如果可以下拉否则返回false
	 */
	boolean canPullDown();


	/**
	 * Counterpart of canPullDown, for pulling up; return false to disable it.
	 */
	boolean canPullUp();
}
