package com.net.jiubao.merchants.share.utils;

import cn.sharesdk.framework.Platform;

import com.net.jiubao.merchants.base.enumstate.ShareEnum;

/**
 * Receives the platform callback result: success, failure or cancel.
 */
public interface ShareListener {
    /**
     * @param platform 分享平台
     * @param state  分享状态
     */
    void shareCall(Platform platform, ShareEnum.State state);
}
