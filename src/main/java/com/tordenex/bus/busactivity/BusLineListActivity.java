/*
 * Runs the bus search screen: text typed into the search field, pasted in from a history row or
 * passed in as the "sechName" extra starts a keyword search after a 1500 ms pause, and the reply
 * fills up to three result sections for lines, places and stations. Search history comes from
 * SearchHistoryManager and is shown until a search starts; tapping a result adds its name to that
 * history and opens a detail screen. A one-shot AMap location fix writes the latitude and
 * longitude fields, which later searches send as the "position" parameter and station rows use to
 * show distance. Favourite toggles on line rows call the collect endpoints and, on success, run
 * the current search again so the labels refresh. Until the first fix both coordinates are 0, so
 * searches and extras made before it carry "0.0,0.0".
 */
package com.tordenex.bus.busactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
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
import com.tordenex.bus.bustimebean.BusBean;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityBusLineListBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.sqlite.SearchHistoryManager;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.LocationUtils;
import com.tordenex.bus.viewholder.NavigationUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class BusLineListActivity extends FragmentActivity implements CustomAdapt, AMapLocationListener {

    /**
     * Set by DataBindingUtil in onCreate before any other method reads it; every view lookup on
     * this screen goes through it.
     */
    private ActivityBusLineListBinding mBinding;
    /**
     * Replaced each time initDatas runs, including after a history entry is deleted, so it always
     * reflects the stored history at that moment.
     */
    private List<String> history;

    private SearchHistoryManager searchHistoryManager;
    /**
     * Written only by the location listener registered in permis; read by buskeyword, the
     * place-list extra and the station distance. Both stay 0.0 until the first fix arrives.
     */
    private double longitude;
    private double latitude;
    /**
     * Points at the dialog of the most recent search; a reply dismisses the dialog it captured
     * when it started, not whatever this field holds at reply time.
     */
    private Dialog loadingDialog;
    private LatLng positionlude;
    private Handler handler = new Handler();
    private Handler handlers = new Handler();
    private AlertDialog alertDialogs;
    /**
     * Debounce timer for the search field; afterTextChanged replaces it on every edit and
     * onDestroy cancels the last one.
     */
    private Timer timer;

    /**
     * When posted, searches a fixed keyword on the UI thread; the inner runnable then reposts
     * itself on handlers every 100 ms, so once started it repeats until removed from that handler.
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            // 执行定时刷新的操作
            // 更新数据
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    buskeyword("火车站");
                    // this here is the inner Runnable, so each repeat calls buskeyword directly on
                    // the main thread without going back through the outer runnable.
                    handlers.postDelayed(this, 100);
                }
            });
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display density is reset, scaled at factor 1.0 and reset again before AutoSize converts
        // the global resources, so layouts are measured with the settings from getSizeInDp and
        // isBaseOnWidth.
        DisplayUtil.setDefaultDisplay(this);
        DisplayUtil.attachBaseContext(this, 1.0f);
        DisplayUtil.setDefaultDisplay(this);
        // Fragment adaptation is turned on and system font scale is excluded, so a large system
        // font size does not change text sizes on this screen.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());

        // The binding must exist before initDatas and initListener, which both read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_line_list);
        searchHistoryManager = new SearchHistoryManager(this);
        initDatas();
        initListener();
        // Starts a single location request only if permission is already granted and location
        // services are on; otherwise a toast is shown and the coordinates stay 0.0.
        permiss();
        // Bars are made transparent here; onResume later makes the navigation bar white, which
        // wins whenever the screen returns to the foreground.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));

        // The window background shows through the transparent status bar.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        mBinding.tvSech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rlSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the place-list screen with the current field text and the coordinates as
                // "longitude,latitude", e.g. "116.4,39.9", or "0.0,0.0" before the first fix.
                Intent intent = new Intent(BusLineListActivity.this, LinelistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName", mBinding.tvSech.getText().toString());
                bundle.putString("sechlat",longitude+","+latitude);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mBinding.rlStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusLineListActivity.this, StationslistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName", mBinding.tvSech.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mBinding.rlNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusLineListActivity.this, NavigationlistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName", mBinding.tvSech.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mBinding.imSecher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast; otherwise the search runs at once instead of
                // waiting for the 1500 ms debounce.
                if (TextUtils.isEmpty(mBinding.tvSech.getText().toString())) {
                    Toast.makeText(BusLineListActivity.this, "输入内容不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    buskeyword(mBinding.tvSech.getText().toString());
                }
            }
        });

        // The watcher is already attached by initListener, so setting a passed-in title also
        // schedules a search 1500 ms later; an empty or missing extra leaves the field untouched.
        String title = getIntent().getStringExtra("sechName");
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvSech.setText(title);
        }
    }

    //实时公交根据关键字搜索
    private void buskeyword(String keyword) {
        // 判断是否开启了 GPS 定位
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Posts keyword, page size and position to the keyword endpoint and fills the three result
        // sections from the reply; this method is reached from the search button, the debounce
        // timer and the favourite callbacks. The GPS provider state only decides whether the
        // coordinates are sent.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // A rapid repeat returns before the dialog is created and before the history views are
        // hidden, so the previous screen state stays as it was.
        if (Utils.isFastClick()) {
            return;
        }
        //加载

        loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
        // Each reply closes the dialog of its own search, so an earlier search's dialog is not
        // left on screen when a later one replaces the field.
        final Dialog dialog = loadingDialog;
        // History rows are hidden for the rest of the screen's life; initDatas does not make them
        // visible again.
        mBinding.rlView.setVisibility(View.GONE);
        mBinding.tvHistory.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // The server is asked for five items per section, while each result adapter shows at most
        // three.
        map.put("pageSize", "5");
        // With GPS on, position is "longitude,latitude" from the fields, e.g. "0.0,0.0" before the
        // first fix; with GPS off it is sent as an empty string.
        if (isGpsEnabled) {
            map.put("position", longitude + "," + latitude);
        } else {
            map.put("position", "");
        }


        LogUtils.i("实时公交根据关键字搜索参数：" + map);
        // The reply arrives off the main thread, so Success switches to the UI thread before
        // touching views; Fail only dismisses the dialog and leaves the sections as they were.
        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP, map, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索：" + data);
                        // The reply is parsed with Gson into BuskeyWordBean; code 0 means success,
                        // and any other code dismisses the dialog and leaves every section
                        // unchanged.
                        BuskeyWordBean buskeyWordBean = new Gson().fromJson(data, BuskeyWordBean.class);
                        if (buskeyWordBean.getCode() == 0) {
                            dialog.dismiss();
                            // The empty-state view appears only when all three lists are null;
                            // three empty lists take the else branch and just hide each section
                            // without showing it.
                            if (buskeyWordBean.getData().getLineInfos() == null && buskeyWordBean.getData().getPoiInfos() == null && buskeyWordBean.getData().getStations() == null) {
                                mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                mBinding.llSechTitle.setVisibility(View.GONE);
                                mBinding.llNavigationStation.setVisibility(View.GONE);
                                mBinding.llSechStation.setVisibility(View.GONE);
                            } else {
                                List<BuskeyWordBean.DataBean.LineInfosBean> lineInfosBean = buskeyWordBean.getData().getLineInfos();
                                List<BuskeyWordBean.DataBean.PoiInfosBean> poiInfosBean = buskeyWordBean.getData().getPoiInfos();
                                List<BuskeyWordBean.DataBean.StationsBean> stationsBeans = buskeyWordBean.getData().getStations();


                                // Each section is filled independently, so a reply can show lines
                                // and stations while the places section stays hidden.
                                if (lineInfosBean != null && lineInfosBean.size() > 0) {
                                    //搜索路线
                                    mBinding.llSechTitle.setVisibility(View.VISIBLE);
                                    // A new adapter and layout manager are built on every reply
                                    // rather than reusing the old ones.
                                    Adapterlist mAdapter = new Adapterlist(lineInfosBean);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(BusLineListActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    mBinding.recyclerviewline.setLayoutManager(layoutManager);
                                    mBinding.recyclerviewline.setAdapter(mAdapter);
                                    // The adapter caps the rows at three, so the extra buttons
                                    // appear only when the reply holds more, e.g. 5 lines shows 3
                                    // rows plus the buttons, while 3 lines shows no buttons.
                                    if (lineInfosBean.size() > 3) {
                                        mBinding.btCard.setVisibility(View.VISIBLE);
                                        mBinding.btCardView.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.btCard.setVisibility(View.GONE);
                                        mBinding.btCardView.setVisibility(View.GONE);
                                    }

                                } else {
                                    mBinding.llSechTitle.setVisibility(View.GONE);

                                }
                                if (poiInfosBean != null && poiInfosBean.size() > 0) {
                                    //搜索目的地
                                    LogUtils.i("目的地数据：" + poiInfosBean.size());
                                    // Same pattern as the lines section: visible only for a
                                    // non-empty list, three rows at most, extra buttons above
                                    // three items.
                                    mBinding.llNavigationStation.setVisibility(View.VISIBLE);
                                    Adapterlistdest mAdapterdest = new Adapterlistdest(poiInfosBean);
                                    LinearLayoutManager layoutManagerdest = new LinearLayoutManager(BusLineListActivity.this);
                                    layoutManagerdest.setOrientation(LinearLayoutManager.VERTICAL);
                                    mBinding.recyclerviewdestination.setLayoutManager(layoutManagerdest);
                                    mBinding.recyclerviewdestination.setAdapter(mAdapterdest);
                                    if (poiInfosBean.size() > 3) {
                                        mBinding.btTvNavigation.setVisibility(View.VISIBLE);
                                        mBinding.btCardTvNavigation.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.btTvNavigation.setVisibility(View.GONE);
                                        mBinding.btCardTvNavigation.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBinding.llNavigationStation.setVisibility(View.GONE);
                                }

                                if (stationsBeans != null && stationsBeans.size() > 0) {
                                    //搜索站点
                                    mBinding.llSechStation.setVisibility(View.VISIBLE);
                                    // Same pattern again for stations; each station row also
                                    // builds its own nested list of the lines serving it.
                                    Adapterlistsite mAdapterdistance = new Adapterlistsite(stationsBeans);
                                    LinearLayoutManager layoutManagerdistance = new LinearLayoutManager(BusLineListActivity.this);
                                    layoutManagerdistance.setOrientation(LinearLayoutManager.VERTICAL);
                                    mBinding.recyclerviewsite.setLayoutManager(layoutManagerdistance);
                                    mBinding.recyclerviewsite.setAdapter(mAdapterdistance);
                                    if (stationsBeans.size() > 3) {
                                        mBinding.btStation.setVisibility(View.VISIBLE);
                                        mBinding.btCardStation.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.btStation.setVisibility(View.GONE);
                                        mBinding.btCardStation.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBinding.llSechStation.setVisibility(View.GONE);
                                }

                            }


                        } else {
                            // A non-zero code still closes this search's dialog so it does not
                            // stay on screen.
                            dialog.dismiss();
                        }

                    }
                });

            }

            @Override
            public void Fail(String data) {
                // On network failure the dialog closes and no message is shown.
                dialog.dismiss();

            }
        });

    }

    /**
     * Formats with one digit after the point using DecimalFormat's default half-even rounding,
     * e.g. 2.345 gives "2.3" and 12.0 gives "12.0".
     */
    public static String formatDistance(double distance) {
        DecimalFormat df = new DecimalFormat("#.0"); // 保留一位小数
        return df.format(distance);
    }

    /**
     * Reads the stored history and shows it in rlView; with no entries both the history title and
     * the list are hidden. Called again after a delete so the list is rebuilt from storage.
     */
    private void initDatas() {
        history = searchHistoryManager.getSearchHistory();
        // Visibility is only set in the empty branch, so a non-empty history relies on the views
        // being visible already.
        if (history.size() > 0) {
            Adapteritem mAdapter = new Adapteritem(history);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rlView.setLayoutManager(layoutManager);
            mBinding.rlView.setAdapter(mAdapter);
        } else {
            mBinding.tvHistory.setVisibility(View.GONE);
            mBinding.rlView.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // The search key on the keyboard only shows a toast for an empty field; it returns false
        // so the editor keeps its default handling, and searching itself is left to the debounce
        // timer.
        mBinding.tvSech.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mBinding.tvSech.getText().toString().length() > 0) {
                        String keyword = mBinding.tvSech.getText().toString();
                    } else {
                        Toast.makeText(BusLineListActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }

                }
                return false;
            }
        });
        mBinding.tvSech.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Fires for typed text and for programmatic setText calls alike, so history taps
                // and the passed-in title also go through this debounce.
                LogUtils.i("输入框内容：" + editable);
                // Each text change cancels the previous Timer and creates its own Timer and task,
                // so only the last edit searches. The search runs 1500 ms later and reads the
                // Editable as it is at that moment, so it uses the text at firing time, not the
                // text at the time of the edit.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new java.util.Timer();
                // java.util.Timer runs the task on its own background thread, which is why the
                // body hops to the UI thread before reading views.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(()->{
                            // If the field was cleared by firing time, nothing runs and the
                            // previous results stay on screen.
                            if (!TextUtils.isEmpty(editable)) {
                                buskeyword(editable.toString());
                                // Each search that actually fires also sends an analytics event
                                // with the searched text.
                                AgentUtil.SechEventClick(BusLineListActivity.this,"搜索","BusLineListActivity","搜索结果区域",editable.toString(),editable.toString(),"输入词","0");
                            }
                        });
                    }
                }, 1500);
            }
        });
    }

    /**
     * Adapter for the search history rows; unlike the result adapters it shows every entry with no
     * cap.
     */
    public class Adapteritem extends RecyclerView.Adapter<Adapteritem.DistViewHolder> {

        private List<String> signInfoList;


        public Adapteritem(List<String> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return this.signInfoList.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv1 = holder.itemView.findViewById(R.id.search_content_tv);
            ImageView im_history_delect = holder.itemView.findViewById(R.id.tv_order_route);
            tv1.setText(signInfoList.get(position).toString());
            im_history_delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting asks for confirmation first; the entry is removed only from the
                    // dialog's confirm button.
                    AppExitAuto("确定要删除历史记录吗？", signInfoList.get(position).toString());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Putting the entry in the field triggers the text watcher, so the search runs
                    // 1500 ms later rather than here.
                    mBinding.tvSech.setText(signInfoList.get(position).toString());
                    AgentUtil.SechEventClick(BusLineListActivity.this,"搜索","BusLineListActivity","历史记录区域",signInfoList.get(position).toString(),signInfoList.get(position).toString(),"历史词","0");
                }
            });


        }


        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListActivity.this).inflate(R.layout.list_item, parent, false);
            return new DistViewHolder(view);
        }


        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Adapter for the line names shown inside one station row; it shows every line it is given,
     * and tapping one does nothing.
     */
    public class Adapterlistitem extends RecyclerView.Adapter<Adapterlistitem.DistViewHolder> {

        private List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> signInfoList;


        public Adapterlistitem(List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return this.signInfoList.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv1 = holder.itemView.findViewById(R.id.tv_bus_code);
            tv1.setText(signInfoList.get(position).getLineName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListActivity.this).inflate(R.layout.bus_item, parent, false);
            return new DistViewHolder(view);
        }


        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Adapter for place results; it shows at most three rows, and tapping one opens route search
     * to that place and records it in history.
     */
    public class Adapterlistdest extends RecyclerView.Adapter<Adapterlistdest.DistViewHolder> {

        private List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList;


        public Adapterlistdest(List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            // Caps the list at three rows; the extra buttons in buskeyword cover the rest.
            return Math.min(3, signInfoList.size());
        }


        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv = holder.itemView.findViewById(R.id.tv_navig);
            TextView tv_address = holder.itemView.findViewById(R.id.tv_destination);


            // Highlights the first match of the field's current text, not the text that was
            // searched. E.g. name "西门广场" and field "西门": start 0, end 2, so the first two
            // characters take R.color.lan and the rest R.color.black.
            if (!signInfoList.get(position).getName().contains(mBinding.tvSech.getText())) {
                tv.setText(signInfoList.get(position).getName());
                tv.setTextColor(Utils.getColor(BusLineListActivity.this, R.color.black));
            } else {
                SpannableString spannableString = new SpannableString(signInfoList.get(position).getName());
                int start = signInfoList.get(position).getName().indexOf(mBinding.tvSech.getText().toString());
                int end = start + mBinding.tvSech.getText().toString().length();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListActivity.this, R.color.lan)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The trailing black span is added only when the match is not at the very end of
                // the name.
                if (end < signInfoList.get(position).getName().length()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListActivity.this, R.color.black)), end, signInfoList.get(position).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannableString);
            }
            // Second line shows the area name and address joined by "_".
            tv_address.setText(signInfoList.get(position).getAdname() + "_" + signInfoList.get(position).getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The target screen receives the place name under the key "lineNnme" and its
                    // location string under "location".
                    Intent intent = new Intent(BusLineListActivity.this, SearchRouteActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNnme", signInfoList.get(position).getName());
                    bundle.putString("location", signInfoList.get(position).getLocation());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    searchHistoryManager.addSearchHistory(signInfoList.get(position).getName());

                }
            });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListActivity.this).inflate(R.layout.bus_destination_list, parent, false);
            return new DistViewHolder(view);
        }


        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Adapter for station results, at most three rows; each row shows the highlighted name, the
     * distance from the current fix, a grid of serving lines, and a map button.
     */
    public class Adapterlistsite extends RecyclerView.Adapter<Adapterlistsite.DistViewHolder> {

        private List<BuskeyWordBean.DataBean.StationsBean> signInfoList;


        public Adapterlistsite(List<BuskeyWordBean.DataBean.StationsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return Math.min(3, signInfoList.size());
        }


        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv = holder.itemView.findViewById(R.id.tv_history);
            TextView tv_mi = holder.itemView.findViewById(R.id.tv_mi);
            RecyclerView recyc = holder.itemView.findViewById(R.id.recyclerview);
            ImageView im_icon = holder.itemView.findViewById(R.id.im_item_map);
            // Same highlight rule as the place rows, applied to the station name.
            if (!signInfoList.get(position).getStation().getStationName().contains(mBinding.tvSech.getText())) {
                tv.setText(signInfoList.get(position).getStation().getStationName());
                tv.setTextColor(Utils.getColor(BusLineListActivity.this, R.color.black));
            } else {
                SpannableString spannableString = new SpannableString(signInfoList.get(position).getStation().getStationName());
                int start = signInfoList.get(position).getStation().getStationName().indexOf(mBinding.tvSech.getText().toString());
                int end = start + mBinding.tvSech.getText().toString().length();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListActivity.this, R.color.lan)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (end < signInfoList.get(position).getStation().getStationName().length()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListActivity.this, R.color.black)), end, signInfoList.get(position).getStation().getStationName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannableString);
            }
            List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> stationList = signInfoList.get(position).getLineInfoList();
            String mi = "";
            // LatLng takes latitude first; latLng1 is the device position and latLng2 the station
            // from the reply.
            com.amap.api.maps.model.LatLng latLng1 = new LatLng(latitude, longitude);
            com.amap.api.maps.model.LatLng latLng2 = new com.amap.api.maps.model.LatLng(signInfoList.get(position).getStation().getLat(), signInfoList.get(position).getStation().getLng());
            // Straight-line distance in metres. latLng1 is built from the activity's
            // latitude/longitude fields; before the first fix they are still (0,0), and no
            // distance is shown.
            float distanceInMeters = AMapUtils.calculateLineDistance(latLng2, latLng1);
            // The distance is cut to whole metres before choosing a unit.
            String distanceString = String.valueOf(distanceInMeters);
            int num = (int) distanceInMeters;
            // Above 1000 m the value is shown in kilometres with one decimal, e.g. 2345 becomes
            // formatDistance(2.345) = "2.3千米"; 1000 m or less stays in metres, e.g. 800 gives
            // "800米" and exactly 1000 gives "1000米".
            if (num > 1000) {
                mi = formatDistance(num / 1000.0) + "千米";
            } else {
                mi = num + "米";
            }

            // Both coordinates at 0 means no fix has arrived yet, so the distance label is left
            // blank.
            tv_mi.setText(latitude == 0 && longitude == 0 ? "" : mi);

            Adapterlistitem mAdapter = new Adapterlistitem(stationList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
            // The serving lines are laid out four per row in a vertical grid.
            GridLayoutManager layoutManagers = new GridLayoutManager(App.getContext(), 4, GridLayoutManager.VERTICAL, false);

            recyc.setLayoutManager(layoutManagers);
            recyc.setAdapter(mAdapter);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the station map with the station id and adds the station name, not the
                    // id, to history.
                    Intent intent = new Intent(BusLineListActivity.this, BusMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", signInfoList.get(position).getStation().getStationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    searchHistoryManager.addSearchHistory(signInfoList.get(position).getStation().getStationName());

                }
            });
            im_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are passed as strings, longitude first, then latitude.
                    NavigationUtils.showPopupWindows(BusLineListActivity.this, signInfoList.get(position).getStation().getLng() + "", signInfoList.get(position).getStation().getLat() + "");
                }
            });


        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListActivity.this).inflate(R.layout.bus_site_list, parent, false);
            return new DistViewHolder(view);
        }


        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Adapter for line results, at most three rows; each row shows the highlighted line name, the
     * first and last stops, the first and last times, and a favourite toggle.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {

        private List<BuskeyWordBean.DataBean.LineInfosBean> signInfoList;


        public Adapterlist(List<BuskeyWordBean.DataBean.LineInfosBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return Math.min(3, signInfoList.size());
        }


        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView tv_route = holder.itemView.findViewById(R.id.tv_route);
            TextView tv_route_end = holder.itemView.findViewById(R.id.tv_route_end);
            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
            TextView tv_coll = holder.itemView.findViewById(R.id.tv_coll);

            // Same highlight rule as the other result rows, applied to the line name.
            if (!signInfoList.get(position).getLineName().contains(mBinding.tvSech.getText())) {
                tv_route.setText(signInfoList.get(position).getLineName());
                tv_route.setTextColor(Utils.getColor(BusLineListActivity.this, R.color.black));
            } else {
                SpannableString spannableString = new SpannableString(signInfoList.get(position).getLineName());
                int start = signInfoList.get(position).getLineName().indexOf(mBinding.tvSech.getText().toString());
                int end = start + mBinding.tvSech.getText().toString().length();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListActivity.this, R.color.lan)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (end < signInfoList.get(position).getLineName().length()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListActivity.this, R.color.black)), end, signInfoList.get(position).getLineName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_route.setText(spannableString);
            }
            // Joins first and last stop with ">", e.g. "火车站>东站".
            tv_route_end.setText(signInfoList.get(position).getStationFirst() + ">" + signInfoList.get(position).getStationLast());
            tv_time.setText("早 " + signInfoList.get(position).getFirstTime() + "晚 " + signInfoList.get(position).getLastTime());
            // A non-null collect id marks the line as already a favourite; it decides both the
            // label style here and which request the toggle sends.
            if (signInfoList.get(position).getCollectId() != null) {
                tv_coll.setText("已收藏");
                tv_coll.setTextColor(Utils.getColor(BusLineListActivity.this, R.color.white));
                tv_coll.setBackgroundDrawable(ContextCompat.getDrawable(BusLineListActivity.this, R.drawable.bai_bus_bg));
            } else {
                tv_coll.setText("+ 收藏");
                tv_coll.setTextColor(Utils.getColor(BusLineListActivity.this, R.color.colorPrimary));
                tv_coll.setBackgroundDrawable(ContextCompat.getDrawable(BusLineListActivity.this, R.drawable.lan_bus_bg));
            }

            tv_coll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing uses the collect id; adding uses the line number and direction. On
                    // success either one searches again to refresh this row.
                    if (signInfoList.get(position).getCollectId() != null) {
                        busNoCollect(signInfoList.get(position).getCollectId());
                    } else {
                        busCollect(signInfoList.get(position).getLineNo(), signInfoList.get(position).getIsUpDown());
                    }

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the direction as a string and an empty stationNo.
                    Intent i = new Intent(BusLineListActivity.this, RouteDetailsMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", signInfoList.get(position).getLineNo());
                    bundle.putString("isUpDown", signInfoList.get(position).getIsUpDown() + "");
                    bundle.putString("stationNo", "");
                    i.putExtras(bundle);
                    startActivity(i);
                    // History stores the line number with "路" appended, e.g. "12路", rather than
                    // the displayed line name.
                    searchHistoryManager.addSearchHistory(signInfoList.get(position).getLineNo() + "路");
                }
            });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListActivity.this).inflate(R.layout.bus_line_list, parent, false);
            return new DistViewHolder(view);
        }


        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, AutoSize scales this screen so its height equals 667
        // dp of design units.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overrides the transparent navigation bar set in onCreate every time the screen comes
        // back to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        // A search still pending from the last edit would run on the closed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // The fix is read into local variables here only; the latitude and longitude fields are
        // set by the listener registered in permis.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String address = aMapLocation.getAddress();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String district = aMapLocation.getDistrict(); // 区/县
                String cityName = aMapLocation.getCity(); // 城市名称
            } else {
                // 定位失败
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }
        }
    }

    private void permiss() {
        // Permission is only checked, never requested here; without it, or with location services
        // off, a toast is shown and no fix is requested.
        if (LocationUtils.hasLocationPermission(this)) {
            // 检查定位服务是否开启
            if (LocationUtils.isLocationEnabled(this)) {
                // Reached only when both the permission and location services checks pass.
                permis();
            } else {
                // 提示用户开启定位服务
                Toast.makeText(this, "请开启定位服务", Toast.LENGTH_SHORT).show();

            }
        } else {
            // 没有定位权限
            Toast.makeText(this, "请授予定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an AMap client for one high-accuracy fix with address lookup and starts it; the fix
     * arrives asynchronously in the listener below.
     */
    private void permis() {
        try {
            //使用高德定位，初始化定位类
            AMapLocationClient aMapLocationClient = new AMapLocationClient(this);

            //定位属性：设置当前以高精度为基准定位
            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
            // High-accuracy mode may use GPS together with network positioning.
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取地址
            aMapLocationClientOption.setNeedAddress(true);
            //获取当前一次定位，默认为连续定位
            aMapLocationClientOption.setOnceLocation(true);
            // setOnceLocation(true) makes the client deliver a single fix instead of continuous
            // updates, so the coordinates are not refreshed while the screen stays open.
            aMapLocationClient.setLocationOption(aMapLocationClientOption);
            //在AMapLocationListener的onLocationChanged(AMapLocation aMapLocation){}回调内获取
            aMapLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null or failed fix leaves the coordinates at their previous values, 0.0 if
                    // no fix has arrived yet.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            aMapLocation.getLocationType();
                            // 更新当前位置信息
                            latitude = aMapLocation.getLatitude();
                            // Both fields are written on the main thread's callback and read by
                            // later searches and by station rows bound after this point.
                            longitude = aMapLocation.getLongitude();
                            LogUtils.i("实时公交定位latitude：" + latitude);
                        }
                    }
                }
            });
            //启动定位
            aMapLocationClient.startLocation();
        } catch (Exception e) {
            // Any failure while creating or starting the client is only printed; the coordinates
            // stay at 0.0.
            e.printStackTrace();
        }

    }

    //实时公交收藏线路
    private void busCollect(String lineNo, int isUpDown) {
        // Marks a line and direction as a favourite; on code 0 it runs the current search again so
        // the row's label switches to collected, then shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("lineNo", lineNo);
        map.put("isUpDown", isUpDown);

        OkHttpUtils.getInstance().post(Config.BUS_COLLECTLINE_APP, map, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交收藏线路：" + data);
                        BusBean busBean = new Gson().fromJson(data, BusBean.class);
                        // The refresh re-sends the current field text, so the result lists are
                        // rebuilt from the server reply.
                        if (busBean.getCode() == 0) {
                            buskeyword(mBinding.tvSech.getText().toString());
                            Toast.makeText(BusLineListActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // Failures are ignored: no message, and the row keeps its previous state.
            @Override
            public void Fail(String data) {

            }
        });

    }

    //实时公交取消收藏线路
    private void busNoCollect(String collectId) {
        // Removes a favourite by its collect id, then refreshes the same way as busCollect when
        // the reply code is 0.
        Map<String, Object> map = new HashMap<>();
        map.put("collectId", collectId);

        OkHttpUtils.getInstance().post(Config.BUS_NEWCOLLECT_APP, map, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交取消收藏：" + data);
                        BusBean busBean = new Gson().fromJson(data, BusBean.class);
                        if (busBean.getCode() == 0) {
                            buskeyword(mBinding.tvSech.getText().toString());
                            Toast.makeText(BusLineListActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // As with busCollect, a failed request changes nothing on screen.
            @Override
            public void Fail(String data) {

            }
        });

    }

    /**
     * Shows a confirm dialog for deleting one history keyword; only the confirm button removes it,
     * and each call replaces alertDialogs with a new dialog.
     */
    public void AppExitAuto(String mMsg, String keyword) {
        try {
            alertDialogs = new AlertDialog(this).builder();
            alertDialogs.setTitle(mMsg);
            alertDialogs.setMsg("");
            alertDialogs.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only hides the dialog; the stored history is not changed.
                    alertDialogs.hide();
                }
            });
            alertDialogs.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the keyword from storage first, then initDatas reloads it, so the
                    // list shows the stored state rather than a locally edited copy.
                    searchHistoryManager.removeSearchHistory(keyword);
                    initDatas();

                    alertDialogs.hide();

                }
            });
            alertDialogs.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, and the history is
            // left as it was.
            e.printStackTrace();
        }
    }
}
