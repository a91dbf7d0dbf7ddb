package com.net.jiubao.merchants.base.library.rxhttp.utils;

import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.utils.other.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求头参数
 */
public class HttpHeaderParamerUtils {

    /**
     * Built for every request, so a login or logout shows in the next call: the stored user's token
     * (empty when nobody is logged in).
     */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        UserInfoBean user = UserUtils.getUserInfo();
        headers.put("tokenId", user == null || user.getTokenId() == null ? "" : user.getTokenId());
        return headers;
    }
}
