package com.net.jiubao.merchants.base.library.rxhttp.utils;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络状态
 */
public class NetUtils {

    public static boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }
}
