/*
 * Shows live arrivals for one bus line at one station and keeps them current. Line and station
 * keys from the launching intent are posted to the schedule endpoint. The parsed rows are copied
 * into one list that the nested adapter reads. Each row's type picks its status text, arrival time
 * and GIF. A main-thread Handler reruns the same request every Config.REFRESH_TIME until the
 * screen is destroyed. Pull-to-refresh sends the request once more, with a flag so the spinner is
 * closed when the reply or error comes back.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BusroutBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.CustomLayoutManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class BusSchedulesActivity extends AppCompatActivity {
    private String lineNo;
    private String isUpDown;
    private String stationId;
    private RecyclerView rlRecyview;
    private Adapterlist adapter;
    private SmartRefreshLayout refreshLayout;

    // 刷新相关
    private Handler handlers = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    /**
     * Posts itself again after every run, so one start gives endless polling on the main looper.
     * Only stopRefreshTask, called from onDestroy, ends the loop.
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            busroutDefault();
            handlers.postDelayed(this, Config.REFRESH_TIME);
        }
    };

    private String lineName;
    private String stationFirst;
    private String stationLast;
    private String stationName;

    /**
     * Final and handed to the adapter by reference, so new data must be written into this same
     * list and followed by a notify call. A new list assigned here would never reach the adapter.
     */
    private final List<BusroutBean.DataBean> scheduleList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so the layout is inflated with the adjusted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());

        setContentView(R.layout.activity_bus_schedules);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));

        // 获取参数
        lineNo = getIntent().getStringExtra("lineNo");
        // lineNo, isUpDown and stationId are used only as request parameters. The other four
        // extras are only shown in the header.
        isUpDown = getIntent().getStringExtra("isUpDown");
        stationId = getIntent().getStringExtra("stationId");
        lineName = getIntent().getStringExtra("lineName");
        stationFirst = getIntent().getStringExtra("stationFirst");
        stationLast = getIntent().getStringExtra("stationLast");
        stationName = getIntent().getStringExtra("stationName");

        TextView tvBusName = findViewById(R.id.tv_bus_name);
        TextView tvLeaveStar = findViewById(R.id.tv_leave_star);
        TextView tvLeaveEnd = findViewById(R.id.tv_leave_end);
        TextView tvStationName = findViewById(R.id.tv_station_name);
        ImageView img = findViewById(R.id.set_back_btn);

        tvBusName.setText(lineName);
        tvLeaveStar.setText(stationFirst);
        tvLeaveEnd.setText(stationLast);
        tvStationName.setText(stationName);
        img.setOnClickListener(v -> finish());

        // 初始化 loading dialog
        loadingDialog = DialogUtil.createLoadingDialog(BusSchedulesActivity.this, "数据加载中...");

        setupRecyclerView();
        setupRefreshLayout();

        // Loads once right away. The first timed reload only comes after one full REFRESH_TIME.
        busroutDefault();
        startRefreshTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the transparent navigation bar
        // set in onCreate is replaced by white.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    private void setupRecyclerView() {
        rlRecyview = findViewById(R.id.rl_recyview);
        adapter = new Adapterlist(scheduleList);
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(this);
        customLayoutManager.setScrollEnabled(true);
        customLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlRecyview.setLayoutManager(customLayoutManager);
        rlRecyview.setAdapter(adapter);
    }

    private void setupRefreshLayout() {
        // Load-more is disabled because each request returns the whole schedule. Only pull-down
        // refresh is active.
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passes true so the reply handler calls finishRefresh and the pull spinner stops,
                // on success and on failure alike.
                busroutWithFlag(true);
            }
        });
    }

    private void startRefreshTask() {
        // Removes any pending run first, so calling this twice still leaves one polling loop.
        handlers.removeCallbacks(refreshRunnables);
        handlers.postDelayed(refreshRunnables, Config.REFRESH_TIME);
    }

    private void stopRefreshTask() {
        handlers.removeCallbacks(refreshRunnables);
    }

    private void busroutDefault() {
        busroutWithFlag(false);
    }

    /**
     * Called only on the UI thread from the request callback, because the adapter must not see the
     * list change off the main thread.
     */
    private void updateScheduleList(List<BusroutBean.DataBean> data) {
        BusScheduleListUpdater.replaceItems(scheduleList, data);
        adapter.notifyDataSetChanged();
    }

    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        private List<BusroutBean.DataBean> signInfoList;

        public Adapterlist(List<BusroutBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View infoView = LayoutInflater.from(BusSchedulesActivity.this).inflate(
                    R.layout.item_bus_rout, parent, false);
            DistViewHolder infoViewHolder = new DistViewHolder(infoView);
            return infoViewHolder;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, int position) {
            // Rows are recycled, so every field is set again on each bind. Otherwise text and
            // visibility left from an earlier row of another type would remain.
            final TextView tvTime = holder.itemView.findViewById(R.id.im_work);
            final ImageView gifImageView = holder.itemView.findViewById(R.id.pull_bus_gif);
            final TextView tvOrder = holder.itemView.findViewById(R.id.tv_order);
            final TextView tvNext = holder.itemView.findViewById(R.id.tv_next);
            final TextView tvBusNum = holder.itemView.findViewById(R.id.bus_num);

            // Hidden first and shown only when a next-station name exists, so a row without one
            // never shows stale text.
            tvNext.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(signInfoList.get(position).getNextStation())) {
                tvNext.setText("下一站 " + signInfoList.get(position).getNextStation());
                tvNext.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(signInfoList.get(position).getBusNo())) {
                tvBusNum.setText(signInfoList.get(position).getBusNo());
            } else {
                tvBusNum.setText("--");
            }

            // Types 0, 1, 3 and 5 hide the next-station text, the GIF and the time. Every other
            // type, including unknown values, shows them, the next-station text only when there is one.
            if (signInfoList.get(position).getType() == 0 || signInfoList.get(position).getType() == 1 || signInfoList.get(position).getType() == 3 || signInfoList.get(position).getType() == 5) {
                tvNext.setVisibility(View.GONE);
                gifImageView.setVisibility(View.GONE);
                tvTime.setText("");
            } else {
                tvNext.setVisibility(TextUtils.isEmpty(signInfoList.get(position).getNextStation()) ? View.GONE : View.VISIBLE);
                gifImageView.setVisibility(View.VISIBLE);
            }

            // Status text by type: 0 out of service, 1 waiting to depart, 2 arriving soon, 3 and 5
            // arrived, 4 en route. Any other value keeps whatever text the recycled view had.
            if (signInfoList.get(position).getType() == 0) {
                tvOrder.setText("停止服务");
                tvOrder.setTextColor(Utils.getColor(BusSchedulesActivity.this, R.color.colorAccent));
            } else if (signInfoList.get(position).getType() == 1) {
                tvOrder.setText("待发车");
                tvOrder.setTextColor(Utils.getColor(BusSchedulesActivity.this, R.color.colorAccent));
            } else if (signInfoList.get(position).getType() == 2) {
                // Each part is dropped when its value is below 1. Example: toTime 5, num 3,
                // distance 1500 gives "即将到站 · 5分钟 · 3站 · 1.50公里". With distance 0 the last part is
                // left out.
                String time1 = " · " + signInfoList.get(position).getToTime() + "分钟";
                String time = signInfoList.get(position).getToTime() < 1 ? "" : time1;
                String name1 = " · " + signInfoList.get(position).getNum() + "站";
                String name = signInfoList.get(position).getNum() < 1 ? "" : name1;
                String distance1 = " · " + signInfoList.get(position).getDistance() + "米";
                // Only values strictly above 1000 switch to kilometres, so exactly 1000 is shown
                // as "1000米".
                if (signInfoList.get(position).getDistance() > 1000) {
                    distance1 = " · " + formatDistance(signInfoList.get(position).getDistance() / 1000.0) + "公里";
                }
                String distance = signInfoList.get(position).getDistance() < 1 ? "" : distance1;
                tvOrder.setText("即将到站" + time + name + distance);
                tvOrder.setTextColor(Utils.getColor(BusSchedulesActivity.this, R.color.colorAccent));

                // With no arrival time string, the time label and GIF are both hidden. The text
                // set just below is then not visible.
                if (TextUtils.isEmpty(signInfoList.get(position).getToTimeDate())) {
                    tvTime.setVisibility(View.GONE);
                    gifImageView.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.VISIBLE);
                    Glide.with(BusSchedulesActivity.this).asGif().load(R.drawable.no_bus_gif).into(gifImageView);      //显示GIF动画
                }
                tvTime.setText(signInfoList.get(position).getToTimeDate() + " 到达");
            } else if (signInfoList.get(position).getType() == 3) {
                tvOrder.setText("已到站");
                tvOrder.setTextColor(Utils.getColor(BusSchedulesActivity.this, R.color.colorAccent));

            } else if (signInfoList.get(position).getType() == 4) {

                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(signInfoList.get(position).getToTimeDate() + " 到达");
                // Unlike type 2, minutes and distance are always shown and only the stop count is
                // dropped below 1. Example: toTime 5, num 0, distance 800 gives "5分钟 · 800米".
                String time = signInfoList.get(position).getToTime() + "分钟 · ";
                String name = signInfoList.get(position).getNum() + "站  · ";
                if (signInfoList.get(position).getNum() < 1) {
                    name = "";
                }
                if (signInfoList.get(position).getDistance() > 1000) {
                    tvOrder.setText(time + name + formatDistance(signInfoList.get(position).getDistance() / 1000.0) + "公里");
                } else {
                    tvOrder.setText(time + name + signInfoList.get(position).getDistance() + "米");
                }
                Glide.with(BusSchedulesActivity.this).asGif().load(R.drawable.pull_bus_gif).into(gifImageView);      //显示GIF动画
            } else if (signInfoList.get(position).getType() == 5) {
                tvOrder.setText("已到站");
                tvOrder.setTextColor(Utils.getColor(BusSchedulesActivity.this, R.color.colorAccent));
            }

        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * The station id goes under the key "stationNo". Timed polls pass false and pull-to-refresh
     * passes true. Both callbacks move to the UI thread before touching views, because OkHttpUtils
     * may call back on a worker thread.
     */
    private void busroutWithFlag(final boolean isFromRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("lineNo", lineNo);
        map.put("isUpDown", isUpDown);
        map.put("stationNo", stationId);
        LogUtils.i("公交班次信息参数：" + map);

        OkHttpUtils.getInstance().post(Config.BUS_ROUT_APP, map, BusSchedulesActivity.this, new NetCallBack() {
            @Override
            public void Success(String response) {
                BusSchedulesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交班次信息：" + response);
                        BusroutBean busroutBean = new Gson().fromJson(response, BusroutBean.class);
                        // Ends the pull spinner before the code is checked, so it stops even when
                        // the server reports an error.
                        if (isFromRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        // Code 0 means success. Any other code shows the "no departures" toast and
                        // keeps the old rows, and timed polls repeat that toast on each failing
                        // cycle.
                        if (busroutBean.getCode() == 0) {
                            // 关闭 loading dialog
                            loadingDialog.dismiss();
                            updateScheduleList(busroutBean.getData());
                        } else {
                            Toast.makeText(BusSchedulesActivity.this, "暂无发车计划！", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
                BusSchedulesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFromRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        // Failed requests close the dialog and stop the spinner, but show nothing
                        // and leave the current list unchanged.
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 转换浮点型两位小数
     */
    public static String formatDistance(double distance) {
        // "#.00" always gives exactly two decimals, rounding with DecimalFormat's default
        // half-even mode and the default locale's separator. Example: 1.234 gives "1.23" and 1.5
        // gives "1.50". A value below 1 would have no leading zero (0.5 gives ".50"), but callers
        // only pass values above 1.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String formatDistance = decimalFormat.format(distance);
        return formatDistance;
    }
}
