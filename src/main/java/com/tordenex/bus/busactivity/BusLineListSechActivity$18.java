/*
 * Callback for the temporary-token request. It carries the activity, target url and title that the
 * success runnable uses to open a web page. jurl holds the final tokenised url and is written and
 * read only through the static accessors. Failures are only logged.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.utils.LogUtils;

class BusLineListSechActivity$18 implements NetCallBack {
    public final BusLineListSechActivity activity;
    public final String title;
    public final String url;

    private String jurl;

    /**
     * Argument order is url first, then title.
     */
    public BusLineListSechActivity$18(BusLineListSechActivity activity, String str, String str2) {
        this.activity = activity;
        this.url = str;
        this.title = str2;
    }

    @Override
    public void Fail(String error) {
        LogUtils.i("请求接口失败：" + error);
    }

    @Override
    public void Success(String response) {
        this.activity.runOnUiThread(new BusLineListSechActivity$18$1(this, response));
    }

    /**
     * Stores the url on the given callback and returns it unchanged.
     */
    public static String setJurl(BusLineListSechActivity$18 callback, String url) {
        callback.jurl = url;
        return url;
    }

    public static String getJurl(BusLineListSechActivity$18 callback) {
        return callback.jurl;
    }
}
