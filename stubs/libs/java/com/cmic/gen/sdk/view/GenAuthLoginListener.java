/*
 * Stand-in for the carrier one-key login SDK (com.cmic.gen.sdk), not the real one. The SDK is not
 * served by the Maven repository this build uses; this file gives only what the app calls.
 */
package com.cmic.gen.sdk.view;

import android.content.Context;

public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
