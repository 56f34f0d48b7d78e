/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

/**
 * The verification service. It opens no camera and reaches no server: the answer comes from Java
 * system properties that a run (-D...) or a test (System.setProperty) sets, read at each call:
 * <ul>
 * <li>{@code mpverify.resultStatus}: the "resultStatus" answered ("9000" passed, "9001" waiting for
 * the other app, "4002" no camera permission, as the app reads them). Unset, "4000": not passed.</li>
 * <li>{@code mpverify.memo}: the "memo" answered.</li>
 * </ul>
 * Before MPVerifyService.markUserAgreedPrivacyPolicy has been called the answer is "4000" whatever
 * the setting. The answer reaches the callback on the main thread, after the call has returned.
 */
class VerifyService implements IService {
    static final String PROP_RESULT_STATUS = "mpverify.resultStatus";
    static final String PROP_MEMO = "mpverify.memo";
    private static final String NOT_PASSED = "4000";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    VerifyService(Context context) {
        this.context = context;
    }

    @Override
    public void startService(Map<String, ?> params, ICallback callback) {
        Map<String, Object> response = new HashMap<>();
        if (!MPVerifyService.isUserAgreedPrivacyPolicy()) {
            response.put("resultStatus", NOT_PASSED);
            response.put("memo", "privacy policy not agreed");
        } else {
            response.put("resultStatus", System.getProperty(PROP_RESULT_STATUS, NOT_PASSED));
            response.put("memo", System.getProperty(PROP_MEMO, "verification not available"));
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onResponse(response));
        }
    }
}
