/*
 * Stand-in for the carrier one-key login SDK (com.cmic.gen.sdk), not the real one. The SDK is not
 * served by the Maven repository this build uses; this file gives only what the app calls.
 */
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

/**
 * Receives the answer of GenAuthnHelper.getPhoneInfo and loginAuth: the request code the call was
 * made with and a JSON object with at least "resultCode".
 */
public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
