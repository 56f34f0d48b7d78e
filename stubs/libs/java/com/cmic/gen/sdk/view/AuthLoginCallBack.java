/*
 * Stand-in for the carrier one-key login SDK (com.cmic.gen.sdk), not the real one. The SDK is not
 * served by the Maven repository this build uses; this file gives only what the app calls.
 */
package com.cmic.gen.sdk.view;

/**
 * Handed to GenAuthLoginListener; the app calls it with true once the user has agreed to the terms.
 */
public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
