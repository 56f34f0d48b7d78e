/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/**
 * The answer of a verification: "resultStatus" (a string of digits, "9000" passed) and "memo".
 */
public interface ICallback {
    void onResponse(Map<String, Object> response);
}
