/*
 * Shop-specific view styling: a strike-through for market prices, selected and unselected looks
 * for the polish, recommend and filter buttons built on RTextViewHelperUtils, and a formatter that
 * shortens large like counts.
 */
package com.net.jiubao.merchants.base.utils.view.textview;

import android.graphics.Paint;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

import java.text.DecimalFormat;

public class ShopViewUtils {

    /**
     * 全局修改 市场价格 的样式
     *
     * @param t
     */
    public static void deleteLine(TextView t) {
        // Paint.setFlags replaces the whole flag set, so any flags the paint already had are
        // cleared and only strike-through remains.
        t.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 设置 抛光 按钮的样式
     *
     * @param button
     * @param selected
     */
    public static void shopPolishBtnStyle(RTextView button, boolean selected) {
        // The enabled state follows the selection, so an unselected polish button cannot be
        // clicked.
        button.setEnabled(selected);
        RTextViewHelperUtils.borderStyle(button, selected,
                R.color.line_btn_color, R.color.color_999999,
                R.color.txt_com_title_color, R.color.color_999999);
    }

    /**
     * 设置 推荐 按钮的样式
     *
     * @param button
     * @param selected
     */
    public static void shopRecommendBtnStyle(RTextView button, boolean selected) {
        // Unlike the polish button, the recommend button stays clickable in both states.
        button.setEnabled(true);
        RTextViewHelperUtils.borderStyle(button, selected,
                R.color.theme_color, R.color.color_999999,
                R.color.theme_color, R.color.color_999999);
    }

    /**
     * 设置 筛选框 按钮的样式
     *
     * @param button
     */
    public static void shopFilterBtnStyle(RTextView button, boolean selected) {
        RTextViewHelperUtils.borderStyle(button, selected, R.color.theme_color, R.color.edit_view_bg);
        RTextViewHelperUtils.backgroundStyle(button, selected, R.color.shop_filter_btn_pressed, R.color.edit_view_bg);
        RTextViewHelperUtils.textColorStyle(button, selected, R.color.theme_color, R.color.txt_com_title_color);
    }

    /**
     * 点赞 显示格式
     *
     * @param collect
     * @return
     */
    public static String collectFormat(String collect) {
        try {
            // The pattern groups the integer part in fours with no fraction digits, so 123456
            // formats as "12,3456"; numbers below 10000 get no comma and are returned as plain
            // digits.
            DecimalFormat formater = new DecimalFormat("##,###0");
            collect = formater.format(Double.parseDouble(collect));
            if (collect.contains(",")) {
                // Keeps one digit after the last comma, then appends "w" and turns the comma into
                // a dot, so "12,3456" becomes "12,3" and finally "12.3w".
                collect = collect.substring(0, collect.lastIndexOf(",") + 2);
                collect += "w";
                collect = collect.replace(",", ".");
            }
        } catch (NumberFormatException e) {
            // Text that is not a number is returned exactly as passed in.
            e.printStackTrace();
        } catch (Throwable throwable) {
            // keep the last formatted value
        }
        // A failure part way through returns whatever value collect held at that point.
        return collect;
    }

}
