/*
 * Stand-in for the carrier one-key login SDK (com.cmic.gen.sdk), not the real one. The SDK is not
 * served by the Maven repository this build uses; this file gives only what the app calls.
 */
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The carrier number check. This stand-in reaches no carrier and shows no authorisation page: its
 * answers come from Java system properties that a run (-D...) or a test (System.setProperty) sets,
 * read at each call:
 * <ul>
 * <li>{@code cmic.gen.resultCode}: the "resultCode" of getPhoneInfo and loginAuth; "103000" is
 * success. Unset, both answer the failure code "-1".</li>
 * <li>{@code cmic.gen.token}: the "token" that loginAuth adds to a "103000" answer (none when
 * unset).</li>
 * <li>{@code cmic.gen.operatorType}, {@code cmic.gen.networkType}: what getNetworkType reports
 * (and "operatorType" of a success answer); unset "0", unknown.</li>
 * </ul>
 * Answers reach the listener on the main thread, after the call has returned.
 */
public class GenAuthnHelper {
    public static final String PROP_RESULT_CODE = "cmic.gen.resultCode";
    public static final String PROP_TOKEN = "cmic.gen.token";
    public static final String PROP_OPERATOR_TYPE = "cmic.gen.operatorType";
    public static final String PROP_NETWORK_TYPE = "cmic.gen.networkType";

    private static final String TAG = "GenAuthnHelper";
    private static final String SUCCESS = "103000";
    private static final String FAILED = "-1";

    private static volatile GenAuthnHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GenAuthThemeConfig themeConfig;
    private GenLoginPageInListener pageInListener;

    private GenAuthnHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (GenAuthnHelper.class) {
                if (instance == null) {
                    instance = new GenAuthnHelper(context);
                }
            }
        }
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        this.themeConfig = config;
    }

    /**
     * Kept, never called: this stand-in has no authorisation page to bring up.
     */
    public void setPageInListener(GenLoginPageInListener listener) {
        this.pageInListener = listener;
    }

    /**
     * Pre-fetches the number: answers {"resultCode", "desc"} (plus "operatorType" on success).
     */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener, int requestCode) {
        String resultCode = System.getProperty(PROP_RESULT_CODE, FAILED);
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", resultCode);
            if (SUCCESS.equals(resultCode)) {
                result.put("desc", "success");
                result.put("operatorType", System.getProperty(PROP_OPERATOR_TYPE, "0"));
            } else {
                result.put("desc", "number check not available");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, requestCode, result);
    }

    /**
     * One-key login: answers {"resultCode", "desc"} and, on success with a token set, "token" and
     * "operatorType".
     */
    public void loginAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        String resultCode = System.getProperty(PROP_RESULT_CODE, FAILED);
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", resultCode);
            if (SUCCESS.equals(resultCode)) {
                result.put("desc", "success");
                String token = System.getProperty(PROP_TOKEN);
                if (token != null && !token.isEmpty()) {
                    result.put("token", token);
                }
                result.put("operatorType", System.getProperty(PROP_OPERATOR_TYPE, "0"));
            } else {
                result.put("desc", "login not available");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, requestCode, result);
    }

    /**
     * {"operatortype", "networktype"} as strings of digits; "0" is unknown.
     */
    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("operatortype", System.getProperty(PROP_OPERATOR_TYPE, "0"));
            result.put("networktype", System.getProperty(PROP_NETWORK_TYPE, "0"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * Closes the authorisation page; there is none here.
     */
    public void quitAuthActivity() {
    }

    /**
     * Drops a pre-fetched number; nothing is cached here.
     */
    public void delScrip() {
    }

    private void answer(GenTokenListener listener, int requestCode, JSONObject result) {
        if (c.isDebugMode()) {
            Log.d(TAG, "request " + requestCode + " answers resultCode " + result.optString("resultCode"));
        }
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> listener.onGetTokenComplete(requestCode, result));
    }
}
