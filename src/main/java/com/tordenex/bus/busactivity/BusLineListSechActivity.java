/*
 * Runs a global search screen. The user types a keyword, or arrives with one in the "sechName"
 * extra, and the search button starts several independent HTTP requests at once: bus lines,
 * stations and destinations; shop items; other services; module shortcuts; and title tabs. Each
 * callback switches to the UI thread, fills its own RecyclerView section and shows or hides that
 * section. Before any search, the screen lists stored history and server hot keywords. Row taps
 * open detail screens or web pages, or collect a line, and append a history entry whose last
 * character marks its source. The inner adapters reach the shared latitude, longitude and
 * selectedPosition fields through static accessors; the coordinates stay 0.0 until the one-shot
 * AMap fix arrives.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.bumptech.glide.Glide;
import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.HotKeywordBean;
import com.tordenex.bus.bean.ModuleCodeBean;
import com.tordenex.bus.bean.ShopCodeBean;
import com.tordenex.bus.bean.TitleBean;
import com.tordenex.bus.bustimebean.BusBean;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityBusLineListSechBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.sqlite.SearchHistoryManager;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.GetWifiUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.LocationUtils;
import com.tordenex.bus.viewholder.NavigationUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implementing CustomAdapt makes AndroidAutoSize use this screen's isBaseOnWidth and getSizeInDp
 * instead of the global design size. The AMapLocationListener callback at the bottom of the class
 * is separate from the listener that permis actually registers.
 */
public class BusLineListSechActivity extends FragmentActivity implements CustomAdapt ,AMapLocationListener {
    /**
     * Assigned once in onCreate by setContentView. Every callback and adapter reaches its views
     * through this binding, so nothing that touches views may run before that assignment.
     */
    private ActivityBusLineListSechBinding mBinding ;

    /**
     * Reads and writes the history strings. It must exist before initDatas runs, which is why
     * onCreate creates it before any other setup call.
     */
    private SearchHistoryManager searchHistoryManager;
    /**
     * Replaced on every initDatas call with a fresh list from storage, and handed to a new
     * Adapteritem each time.
     */
    private List<String> history;
    /**
     * Holds the dialog created by the most recent buskeyword call. The bus response handlers
     * dismiss whatever dialog is stored here when they run, through getLoadingDialog.
     */
    private Dialog loadingDialog;
    /**
     * Written only by the listener set up in permis, and 0.0 until the first successful fix. The
     * request builders send these fields as "longitude,latitude", and the station rows read them
     * to compute distances.
     */
    private double latitude;
    private double longitude;
    private LatLng positionlude;
    // 记录选中的item的索引
    private int selectedPosition = 0;

    private Handler handler = new Handler();
    /**
     * Kept in a field so the confirm and cancel handlers built inside AppExitAuto can hide the
     * same dialog instance they belong to.
     */
    private AlertDialog alertDialogs;

