/* Stand-in backend, module main: version check, customer service, banned words, server time, WeChat payment. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonObject;

final class MainHandlers {
    private MainHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.get("appversion/getNewestAppversion.do", r -> {
            if (!r.str("versionCode").matches("-?\\d+")) throw ApiError.bad("版本号错误");
            return st.obj("version");
        });

        srv.get("appversion/download/app.apk", r -> new BackendServer.Raw("application/vnd.android.package-archive",
                ("apk v" + st.obj("version").get("versionCode")).getBytes()));

        srv.get("user/getcustser", r -> {
            st.user(r);
            return st.obj("custser");
        });

        srv.get("illegal/getillegalkeywords", r -> {
            st.user(r);
            JsonObject o = new JsonObject();
            o.add("illegal", st.arr("illegal"));
            return o;
        });

        srv.get("home/getcurrenttime", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", System.currentTimeMillis());
            return o;
        });

        // WeChat pay order for a deposit/recharge page: recorded unpaid; the app's WeChat stand-in does the rest.
        srv.get("common/weixinpay/payment", r -> {
            st.user(r);
            double amount;
            try {
                amount = Double.parseDouble(r.need("amount", "金额不能为空"));
            } catch (NumberFormatException e) {
                throw ApiError.bad("金额错误");
            }
            if (amount <= 0) throw ApiError.bad("金额错误");
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx_stand_in");
            pay.addProperty("partnerid", "1900000001");
            pay.addProperty("prepayid", st.newId("wxp"));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", Long.toHexString(st.random.nextLong()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed string here, so the WeChat client would reject this order. A
            // real WeChat Pay app order carries a signature computed over these fields with the
            // merchant key.
            pay.addProperty("sign", "stand-in");
            pay.addProperty("amount", State.money(amount));
            pay.addProperty("paid", false);
            st.arr("payments").add(pay);
            return pay;
        });
    }
}
