/*
 * Runs walking navigation from a start point to a destination passed in the intent. onCreate takes
 * the start either from intent extras or from the location Utils holds, parses all four
 * coordinates, sets up the AMapNaviView and asks AMapNavi for a walk route. onInitNaviSuccess
 * repeats that route calculation once the navigator is ready, and onCalculateRouteSuccess starts
 * navigation on the result. The route work goes through the inherited aMapNavi field as well as
 * the AMapNavi singleton.
 */
package com.tordenex.bus.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.tordenex.bus.R;
import com.tordenex.bus.base.BaseActivity;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class WalkRouteCalculateActivity extends BaseActivity implements CustomAdapt {
    private double lat;//定位点经纬度
    private double lng;//定位点经纬度
    private NaviLatLng start;
    private NaviLatLng end;
    /**
     * Destination values parsed from the lan and lng extras; they stay at their previous values if
     * parsing stops before them.
     */
    private double lanends;
    private double lngends;

    /**
     * Start coordinates as strings, filled in onCreate from the intent or from Utils.
     */
    private String latitude;
    private String longitude;
    /**
     * Together with getSizeInDp, has AndroidAutoSize scale the screen by height, against a 667dp
     * design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Starts navigation in mode 1 through both the inherited aMapNavi and the AMapNavi singleton.
     * An AMapException from the singleton lookup is rethrown unchecked.
     */
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        //GPS导航
        aMapNavi.startNavi(1);
        try {
            AMapNavi.getInstance(WalkRouteCalculateActivity.this).startNavi(1);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        try {
            // Requests the travel-style navigation view before the navi view is created; an
            // AMapException here is rethrown as a RuntimeException.
            AMapNavi.getInstance(getApplicationContext()).setIsNaviTravelView(true);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        aMapNavi.setMultipleRouteNaviMode(true);

        LogUtils.i("自己startLng：" + longitude);
        LogUtils.i("自己startLat：" + latitude);
        Intent intent = getIntent();
        // A type extra must be present. "1" takes the start from the extras, storing startLng in
        // latitude and startLat in longitude; any other value uses the location Utils holds.
        if (intent.getStringExtra("type").equals("1")) {
            latitude = intent.getStringExtra("startLng");
            longitude = intent.getStringExtra("startLat");
        } else {
            latitude = Utils.getLatitude(this);
            longitude = Utils.getLongitude(this);
        }

        String lan = intent.getStringExtra("lan");
        String lngEnd = intent.getStringExtra("lng");
        LogUtils.i("传递lan：" + intent.getStringExtra("lan"));
        LogUtils.i("传递lng：" + intent.getStringExtra("lng"));
        LogUtils.i("传递startLng：" + intent.getStringExtra("startLng"));
        LogUtils.i("传递startLat：" + intent.getStringExtra("startLat"));
        //使用double.parse时可能会抛异常。
        try {
            // Parsing stops at the first string that fails, leaving that field and every later one
            // at its previous value, which is 0.0 on first creation.
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
            lanends = Double.parseDouble(lan);
            lngends = Double.parseDouble(lngEnd);
        } catch (NumberFormatException e) {
        }
        setContentView(R.layout.activity_basic_navi);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navi view needs its own onCreate with the saved state before it is configured.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        naviView.setNaviMode(1);
        naviView.getMap().getUiSettings().setZoomControlsEnabled(false);//设置地图不显示放大缩小按钮
        AMapNaviViewOptions mapnaviviewoption = new AMapNaviViewOptions();
        mapnaviviewoption.setSettingMenuEnabled(Boolean.FALSE);
        naviView.setViewOptions(mapnaviviewoption);
        // The lng extra becomes the destination's first NaviLatLng argument and lan the second.
        start = new NaviLatLng(lat, lng);
        end = new NaviLatLng(lngends, lanends);
        try {
            AMapNavi.getInstance(this.getApplicationContext()).setIsNaviTravelView(true);
            AMapNavi.getInstance(WalkRouteCalculateActivity.this).calculateWalkRoute(start, end);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Once navigation initialises, turns off the keep-screen-bright setting (when aMapNavi exists)
     * and calculates the same walk route again; a successful calculation leads to
     * onCalculateRouteSuccess.
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();

        LogUtils.i("起点信息lat：" + lat);
        LogUtils.i("起点信息lng：" + lng);
        LogUtils.i("终点信息lanends：" + lanends);
        LogUtils.i("终点信息lngends：" + lngends);
        if (aMapNavi != null) {
            aMapNavi.getNaviSetting().setScreenAlwaysBright(false);
        }
        try {
            AMapNavi.getInstance(this.getApplicationContext()).setIsNaviTravelView(true);
            AMapNavi.getInstance(WalkRouteCalculateActivity.this).calculateWalkRoute(start, end);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }
}
