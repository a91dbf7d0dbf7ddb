package com.net.jiubao.merchants.share.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;

/**
 * 检查分享目标客户端是否已安装；未安装时提示并回调失败
 */
public class CheckClientInstallUtils {

    public static boolean isInstallWeixin(Context context, ShareListener listener) {
        return check(context, listener, "com.tencent.mm", Wechat.NAME, "请先安装微信客户端");
    }

    public static boolean isInstallQQClient(Context context, ShareListener listener) {
        return check(context, listener, "com.tencent.mobileqq", QQ.NAME, "请先安装QQ客户端");
    }

    public static boolean isInstallSinaClient(Context context, ShareListener listener) {
        return check(context, listener, "com.sina.weibo", SinaWeibo.NAME, "请先安装微博客户端");
    }

    private static boolean check(Context context, ShareListener listener, String pkg, String platform, String msg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            MyToast.info(msg);
            if (listener != null) listener.shareCall(ShareSDK.getPlatform(platform), ShareEnum.State.FAILURE);
            return false;
        }
    }
}
