/*
 * Ties each user grade code to a gradient background array, a badge image and a display label.
 * Both lookups scan values() and return null for an unmatched code.
 */
package com.net.jiubao.merchants.base.enumstate;

import com.net.jiubao.merchants.R;

/**
 * 用户等级
 */
public enum UserGradeEnum {
    /**
     * UNKNOWN and BAOYOU share resources and label, so codes 0 and 1 render the same.
     */
    UNKNOWN(0, R.array.grade_bg_baoyou, R.mipmap.user_grade_baomi, "宝友"),
    BAOYOU(1, R.array.grade_bg_baoyou, R.mipmap.user_grade_baomi, "宝友"),
    BAOMI(2, R.array.grade_bg_baomi, R.mipmap.user_grade_baomi, "宝迷"),
    LAOTIE(3, R.array.grade_bg_laotie, R.mipmap.user_grade_laotie, "老铁"),
    DASHEN(4, R.array.grade_bg_dashen, R.mipmap.user_grade_dashen, "大神"),
    WANGZHE(5, R.array.grade_bg_wangzhe, R.mipmap.user_grade_wangzhe, "王者"),
    ZHIZUN(6, R.array.grade_bg_zhizun, R.mipmap.user_grade_zhizun, "至尊");

    private int code;
    private int resId;
    private int bgResId;//渐变色
    private String msg;

    /**
     * The second argument is the background and the third is the badge, so each constant lists its
     * R.array before its R.mipmap.
     */
    UserGradeEnum(int code, int bgResId, int resId, String msg) {
        this.code = code;
        this.resId = resId;
        this.bgResId = bgResId;
        this.msg = msg;
    }

    public int getBgResId() {
        return bgResId;
    }

    /**
     * Setters change the single shared constant, so every later read sees the new value. Changing
     * a code also alters what the lookups match.
     */
    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static UserGradeEnum getLiveStateEnumCode(int code) {
        for (UserGradeEnum state : values()) {
            if (state.getCode() == code) {
                return state;
            }
        }
        return null;
    }

    /**
     * Returns only the label: 4 gives DASHEN's label and 9 gives null.
     */
    public static String getLiveStateEnumMsg(int code) {
        for (UserGradeEnum state : values()) {
            if (state.getCode() == code) {
                return state.getMsg();
            }
        }
        return null;
    }
}
