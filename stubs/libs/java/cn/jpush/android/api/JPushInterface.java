/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), not the real one. The SDK is not served
 * by the Maven repository this build uses; this file gives only what the app calls.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Push. This stand-in registers with no push server, so no message ever arrives.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * Would tie this device to the alias on the push server; there is none here, so it does nothing.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no settings screen on this device
        }
    }
}
