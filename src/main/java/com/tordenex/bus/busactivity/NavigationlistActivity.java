/*
 * Searches places by a keyword from the launching intent and lists them; tapping a place opens the
 * route search screen with the place's name and location. onCreate sends the keyword search and
 * then creates the loading dialog. The success callback dismisses the dialog and, when a place
 * list is present, fills a vertical RecyclerView with it. The class also holds two Handlers and a
 * Runnable that searches a fixed keyword.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityNavigationListBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class NavigationlistActivity extends AppCompatActivity {
    private ActivityNavigationListBinding mBinding;
    private boolean codemess = false;
    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_navigation_list);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));//设置状态栏颜色透明
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));//设置虚拟导航栏颜色透明
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header)); //设置窗体的背景
        getWindow().setNavigationBarColor(Color.WHITE);

        Intent it = this.getIntent();
        String sechName = it.getStringExtra("sechName");
        // The request is sent before loadingDialog is assigned on the next statement.
        buskeyword(sechName);

        loadingDialog = DialogUtil.createLoadingDialog(NavigationlistActivity.this, "数据加载中...");

        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*    关键字搜索地点 - 实时公交   */
    private void buskeyword(String data) {
        Map<String, Object> param = new HashMap();
        param.put("keyword", data);
        // pageSize goes as the string "10", and no position parameter is sent, unlike the line
        // list search.
        param.put("pageSize", "10");

        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP, (Object) param, (Context) NavigationlistActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索：" + result);
                        BuskeyWordBean buskeyWordBean = new Gson().fromJson(result, BuskeyWordBean.class);
                        if (buskeyWordBean.getCode() == 0) {
                            loadingDialog.dismiss();

                            // The same search endpoint is used as for lines, but here only the
                            // poiInfos part of the response is read.
                            List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList = buskeyWordBean.getData().getPoiInfos();
                            // With a null list the RecyclerView is left untouched, and no
                            // empty-state view is shown.
                            if (signInfoList != null) {
                                // A new adapter and layout manager replace whatever the
                                // RecyclerView showed before.
                                Adapterlistdest mAdapter = new Adapterlistdest(signInfoList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NavigationlistActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                mBinding.rlRecyclerview.setLayoutManager(linearLayoutManager);
                                mBinding.rlRecyclerview.setAdapter(mAdapter);
                            }
                        } else {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void Fail(String jsonStr) {
                loadingDialog.dismiss();
            }
        });
    }

    /*定位列表*/
    public class Adapterlistdest extends RecyclerView.Adapter<Adapterlistdest.DistViewHolder> {
        private List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList;

        public Adapterlistdest(List<BuskeyWordBean.DataBean.PoiInfosBean> lineInfosBeanList) {
            this.signInfoList = lineInfosBeanList;
        }

        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int ViewType) {
            View view = LayoutInflater.from(NavigationlistActivity.this).inflate(R.layout.bus_destination_list, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final NavigationlistActivity.Adapterlistdest.DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Views are looked up again on each bind, because the holder keeps no references.
            TextView tv_navig = (TextView) holder.itemView.findViewById(R.id.tv_navig);
            TextView tv_destination = (TextView) holder.itemView.findViewById(R.id.tv_destination);

            tv_navig.setText(signInfoList.get(position).getName());
            // The second line joins the area name and the address with an underscore, so "X" and
            // "Y" give "X_Y".
            tv_destination.setText(signInfoList.get(position).getAdname() + "_" + signInfoList.get(position).getAddress());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(NavigationlistActivity.this, SearchRouteActivity.class);
                    Bundle bundle = new Bundle();
                    // Bundle values are read back by key, so "lineNnme" and "location" must match,
                    // spelling included, the keys SearchRouteActivity reads.
                    bundle.putString("lineNnme", signInfoList.get(position).getName());
                    bundle.putString("location", signInfoList.get(position).getLocation());
                    it.putExtras(bundle);
                    startActivity(it);
                }
            });
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        //列表布局
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * handlers is the Handler that the repeating search Runnable posts itself back onto.
     */
    private Handler handlers = new Handler();
    private Handler handler = new Handler();

    // 在主线程重复发起关键字搜索，每 40 毫秒一次
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    buskeyword("小学");
                    // Here this is the inner Runnable, not refreshRunnables, so the delayed repost
                    // runs only the inner block. That block searches "小学" again and schedules
                    // itself on handlers 40 ms later.
                    handlers.postDelayed(this, 40L);
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the navigation bar stays white after returning from another
        // screen.
        getWindow().setNavigationBarColor(Color.WHITE);
    }
}
