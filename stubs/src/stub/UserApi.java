/*
 * Stand-in for the "my" part of the app's API (logout, sharing the app), for tests and local runs:
 * it is NOT the real service and holds no real data. Share settings come from stubs/data/user.json;
 * the shares each logged-in user reported are kept per user while the stand-in runs.
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class UserApi {
    private final AppApi api;
    private final JsonArray shares;
    /** Per user (phone): the shareIds they reported as shared, in order. */
    private final Map<String, List<String>> shared = new ConcurrentHashMap<>();

    UserApi(AppApi api) throws IOException {
        this.api = api;
        this.shares = api.data("user").getAsJsonArray("shares");
        api.route("auth/logout", (body, exchange) -> logout(exchange));
        api.route("share/config", (body, exchange) -> shareConfig(text(body, "shareType")));
        api.route("share/over", (body, exchange) -> shareOver(text(body, "shareId"), exchange));
    }

    /**
     * Logout: needs the client's Bearer credentials; ends the session that the presented token
     * names, if it is one (the app presents its client credentials, so its token simply expires).
     */
    private JsonElement logout(HttpExchange exchange) {
        String credentials = AppApi.token(exchange);
        if (credentials.isEmpty()) {
            return AppApi.refused("缺少客户端凭证");
        }
        api.endSession(credentials);
        return AppApi.ok(null);
    }

    /** The share settings of one share type, their page and image on this server. */
    private JsonElement shareConfig(String shareType) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : shares) {
            JsonObject share = entry.getAsJsonObject();
            if (share.get("shareType").getAsString().equals(shareType)) {
                JsonObject answer = share.deepCopy();
                answer.addProperty("jumpAddress", api.page(share.get("jumpAddress").getAsString()));
                answer.addProperty("shareImageUrl", api.image(answer.remove("shareImage").getAsString()));
                found.add(answer);
            }
        }
        if (found.isEmpty()) {
            return AppApi.refused("没有该类型的分享配置：" + shareType);
        }
        return AppApi.ok(found);
    }

    /** Records that the logged-in user shared shareId. */
    private JsonElement shareOver(String shareId, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        for (JsonElement entry : shares) {
            if (entry.getAsJsonObject().get("shareId").getAsString().equals(shareId)) {
                shared.computeIfAbsent(phone, p -> new CopyOnWriteArrayList<>()).add(shareId);
                return AppApi.ok(new JsonPrimitive(true));
            }
        }
        return AppApi.refused("分享记录不存在");
    }
}
