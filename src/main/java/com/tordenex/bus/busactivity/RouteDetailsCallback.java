/*
 * Holds the activity and two string arguments for a route request. A successful response is passed
 * to RouteDetailsRunnable on the activity's UI thread, and the failure callback takes no action.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.okhttp.NetCallBack;

class RouteDetailsCallback implements NetCallBack {
    public final RouteDetailsMapActivity activity;
    public final String firstArg;
    public final String secondArg;

    public RouteDetailsCallback(RouteDetailsMapActivity activity, String firstArg, String secondArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void Success(String result) {
        this.activity.runOnUiThread(new RouteDetailsRunnable(this, result));
    }

    @Override
    public void Fail(String error) {
    }
}
