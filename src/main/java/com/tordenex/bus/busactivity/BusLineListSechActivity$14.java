/*
 * Network callback for the commodity search that remembers the activity and page number. Success
 * hands the response to a runnable on the UI thread, because view updates must happen there.
 * Failures are ignored.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.okhttp.NetCallBack;

class BusLineListSechActivity$14 implements NetCallBack {

    public final BusLineListSechActivity activity;
    public final int page;

    public BusLineListSechActivity$14(BusLineListSechActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override    // com.tordenex.bus.okhttp.NetCallBack
    public void Fail(String error) {
    }

    @Override    // com.tordenex.bus.okhttp.NetCallBack
    public void Success(String response) {
        this.activity.runOnUiThread(new BusLineListSechActivity$14$1(this, response));
    }
}
