/*
 * Stand-in for the annual-inspection part of the NFC card service ("nfccard/...", requests and
 * RSA-encrypted replies as NfcCardApi's) and of the app's API (busCard/inspectOrder), for tests and
 * local runs: it is NOT the real service and holds no real data or keys.
 * Each card's inspection falls due on a date (its YCDATE in stubs/data/nfc.json until it is
 * inspected here); it may be inspected from annualWindowDays before that date on.
 * - checkCardQuery {YCDATE, CARDNO, AIDCODE}: 9000 when the card is due (NEXTDATE its due date),
 *   9001 when not yet (NEXTDATE the day it will be); an unknown card, application or a card not in
 *   use is refused;
 * - busCard/inspectOrder (login required) {inspectNo, cardholder, idCard, busCard, ...}: without an
 *   inspectNo a new inspection order of a due card whose holder's name and ID number these are (its
 *   id in data); with one, the report of that order once the card service has finished it;
 * - addCheckOrder {ORDERNO, CARDNO, AIDCODE, ORDERMONEY}: takes such an order for the card service;
 * - checkYear {ORDERNO, CARDNO, AIDCODE, STEP, INAPDU}: the writing, step by step: STEP 0 selects
 *   the card's application and reads its number; STEP 1 (that number must be the order's) writes
 *   the new due date to the card's annual file (0x16) and reads it back; STEP -1 checks it was;
 * - checkFinish {ORDERNO, CARDNO}: confirms a written order: the card's new due date is kept (one
 *   year on from its due date, or from today when that is past), so the card is no longer due.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class NfcAnnualApi {
    /** READ BINARY / UPDATE BINARY of the annual file (SFI 0x16): the due date, 4 bytes BCD. */
    static final String READ_ANNUAL = "00B0960004";
    static final String UPDATE_ANNUAL = "00D6960004";

    private static final DateTimeFormatter CARD_DATE = DateTimeFormatter.BASIC_ISO_DATE;
    private static final String[] AIDS = {"", "A000000632010105", "A00000000600000901", "A00000000386980701"};

    /** One inspection order: the app API's, then the card service's. */
    private static final class Inspection {
        final String phone;
        final String cardNo;
        String state = "created";
        int aid;
        LocalDate newDate;

        Inspection(String phone, String cardNo) {
            this.phone = phone;
            this.cardNo = cardNo;
        }
    }

    private final NfcCardApi service;
    private final int windowDays;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, LocalDate> dueDates = new ConcurrentHashMap<>();
    private final Map<String, Inspection> orders = new ConcurrentHashMap<>();

    NfcAnnualApi(AppApi api, NfcCardApi service) throws IOException {
        this.service = service;
        this.windowDays = service.data.get("annualWindowDays").getAsInt();
        api.route("nfccard/checkCardQuery", (body, exchange) -> service.reply(checkCardQuery(NfcCardApi.params(exchange))));
        api.route("nfccard/addCheckOrder", (body, exchange) -> service.reply(addCheckOrder(NfcCardApi.params(exchange))));
        api.route("nfccard/checkYear", (body, exchange) -> service.reply(checkYear(NfcCardApi.params(exchange))));
        api.route("nfccard/checkFinish", (body, exchange) -> service.reply(checkFinish(NfcCardApi.params(exchange))));
        api.route("busCard/inspectOrder", (body, exchange) -> {
            String phone = api.userOf(exchange);
            return phone == null ? AppApi.loginRequired() : inspectOrder(phone, body);
        });
    }

    private JsonObject card(String cardNo) {
        return service.data.getAsJsonObject("cards").getAsJsonObject(cardNo);
    }

    private LocalDate dueDate(String cardNo) {
        return dueDates.computeIfAbsent(cardNo, no -> LocalDate.parse(AppApi.text(card(no), "YCDATE"), CARD_DATE));
    }

    private boolean due(String cardNo) {
        return !LocalDate.now().isBefore(dueDate(cardNo).minusDays(windowDays));
    }

    /** Why the card cannot be inspected with this application, or null. */
    private JsonObject refusal(String cardNo, JsonElement aid) {
        JsonObject card = cardNo.isEmpty() ? null : card(cardNo);
        if (card == null) {
            return NfcCardApi.retcode("6003", "非本地公交卡：" + cardNo);
        }
        int kind = aid == null ? 0 : aid.getAsInt();
        if (!service.data.getAsJsonObject("kinds").has(String.valueOf(kind))) {
            return NfcCardApi.retcode("6001", "不支持的卡应用：" + kind);
        }
        if (!"01".equals(AppApi.text(card, "CSTATE"))) {
            return NfcCardApi.retcode("6006", "卡状态异常");
        }
        return null;
    }

    private JsonObject checkCardQuery(JsonObject params) {
        String cardNo = AppApi.text(params, "CARDNO");
        JsonObject refused = refusal(cardNo, params.get("AIDCODE"));
        if (refused != null) {
            return refused;
        }
        JsonObject answer = due(cardNo) ? NfcCardApi.retcode("9000", "可年检") : NfcCardApi.retcode("9001", "未到年检日期");
        answer.addProperty("NEXTDATE", (due(cardNo) ? dueDate(cardNo) : dueDate(cardNo).minusDays(windowDays)).toString());
        return answer;
    }

    private JsonObject inspectOrder(String phone, JsonObject body) {
        String cardNo = AppApi.text(body, "busCard");
        String inspectNo = AppApi.text(body, "inspectNo");
        JsonObject card = card(cardNo);
        if (card == null) {
            return AppApi.refused("未查询到公交卡：" + cardNo);
        }
        if (!inspectNo.isEmpty()) {
            Inspection inspection = orders.get(inspectNo);
            if (inspection == null || !inspection.phone.equals(phone) || !inspection.cardNo.equals(cardNo)
                    || !"finished".equals(inspection.state)) {
                return AppApi.refused("年检订单未完成：" + inspectNo);
            }
            inspection.state = "reported";
            return AppApi.ok(new JsonPrimitive(inspectNo));
        }
        if (!AppApi.text(card, "ONAME").equals(AppApi.text(body, "cardholder"))
                || !AppApi.text(card, "OIDNO").equals(AppApi.text(body, "idCard"))) {
            return AppApi.refused("持卡人信息不符");
        }
        if (!due(cardNo)) {
            return AppApi.refused("卡片未到年检日期");
        }
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        String id = "NJ" + HexFormat.of().formatHex(bytes);
        orders.put(id, new Inspection(phone, cardNo));
        return AppApi.ok(new JsonPrimitive(id));
    }

    private JsonObject addCheckOrder(JsonObject params) {
        String cardNo = AppApi.text(params, "CARDNO");
        JsonObject refused = refusal(cardNo, params.get("AIDCODE"));
        if (refused != null) {
            return refused;
        }
        Inspection inspection = orders.get(AppApi.text(params, "ORDERNO"));
        if (inspection == null || !inspection.cardNo.equals(cardNo)) {
            return NfcCardApi.retcode("6007", "年检订单不存在");
        }
        synchronized (inspection) {
            if (!"created".equals(inspection.state) || !due(cardNo)) {
                return NfcCardApi.retcode("6008", "年检订单状态不符");
            }
            inspection.state = "ordered";
            inspection.aid = params.get("AIDCODE").getAsInt();
        }
        return NfcCardApi.retcode("9000", "成功");
    }

    private JsonObject checkYear(JsonObject params) {
        Inspection inspection = orders.get(AppApi.text(params, "ORDERNO"));
        if (inspection == null || !inspection.cardNo.equals(AppApi.text(params, "CARDNO"))) {
            return NfcCardApi.retcode("6007", "年检订单不存在");
        }
        JsonArray results = params.has("INAPDU") ? params.getAsJsonObject("INAPDU").getAsJsonArray("APDU") : new JsonArray();
        int step = params.get("STEP").getAsInt();
        synchronized (inspection) {
            if (!"ordered".equals(inspection.state)) {
                return NfcCardApi.retcode("6008", "年检订单状态不符");
            }
            if (step == 0) {
                return commands(1, "00A40400" + String.format("%02X", AIDS[inspection.aid].length() / 2) + AIDS[inspection.aid], NfcCardApi.READ_BASIC);
            }
            if (step == 1) {
                if (results.size() != 2 || !answered(results.get(0)) || !answered(results.get(1))
                        || !AppApi.text(results.get(1).getAsJsonObject(), "RETDATA").startsWith(inspection.cardNo)) {
                    return NfcCardApi.retcode("6004", "卡片与年检订单不符");
                }
                LocalDate from = dueDate(inspection.cardNo).isBefore(LocalDate.now()) ? LocalDate.now() : dueDate(inspection.cardNo);
                inspection.newDate = from.plusYears(1);
                return commands(-1, UPDATE_ANNUAL + inspection.newDate.format(CARD_DATE), READ_ANNUAL);
            }
            if (step == -1 && inspection.newDate != null && results.size() == 2 && answered(results.get(0)) && answered(results.get(1))
                    && inspection.newDate.format(CARD_DATE).equals(AppApi.text(results.get(1).getAsJsonObject(), "RETDATA"))) {
                inspection.state = "written";
                JsonObject answer = NfcCardApi.retcode("9000", "写卡成功");
                answer.addProperty("STEP", -1);
                return answer;
            }
        }
        return NfcCardApi.retcode("6009", "写卡失败");
    }

    private JsonObject checkFinish(JsonObject params) {
        Inspection inspection = orders.get(AppApi.text(params, "ORDERNO"));
        if (inspection == null || !inspection.cardNo.equals(AppApi.text(params, "CARDNO"))) {
            return NfcCardApi.retcode("6007", "年检订单不存在");
        }
        synchronized (inspection) {
            if (!"written".equals(inspection.state)) {
                return NfcCardApi.retcode("6008", "年检订单状态不符");
            }
            inspection.state = "finished";
            dueDates.put(inspection.cardNo, inspection.newDate);
        }
        JsonObject answer = NfcCardApi.retcode("9000", "年检成功");
        answer.addProperty("NEXTDATE", inspection.newDate.toString());
        return answer;
    }

    private static boolean answered(JsonElement result) {
        return "9000".equals(AppApi.text(result.getAsJsonObject(), "APDUSW"));
    }

    /** A step's answer: the card commands to run (their answers wanted back) and the next step. */
    private static JsonObject commands(int next, String... commands) {
        JsonObject answer = NfcCardApi.retcode("9000", "成功");
        answer.addProperty("STEP", next);
        answer.add("OUTAPDU", NfcCardApi.commands(commands));
        return answer;
    }
}
