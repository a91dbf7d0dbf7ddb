/* Stand-in backend, module share: mini-program poster codes and share counts. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonObject;

final class ShareHandlers {
    private ShareHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        // type "5" a product poster (businessUid = wareId), "1" a live-room poster (businessUid = anchor uid).
        srv.get("wxshare/getappletcode", r -> {
            st.user(r);
            String id = r.need("businessUid", "分享对象有误");
            String type = r.str("type");
            if ("5".equals(type)) st.need("wares", "uid", id, "商品不存在");
            else if ("1".equals(type)) st.need("accounts", "uId", id, "主播不存在");
            else throw ApiError.bad("分享类型错误");
            JsonObject o = new JsonObject();
            o.addProperty("posterurl", "{base}/livenet/wxshare/poster/" + type + "_" + id + ".png");
            return o;
        });

        srv.get("wxshare/sharecount", r -> {
            st.user(r);
            JsonObject share = new JsonObject();
            share.addProperty("uid", r.need("uid", "分享对象有误"));
            share.addProperty("type", r.need("type", "分享类型错误"));
            st.arr("shares").add(share);
            return null;
        });
    }
}
