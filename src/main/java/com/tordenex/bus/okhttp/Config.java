/*
 * Holds every address the app talks to as constants built from BASE_URL, plus url, which
 * OkHttpUtils calls on each request to move an address onto the host of the chosen environment.
 * The constants are evaluated in declaration order when the class loads, so the endpoint strings
 * are fixed from then on, while url reads the environment preference each time it runs. API
 * endpoints append a relative path directly to BASE_URL, which ends in "/", and web pages hang off
 * BASE_WEB_URL, which does not.
 */
package com.tordenex.bus.okhttp;

import android.content.Context;

import com.tordenex.bus.utils.Utils;

/**
 * Addresses, keys and ids of the app's servers and outside SDKs.
 *
 * Settings:
 * - Java system property {@code bus.baseUrl}: the app server's base URL, ending in "/". Every
 *   address below is built from it: the API endpoints as BASE_URL + a relative path
 *   ("app/startPanel", ...), the web pages under BASE_WEB_URL (BASE_URL + "web"), the NFC card
 *   service at BASE_NFC_URL (BASE_URL + "nfccard") and uploaded files at BASE_UPLOAD_URL
 *   (BASE_URL + "files/"). Runs and tests point it at the backend stand-in on this machine, e.g.
 *   -Dbus.baseUrl=http://127.0.0.1:8080/. Without it the addresses use the documentation host
 *   https://bus.example/, which answers nothing.
 *   The property is read once, when this class is first loaded, so it has to be set before any
 *   code touches Config.
 * - The environment that SwitchActivity writes to the preference "production" ("production",
 *   "test", "datang") picks the host of each request OkHttpUtils sends, read again at every
 *   request (url(String, Context)): "test" and "datang" take the system properties
 *   bus.baseUrl.test and bus.baseUrl.datang, each defaulting to bus.baseUrl; "production" and no
 *   choice take bus.baseUrl. The web-page, NFC and upload addresses below stay on bus.baseUrl.
 * - SM4_KEY is a made-up test key (see there); the backend stand-in has to use the same one.
 * - WXAPP_ID, APP_ID, APP_KEY are placeholders for the outside SDKs' ids.
 */
public class Config {
    /** The app server, from the system property bus.baseUrl; ends in "/". */
    public static final String BASE_URL = System.getProperty("bus.baseUrl", "https://bus.example/");

    /**
     * url on the host of the environment chosen in SwitchActivity (the preference "production"):
     * "test" and "datang" replace BASE_URL with the system property bus.baseUrl.test or
     * bus.baseUrl.datang (default: BASE_URL); any other choice leaves url as it is.
     */
    public static String url(String url, Context context) {
        // A null environment fails both equals checks below, so the url comes back unchanged, as
        // it does for "production".
        String environment = Utils.getApptext(context);
        // Both tests are needed: only the BASE_URL prefix can be swapped, so an address on any
        // other host is never rewritten, even in "test"; a null url throws here.
        if (!url.startsWith(BASE_URL) || !("test".equals(environment) || "datang".equals(environment))) {
            return url;
        }
        // Worked example: with BASE_URL B and url B + "home/index" in "test", substring keeps
        // "home/index", and with bus.baseUrl.test set to T the result is T + "home/index"; T
        // therefore needs its own trailing "/" or host and path run together.
        return System.getProperty("bus.baseUrl." + environment, BASE_URL) + url.substring(BASE_URL.length());
    }

    /** Base of the app's web pages (no trailing "/": callers append "/page" or a relative path). */
    public static final String BASE_WEB_URL = BASE_URL + "web";
    /** Base of the NFC card service (the NFC library appends "/getApdu", "/readCardInfo", ...). */
    public static final String BASE_NFC_URL = BASE_URL + "nfccard";
    /** Base of uploaded files; callers append the stored file path (e.g. the member photo). */
    public static final String BASE_UPLOAD_URL = BASE_URL + "files/";
    /** The "my messages" web page. */
    public static final String BASE_MESS_URL = BASE_WEB_URL + "/message";
    /** The member-benefits web page; callers append the temporary token. */
    public static final String BASE_EQUITY_URL = BASE_WEB_URL + "/equity?token=";

    /**
     * Hex SM4 key (128 bits) that the app and its server share for the SM4/CBC/PKCS5 request and
     * response bodies. This is a made-up test key, not the real service's key.
     */
    public static final String SM4_KEY = "5a3c9e1f7b2d4608a1c3e5f70b9d2e4c";
    /** WeChat open-platform app id (placeholder). */
    public static final String WXAPP_ID = "YOUR_WX_APP_ID";
    /** One-key-login SDK app id and app key (placeholders). */
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    /** Interval of the real-time bus refresh loops, in milliseconds (postDelayed). */
    public static final int REFRESH_TIME = 10000;

