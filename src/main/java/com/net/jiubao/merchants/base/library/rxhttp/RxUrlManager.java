/*
 * Eager singleton holding the base URL; every write clears RxHttpUtils' cached services so they
 * are rebuilt against the new value.
 */
package com.net.jiubao.merchants.base.library.rxhttp;

/**
 * 域名管理: holds the base URL that {@link RxHttpUtils#createApi(Class)} builds its services on, so a changed
 * domain takes effect on the next request.
 */
public class RxUrlManager {

    private static final RxUrlManager instance = new RxUrlManager();

    private String url;

    public static RxUrlManager getInstance() {
        return instance;
    }

    public RxUrlManager clear() {
        // After clear, createApi cannot build a service until setUrl is called again.
        url = null;
        RxHttpUtils.clearApis();
        return this;
    }

    public void setUrl(String url) {
        this.url = url;
        RxHttpUtils.clearApis();
    }

    public String getUrl() {
        return url;
    }
}
