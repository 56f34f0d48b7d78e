/*
 * Shows one bus stop on an AMap map and lists the bus lines that serve it, refreshing that data on
 * a timer. onCreate wires the views and sends a first request through busNoCollect. The success
 * callback of that request runs on the UI thread, centres the map on the stop, draws a labelled
 * marker and fills two RecyclerViews from the first entry of the response. init starts a
 * main-thread Handler loop that repeats the request every Config.REFRESH_TIME and configures the
 * map once. The activity is also the map's LocationSource: activate starts a one-shot location
 * client, and each successful fix is stored in curLatlng and drawn as a custom marker. The map
 * view's lifecycle is forwarded from the activity's own, and onDestroy stops both the refresh loop
 * and the location client.
 */
package com.tordenex.bus.busactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.bumptech.glide.Glide;
import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.NocollectBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.NavigationUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * 站点地图页面：显示站点位置及经过该站点的线路
 */
public class BusMapActivity extends AppCompatActivity implements LocationSource, AMapLocationListener {

    /**
     * Every lifecycle method below forwards to this MapView, and map.onCreate runs in onCreate
     * before init reads the map through getMap.
     */
    private MapView map;
    /**
     * Controller taken from map.getMap() the first time init runs. It stays null until then, and
     * the aMap null check in init keeps the map setup from running twice.
     */
    private AMap aMap;
    /**
     * Bound to the main looper, so refreshRunnables and everything it calls run on the UI thread.
     */
    private Handler handlers = new Handler(Looper.getMainLooper());
    private LatLng currentLatLng;
    /**
     * Read from the "stationId" intent extra and sent unchanged with every refresh request.
     * getStringExtra yields null when the extra is absent.
     */
    private String stationId;

    /**
     * The station's coordinates from the latest successful response. They stay 0.0 until the first
     * response arrives, and the navigation click passes them on as text.
     */
    private double lat;
    private double lng;

    private List<LatLng> latLngList;

    private TextView tv_history;
    private RecyclerView recyclerview;
    private RecyclerView item_recyclerview;
    private BottomSheetBehavior<View> behavior;
    private ImageView set_back_btn;
    private RelativeLayout rl_ation;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged drops any fix that arrives
     * while this is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Assigned only by addMarkerInScreenCenter. startJumpAnimation does nothing but log while this
     * is null.
     */
    private Marker locationMarker;
    /**
     * Holds at most one station marker. addMarker removes the old one before adding a new one, so
     * repeated refreshes replace the marker instead of stacking copies.
     */
    private Marker stationMarker;
    /**
     * Created on the first successful fix and then only moved, so there is never more than one of
     * these markers.
     */
    private Marker myLocationMarker;
    /**
     * The last fix in the LatLonPoint form that geoAddress hands to the reverse-geocode query.
     */
    private LatLonPoint searchLatlonPoint;
    private GeocodeSearch geocoderSearch;
    private boolean isInputKeySearch;
    private boolean isItemClickAction;
    /**
     * The last successful location fix. It is null until onLocationChanged receives a fix with
     * error code 0, and the locate button centres the map on it.
     */
    private LatLng curLatlng;


    private static final int STROKE_COLOR = Color.argb(180, 248, 76, 77);
    private static final int FILL_COLOR = Color.argb(180, 252, 98, 95);
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    private ImageView im_loact;


