/*
 * Destination search screen: edits to the search box are debounced by 500 ms, then the keyword is
 * posted to the bus keyword service and saved through SearchHistoryManager. Adapteritem lists
 * saved queries; a tap refills the box and so reruns the search, and the delete icon asks for
 * confirmation before removing the entry. Adapterlistdest shows keyword results, and a tap
 * broadcasts that place's name and location and closes the screen. The activity also acts as an
 * AMap LocationSource for one-shot fixes and runs a separate repeating location client started
 * from the travel record row.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityPosSearchBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.sqlite.SearchHistoryManager;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.LocationUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class PosSearchActivity extends AppCompatActivity implements LocationSource, AMapLocationListener {
    private ActivityPosSearchBinding mBinding;
    private SearchHistoryManager searchHistoryManager;
    private List<String> history;
    /**
     * Rebuilt on each AppExitAuto call; the dialog's button listeners read it back through
     * getAlertDialog.
     */
    private AlertDialog alertDialogs;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * One-shot client owned by activate and deactivate, kept apart from travelLocationClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Written by onLocationChanged on each successful fix; searchLatlonPoint holds the same
     * coordinates as a LatLonPoint.
     */
    private LatLng curLatlng;
    private LatLonPoint searchLatlonPoint;
    private boolean codemess = false;
    /**
     * Repeating client created by permis; it is released there before a replacement is made, and
     * again in onDestroy.
     */
    private AMapLocationClient travelLocationClient;

    /**
     * Sends a broadcast with action "woNnme" and type "0", carrying the name under "woNnme" and
     * the location string under "wolocation".
     */
    private void bradcastInform(String name, String location) {
        Intent intent = new Intent("woNnme");
        intent.putExtra("type", "0");
        intent.putExtra("woNnme", name);
        intent.putExtra("wolocation", location);
        sendBroadcast(intent);
    }

    /**
     * Hides the history heading and list, then posts the keyword with pageSize 4. The result is
     * applied inside runOnUiThread because the adapter and view changes must run on the UI thread.
     */
    private void buskeyword(String keyword) {
        mBinding.rlView.setVisibility(View.GONE);
        mBinding.tvHistory.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageSize", "4");
        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP, map, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索：" + result);
                        BuskeyWordBean buskeyWordBean = new Gson().fromJson(result, BuskeyWordBean.class);
                        // Only code 0 with a non-null poiInfos list installs a new results
                        // adapter; any other reply leaves the previous results on screen.
                        if (buskeyWordBean.getCode() == 0) {
                            List<BuskeyWordBean.DataBean.PoiInfosBean> poiInfos = buskeyWordBean.getData().getPoiInfos();
                            if (poiInfos != null) {
                                Adapterlistdest favoriteRouteAdapter = new Adapterlistdest(poiInfos);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(PosSearchActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                getBinding(PosSearchActivity.this).recyclerviewdestination.setLayoutManager(layoutManager);
                                getBinding(PosSearchActivity.this).recyclerviewdestination.setAdapter(favoriteRouteAdapter);
                            }
                        }

                    }
                });
            }

            @Override
            public void Fail(String error) {

            }
        });
    }

    /**
     * Lists keyword search results, showing at most three rows even though four results are
     * requested.
     */
    public class Adapterlistdest extends RecyclerView.Adapter<Adapterlistdest.DistViewHolder> {
        private List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList;
        public Adapterlistdest(List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the row count: a reply of 4 results shows 3 rows, and a reply of 2 shows 2.
            return Math.min(3, signInfoList.size());
        }


        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int i) {
            TextView tv_navig = (TextView) holder.itemView.findViewById(R.id.tv_navig);
            TextView tv_destination = (TextView) holder.itemView.findViewById(R.id.tv_destination);
            tv_navig.setText(signInfoList.get(i).getName());
            // The subtitle joins the getAdname value and the address with an underscore, so "A"
            // and "B" give "A_B".
            tv_destination.setText(signInfoList.get(i).getAdname() + "_" + signInfoList.get(i).getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The broadcast is sent before finish(), so the selection goes out while this
                    // activity is still alive.
                    sendInform(outerActivity(), signInfoList.get(i).getName(), signInfoList.get(i).getLocation());
                    finish();
                }
            });
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PosSearchActivity.this).inflate(R.layout.bus_destination_list, parent, false);
            return new DistViewHolder(view);
        }

        /**
         * Gives the nested listeners a direct reference to the enclosing activity.
         */
        final PosSearchActivity outerActivity() {
            return PosSearchActivity.this;
        }
    }

    /**
     * These static bridges let the nested adapters and anonymous listeners reach an instance's
     * private fields and methods.
     */
    public static void sendInform(PosSearchActivity activity, String destname, String destlatlon) {
        activity.bradcastInform(destname, destlatlon);

    }

    public static void doBusKeywordSearch(PosSearchActivity activity, String name) {
        activity.buskeyword(name);

    }
    public static ActivityPosSearchBinding getBinding(PosSearchActivity activity) {
        return activity.mBinding;
    }
    /**
     * Entry point for the travel record row; delegates to permiss.
     */
    public static void checkLocationPermission(PosSearchActivity activity) {
        activity.permiss();
    }

    public static AlertDialog getAlertDialog(PosSearchActivity activity) {
        return activity.alertDialogs;
    }
    public static SearchHistoryManager getSearchHistoryManager(PosSearchActivity activity) {
        return activity.searchHistoryManager;
    }
    /**
     * Reloads the history list through initDatas, as happens after a confirmed delete.
     */
    public static void refreshHistory(PosSearchActivity activity) {
        activity.initDatas();
    }
    /**
     * Starts a continuous, high-accuracy client that requests addresses every 30000 ms (30 s); its
     * listener only logs the address or the error code. Errors from construction or setup are
     * caught and printed.
     */
    private void permis() {
        try {
            // Stopping and destroying the previous client first keeps repeated taps from leaving
            // several clients running.
            if (travelLocationClient != null) {
                travelLocationClient.stopLocation();
                travelLocationClient.onDestroy();
                travelLocationClient = null;
            }
            AMapLocationClient mLocationClient = new AMapLocationClient(this);
            travelLocationClient = mLocationClient;
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(false);
            option.setNeedAddress(true);
            option.setInterval(30000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            int locationType = aMapLocation.getLocationType();
                            double latitude = aMapLocation.getLatitude();
                            double longitude = aMapLocation.getLongitude();
                            float accuracy = aMapLocation.getAccuracy();
                            String name = aMapLocation.getAddress();
                            LogUtils.i("我的位置：" + name);
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());

                        }
                    }
                }
            });
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts travel location only when permission is already granted and location services are on.
     * With services off a settings popup is shown; without permission nothing happens.
     */
    private void permiss() {
        if (LocationUtils.hasLocationPermission(this)) {
            if (LocationUtils.isLocationEnabled(this)) {
                permis();
            } else {
                UtilsWindow.showPopupSet(this);
            }
        }
    }

    /**
     * Builds a fresh confirmation dialog with the given title and an empty message; records is the
     * history entry removed if the user confirms.
     */
    public void AppExitAuto(String title, String records) {
        // 初始化AlertDialog对象，通过Builder方式初始化
        try {
            alertDialogs = new AlertDialog(this).builder();
            alertDialogs.setTitle(title);
            alertDialogs.setMsg("");
            alertDialogs.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View y) {
                   getAlertDialog(PosSearchActivity.this).hide();
                }
            });
            alertDialogs.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remove, reload, then hide: initDatas reads the history again, so the list no
                    // longer contains records.
                    getSearchHistoryManager(PosSearchActivity.this).removeSearchHistory(records);
                    refreshHistory(PosSearchActivity.this);
                    getAlertDialog(PosSearchActivity.this).hide();
                }
            });
            alertDialogs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the map's location layer starts. It creates a single-fix, high-accuracy client
     * only if none exists, so a second call just replaces the listener.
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
            // This activity is the listener, so results arrive in onLocationChanged below.
            mlocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing mListener first makes onLocationChanged drop any fix delivered after
        // deactivation.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AutoSize density adjustment runs before the layout is inflated, and font scale is
        // excluded from it.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pos_search);
        // The navigation bar is set transparent and then white below; the later white call is the
        // one that takes effect, and onResume applies it again.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        getWindow().setNavigationBarColor(Color.WHITE);
        searchHistoryManager = new SearchHistoryManager(this);
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.llTravelRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLocationPermission(PosSearchActivity.this);
            }
        });
        // Fills the history list from SearchHistoryManager at startup.
        initDatas();
        mBinding.tvSech.addTextChangedListener(new TextWatcher() {
            // One timer per watcher; each edit cancels the previous one, so only the last edit in
            // a burst schedules a search.
            private Timer timer;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Example: typing "a", "b" and "c" 200 ms apart cancels the first two timers, and
                // a single search for "abc" runs 500 ms after the last key.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's own thread, so the search and the
                        // history write are posted to the UI thread.
                        runOnUiThread(()->{
                            // editable is the live buffer, so it is read when the task runs; text
                            // cleared within the 500 ms skips both the search and the history
                            // save.
                            if (!TextUtils.isEmpty(editable)) {
                                doBusKeywordSearch(PosSearchActivity.this, editable.toString());
                                // Every debounced non-empty query, including one refilled from a
                                // history tap, is passed to addSearchHistory.
                                getSearchHistoryManager(PosSearchActivity.this).addSearchHistory(editable.toString());
                            }
                        });
                    }
                },500);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                searchLatlonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                LogUtils.i("详细地址信息:" + aMapLocation.getAddress());
            } else {
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Lists saved history strings; unlike Adapterlistdest, it shows every entry.
     */
    public class Adapteritem extends RecyclerView.Adapter<Adapteritem.DistViewHolder> {
        private List<String> signInfoList;
        public Adapteritem(List<String> signInfoList) {
            this.signInfoList = signInfoList;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int i) {
            TextView sech_content_tv = (TextView) holder.itemView.findViewById(R.id.search_content_tv);
            ImageView tv_order_route = (ImageView) holder.itemView.findViewById(R.id.tv_order_route);
            sech_content_tv.setText(signInfoList.get(i).toString());
            tv_order_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete icon opens the confirmation dialog for this entry instead of
                    // deleting it at once.
                    outerActivity().AppExitAuto("确定要删除历史记录吗？", signInfoList.get(i).toString());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires the TextWatcher, so a tap reruns the keyword search
                    // after 500 ms and passes the entry to history again.
                    getBinding(PosSearchActivity.this).tvSech.setText(signInfoList.get(i).toString());
                }
            });
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PosSearchActivity.this).inflate(R.layout.list_item, parent, false);
            return new DistViewHolder(view);
        }

        final PosSearchActivity outerActivity() {
            return PosSearchActivity.this;
        }
    }

    /**
     * Reloads history from SearchHistoryManager: a non-empty list gets a new adapter, and an empty
     * one hides the heading and list. Visibility is only ever set to GONE here, never back to
     * VISIBLE.
     */
    private void initDatas() {
        history = searchHistoryManager.getSearchHistory();
        if (history.size() > 0) {
            Adapteritem favoriteRouteAdapter = new Adapteritem(history);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rlView.setLayoutManager(layoutManager);
            mBinding.rlView.setAdapter(favoriteRouteAdapter);
        }else {
            mBinding.tvHistory.setVisibility(View.GONE);
            mBinding.rlView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        if (travelLocationClient != null) {
            travelLocationClient.stopLocation();
            travelLocationClient.onDestroy();
            travelLocationClient = null;
        }
        super.onDestroy();
    }
}