    // App start
    public static final String START_PANEL_URLS = BASE_URL + "app/startPanel";
    /**
     * These API endpoints are plain strings fixed at class load; the environment switch reaches
     * them only because OkHttpUtils passes every address through url.
     */
    public static final String BUS_UPGRADE_URLS = BASE_URL + "app/upgrade";
    public static final String APP_SAVE_LOG = BASE_URL + "app/saveLog";
    public static final String UPLOAD_URLS = BASE_URL + "app/upload";

    // Login, tokens, SMS
    public static final String BUS_TOKEN_URLS = BASE_URL + "auth/safeToken";
    public static final String BUS_REFRESH_TOKEN = BASE_URL + "auth/refreshToken";
    public static final String TOKEN_LOGOUT_URLS = BASE_URL + "auth/logout";
    public static final String LONGIN_TOKEN_URLS = BASE_URL + "auth/phoneToken";
    public static final String LONGIN_ONEKEY_URLS = BASE_URL + "auth/oneKeyLogin";
    public static final String APP_LOGIN_URLS = BASE_URL + "auth/appLogin";
    public static final String APP_LOGIN_MES_URLS = BASE_URL + "auth/passwordLogin";
    public static final String SIGN_IN_URLS = BASE_URL + "auth/signIn";
    /**
     * Both SMS steps sit under sms/, while the new password itself is saved under member/ by
     * SAVE_MES_URLS.
     */
    public static final String SEND_SMS_URLS = BASE_URL + "sms/send";
    public static final String CODE_MES_URLS = BASE_URL + "sms/resetCode";
    public static final String SAVE_MES_URLS = BASE_URL + "member/resetPassword";

    // Member and real-name verification
    public static final String USER_INFO_URLS = BASE_URL + "member/userInfo";
    public static final String BUS_MEMBER_USER = BASE_URL + "member/certifyId";
    public static final String BUS_VERIFY_USER = BASE_URL + "member/verifyUser";
    public static final String MEMBER_REAL_URLS = BASE_URL + "member/realName";
    public static final String MEMBER_QUERY_URLS = BASE_URL + "member/realNameQuery";

    // Home
    public static final String HOME_INDEX_URLS = BASE_URL + "home/index";
    public static final String HOME_MODUDATA_URLS = BASE_URL + "home/moduleData";
    public static final String BUS_POPUP_URLS = BASE_URL + "home/popup";
    public static final String WEATHER_URLS = BASE_URL + "home/weather";

    // Messages and sharing
    public static final String MESSAGE_APP_BIND = BASE_URL + "message/bind";
    /**
     * The constant names do not always follow the paths: SHARE_OBER is share/over.
     */
    public static final String MESSAGE_APP_SEND = BASE_URL + "message/send";
    public static final String MESSAGE_UNREAD_NUM = BASE_URL + "message/unreadNum";
    public static final String SHARE_CONFIG = BASE_URL + "share/config";
    public static final String SHARE_OBER = BASE_URL + "share/over";

    // Ride code, its partners and coupons
    public static final String BUS_CODE_URLS = BASE_URL + "rideCode/code";
    /**
     * Deeper paths such as rideCode/partner/add are still relative to BASE_URL, so url moves them
     * like any other.
     */
    public static final String BUS_QUERYID_URLS = BASE_URL + "rideCode/queryId";
    public static final String RIDECODE_SHOW_VALIDATE = BASE_URL + "rideCode/showValidate";
    public static final String BUS_RiDeCODE_URLS = BASE_URL + "rideCode/claim";
    public static final String CODE_PARTNER_ADD = BASE_URL + "rideCode/partner/add";
    public static final String CODE_PARTNER_LIST = BASE_URL + "rideCode/partner/list";
    public static final String CODE_PARTNER_REMONVE = BASE_URL + "rideCode/partner/remove";
    public static final String BUS_COUPON_SAVE = BASE_URL + "coupon/save";
    public static final String GSCOUPON_EFFECTIVE = BASE_URL + "coupon/effective";

    // Orders and payment
    public static final String BUS_QUERY_ORDER_URLS = BASE_URL + "order/query";
    public static final String BUS_ORDER_SHOW = BASE_URL + "order/show";
    public static final String BUS_ORDER_CASHIER = BASE_URL + "order/cashier";
    public static final String BUS_CASHIER_PAY = BASE_URL + "order/cashierPay";
    public static final String BUS_CANCEL_PAY = BASE_URL + "order/cancelPay";

