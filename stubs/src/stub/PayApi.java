/*
 * Stand-in for the site member payment part of the app's backend API (order/show, order/cashier,
 * order/cashierPay, order/cancelPay), for tests and local runs: it is NOT the real service, holds
 * no real data and moves no money. Members come from stubs/data/pay.json: a balance in fen and a
 * pay password kept as a salted SHA-256. The member's payment code is made new at each showing and
 * is valid for a short while; only a till that scans it (BackendServer.memberCharge, a test's own
 * call) creates an order, which stays unpaid until its owner pays it with the right pay password
 * from the balance. Too many wrong pay passwords lock the member's payments for a while.
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PayApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int WAITING = 0;
    private static final int PAID = 1;
    private static final int CANCELLED = -1;

    /** One member: balance in fen, the pay password's salt and hash (none yet: null), wrong tries. */
    private static final class Member {
        int balance;
        String salt;
        String payPasswordHash;
        int wrongTries;
        Instant lockedUntil = Instant.MIN;
        /** The member's newest order (the till's charge), or null. */
        Order order;
    }

    private static final class Order {
        String id;
        String shopName;
        int price;
        int status = WAITING;
        String time;
        /** Whether order/show has shown the finished order's result once. */
        boolean reported;
    }

    private static final class Code {
        String phone;
        Instant validUntil;
    }

    private final AppApi api;
    private final JsonObject data;
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    PayApi(AppApi api) throws IOException {
        this.api = api;
        this.data = api.data("pay");
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject item = element.getAsJsonObject();
            Member member = new Member();
            member.balance = item.get("balance").getAsInt();
            if (item.has("payPasswordHash")) {
                member.salt = item.get("salt").getAsString();
                member.payPasswordHash = item.get("payPasswordHash").getAsString();
            }
            members.put(item.get("phone").getAsString(), member);
        }
        api.route("order/show", (body, exchange) -> show(body, exchange));
        api.route("order/cashier", (body, exchange) -> cashier(exchange));
        api.route("order/cashierPay", (body, exchange) -> pay(body, exchange));
        api.route("order/cancelPay", (body, exchange) -> cancel(body, exchange));
    }

    /**
     * The payment page's state: 5 no member, 1 no pay password yet, 4 locked after wrong pay
     * passwords, 2 an order of a till (waiting, or its result not yet shown), 3 a waiting order
     * above the balance, else 0 with a new payment code and the balance.
     */
    private synchronized JsonObject show(JsonObject body, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        Member member = members.get(phone);
        JsonObject answer = new JsonObject();
        if (member == null) {
            answer.addProperty("status", 5);
            return AppApi.ok(answer);
        }
        answer.addProperty("payPwdJumpUrl", api.page(data.get("payPasswordPage").getAsString()));
        answer.addProperty("buttonText", data.get("buttonText").getAsString());
        answer.addProperty("buttonUrl", api.page(data.get("rechargePage").getAsString()));
        answer.addProperty("memBalAmt", member.balance);
        answer.addProperty("payPwdErrorNum", member.wrongTries);
        Order order = member.order;
        if (member.payPasswordHash == null) {
            answer.addProperty("status", 1);
        } else if (Instant.now().isBefore(member.lockedUntil)) {
            answer.addProperty("status", 4);
        } else if (order != null && order.status == WAITING && order.price > member.balance) {
            answer.addProperty("status", 3);
            answer.addProperty("buttonText", data.get("lowBalanceText").getAsString());
            answer.add("cashierOrderVo", vo(order));
        } else if (order != null && (order.status == WAITING || order.status == PAID && !order.reported)) {
            answer.addProperty("status", 2);
            answer.add("cashierOrderVo", vo(order));
            if (order.status == PAID && body.has("flushStatus") && body.get("flushStatus").getAsBoolean()) {
                order.reported = true;
            }
        } else {
            String code = "M" + HexFormat.of().formatHex(bytes(12));
            Code issued = new Code();
            issued.phone = phone;
            issued.validUntil = Instant.now().plusSeconds(data.get("codeValidSeconds").getAsLong());
            codes.put(code, issued);
            answer.addProperty("status", 0);
            answer.addProperty("code", code);
        }
        return AppApi.ok(answer);
    }

    /** The member's newest order that waits for its pay password or whose result is not yet shown; null if none. */
    private synchronized JsonObject cashier(HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        Member member = members.get(phone);
        Order order = member == null ? null : member.order;
        if (order == null || !(order.status == WAITING || order.status == PAID && !order.reported)) {
            return AppApi.ok(JsonNull.INSTANCE);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", order.id);
        answer.addProperty("price", order.price);
        answer.addProperty("status", order.status);
        return AppApi.ok(answer);
    }

    /**
     * Pays the member's waiting order from the balance: status 0 paid, 2 wrong pay password
     * (reachCeiling once the tries are used up, which locks payments), 4 balance too low, 5 no such
     * waiting order.
     */
    private synchronized JsonObject pay(JsonObject body, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        Member member = members.get(phone);
        Order order = member == null ? null : member.order;
        String orderId = text(body, "orderId");
        JsonObject answer = new JsonObject();
        answer.addProperty("restPwdUrl", api.page(data.get("payPasswordPage").getAsString()));
        if (order == null || !order.id.equals(orderId) || order.status != WAITING) {
            answer.addProperty("status", 5);
            answer.addProperty("errorMsg", "订单不存在或已结束");
            return AppApi.ok(answer);
        }
        boolean locked = Instant.now().isBefore(member.lockedUntil);
        if (locked || member.payPasswordHash == null
                || !member.payPasswordHash.equals(LoginApi.hash(member.salt, text(body, "password")))) {
            if (!locked) {
                member.wrongTries++;
                if (member.wrongTries >= data.get("maxWrongTries").getAsInt()) {
                    member.lockedUntil = Instant.now().plusSeconds(60L * data.get("lockMinutes").getAsInt());
                    member.wrongTries = 0;
                    locked = true;
                }
            }
            answer.addProperty("status", 2);
            answer.addProperty("reachCeiling", locked);
            return AppApi.ok(answer);
        }
        member.wrongTries = 0;
        if (order.price > member.balance) {
            answer.addProperty("status", 4);
            return AppApi.ok(answer);
        }
        member.balance -= order.price;
        order.status = PAID;
        answer.addProperty("status", 0);
        return AppApi.ok(answer);
    }

    /** Cancels the member's waiting order. */
    private synchronized JsonObject cancel(JsonObject body, HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        Member member = members.get(phone);
        Order order = member == null ? null : member.order;
        if (order == null || !order.id.equals(text(body, "orderId")) || order.status != WAITING) {
            return AppApi.refused("订单不存在或已结束");
        }
        order.status = CANCELLED;
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        return AppApi.ok(answer);
    }

    /**
     * A till scans a member's payment code and charges price fen for shopName: the new order's id,
     * waiting for the member's pay password. Refused (IllegalArgumentException) for a code that
     * this service did not issue or that is no longer valid.
     */
    synchronized String charge(String code, String shopName, int price) {
        Code issued = codes.remove(code);
        if (issued == null || Instant.now().isAfter(issued.validUntil)) {
            throw new IllegalArgumentException("unknown or expired payment code: " + code);
        }
        Order order = new Order();
        order.id = "SO" + HexFormat.of().formatHex(bytes(8));
        order.shopName = shopName;
        order.price = price;
        order.time = TIME.format(LocalDateTime.now());
        members.get(issued.phone).order = order;
        return order.id;
    }

    private static JsonObject vo(Order order) {
        JsonObject vo = new JsonObject();
        vo.addProperty("orderId", order.id);
        vo.addProperty("shopName", order.shopName);
        vo.addProperty("orderTime", order.time);
        vo.addProperty("price", String.valueOf(order.price));
        vo.addProperty("status", order.status);
        vo.addProperty("needPassword", 1);
        return vo;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
