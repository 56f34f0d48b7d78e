/*
 * Stand-in for the app's own backend API (the paths of com.tordenex.bus.okhttp.Config), for tests
 * and local runs: it is NOT the real service and holds no real data. It answers in the app's wire
 * format (see OkHttpUtils): {"code":0,"msg":...,"data":...} on success, {"code":1,"msg":...} for
 * the service's own refusals, HTTP 404 for a path it does not serve. Each area of the API adds its
 * paths with route(); the content comes from stubs/data/<area>.json (app.json here); images it
 * names are served by itself (/img/<name>.png, one solid colour).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.net.URLDecoder;
import java.time.format.DateTimeFormatter;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class AppApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The exchange's attribute that holds the raw body of a multipart request (its routes read it). */
    static final String RAW_BODY = "stub.rawBody";

    /** One path of the API: the answer to a request with this JSON body (empty for a GET). */
    interface Route {
        JsonElement answer(JsonObject body, HttpExchange exchange) throws IOException;
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** How many requests each path has had (BackendServer.requests: which environment a request reached). */
    final Map<String, Integer> served = new ConcurrentHashMap<>();
    /** The logged-in users: each token the service issued, and the phone number it was issued to. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path dataDir;
    private final JsonObject data;
    private final Supplier<String> baseUrl;
    /** The newest version on offer: the data's, until a newer one is published. */
    private volatile JsonObject appUpgrade;
    /** The login area (LoginApi): its paths, and the SMS codes it sent. */
    final LoginApi login;
    /** The app's error and event reports (app/saveLog), in the order they came. */
    final java.util.List<JsonObject> logs = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The site member payment area (PayApi): its paths, and the tills' charges. */
    final PayApi pay;
    /** The real-time bus area (BusApi): the lines, stations and collected lines that the home tab and the search read; the buses, which run on as time passes. */
    final BusApi bus;
    /** The home tab's area (HomeApi): member/userInfo, whose real-name flag RealNameApi sets. */
    final HomeApi home;
    /** The ride-code area (RideCodeApi): the cards claimed, which the QR-code service accepts. */
    final RideCodeApi rideCode;
    /** The NFC card area (NfcCardApi): the recharge orders, which a test's own call pays. */
    NfcCardApi nfc;

    AppApi(Path dataDir, Supplier<String> baseUrl) throws IOException {
        this.dataDir = dataDir;
        this.data = data("app");
        this.baseUrl = baseUrl;
        this.appUpgrade = data.getAsJsonObject("appUpgrade");
        route("app/startPanel", (body, exchange) -> ok(startPanel()));
        route("app/upgrade", (body, exchange) -> ok(upgrade()));
        route("home/index", (body, exchange) -> floors(body));
        route("app/saveLog", (body, exchange) -> {
            logs.add(body);
            return ok(JsonNull.INSTANCE);
        });
        login = new LoginApi(this);
        bus = new BusApi(this);
        home = new HomeApi(this);
        new SearchApi(this);
        new TransitApi(this);
        new UserApi(this);
        new WebApi(this);
        pay = new PayApi(this);
        new RealNameApi(this);
        new CardApi(this);
        nfc = new NfcCardApi(this, dataDir);
        new NfcAnnualApi(this, nfc);
        rideCode = new RideCodeApi(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The content of stubs/data/<name>.json. */
    JsonObject data(String name) throws IOException {
        try (Reader in = Files.newBufferedReader(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The text of the body's field name; "" when the field is missing or null. */
    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The user's token that the request carries ("Authorization: Bearer <token>"), or "". */
    static String token(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    /** Logs the user with this phone number in: a new token for them. */
    String startSession(String phone) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        sessions.put(token, phone);
        return token;
    }

    /** Ends the session of this token, if the service issued it; whether it had. */
    boolean endSession(String token) {
        return sessions.remove(token) != null;
    }

    /** The phone number of the user whose token the request carries, or null when it carries none the service issued. */
    String userOf(HttpExchange exchange) {
        return sessions.get(token(exchange));
    }

    /** The answer to a request that needs a logged-in user and has none. */
    static JsonObject loginRequired() {
        JsonObject answer = refused("登录已失效，请重新登录");
        answer.addProperty("errorCode", "401");
        return answer;
    }

    /** The query parameters of the request's address. */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", png(path.substring(4, path.length() - 4)));
            return;
        }
        if (path.startsWith("files/app-") && path.endsWith(".apk")) {
            sendApk(exchange, path);
            return;
        }
        Route route = routes.get(path);
        served.merge(path, 1, Integer::sum);
        if (route == null) {
            System.err.println("stand-in backend: no such path " + path);
            send(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement answer = route.answer(body(exchange), exchange);
        if (answer.isJsonPrimitive()) {
            send(exchange, 200, "text/plain; charset=utf-8", answer.getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The splash panel in force now, its image served here; none outside its time window. */
    private JsonElement startPanel() {
        JsonObject panel = data.getAsJsonObject("startPanel");
        if (!inWindow(panel)) {
            return JsonNull.INSTANCE;
        }
        JsonObject answer = panel.deepCopy();
        answer.addProperty("imgUrl", image(panel.get("image").getAsString()));
        answer.remove("image");
        answer.addProperty("jumpUrl", page(panel.get("jumpUrl").getAsString()));
        return answer;
    }

    /**
     * The newest app version, and the service announcement: serviceUpdate is "Y" while now lies in
     * the announcement's time window, and its page is the announcement's page on this server.
     */
    private JsonElement upgrade() {
        JsonObject announcement = data.getAsJsonObject("announcement");
        JsonObject answer = new JsonObject();
        JsonObject offered = appUpgrade.deepCopy();
        offered.addProperty("appUrl", page(offered.get("appUrl").getAsString()));
        answer.add("appUpgrade", offered);
        boolean on = inWindow(announcement);
        answer.addProperty("serviceUpdate", on ? "Y" : "N");
        answer.addProperty("serviceUpdateUrl", on ? page(announcement.get("page").getAsString()) : "");
        answer.addProperty("isGrey", announcement.get("isGrey").getAsString());
        return answer;
    }

    /** The floors of one page of the app (busiCode: tabbar, index, ...), their images served here. */
    private synchronized JsonElement floors(JsonObject request) {
        String busiCode = request.has("busiCode") ? request.get("busiCode").getAsString() : "";
        JsonObject pages = data.getAsJsonObject("floors");
        if (!pages.has(busiCode)) {
            return refused("未知的页面编码：" + busiCode);
        }
        JsonArray floors = pages.getAsJsonArray(busiCode).deepCopy();
        for (JsonElement floor : floors) {
            JsonObject whole = floor.getAsJsonObject();
            if (whole.has("image")) {
                whole.addProperty("imageUrl", image(whole.remove("image").getAsString()));
                whole.addProperty("jumpUrl", page(whole.get("jumpUrl").getAsString()));
            }
            JsonElement more = floor.getAsJsonObject().get("floorMoreVo");
            if (more != null && more.getAsJsonObject().has("moreJumpUrl")) {
                more.getAsJsonObject().addProperty("moreJumpUrl", page(more.getAsJsonObject().get("moreJumpUrl").getAsString()));
            }
            for (JsonElement entry : floor.getAsJsonObject().getAsJsonArray("floorDataVoList")) {
                JsonObject item = entry.getAsJsonObject();
                if (item.has("image")) {
                    item.addProperty("imageUrl", image(item.remove("image").getAsString()));
                }
                if (item.has("jumpUrl") && !item.get("jumpUrl").getAsString().isEmpty()) {
                    item.addProperty("jumpUrl", page(item.get("jumpUrl").getAsString()));
                }
            }
        }
        return ok(floors);
    }

    /**
     * Offers a new version (build number, type 1 optional / 2 forced, its notes), to be downloaded
     * from files/app-<build>.apk; build 10 is version 1.0 (the manifest's), 15 is 1.5.
     */
    void publish(int build, int type, String desc) {
        JsonObject offered = appUpgrade.deepCopy();
        offered.addProperty("id", "v" + build);
        offered.addProperty("version", build / 10 + "." + build % 10);
        offered.addProperty("build", build);
        offered.addProperty("type", type);
        offered.addProperty("desc", desc);
        offered.addProperty("appUrl", "files/app-" + build + ".apk");
        offered.addProperty("createDate", TIME.format(LocalDateTime.now()));
        appUpgrade = offered;
    }

    synchronized void setFloorItem(String busiCode, String dataId, String dataCode, String firstTitle) {
        for (JsonElement floor : data.getAsJsonObject("floors").getAsJsonArray(busiCode)) {
            for (JsonElement entry : floor.getAsJsonObject().getAsJsonArray("floorDataVoList")) {
                JsonObject item = entry.getAsJsonObject();
                if (item.get("dataId").getAsString().equals(dataId)) {
                    item.addProperty("dataCode", dataCode);
                    item.addProperty("firstTitle", firstTitle);
                }
            }
        }
    }

    /** The package of an offered version: a placeholder file naming it (the real service serves the signed APK). */
    private void sendApk(HttpExchange exchange, String path) throws IOException {
        if (!path.equals(appUpgrade.get("appUrl").getAsString())) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] apk = new byte[64 * 1024];
        byte[] name = ("placeholder package of version " + appUpgrade.get("version").getAsString()).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, apk, 0, name.length);
        send(exchange, 200, "application/vnd.android.package-archive", apk);
    }

    private static boolean inWindow(JsonObject item) {
        String now = TIME.format(LocalDateTime.now());
        return item.get("startTime").getAsString().compareTo(now) <= 0
                && now.compareTo(item.get("endTime").getAsString()) < 0;
    }

    /** A page of this server, from its path in the data. */
    String page(String path) {
        return baseUrl.get() + path;
    }

    String image(String name) {
        return baseUrl.get() + "img/" + name + ".png";
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "成功");
        answer.add("data", payload);
        return answer;
    }

    static JsonObject refused(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", message);
        return answer;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // A form (the NFC card service's "params") may come with a second, JSON content type first.
        boolean form = exchange.getRequestHeaders().getOrDefault("Content-Type", java.util.List.of()).stream()
                .anyMatch(t -> t.startsWith("application/x-www-form-urlencoded"));
        if (type != null && type.startsWith("multipart/") || form) {
            exchange.setAttribute(RAW_BODY, bytes);
            return new JsonObject();
        }
        if (bytes.length == 0 || !"POST".equals(exchange.getRequestMethod())) {
            return new JsonObject();
        }
        JsonElement body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 48x48 PNG in one colour that the image's name picks. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] payload) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int32(payload.length));
        out.write(typeBytes);
        out.write(payload);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(payload);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