    /**
     * Order matters here: the history manager is built before initDatas reads it. Hot keywords and
     * the location fix are requested at once so the idle screen has content and later search
     * requests can carry a position.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        DisplayUtil.attachBaseContext(this, 1);
        DisplayUtil.setDefaultDisplay(this);
        // Tells AndroidAutoSize to honour custom adaptation for fragments and to ignore the system
        // font scale when converting sizes, so text keeps the design size whatever the user's font
        // setting.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_line_list_sech);

        searchHistoryManager = new SearchHistoryManager(this);
            // 刷新数据列表
        initDatas();
        //热门关键词
        hotKeyword();
        //搜索框回车点击事件
        initListener();
        //检查定位权限并定位
        permiss();

        // 设置状态栏和导航栏颜色为透明
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //设置导航栏透明
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // 设置窗口背景为自定义的背景图片
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(BusLineListSechActivity.this,R.drawable.background_header));


        // The box needs no tap logic of its own; searches start from the search button, a title
        // tab, or a collect refresh.
        mBinding.tvSech.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                //EditText点击事件
            }
        });

            //  返回按钮
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

        //查看相关站线
        mBinding.btCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Opens the full line list for the current box text. "sechlat" is built as
                // "longitude,latitude", the same order the search requests use, and it reads
                // "0.0,0.0" before any fix arrives.
                Intent intent = new Intent(BusLineListSechActivity.this, LinelistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName",mBinding.tvSech.getText().toString());
                bundle.putString("sechlat",getLongitude(BusLineListSechActivity.this)+","+ getLatitude(BusLineListSechActivity.this));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //站点列表
        mBinding.btStation.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The station list and the navigation list below receive only the keyword, not the
                // coordinates.
                Intent intent = new Intent(BusLineListSechActivity.this, StationslistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName",mBinding.tvSech.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 导航列表
        mBinding.btTvNavigation.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusLineListSechActivity.this, NavigationlistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName",mBinding.tvSech.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //跳转商城列表
        mBinding.btCommodity.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The "module" values "shop" and "other" match the module strings that the search
                // button passes to HomeSeave and HomeOtherSeave, so the full-list screens are
                // given the same category names.
                Intent intent = new Intent(BusLineListSechActivity.this, ShoplistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName",mBinding.tvSech.getText().toString());
                bundle.putString("module","shop");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //跳转其他列表
        mBinding.btOthers.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusLineListSechActivity.this, OtherlistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sechName",mBinding.tvSech.getText().toString());
                bundle.putString("module","other");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //搜索框旁的搜索按钮
        mBinding.imSecher.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // An empty box stops here with a toast. Otherwise five requests start together and
                // may finish in any order; each callback updates only its own views, so none of
                // them waits on another.
                if (TextUtils.isEmpty(mBinding.tvSech.getText().toString())){
                    Toast.makeText(BusLineListSechActivity.this,"请输入搜索关键词",Toast.LENGTH_SHORT).show();
                }else {
                    //公交
                    searchBusKeyword(BusLineListSechActivity.this,mBinding.tvSech.getText().toString());
                    //商城
                    searchShopHome(BusLineListSechActivity.this, mBinding.tvSech.getText().toString(),0,"shop");
                    //其他
                    searchOtherHome(BusLineListSechActivity.this, mBinding.tvSech.getText().toString(),0,"other");
                    //模块查询搜索模块编码
                    showModuleCodes(BusLineListSechActivity.this);
                    //模块查询标题
                    showTitleModules(BusLineListSechActivity.this);
                    //历史词
                    mBinding.llHistory.setVisibility(View.GONE);
                    mBinding.rlSeview.setVisibility(View.GONE);
                    //热标签
                    mBinding.llPopular.setVisibility(View.GONE);
                    mBinding.rlPopular.setVisibility(View.GONE);
                    // The history, hot-keyword and divider views are hidden together so the idle
                    // content disappears as soon as a search starts, before any response arrives.
                    mBinding.tvViews.setVisibility(View.GONE);
                    // Analytics event; the last argument is the position string, which is fixed at
                    // "0" for the search button.
                    AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "搜索按钮", mBinding.tvSech.getText().toString(), "搜索", "搜索", "0");
                }

            }
        });

        // A keyword passed in the "sechName" extra only fills the box; the user still has to press
        // search to run it.
        String keyword = getIntent().getStringExtra("sechName");
        if (!TextUtils.isEmpty(keyword)){
            mBinding.tvSech.setText(keyword);
        }

        // The addresses gathered here are only written to the log. None of them feeds a request
        // built in this class.
        String ipAddress = GetWifiUtil.getWifiIPAddress(this);
        String ipv6 = GetWifiUtil.getWifiIPv6(this);

        String mobileIPv6 = GetWifiUtil.getMobileIPv6(this);

        String mobileIP = GetWifiUtil.getMobileIP();


        GetWifiUtil.printNetworkInfo(this);

        LogUtils.i("ip地址4："+ipAddress);
        LogUtils.i("ip地址6："+ipv6);
        LogUtils.i("ip地址卡："+mobileIPv6);
        LogUtils.i("ip："+mobileIP);
    }


    //生成适配尺寸
    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AndroidAutoSize scale this screen by its height rather than its
        // width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Design height in dp: layouts are scaled so that 667 dp spans the full screen height,
        // whatever the device density.
        return 667;
    }

    //初始化检索历史列表内容
    private void initDatas() {
        // Also called through refreshHistory after a deletion. An empty result hides all three
        // history views; otherwise a new adapter and layout manager replace the previous ones, so
        // the list always matches storage.
        history = searchHistoryManager.getSearchHistory();
        if (history.size() > 0) {
            mBinding.llHistory.setVisibility(View.VISIBLE);
            mBinding.rlSeview.setVisibility(View.VISIBLE);
            mBinding.tvViews.setVisibility(View.VISIBLE);
            Adapteritem adapteritem = new Adapteritem(history);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rlView.setLayoutManager(layoutManager);
            mBinding.rlView.setAdapter(adapteritem);
        } else {
            mBinding.llHistory.setVisibility(View.GONE);
            mBinding.rlSeview.setVisibility(View.GONE);
            mBinding.tvViews.setVisibility(View.GONE);
        }
    }

    //点击软件盘的搜索键查询
    private void initListener() {

        // Returns false so the editor's default handling of the search action still runs. The only
        // visible effect here is the toast when the box is empty.
        mBinding.tvSech.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mBinding.tvSech.getText().toString();
                    if (keyword.length() > 0) {
                        mBinding.tvSech.getText().toString();
                    } else {
                        Toast.makeText(BusLineListSechActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });

        //输入框内容改变监听
        mBinding.tvSech.addTextChangedListener(new TextWatcher() {
            // 定时器对象
            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is only logged; typing alone never starts a search or changes any
                // section.
                String inputText = s.toString();
                LogUtils.i("输入框内容：" + inputText);

            }
        });
    }

    //公交关键词检索
    private void buskeyword(String keyword){
        // When Utils.isFastClick reports true, the method returns before any dialog is created or
        // request sent. The same gate applies to the result refresh that busCollect and
        // busNoCollect start after a successful change.
        if(Utils.isFastClick()){
            return;
        }
        loadingDialog = DialogUtil.createLoadingDialog(BusLineListSechActivity.this,
                "数据加载中...");

        // Hides the history list and its header so the bus results take their place.
        mBinding.rlView.setVisibility(View.GONE);
        mBinding.tvHistory.setVisibility(View.GONE);
        Map<String,Object> map = new HashMap<>();
        map.put("keyword",keyword);
        // Paging values go into the form map as strings, as in the other search requests in this
        // class.
        map.put("pageSize","5");
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Coordinates go out only while the GPS provider is enabled; otherwise position is an
        // empty string. If no fix has arrived, the fields are still 0.0 and the value sent is
        // "0.0,0.0".
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps){
            map.put("position",longitude+","+latitude);
        }else {
            map.put("position","");
        }
        LogUtils.i("实时公交根据关键字搜索参数："+map);
        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP,map,this,new NetCallBack() {

            @Override
            public void Fail(String error) {
                getLoadingDialog(BusLineListSechActivity.this).dismiss();;
            }

            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索："+str);
                        BuskeyWordBean bean = new Gson().fromJson(str,BuskeyWordBean.class);

                        // Any non-zero code only dismisses the dialog, so the previous results
                        // stay on screen unchanged.
                        if (bean.getCode()==0){
                            Adapterlist listasapter;

                            getLoadingDialog(BusLineListSechActivity.this).dismiss();
                            // The empty-state view appears only when all three lists are null.
                            // Lists that are empty but not null fall through, and each section
                            // below hides itself instead, without showing the empty-state view.
                            if (bean.getData().getLineInfos()==null&&bean.getData().getPoiInfos()==null&&bean.getData().getStations()==null){
                                mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                mBinding.rlDestination.setVisibility(View.GONE);
                                mBinding.rlRecyclerviewdestinations.setVisibility(View.GONE);
                                mBinding.rlSites.setVisibility(View.GONE);
                                mBinding.rlRecyclerviewsites.setVisibility(View.GONE);
                                mBinding.rlLines.setVisibility(View.GONE);
                                mBinding.rlRecyclerviewlines.setVisibility(View.GONE);
                                return;
                            }
                                List<BuskeyWordBean.DataBean.LineInfosBean> lineInfosBean = bean.getData().getLineInfos();
                                List<BuskeyWordBean.DataBean.PoiInfosBean> poiInfoBean = bean.getData().getPoiInfos();
                                List<BuskeyWordBean.DataBean.StationsBean>  stationsBeans = bean.getData().getStations();

                                // Each section shows at most three rows because the adapters cap
                                // getItemCount, so the "more" button appears only when more than
                                // three items came back. Example: 5 lines give 3 rows, and btCard
                                // opens LinelistActivity for all of them.
                                if (lineInfosBean!=null&&lineInfosBean.size()>0){
                                    mBinding.rlLines.setVisibility(View.VISIBLE);
                                    mBinding.rlRecyclerviewlines.setVisibility(View.VISIBLE);
                                    mBinding.tvViewlines.setVisibility(View.VISIBLE);
                                    listasapter = new Adapterlist(lineInfosBean);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(BusLineListSechActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    mBinding.recyclerviewline.setLayoutManager(layoutManager);
                                    mBinding.recyclerviewline.setAdapter(listasapter);
                                    // 设置适配器
                                    if (lineInfosBean.size()>3){
                                        mBinding.btCard.setVisibility(View.VISIBLE);
                                        mBinding.btCardView.setVisibility(View.VISIBLE);
                                    }else {
                                        mBinding.btCard.setVisibility(View.GONE);
                                        mBinding.btCardView.setVisibility(View.GONE);
                                    }
                                }else {
                                    mBinding.rlLines.setVisibility(View.GONE);
                                    mBinding.rlRecyclerviewlines.setVisibility(View.GONE);
                                    mBinding.tvViewlines.setVisibility(View.GONE);
                                }

                                // Destinations follow the same pattern: three rows at most, with
                                // btTvNavigation opening NavigationlistActivity when more than
                                // three exist.
                                if (poiInfoBean!=null&&poiInfoBean.size()>0){
                                    LogUtils.i("目的地数据："+poiInfoBean.size());
                                    mBinding.rlDestination.setVisibility(View.VISIBLE);
                                    mBinding.rlRecyclerviewdestinations.setVisibility(View.VISIBLE);
                                    mBinding.tvStination.setVisibility(View.VISIBLE);
                                    Adapterlistdest listadapterdestneslist = new Adapterlistdest(poiInfoBean);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(BusLineListSechActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.recyclerviewdestination.setLayoutManager(layoutManager);
                                        mBinding.recyclerviewdestination.setAdapter(listadapterdestneslist);
                                        // 设置适配器
                                        if (poiInfoBean.size()>3){
                                            mBinding.btTvNavigation.setVisibility(View.VISIBLE);
                                            mBinding.btCardTvNavigation.setVisibility(View.VISIBLE);
                                        }else {
                                            mBinding.btTvNavigation.setVisibility(View.GONE);
                                            mBinding.btCardTvNavigation.setVisibility(View.GONE);

                                        }
                                }else {
                                    mBinding.rlDestination.setVisibility(View.GONE);
                                    mBinding.rlRecyclerviewdestinations.setVisibility(View.GONE);
                                    mBinding.tvStination.setVisibility(View.GONE);
                                }
                                // Stations likewise: three rows at most, with btStation opening
                                // StationslistActivity when more than three exist.
                                if (stationsBeans!=null&&stationsBeans.size()>0){
                                    mBinding.rlSites.setVisibility(View.VISIBLE);
                                    mBinding.rlRecyclerviewsites.setVisibility(View.VISIBLE);
                                    mBinding.tvViewsites.setVisibility(View.VISIBLE);
                                    Adapterlistsite listadaptersite = new Adapterlistsite(stationsBeans);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(BusLineListSechActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.recyclerviewsite.setLayoutManager(layoutManager);
                                        mBinding.recyclerviewsite.setAdapter(listadaptersite);
                                        // 设置适配器
                                        if (stationsBeans.size()>3){
                                            mBinding.btStation.setVisibility(View.VISIBLE);
                                            mBinding.btCardStation.setVisibility(View.VISIBLE);
                                        }else {
                                            mBinding.btStation.setVisibility(View.GONE);
                                            mBinding.btCardStation.setVisibility(View.GONE);
                                        }
                                }else {
                                    mBinding.rlSites.setVisibility(View.GONE);
                                    mBinding.rlRecyclerviewsites.setVisibility(View.GONE);
                                    mBinding.tvViewsites.setVisibility(View.GONE);
                                }
                        }else {
                            getLoadingDialog(BusLineListSechActivity.this).dismiss();;
                        }
                    }
                });
            }
        });
    }

    //热门关键词
    private void hotKeyword(){
        // Requested once from onCreate. A non-zero code leaves the hot section at its layout
        // default, and a failed request is ignored.
        OkHttpUtils.getInstance().get(Config.SEARCH_APP_HOT,this,new NetCallBack() {
            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("热门关键词："+str);
                        HotKeywordBean bean = new Gson().fromJson(str,HotKeywordBean.class);

                        if (bean.getCode()==0){
                            List<String> strings = bean.getData();
                            if (strings!=null&&!strings.isEmpty()){

                                    mBinding.llPopular.setVisibility(View.VISIBLE);
                                    mBinding.rlPopular.setVisibility(View.VISIBLE);
                                    Adapterhotitem adapterhotitem = new Adapterhotitem(bean.getData());
                                    // Four keywords per row; Adapterhotitem shows the whole list,
                                    // with no three-row cap.
                                    mBinding.rlPopularView.setLayoutManager(new GridLayoutManager(App.getContext(), 4,LinearLayoutManager.VERTICAL,false));
                                    mBinding.rlPopularView.setAdapter(adapterhotitem);
                            }else {
                                mBinding.llPopular.setVisibility(View.GONE);
                                mBinding.rlPopular.setVisibility(View.GONE);
                            }
                        }

                    }
                });
            }

            @Override
            public void Fail(String error) {

            }
        });

    }

    //搜索标题
    private void titlemodule(){
        // Reached only through showTitleModules from the search button, so the tab row appears
        // after the first search. Each call builds a new adapter, but the highlighted tab comes
        // from selectedPosition, which this call does not reset.
        OkHttpUtils.getInstance().get(Config.SEARCH_APP_MODULE,this,new NetCallBack() {
            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("搜索标题："+str);
                        TitleBean bean = new Gson().fromJson(str,TitleBean.class);

                        if (bean.getCode()==0){
                                mBinding.llTitle.setVisibility(View.VISIBLE);
                                Adaptertitleitem adapterhotitem = new Adaptertitleitem(bean.getData());
                                mBinding.rlcTitle.setLayoutManager(new GridLayoutManager(App.getContext(), 5,LinearLayoutManager.VERTICAL,false));
                                mBinding.rlcTitle.setAdapter(adapterhotitem);
                        }

                    }
                });

            }

            @Override
            public void Fail(String error) {

            }
        });
    }

    //搜索模块编码列表
    private void titlemodulecode(){
        // Called from the search button and from tabs 0 and 1. An empty list hides the module
        // views; a non-zero code leaves them as they were.
        OkHttpUtils.getInstance().get(Config.SEARCH_APP_MODULE_SODES,this,new NetCallBack() {
            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("模块查询搜索模块编码列表："+str);
                        ModuleCodeBean bean = new Gson().fromJson(str,ModuleCodeBean.class);

                        if (bean.getCode()==0){
                            List<ModuleCodeBean.DataBean> dataBeans = bean.getData();
                            if (dataBeans!=null&&!dataBeans.isEmpty()){
                                mBinding.rlTitle.setVisibility(View.VISIBLE);
                                mBinding.rlModule.setVisibility(View.VISIBLE);
                                mBinding.rlsMview.setVisibility(View.VISIBLE);
                                mBinding.tvMview.setVisibility(View.VISIBLE);
                                mBinding.tvModule.setVisibility(View.VISIBLE);
                                Adaptercodeitem adapterhotitem = new Adaptercodeitem(bean.getData());
                                // Five shortcuts per row, matching the five-column title tab grid.
                                mBinding.rlMview.setLayoutManager(new GridLayoutManager(App.getContext(), 5,LinearLayoutManager.VERTICAL,false));
                                mBinding.rlMview.setAdapter(adapterhotitem);
                            }else {
                                mBinding.llTitle.setVisibility(View.GONE);
                                mBinding.rlModule.setVisibility(View.GONE);
                                mBinding.rlsMview.setVisibility(View.GONE);
                                mBinding.tvMview.setVisibility(View.GONE);
                                mBinding.tvModule.setVisibility(View.GONE);

                            }
                        }

                    }
                });

            }

            @Override
            public void Fail(String error) {

            }
        });
    }

    /*********************     搜索模块code获取标题列表适配    ***********************/
    public class Adaptertitleitem  extends RecyclerView.Adapter<Adaptertitleitem.DistTitleViewHolder>{
        private List<TitleBean.DataBean> signInfoList;
        public Adaptertitleitem(List<TitleBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistTitleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TextView textView = holder.itemView.findViewById(R.id.tv_one_three);
            textView.setText(signInfoList.get(position).getModuleName());

            // The tab whose index equals the activity's selectedPosition is drawn black and every
            // other tab white. With the default 0, the first tab starts highlighted.
            if(getSelectedPosition(BusLineListSechActivity.this)== position){
                textView.setTextColor(Utils.getColor(BusLineListSechActivity.this,R.color.black));
            }else {
                textView.setTextColor(Utils.getColor(BusLineListSechActivity.this,R.color.white));
            }

            // 设置item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the old and new tabs are rebound, so their colours swap without
                    // redrawing the whole row. The switch below still runs when the tapped tab is
                    // already selected, so a second tap repeats its search.
                    if (getSelectedPosition(BusLineListSechActivity.this) != position) {
                        int previousSelectedPosition = getSelectedPosition(BusLineListSechActivity.this);
                        setSelectedPosition(BusLineListSechActivity.this, position);
                        Adaptertitleitem.this.notifyItemChanged(previousSelectedPosition);
                        Adaptertitleitem.this.notifyItemChanged(position);
                    }
                    // The action is chosen by the tab's index, not by its module data, so tabs
                    // must arrive in the order these cases expect. Indexes above 4 only move the
                    // highlight.
                    switch (position){
                        // Tab 0 repeats the full search except the title request, and shows only
                        // the first indicator bar, llBusOne.
                        case 0:
                            //公交
                            searchBusKeyword(BusLineListSechActivity.this,mBinding.tvSech.getText().toString());
                            //商城
                            searchShopHome(BusLineListSechActivity.this, mBinding.tvSech.getText().toString(),0,"shop");
                            //其他
                            searchOtherHome(BusLineListSechActivity.this, mBinding.tvSech.getText().toString(),0,"other");
                            //模块查询
                            showModuleCodes(BusLineListSechActivity.this);

                            //历史词
                            mBinding.llHistory.setVisibility(View.GONE);
                            mBinding.rlSeview.setVisibility(View.GONE);
                            //热标签
                            mBinding.llPopular.setVisibility(View.GONE);
                            mBinding.rlPopular.setVisibility(View.GONE);

                            mBinding.llBusOne.setVisibility(View.VISIBLE);
                            mBinding.llBusTwo.setVisibility(View.INVISIBLE);
                            mBinding.llBusThree.setVisibility(View.INVISIBLE);
                            mBinding.llBusFour.setVisibility(View.INVISIBLE);
                            mBinding.llBusFive.setVisibility(View.INVISIBLE);
                            mBinding.rlRecordsNone.setVisibility(View.GONE);
                            // The module name fills three analytics fields, and the tab index is
                            // sent as the position string.
                            AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "标题模块", signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), position+"");
                            break;
                        // Tab 1 refreshes the module shortcuts and hides every bus, shop and
                        // other-services section, leaving only the module views to the response.
                        case 1:
                            showModuleCodes(BusLineListSechActivity.this);
                            mBinding.rlDestination.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewdestinations.setVisibility(View.GONE);
                            mBinding.tvStination.setVisibility(View.GONE);
                            //站点
                            mBinding.rlSites.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewsites.setVisibility(View.GONE);
                            mBinding.tvViewsites.setVisibility(View.GONE);
                            //线路
                            mBinding.rlLines.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewlines.setVisibility(View.GONE);
                            mBinding.tvViewlines.setVisibility(View.GONE);
                            //商城
                            mBinding.rlCommodity.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewcommoditys.setVisibility(View.GONE);
                            mBinding.tvViewcommodity.setVisibility(View.GONE);
                            //其他
                            mBinding.rlOthers.setVisibility(View.GONE);
                            mBinding.rlServer.setVisibility(View.GONE);
                            //历史词
                            mBinding.llHistory.setVisibility(View.GONE);
                            mBinding.rlSeview.setVisibility(View.GONE);
                            //热标签
                            mBinding.llPopular.setVisibility(View.GONE);
                            mBinding.rlPopular.setVisibility(View.GONE);

