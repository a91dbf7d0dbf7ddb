/*
 * Chooses server base URLs by build type. Release builds always use the release host. Debug builds
 * read a host saved under "save_domain_name" in SharedPreferences and default to the debug host.
 * The live-share URL depends on whether the configured domain constant equals the debug host.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.base.constants.GlobalConstants;

/**
 * 域名工具类
 */

public class DomainUrlUtils {


    /**
     * 当前域名等于开发环境域名时，是开发环境。
     */
    public static boolean isDevHostUrl() {

        // Both conditions must hold: a release build never counts as dev, even when DOMAIN_NAME
        // matches the debug host.
        if (AppUtils.isAppDebug()) {
            if (TextUtils.equals(GlobalConstants.DOMAIN_NAME, GlobalConstants.DEBUG_HOST_URL)) {

                return true;

            }

        }

        return false;
    }

    /**
     * 获取域名，debug包使用保存的域名，默认开发环境域名
     */
    public static String getDomainName() {

        // Starting from the release host means any failure outside the inner try still returns it.
        String hostUrl = GlobalConstants.RELEASE_HOST_URL;

        try {

            try {

                if (AppUtils.isAppDebug()) {

                    // A failed preference read falls back to the debug host, not to the release
                    // host.
                    try {

                        //开发环境
                        hostUrl = SPUtils.getInstance().getString(
                                "save_domain_name"
                                , GlobalConstants.DEBUG_HOST_URL
                        );


                    } catch (Exception e) {

                        e.printStackTrace();

                        //开发环境
                        hostUrl = GlobalConstants.DEBUG_HOST_URL;

                    }

                }

            } catch (Exception e) {

                e.printStackTrace();

                //发布环境
                hostUrl = GlobalConstants.RELEASE_HOST_URL;

            }

        } finally {
            // A return inside finally always takes effect and discards any exception that escaped
            // the catch blocks.
            return hostUrl;
        }

    }

    /**
     * 直播分享域名
     *
     * @return 开发环境返回开发环境分享域名，否则返回发版环境分享域名
     */
    public static String isDevLiveShareHostUrl() {

        String domain = GlobalConstants.RELEASE_LIVE_SHARE_URL;

        try {

            domain = DomainUrlUtils.isDevHostUrl() ? GlobalConstants.DEBUG_LIVE_SHARE_URL :
                    GlobalConstants.RELEASE_LIVE_SHARE_URL;

        } catch (Exception e) {

            e.printStackTrace();

            // Used only when the dev check throws.
            domain = "http://m.shop.example:8086/";

        } finally {

            return domain;

        }

    }

}
