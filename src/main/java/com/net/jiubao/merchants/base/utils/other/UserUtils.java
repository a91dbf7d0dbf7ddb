/*
 * Reads the logged-in user's fields from the LitePal store. Each getter calls getUserInfo, which
 * loads the last saved UserInfoBean row, so every call queries the database and reflects the
 * latest save. When no row exists, the getters return an empty string, 0 or false instead of null.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.net.jiubao.merchants.base.bean.UserInfoBean;

import org.litepal.LitePal;

/**
 * Describe:用户
 */
public class UserUtils {
    /**
     * 获取用户token
     *
     * @return token
     */
    public static String getUserToken() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? "" : userInfoBean.getTokenId();
    }

    /**
     * 获取用户id
     *
     * @return uId
     */
    public static String getUserId() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? "" : userInfoBean.getuId();
    }

    /**
     * 获取店铺uid
     *
     * @return shopUid
     */
    public static String getShopUid() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? "" : userInfoBean.getShopUid();
    }

    /**
     * 获取用户accid
     *
     * @return accid
     */
    public static String getAccid() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? "" : userInfoBean.getAccid();
    }

    /**
     * 获取商户模块添加 编辑 入口用户角色判断
     *
     * @return 是否是商户
     */
    public static boolean getStoreRole() {
        boolean storeAuthority = false;
        UserInfoBean userInfoBean = getUserInfo();
        if (userInfoBean != null) {
            // Roles are matched as substrings of the role string, so any value containing 4 or 10,
            // such as "4,7", grants store access.
            storeAuthority = userInfoBean.getRole().contains("4");
            storeAuthority = storeAuthority || userInfoBean.getRole().contains("10");
        }

        return storeAuthority;
    }

    /**
     * 获取用户id
     *
     * @return id
     */
    public static long getId() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? 0 : userInfoBean.getId();
    }

    /**
     * 获取用户电话
     *
     * @return phoneNo
     */
    public static String getUserPhoneNo() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? "" : userInfoBean.getPhoneNo();
    }

    /**
     * 获取是否登录
     *
     * @return 是否登录
     */
    public static boolean isLogin() {
        boolean isLogin = false;
        UserInfoBean userInfoBean = getUserInfo();
        if (userInfoBean != null) {
            // The result depends on the stored login flag, not merely on a user row existing.
            isLogin = userInfoBean.isLogin();
        }
        return isLogin;
    }

    /**
     * 获取用户信息
     *
     * @return UserInfoBean
     */
    public static UserInfoBean getUserInfo() {
        // findLast returns the most recently saved row, or null when the table is empty.
        return LitePal.findLast(UserInfoBean.class);
    }
}
