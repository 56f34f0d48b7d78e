/*
 * Starts the app's shared libraries when the process begins, and holds back the AMap privacy calls
 * until the user has agreed. onCreate stores the instance for the static getters and sets up the
 * libraries that need no agreement. It then either runs initAfterConsent at once or registers a
 * receiver that waits for the agreement broadcast. initAfterConsent is guarded by a flag, so the
 * direct path and the receiver path cannot both run its SDK calls.
 */
package com.tordenex.bus;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.belmedor.library_nfc.util.ApplicationContextGetter;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.tordenex.bus.activity.CustomActivity;
import com.tordenex.bus.utils.Utils;
import com.zd.lzqrsdk.open.LzQrManager;

/**
 * The application. Start-up:
 * - always: the NFC library's context and xUtils (ApplicationContextGetter.init), the QR SDK's
 *   context, and the update library with CustomActivity as its update screen;
 * - once the user has agreed on the privacy screen (the "authority" preference, or, in the run in
 *   which AuthorityActivity takes the agreement, its "my_app" broadcast): the AMap privacy state,
 *   which AMap's map, location, search and navigation classes require before they are used.
 */
public class App extends Application {
    /**
     * Assigned at the start of onCreate, so getContext and getApplication return null only if they
     * are called before the application has been created.
     */
    private static App application;

    /**
     * Set once the AMap privacy state has been given, so it is given once per process.
     */
    private boolean consentInitDone;
    /**
     * Set only when no agreement was stored at start-up. It is nulled right after unregistering,
     * so it is non-null exactly while the receiver is registered.
     */
    private BroadcastReceiver consentReceiver;

    public static Context getContext() {
        return application;
    }

    public static App getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        ApplicationContextGetter.init(this);
        LzQrManager.INSTANCE.init(this);
        AppUpdateUtils.init(this, new UpdateConfig()
                .setUiThemeType(UpdateConfig.UI_THEME_CUSTOM)
                .setCustomActivityClass(CustomActivity.class));

        // TextUtils.isEmpty treats null and "" alike, so either value means the user has not
        // agreed yet.
        if (!TextUtils.isEmpty(Utils.getAuthority(this))) {
            initAfterConsent();
        } else {
            // AuthorityActivity stores the agreement and then sends "my_app".
            consentReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The preference is read again instead of trusting the broadcast alone. A
                    // "my_app" broadcast that arrives before the agreement is stored leaves the
                    // receiver registered and waiting.
                    if (!TextUtils.isEmpty(Utils.getAuthority(App.this))) {
                        // Unregistering inside onReceive stops later broadcasts from reaching it.
                        // consentInitDone would also turn a second call into an early return.
                        unregisterReceiver(this);
                        consentReceiver = null;
                        initAfterConsent();
                    }
                }
            };
            // RECEIVER_NOT_EXPORTED keeps the receiver from being reached by other apps'
            // broadcasts, which is enough because the sender is this app's own AuthorityActivity.
            ContextCompat.registerReceiver(this, consentReceiver, new IntentFilter("my_app"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * The consent text (AuthorityActivity) covers location, maps, stations, lines and navigation
     * and was shown to the user, who agreed.
     */
    private void initAfterConsent() {
        if (consentInitDone) {
            return;
        }
        // The flag is set before the SDK calls, so a repeated call returns early even if one of
        // those calls has not finished.
        consentInitDone = true;
        // Each of the four AMap modules gets the same pair of calls: privacy text shown (and
        // contained), then agreed. The show call comes first every time.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);
    }
}
