/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): wheels for the chosen date/time fields (year, month, day,
 * hour, minute, second), kept within the start/end range; confirm reports the picked Date. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        // With no range set, this stub allows 100 years either side of now, whereas the library
        // falls back to a fixed span of years that does not move with the current date.
        start = options.startDate != null ? options.startDate : yearsFromNow(-100);
        end = options.endDate != null ? options.endDate : yearsFromNow(100);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            NumberPicker p = addWheel(false);
            p.setVisibility(options.type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            p.setOnValueChangedListener((picker, old, v) -> {
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(FIELDS[field], v);
                if (field != 2) current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            });
            pickers[i] = p;
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    /** Turns the wheels to this date (kept within the range). */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = atStart ? start.get(f) : current.getActualMinimum(f);
            int max = atEnd ? end.get(f) : current.getActualMaximum(f);
            if (i == 0) {
                min = start.get(f);
                max = end.get(f);
            }
            String label = options.labels[i] == null ? "" : options.labels[i];
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) shown[v - min] = (i == 1 ? v + 1 : v) + label;
            pickers[i].setDisplayedValues(null);
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(max);
            pickers[i].setDisplayedValues(shown);
            pickers[i].setValue(current.get(f));
            atStart &= current.get(f) == start.get(f);
            atEnd &= current.get(f) == end.get(f);
        }
    }

    @Override
    public void returnData() {
        Calendar picked = (Calendar) current.clone();
        picked.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i] && i >= 3) picked.set(FIELDS[i], 0);
        }
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(picked.getTime(), submitView);
    }
}
