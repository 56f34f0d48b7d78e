/*
 * Receives the bus schedule response for one request id. A successful result is passed, with that
 * id, to BusScheduleRunnable on the activity's UI thread. A failure only dismisses the activity's
 * loading dialog, and only if it is still showing.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.okhttp.NetCallBack;

class BusScheduleCallback implements NetCallBack {
    public final RouteDetailsMapActivity activity;
    public final String requestId;

    public BusScheduleCallback(RouteDetailsMapActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void Success(String result) {
        this.activity.runOnUiThread(new BusScheduleRunnable(this, result));
    }

    @Override
    public void Fail(String error) {
        if (RouteDetailsMapActivity.getLoadingDialog(this.activity) != null
                && RouteDetailsMapActivity.getLoadingDialog(this.activity).isShowing()) {
            RouteDetailsMapActivity.getLoadingDialog(this.activity).dismiss();
        }
    }
}
