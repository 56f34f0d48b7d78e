/*
 * Handles the collect-line response on the UI thread. An error object stops processing, and a 401
 * first refreshes the SDK token. A code-0 reply calls invokeLineInfoDetail with the payload and
 * the activity's getIsUpDown, getStationNo and getLates values, then creates a loading dialog.
 */
package com.tordenex.bus.busactivity;

import com.tordenex.bus.bustimebean.BusBean;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class CollectLineRunnable implements Runnable {
    public final CollectLineCallback callback;
    public final String response;

    public CollectLineRunnable(CollectLineCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LogUtils.i("实时公交收藏线路：" + response);
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonElement element = parser.parse(response);  //创建JsonElement
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();  //得到JsonObject
            // The error fields are compared as strings, so {"code":"1","errorCode":"401"} calls
            // Tokne.initSDK and returns, while {"code":"1","errorCode":"500"} just returns; both
            // skip the Gson parse below.
            if (object.get("code").getAsString().equals("1")) {
                if (object.get("errorCode").getAsString().equals("401")) {
                    Tokne.initSDK(callback.activity);
                }
                return;
            }
        }
        // Reached for non-object JSON and for objects whose code is not "1"; any code other than 0
        // ends here with nothing shown.
        BusBean codeInfo = new Gson().fromJson(response, BusBean.class);
        if (codeInfo.getCode() == 0) {
            RouteDetailsMapActivity activity = callback.activity;
            RouteDetailsMapActivity.invokeLineInfoDetail(activity, callback.payload,
                    RouteDetailsMapActivity.getIsUpDown(activity),
                    RouteDetailsMapActivity.getStationNo(callback.activity),
                    RouteDetailsMapActivity.getLates(callback.activity), "1", "");
            // Created after invokeLineInfoDetail and stored on the activity, where
            // BusScheduleCallback and BusScheduleRunnable look it up to dismiss it.
            RouteDetailsMapActivity loadingActivity = callback.activity;
            RouteDetailsMapActivity.setLoadingDialog(loadingActivity,
                    DialogUtil.createLoadingDialog(loadingActivity, "数据加载中..."));
        }
    }
}
