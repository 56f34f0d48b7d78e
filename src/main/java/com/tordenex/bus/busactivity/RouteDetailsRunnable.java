/*
 * Runs on the UI thread after a successful route request and only writes the raw route response to
 * the log.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.utils.LogUtils;

class RouteDetailsRunnable implements Runnable {
    public final RouteDetailsCallback callback;
    public final String response;

    public RouteDetailsRunnable(RouteDetailsCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LogUtils.i("公交线路：" + this.response);
    }
}
