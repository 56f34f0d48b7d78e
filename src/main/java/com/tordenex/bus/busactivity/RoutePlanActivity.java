/*
 * Shows one public-transit plan on an AMap map and in two lists, and fetches it again from the
 * server on a repeating timer. onCreate wires the views and the map, reads the plan id and summary
 * texts from the launching Intent, and starts refreshRunnables. That runnable calls
 * transitPlanDetail, which parses the reply with Gson into transitsList and hands it to initData,
 * which builds the lists and draws route polylines and start, end and transfer markers. Binding
 * the step rows writes shared activity fields, such as the walking origins and destinations and
 * the expand flag, which the navigation buttons and the line picker later read; bus_code, chosen
 * in the picker, decides which busline each row shows. Location arrives through the map's
 * LocationSource hooks, which start an AMap location client.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WalkRouteCalculateActivity;
import com.tordenex.bus.adapter.TransitPlanAdapter;
import com.tordenex.bus.bean.TransitPlanBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.Background;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registers itself as the map's LocationSource in setUpMap, so the map calls activate and
 * deactivate when its my-location layer is switched on or off. As an AMapLocationListener, it
 * forwards each fix it receives to the listener the map handed to activate.
 */
public class RoutePlanActivity extends AppCompatActivity implements LocationSource, AMapLocationListener {
    private static final Log log = LogFactory.getLog(RoutePlanActivity.class);
    private MapView map;
    private ImageView im_loact;
    private ImageView im_terminal_code;
    private boolean isInputKeySearch;
    private boolean isItemClickAction;
    /**
     * Point for the next reverse geocode. It is set to the fix in onLocationChanged and to the
     * camera target after each camera move.
     */
    private LatLonPoint searchLatlonPoint;
    private double zlatitude;
    private double zlongitude;
    private GeocodeSearch geocoderSearch;
    private String destination;
    private boolean codemess = false;
    /**
     * Listener the map passes to activate. deactivate sets it to null, and onLocationChanged skips
     * every fix while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    /**
     * endorigin and enddestination hold the last segment's walking leg as "lng,lat" strings. They
     * are written while Adapterlist binds a walking row and parsed when tv_gation is tapped.
     */
    private String endorigin;
    private String enddestination;
    private String one_destination;
    private PopupWindow popupWindow;
    private TextView tvone_line;
    private TextView tv_end_lines;
    /**
     * Segments of the last reply, in server order. Each reply replaces the list with a new object,
     * so adapters built earlier keep the list they were given.
     */
    private List<TransitPlanBean.Data.Segments> transitsList = new ArrayList<>();
    /**
     * Current step-list adapter. Each initData call replaces it, and yourMethod refreshes it after
     * a line is picked in the popup.
     */
    private Adapterlist buslistasapterdest;
    /**
     * One expand/collapse flag shared by every Adapterlist row, not one flag per row.
     */
    private boolean code = false;
    private TextView tv_gation;
    private TextView tv_navigation;
    private TextView tv_endline;
    /**
     * Busline index picked in the line popup, 0 until the user picks. Each reader checks it
     * against a segment's busline count and falls back to 0 when it is out of range.
     */
    private int bus_code = 0;
    private RelativeLayout rl_bus_under;
    private RecyclerView recycler_view;
    /**
     * origin and destination hold the first segment's walking leg as "lng,lat" strings, written
     * during row binding and parsed by tv_navigation.
     */
    private String origin;
    private RecyclerView rl_recycler;
    /**
     * Position of the latest fix seen by onLocationChanged. setupLocationStyle places
     * myLocationMarker here and skips the marker while this is null.
     */
    private LatLng curLatlng;
    /**
     * Created in onCreate and replaced after each popup pick; transitPlanDetail and yourMethod
     * dismiss whichever dialog it holds at that moment.
     */
    private Dialog loadingDialog;
    /**
     * First point of the most recently parsed bus polyline. The camera listener redraws the
     * transfer marker here after every move.
     */
    private LatLng latLnghc;
    /**
     * Only the newest transfer marker is referenced, so the camera listener removes just that one
     * before it draws a new one.
     */
    private Marker hcMarker;
    private Marker myLocationMarker;
    private String transitId;
    private String originName;
    /**
     * Bound to the main looper, so refreshRunnables and the delayed line-pick refresh both run on
     * the UI thread.
     */
    private Handler handlers = new Handler(Looper.getMainLooper());
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            transitPlanDetail();
            // Reposting from inside run keeps the cycle going, one fetch per Config.REFRESH_TIME.
            // removeCallbacks on this same instance is what ends it.
            handlers.postDelayed(this, Config.REFRESH_TIME);
        }
    };
    /**
     * Written by the client listener set in activate on each successful fix, and read by the
     * locate button; null until the first fix.
     */
    private LatLng currentLatLng;
    /**
     * Gets the AMap from the MapView and configures it only on the first call, because aMap stays
     * set afterward. map.onCreate must already have run, as it does in onCreate. The camera
     * listener is attached on every call.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
            setupLocationStyle();
        }
        //绑定地图视角变化监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {}
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (hcMarker != null) {
                    hcMarker.remove();
                    hcMarker = null;
                }
                if (cameraPosition.zoom < 13) {
                    LogUtils.i("如果缩放级别低于阈值，则隐藏Marker");
                    endhcMarker(latLnghc, "换乘位置", false);
                } else {
                    LogUtils.i("如果缩放级别低于阈值，则显示Marker");
                    endhcMarker(latLnghc, "换乘位置", true);
                }
                // 判断当前状态是否为列表点击或关键字搜索
                if (!isItemClickAction && !isInputKeySearch) {
                    //不是点击列表和关键字搜索就进行逆地址编译
                    geoAddress();
                }
                // The new target becomes the point for the next geoAddress call. Both flags are
                // then cleared, so a list tap or keyword search skips reverse geocoding for one
                // camera move only.
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                //清空为原值
                isInputKeySearch = false;
                isItemClickAction = false;
            }
        });
    }
    /**
     * Hides the accuracy circle by giving its stroke and fill zero alpha and its stroke zero
     * width, and uses a custom icon for the location dot. Called from init before any fix and
     * again after each fix from onLocationChanged. It ends with zoomTo(13) in every case, so after
     * a fix the camera settles at zoom 13 even though onLocationChanged first moved it to zoom 16.
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点 自定义定位图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        //显示定位精度 背景颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位精度范围圆形边框的颜色
        // 显示定位精度 圆圈背景颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位精度范围圆形的填充颜色
        myLocationStyle.strokeWidth(0);//定位精度圆圈宽度
        aMap.setMyLocationStyle(myLocationStyle);
        if (curLatlng != null) {
            if (myLocationMarker == null) {
                BitmapDescriptor start = BitmapDescriptorFactory.fromResource(R.mipmap.ss);
                // The marker is created once at (0,0) and then moved to curLatlng. Before any fix,
                // from init, there is none. zIndex 50 keeps it above the route polyline at 6.
                LatLng position = new LatLng(0, 0);
                myLocationMarker = aMap.addMarker(new MarkerOptions().position(position).icon(start).anchor((float) 0.5, (float) 0.5).zIndex(50));
            }
            //设置起始点
            myLocationMarker.setPosition(curLatlng);
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
    }

    /**
     * Starts an asynchronous reverse geocode of searchLatlonPoint, with a 200 metre search radius
     * in AMap coordinates. It does nothing while searchLatlonPoint or geocoderSearch is null.
     */
    public void geoAddress() {
        android.util.Log.i("MY","geoAddress"+searchLatlonPoint);
        //判断查询条件是否为null
        if (searchLatlonPoint != null && geocoderSearch != null) {
            //创建查询对象
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            //进行异步查询
            geocoderSearch.getFromLocationAsyn(query);
        }
    }
    /**
     * Turns off the compass, zoom and scale controls, keeps the built-in locate button, and makes
     * this activity the LocationSource. My-location is switched off, the style is applied, and
     * then it is switched on again; switching it on is what makes the map call activate.
     * LOCATION_TYPE_LOCATE moves the view to the first fix.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位蓝点的Style
        myLocationStyle.showMyLocation(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示，非必需设置。
        // 绑定自定义 LocationSource
        aMap.setLocationSource(this);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Static accessors like this one read or write a private field of the given activity for the
     * inner adapters and listeners. Each setter returns the value it was given, unchanged.
     */
    public static RecyclerView getRecyclerView(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.recycler_view;
    }
    public static Adapterlist buslistasapterdest(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.buslistasapterdest;
    }


    public static Adapterlist setBuslistasapterdest(RoutePlanActivity routePlanActivity, Adapterlist buslistasapterdest) {
        routePlanActivity.buslistasapterdest = buslistasapterdest;
        return buslistasapterdest;
    }

    public static RecyclerView getRlRecycler(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.rl_recycler;
    }

    public static List getTransitsList(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.transitsList;
    }

    public static List setTransitsList(RoutePlanActivity routePlanActivity, List transitsList) {
        routePlanActivity.transitsList = transitsList;
        return transitsList;
    }

    public static Handler getHandlers(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.handlers;
    }

    public static void callTransitPlanDetail(RoutePlanActivity routePlanActivity) {
        routePlanActivity.transitPlanDetail();
    }

    public static double setZlongitude(RoutePlanActivity routePlanActivity, double zlongitude) {
        routePlanActivity.zlongitude = zlongitude;
        return zlongitude;
    }

    public static double setZlatitude(RoutePlanActivity routePlanActivity, double zlatitude) {
        routePlanActivity.zlatitude = zlatitude;
        return zlatitude;
    }

    public static LatLonPoint setSearchLatlonPoint(RoutePlanActivity routePlanActivity, LatLonPoint searchLatlonPoint) {
        routePlanActivity.searchLatlonPoint = searchLatlonPoint;
        return searchLatlonPoint;
    }
    public static double getZlatitude(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.zlatitude;
    }
    /**
     * Requests Config.TRANSIT_PLAN with transitId appended, and handles the reply on the UI
     * thread. Success and failure both dismiss loadingDialog. Only a reply with code 0 and at
     * least one segment reaches initData; any other reply leaves the map and the lists as they
     * were.
     */
    private void transitPlanDetail() {
        OkHttpUtils.getInstance().get(Config.TRANSIT_PLAN + transitId, this, new NetCallBack() {
            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    private List<String> linePolyline;

                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        LogUtils.i("公交计划班次数据数据：" + response);
                        TransitPlanBean taskBean = new Gson().fromJson(response, TransitPlanBean.class);
                        // Reset before the checks, so a reply that fails them leaves transitsList
                        // empty, while the adapters on screen keep the list from the last good
                        // reply.
                        transitsList = new ArrayList<>();
                        if (taskBean.getCode() == 0) {
                            if (taskBean.getData() != null) {
                                if (taskBean.getData().getSegments() != null) {
                                    if (!taskBean.getData().getSegments().isEmpty()) {
                                        transitsList = taskBean.getData().getSegments();
                                        initData();
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void Fail(String ex) {
                loadingDialog.dismiss();
            }
        });
    }

    public static String getDestination2(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.destination;
    }

    public static boolean setCode(RoutePlanActivity routePlanActivity, boolean b) {
        routePlanActivity.code = b;
        return b;
    }

    public static boolean isCode(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.code;
    }

    public static String setOneDestination(RoutePlanActivity routePlanActivity, String oneDestination) {
        routePlanActivity.one_destination = oneDestination;
        return oneDestination;
    }

    public static TextView getTvoneLine(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.tvone_line;
    }

    public static TextView getTvEndLines(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.tv_end_lines;
    }

    public static String callExtractName(RoutePlanActivity routePlanActivity, String input) {
        return routePlanActivity.extractName(input);
    }

    public static String setDestination(RoutePlanActivity routePlanActivity, String destination) {
        routePlanActivity.destination = destination;
        return destination;
    }
    /**
     * Draws coordinates as one textured polyline. The ls_bus image is scaled to 26 by 36 pixels
     * and used as the only texture, so the index list holds just 0. The line sits at zIndex 6,
     * below myLocationMarker at 50. The camera is then fitted to the points' bounding box with 50
     * pixels of padding; an empty list leaves the camera where it was.
     */
    private void drawPolylineAndSettwo(List<LatLng> coordinates) {
        List<Integer> indexs = new ArrayList<>();
        //纹理贴图设置
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(resizeImage(BitmapFactory.decodeResource
                                (getResources(), R.drawable.ls_bus),
                        26, 36));
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
        bitmapDescriptors.add(bitmapDescriptor);
        for (int i = 0; i < bitmapDescriptors.size(); i++) {
            indexs.add(i);
        }
        // 添加新的 Polyline
        aMap.addPolyline(new PolylineOptions()
                .addAll(coordinates)
                .width(26) // Polyline 的宽度
                .zIndex(6) // Polyline 显示的层级，默认为 0
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound) // 圆角连接
                .geodesic(true) // 设置地理测地线
                .setCustomTexture(bitmapDescriptor) // 设置纹理贴图
                .setCustomTextureIndex(indexs)
                .setUseTexture(true)
                .color(ContextCompat.getColor(this, R.color.bus_code))); // Polyline 的颜色
        // 自动调整地图视野以适应 Polyline
        LatLngBounds bounds = getBoundsFromLatLngList(coordinates);
        if (bounds != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    public static LatLng setLatLnghc(RoutePlanActivity routePlanActivity, LatLng latLn) {
        routePlanActivity.latLnghc = latLn;
        return latLn;
    }

    public static LatLng getLatLnghc(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.latLnghc;
    }

    public static void callEndhcMarker(RoutePlanActivity routePlanActivity, LatLng latLnghc, String text, boolean b) {
        routePlanActivity.endhcMarker(latLnghc, text, b);
    }

    /**
     * Builds the transfer marker from the info_window_hc layout, rendered to a bitmap with its
     * name text hidden, and centres it on the point. The new marker replaces the hcMarker
     * reference, which the camera listener later removes. A null point draws nothing and leaves
     * hcMarker unchanged.
     */
    private void endhcMarker(LatLng latLng, String text, boolean store) {
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            View locationInfoView = View.inflate(this, R.layout.info_window_hc, null);
            TextView siteNameTextView = locationInfoView.findViewById(R.id.tv_site_name);
            ImageView story = locationInfoView.findViewById(R.id.im_story);
            siteNameTextView.setText(text);
            siteNameTextView.setVisibility(View.GONE);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(locationInfoView);
            markerOption.position(latLng).icon(bitmapDescriptor);
            markerOption.anchor(0.5f, 0.5f); // 锚点居中对齐
            hcMarker = aMap.addMarker(markerOption);
        }
    }

    /**
     * Renders the info_window_start layout the same way but keeps the default anchor. The marker
     * is not stored, so nothing in the activity removes it later.
     */
    private void startMarker(LatLng latLng, String text) {
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            View locationInfoView = View.inflate(this, R.layout.info_window_start, null);
            TextView siteNameTextView = locationInfoView.findViewById(R.id.tv_site_name);
            siteNameTextView.setText(text);
            siteNameTextView.setVisibility(View.GONE);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(locationInfoView);
            markerOption.position(latLng).icon(bitmapDescriptor);
            aMap.addMarker(markerOption);
        }
    }

    public static void callStartMarker(RoutePlanActivity routePlanActivity, LatLng latLng, String text) {
        routePlanActivity.startMarker(latLng, text);
    }
    /**
     * Renders the info_window_end layout the same way as the start marker, and likewise keeps no
     * reference to the marker.
     */
    private void endMarker(LatLng latLng, String text) {
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            View locationInfoView = View.inflate(this, R.layout.info_window_end, null);
            TextView siteNameTextView = locationInfoView.findViewById(R.id.tv_site_name);
            siteNameTextView.setText(text);
            siteNameTextView.setVisibility(View.GONE);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(locationInfoView);
            markerOption.position(latLng).icon(bitmapDescriptor);
            aMap.addMarker(markerOption);
        }
    }

    public static void callEndMarker(RoutePlanActivity routePlanActivity, LatLng latLng, String text) {
        routePlanActivity.endMarker(latLng, text);
    }


    public static boolean isInputKeySearch(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.isInputKeySearch;
    }
    public static boolean setInputKeySearch(RoutePlanActivity routePlanActivity, boolean b) {
        routePlanActivity.isInputKeySearch = b;
        return b;
    }
    public static boolean isItemClickAction(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.isItemClickAction;
    }
    public static boolean setItemClickAction(RoutePlanActivity routePlanActivity, boolean b) {
        routePlanActivity.isItemClickAction = b;
        return b;
    }

    // 根据 LatLng 列表获取 LatLngBounds
    private LatLngBounds getBoundsFromLatLngList(List<LatLng> latLngList) {
        // A null or empty list gives null, and drawPolylineAndSettwo then leaves the camera where
        // it was.
        if (latLngList == null || latLngList.isEmpty()) {
            return null;
        }
        // The box comes from the extreme values found in one pass. For points (30.1, 120.2) and
        // (30.3, 120.0), it runs from (30.1, 120.0) to (30.3, 120.2).
        double minLat = Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLat = Double.MIN_VALUE;
        double maxLng = Double.MIN_VALUE;
        for (LatLng latLng : latLngList) {
            minLat = Math.min(minLat, latLng.latitude);
            minLng = Math.min(minLng, latLng.longitude);
            maxLat = Math.max(maxLat, latLng.latitude);
            maxLng = Math.max(maxLng, latLng.longitude);
        }
        LatLngBounds.Builder builder1 = new LatLngBounds.Builder();
        builder1.include(new LatLng(minLat, minLng));
        builder1.include(new LatLng(maxLat, maxLng));
        return builder1.build();
    }


    public static String getOrigin(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.origin;
    }

    public static String setOrigin(RoutePlanActivity routePlanActivity, String s) {
        routePlanActivity.origin = s;
        return s;
    }

    public static LatLng setCurrentLatLng(RoutePlanActivity routePlanActivity, LatLng cameraPosition) {
        routePlanActivity.currentLatLng = cameraPosition;
        return cameraPosition;
    }
    public static LatLng getCurrentLatLng(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.currentLatLng;

    }

    public static AMap getAMap(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.aMap;
    }

    public static PopupWindow getPopupWindow(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.popupWindow;
    }
    public static String getEndorigin(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.endorigin;
    }
    public static String setEndorigin(RoutePlanActivity routePlanActivity, String s) {
        routePlanActivity.endorigin = s;
        return s;
    }
    public static String getEnddestination(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.enddestination;
    }
    public static String setEnddestination(RoutePlanActivity routePlanActivity, String s) {
        routePlanActivity.enddestination = s;
        return s;
    }

    public static Dialog setLoadingDialog(RoutePlanActivity routePlanActivity, Dialog loadingDialog) {
        routePlanActivity.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static Dialog getLoadingDialog(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.loadingDialog;
    }

    public static void callYourMethod(RoutePlanActivity routePlanActivity) {
        routePlanActivity.yourMethod();
    }

    // 刷新线路列表并关闭加载框
    private void yourMethod() {
        // Rebinds every row so that each one shows the busline at the new bus_code, then closes
        // the dialog that the popup click created.
        buslistasapterdest.notifyDataSetChanged();
        loadingDialog.dismiss();
    }


    /**
     * Removing before posting keeps at most one pending copy of refreshRunnables. The post runs it
     * on a later turn of the main loop, so the first fetch starts soon after onCreate finishes.
     */
    private void startRefreshTask() {
        //为防止 Runnable 被重复执行
        //当再次启动定时任务时，会将之前的所有定时任务取消，然后再添加一个新的定时任务。
        handlers.removeCallbacks(refreshRunnables);
        handlers.post(refreshRunnables);
    }

    private void stopRefreshTask() {
        //在 Activity 销毁时停止定时任务。
        handlers.removeCallbacks(refreshRunnables);
    }

    /**
     * Forwards resume to the MapView, which needs its host's lifecycle calls, and applies the
     * white navigation bar again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE); // 或根据需要设置为其他颜色
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView also needs the pause call from its host's lifecycle.
        map.onPause();
    }

    /**
     * Stops the refresh cycle before destroying the MapView, so no further fetch is scheduled once
     * the map is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshTask();
        map.onDestroy();
    }


    /**
     * Stores the map's listener and creates a location client only when none exists, so repeated
     * activate calls share one client until deactivate runs. The client uses high-accuracy mode
     * with once-location set and a 3000 ms interval. The options object is applied twice, the
     * second time after the interval has been set.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(true);
            //设置定位高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 设置定位请求的时间间隔
            mLocationOption.setInterval(3000);
            mlocationClient.setLocationOption(mLocationOption);
            // This listener stores the fix in currentLatLng. The locate button centres on that
            // value. The fix also goes into zlatitude and zlongitude.
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation loc) {
                    // Fixes that are null or carry a non-zero error code are ignored here and
                    // update neither currentLatLng nor zlatitude and zlongitude.
                    if (null != loc) {
                        //errInfo是错误信息，详见错误码表。
                        if (loc.getErrorCode() == 0) {
                            //定位成功回调信息，设置相关消息
                            int locationType = loc.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                            CameraPosition cameraPosition = aMap.getCameraPosition();
                            currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                            zlatitude = loc.getLatitude();
                            zlongitude = loc.getLongitude();
                            LogUtils.i("实时公交定位latitude：" + zlatitude);
                        }
                    }
                }
            });
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Clears the listener first, so onLocationChanged stops forwarding, then stops and destroys
     * the client. Setting it to null makes the next activate build a fresh client.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Shows the line picker at the bottom of the screen and dims the activity to half opacity; the
     * dismiss listener restores full opacity. Rows follow the order of codeinfoList1, and the
     * position of a tapped row becomes bus_code.
     */
    private void showPopupWindow(List<String> codeinfoList1) {
        // 加载自定义布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupdow_all_bus, null, false);
        // 创建PopupWindow并设置宽高
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的焦点，使其可以响应返回键和触摸事件
        popupWindow.setFocusable(true);
        // 设置PopupWindow的外部可点击性
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在关闭窗口的时候把背景透明度还原
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(RoutePlanActivity.this, 1f);
            }
        });
        // 在显示之前获取根视图
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_route_plan, null);
        // 设置背景
        Background.backgroundAlpha(this, 0.5f);
        // 显示在底部
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The list is filled after the window is already showing. A null list leaves the popup
        // with no rows.
        RecyclerView rl_party = (RecyclerView) inflate.findViewById(R.id.rl_party);
        // 将线路数据添加到布局中
        if (codeinfoList1 != null) {
            Adapteralllist buslistdata = new Adapteralllist(codeinfoList1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RoutePlanActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rl_party.setLayoutManager(linearLayoutManager);
            rl_party.setAdapter(buslistdata);
        }
    }
    /**
     * Scales width and height by separate factors, so the aspect ratio is not kept: a 52 by 144
     * source asked for 26 by 36 gets factors 0.5 and 0.25. A null bitmap gives null. Filtering is
     * on for smoother scaling.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap resizedBitmap = null;
        if (bitmap != null) {

            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / originalWidth;
            float scaleHeight = ((float) newHeight) / originalHeight;

            // 使用Matrix进行图片缩放变换矩阵
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // 创建缩放后的新位图
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        }
        return resizedBitmap;
    }
    private String extractName(String input) {
        // Each match is a line number followed by 路 or 号线, optionally preceded by 轨道交通 or 地铁. A
        // match with a prefix is rebuilt with 号线 and one without a prefix with 路, and the results
        // are joined by " / ". So "地铁2号线(A--B)15路(C--D)" becomes "地铁2号线 / 15路". No match gives an
        // empty string.
        Pattern pattern = Pattern.compile("(轨道交通|地铁)?([A-Za-z]*\\d+)(?:路|号线)");
        Matcher matcher = pattern.matcher(input);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            String prefix = matcher.group(1); // e.g., 轨道交通 or 地铁
            String number = matcher.group(2);
            if (result.length() > 0) {
                result.append(" / ");
            }
            if (prefix != null) {
                result.append(prefix).append(number).append("号线");
            } else {
                result.append(number).append("路");
            }
        }
        return result.toString();
    }
    /**
     * 收集正则 $(.*?)$ 每次匹配的第一个分组
     */
    private List<String> extractRouteInfos(String input) {
        // A new list is built on every call and stays empty when nothing matches.
        List<String> codeinfoList = new ArrayList<>();
        Pattern pattern = Pattern.compile("$(.*?)$");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            codeinfoList.add(matcher.group(1));
        }
        return codeinfoList;
    }
    /**
     * 按正则 $(.*?)$ 匹配，返回第 number 个分组内容
     */
    public String extractParenthesesContent(String input, int number) {
        List<String> codeinfoList = new ArrayList<>();
        Pattern pattern = Pattern.compile("$(.*?)$");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            codeinfoList.add(matcher.group(1));
        }

        if (number >= 0 && number < codeinfoList.size()) {
            return codeinfoList.get(number);
        } else {
            return null; // 返回 null 表示无效的索引
        }
    }

    /**
     * One row per segment, showing the boarding and alighting stops, stop count, ride time, line
     * names and live arrivals. Binding a row also writes activity fields: the first and last
     * walking legs used by the navigation buttons, and the two walk-summary texts.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        /**
         * departure_name, arrival_name and via_num are adapter fields, not locals, so they keep
         * the values of the last row that had a bus.
         */
        private String departure_name;
        private String arrival_name;
        private List<TransitPlanBean.Data.Segments> signInfoList;
        private int via_num;

        public Adapterlist(List<TransitPlanBean.Data.Segments> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(RoutePlanActivity.this).inflate(R.layout.bus_route_plan, parent, false);
            DistViewHolder innerDistViewHolder = new DistViewHolder(inflate);
            return innerDistViewHolder;
        }

        private int minutesRound;
        private String tname;
        private int busName;
        private String content;

        /**
         * Reads the row's segment and also the first, middle and last segments, fills the row's
         * views from these StringBuilders, and attaches the expand and line-picker clicks.
         */
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv_lines = ((TextView) holder.itemView.findViewById(R.id.tv_lines));
            TextView tv_bus_name = ((TextView) holder.itemView.findViewById(R.id.tv_bus_name));
            TextView tv_plan_name = ((TextView) holder.itemView.findViewById(R.id.tv_plan_name));
            TextView tv_time = ((TextView) holder.itemView.findViewById(R.id.tv_time));
            LinearLayout bus_line = ((LinearLayout) holder.itemView.findViewById(R.id.bus_line));
            TextView tvPlanst = (TextView)holder.itemView.findViewById(R.id.tv_planst);
            TextView tv_bus_code1 = ((TextView) holder.itemView.findViewById(R.id.tv_bus_code1));
            TextView tv_bus_code2 = ((TextView) holder.itemView.findViewById(R.id.tv_bus_code2));
            TextView tv_navigations = ((TextView) holder.itemView.findViewById(R.id.tv_navigations));
            ImageView im_down = ((ImageView) holder.itemView.findViewById(R.id.im_down));
            RelativeLayout rl_route_plans = ((RelativeLayout) holder.itemView.findViewById(R.id.rl_route_plans));
            RelativeLayout rl_ative = ((RelativeLayout) holder.itemView.findViewById(R.id.rl_ative));
            RecyclerView rl_recyview = ((RecyclerView) holder.itemView.findViewById(R.id.rl_recyview));
            RecyclerView transit_plan_recycle_view = ((RecyclerView) holder.itemView.findViewById(R.id.transit_plan_recycle_view));
            RelativeLayout rl_lay_out = ((RelativeLayout) holder.itemView.findViewById(R.id.rl_lay_out));
            // builder holds the stop count and builder1 all busline names joined with no
            // separator. builder2 and builder3 hold entrance and exit names, builder5 and builder6
            // the chosen departure and arrival stop names, and builder4 only the end walk
            // distance.
            StringBuilder builder = new StringBuilder();
            StringBuilder builder1 = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            StringBuilder builder3 = new StringBuilder();
            StringBuilder builder4 = new StringBuilder();
            StringBuilder builder5 = new StringBuilder();
            StringBuilder builder6 = new StringBuilder();
            // Runs only for rows whose own segment has walking, but reads the first and last
            // segments. Any such row therefore rewrites the activity's origin, destination and
            // walk texts.
            if (signInfoList.get(position).getWalking() != null) {
                if (signInfoList.get(0).getWalking() != null) {
                    int cost1 = signInfoList.get(0).getWalking().getCost().getDuration();
                    int distances1 = signInfoList.get(0).getWalking().getDistance();
                    setDestination(RoutePlanActivity.this, signInfoList.get(0).getWalking().getDestination());
                    setOrigin(RoutePlanActivity.this, signInfoList.get(0).getWalking().getOrigin());
                    setOneDestination(RoutePlanActivity.this, signInfoList.get(0).getWalking().getDestination());
                    // Seconds are rounded to whole minutes, with halves rounding up: 150 seconds
                    // gives Math.round(2.5), which is 3, and 89 seconds gives 1.
                    int timesecond1 =  (int) Math.round((double) cost1 / 60);
                    getTvoneLine(RoutePlanActivity.this).setText(distances1+ "米 (" + timesecond1 + "分钟）");
                }
                if (signInfoList.get(signInfoList.size() - 1).getWalking() != null) {
                    int cost = signInfoList.get(signInfoList.size() - 1).getWalking().getCost().getDuration();
                    int distance1 = signInfoList.get(signInfoList.size() - 1).getWalking().getDistance();
                    setEnddestination(RoutePlanActivity.this, signInfoList.get(signInfoList.size() - 1).getWalking().getDestination());
                    setEndorigin(RoutePlanActivity.this, signInfoList.get(signInfoList.size() - 1).getWalking().getOrigin());
                    int timesecond =  (int) Math.round((double) cost / 60);
                    getTvEndLines(RoutePlanActivity.this).setText(builder4.append(distance1).toString() + "米 (" + timesecond + "分钟）");
                }
                // Covers only the middle segments, index 1 to size minus 2: a walk becomes its
                // distance and minutes, and a segment without walking becomes 同站换乘. The set drops
                // duplicates. tv_lines is set once per entry, so the text left is the last entry
                // in HashSet order, which is not segment order.
                Set<String> containshashset = new HashSet<>();
                for (int i = 1; i < signInfoList.size() - 1; i++) {
                    if (signInfoList.get(i).getWalking() != null) {
                        Integer distance1 = signInfoList.get(i).getWalking().getDistance();
                        int cost = (int) Math.round((double) signInfoList.get(i).getWalking().getCost().getDuration() / 60);
                        containshashset.add(distance1 + "米 (" + cost + "分钟）");
                    } else {
                        containshashset.add("同站换乘");
                    }
                }
                for (String string : containshashset) {
                    tv_lines.setText(string.toString().trim());
                }
            }
            if (signInfoList.get(position).getBus() != null) {
                List<TransitPlanBean.Data.Segments.Bus.Buslines> buslines = signInfoList.get(position).getBus().getBuslines();
                // When a segment offers more than one busline, the one at bus_code supplies the
                // stop names and via count. bus_code is a position chosen in the popup list. That
                // list is built from the line names in busline order. With a single busline, or a
                // bus_code past this segment's buslines, index 0 is used.
                if (buslines.size() > 1 && getBusCode(RoutePlanActivity.this) < buslines.size()) {
                    departure_name = buslines.get(getBusCode(RoutePlanActivity.this)).getDeparture_stop().getName();
                    arrival_name = buslines.get(getBusCode(RoutePlanActivity.this)).getArrival_stop().getName();
                    via_num = buslines.get(getBusCode(RoutePlanActivity.this)).getVia_num();
                } else {
                    departure_name = buslines.get(0).getDeparture_stop().getName();
                    arrival_name = buslines.get(0).getArrival_stop().getName();
                    via_num = buslines.get(0).getVia_num();
                }
                // Every busline of the segment adds its name to builder1. Any departure entrance
                // or arrival exit name is appended after " 地铁站 - ". Names "15路" and "22路" give
                // builder1 "15路22路".
                for (int i = 0; i < signInfoList.get(position).getBus().getBuslines().size(); i++) {
                    String name = signInfoList.get(position).getBus().getBuslines().get(i).getName();
                    LogUtils.i("站点信息；" + name);
                    LogUtils.i("站点信息via_num；" + via_num);
                    if (signInfoList.get(position).getBus().getBuslines().get(i).getDeparture_stop().getEntrance() != null) {
                        builder2.append(" 地铁站 - " + signInfoList.get(position).getBus().getBuslines().get(i).getDeparture_stop().getEntrance().getName());
                        LogUtils.i("站点信息name1；" + signInfoList.get(position).getBus().getBuslines().get(i).getDeparture_stop().getEntrance().getName());
                    }
                    if (signInfoList.get(position).getBus().getBuslines().get(i).getArrival_stop().getExit() != null) {
                        builder3.append(" 地铁站 - " + signInfoList.get(position).getBus().getBuslines().get(i).getArrival_stop().getExit().getName());
                        LogUtils.i("站点信息texit；" + signInfoList.get(position).getBus().getBuslines().get(i).getArrival_stop().getExit().getName());
                    }

                    LogUtils.i("线路信息11：" + signInfoList.get(position).getBus().getBuslines().get(i).getDeparture_stop().getName());
                    LogUtils.i("线路信息22：" + signInfoList.get(position).getBus().getBuslines().get(i).getArrival_stop().getName());
                    builder1.append(name);
                }
                // The stop count is via_num plus one, so a ride with 3 intermediate stops reads as
                // 4 stops.
                builder.append(via_num + 1);
                builder5.append(departure_name);
                builder6.append(arrival_name);
                LogUtils.i("数据3333：" + arrival_name);
            }
            RecyclerView finalRlRecyview = rl_recyview;
            // When code is set, the tap hides this row's via-stop list and clears the flag.
            // Otherwise it sets the flag and shows the via stops of the busline at bus_code, or of
            // busline 0 when bus_code is out of range. Because the flag is shared, once one row is
            // expanded, the next tap on any row only clears it.
            rl_ative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCode(RoutePlanActivity.this)) {
                        finalRlRecyview.setVisibility(View.GONE);
                        //折叠
                        setCode(RoutePlanActivity.this, false);
                    } else {
                        setCode(RoutePlanActivity.this, true);
                        finalRlRecyview.setVisibility(View.VISIBLE);
                        if (signInfoList.get(position).getBus() != null) {
                            for (int i = 0; i < signInfoList.get(position).getBus().getBuslines().size(); i++) {
                                LogUtils.i("第几条数据：" + getBusCode(RoutePlanActivity.this));
                                List<TransitPlanBean.Data.Segments.Bus.Buslines.Departure_stop> via_stopsllist = signInfoList.get(position).getBus().getBuslines().get(getBusCode(RoutePlanActivity.this) < signInfoList.get(position).getBus().getBuslines().size() ? getBusCode(RoutePlanActivity.this) : 0).getVia_stops();
                                Adapterlistitem adapterlistdata1 = new Adapterlistitem(via_stopsllist);
                                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(RoutePlanActivity.this);
                                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                                finalRlRecyview.setLayoutManager(linearLayoutManager1);
                                finalRlRecyview.setAdapter(adapterlistdata1);
                            }
                        }
                    }
                }
            });
            tv_bus_name.setText(builder5.toString() + builder2.toString());
            tv_plan_name.setText(builder6.toString() + builder3.toString());

            // The last two rows hide rl_route_plans and every other row shows it. With 5 segments,
            // positions 3 and 4 hide it.
            if (position == getItemCount() - 1) {
                rl_route_plans.setVisibility(View.GONE);
            } else {
                rl_route_plans.setVisibility(View.VISIBLE);
            }
            if (position == getItemCount() - 2) {
                rl_route_plans.setVisibility(View.GONE);
            }

            String cost = "";
            String originCoordinates = "";
            List<String> lastTwoConten=null;
            String distance1="";
            // Utils.getLastTwoBracketContents supplies the codes. With one result, that result is
            // the content; with two, the second is the content and the first, unless it contains
            // "--", is shown in full-width brackets after the line names. An empty result hides
            // bus_line, and a row with no line names hides rl_lay_out.
            if (!TextUtils.isEmpty(builder1)) {
                 lastTwoConten = Utils.getLastTwoBracketContents(builder1.toString());
                if (!lastTwoConten.isEmpty()) {
                    if(lastTwoConten.size()==1){
                        content=lastTwoConten.get(0).toString();
                    }else{
                        content=lastTwoConten.get(1).toString();
                        if(!lastTwoConten.get(0).toString().contains("--")) {
                            distance1 = "（" + lastTwoConten.get(0).toString() + "）";
                        }else{
                            distance1 = "";
                        }
                    }
                } else {
                    bus_line.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(content)) {
                    // The content is split on "--". With at least two parts, the first two fill
                    // the two code texts and the second goes to TransitPlanAdapter as
                    // originCoordinates; "A--B" gives A and B.
                    String[] sss = content.split("--");
                    if (sss.length > 1) {
                        tv_bus_code1.setText(sss[0]);
                        tv_bus_code2.setText(sss[1]);
                        originCoordinates = sss[1];
                    }
                }
            } else {
                rl_lay_out.setVisibility(View.GONE);
            }

            // Live arrivals come from busline 0 only, whatever bus_code holds. The nested list
            // shows only when that busline has a non-empty near-bus list, and is hidden in every
            // other case.
            if (signInfoList.get(position).getBus() != null) {
                if (signInfoList.get(position).getBus().getBuslines() != null) {
                    if (!signInfoList.get(position).getBus().getBuslines().isEmpty()) {
                        if (signInfoList.get(position).getBus().getBuslines().get(0).getNearBusInfoList() != null) {
                            if (!signInfoList.get(position).getBus().getBuslines().get(0).getNearBusInfoList().isEmpty()) {
                                transit_plan_recycle_view.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RoutePlanActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                transit_plan_recycle_view.setLayoutManager(linearLayoutManager);
                                TransitPlanAdapter adapter = new TransitPlanAdapter(signInfoList.get(position).getBus().getBuslines().get(0).getNearBusInfoList(), RoutePlanActivity.this,originCoordinates);
                                transit_plan_recycle_view.setAdapter(adapter);
                            } else {
                                transit_plan_recycle_view.setVisibility(View.GONE);
                            }
                        } else {
                            transit_plan_recycle_view.setVisibility(View.GONE);
                        }
                    } else {
                        transit_plan_recycle_view.setVisibility(View.GONE);
                    }
                } else {
                    transit_plan_recycle_view.setVisibility(View.GONE);
                }
            } else {
                transit_plan_recycle_view.setVisibility(View.GONE);
            }
            // The ride time also comes from busline 0's cost, formatted by
            // Utils.formatSecondsToChinese. It stays empty when any link in the chain is missing.
            if (signInfoList.get(position).getBus() != null) {
                if (signInfoList.get(position).getBus().getBuslines() != null) {
                    if (!signInfoList.get(position).getBus().getBuslines().isEmpty()) {
                        if (signInfoList.get(position).getBus().getBuslines().get(0).getCost() != null) {
                            cost = Utils.formatSecondsToChinese(signInfoList.get(position).getBus().getBuslines().get(0).getCost().getDuration());
                        }
                    }
                }
            }
            // Both branches set the same text; only the expand arrow differs. It is hidden when
            // the count is exactly 1, meaning via_num is 0, and shown otherwise, including rows
            // with no bus, where the count is empty.
            if (builder.toString().equals("1")) {
                tvPlanst.setText("乘坐" + builder.toString() + "站（" + cost + "）");
                im_down.setVisibility(View.GONE);
            } else {
                tvPlanst.setText("乘坐" + builder.toString() + "站（" + cost + "）");
                im_down.setVisibility(View.VISIBLE);
            }
            // The text is extractName's rebuilt line names with distance1 appended, so " / "
            // appears only when two or more names matched.
            tv_time.setText(callExtractName(RoutePlanActivity.this, builder1.toString()) + distance1);
            LogUtils.i("线路：" + builder1.toString());
            TextView finalTv_time = tv_time;
            tv_time.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The popup opens only when the text contains "/". Whitespace is removed
                    // before splitting, so "地铁2号线 / 15路" becomes the entries 地铁2号线 and 15路, and
                    // any distance1 suffix stays on the last entry.
                    if (finalTv_time.getText().toString().contains("/")) {
                        String[] split = finalTv_time.getText().toString().replaceAll("\\s+", "").split("/");
                        List<String> codeinfoList1 = new ArrayList<>(Arrays.asList(split));
                        // 显示 PopupWindow
                        showPopupWindow(codeinfoList1);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * Horizontal summary strip with one chip per segment except the last, because the count is
     * size minus one. Segments without a bus leave the chip's text and ll_completed as the layout
     * sets them.
     */
    public class Adapterlistbus extends RecyclerView.Adapter<Adapterlistbus.DistViewHolder> {
        private List<TransitPlanBean.Data.Segments> signInfoList;

        public Adapterlistbus(List<TransitPlanBean.Data.Segments> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size() - 1;
        }

        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(RoutePlanActivity.this).inflate(R.layout.bus_rout, parent, false);
            DistViewHolder innerDistViewHolder = new DistViewHolder(inflate);
            return innerDistViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView bus_code = ((TextView) holder.itemView.findViewById(R.id.tv_bus_code));
            LinearLayout ll_completed = ((LinearLayout) holder.itemView.findViewById(R.id.ll_completed));
            StringBuilder book = new StringBuilder(); // 使用StringBuilder来存储线路信息
            if (signInfoList.get(position).getBus() != null) {
                for (int i = 0; i < signInfoList.get(position).getBus().getBuslines().size(); i++) {
                    // Each name is cut at its first "(" and trimmed, and the names are joined by
                    // "/": "15路(A--B)" and "22路" give "15路/22路".
                    String name = signInfoList.get(position).getBus().getBuslines().get(i).getName();
                    // 分割并获取第一部分
                    int firstParenIndex = name.indexOf("(");
                    if (firstParenIndex != -1) {
                        name = name.substring(0, firstParenIndex).trim();
                    }
                    if (book.length() > 0) {
                        book.append("/"); // 添加分隔符
                    }
                    book.append(name); // 添加当前线路信息
                }
                ll_completed.setVisibility(View.VISIBLE);
                bus_code.setText(book.toString());
            }

            //为条目添加点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * Lists one busline's via stops by name. A new instance is created by each expand tap on an
     * Adapterlist row.
     */
    public class Adapterlistitem extends RecyclerView.Adapter<Adapterlistitem.DistViewHolder> {
        private List<TransitPlanBean.Data.Segments.Bus.Buslines.Departure_stop> signInfoList;

        public Adapterlistitem(List<TransitPlanBean.Data.Segments.Bus.Buslines.Departure_stop> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(RoutePlanActivity.this).inflate(R.layout.list_bus_item, parent, false);
            DistViewHolder innerDistViewHolder = new DistViewHolder(inflate);
            return innerDistViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int  position) {
            TextView bus_code = ((TextView) holder.itemView.findViewById(R.id.tv_bus_code));
            bus_code.setText(signInfoList.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * Rows of the line picker, each showing one entry split from the tapped row's tv_time text.
     */
    public class Adapteralllist extends RecyclerView.Adapter<Adapteralllist.DistViewHolder> {
        private List<String> signInfoList;

        public Adapteralllist(List<String> signInfoList1) {
            this.signInfoList = signInfoList1;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(RoutePlanActivity.this).inflate(R.layout.item_all_list, parent, false);
            DistViewHolder innerDistViewHolder = new DistViewHolder(inflate);
            return innerDistViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView bus_name = ((TextView) holder.itemView.findViewById(R.id.item_bus_name));
            bus_name.setText(signInfoList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position becomes bus_code and the popup closes. A new loading dialog
                    // replaces loadingDialog, so yourMethod dismisses this one after a fixed 1200
                    // ms wait; no request is made in between.
                    setBusCode(RoutePlanActivity.this,position);
                    LogUtils.i("第几条数据11："+getBusCode(RoutePlanActivity.this));
                    getPopupWindow(RoutePlanActivity.this).dismiss();
                    setLoadingDialog(RoutePlanActivity.this, DialogUtil.createLoadingDialog(RoutePlanActivity.this, "数据加载中..."));
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callYourMethod(RoutePlanActivity.this);
                        }
                    }, 1200);
                }
            });
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
    /**
     * Read by Adapterlist on every bind. setBusCode accepts any int, and every reader compares it
     * with the busline count.
     */
    public static int getBusCode(RoutePlanActivity routePlanActivity) {
        return routePlanActivity.bus_code;
    }
    public static int setBusCode(RoutePlanActivity routePlanActivity, int bus_code) {
        routePlanActivity.bus_code=bus_code;
        return bus_code;
    }
    /**
     * Rebuilds both segment lists and the map overlay from transitsList. Each segment's walking
     * step polylines and its busline 0 polyline are parsed into one growing coordinate list and
     * drawn. Start and end markers go on the list's first and last points.
     */
    public void initData() {
        List<LatLng> coordinates = new ArrayList<>();
        if (transitsList != null) {
            //因为本线程中要进行UI操作，所以使用runOnUiThread,参数是一个runable，重点：runable执行的线程还是主线程
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Adapterlistbus buslistasapter = new Adapterlistbus(transitsList);
                    LinearLayoutManager linearLayoutManagerdata1 = new LinearLayoutManager(RoutePlanActivity.this);
                    linearLayoutManagerdata1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    getRlRecycler(RoutePlanActivity.this).setLayoutManager(linearLayoutManagerdata1);
                    getRlRecycler(RoutePlanActivity.this).setAdapter(buslistasapter);

                    // Storing the adapter lets yourMethod notify it after a line pick, from the
                    // delayed runnable.
                    setBuslistasapterdest(RoutePlanActivity.this, new Adapterlist(getTransitsList(RoutePlanActivity.this)));
                    LinearLayoutManager linearLayoutdest = new LinearLayoutManager(RoutePlanActivity.this);
                    linearLayoutdest.setOrientation(LinearLayoutManager.VERTICAL);
                    getRecyclerView(RoutePlanActivity.this).setLayoutManager(linearLayoutdest);
                    getRecyclerView(RoutePlanActivity.this).setAdapter(buslistasapterdest(RoutePlanActivity.this));
                    for (int j = 0; j < getTransitsList(RoutePlanActivity.this).size(); j++) {
                        if (transitsList.get(j).getWalking() != null && transitsList.get(j).getWalking().getSteps() != null) {
                            for (int i = 0; i < transitsList.get(j).getWalking().getSteps().size(); i++) {
                                // Polylines are "lng,lat" pairs joined by ";", and each pair
                                // becomes a LatLng with the order swapped, so "120.1,30.2" gives
                                // latitude 30.2 and longitude 120.1. Pieces that do not split into
                                // exactly two parts are skipped; a part that is not a number
                                // throws NumberFormatException.
                                String polyline = transitsList.get(j).getWalking().getSteps().get(i).getPolyline().getPolyline();
                                LogUtils.i("绘制线路：" + polyline);
                                String[] points = polyline.split(";");
                                for (String point : points) {
                                    String[] coords = point.trim().split(",");
                                    if (coords.length == 2) {
                                        double longitude = Double.parseDouble(coords[0]);
                                        double latitude = Double.parseDouble(coords[1]);
                                        coordinates.add(new LatLng(latitude, longitude));
                                    }
                                }
                            }
                        }
                        if (transitsList.get(j).getBus() != null) {
                            if (transitsList.get(j).getBus().getBuslines() != null) {
                                if (!transitsList.get(j).getBus().getBuslines().isEmpty()) {
                                    // Only the first busline and its first polyline entry are
                                    // drawn, whatever bus_code holds.
                                    TransitPlanBean.Data.Segments.Bus.Buslines buslines = transitsList.get(j).getBus().getBuslines().get(0);
                                    if (buslines.getPolyline() != null) {
                                        if (!buslines.getPolyline().isEmpty()) {
                                            String polyline = buslines.getPolyline().get(0).getPolyline();
                                            LogUtils.i("绘制线路公交：" + polyline);
                                            String[] points = polyline.split(";");
                                            boolean codes = true;
                                            // 第一个点额外作为换乘位置标记
                                            for (String point : points) {
                                                // The first point of each bus polyline also becomes
                                                // latLnghc and gets a transfer marker, so with
                                                // several bus segments latLnghc ends at the start of
                                                // the last one. The code below still adds that point
                                                // to coordinates.
                                                if (codes) {
                                                    LogUtils.i("绘制线路公交线路的第一个点：" + point);
                                                    String[] coords = point.trim().split(",");
                                                    if (coords.length == 2) {
                                                        double longitude = Double.parseDouble(coords[0]);
                                                        double latitude = Double.parseDouble(coords[1]);
                                                        latLnghc = new LatLng(latitude, longitude);
                                                        callEndhcMarker(RoutePlanActivity.this,latLnghc, "换乘位置",false);
                                                    }
                                                    codes = false;
                                                }
                                                String[] coords = point.trim().split(",");
                                                if (coords.length == 2) {
                                                    double longitude = Double.parseDouble(coords[0]);
                                                    double latitude = Double.parseDouble(coords[1]);
                                                    coordinates.add(new LatLng(latitude, longitude));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        drawPolylineAndSettwo(coordinates);
                    }
                    // The start and end markers use the first and last points parsed from all
                    // segments.
                    LatLng firstEntity = coordinates.get(0);
                    LatLng lastEntity = coordinates.get(coordinates.size() - 1);
                    LogUtils.i("获取第一个点:" + firstEntity);
                    LogUtils.i("获取最后一个点:" + lastEntity);
                    callStartMarker(RoutePlanActivity.this, firstEntity, "起点位置");
                    callEndMarker(RoutePlanActivity.this,lastEntity, "终点位置");
                }
            });
        }
    }
    /**
     * Handles fixes only while the map has an active listener. A good fix goes to the map's
     * my-location layer, is stored as curLatlng and as the reverse-geocode point, and the camera
     * centres on it at zoom 16; setupLocationStyle then moves myLocationMarker there. A failed fix
     * is only logged, with its code and message.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLonPoint latLonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                searchLatlonPoint = latLonPoint;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16));
                LogUtils.i("详细地址信息:"+aMapLocation.getAddress());
                isInputKeySearch=false;
                // 自定义系统定位蓝点 自定义定位图标
                setupLocationStyle();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                android.util.Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Order matters here. The MapView must receive onCreate before init reads its AMap, and the
     * views the adapters use are looked up before startRefreshTask, at the end, queues the first
     * fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidAutoSize adapts the global density and ignores the system font scale, so the
        // user's font size setting does not change layout sizes.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        setContentView(R.layout.activity_route_plan);
        ImageView setBackBtn = findViewById(R.id.set_back_btn);
        TextView im_work = (TextView) findViewById(R.id.im_work);
        TextView tv_stater = (TextView) findViewById(R.id.tv_stater);
        TextView tv_starting_point = (TextView) findViewById(R.id.tv_starting_point);
        TextView tv_view = (TextView) findViewById(R.id.tv_view);
        rl_recycler = (RecyclerView) findViewById(R.id.rl_recyview);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tvone_line = (TextView) findViewById(R.id.tv_line);
        tv_gation = (TextView) findViewById(R.id.tv_gation);
        tv_navigation = (TextView) findViewById(R.id.tv_navigation);
        tv_endline = (TextView) findViewById(R.id.tv_endline);
        tv_end_lines = (TextView) findViewById(R.id.tv_end_lines);
        im_loact = (ImageView) findViewById(R.id.im_loact);
        im_terminal_code = (ImageView) findViewById(R.id.im_terminal_code);
        rl_bus_under = (RelativeLayout) findViewById(R.id.rl_bus_under);
        //获取地图控件引用
        map = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        map.onCreate(savedInstanceState);
        //使用等待数据加载框
        loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
        // 初始化地图控制器对象
        init();
        // The status bar is made transparent and content is laid out beneath it, so the map
        // reaches the top edge.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // 设置底部导航栏背景颜色
        getWindow().setNavigationBarColor(Color.WHITE); // 或根据需要设置为其他颜色
        // The Intent supplies the summary texts and the transitId that transitPlanDetail appends
        // to the request URL. The extras are only displayed or passed on.
        Intent intent = getIntent();
        String duration = intent.getStringExtra("duration");
        String distance = intent.getStringExtra("distance");
        String stationNo = intent.getStringExtra("stationNo");
        transitId=intent.getStringExtra("transitId");
        originName=intent.getStringExtra("originName");
        String stationname = intent.getStringExtra("stationname");
        im_work.setText(duration);
        tv_stater.setText(distance);
        tv_starting_point.setText(originName);
        tv_view.setText(stationNo);
        tv_endline.setText(stationname);
        setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 定位当前位置
        im_loact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recentres on currentLatLng, the position of the last fix, and keeps the current
                // zoom.
                getAMap(RoutePlanActivity.this).moveCamera(CameraUpdateFactory.newLatLngZoom(getCurrentLatLng(RoutePlanActivity.this), getAMap(RoutePlanActivity.this).getCameraPosition().zoom));
            }
        });
        //回到城市地图
        im_terminal_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastClick drops repeated taps. The click opens MainActivity, broadcasts
                // the action "my_main" with type 2 to any registered receiver, and closes this
                // screen.
                if (Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(RoutePlanActivity.this, MainActivity.class));
                Intent intent = new Intent("my_main");
                intent.putExtra("type", 2);
                sendBroadcast(intent);
                finish();
            }
        });
        rl_bus_under.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behind the same fast-click guard, the tap only shows a toast saying the feature
                // is not yet available.
                if (Utils.isFastClick()) {
                    return;
                }
                Toast.makeText(RoutePlanActivity.this,"功能暂未开放!",Toast.LENGTH_SHORT).show();
            }
        });
        tv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts walking navigation, type "0", for the first leg. origin and destination
                // are "lng,lat" strings written while a walking row of Adapterlist binds, so they
                // must be set before this tap. For origin "120.1,30.2" and destination
                // "120.3,30.4", the extras are lan 120.3, lng 30.4, startLng 120.1 and startLat
                // 30.2.
                LogUtils.i("起点坐标："+getOrigin(RoutePlanActivity.this));
                LogUtils.i("终点坐标："+getDestination2(RoutePlanActivity.this));
                String[] codes = getOrigin(RoutePlanActivity.this).split(",");
                double startLng = Double.parseDouble(codes[0]);
                double startLat = Double.parseDouble(codes[1]);
                String[] codeslan = getDestination2(RoutePlanActivity.this).split(",");
                double lan = Double.parseDouble(codeslan[0]);
                double lng = Double.parseDouble(codeslan[1]);
                Intent intent = new Intent(RoutePlanActivity.this, WalkRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("lan", lan + "");
                bundle.putString("lng", lng + "");
                bundle.putString("startLng", startLng + "");
                bundle.putString("startLat", startLat + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_gation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这两个数据都是反的
                LogUtils.i("起点坐标："+getEndorigin(RoutePlanActivity.this));
                LogUtils.i("终点坐标："+getEnddestination(RoutePlanActivity.this));

                // Starts walking navigation, type "1", for the last leg, from endorigin and
                // enddestination written during row binding. The parts are placed differently from
                // tv_navigation: endorigin "120.1,30.2" and enddestination "120.3,30.4" give lan
                // 120.3, lng 30.4, startLng 30.2 and startLat 120.1.
                String[] codes = getEndorigin(RoutePlanActivity.this).split(",");
                double lng = Double.parseDouble(codes[0]);
                double lan = Double.parseDouble(codes[1]);
                String[] codeslan = getEnddestination(RoutePlanActivity.this).split(",");
                double startLng = Double.parseDouble(codeslan[0]);
                double startLat = Double.parseDouble(codeslan[1]);
                Intent intent = new Intent(RoutePlanActivity.this, WalkRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("lan", startLng + "");
                bundle.putString("lng", startLat + "");
                bundle.putString("startLng", lan + "");
                bundle.putString("startLat", lng + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Queues the first fetch, which then repeats until onDestroy stops it.
        startRefreshTask();
    }


}
