/*
 * Builds and runs a transit home screen: on init it fires independent HTTP requests for the
 * upgrade check, weather, floor layout, nearby bus, favourite lines and travel news, and each
 * callback moves to the UI thread and fills one region of the data-bound layout. The floor
 * response supplies the lists behind two banners and two icon grids, whose taps share one routing
 * scheme built on isLogin, needReal, isCtToken and dataCode: open an activity directly, hand the
 * link to TokenUtils, or first fetch and SM4-decrypt the user profile to check real-name status.
 * An AMap client updates the longitude and latitude fields that the nearby-bus request sends, and
 * a main-looper handler repeats that request every Config.REFRESH_TIME while the fragment is
 * shown. The home popup is only requested when the upgrade check offers no newer build, and
 * onResume turns a shown popup into a web page once the user is logged in.
 */
package com.tordenex.bus.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.bumptech.glide.Glide;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.BusDomeActivity;
import com.tordenex.bus.activity.NfcGuideActivity;
import com.tordenex.bus.activity.NfcServicehActivity;
import com.tordenex.bus.activity.RegardActivity;
import com.tordenex.bus.activity.ShareActivity;
import com.tordenex.bus.activity.SiteEconomyActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.base.BaseFragment;
import com.tordenex.bus.bean.ByuserBean;
import com.tordenex.bus.bean.CitiesRsponse;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.GsonBean;
import com.tordenex.bus.bean.HomeBean;
import com.tordenex.bus.bean.HomeBusBean;
import com.tordenex.bus.bean.HomeCollectBean;
import com.tordenex.bus.bean.HomeServicceBean;
import com.tordenex.bus.bean.HomeWeatherBean;
import com.tordenex.bus.bean.IndexHome;
import com.tordenex.bus.bean.MessageNumBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UpgradeBean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.busactivity.BusLineListSechActivity;
import com.tordenex.bus.busactivity.BusRouteActivity;
import com.tordenex.bus.busactivity.RouteDetailsMapActivity;
import com.tordenex.bus.databinding.FragmentStudyBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppWxid;
import com.tordenex.bus.utils.ObservableScrollView;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.TokenUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.BrightnessController;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.LocationUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.utils.HttpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.LogUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so AndroidAutoSize sizes this fragment against a 667 dp design height
 * (see isBaseOnWidth and getSizeInDp). It also implements AMapLocationListener, but the client
 * built in permis registers its own anonymous listener, so the fragment-level onLocationChanged is
 * not the one that receives those fixes.
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener, CustomAdapt {
    /**
     * Assigned in onCreateView and used by every network callback below to fill the layout, so it
     * must exist before init sends any request.
     */
    private FragmentStudyBinding mBinding;
    /**
     * Counts how often permissionStruc has shown the location explanation. Because it is static it
     * survives fragment recreation within the process, and once it reaches 2 permiss shows the
     * settings popup instead of the explanation.
     */
    private static int methodCallCount;
    private static boolean ishome;
    private Dialog dialog;
    private AlertDialog alertDialog;
    private AlertDialog alerlog;
    /**
     * Guards the single indexbus call on the first successful location fix in permis; nothing in
     * this class sets it back to false, so only the first fix of this instance triggers it.
     */
    private boolean isMethodExecuted = false;
    /**
     * These floor lists are filled by index() from fixed positions in the HomeBean response: 0
     * floating icons, 1 module, 2 user-info icons, 4 top banner, 5 nine-grid icons, 6 middle
     * banner and 7 travel services; the onemiddlebanner list holds the whole floor array.
     */
    private List<HomeBean.DataBean.FloorDataVoListBean> buoyDataVoListicon;
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVoListicon;
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVoListmodule;
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVoListbanner;
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVoListmiddleicon;
    private List<HomeBean.DataBean> floorDataVoListonemiddlebanner;
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVoListmidbanner;
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVoListmiddleservice;
    /**
     * Written by busUpgrade: true means a forced upgrade (server type 2) and false a soft one
     * (type 1). upgradeBuild keeps the server build number that itDat passes as the target version
     * code.
     */
    private boolean isUpdatType = false;
    private int upgradeBuild;
    private String city;
    private String district;
    /**
     * Updated by the listener in permis on each successful fix and sent by indexbus. Until the
     * first fix they keep the default 0.0, which is why the first fix calls indexbus once more.
     */
    private double longitude;
    private double latitude;
    /**
     * Created in onCreateView from the raw bus sound, started by PlayerMp3 and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private static final int CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE = 0x457;
    /**
     * PERMISSION_REQUEST_CODE and PERMISSION_REQUEST_LOCATION both equal 1, and permissionStruc
     * also passes a literal 1, so onRequestPermissionsResult receives notification and location
     * results under the same code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private String replacedString;
    private PopupWindow windows;
    private Dialog icChooseDialog;
    /**
     * Real-name flag from the last profile decrypted in userinfoicon; the static isAuth and
     * setAuth helpers read and write it from outside.
     */
    private boolean auth;
    private static final String PREFS_NAME = "MyPrefsFile";
    private static final String LAST_TIME_CLICKED = "lastTimeClicked";
    private JSONObject jsonObject;
    /**
     * Last nearby-bus response; the llBusClique click handler checks it to choose between opening
     * BusDomeActivity and showing location prompts.
     */
    private HomeBusBean homeBusBean;
    /**
     * Last favourite-lines response; the llCollectOne and llCollectTwo click handlers read entries
     * 0 and 1 from it, relying on indexcollect making each row visible only when its entry exists.
     */
    private HomeCollectBean homeCollectBean;
    /**
     * Recreated by every permis call after the previous client has been stopped and destroyed;
     * onDestroyView stops it and sets it to null.
     */
    public AMapLocationClient locationClient;
    private static final int PERMISSION_REQUEST_LOCATION = 1;
    /**
     * Set to true when indexpopu actually shows the popup; onResume consumes it once by opening
     * the popup's jump URL and resetting it.
     */
    private boolean ispop = false;
    /**
     * Parsed popup response; onResume reads its data only while ispop is true, and ispop is only
     * set after data with an image URL was found, so the data is present whenever it is read.
     */
    private IndexHome indexHome;
    /**
     * Travel news items from indexservice; the three news-row click handlers read indexes 0, 1 and
     * 2 of this list.
     */
    private List<HomeServicceBean.DataBean> homeServicceBeanlist;
    private CitiesRsponse.CitiesInfoBean citiesInfoBean;
    /**
     * Bound to the main looper so that indexbus, whose callback chain ends in view updates, is
     * started on the UI thread each time refreshRunnables fires.
     */
    private Handler handlers = new Handler(Looper.getMainLooper());
    /**
     * Self-rescheduling task: every run requests bus data and posts itself again after
     * Config.REFRESH_TIME, so the chain keeps going until stopRefreshTask removes the pending run.
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            indexbus();//刷新首页公交组件接口
            handlers.postDelayed(this, Config.REFRESH_TIME); //刷新时间从Config常量中获取
        }
    };
    private GenTokenListener mListener;
    private GenAuthnHelper mGenAuthnHelper;
    private Handler handlermap = new Handler();
    /**
     * Link for the more-news entry, taken from floor 7's FloorMoreVo in index(); the tvSeek
     * handler does nothing while it is still empty.
     */
    private String moreJumpUrl;
    private Runnable refreshRunnablemap = new Runnable() {
        @Override
        public void run() {
            permiss();
        }
    };
    /**
     * Last decrypted user profile; userinfobnner, userinfo and userinfoicon each overwrite it, and
     * the static getter and setter expose it.
     */
    private UserinfoBean userinfoBean;

    /**
     * Starts the whole screen. initData attaches the click and refresh listeners before any
     * response can make rows visible, and the indexbus call here sends whatever coordinates the
     * fields hold at this moment, which is 0.0 before any fix; startRefreshTask then posts another
     * indexbus right away and keeps repeating it.
     */
    @Override
    public void init() {
        // All start-up work is wrapped in runOnUiThread on the host activity, so init must be
        // called while the fragment is attached and getActivity is non-null.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //升级
                busUpgrade();
               initData();
               weather();
               // Sets the search box background to alpha 128 out of 255, roughly half opacity.
               mBinding.tvSech.getBackground().setAlpha(128);
               //刷新地图
               permiss();
               //首页楼层接口
               index();
               //首页公交组件接口
               indexbus();
               //首页路线
               indexcollect();
               //首页服务咨询接口
               indexservice();
              //定时刷新
               startRefreshTask();
                // Grey mode depends on a stored flag; only the exact value Y turns the whole
                // activity window grey through initGrayScreen, and any other or empty value leaves
                // colours unchanged.
                if (!TextUtils.isEmpty(Utils.getIsgrey(getContext())) && Utils.getIsgrey(getContext()).equals("Y")) {
                     initGrayScreen();
                 }
            }
        });
    }
    /**
     * banner图
     */
    private void initviewhome() {
        // Requires index() to have filled floorDataVoListbanner, floorDataVoListmidbanner and
        // floorDataVoListmiddleservice. The consult images at the end read middleservice entries 0
        // and 1, so that floor must carry at least two items.
        Adapters adapter = new Adapters(floorDataVoListbanner);
        // The top banner loops automatically by default and follows the activity lifecycle through
        // addBannerLifecycleObserver. In its click rule, isLogin 0 means login is required, so
        // without a stored token Tokne.initSDK starts instead of any navigation.
        mBinding.banner.setAdapter(adapter).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getContext())).setOnBannerListener((data, position) -> {
            if (Utils.isFastClick()) {
                return;
            }
            com.tordenex.bus.utils.LogUtils.i("是否需要登录："+  floorDataVoListbanner.get(position).getIsLogin()+"第几位数据："+   floorDataVoListbanner.size()+"第几："+ position +"链接地址："+floorDataVoListbanner.get(position).getJumpUrl());
            // Login-required path: with a token and a non-empty image URL, needReal 1 goes
            // straight to TokenUtils.getSafeToeknbanner, while any other needReal first fetches
            // the profile through userinfobnner so real-name status decides the route. An item
            // with an empty image URL makes the tap do nothing.
            if (floorDataVoListbanner.get(position).getIsLogin() == 0) {
                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    if (!TextUtils.isEmpty(floorDataVoListbanner.get(position).getImageUrl())) {
                        if (!TextUtils.isEmpty(floorDataVoListbanner.get(position).getDataCode())) {
                            if (floorDataVoListbanner.get(position).getNeedReal() == 1){
                                TokenUtils.getSafeToeknbanner(getActivity(),floorDataVoListbanner.get(position).getDataCode(),floorDataVoListbanner.get(position).getJumpType(),floorDataVoListbanner.get(position).getNeedReal(),floorDataVoListbanner.get(position).getFirstTitle(),floorDataVoListbanner.get(position).getJumpUrl(),floorDataVoListbanner.get(position).getImageUrl(),floorDataVoListbanner.get(position).getIsCtToken(),0);
                            }else {
                                userinfobnner(floorDataVoListbanner.get(position).getDataCode(),floorDataVoListbanner.get(position).getJumpType(),floorDataVoListbanner.get(position).getNeedReal(),floorDataVoListbanner.get(position).getFirstTitle(),floorDataVoListbanner.get(position).getJumpUrl(),floorDataVoListbanner.get(position).getImageUrl(),floorDataVoListbanner.get(position).getIsCtToken(),0);
                            }
                        } else {
                            // With no dataCode the direct path passes an empty string in its
                            // place, while the userinfobnner path still passes getDataCode() as it
                            // is.
                            if (floorDataVoListbanner.get(position).getNeedReal() == 1){
                                TokenUtils.getSafeToeknbanner(getActivity(),"",floorDataVoListbanner.get(position).getJumpType(),floorDataVoListbanner.get(position).getNeedReal(),floorDataVoListbanner.get(position).getFirstTitle(),floorDataVoListbanner.get(position).getJumpUrl(),floorDataVoListbanner.get(position).getImageUrl(),floorDataVoListbanner.get(position).getIsCtToken(),0);
                            }else {
                                userinfobnner(floorDataVoListbanner.get(position).getDataCode(),floorDataVoListbanner.get(position).getJumpType(),floorDataVoListbanner.get(position).getNeedReal(),floorDataVoListbanner.get(position).getFirstTitle(),floorDataVoListbanner.get(position).getJumpUrl(),floorDataVoListbanner.get(position).getImageUrl(),floorDataVoListbanner.get(position).getIsCtToken(),0);
                            }
                        }
                    }
                }else {
                    // Without a token the tap only starts Tokne.initSDK; nothing here resumes the
                    // banner navigation afterwards, so the user taps again once logged in.
                    Tokne.initSDK(getContext());
                }
            } else {
                // No login needed: only items with a jump URL react. isCtToken "1" selects
                // getSafeToeknbanner and any other value getSafeToeknbanners, which takes no
                // isCtToken argument; getIsCtToken must be non-null here because equals is called
                // on it.
                if (!TextUtils.isEmpty(floorDataVoListbanner.get(position).getJumpUrl())) {
                     if (floorDataVoListbanner.get(position).getIsCtToken().equals("1")){
                         TokenUtils.getSafeToeknbanner(getActivity(),floorDataVoListbanner.get(position).getDataCode(),floorDataVoListbanner.get(position).getJumpType(),floorDataVoListbanner.get(position).getNeedReal(),floorDataVoListbanner.get(position).getFirstTitle(),floorDataVoListbanner.get(position).getJumpUrl(),floorDataVoListbanner.get(position).getImageUrl(),floorDataVoListbanner.get(position).getIsCtToken(),0);
                     }
                     else {
                         // The trailing 0 marks the top banner; the middle banner passes 1 in the
                         // same place, and userinfobnner receives that value as isshow.
                         TokenUtils.getSafeToeknbanners(getActivity(),floorDataVoListbanner.get(position).getDataCode(),floorDataVoListbanner.get(position).getJumpType(),floorDataVoListbanner.get(position).getNeedReal(),floorDataVoListbanner.get(position).getFirstTitle(),floorDataVoListbanner.get(position).getJumpUrl(),floorDataVoListbanner.get(position).getImageUrl(),0);
                     }
                }
            }
          });
        // The middle banner repeats the top banner's rules with isAutoLoop(false), so it only
        // moves when swiped, and it passes 1 as the final argument in every call.
        MidAdapters adapter1 = new MidAdapters(floorDataVoListmidbanner);
        mBinding.bannerMid.setAdapter(adapter1).isAutoLoop(false).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getContext())).setOnBannerListener((data, position) -> {
            if (Utils.isFastClick()) {
                return;
            }
            com.tordenex.bus.utils.LogUtils.i("是否需要登录："+   floorDataVoListmidbanner.get(position).getIsLogin()+position);
            if (floorDataVoListmidbanner.get(position).getIsLogin() == 0) {
                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    if (!TextUtils.isEmpty(floorDataVoListmidbanner.get(position).getImageUrl())) {
                        if (!TextUtils.isEmpty(floorDataVoListmidbanner.get(position).getDataCode())) {
                            if (floorDataVoListmidbanner.get(position).getNeedReal() == 1){
                                TokenUtils.getSafeToeknbanner(getActivity(),floorDataVoListmidbanner.get(position).getDataCode(),floorDataVoListmidbanner.get(position).getJumpType(),floorDataVoListmidbanner.get(position).getNeedReal(),floorDataVoListmidbanner.get(position).getFirstTitle(),floorDataVoListmidbanner.get(position).getJumpUrl(),floorDataVoListmidbanner.get(position).getImageUrl(),floorDataVoListmidbanner.get(position).getIsCtToken(),1);
                            }else {
                                userinfobnner(floorDataVoListmidbanner.get(position).getDataCode(),floorDataVoListmidbanner.get(position).getJumpType(),floorDataVoListmidbanner.get(position).getNeedReal(),floorDataVoListmidbanner.get(position).getFirstTitle(),floorDataVoListmidbanner.get(position).getJumpUrl(),floorDataVoListmidbanner.get(position).getImageUrl(),floorDataVoListmidbanner.get(position).getIsCtToken(),1);
                            }
                        } else {
                            if (floorDataVoListmidbanner.get(position).getNeedReal() == 1){
                                TokenUtils.getSafeToeknbanner(getActivity(),"",floorDataVoListmidbanner.get(position).getJumpType(),floorDataVoListmidbanner.get(position).getNeedReal(),floorDataVoListmidbanner.get(position).getFirstTitle(),floorDataVoListmidbanner.get(position).getJumpUrl(),floorDataVoListmidbanner.get(position).getImageUrl(),floorDataVoListmidbanner.get(position).getIsCtToken(),1);
                            }else {
                                userinfobnner(floorDataVoListmidbanner.get(position).getDataCode(),floorDataVoListmidbanner.get(position).getJumpType(),floorDataVoListmidbanner.get(position).getNeedReal(),floorDataVoListmidbanner.get(position).getFirstTitle(),floorDataVoListmidbanner.get(position).getJumpUrl(),floorDataVoListmidbanner.get(position).getImageUrl(),floorDataVoListmidbanner.get(position).getIsCtToken(),1);
                            }
                        }
                    }
                }else {
                    Tokne.initSDK(getContext());
                }
            } else {
                if (!TextUtils.isEmpty(floorDataVoListmidbanner.get(position).getJumpUrl())) {
                    if (floorDataVoListmidbanner.get(position).getIsCtToken().equals("1")){
                        TokenUtils.getSafeToeknbanner(getActivity(),floorDataVoListmidbanner.get(position).getDataCode(),floorDataVoListmidbanner.get(position).getJumpType(),floorDataVoListmidbanner.get(position).getNeedReal(),floorDataVoListmidbanner.get(position).getFirstTitle(),floorDataVoListmidbanner.get(position).getJumpUrl(),floorDataVoListmidbanner.get(position).getImageUrl(),floorDataVoListmidbanner.get(position).getIsCtToken(),1);
                    }
                    else {
                        TokenUtils.getSafeToeknbanners(getActivity(),floorDataVoListmidbanner.get(position).getDataCode(),floorDataVoListmidbanner.get(position).getJumpType(),floorDataVoListmidbanner.get(position).getNeedReal(),floorDataVoListmidbanner.get(position).getFirstTitle(),floorDataVoListmidbanner.get(position).getJumpUrl(),floorDataVoListmidbanner.get(position).getImageUrl(),1);
                    }
                }
            }
        });
        // Image loading goes through HttpUtils.runOnUiThread so Glide is called on the UI thread;
        // index 0 fills the left consult image and index 1 the right one.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //加载左图
                Glide.with(mBinding.imConsultLeft).load(floorDataVoListmiddleservice.get(0).getImageUrl()).into(mBinding.imConsultLeft);
                //加载右图
                Glide.with(mBinding.imConsultRight).load(floorDataVoListmiddleservice.get(1).getImageUrl()).into(mBinding.imConsultRight);
             }
        });
    }

    /**
     * 原生弹窗
     */
    private void indexpopu() {
        // Requests the home popup with an empty body. It is only called from busUpgrade when no
        // newer build is offered, so the upgrade dialog and this popup are not requested in the
        // same pass.
        Map map = new HashMap();
        com.tordenex.bus.utils.LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_POPUP_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("首页弹窗接口：" + success);
                        try {
                            Gson gson = new Gson();
                            indexHome = gson.fromJson(success, IndexHome.class);
                            // Show rule: with code 0 and a non-empty image URL, the popup appears
                            // when no don't-show time is stored, or when the stored value,
                            // compared as epoch milliseconds with System.currentTimeMillis, is
                            // already in the past. A stored time one hour ahead suppresses it
                            // until that hour has passed; a stored value that is not a number
                            // raises NumberFormatException, which is caught, so the popup is
                            // skipped silently.
                            if (indexHome.getCode() == 0) { // 成功
                                if (indexHome.getData() != null) {
                                    if (!TextUtils.isEmpty(indexHome.getData().getImgUrl())) {
                                        try {
                                            if (!TextUtils.isEmpty(Utils.getDontShow(getContext()))) {
                                                if (System.currentTimeMillis() < Long.valueOf(Utils.getDontShow(getContext()))) {
                                                    com.tordenex.bus.utils.LogUtils.i("没到时间不显示");
                                                } else {
                                                    // 到了时间显示
                                                    UtilsWindow.showPopupWindow(getContext(), indexHome.getData().getJumpType(),indexHome.getData().getNeedReal(),
                                                            indexHome.getData().getImgUrl(), indexHome.getData().getName(), indexHome.getData().getJumpUrl(),indexHome.getData().getIsLogin(),indexHome.getData().getButtons());
                                                    // Records that a popup is on screen so onResume can
                                                    // open its jump URL when the user comes back.
                                                    ispop = true;
                                                }
                                            } else {
                                                //第一次显示
                                                UtilsWindow.showPopupWindow(getContext(), indexHome.getData().getJumpType(),indexHome.getData().getNeedReal(), indexHome.getData().getImgUrl(), indexHome.getData().getName(), indexHome.getData().getJumpUrl(),indexHome.getData().getIsLogin(),indexHome.getData().getButtons());
                                                ispop = true;
                                            }
                                        } catch (NumberFormatException e) {
                                        }
                                    }
                                } else {
                                    com.tordenex.bus.utils.LogUtils.i("没到时间222");
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }



    /**
     * 首页楼层服务
     */
    private void indexservice() {
        // Requests up to three travel news items under moduleCode informationDataService, sending
        // the coordinates stored in preferences through Utils.getLongitude and getLatitude rather
        // than the live fields that indexbus uses.
        Map map = new HashMap();
        map.put("lng", Utils.getLongitude(getContext()));
        map.put("lat", Utils.getLatitude(getContext()));
        map.put("moduleCode", "informationDataService");
        com.tordenex.bus.utils.LogUtils.i("传递参数：" + map);
        // The same modular endpoint serves news, nearby bus and favourite lines; only moduleCode
        // and the source of the coordinates differ between the three callers.
        OkHttpUtils.getInstance().post(Config.HOME_MODUDATA_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {

            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    private JSONObject jsonObject;

                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("首页楼层咨询接口：" + success);
                        try {
                            // Rows are only updated when code is 0 and data is non-null; a failed
                            // or malformed response leaves the rows exactly as the previous
                            // response left them.
                            HomeServicceBean homeServicceBean = new Gson().fromJson(success, HomeServicceBean.class);
                            if (homeServicceBean.getData() != null && homeServicceBean.getCode() == 0) {
                                if (homeServicceBean.getData().size() > 0) {
                                    // The key-point row is shown as soon as one item exists and
                                    // takes item 0; each further row needs one more item.
                                    mBinding.rlKeyPoint.setVisibility(View.VISIBLE);
                                    //出行资讯
                                    homeServicceBeanlist = homeServicceBean.getData();
                                    //标题一
                                    mBinding.tvTitleOne.setText(homeServicceBean.getData().get(0).getTitle());
                                    //反馈类型
                                    if (homeServicceBean.getData().get(0).getType() == 0) {
                                        // Type 0 gets the key_point background and the 重点 label,
                                        // any other type the astract background and the 摘要 label;
                                        // the same rule repeats for rows two and three.
                                        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.key_point);
                                        mBinding.tvPoint.setBackground(drawable2);
                                        mBinding.tvPoint.setText("重点");
                                    } else {
                                        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.astract);
                                        mBinding.tvPoint.setText("摘要");
                                        mBinding.tvPoint.setBackground(drawable2);
                                    }
                                    //阅读
                                    if (homeServicceBean.getData().get(0).getReadNum() > 10000) {
                                        // Counts above 10000 are shown in units of ten thousand
                                        // with 万阅读, and the BigDecimal rounding uses CEILING at
                                        // scale 0. A count of exactly 10000 fails the strict test
                                        // and shows as 10000次阅读.
                                        BigDecimal bs = new BigDecimal(homeServicceBean.getData().get(0).getReadNum() / 10000).setScale(0, RoundingMode.CEILING);
                                        mBinding.tvRead.setText(bs + "万阅读");
                                    } else {
                                        mBinding.tvRead.setText(homeServicceBean.getData().get(0).getReadNum() + "次阅读");
                                    }
                                }
                                //标题二
                                if (homeServicceBean.getData().size() > 1) {
                                    // Row two appears only for two or more items and row three for
                                    // three or more; with fewer items those rows are left
                                    // untouched.
                                    mBinding.rlAstract1.setVisibility(View.VISIBLE);
                                    mBinding.tvTitleTwo.setText(homeServicceBean.getData().get(1).getTitle());
                                    //反馈类型
                                    if (homeServicceBean.getData().get(1).getType() == 0) {
                                        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.key_point);
                                        mBinding.tvStract1.setBackground(drawable2);
                                        mBinding.tvStract1.setText("重点");
                                    } else {
                                        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.astract);
                                        mBinding.tvStract1.setBackground(drawable2);
                                        mBinding.tvStract1.setText("摘要");
                                    }
                                    //阅读
                                    if (homeServicceBean.getData().get(1).getReadNum() > 10000) {
                                        BigDecimal bs = new BigDecimal(homeServicceBean.getData().get(1).getReadNum() / 10000).setScale(0, RoundingMode.CEILING);
                                        mBinding.tvRead1.setText(bs + "万阅读");
                                    } else {
                                        mBinding.tvRead1.setText(homeServicceBean.getData().get(1).getReadNum() + "次阅读");
                                    }
                                }
                                //标题三
                                if (homeServicceBean.getData().size() > 2) {
                                    mBinding.rlAstract2.setVisibility(View.VISIBLE);
                                    mBinding.tvTitleThree.setText(homeServicceBean.getData().get(2).getTitle());
                                    //反馈类型
                                    if (homeServicceBean.getData().get(2).getType() == 0) {
                                        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.key_point);
                                        mBinding.tvStract2.setBackground(drawable2);
                                        mBinding.tvStract2.setText("重点");
                                    } else {
                                        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.astract);
                                        mBinding.tvStract2.setBackground(drawable2);
                                        mBinding.tvStract2.setText("摘要");
                                    }
                                    //阅读
                                    if (homeServicceBean.getData().get(2).getReadNum() > 10000) {
                                        BigDecimal bs = new BigDecimal(homeServicceBean.getData().get(2).getReadNum() / 10000).setScale(0, RoundingMode.CEILING);
                                        mBinding.tvRead2.setText(bs + "万阅读");
                                    } else {
                                        mBinding.tvRead2.setText(homeServicceBean.getData().get(2).getReadNum() + "次阅读");
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

    }

    /**
     * 首页楼层接口
     */
    private void index() {
        // Fetches the floor layout (busiCode index) that drives most of the screen. On success it
        // stores each floor's list by fixed position and then builds the banners and grids, so the
        // response must contain at least eight floors in this exact order.
        Map map = new HashMap();
        map.put("busiCode", "index");
        com.tordenex.bus.utils.LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {

            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("首页楼层接口：" + success);
                        try {
                            HomeBean homeBean = new Gson().fromJson(success, HomeBean.class);
                            // Every floor is picked by its index in the array, not by any code
                            // inside it, so a different floor order in the response changes what
                            // each list holds.
                            if (homeBean.getData() != null && homeBean.getCode() == 0) {
                                //悬浮图标
                                buoyDataVoListicon = homeBean.getData().get(0).getFloorDataVoList();
                                //次标题
                                floorDataVoListicon = homeBean.getData().get(2).getFloorDataVoList();
                                //模块
                                floorDataVoListmodule = homeBean.getData().get(1).getFloorDataVoList();
                                //banner
                                floorDataVoListbanner = homeBean.getData().get(4).getFloorDataVoList();
                                //九宫格图标
                                floorDataVoListmiddleicon = homeBean.getData().get(5).getFloorDataVoList();
                                //服务
                                floorDataVoListonemiddlebanner = homeBean.getData();
                                //中间banner
                                floorDataVoListmidbanner = homeBean.getData().get(6).getFloorDataVoList();
                                //中间咨询资讯
                                floorDataVoListmiddleservice = homeBean.getData().get(7).getFloorDataVoList();
                                //更多咨询
                                Object floorDataVoList = homeBean.getData().get(7).getFloorMoreVo();
                                // getFloorMoreVo is typed Object, so it is serialised back to JSON
                                // and read into GsonBean to obtain a typed moreJumpUrl. toString
                                // is called on it first, so floor 7 must carry a non-null
                                // more-info object.
                                com.tordenex.bus.utils.LogUtils.i("更多咨询：" + floorDataVoList.toString());
                                String json = new Gson().toJson(floorDataVoList);
                                com.tordenex.bus.utils.LogUtils.i("更多咨询：" + json);
                                 GsonBean policy = new Gson().fromJson(json, GsonBean.class);
                                moreJumpUrl = policy.getMoreJumpUrl();
                                com.tordenex.bus.utils.LogUtils.i("更多咨询：" + moreJumpUrl);
                                //初始化view
                                initviewhome();
                                //九宫格
                                if (homeBean.getData().get(5).getFloorDataVoList() != null) {
                                    // Nine-grid: floor 5 items are laid out in a vertical grid of
                                    // 5 columns and handled by Adapterlist; a new adapter replaces
                                    // the old one on every successful load.
                                    Adapterlist adapter = new Adapterlist(homeBean.getData().get(5).getFloorDataVoList());
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                    mBinding.rlListView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
                                    mBinding.rlListView.setAdapter(adapter);
                                }
                                //用户信息板块
                                if (homeBean.getData().get(2).getFloorDataVoList() != null) {
                                    // User-info icons: floor 2 items are laid out in a vertical
                                    // grid of 4 columns and handled by Adapterlists.
                                    Adapterlists adapters = new Adapterlists(homeBean.getData().get(2).getFloorDataVoList());
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                    mBinding.rlListReout.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
                                    mBinding.rlListReout.setAdapter(adapters);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取用户信息
     */
    private void userinfobnner(String dataCode,int isauth,int isreal,String firstTitle ,String Urls,String imgurl,String isptken,int isshow) {
        // Resolves a banner tap that needs real-name status. It fetches the profile, treats a code
        // of 1 as logged out, decrypts the payload, then routes on the decrypted isAuth flag
        // together with isauth (the item's jump type), isreal (needReal), isptken (isCtToken) and
        // isshow (0 top banner, 1 middle banner).
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
            }
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("用户信息接口数据：" + s);
                        try {
                            boolean account = false; // 是否真名认证
                            // The raw JSON is inspected first because a logged-out response
                            // carries code 1; in that case Tokne.initSDK starts and the
                            // encrypted-payload handling below is skipped.
                            JsonElement jsonElement = new JsonParser().parse(s);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObj = jsonElement.getAsJsonObject();
                                JsonElement aliasElement = jsonObj.get("code");
                                // getAsString accepts both a numeric 1 and the string "1" in the
                                // code field, so either form takes the logged-out path.
                                String shopAlias = aliasElement.getAsString();
                                if (shopAlias.equals("1")) {
                                    com.tordenex.bus.utils.LogUtils.i("返回数据：" + shopAlias);
                                    Tokne.initSDK(getContext());
                                    return;
                                }
                            }
                            // Any code other than 1 reaches this parse, but only code 0 goes on to
                            // decryption; other codes end the callback without any action.
                            Sm4Bean sm4Bean = new Gson().fromJson(s, Sm4Bean.class);
                            if (sm4Bean != null && sm4Bean.getCode() == 0) {
                                String encodedData = sm4Bean.getData().getData();// 待解密的数据
                                String hexKey = Config.SM4_KEY;
                                String hexIv = sm4Bean.getData().getIv();

                                // The payload is SM4 in CBC mode with PKCS5 padding. The key comes
                                // hex-encoded from Config.SM4_KEY and the IV hex-encoded from the
                                // response itself, so each response carries its own IV; malformed
                                // hex raises DecoderException and a failed decryption
                                // CryptoException, both caught at the end.
                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(hexKey), Hex.decode(hexIv));
                                // The decrypted bytes are read as UTF-8 and the resulting text is
                                // parsed as JSON into UserinfoBean.
                                String decryptedStr = sm4.decryptStr(encodedData, CharsetUtil.CHARSET_UTF_8);
                                userinfoBean = new Gson().fromJson(decryptedStr, UserinfoBean.class);
                                account = userinfoBean.getUserInfo().isIsAuth();//是否真名认证
                                      // Verified users: with isauth 0 only the three Urls values
                                      // busCardRecharge, serviceHall and cashier open native
                                      // screens and log a click event, and any other value does
                                      // nothing. With isauth other than 0 the tap goes to
                                      // TokenUtils, using getSafeToeknbanner when isptken is "1"
                                      // and getSafeToeknbanners otherwise.
                                      if (account){
                                          if (isauth == 0){ //不需要认证
                                              //登录才能跳转
                                              if (!TextUtils.isEmpty(Urls)) {
                                                  if (Urls.equals("busCardRecharge")) {
                                                      startActivity(new Intent(getContext(), NfcGuideActivity.class));
                                                      AgentUtil.homeEventClick(getContext(), "首页", "NfcGuideActivity", "顶部icon区域", firstTitle, "1");
                                                  } else if (Urls.equals("serviceHall")) {
                                                      startActivity(new Intent(getContext(), NfcServicehActivity.class));
                                                      AgentUtil.homeEventClick(getContext(), "首页", "NfcServicehActivity", "顶部icon区域", firstTitle, "2");
                                                  } else if (Urls.equals("cashier")) {
                                                      startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                                      AgentUtil.homeEventClick(getContext(), "首页", "SiteEconomyActivity", "顶部icon区域", firstTitle, "3");
                                                  }
                                              }
                                          }else {
                                              if (isptken.equals("1")){
                                                  TokenUtils.getSafeToeknbanner(getActivity(),dataCode,isauth,isreal,firstTitle,Urls, imgurl,isptken,isshow);
                                              }
                                              else {
                                                  TokenUtils.getSafeToeknbanners(getActivity(),dataCode,isauth,isreal,firstTitle,Urls, imgurl,isshow);
                                              }

                                          }
                                      }else {
                                          //跳转认证页面
                                          if (isshow == 0){
                                              // Unverified users: isshow 0 and isshow 1 behave
                                              // identically. needReal 0 with a non-empty Urls
                                              // still proceeds through TokenUtils, while any other
                                              // needReal shows the AppExit dialog leading to
                                              // AlipayAutheActivity; an isshow value other than 0
                                              // or 1 does nothing.
                                              if (isreal == 0){ //不需要认证
                                                  //登录才能跳转
                                                  if (!TextUtils.isEmpty(Urls)) {
                                                      if (isptken.equals("1")){
                                                          TokenUtils.getSafeToeknbanner(getActivity(),dataCode,isauth,isreal,firstTitle,Urls, imgurl,isptken,isshow);
                                                      }
                                                      else {
                                                          TokenUtils.getSafeToeknbanners(getActivity(),dataCode,isauth,isreal,firstTitle,Urls, imgurl,isshow);
                                                      }
                                                  }
                                              }else {
                                                  AppExit("未进行实名认证,请进行实名认证", getContext()) ;
                                              }
                                          }else if (isshow ==1){
                                              // Same rules as the isshow 0 branch above, reached
                                              // for middle-banner taps.
                                              if (isreal == 0){ //不需要认证
                                                  //登录才能跳转
                                                  if (!TextUtils.isEmpty(Urls)) {
                                                      if (isptken.equals("1")){
                                                          TokenUtils.getSafeToeknbanner(getActivity(),dataCode,isauth,isreal,firstTitle,Urls, imgurl,isptken,isshow);
                                                      }
                                                      else {
                                                          TokenUtils.getSafeToeknbanners(getActivity(),dataCode,isauth,isreal,firstTitle,Urls, imgurl,isshow);
                                                      }
                                                  }
                                              }else {
                                                  AppExit("未进行实名认证,请进行实名认证", getContext()) ;
                                              }
                                          }
                                              }
                                }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (CryptoException | DecoderException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * 获取用户信息
     */
    private void userinfo(String ture,String url,String title) {
        // Used by the recharge grid items: fetches and decrypts the profile exactly as
        // userinfobnner does, then opens url in WebviewActivity with the given title when the user
        // is real-name verified, or offers AppExitpay otherwise.
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
            }
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("获取用户信息：" + s);
                        try {
                            boolean account = false; // 是否真名认证
                            JsonElement jsonElement = new JsonParser().parse(s);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObj = jsonElement.getAsJsonObject();
                                JsonElement aliasElement = jsonObj.get("code");
                                String shopAlias = aliasElement.getAsString();
                                if (shopAlias.equals("1")) {
                                    com.tordenex.bus.utils.LogUtils.i("返回数据：" + shopAlias);
                                    Tokne.initSDK(getContext());
                                    return;
                                }
                            }
                            Sm4Bean sm4Bean = new Gson().fromJson(s, Sm4Bean.class);
                            if (sm4Bean != null && sm4Bean.getCode() == 0) {
                                String encodedData = sm4Bean.getData().getData();// 待解密的数据
                                String hexKey = Config.SM4_KEY;
                                String hexIv = sm4Bean.getData().getIv();

                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(hexKey), Hex.decode(hexIv));
                                String decryptedStr = sm4.decryptStr(encodedData, CharsetUtil.CHARSET_UTF_8);
                                userinfoBean = new Gson().fromJson(decryptedStr, UserinfoBean.class);
                                account = userinfoBean.getUserInfo().isIsAuth();//是否真名认证
                                          // A verified user with an empty url gets no navigation
                                          // and no message.
                                          if (account){
                                              //登录才能跳转
                                              if (!TextUtils.isEmpty(url)){
                                                  Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                                  Bundle bundle = new Bundle();
                                                  bundle.putString("url", url);
                                                  bundle.putString("title",title);
                                                  intent.putExtras(bundle);
                                                  startActivity(intent);
                                              }
                                         }else {
                                             //跳转认证页面
                                             AppExitpay("未进行实名认证,请进行实名认证",getContext()) ;
                                          }
                                    }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (CryptoException | DecoderException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * Builds a new confirmation dialog on every call and keeps it in alerlog so the button
     * listeners can hide it. Confirm hides the dialog and then opens AlipayAutheActivity, cancel
     * only hides it; any exception while building or showing is printed and no dialog appears.
     */
    public void AppExitpay(String msg, Context context) {
        try {
            alerlog = new AlertDialog(context).builder();
            this.alerlog.setTitle(msg);
            this.alerlog.setMsg("");
            this.alerlog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alerlog.hide();
                }
            });
            this.alerlog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alerlog.hide();
                    startActivity(new Intent(getContext(), AlipayAutheActivity.class));
                }
            });
            this.alerlog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取未读消息数量
    private void indexmessage() {
        // Updates the unread badge: a count of 0 hides tvMesNumber, any other count shows it as
        // text, so 3 shows "3". Adapterlists calls this on each bind of the messageNumber item, so
        // every rebind sends one more request.
        OkHttpUtils.getInstance().get(Config.MESSAGE_UNREAD_NUM, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {

            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("首页我的消息小红点：" + success);
                        // Only code 0 with a non-null count changes the badge; any other response
                        // leaves it as it was.
                        MessageNumBean messageNumBean = new Gson().fromJson(success, MessageNumBean.class);
                        if (messageNumBean.getCode() == 0 && (messageNumBean.getData() != null)) {
                            if (messageNumBean.getData() == 0) {
                                mBinding.tvMesNumber.setVisibility(View.GONE);
                            } else {
                                mBinding.tvMesNumber.setVisibility(View.VISIBLE);
                                mBinding.tvMesNumber.setText(messageNumBean.getData() + "");
                            }
                        }
                    }
                });
            }
        });
    }
    //获取用户信息
    private void userinfoicon(String server,String title) {
        // Checks real-name status before opening a card service screen. After the same logged-out
        // check and SM4 decryption as userinfobnner it stores isAuth in auth, then opens
        // NfcGuideActivity, NfcServicehActivity or SiteEconomyActivity for busCardRecharge,
        // serviceHall or cashier and records the click; unverified users get the AppExit dialog.
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
            }
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("用户信息接口数据：" + s);
                        try {
                            JsonElement jsonElement = new JsonParser().parse(s);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObj = jsonElement.getAsJsonObject();
                                JsonElement aliasElement = jsonObj.get("code");
                                String shopAlias = aliasElement.getAsString();
                                if (shopAlias.equals("1")) {
                                    com.tordenex.bus.utils.LogUtils.i("返回数据：" + shopAlias);
                                    Tokne.initSDK(getContext());
                                    return;
                                }
                            }
                            Sm4Bean sm4Bean = new Gson().fromJson(s, Sm4Bean.class);
                            if (sm4Bean != null && sm4Bean.getCode() == 0) {
                                String encodedData = sm4Bean.getData().getData();// 待解密的数据
                                String hexKey = Config.SM4_KEY;
                                String hexIv = sm4Bean.getData().getIv();

                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(hexKey), Hex.decode(hexIv));
                                String decryptedStr = sm4.decryptStr(encodedData, CharsetUtil.CHARSET_UTF_8);
                                userinfoBean = new Gson().fromJson(decryptedStr, UserinfoBean.class);
                                // auth keeps this result after the callback ends so the static
                                // isAuth helper can read it.
                                auth = userinfoBean.getUserInfo().isIsAuth();//是否真名认证
                                if (auth){
                                    if ("busCardRecharge".equals(server)) {
                                        startActivity(new Intent(getContext(), NfcGuideActivity.class));
                                        AgentUtil.homeEventClick(getContext(), "首页", "NfcGuideActivity", "顶部icon区域", title, "1");
                                    } else if ("serviceHall".equals(server)) {
                                        startActivity(new Intent(getContext(), NfcServicehActivity.class));
                                        AgentUtil.homeEventClick(getContext(), "首页", "NfcServicehActivity", "顶部icon区域", title, "2");
                                    } else if ("cashier".equals(server)) {
                                        startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                        AgentUtil.homeEventClick(getContext(), "首页", "SiteEconomyActivity", "顶部icon区域", title, "3");
                                    }
                                }else {
                                    //跳转认证页面
                                    AppExit("未进行实名认证,请进行实名认证", getContext()) ;
                                 }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (CryptoException | DecoderException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取临时token并打开网页
     */
    private void getSafeToekn(String isToken, String url, String title) {
        // Fetches a temporary token, saves it under the token preference key, and opens url in
        // WebviewActivity with the given title; with isToken "1" the token is also appended to the
        // URL. Other classes reach it through invokeGetSafeToekn.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, getContext(), new NetCallBack() {
            private String jurl;

            @Override
            public void Fail(String error) {
                com.tordenex.bus.utils.LogUtils.i("请求接口失败：" + error);
            }

            @Override
            public void Success(String s) {
                com.tordenex.bus.utils.LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean errBean = new Gson().fromJson(s, ErrBean.class);
                    if (errBean != null && errBean.getCode() == 0) {
                        // The token is written to preferences before the page opens, so later
                        // token checks already see the new value.
                        PreferencesUtils.put(getContext(), "token", errBean.getData());
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        if (isToken.equals("1")) {
                            //链接后拼接token
                            if (url.indexOf("?") > 0) {
                                // A ? after position 0 means the URL already has a query, so the
                                // token is joined with &: page?a=1 becomes page?a=1&token=T, while
                                // page becomes page?token=T. A ? at index 0 is treated as no
                                // query.
                                jurl = url + "&token=" + errBean.getData();
                            } else {
                                jurl = url + "?token=" + errBean.getData();
                            }
                            bundle.putString("url", jurl);
                        } else {
                            bundle.putString("url", url);
                        }
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The click event is logged with an empty last argument, unlike the grid
                        // handlers that pass a position.
                        AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "顶部icon区域", title, "");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 下车提醒
     */
    private void indexbyuser() {
        // Checks for a drop-off reminder with an empty body. A response with code 1 and errorCode
        // 401 or 424 clears stored cookies through TokenUtils.clearCookies and stops; otherwise a
        // status of "1" plays the alert with the returned text.
        HashMap map = new HashMap();
        OkHttpUtils.getInstance().post(Config.BUS_BYUSER_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("下车提醒接口：" + success);
                        try {
                            JsonElement jsonElement = new JsonParser().parse(success);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObj = jsonElement.getAsJsonObject();
                                // When code is 1, errorCode must be present because getAsString is
                                // called on it directly.
                                if (jsonObj.get("code").getAsString().equals("1")) {
                                    String errorCode = jsonObj.get("errorCode").getAsString();
                                    //登录失效，清除登录信息
                                    if (errorCode.equals("401")) {
                                        // Both 401 and 424 clear cookies; any other error code
                                        // just ends the callback.
                                        TokenUtils.clearCookies(getContext());
                                    } else if (errorCode.equals("424")) {
                                        TokenUtils.clearCookies(getContext());
                                    }
                                    return;
                                }
                            }
                            ByuserBean byuserBean = new Gson().fromJson(success, ByuserBean.class);
                            // Only status "1" triggers the alert; getStatus must be non-null
                            // because equals is called on it.
                            if (byuserBean.getCode() == 0 && byuserBean.getData().getStatus().equals("1")) {
                                PlayerMp3(byuserBean.getData().getContent());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 播放提示音、震动并弹出提醒
     */
    private void PlayerMp3(String content) {
        // Plays the bus sound, vibrates for 3000 ms and shows the content in a map popup;
        // mediaPlayer must still be the instance from onCreateView, which onDestroy releases.
        mediaPlayer.start();
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions use
        // the long-only vibrate, both for 3000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(3000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(3000);
        }
        UtilsWindow.showPopupWindowmap(getContext(), content);
    }

    /**
     * 首页天气接口
     */
    private void weather() {
        // Requests weather for fixed province, city and district names rather than the located
        // ones, so the shown weather does not follow the user's position.
        Map map = new HashMap();
        map.put("province", "甘肃省");
        map.put("city", "兰州市");
        map.put("coynty", "安宁区");
        OkHttpUtils.getInstance().post(Config.WEATHER_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                // Uses getActivity().runOnUiThread, unlike the other callbacks that use
                // HttpUtils.runOnUiThread, so the fragment must still be attached when the
                // response arrives.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            com.tordenex.bus.utils.LogUtils.i("天气信息：" + s);
                            HomeWeatherBean homeWeatherBean = new Gson().fromJson(s, HomeWeatherBean.class);
                            if (homeWeatherBean.getCode() == 0 && (homeWeatherBean.getData() != null)) {
                                // The text is the wind direction, two spaces, then the range: with
                                // min 3 and max 12 it reads direction  3℃ -12℃. The same string is
                                // cached under the weather preference key for other screens.
                                mBinding.tvView.setText(homeWeatherBean.getData().getWindDirection() + "  " + homeWeatherBean.getData().getMinDegree() + "℃" + " -" + homeWeatherBean.getData().getMaxDegree() + "℃");
                                PreferencesUtils.put(getContext(), "weather", homeWeatherBean.getData().getWindDirection() + "  " + homeWeatherBean.getData().getMinDegree() + "℃" + " -" + homeWeatherBean.getData().getMaxDegree() + "℃");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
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
     * 首页公交组件接口
     */
    private void indexbus() {
        // Requests the nearest station and its lines for the live coordinate fields under
        // moduleCode nearbySiteV1Service. It is called from init, onResume, the refresh chain,
        // pull-to-refresh and the first location fix, so it runs many times and each run
        // overwrites homeBusBean.
        Map map = new HashMap();
        map.put("lng", longitude);
        map.put("lat", latitude);
        map.put("moduleCode", "nearbySiteV1Service");
        com.tordenex.bus.utils.LogUtils.i("首页楼层公交组件接口参数：" + map);
        OkHttpUtils.getInstance().post(Config.HOME_MODUDATA_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {

            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            com.tordenex.bus.utils.LogUtils.i("首页楼层公交组件接口：" + success);
                            // homeBusBean is replaced before the check, so even a response without
                            // data replaces the previous result that the llBusClique handler
                            // inspects.
                            homeBusBean = new Gson().fromJson(success, HomeBusBean.class);
                            if (homeBusBean.getData() != null && homeBusBean.getCode() == 0) {
                                // A valid response hides the location-missing icon and text that
                                // permiss shows when permission is absent.
                                mBinding.imIconMap.setVisibility(View.GONE);
                                mBinding.tvIconMap.setVisibility(View.GONE);
                                //附近站点
                                if (homeBusBean.getData().getStationInfoVo().getStationName().length() > 5) {
                                    // Station names longer than five characters are cut to the
                                    // first five plus ...; a seven-character name shows five
                                    // characters followed by the dots.
                                    mBinding.tvClique.setText(homeBusBean.getData().getStationInfoVo().getStationName().substring(0, 5) + "...");
                                } else {
                                    mBinding.tvClique.setText(homeBusBean.getData().getStationInfoVo().getStationName());
                                }
                                //距离
                                double distance = homeBusBean.getData().getStationInfoVo().getDistance();
                                // Station distance arrives in kilometres: 2.34 shows as 2.3公里,
                                // while 0.4567 is below 1 and shows as 456米 because the int cast
                                // truncates the metres.
                                if (distance >= 1) {
                                    mBinding.tvMi.setText(String.format("%.1f公里", distance));
                                } else {
                                    mBinding.tvMi.setText((int) (distance * 1000) + "米");
                                }
                                //车次号
                                if (homeBusBean.getData().getLineInfoVos().isEmpty()) {
                                    // With no lines the station name and distance are still
                                    // updated, but the line number, direction and bus status keep
                                    // whatever the previous response set.
                                    return;
                                }
                                mBinding.tvTrainNumber.setText(homeBusBean.getData().getLineInfoVos().get(0).getLineNo());
                                //开往
                                mBinding.tvStation.setText("开往 " + homeBusBean.getData().getLineInfoVos().get(0).getStationLast());
                                //车辆状态
                                if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().size() > 0) {
                                    // The first bus's type selects the status: 0 停止服务 and hides
                                    // tvTime, 1 待发车, 2 即将到站, 3 已到站, 4 an arrival time in minutes,
                                    // 5 --. Types 0 and 5 set no colour and keep the previous one;
                                    // afterwards tvTime gets a placeholder that the second bus may
                                    // overwrite.
                                    if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getType() == 0) {
                                        mBinding.tvStatus.setText("停止服务");
                                        mBinding.tvTime.setVisibility(View.GONE);
                                    } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getType() == 1) {
                                        mBinding.tvStatus.setText("待发车");
                                        mBinding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.coloryellow));
                                    } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getType() == 2) {
                                        mBinding.tvStatus.setText("即将到站");
                                        mBinding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.coloryellow));
                                    } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getType() == 3) {
                                        mBinding.tvStatus.setText("已到站");
                                        mBinding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.coloryellow));
                                    } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getType() == 4) {
                                        // Minutes to arrival are rounded up to whole numbers, so
                                        // 3.2 becomes 4. A stop count of "0" shows only the
                                        // minutes, any other count shows minutes and stops joined
                                        // by a dot, such as 4分钟·2站.
                                        BigDecimal bs = new BigDecimal(homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getToTime()).setScale(0, RoundingMode.CEILING);
                                        if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getNum().equals("0")){
                                            mBinding.tvStatus.setText(bs + "分钟");
                                        }else {
                                            mBinding.tvStatus.setText(bs + "分钟" + "·" + homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getNum() + "站");
                                        }
                                        mBinding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                                    } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(0).getType() == 5) {
                                        mBinding.tvStatus.setText("--");
                                    }
                                    mBinding.tvTime.setText("下一辆 | --分钟  --站");
                                }
                                //下一辆
                                if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().size() > 1) {
                                    // Second bus: when it has a stop count, tvTime gets its
                                    // rounded minutes and stops and tvDistance its distance;
                                    // without one its type selects a short status, where type 4
                                    // also reads 即将到站.
                                    if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getNum() != null){
                                        BigDecimal bs = new BigDecimal(homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getToTime()).setScale(0, RoundingMode.CEILING);
                                        mBinding.tvTime.setText("下一辆" + "  |  " + bs + "分钟" + " " + homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getNum() + "站");
                                        //距离
                                        int distancebus = homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getDistance();
                                        // Bus distance arrives in metres: 1500 shows as 1.5公里 and
                                        // 850 as 850米.
                                        if (distancebus >= 1000) {
                                            mBinding.tvDistance.setText(String.format("%.1f公里", distancebus / 1000.0));
                                        } else {
                                            mBinding.tvDistance.setText(distancebus + "米");
                                        }
                                    }else {
                                        if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getType() == 0) {
                                            mBinding.tvTime.setText("下一辆" + "  | " + "已停运");
                                        } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getType() == 1) {
                                            mBinding.tvTime.setText("下一辆" + "  | " + "待发车");
                                        } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getType() == 2) {
                                            mBinding.tvTime.setText("下一辆" + "  | " + "即将到站");
                                        } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getType() == 3) {
                                            mBinding.tvTime.setText("下一辆" + "  | " + "已到站");
                                        } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getType() == 4) {
                                            mBinding.tvTime.setText("下一辆" + "  | " + "即将到站");
                                        } else if (homeBusBean.getData().getLineInfoVos().get(0).getBusInfoVoList().get(1).getType() == 5) {
                                            mBinding.tvTime.setText( "--");
                                         }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks location readiness without starting location itself. With permission and location on
     * it only logs; with permission but location off it shows the settings popup; without
     * permission it shows the location-missing hint, calls TokenUtils.clear, and shows the
     * explanation dialog on the first two calls, then UtilsWindow.showPopupWindow from the third
     * call on.
     */
    private void permiss() {
        // Returns quietly when the fragment is detached, since every check below needs a context.
        if (getContext() != null) {
            if (LocationUtils.hasLocationPermission(getContext())) {
                if (LocationUtils.isLocationEnabled(getContext())) {
                    com.tordenex.bus.utils.LogUtils.i("获取定位信息");
                } else {
                    //定位服务未开启
                    UtilsWindow.showPopupSet(getContext());
                }
            } else {
                // The location-missing hint over the bus card tells the user why no nearby station
                // is shown.
                mBinding.imIconMap.setVisibility(View.VISIBLE);
                mBinding.tvIconMap.setVisibility(View.VISIBLE);
                TokenUtils.clear(getContext());
                if (methodCallCount >= 2) {
                    UtilsWindow.showPopupWindow(getContext());
                } else {
                    permissionStruc();
                }
            }
        }
    }

    /**
     * 定位
     */
    private void permis() {
        // Starts continuous high-accuracy location every 30000 ms with address lookup. Any
        // previous client is stopped and destroyed first, so repeated onResume calls leave only
        // one client delivering fixes.
        try {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getContext());
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置需要地址信息及定位间隔，单位毫秒
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(30000);
            //设置定位参数
            locationClient.setLocationOption(mLocationOption);
            // 设置定位监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Each successful fix updates the city, district and coordinate fields, writes
                    // address, coordinates, full address and city code to preferences, and hides
                    // the location-missing hint; those preference values are what indexservice and
                    // indexcollect send.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            //可在其中解析 aMapLocation 获取相应内容。
                            String locationtype = aMapLocation.getLocationType() + ""; // 获取定位类型
                            latitude = aMapLocation.getLatitude(); // 获取纬度
                            longitude = aMapLocation.getLongitude(); // 获取经度
                            float accuracy = aMapLocation.getAccuracy(); // 获取精度信息
                            String address = aMapLocation.getAddress(); // 获取详细地址信息
                            district = aMapLocation.getDistrict(); // 获取城区
                            city = aMapLocation.getCity(); // 获取城市
                            String cityCode = aMapLocation.getCityCode(); // 获取城市编码
                            long time = aMapLocation.getTime(); // 获取定位时间
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 创建日期格式化对象
                            String formattedTime = df.format(new Date(time)); //格式化时间
                            // The header shows city plus district only when both are present,
                            // while the preference write below runs either way with the plain
                            // concatenation of both.
                            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                                mBinding.tvBus.setText(city + district);
                            }
                            PreferencesUtils.put(getContext(), "address", city + district);
                            PreferencesUtils.put(getContext(), "longitude", longitude + "");
                            PreferencesUtils.put(getContext(), "latitude", latitude + "");
                            PreferencesUtils.put(getContext(), "webaddress", address);
                            PreferencesUtils.put(getContext(), "citycode", cityCode);
                            mBinding.imIconMap.setVisibility(View.GONE);
                            mBinding.tvIconMap.setVisibility(View.GONE);
                                // Only the first fix of this instance calls indexbus directly;
                                // later fixes reach the server through the refresh chain and the
                                // lifecycle calls, which read the updated fields.
                                if (!isMethodExecuted) {
                                    isMethodExecuted = true;
                                    //首页公交组件接口
                                    indexbus();
                                }
                            } else {
                                //定位失败时的错误处理
                                String errorInfo = "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo();
                                Log.e("AmapError", errorInfo);
                            }
                        }
                }
            });
            // 开始连续定位
            locationClient.startLocation();
        } catch (Exception e) {
            // Any exception while creating or configuring the client is printed, and location
            // simply does not start until the next permis call.
            e.printStackTrace();
        }
    }


    /**
     * 定位权限说明弹窗
     */
    private void permissionStruc() {
        // Shows the location explanation dialog and counts the showing in methodCallCount. The
        // dialog instance is reused, but its content and listeners are set again on every call;
        // the sure view only dismisses, while the cancel view records privacy consent with
        // MapsInitializer.updatePrivacyAgree and requests ACCESS_FINE_LOCATION with request code
        // 1.
        methodCallCount++;
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.edit_AlertDialog_stylee);
        }
        //填充对话框的布局
        dialog.setContentView(R.layout.item_delee);
        View sure = dialog.findViewById(R.id.sure);
        View cancel = dialog.findViewById(R.id.cancel);
        TextView tips = (TextView) dialog.findViewById(R.id.tips);
        tips.setText("为了保证获取实时公交信息\n需要获取您的位置权限");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapsInitializer.updatePrivacyAgree(getContext(), true);
                //弹出权限授权窗
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Outside taps are disabled after show, then the window offset is set to x 0 and y 40
        // pixels and applied through onWindowAttributesChanged.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 40;
        dialog.onWindowAttributesChanged(params);
    }

    /**
     * 初始化界面组件,设置适配器中的组件id对应的布局监听
     */
    private void initData() {
        //刷新控件
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Listeners are attached once per init and read state that the network callbacks fill
            // later, so most handlers first check for login or for the data they need.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads floors, bus data, favourite lines and news, and ends the
                // refresh animation after 2000 ms whether or not the responses have arrived.
                refreshLayout.finishRefresh(2000);
                com.tordenex.bus.utils.LogUtils.i("首页刷新功能");
                //首页楼层接口
                index();
                //首页公交组件接口
                indexbus();
                //首页路线
                indexcollect();
                //首页服务咨询接口
                indexservice();
            }
        });
        mBinding.imMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // My messages needs a token: with one it opens Config.BASE_MESS_URL titled 我的消息 in
                // WebviewActivity, without one it starts Tokne.initSDK.
                if (!TextUtils.isEmpty(Utils.getToken(getContext()))){
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Config.BASE_MESS_URL);
                    bundle.putString("title", "我的消息");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    //没有token初始化sdk
                    Tokne.initSDK(getContext());
                }
            }
        });
        mBinding.tvSech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                //动态公交
               Intent intent=new Intent(getContext(), BusLineListSechActivity.class);
             startActivity(intent);

            }
        });
        //附近站点
        mBinding.llBusClique.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // Opens BusDomeActivity once any nearby-bus data has arrived. Otherwise, with
                // permission granted but location off, it shows the settings popup, and with no
                // permission the tap does nothing.
                if (homeBusBean != null && homeBusBean.getData() != null) {
                    Intent intent = new Intent(getContext(), BusDomeActivity.class);
                    startActivity(intent);
                } else {
                    if (LocationUtils.hasLocationPermission(getContext())) {
                        if (!LocationUtils.isLocationEnabled(getContext())) {
                            //定位服务未开启
                            UtilsWindow.showPopupWindow(getContext());
                            com.tordenex.bus.utils.LogUtils.i("定位服务未开启：");
                        } else {
                            com.tordenex.bus.utils.LogUtils.i("定位服务已开启：");
                        }
                    }
                }
            }
        });
        //查看更多路线
        mBinding.llCollectTherr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                //判断是否登录
                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    Intent intent = new Intent(getContext(), BusRouteActivity.class);
                    startActivity(intent);
                }
                else {
                    //没有token初始化sdk
                    Tokne.initSDK(getContext());
                }
            }
        });
        //第一条收藏线路
        mBinding.llCollectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // Reads favourite 0 from homeCollectBean; indexcollect makes this row visible only
                // when that entry exists. isUpDown is passed as text and the collect id travels
                // under the stationNo key.
                Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lineNo", homeCollectBean.getData().get(0).getLineNo());
                bundle.putString("isUpDown", homeCollectBean.getData().get(0).getIsUpDown() + "");
                bundle.putString("stationNo", homeCollectBean.getData().get(0).getCollectId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //第二条收藏线路
        mBinding.llCollectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), RouteDetailsMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lineNo", homeCollectBean.getData().get(1).getLineNo());
                bundle.putString("isUpDown", homeCollectBean.getData().get(1).getIsUpDown() + "");
                bundle.putString("stationNo", homeCollectBean.getData().get(1).getCollectId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //首页楼层服务
        mBinding.llBus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // 第一个
                if (floorDataVoListmiddleservice != null && !TextUtils.isEmpty(floorDataVoListmiddleservice.get(0).getJumpUrl())) {
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                        TokenUtils.getSafeToeknHomeshow(getContext(),floorDataVoListmiddleservice.get(0).getFirstTitle(),
                                floorDataVoListmiddleservice.get(0).getJumpUrl(),
                                floorDataVoListmiddleservice.get(0).getIsShowHeader(),
                                floorDataVoListmiddleservice.get(0).getIsCtToken(),5);
                    }else {
                        Tokne.initSDK(getContext());
                    }
                }
            }
        });
        //更多资讯查看
        mBinding.tvSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // The more-news link only works after index() has set moreJumpUrl; it opens under
                // the title 出行资讯 through TokenUtils.getSafeToeknshow with an empty last argument.
                if (!TextUtils.isEmpty(moreJumpUrl)) {
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                        TokenUtils.getSafeToeknshow(getContext(),"出行资讯",moreJumpUrl,"");
                    }else {
                        Tokne.initSDK(getContext());
                    }
                }
            }
        });
        //第二个
        mBinding.llBus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                //第二个
                if (floorDataVoListmiddleservice != null && !TextUtils.isEmpty(floorDataVoListmiddleservice.get(1).getJumpUrl())) {
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                        TokenUtils.getSafeToeknHomeshow(getContext(),floorDataVoListmiddleservice.get(1).getFirstTitle(),
                                floorDataVoListmiddleservice.get(1).getJumpUrl(),
                                floorDataVoListmiddleservice.get(1).getIsShowHeader(),
                                floorDataVoListmiddleservice.get(1).getIsCtToken(),5);
                    }else {
                        Tokne.initSDK(getContext());
                    }
                }
            }
        });
        //出行资讯
        mBinding.rlKeyPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // News rows open their item's jump URL directly in WebviewActivity and log the row
                // index 0, 1 or 2 as the last event argument; indexservice makes each row visible
                // only when its item exists.
                if (!TextUtils.isEmpty(homeServicceBeanlist.get(0).getJumpUrl())) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeServicceBeanlist.get(0).getJumpUrl());
                    bundle.putString("title", "出行资讯");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "出行资讯区域", "出行资讯", "0");
                }
            }
        });
        //摘要1
        mBinding.rlAstract1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(homeServicceBeanlist.get(1).getJumpUrl())) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeServicceBeanlist.get(1).getJumpUrl());
                    bundle.putString("title", "出行资讯");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "出行资讯区域", "出行资讯", "1");
                }
            }
        });
        //摘要2
        mBinding.rlAstract2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(homeServicceBeanlist.get(2).getJumpUrl())) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeServicceBeanlist.get(2).getJumpUrl());
                    bundle.putString("title", "出行资讯");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "出行资讯区域", "出行资讯", "2");
                }
            }
        });
        //监听滑动悬浮图标
        mBinding.scrollview.setScrollListener(new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrollStart() {
                //开始滑动
                com.tordenex.bus.utils.LogUtils.i("开始滑动！");
                // Scroll start and end are announced as a my_main broadcast carrying type 3 and
                // type 4, for whatever receiver listens to that action; this fragment does not
                // react to them itself.
                Intent intent = new Intent("my_main");
                intent.putExtra("type", 3);
                getContext().sendBroadcast(intent);
            }

            @Override
            public void onScrollEnd() {
                //结束滑动
                com.tordenex.bus.utils.LogUtils.i("结束滑动：");
                Intent intent = new Intent("my_main");
                intent.putExtra("type", 4);
                getContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * 页面置灰
     */
    private void initGrayScreen() {
        // A color matrix with saturation 0 is applied as the paint of a hardware layer on the
        // activity's decor view, so the whole window, including other fragments, renders grey
        // until that layer is changed.
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        getActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * @param forceUpdate 是否强制更新  false为软更新、true为强制更新
     * @param updateLog   更新日志信息
     * @param apkUrl      apk文件链接
     */
    private void itDat(boolean forceUpdate, String updateLog, String apkUrl) {
        // Configures and starts the update dialog on the UI thread. The download uses upgradeBuild
        // as the version code, a fixed version name and force flag 1 for forced or 0 for soft,
        // with MD5 checking off and a download notification on; the listeners only log start,
        // progress, completion and failure.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.tordenex.bus.utils.LogUtils.i("更新地址：" + apkUrl);
                DownloadInfo downloadInfo = new DownloadInfo()
                        .setApkUrl(apkUrl)
                        .setProdVersionCode(upgradeBuild)
                        .setProdVersionName("1.3.2")
                        .setForceUpdateFlag(forceUpdate ? 1 : 0)
                        .setUpdateLog(updateLog);
                //关闭MD5校验开关
                AppUpdateUtils.getInstance()
                        .getUpdateConfig()
                        .setNeedFileMD5Check(false);
                //是否显示下载时的通知栏
                AppUpdateUtils.getInstance()
                        .getUpdateConfig()
                        .setShowNotification(true);
                //添加更新变化监听
                AppUpdateUtils.getInstance()
                        .addAppUpdateInfoListener(new AppUpdateInfoListener() {
                            @Override
                            public void isLatestVersion(boolean isForceUpdate) {
                                Log.e("HHHHHHHHHHHHHHH", "isLatest:" + isForceUpdate);
                            }

                        })
                        //添加下载变化监听
                        .addAppDownloadListener(new AppDownloadListener() {

                            @Override
                            public void downloadStart() {
                                Log.e("HHHHHHHHHHHHHHH", "start");
                            }

                            @Override
                            public void downloading(int progress) {
                                Log.e("HHHHHHHHHHHHHHH", "progress:" + progress);
                                //更新进度监听 可动态更新UI。
                            }

                            @Override
                            public void downloadComplete(String path) {
                                Log.e("HHHHHHHHHHHHHHH", "path:" + path);
                                //下载完成

                            }

                            @Override
                            public void downloadFail(String msg) {
                                Log.e("HHHHHHHHHHHHHHH", "msg:" + msg);
                                //下载失败，文件下载完整性失败也会进来。
                            }

                            @Override
                            public void reDownload() {
                            }

                            @Override
                            public void pause() {
                                // 下载暂停
                            }
                        })
                        //添加MD5校验变化监听
                        .addMd5CheckListener(new MD5CheckListener() {

                            @Override
                            public void fileMd5CheckFail(String md5File, String md5Url) {
                                //md5校验异常的回调
                            }

                            @Override
                            public void fileMd5CheckSuccess() {
                                //md5校验成功的回调
                            }
                        })
                        //传入downloadInfo 开始更新
                        .checkUpdate(downloadInfo);
            }
        });
    }


    /**
     * 检测升级
     */
    private void busUpgrade() {
        // Compares the server build with the installed version code; only a strictly higher build
        // shows an update, type 1 as soft and type 2 as forced. A build that is not higher, or no
        // upgrade data, falls through to indexpopu, while a higher build with any other type shows
        // neither.
        OkHttpUtils.getInstance().get(Config.BUS_UPGRADE_URLS, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                LogUtils.i("接口请求失败：" + error);
            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("升级  置灰  公告：" + success);
                        try {
                            UpgradeBean upgradeBean = new Gson().fromJson(success, UpgradeBean.class);
                            if (upgradeBean.getCode() == 0) {
                                // 获取当前应用的版本号
                                int longStr = Utils.getVersionCode(getContext());
                                if (upgradeBean.getData().getAppUpgrade() != null) {
                                    int gradeStr = upgradeBean.getData().getAppUpgrade().getBuild();
                                    upgradeBuild = gradeStr;
                                    int type = upgradeBean.getData().getAppUpgrade().getType();
                                    if (gradeStr > longStr) {
                                        if (type == 1) {
                                            isUpdatType = false;
                                            // The server description contains the two characters
                                            // backslash and n, which are turned into real line
                                            // breaks before display, so a\nb from the server shows
                                            // as two lines.
                                            String descWithCustomNewline = upgradeBean.getData().getAppUpgrade().getDesc().replace("\\n", "\n");
                                            itDat(isUpdatType, descWithCustomNewline, upgradeBean.getData().getAppUpgrade().getAppUrl());
                                            AppUpdateUtils.getInstance()
                                                    .getUpdateConfig().setUiThemeType(399);
                                        } else if (type == 2) {
                                            isUpdatType = true;
                                            String descWithCustomNewline = upgradeBean.getData().getAppUpgrade().getDesc().replace("\\n", "\n");
                                            itDat(isUpdatType, descWithCustomNewline, upgradeBean.getData().getAppUpgrade().getAppUrl());
                                            AppUpdateUtils.getInstance()
                                                    .getUpdateConfig().setUiThemeType(399);
                                        }
                                    } else {
                                        indexpopu();
                                    }
                                } else {
                                    indexpopu();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Configures AutoSize for custom fragment adaptation, to ignore the system font scale and
        // to use the device size before inflating, so the binding is laid out under those
        // settings; it also paints the navigation bar white and prepares the MediaPlayer used by
        // PlayerMp3.
        DisplayUtil.setDefaultDisplay(getContext());
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setUseDeviceSize(true);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_study, container, false);
        // 设置导航栏白色
        getActivity().getWindow().setNavigationBarColor(Color.WHITE);
        //创建mediaplayer实例
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.bus);
        return mBinding.getRoot();
    }

    /**
     * 开始定时刷新任务
     */
    private void startRefreshTask() {
        // Removing first keeps a single refresh chain; without it every init or onHiddenChanged
        // call would start another chain and multiply the request rate.
        handlers.removeCallbacks(refreshRunnables); // 移除之前可能存在的回调
        handlers.post(refreshRunnables);
    }

    /**
     * 停止定时刷新任务（当Fragment隐藏或销毁时）
     */
    private void stopRefreshTask() {
        // Runs happen on the main thread and this is called from lifecycle callbacks on that same
        // thread, so removing the pending callback ends the chain.
        handlers.removeCallbacks(refreshRunnables);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads floors and favourite lines, restarts the location client, hides the
        // favourite rows for logged-out users and requests bus data with the current coordinates.
        index();
        //首页路线
        indexcollect();
        permis();
        if (TextUtils.isEmpty(Utils.getToken(getContext()))){
            mBinding.llCollectOne.setVisibility(View.GONE);
            mBinding.llCollectTwo.setVisibility(View.GONE);
        }
        //首页公交组件接口
        indexbus();
        //判断那个是否弹窗
        if (!TextUtils.isEmpty(Utils.getPopwindow(getContext()))) {
           // Popup follow-up: with a popup preference stored and a popup shown by this instance, a
           // logged-in return opens the popup's jump URL once. ispop is cleared only when that URL
           // exists, so an empty URL keeps the follow-up pending.
           if (ispop){
               if (!TextUtils.isEmpty(Utils.getToken(getContext()))){
                   if (!TextUtils.isEmpty(indexHome.getData().getJumpUrl())){
                       Intent intent = new Intent(getContext(), WebviewActivity.class);
                       Bundle bundle = new Bundle();
                       bundle.putString("url", indexHome.getData().getJumpUrl());
                       bundle.putString("title",  indexHome.getData().getName());
                       intent.putExtras(bundle);
                       startActivity(intent);
                       ispop = false;
                   }
               }
           }
        }
    }
    @Override
    public void onDestroyView() {
        // Stops the location client together with the view, since its listener writes to mBinding;
        // the field is nulled so onDestroy does not stop it a second time.
        super.onDestroyView();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 0 equals PackageManager.PERMISSION_GRANTED, so this logs any first-entry grant whatever
        // the request code.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            com.tordenex.bus.utils.LogUtils.i("权限同意");
        }
        //定位权限回调设置
        if (requestCode == 1) {
            com.tordenex.bus.utils.LogUtils.i("权限回调设置");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                com.tordenex.bus.utils.LogUtils.i("权限同意");
            } else {
                com.tordenex.bus.utils.LogUtils.i("用户拒绝了权限");
            }
        }
        // Request code 1 is handled here: a grant starts continuous location through permis, a
        // denial shows a toast, and the method returns without calling super. Any other code
        // reaches the superclass.
        if (requestCode == 1) {//定位服务开启
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permis();
                com.tordenex.bus.utils.LogUtils.i("权限同意");
            } else {
                Toast.makeText(getActivity(), "定位权限被拒绝，请在设置中打开", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            com.tordenex.bus.utils.LogUtils.i("权限同意");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 是否需要再次显示弹窗（与上次记录时间不在同一天）
     */
    private boolean shouldShowPopup() {
        // Reads the stored value as epoch milliseconds and returns true when it falls on another
        // calendar day: day 365 of one year and day 1 of the next differ in day of year, and the
        // same day of year in different years is caught by the year check. The stored value must
        // be numeric, because Long.valueOf throws otherwise.
        Long lastTime = Long.valueOf(Utils.getDontShow(getContext()));
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);
        return last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) || last.get(Calendar.YEAR) != now.get(Calendar.YEAR);
    }

    //显示弹框
    private void showPopupWindow() {
        //new一个Dialog对象
        icChooseDialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_home, null);
        //初始化控件
        Button btok = (Button) inflate.findViewById(R.id.bt_ok);
        // OK dismisses the dialog and stores Autpop under the autpop preference key; the dialog
        // ignores back and outside taps, so this button is its only close action.
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icChooseDialog.dismiss();
                PreferencesUtils.put(getContext(), "autpop", "Autpop");
            }
        });
        Window window = icChooseDialog.getWindow();
        //将布局设置给Dialog
        icChooseDialog.setCancelable(false);
        window.setContentView(inflate);
        window.setGravity(Gravity.CENTER);//设置窗口显示位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        window.setWindowAnimations(R.style.AlertDialogStyle);
        icChooseDialog.setCanceledOnTouchOutside(false);
        icChooseDialog.show();
    }
    /**
     * 九宫格列表
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        /**
         * Nine-grid adapter over floor 5 items: each cell shows an image and a title, and a tap
         * routes by dataCode for built-in features or by jump URL for plain links. The list
         * reference is kept as passed in.
         */
        private List<HomeBean.DataBean.FloorDataVoListBean> signInfoList;
        public Adapterlist(List<HomeBean.DataBean.FloorDataVoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }
        @Override
        public int getItemCount() {
            return signInfoList.size();
        }
        /**
         * The click listener captures the bind-time position, which is why the lint warning is
         * suppressed on the parameter.
         */
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ImageView imone = holder.itemView.findViewById(R.id.im_one_three);
            TextView tvone = holder.itemView.findViewById(R.id.tv_one_three);
            // Glide ties the load to the ImageView, so a recycled cell replaces its earlier
            // request instead of showing a stale image.
            Glide.with(imone).load(signInfoList.get(position).getImageUrl()).into(imone);
            tvone.setText(signInfoList.get(position).getFirstTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    //判断是按钮还是完整链接
                    if (!TextUtils.isEmpty(signInfoList.get(position).getDataCode())) {//模块编号
                        // Non-empty dataCode means a built-in feature: aboutApp and shareApp open
                        // without login, the others check isLogin 0 and then a token. recharge
                        // goes through userinfo so real-name status is checked, miniProgram always
                        // uses AppWxid.getSafeToekn, and xiaolanperwx or xiaoluperwx pass 1 or 2
                        // to getSafeToekns with login or getSafe without; unknown codes do
                        // nothing.
                        if (signInfoList.get(position).getDataCode().equals("aboutApp")) {
                            startActivity(new Intent(getContext(), RegardActivity.class));
                         } else if (signInfoList.get(position).getDataCode().equals("shareApp")) {
                            startActivity(new Intent(getContext(), ShareActivity.class));
                         } else if (signInfoList.get(position).getDataCode().equals("mineIndexCollection")) {
                            // For mineIndexCollection, cashier, serviceHall and recharge an
                            // isLogin other than 0 makes the tap do nothing.
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    Intent intent = new Intent(getContext(), BusRouteActivity.class);
                                    startActivity(intent);
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("cashier")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("serviceHall")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    startActivity(new Intent(getContext(), NfcServicehActivity.class));
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("recharge")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    userinfo( signInfoList.get(position).getIsCtToken(), signInfoList.get(position).getJumpUrl(),  signInfoList.get(position).getFirstTitle());
                                }
                                else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("miniProgram")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    //跳转小程序
                                    AppWxid.getSafeToekn(getContext());
                                }
                                else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }else {
                                //跳转小程序
                                AppWxid.getSafeToekn(getContext());
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("xiaolanperwx")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    //跳转小程序
                                    AppWxid.getSafeToekns(getContext(), 1);
                                }
                                else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }else {
                                //跳转小程序
                                AppWxid.getSafe(getContext(), 1);
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("xiaoluperwx")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    //跳转小程序
                                    AppWxid.getSafeToekns(getContext(), 2);
                                }
                                else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }else {
                                //跳转小程序
                                AppWxid.getSafe(getContext(), 2);
                             }
                        }
                    } else {
                        // No dataCode: a login-required link goes through
                        // TokenUtils.getSafeToeknHomeshow with a trailing 3, otherwise the URL
                        // opens directly with its title and isShowHeader flag; an empty URL does
                        // nothing in either case.
                        if (signInfoList.get(position).getIsLogin() == 0) {
                            //判断是否登录
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                    TokenUtils.getSafeToeknHomeshow(getContext(), signInfoList.get(position).getFirstTitle(), signInfoList.get(position).getJumpUrl(),signInfoList.get(position).getIsShowHeader(),signInfoList.get(position).getIsCtToken(),3);
                                }
                            }else {
                                //没有token初始化sdk
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", signInfoList.get(position).getJumpUrl());
                                bundle.putString("title", signInfoList.get(position).getFirstTitle());
                                bundle.putString("isShowHeader", signInfoList.get(position).getIsShowHeader());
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
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells use item_home_ment, and the holder keeps no view references, so each bind
            // looks up the image and title views again.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_ment, parent, false);
            return new DistViewHolder(view);
        }
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
    /**
     * 用户信息板块
     */
    public class Adapterlists extends RecyclerView.Adapter<Adapterlists.DistViewHolders> {
        /**
         * Adapter for the floor 2 user-info icons. Unlike Adapterlist it shows badges, triggers
         * the unread-count request, checks needReal for card services and records a click event
         * with the position for most taps.
         */
        private List<HomeBean.DataBean.FloorDataVoListBean> signInfoList;
        public Adapterlists(List<HomeBean.DataBean.FloorDataVoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }
        @Override
        public int getItemCount() {
            return signInfoList.size();
        }
        @Override
        public void onBindViewHolder(@NonNull DistViewHolders holder, @SuppressLint("RecyclerView") int position) {
            ImageView imone = holder.itemView.findViewById(R.id.im_one_three);
            TextView tvone = holder.itemView.findViewById(R.id.tv_one_three);
            TextView tvmessage = holder.itemView.findViewById(R.id.tv_message_number);
            Glide.with(imone).load(signInfoList.get(position).getImageUrl()).into(imone);
            tvone.setText(signInfoList.get(position).getFirstTitle());
            // rideCardDiscount shows its second title as a badge on the cell.
            if ("rideCardDiscount".equals(signInfoList.get(position).getDataCode())) {
                tvmessage.setVisibility(View.VISIBLE);
                tvmessage.setText(signInfoList.get(position).getSecondTitle());
            }
            //消息数量获取
            if ("messageNumber".equals(signInfoList.get(position).getDataCode())) {
                //获取消息数量
                indexmessage();
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    //判断是按钮还是完整链接
                    if (!TextUtils.isEmpty(signInfoList.get(position).getDataCode())) {//模块编号
                        if (signInfoList.get(position).getDataCode().equals("aboutApp")) {
                            startActivity(new Intent(getContext(), RegardActivity.class));
                            AgentUtil.homeEventClick(getContext(), "首页", "RegardActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                        } else if (signInfoList.get(position).getDataCode().equals("shareApp")) {
                            startActivity(new Intent(getContext(), ShareActivity.class));
                            AgentUtil.homeEventClick(getContext(), "首页", "ShareActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                        } else if (signInfoList.get(position).getDataCode().equals("mineIndexCollection")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    Intent intent = new Intent(getContext(), BusRouteActivity.class);
                                    startActivity(intent);
                                    AgentUtil.homeEventClick(getContext(), "首页", "BusRouteActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("cashier")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    // For cashier, serviceHall and busCardRecharge, needReal 0
                                    // takes the userinfoicon path, which checks real-name status
                                    // before opening the screen; any other needReal opens the
                                    // screen directly and logs the click here.
                                    if (signInfoList.get(position).getNeedReal() == 0) {
                                        userinfoicon( signInfoList.get(position).getDataCode(), signInfoList.get(position).getFirstTitle());
                                    } else {
                                        startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                        AgentUtil.homeEventClick(getContext(), "首页", "SiteEconomyActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                                    }
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("serviceHall")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    if (signInfoList.get(position).getNeedReal() == 0) {
                                        userinfoicon( signInfoList.get(position).getDataCode(), signInfoList.get(position).getFirstTitle());
                                    } else {
                                        startActivity(new Intent(getContext(), NfcServicehActivity.class));
                                        AgentUtil.homeEventClick(getContext(), "首页", "NfcServicehActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                                    }
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        }
                        else if (signInfoList.get(position).getDataCode().equals("recharge")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    userinfo( signInfoList.get(position).getIsCtToken(), signInfoList.get(position).getJumpUrl(),  signInfoList.get(position).getFirstTitle());
                                } else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        }
                        else if (signInfoList.get(position).getDataCode().equals("messageNumber")) {
                            // Messages with a login requirement open through getSafeToeknHomeshow
                            // with a trailing 0; without one the URL opens directly and the click
                            // is logged with the position.
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    TokenUtils.getSafeToeknHomeshow(getContext(), signInfoList.get(position).getFirstTitle(), signInfoList.get(position).getJumpUrl(),signInfoList.get(position).getIsShowHeader(),signInfoList.get(position).getIsCtToken(),0);
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", signInfoList.get(position).getJumpUrl());
                                    bundle.putString("title", signInfoList.get(position).getFirstTitle());
                                    bundle.putString("isShowHeader", signInfoList.get(position).getIsShowHeader());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                                }
                            }
                        }
                        else if (signInfoList.get(position).getDataCode().equals("busCardRecharge")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    if (signInfoList.get(position).getNeedReal() ==0){
                                        userinfoicon( signInfoList.get(position).getDataCode(), signInfoList.get(position).getFirstTitle());
                                    }else {
                                        startActivity(new Intent(getContext(), NfcGuideActivity.class));
                                        AgentUtil.homeEventClick(getContext(), "首页", "NfcGuideActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                                    }
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("miniProgram")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    //跳转小程序
                                    AppWxid. getSafeToekn(getContext());
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }else {
                                //跳转小程序
                                AppWxid. getSafeToekn(getContext());
                            }
                        }  else if (signInfoList.get(position).getDataCode().equals("xiaolanperwx")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    //跳转小程序
                                    AppWxid.getSafeToekns(getContext(), 1);
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }else {
                                //跳转小程序
                                AppWxid.getSafe(getContext(), 1);
                            }
                        }
                        else if (signInfoList.get(position).getDataCode().equals("xiaoluperwx")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    //跳转小程序
                                    AppWxid.getSafeToekns(getContext(),2);
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            }else {
                                //跳转小程序
                                AppWxid.getSafe(getContext(),2);
                            }
                        }
                        else if (signInfoList.get(position).getDataCode().equals("rideCardDiscount")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                //判断是否登录
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                        TokenUtils.getSafeToeknHomeshow(getContext(), signInfoList.get(position).getFirstTitle(), signInfoList.get(position).getJumpUrl(),signInfoList.get(position).getIsShowHeader(),signInfoList.get(position).getIsCtToken(),0);
                                    }
                                }else {
                                    //没有token初始化sdk
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", signInfoList.get(position).getJumpUrl());
                                    bundle.putString("title", signInfoList.get(position).getFirstTitle());
                                    bundle.putString("isShowHeader", signInfoList.get(position).getIsShowHeader());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                                }
                            }
                        }
                    } else {
                        // Plain links behave as in Adapterlist, but login-required links pass 0
                        // rather than 3 as the trailing argument and direct opens log a click
                        // event.
                        com.tordenex.bus.utils.LogUtils.i("点击链接："+signInfoList.get(position).getJumpUrl());
                        if (signInfoList.get(position).getIsLogin() == 0) {
                            //判断是否登录
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                    TokenUtils.getSafeToeknHomeshow(getContext(), signInfoList.get(position).getFirstTitle(), signInfoList.get(position).getJumpUrl(),signInfoList.get(position).getIsShowHeader(),signInfoList.get(position).getIsCtToken(),0);
                                }
                            }else {
                                //没有token初始化sdk
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            if (!TextUtils.isEmpty(signInfoList.get(position).getJumpUrl())) {
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", signInfoList.get(position).getJumpUrl());
                                bundle.putString("title", signInfoList.get(position).getFirstTitle());
                                bundle.putString("isShowHeader", signInfoList.get(position).getIsShowHeader());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                AgentUtil.homeEventClick(getContext(), "首页", "WebviewActivity", "顶部icon区域", signInfoList.get(position).getFirstTitle(), "" + position);
                            }
                        }
                    }
                }
            });
        }
        @NonNull
        @Override
        public DistViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells here use item_ment_one, which also holds the tv_message_number badge.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ment_one, parent, false);
            return new DistViewHolders(view);
        }
        public class DistViewHolders extends RecyclerView.ViewHolder {
            public DistViewHolders(View itemView) {
                super(itemView);
            }
        }
    }
    /**
     * Middle-banner adapter: binds each item's image into a full-size, center-cropped ImageView
     * and, on every bind, replaces the home background, downloading the item's colour value as an
     * image when present or falling back to me_bg; the page bound last decides the background.
     */
    public class MidAdapters extends BannerAdapter<HomeBean.DataBean.FloorDataVoListBean, BannerViewHolder> {
        // 构造方法中传入图片数据
        public MidAdapters(List<HomeBean.DataBean.FloorDataVoListBean> mDatas) {
            // The list is wrapped read-only, so the banner cannot change the floor list, while
            // later changes to the underlying list still show through the wrapper.
            super(Collections.unmodifiableList(mDatas));
        }
        // 创建ViewHolder，可以用布局文件或者代码创建。这里是用代码创建
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }
        // 绑定数据
        @Override
        public void onBindView(BannerViewHolder holder, HomeBean.DataBean.FloorDataVoListBean data, int position, int size) {
            Glide.with(holder.imageView).load(data.getImageUrl()).into(holder.imageView);
            // 异步加载图片
            if (!TextUtils.isEmpty(data.getColour())) {
                new DownloadImageTask().execute(data.getColour());
            } else {
                Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.me_bg);
                mBinding.home.setBackground(drawable2);
            }
        }
    }
    /**
     * Top-banner adapter; its binding matches MidAdapters, so both banners write to the same home
     * background and whichever binds last wins.
     */
    public class Adapters extends BannerAdapter<HomeBean.DataBean.FloorDataVoListBean, BannerViewHolder> {
        // 构造方法中传入图片数据
        public Adapters(List<HomeBean.DataBean.FloorDataVoListBean> mDatas) {
            super(Collections.unmodifiableList(mDatas));
        }
        // 创建ViewHolder，可以用布局文件或者代码创建。这里是用代码创建
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }
        // 绑定数据
        @Override
        public void onBindView(BannerViewHolder holder, HomeBean.DataBean.FloorDataVoListBean data, int position, int size) {
            Glide.with(holder.imageView).load(data.getImageUrl()).into(holder.imageView);
            // 异步加载图片
            if (!TextUtils.isEmpty(data.getColour())) {
                new DownloadImageTask().execute(data.getColour());
            } else {
                Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.me_bg);
                mBinding.home.setBackground(drawable2);
            }
        }
    }

    /**
     * Keeps the ImageView created in onCreateHolder so binding needs no view lookup.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    /**
     * Fetches a drawable on the AsyncTask background thread and sets it as the home background on
     * the main thread; a failed download yields null, which removes the background. A new task
     * starts for every banner bind.
     */
    public class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        private DownloadImageTask() {
        }
        @Override
        public Drawable doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            return loadImageFromNetwork(urls[0]);
        }
        @Override
        public void onPostExecute(Drawable result) {
            // 设置背景为获取到的图片
            mBinding.home.setBackgroundDrawable(result);
        }
    }

    /**
     * Opens the URL stream and decodes it with Drawable.createFromStream; an IOException is logged
     * and null returned, and null also comes back when the data cannot be decoded.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            // 从URL获取图片
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        }
        if (drawable == null) {
            Log.d("skythinking", "null drawable");
        } else {

            Log.d("skythinking", "not null drawable");
        }
        return drawable;
    }
    /**
     * TEST弹窗
     */
    private void Animator(View viewToAnimate) {
        // Moves the view right by 850 - 80 = 770 pixels while shrinking it to half size over 2000
        // ms, then dismisses icChooseDialog, so showPopupWindow must have created that dialog
        // first.
        float screenWidth = 850f; // 屏幕宽度
        ObjectAnimator translationX = ObjectAnimator.ofFloat(viewToAnimate, "translationX", 0f, screenWidth - 80f); // 这里假设viewToAnimate的宽度是80
        translationX.setDuration(2000); // 设置动画持续时间
        // 创建缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", 1f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", 1f, 0.5f);
        scaleX.setDuration(2000); // 设置动画持续时间
        scaleY.setDuration(2000); // 设置动画持续时间
        // 将平移和缩放动画组合在一起
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, scaleX, scaleY);
        // 添加动画结束监听器
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }
            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                icChooseDialog.dismiss();

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        animatorSet.start(); // 启动动画
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again it rechecks location, calls BrightnessController.getLight and then
        // setLight with -1, reloads floors, weather and news, restarts the refresh chain and
        // resets window colours; when hidden it only stops the refresh chain, and location keeps
        // running.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //更新地图
            permiss();
            BrightnessController.getLight(getActivity());
            BrightnessController.setLight(getActivity(), -1);
            //首页楼层接口
            index();
            //获取天气
            weather();
            //刷新服务
            indexservice();
            //定时刷新
            startRefreshTask();
            // 设置状态栏透明
            getActivity().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            // 设置导航栏透明
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            //设置背景
            getActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_header));
            // Logged-out users never see favourite rows, even if an earlier response made them
            // visible.
            if (TextUtils.isEmpty(Utils.getToken(getContext()))) {
                mBinding.llCollectOne.setVisibility(View.GONE);
                mBinding.llCollectTwo.setVisibility(View.GONE);
            }
            // The navigation bar set transparent above is set to white here, so white is the
            // colour that stays.
            getActivity().getWindow().setNavigationBarColor(Color.WHITE);
        } else {
            //停止定时刷新
            stopRefreshTask();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // With isBaseOnWidth false and getSizeInDp 667, AutoSize scales this fragment so that the
        // screen height equals 667 dp of design units.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * 首页收藏线路
     */
    private void indexcollect() {
        // Loads up to two favourite lines near the stored coordinates. An empty list or null data
        // shows the empty-collection icon, one entry shows only the first row, two or more show
        // both; code other than 0 with data present changes nothing.
        Map map = new HashMap();
        map.put("lng", Utils.getLongitude(getContext()));
        map.put("lat", Utils.getLatitude(getContext()));
        map.put("moduleCode", "myCollectLineService");
        com.tordenex.bus.utils.LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.HOME_MODUDATA_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {

            }

            @Override
            public void Success(String success) {
                HttpUtils.runOnUiThread(new Runnable() {
                    private JSONObject jsonObject;

                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("首页楼层路线接口：" + success);
                        try {
                            homeCollectBean = new Gson().fromJson(success, HomeCollectBean.class);
                            if (homeCollectBean.getData() != null) {
                                if (homeCollectBean.getCode() == 0) {
                                    com.tordenex.bus.utils.LogUtils.i("线路：" + homeCollectBean.getData().size());
                                    if (homeCollectBean.getData().size() == 0) {
                                        mBinding.llCollectOne.setVisibility(View.GONE);
                                        mBinding.llCollectTwo.setVisibility(View.GONE);
                                        mBinding.llIconCollect.setVisibility(View.VISIBLE);
                                    }
                                    if (homeCollectBean.getData().size() > 0) {
                                        mBinding.llIconCollect.setVisibility(View.GONE);
                                        mBinding.llCollectOne.setVisibility(View.VISIBLE);
                                        mBinding.llCollectTwo.setVisibility(View.GONE);
                                        // Halves the label background opacity (alpha 128 of 255),
                                        // the same treatment as the search box.
                                        mBinding.tvCollectOne.getBackground().setAlpha(128);
                                        mBinding.tvCollectOne.setText(homeCollectBean.getData().get(0).getLineName());
                                    }
                                    if (homeCollectBean.getData().size() > 1) {
                                        mBinding.llIconCollect.setVisibility(View.GONE);
                                        mBinding.llCollectTwo.setVisibility(View.VISIBLE);
                                        mBinding.tvCollectTwo.getBackground().setAlpha(128);
                                        mBinding.tvCollectTwo.setText(homeCollectBean.getData().get(1).getLineName());
                                    }
                                }
                            } else {
                                mBinding.llCollectOne.setVisibility(View.GONE);
                                mBinding.llCollectTwo.setVisibility(View.GONE);
                                mBinding.llIconCollect.setVisibility(View.VISIBLE);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the location client if onDestroyView has not already done so, releases the
        // MediaPlayer, and ends the refresh chain so no further indexbus runs are posted after the
        // fragment is gone.
        super.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mediaPlayer.release();
        //停止定时刷新
        stopRefreshTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Writes address and coordinates to preferences only; the local variables shadow the
        // fields of the same names, so the fields that indexbus sends are not updated here. The
        // client in permis delivers its fixes to its own listener instead of this method.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析 aMapLocation 获取相应内容。
                String address = aMapLocation.getAddress(); // 获取详细地址信息

                double latitude = aMapLocation.getLatitude(); // 获取纬度
                double longitude = aMapLocation.getLongitude(); // 获取经度
                String district = aMapLocation.getDistrict(); // 获取城区
                String city = aMapLocation.getCity(); // 获取城市
                PreferencesUtils.put(getContext(), "address", city + district);
                PreferencesUtils.put(getContext(), "longitude", longitude + "");
                PreferencesUtils.put(getContext(), "latitude", latitude + "");
                com.tordenex.bus.utils.LogUtils.i("定位成功" + address);
                com.tordenex.bus.utils.LogUtils.i("定位成功:" + latitude);
            } else {
                //定位失败时的错误处理
                Log.e("LocationError", "定位失败, 错误码: " + aMapLocation.getErrorCode());
            }
        }
    }

    /**
     * 请求通知权限
     */
    private void busmes() {
        // Both branches request POST_NOTIFICATIONS, so the SDK check does not change the
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上版本
            checkAndRequestPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS);
        } else {
            // 低于Android 13的版本
            checkAndRequestPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    private void checkAndRequestPermission(Context context, String permission) {
        // Requests only when the permission is not yet granted, using PERMISSION_REQUEST_CODE 1,
        // which lands in the location branch of onRequestPermissionsResult. The context is cast to
        // Activity, so it must be one.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{permission},
                    PERMISSION_REQUEST_CODE);
        }
    }

    public class DataUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive forwards to updateData, which only writes a log line.
            updateData(context);
            // 在这里处理更新数据的逻辑
        }
        private void updateData(Context context) {
            com.tordenex.bus.utils.LogUtils.i("开始更新数据啦");
            // 在这里更新数据的操作
        }
    }


    /**
     * Same dialog as AppExitpay but kept in alertDialog; confirm opens AlipayAutheActivity before
     * hiding. The banner and icon routes call it when real-name verification is missing.
     */
    public void AppExit(String msg, Context context) {
        try {
            alertDialog = new AlertDialog(context).builder();
            this.alertDialog.setTitle(msg);
            this.alertDialog.setMsg("");
            this.alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            this.alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), AlipayAutheActivity.class));
                    alertDialog.hide();

                }
            });
            this.alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * These static helpers expose private state to the split-out callbacks (UserInfoRunnable,
     * BannerTokenRunnable); setters return the value they store.
     */
    public static UserinfoBean getUserinfoBean(HomeFragment fragment) {
        // Returns what the last user-info request decrypted, or null before any request has
        // succeeded.
        return fragment.userinfoBean;
    }

    public static UserinfoBean setUserinfoBean(HomeFragment fragment, UserinfoBean bean) {
        // Returns the stored bean so a caller can assign it and use it in one expression.
        fragment.userinfoBean = bean;
        return bean;
    }

    public static boolean isAuth(HomeFragment fragment) {
        // Reads the flag that userinfoicon last stored; it stays false until a profile has been
        // decrypted there.
        return fragment.auth;
    }

    public static boolean setAuth(HomeFragment fragment, boolean auth) {
        // Returns the value it stored, matching setUserinfoBean.
        fragment.auth = auth;
        return auth;
    }

    public static List<HomeBean.DataBean.FloorDataVoListBean> getFloorDataVoListicon(HomeFragment fragment) {
        // Returns the floor 2 list as index() stored it, which stays null until the floor response
        // arrives.
        return fragment.floorDataVoListicon;
    }

    public static void invokeGetSafeToekn(HomeFragment fragment, String isToken, String url, String title) {
        // Forwards to the private getSafeToekn, so callers get the same token fetch, preference
        // write and WebviewActivity launch.
        fragment.getSafeToekn(isToken, url, title);
    }

}
