/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelpay.PayReq): the pay request handed to WeChat. */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
