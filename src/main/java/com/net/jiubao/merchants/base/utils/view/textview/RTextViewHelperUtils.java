/*
 * Static helpers that recolour an RTextView for a selected or unselected state, picking one of two
 * color resource ids by the selected flag and resolving it through ResUtils.getColor. The combined
 * comBtnStyle overloads fan out to the border, background and text helpers, so callers can set a
 * whole button state in one call.
 */
package com.net.jiubao.merchants.base.utils.view.textview;

import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.ruffian.library.widget.RTextView;

/**
 * RTextViewHelper 的帮助类 use by RTextView
 */
public class RTextViewHelperUtils {

    /**
     * selected && unSelected color
     */
    public static void comBtnStyle(RTextView rTextView, boolean selected, int selectedColor, int unSelectedColor) {
        // Passing -1 for both text colors makes the six-argument overload skip the text color,
        // leaving only border and background changed.
        comBtnStyle(rTextView, selected, selectedColor, unSelectedColor, -1, -1);
    }

    /**
     * selected && unSelected color && selected / unSelected text color
     */
    public static void comBtnStyle(RTextView rTextView, boolean selected, int selectedColor, int unSelectedColor, int selectedTextColor, int unSelectedTextColor) {
        borderStyle(rTextView, selected, selectedColor, unSelectedColor);
        backgroundStyle(rTextView, selected, selectedColor, unSelectedColor);
        // Text color is applied only when both text ids differ from -1; if just one is supplied,
        // neither is applied.
        if (selectedTextColor != -1 && unSelectedTextColor != -1) {
            textColorStyle(rTextView, selected, selectedTextColor, unSelectedTextColor);
        }
    }

    /**
     * setTextColor
     */
    public static void textColorStyle(RTextView rTextView, boolean selected, int selectedTextColor, int unSelectedTextColor) {
        // The ints are color resource ids, not packed ARGB values, because they go through
        // ResUtils.getColor first.
        rTextView.setTextColor(ResUtils.getColor(selected ? selectedTextColor : unSelectedTextColor));
    }

    /**
     * RTextView.getHelper().setBackgroundColorNormal
     */
    public static void backgroundStyle(RTextView rTextView, boolean selected, int selectedColor, int unSelectedColor) {
        rTextView.getHelper().setBackgroundColorNormal(ResUtils.getColor(selected ? selectedColor : unSelectedColor));
        // Normal and pressed backgrounds get the same color, so pressing the view shows no color
        // change.
        rTextView.getHelper().setBackgroundColorPressed(ResUtils.getColor(selected ? selectedColor : unSelectedColor));
    }

    /**
     * RTextView.getHelper().setBorderColorNormal
     */
    public static void borderStyle(RTextView rTextView, boolean selected, int selectedColor, int unSelectedColor) {
        rTextView.getHelper().setBorderColorNormal(ResUtils.getColor(selected ? selectedColor : unSelectedColor));
        // Pressed border matches normal border for the same reason, so the selection state alone
        // decides the border color.
        rTextView.getHelper().setBorderColorPressed(ResUtils.getColor(selected ? selectedColor : unSelectedColor));
    }

    /**
     * RTextView.getHelper().setBorderColorNormal && selected / unSelected text Color
     */
    public static void borderStyle(RTextView rTextView, boolean selected, int selectedColor, int unSelectedColor, int selectedTextColor, int unSelectedTextColor) {
        // This overload changes border and text only; the background is left as it was.
        borderStyle(rTextView, selected, selectedColor, unSelectedColor);
        textColorStyle(rTextView, selected, selectedTextColor, unSelectedTextColor);
    }
}
