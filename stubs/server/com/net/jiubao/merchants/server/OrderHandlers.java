/* Stand-in backend, module order: order lists, counts, search, details, shipping (by hand, booked pickup, SF QR),
 * express info and after-sale decisions. Order states are OrderEnum.State values. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.net.jiubao.merchants.server.State.d;
import static com.net.jiubao.merchants.server.State.i;
import static com.net.jiubao.merchants.server.State.s;

final class OrderHandlers {
    private OrderHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;
        lists(srv, st);
        shipping(srv, st);
        afterSale(srv, st);
    }

    /** A list tab's orderState: 0 all, 4 also takes 5 (evaluated), 7 also takes 8 (refund done). */
    static boolean inTab(int tab, int state) {
        return tab == 0 || tab == state || (tab == 4 && state == 5) || (tab == 7 && state == 8);
    }

    private static void lists(BackendServer srv, State st) {
        srv.get("shopmanager/ordermanager.do", r -> {
            JsonObject user = st.user(r);
            String shop = ownShop(r, user);
            int tab = r.integer("orderState", -1);
            if (tab < 0) throw ApiError.bad("订单状态错误");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : st.list("orders")) {
                if (shop.equals(s(o, "shopUid")) && inTab(tab, i(o, "orderState"))) items.add(view(o));
            }
            return st.page(items, r);
        });

        srv.get("shopmanager/getordercountinorderstate.do", r -> {
            String shop = ownShop(r, st.user(r));
            int[] n = new int[9];
            for (JsonObject o : st.list("orders")) if (shop.equals(s(o, "shopUid"))) n[i(o, "orderState")]++;
            JsonObject c = new JsonObject();
            c.addProperty("orderForPay", n[1]);
            c.addProperty("orderForDeliver", n[2]);
            c.addProperty("orderForReceived", n[3]);
            // the 退款/售后 tab's count (OrderActivity): the orders that tab lists
            c.addProperty("orderForAlreadyCompleted", n[7] + n[8]);
            return c;
        });

        srv.post("shopmanager/getorderforno", r -> {
            String shop = ownShop(r, st.user(r));
            String type = r.str("ordertype");
            String msg = r.str("msg").trim();
            if (msg.isEmpty() && type.isEmpty()) throw ApiError.bad("请输入搜索内容");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : st.list("orders")) {
                // ordertype "1": live orders (orderType 1); "0": the shop's other orders
                if (!shop.equals(s(o, "shopUid")) || (!type.isEmpty() && type.equals("1") != (i(o, "orderType") == 1))) continue;
                String title = o.getAsJsonArray("wareList").get(0).getAsJsonObject().get("wareTitle").getAsString();
                if (msg.isEmpty() || s(o, "orderNo").contains(msg) || s(o, "nickName").contains(msg) || title.contains(msg)) {
                    items.add(view(o));
                }
            }
            return st.page(items, r);
        });

        srv.get("order/getorderdetails", r -> view(ownOrder(st, r, "orderUid")));

        srv.get("order/getsendgoodstype", r -> {
            JsonObject user = st.user(r);
            JsonObject o = st.need("orders", "orderNo", r.str("orderNo"), "订单不存在");
            if (!s(o, "shopUid").equals(s(user, "shopUid"))) throw ApiError.bad("订单不存在");
            JsonObject t = new JsonObject();
            t.addProperty("sendGoodType", o.has("sendGoodType") ? i(o, "sendGoodType") : -1);
            return t;
        });

        srv.get("order/getreceiveinfo", r -> {
            JsonObject o = ownOrder(st, r, "orderUid");
            JsonObject info = new JsonObject();
            JsonObject rc = o.getAsJsonObject("receiver");
            info.addProperty("ishave", rc == null ? 0 : 1);
            if (rc != null) {
                info.add("name", rc.get("name"));
                info.add("mobile", rc.get("mobile"));
                info.add("address", rc.get("address"));
            } else {
                info.addProperty("msg", "买家还未设置收件地址，请联系买家");
            }
            info.add("expresslist", st.arr("expressCompanies"));
            return info;
        });

        srv.get("order/getexpresslist", r -> {
            ownOrder(st, r, "orderUid");
            return st.arr("expressCompanies");
        });

        srv.get("express/getexpressinfo.do", r -> trace(ownOrder(st, r, "orderId"), "logistics"));
        srv.get("express/getreturnwareexpressinfo", r -> trace(ownOrder(st, r, "orderId"), "returnLogistics"));
    }

    /** An order as replied: orderLeft is the time left to pay (ms; stored as the deadline), leftAmount the part
     * not paid yet, sys_ship_time the time left until receipt is confirmed by itself (10 days after shipping). */
    static JsonObject view(JsonObject stored) {
        JsonObject o = stored.deepCopy();
        long now = System.currentTimeMillis();
        if (o.has("orderLeft")) o.addProperty("orderLeft", Math.max(0, o.get("orderLeft").getAsLong() - now));
        if (!o.has("leftAmount")) o.addProperty("leftAmount", "0");
        if (i(o, "orderState") == 3 && o.has("deliverWareTime")) {
            try {
                long left = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(o, "deliverWareTime")).getTime()
                        + 10 * 86400000L - now;
                left = Math.max(0, left / 3600000L);
                o.addProperty("sys_ship_time", (left / 24) + "天" + (left % 24) + "小时");
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return o;
    }

    private static JsonArray trace(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The shopUid field must be the caller's shop. */
    static String ownShop(Request r, JsonObject user) {
        String shop = r.str("shopUid");
        if (!shop.equals(s(user, "shopUid"))) throw ApiError.bad("店铺不存在");
        return shop;
    }

    static JsonObject ownOrder(State st, Request r, String field) {
        JsonObject user = st.user(r);
        JsonObject o = st.need("orders", "orderUid", r.str(field), "订单不存在");
        if (!s(o, "shopUid").equals(s(user, "shopUid"))) throw ApiError.bad("订单不存在");
        return o;
    }

    private static JsonObject express(JsonObject o) {
        if (!o.has("express")) {
            JsonObject e = new JsonObject();
            e.addProperty("status", -1);
            o.add("express", e);
        }
        JsonObject e = o.getAsJsonObject("express");
        // No company chosen yet is an empty name.
        if (!e.has("companyName")) e.addProperty("companyName", "");
        return e;
    }

    private static void shipping(BackendServer srv, State st) {
        // Shipping by hand (deliverType "0": company and number) or by the SF QR code (all empty).
        srv.post("order/sendgoods", r -> {
            JsonObject o = ownOrder(st, r, "uId");
            if (i(o, "orderState") != 2) throw ApiError.bad("订单不是待发货状态");
            if ("0".equals(r.str("deliverType"))) {
                String company = r.need("comPanyName", "请选择选择物流公司");
                String number = r.need("courierNumber", "请输入物流单号");
                if (company.contains("顺丰") && !r.str("sendPhone").matches("\\d{11}")) {
                    throw ApiError.bad("顺丰快递需输入寄件手机号");
                }
                o.addProperty("companyName", company);
                o.addProperty("courierNumber", number);
                o.addProperty("sendPhone", r.str("sendPhone"));
            } else if (s(o, "deliverQrcode").isEmpty()) {
                throw ApiError.bad("请选择选择物流公司");
            }
            o.addProperty("deliverType", r.str("deliverType"));
            o.addProperty("orderState", 3);
            o.addProperty("deliverWareTime", State.date(System.currentTimeMillis()));
            // The tracking events, newest first, begin with the shipment.
            JsonObject ev = new JsonObject();
            ev.addProperty("ftime", s(o, "deliverWareTime"));
            ev.addProperty("context", "商家已发货，" + s(o, "companyName") + " " + s(o, "courierNumber"));
            JsonArray trace = new JsonArray();
            trace.add(ev);
            if (o.has("logistics")) trace.addAll(o.getAsJsonArray("logistics"));
            o.add("logistics", trace);
            return null;
        });

        srv.get("order/getsendgoodsorderinfo", r -> {
            JsonObject user = st.user(r);
            JsonObject o = view(ownOrder(st, r, "orderUid"));
            // Both blocks are always sent: empty when the shop has no return address or the buyer none.
            o.add("sender", new JsonObject());
            if (!o.has("receiver")) o.add("receiver", new JsonObject());
            JsonObject addr = StoreHandlers.defaultAddress(st, s(user, "accid"));
            if (addr != null) {
                JsonObject sender = new JsonObject();
                sender.add("addressId", addr.get("uId"));
                sender.add("name", addr.get("consignee"));
                sender.add("mobile", addr.get("consigneePhone"));
                sender.addProperty("address", s(addr, "province") + s(addr, "city") + s(addr, "county") + s(addr, "address"));
                o.add("sender", sender);
            }
            return o;
        });

        srv.get("order/getsendgoodsexpressinfo", r -> express(ownOrder(st, r, "orderUid")));

        // Booking a courier pickup: waiting (0) until a courier is assigned (see BackendServer.assignCourier).
        srv.post("order/shipping", r -> {
            JsonObject user = st.user(r);
            JsonObject o = ownOrder(st, r, "orderUid");
            if (i(o, "orderState") != 2) throw ApiError.bad("订单不是待发货状态");
            String company = r.need("companyName", "请选择选择物流公司");
            if (!o.has("receiver")) throw ApiError.bad("买家还未设置收件地址，请联系买家");
            JsonObject addr = st.find("addresses", "uId", r.str("senderAddressId"));
            if (addr == null || !s(addr, "customerUid").equals(s(user, "accid"))) {
                throw ApiError.bad("您还未设置店铺退货地址");
            }
            JsonObject e = express(o);
            int status = i(e, "status");
            if (status != -1 && status != 6) throw ApiError.bad("您正在预约寄件中");
            e.addProperty("status", 0);
            e.addProperty("companyName", company);
            e.addProperty("senderAddressId", s(addr, "uId"));
            o.addProperty("sendGoodType", 0);
            return null;
        });

        srv.post("order/cancelshipping", r -> {
            JsonObject o = ownOrder(st, r, "orderUid");
            String reason = r.need("reason", "请选择取消原因");
            JsonObject e = express(o);
            int status = i(e, "status");
            if (status < 0 || status > 2) throw ApiError.bad("当前状态不能取消寄件");
            e.addProperty("status", -1);
            e.addProperty("cancelReason", reason);
            o.addProperty("sendGoodType", -1);
            return null;
        });
    }

    private static void afterSale(BackendServer srv, State st) {
        srv.post("v2/aftersale/agreeapply", r -> {
            JsonObject o = refunding(st, r);
            double price = StoreHandlers.number(r, "refundPrice", "退款金额不能为空");
            if (price <= 0 || price > d(o, "actual_pay_price")) throw ApiError.bad("退款金额不能大于实付金额");
            if ("refundAndReturnWare".equals(s(o, "afterSaleType")) && i(o, "shipmentState") < 1) {
                throw ApiError.bad("请先同意退货");
            }
            o.addProperty("refundPrice", State.money(price));
            o.addProperty("refundTime", State.date(System.currentTimeMillis()));
            o.addProperty("orderState", 8);
            return null;
        });

        srv.post("v2/aftersale/agreereturnware", r -> {
            JsonObject o = refunding(st, r);
            if (!"refundAndReturnWare".equals(s(o, "afterSaleType")) || i(o, "shipmentState") != 0) {
                throw ApiError.bad("该售后不是待同意退货");
            }
            o.addProperty("shipmentState", 1);
            return null;
        });

        srv.post("v2/aftersale/refuseapply", r -> refuse(refunding(st, r), "refund"));
        srv.post("v2/aftersale/refuseapplyware", r -> refuse(refunding(st, r), "refundAndReturnWare"));
    }

    private static JsonObject refunding(State st, Request r) {
        JsonObject o = ownOrder(st, r, "oId");
        if (i(o, "orderState") != 7) throw ApiError.bad("订单不在售后中");
        return o;
    }

    /** Refused: the order goes back to the state it had before the buyer applied. */
    private static Object refuse(JsonObject o, String type) {
        if (!type.equals(s(o, "afterSaleType"))) throw ApiError.bad("售后类型错误");
        o.addProperty("orderState", o.has("stateBeforeAfterSale") ? i(o, "stateBeforeAfterSale") : 4);
        o.addProperty("afterSaleRefused", true);
        return null;
    }
}
