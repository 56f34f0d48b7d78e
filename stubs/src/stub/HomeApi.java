/*
 * Stand-in for the home tab's part of the app's backend API, for tests and local runs: it is NOT
 * the real service and holds no real data. Content from stubs/data/home.json: stations and lines
 * (the nearest station is found from the request's coordinates), the weather by district and
 * month, the news, the home popup in its time window, and per-user data keyed by phone number
 * (profile and real-name flag, favourite lines, messages). member/userInfo answers SM4-encrypted
 * as the app's Sm4Bean convention reads it.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;


import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;

class HomeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final HexFormat HEX = HexFormat.of();

    private final AppApi api;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** Users whose real name was verified since the start (RealNameApi); the others as home.json says. */
    private final java.util.Set<String> verified = java.util.concurrent.ConcurrentHashMap.newKeySet();

    HomeApi(AppApi api) throws IOException {
        this.api = api;
        this.data = api.data("home");
        api.route("home/moduleData", (body, exchange) -> moduleData(body, exchange));
        api.route("home/weather", (body, exchange) -> weather(body));
        api.route("home/popup", (body, exchange) -> popup());
        api.route("message/unreadNum", (body, exchange) -> unread(exchange));
        api.route("member/userInfo", (body, exchange) -> userInfo(exchange));
    }

    private JsonElement moduleData(JsonObject body, HttpExchange exchange) {
        String module = text(body, "moduleCode");
        switch (module) {
            case "nearbySiteV1Service":
                return AppApi.ok(nearbySite(number(body, "lng"), number(body, "lat")));
            case "myCollectLineService":
                String phone = api.userOf(exchange);
                return phone == null ? AppApi.loginRequired() : AppApi.ok(collects(phone));
            case "informationDataService":
                return AppApi.ok(news());
            default:
                return AppApi.refused("未知的组件编码：" + module);
        }
    }

    /**
     * The station nearest to (lng, lat) within the data's radius, with the lines that run on from it
     * and their coming buses; null when the request has no position or no station is near.
     */
    private JsonElement nearbySite(Double lng, Double lat) {
        if (lng == null || lat == null || (lng == 0 && lat == 0)) {
            return JsonNull.INSTANCE;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : data.getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject();
            double km = km(lng, lat, station);
            if (km < best) {
                best = km;
                nearest = station;
            }
        }
        if (nearest == null || best > data.get("nearbyRadiusKm").getAsDouble()) {
            return JsonNull.INSTANCE;
        }
        JsonObject stationInfo = nearest.deepCopy();
        stationInfo.addProperty("distance", Math.round(best * 1000) / 1000.0);
        JsonArray lines = new JsonArray();
        String id = nearest.get("stationId").getAsString();
        for (JsonElement element : data.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            List<String> stops = stops(line);
            int at = stops.indexOf(id);
            if (at < 0 || at == stops.size() - 1) {
                continue;
            }
            JsonObject info = lineInfo(line);
            info.add("busInfoVoList", buses(line, stops, at));
            lines.add(info);
        }
        JsonObject site = new JsonObject();
        site.add("stationInfoVo", stationInfo);
        site.add("lineInfoVos", lines);
        return site;
    }

    /** The buses of the line before the station at index at, nearest first; "waiting" when none comes. */
    private JsonArray buses(JsonObject line, List<String> stops, int at) {
        List<Integer> before = new ArrayList<>();
        for (JsonElement bus : line.getAsJsonArray("buses")) {
            if (bus.getAsInt() <= at) {
                before.add(bus.getAsInt());
            }
        }
        before.sort(Comparator.reverseOrder());
        JsonArray buses = new JsonArray();
        for (int index : before) {
            int num = at - index;
            JsonObject bus = new JsonObject();
            bus.addProperty("type", num == 0 ? 3 : 4);
            bus.addProperty("num", String.valueOf(num));
            bus.addProperty("toTime", num * data.get("minutesPerStop").getAsInt());
            double km = 0;
            for (int i = index; i < at; i++) {
                JsonObject from = station(stops.get(i));
                km += km(from.get("lng").getAsDouble(), from.get("lat").getAsDouble(), station(stops.get(i + 1)));
            }
            bus.addProperty("distance", (int) Math.round(km * 1000));
            buses.add(bus);
        }
        if (buses.isEmpty()) {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("type", 1);
            buses.add(waiting);
        }
        return buses;
    }

    /** The user's favourite lines, in the order they were collected. */
    private JsonArray collects(String phone) {
        JsonArray collects = new JsonArray();
        JsonObject user = user(phone);
        if (user == null) {
            return collects;
        }
        int sort = 0;
        for (JsonElement element : user.getAsJsonArray("collects")) {
            JsonObject collect = element.getAsJsonObject();
            JsonObject line = line(collect.get("lineNo").getAsString(), collect.get("isUpDown").getAsInt());
            if (line == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("collectId", user.get("memberId").getAsString() + "-" + line.get("lineId").getAsString());
            item.addProperty("memberId", user.get("memberId").getAsString());
            item.addProperty("lineNo", line.get("lineNo").getAsString());
            item.addProperty("lineName", line.get("lineName").getAsString());
            item.addProperty("isUpDown", line.get("isUpDown").getAsInt());
            item.addProperty("sort", sort++);
            item.addProperty("status", 1);
            item.add("lineInfo", lineInfo(line));
            collects.add(item);
        }
        return collects;
    }

    /** The news published by now, newest first, their pages served here. */
    private JsonArray news() {
        String now = TIME.format(LocalDateTime.now());
        List<JsonObject> published = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("news")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("publishTime").getAsString().compareTo(now) <= 0) {
                published.add(item);
            }
        }
        published.sort(Comparator.comparing((JsonObject item) -> item.get("publishTime").getAsString()).reversed());
        JsonArray news = new JsonArray();
        for (JsonObject item : published) {
            JsonObject entry = new JsonObject();
            entry.addProperty("title", item.get("title").getAsString());
            entry.addProperty("type", item.get("type").getAsInt());
            entry.addProperty("readNum", item.get("readNum").getAsInt());
            entry.addProperty("jumpUrl", api.page(item.get("page").getAsString()));
            news.add(entry);
        }
        return news;
    }

    /** This month's weather of the district the request names ("coynty", as the app spells it). */
    private JsonElement weather(JsonObject body) {
        for (JsonElement element : data.getAsJsonArray("weather")) {
            JsonObject place = element.getAsJsonObject();
            if (place.get("province").getAsString().equals(text(body, "province"))
                    && place.get("city").getAsString().equals(text(body, "city"))
                    && place.get("county").getAsString().equals(text(body, "coynty"))) {
                int month = LocalDateTime.now().getMonthValue();
                return AppApi.ok(place.getAsJsonArray("months").get(month - 1));
            }
        }
        return AppApi.refused("暂无该地区的天气");
    }

    /** The first home popup whose time window holds now, its image and page served here; none else. */
    private JsonElement popup() {
        String now = TIME.format(LocalDateTime.now());
        for (JsonElement element : data.getAsJsonArray("popups")) {
            JsonObject popup = element.getAsJsonObject();
            if (popup.get("startTime").getAsString().compareTo(now) <= 0 && now.compareTo(popup.get("endTime").getAsString()) < 0) {
                JsonObject answer = popup.deepCopy();
                answer.addProperty("imgUrl", api.image(answer.remove("image").getAsString()));
                if (answer.get("jumpType").getAsInt() == 1) {
                    answer.addProperty("jumpUrl", api.page(answer.get("jumpUrl").getAsString()));
                }
                answer.remove("startTime");
                answer.remove("endTime");
                return AppApi.ok(answer);
            }
        }
        return AppApi.ok(JsonNull.INSTANCE);
    }

    /** How many of the logged-in user's messages are unread. */
    private JsonElement unread(HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        int unread = 0;
        JsonObject user = user(phone);
        if (user != null) {
            for (JsonElement message : user.getAsJsonArray("messages")) {
                if (!message.getAsJsonObject().get("read").getAsBoolean()) {
                    unread++;
                }
            }
        }
        return AppApi.ok(new com.google.gson.JsonPrimitive(unread));
    }

    /** The logged-in user's profile (UserinfoBean), SM4-encrypted: {"data": hex, "iv": hex}. */
    private JsonElement userInfo(HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        JsonObject user = user(phone);
        JsonObject info = new JsonObject();
        info.addProperty("memberId", user == null ? "M" + phone : user.get("memberId").getAsString());
        info.addProperty("memberMobile", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        info.addProperty("memberNickname", user == null ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : user.get("nickname").getAsString());
        info.addProperty("memberPhoto", "");
        info.addProperty("isAuth", isRealName(phone));
        info.addProperty("isBusCode", user != null && user.get("isBusCode").getAsBoolean());
        info.addProperty("isSetPayPwd", user != null && user.get("isSetPayPwd").getAsBoolean());
        info.addProperty("memAccountAmt", user == null ? "0" : user.get("accountAmt").getAsString());
        info.addProperty("busCode", user != null && user.get("isBusCode").getAsBoolean() ? "BC" + phone : "");
        JsonObject profile = new JsonObject();
        profile.add("permissions", new JsonArray());
        profile.add("userInfo", info);
        return AppApi.ok(sm4(profile.toString()));
    }

    /** Whether the user's real name is verified: the flag member/userInfo reports as isAuth. */
    boolean isRealName(String phone) {
        JsonObject user = user(phone);
        return verified.contains(phone) || user != null && user.get("isAuth").getAsBoolean();
    }

    /** Records that the user's real name has been verified. */
    void setRealName(String phone) {
        verified.add(phone);
    }

    private JsonObject sm4(String text) {
        return Sm4.seal(HEX.parseHex(data.get("sm4Key").getAsString()), text, random);
    }

    private JsonObject user(String phone) {
        JsonObject users = data.getAsJsonObject("users");
        return users.has(phone) ? users.getAsJsonObject(phone) : null;
    }

    private JsonObject station(String id) {
        for (JsonElement element : data.getAsJsonArray("stations")) {
            if (element.getAsJsonObject().get("stationId").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("home.json: no station " + id);
    }

    private JsonObject line(String lineNo, int isUpDown) {
        for (JsonElement element : data.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("lineNo").getAsString().equals(lineNo) && line.get("isUpDown").getAsInt() == isUpDown) {
                return line;
            }
        }
        return null;
    }

    private static List<String> stops(JsonObject line) {
        List<String> stops = new ArrayList<>();
        for (JsonElement stop : line.getAsJsonArray("stations")) {
            stops.add(stop.getAsString());
        }
        return stops;
    }

    /** A line as the app's line beans read it: number, name, direction, ends, hours. */
    private JsonObject lineInfo(JsonObject line) {
        List<String> stops = stops(line);
        JsonObject info = new JsonObject();
        info.addProperty("lineId", line.get("lineId").getAsString());
        info.addProperty("lineNo", line.get("lineNo").getAsString());
        info.addProperty("lineName", line.get("lineName").getAsString());
        info.addProperty("isUpDown", line.get("isUpDown").getAsInt());
        info.addProperty("firstTime", line.get("firstTime").getAsString());
        info.addProperty("lastTime", line.get("lastTime").getAsString());
        info.addProperty("stationFirst", station(stops.get(0)).get("stationName").getAsString());
        info.addProperty("stationLast", station(stops.get(stops.size() - 1)).get("stationName").getAsString());
        info.addProperty("stationSum", stops.size());
        return info;
    }

    /** Great-circle distance in km from (lng, lat) to the station. */
    private static double km(double lng, double lat, JsonObject station) {
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(station.get("lat").getAsDouble());
        double dp = p2 - p1;
        double dl = Math.toRadians(station.get("lng").getAsDouble() - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A coordinate sent as a number or as text (the app sends both); null when absent or empty. */
    private static Double number(JsonObject body, String name) {
        String value = text(body, name);
        try {
            return value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
