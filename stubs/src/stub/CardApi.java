/*
 * Stand-in for the bus-card part of the app's backend API, for tests and local runs: it is NOT the
 * real card service and holds no real data. Paths (all need a logged-in user):
 * - busCard/list {cardNo}: the user's cards (those of cards.json registered to the user), or the one
 *   with that number; a bound card shows its balance;
 * - busCard/bind {cardNo, state}: state 0 binds one of the user's cards to the account, 1 unbinds it;
 * - busCard/lost {cardNo}: reports a card in use (cstate 1) lost (cstate 3);
 * - busCard/consumeRecords {appSid} and busCard/rechargeRecords {appSid}: a bound card's trips and
 *   recharges, newest first, each with the balance after it, worked back from the current balance
 *   (record amounts in fen, as cards.json keeps them; the list shows balances in yuan).
 * Lists are SM4-encrypted as the app decrypts them ({"data": hex, "iv": hex}, key from cards.json).
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;


import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;

class CardApi {
    private static final HexFormat HEX = HexFormat.of();

    private final AppApi api;
    private final byte[] key;
    /** Per user, their cards; bound and cstate change as the user binds, unbinds and reports lost. */
    private final JsonObject users;
    private final SecureRandom random = new SecureRandom();

    CardApi(AppApi api) throws IOException {
        this.api = api;
        JsonObject data = api.data("cards");
        this.key = HEX.parseHex(data.get("sm4Key").getAsString());
        this.users = data.getAsJsonObject("users");
        api.route("busCard/list", (body, exchange) -> list(body, exchange));
        api.route("busCard/bind", (body, exchange) -> bind(body, exchange));
        api.route("busCard/lost", (body, exchange) -> lost(body, exchange));
        api.route("busCard/consumeRecords", (body, exchange) -> records(body, exchange, true));
        api.route("busCard/rechargeRecords", (body, exchange) -> records(body, exchange, false));
    }

    private synchronized JsonObject list(JsonObject body, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        String wanted = text(body, "cardNo");
        JsonArray list = new JsonArray();
        for (JsonElement element : cards(phone)) {
            JsonObject card = element.getAsJsonObject();
            if (!wanted.isEmpty() && !wanted.equals(card.get("cardNo").getAsString())) {
                continue;
            }
            boolean bound = card.get("bound").getAsBoolean();
            JsonObject item = new JsonObject();
            item.addProperty("cardNo", card.get("cardNo").getAsString());
            item.addProperty("cstate", card.get("cstate").getAsString());
            item.addProperty("bindState", bound ? "0" : "1");
            item.addProperty("wmoney", bound ? yuan(card.get("balance").getAsLong()) : "");
            item.addProperty("oidNo", card.get("oidNo").getAsString());
            item.addProperty("isInterFlow", card.get("isInterFlow").getAsString());
            item.addProperty("typeName", card.get("typeName").getAsString());
            item.addProperty("oname", card.get("oname").getAsString());
            list.add(item);
        }
        return AppApi.ok(sm4(list.toString()));
    }

    private synchronized JsonObject bind(JsonObject body, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        JsonObject card = card(phone, text(body, "cardNo"));
        if (card == null) {
            return AppApi.refused("未查询到该卡");
        }
        boolean bind = "0".equals(text(body, "state"));
        if (!bind && !"1".equals(text(body, "state"))) {
            return AppApi.refused("未知的操作：" + text(body, "state"));
        }
        if (card.get("bound").getAsBoolean() == bind) {
            return AppApi.refused(bind ? "该卡已绑定" : "该卡未绑定");
        }
        card.addProperty("bound", bind);
        JsonObject answer = AppApi.ok(com.google.gson.JsonNull.INSTANCE);
        answer.addProperty("msg", bind ? "绑定成功" : "解绑成功");
        return answer;
    }

    private synchronized JsonObject lost(JsonObject body, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        JsonObject card = card(phone, text(body, "cardNo"));
        if (card == null) {
            return AppApi.refused("未查询到该卡");
        }
        switch (card.get("cstate").getAsInt()) {
            case 1:
                card.addProperty("cstate", 3);
                JsonObject answer = AppApi.ok(new JsonPrimitive(card.get("cardNo").getAsString()));
                answer.addProperty("msg", "挂失成功");
                return answer;
            case 3:
                return AppApi.refused("该卡已挂失");
            case 4:
                return AppApi.refused("该卡已退卡");
            default:
                return AppApi.refused("该卡未启用");
        }
    }

    private synchronized JsonObject records(JsonObject body, HttpExchange exchange, boolean trips) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        JsonObject card = card(phone, text(body, "appSid"));
        if (card == null) {
            return AppApi.refused("未查询到该卡");
        }
        if (!card.get("bound").getAsBoolean()) {
            return AppApi.refused("请先绑定该卡");
        }
        // All of the card's events, newest first; the balance after each is worked back from now.
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement trip : card.getAsJsonArray("trips")) {
            JsonObject event = trip.getAsJsonObject().deepCopy();
            event.addProperty("kind", "trip");
            events.add(event);
        }
        for (JsonElement recharge : card.getAsJsonArray("recharges")) {
            JsonObject event = recharge.getAsJsonObject().deepCopy();
            event.addProperty("kind", "recharge");
            events.add(event);
        }
        events.sort((a, b) -> b.get("stime").getAsString().compareTo(a.get("stime").getAsString()));
        long balance = card.get("balance").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonObject event : events) {
            long amount = event.get("smoney").getAsLong();
            boolean trip = event.get("kind").getAsString().equals("trip");
            if (trip == trips) {
                JsonObject item = new JsonObject();
                item.addProperty("stime", event.get("stime").getAsString());
                item.addProperty("smoney", String.valueOf(amount));
                item.addProperty("wmoney", String.valueOf(balance));
                if (trip) {
                    item.addProperty("lineNo", event.get("lineNo").getAsString());
                    item.addProperty("busNo", event.get("busNo").getAsString());
                } else {
                    item.addProperty("deptNo", event.get("deptNo").getAsString());
                    item.addProperty("opCardNo", card.get("cardNo").getAsString());
                    item.addProperty("tradeNo", event.get("tradeNo").getAsString());
                    item.addProperty("tradeType", event.get("tradeType").getAsInt());
                }
                list.add(item);
            }
            balance += trip ? amount : -amount;
        }
        return AppApi.ok(sm4(list.toString()));
    }

    private JsonArray cards(String phone) {
        JsonElement cards = users.get(phone);
        return cards == null ? new JsonArray() : cards.getAsJsonArray();
    }

    private JsonObject card(String phone, String cardNo) {
        for (JsonElement element : cards(phone)) {
            if (element.getAsJsonObject().get("cardNo").getAsString().equals(cardNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String yuan(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private JsonObject sm4(String text) {
        return Sm4.seal(key, text, random);
    }
}
