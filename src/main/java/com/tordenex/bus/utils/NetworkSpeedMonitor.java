/*
 * Reads the device-wide received byte count from TrafficStats once a second on a Handler bound to
 * the thread that created the object, keeping the latest reading in lastTotalBytes.
 * startMonitoring begins the loop and stopMonitoring cancels the pending run.
 */
package com.tordenex.bus.utils;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

public class NetworkSpeedMonitor {
    private static final String TAG = "NetworkSpeedMonitor";

    private long lastTotalBytes = 0;
    private Handler handler = new Handler();

    private Runnable monitorRunable = new Runnable() {
        @Override
        public void run() {
            long currentTotalBytes = TrafficStats.getTotalRxBytes();  // 获取当前总流量 字节
            SystemClock.elapsedRealtime();  // 获取当前时间


            if (lastTotalBytes == 0) {
                lastTotalBytes = currentTotalBytes;
                handler.postDelayed(this, 1000);  // 1000 毫秒后再次执行
            } else {
                lastTotalBytes = currentTotalBytes;
                handler.postDelayed(this, 1000);  // 1000 毫秒后再次执行
            }
        }
    };

    public void startMonitoring() {
        handler.post(monitorRunable);
    }

    public void stopMonitoring() {
        // lastTotalBytes keeps its value, so a later start continues from the old reading.
        handler.removeCallbacks(monitorRunable);
    }
}
