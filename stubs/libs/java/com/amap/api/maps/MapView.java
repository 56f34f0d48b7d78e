/*
 * Stand-in for AMap's map view (its drawing is native OpenGL, which a run here has not): it is NOT
 * AMap's view. It replaces only this class of the served AMap package (com.amap.api:navi-3dmap);
 * AMap, Marker, UiSettings, CameraUpdateFactory and the model classes stay the package's own. The
 * view draws nothing; getMap() gives the package's AMap over an engine that keeps no map: markers
 * are the package's Marker objects, the camera stays where it starts, a location source set on the
 * map is activated when my-location is enabled (and deactivated when it is disabled) as AMap does,
 * its fixes shown nowhere; other calls do nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(engine());
        }
        return map;
    }

    /**
     * Does nothing here; AMap's view creates its map in onCreate. Here getMap() works whether or
     * not this has been called.
     */
    public final void onCreate(Bundle bundle) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle bundle) {
    }

    /** An engine without a map: what AMap asks of it gets a neutral answer. */
    private static IAMap engine() {
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 16, 0, 0);
        IUiSettings settings = (IUiSettings) Proxy.newProxyInstance(MapView.class.getClassLoader(),
                new Class<?>[] {IUiSettings.class}, nothing());
        UiSettings uiSettings = new UiSettings(settings);
        int[] markers = {0};
        LocationSource[] source = {null};
        return (IAMap) Proxy.newProxyInstance(MapView.class.getClassLoader(), new Class<?>[] {IAMap.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAMapUiSettings":
                            return uiSettings;
                        case "getCameraPosition":
                            return camera;
                        case "addMarker":
                            return new Marker(null, (MarkerOptions) args[0], "Marker" + markers[0]++);
                        case "setLocationSource":
                            source[0] = (LocationSource) args[0];
                            return null;
                        case "setMyLocationEnabled":
                            if (source[0] != null && (Boolean) args[0]) {
                                source[0].activate(location -> { });
                            } else if (source[0] != null) {
                                source[0].deactivate();
                            }
                            return null;
                        default:
                            return nothing().invoke(proxy, method, args);
                    }
                });
    }

    private static InvocationHandler nothing() {
        return (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            } else if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            } else if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == long.class) {
                return 0L;
            } else if (type == float.class) {
                return 0f;
            } else if (type == double.class) {
                return 0d;
            }
            return null;
        };
    }
}
