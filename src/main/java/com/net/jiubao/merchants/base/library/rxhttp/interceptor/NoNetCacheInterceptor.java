/*
 * Serves responses from the OkHttp cache when the device reports no network connection, and passes
 * requests through untouched while connected. Offline requests are forced to the cache, and the
 * response gets a Cache-Control header allowing data up to noNetCacheTime seconds stale.
 */
package com.net.jiubao.merchants.base.library.rxhttp.interceptor;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 无网络情况下自动加载缓存数据
 * 加载缓存时间 noNetCacheTime 秒
 */
public class NoNetCacheInterceptor implements Interceptor {
    private int noNetCacheTime;//无网络下加载缓存时间 单位秒

    public NoNetCacheInterceptor(int noNetCacheTime) {
        this.noNetCacheTime = noNetCacheTime;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = chain.proceed(request);
            // OkHttp answers a forced-cache request with 504 when nothing is cached, so the
            // request is retried over the network instead.
            if (response.code() == 504) {
                return chain.proceed(request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build());
            }
            //缓存多少秒，不过有可能服务器可以设置
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + noNetCacheTime)
                    .removeHeader("Pragma")
                    .build();
        }
        return chain.proceed(request);
    }

}
