/*
 * Adds caller-supplied headers to each outgoing request. Subclasses return the map from
 * buildHeaders(). A null or empty map sends the request unchanged; otherwise each entry is
 * appended to the original headers, and the rebuilt request proceeds down the chain.
 */
package com.net.jiubao.merchants.base.library.rxhttp.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Map<String, String> headers = buildHeaders();
        if (headers == null || headers.isEmpty()) return chain.proceed(original);
        Request.Builder builder = original.newBuilder().headers(buildHeaders(original, headers));

        return chain.proceed(builder.build());
    }

    /**
     * 创建请求头
     */
    private Headers buildHeaders(Request original, Map<String, String> headers) {
        Headers heads = original.headers();
        if (heads == null) {
            return heads;
        }
        Headers.Builder headerBuilder = heads.newBuilder();
        // Entries are added, not set, so a key already present on the request ends up with both
        // values.
        for (String key : headers.keySet()) {
            headerBuilder.add(key, headers.get(key));
        }
        return headerBuilder.build();
    }

    public abstract Map<String, String> buildHeaders();
}
