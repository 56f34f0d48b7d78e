/*
 * Plans bus routes from the device position, or from a start picked through a broadcast, to a
 * destination passed in by the launching intent, and lists the plans the server returns. onCreate
 * reads the extras, wires the three preference tabs and the swap button, starts continuous
 * location updates through permiss and permis, and registers MyReceiver. The first successful fix
 * sends one walking-first request; after that each tab tap, swap or type "0" broadcast sends
 * another, built from the shared latitude, longitude, typenumber, wolocation and isTextSwitched
 * fields. busIntegrated posts the request and, on success, installs a new Adapterlistitem that
 * sorts the plans by the chosen preference. Each plan row holds a nested Adapterlistbus showing
 * its bus lines, and tapping a row opens RoutePlanActivity with that plan's details.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BusIntegratedBean;
import com.tordenex.bus.databinding.ActivitySearchRouteBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.LocationUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * The activity implements AMapLocationListener, but the location client started in permis is given
 * a separate anonymous listener, and that listener is the one that updates the coordinate fields.
 */
public class SearchRouteActivity extends AppCompatActivity implements AMapLocationListener {

    private ActivitySearchRouteBinding mBinding;
    /**
     * Registered in onCreate for the "woNnme" action and unregistered in onDestroy, so every
     * registration is balanced.
     */
    private MyReceiver myReceiver;
    /**
     * Start coordinates delivered by MyReceiver; used as the origin in place of the device
     * position when typenumber is "0".
     */
    private String wolocation;
    /**
     * Start place name from the last broadcast, shown in tvStartingPoint.
     */
    private String woNnme;
    /**
     * Destination coordinates from the intent extra "location"; sent as the destination, or as the
     * origin once the swap button has flipped isTextSwitched.
     */
    private String location;
    /**
     * The "type" extra of the last broadcast; stays null until a broadcast arrives, so the device
     * position is used until then.
     */
    private String typenumber;
    private String slocation;

