/*
 * Shows search results for a keyword and module passed in the launching Intent, and runs the
 * search only after a one-shot AMap location fix succeeds. onCreate reads the extras and builds
 * the loading dialog, then calls permiss. permiss checks the location permission and location
 * services, then calls permis. permis starts the location client, and its listener stores latitude
 * and longitude before calling HomeOtherSeave. That method posts the query, parses the reply on
 * the UI thread and hands the first data entry's items to the inner adapter, whose rows open a web
 * page when tapped.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.ShopCodeBean;
import com.tordenex.bus.databinding.ActivityOtherListBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.LocationUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class OtherlistActivity extends AppCompatActivity implements AMapLocationListener {

    private ActivityOtherListBinding mBinding;
    private String sechName, module;
    /**
     * Created in onCreate and dismissed by HomeOtherSeave whenever a reply parses, whatever its
     * code.
     */
    private Dialog loadingDialog;
    private boolean codemess = false;
    /**
     * Both start at 0.0 and are written by the location listener in permis just before
     * HomeOtherSeave reads them.
     */
    private double latitude;
    private double longitude;

    //搜索通用服务
    private void HomeOtherSeave(String sechName, String module) {
        // Whether coordinates are sent depends only on the GPS provider, so with GPS off an empty
        // location goes out even though a network-based fix was obtained.
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", sechName);
        // Always asks for the first page of ten results; nothing here requests further pages.
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("module", module);
        if (gpsStatus) {
            // Longitude comes first, so longitude 116.4 and latitude 39.9 are sent as
            // "116.4,39.9".
            params.put("location", longitude + "," + latitude);
        } else {
            params.put("location", "");
        }
        LogUtils.i("首页搜索其他参数：" + params);
        OkHttpUtils.getInstance().post(Config.SEARCH_APP_HOME, params, this,
                new NetCallBack() {
                    @Override
                    public void Success(String url) {
                        // The reply is handled through runOnUiThread so the dialog and
                        // RecyclerView are only touched on the main thread.
                        OtherlistActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("首页搜索其他模块：" + url);
                                Gson gson = new Gson();
                                ShopCodeBean bean = gson.fromJson(url, ShopCodeBean.class);
                                // Code 0 is treated as success; when data is null or empty, or the
                                // first entry has no items, the method returns after dismissing
                                // the dialog and leaves the list unchanged.
                                if (bean.getCode() == 0) {
                                    loadingDialog.dismiss();
                                    if (bean.getData() == null || bean.getData().isEmpty())
                                        return;
                                    if (bean.getData().get(0).getItems() == null) return;
                                    mBinding.rlRecyclerview.setVisibility(View.VISIBLE);
                                    // Only the items of the first data entry are shown; any
                                    // further entries are ignored.
                                    Adapterothersitem codeAdapter = new Adapterothersitem(bean.getData().get(0).getItems());
                                    // A GridLayoutManager with span count 1 lays the rows out as a
                                    // single vertical column.
                                    mBinding.rlRecyclerview.setLayoutManager(new GridLayoutManager(App.getContext(), 1, GridLayoutManager.VERTICAL, false));
                                    mBinding.rlRecyclerview.setAdapter(codeAdapter);
                                } else {
                                    // For any non-zero code the list is made visible without
                                    // replacing its adapter.
                                    loadingDialog.dismiss();
                                    mBinding.rlRecyclerview.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                    @Override
                    public void Fail(String url) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is excluded and density converted before setContentView, so the layout
        // inflates with the adapted density.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_list);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // This overrides the transparent navigation bar set two lines above, and onResume sets
        // white again.
        getWindow().setNavigationBarColor(Color.WHITE);

        Intent intent = getIntent();
        sechName = intent.getStringExtra("sechName");
        module = intent.getStringExtra("module");
        loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the permission, location and search chain; the search runs only if this chain
        // reaches a successful fix.
        permiss();
    }

    //定位
    private void permis() {
        try{
            // Creating the client can throw, and the catch below only prints the trace, so no
            // search follows.
            AMapLocationClient mapLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // In once-location mode the listener receives a single result, so each call to permis
            // triggers at most one search.
            mapLocationClientOption.setOnceLocation(true);
            mapLocationClientOption.setNeedAddress(true);
            mapLocationClient.setLocationOption(mapLocationClientOption);
            mapLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // Error code 0 means a valid fix; a null result or any other code is
                        // ignored, so no search runs.
                        if (aMapLocation.getErrorCode() == 0) {
                            //定位回调监听
                            aMapLocation.getLocationType();
                            // The coordinates must be stored before HomeOtherSeave is called,
                            // because that method reads these fields to build the location
                            // parameter.
                            latitude = aMapLocation.getLatitude();//获取纬度
                            longitude = aMapLocation.getLongitude();//获取经度
                            LogUtils.i("实时公交定位latitude：" + latitude);
                            HomeOtherSeave(sechName, module);
                        }
                    }
                }
            });
            mapLocationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Required by the implemented interface; the location updates that matter go to the anonymous
     * listener registered in permis.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * If either check fails, only a toast is shown; the permission is not requested here, so the
     * screen stays empty.
     */
    private void permiss() {
        if (LocationUtils.hasLocationPermission(this)){
            boolean locationEnabled = LocationUtils.isLocationEnabled(this);
            if (locationEnabled){
                permis();
            }else {
                Toast.makeText(this,"请开启定位服务",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"请授予定位权限",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getItemCount reads the list directly; HomeOtherSeave only builds this adapter after checking
     * that the items list is not null.
     */
    public class Adapterothersitem extends RecyclerView.Adapter<Adapterothersitem.DistThersViewHolder> {
        private List<ShopCodeBean.DataBean.ItemsBean> signInfoList;

        public Adapterothersitem(List<ShopCodeBean.DataBean.ItemsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @NonNull
        @Override
        public DistThersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated against the parent with attachToRoot false, so the RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(OtherlistActivity.this).inflate(R.layout.item_code_others, parent, false);
            DistThersViewHolder dis = new DistThersViewHolder(view);
            return dis;
        }

        @Override
        public void onBindViewHolder(@NonNull DistThersViewHolder holder, @SuppressLint("RecyclerView") int position) {
            View mContextView = holder.itemView;
            TextView tv_title = mContextView.findViewById(R.id.tv_title);
            TextView tv_others = mContextView.findViewById(R.id.tv_others);
            TextView bt_others = mContextView.findViewById(R.id.bt_others);
            tv_title.setText(signInfoList.get(position).getTitle());
            // Category "Food" and subcategory "Cafe" give "Food/Cafe"; a null part appears as
            // "null" through string concatenation.
            tv_others.setText(signInfoList.get(position).getCategory() + "/" + signInfoList.get(position).getSubCategory());
            bt_others.setText(signInfoList.get(position).getDistance());
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TextUtils.isEmpty covers both null and "", so a row without a link
                            // does nothing when tapped.
                            if (!TextUtils.isEmpty(signInfoList.get(position).getLink())) {
                                Intent intent = new Intent(OtherlistActivity.this, WebviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", signInfoList.get(position).getLink());
                                // The category doubles as the title passed to WebviewActivity
                                // under the "title" key.
                                bundle.putString("title", signInfoList.get(position).getCategory());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
            );
        }

        /**
         * The holder keeps no view references, so onBindViewHolder calls findViewById on every
         * bind.
         */
        public class DistThersViewHolder extends RecyclerView.ViewHolder {
            public DistThersViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the navigation bar to white again on each resume, matching the colour set in
        // onCreate.
        getWindow().setNavigationBarColor(Color.WHITE);
    }
}
