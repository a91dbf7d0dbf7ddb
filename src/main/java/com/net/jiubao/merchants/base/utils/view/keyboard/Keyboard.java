/*
 * Builds a keypad of TextView keys from a string array, three to a row, and forwards each tap to
 * one listener with the key's index and text. setKeyboardKeys clears and rebuilds everything, so
 * it can be called again to swap the keys. The listener is read at tap time, so it can be set
 * before or after the keys.
 */
package com.net.jiubao.merchants.base.utils.view.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘: a grid of three keys per row; a tap reports the key's position and text.
 */
public class Keyboard extends LinearLayout {

    private OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFE5E5E5);
    }

    /**
     * A null array throws, and an empty one leaves the keypad blank. With 10 keys there are four
     * rows, and the last row's single key stretches across the whole row, because weight 1 over
     * width 0 shares whatever keys the row has.
     */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // Each row is 52dp high, converted to pixels through the screen density.
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (52 * density)));
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            key.setTextColor(Color.BLACK);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(v -> {
                if (onClickKeyboardListener != null) {
                    onClickKeyboardListener.onKeyClick(position, value);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // A 1dp margin on every side leaves 2dp between neighbouring keys, where the keypad's
            // own background shows through as grid lines.
            int gap = (int) density;
            lp.setMargins(gap, gap, gap, gap);
            row.addView(key, lp);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        onClickKeyboardListener = listener;
    }
}
