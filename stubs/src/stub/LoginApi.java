/*
 * Stand-in for the app's login service (the auth/, sms/, member/resetPassword and message/ paths of
 * com.tordenex.bus.okhttp.Config), for tests and local runs: it is NOT the real service and holds
 * no real data. Its users, one-key numbers and bound identities come from stubs/data/users.json;
 * what happens at run time (registrations, new passwords, codes sent, tokens, bindings) is kept in
 * memory.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import org.bouncycastle.crypto.InvalidCipherTextException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users log in with a password, an SMS code (an unknown number gets an account, as with the real
 * code login), the carrier's one-key token or a national-network identity bound to their number.
 * A code is "sent" by keeping it here per number, with what it is for and until when it holds;
 * {@link #lastCode} reads it as the user would read the SMS. Tokens are issued with
 * {@link AppApi#startSession}, so that other areas see the user logged in. Refusals are the app's
 * error shape {"code":1,"msg":...,"errorCode":...}.
 */
class LoginApi {
    private static final String LOGIN = "1";
    private static final String REGISTER = "3";
    private static final String RESET = "reset";
    private static final String BIND = "bind";

    /** One registered user: the password as a salted SHA-256 (hex), or none yet. */
    private static final class User {
        String salt;
        String passwordHash;
        boolean locked;
    }

    /** The last code sent to a number: what it is for and until when it holds. */
    private record Code(String code, String purpose, long validUntil) {
    }

    private final AppApi api;
    private final byte[] sm4Key;
    private final long codeValidMillis;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** One-key login: the carrier's token, and the number it stands for. */
    private final Map<String, String> carrierNumbers = new ConcurrentHashMap<>();
    /** Identity data bound to a number. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    /** Identities waiting to be bound: the key handed out for them, and their data. */
    private final Map<String, String> pendingIdentities = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    LoginApi(AppApi api) throws IOException {
        this.api = api;
        JsonObject data = api.data("users");
        sm4Key = HexFormat.of().parseHex(data.get("sm4Key").getAsString());
        codeValidMillis = data.get("codeValidSeconds").getAsLong() * 1000;
        for (JsonElement entry : data.getAsJsonArray("users")) {
            JsonObject item = entry.getAsJsonObject();
            User user = new User();
            user.salt = item.get("salt").getAsString();
            user.passwordHash = item.get("passwordHash").getAsString();
            user.locked = item.has("locked") && item.get("locked").getAsBoolean();
            users.put(item.get("phone").getAsString(), user);
        }
        data.getAsJsonObject("carrierNumbers").entrySet()
                .forEach(e -> carrierNumbers.put(e.getKey(), e.getValue().getAsString()));
        data.getAsJsonObject("identities").entrySet()
                .forEach(e -> identities.put(e.getKey(), e.getValue().getAsString()));

        api.route("sms/send", (body, exchange) -> sendCode(text(plain(body), "mobile"), text(plain(body), "type")));
        api.route("sms/resetCode", (body, exchange) -> sendCode(text(plain(body), "memberMobile"), RESET));
        api.route("message/send", (body, exchange) -> sendCode(text(body, "mobile"), BIND));
        api.route("auth/appLogin", (body, exchange) -> login(body));
        api.route("auth/passwordLogin", (body, exchange) -> passwordLogin(body));
        api.route("auth/oneKeyLogin", (body, exchange) -> oneKeyLogin(text(body, "token")));
        api.route("auth/phoneToken", (body, exchange) -> oneKeyLogin(text(body, "phone")));
        api.route("auth/signIn", (body, exchange) -> register(plain(body)));
        api.route("member/resetPassword", (body, exchange) -> resetPassword(plain(body)));
        api.route("message/bind", (body, exchange) -> bind(body));
        api.route("auth/refreshToken", (body, exchange) -> refresh(text(body, "refresh_token")));
        api.route("auth/safeToken", (body, exchange) -> safeToken(exchange));
    }

