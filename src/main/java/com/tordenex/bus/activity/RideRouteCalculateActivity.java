/*
 * Starts a riding-route navigation screen: it reads the user's current position from Utils and the
 * destination from the "lan" and "lng" intent extras, asks the AMapNavi singleton to calculate a
 * ride route between them, and starts navigation once the calculation succeeds. The route is
 * requested in onCreate and again in onInitNaviSuccess, and both read the start and end fields
 * that onCreate fills first. AutoSize scales the screen against a 667 dp height.
 */
package com.tordenex.bus.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.tordenex.bus.R;
import com.tordenex.bus.base.BaseActivity;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class RideRouteCalculateActivity extends BaseActivity implements CustomAdapt {

    /**
     * Raw coordinate strings from Utils, parsed into lat and lng below.
     */
    private String latitude;
    private String longitude;
    private double lng;
    private double lat;
    private double lanends;
    private double lngends;
    private NaviLatLng start;
    private NaviLatLng end;


    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * The route calculation requested in onCreate or onInitNaviSuccess ends here, and guidance
     * begins only once a route exists.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        super.onCalculateRouteSuccess(result);
        aMapNavi.startNavi(1);
        try {
            AMapNavi.getInstance(this).startNavi(1);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        aMapNavi.setMultipleRouteNaviMode(true);
        // Uses super.getResources() so the global density is converted on the platform resources
        // directly.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        try {
            AMapNavi.getInstance(getApplicationContext()).setIsNaviTravelView(true);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        this.latitude = Utils.getLatitude(this);
        this.longitude = Utils.getLongitude(this);
        Intent intent = getIntent();
        String lans = intent.getStringExtra("lan");
        String lngs = intent.getStringExtra("lng");
        // The parses run in order, so a NumberFormatException skips every later parse. Those
        // fields stay at their Java default of 0.0, or keep whatever value they held before.
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
            lanends = Double.parseDouble(lans);
            lngends = Double.parseDouble(lngs);
        } catch (NumberFormatException e) {
        }
        start = new NaviLatLng(lat, lng);
        // The first constructor argument comes from the "lng" extra and the second from the "lan"
        // extra.
        end = new NaviLatLng(lngends, lanends);
        setContentView(R.layout.activity_basic_navi);
        naviView = findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        naviView.getMap().getUiSettings().setZoomControlsEnabled(false);
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        viewOptions.setSettingMenuEnabled(Boolean.FALSE);
        naviView.setViewOptions(viewOptions);
        try {
            AMapNavi.getInstance(getApplicationContext()).setIsNaviTravelView(true);
            // Starts the route calculation as soon as the view is ready; the result arrives in
            // onCalculateRouteSuccess.
            AMapNavi.getInstance(this)
                    .calculateRideRoute(start, end);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returning false makes AutoSize scale by screen height, using the design size from
     * getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * Asks for the same route again once the navigation engine reports it is ready. This works
     * because start and end are already set in onCreate.
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        try {
            AMapNavi.getInstance(getApplicationContext()).setIsNaviTravelView(true);
            AMapNavi.getInstance(this).calculateRideRoute(start, end);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        // Sets the navigation bar colour again on every resume, so it is white each time the
        // screen returns.
        super.onResume();
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
    }


}
