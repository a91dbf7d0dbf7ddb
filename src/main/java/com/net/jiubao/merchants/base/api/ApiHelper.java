/*
 * Builds the ApiService client through RxHttpUtils.createApi with one static accessor.
 */
package com.net.jiubao.merchants.base.api;

import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;

public class ApiHelper {

    public static ApiService getApi() {
        return RxHttpUtils.createApi(ApiService.class);
    }
}
