// Stands in for AndroidPicker's LinkagePicker: a dialog with two or three linked wheels (each
// column lists the choices under the row picked to its left); 确定 hands the picked names to the
// listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class LinkagePicker {
    private final Activity activity;
    private final DataProvider provider;
    private boolean cycleDisable;
    private OnLinkageListener listener;
    private String[] selected = new String[3];

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    /** True stops the wheels from wrapping around from the last row to the first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.listener = listener;
    }

    /** Rows shown first: in each column the first whose name starts with the given one (null: the top). */
    public void setSelectedItem(String first, String second, String third) {
        selected = new String[]{first, second, third};
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        final NumberPicker first = wheel(layout);
        final NumberPicker second = wheel(layout);
        final NumberPicker third = provider.isOnlyTwo() ? null : wheel(layout);
        fill(first, provider.provideFirstData(), selected[0]);
        fill(second, provider.provideSecondData(first.getValue()), selected[1]);
        if (third != null) fill(third, provider.provideThirdData(first.getValue(), second.getValue()), selected[2]);
        first.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(second, provider.provideSecondData(newVal), null);
            if (third != null) fill(third, provider.provideThirdData(newVal, second.getValue()), null);
        });
        if (third != null) second.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(third, provider.provideThirdData(first.getValue(), newVal), null));
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onPicked(
                        name(first), name(second), third == null ? null : name(third)))
                .show();
    }

    private NumberPicker wheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** An empty column shows (and picks) a blank row. */
    private void fill(NumberPicker wheel, List<String> items, String select) {
        String[] names = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(!cycleDisable);
        int index = 0;
        for (int i = 0; select != null && i < names.length; i++) {
            if (names[i].startsWith(select)) {
                index = i;
                break;
            }
        }
        wheel.setValue(index);
    }

    private static String name(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnLinkageListener {
        void onPicked(String first, String second, String third);
    }
}
