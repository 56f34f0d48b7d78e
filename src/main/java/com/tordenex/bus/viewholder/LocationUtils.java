/*
 * Two static checks on the device's location state, read from the permission grants and the system
 * LocationManager. Each call reads the current state again and keeps nothing.
 */
package com.tordenex.bus.viewholder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * The two checks the map and search screens make before they ask AMap for a fix. Neither asks
 * the user for anything.
 */
public class LocationUtils {

    /**
     * True when fine or coarse location permission is granted.
     */
    public static boolean hasLocationPermission(Context context) {
        // Either grant is enough, so a user who granted only approximate location still gets true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the device's location service (the system location switch) is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location system service counts as location off rather than as an error.
        // LocationManagerCompat picks the check that suits the running API level.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
