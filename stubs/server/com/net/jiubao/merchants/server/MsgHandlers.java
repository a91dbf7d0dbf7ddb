/* Stand-in backend, module msg: notices and the customer-service contact search. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.LoopbackServer;

import java.util.ArrayList;
import java.util.List;

import static com.net.jiubao.merchants.server.State.s;

final class MsgHandlers {
    private MsgHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        // The backend opens an IM account for each user: the app's accounts, the buyers and the platform customer
        // service (extension type 3 marks customer service, as ChatExBean reads it).
        LoopbackServer im = LoopbackServer.get();
        for (JsonObject a : st.list("accounts")) {
            im.putUser(s(a, "accid"), s(a, "nickName"), s(a, "photoUrl"),
                    "{\"type\":" + (State.i(a, "customerType") == 4 ? 3 : 2) + ",\"vipLevel\":1}");
        }
        for (JsonObject b : st.list("buyers")) {
            im.putUser(s(b, "accid"), s(b, "nickname"), s(b, "livephoto"), "{\"type\":1,\"vipLevel\":1}");
        }
        JsonObject cs = st.obj("custser");
        im.putUser(s(cs, "accid"), s(cs, "nickname"), s(cs, "photo_url"), "{\"type\":3,\"vipLevel\":1}");

        srv.get("msg/getnoticemsglist", r -> {
            JsonObject user = st.user(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : st.list("notices")) if (s(n, "toUid").equals(s(user, "uId"))) items.add(n);
            return st.page(items, r);
        });

        // Buyers by nickname or phone, as chat contacts (accid, nickname, user_header, mobile).
        srv.post("shopmanager/getuserforinfo", r -> {
            st.user(r);
            String q = r.need("msg", "请输入昵称、手机号进行搜索");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : st.list("buyers")) {
                if (!s(b, "nickname").contains(q) && !s(b, "mobile").contains(q)) continue;
                JsonObject c = new JsonObject();
                c.add("accid", b.get("accid"));
                c.add("nickname", b.get("nickname"));
                c.add("user_header", b.get("livephoto"));
                c.add("mobile", b.get("mobile"));
                items.add(c);
            }
            return st.page(items, r);
        });
    }
}
