/* Stand-in backend, module store: shop info and figures, products (list, details, shelf, release), categories,
 * commissions, uploads, coupons, return addresses, certification. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.net.jiubao.merchants.server.State.d;
import static com.net.jiubao.merchants.server.State.i;
import static com.net.jiubao.merchants.server.State.s;

final class StoreHandlers {
    private StoreHandlers() {
    }

    /** querywarelist filterCode -> wareType (1 fixed price, 2 seckill, 3 newcomer, 4 bargain, 5 auction). */
    private static final int[] FILTER_TO_WARE_TYPE = {0, 1, 0, 2, 3, 4, 5};

    static void register(BackendServer srv) {
        State st = srv.state;
        for (JsonObject w : st.list("wares")) describe(w);
        shop(srv, st);
        wares(srv, st);
        release(srv, st);
        coupons(srv, st);
        addresses(srv, st);
        certification(srv, st);
    }

    // ---- shop ----

    private static void shop(BackendServer srv, State st) {
        srv.get("shopmanager/shophelpermy", r -> st.shopOf(st.user(r)));

        srv.get("shopmanager/shopdata", r -> {
            JsonObject user = st.user(r);
            JsonObject shop = st.shopOf(user).deepCopy();
            JsonObject addr = defaultAddress(st, s(user, "accid"));
            if (addr != null) shop.add("shipAddress", addr);
            return shop;
        });

        srv.get("shopmanager/getmonthperformance", r -> {
            JsonObject user = st.user(r);
            String month = r.need("month", "请选择月份");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
            f.setLenient(false);
            try {
                f.parse(month);
            } catch (ParseException e) {
                throw ApiError.bad("月份格式错误");
            }
            int all = 0, refund = 0, finish = 0;
            double sum = 0, actual = 0, income = 0;
            for (JsonObject o : st.list("orders")) {
                int state = i(o, "orderState");
                if (!s(o, "shopUid").equals(s(user, "shopUid")) || !s(o, "orderTime").startsWith(month)
                        || state == 1 || state == 6) continue;
                all++;
                sum += d(o, "ordertotalprice");
                actual += d(o, "actual_pay_price");
                if (state == 7 || state == 8) refund++;
                if (state == 4 || state == 5) {
                    finish++;
                    income += d(o, "actual_pay_price");
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("orderSumCnt", all);
            b.addProperty("refundCnt", refund);
            b.addProperty("finishCnt", finish);
            b.addProperty("orderSumPrice", State.money(sum));
            b.addProperty("orderActualPrice", State.money(actual));
            b.addProperty("incomeSum", State.money(income));
            return b;
        });

        srv.get("livenet/getsellerbanner", r -> {
            st.user(r);
            String type = r.need("type", "类型错误");
            JsonArray out = new JsonArray();
            for (JsonObject b : st.list("banners")) if (type.equals(s(b, "type"))) out.add(b);
            return out;
        });

        srv.get("shop/getshopvalidateinfo", r -> validate(st.shopOf(st.user(r)), "validateType", "validateMsg"));
    }

    /** ShopValidateInfoBean {type, msg} from the shop's gate fields. */
    static JsonObject validate(JsonObject shop, String typeKey, String msgKey) {
        JsonObject v = new JsonObject();
        v.addProperty("type", i(shop, typeKey));
        v.addProperty("msg", s(shop, msgKey));
        return v;
    }

    // ---- products ----

    private static void wares(BackendServer srv, State st) {
        srv.post("waremanage/querywarelist", r -> {
            JsonObject user = st.user(r);
            if (!r.str("shopUid").equals(s(user, "shopUid"))) throw ApiError.bad("店铺不存在");
            int filter = r.integer("filterCode", 0);
            int wareType = filter > 0 && filter < FILTER_TO_WARE_TYPE.length ? FILTER_TO_WARE_TYPE[filter] : 0;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : st.list("wares")) {
                if (!s(w, "shopUid").equals(s(user, "shopUid")) || !s(w, "payState").equals(r.str("payState"))) continue;
                if (wareType != 0 && i(w, "wareType") != wareType) continue;
                if (wareType == 5 && !r.str("state").isEmpty() && auctionListState(w) != r.integer("state", -1)) continue;
                if (wareType == 4 && !r.str("state").isEmpty() && i(w, "cut_state") != r.integer("state", -1)) continue;
                items.add(w);
            }
            Comparator<JsonObject> order = Comparator.comparingLong(w -> -w.get("publishtime").getAsLong());
            if ("1".equals(r.str("publishtime"))) order = Comparator.comparingLong(w -> w.get("publishtime").getAsLong());
            if ("1".equals(r.str("price"))) order = Comparator.comparingDouble(w -> d(w, "unitPrice"));
            if ("-1".equals(r.str("price"))) order = Comparator.comparingDouble(w -> -d(w, "unitPrice"));
            items.sort(order);
            return st.wrapPage(st.page(items, r));
        });

        srv.get("ware/querywaredetails", r -> {
            st.user(r);
            JsonObject w = st.need("wares", "uid", r.str("wareId"), "商品不存在").deepCopy();
            w.add("shopInfo", st.find("shops", "shopUid", s(w, "shopUid")));
            return w;
        });

        srv.get("waremanage/querywarebyuid.do", r -> ownWare(st, r, "uId"));

        srv.post("waremanage/deleteware.do", r -> {
            st.remove("wares", ownWare(st, r, "uId"));
            return null;
        });

        srv.get("waremanage/deletewareinbatch", r -> {
            JsonObject user = st.user(r);
            for (JsonObject w : st.list("wares")) {
                if (s(w, "shopUid").equals(s(user, "shopUid")) && i(w, "payState") == 0) st.remove("wares", w);
            }
            return null;
        });

        srv.post("waremanage/wareupperanddownshelves.do", r -> {
            JsonObject w = ownWare(st, r, "uId");
            if ("0".equals(r.str("payState"))) {
                if (i(w, "payState") != 1) throw ApiError.bad("商品未上架");
                w.addProperty("payState", 0);
            } else if ("0".equals(r.str("polish"))) {
                if (i(w, "polish") != 1) throw ApiError.bad("今日已擦亮");
                w.addProperty("polish", 0);
                w.addProperty("publishtime", System.currentTimeMillis());
            } else {
                throw ApiError.bad("操作类型错误");
            }
            return null;
        });

        srv.get("waremanage/wareShowType", r -> {
            JsonObject w = ownWare(st, r, "wareId");
            String key = "1".equals(r.str("type")) ? "ifspecial" : "2".equals(r.str("type")) ? "ifrecommend" : null;
            int status = r.integer("status", -1);
            if (key == null || (status != 0 && status != 1)) throw ApiError.bad("参数错误");
            w.addProperty(key, status);
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            return o;
        });

        srv.get("auction/bidPricesList", r -> {
            st.user(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : st.list("bids")) {
                if (s(b, "auctionId").equals(r.str("auctionId")) && s(b, "wareId").equals(r.str("wareId"))) items.add(b);
            }
            return st.wrapPage(st.page(items, r));
        });
    }

    /** The 拍品 sub-tab of an auction (0 竞拍中, 1 已截拍, 2 已流拍, 3 已失败) from its actCurrentStatus as the details
     * screen reads it (1 not started, 2 bidding, 3 sold, 4 passed in without bids, 10 failed; saveware sets 1 or 2
     * when an auction is put up). */
    static int auctionListState(JsonObject w) {
        int status = i(w, "actCurrentStatus");
        return status <= 2 ? 0 : status == 3 ? 1 : status == 4 ? 2 : 3;
    }

    /** The product named by the field, belonging to the caller's shop. */
    static JsonObject ownWare(State st, Request r, String field) {
        JsonObject user = st.user(r);
        JsonObject w = st.need("wares", "uid", r.str(field), "商品不存在");
        if (!s(w, "shopUid").equals(s(user, "shopUid"))) throw ApiError.bad("商品不存在");
        return w;
    }

    /** wareDescribe is the Base64 of the picture list's JSON (ShopUtils.strToObj decodes it). */
    static void describe(JsonObject w) {
        if (!w.has("wareDescribe") && w.has("fivePicture")) {
            w.addProperty("wareDescribe", Base64.getEncoder().encodeToString(
                    w.get("fivePicture").toString().getBytes(StandardCharsets.UTF_8)));
        }
        JsonArray photos = new JsonArray();
        if (w.has("fivePicture")) for (JsonElement p : w.getAsJsonArray("fivePicture")) {
            photos.add(p.getAsJsonObject().get("value"));
        }
        w.add("warephotoArrayList", photos);
    }

    // ---- release ----

    private static void release(BackendServer srv, State st) {
        srv.get("waremanage/commissions", r -> {
            st.user(r);
            return st.arr("commissions");
        });
        srv.get("waretype/querylist.do", r -> {
            st.user(r);
            return st.arr("categories");
        });
        srv.get("shopmanager/shopPublishWareRole", r -> {
            JsonObject user = st.user(r);
            JsonArray out = new JsonArray();
            for (JsonObject p : st.list("publishRoles")) if (s(p, "shopUid").equals(s(user, "shopUid"))) out.add(p);
            return out;
        });
        srv.get("bargain/getcutnum", r -> {
            st.user(r);
            if (r.str("unitPrice").isEmpty()) return st.arr("cutnum");
            double price = number(r, "unitPrice", "价格错误");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.list("cutnum")) {
                if (price >= d(c, "bigequals") && price < d(c, "small")) out.add(c);
            }
            return out;
        });
        srv.get("video/getuptoken", r -> {
            st.user(r);
            String key = "video/" + st.newId("v") + ".mp4";
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("upToken", "up_" + Long.toHexString(st.random.nextLong()));
            o.addProperty("path", "{base}/" + key);
            st.arr("upTokens").add(o);
            return o;
        });
        // Qiniu's form upload (the upload SDK stand-in posts here): token from getuptoken, the key it was issued with.
        srv.post("qiniu/upload", r -> {
            JsonObject issued = null;
            for (JsonObject t : st.list("upTokens")) if (s(t, "upToken").equals(r.str("token"))) issued = t;
            String error = issued == null ? "invalid upload token" : !s(issued, "key").equals(r.str("key")) ? "key doesn't match"
                    : r.files("file").isEmpty() || r.files("file").get(0).bytes.length == 0 ? "file is empty" : null;
            JsonObject o = new JsonObject();
            if (error != null) {
                o.addProperty("error", error);
                return new BackendServer.Raw(401, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject up = store(st, r.files("file").get(0), "qiniu");
            up.addProperty("path", r.str("key"));
            st.files.put(r.str("key"), r.files("file").get(0).bytes);
            // Each token is dropped after a single upload here, whereas a Qiniu upload token stays
            // usable until its deadline.
            st.remove("upTokens", issued);
            o.addProperty("key", r.str("key"));
            // The hash returned is the generated id of the stored upload, whereas Qiniu returns a
            // hash computed from the file's content.
            o.addProperty("hash", s(up, "id"));
            return new BackendServer.Raw(200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        });
        // modelType "1" is the account's avatar (the account screen): the stored picture becomes its archivePath.
        srv.post("upload/appuploadimgbyzimg.do", r -> {
            JsonObject user = st.user(r);
            boolean avatar = "1".equals(r.str("modelType"));
            if (avatar && !s(user, "uId").equals(r.str("uId"))) throw ApiError.bad("用户不存在");
            JsonObject up = upload(st, r, null, r.str("modelType"));
            if (avatar) user.addProperty("archivePath", s(up, "path"));
            return imgPath(up);
        });
        srv.post("upload/authentuploadimg", r -> {
            st.user(r);
            return imgPath(upload(st, r, null, "authent"));
        });
        srv.post("waremanage/uploadpicturebyzimgForbatch", r -> {
            st.user(r);
            if (r.files("file").isEmpty()) throw ApiError.bad("请选择图片");
            JsonArray out = new JsonArray();
            for (Request.Part p : r.files("file")) {
                JsonObject up = store(st, p, "SPZT");
                JsonObject o = new JsonObject();
                o.addProperty("url", s(up, "path"));
                o.addProperty("id", s(up, "id"));
                out.add(o);
            }
            return out;
        });

        srv.post("waremanage/saveware.do", r -> {
            JsonObject user = st.user(r);
            JsonObject data;
            try {
                data = JsonParser.parseString(r.need("waredata", "商品信息为空")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.bad("商品信息格式错误");
            }
            int wareType = i(data, "wareType");
            if (wareType < 1 || wareType > 5) throw ApiError.bad("商品类型错误");
            if (s(data, "wareTitle").trim().isEmpty()) throw ApiError.bad("宝贝描述不可为空");
            if (!data.has("fivePicture") || data.getAsJsonArray("fivePicture").size() == 0) {
                throw ApiError.bad("主图要求上传1-9张图片");
            }
            if (s(data, "wareTypeId").isEmpty()) throw ApiError.bad("请选择宝贝分类");
            JsonObject result = new JsonObject();
            int roleType = wareType == 5 ? 4 : wareType - 1;
            JsonObject role = null;
            for (JsonObject p : st.list("publishRoles")) {
                if (s(p, "shopUid").equals(s(user, "shopUid")) && i(p, "type") == roleType) role = p;
            }
            int listed = 0;
            for (JsonObject w : st.list("wares")) {
                if (s(w, "shopUid").equals(s(user, "shopUid")) && i(w, "payState") == 1) listed++;
            }
            JsonObject shop = st.shopOf(user);
            if (role == null || i(role, "ifPublish") != 1) {
                result.addProperty("code", -2);
            } else if (i(data, "payState") == 1 && listed >= i(shop, "wareLimit")) {
                result.addProperty("code", -1);
            } else {
                JsonObject w = s(data, "uid").isEmpty() ? null : st.find("wares", "uid", s(data, "uid"));
                if (w != null && !s(w, "shopUid").equals(s(user, "shopUid"))) throw ApiError.bad("商品不存在");
                if (w == null) {
                    w = new JsonObject();
                    w.addProperty("uid", st.newId("w"));
                    st.arr("wares").add(w);
                }
                for (java.util.Map.Entry<String, JsonElement> e : data.entrySet()) w.add(e.getKey(), e.getValue());
                if (data.has("property") && !data.get("property").isJsonPrimitive()) {
                    w.addProperty("property", data.get("property").toString());
                }
                w.addProperty("uid", s(w, "uid"));
                w.addProperty("shopUid", s(user, "shopUid"));
                w.addProperty("activityType", wareType == 5 ? 4 : wareType - 1);
                w.addProperty("publishtime", System.currentTimeMillis());
                w.addProperty("polish", 1);
                if (i(data, "payState") == 1) w.addProperty("isShare", 1); // on sale it can be shared, as seeded
                w.add("mainpictureurl", data.getAsJsonArray("fivePicture").get(0).getAsJsonObject().get("value"));
                category(st, w);
                if (wareType == 5) {
                    String[][] act = {{"startPrice", "actStartPrice"}, {"fixedPrice", "actFixedPrice"},
                            {"raisePriceRange", "actRaisePriceRange"}, {"depositPrice", "actDepositPrice"}, {"startPrice", "unitPrice"}};
                    for (String[] a : act) if (data.has(a[0])) w.add(a[1], data.get(a[0]));
                    auctionTimes(data, w);
                    if (s(w, "actAuctionId").isEmpty()) w.addProperty("actAuctionId", st.newId("a"));
                }
                if (wareType == 2 || wareType == 3) w.add("unitPrice", data.get(wareType == 2 ? "seckillPrice" : "newPrice"));
                if (wareType == 4) w.addProperty("bargainType", i(data, "type")); // the mode, sent as type
                w.remove("wareDescribe");
                if (data.has("wareDescribe")) w.add("wareDescribe", data.get("wareDescribe"));
                describe(w);
                result.addProperty("code", 1);
            }
            return result;
        });
    }

    /**
     * An auction's times as its edit screen reads them, to the minute: auctionStartTime is the start
     * and auctionEndTime the fixed cut time (absent when the cut is a duration, then auctionDuration
     * reads 开拍后N分钟). The release sends them with seconds.
     * Also what the backend works out when an auction is put up: actStartTime and actEndTime in millis (the fixed
     * cut, or the start plus the duration's minutes), actTopPrice the start price with no bids yet, and
     * actCurrentStatus 1 while the start lies ahead, else 2.
     */
    static void auctionTimes(JsonObject data, JsonObject w) {
        String start = s(data, "auctionStartTime"), cut = s(data, "auctionEndTime");
        boolean duration = "2".equals(s(data, "timeType"));
        w.remove("auctionStartTime");
        w.remove("auctionEndTime");
        w.remove("auctionDuration");
        if (duration) w.addProperty("auctionDuration", "开拍后" + s(data, "auctionDuration") + "分钟");
        else if (!cut.isEmpty()) w.addProperty("auctionEndTime", cut.substring(0, Math.min(16, cut.length())));
        if (!start.isEmpty()) w.addProperty("auctionStartTime", start.substring(0, Math.min(16, start.length())));
        long begin = LiveHandlers.time(start);
        w.addProperty("actStartTime", begin);
        w.addProperty("actEndTime", duration ? begin + i(data, "auctionDuration") * 60000L : LiveHandlers.time(cut));
        w.add("actTopPrice", data.get("startPrice"));
        w.addProperty("actBidNum", 0);
        w.addProperty("actCurrentStatus", begin > System.currentTimeMillis() ? 1 : 2);
    }

    /** Names the product's category and its parent (typename, parentName) from its wareTypeId. */
    static void category(State st, JsonObject w) {
        category(st, w, "wareTypeId", "typename", "parentName");
    }

    /** Names the sub-category whose id is in the field idField and its parent, into nameField and parentField. */
    static void category(State st, JsonObject w, String idField, String nameField, String parentField) {
        for (JsonObject c : st.list("categories")) {
            for (JsonElement son : c.getAsJsonArray("sonWareTypeList")) {
                if (s(son.getAsJsonObject(), "waretypeid").equals(s(w, idField))) {
                    w.addProperty(nameField, s(son.getAsJsonObject(), "typename"));
                    w.addProperty(parentField, s(c.getAsJsonObject("wareType"), "typename"));
                }
            }
        }
    }

    /** Keeps the uploaded file of the request (the first one when field is null). */
    static JsonObject upload(State st, Request r, String field, String kind) {
        List<Request.Part> parts = r.files(field);
        if (parts.isEmpty() || parts.get(0).bytes.length == 0) throw ApiError.bad("请选择图片");
        return store(st, parts.get(0), kind);
    }

    static JsonObject store(State st, Request.Part p, String kind) {
        String id = st.newId("f");
        String name = p.filename == null ? "" : p.filename;
        JsonObject up = new JsonObject();
        up.addProperty("id", id);
        up.addProperty("field", p.name);
        up.addProperty("kind", kind);
        up.addProperty("size", p.bytes.length);
        up.addProperty("path", "upload/" + id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png"));
        st.arr("uploads").add(up);
        st.files.put(s(up, "path"), p.bytes);
        return up;
    }

    static JsonObject imgPath(JsonObject up) {
        JsonObject o = new JsonObject();
        o.addProperty("imgPath", s(up, "path"));
        return o;
    }

    // ---- coupons ----

    private static void coupons(BackendServer srv, State st) {
        srv.get("coupon/getcouponlist", r -> {
            JsonObject user = st.user(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : st.list("coupons")) {
                if (s(c, "shopUid").equals(s(user, "shopUid")) && s(c, "state").equals(r.str("state"))) items.add(c);
            }
            JsonObject o = st.wrapPage(st.page(items, r));
            o.add("count", couponCount(st, user, 0, ""));
            return o;
        });

        srv.post("coupon/addcoupon", r -> {
            JsonObject user = st.user(r);
            double limit = number(r, "amountLimit", "请输入满额限制");
            double discount = number(r, "amountDiscount", "请输入抵扣金额");
            int count = (int) number(r, "count", "请输入数量");
            long start = day(r.need("expiryDateStart", "请选择开始时间"));
            long end = day(r.need("expiryDateEnd", "请选择结束时间"));
            if (discount <= 0 || count <= 0) throw ApiError.bad("抵扣金额和数量须大于0");
            if (limit > 0 && discount >= limit) throw ApiError.bad("抵扣金额须小于满额限制");
            if (end < start) throw ApiError.bad("结束时间不能小于开始时间");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId("c"));
            c.addProperty("shopUid", s(user, "shopUid"));
            // a coupon the shop makes is its own (1: 店铺券); 0 is the platform's
            c.addProperty("type", 1);
            c.addProperty("state", 1);
            c.addProperty("isOpen", r.integer("isOpen", 1));
            c.addProperty("payment", r.integer("payment", 1));
            c.addProperty("amountLimit", limit);
            c.addProperty("amountDiscount", discount);
            c.addProperty("count", count);
            c.addProperty("remainCount", count);
            c.addProperty("expiryDateStart", start);
            c.addProperty("expiryDateEnd", end + 86400000L - 1);
            c.addProperty("redeemCode", "YF" + Long.toString(Math.abs(st.random.nextLong()), 36).substring(0, 6).toUpperCase());
            st.arr("coupons").add(c);
            return null;
        });

        srv.post("coupon/updatecoupon", r -> {
            JsonObject user = st.user(r);
            JsonObject c = st.need("coupons", "id", r.str("id"), "优惠券不存在");
            if (!s(c, "shopUid").equals(s(user, "shopUid"))) throw ApiError.bad("优惠券不存在");
            int state = r.integer("state", -1);
            if (state < 0 || state > 2) throw ApiError.bad("状态错误");
            if (state == 1 && c.get("expiryDateEnd").getAsLong() < System.currentTimeMillis()) {
                return couponCount(st, user, 1, "优惠券已过期，不能上架");
            }
            if (state == 2) st.remove("coupons", c);
            else c.addProperty("state", state);
            return couponCount(st, user, 0, "操作成功");
        });
    }

    static JsonObject couponCount(State st, JsonObject user, int type, String msg) {
        int on = 0, off = 0;
        for (JsonObject c : st.list("coupons")) {
            if (!s(c, "shopUid").equals(s(user, "shopUid"))) continue;
            if (i(c, "state") == 1) on++;
            else if (i(c, "state") == 0) off++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("putaway", String.valueOf(on));
        o.addProperty("putout", String.valueOf(off));
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        return o;
    }

    static double number(Request r, String field, String msg) {
        try {
            return Double.parseDouble(r.need(field, msg));
        } catch (NumberFormatException e) {
            throw ApiError.bad(msg);
        }
    }

    /** A date the app sends as yyyy/MM/dd (or yyyy-MM-dd). */
    static long day(String v) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd").parse(v.replace('-', '/')).getTime();
        } catch (ParseException e) {
            throw ApiError.bad("日期格式错误");
        }
    }

    // ---- return addresses (owned by the account's accid) ----

    private static void addresses(BackendServer srv, State st) {
        srv.get("shipaddress/queryshipaddresslist.do", r -> {
            JsonObject user = st.user(r);
            String owner = r.str("customerUid").isEmpty() ? s(user, "accid") : r.str("customerUid");
            if (!owner.equals(s(user, "accid"))) throw ApiError.bad("无权查看该地址");
            JsonArray out = new JsonArray();
            for (JsonObject a : st.list("addresses")) if (owner.equals(s(a, "customerUid"))) out.add(a);
            return out;
        });

        srv.post("shipaddress/saveshipaddress.do", r -> {
            JsonObject user = st.user(r);
            int n = 0;
            for (JsonObject a : st.list("addresses")) if (s(a, "customerUid").equals(s(user, "accid"))) n++;
            if (n >= 10) throw ApiError.bad("新增地址最多10个");
            JsonObject a = new JsonObject();
            a.addProperty("uId", st.newId("ad"));
            a.addProperty("customerUid", s(user, "accid"));
            fillAddress(st, r, a, user);
            st.arr("addresses").add(a);
            return null;
        });

        srv.post("shipaddress/updateshipaddress.do", r -> {
            JsonObject user = st.user(r);
            fillAddress(st, r, ownAddress(st, r, user), user);
            return null;
        });

        srv.post("shipaddress/delshipaddress.do", r -> {
            st.remove("addresses", ownAddress(st, r, st.user(r)));
            return null;
        });

        // Toggles: the default address becomes a plain one, any other becomes the only default.
        srv.post("shipaddress/setupdefaultshipaddress", r -> {
            JsonObject user = st.user(r);
            JsonObject a = ownAddress(st, r, user);
            boolean wasDefault = i(a, "ifCheck") == 1;
            if (!wasDefault) clearDefault(st, user);
            a.addProperty("ifCheck", wasDefault ? 0 : 1);
            return null;
        });
    }

    static JsonObject ownAddress(State st, Request r, JsonObject user) {
        JsonObject a = st.need("addresses", "uId", r.str("uId"), "地址不存在");
        if (!s(a, "customerUid").equals(s(user, "accid"))) throw ApiError.bad("地址不存在");
        return a;
    }

    private static void fillAddress(State st, Request r, JsonObject a, JsonObject user) {
        String consignee = r.need("consignee", "收货人不能为空");
        if (consignee.length() > 20) throw ApiError.bad("收货人长度最大为20个字符");
        String phone = r.need("consigneePhone", "联系方式不能为空");
        if (!phone.matches("\\d{11}")) throw ApiError.bad("请输入正确的手机号码");
        String province = r.need("province", "请完善地址信息提交！");
        String city = r.need("city", "请完善地址信息提交！");
        String address = r.need("address", "请填写详细地址");
        if (address.length() > 50) throw ApiError.bad("地址的最大长度不能超过50个字符");
        a.addProperty("consignee", consignee);
        a.addProperty("consigneePhone", phone);
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("county", r.str("county"));
        a.addProperty("address", address);
        a.addProperty("userAgent", r.str("userAgent"));
        int check = r.integer("ifCheck", 0) == 1 ? 1 : 0;
        if (check == 1) clearDefault(st, user);
        a.addProperty("ifCheck", check);
    }

    private static void clearDefault(State st, JsonObject user) {
        for (JsonObject o : st.list("addresses")) {
            if (s(o, "customerUid").equals(s(user, "accid"))) o.addProperty("ifCheck", 0);
        }
    }

    static JsonObject defaultAddress(State st, String accid) {
        for (JsonObject a : st.list("addresses")) {
            if (accid.equals(s(a, "customerUid")) && i(a, "ifCheck") == 1) return a;
        }
        return null;
    }

    // ---- certification ----

    private static void certification(BackendServer srv, State st) {
        srv.get("authenti/getauth", r -> {
            JsonObject c = cert(st, st.user(r));
            category(st, c, "personCategory", "personCategoryName", "personParentCategoryName");
            return c;
        });

        srv.post("authenti/personauth", r -> {
            JsonObject user = st.user(r);
            JsonObject c = cert(st, user);
            c.addProperty("personShopname", r.need("personShopname", "请输入店铺名称"));
            c.addProperty("personRealname", r.str("personRealname"));
            c.addProperty("personIdcardno", r.need("personIdcardno", "请输入身份证号"));
            c.addProperty("personCategory", r.need("personCategory", "请选择主营商品类目"));
            c.addProperty("personAboutStore", r.str("personAboutStore"));
            String[][] files = {{"shoplogo", "personShoplogo", "请上传店铺头像"}, {"IdcardHeads", "personIdcardHeads", "请上传身份证头像正面照片"},
                    {"IdcardTails", "personIdcardTails", "请上传身份证国徽面照片"}, {"IdcardHand", "personIdcardHand", "请上传手持身份证照片"}};
            authFiles(st, r, c, files);
            if (!r.files("picturesArray").isEmpty()) {
                JsonArray pics = new JsonArray();
                for (Request.Part p : r.files("picturesArray")) pics.add(s(store(st, p, "decor"), "path"));
                c.add("picturesdecorArray", pics);
            }
            c.addProperty("personState", 1);
            st.shopOf(user).addProperty("personState", 1);
            return null;
        });

        srv.post("authenti/companyauth", r -> {
            JsonObject user = st.user(r);
            JsonObject c = cert(st, user);
            if (!r.str("uid").isEmpty() && !r.str("uid").equals(s(c, "uid"))) throw ApiError.bad("认证信息不存在");
            for (String k : new String[]{"companyName", "companyLegalpersonName", "companyLegalpersonIdcardno"}) {
                c.addProperty(k, r.str(k));
            }
            String[][] files = {{"businessLicense", "companyBusinessLicense", "请上传营业执照照片"},
                    {"legalpersonIdheads", "companyLegalpersonIdheads", "请上传法人身份证头像面照片"},
                    {"legalpersonIdtails", "companyLegalpersonIdtails", "请上传法人身份证国徽面照片"}};
            authFiles(st, r, c, files);
            if (!r.files("foodLicense").isEmpty()) {
                c.addProperty("companyFoodLicense", s(store(st, r.files("foodLicense").get(0), "auth"), "path"));
            }
            c.addProperty("companyState", 1);
            st.shopOf(user).addProperty("companyState", 1);
            return null;
        });
    }

    /** Each {part, field, message}: a new file replaces the stored one; with neither, the message. */
    private static void authFiles(State st, Request r, JsonObject c, String[][] files) {
        for (String[] f : files) {
            List<Request.Part> parts = r.files(f[0]);
            if (!parts.isEmpty()) c.addProperty(f[1], s(store(st, parts.get(0), "auth"), "path"));
            else if (s(c, f[1]).isEmpty()) throw ApiError.bad(f[2]);
        }
    }

    static JsonObject cert(State st, JsonObject user) {
        JsonObject c = st.find("certifications", "uid", s(user, "uId"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", st.newId("cf"));
            c.addProperty("uid", s(user, "uId"));
            c.addProperty("shopUid", s(user, "shopUid"));
            st.arr("certifications").add(c);
        }
        return c;
    }
}
