/* Stand-in backend: the data in memory, seeded from seed.json; sessions, SMS codes, ids and paging. */
package com.net.jiubao.merchants.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {

    /** Seed fields written as "-2d", "+30m", "-3h" are times relative to the start: these keys become epoch
     * millis, the others "yyyy-MM-dd HH:mm:ss". */
    private static final Set<String> MILLIS_KEYS = new HashSet<>(Arrays.asList("orderLeft", "actStartTime",
            "actEndTime", "publishtime", "expiryDateStart", "expiryDateEnd", "creadon", "entertime", "createTime"));
    private static final Pattern RELATIVE = Pattern.compile("^([+-]\\d+)([dhm])$");

    final Gson gson = new Gson();
    final JsonObject root;
    final Map<String, String> smsCodes = new HashMap<>();
    /** token -> account uId */
    final Map<String, String> sessions = new HashMap<>();
    final Random random = new Random();
    /** Files' bytes by the path answered for them: uploads and share posters' QR codes (served on the picture port). */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextId = 9000;

    State() {
        root = JsonParser.parseString(new String(BackendServer.resource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        resolveTimes(root, null);
    }

    private void resolveTimes(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                Matcher m = v.isJsonPrimitive() ? RELATIVE.matcher(v.getAsString()) : null;
                if (m != null && m.matches()) {
                    long unit = m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L;
                    long t = System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit;
                    en.setValue(MILLIS_KEYS.contains(en.getKey()) ? new JsonPrimitive(t) : new JsonPrimitive(date(t)));
                } else {
                    resolveTimes(v, en.getKey());
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) resolveTimes(c, key);
        }
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    String newId(String prefix) {
        return prefix + (++nextId);
    }

    // ---- records ----

    JsonArray arr(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject obj(String name) {
        return root.getAsJsonObject(name);
    }

    JsonObject find(String coll, String key, String value) {
        for (JsonObject o : list(coll)) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    /** The record, or the error message when there is none. */
    JsonObject need(String coll, String key, String value, String msg) {
        JsonObject o = find(coll, key, value);
        if (o == null) throw ApiError.bad(msg);
        return o;
    }

    void remove(String coll, JsonObject o) {
        arr(coll).remove(o);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        try {
            return Integer.parseInt(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        String t = String.format(java.util.Locale.US, "%.2f", v);
        return t.endsWith(".00") ? t.substring(0, t.length() - 3) : t;
    }

    // ---- accounts and sessions ----

    JsonObject accountByPhone(String phone) {
        return find("accounts", "phoneNo", phone);
    }

    /** A fresh token for the account; the reply is the account without its password (a UserInfoBean). */
    JsonObject openSession(JsonObject account) {
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(account, "uId"));
        JsonObject reply = account.deepCopy();
        reply.remove("passWord");
        reply.addProperty("tokenId", token);
        return reply;
    }

    /** The logged-in account of the request; "-6" when the token is missing or no longer valid. */
    JsonObject user(Request r) {
        String uid = r.token == null ? null : sessions.get(r.token);
        if (uid == null) throw new ApiError("-6", "登录已过期，请重新登录");
        return find("accounts", "uId", uid);
    }

    JsonObject shopOf(JsonObject user) {
        return find("shops", "shopUid", s(user, "shopUid"));
    }

    // ---- paging ----

    /** Spring-Data style page {content, last, number, totalElements} of pageSize items at pageNow (1-based). */
    JsonObject page(List<JsonObject> items, Request r) {
        int size = Math.max(1, r.integer("pageSize", 16));
        int now = Math.max(1, r.integer("pageNow", 1));
        JsonArray content = new JsonArray();
        int from = (now - 1) * size;
        for (int k = from; k < Math.min(items.size(), from + size); k++) content.add(items.get(k));
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("last", from + size >= items.size());
        p.addProperty("number", now);
        p.addProperty("totalElements", items.size());
        return p;
    }

    /** {page:{content,last}} as ShopListBean, CouponListBean... read it. */
    JsonObject wrapPage(JsonObject page) {
        JsonObject o = new JsonObject();
        o.add("page", page);
        return o;
    }
}
