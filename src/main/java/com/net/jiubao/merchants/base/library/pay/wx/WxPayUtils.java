/*
 * Starts a WeChat Pay request from the fields in WXPayEntity, after recording the payment type in
 * SharedPreferences so the result screen can tell which flow the result belongs to.
 */
package com.net.jiubao.merchants.base.library.pay.wx;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.wxapi.WXPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付；支付类型存起来，WXPayEntryActivity 收到结果后按类型通知
 */
public class WxPayUtils {

    public static void wxPay(Context context, WXPayEntity entity, ComEnum.WxPayTypeEnum type) {
        // Saved before sendReq so the value is already stored when the result comes back; it is
        // stored as the string form of the enum's value.
        SPUtils.getInstance().put(GlobalConstants.WX_PAY_TYPE, String.valueOf(type.value()));
        IWXAPI api = WXAPIFactory.createWXAPI(context, entity.getAppid());
        api.registerApp(entity.getAppid());
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        api.sendReq(req);
    }
}
