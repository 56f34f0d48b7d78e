/*
 * Reports whether this is the app's first run, using a boolean stored in a private preferences
 * file.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtil {
    // SharedPreference keys
    private static final String PREFS_FILE = "AppPrefs";
    private static final String PREFS_KEY_FIRST_RUN = "FirstRun";

    public static boolean isFirstRun(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean(PREFS_KEY_FIRST_RUN, true);
        // The flag is cleared on the first call, so only that call returns true and every later
        // call returns false.
        if (isFirstRun) {
            // 更新首次运行标志，确保只显示一次
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(PREFS_KEY_FIRST_RUN, false);
            editor.apply();
        }

        return isFirstRun;
    }
}
