/*
 * Stand-in for AMap's navigation engine (it is native code for the device and plans on AMap's own
 * servers, which a run here has not): it is NOT AMap's engine. It replaces only this class of the
 * served AMap package (com.amap.api:navi-3dmap); NaviLatLng, AMapCalcRouteResult, NaviInfo,
 * NaviSetting, AMapCarInfo and the listener interfaces stay the package's own. The engine is ready
 * at once: each listener added hears onInitNaviSuccess. A drive, ride or walk route is calculated
 * for the points given as straight stretches between them (start, way points, end), its length by
 * great-circle distance, its time at the mode's pace; a point off the globe or at 0,0 (no position)
 * fails (3 start, 6 end). Starting navigation on a calculated route reports onStartNavi and the
 * distance and time still to go. Everything reaches the listeners on the main thread, as AMap's does.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class AMapNavi {
    private static final double DRIVE_METERS_PER_SECOND = 30 / 3.6;
    private static final double RIDE_METERS_PER_SECOND = 15 / 3.6;
    private static final double WALK_METERS_PER_SECOND = 4.3 / 3.6;
    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final NaviSetting setting;
    private int routes;
    /** The calculated route: its metres and seconds; negative while there is none. */
    private double meters = -1;
    private double seconds;

    private AMapNavi(Context context) {
        try {
            // the package's own settings; its engine part (an obfuscated class) stays unset
            setting = (NaviSetting) NaviSetting.class.getConstructors()[0].newInstance(context.getApplicationContext(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        main.post(listener::onInitNaviSuccess);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public NaviSetting getNaviSetting() {
        return setting;
    }

    /**
     * Ignored here, so no guidance is ever spoken; AMap's engine uses its built-in voice when this
     * is set to true.
     */
    public void setUseInnerVoice(boolean use) {
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
    }

    public void setIsNaviTravelView(boolean travel) {
    }

    public void setCarInfo(AMapCarInfo carInfo) {
    }

    /** AMap's strategy for these preferences (avoid congestion, avoid highways, avoid tolls, prefer highways, several routes). */
    public int strategyConvert(boolean congestion, boolean avoidHighway, boolean avoidCost, boolean highway, boolean multipleRoute) {
        if (highway && (avoidHighway || avoidCost)) {
            return PathPlanningStrategy.NO_STRATEGY;
        }
        if (multipleRoute) {
            if (highway) {
                return congestion ? PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_PRIORITY_HIGHSPEED_AVOID_CONGESTION
                        : PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_PRIORITY_HIGHSPEED;
            }
            int[] byAvoid = {PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_DEFAULT, PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION,
                    PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_HIGHSPEED, PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_HIGHSPEED_CONGESTION,
                    PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_COST, PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_COST_CONGESTION,
                    PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_HIGHTSPEED_COST, PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_AVOID_HIGHSPEED_COST_CONGESTION};
            return byAvoid[(congestion ? 1 : 0) + (avoidHighway ? 2 : 0) + (avoidCost ? 4 : 0)];
        }
        if (highway) {
            return PathPlanningStrategy.NO_STRATEGY;
        }
        int[] byAvoid = {PathPlanningStrategy.DRIVING_DEFAULT, PathPlanningStrategy.DRIVING_AVOID_CONGESTION,
                PathPlanningStrategy.DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED, PathPlanningStrategy.NO_STRATEGY,
                PathPlanningStrategy.DRIVING_SAVE_MONEY, PathPlanningStrategy.DRIVING_SINGLE_ROUTE_AVOID_CONGESTION_COST,
                PathPlanningStrategy.DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED_COST, PathPlanningStrategy.DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED_COST_CONGESTION};
        return byAvoid[(congestion ? 1 : 0) + (avoidHighway ? 2 : 0) + (avoidCost ? 4 : 0)];
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>(from);
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.addAll(to);
        return calculate(points, from.isEmpty(), to.isEmpty(), DRIVE_METERS_PER_SECOND);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(List.of(from, to), false, false, RIDE_METERS_PER_SECOND);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(List.of(from, to), false, false, WALK_METERS_PER_SECOND);
    }

    private boolean calculate(List<NaviLatLng> points, boolean noStart, boolean noEnd, double metersPerSecond) {
        int error = noStart || !valid(points.get(0)) ? 3 : noEnd || !valid(points.get(points.size() - 1)) ? 6 : 0;
        for (int i = 1; error == 0 && i < points.size() - 1; i++) {
            error = valid(points.get(i)) ? 0 : 6;
        }
        AMapCalcRouteResult result = new AMapCalcRouteResult(error);
        if (error != 0) {
            meters = -1;
            result.setErrorDescription(error == 3 ? "起点错误" : "终点错误");
            tell(listener -> listener.onCalculateRouteFailure(result));
            return true;
        }
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += meters(points.get(i - 1), points.get(i));
        }
        meters = length;
        seconds = length / metersPerSecond;
        result.setRouteid(new int[] {++routes});
        tell(listener -> listener.onCalculateRouteSuccess(result));
        return true;
    }

    /** Starts guiding along the calculated route (1 GPS, 2 emulated); false without one. */
    public boolean startNavi(int type) {
        if (meters < 0) {
            return false;
        }
        NaviInfo info = new NaviInfo();
        info.setNaviType(type);
        info.setPathRetainDistance((int) Math.round(meters));
        info.setPathRetainTime((int) Math.round(seconds));
        tell(listener -> listener.onStartNavi(type));
        tell(listener -> listener.onNaviInfoUpdate(info));
        return true;
    }

    /**
     * Does nothing here, whereas AMap's engine ends the guidance in progress. Listeners hear
     * nothing, and the calculated route is kept, so startNavi can run again.
     */
    public void stopNavi() {
    }

    private void tell(Consumer<AMapNaviListener> call) {
        List<AMapNaviListener> now = new ArrayList<>(listeners);
        main.post(() -> now.forEach(call));
    }

    private static boolean valid(NaviLatLng point) {
        return point != null && Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180
                && (point.getLatitude() != 0 || point.getLongitude() != 0);
    }

    private static double meters(NaviLatLng a, NaviLatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()) / 2;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude()) / 2;
        double h = Math.pow(Math.sin(dLat), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
