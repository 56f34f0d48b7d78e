/*
 * Computes a driving route from the coordinates Utils returns to a destination given as the string
 * extras lan and lng, then starts navigation along it. onCreate parses the coordinates into
 * single-point start and end lists and sets up the navigation view. When the inherited navigation
 * engine reports init success, the route is calculated from those lists with a converted strategy.
 * A successful calculation then starts navigation.
 */
package com.tordenex.bus.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.tordenex.bus.R;
import com.tordenex.bus.base.BaseActivity;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class GPSNaviActivity extends BaseActivity implements CustomAdapt {
   /**
    * Destination values parsed from the extras; they stay 0.0 if parsing stops before them.
    */
   private double lanends,lngends;
    private String latitude,longitude;
    private double lat;
    private double lng;


    /**
     * Filled in onCreate and read in onInitNaviSuccess, so route calculation depends on onCreate
     * having run first.
     */
    public final List startPoints = new ArrayList();
    public final List endPoints = new ArrayList();

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Reached after the calculateDriveRoute call made in onInitNaviSuccess.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        // 开始导航
        mAMapNavi.startNavi(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_basic_navi);
        this.mAMapNavi.setMultipleRouteNaviMode(true);
        latitude = Utils.getLatitude(this);
        longitude = Utils.getLongitude(this);

        Intent intent = getIntent();
        String lan = intent.getStringExtra("lan");
        String lng = intent.getStringExtra("lng");
        LogUtils.i("点击事件11："+lan);
        LogUtils.i("点击事件："+lng);
        getWindow().setNavigationBarColor(Color.WHITE);
        try {
            // All four parses share one try, so the first non-numeric string stops parsing and
            // leaves that field and all later ones at 0.0. For example, a lan of "abc" leaves
            // lanends and lngends at 0.0 while the start point is already set.
            lat= Double.parseDouble(latitude);
            this.lng= Double.parseDouble(longitude);
            lanends = Double.parseDouble(lan);
            lngends = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            // 无法解析的坐标保持默认值
        }
        NaviLatLng naviLatLng = new NaviLatLng(lngends, lanends);
        NaviLatLng naviLatLng1 = new NaviLatLng(lat, this.lng);
        startPoints.add(naviLatLng1);
        endPoints.add(naviLatLng);
        mAMapNaviView = this.findViewById(R.id.navi_view);
        // The saved state is forwarded so the view can restore itself along with the activity.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // 是否显示缩放控制
        mAMapNaviView.getMap().getUiSettings().setZoomControlsEnabled(false);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        // 隐藏设置菜单
        options.setSettingMenuEnabled(false);
        // 应用导航界面选项
        mAMapNaviView.setViewOptions(options);
        if (this.mAMapNavi != null) {
            // 偏好设置中是否开启屏幕常亮
            this.mAMapNavi.getNaviSetting().setScreenAlwaysBright(false);
        }

    }
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // 转换算路策略，失败时使用默认策略 0
        int strategy = 0;
        try {
            strategy = this.mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapCarInfo carInfo = new AMapCarInfo();
        // An empty plate number is set on the car info before the route is calculated.
        carInfo.setCarNumber("");
        mAMapNavi.setCarInfo(carInfo);
        // wayPointList is inherited from BaseActivity and passed as the list of via points.
        mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPointList, strategy);
    }

}
