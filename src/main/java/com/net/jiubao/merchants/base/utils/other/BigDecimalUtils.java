/*
 * Decimal arithmetic helpers for doubles, mostly for money amounts. Each operation converts its
 * operands with BigDecimal.valueOf, which uses the double's shortest decimal string, so adding 0.1
 * and 0.2 yields 0.3 rather than 0.30000000000000004. Results come back either as a double or as a
 * plain string with trailing zeros stripped. The formatting methods at the end go through
 * DecimalFormat instead.
 */
package com.net.jiubao.merchants.base.utils.other;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtils {

    /**
     * <p>加法
     */
    public static double add(double value1, double value2) {

        BigDecimal b1 = BigDecimal.valueOf(value1);

        BigDecimal b2 = BigDecimal.valueOf(value2);


        return b1.add(b2).doubleValue();

    }

    /**
     * <p>去掉末尾的0，例 12.00 转为 12
     */
    public static String addStr(double value) {


        BigDecimal b1 = BigDecimal.valueOf(value);

        // toPlainString prevents exponent notation after stripping. For example, 100.0 strips to
        // 1E+2 but prints as "100".
        return b1.stripTrailingZeros().toPlainString();

    }

    /**
     * <p>加法 两个参数，结果去掉末尾的0，例 12.00+8.00 得 20
     */
    public static String addStr(double value1, double value2) {

        BigDecimal b1 = BigDecimal.valueOf(value1);

        BigDecimal b2 = BigDecimal.valueOf(value2);


        return b1.add(b2).stripTrailingZeros().toPlainString();

    }

    /**
     * <p>减法
     */
    public static double sub(double value1, double value2) {

        BigDecimal b1 = BigDecimal.valueOf(value1);

        BigDecimal b2 = BigDecimal.valueOf(value2);


        return b1.subtract(b2).doubleValue();

    }

    /**
     * <p>乘法
     */
    public static double mul(double value1, double value2) {

        BigDecimal b1 = BigDecimal.valueOf(value1);

        BigDecimal b2 = BigDecimal.valueOf(value2);


        return b1.multiply(b2).doubleValue();

    }

    /**
     * 乘法，结果去掉末尾的0，例 2.00*4.00 得 8
     */
    public static String mulStr(double value1, double value2) {

        BigDecimal b1 = BigDecimal.valueOf(value1);

        BigDecimal b2 = BigDecimal.valueOf(value2);


        return b1.multiply(b2).stripTrailingZeros().toPlainString();

    }


    /**
     * <p>除法
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  精确范围
     * @return 两个参数的商
     */
    public static double div(double value1, double value2, int scale) {

        BigDecimal b1 = BigDecimal.valueOf(value1);

        BigDecimal b2 = BigDecimal.valueOf(value2);

        // The quotient is rounded half up at scale digits: div(10, 3, 2) gives 3.33 and div(2, 3,
        // 2) gives 0.67. A zero divisor makes divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }


    /**
     * <p>四舍五入 保留scale位小数
     */
    public static double round(double value, int scale) {

        BigDecimal b1 = BigDecimal.valueOf(value);

        BigDecimal b2 = new BigDecimal(1);


        // Dividing by one only applies the scale and the rounding. For example, round(2.345, 2)
        // gives 2.35, because valueOf keeps 2.345 exact.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * <p>判断两个数相等
     */
    public static boolean equalTo(BigDecimal value1, BigDecimal value2) {

        boolean bool = false;

        // A null on either side counts as not equal, even when both sides are null.
        if (value1 == null || value2 == null) {
            return false;
        }

        // compareTo ignores scale, so 2.0 and 2.00 are equal here, where BigDecimal.equals would
        // say they differ.
        if (value1.compareTo(value2) == 0) {
            bool = true;
        }

        return bool;

    }

    /**
     * 整数去掉小数点，否则保留至多两位小数
     */
    public static String compareTo(double dotTwo) {

        //判断是否为整数
        BigDecimal b1 = new BigDecimal(dotTwo);

        // The double is compared with its value truncated to an int. For example, 12.0 matches and
        // formats as "12", while 12.5 does not and goes to format. Values outside the int range
        // never match.
        BigDecimal b2 = new BigDecimal(b1.intValue());

        if (b2.compareTo(b1) == 0) {

            //整数，将小数点去掉
            return formatInteger(dotTwo);

        }

        return format(dotTwo);

    }

    /**
     * 将Double 格式化为 ##.##形式
     */
    public static String format(double dotTwo) {

        // "#0.##" keeps at least one integer digit and at most two decimals. For example, 3.456
        // gives "3.46" and 0.5 gives "0.5". DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("#0.##");

        return df.format(dotTwo);
    }


    /**
     * 将double格式化为整数 去掉.0
     */
    public static String formatInteger(double dotTwo) {
        // Rounds to a whole number rather than truncating, using the same half-even default.
        DecimalFormat df = new DecimalFormat("#0");
        return df.format(dotTwo);
    }

}
