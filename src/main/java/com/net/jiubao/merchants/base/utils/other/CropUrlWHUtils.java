/*
 * Builds image URLs that carry size parameters. Each public entry point converts its sizes to
 * pixels if needed and passes them to crop(StringBuilder, ...). That method appends the path after
 * the image host from GlobalConstants and picks a query style from the path's prefix.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.net.jiubao.merchants.base.constants.GlobalConstants;

public class CropUrlWHUtils {

    /**
     * dp转换为px
     */
    public static String cropByDp(String baseUrl, int w, int h) {

        // dp2px uses the device density, so the same dp value gives different pixel sizes on
        // different screens.
        return crop(baseUrl, ConvertUtils.dp2px(w), ConvertUtils.dp2px(h));

    }

    /**
     * 直接用像素的
     */
    public static String cropByPx(String baseUrl, int w, int h) {

        return crop(baseUrl, w, h);

    }

    /**
     * 取屏幕宽高的0.4倍作为裁剪（像素）
     */
    public static String cropByPxScreenHalf(String baseUrl) {

        // Casting truncates: a 1080 by 1920 screen gives 432 by 768.
        int w = (int) (ScreenUtils.getScreenWidth() * 0.4);

        int h = (int) (ScreenUtils.getScreenHeight() * 0.4);

        return crop(baseUrl, w, h);

    }

    /**
     * 正方形裁剪 dp转换为px
     */
    public static String cropSquareByDp(String baseUrl, int wh) {

        return crop(baseUrl, ConvertUtils.dp2px(wh), ConvertUtils.dp2px(wh));

    }

    /**
     * 正方形裁剪 像素
     */
    public static String cropSquareByPx(String baseUrl, int wh) {

        return crop(baseUrl, wh, wh);

    }

    /**
     * 按宽高裁剪，拼接图片域名
     */
    public static String crop(String baseUrl, int w, int h) {

        // The image host is always placed in front of baseUrl.
        StringBuilder sb = new StringBuilder(GlobalConstants.HOST_URL_IMG);

        return crop(sb, baseUrl, w, h);

    }

    public static String crop(String baseUrl, int wh) {

        return crop(baseUrl, wh, wh);

    }

    public static String crop(StringBuilder sb, String baseUrl, int w, int h) {

        sb.append(baseUrl);

        // Paths that start with "pop" get the imageView2 form, so "pop/a.jpg" at 100 by 200
        // becomes host + "pop/a.jpg?imageView2/3/w/100/h/200". Other paths, including empty ones,
        // get "?w=100&h=200".
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains(POP_PREFIX) && baseUrl.indexOf
                (POP_PREFIX) == 0) {

            sb.append("?imageView2/3/w/");

            sb.append(w);

            sb.append("/h/");

            sb.append(h);

        } else {

            sb.append("?w=");

            sb.append(w);

            sb.append("&h=");

            sb.append(h);

        }

        return sb.toString();

    }

    /**
     * Matched only at the start of baseUrl, and case-sensitively.
     */
    private static final String POP_PREFIX = "pop";

}