    /**
     * The request code passed to requestPermissions for ACCESS_COARSE_LOCATION.
     * onRequestPermissionsResult reacts only to results that carry this code.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * The order here matters: the MapView receives onCreate before init reads it, and the first
     * station request goes out before the map and the location handling are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //图例适配，避免字体适配
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        setContentView(R.layout.aa);
        map = (MapView) findViewById(R.id.map);
        map.onCreate(savedInstanceState);
        tv_history = (TextView) findViewById(R.id.tv_history);
        im_loact = (ImageView) findViewById(R.id.im_loact);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        item_recyclerview = (RecyclerView) findViewById(R.id.item_recyclerview);
        rl_ation = (RelativeLayout) findViewById(R.id.rl_ation);
        set_back_btn = (ImageView) findViewById(R.id.set_back_btn);
        Intent intent = getIntent();
        stationId = intent.getStringExtra("stationId");
        // The extra is empty for position, as it is in every call shown, so the server gets only
        // the station id.
        busNoCollect(stationId, "");
        // permiss can call init a second time when the permission is already granted. The aMap
        // null check skips the repeated map setup, and startRefreshTask removes the pending loop
        // post before reposting it, so only one copy of the refresh loop stays queued.
        init();

        permiss();
        View nestedScrollView = findViewById(R.id.nested_scroll_view);
        // The bottom sheet is attached to nested_scroll_view. Its callback only logs state changes
        // and does not react to sliding.
        behavior = BottomSheetBehavior.from(nestedScrollView);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //扩大、折叠等状态的改变  可以根据这个状态的改变来改变其他view 的状态效果
                LogUtils.i("状态的改变:" + behavior.getState());
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //拖拽过程中的回调，会不停的调用
            }
        });


        // The sheet starts collapsed, which leaves most of the screen to the map.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        //跳转到地图选择

        rl_ation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Longitude goes first and latitude second, both as decimal text. Before the first
                // response they are "0.0".
                NavigationUtils.showPopupWindows(BusMapActivity.this, lng + "", lat + "");
            }
        });


        set_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Together with LAYOUT_FULLSCREEN and LAYOUT_STABLE, a fully transparent status bar lets
        // the map draw underneath it.
        Window window = getWindow();
        //去掉状态栏的背景
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setStatusBarColor only takes effect when DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // TRANSLUCENT_STATUS is cleared, so these two calls must come before it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(0, 0, 0, 0));//状态栏颜色

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //定位移动
        im_loact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 移动地图，以当前定位的经纬度为中心点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, aMap.getCameraPosition().zoom));
            }
        });


    }

    /**
     * Posts {"stationId": string, "position": nearby} to Config.BUS_BYSTATION_APP. Only a response
     * with code 0 changes the screen, and only the first element of data is used. Fail does
     * nothing, so after a failed refresh the screen keeps the last good values.
     */
    private void busNoCollect(String string, String nearby) {
        Map<String, Object> map = new HashMap<>();
        map.put("stationId", string);
        map.put("position", nearby);
        OkHttpUtils.getInstance().post(Config.BUS_BYSTATION_APP, map, this,
                new NetCallBack() {
                    @Override
                    public void Success(String data) {
                        // The view and map updates below must run on the main thread, so the
                        // parsed result is handed over through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("根据id和用户用户坐标获取车辆信息：" + data);
                                NocollectBean bean = new Gson().fromJson(data, NocollectBean.class);
                                // Any other code is ignored without a message.
                                if (bean.getCode() == 0) {
                                    // The station name, coordinates and line list all come from
                                    // index 0 of data.
                                    tv_history.setText(bean.getData().get(0).getStationInfoVo().getStationName());
                                    lat = bean.getData().get(0).getStationInfoVo().getLat();
                                    lng = bean.getData().get(0).getStationInfoVo().getLng();

                                    //站点地图定位
                                    LatLng latLng = new LatLng(lat, lng);
                                    // Every successful refresh recentres the camera on the station
                                    // at zoom 16, including refreshes started by the timer.
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                                    // The station name becomes the text inside the marker bubble.
                                    addMarker(latLng, bean.getData().get(0).getStationInfoVo().getStationName());

                                    //上部分布局
                                    List<NocollectBean.DataBean.LineInfoVosBean> mLineInfoVos = bean.getData().get(0).getLineInfoVos();
                                    //下面站点信息设置方向和刷新

                                    NocollectBean.DataBean.StationInfoVoBean stationInfoVoBean = bean.getData().get(0).getStationInfoVo();
                                    // The top list shows line names only, in a 4-column grid. Six
                                    // lines, for example, fill one row of four and a second row of
                                    // two.
                                    Adapterlistitem adapter = new Adapterlistitem(mLineInfoVos);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext());
                                    recyclerview.setLayoutManager(new GridLayoutManager(App.getContext(), 4, RecyclerView.VERTICAL, false));
                                    recyclerview.setAdapter(adapter);
                                    // The lower list gets the same line list plus the station
                                    // bean, whose id is passed on when a row is clicked.
                                    Adapterlist list = new Adapterlist(mLineInfoVos, stationInfoVoBean);
                                    LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(App.getContext());
                                    linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
                                    // New adapters and layout managers are installed on every
                                    // refresh, and they replace the previous ones.
                                    item_recyclerview.setLayoutManager(linearLayoutManagers);
                                    item_recyclerview.setAdapter(list);

                                }
                            }
                        });
                    }

                    @Override
                    public void Fail(String data) {
                    }
                });
    }

    /**
     * Converts dp to pixels. Adding 0.5 before the int cast rounds to the nearest pixel: 125 dp at
     * density 2.75 gives 343.75 + 0.5 = 344.25, which becomes 344.
     */
    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Renders the info_window layout with the given name into a bitmap and uses that bitmap as the
     * marker icon. A null position adds nothing and leaves the existing station marker in place.
     */
    private void addMarker(LatLng latLng, String nearby) {
        if (latLng != null) {
            MarkerOptions markOptions = new MarkerOptions();
            View inflate = View.inflate(this, R.layout.info_window, null);
            TextView tv_site_name = (TextView) inflate.findViewById(R.id.tv_site_name);
            tv_site_name.setText(nearby);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
            markOptions.position(latLng).icon(bitmapDescriptor);

            // The old marker is removed first, so at most one station marker stays on the map.
            if (stationMarker != null) {
                stationMarker.remove();
            }
            stationMarker = aMap.addMarker(markOptions);
        }
    }
    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // The location argument is not read. The marker is placed at the current camera target
        // instead.
        LatLng latLng;
        latLng = aMap.getCameraPosition().target;
        // Converts the camera target to a screen point, so the marker can be pinned by pixels
        // rather than by a coordinate.
        Point screenPosition =aMap.getProjection()
                .toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x,screenPosition.y);
        // zIndex 1 is below the 50 that setupLocationStyle gives the location marker.
        locationMarker.setZIndex(1);
    }
    /**
     * When coarse location is missing, this only sends the request, and init then runs from
     * onRequestPermissionsResult once the permission is granted. When the permission is already
     * held, init runs immediately.
     */
    private void permiss() {
        // Checkpermission is available or not
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requests permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_CAMERA_PERMISSION_CODE);
        } else {
            // Permission has already been granted
            init();
        }
    }

    /**
     * Forwards onDestroy to the map and destroys any location client still alive. After onPause
     * the client is usually null already. Removing the refresh loop here matters because nothing
     * else stops it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        stopRefreshTask();
    }

    /**
     * Forwards onResume to the MapView, which needs its host's lifecycle calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * deactivate stops and discards the location client, so the next activate builds a new one.
     * The refresh loop is not stopped and keeps polling while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        deactivate();
    }

    /**
     * Lets the MapView store its own state in the same bundle the activity saves.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Restarts the refresh loop on every call, but the map is configured only the first time.
     * setUpMap runs before setupLocationStyle, so the custom style replaces the plain one.
     */
    private void init() {
        startRefreshTask();
        if (aMap == null) {
            aMap = map.getMap();
            // 隐藏地图上设置不启用旋转图标
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            setUpMap();
            setupLocationStyle();
        }

    }

    /**
     * An empty grantResults array falls into the denied branch. Only a granted result calls init.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);

        // Results with any other request code are left to the superclass.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Camera Permission Granted",
                        Toast.LENGTH_SHORT)
                        .show();
                init();
            }
            else {
                Toast.makeText(this, "Camera Permission Denied",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
       MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。



        // The compass is turned off here, and rotation gestures are already disabled in init.
        aMap.getUiSettings().setCompassEnabled(false);
        //不显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // 显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationType(1);//设置定位的类型为定位模式

        // The layer is switched off before the style is applied and on again afterwards, so the
        // new style is in place when the layer starts.
        aMap.setMyLocationEnabled(false);

        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the my-location layer with this activity as its LocationSource is what leads
        // AMap to call activate.
        aMap.setMyLocationEnabled(true); // 显示定位层并可触发定位
    }
    /**
     * Replaces the style set in setUpMap with a custom icon and a transparent accuracy circle. It
     * runs from init and after every successful fix, and once a fix exists it keeps one marker there.
     */
    private void setupLocationStyle(){
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.icon_location));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        // 将自定义的图片应用到地图上
        aMap.setMyLocationStyle(myLocationStyle);

        // Nothing is drawn before the first fix, because the marker needs curLatlng.
        if (curLatlng != null) {
            if (myLocationMarker == null) {
                BitmapDescriptor markers = BitmapDescriptorFactory.fromResource(R.mipmap.ss);
                LatLng ssm = new LatLng(0, 0);
                // The marker is created once at (0, 0) and moved straight to curLatlng, the last fix. zIndex 50
                // draws it above markers with a lower zIndex, such as the station marker.
                myLocationMarker = aMap.addMarker(new MarkerOptions().position(ssm).icon(markers).anchor(0.5f,0.5f).zIndex(50));
            }
            // Each call moves the same marker to the newest fix.
            myLocationMarker.setPosition(curLatlng);
        }

    }
    /**
     * 开始启动刷新定时任务
     */
    private void startRefreshTask(){
        // 先停止可能存在的旧任务，防止重复启动
        handlers.removeCallbacks(refreshRunnables);
        // 启动新的定时任务
        handlers.post(refreshRunnables);
    }
    /**
     * Each run sends a request and then schedules itself again after Config.REFRESH_TIME
     * milliseconds, without waiting for the previous response. The loop continues until
     * removeCallbacks clears it.
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            // 刷新站点车辆信息
            busNoCollect(stationId, "");
            handlers.postDelayed(this, Config.REFRESH_TIME);
        }
    };
    /**
     * Removes any queued run. A request already sent still delivers its callback.
     */
    private void stopRefreshTask() {
        handlers.removeCallbacks(refreshRunnables);
    }
    /**
     * Stores the map's listener and builds a client only if none exists. The client is one-shot
     * and uses high-accuracy mode, and it reports back to onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            // The AMapLocationClient constructor declares a checked exception, so it is caught
            // here and printed.
            try {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            // With once-location set, each client delivers a single fix. Because onPause destroys
            // the client, every later activate gets its own new fix.
            mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
            //设置定位高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        }

    }

    /**
     * Clears the listener first, so a late fix is ignored, then stops and destroys the client and
     * nulls it, so activate will create a new one.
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
     * One row per line, showing the line name, the terminus and the status of up to two upcoming
     * buses. Clicking a row opens RouteDetailsMapActivity for that line at this station.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        private List<NocollectBean.DataBean.LineInfoVosBean> signInfoList;
        private NocollectBean.DataBean.StationInfoVoBean stationInfoVo;

        /**
         * Keeps the given list reference as it is. The station bean supplies the stationNo extra
         * for row clicks.
         */
        public Adapterlist(List<NocollectBean.DataBean.LineInfoVosBean> signInfoList, NocollectBean.DataBean.StationInfoVoBean stationInfoVo) {
            this.signInfoList = signInfoList;
            this.stationInfoVo = stationInfoVo;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            TextView im_work = holder.itemView.findViewById(R.id.im_work);
            TextView tv_leave_for = holder.itemView.findViewById(R.id.tv_leave_for);
            ImageView bus_gif = holder.itemView.findViewById(R.id.bus_gif);

            TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);
            TextView tv_order = holder.itemView.findViewById(R.id.tv_order);
            // This is the default GIF. Later loads into the same ImageView replace it.
            Glide.with(BusMapActivity.this).asGif().load(R.drawable.pull_bus_gif).into(bus_gif);
            im_work.setText(signInfoList.get(position).getLineName());
            // The "开往：" prefix is followed by the line's last station.
            tv_leave_for.setText("开往：" + signInfoList.get(position).getStationLast());
            // With an empty bus list, neither status text is set in this binding.
            if (signInfoList.get(position).getBusInfoVoList().size() > 0) {
                // Code 0 on the first bus shows 停止服务 in the accent colour with the stopped-bus
                // GIF.
                if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 0) {
                    tv_order.setText("停止服务");
                    tv_order.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                    Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);
                    // The second bus is read only when the list has at least two entries, which
                    // keeps get(1) in range.
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);

                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");

                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {

                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {

                            tv_order_rmb.setText("已到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);

                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            // Code 4 combines the minutes and stop count. For example, toTime 3
                            // and num 2 give "3分钟 2站".
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");

                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");

                        }
                    }
                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 1) {
                    tv_order.setText("待发车");
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);

                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");

                        }

                    }


                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 2) {
                    tv_order.setText("即将到站");
                    tv_order.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                    Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);

                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");

                        }

                    }

                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 3) {
                    tv_order.setText("已到站");
                    tv_order.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                    Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);

                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");

                        }

                    }
                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 4) {
                    tv_order.setText(signInfoList.get(position).getBusInfoVoList().get(0).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(0).getNum() + "站");

                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");

                        }

                    }
                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 5) {
                    tv_order.setText("--");

                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusMapActivity.this, R.color.colorAccent));
                            Glide.with(BusMapActivity.this).asGif().load(R.drawable.no_bus_gif).into(bus_gif);


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");


                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");

                        }

                    }
                }


            }


            // position is final and captured here, so the click reads the line at the position
            // this row had when it was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(BusMapActivity.this, RouteDetailsMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", signInfoList.get(position).getLineNo());
                    // isUpDown is sent as text through string concatenation, and the station's id
                    // goes in as stationNo.
                    bundle.putString("isUpDown", signInfoList.get(position).getIsUpDown() + "");
                    bundle.putString("stationNo", stationInfoVo.getStationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates item_bus_site against the parent with attachToRoot false, so RecyclerView
            // attaches the view itself.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(BusMapActivity.this)
                    .inflate(R.layout.item_bus_site, parent, false);
            return new DistViewHolder(v);

        }
    }

    /**
     * A simple adapter that puts each line's name into a bus_item cell of the 4-column grid.
     */
    public class Adapterlistitem extends RecyclerView.Adapter<Adapterlistitem.DistViewHolder> {
        private List<NocollectBean.DataBean.LineInfoVosBean> signInfoList;

        public Adapterlistitem(List<NocollectBean.DataBean.LineInfoVosBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Only the line name is shown, and its click listener does nothing.
            TextView tv_bus_code = holder.itemView.findViewById(R.id.tv_bus_code);
            tv_bus_code.setText(signInfoList.get(position).getLineName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Same inflation pattern as the lower list, using the bus_item layout.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(BusMapActivity.this)
                    .inflate(R.layout.bus_item, parent, false);
            return new DistViewHolder(v);

        }
    }

    /**
     * Fixes are ignored after deactivate, when mListener is null, or when the location is null.
     * Error code 0 means success: the fix is forwarded to the map layer, stored as curLatlng and
     * searchLatlonPoint, and drawn by setupLocationStyle. Any other code is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // Passing the fix to the map's listener keeps the map's location layer in step
                // with the stored coordinates.
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                //经纬度坐标
                curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                searchLatlonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                LogUtils.i("详细地址信息:" + aMapLocation.getAddress());
                LogUtils.i("详细地址位置信息:" + curLatlng);
                isInputKeySearch = false;
                // Repositions by re-running setupLocationStyle, which moves the single location
                // marker to curLatlng.
                setupLocationStyle();

            } else {
                // The log line includes both AMap's numeric error code and its message text.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
    /**
     * Builds a reverse-geocode query for the last fix. The result arrives asynchronously through
     * the GeocodeSearch object.
     */
    public void geoAddress(){
        Log.i("MY", "geoAddress" + searchLatlonPoint.toString());
        if (searchLatlonPoint != null) {
            // The search radius is 200 metres around the point.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200,GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 开始上下震动的动画
     */
    public void startJumpAnimation() {

        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng =  locationMarker.getPosition();
            // The target is computed in screen pixels so the bounce height stays the same at any
            // zoom level.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Screen y grows downward, so subtracting moves the target up. At density 3.0 that is
            // 375 px.
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);

            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {

                @Override
                public float getInterpolation(float input) {
                    // The curve rises from 0 to 0.5 and falls back to 0. Inputs 0, 0.25 and 0.5
                    // give 0, 0.375 and 0.5, and inputs 0.75 and 1.0 give about 0.067 and 0. If
                    // the animation scales the move by this fraction, the marker reaches half the
                    // target distance and ends where it started.
                    double d = input;
                    double result;
                    if (d <= 0.5) {
                        double delta = 0.5 - d;
                        result = 0.5 - 2.0 * delta * delta;
                    } else {
                        // For input in (0.5, 1] both factors are non-negative, so the square root
                        // is defined. At 1.0 it is sqrt(0.5 × 0.5) = 0.5, which brings the result
                        // back to 0.
                        result = 0.5 - Math.sqrt((input - 0.5F) * (1.5F - input));
                    }

                    return (float) result;
                }
            });


            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        } else {
            // The animation is skipped when no screen-centre marker has been added yet.
            Log.e("ama","screenMarker is null");
        }
    }
}
