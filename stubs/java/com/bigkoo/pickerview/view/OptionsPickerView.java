// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): a dialog with one wheel per level
// (a second level follows the first); confirm returns the chosen indices to the app's listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one or two NumberPicker wheels in an AlertDialog. Turning the first wheel refills the
 * second from options2 at the new index. Confirm always passes 0 as the third index, as there is
 * no third wheel, which the library provides.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? new ArrayList<>() : options1Items;
        options2 = options2Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker first = addWheel(row, options1);
        NumberPicker second = options2 == null ? null : addWheel(row, level2(0));
        if (second != null) {
            first.setOnValueChangedListener((picker, oldValue, newValue) -> fill(second, level2(newValue)));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(
                        first.getValue(), second == null ? 0 : second.getValue(), 0, row))
                .show();
    }

    private List<T> level2(int index) {
        return index < options2.size() ? options2.get(index) : new ArrayList<>();
    }

    private NumberPicker addWheel(LinearLayout row, List<T> items) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        fill(wheel, items);
        row.addView(wheel);
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    /** An item's getPickerViewText() where it has one (the app's JsonBean does), else its text. */
    private static String text(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
