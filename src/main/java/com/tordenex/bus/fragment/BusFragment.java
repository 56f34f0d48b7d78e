/*
 * Drives a real-time bus screen with three parts: nearby stations with their lines, up to four
 * favorite lines, and a search-history list. When the fragment is shown, onHiddenChanged calls
 * permiss, and permiss calls permis, which starts a repeating AMap location client. Each fix the
 * client delivers stores latitude and longitude and sends busindex and busCollect. busindex fills
 * a station list whose rows each hold a nested Adapterlist of lines. busCollect fills the four
 * fixed favorite rows and the collectBean field that their click handlers read. onResume and
 * pull-to-refresh send the same requests again with whatever coordinates were last stored, and the
 * `all` flag is shared by every nested line list.
 */
package com.tordenex.bus.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.base.BaseFragment;
import com.tordenex.bus.busactivity.BusLineListActivity;
import com.tordenex.bus.busactivity.BusMapActivity;
import com.tordenex.bus.busactivity.BusRouteActivity;
import com.tordenex.bus.busactivity.BusSearchActivity;
import com.tordenex.bus.busactivity.RouteDetailsMapActivity;
import com.tordenex.bus.bustimebean.BusindexBean;
import com.tordenex.bus.bustimebean.CollectBean;
import com.tordenex.bus.databinding.FragmentBusBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.sqlite.SearchHistoryManager;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.CustomLayoutManager;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.LocationUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.utils.HttpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the anonymous listener registered in permis, the fragment is itself an
 * AMapLocationListener through its own onLocationChanged, which only writes preferences.
 */
public class BusFragment extends BaseFragment implements AMapLocationListener {
    /**
     * Favorites from the last busCollect response that had code 0 and non-null data. Indexes 0 to
     * 3 feed rows llBus1 to llBus4, and rlCollects' handler also reads index 0 when tapped.
     */
    private CollectBean collectBean;
    private FragmentBusBinding mBinding;
    /**
     * One flag for every Adapterlist instance: false caps each station at three line rows, true
     * shows them all. It is reset to false on every onHiddenChanged.
     */
    private boolean all;
    /**
     * Confirm dialog built by AppExitAuto and replaced on each call; its button handlers hide
     * whichever instance is current.
     */
    private AlertDialog alertDialogs;
    /**
     * Created by initDatas, so initDatas must run before any AppExitAuto confirm uses it; onResume
     * and the history tab both call it.
     */
    private SearchHistoryManager searchHistoryManager;
    /**
     * History list read by the last initDatas call; the Adapteritem built from it holds the same
     * list reference.
     */
    private List<String> history;
    /**
     * Created on the first location fix and on every pull-to-refresh; busindex's callbacks dismiss
     * it, and its Fail path also clears the reference.
     */
    private Dialog loadingDialog;
    /**
     * Created by permis, stopped in onPause and when the fragment is hidden, and destroyed and
     * nulled in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Stay 0.0 until the first successful fix, and onResume and refresh send them as they are, so
     * a request before any fix carries 0.0 for both.
     */
    private double latitude, longitude;
    /**
     * Limits the loading dialog created in the location listener to the first fix; later fixes
     * refresh data without a dialog.
     */
    private boolean fulshFlag = false;

