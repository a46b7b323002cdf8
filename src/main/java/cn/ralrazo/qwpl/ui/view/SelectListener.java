/*
 * Callbacks for a tapped list item and for confirming the selection.
 */
package cn.ralrazo.qwpl.ui.view;

public interface SelectListener {
    void selected(int pos, String id, String name, boolean isSelected);

    void sure();
}
