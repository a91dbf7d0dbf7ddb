package com.net.jiubao.merchants.base.utils.other;

import com.net.jiubao.merchants.base.bean.NimLoginUserBean;

import org.litepal.LitePal;

/**
 * Nim登陆用户工具类
 */
public class NimLoginUserUtils {


    /**
     * Prefers the token saved by the last NIM login. With no record, falls back to the app user's
     * acctoken, the token a NIM login uses.
     */
    public static String getNimToken() {
        NimLoginUserBean nimLoginUserInfo = getNimLoginUserInfo();
        if (nimLoginUserInfo != null) {
            return nimLoginUserInfo.getNimToken();
        }
        return UserUtils.getUserInfo().getAcctoken();
    }

    /**
     * Prefers the saved NIM account. With no record, falls back to the app user's accid.
     */
    public static String getNimAccount() {
        NimLoginUserBean nimLoginUserInfo = getNimLoginUserInfo();
        if (nimLoginUserInfo != null) {
            return nimLoginUserInfo.getNimAccount();
        }
        return UserUtils.getAccid();
    }

    /**
     * 是否Nim登陆
     */
    public static boolean isNimLogin() {
        // Only the last saved record counts. No record means not logged in.
        NimLoginUserBean nimLoginUserInfo = LitePal.findLast(NimLoginUserBean.class);
        if (nimLoginUserInfo != null) {
            return nimLoginUserInfo.isNimLogin();
        }
        return false;
    }

    /**
     * 获取Nim登陆用户
     */
    public static NimLoginUserBean getNimLoginUserInfo() {
        return LitePal.findLast(NimLoginUserBean.class);
    }
}