    /** The code last sent to this number and still unused, or null. */
    String lastCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code();
    }

    private JsonObject sendCode(String phone, String purpose) {
        if (phone.isEmpty()) {
            return refused("请输入手机号", "mobile_empty");
        }
        if (!phone.matches("1\\d{10}")) {
            return refused("手机号格式不正确", "mobile_invalid");
        }
        if (REGISTER.equals(purpose) && users.containsKey(phone)) {
            return refused("该手机号已注册，请直接登录", "user_exists");
        }
        if (RESET.equals(purpose) && !users.containsKey(phone)) {
            return refused("该手机号未注册", "user_not_found");
        }
        if (!LOGIN.equals(purpose) && !REGISTER.equals(purpose) && !RESET.equals(purpose) && !BIND.equals(purpose)) {
            return refused("未知的短信类型：" + purpose, "sms_type");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, purpose, System.currentTimeMillis() + codeValidMillis));
        return AppApi.ok(JsonNull.INSTANCE);
    }

    /** Null when the code is the one last sent to the number for this purpose and still holds (it is used up then); else the refusal. */
    private JsonObject useCode(String phone, String purpose, String code) {
        if (code.isEmpty()) {
            return refused("请输入验证码", "code_empty");
        }
        Code sent = codes.get(phone);
        if (sent == null || !sent.purpose().equals(purpose) || sent.validUntil() < System.currentTimeMillis()) {
            return refused("验证码已失效，请重新获取", "code_expired");
        }
        if (!sent.code().equals(code)) {
            return refused("验证码错误", "code_wrong");
        }
        codes.remove(phone);
        return null;
    }

    private JsonObject login(JsonObject body) {
        switch (text(body, "grant_type")) {
            case "password":
                return passwordLogin(body);
            case "mobile": {
                String phone = text(body, "mobile");
                if (phone.isEmpty()) {
                    return refused("请输入手机号", "mobile_empty");
                }
                JsonObject refusal = useCode(phone, LOGIN, text(body, "code"));
                if (refusal != null) {
                    return refusal;
                }
                users.computeIfAbsent(phone, p -> new User());
                return tokens(phone);
            }
            case "phone":
                return oneKeyLogin(text(body, "token"));
            case "identity":
                return identityLogin(text(body, "idCardAuthData"), text(body, "certPwdData"));
            default:
                return refused("不支持的登录方式", "grant_type");
        }
    }

    private JsonObject passwordLogin(JsonObject body) {
        String phone = text(body, "username");
        String password = text(body, "password");
        if (phone.isEmpty() || password.isEmpty()) {
            return refused("请输入手机号和密码", "credentials_empty");
        }
        User user = users.get(phone);
        if (user == null) {
            return refused("该手机号未注册", "user_not_found");
        }
        if (user.passwordHash == null || !user.passwordHash.equals(hash(user.salt, password))) {
            return refused("账号或密码错误", "password_wrong");
        }
        return tokens(phone);
    }

    private JsonObject oneKeyLogin(String carrierToken) {
        String phone = carrierNumbers.get(carrierToken);
        if (phone == null) {
            return refused("本机号码校验失败，请使用验证码登录", "onekey_invalid");
        }
        users.computeIfAbsent(phone, p -> new User());
        return tokens(phone);
    }

    /** A bound identity logs its user in; an unbound one answers code 1 with the key to bind it under. */
    private JsonObject identityLogin(String idCardAuthData, String certPwdData) {
        if (idCardAuthData.isEmpty() || certPwdData.isEmpty()) {
            JsonObject answer = refused("身份认证数据无效", "identity_invalid");
            answer.addProperty("code", 2);
            return answer;
        }
        String phone = identities.get(idCardAuthData);
        if (phone != null) {
            return tokens(phone);
        }
        String key = hex(16);
        pendingIdentities.put(key, idCardAuthData);
        JsonObject answer = refused("请绑定手机号", "identity_unbound");
        JsonObject data = new JsonObject();
        data.addProperty("cacheIdentityKey", key);
        answer.add("data", data);
        return answer;
    }

    private JsonObject bind(JsonObject body) {
        String phone = text(body, "mobile");
        String idCardAuthData = text(body, "idCardAuthData");
        if (phone.isEmpty()) {
            return refused("请输入手机号", "mobile_empty");
        }
        if (!idCardAuthData.equals(pendingIdentities.get(text(body, "cacheIdentityKey")))) {
            return refused("身份认证已失效，请重新认证", "identity_expired");
        }
        JsonObject refusal = useCode(phone, BIND, text(body, "code"));
        if (refusal != null) {
            return refusal;
        }
        pendingIdentities.remove(text(body, "cacheIdentityKey"));
        identities.put(idCardAuthData, phone);
        users.computeIfAbsent(phone, p -> new User());
        return tokens(phone);
    }

    private JsonObject register(JsonObject form) {
        String phone = text(form, "memberMobile");
        String password = text(form, "password");
        if (phone.isEmpty() || password.isEmpty()) {
            return refused("请输入手机号和密码", "credentials_empty");
        }
        if (users.containsKey(phone)) {
            return refused("该手机号已注册，请直接登录", "user_exists");
        }
        JsonObject refusal = useCode(phone, REGISTER, text(form, "code"));
        if (refusal != null) {
            return refusal;
        }
        User user = new User();
        setPassword(user, password);
        users.put(phone, user);
        return AppApi.ok(JsonNull.INSTANCE);
    }

    private JsonObject resetPassword(JsonObject form) {
        String phone = text(form, "memberMobile");
        String password = text(form, "password");
        if (phone.isEmpty() || password.isEmpty()) {
            return refused("请输入手机号和新密码", "credentials_empty");
        }
        if (!password.equals(text(form, "newPassword1"))) {
            return refused("两次密码输入不相同", "password_mismatch");
        }
        User user = users.get(phone);
        if (user == null) {
            return refused("该手机号未注册", "user_not_found");
        }
        JsonObject refusal = useCode(phone, RESET, text(form, "code"));
        if (refusal != null) {
            return refusal;
        }
        setPassword(user, password);
        return AppApi.ok(JsonNull.INSTANCE);
    }

    /** A new pair of tokens for the holder of this refresh token; the old one is used up. */
    private JsonObject refresh(String refreshToken) {
        String phone = refreshTokens.remove(refreshToken);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        return tokens(phone);
    }

    /** A short-lived token of the logged-in user for the web pages. */
    private JsonObject safeToken(HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        return AppApi.ok(new JsonPrimitive(api.startSession(phone)));
    }

    private JsonObject tokens(String phone) {
        User user = users.get(phone);
        if (user != null && user.locked) {
            JsonObject answer = refused("账号注销中，无法登录", "user_locked");
            answer.addProperty("data", phone);
            return answer;
        }
        String refreshToken = hex(16);
        refreshTokens.put(refreshToken, phone);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", api.startSession(phone));
        data.addProperty("refresh_token", refreshToken);
        return AppApi.ok(data);
    }

    private void setPassword(User user, String password) {
        user.salt = hex(16);
        user.passwordHash = hash(user.salt, password);
    }

    /** A password's salted SHA-256 in hex (the pay passwords of PayApi are kept the same way). */
    static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(HexFormat.of().parseHex(salt));
            return HexFormat.of().formatHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /**
     * The request's form: an SM4 body {"data": hex SM4/CBC/PKCS#7 ciphertext, "iv": hex IV}
     * decrypted with the app's key, or the body itself when it is not encrypted.
     */
    private JsonObject plain(JsonObject body) {
        if (!body.has("iv") || !body.has("data")) {
            return body;
        }
        try {
            byte[] out = Sm4.cipher(false, sm4Key, HexFormat.of().parseHex(body.get("iv").getAsString()),
                    HexFormat.of().parseHex(body.get("data").getAsString()));
            JsonElement form = JsonParser.parseString(new String(out, StandardCharsets.UTF_8));
            return form.isJsonObject() ? form.getAsJsonObject() : new JsonObject();
        } catch (InvalidCipherTextException | IllegalArgumentException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject form, String name) {
        JsonElement value = form.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject refused(String message, String errorCode) {
        JsonObject answer = AppApi.refused(message);
        answer.addProperty("errorCode", errorCode);
        return answer;
    }
}
