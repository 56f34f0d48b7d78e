/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify;

/**
 * What a picture handed to IService.startService (key "ocrType") shows.
 */
public enum OCRType {
    ID_CARD_FRONT,
    ID_CARD_BACK,
    BANK_CARD
}
