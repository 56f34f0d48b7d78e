/*
 * Stand-in for the NFC card service (the library's Config.BASE_NFC_URL, "nfccard/..."), for tests
 * and local runs: it is NOT the real service and holds no real data or keys. Requests come as the
 * form field "params" (JSON); each reply is the JSON encrypted with the project's own RSA public key
 * (stubs/data/nfc-public-key.txt, pair of RSAUtil.privateKeystr): RSA/ECB/PKCS1Padding in blocks of
 * at most 245 bytes, the cipher blocks joined and Base64-encoded.
 * - getApdu {IMEI, AIDCODE}: the commands that read a card of that kind: its basic file (0x15,
 *   whose first 8 bytes are the card number in BCD) and its balance (GET BALANCE);
 * - readCardInfo {IMEI, AIDCODE, INAPDU}: the card's number and balance read from those answers;
 *   the card's record from stubs/data/nfc.json; an unregistered number or a failed command is refused;
 * - queryOrderInfo {CARDNO}: the card's write orders not yet written to it;
 * - checkCard {ORDERMONEY, CARDNO, CMONEY}: ISOK 1 when the balance plus the amount stays within the
 *   card's upper limit (UPPERMONEY), else 0; an unknown card is refused;
 * - rechargeCard {CMONEY, CARDNO, AIDCODE, STEP, THIRDORDERNO, ORDERNO, INAPDU}: loads a paid write
 *   order onto the card: step 0 selects the card's application and initialises the load, step 1
 *   checks MAC1 and answers CREDIT FOR LOAD with MAC2 (STEP -1), the last step checks the TAC and
 *   marks the order written (status 0) with the card's new balance.
 * And the app API's order/query {cardNo, orderId} (login required): the logged-in user's recharge
 * orders of that card (or that order), SM4-encrypted as the app's Sm4Bean convention reads them;
 * busCard/info {appSid: card number}: the card's record, kind name and the balance and application
 * it was last read with (isInterFlow "1" for the transport-ministry application), SM4-encrypted.
 * Recharge (billing): busCard/products (the amounts), busCard/rechargeActivity (the promotion and
 * what the user has left of it), busCard/recharge (SM4 request: checks the product, amount, real
 * name and the card's upper limit, makes an unpaid order and its payUrl; only
 * BackendServer.payNfcOrder, a test's own call, pays it), busCard/order (a write order for a paid
 * order of that card), busCard/payState (the app's report of a written order), busCard/refund
 * (only a paid order not written to the card, and not while a load it began is unconfirmed: the
 * card may hold it; the refund cancels its write order).
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;


import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class NfcCardApi {
    /** Reads the card's basic file (SFI 0x15). */
    static final String READ_BASIC = "00B0950000";
    /** GET BALANCE of the electronic purse. */
    static final String GET_BALANCE = "805C000204";

    private static final HexFormat HEX = HexFormat.of();

    final JsonObject data;
    private final PublicKey key;
    private final SecureRandom random = new SecureRandom();
    /** Each user's recharge orders (the app API's view: orderId, cardNo, payOrderId, ...). */
    private final Map<String, List<JsonObject>> ordersOf = new ConcurrentHashMap<>();
    /** The balance and the application (kind) each card was last read with. */
    private final Map<String, Long> lastBalance = new ConcurrentHashMap<>();
    private final Map<String, String> lastKind = new ConcurrentHashMap<>();
    private final AppApi api;
    /** The card service's write orders by nfcPayOrderId (orderId, cardNo, amount, the load's state). */
    private final Map<String, JsonObject> writes = new ConcurrentHashMap<>();
    /** What each recharge order loads onto the card, in fen, by orderId. */
    private final Map<String, Long> loads = new ConcurrentHashMap<>();

    NfcCardApi(AppApi api, Path dataDir) throws IOException {
        this.data = api.data("nfc");
        this.api = api;
        this.key = publicKey(dataDir.resolve("nfc-public-key.txt"));
        api.route("nfccard/getApdu", (body, exchange) -> reply(getApdu(params(exchange))));
        api.route("nfccard/readCardInfo", (body, exchange) -> reply(readCardInfo(params(exchange))));
        api.route("nfccard/queryOrderInfo", (body, exchange) -> reply(queryOrderInfo(params(exchange))));
        api.route("busCard/info", (body, exchange) -> info(text(body, "appSid")));
        api.route("order/query", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : AppApi.ok(sm4(orders(phone, body).toString()));
        });
        api.route("nfccard/checkCard", (body, exchange) -> reply(checkCard(params(exchange))));
        api.route("nfccard/rechargeCard", (body, exchange) -> reply(rechargeCard(params(exchange))));
        api.route("busCard/products", (body, exchange) -> AppApi.ok(data.get("products")));
        api.route("busCard/rechargeActivity", (body, exchange) -> user(exchange, phone -> rechargeActivity(phone)));
        api.route("busCard/recharge", (body, exchange) -> user(exchange, phone -> recharge(phone, plain(body))));
        api.route("busCard/order", (body, exchange) -> user(exchange, phone -> writeOrder(phone, body)));
        api.route("busCard/payState", (body, exchange) -> user(exchange, phone -> payState(phone, body)));
        api.route("busCard/refund", (body, exchange) -> user(exchange, phone -> refund(phone, body)));
    }

    private JsonObject info(String cardNo) {
        JsonObject card = data.getAsJsonObject("cards").getAsJsonObject(cardNo);
        if (card == null) {
            return AppApi.refused("未查询到公交卡：" + cardNo);
        }
        JsonObject info = new JsonObject();
        info.addProperty("cardNo", cardNo);
        info.addProperty("cityNo", data.get("cityNo").getAsString());
        info.addProperty("cmType", text(card, "CMTYPE"));
        info.addProperty("csType", text(card, "CSTYPE"));
        info.addProperty("typeName", data.getAsJsonObject("typeNames").get(text(card, "CARDTYPE")).getAsString());
        String kind = lastKind.getOrDefault(cardNo, "");
        info.addProperty("isInterFlow", "1".equals(kind) ? "1" : "0");
        info.addProperty("wmoney", String.valueOf(lastBalance.getOrDefault(cardNo, 0L)));
        JsonObject answer = new JsonObject();
        answer.add("encryptData", info);
        return AppApi.ok(sm4(answer.toString()));
    }

    /** The user's recharge orders of the request's card, or only its order when it names one. */
    private JsonArray orders(String phone, JsonObject request) {
        String cardNo = text(request, "cardNo");
        String orderId = text(request, "orderId");
        JsonArray found = new JsonArray();
        for (JsonObject order : ordersOf.getOrDefault(phone, List.of())) {
            if ((cardNo.isEmpty() || cardNo.equals(text(order, "cardNo")))
                    && (orderId.isEmpty() || orderId.equals(text(order, "orderId")))) {
                found.add(order.deepCopy());
            }
        }
        return found;
    }

    private JsonObject sm4(String text) {
        return Sm4.seal(HEX.parseHex(data.get("sm4Key").getAsString()), text, random);
    }

    private JsonObject getApdu(JsonObject params) {
        String kind = text(params, "AIDCODE");
        if (!data.getAsJsonObject("kinds").has(kind)) {
            return retcode("6001", "不支持的卡应用：" + kind);
        }
        JsonObject answer = retcode("9000", "成功");
        answer.add("APDUS", commands(READ_BASIC, GET_BALANCE));
        return answer;
    }

    /** Card commands to run in order, each one's answer wanted back: {APDU: [...], LASTAPDU}. */
    static JsonObject commands(String... commands) {
        JsonArray apdus = new JsonArray();
        for (String command : commands) {
            JsonObject apdu = new JsonObject();
            apdu.addProperty("APDUDATA", command);
            apdu.addProperty("DATAFLAG", "01");
            apdu.addProperty("ENCFLAG", "00");
            apdu.addProperty("RETSW", "9000");
            apdus.add(apdu);
        }
        JsonObject list = new JsonObject();
        list.add("APDU", apdus);
        list.addProperty("LASTAPDU", commands[commands.length - 1]);
        return list;
    }

    private JsonObject readCardInfo(JsonObject params) {
        String cardNo = null;
        Long balance = null;
        JsonObject in = params.has("INAPDU") ? params.getAsJsonObject("INAPDU") : new JsonObject();
        for (JsonElement e : in.has("APDU") ? in.getAsJsonArray("APDU") : new JsonArray()) {
            JsonObject apdu = e.getAsJsonObject();
            String command = text(apdu, "APDUDATA");
            String ret = text(apdu, "RETDATA");
            if (!"9000".equals(text(apdu, "APDUSW"))) {
                return retcode("6002", "读卡失败：" + command + " 回复 " + text(apdu, "APDUSW"));
            }
            if (READ_BASIC.equalsIgnoreCase(command) && ret.length() >= 16) {
                cardNo = ret.substring(0, 16);
            } else if (GET_BALANCE.equalsIgnoreCase(command) && ret.length() == 8) {
                balance = Long.parseLong(ret, 16);
            }
        }
        if (cardNo == null || balance == null) {
            return retcode("6002", "读卡数据不全");
        }
        JsonObject card = data.getAsJsonObject("cards").getAsJsonObject(cardNo);
        if (card == null) {
            return retcode("6003", "非本地公交卡：" + cardNo);
        }
        lastBalance.put(cardNo, balance);
        lastKind.put(cardNo, text(params, "AIDCODE"));
        JsonObject answer = card.deepCopy();
        answer.addProperty("RETCODE", "9000");
        answer.addProperty("RETMSG", "成功");
        answer.addProperty("CARDNO", cardNo);
        answer.addProperty("CITYNO", data.get("cityNo").getAsString());
        answer.addProperty("WMONEY", balance);
        answer.addProperty("SHOWNUM", cardNo);
        return answer;
    }

    /** checkCard {ORDERMONEY, CARDNO, CMONEY}: whether the card may take the amount on its balance (ISOK 1), within its upper limit. */
    private JsonObject checkCard(JsonObject params) {
        JsonObject card = data.getAsJsonObject("cards").getAsJsonObject(text(params, "CARDNO"));
        if (card == null) {
            return retcode("6003", "非本地公交卡：" + text(params, "CARDNO"));
        }
        JsonObject answer = retcode("9000", "成功");
        long after = params.get("CMONEY").getAsLong() + params.get("ORDERMONEY").getAsLong();
        answer.addProperty("ISOK", after <= card.get("UPPERMONEY").getAsLong() ? 1 : 0);
        return answer;
    }

    private JsonObject queryOrderInfo(JsonObject params) {
        JsonObject answer = retcode("9000", "成功");
        answer.addProperty("CARDNO", text(params, "CARDNO"));
        JsonArray pending = new JsonArray();
        for (JsonObject write : writes.values()) {
            if (text(write, "cardNo").equals(text(params, "CARDNO")) && !write.has("done")) {
                JsonObject order = new JsonObject();
                order.addProperty("CARDNO", text(write, "cardNo"));
                order.addProperty("CITYNO", data.get("cityNo").getAsString());
                order.addProperty("ORDERNO", text(write, "nfcPayOrderId"));
                order.addProperty("ORDERSTATE", "0");
                order.addProperty("ORDERTIME", text(write, "orderTime"));
                order.addProperty("ORDERTYPE", "01");
                order.addProperty("POUNDAGE", 0);
                pending.add(order);
            }
        }
        answer.add("ORDER", pending);
        return answer;
    }

    /** One step of loading a write order onto the card (see the top of the file). */
    private JsonObject rechargeCard(JsonObject params) {
        JsonObject write = writes.get(text(params, "ORDERNO"));
        String cardNo = text(params, "CARDNO");
        if (write == null || write.has("done") || !text(write, "cardNo").equals(cardNo)
                || !text(write, "payOrderId").equals(text(params, "THIRDORDERNO"))) {
            return retcode("6004", "无待圈存订单");
        }
        String amount = String.format("%08X", write.get("amount").getAsLong());
        String terminal = data.get("terminal").getAsString();
        List<JsonObject> in = new java.util.ArrayList<>();
        JsonObject inApdu = params.has("INAPDU") ? params.getAsJsonObject("INAPDU") : new JsonObject();
        for (JsonElement e : inApdu.has("APDU") ? inApdu.getAsJsonArray("APDU") : new JsonArray()) {
            in.add(e.getAsJsonObject());
            if (!"9000".equals(text(e.getAsJsonObject(), "APDUSW"))) {
                return retcode("6002", "写卡失败：" + text(e.getAsJsonObject(), "APDUDATA") + " 回复 " + text(e.getAsJsonObject(), "APDUSW"));
            }
        }
        int step = params.has("STEP") ? params.get("STEP").getAsInt() : 0;
        JsonObject answer = retcode("9000", "成功");
        JsonArray out = new JsonArray();
        if (step == 0) {
            String kind = text(params, "AIDCODE");
            if (!data.getAsJsonObject("aids").has(kind)) {
                return retcode("6001", "不支持的卡应用：" + kind);
            }
            String aid = data.getAsJsonObject("aids").get(kind).getAsString();
            out.add(apdu("00A40400" + String.format("%02X", aid.length() / 2) + aid));
            out.add(apdu("805000020B01" + amount + terminal + "10"));
            answer.addProperty("STEP", 1);
        } else if (step == 1 && in.size() == 2 && text(in.get(1), "RETDATA").length() == 32) {
            String init = text(in.get(1), "RETDATA").toUpperCase();
            String before = init.substring(0, 8);
            if (!init.substring(24, 32).equals(TransitCard.mac(cardNo, before + amount + "02" + terminal))) {
                return retcode("6005", "MAC1校验失败");
            }
            String now = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(java.time.LocalDateTime.now());
            write.addProperty("before", Long.parseLong(before, 16));
            write.addProperty("seq", init.substring(8, 12));
            write.addProperty("date", now);
            out.add(apdu("805200000B" + now + TransitCard.mac(cardNo, amount + "02" + terminal + now + init.substring(16, 24) + init.substring(8, 12)) + "04"));
            answer.addProperty("STEP", -1);
        } else if (step == -1 && in.size() == 1 && write.has("before")) {
            long after = write.get("before").getAsLong() + write.get("amount").getAsLong();
            String tac = TransitCard.mac(cardNo, String.format("%08X", after) + text(write, "seq") + amount + "02" + terminal + text(write, "date"));
            if (!tac.equalsIgnoreCase(text(in.get(0), "RETDATA"))) {
                return retcode("6006", "写卡未确认");
            }
            write.addProperty("done", true);
            lastBalance.put(cardNo, after);
            JsonObject order = orderOf(text(write, "phone"), text(write, "orderId"));
            order.addProperty("orderStatus", 0);
            order.addProperty("orderStatusDesc", status("0"));
            order.addProperty("arrivalAmount", write.get("amount").getAsLong());
            order.addProperty("nfcOrderStatus", "1");
            order.addProperty("orderUpdateTime", now());
            answer.addProperty("STEP", -1);
        } else {
            return retcode("6002", "写卡步骤有误：" + step);
        }
        if (write.has("before")) {
            answer.addProperty("QMONEY", write.get("before").getAsLong());
            answer.addProperty("HMONEY", write.get("before").getAsLong() + write.get("amount").getAsLong());
        }
        JsonObject outApdu = new JsonObject();
        outApdu.add("APDU", out);
        answer.add("OUTAPDU", outApdu);
        return answer;
    }

    private static JsonObject apdu(String command) {
        JsonObject apdu = new JsonObject();
        apdu.addProperty("APDUDATA", command);
        apdu.addProperty("DATAFLAG", "01");
        apdu.addProperty("ENCFLAG", "00");
        apdu.addProperty("RETSW", "9000");
        return apdu;
    }

    /** The promotion and what the user has left of each of its products. */
    private JsonObject rechargeActivity(String phone) {
        JsonObject activity = data.getAsJsonObject("activity").deepCopy();
        activity.addProperty("status", 0);
        for (JsonElement e : activity.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            product.addProperty("numberRemaining", String.valueOf(remaining(phone, product)));
            product.remove("times");
        }
        return AppApi.ok(activity);
    }

    private int remaining(String phone, JsonObject product) {
        int used = 0;
        for (JsonObject order : ordersOf.getOrDefault(phone, List.of())) {
            int status = order.get("orderStatus").getAsInt();
            if (text(order, "productId").equals(text(product, "productId")) && (status == 0 || status == 4)) {
                used++;
            }
        }
        int times = 0;
        for (JsonElement e : data.getAsJsonObject("activity").getAsJsonArray("products")) {
            if (text(e.getAsJsonObject(), "productId").equals(text(product, "productId"))) {
                times = e.getAsJsonObject().get("times").getAsInt();
            }
        }
        return times - used;
    }

    /** busCard/recharge: an unpaid order for a product the card may take, and the page that pays it. */
    private JsonObject recharge(String phone, JsonObject request) {
        String cardNo = text(request, "busCardNo");
        JsonObject card = data.getAsJsonObject("cards").getAsJsonObject(cardNo);
        if (card == null) {
            return AppApi.refused("未查询到公交卡：" + cardNo);
        }
        String productId = text(request, "productId");
        int price = request.has("rechargeAmount") ? request.get("rechargeAmount").getAsInt() : 0;
        Integer load = null;
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (text(product, "productId").equals(productId)) {
                boolean free = product.has("productMinPrice");
                boolean fits = free ? price >= product.get("productMinPrice").getAsInt() && price <= product.get("productMaxPrice").getAsInt()
                        : price == product.get("productPrice").getAsInt();
                load = fits ? price : null;
            }
        }
        JsonObject activity = data.getAsJsonObject("activity");
        for (JsonElement e : activity.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (text(product, "productId").equals(productId) && text(activity, "activityId").equals(text(request, "activityId"))) {
                if (activity.get("realnameStatus").getAsInt() == 1 && !api.home.isRealName(phone)) {
                    return AppApi.refused("请先完成实名认证");
                }
                if (remaining(phone, product) <= 0) {
                    return AppApi.refused("活动次数已用完");
                }
                load = price == product.get("rechargeFee").getAsInt() ? product.get("arrivalAmount").getAsInt() : null;
            }
        }
        if (load == null) {
            return AppApi.refused("充值产品或金额有误");
        }
        if (lastBalance.getOrDefault(cardNo, 0L) + load * 100L > card.get("UPPERMONEY").getAsLong()) {
            return AppApi.refused("充值后余额将超过卡片上限");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id("R"));
        order.addProperty("payOrderId", id("P"));
        order.addProperty("cardNo", cardNo);
        order.addProperty("productId", productId);
        order.addProperty("payAmt", price * 100L);
        order.addProperty("arrivalAmount", 0);
        order.addProperty("orderStatus", 5);
        order.addProperty("orderStatusDesc", status("5"));
        order.addProperty("payOrderStatus", 0);
        order.addProperty("orderTime", now());
        loads.put(text(order, "orderId"), load * 100L);
        ordersOf.computeIfAbsent(phone, p -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, order);
        JsonObject answer = new JsonObject();
        answer.addProperty("payUrl", api.page("pay/cashier?payOrderId=" + text(order, "payOrderId")));
        return AppApi.ok(answer);
    }

    /** Pays the unpaid order of payOrderId (BackendServer.payNfcOrder): whether there was one. */
    boolean pay(String payOrderId) {
        for (List<JsonObject> orders : ordersOf.values()) {
            for (JsonObject order : orders) {
                if (text(order, "payOrderId").equals(payOrderId) && order.get("orderStatus").getAsInt() == 5) {
                    order.addProperty("orderStatus", 4);
                    order.addProperty("orderStatusDesc", status("4"));
                    order.addProperty("payOrderStatus", 1);
                    order.addProperty("payType", "微信支付");
                    order.addProperty("payTime", now());
                    return true;
                }
            }
        }
        return false;
    }

    /** busCard/order: the card service's write order for a paid order of this card (made once). */
    private JsonObject writeOrder(String phone, JsonObject request) {
        JsonObject order = orderOf(phone, text(request, "orderId"));
        if (order == null || order.get("orderStatus").getAsInt() != 4 || !text(order, "cardNo").equals(text(request, "busCardNo"))) {
            return AppApi.refused("卡片信息不符，请确保卡片一致");
        }
        if (!order.has("nfcPayOrderId")) {
            JsonObject write = new JsonObject();
            write.addProperty("nfcPayOrderId", id("N"));
            write.addProperty("orderId", text(order, "orderId"));
            write.addProperty("payOrderId", text(order, "payOrderId"));
            write.addProperty("phone", phone);
            write.addProperty("cardNo", text(order, "cardNo"));
            write.addProperty("amount", loads.get(text(order, "orderId")));
            write.addProperty("orderTime", now());
            writes.put(text(write, "nfcPayOrderId"), write);
            order.addProperty("nfcPayOrderId", text(write, "nfcPayOrderId"));
            order.addProperty("nfcOrderStatus", "0");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("payOrderId", text(order, "payOrderId"));
        answer.addProperty("nfcPayOrderId", text(order, "nfcPayOrderId"));
        return AppApi.ok(answer);
    }

    /** busCard/payState: the app reports an order written; accepted only when the card service wrote it. */
    private JsonObject payState(String phone, JsonObject request) {
        JsonObject order = orderOf(phone, text(request, "orderMainId"));
        if (order == null || order.get("orderStatus").getAsInt() != 0 || !text(order, "nfcPayOrderId").equals(text(request, "nfcPayOrderId"))) {
            return AppApi.refused("写卡未完成");
        }
        return AppApi.ok(JsonNull.INSTANCE);
    }

    /** busCard/refund: only a paid order not yet written to the card; its write order is cancelled. */
    private JsonObject refund(String phone, JsonObject request) {
        JsonObject order = orderOf(phone, text(request, "orderId"));
        if (order == null) {
            return AppApi.refused("订单不存在");
        }
        switch (order.get("orderStatus").getAsInt()) {
            case 0:
                return AppApi.refused("订单已写卡，不能退款");
            case 3:
                return AppApi.refused("退款已申请");
            case 5:
                return AppApi.refused("订单未支付");
            default:
                break;
        }
        for (JsonObject write : writes.values()) {
            if (text(write, "orderId").equals(text(order, "orderId")) && write.has("before") && !write.has("done")) {
                return AppApi.refused("写卡结果未确认，请先贴卡完成写卡");
            }
        }
        writes.values().removeIf(write -> text(write, "orderId").equals(text(order, "orderId")) && !write.has("done"));
        order.addProperty("orderStatus", 3);
        order.addProperty("orderStatusDesc", status("3"));
        order.addProperty("refundTime", now());
        return AppApi.ok(JsonNull.INSTANCE);
    }

    private JsonObject orderOf(String phone, String orderId) {
        for (JsonObject order : ordersOf.getOrDefault(phone == null ? "" : phone, List.of())) {
            if (text(order, "orderId").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private String status(String code) {
        return data.getAsJsonObject("orderStatus").get(code).getAsString();
    }

    private String id(String prefix) {
        return prefix + java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(java.time.LocalDateTime.now())
                + String.format("%04d", random.nextInt(10000));
    }

    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.LocalDateTime.now());
    }

    private JsonElement user(HttpExchange exchange, java.util.function.Function<String, JsonElement> answer) {
        String phone = api.userOf(exchange);
        return phone == null ? AppApi.loginRequired() : answer.apply(phone);
    }

    /** The SM4 request {"data": hex, "iv": hex} decrypted with the app's key (an empty form when it does not decrypt). */
    private JsonObject plain(JsonObject body) {
        try {
            byte[] out = Sm4.cipher(false, HEX.parseHex(data.get("sm4Key").getAsString()), HEX.parseHex(text(body, "iv")), HEX.parseHex(text(body, "data")));
            JsonElement form = JsonParser.parseString(new String(out, StandardCharsets.UTF_8));
            return form.isJsonObject() ? form.getAsJsonObject() : new JsonObject();
        } catch (org.bouncycastle.crypto.InvalidCipherTextException | RuntimeException e) {
            return new JsonObject();
        }
    }

    static JsonObject retcode(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RETCODE", code);
        answer.addProperty("RETMSG", message);
        return answer;
    }

    /** The JSON of the form field "params" of the request (AppApi keeps the raw form body). */
    static JsonObject params(HttpExchange exchange) {
        byte[] raw = (byte[]) exchange.getAttribute(AppApi.RAW_BODY);
        String form = raw == null ? "" : new String(raw, StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("params")) {
                JsonElement json = JsonParser.parseString(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            }
        }
        return new JsonObject();
    }

    /** The reply as the library reads it: the JSON, RSA-encrypted block by block, Base64. */
    JsonPrimitive reply(JsonObject answer) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = answer.toString().getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int at = 0; at < plain.length; at += 245) {
                out.write(cipher.doFinal(plain, at, Math.min(245, plain.length - at)));
            }
            return new JsonPrimitive(Base64.getEncoder().encodeToString(out.toByteArray()));
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PublicKey publicKey(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        StringBuilder b64 = new StringBuilder();
        for (String line : lines) {
            if (!line.startsWith("#")) {
                b64.append(line.trim());
            }
        }
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64.toString())));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
