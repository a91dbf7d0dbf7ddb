package com.net.jiubao.merchants.base.utils.view.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框: a row of boxes, one character each, filled by {@link #add(String)} from the custom keyboard. When
 * the last box is filled the listener gets the whole code.
 */
public class PayEditText extends LinearLayout {

    private static final int COUNT = 4;

    private final TextView[] boxes = new TextView[COUNT];
    private final StringBuilder text = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public interface OnInputFinishedListener {
        void onInputFinished(String value);
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.GRAY);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    public void add(String value) {
        if (value == null || text.length() >= COUNT) return;
        text.append(value);
        refresh();
        if (text.length() == COUNT && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(text.toString());
        }
    }

    public void remove() {
        if (text.length() == 0) return;
        text.deleteCharAt(text.length() - 1);
        refresh();
    }

    public void removeAll() {
        text.setLength(0);
        refresh();
    }

    public CharSequence getText() {
        return text.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        onInputFinishedListener = listener;
    }

    private void refresh() {
        for (int i = 0; i < COUNT; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }
}
