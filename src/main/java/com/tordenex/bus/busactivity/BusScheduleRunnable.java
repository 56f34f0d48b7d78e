/*
 * Runs on the UI thread to turn a schedule response into either the bus detail dialog or a short
 * toast, after first closing the loading dialog.
 */
package com.tordenex.bus.busactivity;

import android.widget.Toast;

import com.tordenex.bus.bustimebean.BusInfoBean;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

class BusScheduleRunnable implements Runnable {
    public final BusScheduleCallback callback;
    public final String response;

    public BusScheduleRunnable(BusScheduleCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LogUtils.i("公交班次信息：" +response);
        // Stays null when Gson throws, so malformed JSON falls through to the toast branch below.
        BusInfoBean busInfoBean = null;
        try {
            busInfoBean = new Gson().fromJson(response, BusInfoBean.class);
        } catch (JsonParseException e) {
            LogUtils.i("公交班次信息解析失败：" + e.getMessage());
        }
        // The dialog is dismissed before branching, so it closes on success, on a failed parse and
        // on a non-zero code alike.
        if (RouteDetailsMapActivity.getLoadingDialog(callback.activity) != null
                && RouteDetailsMapActivity.getLoadingDialog(callback.activity).isShowing()) {
            RouteDetailsMapActivity.getLoadingDialog(callback.activity).dismiss();
        }
        if (busInfoBean != null && busInfoBean.getCode() != null
                && busInfoBean.getCode().intValue() == 0 && busInfoBean.getData() != null) {
            // When the activity reports its detail dialog as closed, a response with code 0 and
            // data shows nothing at all, not even the toast.
            if (!RouteDetailsMapActivity.getIsCloseBusDetailDialog(callback.activity)) {
                RouteDetailsMapActivity activity = callback.activity;
                String requestId = callback.requestId;
                RouteDetailsMapActivity.invokeShowBusDetailDialog(activity, requestId, busInfoBean.getData());
            }
        } else {
            Toast.makeText(callback.activity, "暂无信息！", Toast.LENGTH_SHORT).show();
        }

    }
}
