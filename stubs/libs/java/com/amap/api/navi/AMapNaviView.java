/*
 * Stand-in for AMap's navigation view (its map and guidance are drawn natively, which a run here has
 * not): it is NOT AMap's view. It replaces only this class of the served AMap package
 * (com.amap.api:navi-3dmap); the options and the listener interface stay the package's own. The view
 * draws nothing; getMap() gives the map of the MapView stand-in (an AMap that keeps no map).
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

public class AMapNaviView extends FrameLayout {
    private AMap map;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        if (map == null) {
            map = new MapView(getContext()).getMap();
        }
        return map;
    }

    /** The view shows no buttons, so its listener hears nothing. */
    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
    }

    /**
     * Ignored here; AMap's view applies these display options to its guidance screen.
     */
    public void setViewOptions(AMapNaviViewOptions options) {
    }

    public void setNaviMode(int mode) {
    }

    public final void onCreate(Bundle bundle) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }
}
