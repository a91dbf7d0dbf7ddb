/*
 * Writes an estimated commission line into a TextView, either as an amount in yuan or as a rate in
 * percent. showAllCommission picks the form from an int type code, and the other methods parse the
 * input and build the text.
 */
package com.net.jiubao.merchants.store.utils;

import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.base.utils.other.BigDecimalUtils;

public class CommissionUtils {
    /**
     * Types 1 and 2 show an amount and type 4 a rate. Type 0 shows an amount only when
     * isShowOrdinary is false, and type 3 shows a rate only when bargainType is 1. In those
     * skipped cases, and for any other type, the TextView keeps its old text.
     */
    public static void showAllCommission(TextView input, int type, String number, String text, boolean isShowOrdinary, int bargainType) {
        switch (type) {
            case 0:
                showOrdinaryCommission(input, number, text, isShowOrdinary);
                break;
            case 1:
            case 2:
                showCommission(input, number, text);
                break;
            case 3:
                showBargainCommissionRate(input, text, bargainType);
                break;
            case 4:
                showCommissionRate(input, text);
                break;
        }
    }


    public static void showCommission(TextView input, String number, String text) {
        // Once non-empty, both strings must parse as numbers, since Double.parseDouble throws
        // otherwise; a zero or negative rate shows 0.
        if (ObjectUtils.isNotEmpty(number) && ObjectUtils.isNotEmpty(text) && Double.parseDouble(text) > 0) {
            input.setText("预估佣金 ¥" + mulCommission(number, text));
        } else {
            input.setText("预估佣金 ¥ 0");
        }
    }

    public static String mulCommission(String number, String text) {
        // Multiplies number by rate and by 0.01: a price of 200 at rate 5 gives 10, which
        // BigDecimalUtils.compareTo then turns into the shown text.
        double value = BigDecimalUtils.mul(Double.parseDouble(number), Double.parseDouble(text)) * 0.01;
        return BigDecimalUtils.compareTo(value);
    }

    public static void showCommissionRate(TextView input, String text) {
        if (ObjectUtils.isNotEmpty(text) && Double.parseDouble(text) > 0) {
            input.setText("预估佣金" + text + "%");
        } else {
            input.setText("预估佣金 ¥ 0");
        }
    }

    public static void showOrdinaryCommission(TextView input, String number, String text, boolean isShowOrdinary) {
        if (!isShowOrdinary) {
            showCommission(input, number, text);
        }
    }

    public static void showBargainCommissionRate(TextView input, String text, int bargainType) {
        if (bargainType == 1) {
            showCommissionRate(input, text);
        }
    }
}
