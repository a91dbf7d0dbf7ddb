package com.net.jiubao.merchants.base.enumstate;

/**
 * Constants carry no codes. If name() or ordinal() is used as a key, renaming or reordering a
 * constant changes it.
 */
public enum LiveChatFromEnum {
    CLIENT,//用户
    SERVER,
    NOTICE,
    SHARE,//分享
    FOCUS,//关注
    TOURIST,//游客
    PRAISE,//点赞
    ANCHOR,//主播
    IN,//进入直播间
    RED_PACKET_SEND,//红包 纯文本
    RED_PACKET_UPDATE_REMAIN_AMOUNT,//更新红包金额
    RED_PACKET_GRAB,//抢红包 纯文本
    RED_PACKET_NO,//红包 纯文本
    LIVE_CLOSE,
    USER_BAN,
    OTHER_ANCHOR,//其他主播
    LIVE_BAN,
    LIVE_START,
    POPULARITY,//人气
    SEND_ORDER,//生成订单
    BUY,//直播间购买成功
    COUPON,//优惠券领取
    ORDER_COUNT,//订单数
    LOCAL_MSG
}
