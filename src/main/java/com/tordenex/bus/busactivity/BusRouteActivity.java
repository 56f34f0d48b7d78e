/*
 * Shows the user's saved bus lines near their current position, with live arrival state for each
 * line. onCreate checks location permission and the location service, then permis starts a
 * location client whose listener stores each fix in latitude and longitude and posts them through
 * busCollect. The parsed list is bound to a new Adapterlists in the RecyclerView on every load.
 * Pull-to-refresh and a successful busNoCollect both call busCollect again with the stored
 * coordinates. Tapping a row opens RouteDetailsMapActivity with the line, direction and nearest
 * station, while a long press opens a popup whose tv_cancel button posts the row's collectId for
 * deletion.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BusBean;
import com.tordenex.bus.bustimebean.CollectBean;
import com.tordenex.bus.databinding.ActivityBusRouteBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.Background;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.LocationUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * The class implements AMapLocationListener, but the client built in permis is given its own
 * anonymous listener, so fixes from that client reach the anonymous listener and not this class's
 * onLocationChanged.
 */
public class BusRouteActivity extends AppCompatActivity implements AMapLocationListener {
    private ActivityBusRouteBinding mBinding;
    /**
     * Created on the first successful fix and dismissed in busCollect's callbacks; it stays null
     * if no fix ever arrives, which is why every dismissal checks it first.
     */
    private Dialog loadingDialog;
    private boolean codemess = false;
    /**
     * Latest fix written by the listener in permis; both coordinates stay at 0.0 until the first
     * fix, so a pull-to-refresh before then, or when location never starts, posts lat 0.0 and lon
     * 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Set on the first fix so the loading dialog is created only once; later fixes, about every 30
     * seconds, reload the list without creating another dialog.
     */
    private boolean fulshFlag = false;
    /**
     * Stays null when permiss finds no permission or the location service off, or when client
     * creation throws; onPause and onDestroy check for null before using it.
     */
    private AMapLocationClient mLocationClient;
    private RectF deleteButtonRectF = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is excluded from AutoSize's adaptation, then global density is converted
        // against this activity's resources; both run before setContentView so the layout inflates
        // with the adapted density.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        // The binding must exist before any listener below is attached through mBinding.
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_route);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // The drawable fills the window behind the transparent status bar.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // This white value replaces the transparent one set just above, and onResume applies it
        // again every time the activity returns.
        getWindow().setNavigationBarColor(Color.WHITE);
        // Location, and with it the first busCollect call, starts only from here; if permiss stops
        // early the list stays empty until a pull-to-refresh, which then posts 0.0 coordinates.
        permiss();
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 2000 ms delay whatever the request does; the
                // list itself updates whenever busCollect's callback arrives.
                refreshLayout.finishRefresh(2000);
                busCollect(latitude, longitude);
            }
        });
    }

    /**
     * This posts the coordinates with type "1". Code 0 means success, and the dialog is dismissed
     * on success, on a non-zero code and on failure. A non-null list with items replaces the
     * adapter and hides the empty view. A null list shows the empty view. An empty list clears
     * the adapter and shows the empty view.
     */
    private void busCollect(double latitude, double longitude) {
        // lat and lon are boxed as Double while type is the string "1"; how the map is encoded is
        // left to OkHttpUtils.post.
        Map<String, Object> params = new HashMap<>();
        params.put("lat", latitude);
        params.put("lon", longitude);
        params.put("type", "1");
        // The activity is passed to OkHttpUtils.post together with the endpoint and the map, and
        // the response comes back later through the NetCallBack.
        OkHttpUtils.getInstance().post(Config.BUS_COLLECT_APP, params, BusRouteActivity.this,
                new NetCallBack() {
                    @Override
                    public void Success(String result) {
                        // Parsing and view updates are wrapped in runOnUiThread because they touch
                        // mBinding's views; only getCode and getData of the parsed CollectBean are
                        // read.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                LogUtils.i("实时公交收藏数据：" + result);
                                Gson gson = new Gson();
                                CollectBean busBean = gson.fromJson(result, CollectBean.class);
                                if (busBean.getCode() == 0) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    if (busBean.getData() != null) {
                                        if (busBean.getData().size() > 0) {
                                            List<CollectBean.DataBean> signInfoList = busBean.getData();
                                            // A new adapter and a new vertical LinearLayoutManager
                                            // are attached on each successful load, so rows are
                                            // never updated in place; the adapter keeps a
                                            // reference to the parsed list.
                                            Adapterlists xRecordListAdapter = new Adapterlists(signInfoList);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(BusRouteActivity.this);
                                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                                            mBinding.rlRecordsParty.setLayoutManager(layoutManager);
                                            mBinding.rlRecordsParty.setAdapter(xRecordListAdapter);
                                            mBinding.rlRecordsNone.setVisibility(View.GONE);
                                        } else {
                                            // Detaching the adapter removes rows left from an
                                            // earlier non-empty load, so the empty view is not
                                            // shown beside stale entries.
                                            mBinding.rlRecordsParty.setAdapter(null);
                                            mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void Fail(String error) {
                        // A failed request leaves the list and the empty view as the previous load
                        // set them.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止定位
        if (null != mLocationClient) {
            // Location stops while paused and onResume does not call startLocation, so after
            // returning the stored coordinates stay at the last fix and only pull-to-refresh or a
            // deletion reloads the list.
            mLocationClient.stopLocation();
            // A new default option with interval -1 replaces the one built in permis, so settings
            // such as high-accuracy mode and the 30000 ms interval are not kept on the client.
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(-1);
            mLocationClient.setLocationOption(option);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume so the navigation bar is white after coming back from
        // another screen such as RouteDetailsMapActivity.
        getWindow().setNavigationBarColor(Color.WHITE);

    }
    /**
     * 公交收藏删除
     */
    public void AppExitAuto(String collectId) {
        // The layout is inflated with a null parent, so the PopupWindow alone decides its size:
        // full width, wrapped height, focusable, and not closed by outside taps.
        View content = LayoutInflater.from(this).inflate(R.layout.popupdow_bus_rout_back, null, false);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        Background.backgroundAlpha(this, 1.0f);                  //设置窗口背景的透明度
        // The second call leaves the window at 0.5 while the popup is up; every dismissal path
        // sets it back to 1.0.
        Background.backgroundAlpha(this, 0.5f);                 //设置窗口背景的透明度
        popupWindow.showAtLocation(content, Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView title = (TextView) content.findViewById(R.id.tv_title);
        TextView bt_dial = (TextView) content.findViewById(R.id.bt_dial);
        TextView tv_cancel = (TextView) content.findViewById(R.id.tv_cancel);
        // bt_dial only closes the popup and restores the background; the deletion request is sent
        // only from tv_cancel.
        bt_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Background.backgroundAlpha(BusRouteActivity.this, 1.0f);                //设置窗口背景的透明度
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // busNoCollect returns before its request completes, so the popup closes at once
                // and the list reloads later, and only if the server answers with code 0.
                busNoCollect(collectId);
                popupWindow.dismiss();
                Background.backgroundAlpha(BusRouteActivity.this, 1.0f);                //设置窗口背景的透明度
            }
        });
        // Covers dismissals that bypass both buttons, such as the back key on this focusable
        // popup; on button taps alpha is set to 1.0 twice, with the same result.
        popupWindow.setOnDismissListener(() -> Background.backgroundAlpha(BusRouteActivity.this, 1f));
    }

    /**
     * Binds one CollectBean.DataBean per row; busCollect constructs it only with a non-null,
     * non-empty list, and a reload replaces the whole adapter instead of changing this list.
     */
    public class Adapterlists extends RecyclerView.Adapter<Adapterlists.DistViewHolder> {
        private List<CollectBean.DataBean> signInfoList;

        public Adapterlists(List<CollectBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }


        @Override
        public int getItemCount() {

            return signInfoList.size();
        }

        public void removeItem(int position) {
            if (position >= 0 && position < signInfoList.size()) {
            }
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // DistViewHolder caches nothing, so every bind looks up the seven views again with
            // findViewById.
            TextView im_work = holder.itemView.findViewById(R.id.im_work);
            TextView tv_leave_for = holder.itemView.findViewById(R.id.tv_leave_for);
            TextView tv_start = holder.itemView.findViewById(R.id.tv_start);
            TextView tv_order = holder.itemView.findViewById(R.id.tv_order);
            TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);
            TextView tv_fares = holder.itemView.findViewById(R.id.tv_fares);
            ImageView pull_bus_gif = holder.itemView.findViewById(R.id.pull_bus_gif);
            im_work.setText(signInfoList.get(position).getLineName());
            // The boarding text uses the near station's name, and the click listener below passes
            // the same near station's id as stationNo, so both refer to one station.
            tv_leave_for.setText("上车：" + signInfoList.get(position).getNearStation().getStationName());
            tv_start.setText("开往：" + signInfoList.get(position).getStationLast());
            tv_fares.setText("票价:   " + signInfoList.get(position).getFares());

            // Every bind first loads pull_bus_gif, so a recycled row that last showed no_bus_gif
            // is reset before the arrival branches below decide whether to swap it.
            Glide.with(BusRouteActivity.this)
                    .asGif()
                    .load(R.drawable.pull_bus_gif)
                    .into(pull_bus_gif);
            LogUtils.i("数据信息：" + signInfoList.get(position).getBusInfoVo().size());
            // Only the first two arrival entries are shown: index 0 in tv_order and index 1 in
            // tv_order_rmb. Type 0 means out of service, 1 waiting to depart, 2 arriving soon and
            // 3 arrived. Type 4 shows minutes and stops, and type 5 shows "--". Any other type
            // leaves tv_order as the previous bind set it; tv_order_rmb starts empty on each bind.
            tv_order_rmb.setText("");
            // With no arrival entries none of the branches run: the default gif stays and tv_order
            // keeps its previous text.
            if (signInfoList.get(position).getBusInfoVo().size() > 0) {
                // The gif becomes no_bus_gif when the first entry's type is 0, 2 or 3, or the
                // second entry's type is 0 or 2. Example: entries [type 4, toTime 5, num 3] and
                // [type 2] give tv_order "5分钟 3站", tv_order_rmb "即将到站" in colorAccent, and
                // no_bus_gif.
                if (signInfoList.get(position).getBusInfoVo().get(0).getType() == 0) {
                    tv_order.setText("停止服务");
                    tv_order.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                    Glide.with(BusRouteActivity.this)
                            .asGif()
                            .load(R.drawable.no_bus_gif)
                            .into(pull_bus_gif);
                    // The second entry is read only when one exists; this inner mapping is the
                    // same in every first-entry branch, so a change to it must be repeated in all
                    // six places.
                    if (signInfoList.get(position).getBusInfoVo().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 4) {
                            // Type 4 joins toTime and num with fixed units: toTime 7 and num 2
                            // give "7分钟 2站".
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVo().get(1).getToTime() +
                                    "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");
                        }
                    }

                } else if (signInfoList.get(position).getBusInfoVo().get(0).getType() == 1) {
                    // A waiting-to-depart first entry changes neither the text colour nor the gif.
                    tv_order.setText("待发车");
                    if (signInfoList.get(position).getBusInfoVo().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVo().get(1).getToTime() +
                                    "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");
                        }
                    }
                } else if (signInfoList.get(position).getBusInfoVo().get(0).getType() == 2) {
                    // Arriving-soon is one of the first-entry states that both tints tv_order with
                    // colorAccent and switches to no_bus_gif.
                    tv_order.setText("即将到站");
                    tv_order.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                    Glide.with(BusRouteActivity.this)
                            .asGif()
                            .load(R.drawable.no_bus_gif)
                            .into(pull_bus_gif);
                    if (signInfoList.get(position).getBusInfoVo().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVo().get(1).getToTime() +
                                    "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");
                        }
                    }
                } else if (signInfoList.get(position).getBusInfoVo().get(0).getType() == 3) {
                    // Arrived uses the same colour and gif as arriving-soon; only the text
                    // differs.
                    tv_order.setText("已到站");
                    tv_order.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                    Glide.with(BusRouteActivity.this)
                            .asGif()
                            .load(R.drawable.no_bus_gif)
                            .into(pull_bus_gif);
                    if (signInfoList.get(position).getBusInfoVo().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVo().get(1).getToTime() +
                                    "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");
                        }
                    }
                } else if (signInfoList.get(position).getBusInfoVo().get(0).getType() == 4) {
                    // A countdown in the first entry changes no colour or gif, leaving
                    // pull_bus_gif unless the second entry is type 0 or 2.
                    tv_order.setText(signInfoList.get(position).getBusInfoVo().get(0).getToTime() +
                            "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(0).getNum() + "站");
                    if (signInfoList.get(position).getBusInfoVo().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVo().get(1).getToTime() +
                                    "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");
                        }
                    }
                } else if (signInfoList.get(position).getBusInfoVo().get(0).getType() == 5) {
                    // Type 5 shows only a placeholder and, like types 1 and 4, does not touch
                    // colour or gif.
                    tv_order.setText("--");
                    if (signInfoList.get(position).getBusInfoVo().size() > 1) {
                        if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 0) {
                            tv_order_rmb.setText("停止服务");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 1) {
                            tv_order_rmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 2) {
                            tv_order_rmb.setText("即将到站");
                            tv_order_rmb.setTextColor(Utils.getColor(BusRouteActivity.this, R.color.colorAccent));
                            Glide.with(BusRouteActivity.this)
                                    .asGif()
                                    .load(R.drawable.no_bus_gif)
                                    .into(pull_bus_gif);
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 3) {
                            tv_order_rmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 4) {
                            tv_order_rmb.setText(signInfoList.get(position).getBusInfoVo().get(1).getToTime() +
                                    "分钟" + " " + signInfoList.get(position).getBusInfoVo().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVo().get(1).getType() == 5) {
                            tv_order_rmb.setText("--");
                        }
                    }
                }

            }
            // position is captured at bind time; since the adapter's list is only ever replaced
            // together with the adapter, the same index still selects this row when the click
            // fires.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BusRouteActivity.this, RouteDetailsMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", signInfoList.get(position).getLineNo());
                    // isUpDown is converted with + "" so all three extras go into the bundle as
                    // String values.
                    bundle.putString("isUpDown", signInfoList.get(position).getIsUpDown() + "");
                    bundle.putString("stationNo", signInfoList.get(position).getNearStation().getStationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the click listener does not also
                    // open the detail screen.
                    AppExitAuto(signInfoList.get(position).getCollectId());

                    return true;
                }
            });
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only for layout params; attachToRoot is false because
            // RecyclerView attaches the item view itself.
            View itemView = LayoutInflater.from(BusRouteActivity.this).inflate(R.layout.item_route, parent, false);
            return new DistViewHolder(itemView);
        }

        /**
         * Holds only the item view; all child lookups happen in onBindViewHolder.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Limits a left swipe to a fifth of the row width, paints a red band with a label in the
     * uncovered strip, and routes removals to the adapter's removeItem. onChildDraw draws beneath
     * the row, onChildDrawOver swaps the row's click listener, and onSwiped runs once
     * ItemTouchHelper treats the swipe as complete.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        /**
         * Only removeItem is called on it, from onSwiped and from the tap handler set in
         * onChildDrawOver.
         */
        private final Adapterlists mAdapter;
        private Paint mBackgroundPaint;

        public SwipeToDeleteCallback(Adapterlists adapter) {
            super(0, ItemTouchHelper.LEFT); // 只允许向左滑动
            mAdapter = adapter;
            mBackgroundPaint = new Paint();
            mBackgroundPaint.setColor(Color.RED); // 背景色红色
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false; // 不支持拖动
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View itemView = viewHolder.itemView;

            // Outside swipe state nothing is drawn and super is not called; drag is disabled in
            // the constructor, so swipe is the state this callback is set up for.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // 只显示视图的一部分
                float maxWidth = itemView.getWidth() / 5.0f; // 允许空白区域占条目宽度的20%
                // Example: a 1000 px wide row gives maxWidth 200; dX -350 is clamped to -200, dX
                // -120 passes unchanged, and with the row's right edge at 1000 a clamp of -200
                // paints the red band from x 800 to 1000.
                float dXLimited = dX > 0 ? Math.min(dX, maxWidth) : Math.max(dX, -maxWidth);

                // 绘制背景
                if (dXLimited > 0) {
                    // 从左侧滑出
                    c.drawRect(itemView.getLeft(), itemView.getTop(), dXLimited, itemView.getBottom(), mBackgroundPaint);
                } else {
                    // 从右侧滑出
                    c.drawRect(itemView.getRight() + dXLimited, itemView.getTop(), itemView.getRight(), itemView.getBottom(), mBackgroundPaint);
                }

                // 设置文字的画笔
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // Paint text size is in pixels, so 38 is not scaled by screen density.
                paint.setTextSize(38); // 设置文字大小
                paint.setAntiAlias(true); // 抗锯齿

                // 测量文字的宽度和高度
                String text = "取消收藏";
                float textWidth = paint.measureText(text);
                // ascent is negative, so descent minus ascent is the full line height of the text.
                float textHeight = paint.descent() - paint.ascent(); // 计算文字的高度

                // 计算文字的绘制位置，使其居中显示在空白区域
                float xPosition;
                // The label is centred in the full maxWidth band, not in the part uncovered so
                // far: with right edge 1000, maxWidth 200 and textWidth 152, x = 1000 - 352 / 2 =
                // 824, so it spans 824 to 976 and is partly hidden under the row early in the
                // swipe.
                if (dXLimited > 0) {
                    // 从左侧滑出
                    xPosition = itemView.getLeft() + (maxWidth - textWidth) / 2;
                } else {
                    // 从右侧滑出
                    xPosition = itemView.getRight() - (maxWidth + textWidth) / 2;
                }
                // This is the text baseline: with top 0, height 200 and textHeight 44 it lands at
                // 122, below the row's middle by half the text height.
                float yPosition = itemView.getTop() + (itemView.getHeight() + textHeight) / 2; // 使用视图的高度和文字高度来计算垂直位置

                // 绘制文字
                c.drawText(text, xPosition, yPosition, paint);

                // Passing dXLimited makes the default drawing move the row only by the clamped
                // amount, so it never slides more than a fifth of its width; the band and label,
                // drawn first, show only in the uncovered strip.
                super.onChildDraw(c, recyclerView, viewHolder, dXLimited, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            // The raw dX is compared here while onChildDraw clamps its own copy; at a fifth of the
            // width or more the row's click listener becomes the removal handler, and below that
            // it is set to null, so either branch drops the detail-opening listener from
            // onBindViewHolder until the row is bound again.
            float maxWidth = itemView.getWidth() / 5.0f;

            // 检查是否滑动距离足够
            if (Math.abs(dX) >= maxWidth) {
                // 设置点击监听器
                itemView.setOnClickListener(v -> {
                    // 执行删除操作
                    int position = viewHolder.getAdapterPosition();
                    // The position is read at tap time; NO_POSITION means the row is no longer in
                    // the adapter, so nothing is removed and no toast appears.
                    if (position != RecyclerView.NO_POSITION) {
                        mAdapter.removeItem(position);
                        Toast.makeText(itemView.getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // 清除点击监听器，避免不必要的监听
                itemView.setOnClickListener(null);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // 获取滑动到的位置
            int position = viewHolder.getAdapterPosition();
            // The position may be NO_POSITION, which is -1; removeItem's bounds check turns that
            // into a no-op.
            mAdapter.removeItem(position); // 移除数据项

        }
    }

    /**
     * 公交收藏删除接口
     */
    private void busNoCollect(String collectId) {
        Map<String, Object> params = new HashMap<>();
        // collectId comes from the long-pressed row's DataBean through AppExitAuto.
        params.put("collectId", collectId);
        OkHttpUtils.getInstance().post(Config.BUS_NEWCOLLECT_APP, params, BusRouteActivity.this,
                new NetCallBack() {
                    @Override
                    public void Success(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("实时公交取消收藏：" + result);
                                Gson gson = new Gson();
                                // Only getCode is read, so the response is parsed with BusBean
                                // instead of CollectBean.
                                BusBean busBean = gson.fromJson(result, BusBean.class);
                                if (busBean.getCode() == 0) {
                                    Toast.makeText(BusRouteActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                                    // Reloading with the stored coordinates builds a new adapter,
                                    // which is how the deleted line leaves the list; with a
                                    // non-zero code nothing changes on screen.
                                    busCollect(latitude, longitude);
                                }
                            }
                        });
                    }

                    // A failed request gives no feedback and leaves the list as it was.
                    @Override
                    public void Fail(String error) {

                    }
                });
    }

    /**
     * Neither check asks the user for anything; each failure only shows a toast, and since permiss
     * runs only from onCreate, location starts only if permission is held and the location service
     * is on when the activity is created.
     */
    private void permiss() {
        // 判断是否拥有定位权限
        if (LocationUtils.hasLocationPermission(this)) {
            // 判断定位服务是否打开
            if (LocationUtils.isLocationEnabled(this)) {
                // 执行定位相关操作

                permis();
            } else {
                // 定位服务没有打开
                Toast.makeText(this, "请开启定位服务", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 没有定位权限
            Toast.makeText(this, "请授予定位权限", Toast.LENGTH_SHORT).show();
        }
    }


    private void permis() {
        // Any exception from creating, configuring or starting the client is only printed; if the
        // constructor throws, mLocationClient stays null and the later null checks skip it.
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);

            // The address is requested, but the listener reads only latitude and longitude.
            mLocationOption.setNeedAddress(true);
            // In continuous mode with a 30000 ms interval each new fix reposts the coordinates, so
            // the list reloads about every 30 seconds while location runs.
            mLocationOption.setInterval(30000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (null != aMapLocation) {
                        // Error code 0 is the success value; a fix with any other code is dropped
                        // here and the previous coordinates are kept.
                        if (aMapLocation.getErrorCode() == 0) {
                            //可在其中解析aMapLocation获取相应内容。
                            int locationType = aMapLocation.getLocationType();
                            // 获取纬度 获取经度
                            latitude = aMapLocation.getLatitude();
                            longitude = aMapLocation.getLongitude();
                            LogUtils.i("实时公交定位latitude：" + latitude);
                            // The request is sent before the dialog is created on the first fix;
                            // busCollect dismisses loadingDialog only inside its asynchronous
                            // callbacks, which read the field when they run.
                            busCollect(latitude, longitude);
                            // After the first fix the flag stays true, so loadingDialog keeps that
                            // first dialog; later dismiss calls on an already dismissed dialog
                            // have no effect.
                            if (!fulshFlag) {
                                fulshFlag = true;
                                loadingDialog = DialogUtil.createLoadingDialog(BusRouteActivity.this, "数据加载中...");
                            }
                        }
                    }
                }
            });
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setInterval(-1);
            mLocationClient.setLocationOption(mLocationOption);

        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // 处理定位结果
        if (aMapLocation != null) {
            // 检查定位状态
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功
                String address = aMapLocation.getAddress(); // 获取详细地址
                // These locals shadow the fields of the same names, so nothing in this callback
                // changes the coordinates busCollect uses; only the listener set in permis writes
                // them.
                double latitude = aMapLocation.getLatitude(); // 获取纬度
                double longitude = aMapLocation.getLongitude(); // 获取经度
                String district = aMapLocation.getDistrict(); // 获取区域信息
                String city = aMapLocation.getCity(); // 获取城市信息
            } else {
                // 定位失败
                // 错误码和错误信息可以通过 aMapLocation.getErrorCode() 和 aMapLocation.getErrorInfo() 获取
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }
        }
    }
}
