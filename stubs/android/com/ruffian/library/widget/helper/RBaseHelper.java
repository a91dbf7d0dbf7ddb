/* Stand-in for RWidgetHelper (com.ruffian.library.widget.helper): paints a view's background from a normal and a
 * pressed state (solid colour or gradient), a border colour per state and corner radii. */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {

    protected final T mView;
    private int[] normalColors = {0, 0};
    private int[] pressedColors;
    private int borderNormal;
    private int borderPressed;
    private int borderWidth;
    private float cornerBottomLeft;

    public RBaseHelper(T view) {
        mView = view;
        borderWidth = Math.round(view.getResources().getDisplayMetrics().density);
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        normalColors = new int[]{color, color};
        return apply();
    }

    public RBaseHelper setBackgroundColorPressed(int color) {
        pressedColors = new int[]{color, color};
        return apply();
    }

    /** Left-to-right gradient. */
    public RBaseHelper setBackgroundColorNormalArray(int[] colors) {
        normalColors = gradient(colors);
        return apply();
    }

    public RBaseHelper setBackgroundColorPressedArray(int[] colors) {
        pressedColors = gradient(colors);
        return apply();
    }

    public RBaseHelper setBorderColorNormal(int color) {
        borderNormal = color;
        return apply();
    }

    public RBaseHelper setBorderColorPressed(int color) {
        borderPressed = color;
        return apply();
    }

    public RBaseHelper setCornerRadiusBottomLeft(float radius) {
        cornerBottomLeft = radius;
        return apply();
    }

    private static int[] gradient(int[] colors) {
        if (colors == null || colors.length == 0) return new int[]{0, 0};
        return colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
    }

    private GradientDrawable shape(int[] colors, int border) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // top-left, top-right, bottom-right, bottom-left (x, y each)
        d.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, cornerBottomLeft, cornerBottomLeft});
        if (border != 0) d.setStroke(borderWidth, border);
        return d;
    }

    private RBaseHelper apply() {
        StateListDrawable states = new StateListDrawable();
        int[] pressed = pressedColors != null ? pressedColors : normalColors;
        states.addState(new int[]{android.R.attr.state_pressed},
                shape(pressed, borderPressed != 0 ? borderPressed : borderNormal));
        states.addState(new int[]{}, shape(normalColors, borderNormal));
        mView.setBackground(states);
        return this;
    }
}
