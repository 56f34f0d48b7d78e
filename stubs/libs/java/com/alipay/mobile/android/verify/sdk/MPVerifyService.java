/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;

/**
 * The SDK's privacy gate: the app marks the user's agreement before verifying.
 */
public class MPVerifyService {
    private static volatile boolean userAgreedPrivacyPolicy;

    public static void markUserAgreedPrivacyPolicy(Context context) {
        userAgreedPrivacyPolicy = true;
    }

    static boolean isUserAgreedPrivacyPolicy() {
        return userAgreedPrivacyPolicy;
    }
}
