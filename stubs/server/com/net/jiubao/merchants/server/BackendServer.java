/* Stand-in for the app's backend (the "livenet" HTTP API that ApiService/UploadApiService call): a JDK
 * com.sun.net.httpserver on 127.0.0.1 (port 80, so the domain is a scheme and a host as the app's domains are;
 * pictures on port 8442, as GlobalConstants.HOST_URL_IMG says), state in memory seeded from seed.json beside this
 * class, replies in the envelope MyGsonResponseBodyConverter reads. The ports are opened once for the run; each
 * start() seeds a fresh state behind them. Tests start it in-process; main() runs it alone. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Plain text of the seeded accounts' password (seed.json keeps its lower-case MD5, as the app sends it). */
    public static final String SEED_PASSWORD = "abc12345";
    /** Seeded merchant (customerType 1) and customer-service (customerType 4) phones. */
    public static final String MERCHANT_PHONE = "13800138000";
    public static final String SERVICE_PHONE = "13900139000";

    /** One endpoint: does its work on the request and returns the envelope's data (or a Raw body). */
    public interface Route {
        Object handle(Request r);
    }

    /** A reply sent as it is, outside the envelope (downloads). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this(200, type, body);
        }

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static final String HOST = "127.0.0.1";
    public static final int API_PORT = 80;
    public static final int PICTURE_PORT = 8442;
    /** What a seeded picture path (img/...) serves: placeholder.png beside seed.json. */
    private static final byte[] PLACEHOLDER = resource("placeholder.png");
    /** The backend the open ports answer for: the latest start(). */
    private static volatile BackendServer current;

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer() {
        state = new State();
        LoginHandlers.register(this);
        MainHandlers.register(this);
        StoreHandlers.register(this);
        OrderHandlers.register(this);
        LiveHandlers.register(this);
        MsgHandlers.register(this);
        PersonalHandlers.register(this);
        ShareHandlers.register(this);
    }

    /** Opens the ports the first time, and answers from now on with a freshly seeded state. */
    public static synchronized BackendServer start() {
        if (current == null) {
            listen(API_PORT, ex -> current.serve(ex));
            listen(PICTURE_PORT, ex -> current.picture(ex));
        }
        current = new BackendServer();
        return current;
    }

    private static void listen(int port, com.sun.net.httpserver.HttpHandler handler) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", handler);
            http.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not open " + HOST + ":" + port + ": a port below"
                    + " 1024 needs root, and two runs at once need a network namespace each (README, Tests)", e);
        }
    }

    public String baseUrl() {
        return "http://" + HOST;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- registration: paths as ApiService writes them without the leading "/livenet/" ----

    void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    static String key(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("livenet/")) p = p.substring("livenet/".length());
        return p;
    }

    // ---- accessors tests read ----

    /** The SMS code last issued to this phone (null if none). */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Opens a session for a seeded account as a login would and returns the reply (UserInfoBean JSON). */
    public String loginReply(String phone) {
        synchronized (state) {
            return state.gson.toJson(state.openSession(state.accountByPhone(phone)));
        }
    }

    /** Ends every session: the next request with a token answers "-6". */
    public void expireSessions() {
        state.sessions.clear();
    }

    /** Sets the newest app version the version check answers. */
    public void setNewestVersion(int versionCode, int ifForcedUpdate) {
        state.root.getAsJsonObject("version").addProperty("versionCode", versionCode);
        state.root.getAsJsonObject("version").addProperty("ifForcedUpdate", ifForcedUpdate);
    }

    /** One top-level object of seed.json (version, custser...), live: a change takes effect at once. */
    public JsonObject object(String name) {
        return state.obj(name);
    }

    /** Replaces the banned-word list the backend hands out. */
    public void setIllegalWords(String... words) {
        JsonArray a = new JsonArray();
        for (String w : words) a.add(w);
        synchronized (state) {
            state.root.add("illegal", a);
        }
    }

    /** Last login-problem feedback ({phone, content}), or null. */
    public JsonObject lastFeedback() {
        JsonArray a = state.arr("feedbacks");
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    /** Order uids of the seeded shop in one order state (OrderEnum.State values). */
    public List<String> orderUids(int orderState) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : state.list("orders")) {
            if (State.i(o, "orderState") == orderState) out.add(State.s(o, "orderUid"));
        }
        return out;
    }

    /** One stored record of a collection in seed.json (orders, wares, coupons, addresses, anchors...). */
    public JsonObject record(String collection, String idKey, String id) {
        return state.find(collection, idKey, id);
    }

    /** All records of a collection (copies are not made: read only). */
    public List<JsonObject> records(String collection) {
        return state.list(collection);
    }

    /** A courier takes a booked pickup: express status 1 with pickup code and courier phone. */
    public void assignCourier(String orderUid) {
        JsonObject e = state.find("orders", "orderUid", orderUid).getAsJsonObject("express");
        e.addProperty("status", 1);
        e.addProperty("printCode", "PK" + orderUid);
        e.addProperty("userMobile", "13600000000");
        e.addProperty("billCode", "SF" + System.currentTimeMillis());
    }

    // ---- HTTP ----

    /** Port 8442: a file's bytes at the path answered for it (an upload, a poster's QR code), a placeholder for each
     * seeded img/ path; the crop suffixes (?imageView2/..., ?w=..&h=..) are a query and change nothing. */
    private void picture(HttpExchange ex) throws IOException {
        String path = key(ex.getRequestURI().getPath());
        byte[] body = state.files.get(path);
        if (body == null && path.startsWith("img/")) body = PLACEHOLDER;
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/png");
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (body != null) os.write(body);
        }
    }

    /** A file beside this class (seed.json, placeholder.png). */
    static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            Request req = new Request(ex, readAll(ex.getRequestBody()));
            Route route = routes.get(ex.getRequestMethod() + " " + key(ex.getRequestURI().getPath()));
            if (route == null && state.files.containsKey(key(ex.getRequestURI().getPath()))) {
                picture(ex); // an upload answered with a path on this host (videos)
                return;
            }
            if (route == null) {
                boolean other = routes.containsKey(("GET".equals(ex.getRequestMethod()) ? "POST " : "GET ")
                        + key(ex.getRequestURI().getPath()));
                status = other ? 405 : 404;
                body = envelope(null, status + "", other ? "请求方式错误" : "接口不存在").getBytes(StandardCharsets.UTF_8);
            } else {
                Object data;
                synchronized (state) {
                    data = route.handle(req);
                }
                if (data instanceof Raw) {
                    status = ((Raw) data).status;
                    type = ((Raw) data).type;
                    body = ((Raw) data).body;
                } else {
                    body = envelope(data, "0", "成功").getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (ApiError e) {
            body = envelope(null, e.code, e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(null, "500", "服务器错误: " + e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** {"resultCode","msg","resultData":{"dataCode","dataMsg","data"}}; an error carries its code at both levels. */
    private String envelope(Object data, String code, String msg) {
        JsonObject rd = new JsonObject();
        rd.addProperty("dataCode", code);
        rd.addProperty("dataMsg", msg);
        JsonElement d = state.gson.toJsonTree(data);
        rd.add("data", d);
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("msg", msg);
        o.add("resultData", rd);
        return state.gson.toJson(o).replace("{base}", baseUrl());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
