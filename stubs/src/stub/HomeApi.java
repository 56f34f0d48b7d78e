/*
 * Stand-in for the home tab's part of the app's backend API, for tests and local runs: it is NOT
 * the real service and holds no real data. The nearest station and the favourite lines are the
 * real-time bus area's (BusApi: its stations nearest the request's coordinates, the user's
 * collected lines). Content from stubs/data/home.json: the weather by district and month, the news,
 * the home popup in its time window, and per-user data keyed by phone number (profile and
 * real-name flag, messages). member/userInfo answers SM4-encrypted as the app's Sm4Bean convention
 * reads it.
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;


import java.io.IOException;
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
                return nearbySite(body, exchange);
            case "myCollectLineService":
                // the bus tab's collected lines, each at its station nearest the position
                JsonObject position = body.deepCopy();
                position.add("lon", body.get("lng"));
                return api.bus.collectList(position, exchange);
            case "informationDataService":
                return AppApi.ok(news());
            default:
                return AppApi.refused("未知的组件编码：" + module);
        }
    }

    /**
     * The nearest of the bus tab's nearby stations (BusApi), with the lines that run on from it and
     * their next buses, its distance in km as the home card reads it; null when none is near.
     */
    private JsonElement nearbySite(JsonObject body, HttpExchange exchange) {
        JsonObject request = new JsonObject();
        request.addProperty("position", text(body, "lng") + "," + text(body, "lat"));
        JsonObject answer = api.bus.nearby(request, exchange).getAsJsonObject();
        if (!answer.has("data") || answer.getAsJsonArray("data").isEmpty()) {
            return AppApi.ok(JsonNull.INSTANCE);
        }
        JsonObject site = answer.getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject station = site.getAsJsonObject("stationInfoVo");
        station.addProperty("distance", station.get("distance").getAsDouble() / 1000);
        for (JsonElement line : site.getAsJsonArray("lineInfoVos")) {
            for (JsonElement bus : line.getAsJsonObject().getAsJsonArray("busInfoVoList")) {
                // stops to go only for a bus on its way (type 4): the card reads the others by their type
                if (bus.getAsJsonObject().get("type").getAsInt() != 4) {
                    bus.getAsJsonObject().remove("num");
                }
            }
        }
        return AppApi.ok(site);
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
}
