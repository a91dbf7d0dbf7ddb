/*
 * Renders prices into a TextView as spanned text: an optional coloured label, a small "¥ " unit,
 * then the price at a size chosen by getPriceSize. Every public overload ends in comAmount or
 * leftTxtAmount, which build the units with SimplifySpanBuild and set the result on the view.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;

public class AmountTxtUtils {

    /**
     * These sizes are passed to SpecialTextUnit.setTextSize. PRICE_SIZE_SMALL applies only to long
     * shop amounts.
     */
    public static final int PRICE_SIZE = 19;
    public static final int PRICE_SIZE_SMALL = 14;
    public static final int LEFT_TXT_SIZE = 12;

    /**
     * 金额
     * <p>
     * ¥123.02
     *
     * @param tv    文本框
     * @param price 金额
     */
    public static void comAmount(TextView tv, String price) {
        SimplifySpanBuild build = new SimplifySpanBuild();

        // The currency unit is appended before the price check, so an empty price still shows "¥
        // ".
        SpecialTextUnit rmb = new SpecialTextUnit("¥ "
        ).setTextSize(LEFT_TXT_SIZE
        ).setGravity(tv, 3

        );

        build.append(rmb);

        if (ObjectUtils.isNotEmpty(tv) && ObjectUtils.isNotEmpty(price)) {

            SpecialTextUnit base = new SpecialTextUnit(price
            ).setTextSize(getPriceSize(price, false));

            base.setGravity(tv, 2

            );

            build.append(base);
        }

        tv.setText(build.build());
    }

    /**
     * 金额字号，isShop为true且长度不小于7时使用小号
     */
    public static int getPriceSize(String str, boolean isShop) {

        // For example, "1234.56" with isShop true has length 7 and gets 14. With isShop false the
        // size stays 19 at any length.
        int size = PRICE_SIZE;

        if (ObjectUtils.isNotEmpty(str) && isShop && str.length() >= 7) {

            size = PRICE_SIZE_SMALL;

        }

        return size;
    }

    /**
     * 左侧带标签的金额
     * <p>
     * 实付金额：￥123.00
     */
    public static void leftTxtAmount(TextView tv, String label, int resId, String price) {

        // Passes isShop false, so the price is always drawn at PRICE_SIZE.
        leftTxtAmount(tv, label, resId, price, false);

    }

    /**
     * 富文本
     * <p>
     * 实付金额：￥123.00
     *
     * @param tv
     * @param label 标签
     * @param color 标签颜色
     * @param price 价格
     */
    public static void leftTxtAmount(TextView tv, String label, int color, String price, boolean
            isShop) {

        SimplifySpanBuild build = new SimplifySpanBuild();

        // The label is followed by one space and drawn at LEFT_TXT_SIZE. The int parameter is a
        // colour resource id, resolved through ResUtils.getColor.
        SpecialTextUnit top = new SpecialTextUnit(label + " "

        ).setTextSize(LEFT_TXT_SIZE
        ).setTextColor(ResUtils.getColor(color));

        build.append(top);

        SpecialTextUnit rmb = new SpecialTextUnit("¥ "

        ).setTextSize(LEFT_TXT_SIZE);

        build.append(rmb);

        // An empty price leaves only the label and the currency unit.
        if (ObjectUtils.isNotEmpty(tv) && ObjectUtils.isNotEmpty(price)) {

            SpecialTextUnit base = new SpecialTextUnit(price).setTextSize(getPriceSize(price,
                    isShop));

            build.append(base);
        }

        tv.setText(build.build());
    }

    /**
     * 主题色标签的金额
     * <p>
     * 实付金额：￥123.00
     */
    public static void leftTxtThemeAmount(TextView tv, String label, String price) {

        // Shortcut that colours the label with the theme colour and keeps the normal price size.
        leftTxtAmount(tv, label, R.color.theme_color, price);

    }

    /**
     * 主题色标签的金额，长金额使用小号字
     * <p>
     * 应付合计：￥123.00
     */
    public static void leftTxtShopAmount(TextView tv, String label, String price) {

        // Same as leftTxtThemeAmount but with isShop true, so prices of seven or more characters,
        // counting the decimal point, shrink.
        leftTxtAmount(tv, label, R.color.theme_color, price, true);

    }

}
