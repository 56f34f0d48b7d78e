/*
 * Stand-in for AMap's location client (positioning needs the device and AMap's own servers, which a
 * run here has not): it is NOT AMap's client. It replaces only this class of the served AMap package
 * (com.amap.api:navi-3dmap); AMapLocation, AMapLocationClientOption and AMapLocationListener stay
 * the package's own. A started client reports, on the main thread, the position that the run sets
 * with the system properties amap.latitude and amap.longitude (and amap.city, amap.district,
 * amap.address for the address); without them each fix fails with error code 12. A client whose
 * option is not "once" reports again after each option interval until it is stopped. Besides the
 * members the app calls it has the two that the package's own classes call on it
 * (unRegisterLocationListener, getLastKnownLocation), so that the package stays consistent.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            last = position();
            if (listener != null) {
                listener.onLocationChanged(last);
            }
            if (!option.isOnceLocation() && option.getInterval() > 0) {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    /**
     * Never throws here, even when updatePrivacyShow and updatePrivacyAgree have not been called
     * first, whereas AMap's client throws in that case.
     */
    public AMapLocationClient(Context context) throws Exception {
    }

    /**
     * Does nothing in this stub; AMap's client records the privacy choice here and checks it when
     * a client is built.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void onDestroy() {
        handler.removeCallbacks(fix);
        listener = null;
    }

    /** The position the run set, or a failed fix when it set none. */
    private static AMapLocation position() {
        AMapLocation location = new AMapLocation("stand-in");
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(12);
            location.setErrorInfo("no position set (amap.latitude, amap.longitude)");
            return location;
        }
        location.setErrorCode(0);
        location.setLocationType(1);
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setCity(System.getProperty("amap.city", ""));
        location.setDistrict(System.getProperty("amap.district", ""));
        location.setAddress(System.getProperty("amap.address", ""));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
