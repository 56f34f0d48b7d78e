/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {
    /**
     * Starts a verification. The app's params: "certifyId", "bizCode" and, for a picture check,
     * "image" (a Bitmap) and "ocrType" (an OCRType). The app passes both Map&lt;String, Object&gt; and
     * Map&lt;String, String&gt;.
     */
    void startService(Map<String, ?> params, ICallback callback);
}
