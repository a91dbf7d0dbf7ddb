/*
 * Small phone-number helpers: a length check, masking of the middle digits, removal of spaces and
 * an error toast.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.net.jiubao.merchants.base.utils.view.other.MyToast;

public class PhoneNoUtils {

    /**
     * 检验手机号是否合法
     */
    public static boolean checkMobil(String phoneno) {
        // Only the trimmed length is checked: "13800138000" passes, while "138 0013 8000" (13
        // characters) fails. A null argument throws.
        return phoneno.trim().length() == 11;
    }

    /**手机号码隐藏*/
    public static String phoneHideNum(String phone) {
        // Masks the four digits after the first three whenever four more digits follow:
        // "13800138000" becomes "138****8000". A string with no such run is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**获取手机号码
     * 去除前后空格和各种空格*/
    public static String getPhone(String phone) {
        String centerChar=Character.toString('\u3000');
        // The full-width space is first mapped to an ASCII space, so the next replace removes both
        // kinds. The trim then strips any remaining leading or trailing whitespace, such as tabs.
        return phone.replace(centerChar, " ").replace(" ", "").trim();
    }

    /**展示Toast_手机号码不合法*/
    public static void showMobilError() {
        MyToast.error("请输入正确的手机号");
    }
}