                            mBinding.llBusOne.setVisibility(View.INVISIBLE);
                            mBinding.llBusTwo.setVisibility(View.VISIBLE);
                            mBinding.llBusThree.setVisibility(View.INVISIBLE);
                            mBinding.llBusFour.setVisibility(View.INVISIBLE);
                            mBinding.llBusFive.setVisibility(View.INVISIBLE);
                            mBinding.rlRecordsNone.setVisibility(View.GONE);
                            AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "标题模块", signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), position+"");
                            break;
                        // Tab 2 re-runs only the bus search. The shop, other and module sections
                        // are hidden, and the bus sections are left for the response to show or
                        // hide.
                        case 2:
                           searchBusKeyword(BusLineListSechActivity.this,mBinding.tvSech.getText().toString());
                            //商城
                            mBinding.rlCommodity.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewcommoditys.setVisibility(View.GONE);
                            mBinding.tvViewcommodity.setVisibility(View.GONE);
                            //其他
                            mBinding.rlOthers.setVisibility(View.GONE);
                            mBinding.rlServer.setVisibility(View.GONE);
                            //模块
                            mBinding.rlModule.setVisibility(View.GONE);
                            mBinding.rlsMview.setVisibility(View.GONE);
                            mBinding.tvMview.setVisibility(View.GONE);
                            mBinding.tvModule.setVisibility(View.GONE);
                            //历史词
                            mBinding.llHistory.setVisibility(View.GONE);
                            mBinding.rlSeview.setVisibility(View.GONE);
                            //热标签
                            mBinding.llPopular.setVisibility(View.GONE);
                            mBinding.rlPopular.setVisibility(View.GONE);

                            mBinding.llBusOne.setVisibility(View.INVISIBLE);
                            mBinding.llBusTwo.setVisibility(View.INVISIBLE);
                            mBinding.llBusThree.setVisibility(View.VISIBLE);
                            mBinding.llBusFour.setVisibility(View.INVISIBLE);
                            mBinding.llBusFive.setVisibility(View.INVISIBLE);
                            mBinding.rlRecordsNone.setVisibility(View.GONE);
                            AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "标题模块", signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), position+"");


                            break;
                        // Tab 3 asks for the shop list with codes 1, which fills rvListshops
                        // instead of the summary grid, and hides all other sections.
                        case 3:
                            //商城
                            searchShopHome(BusLineListSechActivity.this, mBinding.tvSech.getText().toString(),1,"shop");
                            mBinding.rlDestination.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewdestinations.setVisibility(View.GONE);
                            mBinding.tvStination.setVisibility(View.GONE);
                            //站点
                            mBinding.rlSites.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewsites.setVisibility(View.GONE);
                            mBinding.tvViewsites.setVisibility(View.GONE);
                            //线路
                            mBinding.rlLines.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewlines.setVisibility(View.GONE);
                            mBinding.tvViewlines.setVisibility(View.GONE);
                            //模块
                            mBinding.rlModule.setVisibility(View.GONE);
                            mBinding.rlsMview.setVisibility(View.GONE);
                            mBinding.tvMview.setVisibility(View.GONE);
                            mBinding.tvModule.setVisibility(View.GONE);
                            //历史词
                            mBinding.llHistory.setVisibility(View.GONE);
                            mBinding.rlSeview.setVisibility(View.GONE);
                            //热标签
                            mBinding.llPopular.setVisibility(View.GONE);
                            mBinding.rlPopular.setVisibility(View.GONE);

                            mBinding.llBusOne.setVisibility(View.INVISIBLE);
                            mBinding.llBusTwo.setVisibility(View.INVISIBLE);
                            mBinding.llBusThree.setVisibility(View.INVISIBLE);
                            mBinding.llBusFour.setVisibility(View.VISIBLE);
                            mBinding.llBusFive.setVisibility(View.INVISIBLE);
                            mBinding.rlRecordsNone.setVisibility(View.GONE);
                            //其他
                            mBinding.rlOthers.setVisibility(View.GONE);
                            mBinding.rlServer.setVisibility(View.GONE);
                            AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "标题模块", signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), position+"");

                            break;
                        // Tab 4 does the same for other services with codes 1, filling
                        // rvListothers and hiding the shop summary along with the bus sections.
                        case 4:
                            searchOtherHome(BusLineListSechActivity.this, mBinding.tvSech.getText().toString(),1,"other");
                            mBinding.rlDestination.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewdestinations.setVisibility(View.GONE);
                            mBinding.tvStination.setVisibility(View.GONE);
                            //站点
                            mBinding.rlSites.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewsites.setVisibility(View.GONE);
                            mBinding.tvViewsites.setVisibility(View.GONE);
                            //线路
                            mBinding.rlLines.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewlines.setVisibility(View.GONE);
                            mBinding.tvViewlines.setVisibility(View.GONE);
                            //模块
                            mBinding.rlModule.setVisibility(View.GONE);
                            mBinding.rlsMview.setVisibility(View.GONE);
                            mBinding.tvMview.setVisibility(View.GONE);
                            mBinding.tvModule.setVisibility(View.GONE);
                            //历史词
                            mBinding.llHistory.setVisibility(View.GONE);
                            mBinding.rlSeview.setVisibility(View.GONE);
                            //热标签
                            mBinding.llPopular.setVisibility(View.GONE);
                            mBinding.rlPopular.setVisibility(View.GONE);

                            mBinding.llBusOne.setVisibility(View.INVISIBLE);
                            mBinding.llBusTwo.setVisibility(View.INVISIBLE);
                            mBinding.llBusThree.setVisibility(View.INVISIBLE);
                            mBinding.llBusFour.setVisibility(View.INVISIBLE);
                            mBinding.llBusFive.setVisibility(View.VISIBLE);
                            mBinding.rlRecordsNone.setVisibility(View.GONE);
                            //商城
                            mBinding.rlCommodity.setVisibility(View.GONE);
                            mBinding.rlRecyclerviewcommoditys.setVisibility(View.GONE);
                            mBinding.tvViewcommodity.setVisibility(View.GONE);
                            AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "标题模块", signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), position+"");

                            break;
                    }


                }
            });

        }

        @NonNull
        @Override
        public DistTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.item_sech_title_key, parent, false);

            return new DistTitleViewHolder(view);
        }


        public  class DistTitleViewHolder  extends RecyclerView.ViewHolder{
            public DistTitleViewHolder(View item) {
                super(item);
            }
        }
    }


    /*********************     搜索模块编码列表适配    ***********************/
    public class Adaptercodeitem  extends RecyclerView.Adapter<Adaptercodeitem.DistCodeViewHolder>{
        private List<ModuleCodeBean.DataBean> signInfoList;
        public Adaptercodeitem(List<ModuleCodeBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistCodeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.im_one_three);
            TextView textView = holder.itemView.findViewById(R.id.tv_one_three);
            textView.setText(signInfoList.get(position).getModuleName());
            Glide.with(imageView).load(signInfoList.get(position).getIcon()).into(imageView);

            holder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "模块", signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), signInfoList.get(position).getModuleName(), position+"");
                     // The "2" suffix marks the entry as a module shortcut; Adapteritem strips it
                     // and shows the module icon. The entry is stored before any navigation check,
                     // so it is saved even when nothing opens.
                     searchHistoryManager.addSearchHistory(signInfoList.get(position).getModuleName()+"2");
                    // The module code "bti" does not open a page. Instead it broadcasts the
                    // "my_main" action with type 1 and closes this screen.
                    if (signInfoList.get(position).getModuleCode().equals("bti")){
                        Intent intent = new Intent("my_main");
                        intent.putExtra("type", 1);
                        sendBroadcast(intent);
                        finish();
                    }else if (signInfoList.get(position).isIsLogin()){
                        if(TextUtils.isEmpty(Utils.getToken(BusLineListSechActivity.this))){
                            Tokne.initSDK(BusLineListSechActivity.this);
                        }else {
                            // An empty link does nothing beyond the history and analytics writes.
                            // Modules flagged isIsToken first fetch a token through
                            // requestSafeToken; the rest open WebviewActivity with the link
                            // directly.
                            if (!TextUtils.isEmpty(signInfoList.get(position).getLink())){
                                if (signInfoList.get(position).isIsToken()){
                                    requestSafeToken(BusLineListSechActivity.this, signInfoList.get(position).getLink(),signInfoList.get(position).getModuleName());
                                }else {
                                    Intent intent = new Intent(BusLineListSechActivity.this, WebviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", signInfoList.get(position).getLink());
                                    bundle.putString("title", signInfoList.get(position).getModuleName());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        }
                    }else {
                        // Same link handling as the logged-in branch above, without the token
                        // check.
                        if (!TextUtils.isEmpty(signInfoList.get(position).getLink())){
                            if (signInfoList.get(position).isIsToken()){
                                requestSafeToken(BusLineListSechActivity.this, signInfoList.get(position).getLink(),signInfoList.get(position).getModuleName());
                            }else {
                                Intent intent = new Intent(BusLineListSechActivity.this, WebviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", signInfoList.get(position).getLink());
                                bundle.putString("title", signInfoList.get(position).getModuleName());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });

        }

        @NonNull
        @Override
        public DistCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.item_code_ment, parent, false);

            return new DistCodeViewHolder(view);
        }


        public  class DistCodeViewHolder  extends RecyclerView.ViewHolder{
            public DistCodeViewHolder(View item) {
                super(item);
            }
        }
    }

    /*********************     热门关键词适配    ***********************/
    public class Adapterhotitem  extends RecyclerView.Adapter<Adapterhotitem.DistHotViewHolder>{
        private List<String> signInfoList;
        public Adapterhotitem(List<String> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistHotViewHolder holder, @SuppressLint("RecyclerView") int position) {
          TextView textView = holder.itemView.findViewById(R.id.tv_one_three);
          textView.setText(signInfoList.get(position).toString());
          textView.setOnClickListener(new View.OnClickListener(){

              @Override
              public void onClick(View view) {
                  // Only fills the search box; the user presses search to run the keyword.
                  mBinding.tvSech.setText(signInfoList.get(position).toString());

              }
          });

        }

        @NonNull
        @Override
        public DistHotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.item_sech_hot_key, parent, false);

            return new DistHotViewHolder(view);
        }


        public  class DistHotViewHolder  extends RecyclerView.ViewHolder{
            public DistHotViewHolder(View item) {
                super(item);
            }
        }
    }


    /**
     * 删除历史记录确认弹窗
     */
    public void AppExitAuto(final String msg, final String item) {
        // item is the raw stored string, marker character included, so removeSearchHistory matches
        // the stored entry exactly. refreshHistory then rebuilds or hides the history section. An
        // exception while building the dialog is printed, and no dialog appears.
        try {
            alertDialogs = new AlertDialog(BusLineListSechActivity.this).builder();
            alertDialogs.setTitle(msg);
            // The message line is left empty; the question itself is shown as the title.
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
                    searchHistoryManager.removeSearchHistory(item);
                    refreshHistory(BusLineListSechActivity.this);
                    alertDialogs.hide();
                }
            });
            alertDialogs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**********************   检索到的相关历史适配展示   ***********************/
    public class Adapteritem  extends RecyclerView.Adapter<Adapteritem.DistViewHolder>{
        private List<String> signInfoList;
        public Adapteritem(List<String> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TextView textView = holder.itemView.findViewById(R.id.search_content_tv);
            ImageView imageView = holder.itemView.findViewById(R.id.tv_order_route);
            ImageView imageViews = holder.itemView.findViewById(R.id.im_route);
            // 末尾字符标记历史来源：0商城，1其他，2模块，其余为公交
            char lastChar = signInfoList.get(position).toString().charAt(signInfoList.get(position).toString().length() - 1);
            // Example: "Coffee0" shows as "Coffee" with the shop icon. A line saved as "15路" ends
            // in none of the markers, so it keeps its full text and gets the bus icon.
            if (lastChar == '0'){
                textView.setText(signInfoList.get(position).toString().substring(0, signInfoList.get(position).toString().length() - 1));
                imageViews.setImageResource(R.mipmap.shop_icon);
            }else if (lastChar == '1'){
                textView.setText(signInfoList.get(position).toString().substring(0, signInfoList.get(position).toString().length() - 1));
                imageViews.setImageResource(R.mipmap.other_icon);
            } else if (lastChar == '2') {
                textView.setText(signInfoList.get(position).toString().substring(0, signInfoList.get(position).toString().length() - 1));
                imageViews.setImageResource(R.mipmap.module_icon);
            }else {
                textView.setText(signInfoList.get(position).toString());
                imageViews.setImageResource(R.mipmap.bus_rotue);
            }
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Deletion goes through a confirmation dialog instead of removing the row at
                    // once.
                    AppExitAuto("确定要删除历史记录吗？",signInfoList.get(position).toString());

                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The stored string is copied into the box as it is stored, marker included.
                    // No search starts until the user presses search.
                    String keyword = signInfoList.get(position).toString();
                    //显示关键词
                    mBinding.tvSech.setText(keyword);
                    AgentUtil.SechEventClick(BusLineListSechActivity.this, "搜索", "BusLineListActivity", "历史记录区域", signInfoList.get(position).toString(), signInfoList.get(position).toString(), "历史词", "0");

                }
            });
        }


        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.list_item, parent, false);

            return new DistViewHolder(view);
        }


        public  class DistViewHolder  extends RecyclerView.ViewHolder{
            public DistViewHolder(View item) {
                super(item);
            }
        }
    }

    /**********************   检索到的站线路适配展示   ***********************/
    public class Adapterlist  extends RecyclerView.Adapter<Adapterlist.DistViewHolder>{
        private List<BuskeyWordBean.DataBean.LineInfosBean> signInfoList;
        public Adapterlist(List<BuskeyWordBean.DataBean.LineInfosBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            // Shows at most three lines even when more arrived; the rest are reached through
            // btCard.
            return Math.min(3,signInfoList.size());
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
          TextView line = holder.itemView.findViewById(R.id.tv_route);
          TextView lineEnd = holder.itemView.findViewById(R.id.tv_route_end);
          TextView time = holder.itemView.findViewById(R.id.tv_time);
          TextView collect = holder.itemView.findViewById(R.id.tv_coll);
          // Highlight example: name "15路" with keyword "15" gives start 0 and end 2. Characters 0
          // and 1 get the highlight colour and character 2 is black. Without a match, the whole
          // name is drawn black.
          if (signInfoList.get(position).getLineName().contains(mBinding.tvSech.getText())){
              SpannableString spannab = new SpannableString(signInfoList.get(position).getLineName());
              int start = signInfoList.get(position).getLineName().indexOf(mBinding.tvSech.getText().toString());
              int end = start + mBinding.tvSech.getText().toString().length();

              // 设置高亮颜色
              spannab.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListSechActivity.this, R.color.lan)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              // 设置剩余部分颜色为黑色
              if (end < signInfoList.get(position).getLineName().length()) {
                  spannab.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListSechActivity.this, R.color.black)), end, signInfoList.get(position).getLineName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
              line.setText(spannab);
          }else {
              line.setText(signInfoList.get(position).getLineName());
              line.setTextColor(Utils.getColor(BusLineListSechActivity.this, R.color.black));
          }

          lineEnd.setText(signInfoList.get(position).getStationFirst()+">"+signInfoList.get(position).getStationLast());
          time.setText("早 " + signInfoList.get(position).getFirstTime()+"晚 " + signInfoList.get(position).getLastTime());
            // A non-null collectId means the line is already collected. The button text, colour
            // and background follow from it, and the same check decides whether a tap collects or
            // cancels.
            if (signInfoList.get(position).getCollectId()!=null){
                collect.setText("已收藏");
                collect.setTextColor(Utils.getColor(BusLineListSechActivity.this,R.color.white));
                collect.setBackgroundDrawable(ContextCompat.getDrawable(BusLineListSechActivity.this, R.drawable.bai_bus_bg));
            }else {
                collect.setText("+ 收藏");
                collect.setTextColor(Utils.getColor(BusLineListSechActivity.this,R.color.colorPrimary));
                collect.setBackgroundDrawable(ContextCompat.getDrawable(BusLineListSechActivity.this, R.drawable.lan_bus_bg));
            }
          collect.setOnClickListener(new View.OnClickListener(){
              @Override
              public void onClick(View view) {
                  // Both requests re-run the bus search on success, which builds a new adapter
                  // with fresh collectId values so the button state updates.
                  if (signInfoList.get(position).getCollectId()!=null){
                      cancelCollect(BusLineListSechActivity.this,signInfoList.get(position).getCollectId());
                  }else {
                      collectLine(BusLineListSechActivity.this,signInfoList.get(position).getLineNo(),signInfoList.get(position).getIsUpDown());

                  }
              }
          });

          holder.itemView.setOnClickListener(new View.OnClickListener(){
              @Override
              public void onClick(View view) {
                  Intent intent = new Intent(BusLineListSechActivity.this, RouteDetailsMapActivity.class);
                  Bundle bundle = new Bundle();
                  bundle.putString("lineNo", signInfoList.get(position).getLineNo());
                  // isUpDown is an int in the data and is passed on as a string; stationNo is sent
                  // empty.
                  bundle.putString("isUpDown", signInfoList.get(position).getIsUpDown()+"");
                  bundle.putString("stationNo", "");
                  intent.putExtras(bundle);
                  startActivity(intent);
                  // Stored with "路" appended, which matches none of the markers, so the history
                  // row treats it as a bus entry.
                  searchHistoryManager.addSearchHistory(signInfoList.get(position).getLineNo()+"路");

              }
          });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.bus_line_list, parent, false);

            return new DistViewHolder(view);
        }


        public  class DistViewHolder  extends RecyclerView.ViewHolder{
            public DistViewHolder(View item) {
                super(item);
            }
        }
    }

    /**********************   检索到的站点适配展示   ***********************/
    public class Adapterlistsite extends RecyclerView.Adapter<Adapterlistsite.DistViewHolder> {
        private List<BuskeyWordBean.DataBean.StationsBean> signInfoList;

        public Adapterlistsite(List<BuskeyWordBean.DataBean.StationsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            // Capped at three rows; btStation leads to the full station list.
            return Math.min(3, signInfoList.size());
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TextView site = holder.itemView.findViewById(R.id.tv_history);
            TextView distance = holder.itemView.findViewById(R.id.tv_mi);
            ImageView location = holder.itemView.findViewById(R.id.im_item_map);
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerview);

            // Same highlight rule as Adapterlist, applied to the station name.
            if (signInfoList.get(position).getStation().getStationName().contains(mBinding.tvSech.getText())) {
                SpannableString spannab = new SpannableString(signInfoList.get(position).getStation().getStationName());
                int start = signInfoList.get(position).getStation().getStationName().indexOf(mBinding.tvSech.getText().toString());
                int end = start + mBinding.tvSech.getText().toString().length();

                // 设置高亮颜色
                spannab.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListSechActivity.this, R.color.lan)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置剩余部分颜色为黑色
                if (end < signInfoList.get(position).getStation().getStationName().length()) {
                    spannab.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListSechActivity.this, R.color.black)), end, signInfoList.get(position).getStation().getStationName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                site.setText(spannab);
            } else {
                site.setText(signInfoList.get(position).getStation().getStationName());
                site.setTextColor(Utils.getColor(BusLineListSechActivity.this, R.color.black));
            }

            List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> lineInfoListBeans = signInfoList.get(position).getLineInfoList();
            // LatLng takes latitude first, unlike the "longitude,latitude" strings sent to the
            // server. Before a fix arrives the current point is (0, 0), and no distance is shown.
            LatLng mcurrentlat = new LatLng(getLatitude(BusLineListSechActivity.this),getLongitude(BusLineListSechActivity.this));
            LatLng mstartPos = new LatLng(signInfoList.get(position).getStation().getLat(),signInfoList.get(position).getStation().getLng());
            //计算当前位置到目的地的距离
            float distances = AMapUtils.calculateLineDistance(mstartPos, mcurrentlat);
            String distancess = String.valueOf(distances);
            int meter = (int) distances;
            if (mcurrentlat.latitude == 0 && mcurrentlat.longitude == 0) {
                distance.setText("");
            } else if (meter>1000){
                double kilometers = meter / 1000.0;
                distance.setText(formatDistance(kilometers)+"千米");
            }else {
                distance.setText(meter+"米");
            }

            // The lines serving this station fill a nested four-column grid. Adapterlistitem shows
            // every line, not just three.
            Adapterlistitem adapterlistitem = new Adapterlistitem(lineInfoListBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(), 4,LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(adapterlistitem);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BusLineListSechActivity.this, BusMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", signInfoList.get(position).getStation().getStationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The station name is stored with no marker character appended.
                    searchHistoryManager.addSearchHistory(signInfoList.get(position).getStation().getStationName());

                }
            });

            location.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Longitude is passed before latitude, both converted to strings.
                    NavigationUtils.showPopupWindows(BusLineListSechActivity.this,signInfoList.get(position).getStation().getLng()+"",signInfoList.get(position).getStation().getLat()+"");
                }
            });

        }


        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.bus_site_list, parent, false);

            return new DistViewHolder(view);
        }


        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View item) {
                super(item);
            }
        }
    }

    /*保留一位小数*/
    public static String formatDistance(double distance) {
        // The "#.0" pattern always keeps one decimal and drops a zero integer part: 2.345 gives
        // "2.3", 12.0 gives "12.0" and 0.5 gives ".5". The caller here only passes values above 1.
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        String formattedDistance = decimalFormat.format(distance);
        return formattedDistance;
    }


    /**********************   检索到的目的地适配展示   ***********************/
    public class Adapterlistdest  extends RecyclerView.Adapter<Adapterlistdest.DistViewHolder>{
        private List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList;
        public Adapterlistdest(List<BuskeyWordBean.DataBean.PoiInfosBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            // Capped at three rows; btTvNavigation leads to the full destination list.
            return Math.min(3,signInfoList.size());
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
          TextView destination = holder.itemView.findViewById(R.id.tv_navig);
          TextView address = holder.itemView.findViewById(R.id.tv_destination);
          if (signInfoList.get(position).getName().contains(mBinding.tvSech.getText())){
              SpannableString spannab = new SpannableString(signInfoList.get(position).getName());
              int start = signInfoList.get(position).getName().indexOf(mBinding.tvSech.getText().toString());
              int end = start + mBinding.tvSech.getText().toString().length();

              // 设置高亮颜色
              spannab.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListSechActivity.this, R.color.lan)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              // 设置剩余部分颜色为黑色
              if (end < signInfoList.get(position).getName().length()) {
                  spannab.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BusLineListSechActivity.this, R.color.black)), end, signInfoList.get(position).getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
              destination.setText(spannab);
          }else {
              destination.setText(signInfoList.get(position).getName());
              destination.setTextColor(Utils.getColor(BusLineListSechActivity.this, R.color.black));
          }

          address.setText(signInfoList.get(position).getAdname()+"_"+signInfoList.get(position).getAddress());

          holder.itemView.setOnClickListener(new View.OnClickListener(){

              @Override
              public void onClick(View view) {
                  Intent intent = new Intent(BusLineListSechActivity.this, SearchRouteActivity.class);
                  Bundle bundle = new Bundle();
                  // The destination name travels under the key "lineNnme", together with its
                  // location string.
                  bundle.putString("lineNnme", signInfoList.get(position).getName());
                  bundle.putString("location", signInfoList.get(position).getLocation());
                  intent.putExtras(bundle);
                  startActivity(intent);
                  // Stored with no marker character appended.
                  searchHistoryManager.addSearchHistory(signInfoList.get(position).getName());
              }
          });
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.bus_destination_list, parent, false);

            return new DistViewHolder(view);
        }


        public  class DistViewHolder  extends RecyclerView.ViewHolder{
            public DistViewHolder(View item) {
                super(item);
            }
        }
    }

    /**********************   检索到的站点对应的相关线路适配展示   ***********************/
    public class Adapterlistitem  extends RecyclerView.Adapter<Adapterlistitem.DistViewHolder>{
        private List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> signInfoList;

        public Adapterlistitem(List<BuskeyWordBean.DataBean.StationsBean.LineInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
          TextView code = holder.itemView.findViewById(R.id.tv_bus_code);
          code.setText(signInfoList.get(position).getLineName());
          holder.itemView.setOnClickListener(new View.OnClickListener(){
              @Override
              public void onClick(View view) {

              }
          });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.bus_item, parent, false);

            return new DistViewHolder(view);
        }


        public  class DistViewHolder  extends RecyclerView.ViewHolder{
            public DistViewHolder(View item) {
                super(item);
            }
        }
    }


    public class Adapterothersitem extends RecyclerView.Adapter<Adapterothersitem.DistThersViewHolder> {
        private List<ShopCodeBean.DataBean.ItemsBean> signInfoList;

        public Adapterothersitem(List<ShopCodeBean.DataBean.ItemsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            // Capped at three rows. When more than three items came back, btOthers opens
            // OtherlistActivity for the rest. The codes 1 list in rvListothers uses this same
            // adapter, so it also shows at most three.
            return Math.min(3, signInfoList.size());
        }

        @Override
        public void onBindViewHolder(@NonNull DistThersViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TextView tvtitle = holder.itemView.findViewById(R.id.tv_title);
            TextView tvothers = holder.itemView.findViewById(R.id.tv_others);
            TextView txothers = holder.itemView.findViewById(R.id.bt_others);

            tvtitle.setText(signInfoList.get(position).getTitle());
            tvothers.setText(signInfoList.get(position).getCategory()+"/"+signInfoList.get(position).getSubCategory());
            // The distance text is shown exactly as the server formats it, unlike the station
            // rows, which compute it locally.
            txothers.setText(signInfoList.get(position).getDistance());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items without a link ignore taps entirely: no page opens and nothing is
                    // written to history or analytics.
                    if (!TextUtils.isEmpty(signInfoList.get(position).getLink())){
                        Intent intent = new Intent(BusLineListSechActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", signInfoList.get(position).getLink());
                        bundle.putString("title", signInfoList.get(position).getCategory());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The "1" suffix makes the history row show the other-services icon and
                        // drop the digit.
                        searchHistoryManager.addSearchHistory(signInfoList.get(position).getTitle()+"1");
                        AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "其他服务", signInfoList.get(position).getTitle(), signInfoList.get(position).getCategory(), signInfoList.get(position).getSubCategory(), position+"");

                    }

                }
            });

        }


        @NonNull
        @Override
        public DistThersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.item_code_others, parent, false);

            return new DistThersViewHolder(view);
        }


        public class DistThersViewHolder extends RecyclerView.ViewHolder {
            public DistThersViewHolder(View item) {
                super(item);
            }
        }
    }



    public class Adapterhomeitem extends RecyclerView.Adapter<Adapterhomeitem.DistHomeViewHolder> {
        private List<ShopCodeBean.DataBean.ItemsBean> signInfoList;

        public Adapterhomeitem(List<ShopCodeBean.DataBean.ItemsBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {

            // Capped at three, like the other summary adapters. HomeSeave uses it for both the
            // summary grid and the full rvListshops list.
            return Math.min(3, signInfoList.size());
        }

        @Override
        public void onBindViewHolder(@NonNull DistHomeViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            ImageView tvimg = holder.itemView.findViewById(R.id.im_img);
            TextView tvtitle = holder.itemView.findViewById(R.id.tv_title);
            TextView tvothers = holder.itemView.findViewById(R.id.tv_others);
            TextView adds = holder.itemView.findViewById(R.id.tv_adds);
            TextView txothers = holder.itemView.findViewById(R.id.bt_others);

            tvtitle.setText(signInfoList.get(position).getTitle());
            tvothers.setText(signInfoList.get(position).getCategory()+"/"+signInfoList.get(position).getSubCategory());
            adds.setText("地址:"+signInfoList.get(position).getAddress());
            txothers.setText(signInfoList.get(position).getDistance());
            Glide.with(tvimg).load(signInfoList.get(position).getCoverImg()).into(tvimg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same link rule as Adapterothersitem. The history suffix here is "0", which
                    // marks a shop entry.
                    if (!TextUtils.isEmpty(signInfoList.get(position).getLink())){
                        Intent intent = new Intent(BusLineListSechActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", signInfoList.get(position).getLink());
                        bundle.putString("title", signInfoList.get(position).getCategory());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        //添加历史记录
                        searchHistoryManager.addSearchHistory(signInfoList.get(position).getTitle()+"0");
                        AgentUtil.SechEventClick(BusLineListSechActivity.this, "全局搜索", "BusLineListSechActivity", "商品服务", signInfoList.get(position).getTitle(), signInfoList.get(position).getCategory(), signInfoList.get(position).getSubCategory(), position+"");
                    }

                }
            });

        }


        @NonNull
        @Override
        public DistHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BusLineListSechActivity.this).inflate(R.layout.item_code_home, parent, false);

            return new DistHomeViewHolder(view);
        }


        public class DistHomeViewHolder extends RecyclerView.ViewHolder {
            public DistHomeViewHolder(View item) {
                super(item);
            }
        }
    }



    /**
     * 获取Token
     */
    private void getSafeToekn(String value, String keys) {
        // Fetches a token and, on code 0, opens WebviewActivity with the token added as the appkey
        // query parameter: a link "page" becomes "page?appkey=" followed by the returned data
        // string. A non-zero code with a "msg" field shows that message; a failed request is only
        // logged.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, BusLineListSechActivity.this, new NetCallBack() {

            @Override
            public void Fail(String error) {
                LogUtils.i("获取Token失败：" + error);
            }

            @Override
            public void Success(final String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsed into a generic JsonObject, so only the code, data and msg fields
                        // are read, each checked by name.
                        JsonObject json = new Gson().fromJson(str, JsonObject.class);

                        if (json != null && json.has("code") && json.get("code").getAsInt() == 0) {
                            Intent intent = new Intent(BusLineListSechActivity.this, WebviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", value + "?appkey=" + json.get("data").getAsString());
                            bundle.putString("title", keys);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (json != null && json.has("msg")) {
                            Toast.makeText(BusLineListSechActivity.this, json.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Serves both the search summary (codes 0) and the full shop list (codes 1). The module string
     * goes out with the request as it is given.
     */
    private void HomeSeave(String keyword,int codes,String module){

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        Map<String,Object> map = new HashMap<>();
        map.put("keyword",keyword);
        map.put("pageNo","1");
        map.put("pageSize","10");
        map.put("module",module);
        if (gps){
            // The key here is "location", while the bus search sends the same "longitude,latitude"
            // pair under "position".
            map.put("location",longitude+","+latitude);
        }else {
            map.put("location","");
        }
        LogUtils.i("首页搜索商城参数："+map);

        OkHttpUtils.getInstance().post(Config.SEARCH_APP_HOME,map,this,new NetCallBack() {
            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("首页搜索商城："+str);
                        ShopCodeBean bean;
                        try {
                            // Malformed JSON or a null result ends the callback without a message,
                            // leaving the shop views unchanged.
                            bean = new Gson().fromJson(str,ShopCodeBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }

                        if (bean.getCode()==0) {


                            // Only the first data entry's items are read, so a code 0 response has
                            // to carry at least one data entry.
                            List<ShopCodeBean.DataBean.ItemsBean> itemsBeanList = bean.getData().get(0).getItems();
                            // codes 0 fills the three-column summary grid and shows the "more"
                            // button when more than three items exist. codes 1 fills rvListshops,
                            // or shows a toast when nothing matches. Any other value parses the
                            // response but changes nothing.
                            if (codes==0){
                            if (itemsBeanList != null && !itemsBeanList.isEmpty()) {

                                    mBinding.rlCommodity.setVisibility(View.VISIBLE);
                                    mBinding.rlRecyclerviewcommoditys.setVisibility(View.VISIBLE);
                                    mBinding.tvViewcommodity.setVisibility(View.VISIBLE);
                                    Adapterhomeitem adapterhomeitem = new Adapterhomeitem(bean.getData().get(0).getItems());
                                    mBinding.recyclerviewcommodity.setLayoutManager(new GridLayoutManager(App.getContext(), 3,LinearLayoutManager.VERTICAL,false));
                                    mBinding.recyclerviewcommodity.setAdapter(adapterhomeitem);
                                if (itemsBeanList.size() > 3) {
                                    mBinding.btCommodity.setVisibility(View.VISIBLE);
                                    mBinding.btCardCommodity.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.btCommodity.setVisibility(View.GONE);
                                    mBinding.btCardCommodity.setVisibility(View.GONE);
                                }
                            } else {
                                mBinding.rlCommodity.setVisibility(View.GONE);
                                mBinding.rlRecyclerviewcommoditys.setVisibility(View.GONE);
                                mBinding.tvViewcommodity.setVisibility(View.GONE);
                            }
                            }else if (codes==1){
                                if (itemsBeanList != null && !itemsBeanList.isEmpty()) {

                                    Adapterhomeitem adapterhomeitem = new Adapterhomeitem(bean.getData().get(0).getItems());
                                    mBinding.rvListshops.setLayoutManager(new GridLayoutManager(App.getContext(), 1));
                                    mBinding.rvListshops.setAdapter(adapterhomeitem);
                                } else {
                                    Toast.makeText(BusLineListSechActivity.this,"暂无商品服务",Toast.LENGTH_SHORT).show();
                                }
                            }


                        }

                    }
                });

            }

            @Override
            public void Fail(String error) {

            }
        });
    }

    /**
     * Mirrors HomeSeave for the other-services section, with the same request shape and the same
     * meaning for codes. Its summary uses a single-column grid instead of three columns.
     */
    private void HomeOtherSeave(String keyword,int codes,String module){
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);


        Map<String,Object> map = new HashMap<>();
        map.put("keyword",keyword);
        map.put("pageNo","1");
        map.put("pageSize","10");
        map.put("module",module);

        if (gps){
            map.put("location",longitude+","+latitude);
        }else {
            map.put("location","");
        }
        LogUtils.i("首页搜索其他参数："+map);
        OkHttpUtils.getInstance().post(Config.SEARCH_APP_HOME,map,this,new NetCallBack() {
            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("首页搜索其他："+str);
                        ShopCodeBean bean;
                        try {
                            bean = new Gson().fromJson(str,ShopCodeBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode()==0) {


                            // Same rule as HomeSeave: a code 0 response needs at least one data
                            // entry, and only the first entry's items are used.
                            List<ShopCodeBean.DataBean.ItemsBean> itemsBeanList = bean.getData().get(0).getItems();
                            if (codes==0) {
                                if (itemsBeanList != null && !itemsBeanList.isEmpty()) {

                                    mBinding.rlOthers.setVisibility(View.VISIBLE);
                                    mBinding.rlServer.setVisibility(View.VISIBLE);
                                    Adapterothersitem adapterothersitem = new Adapterothersitem(bean.getData().get(0).getItems());
                                    mBinding.recyclerviewothers.setLayoutManager(new GridLayoutManager(App.getContext(), 1));
                                    mBinding.recyclerviewothers.setAdapter(adapterothersitem);
                                    if (itemsBeanList.size() > 3) {
                                        mBinding.btOthers.setVisibility(View.VISIBLE);
                                        mBinding.btCardOthers.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.btOthers.setVisibility(View.GONE);
                                        mBinding.btCardOthers.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBinding.rlOthers.setVisibility(View.GONE);
                                    mBinding.rlServer.setVisibility(View.GONE);
                                }
                            }else if(codes==1){
                                if (itemsBeanList!=null&&!itemsBeanList.isEmpty()){
                                        Adapterothersitem adapterothersitem = new Adapterothersitem(bean.getData().get(0).getItems());
                                        mBinding.rvListothers.setLayoutManager(new GridLayoutManager(App.getContext(), 1));
                                        mBinding.rvListothers.setAdapter(adapterothersitem);
                                    } else {
                                        Toast.makeText(BusLineListSechActivity.this,"暂无其他服务",Toast.LENGTH_SHORT).show();
                                    }
                            }

                        }

                    }
                });

            }

            @Override
            public void Fail(String error) {

            }
        });
    }


    /**
     * 公交收藏线路
     * */
    private void busCollect(String lineNo ,int isUpDown) {
        // isUpDown goes into the form map as an Integer, unlike the string paging values. On code
        // 0 the bus search runs again so the collect buttons show the new state; failures and
        // other codes change nothing on screen.
        Map<String, Object> map = new HashMap<>();
        map.put("lineNo", lineNo);
        map.put("isUpDown", isUpDown);
        OkHttpUtils.getInstance().post(Config.BUS_COLLECTLINE_APP, map, this, new NetCallBack() {

            @Override
            public void Fail(String error) {
            }

            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交收藏线路：" + str);
                        BusBean bean = new Gson().fromJson(str, BusBean.class);

                        if(bean.getCode()==0){
                            searchBusKeyword(BusLineListSechActivity.this,mBinding.tvSech.getText().toString());
                            Toast.makeText(BusLineListSechActivity.this,"收藏成功！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 公交取消收藏线路
     * */
    private void busNoCollect(String collectId) {
        // Identified by collectId alone. Success refreshes the bus results the same way busCollect
        // does.
        Map<String, Object> map = new HashMap<>();
        map.put("collectId", collectId);
        OkHttpUtils.getInstance().post(Config.BUS_NEWCOLLECT_APP, map, this, new NetCallBack() {

            @Override
            public void Fail(String error) {
            }

            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交取消收藏：" + str);
                        BusBean bean = new Gson().fromJson(str, BusBean.class);

                        if(bean.getCode()==0){

                            searchBusKeyword(BusLineListSechActivity.this,mBinding.tvSech.getText().toString());
                            Toast.makeText(BusLineListSechActivity.this,"取消收藏成功！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void permiss(){
        // Without permission, or with location services off, the method only shows a toast and
        // returns. The coordinates then stay 0.0 for this screen instance.
        if (!LocationUtils.hasLocationPermission(this)) {
            Toast.makeText(this,"请授予定位权限",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LocationUtils.isLocationEnabled(this)) {
            Toast.makeText(this,"请开启定位服务",Toast.LENGTH_SHORT).show();
            return;
        }
        permis();
    }

    //高德定位LocationListener
    private void permis() {
        try {
            // One-shot, high-accuracy fix with address lookup; setOnceLocation(true) makes the
            // client report a single result.
            AMapLocationClient locationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            // This anonymous listener, not the activity's own onLocationChanged, receives the fix
            // and writes both coordinate fields. A failed fix leaves them untouched.
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        setLatitude(BusLineListSechActivity.this, aMapLocation.getLatitude());
                        setLongitude(BusLineListSechActivity.this, aMapLocation.getLongitude());
                        LogUtils.i("实时公交定位latitude："+getLatitude(BusLineListSechActivity.this));
                    }
                }
            });
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //页面绑定
    public static ActivityBusLineListSechBinding getBinding(BusLineListSechActivity activity) {
        // These static accessors and wrappers take the activity explicitly. The inner adapters and
        // network callbacks call through them to reach the private fields and methods.
        return activity.mBinding;
    }

    public static int getSelectedPosition(BusLineListSechActivity busLineListSechActivity) {
        return busLineListSechActivity.selectedPosition;
    }

    /**
     * 公交关键字搜索
     */
    public static void searchBusKeyword(BusLineListSechActivity activity, String keyword) {
        // Subject to the isFastClick gate inside buskeyword, including when collect requests call
        // it to refresh.
        activity.buskeyword(keyword);
    }

    /**
     * 获取搜索标题
     */
    public static void showTitleModules(BusLineListSechActivity activity) {
      activity.titlemodule();
    }

    /**
     * 获取模块编码列表
     */
    public static void showModuleCodes(BusLineListSechActivity activity) {
        activity.titlemodulecode();
    }

    //首页
    public static void searchShopHome(BusLineListSechActivity activity, String keyword,int code,String module) {
        // code 0 fills the summary section, and code 1 fills the full list in rvListshops.
        activity.HomeSeave(keyword,code,module);
    }

    //其他
    public static void searchOtherHome(BusLineListSechActivity activity, String keyword,int code,String module) {
        activity.HomeOtherSeave(keyword,code,module);
    }

    //刷新适配器
    public static void refreshHistory(BusLineListSechActivity activity) {
        // Re-reads storage and rebuilds the history list, or hides it when storage is empty.
        activity.initDatas();
    }

    //收藏线路
    public static void collectLine(BusLineListSechActivity activity,String lineNo,int isUpDown) {
        activity.busCollect(lineNo,isUpDown);
    }

    //取消收藏
    public static void cancelCollect(BusLineListSechActivity activity,String collectId) {
        activity.busNoCollect(collectId);
    }
    //历史记录
    public static SearchHistoryManager getSearchHistoryManager(BusLineListSechActivity activity) {
        return activity.searchHistoryManager;
    }
    // 获取加载弹框
    public static Dialog getLoadingDialog(BusLineListSechActivity activity) {
        return activity.loadingDialog;
    }

    //删除弹窗
    public static AlertDialog getAlertDialog(BusLineListSechActivity activity) {
        return activity.alertDialogs;
    }

    //当前经度
    public static double getLongitude(BusLineListSechActivity activity) {
        return activity.longitude;
    }

    //当前经度
    public static double setLongitude(BusLineListSechActivity activity,double longituds) {
        // Returns the value it stored, not the previous one; setLatitude and setSelectedPosition
        // behave the same way.
        activity.longitude = longituds;
        return longituds;
    }

    //当前纬度
    public static double getLatitude(BusLineListSechActivity activity) {
        return activity.latitude;
    }
    //当前纬度
    public static double setLatitude(BusLineListSechActivity activity,double latitudes) {
        activity.latitude = latitudes;
        return latitudes;
    }

    //设置选中的item的索引
    public static int setSelectedPosition(BusLineListSechActivity activity,int position) {
        activity.selectedPosition = position;
        return position;
    }

    // 静默获取token
    public static void requestSafeToken(BusLineListSechActivity activity, String url, String homeTitle) {
        // url is the module link the token is appended to, and homeTitle becomes the
        // WebviewActivity title.
        activity.getSafeToekn(url, homeTitle);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The locals declared here shadow the latitude and longitude fields, so this method
        // changes no state. The coordinates used by searches come from the listener set up in
        // permis, and a failed fix here only logs its error code.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功，获取定位信息
                String address = aMapLocation.getAddress();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String district = aMapLocation.getDistrict();
                String city = aMapLocation.getCity();
            } else {
                // 定位失败
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to this screen, replacing the transparent
        // navigation bar set in onCreate with white.
        super.onResume();
        // 在onResume中设置导航栏颜色为白色
        getWindow().setNavigationBarColor(Color.WHITE);
    }

}
