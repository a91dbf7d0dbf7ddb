/*
 * Builds display strings from an AddressBean, skipping empty parts and skipping a city or county
 * that repeats the level above it.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.text.TextUtils;

import com.net.jiubao.merchants.base.bean.AddressBean;

public class AddressUtils {
    /**
     * 去除空值，拼接完整地址
     *
     * @param isSpace 是否插入空格
     */
    public static String filterAddress(AddressBean bean, boolean isSpace) {

        // Separators are added whether or not the part before them was appended. For example,
        // province "A", city "A", county "B" and address "C" give "A  B C".
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(bean.getProvince())) {

            sb.append(bean.getProvince());

        }

        if (isSpace) {
            sb.append(" ");
        }

        // When the city equals the province, as in municipality-style data, the name is printed
        // once.
        if (!TextUtils.isEmpty(bean.getCity()) && !bean.getCity().equals(bean.getProvince())) {

            sb.append(bean.getCity());

        }

        if (isSpace) {
            sb.append(" ");
        }

        // The county is compared with the raw city, even when the city itself was skipped.
        if (!TextUtils.isEmpty(bean.getCounty()) && !bean.getCounty().equals(bean.getCity())) {

            sb.append(bean.getCounty());

        }

        if (isSpace) {
            sb.append(" ");
        }

        if (!TextUtils.isEmpty(bean.getAddress())) {

            sb.append(bean.getAddress());

        }

        return sb.toString();

    }

    /**
     * 拼接省市区，不含详细地址
     */
    public static String filterCity(AddressBean bean) {

        // Both spaces are always inserted, so input with every part empty returns "  " rather than
        // an empty string.
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(bean.getProvince())) {

            sb.append(bean.getProvince());

        }

        sb.append(" ");

        if (!TextUtils.isEmpty(bean.getCity()) && !bean.getCity().equals(bean.getProvince())) {

            sb.append(bean.getCity());

        }

        sb.append(" ");

        if (!TextUtils.isEmpty(bean.getCounty()) && !bean.getCounty().equals(bean.getCity())) {

            sb.append(bean.getCounty());

        }

        return sb.toString();

    }

}
