/*
 * Lists bus lines that match a keyword passed in the launching intent and lets each row be added
 * to or removed from the favourite lines. onCreate reads the keyword and position extras, sends
 * the keyword search, and creates the loading dialog. The search callback then builds a vertical
 * RecyclerView from the returned lines, or shows the empty-state view when no list comes back.
 * Tapping a row's collect label calls the add or remove endpoint; on success the whole search is
 * run again with the original keyword and a fresh loading dialog, so the labels show the new
 * state. Tapping the row itself opens the route map for that line and direction.
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BusBean;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityLineListBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class LinelistActivity extends AppCompatActivity {
    private ActivityLineListBinding mBinding;
    /**
     * Keyword from the "sechName" extra; kept so every refresh after a favourite change repeats
     * the same search.
     */
    private String sechName;
    /**
     * Value of the "sechlat" extra, sent as the "position" parameter of the search; null if the
     * intent lacks that extra.
     */
    private String sechlat;
    private boolean codemess = false;
    /**
     * Assigned each time a search is started and dismissed by that search's callbacks; each
     * refresh replaces it with a new dialog.
     */
    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AutoSize is set to ignore the system font scale, then its density conversion is applied
        // to the global resources before the layout is inflated, so the inflated views already use
        // the adapted density.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_line_list);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));//设置状态栏颜色透明
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));//设置虚拟导航栏颜色透明
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header)); //设置窗体的背景
        // Replaces the transparent navigation bar colour set above with white; onResume applies it
        // again.
        getWindow().setNavigationBarColor(Color.WHITE);


        Intent it = this.getIntent();
        sechName = it.getStringExtra("sechName");
        sechlat = it.getStringExtra("sechlat");

        // runOnUiThread runs the block at once when called on the UI thread, as here, so the
        // request is sent first and the loading dialog is assigned right after it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runKeywordSearch(LinelistActivity.this, getSechName(LinelistActivity.this));
                loadingDialog = DialogUtil.createLoadingDialog(LinelistActivity.this, "数据加载中...");
            }
        });

        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Static helpers that forward to the instance; the favourite callbacks use them to rerun the
     * search with the keyword from the intent.
     */
    public static String getSechName(LinelistActivity linelistActivity) {
        return linelistActivity.sechName;
    }

    public static void runKeywordSearch(LinelistActivity linelistActivity, String keyword) {
        linelistActivity.buskeyword(keyword);
    }

    /*    关键字搜索线路 - 实时公交   */
    private void buskeyword(String data) {

        // A call rejected by Utils.isFastClick() returns before any request is built, so nothing
        // is sent for it.
        if (Utils.isFastClick()) {
            return;
        }

        // pageSize goes as the string "4", and position carries sechlat unchanged.
        Map<String, Object> param = new HashMap();
        param.put("keyword", data);
        param.put("pageSize", "4");
        param.put("position", this.sechlat);

        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP, (Object) param, (Context) LinelistActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索：" + result);
                        BuskeyWordBean buskeyWordBean = new Gson().fromJson(result, BuskeyWordBean.class);
                        // Code 0 is the success case; any other code only dismisses the dialog and
                        // leaves the current rows in place.
                        if (buskeyWordBean.getCode() == 0) {
                            loadingDialog.dismiss();

                            List<BuskeyWordBean.DataBean.LineInfosBean> signInfoList = buskeyWordBean.getData().getLineInfos();
                            // A null line list shows rlRecordsNone; an empty but non-null list
                            // hides it and installs an adapter with zero rows.
                            if (signInfoList != null) {
                                mBinding.rlRecordsNone.setVisibility(View.GONE);
                                // A new adapter and layout manager are built for each successful
                                // search, so a refresh replaces the previous rows entirely instead
                                // of updating them.
                                Adapterlist mAdapter = new Adapterlist(signInfoList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinelistActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                mBinding.rlRecyclerview.setLayoutManager(linearLayoutManager);
                                mBinding.rlRecyclerview.setAdapter(mAdapter);
                            } else {
                                mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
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

    /*线路列表*/
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        /**
         * Holds the list from the search response by reference; getItemCount returns its size.
         */
        private List<BuskeyWordBean.DataBean.LineInfosBean> signInfoList;

        public Adapterlist(List<BuskeyWordBean.DataBean.LineInfosBean> lineInfosBeanList) {
            this.signInfoList = lineInfosBeanList;
        }

        @Override
        @NonNull
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int ViewType) {
            View view = LayoutInflater.from(LinelistActivity.this).inflate(R.layout.bus_line_list, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final LinelistActivity.Adapterlist.DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The holder stores no views, so each bind looks the four text views up by id again.
            final TextView tv_route = (TextView) holder.itemView.findViewById(R.id.tv_route);
            final TextView tv_route_end = (TextView) holder.itemView.findViewById(R.id.tv_route_end);
            final TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
            final TextView tv_coll = (TextView) holder.itemView.findViewById(R.id.tv_coll);

            // Binding already runs on the UI thread, so this block runs immediately. With
            // stationFirst "A" and stationLast "B" the route line reads "A>B"; the time line joins
            // the first and last times after the "早 " and "晚 " labels.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_route.setText(signInfoList.get(position).getLineName());
                    tv_route_end.setText(signInfoList.get(position).getStationFirst() + ">" + signInfoList.get(position).getStationLast());
                    tv_time.setText("早 " + signInfoList.get(position).getFirstTime() + "晚 " + signInfoList.get(position).getLastTime());

                    // A non-null collectId marks the line as a favourite: white text on
                    // bai_bus_bg. Otherwise the "+ 收藏" label uses the primary colour on
                    // lan_bus_bg.
                    if (signInfoList.get(position).getCollectId() != null) {
                        tv_coll.setText("已收藏");
                        tv_coll.setTextColor(Utils.getColor(LinelistActivity.this, R.color.white));
                        tv_coll.setBackgroundDrawable(ContextCompat.getDrawable(LinelistActivity.this, R.drawable.bai_bus_bg));
                    } else {
                        tv_coll.setText("+ 收藏");
                        tv_coll.setTextColor(Utils.getColor(LinelistActivity.this, R.color.colorPrimary));
                        tv_coll.setBackgroundDrawable(ContextCompat.getDrawable(LinelistActivity.this, R.drawable.lan_bus_bg));
                    }
                }
            });

            // The choice between removing and adding is made from collectId at click time.
            // Removing sends that id; adding sends the line number and direction.
            tv_coll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signInfoList.get(position).getCollectId() != null) {
                        busNoCollect(signInfoList.get(position).getCollectId());
                    } else {
                        busCollect(signInfoList.get(position).getLineNo(), signInfoList.get(position).getIsUpDown());
                    }
                }
            });

            // isUpDown is turned into a string by concatenation (1 becomes "1"), and stationNo is
            // sent as an empty string.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(LinelistActivity.this, RouteDetailsMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", signInfoList.get(position).getLineNo());
                    bundle.putString("isUpDown", "" + signInfoList.get(position).getIsUpDown());
                    bundle.putString("stationNo", "");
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

    /*   收藏线路 - 实时公交   */
    private void busCollect(String lineNo, int isUpDown) {

        // Unlike the search parameters, isUpDown is put as an Integer value.
        Map<String, Object> param = new HashMap();
        param.put("lineNo", lineNo);
        param.put("isUpDown", isUpDown);

        OkHttpUtils.getInstance().post(Config.BUS_COLLECTLINE_APP, (Object) param, (Context) LinelistActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交收藏线路：" + result);
                        BusBean busBean = new Gson().fromJson(result, BusBean.class);
                        // On code 0 the search is rerun before the toast, so the row's label
                        // changes only when that new search response arrives. Any other code
                        // changes nothing.
                        if (busBean.getCode() == 0) {
                            runKeywordSearch(LinelistActivity.this, getSechName(LinelistActivity.this));
                            loadingDialog = DialogUtil.createLoadingDialog(LinelistActivity.this, "数据加载中...");
                            Toast.makeText(LinelistActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // A failed request is ignored; the list keeps its old state and no dialog is involved.
            @Override
            public void Fail(String jsonStr) {

            }
        });
    }


    /*   删除收藏 - 实时公交   */
    private void busNoCollect(String collectId) {

        // Only the collectId taken from the row is sent; the line number is not needed to remove a
        // favourite.
        Map<String, Object> param = new HashMap();
        param.put("collectId", collectId);

        OkHttpUtils.getInstance().post(Config.BUS_NEWCOLLECT_APP, (Object) param, (Context) LinelistActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交取消收藏：" + result);
                        BusBean busBean = new Gson().fromJson(result, BusBean.class);
                        // Same refresh as after adding: the keyword search is rerun with a new
                        // loading dialog, then a toast confirms the removal.
                        if (busBean.getCode() == 0) {
                            runKeywordSearch(LinelistActivity.this, getSechName(LinelistActivity.this));
                            loadingDialog = DialogUtil.createLoadingDialog(LinelistActivity.this, "数据加载中...");
                            Toast.makeText(LinelistActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // Failure is ignored here too, leaving the row still shown as a favourite.
            @Override
            public void Fail(String jsonStr) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every return to the foreground so the navigation bar stays white.
        getWindow().setNavigationBarColor(Color.WHITE);
    }
}
