/*
 * Keeps the my-location mode constant in one place, so the location style and the map's location
 * type get the same value.
 */
package com.tordenex.bus.utils;

import com.amap.api.maps.model.MyLocationStyle;

/**
 * How the route-details map treats the camera when location fixes arrive: the screen moves the
 * camera itself (station list, bottom sheet, "my location" button), so the map must not.
 */
public class RouteDetailsMapCameraPolicy {

    /**
     * The AMap my-location type for MyLocationStyle.myLocationType and AMap.setMyLocationType:
     * the location keeps following the fixes but the view is never moved to it
     * (LOCATION_TYPE_FOLLOW_NO_CENTER).
     */
    public static int getManualCameraLocationType() {
        return MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER;
    }
}
