/*
 * Stand-in for the real-name verification part of the app's backend API, for tests and local runs:
 * it is NOT the real service and holds no real data. Paths:
 * - member/realName (face path), SM4 request form {data, iv} of {certName, certNo, certType}: checks
 *   the name and ID number formats, issues a certifyId for the logged-in user; certType "2" (the
 *   annual card inspection) also names the card (cardNo), whose holder (stubs/data/nfc.json) they must be;
 * - member/realNameQuery {certifyId, certType}: the outcome of the face check of that certifyId;
 * - member/certifyId (Alipay path), SM4 request form of {userName, certNo}: checks them, issues a
 *   verifyId with the Alipay app id and a state;
 * - member/verifyUser {code, verifyId}: the Alipay authorisation code for that verifyId.
 * A verified user's real-name flag is the one member/userInfo reports (HomeApi.setRealName).
 *
 * What the stand-in cannot see: the face check runs on the phone in the face-check SDK, and the
 * real service asks the provider for its outcome by certifyId; likewise the Alipay authorisation
 * code is exchanged with Alipay's servers. Neither can be had here. The app queries a certifyId
 * only after its SDK answered "passed" (9000), so the stand-in takes the first query of a certifyId
 * of this user as the provider's "passed" (data.code 2) and records the user as verified; a later
 * query of the same certifyId answers 3 (verified before). On the Alipay path the code would be
 * exchanged with Alipay (a sign-in service), which cannot be done here: every code for a verifyId
 * issued to this user is answered "not authorised" and nothing is recorded.
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.bouncycastle.crypto.InvalidCipherTextException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.HexFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

class RealNameApi {
    private static final HexFormat HEX = HexFormat.of();
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    /** One verification the service started: whose, and whether its outcome was answered. */
    private static final class Verification {
        final String phone;
        boolean answered;

        Verification(String phone) {
            this.phone = phone;
        }
    }

    private final AppApi api;
    private final byte[] key;
    private final String alipayAppId;
    private final Set<String> provinces = new HashSet<>();
    private final Pattern namePattern;
    private final int nameMinLength;
    private final SecureRandom random = new SecureRandom();
    /** The certifyIds (face path) and verifyIds (Alipay path) issued, each to its user. */
    private final Map<String, Verification> issued = new ConcurrentHashMap<>();
    /** The transit cards of the NFC card service's data (stubs/data/nfc.json), with their holders. */
    private final JsonObject cards;

    RealNameApi(AppApi api) throws IOException {
        this.api = api;
        JsonObject data = api.data("realname");
        this.key = HEX.parseHex(data.get("sm4Key").getAsString());
        this.alipayAppId = data.get("alipayAppId").getAsString();
        for (JsonElement province : data.getAsJsonArray("provinces")) {
            provinces.add(province.getAsString());
        }
        this.namePattern = Pattern.compile(data.get("namePattern").getAsString());
        this.nameMinLength = data.get("nameMinLength").getAsInt();
        this.cards = api.data("nfc").getAsJsonObject("cards");
        api.route("member/realName", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : certify(phone, body);
        });
        api.route("member/realNameQuery", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : query(phone, body);
        });
        api.route("member/certifyId", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : alipayVerifyId(phone, body);
        });
        api.route("member/verifyUser", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : alipayVerify(phone, body);
        });
    }

    /** Face path: a certifyId for the name and ID number the SM4 request carries. */
    private JsonObject certify(String phone, JsonObject body) {
        JsonObject request = decrypt(body);
        if (request == null) {
            return AppApi.refused("请求数据无法解密");
        }
        if (!"1".equals(text(request, "certType")) && !"2".equals(text(request, "certType"))) {
            return AppApi.refused("暂不支持该证件类型");
        }
        String refusal = checkPerson(text(request, "certName"), text(request, "certNo"));
        if (refusal != null) {
            return AppApi.refused(refusal);
        }
        JsonObject card = cards.getAsJsonObject(text(request, "cardNo"));
        if ("2".equals(text(request, "certType")) && (card == null || !text(card, "ONAME").equals(text(request, "certName"))
                || !text(card, "OIDNO").equals(text(request, "certNo")))) {
            return AppApi.refused("持卡人信息不符");
        }
        String certifyId = newId("FC");
        issued.put(certifyId, new Verification(phone));
        return AppApi.ok(new JsonPrimitive(certifyId));
    }

    /** Face path: the outcome of a certifyId of this user (see the file's comment). */
    private JsonObject query(String phone, JsonObject body) {
        Verification verification = issued.get(text(body, "certifyId"));
        if (verification == null || !verification.phone.equals(phone) || !text(body, "certifyId").startsWith("FC")) {
            return AppApi.refused("认证记录不存在");
        }
        JsonObject outcome = new JsonObject();
        synchronized (verification) {
            outcome.addProperty("code", verification.answered ? 3 : 2);
            verification.answered = true;
        }
        api.home.setRealName(phone);
        return AppApi.ok(outcome);
    }

    /** Alipay path: a verifyId, the Alipay app id and a state for the name and ID number the SM4 request carries. */
    private JsonObject alipayVerifyId(String phone, JsonObject body) {
        JsonObject request = decrypt(body);
        if (request == null) {
            return AppApi.refused("请求数据无法解密");
        }
        String refusal = checkPerson(text(request, "userName"), text(request, "certNo"));
        if (refusal != null) {
            return AppApi.refused(refusal);
        }
        String verifyId = newId("AV");
        issued.put(verifyId, new Verification(phone));
        JsonObject data = new JsonObject();
        data.addProperty("verifyId", verifyId);
        data.addProperty("appId", alipayAppId);
        data.addProperty("state", newId("ST"));
        return AppApi.ok(data);
    }

    /** Alipay path: the user's authorisation code for a verifyId of this user, never exchanged here (see the file's comment). */
    private JsonObject alipayVerify(String phone, JsonObject body) {
        String verifyId = text(body, "verifyId");
        Verification verification = issued.get(verifyId);
        if (verification == null || !verification.phone.equals(phone) || !verifyId.startsWith("AV")) {
            return AppApi.refused("认证记录不存在");
        }
        return AppApi.refused("支付宝未授权");
    }

    /** Why the name or ID number is refused, or null when both have the right form. */
    private String checkPerson(String name, String certNo) {
        if (name.length() < nameMinLength || !namePattern.matcher(name).matches()) {
            return "姓名格式不正确";
        }
        if (!certNo.matches("\\d{17}[\\dXx]") || !provinces.contains(certNo.substring(0, 2))) {
            return "身份证号格式不正确";
        }
        try {
            LocalDate birth = LocalDate.of(Integer.parseInt(certNo.substring(6, 10)),
                    Integer.parseInt(certNo.substring(10, 12)), Integer.parseInt(certNo.substring(12, 14)));
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) {
                return "身份证号格式不正确";
            }
        } catch (DateTimeException e) {
            return "身份证号格式不正确";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (certNo.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_DIGITS.charAt(sum % 11) != Character.toUpperCase(certNo.charAt(17))) {
            return "身份证号格式不正确";
        }
        return null;
    }

    /** The JSON object an SM4 request form {"data": hex, "iv": hex} carries, or null when it does not decrypt. */
    private JsonObject decrypt(JsonObject body) {
        try {
            byte[] in = HEX.parseHex(text(body, "data"));
            byte[] iv = HEX.parseHex(text(body, "iv"));
            byte[] out = Sm4.cipher(false, key, iv, in);
            JsonElement request = JsonParser.parseString(new String(out, StandardCharsets.UTF_8));
            return request.isJsonObject() ? request.getAsJsonObject() : null;
        } catch (IllegalArgumentException | InvalidCipherTextException | com.google.gson.JsonParseException e) {
            return null;
        }
    }

    private String newId(String prefix) {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        return prefix + HEX.formatHex(bytes);
    }
}