    // Bus cards, NFC top-up and annual inspection
    public static final String BUS_BUSCARD_URLS = BASE_URL + "busCard/bind";
    /**
     * Look these up by path rather than by name: BUS_ERCORD_URLS is rechargeRecords,
     * BUS_BUSARD_URLS is rechargeActivity and BUS_PRODYCTS_URLS is products.
     */
    public static final String BUS_RECORD_URLS = BASE_URL + "busCard/list";
    public static final String BUS_BUSCARD_LOST_URLS = BASE_URL + "busCard/lost";
    public static final String BUS_ERCORD_URLS = BASE_URL + "busCard/rechargeRecords";
    public static final String BUS_CONSUME_URLS = BASE_URL + "busCard/consumeRecords";
    public static final String BUS_GETINFO_URLS = BASE_URL + "busCard/info";
    public static final String BUS_BUSARD_URLS = BASE_URL + "busCard/rechargeActivity";
    public static final String BUS_PRODYCTS_URLS = BASE_URL + "busCard/products";
    public static final String BUS_RECHARGE_URLS = BASE_URL + "busCard/recharge";
    public static final String BUS_BUSCARD_ORDER_URLS = BASE_URL + "busCard/order";
    public static final String BUS_BUS_PAYSTATE_URLS = BASE_URL + "busCard/payState";
    public static final String BUS_BUS_REFUND_URLS = BASE_URL + "busCard/refund";
    public static final String BUS_ORDER_SPECT = BASE_URL + "busCard/inspectOrder";

    // Lines, stations, real-time buses and favourites
    public static final String BUS_INDEX_APP = BASE_URL + "bus/index";
    /**
     * Names and paths differ here too: BUS_DEAW_LINE_APP is bus/drawLine and BUS_NEWCOLLECT_APP is
     * bus/cancelCollect.
     */
    public static final String BUS_BYKEYWORD_APP = BASE_URL + "bus/byKeyword";
    public static final String BUS_BYSTATION_APP = BASE_URL + "bus/byStation";
    public static final String BUS_BYUSER_URLS = BASE_URL + "bus/byUser";
    public static final String BUS_ROUT_APP = BASE_URL + "bus/route";
    public static final String BUS_LINEINFO_DETAIL_APP = BASE_URL + "bus/lineDetail";
    public static final String BUS_DEAW_LINE_APP = BASE_URL + "bus/drawLine";
    public static final String BUS_STATIONS_REAL_TIME = BASE_URL + "bus/stationsRealTime";
    public static final String BUS_COLLECT_APP = BASE_URL + "bus/collectList";
    public static final String BUS_COLLECTLINE_APP = BASE_URL + "bus/collectLine";
    public static final String BUS_NEWCOLLECT_APP = BASE_URL + "bus/cancelCollect";
    /**
     * The two constants after this one take an appended value, so TRANSIT_PLAN ends in "/" for the
     * id while BUS_OWNER_APP leaves the "?" to its callers.
     */
    public static final String BUS_INTEGRATED_APP = BASE_URL + "bus/integrated";
    /** Transit plan details; callers append the plan id. */
    public static final String TRANSIT_PLAN = BASE_URL + "bus/transitPlan/";
    /** Charging-pile owner lookup; callers append "?connectorName=...". */
    public static final String BUS_OWNER_APP = BASE_URL + "charging/owner";

    // Search
    public static final String SEARCH_APP_HOME = BASE_URL + "search/home";
    public static final String SEARCH_APP_HOT = BASE_URL + "search/hot";
    public static final String SEARCH_APP_MODULE = BASE_URL + "search/module";
    public static final String SEARCH_APP_MODULE_SODES = BASE_URL + "search/moduleCodes";

    // Web pages (opened in a WebView)
    public static final String BUS_PRIVACG = BASE_WEB_URL + "/privacy";
    /**
     * BASE_WEB_URL has no trailing slash, so each page path starts with "/"; without it the two
     * segments would join into one.
     */
    public static final String BUS_SERVICE = BASE_WEB_URL + "/service";
    public static final String BUS_APPJURIS = BASE_WEB_URL + "/permissions";
    public static final String BUS_THIRD = BASE_WEB_URL + "/thirdParty";
    /** Top-up page; callers append "?token=" (no "?" here). */
    public static final String BUS_PAY_MACCOUNT_URLS = BASE_WEB_URL + "/recharge";
    /** Order list page; callers append the pay type. */
    public static final String BUS_PAY_LIST_URLS = BASE_WEB_URL + "/orderList?payType=";
    /** Invoice page; callers append "?token=". */
    public static final String USER_INVOICE = BASE_WEB_URL + "/invoice";
    /** Account-deletion page of a locked user; callers append the "data" of the error answer. */
    public static final String USER_END = BASE_WEB_URL + "/accountEnd?data=";
}