    /**
     * Rebuilds the history section from storage each call, with a new manager and a new adapter.
     * An empty history shows rlNone and hides both the list and the clear-all button.
     */
    private void initDatas() {
        searchHistoryManager = new SearchHistoryManager(getContext());
        // 获取搜索历史
        history = searchHistoryManager.getSearchHistory();
        //判断是否有搜索历史
        if (history.size() > 0) {
            mBinding.rlNone.setVisibility(View.GONE);
            mBinding.rlView.setVisibility(View.VISIBLE);
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            Adapteritem adapterOrder = new Adapteritem(history);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            mBinding.rlView.setLayoutManager(manager);
            mBinding.rlView.setAdapter(adapterOrder);
            // Returning true makes this listener consume every touch on the list, so the
            // RecyclerView's own handling, including scrolling, does not run.
            mBinding.rlView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //禁止左右上下滑动
                    return true;
                }
            });
        } else {
            mBinding.rlNone.setVisibility(View.VISIBLE);
            mBinding.rlView.setVisibility(View.GONE);
            mBinding.tvDelete.setVisibility(View.GONE);
        }
    }
    /**
     * Wires click and refresh listeners only; no request is sent here, so data first arrives from
     * a location fix or from onResume.
     */
    @Override
    public void init() {
        initData();
    }

    /**
     * Sets every static click handler once. The favorite rows read collectBean when tapped, not
     * when the listeners are set.
     */
    private void initData() {
        mBinding.rlBackBtn.setVisibility(View.GONE);
        // Opens the full favorites page and logs index 0's lineNo, so it needs collectBean to hold
        // at least one favorite at tap time.
        mBinding.rlCollects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BusRouteActivity.class));
                AgentUtil.busEventClick(getContext(), "实时公交", "BusRouteActivity", "我的收藏区域", collectBean.getData().get(0).getLineNo(), "查看全部收藏", "", "");

            }
        });
        // Opens the route map for favorite 0 with its lineNo, its isUpDown turned into a string
        // and the id of its nearest station. The llBus2 to llBus4 handlers do the same for indexes
        // 1 to 3, and busCollect shows a row only when the list has that many entries.
        mBinding.llBus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lineNo", collectBean.getData().get(0).getLineNo());
                bundle.putString("isUpDown", collectBean.getData().get(0).getIsUpDown() + "");
                bundle.putString("stationNo", collectBean.getData().get(0).getNearStation().getStationId());
                intent.putExtras(bundle);
                startActivity(intent);
                AgentUtil.busEventClick(getContext(), "实时公交", "RouteDetailsMapActivity", "我的收藏区域", collectBean.getData().get(0).getLineNo(), "开往" + collectBean.getData().get(0).getStationLast(), collectBean.getData().get(0).getLineName(), "1");

            }
        });
        // Same extras as llBus1 but for index 1; visible only when busCollect received two or more
        // favorites.
        mBinding.llBus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lineNo", collectBean.getData().get(1).getLineNo());
                bundle.putString("isUpDown", collectBean.getData().get(1).getIsUpDown() + "");
                bundle.putString("stationNo", collectBean.getData().get(1).getNearStation().getStationId());
                intent.putExtras(bundle);
                startActivity(intent);
                AgentUtil.busEventClick(getContext(), "实时公交", "RouteDetailsMapActivity", "我的收藏区域", collectBean.getData().get(1).getLineNo(), "开往" + collectBean.getData().get(1).getStationLast(), collectBean.getData().get(1).getLineName(), "2");
            }
        });
        // Index 2; visible only for three or more favorites.
        mBinding.llBus3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lineNo", collectBean.getData().get(2).getLineNo());
                bundle.putString("isUpDown", collectBean.getData().get(2).getIsUpDown() + "");
                bundle.putString("stationNo", collectBean.getData().get(2).getNearStation().getStationId());
                intent.putExtras(bundle);
                startActivity(intent);
                AgentUtil.busEventClick(getContext(), "实时公交", "RouteDetailsMapActivity", "我的收藏区域", collectBean.getData().get(2).getLineNo(), "开往" + collectBean.getData().get(2).getStationLast(), collectBean.getData().get(2).getLineName(), "3");
            }
        });
        // Index 3; visible only for four or more favorites. Favorites past the fourth have no row.
        mBinding.llBus4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lineNo", collectBean.getData().get(3).getLineNo());
                bundle.putString("isUpDown", collectBean.getData().get(3).getIsUpDown() + "");
                bundle.putString("stationNo", collectBean.getData().get(3).getNearStation().getStationId());
                intent.putExtras(bundle);
                startActivity(intent);
                AgentUtil.busEventClick(getContext(), "实时公交", "RouteDetailsMapActivity", "我的收藏区域", collectBean.getData().get(3).getLineNo(), "开往" + collectBean.getData().get(3).getStationLast(), collectBean.getData().get(3).getLineName(), "4");
            }
        });
        // rlCollect is the placeholder shown when there are no favorites. With an empty token it
        // calls Tokne.initSDK instead of opening the search page.
        mBinding.rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    Tokne.initSDK(getContext());
                } else {
                    startActivity(new Intent(getContext(), BusSearchActivity.class));
                }

            }
        });
        // Opens the line list with no extras, unlike history rows, which pass sechName.
        mBinding.tvSech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BusLineListActivity.class));
            }
        });

        // Switches to the nearby-stations tab: shows rlPeopleSite and its underline views, hides
        // the history list and swaps the two tab colors. The station data is left as it is.
        mBinding.tvStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rlHistoryList.setVisibility(View.GONE);
                mBinding.rlPeopleSite.setVisibility(View.VISIBLE);
                mBinding.tvView.setVisibility(View.VISIBLE);
                mBinding.tvTitle1View.setVisibility(View.VISIBLE);
                mBinding.btCardView.setVisibility(View.GONE);
                mBinding.tvStation.setTextColor(Utils.getColor(getContext(), R.color.lan));
                mBinding.btCard.setTextColor(Utils.getColor(getContext(), R.color.hui));
                AgentUtil.busEventClick(getContext(), "实时公交", "BusFragment", "附近站点区域", "附近站点", "", "", "0");
            }
        });

        // Switches to the history tab and calls initDatas, so the list matches storage each time
        // the tab is chosen.
        mBinding.btCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rlHistoryList.setVisibility(View.VISIBLE);
                mBinding.rlPeopleSite.setVisibility(View.GONE);
                mBinding.tvView.setVisibility(View.GONE);
                mBinding.tvTitle1View.setVisibility(View.GONE);
                mBinding.btCardView.setVisibility(View.VISIBLE);
                mBinding.btCard.setTextColor(Utils.getColor(getContext(), R.color.lan));
                mBinding.tvStation.setTextColor(Utils.getColor(getContext(), R.color.hui));
                initDatas();
                AgentUtil.busEventClick(getContext(), "实时公交", "BusFragment", "历史搜索区域", "历史搜索", "", "", "1");

            }
        });
        // finishRefresh(2000) closes the refresh header after 2000 ms whether or not the requests
        // have answered. A new loading dialog is created before both requests are resent with the
        // stored coordinates.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                loadingDialog = DialogUtil.createLoadingDialog(getContext(), "数据加载中...");
                busindex(latitude, longitude);
                busCollect(latitude, longitude);
            }
        });
    }

    /**
     * Calls DisplayUtil before inflating. The binding kept here is used by every other method, so
     * nothing may touch mBinding before this runs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置分辨率
        DisplayUtil.setDefaultDisplay(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus, container, false);
        //数据驱动UI
        return mBinding.getRoot();
    }


    /**
     * Line rows for one station. Each row reads the first two bus entries of its line, and the
     * number of rows depends on the shared `all` flag.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {

        /**
         * Line entries of one station, in server order; getItemCount may show only the first
         * three.
         */
        private List<BusindexBean.DataBean.LineInfoVosBean> signInfoList;//实时公交
        /**
         * The station these lines belong to; every row's click passes its station id.
         */
        private BusindexBean.DataBean.StationInfoVoBean stationInfoVo;

        public Adapterlist(List<BusindexBean.DataBean.LineInfoVosBean> signInfoList, BusindexBean.DataBean.StationInfoVoBean stationInfoVo) {
            this.signInfoList = signInfoList;
            this.stationInfoVo = stationInfoVo;
        }

        @NonNull
        @Override
        public Adapterlist.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with getContext() rather than parent's context, so rows use the fragment's
            // context.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_site, parent, false);
            return new Adapterlist.DistViewHolder(view);
        }

        /**
         * Index 0 of busInfoVoList drives tvOrder and the first GIF, and index 1 drives
         * tvOrderRmb; branches for index 1 can load a GIF again, so the last load wins. Example:
         * index 0 type 4 with toTime 8 and num 5 gives tvOrder "8分钟 5站" with pull_bus_gif, then
         * index 1 type 0 gives tvOrderRmb "停止服务" and swaps in no_bus_gif.
         */
        @Override
        public void onBindViewHolder(@NonNull final Adapterlist.DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TextView imWork = holder.itemView.findViewById(R.id.im_work);//公交主线路名称
            TextView tvLeaveFor = holder.itemView.findViewById(R.id.tv_leave_for);//开往XX
            ImageView busGif = holder.itemView.findViewById(R.id.bus_gif);//上车动图
            TextView tvOrder = holder.itemView.findViewById(R.id.tv_order);//距下一班还有 1分钟 或者 /*停止服务待发车已到站*/
            TextView tvOrderRmb = holder.itemView.findViewById(R.id.tv_order_rmb);//下辆行驶 ，8分钟 5站
            // Line name and "开往 " plus the last station are set on every bind, even when the line
            // has no bus entries.
            imWork.setText(signInfoList.get(position).getLineName());
            tvLeaveFor.setText("开往 " + signInfoList.get(position).getStationLast());
            // With no bus entries tvOrder and the GIF keep what the layout or a recycled row last
            // showed; tvOrderRmb starts empty on each bind.
            tvOrderRmb.setText("");
            // An empty bus list skips every status branch; codes outside 0 to 5 for index 0 also
            // fall through with no change.
            if (signInfoList.get(position).getBusInfoVoList().size() > 0) {

                // Index 0 types 0 to 3 each set a fixed label, colorAccent and no_bus_gif; only
                // the label differs between them.
                if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 0) {
                    tvOrder.setText("停止服务");
                    tvOrder.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                    Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                    // Index 1 is read only when a second entry exists; otherwise tvOrderRmb keeps
                    // the empty text it was given above.
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tvOrderRmb.setText("停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tvOrderRmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tvOrderRmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            // Type 4 for index 1 loads pull_bus_gif over the GIF chosen for index
                            // 0 and shows "下辆 " plus minutes and stops; for example, toTime 15 and
                            // num 9 give "下辆 15分钟 9站".
                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(busGif);
                            tvOrderRmb.setText("下辆 " + signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tvOrderRmb.setText("--");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 6) {
                            // Type 6 for index 1 hides tvOrder, the GIF and tvOrderRmb, so the row
                            // shows only the line name and destination.
                            tvOrder.setVisibility(View.GONE);
                            busGif.setVisibility(View.GONE);
                            tvOrderRmb.setVisibility(View.GONE);
                        }
                    }

                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 1) {
                    tvOrder.setText("待发车");
                    tvOrder.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                    Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tvOrderRmb.setText("停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tvOrderRmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tvOrderRmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(busGif);
                            tvOrderRmb.setText("下辆 " + signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tvOrderRmb.setText("--");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 6) {
                            tvOrder.setVisibility(View.GONE);
                            busGif.setVisibility(View.GONE);
                            tvOrderRmb.setVisibility(View.GONE);
                        }
                    }

                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 2) {
                    tvOrder.setText("即将到站");
                    tvOrder.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                    Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tvOrderRmb.setText("停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tvOrderRmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tvOrderRmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            // No GIF load here, unlike the type 0, 1, 4 and 5 outer branches, so
                            // the no_bus_gif set for index 0 stays.
                            tvOrderRmb.setText("下辆 " + signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tvOrderRmb.setText("--");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 6) {
                            tvOrder.setVisibility(View.GONE);
                            busGif.setVisibility(View.GONE);
                            tvOrderRmb.setVisibility(View.GONE);
                        }
                    }

                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 3) {
                    tvOrder.setText("已到站");
                    tvOrder.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                    Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tvOrderRmb.setText("停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tvOrderRmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tvOrderRmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            // Text only, so the GIF keeps no_bus_gif from the outer type 3 branch.
                            tvOrderRmb.setText("下辆 " + signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tvOrderRmb.setText("--");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 6) {
                            tvOrder.setVisibility(View.GONE);
                            busGif.setVisibility(View.GONE);
                            tvOrderRmb.setVisibility(View.GONE);
                        }
                    }

                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 4) {
                    tvOrder.setText(signInfoList.get(position).getBusInfoVoList().get(0).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(0).getNum() + "站");
                    Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(busGif);
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tvOrderRmb.setText("停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tvOrderRmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tvOrderRmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(busGif);
                            tvOrderRmb.setText("下辆 " + signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tvOrderRmb.setText("--");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 6) {
                            tvOrder.setVisibility(View.GONE);
                            busGif.setVisibility(View.GONE);
                            tvOrderRmb.setVisibility(View.GONE);
                        }
                    }
                } else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() == 5) {
                    tvOrder.setText("--");
                    if (signInfoList.get(position).getBusInfoVoList().size() > 1) {

                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 0) {
                            tvOrderRmb.setText("停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 1) {
                            tvOrderRmb.setText("待发车");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(busGif);
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 3) {
                            tvOrderRmb.setText("已到站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 4) {
                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(busGif);
                            tvOrderRmb.setText("下辆 " + signInfoList.get(position).getBusInfoVoList().get(1).getToTime() + "分钟 " + signInfoList.get(position).getBusInfoVoList().get(1).getNum() + "站");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 5) {
                            tvOrderRmb.setText("--");
                        } else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() == 6) {
                            tvOrder.setVisibility(View.GONE);
                            busGif.setVisibility(View.GONE);
                            tvOrderRmb.setVisibility(View.GONE);
                        }
                    }
                }


            }
            // position is captured at bind time. The stationNo passed is the adapter's station,
            // not a per-line value, so every row of one station sends the same id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", signInfoList.get(position).getLineNo());
                    bundle.putString("isUpDown", signInfoList.get(position).getIsUpDown() + "");
                    bundle.putString("stationNo", stationInfoVo.getStationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AgentUtil.busEventClick(getContext(), "实时公交", "BusFragment", "附近站点区域", signInfoList.get(position).getLineName(), signInfoList.get(position).getLineNo(), "", position + "");

                }
            });
        }


        /**
         * Collapsed, the count is min(size, 3): 5 lines give 3 rows and 2 lines give 2. Expanded,
         * all 5 show. The flag is read on each layout pass, so it needs notifyDataSetChanged to
         * take effect.
         */
        @Override
        public int getItemCount() {
            if (BusFragment.this.all) {//自定义展示数量
                return signInfoList.size();
            } else {
                if (signInfoList.size() > 3) {
                    return Math.min(signInfoList.size(), 3);
                } else {
                    return signInfoList.size();
                }
            }
        }

        /**
         * Plain holder. Views are looked up with findViewById on every bind instead of being
         * cached here.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * One row per nearby station from busindex. Each bind builds a fresh Adapterlist and layout
     * manager for that station's lines.
     */
    public class Adapterlists extends RecyclerView.Adapter<Adapterlists.DistViewHolder> {

        /**
         * The station list from the busindex response; the adapter uses it directly.
         */
        private List<BusindexBean.DataBean> signInfoList;//附近站点

        public Adapterlists(List<BusindexBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public Adapterlists.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_title_site, parent, false);
            return new Adapterlists.DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final Adapterlists.DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Station name label; the view lookups below belong to the item_title_site layout.
            TextView tvSite1 = holder.itemView.findViewById(R.id.tv_site1);
            RelativeLayout completedLayout = holder.itemView.findViewById(R.id.rl_completed);//查看所有
            RelativeLayout completedsLayout = holder.itemView.findViewById(R.id.rl_completeds);//收起
            RecyclerView rvRecords = holder.itemView.findViewById(R.id.rl_records_party2);
            RelativeLayout tvPeopleSite1 = holder.itemView.findViewById(R.id.rl_people_site1);
            //设置站点名称和站点 Id
            BusindexBean.DataBean.StationInfoVoBean stationInfoVo = signInfoList.get(position).getStationInfoVo();
            String stationId = signInfoList.get(position).getStationInfoVo().getStationId();
            tvSite1.setText(signInfoList.get(position).getStationInfoVo().getStationName());
            //控制查看所有显示与隐藏
            if (signInfoList.get(position).getLineInfoVos().size() > 3) {
                completedLayout.setVisibility(View.VISIBLE);
            } else {
                completedLayout.setVisibility(View.GONE);
            }
            // A new nested adapter and manager on every bind, with scrolling turned off so the
            // nested list does not scroll inside the outer one.
            Adapterlist adapter = new Adapterlist(signInfoList.get(position).getLineInfoVos(), stationInfoVo);
            CustomLayoutManager manager = new CustomLayoutManager(getContext());
            manager.setScrollEnabled(false);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvRecords.setLayoutManager(manager);
            rvRecords.setAdapter(adapter);
            // Sets the shared flag to true but notifies only this station's adapter. Other
            // stations pick up the new value only when they next bind.
            completedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    all = true;
                    completedLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    completedsLayout.setVisibility(View.VISIBLE);
                }
            });
            // Sets the shared flag back to false and redraws this station's lines to at most
            // three.
            completedsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    all = false;
                    completedLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    completedsLayout.setVisibility(View.GONE);
                }
            });

            // Consumes every touch on the nested list, like the outer list, so it never scrolls on
            // its own.
            rvRecords.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //禁止左右上下滑动
                    return true;
                }
            });
            // The station header opens the station map with stationId read from the list again at
            // tap time.
            tvPeopleSite1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BusMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", signInfoList.get(position).getStationInfoVo().getStationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AgentUtil.busEventClick(getContext(), "实时公交", "BusFragment", "附近站点区域", signInfoList.get(position).getStationInfoVo().getStationName(), "", "", position + "");
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        /**
         * Every station the server returned is shown; there is no cap like Adapterlist's.
         */
        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * History rows, one per stored search string, in the order getSearchHistory returned.
     */
    public class Adapteritem extends RecyclerView.Adapter<Adapteritem.DistViewHolder> {

        private List<String> signInfoList;

        public Adapteritem(List<String> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public Adapteritem.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);

            return new Adapteritem.DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final Adapteritem.DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Both views come from list_item: the text and the per-row delete icon.
            TextView searchContentTv = holder.itemView.findViewById(R.id.search_content_tv);//历史搜索内容
            ImageView order = holder.itemView.findViewById(R.id.tv_order_route);

            searchContentTv.setText(signInfoList.get(position).toString());
            // Deletes only this row's keyword (type "0") after confirmation.
            order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppExitAuto("确定要删除历史记录吗？", Adapteritem.this.signInfoList.get(position).toString(), "0");
                }
            });

            // This single fragment-level button gets a new listener on every row bind, so the last
            // bound row's listener is kept. Type "1" clears all history, so the keyword it passes
            // has no effect.
            mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppExitAuto("确定要删除历史记录吗？", Adapteritem.this.signInfoList.get(position).toString(), "1");
                }
            });
            // Opens the line list with the history text as sechName.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BusLineListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sechName", Adapteritem.this.signInfoList.get(position).toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AgentUtil.busEventClick(getContext(), "实时公交", "BusFragment", "历史搜索区域", Adapteritem.this.signInfoList.get(position).toString(), "", "", position + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Matches the stored list size; initDatas does not create this adapter for an empty
            // history.
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * Position is sent as "longitude,latitude", so lat 30.5 and lon 114.3 become "114.3,30.5";
     * isUpDown is put in as null. Only code 0 with non-null data replaces the station list, and
     * any other response leaves the old list on screen.
     */
    private void busindex(double latitude, double longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("position", longitude + "," + latitude);
        map.put("isUpDown", null);
        LogUtils.i("实时公交附近站点参数:" + map);
        OkHttpUtils.getInstance().post(Config.BUS_INDEX_APP, map, getContext(), new NetCallBack() {

            @Override
            public void Success(String data) {

                // Parsing and every view change run inside this UI-thread Runnable, because they
                // touch mBinding and the adapters.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LogUtils.i("实时公交附近站点数据：" + data);
                        Gson gson = new Gson();
                        BusindexBean collectBean = gson.fromJson(data, BusindexBean.class);
                        // Checked after Gson parsing and before any view work, so a response
                        // arriving after the fragment detaches is dropped.
                        if (BusFragment.this.getActivity() == null) {
                            return;
                        }
                        if (collectBean.getCode() == 0) {
                            // The dialog is dismissed only while it is showing and the activity is
                            // not finishing; both response branches use the same test.
                            if (!(BusFragment.this.getActivity().isFinishing()) && (loadingDialog != null) && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // A code-0 response with null data keeps the previous adapter and only
                            // closes the dialog.
                            if (collectBean.getData() != null) {
                                List<BusindexBean.DataBean> signInfoList = collectBean.getData();
                                // A new outer adapter per response. The nested line lists are
                                // rebuilt as rows bind, and their collapse state follows the
                                // shared `all` flag.
                                Adapterlists adapter = new Adapterlists(signInfoList);
                                CustomLayoutManager manager = new CustomLayoutManager(getContext());
                                manager.setScrollEnabled(false);
                                manager.setOrientation(RecyclerView.VERTICAL);
                                mBinding.rlRecordsParty.setLayoutManager(manager);
                                mBinding.rlRecordsParty.setAdapter(adapter);
                                // Consumes every touch so the outer station list does not scroll
                                // itself.
                                mBinding.rlRecordsParty.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        //禁止左右上下滑动
                                        return true;
                                    }
                                });
                            }
                        } else {
                            if (!(BusFragment.this.getActivity().isFinishing()) && (loadingDialog != null) && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                    }
                });
            }

            // Unlike Success, this callback is not posted through runOnUiThread. It returns early
            // while the activity is finishing, which leaves the dialog as it is, and otherwise
            // dismisses it inside try/catch and drops the reference.
            @Override
            public void Fail(String data) {
                if (BusFragment.this.getActivity() != null) {
                    if (BusFragment.this.getActivity().isFinishing()) {
                        return;
                    }
                    if ((loadingDialog != null) && loadingDialog.isShowing()) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadingDialog = null;
                    }
                }
            }
        });
    }


    /**
     * Location starts only when permission is already granted and the location service is on.
     * Otherwise it shows a toast and starts nothing, and no permission request is made here.
     */
    private void permiss() {
        if (LocationUtils.hasLocationPermission(getContext())) {
            if (LocationUtils.isLocationEnabled(getContext())) {
                permis();
            } else {
                Toast.makeText(getContext(), "请开启定位服务", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "请授予定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops and destroys any earlier client first, so showing the fragment again never leaves two
     * clients running. The exception handler covers creating and starting the client.
     */
    private void permis() {

        try {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 高精度模式
            // Continuous mode with a 30000 ms interval: every fix delivered re-sends busindex and
            // busCollect with the new coordinates.
            option.setOnceLocation(false); // 设置为true表示只定位一次
            option.setNeedAddress(true); // 返回地址信息
            option.setInterval(30000); // 设置定位间隔(单位:毫秒)
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // A fix with a non-zero error code is ignored: no fields change and no
                        // request is sent.
                        if (aMapLocation.getErrorCode() == 0) {
                            aMapLocation.getLocationType();
                            // Stored in the fields before the requests, so later onResume and
                            // refresh calls reuse this fix.
                            latitude = aMapLocation.getLatitude();
                            longitude = aMapLocation.getLongitude();
                            LogUtils.i("实时公交定位latitude：" + latitude);
                            LogUtils.i("实时公交定位longitude：" + longitude);
                            busindex(latitude, longitude);
                            busCollect(latitude, longitude);
                            // This listener stores doubles under "longitude" and "latitude". The
                            // fragment's own onLocationChanged writes strings under the same keys.
                            PreferencesUtils.put(getContext(), "longitude", longitude);
                            PreferencesUtils.put(getContext(), "latitude", latitude);


                            // Created after the first fix's requests have already been sent; the
                            // busindex callbacks then dismiss it.
                            if (!fulshFlag) {
                                fulshFlag = true;
                                loadingDialog = DialogUtil.createLoadingDialog(getContext(), "数据加载中...");
                            }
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
     * Sends lat, lon and type "2". A raw code "1" switches to the empty placeholder, while code 0
     * with data fills the favorite rows. Any other code, and a failed request, leave the current
     * favorite views unchanged.
     */
    private void busCollect(double latitude, double longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", latitude);
        map.put("lon", longitude);
        map.put("type", "2");
        OkHttpUtils.getInstance().post(Config.BUS_COLLECT_APP, map, getContext(), new NetCallBack() {

            @Override
            public void Success(String data) {

                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (BusFragment.this.getActivity() == null) {
                            return;
                        }

                        LogUtils.i("实时公交收藏数据：" + data);
                        // The raw JSON is checked before Gson so a code "1" body is handled
                        // without being mapped to CollectBean.
                        JsonElement jsonElement = new JsonParser().parse(data);
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            // getAsString turns a numeric 1 into "1" as well, so both a string and
                            // a number code match.
                            String code = jsonObject.get("code").getAsString();
                            if (code.equals("1")) {
                                String msg = jsonObject.get("msg").getAsString();
                                LogUtils.i("返回数据：" + code);
                                mBinding.rlCollect.setVisibility(View.VISIBLE);
                                mBinding.rlBusCollect.setVisibility(View.GONE);
                                return;
                            }
                        }

                        Gson gson = new Gson();
                        // The field is replaced only by a code 0 response with data, and the llBus
                        // and rlCollects click handlers read whatever it holds when tapped.
                        CollectBean parsed = gson.fromJson(data, CollectBean.class);
                        // A code 0 response that has data replaces collectBean even when the list
                        // is empty; another code keeps the previous favorites.
                        if (parsed.getCode() == 0) {
                            if (parsed.getData() != null) {
                                collectBean = parsed;
                                int size = collectBean.getData().size();
                                // Each size block below sets all four row visibilities, so the
                                // last block that runs decides them. With size 3, the blocks for
                                // more than 0, 1 and 2 run, and the last one leaves llBus1 to
                                // llBus3 visible and llBus4 gone.
                                if (size > 0) {
                                    mBinding.rlBusCollect.setVisibility(View.VISIBLE);
                                    mBinding.rlCollect.setVisibility(View.GONE);
                                    LogUtils.i("实时公交收藏数据：" + collectBean.getData().size());
                                    if (size > 0) {
                                        mBinding.llBus1.setVisibility(View.VISIBLE);
                                        mBinding.llBus2.setVisibility(View.GONE);
                                        mBinding.llBus3.setVisibility(View.GONE);
                                        mBinding.llBus4.setVisibility(View.GONE);
                                        mBinding.imBoard.setText(collectBean.getData().get(0).getLineName());
                                        mBinding.tvStatus.setText("上车 " + collectBean.getData().get(0).getNearStation().getStationName());
                                        mBinding.tvTime.setText("开往 " + collectBean.getData().get(0).getStationLast());
                                        // pull_bus_gif is loaded before the type check, and the
                                        // branches may replace it with no_bus_gif.
                                        Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif);
                                        // Only the first bus of each favorite is read; an empty
                                        // busInfoVo list skips the type check. Type 4
                                        // renders minutes and stops: toTime 3 and num 2 give
                                        // "3分钟·2站". Type 6 hides the status text and the GIF. A
                                        // code outside 0 to 6 leaves the previous text in place.
                                        mBinding.tvTrainNumber.setVisibility(View.VISIBLE);
                                        mBinding.pullBusGif.setVisibility(View.VISIBLE);
                                        if (collectBean.getData().get(0).getBusInfoVo().size() > 0) {
                                        if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 0) {
                                            mBinding.tvTrainNumber.setText("停止服务");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                            mBinding.tvTrainNumber.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 1) {
                                            mBinding.tvTrainNumber.setText("待发车");
                                            mBinding.tvTrainNumber.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                        } else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 2) {
                                            mBinding.tvTrainNumber.setText("即将到站");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                            mBinding.tvTrainNumber.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 3) {
                                            mBinding.tvTrainNumber.setText("已到站");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                            mBinding.tvTrainNumber.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 4) {
                                            mBinding.tvTrainNumber.setText(collectBean.getData().get(0).getBusInfoVo().get(0).getToTime() + "分钟·" + collectBean.getData().get(0).getBusInfoVo().get(0).getNum() + "站");
                                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif);
                                            mBinding.tvTrainNumber.setTextColor(Utils.getColor(getContext(), R.color.lan));
                                        } else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 5) {
                                            mBinding.tvTrainNumber.setText("--");
                                        } else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() == 6) {
                                            mBinding.tvTrainNumber.setVisibility(View.GONE);
                                            mBinding.pullBusGif.setVisibility(View.GONE);
                                        }
                                        }
                                    }
                                    // Same status mapping as favorite 0, applied to index 1 and
                                    // written to tvTrainNumber2 and pullBusGif1; visibility is
                                    // restored first so an earlier type 6 does not keep them
                                    // hidden.
                                    if (size > 1) {
                                        mBinding.llBus1.setVisibility(View.VISIBLE);
                                        mBinding.llBus2.setVisibility(View.VISIBLE);
                                        mBinding.llBus3.setVisibility(View.GONE);
                                        mBinding.llBus4.setVisibility(View.GONE);
                                        mBinding.imBoard2.setText(collectBean.getData().get(1).getLineName());
                                        mBinding.tvStatus2.setText("上车 " + collectBean.getData().get(1).getNearStation().getStationName());
                                        mBinding.tvTime2.setText("开往 " + collectBean.getData().get(1).getStationLast());
                                        Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif1);
                                        mBinding.tvTrainNumber2.setVisibility(View.VISIBLE);
                                        mBinding.pullBusGif1.setVisibility(View.VISIBLE);
                                        if (collectBean.getData().get(1).getBusInfoVo().size() > 0) {
                                        if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 0) {
                                            mBinding.tvTrainNumber2.setText("停止服务");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                            mBinding.tvTrainNumber2.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 1) {
                                            mBinding.tvTrainNumber2.setText("待发车");
                                            mBinding.tvTrainNumber2.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                        } else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 2) {
                                            mBinding.tvTrainNumber2.setText("即将到站");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                            mBinding.tvTrainNumber2.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 3) {
                                            mBinding.tvTrainNumber2.setText("已到站");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                            mBinding.tvTrainNumber2.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 4) {
                                            mBinding.tvTrainNumber2.setText(collectBean.getData().get(1).getBusInfoVo().get(0).getToTime() + "分钟·" + collectBean.getData().get(1).getBusInfoVo().get(0).getNum() + "站");
                                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif1);
                                            mBinding.tvTrainNumber2.setTextColor(Utils.getColor(getContext(), R.color.lan));
                                        } else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 5) {
                                            mBinding.tvTrainNumber2.setText("--");
                                        } else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() == 6) {
                                            mBinding.tvTrainNumber2.setVisibility(View.GONE);
                                            mBinding.pullBusGif1.setVisibility(View.GONE);
                                        }
                                        }
                                    }
                                    // Index 2, written to tvTrainNumber3 and pullBusGif2, with the
                                    // same mapping and visibility reset.
                                    if (size > 2) {
                                        mBinding.llBus1.setVisibility(View.VISIBLE);
                                        mBinding.llBus2.setVisibility(View.VISIBLE);
                                        mBinding.llBus3.setVisibility(View.VISIBLE);
                                        mBinding.llBus4.setVisibility(View.GONE);
                                        mBinding.imBoard3.setText(collectBean.getData().get(2).getLineName());
                                        mBinding.tvStatus3.setText("上车 " + collectBean.getData().get(2).getNearStation().getStationName());
                                        mBinding.tvTime3.setText("开往 " + collectBean.getData().get(2).getStationLast());
                                        Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif2);
                                        mBinding.tvTrainNumber3.setVisibility(View.VISIBLE);
                                        mBinding.pullBusGif2.setVisibility(View.VISIBLE);
                                        if (collectBean.getData().get(2).getBusInfoVo().size() > 0) {
                                        if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 0) {
                                            mBinding.tvTrainNumber3.setText("停止服务");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                            mBinding.tvTrainNumber3.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 1) {
                                            mBinding.tvTrainNumber3.setText("待发车");
                                            mBinding.tvTrainNumber3.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                        } else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 2) {
                                            mBinding.tvTrainNumber3.setText("即将到站");
                                            mBinding.tvTrainNumber3.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                        } else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 3) {
                                            mBinding.tvTrainNumber3.setText("已到站");
                                            mBinding.tvTrainNumber3.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                        } else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 4) {
                                            mBinding.tvTrainNumber3.setText(collectBean.getData().get(2).getBusInfoVo().get(0).getToTime() + "分钟·" + collectBean.getData().get(2).getBusInfoVo().get(0).getNum() + "站");
                                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif2);
                                            mBinding.tvTrainNumber3.setTextColor(Utils.getColor(getContext(), R.color.lan));
                                        } else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 5) {
                                            mBinding.tvTrainNumber3.setText("--");
                                        } else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() == 6) {
                                            mBinding.tvTrainNumber3.setVisibility(View.GONE);
                                            mBinding.pullBusGif2.setVisibility(View.GONE);
                                        }
                                        }
                                    }

                                    // Index 3, written to tvTrainNumber4 and pullBusGif3;
                                    // favorites past index 3 are never read.
                                    if (size > 3) {
                                        mBinding.llBus1.setVisibility(View.VISIBLE);
                                        mBinding.llBus2.setVisibility(View.VISIBLE);
                                        mBinding.llBus3.setVisibility(View.VISIBLE);
                                        mBinding.llBus4.setVisibility(View.VISIBLE);
                                        mBinding.imBoard4.setText(collectBean.getData().get(3).getLineName());
                                        mBinding.tvStatus4.setText("上车 " + collectBean.getData().get(3).getNearStation().getStationName());
                                        mBinding.tvTime4.setText("开往 " + collectBean.getData().get(3).getStationLast());
                                        Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif3);
                                        mBinding.tvTrainNumber4.setVisibility(View.VISIBLE);
                                        mBinding.pullBusGif3.setVisibility(View.VISIBLE);
                                        if (collectBean.getData().get(3).getBusInfoVo().size() > 0) {
                                        if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 0) {
                                            mBinding.tvTrainNumber4.setText("停止服务");
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                            mBinding.tvTrainNumber4.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                        } else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 1) {
                                            mBinding.tvTrainNumber4.setText("待发车");
                                            mBinding.tvTrainNumber4.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                        } else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 2) {
                                            mBinding.tvTrainNumber4.setText("即将到站");
                                            mBinding.tvTrainNumber4.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                        } else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 3) {
                                            mBinding.tvTrainNumber4.setText("已到站");
                                            mBinding.tvTrainNumber4.setTextColor(Utils.getColor(getContext(), R.color.colorAccent));
                                            Glide.with(getContext()).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                        } else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 4) {
                                            mBinding.tvTrainNumber4.setText(collectBean.getData().get(3).getBusInfoVo().get(0).getToTime() + "分钟·" + collectBean.getData().get(3).getBusInfoVo().get(0).getNum() + "站");
                                            Glide.with(getContext()).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif3);
                                            mBinding.tvTrainNumber4.setTextColor(Utils.getColor(getContext(), R.color.lan));
                                        } else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 5) {
                                            mBinding.tvTrainNumber4.setText("--");
                                        } else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() == 6) {
                                            mBinding.tvTrainNumber4.setVisibility(View.GONE);
                                            mBinding.pullBusGif3.setVisibility(View.GONE);
                                        }
                                        }
                                    }

                                } else {
                                    // An empty favorites list shows the placeholder whose tap
                                    // leads to login or search.
                                    mBinding.rlCollect.setVisibility(View.VISIBLE);
                                    mBinding.rlBusCollect.setVisibility(View.GONE);
                                }
                            } else {
                                // Null data hides all four rows but does not change rlBusCollect
                                // or rlCollect, and collectBean keeps its previous value.
                                mBinding.llBus1.setVisibility(View.GONE);
                                mBinding.llBus2.setVisibility(View.GONE);
                                mBinding.llBus3.setVisibility(View.GONE);
                                mBinding.llBus4.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            // A failed request changes nothing, so the last favorites stay on screen.
            @Override
            public void Fail(String data) {
            }
        });
    }

    /**
     * The client is nulled after being destroyed, so a later onPause or onHiddenChanged skips it
     * and permis creates a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Every hide or show collapses station lists again by clearing `all`. Showing calls permiss,
     * which builds a new client. Hiding stops the client and gives it a fresh option whose
     * interval is -1, replacing the 30000 ms option.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        all = false;
        if (!hidden) {
            permiss();
            LogUtils.i("原生实时公交页面不可见11");

        } else {
            LogUtils.i("原生实时公交页面不可见");
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                locationOption.setInterval(-1);
                mLocationClient.setLocationOption(locationOption);

            }
        }
    }

    /**
     * The fragment's own listener. It stores city plus district under "address" and the
     * coordinates as strings, and sends no request and does not change the latitude and longitude
     * fields.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String address = aMapLocation.getAddress();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String district = aMapLocation.getDistrict();
                String city = aMapLocation.getCity();
                PreferencesUtils.put(getContext(), "address", city + district);
                PreferencesUtils.put(getContext(), "longitude", longitude + "");
                PreferencesUtils.put(getContext(), "latitude", latitude + "");
                LogUtils.i("实时公交定位：" + latitude);
            } else {
                // 错误处理
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }
        }

    }

    /**
     * Only stops updates. The client is kept, and onResume does not restart it; only permis starts
     * location again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Reloads history and favorites with the stored coordinates, which are 0.0 and 0.0 before any
     * fix. Calling initDatas here also creates the manager that AppExitAuto needs.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDatas();
        busCollect(latitude, longitude);
    }


    /**
     * Builds a new confirm dialog each call. Type "0" removes one keyword and any other value
     * clears all history; both then call initDatas to rebuild the list. The event is logged with
     * "0" whichever branch runs, and an exception while building prints and shows no dialog.
     */
    public void AppExitAuto(String Msg, String keyword, String type) {
        try {
            alertDialogs = new com.tordenex.bus.utils.AlertDialog(getContext()).builder();
            alertDialogs.setTitle(Msg);
            alertDialogs.setMsg("");
            alertDialogs.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogs.hide();
                }
            });
            alertDialogs.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("0")) {
                        searchHistoryManager.removeSearchHistory(keyword);
                        initDatas();
                        alertDialogs.hide();
                    } else {
                        searchHistoryManager.clearAllSearchHistory();
                        initDatas();
                        alertDialogs.hide();
                    }
                    AgentUtil.busEventClick(getContext(), "实时公交", "BusFragment", "历史搜索区域", "删除历史记录", "", "", "0");

                }
            });
            alertDialogs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
