package com.net.jiubao.merchants.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：支付成功时按 WxPayUtils 存下的支付类型发出 WX_PAY
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ERR_OK) {
            int type = Integer.parseInt(SPUtils.getInstance().getString(GlobalConstants.WX_PAY_TYPE, "0"));
            EventBusUtils.post(new BusParams(BusEnum.WX_PAY, ComEnum.WxPayTypeEnum.getTypeEnum(type), ""));
        } else if (resp.errCode == BaseResp.ERR_USER_CANCEL) {
            MyToast.info("支付已取消");
        } else {
            MyToast.error("支付失败");
        }
    }
}
