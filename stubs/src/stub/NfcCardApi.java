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
 * - queryOrderInfo {CARDNO}: the card's orders not yet written to it (none are kept here yet).
 * And the app API's order/query {cardNo, orderId} (login required): the logged-in user's recharge
 * orders of that card (or that order), SM4-encrypted as the app's Sm4Bean convention reads them;
 * busCard/info {appSid: card number}: the card's record, kind name and the balance and application
 * it was last read with (isInterFlow "1" for the transport-ministry application), SM4-encrypted.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

    NfcCardApi(AppApi api, Path dataDir) throws IOException {
        this.data = api.data("nfc");
        this.key = publicKey(dataDir.resolve("nfc-public-key.txt"));
        api.route("nfccard/getApdu", (body, exchange) -> reply(getApdu(params(exchange))));
        api.route("nfccard/readCardInfo", (body, exchange) -> reply(readCardInfo(params(exchange))));
        api.route("nfccard/queryOrderInfo", (body, exchange) -> reply(queryOrderInfo(params(exchange))));
        api.route("busCard/info", (body, exchange) -> info(text(body, "appSid")));
        api.route("order/query", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : AppApi.ok(sm4(orders(phone, body).toString()));
        });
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

    private JsonObject queryOrderInfo(JsonObject params) {
        JsonObject answer = retcode("9000", "成功");
        answer.addProperty("CARDNO", text(params, "CARDNO"));
        answer.add("ORDER", new JsonArray());
        return answer;
    }

    static JsonObject retcode(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RETCODE", code);
        answer.addProperty("RETMSG", message);
        return answer;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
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
