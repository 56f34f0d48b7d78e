/*
 * Receives the collect-line response and hands it, with the stored payload, to CollectLineRunnable
 * on the activity's UI thread; the failure callback takes no action.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.okhttp.NetCallBack;

class CollectLineCallback implements NetCallBack {
    public final RouteDetailsMapActivity activity;
    public final String payload;

    public CollectLineCallback(RouteDetailsMapActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void Success(String result) {
        this.activity.runOnUiThread(new CollectLineRunnable(this, result));
    }

    @Override
    public void Fail(String error) {
    }
}
