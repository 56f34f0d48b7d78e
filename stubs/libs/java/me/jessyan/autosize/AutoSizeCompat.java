/*
 * Stand-in for the AndroidAutoSize library (me.jessyan.autosize), not the real one. The library
 * is not served by the Maven repository this build uses; this file gives only what the app calls.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rewrites the density of a Resources' DisplayMetrics so that the screen measures the design size
 * in dp (AutoSizeConfig): for example a screen 1080 px wide, converted by width against 375 dp,
 * gets density 2.88, so 375 dp fill it.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Converts by the global settings of AutoSizeConfig (width or height, device size, font scale).
     * Repeating it is harmless: the screen size in px does not depend on the density.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float sizeInDp;
        int screenSize;
        if (config.isBaseOnWidth()) {
            sizeInDp = config.getDesignWidthInDp();
            screenSize = metrics.widthPixels;
        } else {
            sizeInDp = config.getDesignHeightInDp();
            screenSize = metrics.heightPixels;
            if (!config.isUseDeviceSize()) {
                screenSize -= getStatusBarHeight();
            }
        }
        if (screenSize <= 0) {
            return;
        }
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = config.isExcludeFontScale()
                ? targetDensity : targetDensity * resources.getConfiguration().fontScale;
        metrics.density = targetDensity;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * From the system resources, whose density is never converted, so the height is the real one.
     */
    private static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }
}
