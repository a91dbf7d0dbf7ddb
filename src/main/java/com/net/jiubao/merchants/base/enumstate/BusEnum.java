package com.net.jiubao.merchants.base.enumstate;

/**
 * @description 消息处理 enum
 */
public enum  BusEnum {
    //开启定时
    START_TIMER,
    //刷新优惠券列表
    COUPON_ADD_REFRESH,
    //刷新订单列表
    ORDER_OPT_REFRESH,
    //刷新商品列表
    SHOP_LIST_REFRESH,
    //未读消息条数
    NEW_MSG_COUNT_REFRESH,
    //处理MainTab
    MAIN_TAB,
    //微信类型支付结束
    WX_PAY,
    //更新 h5页面title
    UPDATE_WEB_ACTIONBAR_TITLE,
    //关闭 h5页面
    WEB_FINISH,
    //app下载
    DOWNLOAD,
    //开播分享
    LIVE_SHARE
}
