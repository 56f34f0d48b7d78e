/*
 * Handles the temporary-token response on the UI thread. When the code is 0, it saves the returned
 * data under the preference key "token". It appends that data to the callback's url as a token
 * parameter and stores the result in the callback's jurl. It then opens WebviewActivity with that
 * url and the callback's title as extras. Any other code does nothing.
 */
package com.tordenex.bus.busactivity;

import android.content.Intent;
import android.os.Bundle;

import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.google.gson.Gson;

class BusLineListSechActivity$18$1 implements Runnable {
    public final BusLineListSechActivity$18 callback;
    public final String response;

    public BusLineListSechActivity$18$1(BusLineListSechActivity$18 callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override    // java.lang.Runnable
    public void run() {
        LogUtils.i("获取临时token信息接口");
        ErrBean bean = new Gson().fromJson(this.response, ErrBean.class);
        if (bean.getCode() == 0) {
            PreferencesUtils.put(this.callback.activity, "token", bean.getData());
            Intent intent_public = new Intent(this.callback.activity, WebviewActivity.class);
            Bundle bundle_public = new Bundle();
            // For example, url "page?id=1" with data "T" becomes "page?id=1&token=T".
            BusLineListSechActivity$18.setJurl(callback, this.callback.url + "&token=" + bean.getData());
            bundle_public.putString("url", BusLineListSechActivity$18.getJurl(callback));
            bundle_public.putString("title", this.callback.title);
            intent_public.putExtras(bundle_public);
            this.callback.activity.startActivity(intent_public);
        }

    }
}
