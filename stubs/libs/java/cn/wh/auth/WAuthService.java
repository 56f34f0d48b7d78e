/*
 * Stand-in for the national network identity authentication SDK (cn.wh.auth), not the real one.
 * The SDK is not served by the Maven repository this build uses; this file gives only what the app
 * calls.
 */
package cn.wh.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

/**
 * Asks the identity app for an authentication. This stand-in starts no app: the answer comes from
 * Java system properties that a run (-D...) or a test (System.setProperty) sets, read at each call:
 * <ul>
 * <li>{@code wauth.resultCode}: the result code; "C0000000" is success. Unset, "C0412002" with the
 * description that the identity app could not be started.</li>
 * <li>{@code wauth.resultDesc}: its description.</li>
 * <li>{@code wauth.idCardAuthData}, {@code wauth.certPwdData}, {@code wauth.verifyData},
 * {@code wauth.extrasData}: the data of a "C0000000" answer (other answers carry none).</li>
 * </ul>
 * The answer reaches the callback on the main thread, after the call has returned.
 */
public class WAuthService {
    public static final String PROP_RESULT_CODE = "wauth.resultCode";
    public static final String PROP_RESULT_DESC = "wauth.resultDesc";
    public static final String PROP_ID_CARD_AUTH_DATA = "wauth.idCardAuthData";
    public static final String PROP_CERT_PWD_DATA = "wauth.certPwdData";
    public static final String PROP_VERIFY_DATA = "wauth.verifyData";
    public static final String PROP_EXTRAS_DATA = "wauth.extrasData";

    private static final String SUCCESS = "C0000000";
    private static final String APP_NOT_STARTED = "C0412002";
    private static final String VERSION = "stand-in";

    private final Context context;
    private final WParams params;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * context and params are only stored and never read, so nothing the app puts into WParams
     * changes the answer, whereas the real SDK uses them to start the identity app.
     */
    public WAuthService(Context context, WParams params) {
        this.context = context;
        this.params = params;
    }

    public static String getVersion() {
        return VERSION;
    }

    public void getAuthResult(OnCallBack callBack) {
        String code = System.getProperty(PROP_RESULT_CODE, APP_NOT_STARTED);
        Result result;
        if (SUCCESS.equals(code)) {
            result = new Result(code, System.getProperty(PROP_RESULT_DESC, "success"),
                    new Result.ResultData(System.getProperty(PROP_ID_CARD_AUTH_DATA),
                            System.getProperty(PROP_CERT_PWD_DATA),
                            System.getProperty(PROP_VERIFY_DATA),
                            System.getProperty(PROP_EXTRAS_DATA)));
        } else {
            result = new Result(code, System.getProperty(PROP_RESULT_DESC, "未能调起国家网络身份认证App"), null);
        }
        if (callBack != null) {
            mainHandler.post(() -> callBack.onResult(result));
        }
    }
}
