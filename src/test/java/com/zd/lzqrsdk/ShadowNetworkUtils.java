/*
 * Robolectric puts this shadow in place of NetworkUtils only in tests whose @Config lists it, as
 * LzQrManagerTest does.
 */
package com.zd.lzqrsdk;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RetrofitClient's interceptors ask blankj's NetworkUtils.isAvailable(), which resolves an outside
 * host name and pings an outside address. In tests it answers from the active network of
 * Robolectric's ConnectivityManager instead, so nothing leaves the machine.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {

    @Implementation
    protected static boolean isAvailable() {
        ConnectivityManager manager =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network, or one that is not connected, gives false, so a test can make the SDK
        // see no network through Robolectric's ConnectivityManager.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
