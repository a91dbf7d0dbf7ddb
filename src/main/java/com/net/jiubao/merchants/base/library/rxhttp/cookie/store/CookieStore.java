package com.net.jiubao.merchants.base.library.rxhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 作用描述： Cookie 存储接口
 */
public interface CookieStore {

    /**
     * Cookies are kept per HttpUrl; this overload takes a whole list at once, the next one a
     * single cookie.
     */
    void saveCookie(HttpUrl url, List<Cookie> cookie);//save cookie

    void saveCookie(HttpUrl url, Cookie cookie);//save cookie

    List<Cookie> loadCookie(HttpUrl url);//get cookie

    List<Cookie> getCookie(HttpUrl url);

    List<Cookie> getAllCookie();//get all cookie

    boolean removeCookie(HttpUrl url, Cookie cookie);//remove cookie

    boolean removeCookie(HttpUrl url);//remove cookies of url

    boolean removeAllCookie();//remove all cookie
}
