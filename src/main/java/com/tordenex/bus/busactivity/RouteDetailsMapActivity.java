/*
 * Shows one bus line on an AMap map with a bottom-sheet station list, refreshed from a server.
 * onCreate binds views and listeners, sends a first lineInfoDetail request and starts a
 * main-thread Handler loop that repeats it every Config.REFRESH_TIME. Each successful reply fills
 * the labels, clears the map, redraws the bus markers and calls busDrawLine, which draws the route
 * and station markers and builds a new MyAdapter. Location results arrive through LocationSource
 * and onLocationChanged and flag the nearest station, which the adapter may then select. Fields
 * such as isUpDown, stationNo, lates and statName carry the current choice between the callbacks,
 * the adapter and the loop.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.tordenex.bus.R;
import com.tordenex.bus.adapter.BusDetailAdapter;
import com.tordenex.bus.bustimebean.BusBean;
import com.tordenex.bus.bustimebean.BusInfoBean;
import com.tordenex.bus.bustimebean.DrawLineBean;
import com.tordenex.bus.bustimebean.InfoDetailBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.RouteDetailsLocationOverlayDecider;
import com.tordenex.bus.utils.RouteDetailsMapCameraPolicy;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.CustomLayoutManager;
import com.tordenex.bus.viewholder.NavigationUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

//线路详情地图页
public class RouteDetailsMapActivity extends AppCompatActivity implements LocationSource, AMapLocationListener {
    /**
     * Mean Earth radius in metres. calculateDistance multiplies its central angle by this, so its
     * results are in metres and can be compared directly with the 500 m reminder threshold.
     */
    private static final double EARTH_RADIUS = 6371000.0;
    private static final int STROKE_COLOR = Color.argb(180, 248, 76, 77);
    private static final int FILL_COLOR = Color.argb(180, 252, 98, 95);
    /**
     * Horizontal station list. It is looked up in busDrawLine's success handler, so it stays null
     * until the first route reply arrives, and scrollToCenterOfScreen dereferences it.
     */
    private RecyclerView recyclerView;
    private TextView view;
    private LatLng currentLatLng;
    /**
     * Station list adapter. Every successful busDrawLine reply replaces it with a new MyAdapter,
     * and markNearestStation only notifies it once it exists.
     */
    private MyAdapter adapter;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Read from the launching Intent in onCreate. isUpDown holds "0" or "1" and flips on each
     * rl_ation tap. stationNo is replaced when a station is picked, either by a tap or by the
     * nearest-station logic. The refresh runnable reads these fields on every tick, so a change
     * takes effect on the next request.
     */
    private String lineNo, isUpDown, stationNo;
    /**
     * Latest parsed lineInfoDetail reply, replaced on each success. The navigation, reminder and
     * schedule handlers and addbustime all read it, so they depend on at least one earlier
     * successful reply.
     */
    private InfoDetailBean infoDetailBean;
    /**
     * startNo and endNo are the first and last station ids, set while the adapter binds. stationId
     * is the station of the latest reply and decides which row and which header show as selected.
     * lates is the selected station as a "lat,lng" string, sent as the position parameter.
     */
    private String startNo, endNo, stationId, lates;
    private AMap aMap;
    /**
     * When this flag or isItemClickAction is true, the next camera stop skips reverse geocoding.
     * The camera listener resets both flags after every stop, so at most one stop is skipped.
     */
    private boolean isInputKeySearch;
    /**
     * geoAddress sends no query while this is null.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Point used for reverse geocoding. It is taken from the camera target after each camera stop
     * and from each successful location result.
     */
    private LatLonPoint searchLatlonPoint;
    private MapView map;
    private LinearLayout ll_transit, ll_bus_clique, ll_bus2;
    private NestedScrollView nestedScrollView;
    /**
     * Last position that scrollToCenterOfScreen centred. It is only set when that row's view
     * already exists.
     */
    private int position_num;
    /**
     * Assigned inside a runnable that changeNestedScrollView posts, so it is still null while
     * onCreate runs.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private ImageView im_loact, set_back_btn, im_bus, im_no_bus, im_cod_bus, im_terminal_code;
    /**
     * Last successful location result. curLatlng feeds markNearestStation and the user marker.
     * localLatLng is the target of the locate button, which only shows a toast until the first
     * result arrives.
     */
    private LatLng curLatlng, localLatLng;
    private boolean isItemClickAction;
    /**
     * Non-null while the line is collected. The collect button then calls busNoCollect with this
     * id, otherwise busCollect. It is refreshed from every reply.
     */
    private String collectId1;
    /**
     * userLocationMarker is set back to null right after aMap.clear(), so setupLocationStyle adds
     * a new marker instead of moving one the clear has already removed. locationMarker is the
     * screen-pinned pin that startJumpAnimation moves.
     */
    private Marker locationMarker, userLocationMarker;
    private float bearing;
    private float finalZoomLevel;
    /**
     * Set to 16 while the sheet is collapsed and 15 while it is half expanded. Both the sheet
     * callback and moveMapView zoom to this value.
     */
    public float mapZoomLevel = 16;
    private RelativeLayout rl_coll, rl_dh, rl_ation, rl_start_name, rl_end_name, rl_refresh, rl_bus_warn, rl_bus_under;
    private String isDown = "0";
    /**
     * valuetype and type switch together between "1" and "2" on each direction tap. With "2",
     * lineInfoDetail sends the station name as stationNo instead of the id. The refresh loop
     * passes valuetype, so it keeps whichever mode was chosen last.
     */
    private String valueToSend, valuetype = "1", lineNo1, type = "1";
    /**
     * reminder is true while an arrival reminder is armed. stypet keeps automatic nearest-station
     * selection on until the user picks a station by hand. isType limits automatic selection to
     * sending one request.
     */
    private boolean isChangeLocation = true, reminder, isType = true, stypet = true;
    private TextView bus_nums, im_board, im_board2, tv_train_number, tv_train_number2, tv_coll, tv_bus_name, tvEndSelect,
            tvStartSelect, tv_history, tv_bus_code1, tv_bus_code2, tv_bus_code3, tv_site_name, tv_start_name, tv_end_name, tv_bus_time,
            tv_site_distance, st_one_di, st_two_di, st_three_di, en_one_di, en_two_di, en_three_di;
    /**
     * Each request creates a new dialog and stores it here. A reply callback closes whatever
     * dialog the field holds at the moment the reply lands.
     */
    private Dialog loadingDialog;
    private MediaPlayer mediaPlayer;
    private List<BusInfoBean.Data> busDetailDataList;
    /**
     * Bus number shown in the detail popup. The detail refresh runnable re-queries it while it is
     * non-null, and dismissing the popup clears it.
     */
    private String currentBusNo;
    private CustomLayoutManager busDetailLayoutManager;
    private BusDetailAdapter busDetailAdapter;
    private RecyclerView busDetailRecyclerView;
    /**
     * Boxed flag with three states. It is null until selectBus first runs. selectBus sets it to
     * false before the first detail query, popup dismissal sets it to true, and queryBusDetail
     * returns early while it is true.
     */
    private Boolean isCloseBusDetailDialog;
    /**
     * Starts as an empty list, so markNearestStation's empty check returns early until busDrawLine
     * supplies stations. MyAdapter receives this same list object, so flags written by
     * markNearestStation show up on the adapter's next bind.
     */
    private List<DrawLineBean.DataBean.LineStationInfosBean> lineStationInfos = new ArrayList<>();
    /**
     * Every bus on the line from the latest reply. It is used for the map markers, the reminder
     * check and the adapter.
     */
    private List<InfoDetailBean.DataBean.BusInfoListBean> busInfoList;
    public List<Integer> fixedCodeList = Arrays.asList(19, 21, 10, 14, 19, 25, 4);
    /**
     * busPositions and distanceValues gain one entry per nearby bus on each reply. busListsByStop
     * groups bus numbers by the bus's locate value, which the adapter compares directly with its
     * row position. Example: two buses with locate 4 give busPositions [4, 4] and busListsByStop
     * {4: [first, second]}.
     */
    public ArrayList<Integer> busPositions = new ArrayList<>(); // 站点位置对应的公交车
    /**
     * The adapter reads these to show the transfer-bus icon and count for a row. lineInfoDetail
     * does not clear them.
     */
    public ArrayList<Integer> transferPositions = new ArrayList<>(); // 站点位置对应的换乘车
    public ArrayList<Double> distanceValues = new ArrayList<>(); // 距离数据
    public Map<Integer, List<String>> busListsByStop = new HashMap<>();
    public Map<Integer, List<String>> transferListsByStop = new HashMap<>();
    /**
     * True means the next reminder request copies the current station's coordinates as the
     * reminder point. AppPermission clears it even when its dialog is then cancelled, and
     * remindIfArriving sets it again once the reminder fires.
     */
    private boolean reminds = true;
    /**
     * reminds_busNo is the first nearby bus at the time the reminder was requested. isUpDown1 is
     * the 1/0 int form of the request's direction, which busCollect sends. bussize counts the
     * nearby buses in the latest reply.
     */
    private int reminds_busNo, isUpDown1, bussize;
    /**
     * reminds_lat and reminds_lng are the reminder point. startlat1 and startlng1 are the station
     * coordinates from the latest reply, and AppPermission copies them into the reminder point.
     */
    private double reminds_lat, reminds_lng, startlat1, startlng1, lat, lng;
    /**
     * "0" means no reminder was requested, "1" a boarding reminder and "2" an alighting one. It is
     * set as soon as a reminder button is tapped, before the dialog is answered. Any value other
     * than "0" makes leaving the page ask for confirmation, and "2" adds a sound when the reminder
     * fires.
     */
    private String remindtype = "0";
    /**
     * Bound to the main looper, so both refresh runnables run on the UI thread and can update
     * views directly.
     */
    private Handler handlers = new Handler(Looper.getMainLooper());
    /**
     * The runnable re-posts itself after each request, so the loop runs until stopRefreshTask
     * removes it. It reads the fields at each run, so a new direction, station or type applies to
     * the next tick.
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            // 在每次运行时刷新数据
            lineInfoDetail(lineNo, isUpDown, stationNo, lates, valuetype, statName);
            // 安排下一次刷新
            handlers.postDelayed(this, Config.REFRESH_TIME);
        }
    };
    /**
     * Detail popup loop, started by showBusDetailDialog and stopped by stopBusDetailRefresh, which
     * runs on popup dismissal and in onDestroy.
     */
    private Runnable busDetailRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // 弹窗打开期间刷新车辆详情
            if (currentBusNo != null) {
                queryBusDetail(currentBusNo);
            }
            // It re-posts whether or not a query went out, so the loop only ends through
            // stopBusDetailRefresh.
            handlers.postDelayed(this, Config.REFRESH_TIME);
        }
    };

    // 开始定时刷新
    private void startRefreshTask() {
        // 移除已有的刷新任务，防止重复执行
        handlers.removeCallbacks(refreshRunnables);
        // 开启新的刷新任务
        handlers.post(refreshRunnables);
    }

    // 停止定时刷新
    private void stopRefreshTask() {
        // Only removes the pending tick. A request that has already been sent still completes and
        // updates the page.
        handlers.removeCallbacks(refreshRunnables);
    }

    /**
     * Sets up AutoSize and the layout, binds the views, prepares the map and the location
     * permission, reads the Intent extras and registers the click handlers. It then sends the
     * first lineInfoDetail request and starts the refresh loop. init runs synchronously before the
     * first request, so aMap exists by the time the reply handler calls aMap.clear().
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before setContentView, so the layout is inflated with the adapted density and
        // ignores the system font scale.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_map_details);
        map = (MapView) findViewById(R.id.map);
        // The MapView needs the activity lifecycle forwarded to it. onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the matching calls.
        map.onCreate(bundle); // 此方法必须重写

        ll_transit = (LinearLayout) findViewById(R.id.ll_transit);
        im_loact = (ImageView) findViewById(R.id.im_loact);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        // The bottom-sheet setup is posted, so it runs after this view has been laid out.
        changeNestedScrollView();
        tv_bus_name = (TextView) findViewById(R.id.tv_bus_name);
        tvEndSelect = (TextView) findViewById(R.id.tv_end_select);
        tvStartSelect = (TextView) findViewById(R.id.tv_start_select);
        tv_history = (TextView) findViewById(R.id.tv_history);
        tv_bus_code1 = (TextView) findViewById(R.id.tv_bus_code1);
        tv_bus_code2 = (TextView) findViewById(R.id.tv_bus_code2);
        tv_bus_code3 = (TextView) findViewById(R.id.tv_bus_code3);
        tv_site_name = (TextView) findViewById(R.id.tv_site_name);
        im_board = (TextView) findViewById(R.id.im_board);
        im_board2 = (TextView) findViewById(R.id.im_board2);
        tv_train_number = (TextView) findViewById(R.id.tv_train_number);
        tv_train_number2 = (TextView) findViewById(R.id.tv_train_number2);
        tv_coll = (TextView) findViewById(R.id.tv_coll);
        rl_coll = (RelativeLayout) findViewById(R.id.rl_coll);
        rl_dh = (RelativeLayout) findViewById(R.id.rl_dh);
        rl_ation = (RelativeLayout) findViewById(R.id.rl_ation);
        set_back_btn = (ImageView) findViewById(R.id.set_back_btn);
        tv_site_distance = (TextView) findViewById(R.id.tv_site_distance);
        ll_bus_clique = (LinearLayout) findViewById(R.id.ll_bus_clique);
        ll_bus2 = (LinearLayout) findViewById(R.id.ll_bus2);
        tv_start_name = (TextView) findViewById(R.id.tv_start_name);
        rl_start_name = (RelativeLayout) findViewById(R.id.rl_start_name);
        tv_end_name = (TextView) findViewById(R.id.tv_end_name);
        rl_end_name = (RelativeLayout) findViewById(R.id.rl_end_name);
        rl_refresh = (RelativeLayout) findViewById(R.id.rl_refresh);
        im_terminal_code = (ImageView) findViewById(R.id.im_terminal_code);
        rl_bus_warn = (RelativeLayout) findViewById(R.id.rl_bus_warn);
        rl_bus_under = (RelativeLayout) findViewById(R.id.rl_bus_under);
        st_one_di = (TextView) findViewById(R.id.st_one_di);
        st_two_di = (TextView) findViewById(R.id.st_two_di);
        st_three_di = (TextView) findViewById(R.id.st_three_di);
        en_one_di = (TextView) findViewById(R.id.en_one_di);
        en_two_di = (TextView) findViewById(R.id.en_two_di);
        en_three_di = (TextView) findViewById(R.id.en_three_di);
        im_cod_bus = (ImageView) findViewById(R.id.im_cod_bus);
        bus_nums = (TextView) findViewById(R.id.bus_nums);
        // init builds the map only once, guarded by aMap == null. permiss calls it again when the
        // permission is already granted, and that second call only re-registers the map listeners.
        init();
        permiss();
        RelativeLayout codeRl = (RelativeLayout) findViewById(R.id.rl_code);
        // Raises the code panel above its sibling views so the map and the sheet do not cover it.
        codeRl.bringToFront(); // 将其置于所有兄弟视图之上
        codeRl.requestLayout();
        // 获取Intent
        Intent getIntent = getIntent();
        // 从Intent中获取数据
        lineNo = getIntent.getStringExtra("lineNo");
        // Missing extras leave these fields null, and they are still sent as request parameters.
        isUpDown = getIntent.getStringExtra("isUpDown");
        stationNo = getIntent.getStringExtra("stationNo");
        LogUtils.i("传递参数lineNo：" + lineNo + "传递参数isUpDown：" + isUpDown + "传递参数stationNo：" + stationNo);
        im_loact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLocationPoint();
            }
        });
        tv_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectId1 comes from the last reply, so the button follows the server's collect
                // state.
                if (collectId1 != null) {
                    busNoCollect(collectId1);
                } else {
                    busCollect(lineNo1, isUpDown1);
                }
            }
        });
        rl_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depends on infoDetailBean from a successful reply. The station's longitude and
                // latitude are passed as strings to the navigation chooser.
                LogUtils.i("导航目标：" + infoDetailBean.getData().getStationInfo().getStationName() + "经度：" + infoDetailBean.getData().getStationInfo().getLng() + "纬度：" + infoDetailBean.getData().getStationInfo().getLat());
                NavigationUtils.showPopupWindows(RouteDetailsMapActivity.this, infoDetailBean.getData().getStationInfo().getLng() + "", infoDetailBean.getData().getStationInfo().getLat() + "");
            }
        });
        set_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onBackPressed: once a reminder has been requested, leaving goes
                // through the CleanFinish confirmation.
                if (remindtype.equals("0")) {
                    finish();
                } else {
                    CleanFinish();
                }
            }
        });
        // Clears the translucent-status flag, lets the window draw the system bar background,
        // makes the status bar transparent and lays content out beneath it, so the map reaches the
        // top edge.
        Window window = getWindow();
        // 设置状态栏透明并去掉灰色遮罩
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT); // 设置状态栏颜色为透明
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
        // First request. lates is still null here, so the position parameter is null, and type "1"
        // makes it send the station id from the Intent.
        lineInfoDetail(lineNo, isUpDown, stationNo, lates, "1", "");
        // 初始化加载对话框
        loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
        // Direction and type switch together. Example: isUpDown "1" with type "1" becomes "0" and
        // "2", so the request sends statName as the station. The next tap gives "1" and "1" and
        // sends stationNo again. Taps that Utils.isFastClick reports as too quick are ignored.
        rl_ation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查是否在短时间内快速点击
                if (Utils.isFastClick())
                    return;
                // 切换方向相关逻辑
                if ("1".equals(isUpDown)) {
                    valueToSend = "0";
                    isUpDown = "0";
                } else {
                    valueToSend = "1";
                    isUpDown = "1";
                }
                // 切换类型相关逻辑
                if ("1".equals(type)) {
                    valuetype = "2";
                    type = "2";
                } else {
                    valuetype = "1";
                    type = "1";
                }
                // 调用数据加载方法
                lineInfoDetail(lineNo, valueToSend, stationNo, lates, valuetype, statName);
                // 初始化加载对话框
                loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
            }
        });

        // Re-sends the current request parameters at once and shows a new loading dialog. The
        // refresh loop keeps running alongside.
        rl_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    return;
                lineInfoDetail(lineNo, isUpDown, stationNo, lates, valuetype, statName);
                // 初始化加载对话框
                loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
            }
        });
        // Broadcasts action "my_main" with type 2 to the real-time bus page, then closes this
        // page.
        im_terminal_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick())
                    return;
                //发送广播（实时公交页面）
                Intent intent = new Intent("my_main");
                intent.putExtra("type", 2);
                sendBroadcast(intent);
                finish();
            }
        });
        // remindtype is set to "1" before the dialog opens. The under button sets "2" just after
        // opening its dialog. Either way the value is in place before the user answers.
        rl_bus_warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    return;
                remindtype = "1";
                AppPermission(0);
            }
        });
        rl_bus_under.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    return;
                AppPermission(1);
                remindtype = "2";
            }
        });
        // 开启定时刷新
        startRefreshTask();
    }

    /**
     * Confirmation shown when leaving with a reminder requested. Cancel only hides the dialog;
     * confirm hides it and finishes. Any exception while building the dialog is printed and no
     * dialog appears.
     */
    public void CleanFinish() {
        try {
            final AlertDialog fsex = new AlertDialog(RouteDetailsMapActivity.this).builder();
            fsex.setTitle("离开当前页面提醒功能将关闭,确定离开？");
            fsex.setMsg("");
            fsex.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fsex.hide();
                }
            });
            fsex.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fsex.hide();
                    finish();
                }
            });
            fsex.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取线路实时详情（传递参数 lineNo，isUpDown，stationNo，position，type）
    private void lineInfoDetail(String lineNo, String isUpDown, String stationNo, String position, String type, String statName) {
        // Builds the form for BUS_LINEINFO_DETAIL_APP. position is the selected station as
        // "lat,lng" and may be null. With type "2" the station is sent by name: statName when it
        // is non-null, otherwise the name in the previous reply, which must then exist. Any other
        // type sends stationNo.
        Map<String, String> maps = new HashMap<>();
        maps.put("lineNo", lineNo);
        maps.put("isUpDown", isUpDown);
        if (type.equals("2")) {
            if (statName != null) {
                maps.put("stationNo", statName);
            } else {
                maps.put("stationNo", infoDetailBean.getData().getStationInfo().getStationName());
            }
        } else {
            maps.put("stationNo", stationNo);
        }
        maps.put("position", position);
        maps.put("type", type);
        LogUtils.i("实时公交详情数据参数：" + maps);
        LogUtils.i("实时公交用户经纬度：：" + position);
        // Fail only closes the dialog and logs. Success switches to the UI thread before touching
        // any view.
        OkHttpUtils.getInstance().post(Config.BUS_LINEINFO_DETAIL_APP, maps, RouteDetailsMapActivity.this, new NetCallBack() {
            @Override
            public void Fail(String str) {
                Dialog dialog = loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogUtil.closeDialog(dialog);
                }
                LogUtils.i("实时公交详情:" + str);
            }

            @Override
            public void Success(final String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dialog dialog = loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            DialogUtil.closeDialog(dialog);
                        }
                        LogUtils.i("实时公交详情:" + str);
                        // 解析JSON数据
                        JsonElement jsonElement = new JsonParser().parse(str);
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            String code = jsonObject.get("code").getAsString();
                            if (code.equals("1")) {
                                String errorCode = jsonObject.get("errorCode").getAsString();
                                if (errorCode.equals("401")) {
                                    Tokne.initSDK(RouteDetailsMapActivity.this);
                                }
                                return;
                            }
                        }
                        Gson gson = new Gson();
                        infoDetailBean = gson.fromJson(str, InfoDetailBean.class);
                        int code = infoDetailBean.getCode();
                        // Only code 0 updates the page. Any other code leaves the previous data on
                        // screen.
                        if (code == 0) {
                            InfoDetailBean.DataBean data = infoDetailBean.getData();
                            //是否已收藏
                            if (Boolean.TRUE.equals(data.getIsCollect())) {
                                tv_coll.setText("取消收藏");
                                collectId1 = String.valueOf(data.getCollectId());
                            } else {
                                tv_coll.setText("收藏路线");
                                collectId1 = null;
                            }
                            lineNo1 = data.getLineInfo().getLineNo();
                            // Inside this callback, lineNo, isUpDown and statName are the method
                            // parameters, not the fields. isUpDown1 and the busDrawLine call below
                            // therefore follow the direction this request asked for. That is also
                            // why the statName field is written through
                            // RouteDetailsMapActivity.this.
                            isUpDown1 = "1".equals(isUpDown) ? 1 : 0;
                            tv_bus_name.setText("更新时间：" + data.getUpdateTime());
                            stationId = data.getStationInfo().getStationId();
                            RouteDetailsMapActivity.this.statName = data.getStationInfo().getStationName();
                            tv_history.setText(RouteDetailsMapActivity.this.statName);
                            tv_site_name.setText(RouteDetailsMapActivity.this.statName);
                            busInfoList = data.getBusInfoList();
                            // A reminder set now is kept for this reply's station (AppPermission).
                            startlat1 = data.getStationInfo().getLat();
                            startlng1 = data.getStationInfo().getLng();
                            // Runs after busInfoList has been replaced, so it checks the bus
                            // positions from this reply.
                            remindIfArriving();
                            // Cleared before refilling so buses from the previous reply do not
                            // linger on the station list. The transfer lists are not touched here.
                            busPositions.clear();
                            distanceValues.clear();
                            busListsByStop.clear();
                            List<InfoDetailBean.DataBean.NearBusInfoListBean> nearBusInfoList = data.getNearBusInfoList();
                            // Only the first nearby bus drives the summary text. Example: type 4
                            // with toTime 5 and num 3 gives "距离<station>约5分钟 3站", and num 0 drops
                            // the stop count. Types 0 to 3 and 5 show fixed status texts.
                            if (nearBusInfoList != null && nearBusInfoList.size() > 0) {
                                InfoDetailBean.DataBean.NearBusInfoListBean nearBus = nearBusInfoList.get(0);
                                tv_train_number.setText("车牌号：" + nearBus.getBusNo());
                                tv_train_number2.setText("车牌号：" + nearBus.getBusNo());
                                if (nearBus.getType() == 0) {
                                    tv_site_distance.setText("停止服务");
                                } else if (nearBus.getType() == 1) {
                                    tv_site_distance.setText("待发车");
                                } else if (nearBus.getType() == 2) {
                                    tv_site_distance.setText("即将到站");
                                } else if (nearBus.getType() == 3) {
                                    tv_site_distance.setText("已到站");
                                } else if (nearBus.getType() == 4) {
                                    if (nearBus.getNum() != 0) {
                                        tv_site_distance.setText("距离" + RouteDetailsMapActivity.this.statName + "约" + nearBus.getToTime() + "分钟 " + nearBus.getNum() + "站");
                                    } else {
                                        tv_site_distance.setText("距离" + RouteDetailsMapActivity.this.statName + "约" + nearBus.getToTime() + "分钟 ");
                                    }
                                } else if (nearBus.getType() == 5) {
                                    tv_site_distance.setText("已到站");
                                }
                                bussize = nearBusInfoList.size();
                                // One entry per nearby bus, in list order. Buses that share a
                                // locate value end up in the same busListsByStop list.
                                for (InfoDetailBean.DataBean.NearBusInfoListBean nearBusInfoListBean : nearBusInfoList) {
                                    //车辆顺序编号:与线路上所有站点反馈的顺序编号相同
                                    int posi = nearBusInfoListBean.getLocate();
                                    busPositions.add(posi);
                                    double distance = nearBusInfoListBean.getDistanceToFollow(); // 距离
                                    distanceValues.add(distance);
                                    List<String> buses = busListsByStop.get(posi);
                                    if (buses == null) {
                                        buses = new ArrayList<>();
                                        busListsByStop.put(posi, buses);
                                    }
                                    buses.add(String.valueOf(nearBusInfoListBean.getBusNo()));
                                }
                            } else {
                                tv_site_distance.setText("");
                                tv_train_number.setText("");
                                bussize = 0;
                            }
                            if (data.getWorkDateDescription() != null) {
                                im_board.setText(data.getWorkDateDescription());
                                im_board2.setText(data.getWorkDateDescription());
                            } else {
                                im_board.setText("");
                                im_board2.setText("");
                            }
                            List<InfoDetailBean.DataBean.TransferLineInfoListBean> transferLineInfoList = data.getTransferLineInfoList();//可换乘公交信息
                            // At most the first three transfer lines are shown, each as
                            // "<lineNo>路", and unused slots are hidden. ll_bus2 is hidden in both
                            // branches.
                            if (transferLineInfoList != null && transferLineInfoList.size() > 0) {//换乘数量
                                ll_bus_clique.setVisibility(View.VISIBLE);
                                ll_bus2.setVisibility(View.GONE);
                                tv_bus_code1.setText(transferLineInfoList.get(0).getLineNo() + "路");
                                tv_bus_code1.setVisibility(View.VISIBLE);
                                if (transferLineInfoList.size() > 1) {
                                    tv_bus_code2.setText(transferLineInfoList.get(1).getLineNo() + "路");
                                    tv_bus_code2.setVisibility(View.VISIBLE);
                                } else {
                                    tv_bus_code2.setVisibility(View.GONE);
                                }
                                if (transferLineInfoList.size() > 2) {
                                    tv_bus_code3.setText(transferLineInfoList.get(2).getLineNo() + "路");
                                    tv_bus_code3.setVisibility(View.VISIBLE);
                                } else {
                                    tv_bus_code3.setVisibility(View.GONE);
                                }
                            } else {
                                ll_bus_clique.setVisibility(View.GONE);
                                ll_bus2.setVisibility(View.GONE);
                            }
                            // Shows "x<n>" for the number of entries in getZdzBusInfoList. It is
                            // hidden when that list is null or empty.
                            int size1 = data.getZdzBusInfoList() != null ? data.getZdzBusInfoList().size() : 0;
                            if (size1 > 0) {
                                bus_nums.setVisibility(View.VISIBLE);
                                bus_nums.setText("x" + size1);
                            } else {
                                bus_nums.setVisibility(View.GONE);
                            }
                            // 清除旧的覆盖物后重新绘制线路
                            aMap.clear();
                            userLocationMarker = null;
                            setupLocationStyle();
                            // Every bus on the map; a nearby one also gets its arrival label.
                            for (int i = 0; busInfoList != null && i < busInfoList.size(); i++) {
                                LatLng busLatLng = new LatLng(busInfoList.get(i).getLat(), busInfoList.get(i).getLng());
                                // A bus that also appears among the nearby buses gets a label. The
                                // label text comes from the first nearby bus, whichever bus
                                // matched (see addbustime).
                                for (int j = 0; nearBusInfoList != null && j < nearBusInfoList.size(); j++) {
                                    if (nearBusInfoList.get(j).getBusNo() == busInfoList.get(i).getBusNo()) {
                                        addbustime(busLatLng);
                                    }
                                }
                                addbusMarker(busLatLng, busInfoList.get(i).getOrientation());
                            }
                            // Fetched again on every reply because the clear above removed the
                            // previous route.
                            busDrawLine(lineNo, isUpDown);
                        }
                    }
                });
            }
        });
    }

    /**
     * Attaches the bottom-sheet behaviour after layout and opens it half expanded. On each
     * reported state it moves the locate button, resets the map's bottom margin and re-zooms
     * around the current centre. Collapsed uses fixed dp margins and zoom 16. Half expanded
     * derives pixel margins from the screen height and uses zoom 15. Other states re-apply the
     * current values.
     */
    private void changeNestedScrollView() {
        nestedScrollView.post(() -> {
            bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) im_loact.getLayoutParams();
                    ViewGroup.MarginLayoutParams mapLayoutParams = (ViewGroup.MarginLayoutParams) map.getLayoutParams();

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // 当 BottomSheet 完全折叠时调整位置
                        layoutParams.bottomMargin = convertDipToPx(RouteDetailsMapActivity.this, 160);
                        mapLayoutParams.bottomMargin = convertDipToPx(RouteDetailsMapActivity.this, 150);
                        mapZoomLevel = 16;
                    } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        // 当 BottomSheet 半展开时调整边距
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        // Example with a 2400 px screen: halfExpandedHeight is 1600, the button
                        // margin is 1720 px, and the map's bottom margin is (2400 - 1600) * 2 =
                        // 1600 px.
                        int halfExpandedHeight = screenHeight * 2 / 3;
                        layoutParams.bottomMargin = halfExpandedHeight + 120;

                        // 根据上面空白区域调整地图底部空间
                        mapLayoutParams.bottomMargin = (screenHeight - halfExpandedHeight) * 2;
                        mapZoomLevel = 15;
                    }
                    // 等布局调整完成后再移动地图
                    im_loact.post(() -> im_loact.setLayoutParams(layoutParams));
                    // Both layout changes are posted so they run after the current pass. The map's
                    // post skips both the resize and the camera move while aMap is null.
                    map.post(() -> {
                        if (aMap == null) {
                            return;
                        }
                        // The camera move keeps the current centre and only changes the zoom to
                        // mapZoomLevel.
                        map.setLayoutParams(mapLayoutParams);
                        // 移动地图视角
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(aMap.getCameraPosition().target, mapZoomLevel));
                    });
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        });
    }

    /**
     * Adds a marker at z-index 12 whose icon is the info_add_window layout rendered to a bitmap.
     */
    private void addrouteMarker(LatLng latLng) {
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            // 将布局文件转换为 View
            View view = View.inflate(this, R.layout.info_add_window, null);
            ImageView imageView2 = view.findViewById(R.id.im_story);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            markerOption.position(latLng).icon(bitmap);
            // 添加 Marker
            aMap.addMarker(markerOption).setZIndex(12);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    // 辅助方法：从字符串解析出经纬度点
    private LatLng parseLatLng(String latLngStr) {
        // Expects "lat,lng" in that order; "30.5,114.3" gives latitude 30.5. A string without a
        // comma, or with parts that are not numbers, throws. busDrawLine's coordinate strings use
        // the opposite order and are parsed there directly.
        String[] parts = latLngStr.split(",");
        double lat = Double.parseDouble(parts[0]);
        double lng = Double.parseDouble(parts[1]);
        return new LatLng(lat, lng);
    }

    /**
     * 将 "latitude,longitude" 格式的字符串转换为 LatLng
     */
    public static LatLng stringToLatLng(String locationString) {
        // Rejects null or comma-less input, then anything that does not split into exactly two
        // parts, so "1,2,3" throws. " 30.5, 114.3 " works because the whole string is trimmed and
        // parseDouble ignores spaces around a number. Number errors are rethrown as
        // IllegalArgumentException with the cause kept.
        if (locationString == null || !locationString.contains(",")) {
            throw new IllegalArgumentException("Invalid location string format. Expected 'latitude,longitude'.");
        }
        String[] parts = locationString.trim().split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Invalid location string format. Expected 'latitude,longitude'.");
        }
        try {
            double latitude = Double.parseDouble(parts[0]);
            double longitude = Double.parseDouble(parts[1]);
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid number format in location string.", e);
        }
    }

    /**
     * Requests coarse location with request code MY_CAMERA_PERMISSION_CODE (100). If the
     * permission is already granted, it calls init directly.
     */
    private void permiss() {
        int permissionCameraState = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // 位置权限没有授权
        if (permissionCameraState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, MY_CAMERA_PERMISSION_CODE);
        } else {
            init();
        }
    }

    private static final int MY_CAMERA_PERMISSION_CODE = 100;

    /**
     * Only request code 100 is handled. A grant calls init again, which does not rebuild the map
     * because aMap is already set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
                Toast.makeText(this, "Camera Permission Granted", Toast.LENGTH_SHORT).show();
                init();
            } else {
                // 权限被拒绝
                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the map only once: it disables rotate gestures and applies setUpMap and the location
     * style. The three listeners below are registered on every call, and each registration
     * replaces the earlier one.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            setUpMap();
            setupLocationStyle();
        }
        //地图移动监听，获取中心点经纬度请求逆地址编码
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //若不是点击或搜索引起的移动，则进行逆地址转换处理
                if (!isItemClickAction && !isInputKeySearch) {
                    // Camera stops caused by a station click or a search skip reverse geocoding.
                    // Both flags are reset afterwards, so only one stop is skipped.
                    geoAddress();// 转换坐标为具体地址
                }
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                isInputKeySearch = false;
                isItemClickAction = false;
            }
        });
        // 设置地图加载完成监听器
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 地图加载完成后获取当前中心点经纬度
                currentLatLng = aMap.getCameraPosition().target;
                // 输出中心点经纬度到日志
                LogUtils.i("获取当前中心点位置" + currentLatLng);
            }
        });
        // 设置地图点击监听
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                currentLatLng = latLng; // 更新当前经纬度为点击的位置
                // 输出中心点经纬度到日志
                LogUtils.i("获取当前中心点位置" + currentLatLng);
            }
        });
    }

    // 绘制线路方法
    private void drawPolylineAndSetZoom(List<LatLng> points) {
        // Draws the base route as a 30 px textured line at z-index 7, below the status overlays at
        // 8 to 10. The bounds are computed only to set isMapCentered; the camera is not moved
        // here.
        LogUtils.i("绘制线路图：" + points);

        // The texture image is scaled to 30 x 36 px before it is used as the repeated texture.
        BitmapDescriptor customTexture = BitmapDescriptorFactory.fromBitmap(resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.ls), 30, 36));
        List<BitmapDescriptor> texturelist = new ArrayList<BitmapDescriptor>();
        texturelist.add(customTexture);
        // Reverses the caller's list in place. busDrawLine builds a new list for each call, so
        // nothing else sees the changed order.
        Collections.reverse(points);
        // 纹理索引
        List<Integer> textureIndexs = new ArrayList<Integer>();
        // There is one texture, so the index list is [0].
        for (int i = 0; i < texturelist.size(); i++) {
            textureIndexs.add(i);
        }
        // 使用纹理绘制线段，并将LineJoinType设为Round
        aMap.addPolyline(new PolylineOptions().addAll(points).width(30).zIndex(7)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .geodesic(true)
                .setCustomTexture(customTexture)
                .setCustomTextureIndex(textureIndexs)
                .setUseTexture(true)
                .color(ContextCompat.getColor(this, R.color.bus_code)));

        // 首次绘制时标记地图已初始化
        if (!isMapCentered) {
            // 获取点的包围盒子
            LatLngBounds bounds = getBoundsFromLatLngList(points);
            if (bounds != null) {
                isMapCentered = true;
            }
        }
    }

    // 绘制线路方法
    private void drawPolylineAndSesan(List<LatLng> points) {
        // Overlay for status type "3" segments: a 26 px textured line at z-index 9, above the type
        // "2" overlay (8) and below type "4" (10).
        BitmapDescriptor customTexture = BitmapDescriptorFactory.fromBitmap(resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.dh), 26, 36));
        List<BitmapDescriptor> texturelist = new ArrayList<BitmapDescriptor>();
        texturelist.add(customTexture);
        Collections.reverse(points);
        // 纹理索引
        List<Integer> textureIndexs = new ArrayList<Integer>();
        for (int i = 0; i < texturelist.size(); i++) {
            textureIndexs.add(i);
        }
        // 使用纹理绘制线段，并将LineJoinType设为Round
        aMap.addPolyline(new PolylineOptions().addAll(points).width(26).zIndex(9)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .geodesic(true)
                .setCustomTexture(customTexture)
                .setCustomTextureIndex(textureIndexs)
                .setUseTexture(true)
                .color(ContextCompat.getColor(this, R.color.bus_code)));
        getBoundsFromLatLngList(points);
    }

    // 绘制线路方法
    private void drawPolylineAndSether(List<LatLng> points) {
        // Overlay for status type "4" segments at z-index 10, the top of the line stack.
        BitmapDescriptor customTexture = BitmapDescriptorFactory.fromBitmap(resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.sh), 26, 36));
        List<BitmapDescriptor> texturelist = new ArrayList<BitmapDescriptor>();
        texturelist.add(customTexture);
        Collections.reverse(points);
        // 纹理索引
        List<Integer> textureIndexs = new ArrayList<Integer>();
        for (int i = 0; i < texturelist.size(); i++) {
            textureIndexs.add(i);
        }
        // 使用纹理绘制线段，并将LineJoinType设为Round
        aMap.addPolyline(new PolylineOptions().addAll(points).width(26).zIndex(10)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .geodesic(true)
                .setCustomTexture(customTexture)
                .setCustomTextureIndex(textureIndexs)
                .setUseTexture(true)
                .color(ContextCompat.getColor(this, R.color.bus_code)));
        getBoundsFromLatLngList(points);
    }

    // 绘制线路方法
    private void drawPolylineAndSettwo(List<LatLng> points) {
        // Overlay for status type "2" segments at z-index 8, just above the base route.
        BitmapDescriptor customTexture = BitmapDescriptorFactory.fromBitmap(resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.qh), 26, 36));
        List<BitmapDescriptor> texturelist = new ArrayList<BitmapDescriptor>();
        texturelist.add(customTexture);
        Collections.reverse(points);
        // 纹理索引
        List<Integer> textureIndexs = new ArrayList<Integer>();
        for (int i = 0; i < texturelist.size(); i++) {
            textureIndexs.add(i);
        }
        // 使用纹理绘制线段，并将LineJoinType设为Round
        aMap.addPolyline(new PolylineOptions().addAll(points).width(26).zIndex(8)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .geodesic(true)
                .setCustomTexture(customTexture)
                .setCustomTextureIndex(textureIndexs)
                .setUseTexture(true)
                .color(ContextCompat.getColor(this, R.color.bus_code)));
        getBoundsFromLatLngList(points);
    }

    // 按指定宽高缩放图片
    public static Bitmap resizeImage(Bitmap bitmap, int newWidth, int newHeight) {
        // Scales by separate x and y factors, so the aspect ratio is not kept. A 60 x 72 source
        // becomes 30 x 36 with factors 0.5 and 0.5; a 60 x 60 source gets 0.5 and 0.6. A null
        // bitmap returns null.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // 从LatLng列表中获取包围盒子
    private LatLngBounds getBoundsFromLatLngList(List<LatLng> points) {
        // Returns null for null or empty input; otherwise a box from the per-axis minimum and
        // maximum. Example: points (30.1, 114.2) and (30.3, 114.0) give corners (30.1, 114.0) and
        // (30.3, 114.2).
        if (points == null || points.isEmpty()) {
            return null;
        }

        double minLat = Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLat = Double.MIN_VALUE;
        double maxLng = Double.MIN_VALUE;

        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLat = Math.max(maxLat, point.latitude);
            maxLng = Math.max(maxLng, point.longitude);
        }

        return new LatLngBounds.Builder()
                .include(new LatLng(minLat, minLng))
                .include(new LatLng(maxLat, maxLng))
                .build();
    }

    /**
     * Fetches the stations of one bus for the detail popup, using the current field direction. It
     * returns at once while isCloseBusDetailDialog is true, which stops refresh ticks from
     * querying after the popup has closed. selectBus must set the flag to false before the first
     * call, because the boxed Boolean is unboxed here.
     */
    private void queryBusDetail(String str) {
        if (isCloseBusDetailDialog) {
            return;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("lineNo", lineNo);
        maps.put("isUpDown", isUpDown);
        maps.put("busNo", str);
        OkHttpUtils.getInstance().post(Config.BUS_STATIONS_REAL_TIME, maps, RouteDetailsMapActivity.this, new NetCallBack() {
            @Override
            public void Fail(String str) {
                Dialog dialog = loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogUtil.closeDialog(dialog);
                }
                LogUtils.i("线路信息:" + str);
            }

            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dialog dialog = loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            DialogUtil.closeDialog(dialog);
                        }
                        LogUtils.i("详细数据" + data);
                        Gson gson = new Gson();
                        BusInfoBean busInfoBean;
                        try {
                            // Replies that fail to parse, or that lack a code, are dropped
                            // silently. Code 0 with no data shows a toast; otherwise the popup
                            // opens or refreshes. Inside Success, str is still the queried bus
                            // number, because the reply parameter is named data.
                            busInfoBean = gson.fromJson(data, BusInfoBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (busInfoBean == null || busInfoBean.getCode() == null) {
                            return;
                        }
                        int codes = busInfoBean.getCode();
                        if (codes == 0) {
                            List<BusInfoBean.Data> tempData = busInfoBean.getData();
                            if (tempData == null || tempData.isEmpty()) {
                                Toast.makeText(RouteDetailsMapActivity.this, "暂无车次信息", Toast.LENGTH_SHORT).show();
                            } else {
                                showBusDetailDialog(str, tempData);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the bus-detail popup, or, when it is already showing, only swaps the adapter's data;
     * refresh ticks take the second path. Opening builds a popup 80% of the screen height (1920 px
     * on a 2400 px screen), dims the page to alpha 0.5, scrolls to the current station and starts
     * the detail loop. Dismissal restores the alpha, stops the loop, marks the popup closed and
     * drops its references.
     */
    private void showBusDetailDialog(String busNumber, List<BusInfoBean.Data> data) {
        currentBusNo = busNumber;
        busDetailDataList = data;
        //弹窗已显示时只刷新数据
        if (window != null && window.isShowing()) {
            runOnUiThread(() -> {
                if (busDetailAdapter != null) {
                    busDetailDataList = data;
                    busDetailAdapter.updateData(data);
                }
            });
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = LayoutInflater.from(RouteDetailsMapActivity.this).inflate(R.layout.popupdow_transit, null, false);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
                window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                window.setOutsideTouchable(true);
                // Set before showAtLocation, so the popup opens without window focus despite the
                // constructor's true.
                window.setFocusable(false);
                window.setOnDismissListener(() -> {
                    DialogUtil.backgroundAlpha(RouteDetailsMapActivity.this, 1.0f);
                    stopBusDetailRefresh();
                    isCloseBusDetailDialog = true;
                    busDetailAdapter = null;
                    busDetailRecyclerView = null;
                    busDetailLayoutManager = null;
                    busDetailDataList = null;
                    currentBusNo = null;
                });
                DialogUtil.backgroundAlpha(RouteDetailsMapActivity.this, 0.5F);
                TextView tv_bus_name = view.findViewById(R.id.tv_bus_name);
                TextView tvStarter = view.findViewById(R.id.tv_stater);
                TextView tvLeaveStar = view.findViewById(R.id.tv_leave_star);
                TextView tvLeaveEnd = view.findViewById(R.id.tv_leave_end);
                LinearLayout llClose = view.findViewById(R.id.ll_close);
                RecyclerView recyclerView = view.findViewById(R.id.rl_recyview);
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                // The header copies text already on the page: the station name and the first two
                // transfer labels.
                tvStarter.setText(tv_history.getText().toString());
                tvLeaveStar.setText(tv_bus_code1.getText().toString());
                tvLeaveEnd.setText(tv_bus_code2.getText().toString());
                tv_bus_name.setText(busNumber);
                busDetailAdapter = new BusDetailAdapter(data, RouteDetailsMapActivity.this, stationId);
                busDetailLayoutManager = new CustomLayoutManager(RouteDetailsMapActivity.this);
                busDetailLayoutManager.setScrollEnabled(true);
                busDetailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(busDetailLayoutManager);
                recyclerView.setAdapter(busDetailAdapter);
                busDetailRecyclerView = recyclerView;
                //滚动到当前站
                for (int i = 0; i < data.size(); i++) {
                    // Scrolls the row whose station id equals stationId to the top (offset 0).
                    // With no match, the list stays at its start.
                    if (TextUtils.equals(stationId, data.get(i).getStationId())) {
                        busDetailLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                llClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
                // The loop's first run is posted without delay, so another detail query goes out
                // right away.
                startBusDetailRefresh();
            }
        });
    }

    /**
     * Removing first keeps reopening the popup from starting a second chain.
     */
    private void startBusDetailRefresh() {
        handlers.removeCallbacks(busDetailRefreshRunnable);
        handlers.post(busDetailRefreshRunnable);
    }

    /**
     * Also called from onDestroy, so the ticks stop together with the page.
     */
    private void stopBusDetailRefresh() {
        handlers.removeCallbacks(busDetailRefreshRunnable);
    }

    /**
     * 公交车到站提醒
     *
     * @param boardType 0:上车，1:下车
     */
    public void AppPermission(int boardType) {
        // Records the first nearby bus number before the dialog is answered. If no reminder point
        // is held (reminds true), it also records the current station's coordinates. reminds then
        // stays false even on cancel, so later requests keep the first point until the reminder
        // fires. Only the confirm button arms the reminder. With no nearby buses, get(0) throws,
        // the catch prints it and no dialog appears.
        try {
            final AlertDialog fsex = new AlertDialog(RouteDetailsMapActivity.this).builder();
            if (boardType == 0) {
                fsex.setTitle("是否设置" + infoDetailBean.getData().getStationInfo().getStationName() + "上车提醒？");
                reminds_busNo = infoDetailBean.getData().getNearBusInfoList().get(0).getBusNo();
                if (reminds) {
                    reminds_lat = startlat1;
                    reminds_lng = startlng1;
                }
                reminds = false;
            } else {
                fsex.setTitle("是否设置" + infoDetailBean.getData().getStationInfo().getStationName() + "下车提醒？");
                reminds_busNo = infoDetailBean.getData().getNearBusInfoList().get(0).getBusNo();
                if (reminds) {
                    reminds_lat = startlat1;
                    reminds_lng = startlng1;
                }
                reminds = false;
            }
            fsex.setMsg("");
            fsex.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fsex.hide();
                }
            });
            fsex.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both board types arm the same flag. remindtype, set by the tapped button,
                    // tells them apart when the reminder fires.
                    if (boardType == 0) {
                        reminder = true;
                    } else {
                        reminder = true;
                    }
                    fsex.hide();
                }
            });
            fsex.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires a set reminder once, when its bus comes within 500 m of the reminder point: type "1"
     * (boarding) vibrates for 2 s, type "2" (alighting) also plays a sound.
     */
    private void remindIfArriving() {
        // reminder is part of the loop condition, so once the first match sets it false no further
        // buses are checked. Example: the tracked bus at 320 m from the reminder point fires the
        // alert; at 520 m nothing happens until a later reply.
        for (int i = 0; reminder && busInfoList != null && i < busInfoList.size(); i++) {
            InfoDetailBean.DataBean.BusInfoListBean bus = busInfoList.get(i);
            if (bus.getBusNo() == reminds_busNo && calculateDistance(reminds_lat, reminds_lng, bus.getLat(), bus.getLng()) < 500.0d) {
                if (remindtype.equals("2")) {
                    // A new player is created for each alert.
                    mediaPlayer = MediaPlayer.create(this, R.raw.xiareminder);
                    mediaPlayer.start();
                }
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    // -1 is VibrationEffect.DEFAULT_AMPLITUDE. Older releases use the
                    // duration-only call, also 2000 ms.
                    vibrator.vibrate(VibrationEffect.createOneShot(2000, -1));
                } else {
                    vibrator.vibrate(2000);
                }
                reminder = false;
                reminds = true;
            }
        }
    }

    /**
     * Applies the location style (custom icon, transparent accuracy circle).
     * RouteDetailsLocationOverlayDecider then chooses what to do, based on whether a user marker
     * exists and on the last location result. NONE leaves the marker alone, UPDATE moves the
     * existing marker, and any other action adds a new one at z-index 11. Latitude is passed as
     * null when there is no result yet.
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        myLocationStyle.myLocationType(RouteDetailsMapCameraPolicy.getManualCameraLocationType());
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        RouteDetailsLocationOverlayDecider.Decision decision = RouteDetailsLocationOverlayDecider.decide(
                userLocationMarker != null,
                curLatlng != null ? curLatlng.latitude : null,
                curLatlng != null ? curLatlng.longitude : 0d);
        if (decision.getAction() == RouteDetailsLocationOverlayDecider.Action.NONE) {
            return;
        }
        LatLng position = new LatLng(decision.getLatitude(), decision.getLongitude());
        if (decision.getAction() == RouteDetailsLocationOverlayDecider.Action.UPDATE) {
            userLocationMarker.setPosition(position);
            return;
        }
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ss);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(position)
                .icon(descriptor)
                .anchor(0.5f, 0.5f)
                .zIndex(11.0f);
        userLocationMarker = aMap.addMarker(markerOptions);
    }

    /**
     * Hides the compass, zoom, locate and scale controls and registers this activity as the
     * LocationSource. My-location is enabled last, after the source is set; the map calls
     * activate() once my-location is enabled with a source in place.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(RouteDetailsMapCameraPolicy.getManualCameraLocationType());
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);
        aMap.setMyLocationType(RouteDetailsMapCameraPolicy.getManualCameraLocationType());
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false); // 禁用比例尺控件
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Called by the map with its listener. When no client exists, it starts a single-shot,
     * high-accuracy location request and keeps the client in mlocationClient; otherwise only the
     * listener is replaced. The 30 s interval is set after the first setLocationOption, so the
     * option is applied a second time to include it.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //只需要一次定位
            mLocationOption.setOnceLocation(true);
            //设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 设置定位间隔（最小间隔支持为2000ms）
            mLocationOption.setInterval(30000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 根据定位信息查找
     */
    public void geoAddress() {
        // Asynchronous reverse geocode of searchLatlonPoint within 200 m, using AMap coordinates.
        // It needs both the point and geocoderSearch.
        Log.i("MY", "geoAddress" + searchLatlonPoint);
        if (searchLatlonPoint != null && geocoderSearch != null) {
            RegeocodeQuery now = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(now);
        }
    }

    /**
     * Stops and destroys the client, then nulls it so the next activate creates a fresh one. With
     * no client it only clears the listener.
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
     * Pauses the map, shuts down location and stops the main refresh loop. The bus-detail loop
     * keeps running until the popup closes or onDestroy runs.
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        deactivate();
        stopRefreshTask();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Destroys the map and the location client and stops the detail loop. The main loop has
     * already been removed in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        stopBusDetailRefresh();
    }

    /**
     * Bus markers keyed by marker id, filled by addbusMarker.
     */
    private Map<String, Marker> markers = new HashMap<>();

    /**
     * Same rule as the back button: with no reminder requested the page closes at once; otherwise
     * CleanFinish asks first.
     */
    @Override
    public void onBackPressed() {
        // No super call: it finished the page before a set reminder's confirmation could ask.
        if (remindtype.equals("0")) {
            finish();
        } else {
            CleanFinish();
        }
    }


    /**
     * 根据lat1, lng1, lat2, lng2（两个点的纬度和经度）计算地理距离
     *
     * @param lat1 经纬度1的纬度
     * @param lng1 经纬度1的经度
     * @param lat2 经纬度2的纬度
     * @param lng2 经纬度2的经度
     * @return 距离单位m
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on a sphere of EARTH_RADIUS. Example: two points 0.001 degrees of
        // latitude apart on one meridian give a central angle of about 1.745e-5 rad, which is
        // about 111.2 m. remindIfArriving compares the result with 500 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lng1) - rad(lng2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * EARTH_RADIUS; // 地球半径
        return distance;
    }

    // 辅助方法，将经纬度转换为弧度
    private static double rad(double d) {
        // Degrees to radians; 180 gives π.
        return d * Math.PI / 180.0;
    }

    /**
     * 保留两位小数点
     */
    public static String formatDistance(double distance) {
        // Always two decimals, no leading zero below 1, rounded half-even: 3.14159 gives "3.14"
        // and 0.5 gives ".50". The decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.00"); // 创建并设置格式化的模式
        return decimalFormat.format(distance);
    }

    /**
     * The client is created in activate and released in deactivate and onDestroy. mListener is the
     * map's callback; it is null while deactivated, and onLocationChanged then ignores results.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Results are ignored while deactivated. A good result goes to the map and is stored as
        // curLatlng, localLatLng and the geocoding point. It then re-marks the nearest station and
        // moves or adds the user marker. Failures are only logged with their code.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(amapLocation);// 显示系统自带的蓝色当前位置点
                bearing = amapLocation.getBearing();
                // The bearing is stored but the user marker drawn by setupLocationStyle does not
                // rotate with it.
                curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                searchLatlonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                mLocationOption.setInterval(30 * 1000);
                LogUtils.i("详细地址信息:" + amapLocation.getAddress());
                LogUtils.i("详细地址位置信息:" + curLatlng);
                isInputKeySearch = false;
                localLatLng = curLatlng;
                markNearestStation();
                setupLocationStyle();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        LogUtils.i("重新进入页面刷新");
        // startRefreshTask removes any pending tick before posting, so this call and the one in
        // onCreate do not start two chains. The post has no delay, so returning to the page sends
        // a request at once.
        startRefreshTask();
    }

    @Override
    public void onStop() {
        // Stops the loop again; removing an absent callback does nothing.
        super.onStop();
        stopRefreshTask();
    }

    /**
     * Set once the first base route with points has been drawn.
     */
    private boolean isMapCentered = false;

    /**
     * Current station name from the latest reply. It is sent as the station when the request type
     * is "2".
     */
    private String statName;

    public List<LatLng> convertStringListToLatLngList(List<String> stringList) {
        // Parses each "lat,lng" string in order with parseLatLng. The first bad string throws, and
        // no list is returned.
        List<LatLng> latLngList = new ArrayList<>();
        for (String latLngString : stringList) {
            LatLng latLng = parseLatLng(latLngString);
            latLngList.add(latLng);
        }
        return latLngList;
    }


    private void startMarker(LatLng latLng, String station) {
        // The start station uses its own layout, rendered to a bitmap with the station name, at
        // the default z-index.
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            // 将布局文件转换为 View
            View view = View.inflate(this, R.layout.info_window_start, null);
            TextView textView = view.findViewById(R.id.tv_site_name);
            textView.setText(station);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            markerOption.position(latLng).icon(bitmap);
            // 添加 Marker
            aMap.addMarker(markerOption);
        }
    }

    private void endMarker(LatLng latLng, String station) {
        // Same as startMarker, with the end-station layout.
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            // 将布局文件转换为 View
            View view = View.inflate(this, R.layout.info_window_end, null);
            TextView textView = view.findViewById(R.id.tv_site_name);
            textView.setText(station);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            markerOption.position(latLng).icon(bitmap);
            // 添加 Marker
            aMap.addMarker(markerOption);
        }
    }

    /**
     * Detail popup. It is null until first opened and is kept after dismissal, so callers check
     * isShowing.
     */
    private PopupWindow window;


    // 添加公交到站时间 Marker
    private void addbustime(LatLng latLng) {
        // Adds an arrival label at a bus position, at z-index 13. The text comes from the first
        // nearby bus in infoDetailBean. Type 4 shows "<toTime>分钟 <num>站" in the layout's default
        // colour, with the stops omitted when num is 0. The other known types show status text in
        // colorAccent. tv_bus_time is a field, so it ends up holding the last label's view.
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            // 将布局文件转换为 View
            View view = View.inflate(this, R.layout.info_bus_time, null);
            tv_bus_time = view.findViewById(R.id.tv_sites_name);
            if (infoDetailBean.getData().getNearBusInfoList() != null && infoDetailBean.getData().getNearBusInfoList().size() > 0) {
                if (infoDetailBean.getData().getNearBusInfoList().get(0).getType() == 0) {
                    tv_bus_time.setText("停止服务");
                    tv_bus_time.setTextColor(Utils.getColor(this, R.color.colorAccent));
                } else if (infoDetailBean.getData().getNearBusInfoList().get(0).getType() == 1) {
                    tv_bus_time.setText("待发车");
                    tv_bus_time.setTextColor(Utils.getColor(this, R.color.colorAccent));
                } else if (infoDetailBean.getData().getNearBusInfoList().get(0).getType() == 2) {
                    tv_bus_time.setText("即将到站");
                    tv_bus_time.setTextColor(Utils.getColor(this, R.color.colorAccent));
                } else if (infoDetailBean.getData().getNearBusInfoList().get(0).getType() == 3) {
                    tv_bus_time.setText("已到站");
                    tv_bus_time.setTextColor(Utils.getColor(this, R.color.colorAccent));
                } else if (infoDetailBean.getData().getNearBusInfoList().get(0).getType() == 4) {
                    if (infoDetailBean.getData().getNearBusInfoList().get(0).getNum() != 0) {
                        tv_bus_time.setText(infoDetailBean.getData().getNearBusInfoList().get(0).getToTime() + "分钟 " + infoDetailBean.getData().getNearBusInfoList().get(0).getNum() + "站");
                    } else {
                        tv_bus_time.setText(infoDetailBean.getData().getNearBusInfoList().get(0).getToTime() + "分钟 ");
                    }
                } else if (infoDetailBean.getData().getNearBusInfoList().get(0).getType() == 5) {
                    tv_bus_time.setText("已到站");
                    tv_bus_time.setTextColor(Utils.getColor(this, R.color.colorAccent));
                }
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            markerOption.position(latLng).icon(bitmap);
            // 添加 Marker
            aMap.addMarker(markerOption).setZIndex(13);
        }
    }

    // 添加公交车 Marker
    private void addbusMarker(LatLng latLng, float bearing) {
        // Adds a bus icon centred on the position and rotated by -bearing. The same options are
        // added twice: the first marker goes into markers at the default z-index, and the second
        // is drawn at z-index 13.
        LogUtils.i("车辆信息数据：" + latLng);
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            // 将布局文件转换为 View
            View view = View.inflate(this, R.layout.info_bus, null);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            markerOption.position(latLng).icon(bitmap).anchor(0.5f, 0.5f).rotateAngle(-bearing);
            // 保存 Marker 对象，使用 Marker 的标识符作为键
            Marker busMarker = aMap.addMarker(markerOption);
            markers.put(busMarker.getId(), busMarker);
            aMap.addMarker(markerOption).setZIndex(13);
        }
    }

    /**
     * Station marker built from the info_window layout with the station name, at z-index 12.
     */
    private void addMarker(LatLng latLng, String station) {
        if (latLng != null) {
            MarkerOptions markerOption = new MarkerOptions();
            // 将布局文件转换为 View
            View view = View.inflate(this, R.layout.info_window, null);
            TextView textView = view.findViewById(R.id.tv_site_name);
            textView.setText(station);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            markerOption.position(latLng).icon(bitmap);
            // 添加 Marker
            aMap.addMarker(markerOption).setZIndex(12);
        }
    }

    /**
     * Builds an info_window view that shows the marker's title.
     */
    private View getCustomView(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.info_window, null);
        TextView textView = view.findViewById(R.id.tv_site_name);
        textView.setText(marker.getTitle());
        return view;
    }

    /**
     * 在屏幕中心建立当前用户Marker
     */
    private void addMarkerInScreenCenter(LatLng latLng) {
        // Places the pin at the screen pixel of the camera target. setPositionByPixels keeps it at
        // that pixel while the map moves, and it sits at z-index 1, below the other overlays.
        LatLng latLng1 = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng1);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
        currentLatLng = aMap.getCameraPosition().target;
        LogUtils.i("获取当前中心点位置" + currentLatLng);
    }


    /**
     * dp to px, rounded to the nearest pixel. 160 dp at density 2.75 gives 440.5, truncated to
     * 440; 25 dp at density 1.5 gives 38.
     */
    public static int convertDipToPx(Context context, float dipValue) {
        return dip2px(context, dipValue);
    }

    // dp 转 px
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 移动屏幕中间的Marker跳动
    public void startJumpAnimation() {
        // Moves the pin towards a point 125 dp above it on screen and back, over 600 ms. The
        // interpolator gives 0, 0.375 and 0.5 at inputs 0, 0.25 and 0.5, then about 0.067 at 0.75
        // and 0 at 1, so the pin rises and returns to its place. With no pin it only logs an
        // error.
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * 移动地图视窗位置
     */
    private void moveToLocationPoint() {
        // Centres the last location result at the current zoom. Before the first result, or before
        // the map exists, it only shows a toast.
        if (localLatLng != null && aMap != null) {
            // 直接使用定位的经纬度
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(localLatLng, aMap.getCameraPosition().zoom));
        } else {
            Toast.makeText(this, "正在获取定位...", Toast.LENGTH_SHORT).show();
        }
    }


    // 移动地图视窗位置
    private void moveMapView(LatLng latLng) {
        // After a 500 ms delay, centres latLng at mapZoomLevel. aMap must exist by then.
        map.postDelayed(() ->
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoomLevel)), 500);
    }

    /**
     * 收藏
     */
    private void busCollect(String lineNo1, int lineUpDown) {
        // Collects the line, sending the direction as an int; failures are ignored. The 401
        // pre-check matches lineInfoDetail's. On code 0 it re-requests the detail with type "1"
        // and the current stationNo and lates, so tv_coll and collectId1 are refreshed from the
        // server's new state.
        Map<String, Object> maps = new HashMap<>();
        maps.put("lineNo", lineNo1);
        maps.put("isUpDown", lineUpDown);
        OkHttpUtils.getInstance().post(Config.BUS_COLLECTLINE_APP, maps, RouteDetailsMapActivity.this, new NetCallBack() {
            @Override
            public void Fail(String str) {
            }

            @Override
            public void Success(final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("收藏：" + data);
                        // 解析 JSON 字符串
                        JsonElement jsonElement = new JsonParser().parse(data);
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            String code = jsonObject.get("code").getAsString();
                            if (code.equals("1")) {
                                String errorCode = jsonObject.get("errorCode").getAsString();
                                if (errorCode.equals("401")) {
                                    Tokne.initSDK(RouteDetailsMapActivity.this);
                                }
                                return;
                            }
                        }
                        Gson gson = new Gson();
                        BusBean str = gson.fromJson(data, BusBean.class);
                        int code = str.getCode();
                        if (code == 0) {
                            lineInfoDetail(lineNo, isUpDown, stationNo, lates, "1", "");
                            // 初始化加载对话框
                            loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
                        }
                    }
                });
            }
        });
    }


    /**
     * 取消收藏
     */

    private void busNoCollect(String collectId) {
        // Removes the collection with this id. Reply handling mirrors busCollect, including the
        // 401 token re-init and the detail reload on code 0.
        Map<String, String> maps = new HashMap<>();
        maps.put("collectId", collectId);
        OkHttpUtils.getInstance().post(Config.BUS_NEWCOLLECT_APP, maps, RouteDetailsMapActivity.this, new NetCallBack() {
            @Override
            public void Fail(String str) {
            }

            @Override
            public void Success(final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交取消收藏：" + data);
                        // 解析 JSON 字符串
                        JsonElement jsonElement = new JsonParser().parse(data);
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            String code = jsonObject.get("code").getAsString();
                            if (code.equals("1")) {
                                String errorCode = jsonObject.get("errorCode").getAsString();
                                if (errorCode.equals("401")) {
                                    Tokne.initSDK(RouteDetailsMapActivity.this);
                                }
                                return;
                            }
                        }
                        Gson gson = new Gson();
                        BusBean str = gson.fromJson(data, BusBean.class);
                        int code = str.getCode();
                        if (code == 0) {
                            lineInfoDetail(lineNo, isUpDown, stationNo, lates, "1", "");
                            // 初始化加载对话框
                            loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
                        }
                    }
                });
            }
        });
    }

    /**
     * 绘制公交线路途径站点
     */
    private void busDrawLine(String lineNo, String isUpDown) {
        // Loads the route geometry and stations for the given line and direction and draws them on
        // the cleared map. It adds station markers first, then the status overlays, then the base
        // line, and finally rebuilds the station list. Coordinate strings here are "lng,lat", the
        // reverse of parseLatLng.
        Map<String, String> maps = new HashMap<>();
        maps.put("lineNo", lineNo);
        maps.put("isUpDown", isUpDown);
        LogUtils.i("实时公交详情画线接口参数：" + maps);
        OkHttpUtils.getInstance().post(Config.BUS_DEAW_LINE_APP, maps, RouteDetailsMapActivity.this, new NetCallBack() {
            @Override
            public void Fail(String str) {
                LogUtils.i("实时公交详情画线接口数据:" + str);
            }

            @Override
            public void Success(final String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交详情画线接口数据：" + str);
                        Gson gson = new Gson();
                        DrawLineBean drawLineBean = gson.fromJson(str, DrawLineBean.class);
                        int code1 = drawLineBean.getCode();
                        if (code1 == 0) {
                            List<String> linePolyline = drawLineBean.getData().getLinePolyline();//线路路线坐标
                            List<DrawLineBean.DataBean.LineStatusBean> lineStatus = drawLineBean.getData().getLineStatus();//新增状态字段
                            List<DrawLineBean.DataBean.StationStatusListBean> stationStatusLists = drawLineBean.getData().getStationStatusList();
                            if (drawLineBean.getData().getLineStationInfos().size() > 0) {
                                // The new station list is stored before the nearest station is
                                // marked, so the flags land on the list the new adapter will
                                // receive.
                                lineStationInfos = drawLineBean.getData().getLineStationInfos();
                                markNearestStation();//根据当前位置，标记出距离最近的站点
                                double lat = lineStationInfos.get(0).getLat();
                                double lng = lineStationInfos.get(0).getLng();
                                double lat1 = lineStationInfos.get(lineStationInfos.size() - 1).getLat();
                                double lng1 = lineStationInfos.get(lineStationInfos.size() - 1).getLng();
                                LatLng latLng = new LatLng(lat, lng);
                                LatLng latLng1 = new LatLng(lat1, lng1);
                                // The first and last stations get start and end markers; the loop
                                // below covers only the stations between them.
                                startMarker(latLng, lineStationInfos.get(0).getStationName());
                                endMarker(latLng1, lineStationInfos.get(lineStationInfos.size() - 1).getStationName());
                                for (int i = 1; i < drawLineBean.getData().getLineStationInfos().size() - 1; i++) {
                                    // These are single-element arrays, so the inner loop runs once
                                    // per station.
                                    double lats[] = {drawLineBean.getData().getLineStationInfos().get(i).getLat()};
                                    double lngs[] = {drawLineBean.getData().getLineStationInfos().get(i).getLng()};
                                    for (int j = 0; j < lats.length; j++) {
                                        LatLng latLng2 = new LatLng(lats[j], lngs[j]);

                                        // 创建标记点选项
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(latLng2);
                                        markerOptions.title(drawLineBean.getData().getLineStationInfos().get(i).getStationName());

                                        // 将 Bitmap 调整为指定的宽度和高度
                                        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.add_map_bus);
                                        int desiredWidth = 45; // 根据需要调整
                                        int desiredHeight = 45; // 根据需要调整
                                        // Decoded and scaled to 45 x 45 px without filtering, once
                                        // per station marker.
                                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, false);
                                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));

                                        markerOptions.anchor(0.5f, 0.5f);

                                        aMap.addMarker(markerOptions);
                                        //配置自定义的InfoWindow
                                        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                                            @Override
                                            public View getInfoWindow(Marker marker) {
                                                return getCustomInfoWindow(marker);
                                            }

                                            @Override
                                            public View getInfoContents(Marker marker) {
                                                return null;
                                            }

                                            // The info-window adapter is set again on every pass
                                            // and replaces the previous one. Each shows
                                            // custom_info_window with the marker's title and the
                                            // image hidden, or hides the title when the marker has
                                            // none.
                                            private View getCustomInfoWindow(Marker marker) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View view = inflater.inflate(R.layout.custom_info_window, null);


                                                ImageView img = view.findViewById(R.id.im_story);
                                                img.setVisibility(View.GONE);

                                                TextView title = (TextView) view.findViewById(R.id.title);
                                                if (title != null && marker.getTitle() != null) {

                                                    title.setText(marker.getTitle());
                                                    marker.showInfoWindow();
                                                    title.setVisibility(View.VISIBLE);
                                                } else
                                                    title.setVisibility(View.GONE);
                                                return view;
                                            }
                                        });
                                    }
                                }
                            }
                            // Each status entry holds a list of segments. Types "2", "3" and "4"
                            // pick the overlay style; other types are skipped.
                            if (lineStatus != null) {
                                for (int i = 0; i < lineStatus.size(); i++) {
                                    for (int j = 0; j < lineStatus.get(i).getLineStatusList().size(); j++) {
                                        String type = lineStatus.get(i).getLineStatusType();
                                        if (type.equals("2")) {//故障
                                            List<LatLng> latLngList = new ArrayList<>();
                                            // The raw-list cast treats each segment as a list of
                                            // "lng,lat" strings; "114.30,30.59" becomes
                                            // LatLng(30.59, 114.30).
                                            for (String item : (List<String>) (List) lineStatus.get(i).getLineStatusList().get(j)) {
                                                String[] parts = item.split(",");
                                                double latitude = Double.parseDouble(parts[1].trim());
                                                double longitude = Double.parseDouble(parts[0].trim());
                                                LatLng latLng = new LatLng(latitude, longitude);
                                                latLngList.add(latLng);
                                            }
                                            drawPolylineAndSettwo(latLngList);
                                        } else if (type.equals("3")) {//改线
                                            List<LatLng> latLngList = new ArrayList<>();
                                            for (String item : (List<String>) (List) lineStatus.get(i).getLineStatusList().get(j)) {
                                                String[] parts = item.split(",");
                                                double latitude = Double.parseDouble(parts[1].trim());
                                                double longitude = Double.parseDouble(parts[0].trim());
                                                LatLng latLng = new LatLng(latitude, longitude);
                                                latLngList.add(latLng);
                                            }
                                            drawPolylineAndSesan(latLngList);
                                        } else if (type.equals("4")) {//调度
                                            List<LatLng> latLngList = new ArrayList<>();
                                            for (String item : (List<String>) (List) lineStatus.get(i).getLineStatusList().get(j)) {
                                                String[] parts = item.split(",");
                                                double latitude = Double.parseDouble(parts[1].trim());
                                                double longitude = Double.parseDouble(parts[0].trim());
                                                LatLng latLng = new LatLng(latitude, longitude);
                                                latLngList.add(latLng);
                                            }
                                            drawPolylineAndSether(latLngList);
                                        }

                                    }
                                }
                            }
                            // The base route is parsed the same way and drawn last.
                            List<LatLng> latLngList = new ArrayList<>();
                            for (String item : linePolyline) {
                                String[] parts = item.split(",");
                                double latitude = Double.parseDouble(parts[1].trim());
                                double longitude = Double.parseDouble(parts[0].trim());
                                LatLng latLng = new LatLng(latitude, longitude);
                                latLngList.add(latLng);
                            }
                            drawPolylineAndSetZoom(latLngList);
                            // The views are looked up on each reply and a new adapter is set, so
                            // selectedPosition starts again at NO_POSITION.
                            recyclerView = findViewById(R.id.recycler_view);
                            view = findViewById(R.id.view);
                            horizontalScrollView = findViewById(R.id.horizontal_scroll_view);
                            // 设置水平布局管理器
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(RouteDetailsMapActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recyclerView.setLayoutManager(layoutManager1);
                            // With no stations, the previous adapter stays attached.
                            if (drawLineBean.getData().getLineStationInfos().size() > 0) {
                                // 设置适配器
                                adapter = new MyAdapter(lineStationInfos, busInfoList, stationStatusLists);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the detail popup for the single bus at a stop. It expects a non-null list from
     * busListsByStop or transferListsByStop for that row. More than one bus shows a toast; an
     * empty list or empty number does nothing. It resets the closed flag before querying so
     * queryBusDetail proceeds.
     */
    private void selectBus(List<String> nowInfoShow) {
        if (Utils.isFastClick())
            return;
        //同站点有多辆车时不支持查看
        if (nowInfoShow.size() > 1) {
            Toast.makeText(RouteDetailsMapActivity.this, "不支持查看,请更换其他车辆", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.i("公交此次编码：" + nowInfoShow);
        //点击车代码，弹出弹窗
        String nowPlateCode = "";
        if (!nowInfoShow.isEmpty()) {
            nowPlateCode = nowInfoShow.get(0);
        }
        if (TextUtils.isEmpty(nowPlateCode)) {
            return;
        }
        isCloseBusDetailDialog = false;
        loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
        queryBusDetail(nowPlateCode);
    }

    // 起点/终点的选中样式
    private void upDateTextStyleView() {
        // Swaps each header label for its selected variant when stationId equals the first or last
        // station id. Otherwise both show plain.
        if (endNo != null && endNo.equals(stationId)) {
            tvEndSelect.setVisibility(View.VISIBLE);
            tv_end_name.setVisibility(View.INVISIBLE);
        } else {
            tvEndSelect.setVisibility(View.INVISIBLE);
            tv_end_name.setVisibility(View.VISIBLE);
        }
        if (startNo != null && startNo.equals(stationId)) {
            tvStartSelect.setVisibility(View.VISIBLE);
            tv_start_name.setVisibility(View.INVISIBLE);
        } else {
            tvStartSelect.setVisibility(View.INVISIBLE);
            tv_start_name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 线路站点列表
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        /**
         * One row per station of the line. Each bind also refreshes the start/end header, the
         * transfer badge and other page-level views. A bind of the nearest station may select it
         * and send a request, so rebinding can cause network traffic.
         */
        private Double value;
        /**
         * Row chosen by the last tap; used only to notify the old and new rows.
         */
        private int selectedPosition = RecyclerView.NO_POSITION;
        private List<DrawLineBean.DataBean.LineStationInfosBean> items;
        private List<InfoDetailBean.DataBean.BusInfoListBean> busInfoList;
        private List<DrawLineBean.DataBean.StationStatusListBean> stationStatusList;

        public MyAdapter(List<DrawLineBean.DataBean.LineStationInfosBean> items, List<InfoDetailBean.DataBean.BusInfoListBean> busInfoList, List<DrawLineBean.DataBean.StationStatusListBean> stationStatusList) {
            this.items = items;
            this.busInfoList = busInfoList;
            this.stationStatusList = stationStatusList;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Bus counts and distance lookups are rebuilt from the page-level lists on every bind.
         * Rows compare their position with bus locate values directly, but with status startNum as
         * position + 1.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            RelativeLayout item_bus = holder.itemView.findViewById(R.id.item_bus);
            TextView tvOneDi = holder.itemView.findViewById(R.id.tv_one_di);
            TextView tvTwoDi = holder.itemView.findViewById(R.id.tv_two_di);
            TextView tvThreeDi = holder.itemView.findViewById(R.id.tv_three_di);
            ImageView imageTrain = holder.itemView.findViewById(R.id.im_bus_card);
            ImageView imageView = holder.itemView.findViewById(R.id.im_story);
            TextView textView = holder.itemView.findViewById(R.id.text_view);
            // im_bus and im_no_bus are page fields overwritten by every bind, so afterwards they
            // refer to the last bound row.
            im_bus = holder.itemView.findViewById(R.id.im_bus);
            im_no_bus = holder.itemView.findViewById(R.id.im_no_bus);
            RelativeLayout rl_bus = holder.itemView.findViewById(R.id.rl_bus);
            TextView bus_num = holder.itemView.findViewById(R.id.bus_num);

            // Map to count occurrences
            Map<Integer, Integer> countMap = new HashMap<>();
            // Example: busPositions [3, 3, 7] gives {3: 2, 7: 1}, so row 3 shows "x2" and row 7 a
            // single bus.
            for (int num : busPositions) {
                countMap.put(num, countMap.getOrDefault(num, 0) + 1);
            }
            // 距离数据按站点位置归类
            Map<Integer, Double> C_countMap = new HashMap<>();
            // Keys are distances truncated to int. A value of 7.0 is stored under 7 and read back
            // by the row at position 7. Later equal keys overwrite earlier ones.
            for (double value : distanceValues) {
                C_countMap.put((int) value, value);
            }

            Integer count = countMap.get(position);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_bus.getLayoutParams();
            // Reset to 25 dp on every bind because rows are recycled. The single-bus case below
            // may set it to 0.
            layoutParams.leftMargin = convertDipToPx(RouteDetailsMapActivity.this, 25);
            rl_bus.setLayoutParams(layoutParams);
            if (count != null && count > 0) {
                im_bus.setVisibility(View.VISIBLE);
                if (count > 1) {
                    bus_num.setVisibility(View.VISIBLE);
                    bus_num.setText(String.valueOf("x" + count));
                } else {
                    bus_num.setVisibility(View.GONE);
                    // 根据数值动态调整 rl_bus 的 leftMargin
                    if (Utils.isIntegerValue(C_countMap.get(position))) {
                        // Reached when Utils.isIntegerValue accepts the distance looked up for
                        // this row, which is null when no distance truncates to this position.
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_bus.getLayoutParams();
                        layoutParams1.leftMargin = 0;
                        rl_bus.setLayoutParams(layoutParams1);
                    }
                }
            } else {
                im_bus.setVisibility(View.GONE);
                bus_num.setVisibility(View.GONE);
            }
            // The list is read at click time, so it reflects the latest reply.
            rl_bus.setOnClickListener(v -> {
                List<String> points = busListsByStop.get(position);
                selectBus(points);
            });

            String station_name = items.get(0).getStationName();
            // Brackets are swapped for vertical presentation forms because station names are drawn
            // vertically.
            station_name = station_name.replace("(", "︵").replace(")", "︶");
            tv_start_name.setText(station_name);
            tvStartSelect.setText(station_name);
            startNo = items.get(0).getStationId();
            upDateTextStyleView();
            // Subway badges for the first station. The codes are compared as exact strings: "1",
            // "2" and "1,2".
            if (items.get(0).getSubway() != null) {
                if (items.get(0).getSubway().equals("1,2")) {
                    st_one_di.setVisibility(View.VISIBLE);
                    st_two_di.setVisibility(View.VISIBLE);
                } else if (items.get(0).getSubway().equals("1")) {
                    st_one_di.setVisibility(View.VISIBLE);
                } else if (items.get(0).getSubway().equals("2")) {
                    st_one_di.setVisibility(View.VISIBLE);
                } else {
                    st_one_di.setVisibility(View.GONE);
                    st_two_di.setVisibility(View.GONE);
                }
            } else {
                st_one_di.setVisibility(View.GONE);
                st_two_di.setVisibility(View.GONE);
            }
            if (items.get(0).getIsShortestDistance()) {
                st_three_di.setVisibility(View.VISIBLE);
            } else {
                st_three_di.setVisibility(View.GONE);
            }

            // The end station header is updated the same way, from the last item.
            String station_name1 = items.get(items.size() - 1).getStationName();
            station_name1 = station_name1.replace("(", "︵").replace(")", "︶");
            tv_end_name.setText(station_name1);
            tvEndSelect.setText(station_name1);
            endNo = items.get(items.size() - 1).getStationId();
            upDateTextStyleView();
            if (items.get(items.size() - 1).getIsShortestDistance()) {
                en_three_di.setVisibility(View.VISIBLE);
            } else {
                en_three_di.setVisibility(View.GONE);
            }
            if (items.get(items.size() - 1).getSubway() != null) {
                if (items.get(items.size() - 1).getSubway().equals("1,2")) {
                    en_one_di.setVisibility(View.VISIBLE);
                    en_two_di.setVisibility(View.VISIBLE);
                } else if (items.get(items.size() - 1).getSubway().equals("1")) {
                    en_one_di.setVisibility(View.VISIBLE);
                } else if (items.get(items.size() - 1).getSubway().equals("2")) {
                    en_two_di.setVisibility(View.VISIBLE);
                } else {
                    en_one_di.setVisibility(View.GONE);
                    en_two_di.setVisibility(View.GONE);
                }
            } else {
                en_one_di.setVisibility(View.GONE);
                en_two_di.setVisibility(View.GONE);
            }
            // The first and last stations appear in the header, so their rows are hidden and the
            // bind ends here without listeners.
            if (position == 0 || position == getItemCount() - 1) {
                item_bus.setVisibility(View.GONE);
                return;
            }
            String text = items.get(position).getStationName();
            text = text.replace("(", "︵").replace(")", "︶");
            // Puts each character on its own line, so "ABC" becomes "A\nB\nC".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                builder.append(text.charAt(i));
                if (i != text.length() - 1) {
                    builder.append("\n");
                }
            }
            // Status ranges use a 1-based startNum. A type "2" entry with startNum 5 colours the
            // row at position 4 with bus1; types "3" and "4" use bus2 and bus3.
            if (stationStatusList != null) {
                for (int i = 0; i < stationStatusList.size(); i++) {
                    for (int j = 0; j < stationStatusList.get(i).getLineStatusList().size(); j++) {
                        String type = stationStatusList.get(i).getLineStatusType();
                        if (type.equals("2")) {
                            if (stationStatusList.get(i).getLineStatusList().get(j).getStartNum() == (position + 1)) {
                                textView.setBackgroundColor(getResources().getColor(R.color.bus1));
                            }
                        } else if (type.equals("3")) {//改线
                            if (stationStatusList.get(i).getLineStatusList().get(j).getStartNum() == (position + 1)) {
                                textView.setBackgroundColor(getResources().getColor(R.color.bus2));
                            }
                        } else if (type.equals("4")) {//调度
                            if (stationStatusList.get(i).getLineStatusList().get(j).getStartNum() == (position + 1)) {
                                textView.setBackgroundColor(getResources().getColor(R.color.bus3));
                            }
                        }

                    }
                }
            }


            holder.textView.setText(builder.toString());
            holder.tvSelect.setText(builder.toString());
            // Selected station: shows the marker image and the selected text, hides the arrow, and
            // centres the row after layout.
            if (stationId != null && stationId.equals(items.get(position).getStationId())) {
                imageTrain.setImageResource(R.mipmap.barrow);
                imageView.setVisibility(View.VISIBLE);
                imageTrain.setVisibility(View.INVISIBLE);
                holder.tvSelect.setVisibility(View.VISIBLE);
                holder.textView.setVisibility(View.INVISIBLE);
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToCenterOfScreen(position);
                    }
                });
            } else {
                imageTrain.setImageResource(R.mipmap.barrow);
                imageView.setVisibility(View.GONE);
                holder.tvSelect.setVisibility(View.INVISIBLE);
                holder.textView.setVisibility(View.VISIBLE);
            }
            //最近的车站
            if (items.get(position).getIsShortestDistance()) {
                // Nearest station: while stypet is true, each bind of this row makes it the
                // selected station by updating stationNo and lates, which the refresh loop then
                // uses. isType is cleared after the first such request, so later binds do not send
                // another one right away.
                tvThreeDi.setVisibility(View.VISIBLE);
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stypet) {
                            stationNo = items.get(position).getStationId(); //起讫点编码
                            lates = items.get(position).getLat() + "," + items.get(position).getLng();
                            isChangeLocation = true;
                            scrollToCenterOfScreen(position);
                            imageTrain.setImageResource(R.mipmap.barrow);
                            imageView.setVisibility(View.VISIBLE);
                            imageTrain.setVisibility(View.INVISIBLE);
                            holder.tvSelect.setVisibility(View.VISIBLE);
                            holder.textView.setVisibility(View.INVISIBLE);
                            if (isType) {
                                lineInfoDetail(lineNo, isUpDown, items.get(position).getStationId(), items.get(position).getLat() + "," + items.get(position).getLng(), "1", "");
                                isType = false;
                            }
                        }
                        LogUtils.i("离我最近的车站" + items.get(position).getStationName() + position);
                    }
                });


            } else {
                //非最近的车站的样式
                tvThreeDi.setVisibility(View.GONE);
            }
            if (items.get(position).getSubway() != null) {
                if (items.get(position).getSubway().equals("1,2")) {
                    tvOneDi.setVisibility(View.VISIBLE);
                    tvTwoDi.setVisibility(View.VISIBLE);
                } else if (items.get(position).getSubway().equals("1")) {
                    tvOneDi.setVisibility(View.VISIBLE);
                } else if (items.get(position).getSubway().equals("2")) {
                    tvTwoDi.setVisibility(View.VISIBLE);
                } else {
                    tvOneDi.setVisibility(View.GONE);
                    tvTwoDi.setVisibility(View.GONE);
                }
            } else {
                tvOneDi.setVisibility(View.GONE);
                tvTwoDi.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // A manual pick sets stypet to false, which stops automatic nearest-station selection.
            // It then requests the tapped station, notifies the old and new rows and centres the
            // tapped one.
            holder.llText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stypet = false;
                    stationNo = items.get(position).getStationId();
                    lates = items.get(position).getLat() + "," + items.get(position).getLng();
                    isChangeLocation = true;
                    // Sends type "1", so the station goes by id even when the direction toggle
                    // last chose type "2".
                    lineInfoDetail(lineNo, isUpDown, items.get(position).getStationId(), items.get(position).getLat() + "," + items.get(position).getLng(), "1", "");

                    int previousPosition = selectedPosition;
                    selectedPosition = position;

                    // Notify the adapter to update the previous and new positions
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(position);
                    scrollToCenterOfScreen(position);
                    // 初始化加载对话框
                    loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
                }
            });

            // Header listeners are reassigned on every bind. With type "1", lineInfoDetail sends
            // the id and ignores the name passed as statName.
            rl_start_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stationNo = items.get(0).getStationId();
                    stypet = false;
                    isChangeLocation = true;
                    // Unlike the end header, this tap leaves lates as it was, so the next request
                    // still carries the previous position.
                    lineInfoDetail(lineNo, isUpDown, items.get(0).getStationId(), items.get(0).getLat() + "," + items.get(0).getLng(), "1", items.get(0).getStationName());
                    int previousPosition = selectedPosition;
                    selectedPosition = 0;

                    // Notify the adapter to update the previous and new positions
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(0);
                    scrollToCenterOfScreen(0);
                    // 初始化加载对话框
                    loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
                    upDateTextStyleView();
                }
            });
            rl_end_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stypet = false;
                    stationNo = items.get(items.size() - 1).getStationId();
                    lates = items.get(items.size() - 1).getLat() + "," + items.get(items.size() - 1).getLng();
                    isChangeLocation = true;
                    lineInfoDetail(lineNo, isUpDown, items.get(items.size() - 1).getStationId(), items.get(items.size() - 1).getLat() + "," + items.get(items.size() - 1).getLng(), "1", items.get(items.size() - 1).getStationName());
                    int lastPosition = items.size() - 1;
                    int previousPosition = selectedPosition;
                    selectedPosition = lastPosition;

                    // Notify the adapter to update the previous and new positions
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(lastPosition);
                    scrollToCenterOfScreen(lastPosition);
                    // 初始化加载对话框
                    loadingDialog = DialogUtil.createLoadingDialog(RouteDetailsMapActivity.this, "数据加载中...");
                    upDateTextStyleView();
                }
            });
            // Opens the schedule page only when the first nearby bus has type 2 or above; an empty
            // list or a lower type shows a toast instead. It depends on infoDetailBean from a
            // reply.
            ll_transit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 有车辆信息时打开班次页面
                    if (!infoDetailBean.getData().getNearBusInfoList().isEmpty() && infoDetailBean.getData().getNearBusInfoList().get(0).getType() >= 2) {
                        if (Utils.isFastClick())
                            return;
                        String currentStationId = stationId;
                        // For direction "0" the id comes from the reply's station; otherwise it
                        // comes from the stationId field.
                        String sendStationId = isUpDown.equals("0") ? infoDetailBean.getData().getStationInfo().getStationId() : currentStationId;
                        Intent intent = new Intent(RouteDetailsMapActivity.this, BusSchedulesActivity.class);
                        intent.putExtra("lineNo", lineNo);
                        intent.putExtra("isUpDown", isUpDown);
                        intent.putExtra("stationId", sendStationId);
                        intent.putExtra("stationName", infoDetailBean.getData().getStationInfo().getStationName());
                        intent.putExtra("lineName", infoDetailBean.getData().getLineInfo().getLineName());
                        intent.putExtra("stationFirst", infoDetailBean.getData().getLineInfo().getStationFirst());
                        intent.putExtra("stationLast", infoDetailBean.getData().getLineInfo().getStationLast());
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(RouteDetailsMapActivity.this, "暂无更多班次", Toast.LENGTH_SHORT).show();
                }
            });
            // 换乘车辆按站点位置计数
            Map<Integer, Integer> T_countMap = new HashMap<>();
            // Example: transferPositions [2, 2] gives count 2 at row 2, which shows the page-level
            // transfer icon with "x2".
            for (int num : transferPositions) {
                T_countMap.put(num, T_countMap.getOrDefault(num, 0) + 1);
            }
            Integer transfer_count = T_countMap.get(position);


            // When Utils.isFastClick reports true, the bind stops here and the transfer badge is
            // left as it was.
            if (Utils.isFastClick())
                return;
            LogUtils.i("出现次数1111：" + transfer_count);
            // im_cod_bus and bus_nums are page-level views, so the last bound row with transfers
            // decides what they show.
            if (transfer_count != null && transfer_count >= 1) {
                im_cod_bus.setVisibility(View.VISIBLE);
                im_cod_bus.setOnClickListener(v -> {
                    List<String> points = transferListsByStop.get(position);
                    selectBus(points);
                });
                if (transfer_count > 1) {
                    bus_nums.setVisibility(View.VISIBLE);
                    bus_nums.setText(String.valueOf("x" + transfer_count));
                } else {
                    bus_nums.setVisibility(View.GONE);
                }
            } else {
                im_cod_bus.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row inflates item_line_bus without attaching it to the parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_bus, parent, false);
            return new MyViewHolder(view);
        }


        /**
         * Caches the three views used through holder; the rest are looked up again on each bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public View llText;
            public TextView tvSelect;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_one_three);
                llText = itemView.findViewById(R.id.ll_text);
                tvSelect = itemView.findViewById(R.id.tv_select);

            }

        }
    }

    // 平滑滚动到指定位置
    private void scrollToCenterOf(int position) {
        // Smooth-scrolls the list to a position at CenterSmoothScroller's speed. It does nothing
        // when there is no layout manager.
        RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    private void scrollToCenterOfScreen(int position_num) {
        // 获取所选项的 view
        View selectedView = recyclerView.getLayoutManager().findViewByPosition(position_num);

        // The list sits inside a HorizontalScrollView, so centring scrolls that view by the item's
        // left edge minus the list offset, minus half the free width. Example: width 1080, a 120
        // px item at left 900, offset 0 gives 900 - 480 = 420, placing the item at 480 to 600, the
        // middle. When the row has no view yet, the list smooth-scrolls to it instead.
        if (selectedView != null) {
            LogUtils.i("对应位置：" + position_num);
            this.position_num = position_num;

            // 获取水平滚动区域的宽度
            int scrollViewWidth = horizontalScrollView.getWidth();

            // 获取所选项的宽度
            int itemWidth = selectedView.getWidth();

            // 计算新的偏移位置
            int newScrollTo = selectedView.getLeft() - recyclerView.computeHorizontalScrollOffset();

            // 计算滚动到中心的最终位置
            int centerTo = (scrollViewWidth - itemWidth) / 2;

            // 滚动到中心
            horizontalScrollView.scrollTo(newScrollTo - centerTo, 0);
        } else {
            // 如果 view 为空，可能是因为未绘制完成，则滚动到该位置
            recyclerView.smoothScrollToPosition(position_num);
        }
    }

    private void scrollToMiddle() {
        // 获取NestedScrollView的子视图高度
        int contentHeight = nestedScrollView.getChildAt(0).getHeight();
        // Example: 3000 px of content in a 1000 px view scrolls smoothly to 1000, the middle.
        // Content no taller than the view jumps to the top.
        int scrollViewHeight = nestedScrollView.getHeight();

        // 计算中间点
        if (contentHeight > scrollViewHeight) {
            int middleY = (contentHeight - scrollViewHeight) / 2;
            nestedScrollView.smoothScrollTo(0, middleY); // 使用smoothScrollTo实现平滑滚动
        } else {
            nestedScrollView.scrollTo(0, 0); // 如果内容高度小于视图高度，滚动到顶部
        }
    }


    /**
     * Scroller used by scrollToCenterOf. Speed and vertical snap are overridden;
     * computeScrollVectorForPosition only delegates.
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 50 ms per inch, so at 420 dpi about 0.119 ms per pixel, and 1000 px take about 119
            // ms.
            return 50f / displayMetrics.densityDpi; // 这里的数值可以调整滚动速度
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            // When scrolling vertically, aligns the target's top with the list's top.
            return SNAP_TO_START;
        }


    }

    // 标记离我最近的站点
    public void markNearestStation() {
        // 检查 lineStationInfos 是否为空或未初始化
        if (lineStationInfos == null || lineStationInfos.isEmpty()) {
            // Returns early until busDrawLine has supplied stations, and, below, until a location
            // result exists. It is called from both onLocationChanged and busDrawLine, so
            // whichever arrives second completes the marking.
            return;
        }

        // 检查用户的当前位置是否为空
        if (curLatlng == null) {
            return;
        }
        // 设定初始的最小距离为一个很大的数值
        float minDistance = Float.MAX_VALUE;
        // 初始化最近站点的位置索引为 -1
        int closestSiteIndex = -1;
        // 遍历所有站点
        for (int i = 0; i < lineStationInfos.size(); i++) {
            // 获取当前站点信息
            DrawLineBean.DataBean.LineStationInfosBean site = lineStationInfos.get(i);
            // 构建当前站点的经纬度
            LatLng siteLatLng = new LatLng(site.getLat(), site.getLng());
            // 计算用户到当前站点的距离
            float distance = AMapUtils.calculateLineDistance(curLatlng, siteLatLng);
            // 如果当前距离小于最小距离，则更新最小距离和最近站点的索引
            if (distance < minDistance) {
                // Distances come from AMapUtils.calculateLineDistance in metres. The strict <
                // keeps the earlier station on ties.
                minDistance = distance;
                closestSiteIndex = i;
            }
        }
        // 如果找到了最近的站点
        if (closestSiteIndex != -1) {
            // 遍历所有站点，标记最近的站点为 true，其他为 false
            for (int i = 0; i < lineStationInfos.size(); i++) {
                // Exactly one station is flagged. The adapter holds this same list, so
                // notifyDataSetChanged rebinds every row with the new flag, which can trigger the
                // nearest-station selection in onBindViewHolder.
                DrawLineBean.DataBean.LineStationInfosBean station = lineStationInfos.get(i);
                station.setIsShortestDistance(i == closestSiteIndex);
            }
            // 通知适配器数据已更改
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        LogUtils.i("当前距离最近的站点下标：" + closestSiteIndex);
    }


    /**
     * These static helpers expose private state to the split-out callbacks (BusScheduleCallback,
     * BusScheduleRunnable, CollectLineRunnable); setters return the value they store.
     */
    public static Dialog getLoadingDialog(RouteDetailsMapActivity context) {
        // Returns the field as it is, so the result is null before the first assignment.
        return context.loadingDialog;
    }

    public static Dialog setLoadingDialog(RouteDetailsMapActivity context, Dialog dialog) {
        // Replaces the page's loading dialog; the next reply handler closes this one.
        context.loadingDialog = dialog;
        return dialog;
    }

    public static Boolean getIsCloseBusDetailDialog(RouteDetailsMapActivity context) {
        // Returns null until selectBus first runs.
        return context.isCloseBusDetailDialog;
    }

    public static String getIsUpDown(RouteDetailsMapActivity context) {
        return context.isUpDown;
    }

    public static String getStationNo(RouteDetailsMapActivity context) {
        return context.stationNo;
    }

    public static String getLates(RouteDetailsMapActivity context) {
        return context.lates;
    }

    public static void invokeShowBusDetailDialog(RouteDetailsMapActivity context, String busNumber, List<BusInfoBean.Data> data) {
        // Runs on the caller's thread. showBusDetailDialog itself switches to the UI thread for
        // its view work.
        context.showBusDetailDialog(busNumber, data);
    }

    public static void invokeLineInfoDetail(RouteDetailsMapActivity context, String lineNo, String isUpDown, String stationNo, String position, String type, String statName) {
        // Behaves as an internal call, with every argument passed through as given.
        context.lineInfoDetail(lineNo, isUpDown, stationNo, position, type, statName);
    }

}
