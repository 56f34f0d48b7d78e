/*
 * Sets the alpha of an activity's whole window, and with it all its content, by rewriting the
 * window's layout attributes.
 */
package com.tordenex.bus.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims an activity while a popup is over it: 0.5f while it shows, 1f to restore.
 */
public class Background {

    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The change takes effect only once setAttributes hands the modified params back to the
        // window.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
