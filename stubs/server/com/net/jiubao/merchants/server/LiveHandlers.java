/* Stand-in backend, module live: go-live gate, room info, anchors (vests), blacklist, live history, creating and
 * closing a live, chat room, likes, reports, red packets and live orders. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.LoopbackServer;

import java.util.ArrayList;
import java.util.List;

import static com.net.jiubao.merchants.server.State.i;
import static com.net.jiubao.merchants.server.State.s;

final class LiveHandlers {
    private LiveHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;
        // ChatRoomBean reads creatTime as epoch millis; the seed writes it as a relative date
        for (JsonObject room : st.list("liveRooms")) {
            if (room.has("creatTime") && !s(room, "creatTime").matches("\\d+")) {
                room.addProperty("creatTime", time(s(room, "creatTime")));
            }
        }
        // as an account other than the shop's own enters the chat room of a live on air, it counts as that live's
        // viewer, and the backend posts the live's viewers so far to the room as a server message (client type 32),
        // which the live screen shows as its 观看 count
        LoopbackServer.roomEntered = (roomId, account) -> {
            synchronized (st) {
                JsonObject live = st.find("currentLives", "roomid", roomId);
                if (live == null) return;
                JsonArray viewers = viewers(live);
                if (st.find("accounts", "accid", account) == null && !viewers.contains(new JsonPrimitive(account))) {
                    viewers.add(account);
                }
                LoopbackServer.get().roomText(roomId, "", "", "[$popularity-" + viewers.size() + "$]", 32);
            }
        };
        room(srv, st);
        anchors(srv, st);
        live(srv, st);
    }

    static JsonObject roomOf(State st, JsonObject user) {
        JsonObject room = st.find("liveRooms", "liveUid", s(user, "accid"));
        if (room == null) throw ApiError.bad("直播间不存在");
        return room;
    }

    private static void room(BackendServer srv, State st) {
        srv.get("shop/getseedroomvalidateinfo", r ->
                StoreHandlers.validate(st.shopOf(st.user(r)), "seedroomValidateType", "seedroomValidateMsg"));

        srv.get("livenet/getliveroominfo", r -> roomOf(st, st.user(r)));

        srv.get("livenet/liveroomquerytitle.do", r -> {
            JsonObject user = st.user(r);
            if (!r.str("liveUid").equals(s(user, "accid"))) throw ApiError.bad("直播信息有误");
            JsonObject room = roomOf(st, user);
            JsonObject shop = st.shopOf(user);
            JsonObject info = new JsonObject();
            info.add("shopid", shop.get("shopUid"));
            info.add("uid", user.get("accid"));
            info.add("creatid", user.get("uId"));
            info.add("seedRoomName", room.get("seedRoomName"));
            info.add("liveTitle", room.get("liveTitle"));
            info.add("archivepath", room.get("livePic"));
            info.add("shopname", shop.get("shopname"));
            info.add("shareContent", room.get("shareContent"));
            info.add("commissionScope", room.get("commissionScope"));
            info.add("commission", room.get("commission"));
            for (JsonObject a : st.list("anchors")) {
                if (s(a, "anchorUid").equals(s(user, "accid")) && a.get("isDefault").getAsBoolean()) info.add("anchorBean", a);
            }
            return info;
        });

        // Room info edit (multipart): goes to review (auditStatus "0").
        srv.post("livenet/liveroominfo", r -> {
            JsonObject room = roomOf(st, st.user(r));
            String[][] fields = {{"seedRoomName", "直播主题不可为空"}, {"liveTitle", "直播副标题不可为空"},
                    {"liveIntro", "直播间介绍不可为空"}};
            for (String[] f : fields) room.addProperty(f[0], r.need(f[0], f[1]));
            for (String f : new String[]{"advertContent", "hotkey", "shareContent", "semContent"}) {
                room.addProperty(f, r.str(f));
            }
            if (!r.files("livePic").isEmpty()) {
                room.addProperty("livePic", s(StoreHandlers.upload(st, r, "livePic", "livePic"), "path"));
            } else if (s(room, "livePic").isEmpty()) {
                throw ApiError.bad("直播间封面不可为空");
            }
            room.addProperty("auditStatus", "0");
            return null;
        });
    }

    private static void anchors(BackendServer srv, State st) {
        srv.get("livenet/getanchorvestlist", r -> {
            JsonObject user = st.user(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : st.list("anchors")) if (s(a, "anchorUid").equals(s(user, "accid"))) items.add(a);
            return st.page(items, r);
        });

        srv.post("livenet/addorupdateanchorvest", r -> {
            JsonObject user = st.user(r);
            if (!r.str("anchorUid").equals(s(user, "accid"))) throw ApiError.bad("主播信息有误");
            JsonObject a;
            if (r.str("id").isEmpty()) {
                a = new JsonObject();
                a.addProperty("id", st.newId("v"));
                a.addProperty("anchorUid", s(user, "accid"));
                a.addProperty("isDefault", false);
                a.addProperty("creadon", System.currentTimeMillis());
                st.arr("anchors").add(a);
            } else {
                a = ownAnchor(st, r, user);
            }
            a.addProperty("vestHeadimg", r.need("vestHeadimg", "头像不能为空"));
            a.addProperty("vestName", r.need("vestName", "昵称不可为空"));
            a.addProperty("vestProvince", r.need("vestProvince", "请选择地址"));
            a.addProperty("vestCity", r.need("vestCity", "请选择地址"));
            a.addProperty("vestDesc", r.need("vestDesc", "个人介绍不可为空"));
            a.addProperty("modifdon", System.currentTimeMillis());
            return null;
        });

        srv.get("livenet/deleteanchorvest", r -> {
            st.remove("anchors", ownAnchor(st, r, st.user(r)));
            return null;
        });

        // type "1" puts the viewer (anchorUid) on the caller's (customerUid) blacklist, "0" takes him off.
        srv.get("livenet/addisblacklist", r -> {
            JsonObject user = st.user(r);
            if (!r.str("customerUid").equals(s(user, "uId"))) throw ApiError.bad("用户信息有误");
            String viewer = r.need("anchorUid", "用户信息有误");
            // the viewer as the chat room knows him (IM account) or by uid
            JsonObject buyer = st.find("buyers", "uid", viewer);
            if (buyer == null) buyer = st.find("buyers", "accid", viewer);
            if (buyer != null) viewer = s(buyer, "uid");
            JsonObject entry = null;
            for (JsonObject b : st.list("blacklist")) {
                if (s(b, "owner").equals(s(user, "uId")) && s(b, "uid").equals(viewer)) entry = b;
            }
            if ("1".equals(r.str("type"))) {
                if (entry != null) throw ApiError.bad("已在黑名单中");
                if (buyer == null) throw ApiError.bad("用户不存在");
                entry = new JsonObject();
                entry.addProperty("owner", s(user, "uId"));
                entry.addProperty("uid", viewer);
                st.arr("blacklist").add(entry);
            } else if ("0".equals(r.str("type"))) {
                if (entry == null) throw ApiError.bad("不在黑名单中");
                st.remove("blacklist", entry);
            } else {
                throw ApiError.bad("参数错误");
            }
            return null;
        });

        srv.get("livenet/getmyisblacklist", r -> {
            JsonObject user = st.user(r);
            if (!r.str("customerUid").equals(s(user, "uId"))) throw ApiError.bad("用户信息有误");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : st.list("blacklist")) {
                if (!s(b, "owner").equals(s(user, "uId"))) continue;
                JsonObject buyer = st.find("buyers", "uid", s(b, "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("uid", s(b, "uid"));
                row.add("nickname", buyer == null ? null : buyer.get("nickname"));
                row.add("livephoto", buyer == null ? null : buyer.get("livephoto"));
                items.add(row);
            }
            return st.page(items, r);
        });
    }

    static JsonObject ownAnchor(State st, Request r, JsonObject user) {
        JsonObject a = st.need("anchors", "id", r.str("id"), "主播不存在");
        if (!s(a, "anchorUid").equals(s(user, "accid"))) throw ApiError.bad("主播不存在");
        return a;
    }

    private static void live(BackendServer srv, State st) {
        // days: 1 all, 2 last month, 3 last 3 months, 4 last year.
        srv.get("livenet/getlivecount", r -> {
            JsonObject user = st.user(r);
            if (!r.str("anchorUid").equals(s(user, "uId"))) throw ApiError.bad("主播信息有误");
            int days = r.integer("days", 1);
            long[] span = {0, 0, 30, 90, 365};
            long from = days >= 2 && days <= 4 ? System.currentTimeMillis() - span[days] * 86400000L : 0;
            List<JsonObject> items = new ArrayList<>();
            long times = 0, watch = 0;
            for (JsonObject l : st.list("lives")) {
                if (!s(l, "anchoruid").equals(s(user, "uId")) || time(s(l, "startTime")) < from) continue;
                items.add(l);
                times += i(l, "liveTimes");
                watch += i(l, "watchNums");
            }
            JsonObject total = new JsonObject();
            total.addProperty("allLiveTimes", times);
            total.addProperty("allWatchNums", watch);
            JsonObject o = st.wrapPage(st.page(items, r));
            o.add("totalMap", total);
            return o;
        });

        // makeSure "1" confirms ending a live still open (code -8 asks).
        srv.get("livenet/createlive", r -> {
            JsonObject user = st.user(r);
            JsonObject room = roomOf(st, user);
            JsonObject anchor = st.need("anchors", "id", r.str("liveVestId"), "请选择主播");
            if (!s(anchor, "anchorUid").equals(s(user, "accid"))) throw ApiError.bad("请选择主播");
            double rate;
            try {
                rate = r.str("commission").isEmpty() ? 0 : Double.parseDouble(r.str("commission"));
            } catch (NumberFormatException e) {
                throw ApiError.bad("佣金比例错误");
            }
            if (rate < 0 || rate > 1) throw ApiError.bad("佣金比例错误");
            JsonObject current = st.find("currentLives", "roomid", s(room, "roomid"));
            if (current != null && !"1".equals(r.str("makeSure"))) {
                throw new ApiError("-8", "您有一场直播未结束，是否结束并开始新的直播？");
            }
            if (current != null) st.remove("currentLives", current);
            String key = st.newId("stream");
            JsonObject live = new JsonObject();
            live.addProperty("id", st.newId("l"));
            live.add("uid", user.get("uId"));
            live.add("anchoruid", user.get("uId"));
            live.add("shopuid", user.get("shopUid"));
            live.add("shopname", st.shopOf(user).get("shopname"));
            live.add("roomid", room.get("roomid"));
            live.add("roomNum", room.get("roomNum"));
            live.add("seedroomname", room.get("seedRoomName"));
            live.add("liveTitle", room.get("liveTitle"));
            live.add("liveIntro", room.get("liveIntro"));
            live.add("advert_content", room.get("advertContent"));
            live.add("liveNotice", room.get("advertContent"));
            live.add("shareContent", room.get("shareContent"));
            live.add("archivepath", room.get("livePic"));
            live.add("vest_name", anchor.get("vestName"));
            live.add("vest_headimg", anchor.get("vestHeadimg"));
            live.add("vest_province", anchor.get("vestProvince"));
            live.add("vest_city", anchor.get("vestCity"));
            live.add("vest_desc", anchor.get("vestDesc"));
            live.addProperty("streamkey", key);
            live.addProperty("rtmpadress", "rtmp://127.0.0.1/live/" + key);
            live.addProperty("commission", rate);
            live.addProperty("seedingstate", 1);
            live.addProperty("startMillis", System.currentTimeMillis());
            live.addProperty("likes", 0);
            live.addProperty("customerServiceAccid", st.obj("custser").get("accid").getAsString());
            live.add("roomBean", room);
            st.arr("currentLives").add(live);
            return live;
        });

        srv.get("chatroom/createchatroom.do", r -> {
            JsonObject user = st.user(r);
            if (!r.str("token").equals(r.token)) throw ApiError.bad("token错误");
            return roomOf(st, user);
        });

        srv.get("chatroom/sendmessagebychatroom", r -> {
            st.user(r);
            st.need("liveRooms", "roomid", r.str("chatroomid"), "聊天室不存在");
            return null;
        });

        srv.post("follow/clickfllowlike.do", r -> {
            st.user(r);
            JsonObject live = st.need("currentLives", "roomid", r.str("chatRoomId"), "直播已结束");
            int n = r.integer("pointNumber", 0);
            if (n <= 0) throw ApiError.bad("参数错误");
            live.addProperty("likes", i(live, "likes") + n);
            return null;
        });

        srv.post("livenet/liveclosedcallback", r -> {
            st.user(r);
            JsonObject live = st.need("currentLives", "roomid", r.str("roomId"), "直播已结束");
            if (!s(live, "streamkey").equals(r.str("streamKey"))) throw ApiError.bad("直播信息有误");
            st.remove("currentLives", live);
            long minutes = (System.currentTimeMillis() - live.get("startMillis").getAsLong()) / 60000;
            int watchers = viewers(live).size();
            live.addProperty("timesTotal", String.valueOf(minutes));
            live.addProperty("watchNumber", String.valueOf(watchers));
            live.addProperty("seedingstate", 2);
            JsonObject history = new JsonObject();
            history.add("id", live.get("id"));
            history.add("anchoruid", live.get("anchoruid"));
            history.add("roomid", live.get("roomid"));
            history.addProperty("startTime", State.date(live.get("startMillis").getAsLong()));
            history.addProperty("liveTimes", minutes);
            history.addProperty("watchNums", watchers);
            st.arr("lives").add(history);
            return live;
        });

        srv.post("report/toreport", r -> {
            st.user(r);
            JsonObject rep = new JsonObject();
            rep.addProperty("allegedUid", r.need("allegedUid", "举报对象有误"));
            rep.addProperty("cause", r.need("cause", "请选择举报原因"));
            for (String f : new String[]{"roomNum", "sourceUid", "streamkey"}) rep.addProperty(f, r.str(f));
            st.arr("reports").add(rep);
            return null;
        });

        srv.get("redpacket/getredpacktype", r -> {
            st.user(r);
            return st.obj("redpack");
        });

        // Paid from the balance into the live on air; the packet is pushed into its chat room as tip type "2".
        srv.post("redpacket/redenvelope", r -> {
            JsonObject user = st.user(r);
            JsonObject type = null;
            for (JsonObject t : listOf(st.obj("redpack"))) if (s(t, "id").equals(r.str("id"))) type = t;
            if (type == null) throw ApiError.bad("红包不存在");
            JsonObject live = st.find("currentLives", "anchoruid", s(user, "uId"));
            if (live == null) throw ApiError.bad("直播未开始");
            double balance = State.d(st.obj("redpack"), "amount");
            if (State.d(type, "money") > balance) throw ApiError.bad("余额不足");
            st.obj("redpack").addProperty("amount", State.money(balance - State.d(type, "money")));
            JsonObject red = new JsonObject();
            red.addProperty("id", st.newId("red"));
            red.add("money", type.get("money"));
            red.addProperty("remainAmount", i(type, "count"));
            red.addProperty("msg", r.str("redMsg"));
            red.addProperty("resRelation", r.str("resRelation"));
            st.arr("redPackets").add(red);
            JsonObject tip = new JsonObject();
            tip.addProperty("type", "2");
            tip.addProperty("msg", st.gson.toJson(red));
            LoopbackServer.get().roomTip(s(live, "roomid"), st.gson.toJson(tip));
            return null;
        });

        // A live order for a viewer, from a screenshot (multipart): unpaid (state 1), orderType 1.
        srv.post("liveorder/preorder", r -> {
            JsonObject user = st.user(r);
            JsonObject buyer = st.find("buyers", "uid", r.need("customerUid", "用户信息有误"));
            if (buyer == null) buyer = st.find("buyers", "accid", r.str("customerUid"));
            if (buyer == null) throw ApiError.bad("用户不存在");
            double price = StoreHandlers.number(r, "price", "请输入价格");
            if (price <= 0) throw ApiError.bad("请输入价格");
            JsonObject pic = StoreHandlers.upload(st, r, "productFile", "liveOrder");
            JsonObject o = new JsonObject();
            o.addProperty("orderUid", st.newId("o"));
            o.addProperty("orderNo", "JB" + System.currentTimeMillis());
            o.add("shopUid", user.get("shopUid"));
            o.add("buyer_uid", buyer.get("accid"));
            o.addProperty("nickName", r.str("customerName").isEmpty() ? s(buyer, "nickname") : r.str("customerName"));
            o.addProperty("orderState", 1);
            o.addProperty("orderType", 1);
            o.addProperty("wareNum", 1);
            o.addProperty("ordertotalprice", State.money(price));
            o.addProperty("actual_pay_price", State.money(price));
            o.addProperty("orderAllFreight", "0");
            o.addProperty("orderTime", State.date(System.currentTimeMillis()));
            o.addProperty("orderLeft", System.currentTimeMillis() + 30 * 60000L);
            o.addProperty("extAttr", r.str("attrData"));
            for (String[] a : new String[][]{{"XNGQ", "attrXngq"}, {"XIAC", "attrXiac"}, {"SHIW", "attrShiw"},
                    {"DAKN", "attrDakn"}, {"BTBH", "attrBtbh"}}) {
                if (r.str("attrData").contains("\"" + a[0] + "\"")) o.addProperty(a[1], 1);
            }
            JsonObject ware = new JsonObject();
            ware.addProperty("wareId", "");
            ware.addProperty("wareTitle", "直播订单");
            ware.add("wareMainPictureUrl", pic.get("path"));
            ware.addProperty("unitPrice", State.money(price));
            ware.addProperty("wareNum", 1);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            list.add(ware);
            o.add("wareList", list);
            st.arr("orders").add(o);
            return null;
        });
    }

    private static List<JsonObject> listOf(JsonObject redpack) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : redpack.getAsJsonArray("redlist")) out.add(e.getAsJsonObject());
        return out;
    }

    /** A live's viewers so far: the accounts other than the shop's own that entered its chat room while it was on air. */
    static JsonArray viewers(JsonObject live) {
        if (!live.has("viewerAccids")) live.add("viewerAccids", new JsonArray());
        return live.getAsJsonArray("viewerAccids");
    }

    static long time(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
