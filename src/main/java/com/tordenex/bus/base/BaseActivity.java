/*
 * Shared base for screens that host an AMap navigation view. onCreate gets the engine and
 * registers for its callbacks, the lifecycle calls are passed on to the view, and every navigation
 * and view callback has a no-op body, so subclasses override only the ones they use. Control runs
 * from onCreate, through the subclass's own setup, to the engine's callbacks. It ends in
 * onDestroy, which removes the listener and tears down the engine. Only the init and route
 * failures are logged, through LogUtils.
 */
package com.tordenex.bus.base;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.tordenex.bus.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the AMap navigation screens (drive, ride, walk). onCreate takes the AMapNavi engine and
 * registers this activity as its listener; the subclass inflates the layout, assigns its
 * AMapNaviView and sets this activity as the view's listener. The engine reports readiness in
 * onInitNaviSuccess and a calculated route in onCalculateRouteSuccess, which subclasses override.
 *
 * The screens use two names for the same things: mAMapNavi and aMapNavi are the same engine, and
 * the view is whichever of mAMapNaviView and naviView the subclass assigned. That view gets the
 * resume, pause and destroy calls here. Closing the navigation (its cancel button) finishes the
 * screen; leaving it stops navigation and releases the engine.
 */
public class BaseActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Null when AMapNavi.getInstance throws; onDestroy checks for that before touching the engine.
     */
    protected AMapNavi mAMapNavi;
    /**
     * Copied from mAMapNavi at the end of onCreate. onDestroy releases the engine through
     * mAMapNavi only.
     */
    protected AMapNavi aMapNavi;
    protected AMapNaviView mAMapNaviView;
    /**
     * Used only while mAMapNaviView is null; if a subclass sets both fields, mAMapNaviView is the
     * one that gets the lifecycle calls.
     */
    protected AMapNaviView naviView;
    /** Way points for a drive route; empty, so routes go straight from start to end. */
    protected List<NaviLatLng> wayPointList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance can throw AMapException, so the listener and voice setup run only when it
        // returns an engine.
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
            // Turns on the engine's built-in voice for spoken guidance.
            mAMapNavi.setUseInnerVoice(true);
        } catch (AMapException e) {
            // Without the engine (e.g. privacy terms not yet agreed) the fields stay null.
            e.printStackTrace();
        }
        // Runs after the try, so aMapNavi matches mAMapNavi even when getInstance failed, in which
        // case both are null.
        aMapNavi = mAMapNavi;
    }

    /**
     * The view is read again at each lifecycle call, not cached in onCreate, because subclasses
     * assign it only after super.onCreate has returned.
     */
    private AMapNaviView naviView() {
        return mAMapNaviView != null ? mAMapNaviView : naviView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both view fields can still be null if the subclass never assigned one, so each lifecycle
        // call checks before forwarding.
        if (naviView() != null) {
            naviView().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (naviView() != null) {
            naviView().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Order matters: super first, then the view, then the engine. The listener is removed
        // before stopNavi, so this activity receives no callbacks while navigation stops.
        super.onDestroy();
        if (naviView() != null) {
            naviView().onDestroy();
        }
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.stopNavi();
            // destroy is a static call on AMapNavi, not on this instance. It runs only when this
            // screen actually obtained an engine.
            AMapNavi.destroy();
        }
    }

    // AMapNaviListener

    @Override
    public void onInitNaviFailure() {
        // Only logs: the screen stays open and mAMapNavi keeps its value.
        LogUtils.i("导航初始化失败");
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int status) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    /**
     * One of two onCalculateRouteSuccess overloads, and both are empty here, so a subclass
     * overrides whichever one its flow relies on.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        // Logs the engine's error code and description; nothing is shown to the user and the
        // screen stays open.
        LogUtils.i("算路失败：" + result.getErrorCode() + " " + result.getErrorDescription());
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
    }

    // AMapNaviViewListener

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviCancel() {
        // finish leads to onDestroy, which stops navigation and releases the engine.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false for every back click; a subclass that wants its own back handling
        // overrides this.
        return false;
    }

    @Override
    public void onNaviMapMode(int naviMode) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean isLock) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onMapTypeChanged(int i) {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }
}
