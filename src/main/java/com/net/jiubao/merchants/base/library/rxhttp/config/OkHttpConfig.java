/*
 * Builds the app's OkHttpClient from a few options: timeouts in seconds, an optional header
 * interceptor fed by a BuildHeadersListener, and an optional logging interceptor when debug is on.
 */
package com.net.jiubao.merchants.base.library.rxhttp.config;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.HeaderInterceptor;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.BuildHeadersListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpClient 配置
 */
public class OkHttpConfig {

    /**
     * In seconds; applies to read, write and connect unless the read timeout is changed, since
     * write and connect have no setter.
     */
    private static final long DEFAULT_TIMEOUT = 10;

    public static class Builder {

        private BuildHeadersListener headersListener;
        private boolean debug;
        private long readTimeout = DEFAULT_TIMEOUT;
        private long writeTimeout = DEFAULT_TIMEOUT;
        private long connectTimeout = DEFAULT_TIMEOUT;

        public Builder(Context context) {
        }

        /**
         * The listener is asked on every request, so the headers follow the logged-in user.
         */
        public Builder setHeaders(BuildHeadersListener listener) {
            this.headersListener = listener;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * @param readTimeout seconds
         */
        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            if (headersListener != null) {
                // Application interceptors run in the order they are added, so this one runs
                // before the logger, and the logged request already carries its headers.
                builder.addInterceptor(new HeaderInterceptor() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        return headersListener.buildHeaders();
                    }
                });
            }
            if (debug) {
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    // The log line is written only after a response arrives, so a request that
                    // throws in proceed is not logged.
                    Response response = chain.proceed(request);
                    // Logs the method, URL and status code only, with no headers or body, e.g.
                    // "GET <url> -> 200".
                    LogUtils.iTag("RxHttpUtils--->request", request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                });
            }
            return builder.build();
        }
    }
}
