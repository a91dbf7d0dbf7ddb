/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPIEventHandler): receives WeChat's answers. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /**
     * Only onResp is declared here. The SDK's handler also has onReq, for requests that come from
     * WeChat.
     */
    void onResp(BaseResp resp);
}
