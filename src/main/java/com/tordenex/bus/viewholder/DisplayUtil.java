/*
 * Rescales display metrics so that the screen width equals 360 density units, while keeping the
 * user's font-to-density ratio. It also builds contexts with a chosen font scale and reads the
 * device's initial density through reflection. The first setCustomDensity call stores the starting
 * density and scaled density in static fields and registers a callback that refreshes the scaled
 * density when the configuration changes. Each later call, one per activity, reuses those stored
 * values to rewrite both the application's and the activity's metrics.
 */
package com.tordenex.bus.viewholder;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class DisplayUtil {
    private final static String TAG = DisplayUtil.class.getSimpleName();
    /**
     * Zero until setCustomDensity first runs. The zero check is the flag that makes the capture
     * and the callback registration happen only once.
     */
    private static float appDensity;
    /**
     * Changed by the configuration callback and by setAppScaleDensity, then read on the next
     * setCustomDensity call.
     */
    private static float appScaleDensity;
    private static final float defaultWidth = 360;
    /**
     * Stores the value and returns the same argument.
     */
    public static float setAppScaleDensity(float appScaleDensity) {
        DisplayUtil.appScaleDensity = appScaleDensity;
        return appScaleDensity;
    }

    /**
     * 按指定字体缩放比例创建 Context
     * @param context
     * @param appScaleDensity
     * @return
     */
    public static Context attachBaseContext(Context context, float appScaleDensity) {
        Configuration config = context.getResources().getConfiguration();
        config.fontScale = appScaleDensity;
        // The returned Context uses the given font scale. The caller has to use it, for example
        // from attachBaseContext, for the scale to take effect.
        return    context.createConfigurationContext(config);
    }
    /**
     * 获取系统默认像素密度  getSystemDefaultDpi
     *
     */
    public static int getDefaultDisplayDensity() {
        // Stays -1 if any reflective step throws, and setDefaultDisplay treats that as "do
        // nothing".
        int densityDpi = -1;
        try {
            // 获取 WMS 系统服务后的IBinder，用来跟对方通信
            //依次获取 WindowManagerGlobal.getWindowManagerService()
            Class<?> windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = windowManagerGlobal.getMethod("getWindowManagerService");
            getWindowManagerService.setAccessible(true);
            // The method is static, so the receiver passed to invoke is ignored.
            Object wmService = getWindowManagerService.invoke(windowManagerGlobal);
            //  通过反射获取系统像素密度 getInitialDisplayDensity
            Method getInitialDisplayDensity = wmService.getClass().getMethod("getInitialDisplayDensity", int.class);
            getInitialDisplayDensity.setAccessible(true);
            //设备默认密度值
            densityDpi = (int) getInitialDisplayDensity.invoke(wmService, Display.DEFAULT_DISPLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return densityDpi;
    }


    public static Resources getResources(Context context,Resources resources, float appScaleDensityP) {

        Configuration configuration = resources.getConfiguration();
        // A new configuration context is created only when the font scale differs; otherwise the
        // given resources are returned as they are.
        if(configuration.fontScale!=appScaleDensityP){
            configuration.fontScale = appScaleDensityP;
            context = context.createConfigurationContext(configuration);
            Resources resources1 = context.getResources();
            return  resources1;
        }
        return resources;
    }


    public static void  recreate(Activity activity){
        activity.recreate();
    }

    /**
     * 设置自定义像素密度  setCustomDensity  Screen adaptation
     */
    public static void setCustomDensity(Application application, Activity activity) {
        // 获取当前app手机像素密度
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaleDensity = appDisplayMetrics.scaledDensity;
            // 监听系统字体大小变化
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(@NonNull Configuration configuration) {
                    // On a change, the application's current scaledDensity is stored so the next
                    // setCustomDensity call uses the new font size.
                    if (configuration != null && configuration.fontScale > 0) {
                        //  修改字体大小
                       setAppScaleDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //  按屏幕宽度计算目标像素密度
        float targetDensity = appDisplayMetrics.widthPixels / defaultWidth;
        // Example: widthPixels 1080 gives targetDensity 3.0 and densityDpi 480. If the starting
        // density was 2.75 and the scaled density 3.3 (font ratio 1.2), targetScaleDensity becomes
        // 3.6.
        float targetScaleDensity = targetDensity * (appScaleDensity / appDensity);
        int targetDensityDpi = (int) (targetDensity * 160);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        appDisplayMetrics.scaledDensity = targetScaleDensity;//字体

        //设置自定义的activity
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        // The activity's Resources carry their own DisplayMetrics, so they are set too; changing
        // only the application's would leave this activity's layouts at the old density.
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * 修改application像素密度为设备默认值
     */
    public static void setDefaultDisplay(Context context) {
        int defaultDensityDpi = getDefaultDisplayDensity();
        // Nothing is changed when reflection gave no usable density.
        if (defaultDensityDpi <= 0) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        configuration.densityDpi = defaultDensityDpi;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }


}
