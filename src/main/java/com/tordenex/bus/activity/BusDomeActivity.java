/*
 * Shows a real-time bus screen: it locates the device with the AMap location client, then uses
 * each fix to post two requests, one for nearby stations with their lines and one for saved lines,
 * of which up to four are shown. onResume drives the flow: it loads saved search history, checks
 * permission and the location service before starting a continuous client whose listener stores
 * the coordinates and fires busindex and busCollect, then binds click handlers and creates the
 * loading dialog. The coordinates and the last accepted collect response live in fields that
 * pull-to-refresh and the saved-line row clicks read later. Three inner adapters render the
 * history list, the nearby stations, and each station's lines, with arrival status chosen by a
 * numeric bus type.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity implements AMapLocationListener itself, but the client built in permis registers a
 * separate anonymous listener rather than this activity.
 */
public class BusDomeActivity extends FragmentActivity implements AMapLocationListener{

    /**
     * Dialog built by AppExitAuto. It is kept in a field so its two button handlers can hide the
     * same instance that was shown, and each call replaces it.
     */
    private AlertDialog alertDialogs;
    /**
     * Replaced with a new instance on every initDatas call; the delete confirmation in AppExitAuto
     * uses whichever instance is current at that moment.
     */
    private SearchHistoryManager searchHistoryManager;
    /**
     * Saved search strings as last read by initDatas; the history adapter is given this same list
     * object.
     */
    private List<String> history;
    /**
     * Data-binding object for fragment_bus, set once in onCreate; every view access in the
     * activity and its adapters goes through it.
     */
    private FragmentBusBinding mBinding;
    /**
     * At most one live client is kept: permis stops and destroys the previous one before creating
     * another.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Last successful fix, written by the anonymous listener in permis. Both values stay 0.0 until
     * the first fix, so a pull-to-refresh before then sends 0.0 for both coordinates.
     */
    private double latitude;
    private double longitude;
    /**
     * Created anew in each onResume; busindex dismisses whichever dialog this field holds when its
     * response is handled.
     */
    private Dialog loadingDialog;
    /**
     * Last collect response with code 0 and non-null data. The four saved-line row click handlers
     * index into its data list at click time, so they follow the latest accepted response rather
     * than the one current when the handlers were bound.
     */
    private CollectBean collectBean;

