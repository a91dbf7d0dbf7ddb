/*
 * Turns a ShareBean into ShareSDK share parameters and starts the share on a chosen platform.
 * Every public share method first checks that the matching client is installed and returns early
 * if it is not. It then builds the common parameters with setShareParams, adjusts the share type
 * or title for its target, and calls startShare. startShare maps the platform's complete, error
 * and cancel callbacks onto ShareEnum states for the given ShareListener. The listener must be
 * non-null, since each callback calls it directly.
 */
package com.net.jiubao.merchants.share.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.utils.other.DomainUrlUtils;
import com.net.jiubao.merchants.share.bean.ShareBean;

import java.util.HashMap;

public class ShareSDKUtils {

    public static final String WX_APPLETS_USER_NAME = "YOUR_WX_MINI_PROGRAM_ID";

    /**
     * 分享到微信他人（网页）
     *
     * @param context 上下文
     * @param bean    分享内容
     * @param listener 回调
     */
    public static void wx(Context context, ShareBean bean, ShareListener listener) {
        // The listener is passed to the install check too, and nothing is built or shared when
        // that check fails.
        if (CheckClientInstallUtils.isInstallWeixin(context,listener) == false) return;

        Platform.ShareParams params = setShareParams(context, bean);
        params.setShareType(Platform.SHARE_WEBPAGE);
        startShare(listener, params, Wechat.NAME);
    }

    /**
     * 微信朋友圈（网页）
     */
    public static void wxFc(Context context, ShareBean bean, ShareListener listener) {
        if (CheckClientInstallUtils.isInstallWeixin(context,listener) == false) return;

        Platform.ShareParams params = setShareParams(context, bean);
        params.setShareType(Platform.SHARE_WEBPAGE);
        // Overrides the title setShareParams chose. Even when the bean is flagged as a
        // mini-program share, Moments gets the plain title instead of wxAppletsTitle.
        params.setTitle(bean.getTitle());
        startShare(listener, params, WechatMoments.NAME);
    }

    /**
     * 分享到微信小程序
     */
    public static void wxApplets(Context context, ShareBean bean, ShareListener listener) {
        if (CheckClientInstallUtils.isInstallWeixin(context,listener) == false) return;

        Platform.ShareParams params = setShareParams(context, bean);
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        // 该处可填写自己小程序的原始Id
        params.setWxUserName(WX_APPLETS_USER_NAME);
        // 调试环境分享体验版小程序，否则分享正式版
        if (TextUtils.equals(DomainUrlUtils.getDomainName(), GlobalConstants.DEBUG_HOST_URL)) {
            params.setWxMiniProgramType(2);
        } else {
            params.setWxMiniProgramType(0);
        }
        // The mini-program page path comes from the bean, for example
        // "pages/liveroom/index?scene=<anchor uid>,<user id>" for a live room.
        params.setWxPath(bean.getWxAppletsUrl());
        startShare(listener, params, Wechat.NAME);
    }

    /**
     * 微信朋友圈（图片）
     */
    public static void wxFcImage(Context context, ShareBean bean, ShareListener listener) {
        if (CheckClientInstallUtils.isInstallWeixin(context,listener) == false) return;

        Platform.ShareParams params = setShareParams(context, bean);
        params.setShareType(Platform.SHARE_IMAGE);
        startShare(listener, params, WechatMoments.NAME);
    }

    /**
     * 新浪微博
     */
    public static void sina(Context context, ShareBean bean, ShareListener listener) {
        if (CheckClientInstallUtils.isInstallSinaClient(context,listener) == false) return;
        Platform.ShareParams params = setShareParams(context, bean);
        params.setShareType(Platform.SHARE_WEBPAGE);
        startShare(listener, params, SinaWeibo.NAME);
    }

    /**
     * 分享到QQ
     */
    public static void qq(Context context, ShareBean bean, ShareListener listener) {
        // Unlike the WeChat and Weibo methods, the QQ methods set no share type, so the parameters
        // carry only what setShareParams filled in.
        if (CheckClientInstallUtils.isInstallQQClient(context, listener) == false) return;
        Platform.ShareParams params = setShareParams(context, bean);
        startShare(listener, params, QQ.NAME);
    }

    /**
     * 分享到QQ空间
     */
    public static void qqZone(Context context, ShareBean bean, ShareListener listener) {
        if (CheckClientInstallUtils.isInstallQQClient(context, listener) == false) return;
        Platform.ShareParams params = setShareParams(context, bean);
        startShare(listener, params, QQ.NAME);
    }


    /**
     * 分享内容
     */
    public static Platform.ShareParams setShareParams(Context context, ShareBean bean) {
        //创建分享参数对象
        Platform.ShareParams params = new Platform.ShareParams();

        //设置分享参数
        if (bean.isWxApplets()) {
            // Mini-program beans carry their own title and image; the same flag selects between
            // them for the image below.
            params.setTitle(bean.getWxAppletsTitle());
        } else {
            params.setTitle(bean.getTitle());
        }
        params.setTitleUrl(bean.getUrl());
        params.setText(bean.getDesc());
        // NET passes the image as a URL and LOCAL passes it as a file path. Any other image type,
        // including null, leaves the share without an image.
        if (bean.getImgType() == ShareEnum.ImgType.NET) {
            if (bean.isWxApplets()) {
                params.setImageUrl(bean.getWxAppletsImageUrl());
            } else {
                params.setImageUrl(bean.getImageUrl());
            }
        } else if (bean.getImgType() == ShareEnum.ImgType.LOCAL) {
            if (bean.isWxApplets()) {
                params.setImagePath(bean.getWxAppletsImageUrl());
            } else {
                params.setImagePath(bean.getImageUrl());
            }
        }

        // With a null or empty URL, url, comment and siteUrl are left unset, while titleUrl above
        // is still set to that value.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            params.setUrl(bean.getUrl());
            params.setComment(bean.getUrl());
            params.setSiteUrl(bean.getUrl());
        }
        // The site name is always the app name string resource.
        params.setSite(context.getString(R.string.app_name));
        return params;
    }

    /**
     * 执行分享方法
     */
    private static void startShare(ShareListener listener, Platform.ShareParams params, String platformName) {
        // The integer action code and the result map in the callbacks below are ignored; only the
        // outcome is reported.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(false);
        //设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                listener.shareCall(platform, ShareEnum.State.SUCCESS);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                listener.shareCall(platform, ShareEnum.State.FAILURE);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                listener.shareCall(platform, ShareEnum.State.CANCEL);
            }
        });
        // 执行分享
        platform.share(params);
    }

}
