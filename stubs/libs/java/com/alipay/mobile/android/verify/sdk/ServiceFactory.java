/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;

/**
 * ServiceFactory.create(context).build() gives the verification service.
 */
public class ServiceFactory {
    private final Context context;

    private ServiceFactory(Context context) {
        this.context = context;
    }

    public static ServiceFactory create(Context context) {
        return new ServiceFactory(context);
    }

    public IService build() {
        return new VerifyService(context);
    }
}
