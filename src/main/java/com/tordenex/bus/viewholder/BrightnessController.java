/*
 * Sets the brightness of one activity's window from a 0–255 value, reads it back as 0–1, and can
 * force both the window and the system brightness setting to full.
 */
package com.tordenex.bus.viewholder;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessController {
    /**
     * 设置屏幕亮度 0~255
     * @param light
     */
    public static void setLight(Activity activity,float light) {
        // The value is scaled into the window's 0–1 range, so 255 gives 1.0 and 128 gives about
        // 0.502, and then the changed attributes are written back to the window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //将0-255的值转换成0-1
        lp.screenBrightness = light * (1f / 255f);
        //应用属性
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 获取当前窗口亮度值0~1
     * @return
     */
    public static float getLight(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * 设置系统亮度为最大亮度
     */
    public static void setBrightnessToMax(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //设置为最大亮度~
        lp.screenBrightness = 1.0f;
        // Writing Settings.System needs the WRITE_SETTINGS grant, or the platform throws
        // SecurityException.
        activity.getWindow().setAttributes(lp);
        //设置系统亮度
        Settings.System.putInt(activity.getContentResolver(), "screen_brightness", 255);
    }
}
