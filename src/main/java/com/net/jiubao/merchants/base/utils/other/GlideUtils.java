/*
 * Loads images into ImageViews through Glide, choosing the RequestManager from whatever host
 * object the caller passes. Each named helper first rewrites the image URL through CropUrlWHUtils
 * to a fixed size, then hands it to load with one drawable serving as both placeholder and error
 * image. getLoadContextType turns the host into a RequestManager, and every loader skips the
 * request entirely when it returns null, so a call from a finishing Activity or with an
 * unsupported host type does nothing.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.net.jiubao.merchants.R;

/**
 * @desc : Glide工具类
 */
public class GlideUtils {

    //头像显示
    public static void avatar(Object o, String src, ImageView imageView) {
        GlideUtils.load(o, CropUrlWHUtils.cropSquareByDp(src, 54), R.mipmap.default_avatar, imageView);
    }

    //（默认图占位）商家封面
    public static void shopCover(Object o, String src, ImageView imageView) {
        GlideUtils.load(o, CropUrlWHUtils.cropSquareByDp(src, 100), R.mipmap.com_placeholder_square, imageView);
    }

    //（默认图占位）分享封面
    public static void shareCover(Object o, String src, ImageView imageView) {
        GlideUtils.load(o, CropUrlWHUtils.cropSquareByPx(src, 600), R.mipmap.com_placeholder_square, imageView);
    }

    //（默认图占位）推广二维码
    public static void shareQrCode(Object o, String src, ImageView imageView) {
        GlideUtils.load(o, CropUrlWHUtils.cropSquareByPx(src, 270), R.mipmap.com_placeholder_square, imageView);
    }

    //（默认图占位）直播封面
    public static void liveCover(Object o, String src, ImageView imageView) {
        // Non-square images pass width and height separately, here 417 by 282; the square helpers
        // pass a single side.
        GlideUtils.load(o, CropUrlWHUtils.cropByPx(src, 417, 282), R.mipmap.com_placeholder_banner, imageView);
    }

    //（加载失败图占位）商家详情页图片
    public static void shopDetailsPic(Object o, String src, ImageView imageView, int length, int height) {
        // Unlike load, this sets only an error image, so the view keeps its current content until
        // the request finishes.
        RequestManager requestManager = getLoadContextType(o);
        if (ObjectUtils.isNotEmpty(requestManager)) {
            requestManager.load(CropUrlWHUtils.cropByPx(src, length, height))
                    .apply(new RequestOptions()
                            .error(R.mipmap.com_placeholder_banner))
                    .into(imageView);

        }
    }

    //（默认图占位）商家店招
    public static void storeBanner(Object o, String src, ImageView imageView) {
        GlideUtils.load(o, CropUrlWHUtils.cropByPx(src, 710, 184), R.mipmap.com_placeholder_banner, imageView);
    }


    //（默认图占位）商家详情页头部轮播图
    public static void shopDetailsBanner(Object o, String src, ImageView imageView) {
        GlideUtils.load(o, CropUrlWHUtils.cropSquareByPx(src, 600), R.mipmap.com_img_error_big_square, imageView);
    }

//-----------------------------------------------------------------------------------------------------------------------------------

    public static void load(Object o, String url, int resId, ImageView imageView) {
        // The null check matters: getLoadContextType returns null for dead or unknown hosts, and
        // the request is then dropped rather than attached to an invalid lifecycle.
        RequestManager requestManager = getLoadContextType(o);
        if (ObjectUtils.isNotEmpty(requestManager)) {
            requestManager.load(url)
                    .apply(new RequestOptions()
                            .error(resId)
                            .placeholder(resId)
                    ).into(imageView);

        }
    }


    /**
     * Binding Glide to the host ties the request to that host's lifecycle. An Application gives an
     * app-wide manager, an Activity only while not finishing or destroyed, a support Fragment
     * always, and any other object, including a plain Context or a platform Fragment, yields null.
     */
    public static RequestManager getLoadContextType(Object o) {
        if (o instanceof Application) {
            return Glide.with((Context) o);
        } else if (o instanceof Activity) {
            Activity activity = (Activity) o;
            // Starting a Glide request for a finishing or destroyed Activity is avoided here by
            // returning null instead.
            if (!isDestroy(activity)) {
                return Glide.with(activity);
            }
        } else if (o instanceof Fragment) {
            return Glide.with((Fragment) o);
        }
        return null;
    }

    public static void loadRes(Object o, Integer resId, ImageView ivActionType) {
        RequestManager requestManager = getLoadContextType(o);
        if (ObjectUtils.isNotEmpty(requestManager)) {
            // The resource id goes to Glide unchanged, with no placeholder or error image.
            requestManager.load(resId).into(ivActionType);
        }
    }


    /**
     * An Activity counts as destroyed when finishing or destroyed, and null (a detached fragment's
     * activity) always does. Any other Context returns false.
     * isDestroyed exists only from API 17, hence the version check.
     */
    public static boolean isDestroy(Context mContext) {
        // Example: a finishing Activity returns true at once, before the API level is even
        // checked.
        if (mContext instanceof Activity) {
            return mContext == null || ((Activity) mContext).isFinishing() ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                            && ((Activity) mContext).isDestroyed());
        } else {
            return mContext == null;
        }
    }

}
