/*
 * Groups small enums shared across screens: dialog button sides, guide pages, pay kinds, coupon
 * release states, sex, verification code purposes, download results and a toolbar menu entry. Most
 * carry an explicit int or String code read by value(). Only WxPayTypeEnum offers a reverse lookup
 * from a code to its constant.
 */
package com.net.jiubao.merchants.base.enumstate;

import java.io.Serializable;

/**
 * @description 通用 enum
 */
public class ComEnum {
    /**
     *dialog 左右按钮
     */
    public enum DialogClick{
        LEFT,
        RIGHT
    }
    /**
     *引导页类型
     */
    public enum Guide implements Serializable {
        /**
         * HOME's value differs from its name, so callers needing the stored key must use value()
         * rather than name().
         */
        HOME("HOME_STORE_MANAGE"),
        RELEASE_SHOP("RELEASE_SHOP"),
        ORDER_DETAILS("ORDER_DETAILS"),
        PRIVACY("PRIVACY");

        private String value;

        Guide(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
    /**
     *微信支付类型
     */
    public enum WxPayTypeEnum implements Serializable {
        INSURANCE(0);

        private int value;

        WxPayTypeEnum(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Scans values() in order and returns the first constant whose code equals the argument.
         * With the single constant, 0 gives INSURANCE and any other code, such as 1, gives null.
         */
        public static WxPayTypeEnum getTypeEnum(int value) {
            for (WxPayTypeEnum pStateEnum : WxPayTypeEnum.values()) {
                if (pStateEnum.value() == value) {
                    return pStateEnum;
                }
            }
            return null;
        }
    }

    /**
     *优惠券状态
     */
    public enum CouponEnum implements Serializable {
        UNRELEASE(0),
        RELEASE(1);

        private int value;

        CouponEnum(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     *性别
     */
    public enum Sex implements Serializable {
        /**
         * Codes start at 1, so no constant matches 0.
         */
        MAN(1),
        WOMAN(2);

        private int value;

        Sex(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     *验证码类型
     */
    public enum SmsCodeType implements Serializable {
        LOGIN,
        BING
    }
    /**
     *apk下载状态
     */
    public enum Download implements Serializable {
        APP_ERROR(1),
        APP_FINISH(2);

        private int value;

        Download(int value) {
            this.value = value;
        }
        public int value() {
            return value;
        }
    }

    /**
     * 更多
     */
    public enum ToolbarMenu implements Serializable {
        /**
         * The value is an HTML fragment with a font tag, not plain text.
         */
        WEB_UPDATE("<font color='#666666'>修改认证信息</font>");

        private String value;

        ToolbarMenu(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