    /**
     * Posts the device position with type "2" to the collect endpoint and fills the saved-lines
     * card. A JSON object whose code reads as "1" switches to the empty card and stops; otherwise
     * the body is mapped to CollectBean, and a code-0 response with data fills up to four rows, or
     * shows the empty card when its list is empty.
     */
    private void busCollect(double latitude, double longitude) {
        Map<String, Object> param = new HashMap<>();

        param.put("lat",latitude);
        param.put("lon",longitude);
        param.put("type","2");
        OkHttpUtils.getInstance().post(Config.BUS_COLLECT_APP, param, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                // All view work is posted with runOnUiThread, which runs the block on the main
                // thread, directly if the callback is already there, because every step below
                // touches views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交收藏数据：" + result);


                          // 解析 JSON 数据
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(result);

                            // The body is first read loosely so a code of "1" can be caught before
                            // the Gson mapping. getAsString also accepts a numeric code, so both 1
                            // and "1" match the check below.
                            if(jsonElement.isJsonObject()){
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                // 获取 JSON 数据中的字段
                                String code = jsonObject.get("code").getAsString();

                                if (code.equals("1")){
                                    // Code "1" shows rlCollect in place of the saved-lines card.
                                    // The return skips the Gson mapping, so collectBean keeps its
                                    // previous value.
                                    String nullData = jsonObject.get("msg").getAsString();
                                    LogUtils.i("返回数据："+code);
                                    mBinding.rlCollect.setVisibility(View.VISIBLE);
                                    mBinding.rlBusCollect.setVisibility(View.GONE);
                                    return;
                                }


                            }
                        // Every body whose code is not "1" is mapped again here with Gson into
                        // CollectBean, and only the int code of that result is tested below.
                        Gson gson=new Gson();
                            CollectBean parsed = gson.fromJson(result, CollectBean.class);

                        // Only code 0 with a non-null data list updates the card and collectBean.
                        // Any other code, or null data, leaves every view and the field as the
                        // previous response left them.
                        if (parsed.getCode()==0 && parsed.getData()!=null){
                            // Stored before any row is rendered, so the row click handlers read
                            // the same list the rows show.
                            collectBean = parsed;
                            // Number of saved lines. The blocks below use it to choose how many of
                            // the four rows are shown, and entries beyond the fourth get no row.
                            int size = collectBean.getData().size();
                            if (size>0){
                                // A non-empty list swaps the empty card for the saved-lines card.
                                mBinding.rlBusCollect.setVisibility(View.VISIBLE);
                                mBinding.rlCollect.setVisibility(View.GONE);
                            LogUtils.i("实时公交收藏数据：" + collectBean.getData().size());

                                //第一个收藏的线路
                                if (size>0){
                                    mBinding.llBus1.setVisibility(View.VISIBLE);
                                    mBinding.llBus2.setVisibility(View.GONE);
                                    mBinding.llBus3.setVisibility(View.GONE);
                                    mBinding.llBus4.setVisibility(View.GONE);

                                    // The line name, the nearest boarding station and the terminus
                                    // come from the first saved line; the status text is left to
                                    // the type chain below.
                                    mBinding.imBoard.setText(collectBean.getData().get(0).getLineName());
                                    mBinding.tvStatus.setText("上车 "+collectBean.getData().get(0).getNearStation().getStationName());
                                    mBinding.tvTime.setText("开往 "+collectBean.getData().get(0).getStationLast());
                                    // The moving-bus gif and status label are reset to the default
                                    // gif and to VISIBLE before the type chain, so a type 6 from
                                    // an earlier response does not keep them hidden.
                                    Glide.with(BusDomeActivity.this).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif);
                                    mBinding.tvTrainNumber.setVisibility(View.VISIBLE);
                                    mBinding.pullBusGif.setVisibility(View.VISIBLE);

                                    // With an empty busInfoVo list the chain is skipped, so
                                    // tvTrainNumber keeps the text and colour from the previous
                                    // response while the default gif stays loaded.
                                    if (!collectBean.getData().get(0).getBusInfoVo().isEmpty()) {
                                    // Only the first bus entry is read. Types 0 to 3 each set a
                                    // fixed label in the accent colour with the no-bus gif, 4
                                    // shows minutes and stops, 5 shows "--" without touching
                                    // colour or gif, 6 hides label and gif, and any other value
                                    // leaves the label unchanged.
                                    if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==0) {
                                        mBinding.tvTrainNumber.setText("停止服务");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                        mBinding.tvTrainNumber.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==1) {

                                        mBinding.tvTrainNumber.setText("待发车");
                                        mBinding.tvTrainNumber.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);

                                    }else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==2) {

                                        mBinding.tvTrainNumber.setText("即将到站");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                        mBinding.tvTrainNumber.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==3) {

                                        mBinding.tvTrainNumber.setText("已到站");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif);
                                        mBinding.tvTrainNumber.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==4) {

                                        // Type 4 joins toTime and num around fixed units: toTime 5
                                        // and num 3 give "5分钟·3站", drawn in the lan colour while
                                        // the moving gif stays.
                                        mBinding.tvTrainNumber.setText(collectBean.getData().get(0).getBusInfoVo().get(0).getToTime()+"分钟"+"·"+collectBean.getData().get(0).getBusInfoVo().get(0).getNum()+"站");
                                        mBinding.tvTrainNumber.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.lan));
                                    }else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==5) {

                                        // Type 5 sets only the text, so the label keeps whatever
                                        // text colour it last had.
                                        mBinding.tvTrainNumber.setText("--");
                                    }else if (collectBean.getData().get(0).getBusInfoVo().get(0).getType() ==6) {

                                        // Each response sets these two views back to VISIBLE
                                        // before this chain runs.
                                        mBinding.tvTrainNumber.setVisibility(View.GONE);
                                        mBinding.pullBusGif.setVisibility(View.GONE);

                                    }
                                    }

                                }
                                //第二个收藏的线路
                                if (size>1){
                                    // Second row: the same layout, reset and type chain as the
                                    // first, applied to data index 1 and to its own label and gif
                                    // views.
                                    mBinding.llBus1.setVisibility(View.VISIBLE);
                                    mBinding.llBus2.setVisibility(View.VISIBLE);
                                    mBinding.llBus3.setVisibility(View.GONE);
                                    mBinding.llBus4.setVisibility(View.GONE);
                                    mBinding.imBoard2.setText(collectBean.getData().get(1).getLineName());
                                    mBinding.tvStatus2.setText("上车 "+collectBean.getData().get(1).getNearStation().getStationName());
                                    mBinding.tvTime2.setText("开往 "+collectBean.getData().get(1).getStationLast());
                                    Glide.with(BusDomeActivity.this).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif1);
                                    mBinding.tvTrainNumber2.setVisibility(View.VISIBLE);
                                    mBinding.pullBusGif1.setVisibility(View.VISIBLE);
                                    if (!collectBean.getData().get(1).getBusInfoVo().isEmpty()) {
                                    if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==0) {
                                        mBinding.tvTrainNumber2.setText("停止服务");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                        mBinding.tvTrainNumber2.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==1) {

                                        mBinding.tvTrainNumber2.setText("待发车");
                                        mBinding.tvTrainNumber2.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);

                                    }else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==2) {

                                       mBinding. tvTrainNumber2.setText("即将到站");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                        mBinding.tvTrainNumber2.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==3) {

                                        mBinding.tvTrainNumber2.setText("已到站");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif1);
                                        mBinding.tvTrainNumber2.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==4) {

                                        mBinding.tvTrainNumber2.setText(collectBean.getData().get(1).getBusInfoVo().get(0).getToTime()+"分钟"+"·"+collectBean.getData().get(1).getBusInfoVo().get(0).getNum()+"站");
                                        mBinding.tvTrainNumber2.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.lan));
                                    }else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==5) {

                                        mBinding.tvTrainNumber2.setText("--");
                                    }else if (collectBean.getData().get(1).getBusInfoVo().get(0).getType() ==6) {

                                        mBinding.tvTrainNumber2.setVisibility(View.GONE);
                                        mBinding.pullBusGif1.setVisibility(View.GONE);
                                    }
                                    }
                                }
                                //第三个收藏的线路
                                if (size>2){
                                    // Third row, the same scheme, read from data index 2 and drawn
                                    // into pullBusGif2.
                                    mBinding.llBus1.setVisibility(View.VISIBLE);
                                    mBinding.llBus2.setVisibility(View.VISIBLE);
                                    mBinding.llBus3.setVisibility(View.VISIBLE);
                                    mBinding.llBus4.setVisibility(View.GONE);

                                    mBinding.imBoard3.setText(collectBean.getData().get(2).getLineName());
                                    mBinding.tvStatus3.setText("上车 "+collectBean.getData().get(2).getNearStation().getStationName());
                                    mBinding.tvTime3.setText("开往 "+collectBean.getData().get(2).getStationLast());
                                    Glide.with(BusDomeActivity.this).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif2);
                                    mBinding.tvTrainNumber3.setVisibility(View.VISIBLE);
                                    mBinding.pullBusGif2.setVisibility(View.VISIBLE);
                                    // The same empty-list rule as the first row applies: with no
                                    // bus entries the third label keeps its earlier text.
                                    if (!collectBean.getData().get(2).getBusInfoVo().isEmpty()) {
                                    if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==0) {
                                        mBinding.tvTrainNumber3.setText("停止服务");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                        mBinding.tvTrainNumber3.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==1) {

                                        mBinding.tvTrainNumber3.setText("待发车");
                                        mBinding.tvTrainNumber3.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);

                                    }else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==2) {

                                        mBinding. tvTrainNumber3.setText("即将到站");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                        mBinding.tvTrainNumber3.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==3) {

                                        mBinding.tvTrainNumber3.setText("已到站");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif2);
                                        mBinding.tvTrainNumber3.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==4) {

                                        mBinding.tvTrainNumber3.setText(collectBean.getData().get(2).getBusInfoVo().get(0).getToTime()+"分钟"+"·"+collectBean.getData().get(2).getBusInfoVo().get(0).getNum()+"站");
                                        mBinding.tvTrainNumber3.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.lan));
                                    }else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==5) {

                                        mBinding.tvTrainNumber3.setText("--");
                                    }else if (collectBean.getData().get(2).getBusInfoVo().get(0).getType() ==6) {

                                        mBinding.tvTrainNumber3.setVisibility(View.GONE);
                                        mBinding.pullBusGif2.setVisibility(View.GONE);
                                    }
                                    }
                                }
                                //第四个收藏的线路
                                if (size>3){
                                    // Fourth and last row; data entries after index 3 have no row
                                    // to show them.
                                    mBinding.llBus1.setVisibility(View.VISIBLE);
                                    mBinding.llBus2.setVisibility(View.VISIBLE);
                                    mBinding.llBus3.setVisibility(View.VISIBLE);
                                    mBinding.llBus4.setVisibility(View.VISIBLE);
                                    mBinding.imBoard4.setText(collectBean.getData().get(3).getLineName());
                                    mBinding.tvStatus4.setText("上车 "+collectBean.getData().get(3).getNearStation().getStationName());
                                    mBinding.tvTime4.setText("开往 "+collectBean.getData().get(3).getStationLast());
                                    Glide.with(BusDomeActivity.this).asGif().load(R.drawable.pull_bus_gif).into(mBinding.pullBusGif3);
                                    mBinding.tvTrainNumber4.setVisibility(View.VISIBLE);
                                    mBinding.pullBusGif3.setVisibility(View.VISIBLE);
                                    if (!collectBean.getData().get(3).getBusInfoVo().isEmpty()) {
                                    if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==0) {
                                        mBinding.tvTrainNumber4.setText("停止服务");
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                        mBinding.tvTrainNumber4.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                    }else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==1) {

                                        mBinding.tvTrainNumber4.setText("待发车");
                                        mBinding.tvTrainNumber4.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);

                                    }else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==2) {

                                        mBinding. tvTrainNumber4.setText("即将到站");
                                        mBinding.tvTrainNumber4.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                    }else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==3) {

                                        mBinding.tvTrainNumber4.setText("已到站");
                                        mBinding.tvTrainNumber4.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                                        Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(mBinding.pullBusGif3);
                                    }else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==4) {

                                        mBinding.tvTrainNumber4.setText(collectBean.getData().get(3).getBusInfoVo().get(0).getToTime()+"分钟"+"·"+collectBean.getData().get(3).getBusInfoVo().get(0).getNum()+"站");
                                        mBinding.tvTrainNumber4.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.lan));
                                    }else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==5) {

                                        mBinding.tvTrainNumber4.setText("--");
                                    }else if (collectBean.getData().get(3).getBusInfoVo().get(0).getType() ==6) {

                                        mBinding.tvTrainNumber4.setVisibility(View.GONE);
                                        mBinding.pullBusGif3.setVisibility(View.GONE);
                                    }
                                    }
                                }

                            }else {
                                // An accepted response with an empty list shows the empty card
                                // instead, and leaves the row views and their texts as they were.
                                mBinding.rlCollect.setVisibility(View.VISIBLE);
                                mBinding.rlBusCollect.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            // A failed request changes nothing; the card keeps whatever the previous response
            // rendered.
            @Override
            public void Fail(String error) {

            }
        });
    }

    /**
     * Posts the position to the nearby-stations endpoint and, on code 0 with data, binds a new
     * Adapterlists to rlRecordsParty. The loading dialog is dismissed on each outcome handled
     * here, including failure.
     */
    private void busindex(double latitude, double longitude) {
        Map<String, Object> param = new HashMap<>();

        // The position is sent as longitude then latitude in one string: longitude 120.15 and
        // latitude 30.28 give "120.15,30.28".
        param.put("position",longitude+","+latitude);
        // isUpDown is mapped to null, which HashMap accepts as a value.
        param.put("isUpDown",null);
        OkHttpUtils.getInstance().post(Config.BUS_INDEX_APP, param, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交附近站点数据：" + result);

                        Gson gson=new Gson();
                        // Gson maps the whole body; only the int code decides which branch runs.
                        BusindexBean busindexBean = gson.fromJson(result, BusindexBean.class);

                        if (busindexBean.getCode()==0){
                            // The dialog is closed as soon as the code is 0, before the data
                            // check, so a null data field still clears it.
                            loadingDialog.dismiss();
                            if (busindexBean.getData()!=null){
                                List<BusindexBean.DataBean> data = busindexBean.getData();
                                // A new adapter and layout manager replace the old ones on each
                                // response, so the list shows only the latest station data.
                                Adapterlists adapter = new Adapterlists(data);
                                CustomLayoutManager lineLayoutManager1 = new CustomLayoutManager(BusDomeActivity.this);
                                lineLayoutManager1.setScrollEnabled(false);
                                lineLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                                mBinding.rlRecordsParty.setLayoutManager(lineLayoutManager1);
                                mBinding.rlRecordsParty.setAdapter(adapter);
                            }

                        }else {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
                // Failure only dismisses the dialog; the station list keeps its previous adapter.
                loadingDialog.dismiss();
            }
        });
    }



    /**
     * Binds every click and refresh handler. It runs on each onResume, and each view setter
     * replaces the previous listener, so repeated resumes do not stack click handlers.
     */
    private void initData() {
        mBinding.rlBackBtn.setVisibility(View.VISIBLE);

        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The collect header opens BusRouteActivity without extras.
        mBinding.rlCollects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BusDomeActivity.this,BusRouteActivity.class));
            }
        });
        // Row handlers read collectBean when tapped, not when bound; row 1 opens
        // RouteDetailsMapActivity with the first saved line's lineNo, direction and nearest
        // station id. isUpDown is turned into a string by appending "", so 1 becomes "1".
        mBinding.llBus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(BusDomeActivity.this, RouteDetailsMapActivity.class);
                Bundle bundle1 =new Bundle();
                bundle1.putString("lineNo", collectBean.getData().get(0).getLineNo());
                bundle1.putString("isUpDown", collectBean.getData().get(0).getIsUpDown()+"");
                bundle1.putString("stationNo",  collectBean.getData().get(0).getNearStation().getStationId());

                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        });
        // Same as row 1, for data index 1.
        mBinding.llBus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(BusDomeActivity.this, RouteDetailsMapActivity.class);
                Bundle bundle1 =new Bundle();
                bundle1.putString("lineNo", collectBean.getData().get(1).getLineNo());
                bundle1.putString("isUpDown", collectBean.getData().get(1).getIsUpDown()+"");
                bundle1.putString("stationNo",  collectBean.getData().get(1).getNearStation().getStationId());

                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        });
        mBinding.llBus3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(BusDomeActivity.this, RouteDetailsMapActivity.class);
                Bundle bundle1 =new Bundle();
                bundle1.putString("lineNo", collectBean.getData().get(2).getLineNo());
                bundle1.putString("isUpDown", collectBean.getData().get(2).getIsUpDown()+"");
                bundle1.putString("stationNo",  collectBean.getData().get(2).getNearStation().getStationId());

                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        });
        mBinding.llBus4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(BusDomeActivity.this, RouteDetailsMapActivity.class);
                Bundle bundle1 =new Bundle();
                bundle1.putString("lineNo", collectBean.getData().get(3).getLineNo());
                bundle1.putString("isUpDown", collectBean.getData().get(3).getIsUpDown()+"");
                bundle1.putString("stationNo",  collectBean.getData().get(3).getNearStation().getStationId());

                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        });

        // Empty-state card: when Utils.getToken returns a non-empty string it opens
        // BusSearchActivity; otherwise it calls Tokne.initSDK and opens nothing here.
        mBinding.rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(Utils.getToken(BusDomeActivity.this))) {
                    startActivity(new Intent(BusDomeActivity.this, BusSearchActivity.class));

                } else {
                    Tokne.initSDK(BusDomeActivity.this);
                }


            }
        });

        // Opens BusLineListActivity with no extras; history rows open the same screen with a
        // sechName extra.
        mBinding.tvSech.setOnClickListener(new View.OnClickListener() { // 为搜索按钮设置点击事件
            @Override
            public void onClick(View v) {

                startActivity(new Intent(BusDomeActivity.this, BusLineListActivity.class));


            }
        });

        // Station tab: shows the nearby-station area and its indicators, hides the history list
        // and swaps the two tab colours. No request is made.
        mBinding.tvStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBinding.rlHistoryList.setVisibility(View.GONE);
                mBinding.rlPeopleSite.setVisibility(View.VISIBLE);
                mBinding.tvView.setVisibility(View.VISIBLE);
                mBinding.tvTitle1View.setVisibility(View.VISIBLE);
                mBinding.btCardView.setVisibility(View.GONE);
                mBinding.tvStation.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.lan));
                mBinding.btCard.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.hui));

            }
        });

        // History tab: the reverse of the station tab. It also rereads saved history from storage,
        // so the list matches what the manager holds now.
        mBinding.btCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBinding.rlHistoryList.setVisibility(View.VISIBLE);
                mBinding.rlPeopleSite.setVisibility(View.GONE);
                mBinding.tvView.setVisibility(View.GONE);
                mBinding.tvTitle1View.setVisibility(View.GONE);
                mBinding.btCardView.setVisibility(View.VISIBLE);
                mBinding.btCard.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.lan));
                mBinding.tvStation.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.hui));

                reloadHistoryList();

            }
        });

        // Pull-to-refresh repeats both requests with the last stored fix rather than waiting for a
        // new one.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the refresh animation after 2000 ms whether or not the
                // two responses have arrived.
                refreshLayout.finishRefresh(2000);

                // These locals shadow the fields and copy their current values; no new fix is
                // requested.
                double latitude = getLatitude();
                double longitude = getLongitude();

                requestBusIndex(BusDomeActivity.this,latitude,longitude);


                //请求公交收藏接口
                requestBusCollect(BusDomeActivity.this,latitude,longitude);

            }
        });
    }

    /**
     * Rebuilds the history list from storage: a non-empty list gets a fresh Adapteritem, while an
     * empty one shows rlNone. It is called from onResume, from the history tab and after a
     * deletion.
     */
    private void initDatas() {

        // A new manager is made on each call; AppExitAuto later deletes entries through this one.
        searchHistoryManager = new SearchHistoryManager(this);

        history = searchHistoryManager.getSearchHistory();
        // Zero entries hide the list entirely; one or more hide the empty hint and show the list.
        if (history.size()>0) {
            mBinding.rlNone.setVisibility(View.GONE);
            mBinding.rlView.setVisibility(View.VISIBLE);


            // The adapter receives the same list object stored in history.
            Adapteritem adapteritem=new Adapteritem(history);
            LinearLayoutManager lineLayoutPartyt = new LinearLayoutManager(this);
            lineLayoutPartyt.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rlView.setLayoutManager(lineLayoutPartyt);
            mBinding.rlView.setAdapter(adapteritem);

        } else {
            mBinding.rlNone.setVisibility(View.VISIBLE);
            mBinding.rlView.setVisibility(View.GONE);


        }
    }

    /**
     * Adapter for saved search strings. It keeps the list it was given and is replaced, not
     * updated, whenever history changes.
     */
    public class Adapteritem extends RecyclerView.Adapter<Adapteritem.DistViewHolder>{
        private List<String> signInfoList ;
        public Adapteritem(List<String> signInfoLists){
            signInfoList=signInfoLists;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder{
            public DistViewHolder(View view){
                super(view);
            }
        }
        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows inflate list_item with attachToRoot false, so the parent's layout params apply
            // while RecyclerView does the attaching.
            View view = LayoutInflater.from(BusDomeActivity.this).inflate(R.layout.list_item, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Views are looked up by id on every bind because the holder keeps no references to
            // them.
            TextView tvWork = holder.itemView.findViewById(R.id.search_content_tv);
           View rlAddIdeaTvBtns = holder.itemView.findViewById(R.id.tv_order_route);

            tvWork.setText(signInfoList.get(position).toString());


            rlAddIdeaTvBtns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The delete button asks for confirmation, and the row's string becomes the
                    // entry to remove. The position captured at bind stays valid because a
                    // deletion rebuilds the whole adapter.
                    AppExitAuto("确定要删除历史记录吗？",signInfoList.get(position).toString());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the row reopens the line search with the saved string under
                    // "sechName".
                    Intent intent1 = new Intent(BusDomeActivity.this, BusLineListActivity.class);
                    Bundle bundle1=new Bundle();
                    bundle1.putString("sechName", signInfoList.get(position).toString());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
            });
        }
        @Override
        public int getItemCount() {
            // The count follows the list given at construction.
            return signInfoList.size();
        }
    }

    /**
     * Shows a two-button confirm dialog with the given title and an empty message. Confirming
     * removes content from saved history and rebuilds the list; cancelling only hides the dialog.
     * Any exception while building or showing the dialog is printed and swallowed.
     */
    public void AppExitAuto(String title,String content) {
        try {


                // AlertDialog here is the project's utils class, created and then prepared through
                // builder().
                alertDialogs = new AlertDialog(this).builder();
                alertDialogs.setTitle(title);
                // The message is set to empty, so the title carries the whole prompt.
                alertDialogs.setMsg("");
                alertDialogs.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancel hides the dialog and leaves history untouched.
                        alertDialogs.hide();
                    }
                });
                alertDialogs.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Removal goes through the manager made by the latest initDatas; the
                        // reload that follows builds a new manager and adapter.
                        searchHistoryManager.removeSearchHistory(content);

                        reloadHistoryList(); // 更新显示列表
                        alertDialogs.hide();
                    }
                });

                alertDialogs.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The history tab and the delete confirmation both refresh through this method.
     */
    private void reloadHistoryList() {
         initDatas(); // 重新加载历史记录
    }

    /**
     * Read by the refresh handler and the location listener; 0.0 until the first successful fix.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Both setters return the value they store.
     */
    public double setLatitude(double latitude) {
        this.latitude = latitude;
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double setLongitude(double longitude) {
        this.longitude = longitude;
        return longitude;
    }

    /**
     * Replaces the location client and starts continuous high-accuracy fixes. Each successful fix
     * updates the stored coordinates and re-sends both requests, so with the 30000 ms interval the
     * two lists are requested again about every 30 seconds while the client runs.
     */
    private void permis(){
        try {
            // Stopping and destroying the old client first keeps repeated resumes from leaving
            // several clients delivering fixes.
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(this);

            //设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();

            // 使用高精度定位模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置单次定位或持续定位
            option.setOnceLocation(false); // 持续定位
            // Address lookup is requested, although the anonymous listener below reads only the
            // coordinates.
            option.setNeedAddress(true);

            option.setInterval(30000);
            mLocationClient.setLocationOption(option);

            //设置定位结果监听回调
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only a non-null fix with error code 0 is used; failed fixes leave the stored
                    // coordinates and both lists as they were.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {

                        aMapLocation.getLocationType();

                        // 获取纬度和经度
                        latitude = aMapLocation.getLatitude();
                        longitude =aMapLocation.getLongitude();
                        LogUtils.i("实时公交定位latitude："+getLatitude());

                     requestBusIndex(BusDomeActivity.this,getLatitude(),getLongitude());

                        //请求公交收藏接口
                        requestBusCollect(BusDomeActivity.this,getLatitude(),getLongitude());
                    }
                }
            });
            // startLocation begins delivery. onPause stops it, and the next onResume builds a
            // fresh client through permiss.
            mLocationClient.startLocation();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gatekeeper for permis: a fix loop starts only when LocationUtils reports both granted
     * permission and an enabled location service. Each failed check shows a short toast and starts
     * nothing.
     */
    private void permiss() {

        // 检查定位权限是否已授予
        if (LocationUtils.hasLocationPermission(this)) {
            // 检查 GPS 是否开启
            if (LocationUtils.isLocationEnabled(this)) {
                permis();
            } else {
                //提示用户开启定位开关
                    Toast.makeText(this,"请开启定位服务",Toast.LENGTH_SHORT).show();
            }
        }else {
            // 提示用户授予定位权限
            Toast.makeText(this,"请授予定位权限",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Static entry points that forward to the private request methods of a given activity
     * instance; the refresh handler and the location listener call these.
     */
    public static void requestBusIndex(BusDomeActivity activity, double latitude, double longitude) {
        activity.busindex(latitude,longitude);
    }

    public static void requestBusCollect(BusDomeActivity activity, double latitude, double longitude) {
        activity.busCollect(latitude,longitude);
    }

    /**
     * Outer adapter for nearby stations: each row shows a station name and nests an Adapterlist of
     * that station's lines in its own non-scrolling RecyclerView.
     */
    public class Adapterlists extends RecyclerView.Adapter<Adapterlists.DistViewHolder>{
        private List<BusindexBean.DataBean> signInfoList ;
        public Adapterlists(List<BusindexBean.DataBean> signInfoLists){
            signInfoList=signInfoLists;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder{
            public DistViewHolder(View view){
                super(view);
            }
        }
        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Station rows inflate item_title_site; the header, the nested list and the tap area
            // are found by id on every bind.
            View view = LayoutInflater.from(BusDomeActivity.this).inflate(R.layout.item_title_site, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {

            TextView tvSite1 = holder.itemView.findViewById(R.id.tv_site1);
            RelativeLayout rlRecordsParty21 =  holder.itemView.findViewById(R.id.rl_completed);
            RecyclerView rlRecordsParty2 =  holder.itemView.findViewById(R.id.rl_records_party2);
            RelativeLayout rlPeopleSite = holder.itemView.findViewById(R.id.rl_people_site1);

            // The station object is handed to the inner adapter so each line row can pass this
            // station's id when opened.
            BusindexBean.DataBean.StationInfoVoBean stationInfoVo = signInfoList.get(position).getStationInfoVo();

            String stationId = signInfoList.get(position).getStationInfoVo().getStationId();


            tvSite1.setText(signInfoList.get(position).getStationInfoVo().getStationName());

            if (signInfoList.get(position).getLineInfoVos().size() > 2) {
                rlRecordsParty21.setVisibility(View.GONE);

            } else {
                // 如果数据不超过2条，不显示
                rlRecordsParty21.setVisibility(View.GONE);
            }


            // A new inner adapter and layout manager are created on every bind, so a recycled row
            // never keeps another station's lines.
            Adapterlist adapter = new Adapterlist(signInfoList.get(position).getLineInfoVos(),stationInfoVo);
            CustomLayoutManager lineLayoutManager1 = new CustomLayoutManager(BusDomeActivity.this);

            lineLayoutManager1.setScrollEnabled(false);
            lineLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            rlRecordsParty2.setLayoutManager(lineLayoutManager1);
            rlRecordsParty2.setAdapter(adapter);

            rlRecordsParty2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;  // 拦截RecyclerView的触摸事件
                }
            });


            // The station header opens BusMapActivity with only the station id.
            rlPeopleSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(BusDomeActivity.this, BusMapActivity.class);
                    Bundle bundle1=new Bundle();
                    bundle1.putString("stationId",signInfoList.get(position).getStationInfoVo().getStationId());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
            });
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
    }

    /**
     * Inner adapter for one station's lines. Besides the line list it keeps the enclosing station,
     * whose id goes into every row's detail intent.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder>{
        private List<BusindexBean.DataBean.LineInfoVosBean> signInfoList ;
        private BusindexBean.DataBean.StationInfoVoBean stationInfoVo;
        public Adapterlist(List<BusindexBean.DataBean.LineInfoVosBean> signInfoLists, BusindexBean.DataBean.StationInfoVoBean stationInfoVos){
            signInfoList=signInfoLists;
            stationInfoVo=stationInfoVos;
        }

        public class DistViewHolder extends RecyclerView.ViewHolder{
            public DistViewHolder(View view){
                super(view);
            }
        }
        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusDomeActivity.this).inflate(R.layout.item_bus_site, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {

            TextView imWork = holder.itemView.findViewById(R.id.im_work);
           TextView tvLeaveFor = holder.itemView.findViewById(R.id.tv_leave_for);
            ImageView imageGif = holder.itemView.findViewById(R.id.bus_gif);

            TextView tvOrder = holder.itemView.findViewById(R.id.tv_order);
            TextView tvOrderRmb = holder.itemView.findViewById(R.id.tv_order_rmb);


            // Line name, and the terminus prefixed with 开往.
            imWork.setText(signInfoList.get(position).getLineName());
             tvLeaveFor.setText("开往 "+signInfoList.get(position).getStationLast());
            // The first bus drives tvOrder and the second bus drives tvOrderRmb, which starts empty
            // on each bind. With an empty bus list neither tvOrder nor the gif is set for this row.
            tvOrderRmb.setText("");
            // The outer chain picks tvOrder's text from the first bus's type: 0 and 3 also set the
            // accent colour and the no-bus gif, 1, 2 and 5 set text only, 4 shows minutes and
            // stops, and 6 hides the gif and ignores the second bus. Other values set nothing.
            if (signInfoList.get(position).getBusInfoVoList().size()>0){
                if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==0) {
                    tvOrder.setText( "停止服务");
                    tvOrder.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                    Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);

                    // Each outer branch from 0 to 5 repeats the same inner chain for the second
                    // bus: 0 and 2 set the accent colour and the no-bus gif, 1, 3 and 5 set text
                    // only, 4 prefixes 下辆, and 6 hides the gif.
                    if (signInfoList.get(position).getBusInfoVoList().size()>1){
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==0) {
                            tvOrderRmb.setText( "停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==1) {
                            tvOrderRmb.setText("待发车");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==3) {
                            tvOrderRmb.setText("已到站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==4) {
                            // Second-bus type 4 example: toTime 8 and num 6 give "下辆 8分钟 6站".
                            tvOrderRmb.setText("下辆 "+signInfoList.get(position).getBusInfoVoList().get(1).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(1).getNum()+"站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==5) {
                            tvOrderRmb.setText("--");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==6) {

                            imageGif.setVisibility(View.GONE);
                        }
                    }
                }else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==1) {
                    tvOrder.setText( "待发车");

                    if (signInfoList.get(position).getBusInfoVoList().size()>1){
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==0) {
                            tvOrderRmb.setText( "停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==1) {
                            tvOrderRmb.setText("待发车");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==3) {
                            tvOrderRmb.setText("已到站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==4) {
                            tvOrderRmb.setText("下辆 "+signInfoList.get(position).getBusInfoVoList().get(1).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(1).getNum()+"站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==5) {
                            tvOrderRmb.setText("--");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==6) {

                            imageGif.setVisibility(View.GONE);
                        }
                    }
                }else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==2) {
                    tvOrder.setText( "即将到站");
                    if (signInfoList.get(position).getBusInfoVoList().size()>1){
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==0) {
                            tvOrderRmb.setText( "停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==1) {
                            tvOrderRmb.setText("待发车");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==3) {
                            tvOrderRmb.setText("已到站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==4) {
                            tvOrderRmb.setText("下辆 "+signInfoList.get(position).getBusInfoVoList().get(1).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(1).getNum()+"站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==5) {
                            tvOrderRmb.setText("--");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==6) {

                            imageGif.setVisibility(View.GONE);
                        }
                    }
                }else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==3) {
                    tvOrder.setText( "已到站");
                    tvOrder.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                    Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                    if (signInfoList.get(position).getBusInfoVoList().size()>1){
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==0) {
                            tvOrderRmb.setText( "停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==1) {
                            tvOrderRmb.setText("待发车");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==3) {
                            tvOrderRmb.setText("已到站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==4) {
                            tvOrderRmb.setText("下辆 "+signInfoList.get(position).getBusInfoVoList().get(1).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(1).getNum()+"站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==5) {
                            tvOrderRmb.setText("--");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==6) {

                            imageGif.setVisibility(View.GONE);
                        }
                    }

                }else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==4) {

                    // First-bus type 4 uses a space where the saved-lines card uses a dot: toTime
                    // 5 and num 3 give "5分钟 3站".
                    tvOrder.setText(signInfoList.get(position).getBusInfoVoList().get(0).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(0).getNum()+"站");

                    if (signInfoList.get(position).getBusInfoVoList().size()>1){
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==0) {
                            tvOrderRmb.setText( "停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==1) {
                            tvOrderRmb.setText("待发车");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==3) {
                            tvOrderRmb.setText("已到站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==4) {
                            tvOrderRmb.setText("下辆 "+signInfoList.get(position).getBusInfoVoList().get(1).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(1).getNum()+"站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==5) {
                            tvOrderRmb.setText("--");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==6) {

                            imageGif.setVisibility(View.GONE);
                        }
                    }

                }else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==5) {

                    tvOrder.setText("--");

                    if (signInfoList.get(position).getBusInfoVoList().size()>1){
                        if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==0) {
                            tvOrderRmb.setText( "停止服务");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==1) {
                            tvOrderRmb.setText("待发车");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==2) {
                            tvOrderRmb.setText("即将到站");
                            tvOrderRmb.setTextColor(Utils.getColor(BusDomeActivity.this,R.color.colorAccent));
                            Glide.with(BusDomeActivity.this).asGif().load(R.drawable.no_bus_gif).into(imageGif);
                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==3) {
                            tvOrderRmb.setText("已到站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==4) {
                            tvOrderRmb.setText("下辆 "+signInfoList.get(position).getBusInfoVoList().get(1).getToTime()+"分钟 "+signInfoList.get(position).getBusInfoVoList().get(1).getNum()+"站");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==5) {
                            tvOrderRmb.setText("--");

                        }else if (signInfoList.get(position).getBusInfoVoList().get(1).getType() ==6) {

                            imageGif.setVisibility(View.GONE);
                        }
                    }

                }else if (signInfoList.get(position).getBusInfoVoList().get(0).getType() ==6) {

                    // Type 6 on the first bus hides the gif and skips the second bus, so
                    // tvOrderRmb stays empty.
                    imageGif.setVisibility(View.GONE);
                }

            }

            // Opens route details for this line. stationNo comes from the enclosing station, so
            // every line under one station passes the same stop id; isUpDown becomes a string by
            // appending "", so 0 becomes "0".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                       Intent intent1 = new Intent(BusDomeActivity.this, RouteDetailsMapActivity.class);
                       Bundle bundle1 =new Bundle();
                       bundle1.putString("lineNo", signInfoList.get(position).getLineNo());
                       bundle1.putString("isUpDown", signInfoList.get(position).getIsUpDown()+"");
                       bundle1.putString("stationNo",  stationInfoVo.getStationId());

                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
            });
        }
        @Override
        public int getItemCount() {
            return signInfoList.size();
        }
    }
    /**
     * Static accessor for the current loading dialog; it returns null until the first onResume has
     * assigned the field.
     */
    public static Dialog getLoadingDialog(BusDomeActivity busDomeActivity) {
        return busDomeActivity.loadingDialog;
    }

    /**
     * Pins the font scale to 1 before the base context is attached, so text sizes ignore the
     * system font-size setting: a scale of 1.3 is replaced by 1. It edits the Configuration taken
     * from newBase's resources and builds the activity's context from it.
     */
    @Override
    public void attachBaseContext(Context newBase) {
    Configuration newOverrideConfig = newBase.getResources().getConfiguration();
    if (newOverrideConfig.fontScale != 1) {
        newOverrideConfig.fontScale = 1;
    }

    // createConfigurationContext returns a new context carrying the edited configuration, and that
    // context, not newBase, becomes the base.
    Context context = newBase.createConfigurationContext(newOverrideConfig);
     super.attachBaseContext(context);
   }

    /**
     * Only sets up the window and the layout. Data loading and location start in onResume, which
     * runs after this and relies on mBinding being set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        DisplayUtil.setDefaultDisplay(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_bus);

        // 设置状态栏背景为透明
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

// 设置导航栏背景为透明
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));

        // 将背景设置为主界面的页头
        getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.background_header));

    }


    /**
     * Stops fixes while the screen is hidden and applies a new option with interval -1 to the
     * stopped client. The client object stays in the field until permis replaces it on the next
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 停止定位
        if (mLocationClient != null){
            mLocationClient.stopLocation();
            AMapLocationClientOption interval = new AMapLocationClientOption().setInterval(-1);
            mLocationClient.setLocationOption(interval);
        }

    }



    /**
     * Destroys the location client last held in mLocationClient when the activity goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //销毁定位客户端，同时销毁本地定位服务
        if (mLocationClient != null){
            mLocationClient.onDestroy();
            AMapLocationClientOption interval = new AMapLocationClientOption().setInterval(-1);
            mLocationClient.setLocationOption(interval);
        }

    }

    /**
     * On success it saves city plus district as "address" and both coordinates as strings in
     * preferences, for example latitude 30.28 stored as "30.28"; on failure it logs the error
     * code. It does not touch the stored fields or start any request.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation!=null){
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS){
                String address_one = aMapLocation.getAddress();

                // 获取纬度和经度
                double latitude = aMapLocation.getLatitude();
                double longitude =aMapLocation.getLongitude();
                String district = aMapLocation.getDistrict();

                String city = aMapLocation.getCity();
                PreferencesUtils.put(this, "address",city+district);
                PreferencesUtils.put(this, "longitude", longitude + "");
                PreferencesUtils.put(this, "latitude", latitude + "");

                LogUtils.i("实时公交定位："+latitude);


            }else {
                //定位失败
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }

        }

    }

    /**
     * Runs the whole screen setup on every resume, in this order: history list, the permission
     * check that may start location, click handlers, then a fresh loading dialog.
     */
    @Override
    public void onResume(){

        super.onResume();

        initDatas();
        permiss();
        initData();

        loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");

    }


}
