/*
 * Shows shop search results for a keyword and module passed in the launching intent, fetched only
 * after one location fix succeeds. onCreate reads the extras, builds the loading dialog and calls
 * permiss. permiss checks the location permission and service, then permis asks AMap for a single
 * high-accuracy fix. The fix's callback stores latitude and longitude and calls HomeSeave, which
 * posts the search and fills a RecyclerView through Adapterhomeitem. Tapping a result that has a
 * link opens WebviewActivity with that link.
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
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.ShopCodeBean;
import com.tordenex.bus.databinding.ActivityShopListBinding;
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

public class ShoplistActivity extends AppCompatActivity implements AMapLocationListener {
    /**
     * Created in onCreate and dismissed by every response path in HomeSeave: success with code 0,
     * a non-zero code, and Fail.
     */
    private Dialog loadingDialog;
    private ActivityShopListBinding mBinding;
    /**
     * Written only by the location callback in permis, just before HomeSeave runs, so the request
     * always carries the fix just obtained; both stay 0.0 until then.
     */
    private double latitude;
    private double longitude;

    /**
     * Taken unchanged from the intent extras "sechName" and "module"; either is null if the extra
     * is absent, and goes into the request map as is.
     */
    private String sechName;
    private String module;
    private boolean codemess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated with the adjusted density and
        // ignores the system font scale.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_list);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // The navigation bar is set transparent here and then white two lines below; the later
        // call is the one that takes effect.
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        getWindow().setNavigationBarColor(Color.WHITE);

        Intent mIntentName = getIntent();
        sechName = mIntentName.getStringExtra("sechName");
        module = mIntentName.getStringExtra("module");

        loadingDialog = DialogUtil.createLoadingDialog(ShoplistActivity.this, "数据加载中...");
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the permission check, location fix and search chain; if permission or the
        // location service is missing, no request is ever sent.
        permiss();
    }

    /**
     * Builds a first-page request of 10 results; location is "longitude,latitude", so longitude
     * 116.4 and latitude 39.9 give "116.4,39.9". It is sent only when the GPS provider is enabled;
     * otherwise location is an empty string, even if a network fix was obtained.
     */
    private void HomeSeave(String sechName, String module) {
        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPS = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Map<String, String> map = new HashMap<>();
        map.put("keyword", sechName);
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("module", module);
        if (isGPS) {
            map.put("location", longitude + "," + latitude);
        } else {
            map.put("location", "");
        }


        LogUtils.i("首页搜索商城参数：" + map);
        OkHttpUtils.getInstance().post(Config.SEARCH_APP_HOME, map, ShoplistActivity.this, new NetCallBack() {
            @Override
            public void Success(String mMess) {
                // Parsing and view changes go through runOnUiThread because the dialog and
                // RecyclerView must be touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("首页搜索商城模块：" + mMess);
                        Gson gson = new Gson();
                        ShopCodeBean shopknownBean = gson.fromJson(mMess, ShopCodeBean.class);
                        // Code 0 means success; only the items of the first data entry are shown,
                        // and null or empty data, or null items, return without setting an
                        // adapter.
                        if (shopknownBean.getCode() == 0) {
                            loadingDialog.dismiss();
                            if (shopknownBean.getData() == null || shopknownBean.getData().isEmpty()) {
                                return;
                            } else {
                                if (shopknownBean.getData().get(0).getItems() == null) {
                                    return;
                                } else {
                                    mBinding.rlRecyclerview.setVisibility(View.VISIBLE);
                                    List<ShopCodeBean.DataBean.ItemsBean> items = shopknownBean.getData().get(0).getItems();
                                    Adapterhomeitem adapterhomeitem = new Adapterhomeitem(items);
                                    // A GridLayoutManager with span count 1 and vertical
                                    // orientation lays the items out as a single-column list.
                                    mBinding.rlRecyclerview.setLayoutManager(new GridLayoutManager(App.getContext(), 1, GridLayoutManager.VERTICAL, false));
                                    mBinding.rlRecyclerview.setAdapter(adapterhomeitem);
                                }
                            }
                        } else {
                            // On a non-zero code the list is made visible but gets no new adapter.
                            loadingDialog.dismiss();
                            mBinding.rlRecyclerview.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void Fail(String mMess) {
                // A failed request only closes the dialog; no message is shown.
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Holds the list it is given, not a copy; HomeSeave passes it in only after checking it is not
     * null.
     */
    public class Adapterhomeitem extends RecyclerView.Adapter<Adapterhomeitem.DistHomeViewHolder> {
        private List<ShopCodeBean.DataBean.ItemsBean> signInfoList;

        public Adapterhomeitem(List<ShopCodeBean.DataBean.ItemsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ShoplistActivity.this).inflate(R.layout.item_code_home, parent, false);
            return new DistHomeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistHomeViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Child views are looked up on each bind; the holder caches nothing.
            ImageView im_img = holder.itemView.findViewById(R.id.im_img);
            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
            TextView tv_others = holder.itemView.findViewById(R.id.tv_others);
            TextView tv_adds = holder.itemView.findViewById(R.id.tv_adds);
            TextView bt_others = holder.itemView.findViewById(R.id.bt_others);

            tv_title.setText(signInfoList.get(position).getTitle());
            // Shows "category/subCategory", for example "Food/Noodles".
            tv_others.setText(signInfoList.get(position).getCategory() + "/" + signInfoList.get(position).getSubCategory());
            tv_adds.setText("地址:" + signInfoList.get(position).getAddress());
            // The distance is shown as the server's string, without any local calculation.
            bt_others.setText(signInfoList.get(position).getDistance());

            Glide.with(im_img)
                    .load(signInfoList.get(position).getCoverImg()) // 图片URL
                    .into(im_img);

            // The listener captures the bound position; a null or empty link does nothing,
            // otherwise WebviewActivity opens with the link as "url" and the category as "title".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(signInfoList.get(position).getLink())) {
                    } else {
                        Intent intent = new Intent(ShoplistActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", signInfoList.get(position).getLink());
                        bundle.putString("title", signInfoList.get(position).getCategory());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        public class DistHomeViewHolder extends RecyclerView.ViewHolder {
            public DistHomeViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    //获取当前的地址
    private void permis() {
        //初始化定位
        try {
            // A new client is created on each call; once-location mode means the listener below
            // runs for a single result.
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
                    // A null result or a non-zero error code is ignored, so no search request is
                    // sent.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            //定位成功
                            int locationType = aMapLocation.getLocationType();//获取定位类型
                            latitude = aMapLocation.getLatitude();//获取纬度
                            longitude = aMapLocation.getLongitude();//获取经度
                            LogUtils.i("实时公交定位latitude：" + latitude);
                            //定位成功发起请求
                            HomeSeave(sechName, module);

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
     * The listener registered in permis is a separate anonymous one, so results never reach this
     * empty method.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * Checks the permission first, then that location services are on; either failure only shows a
     * short toast, and no permission is requested here.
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
        // Reapplies the white navigation bar on every resume.
        getWindow().setNavigationBarColor(Color.WHITE);

    }


}
