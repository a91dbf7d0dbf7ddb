package com.net.jiubao.merchants.base.library.rxhttp.utils;

import com.blankj.utilcode.util.AppUtils;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.utils.other.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求头参数
 */
public class HttpHeaderParamerUtils {

    /**
     * Built for every request, so a login or logout shows in the next call: the stored user's token and ids
     * (empty when nobody is logged in), plus the client's platform and version.
     */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        UserInfoBean user = UserUtils.getUserInfo();
        headers.put("tokenId", user == null || user.getTokenId() == null ? "" : user.getTokenId());
        headers.put("uId", user == null || user.getuId() == null ? "" : user.getuId());
        headers.put("shopUid", user == null || user.getShopUid() == null ? "" : user.getShopUid());
        headers.put("platform", "android");
        headers.put("versionCode", "" + AppUtils.getAppVersionCode());
        return headers;
    }
}
