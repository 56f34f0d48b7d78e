/*
 * Searches bus stations by a keyword from the launching intent once a single location fix
 * succeeds, and lists each station with its distance from that fix. onCreate reads the keyword and
 * calls permiss, which checks the permission and service before permis asks AMap for one
 * high-accuracy fix. The fix is stored through the static setters, then buskeyword posts the
 * search and binds the stations to Adapterlistsite. Each station row nests an Adapterlistitem grid
 * of line names, and tapping the row opens BusMapActivity with that station's id.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityStationsListBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.LocationUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class StationslistActivity extends AppCompatActivity implements AMapLocationListener {
    private Dialog loadingDialog;
    private ActivityStationsListBinding mBinding;
    /**
     * Set by the location callback through setLatitude and setLongitude, and read back in
     * Adapterlistsite to compute distances; the list is built only after the fix, so binding sees
     * the stored fix.
     */
    private double latitude;
    private double longitude;

    /**
     * The search keyword from the "sechName" extra, read back through getSechName when the request
     * is sent.
     */
    private String sechName;

    private boolean codemess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_stations_list);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        getWindow().setNavigationBarColor(Color.WHITE);

        Intent mIntentName = getIntent();
        sechName = mIntentName.getStringExtra("sechName");
        String sechlat = mIntentName.getStringExtra("sechlat");


        loadingDialog = DialogUtil.createLoadingDialog(StationslistActivity.this, "数据加载中...");
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the permission check, location fix and search chain; nothing loads if any step
        // fails.
        permiss();
    }

    /**
     * Sends only the keyword and a page size of 4; no location goes to the server, so distances
     * are computed on the device during binding.
     */
    private void buskeyword(String sechName) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", sechName);
        map.put("pageSize", "4");
        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP, map, StationslistActivity.this, new NetCallBack() {
            @Override
            public void Success(String mMess) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索：" + mMess);
                        Gson gson = new Gson();
                        BuskeyWordBean buskeyWordBean = gson.fromJson(mMess, BuskeyWordBean.class);
                        // Code 0 means success; a null station list returns without setting an
                        // adapter.
                        if (buskeyWordBean.getCode() == 0) {
                            loadingDialog.dismiss();
                            List<BuskeyWordBean.DataBean.StationsBean> stations = buskeyWordBean.getData().getStations();
                            if (stations == null) {
                                return;
                            } else {
                                Adapterlistsite adapterlistsite = new Adapterlistsite(stations);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(StationslistActivity.this);
                                layoutManager.setOrientation(RecyclerView.VERTICAL);
                                mBinding.rlRecyclerview.setLayoutManager(layoutManager);
                                mBinding.rlRecyclerview.setAdapter(adapterlistsite);
                            }


                        } else {
                            // A non-zero code only closes the dialog; the list stays as it was.
                            loadingDialog.dismiss();

                        }
                    }
                });

            }

            @Override
            public void Fail(String mMess) {
                // A failed request only closes the dialog, without a message.
                loadingDialog.dismiss();

            }
        });
    }


    /**
     * Binds one row per station: its name, its distance from the stored fix, and a nested grid of
     * the lines that serve it.
     */
    public class Adapterlistsite extends RecyclerView.Adapter<Adapterlistsite.DistViewHolder> {
        private List<BuskeyWordBean.DataBean.StationsBean> signInfoList;

        public Adapterlistsite(List<BuskeyWordBean.DataBean.StationsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(StationslistActivity.this).inflate(R.layout.bus_site_list, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {

            TextView tv_history = holder.itemView.findViewById(R.id.tv_history);
            TextView tv_mi = holder.itemView.findViewById(R.id.tv_mi);
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerview);
            tv_history.setText(signInfoList.get(position).getStation().getStationName());

            // The fix is rebuilt from the activity's fields on every bind.
            LatLng sechlatLng = new LatLng(getLatitude(StationslistActivity.this), getLongitude(StationslistActivity.this));

            // 站点与当前位置的直线距离，取整到米
            int distance = (int) AMapUtils.calculateLineDistance(new LatLng(signInfoList.get(position).getStation().getLat(), signInfoList.get(position).getStation().getLng()), sechlatLng);
            // The cast truncates, so 999.9 m becomes 999. Distances above 1000 are shown in
            // kilometres: 1534 becomes 1.534, formatted as "1.5", then "1.5千米". Exactly 1000 stays
            // "1000米", and 850 is "850米".
            if(distance>1000){
                String i = formatDistance((distance/1000.0));
                tv_mi.setText(i+"千米");
            }else{
                tv_mi.setText(distance+"米");
            }


            // A new nested adapter is created on each bind; the grid below shows four line names
            // per row.
            List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> lineInfoList = signInfoList.get(position).getLineInfoList();
            Adapterlistitem adapterlistitem = new Adapterlistitem(lineInfoList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(), 4, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapterlistitem);

            //点击站点
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(StationslistActivity.this, BusMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", signInfoList.get(position).getStation().getStationId());
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * "#.0" keeps one decimal, using DecimalFormat's default half-even rounding and the default
     * locale's separator: 1.534 gives "1.5", 1.25 gives "1.2". A value below 1 would lose its
     * leading zero (0.5 gives ".5"), but the caller passes only values above 1.
     */
    public static String formatDistance(double distance) {
        // 创建DecimalFormat对象，并设置格式为保留一位小数
        DecimalFormat df = new DecimalFormat("#.0");

        // 使用DecimalFormat对象来格式化距离值
        return df.format(distance);
    }

    /**
     * Shows the line names for one station, one bus_item view per line, laid out by the
     * four-column grid set in Adapterlistsite.
     */
    public class Adapterlistitem extends RecyclerView.Adapter<Adapterlistitem.DistViewHolder> {
        private List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> signInfoList;

        public Adapterlistitem(List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(StationslistActivity.this).inflate(R.layout.bus_item, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv_bus_code = holder.itemView.findViewById(R.id.tv_bus_code);
            tv_bus_code.setText(signInfoList.get(position).getLineName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * Static accessors that take an instance; the setters return the value they store, and the
     * location callback uses them to write the fix.
     */
    public static double getLatitude(StationslistActivity si) {
        return si.latitude;
    }

    public static double setLatitude(StationslistActivity si, double latitude) {
        si.latitude = latitude;
        return si.latitude;
    }

    public static double getLongitude(StationslistActivity si) {
        return si.longitude;
    }

    public static double setLongitude(StationslistActivity si, double longitude) {
        si.longitude = longitude;
        return si.longitude;
    }

    public static String getSechName(StationslistActivity si) {
        return si.sechName;
    }

    //获取当前的地址
    private void permis() {
        //初始化定位
        try {
            // A new client is created on each call; once-location mode delivers a single result to
            // the listener below.
            AMapLocationClient mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null result or a non-zero error code is ignored, so no search is sent.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            //定位成功
                            int locationType = aMapLocation.getLocationType();//获取定位类型
                            // The fix is stored before buskeyword runs, so the distances computed
                            // during binding use it.
                            setLatitude(StationslistActivity.this, aMapLocation.getLatitude());//获取纬度
                            setLongitude(StationslistActivity.this, aMapLocation.getLongitude());//获取经度
                            LogUtils.i("实时公交定位latitude：" + getLatitude(StationslistActivity.this));
                            //定位成功发起请求
                            buskeyword(getSechName(StationslistActivity.this));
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
     * Results arrive through the anonymous listener set in permis, not through this empty method.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * Without the permission or an enabled location service, only a short toast appears and no
     * permission request is made.
     */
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

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the white navigation bar each time the activity resumes.
        getWindow().setNavigationBarColor(Color.WHITE);

    }
}
