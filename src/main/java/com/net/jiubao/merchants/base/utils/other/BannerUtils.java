/*
 * Handles a banner tap: link types "forward" and "forwardshop" open linkData in the in-app web
 * page through ComWebUtils, and any other type does nothing.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.text.TextUtils;

import com.net.jiubao.merchants.base.bean.BannerBean;

public class BannerUtils {

    /**
     * 点击事件
     */
    public static void bannerClick(Context context, BannerBean bean) {

        // TextUtils.equals accepts a null link type, which falls through with no action.
        if (TextUtils.equals(bean.getLinkType(), "forward") || TextUtils.equals(bean.getLinkType()
                , "forwardshop")) {

            ComWebUtils.goToComWeb(context, bean.getLinkData());

            return;

        }

    }

}
