/*
 * Stand-in for the ride-code part of the app's own backend API, for tests and local runs: it is NOT
 * the real service and holds no real data. Each logged-in user's ride code (the claimed card and its
 * member account, the balance), payment signatures, companions, coupons and ride orders are kept
 * here, starting from stubs/data/ridecode.json. Signing a WeChat or Alipay password-free payment is
 * billing: the service only hands out a pre-sign id and answers unsigned until a test's own call
 * signs; a ride order (a test's own call, as a bus's reader reports the ride) stays unpaid until a
 * test's own call pays it.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class RideCodeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One user's ride code state. */
    private static final class RideCode {
        String cardNo;
        String memberAccount;
        int balance;
        boolean white;
        /** Signed payment methods (WECHAT, ALIPAY): their account ids. */
        final Map<String, String> signed = new ConcurrentHashMap<>();
        /** Pre-sign ids handed out, by sign type. */
        final Map<String, String> preSigns = new ConcurrentHashMap<>();
        final List<JsonObject> partners = new java.util.concurrent.CopyOnWriteArrayList<>();
        JsonArray coupons = new JsonArray();
        /** Unpaid ride orders: their pay types. */
        final List<JsonObject> unpaid = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The password-free payment signed last (WECHAT, ALIPAY): the code's method in use; null for the member account. */
        String inUse;
    }

    /** The QR-code service's online code data (hex) of a card on a platform, valid from now (BackendServer sets it). */
    java.util.function.BiFunction<String, String, String> onlineCode;

    private final AppApi api;
    private final JsonObject rules;
    private final JsonObject payNames;
    private final Map<String, RideCode> users = new ConcurrentHashMap<>();
    private final AtomicInteger serial = new AtomicInteger(100);

    RideCodeApi(AppApi api) throws IOException {
        this.api = api;
        JsonObject data = api.data("ridecode");
        rules = data.getAsJsonObject("rules");
        payNames = data.getAsJsonObject("payNames");
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("users").entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject();
            RideCode code = new RideCode();
            code.cardNo = user.get("cardNo").getAsString();
            code.memberAccount = user.get("memberAccount").getAsString();
            code.balance = user.get("balance").getAsInt();
            code.white = user.get("white").getAsBoolean();
            code.coupons = user.getAsJsonArray("coupons");
            users.put(entry.getKey(), code);
        }
        userRoute("rideCode/code", (phone, body) -> code(phone));
        userRoute("rideCode/claim", (phone, body) -> claim(phone));
        userRoute("rideCode/queryId", this::preSign);
        userRoute("rideCode/partner/add", (phone, body) -> addPartner(phone));
        userRoute("rideCode/partner/list", (phone, body) -> partners(phone));
        userRoute("rideCode/partner/remove", this::removePartner);
        userRoute("rideCode/showValidate", (phone, body) -> showValidate(phone));
        userRoute("coupon/effective", this::coupons);
        userRoute("coupon/save", (phone, body) -> AppApi.ok(validCoupons(phone, body)));
    }

    /** A path answered for the logged-in user only. */
    private void userRoute(String path, java.util.function.BiFunction<String, JsonObject, JsonObject> answer) {
        api.route(path, (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : answer.apply(phone, body);
        });
    }

    /**
     * The ride code's state: status 4 before a code is claimed, 1 before the real name is verified
     * (both offering the member account and its discount), 2 with an unpaid ride order, else 0 with
     * the card and its payment methods.
     */
    private JsonObject code(String phone) {
        RideCode code = users.get(phone);
        JsonObject data = new JsonObject();
        int minAmt = rules.get("minAmt").getAsInt();
        data.addProperty("minAmt", minAmt);
        data.addProperty("condition", rules.get("condition").getAsInt());
        data.addProperty("PartnerMinAmt", rules.get("partnerMinAmt").getAsInt());
        data.addProperty("partnerCondition", rules.get("partnerCondition").getAsInt());
        data.addProperty("partnerStatus", code != null && code.cardNo != null && api.home.isRealName(phone));
        data.addProperty("showTopMBalanceStatus", true);
        data.add("dictName", rules.get("fareName"));
        data.add("rules", rules.get("fareRules"));
        data.addProperty("ylcFalg", false);
        data.add("orderStatusList", new JsonArray());
        // Before the code can be shown, the member account is only offered, with its discount.
        JsonArray offer = new JsonArray();
        offer.add(signInfo(new RideCode()).get(0));
        data.add("signInfoList", offer);
        data.add("partnerList", code == null ? new JsonArray() : partnerList(phone, code, "partnerPayTypeList"));
        if (code == null || code.cardNo == null) {
            data.addProperty("status", 4);
            data.addProperty("maccountAmt", 0);
            return AppApi.ok(data);
        }
        data.addProperty("busCode", code.cardNo);
        data.addProperty("cardNo", code.cardNo);
        data.addProperty("maccountAmt", code.balance);
        data.addProperty("isWhite", code.white);
        payInfo(data, code, api.home.isRealName(phone));
        if (!api.home.isRealName(phone)) {
            data.addProperty("status", 1);
            return AppApi.ok(data);
        }
        JsonArray orders = new JsonArray();
        code.unpaid.forEach(orders::add);
        data.add("orderStatusList", orders);
        data.add("signInfoList", signInfo(code));
        data.addProperty("status", code.unpaid.isEmpty() ? 0 : 2);
        return AppApi.ok(data);
    }

    /**
     * The payment the code is paid with, as the ride-code page reads it: payInfo {accountId: the
     * member account once the real name is verified; name and signInfo {signType, expirationTime}
     * of the method in use (the password-free payment signed last, else the member account) and
     * signInfo.accountId the member account's balance in fen (the page reads it as that balance);
     * while no ride order is unpaid, openPayFaceQRCode: the account the code opens with, and for
     * a password-free payment operSign: the code signed for it, the QR-code service's online code
     * of the card in hex}; signInfo {signInfo: the method's signature}, without one before the
     * real name is verified.
     */
    private void payInfo(JsonObject data, RideCode code, boolean verified) {
        String type = code.inUse == null ? "MEMACCOUNT" : code.inUse;
        String account = !verified ? null : code.inUse == null ? code.memberAccount : code.signed.get(type);
        JsonObject sign = new JsonObject();
        sign.addProperty("signType", type);
        sign.addProperty("accountId", verified ? String.valueOf(code.balance) : null);
        sign.addProperty("expirationTime", expiry());
        JsonObject pay = new JsonObject();
        pay.addProperty("accountId", verified ? code.memberAccount : null);
        pay.addProperty("name", payNames.get(type).getAsString());
        boolean open = account != null && code.unpaid.isEmpty();
        pay.addProperty("openPayFaceQRCode", open ? account : "");
        pay.addProperty("operSign", open && code.inUse != null
                ? onlineCode.apply(rules.get("codePlatform").getAsString(), code.cardNo) : "");
        pay.add("signInfo", sign);
        data.add("payInfo", pay);
        JsonObject signature = new JsonObject();
        if (account != null) {
            JsonObject signed = sign.deepCopy();
            signed.addProperty("accountId", account);
            signature.add("signInfo", signed);
        }
        data.add("signInfo", signature);
    }

    /** The member account, always signed, then WeChat and Alipay, signed only once the user signed them. */
    private JsonArray signInfo(RideCode code) {
        String expiry = expiry();
        JsonArray list = new JsonArray();
        for (String type : new String[]{"MEMACCOUNT", "WECHAT", "ALIPAY"}) {
            JsonObject sign = new JsonObject();
            sign.addProperty("signType", type);
            sign.addProperty("name", payNames.get(type).getAsString());
            boolean member = type.equals("MEMACCOUNT");
            String account = member ? code.memberAccount : code.signed.get(type);
            sign.addProperty("accountId", account);
            sign.addProperty("expirationTime", account == null ? null : expiry);
            sign.addProperty("signSts", account == null ? null : "01");
            sign.addProperty("signStatus", account == null ? "0" : "1");
            sign.addProperty("discountVal", member ? rules.get("memberDiscount").getAsString() : "");
            sign.addProperty("notAvailable", false);
            sign.addProperty("userCardNo", code.cardNo);
            list.add(sign);
        }
        return list;
    }

    /** When the user's accounts' signatures run out. */
    private String expiry() {
        return TIME.format(LocalDate.now().plusDays(rules.get("accountValidDays").getAsInt()).atStartOfDay());
    }

    /** Claims the user's ride code: a new card and member account; refused when one was claimed. */
    private JsonObject claim(String phone) {
        RideCode code = users.computeIfAbsent(phone, p -> new RideCode());
        synchronized (code) {
            if (code.cardNo != null) {
                return AppApi.refused("您已领取乘车码");
            }
            int n = serial.incrementAndGet();
            code.cardNo = rules.get("cardPrefix").getAsString() + String.format("%08d", n);
            code.memberAccount = rules.get("accountPrefix").getAsString() + String.format("%08d", n);
        }
        return AppApi.ok(JsonNull.INSTANCE);
    }

    /** A pre-sign id for a password-free payment of the sign type (WECHAT or ALIPAY): the user still has to sign. */
    private JsonObject preSign(String phone, JsonObject body) {
        RideCode code = users.get(phone);
        String type = body.has("signType") ? body.get("signType").getAsString() : "";
        if (code == null || code.cardNo == null) {
            return AppApi.refused("您未领码，请前往领取乘车码");
        }
        if (!type.equals("WECHAT") && !type.equals("ALIPAY")) {
            return AppApi.refused("不支持的签约方式：" + type);
        }
        String id = type.substring(0, 1) + "PRE" + code.cardNo + serial.incrementAndGet();
        code.preSigns.put(type, id);
        return AppApi.ok(new com.google.gson.JsonPrimitive(id));
    }

    /**
     * Adds a companion to the user's ride code: a code (card) of its own, paid from the user's
     * accounts; refused without a claimed code or at the limit of companions.
     */
    private JsonObject addPartner(String phone) {
        RideCode code = users.get(phone);
        if (code == null || code.cardNo == null) {
            return AppApi.refused("您未领码，请前往领取乘车码");
        }
        int limit = rules.get("partnerLimit").getAsInt();
        synchronized (code) {
            if (code.partners.size() >= limit) {
                return AppApi.refused("最多可添加" + limit + "位同行人");
            }
            int n = 1;
            while (partnerNamed(code, "同行人" + n)) {
                n++;
            }
            int id = serial.incrementAndGet();
            JsonObject partner = new JsonObject();
            partner.addProperty("partnerId", "P" + id);
            partner.addProperty("partnerName", "同行人" + n);
            partner.addProperty("busCode", rules.get("cardPrefix").getAsString() + String.format("%08d", id));
            code.partners.add(partner);
        }
        return AppApi.ok(new com.google.gson.JsonPrimitive(true));
    }

    private static boolean partnerNamed(RideCode code, String name) {
        return code.partners.stream().anyMatch(p -> p.get("partnerName").getAsString().equals(name));
    }

    /** The user's companions (the partner list's answer). */
    private JsonObject partners(String phone) {
        RideCode code = users.get(phone);
        return AppApi.ok(code == null ? new JsonArray() : partnerList(phone, code, "payTypeVoList"));
    }

    /** The companions, each with the user's member account and signed payment accounts under payTypesKey. */
    private JsonArray partnerList(String phone, RideCode code, String payTypesKey) {
        JsonArray list = new JsonArray();
        synchronized (code) {
            for (JsonObject partner : code.partners) {
                JsonObject item = partner.deepCopy();
                item.addProperty("memberId", phone);
                item.addProperty("status", code.unpaid.isEmpty() ? "0" : "2");
                JsonArray payTypes = new JsonArray();
                for (JsonElement sign : signInfo(code)) {
                    JsonObject s = sign.getAsJsonObject();
                    if (!s.get("accountId").isJsonNull()) {
                        JsonObject payType = new JsonObject();
                        payType.add("signType", s.get("signType"));
                        payType.add("accountId", s.get("accountId"));
                        payTypes.add(payType);
                    }
                }
                item.add(payTypesKey, payTypes);
                list.add(item);
            }
        }
        return list;
    }

    /** Removes one of the user's companions by id; refused for an id that is not the user's. */
    private JsonObject removePartner(String phone, JsonObject body) {
        RideCode code = users.get(phone);
        String id = body.has("partnerId") ? body.get("partnerId").getAsString() : "";
        boolean removed = false;
        if (code != null) {
            synchronized (code) {
                removed = code.partners.removeIf(p -> p.get("partnerId").getAsString().equals(id));
            }
        }
        return removed ? AppApi.ok(new com.google.gson.JsonPrimitive(true)) : AppApi.refused("同行人不存在");
    }

    /** Whether a companion's code may be shown: status 2 while the user has an unpaid ride order, else 0. */
    private JsonObject showValidate(String phone) {
        RideCode code = users.get(phone);
        JsonObject data = new JsonObject();
        data.addProperty("status", code != null && !code.unpaid.isEmpty() ? 2 : 0);
        return AppApi.ok(data);
    }

    /** The user's coupons still valid today in the request's scenes ("17,50004"). */
    private JsonArray validCoupons(String phone, JsonObject body) {
        RideCode code = users.get(phone);
        List<String> scenes = List.of((body.has("scene") ? body.get("scene").getAsString() : "").split(","));
        String today = LocalDate.now().toString();
        JsonArray valid = new JsonArray();
        if (code != null) {
            for (JsonElement coupon : code.coupons) {
                JsonObject c = coupon.getAsJsonObject();
                if (scenes.contains(c.get("scene").getAsString()) && c.get("expireAt").getAsString().compareTo(today) >= 0) {
                    valid.add(c);
                }
            }
        }
        return valid;
    }

    /** How many of the user's coupons are valid in the request's scenes. */
    private JsonObject coupons(String phone, JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("couponsCount", validCoupons(phone, body).size());
        data.addProperty("smoothnessCard", false);
        data.addProperty("smoothnessCardCount", 0);
        return AppApi.ok(data);
    }

    /** Signs the user's pending pre-sign of this type: the signed account's id, or null without one. */
    String sign(String phone, String signType) {
        RideCode code = users.get(phone);
        String preSign = code == null ? null : code.preSigns.remove(signType);
        if (preSign == null) {
            return null;
        }
        String account = signType.substring(0, 1) + code.memberAccount.substring(1);
        code.signed.put(signType, account);
        code.inUse = signType;
        return account;
    }

    /**
     * A ride the bus's reader took with the user's code, charged to the account of signType: an
     * order that stays unpaid until paid (billing); its id, or null without a claimed code.
     */
    String ride(String phone, String signType, int fare) {
        RideCode code = users.get(phone);
        if (code == null || code.cardNo == null) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "R" + serial.incrementAndGet());
        order.addProperty("payResult", "UNPAID");
        order.addProperty("payType", signType);
        order.addProperty("amount", fare);
        code.unpaid.add(order);
        return order.get("orderId").getAsString();
    }

    /** Pays one of the user's unpaid ride orders: whether the user had it. */
    boolean pay(String phone, String orderId) {
        RideCode code = users.get(phone);
        return code != null && code.unpaid.removeIf(o -> o.get("orderId").getAsString().equals(orderId));
    }

    /**
     * The QR service's view of a card known here and one of its accounts: "payAccount,signed" for
     * its member account or a signed payment account, "payAccount,unsigned" for another; null for a
     * card not known here.
     */
    String qrCard(String cardNo, String payAccountNo) {
        for (RideCode code : users.values()) {
            if (cardNo.equals(code.cardNo) || code.partners.stream().anyMatch(p -> cardNo.equals(p.get("busCode").getAsString()))) {
                boolean signed = payAccountNo.equals(code.memberAccount) || code.signed.containsValue(payAccountNo);
                return payAccountNo + (signed ? ",signed" : ",unsigned");
            }
        }
        return null;
    }
}
