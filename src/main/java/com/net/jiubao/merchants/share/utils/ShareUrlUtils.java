/*
 * Builds the live-room and product links that get shared. Both read the current user on each call
 * and append that user's invite code, so the links differ per sharer. Text values are URL-encoded
 * twice, so for example a space becomes "+" and then "%2B".
 */
package com.net.jiubao.merchants.share.utils;

import com.blankj.utilcode.util.EncodeUtils;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.utils.other.DomainUrlUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;

public class ShareUrlUtils {

    /**
     * 播放页 - 链接
     */
    public static String setLiveUrl(String anchoruid, String roomname, String coverUrl) {
        UserInfoBean userInfo = UserUtils.getUserInfo();

        // Live links take their host from DomainUrlUtils, while product links use the fixed
        // HOST_URL.
        String host = DomainUrlUtils.isDevLiveShareHostUrl();
        //是否推广员
        int promoter = userInfo.getIsPromoter();
        // 邀请码
        String inviteCode = userInfo.getInviteCode() + "";
        //聊天室名称，两次编码
        String roomName = EncodeUtils.urlEncode(EncodeUtils.urlEncode(roomname));
        //获取当前用户UID
        String uid = UserUtils.getUserId();
        // 原始链接
        String shareUrl = host + "share/live/detail/" + anchoruid + "?promoter=" + anchoruid + promoter
                + "&code=" + inviteCode + "&cover=" + coverUrl + "&inviter=" + uid + "&name=" + roomName;
        // coverUrl and the user id go into the query as given; only the room name is encoded.
        return shareUrl;
    }

    /**
     * 商品页链接
     */
    public static String setShopUrl(String uid) {
        UserInfoBean userInfo = UserUtils.getUserInfo();

        String host = GlobalConstants.HOST_URL;

        String inviteCode = userInfo.getInviteCode() + "";

        //昵称两次编码
        String name = EncodeUtils.urlEncode(EncodeUtils.urlEncode(userInfo.getNickName()));

        // For uid "42" this yields host + "mall/item?id=42&code=<invite code>&name=<twice-encoded
        // nickname>".
        String url = host + "mall/item?id=" + uid + "&code=" + inviteCode + "&name=" + name;
        return url;
    }
}