    /**
     * false means the current start is the origin and location is the destination; each press of
     * the swap button flips it.
     */
    private boolean isTextSwitched = false;
    /**
     * Overwritten on every successful fix; stays 0.0 until the first one.
     */
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * Lets only the first successful fix trigger an automatic request; later fixes just refresh
     * latitude and longitude.
     */
    private boolean isMethodExecuted = false; // 标志是否已经执行过方法
    private boolean codemess = false;
    /**
     * Replaced by each request; busIntegrated copies it into a local so a late reply closes its
     * own dialog.
     */
    private Dialog loadingDialog;//加载框
    /**
     * Shared by every bind in Adapterlistbus and rebuilt at the start of each, so it only ever
     * holds the text of the row bound last.
     */
    private StringBuilder busNames;
    private int type;
    /**
     * Created in permis and released in onDestroy; stays null when permission or the location
     * service is missing, or when creation throws.
     */
    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 默认字体大小 此处设置系统默认字体大小为正常--大
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());//如果没有自定义需求用这个方法
        AutoSizeConfig.getInstance().setExcludeFontScale(true);//动态更改设置字体比列

        // The binding must be set before any mBinding access below; every view reference in this
        // class goes through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_route);

        // 检查定位权限并开始定位
        permiss();

        // The SDK level picks the registerReceiver overload near the end of this method.
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The navigation bar is set transparent here, but the white settings below run later and
        // win.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.background_header);
        getWindow().setBackgroundDrawable(drawable);


        getWindow().setNavigationBarColor(Color.WHITE);

        // Walking starts highlighted because the automatic first request uses type "1".
        mBinding.onFoot.setTextColor(Utils.getColor(this, R.color.black));
        mBinding.transfer.setTextColor(Utils.getColor(this, R.color.hui));
        mBinding.shortTime.setTextColor(Utils.getColor(this, R.color.hui));


        Intent intent = getIntent();
        // lineNnme is the destination name shown in tvSech; location carries its coordinates for
        // the request.
        String lineNnme = intent.getStringExtra("lineNnme");
        String slineNnme = intent.getStringExtra("slineNnme");
        location = intent.getStringExtra("location");
        slocation = intent.getStringExtra("slocation");


        mBinding.tvSech.setText(lineNnme);

        // Only logged; slineNnme is not used anywhere else.
        LogUtils.i("我的位置：" + slineNnme);

        getWindow().setNavigationBarColor(Color.WHITE);

        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the place search screen; this activity learns about a new start only through
        // MyReceiver.
        mBinding.tvStartingPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchRouteActivity.this, PosSearchActivity.class));
            }
        });
        mBinding.onFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped tab turns black and the other two grey, marking the preference
                // sent with the request.
                mBinding.onFoot.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.black));
                mBinding.transfer.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.hui));
                mBinding.shortTime.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.hui));
                mBinding.onFoot.setTypeface(null, Typeface.BOLD);
                // Coordinates are sent as "longitude,latitude". Before the first fix both fields
                // are 0.0, which gives "0.0,0.0". isTextSwitched decides whether the current
                // position is the origin or the destination. A start picked through the broadcast
                // (type "0") stands in for the current position, as on the swap button.
                String start = "0".equals(typenumber) ? wolocation : longitude + "," + latitude;
                // When swapped, the destination coordinates become the origin and the start
                // becomes the destination.
                if (isTextSwitched) {
                    busIntegrated(location, start, "1");
                } else {
                    busIntegrated(start, location, "1");
                }
            }
        });
        mBinding.transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the walking tab, with type "2" for fewer transfers.
                mBinding.onFoot.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.hui));
                mBinding.transfer.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.black));
                mBinding.shortTime.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.hui));
                mBinding.transfer.setTypeface(null, Typeface.BOLD);
                String start = "0".equals(typenumber) ? wolocation : longitude + "," + latitude;
                if (isTextSwitched) {
                    busIntegrated(location, start, "2");
                } else {
                    busIntegrated(start, location, "2");
                }
            }
        });
        mBinding.shortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, with type "3" for the shortest time.
                mBinding.onFoot.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.hui));
                mBinding.transfer.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.hui));
                mBinding.shortTime.setTypeface(null, Typeface.BOLD);
                mBinding.shortTime.setTextColor(Utils.getColor(SearchRouteActivity.this, R.color.black));
                String start = "0".equals(typenumber) ? wolocation : longitude + "," + latitude;
                if (isTextSwitched) {
                    busIntegrated(location, start, "3");
                } else {
                    busIntegrated(start, location, "3");
                }
            }
        });

        // 设置按钮点击事件
        mBinding.imView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 交换两个TextView的文本内容
                String temp = mBinding.tvStartingPoint.getText().toString();
                mBinding.tvStartingPoint.setText(mBinding.tvSech.getText().toString());
                mBinding.tvSech.setText(temp);
                // 切换标志位
                isTextSwitched = !isTextSwitched;
                // The swap always asks for type "1", whichever tab is highlighted.
                if (isTextSwitched) {
                    // A null-safe check with the same effect as "0".equals(typenumber) in the tab
                    // handlers.
                    if (typenumber != null && typenumber.equals("0")) {
                        busIntegrated(location, wolocation, "1");
                    } else {
                        busIntegrated(location, longitude + "," + latitude, "1");
                    }
                } else {
                    if (typenumber != null && typenumber.equals("0")) {
                        busIntegrated(wolocation, location, "1");
                    } else {
                        busIntegrated(longitude + "," + latitude, location, "1");
                    }
                }
                LogUtils.i("切换内容：" + typenumber);
            }
        });

        // The filter matches only the custom "woNnme" action, which MyReceiver reads extras from.
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter("woNnme");
        // From API 31 on, the flagged overload with RECEIVER_NOT_EXPORTED is used, so broadcasts
        // from other apps are not delivered; older levels use the plain overload.
        if (currentapiVersion >= 31) {
            registerReceiver(myReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, intentFilter);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 可在其中解析amapLocation获取相应内容。
                String address = aMapLocation.getAddress(); // 地址
                double latitude = aMapLocation.getLatitude(); // 纬度
                double longitude = aMapLocation.getLongitude(); // 经度
                String district = aMapLocation.getDistrict(); // 区域
                String city = aMapLocation.getCity(); // 城市
            } else {
                // 定位失败，可以输出错误信息
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }
        }
    }

    // 静态方法，用于格式化距离
    public static String formatDistance(double distanceInKm) {
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(distanceInKm);
    }

    // 权限和位置相关方法
    private void permiss() {
        if (LocationUtils.hasLocationPermission(this)) {
            if (LocationUtils.isLocationEnabled(this)) {
                permis();
            } else {
                Toast.makeText(this, "请开启定位服务", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请授予定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up continuous high-accuracy updates with address lookup (setOnceLocation(false)). Any
     * exception from creating or starting the client is only printed, which leaves no updates and
     * no automatic request.
     */
    private void permis() {
        try {
            mLocationClient = new AMapLocationClient(this);
            // 设置定位选项
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);

            // 设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            // 定位成功,可以在此处获取定位结果
                            int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                            // Every fix refreshes the fields, so later tab taps and swaps use the
                            // newest position.
                            latitude = aMapLocation.getLatitude();//获取纬度
                            longitude = aMapLocation.getLongitude();//获取经度
                            // The first fix sends current position to destination with type "1",
                            // without looking at isTextSwitched or typenumber; for example,
                            // longitude 120.5 and latitude 30.25 give the origin "120.5,30.25".
                            if (!isMethodExecuted) {
                                isMethodExecuted = true; // 设置标志为 true，防止方法再次执行
                                busIntegrated( longitude + "," + latitude,location, "1");
                            }
                        }
                    }
                }
            });

            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request map, posts it, and handles the reply on the UI thread. Each successful
     * reply replaces the list with a fresh adapter, so results from overlapping requests are shown
     * in the order their replies arrive.
     */
    private void busIntegrated(String startingPoint, String lineName, String typenode) {
        // The dialog is created only while the activity is alive; otherwise loadingDialog keeps
        // its earlier value.
        if (!isFinishing() && !isDestroyed()) {
            loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
        }
        // Each reply closes the dialog of its own request, not one a later tap made.
        final Dialog dialog = loadingDialog;

        Map<String, Object> jsonParams = new HashMap<>();

        // Both ends are plain strings, either "longitude,latitude" built here or the raw location
        // and wolocation values.
        jsonParams.put("origin", startingPoint);
        jsonParams.put("destination", lineName);
        // Both city fields are always sent with the same fixed code.
        jsonParams.put("city1", "0931");
        jsonParams.put("city2", "0931");
        jsonParams.put("type", typenode);//1：步行最少 2:少换乘 3:时间最短


        LogUtils.i("公交路线规划参数：" + jsonParams);

        // Success touches views, so it hops to the UI thread; Fail only dismisses this request's
        // dialog.
        OkHttpUtils.getInstance().post(Config.BUS_INTEGRATED_APP, (Object) jsonParams, this, new NetCallBack() {
            @Override
            public void Success(String o) {
                SearchRouteActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交路线规划信息：" + o);
                        BusIntegratedBean busIntegratedBean = new Gson().fromJson(o, BusIntegratedBean.class);

                        // Code 0 is success; the dialog is dismissed in both branches, and a
                        // non-zero code shows the server's message.
                        if (busIntegratedBean.getCode() == 0) {
                            dialog.dismiss();//结束数据请求加载框
                            // With no data, the dialog closes but the previously shown list stays.
                            if (busIntegratedBean.getData() != null) {
                                List<BusIntegratedBean.DataBean.TransitsBean> transitses = busIntegratedBean.getData().getTransits();
                                // A new adapter and layout manager on each reply replace the old
                                // list completely.
                                Adapterlistitem adapterlistitem = new Adapterlistitem(transitses);

                                LinearLayoutManager layoutManager = new LinearLayoutManager(SearchRouteActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置布局为垂直方向
                                mBinding.rlRecyclerview.setLayoutManager(layoutManager);

                                // 设置适配器
                                mBinding.rlRecyclerview.setAdapter(adapterlistitem);

                                // 在数据加载完成后调用排序方法
                                adapterlistitem.sortSignInfoList(typenode);

                            }

                        } else {
                            Toast.makeText(SearchRouteActivity.this, busIntegratedBean.getMsg(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void Fail(String msg) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Updates are stopped before the client is destroyed, and the field is cleared so it
        // cannot be used again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    // 接收选中位置的广播，更新起点并重新规划路线
    public class MyReceiver extends BroadcastReceiver {
        private MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("通知数据更新+");
            typenumber = intent.getExtras().getString("type");
            woNnme = intent.getExtras().getString("woNnme");
            wolocation = intent.getExtras().getString("wolocation");
            if ("0".equals(typenumber)) {
                mBinding.tvStartingPoint.setText(woNnme);
                // Registered without a handler, onReceive already runs on the main thread, so
                // runOnUiThread runs the request at once. The picked point always becomes the
                // origin, whatever isTextSwitched is.
                SearchRouteActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        busIntegrated(wolocation, location, "1");
                    }
                });
            }
        }
    }


    /**
     * One row per transit plan; the list belongs to the reply, and sorting reorders it in place.
     */
    public class Adapterlistitem extends RecyclerView.Adapter<Adapterlistitem.DistViewHolder> {

        // 数据列表
        private List<BusIntegratedBean.DataBean.TransitsBean> signInfoList;


        /**
         * The holder caches no views, so onBindViewHolder looks each one up on every bind.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        public Adapterlistitem(List<BusIntegratedBean.DataBean.TransitsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        /**
         * Sorts by the three boolean flags, with the chosen preference first: "1" ranks walk,
         * time, bus; "2" ranks bus, time, walk; "3" ranks time, bus, walk. For type "2", a plan
         * with only minBus set comes before a plan with only minTime set. Collections.sort is
         * stable, so plans with equal flags keep the server's order, and any other type leaves the
         * list unchanged.
         */
        public void sortSignInfoList(String typeNumber) {
            Collections.sort(signInfoList, new Comparator<BusIntegratedBean.DataBean.TransitsBean>() {
                @Override
                public int compare(BusIntegratedBean.DataBean.TransitsBean item1, BusIntegratedBean.DataBean.TransitsBean item2) {
                    // typeNumber is never null here, because every caller passes one of the
                    // literals "1", "2" or "3".
                    if (typeNumber.equals("1")) {
                        boolean isItem1MinWalk = item1.isMinWalk();
                        boolean isItem2MinWalk = item2.isMinWalk();

                        if (isItem1MinWalk && !isItem2MinWalk) {
                            return -1;
                        } else if (!isItem1MinWalk && isItem2MinWalk) {
                            return 1;
                        }

                        boolean isItem1MinTime = item1.isMinTime();
                        boolean isItem2MinTime = item2.isMinTime();

                        if (isItem1MinTime && !isItem2MinTime) {
                            return -1;
                        } else if (!isItem1MinTime && isItem2MinTime) {
                            return 1;
                        }

                        boolean isItem1MinBus = item1.isMinBus();
                        boolean isItem2MinBus = item2.isMinBus();

                        if (isItem1MinBus && !isItem2MinBus) {
                            return -1;
                        } else if (!isItem1MinBus && isItem2MinBus) {
                            return 1;
                        }
                    } else if (typeNumber.equals("2")) {
                        boolean isItem1MinBus = item1.isMinBus();
                        boolean isItem2MinBus = item2.isMinBus();

                        if (isItem1MinBus && !isItem2MinBus) {
                            return -1;
                        } else if (!isItem1MinBus && isItem2MinBus) {
                            return 1;
                        }

                        boolean isItem1MinTime = item1.isMinTime();
                        boolean isItem2MinTime = item2.isMinTime();

                        if (isItem1MinTime && !isItem2MinTime) {
                            return -1;
                        } else if (!isItem1MinTime && isItem2MinTime) {
                            return 1;
                        }

                        boolean isItem1MinWalk = item1.isMinWalk();
                        boolean isItem2MinWalk = item2.isMinWalk();

                        if (isItem1MinWalk && !isItem2MinWalk) {
                            return -1;
                        } else if (!isItem1MinWalk && isItem2MinWalk) {
                            return 1;
                        }
                    } else if (typeNumber.equals("3")) {
                        boolean isItem1MinTime = item1.isMinTime();
                        boolean isItem2MinTime = item2.isMinTime();

                        if (isItem1MinTime && !isItem2MinTime) {
                            return -1;
                        } else if (!isItem1MinTime && isItem2MinTime) {
                            return 1;
                        }

                        boolean isItem1MinBus = item1.isMinBus();
                        boolean isItem2MinBus = item2.isMinBus();

                        if (isItem1MinBus && !isItem2MinBus) {
                            return -1;
                        } else if (!isItem1MinBus && isItem2MinBus) {
                            return 1;
                        }

                        boolean isItem1MinWalk = item1.isMinWalk();
                        boolean isItem2MinWalk = item2.isMinWalk();

                        if (isItem1MinWalk && !isItem2MinWalk) {
                            return -1;
                        } else if (!isItem1MinWalk && isItem2MinWalk) {
                            return 1;
                        }
                    }
                    return 0;
                }
            });

            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int i) {
            TextView im_work = holder.itemView.findViewById(R.id.im_work);
            TextView tv_stater = holder.itemView.findViewById(R.id.tv_stater);
            TextView tv_view = holder.itemView.findViewById(R.id.tv_view);
            TextView tv_fot = holder.itemView.findViewById(R.id.tv_fot);

            RecyclerView rl_recycler = holder.itemView.findViewById(R.id.rl_recycler);

            LinearLayout ll_completed = holder.itemView.findViewById(R.id.ll_completed);
            LinearLayout ll_out = holder.itemView.findViewById(R.id.ll_out);
            RelativeLayout rl_out = holder.itemView.findViewById(R.id.rl_out);
            BusIntegratedBean.DataBean.TransitsBean item = signInfoList.get(i);
            // The duration is in seconds and goes through secondsToHourMin, for example 3725
            // becomes "1小时02分钟".
            im_work.setText(secondsToHourMin(signInfoList.get(i).getCost().getDuration()));

            if (signInfoList.get(i).getSegments() != null) {
                List<BusIntegratedBean.DataBean.TransitsBean.SegmentsBean> segments = signInfoList.get(i).getSegments();
                // Each bind builds a new segment adapter and a wrapping FlexboxLayoutManager, so
                // segment chips flow onto extra lines instead of scrolling sideways.
                Adapterlistbus adapterlistitem = new SearchRouteActivity.Adapterlistbus(signInfoList.get(i).getSegments());

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SearchRouteActivity.this);
                layoutManager.setFlexWrap(FlexWrap.WRAP);

                rl_recycler.setLayoutManager(layoutManager);
                rl_recycler.setAdapter(adapterlistitem);

                // Consumes every touch, so the inner list never scrolls or takes the gesture; on
                // finger-up it forwards a click to ll_completed, so tapping the chips opens the
                // plan like tapping the row.
                rl_recycler.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Perform the click action to trigger the button's onClickListener
                        ll_completed.performClick();
                    }
                    return true; // Return true to indicate that the event has been consumed
                });
            }

            // Above 1000 m the distance is shown in kilometres with one decimal, so 1234 becomes
            // "1.2千米"; exactly 1000 stays "1000米".
            if (signInfoList.get(i).getWalking_distance() > 1000) {
                tv_stater.setText(formatDistance(signInfoList.get(i).getWalking_distance() / 1000.0) + "千米");
            } else {
                tv_stater.setText(signInfoList.get(i).getWalking_distance() + "米");
            }


            updateTvFot(tv_fot, item, i);

            // The boarding stop comes from the first bus line of the first segment, when the plan
            // has one. The fare is added only when it is above 0.
            if (item.getSegments() != null && !item.getSegments().isEmpty() && item.getSegments().get(0).getBus() != null
                    && item.getSegments().get(0).getBus().getBuslines() != null && !item.getSegments().get(0).getBus().getBuslines().isEmpty()) {
                if (signInfoList.get(i).getCost().getTransit_fee() > 0) {
                    tv_view.setText(signInfoList.get(i).getSegments().get(0).getBus().getBuslines().get(0).getDeparture_stop().getName() + "上车·共" + signInfoList.get(i).getStopTotal() + "站·" + signInfoList.get(i).getCost().getTransit_fee() + "元");
                } else {
                    tv_view.setText(signInfoList.get(i).getSegments().get(0).getBus().getBuslines().get(0).getDeparture_stop().getName() + "上车·共" + signInfoList.get(i).getStopTotal() + "站");

                }
            }


            // Both this handler and the row handler below open RoutePlanActivity with the same
            // extras. Distance and stop summary are read from the views at tap time, so they carry
            // the formatted text shown in the row. The segment list is added directly to the
            // intent, and putExtras then merges in the bundle.
            ll_completed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchRouteActivity.this, RoutePlanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("duration", secondsToHourMin(signInfoList.get(i).getCost().getDuration()));
                    bundle.putString("distance", tv_stater.getText().toString());
                    bundle.putString("stationNo", tv_view.getText().toString());
                    bundle.putString("stationname", mBinding.tvSech.getText().toString());
                    intent.putExtra("transits_list", (Serializable) signInfoList.get(i).getSegments());
                    bundle.putString("transitId", signInfoList.get(i).getTransitId());
                    bundle.putString("originName", mBinding.tvStartingPoint.getText().toString());

                    intent.putExtras(bundle);
                    startActivity(intent);
                    LogUtils.i("数据信息：" + rl_recycler);
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchRouteActivity.this, RoutePlanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("duration", secondsToHourMin(signInfoList.get(i).getCost().getDuration()));
                    bundle.putString("distance", tv_stater.getText().toString());
                    bundle.putString("stationNo", tv_view.getText().toString());
                    bundle.putString("stationname", mBinding.tvSech.getText().toString());
                    intent.putExtra("transits_list", (Serializable) signInfoList.get(i).getSegments());
                    bundle.putString("transitId", signInfoList.get(i).getTransitId());
                    bundle.putString("originName", mBinding.tvStartingPoint.getText().toString());

                    intent.putExtras(bundle);
                    startActivity(intent);
                    LogUtils.i("数据信息：" + rl_recycler);
                }
            });
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false lets RecyclerView supply the layout
            // params and attach the view itself.
            View v = LayoutInflater.from(SearchRouteActivity.this).inflate(R.layout.bus_item_route, parent, false);
            SearchRouteActivity.Adapterlistitem.DistViewHolder mDistrictHolder = new SearchRouteActivity.Adapterlistitem.DistViewHolder(v);
            return mDistrictHolder;
        }
    }


    /**
     * Only one badge is shown, with priority time, then fewer transfers, then less walking, even
     * when a plan has several flags. The GONE branch keeps a recycled row from keeping an old
     * badge. Whenever a flagged row is bound, the outer list scrolls to it.
     */
    private void updateTvFot(TextView tvFot, BusIntegratedBean.DataBean.TransitsBean item, int position) {
        if (item.isMinTime()) {
            tvFot.setVisibility(View.VISIBLE);
            tvFot.setText("时间短");
            mBinding.rlRecyclerview.scrollToPosition(position);

        } else if (item.isMinBus()) {
            tvFot.setVisibility(View.VISIBLE);
            tvFot.setText("换乘少");
            mBinding.rlRecyclerview.scrollToPosition(position);
        } else if (item.isMinWalk()) {
            tvFot.setVisibility(View.VISIBLE);
            tvFot.setText("步行少");
            mBinding.rlRecyclerview.scrollToPosition(position);
        } else {
            tvFot.setVisibility(View.GONE);
        }
    }

    /**
     * One chip per segment of a plan; a segment with no bus leaves its chip's views untouched.
     */
    public class Adapterlistbus extends RecyclerView.Adapter<Adapterlistbus.DistViewHolder> {

        // 数据列表
        private List<BusIntegratedBean.DataBean.TransitsBean.SegmentsBean> signInfoList;


        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        public Adapterlistbus(List<BusIntegratedBean.DataBean.TransitsBean.SegmentsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull Adapterlistbus.DistViewHolder holder, @SuppressLint("RecyclerView") final int i) {
            TextView tv_bus_code = holder.itemView.findViewById(R.id.tv_bus_code);
            ImageView im_left = holder.itemView.findViewById(R.id.im_left);
            LinearLayout ll_completed = holder.itemView.findViewById(R.id.ll_completed);
            // Reset on every bind, because the field is shared across rows.
            busNames = new StringBuilder();
            if (signInfoList.get(i).getBus() != null) {
                // Once a segment has a bus, its bus line list is read without a null check.
                for (int j = 0; j < signInfoList.get(i).getBus().getBuslines().size(); j++) {
                    String busLineName = signInfoList.get(i).getBus().getBuslines().get(j).getName();

                    // 查找 "(" 字符的位置
                    int index = busLineName.indexOf("(");

                    // 如果找到了 "("，则截取其前面的部分
                    if (index != -1) {
                        // Drops a parenthesised suffix, for example "K5(A-B)" becomes "K5"; names
                        // without "(" are kept as they are.
                        busLineName = busLineName.substring(0, index).trim();
                    }

                    // 将处理后的字符串添加到 busNames 字符串构建器中
                    if (busNames.length() > 0) {
                        busNames.append("/"); // 在每个字符串之间添加 "/"
                    }
                    busNames.append(busLineName);
                }
                if (TextUtils.isEmpty(busNames.toString())) {
                    tv_bus_code.setText("");
                } else {
                    tv_bus_code.setText(busNames.toString());
                    ll_completed.setVisibility(View.VISIBLE);
                    // The arrow is hidden only on the second-to-last segment; with four segments,
                    // index 2 hides it, and indexes 0, 1 and 3 show it when they have bus text.
                    if (signInfoList != null && i == signInfoList.size() - 2) {
                        im_left.setVisibility(View.GONE);
                    } else {
                        im_left.setVisibility(View.VISIBLE);
                    }
                }
            }


        }

        @NonNull
        @Override
        public Adapterlistbus.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(SearchRouteActivity.this).inflate(R.layout.bus_rout, parent, false);
            Adapterlistbus.DistViewHolder mDistrictHolder = new Adapterlistbus.DistViewHolder(v);
            return mDistrictHolder;
        }
    }

    // 静态方法，用于将秒数转换为小时和分钟格式
    public static String secondsToHourMin(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;

        if (hours >= 1) {
            return String.format("%d小时%02d分钟", hours, minutes);
        } else {
            return String.format("%d分钟", minutes);
        }
    }

}
