/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): one to three linked wheels of options (level 2 follows
 * the level-1 choice, level 3 the level-2 choice); confirm reports the three indexes. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    /**
     * In this stub the wheels are platform NumberPickers, which take the place of the library's
     * own WheelView.
     */
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic1);
        wheel2 = addWheel(options.cyclic2);
        wheel3 = addWheel(options.cyclic3);
        wheel1.setOnValueChangedListener((p, old, v) -> {
            fill(wheel2, level2(), 0);
            fill(wheel3, level3(), 0);
        });
        wheel2.setOnValueChangedListener((p, old, v) -> fill(wheel3, level3(), 0));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setSelectOptions(options.option1, options.option2, options.option3);
    }

    /** Turns the wheels to these indexes (each kept within its list). */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, items1, option1);
        fill(wheel2, level2(), option2);
        fill(wheel3, level3(), option3);
    }

    private List<T> level2() {
        int i = wheel1.getValue();
        return items2 == null || i >= items2.size() ? null : items2.get(i);
    }

    private List<T> level3() {
        int i = wheel1.getValue(), j = wheel2.getValue();
        if (items3 == null || i >= items3.size() || items3.get(i) == null || j >= items3.get(i).size()) return null;
        return items3.get(i).get(j);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(items == null ? NumberPicker.GONE : NumberPicker.INVISIBLE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        wheel.setVisibility(NumberPicker.VISIBLE);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // This stub passes submitView as the last argument, while the library passes the view
            // that was given to show(View).
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submitView);
        }
    }
}
