/*
 * Hosts a five-tab main screen. onCreate builds the data binding and starts two POST requests, one
 * for tab-bar data and one for home-floor data. It also registers a broadcast receiver and the
 * floating-image handlers, then gathers five fragments into fragmentList, whose index order is the
 * tab order that select and changeTab rely on. Every tab switch goes through select, which shows a
 * fragment, sets the floating image's visibility, requires a stored token for two tabs, and
 * repaints the bar with clearTab followed by changeTab. The home-floor response fills
 * floorDataVofirst, which the floating image's tap handlers read, and back presses go through a
 * two-press exit check.
 */
package com.tordenex.bus.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.HomeBean;
import com.tordenex.bus.bean.TabbarBean;
import com.tordenex.bus.databinding.ActivityMainBinding;
import com.tordenex.bus.fragment.BusFragment;
import com.tordenex.bus.fragment.CodeFragment;
import com.tordenex.bus.fragment.HomeFragment;
import com.tordenex.bus.fragment.ReportFragment;
import com.tordenex.bus.fragment.RideCodeFragment;
import com.tordenex.bus.fragment.UserFragment;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.FragmentUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.TokenUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class MainActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Holds the tab fragments in tab order: index 0 home, 1 bus, 2 code, 3 report, 4 user.
     * select() reads them by these indexes, so the order of the adds in onCreate must match the
     * tab click listeners.
     */
    public List fragmentList = new ArrayList();
    private ActivityMainBinding mBinding;

    /**
     * Handles the "my_main" broadcasts registered in initData. It maps the int extra "type" to an
     * action: 0 shows Tokne's popup, 1 and 2 select those tabs, 3 slides the floating image out
     * and 4 slides it in. Any other value is only logged.
     */
    public class MyReceiver extends BroadcastReceiver {
        private MyReceiver() {
        }

        private void showFloatingImage() {
            // Waits for the next global layout pass before animating, so the image's width is
            // available to use as its off-screen starting offset.
            mBinding.floatingImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes the listener on its first call, so each showFloatingImage call
                    // animates once rather than on every later layout.
                    mBinding.floatingImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 从右侧进入屏幕
                    mBinding.floatingImage.setTranslationX(mBinding.floatingImage.getWidth());
                    mBinding.floatingImage.setAlpha(0f); // 初始为透明
                    mBinding.floatingImage.setVisibility(View.VISIBLE);

                    mBinding.floatingImage.animate()
                            .translationX(0)    // 放回原位
                            .alpha(1f)          // 变为完全可见
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    Log.d("Animation", "Animation completed");
                                }
                            });
                }
            });
        }

        private void hideFloatingImage() {
            // Slides the image one width to the right while fading it out, the reverse of
            // showFloatingImage.
            mBinding.floatingImage.animate()
                    .translationX(mBinding.floatingImage.getWidth())  // 移动到屏幕右侧
                    .alpha(0f)                                        // 渐隐效果
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Once hidden, translation and alpha are put back to normal. This
                            // matters because select(0) sets the image VISIBLE directly without
                            // animating, and relies on it then appearing in place and opaque.
                            mBinding.floatingImage.setVisibility(View.GONE);
                            mBinding.floatingImage.setTranslationX(0);  // 重置位置
                            mBinding.floatingImage.setAlpha(1f);        // 重置透明度
                        }
                    });
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() must return a bundle here. If the "type" key is absent, Bundle.getInt
            // yields 0, which takes the login-popup branch.
            int type = intent.getExtras().getInt("type");
            LogUtils.i("通知数据更新" + type);
            if (type == 2) {
                select(2);
            } else if (type == 0) {
                Tokne.showPopupWindow(MainActivity.this);
            }else if (type == 3) {
                hideFloatingImage();
            }else if (type == 4) {
                showFloatingImage();
            }else if (type == 1) {
                select(1);
            }
        }

    }

    private MyReceiver myReceiver;

    private FragmentTransaction fragmentTransaction;

    private Fragment fragment;
    private HomeFragment homeFragment;
    private BusFragment busFragment;
    private CodeFragment codeFragment;
    private ReportFragment reportFragment;
    private RideCodeFragment rideCodeFragment;
    private UserFragment userFragment;
    public FragmentManager fragmentManager;


    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private long lastClickTime = 0;


    public static final float DESIGN_WIDTH = 750.0F;
    /**
     * Same 1500 ms window that AppExit writes as a literal.
     */
    public static final long MAX_DOUBLE_BACK_DURATION = 1500L;

    /**
     * First floor list from the "index" response, or null until that response parses. Both
     * floating-image handlers read entry 0's jump URL and title from it.
     */
    private List<HomeBean.DataBean.FloorDataVoListBean> floorDataVofirst;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppExit(this);
    }
    private long lastBackKeyDownTick = 0L;

    /**
     * Two-press exit check. Example: lastBackKeyDownTick starts at 0, so a press at 10000 ms
     * differs by more than 1500; it shows the toast and stores 10000. A second press at 11000 ms
     * differs by 1000, which is not over 1500, so the activity finishes and the process exits. A
     * second press at 12000 ms would only show the toast again.
     */
    public void AppExit(Context context) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackKeyDownTick > 1500L) {
            Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackKeyDownTick = currentTime;
        } else {
            finish();
            // finish() alone would leave the process running; System.exit(0) ends it straight
            // after.
            System.exit(0);
        }
    }

    private boolean isClick; // 标记是否为点击操作
    private int maxMoveDistanceInPx; // 浮窗最大拖动距离（像素）
    private float initialY; // 初始 Y 坐标
    private float initialTouchY; // 初始触摸点 Y 坐标
    private long downTime; // 记录 ACTION_DOWN 的时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCustomFragment(true) makes AutoSize honour adaptation settings declared by individual
        // fragments, not only by activities.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true); // 禁用系统字体缩放

        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        DisplayUtil.setDefaultDisplay(MainActivity.this);
        System.setSecurityManager(null);

        getWindow().setNavigationBarColor(Color.RED);

        DisplayUtil.setCustomDensity(getApplication(), MainActivity.this);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runLoadTabbar();
                runLoadHomeFloors();
                initData();
                // Replaces the red set above. Both are then replaced by the transparent colour set
                // after this Runnable returns.
                getWindow().setNavigationBarColor(Color.WHITE);
                LogUtils.i("进入首页》》》");
                // Only fetched if unset. The lookups below call getSupportFragmentManager()
                // directly anyway.
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                // Cleared first so the five adds below always leave exactly five entries at
                // indexes 0 to 4.
                fragmentList.clear();
                // Each lookup reuses a fragment the manager already holds under the class-name
                // tag, for example after the activity is recreated, instead of creating a
                // duplicate.
                homeFragment = (HomeFragment) findOrCreateFragment(HomeFragment.class);
                busFragment = (BusFragment) findOrCreateFragment(BusFragment.class);
                codeFragment = (CodeFragment) findOrCreateFragment(CodeFragment.class);
                reportFragment = (ReportFragment) findOrCreateFragment(ReportFragment.class);
                userFragment = (UserFragment) findOrCreateFragment(UserFragment.class);
                busFragment = (BusFragment) findOrCreateFragment(BusFragment.class);
                fragmentList.add(homeFragment);
                fragmentList.add(busFragment);
                fragmentList.add(codeFragment);
                fragmentList.add(reportFragment);
                fragmentList.add(userFragment);

                // Must run after fragmentList is filled, because it hands that list to
                // FragmentUtils and highlights tab 0.
                runInitTab();
                runSystemInfo();
                LogUtils.i("Home initialized");
                // Each tab view passes its fixed index to select(). These indexes must stay in
                // step with the fragmentList order above.
                mBinding.tabHome.setOnClickListener(view -> select(0));
                mBinding.tabService.setOnClickListener(view -> select(1));
                mBinding.tabRideCode.setOnClickListener(view -> select(2));
                mBinding.tabStudy.setOnClickListener(view -> select(3));
                mBinding.tabUser.setOnClickListener(view -> select(4));
            }
        });
        // Since the Runnable has already run, these transparent colours are what remain after
        // onCreate. onResume sets the navigation bar white again.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent)); // 可选
        // 设置 Window 背景
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void initData() {
        // Registered as not exported, so only broadcasts sent from inside this app with action
        // "my_main" reach MyReceiver. onDestroy unregisters it.
        myReceiver=new MyReceiver();
        IntentFilter filter=new IntentFilter("my_main");
        ContextCompat.registerReceiver(this, myReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Converts 100 dp to pixels using the screen density. For example, density 3.0 gives 300
        // px.
        maxMoveDistanceInPx = (int) (getResources().getDisplayMetrics().density * 100.0F); // 100dp转换为像素

        // 设置按钮的触摸事件监听器
        mBinding.floatingImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialY = view.getY();
                        // Raw screen coordinates are used for the finger, so moving the view
                        // itself does not change the measured delta.
                        initialTouchY = event.getRawY();
                        downTime = System.currentTimeMillis();
                        isClick = true;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // The new Y is the view's Y at touch-down plus how far the finger has
                        // moved since then.
                        float yDiff = event.getRawY() - initialTouchY;
                        float newY = initialY + yDiff;

                        // 限制最大和最小值
                        if (newY < (view.getTop() - maxMoveDistanceInPx)) {
                            newY = view.getTop() - maxMoveDistanceInPx;
                        } else if (newY > (view.getBottom() + maxMoveDistanceInPx)) {
                            newY = view.getBottom() + maxMoveDistanceInPx;
                        }

                        view.setY(newY);
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        long upTime = System.currentTimeMillis();
                        // isClick is set on every down and never cleared on move, so the press
                        // time alone decides. Any gesture shorter than the tap timeout counts as a
                        // tap, even a quick drag.
                        if (isClick && (upTime - downTime) < ViewConfiguration.getTapTimeout()) {
                            // 如果是点击操作，执行点击事件
                            if (!TextUtils.isEmpty(Utils.getToken(MainActivity.this))){
                                // Uses the first floor entry's jump URL, so a tap before the floors
                                // have arrived (or after their request failed) opens nothing. An
                                // empty token leads to Tokne.initSDK instead, as it does in select().
                                if (floorDataVofirst == null) return true;
                                // Passes an empty string and the first floor's jump URL to
                                // TokenUtils. The next line reports the same URL and title as a
                                // home floating-window click event.
                                TokenUtils.getSafeToekn(MainActivity.this,"",floorDataVofirst.get(0).getJumpUrl());
                                AgentUtil.homeEventClick(MainActivity.this, "首页", floorDataVofirst.get(0).getJumpUrl(), "浮窗", floorDataVofirst.get(0).getFirstTitle(), "0");

                            }else {
                                Tokne.initSDK(MainActivity.this);
                            }
                        }
                        return true; // 返回 true 表示已处理事件
                    default:
                        return false;
                }
            }


        });


        // Because the touch listener consumes every down and up, touches never reach
        // View.onTouchEvent. This click listener therefore runs only when performClick is
        // triggered some other way, and it mirrors the tap branch above without the analytics
        // call.
        mBinding.floatingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(Utils.getToken(MainActivity.this))){
                    if (floorDataVofirst == null) return; // 楼层数据未到，无跳转地址
                    TokenUtils.getSafeToekn(MainActivity.this,"",floorDataVofirst.get(0).getJumpUrl());
                }else {
                    Tokne.initSDK(MainActivity.this);
                }

            }
        });


        // tvButton opens SwitchActivity.
        mBinding.tvButton.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, SwitchActivity.class)));
    }


    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void attachBaseContext(Context c) {
        super.attachBaseContext(c);

        Configuration configuration = new Configuration();
        configuration.fontScale = 1.0f; // 重置字体比例

        // 更新 Context
        getApplicationContext().createConfigurationContext(configuration);

    }


    private List<TabbarBean.DataBean.FloorDataVoListBean> floorDataVoList;

    /**
     * Requests busiCode "tabbar" and saves three values from the response into preferences.
     * Failures are ignored, so those keys keep whatever they held before.
     */
    private void runLoadTabbar() {
        Map<String, String> map = new HashMap<>();
        map.put("busiCode", "tabbar");

        LogUtils.i("传递参数：" + map);

        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, map, this, new NetCallBack() {
            @Override
            public void Fail(String json) {

            }

            @Override
            public void Success(String json) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("底部导航按钮接口：" + json);
                        // Parsing and the preference writes happen inside runOnUiThread on the
                        // main thread.
                        TabbarBean homeBean = new Gson().fromJson(json, TabbarBean.class);

                        // Requires code 0 and non-null data. The first data item's floor list must
                        // then have at least eight entries, because entry 6 supplies equity_url
                        // and entry 7 supplies equity_text and equity_img.
                        if (homeBean.getCode() == 0) {
                            if (homeBean.getData() != null) {
                                floorDataVoList = homeBean.getData().get(0).getFloorDataVoList();
                                String url = (String) floorDataVoList.get(6).getJumpUrl();
                                PreferencesUtils.put(getApplication(), "equity_url", url);

                                String equity_text = floorDataVoList.get(7).getFirstTitle();
                                PreferencesUtils.put(getApplication(), "equity_text", equity_text);

                                String equity_img = floorDataVoList.get(7).getImageUrl();
                                PreferencesUtils.put(getApplication(), "equity_img", equity_img);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests busiCode "index", stores the first floor list in floorDataVofirst and sets up the
     * floating image from its first entry. Failures are ignored.
     */
    private void runLoadHomeFloors() {
        Map<String, String> map = new HashMap<>();
        map.put("busiCode", "index");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, map, this, new NetCallBack() {
            @Override
            public void Fail(String json) {

            }


            @Override
            public void Success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("首页楼层接口：" + json);
                        try {
                            HomeBean homeBean = new Gson().fromJson(json, HomeBean.class);
                            // Data is checked for null before code is checked for 0. Only then is
                            // the list stored; in every other case floorDataVofirst keeps its
                            // earlier value.
                            if (homeBean.getData() != null) {
                                if (homeBean.getCode() == 0) {
                                    floorDataVofirst = homeBean.getData().get(0).getFloorDataVoList();
                                    // An empty image URL hides the floating image. A non-empty
                                    // image URL is loaded by Glide only if the jump URL is also
                                    // non-empty; otherwise the view is left unchanged.
                                    if (TextUtils.isEmpty(floorDataVofirst.get(0).getImageUrl())) {
                                        mBinding.floatingImage.setVisibility(View.GONE);
                                    } else {
                                        if (!TextUtils.isEmpty(floorDataVofirst.get(0).getJumpUrl())) {
                                            Glide.with(mBinding.floatingImage).
                                                    load(floorDataVofirst.get(0).getImageUrl())
                                                    .into(mBinding.floatingImage);
                                        }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // On malformed JSON the stack trace is printed and floorDataVofirst is
                            // left as it was, which is null if no earlier response parsed.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Switches to the tab at tabIndex. An index outside 0 to 4 matches no case and changes
     * nothing. clearTab must run before changeTab, because changeTab only restyles the chosen tab
     * and relies on every other tab having been reset.
     */
    public void select(int tabIndex) {
        // Returns early if called before onCreate fills the list, for example if a broadcast
        // arrives too soon.
        if (fragmentList == null || fragmentList.size() == 0) {
            LogUtils.e("Fragment 列表为空，无法切换");
            return;
        }

        switch (tabIndex) {
            case 0:
                // Only the home tab shows the floating image; every other case hides it.
                mBinding.floatingImage.setVisibility(View.VISIBLE);
                FragmentUtils.showHideFragmentTransaction(getSupportFragmentManager(), (Fragment) fragmentList.get(0));
                clearTab();
                changeTab(tabIndex);
                AgentUtil.eventClick(this, "首页", "HomeFragment");
                break;
            case 1:
                FragmentUtils.showHideFragmentTransaction(getSupportFragmentManager(), (Fragment) fragmentList.get(1));
                mBinding.floatingImage.setVisibility(View.GONE);
                clearTab();
                changeTab(tabIndex);
                AgentUtil.eventClick(this, "实时公交", "BusFragment");
                break;
            case 2:
                mBinding.floatingImage.setVisibility(View.GONE);
                // Tabs 2 and 3 need a non-empty token. Without one, Tokne.initSDK runs and the
                // shown fragment and bar styling stay as they were, but the floating image is
                // still hidden by the line above.
                if (!TextUtils.isEmpty(Utils.getToken((MainActivity.this)))) {
                    FragmentUtils.showHideFragmentTransaction(getSupportFragmentManager(), (Fragment) fragmentList.get(2));
                    clearTab();
                    changeTab(tabIndex);
                    AgentUtil.eventClick(this, "乘车码", "CodeFragment");
                } else {
//                  没登录去登录
                    Tokne.initSDK(MainActivity.this);

                }
                break;
            case 3:
                mBinding.floatingImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(Utils.getToken((MainActivity.this)))) {
                    FragmentUtils.showHideFragmentTransaction(getSupportFragmentManager(), (Fragment) fragmentList.get(3));
                    clearTab();
                    changeTab(tabIndex);
                    AgentUtil.eventClick(this, "个人权益", "ReportFragment");
                } else {
//                  没登录去登录
                    Tokne.initSDK(MainActivity.this);

                }
                break;
            case 4:

                mBinding.floatingImage.setVisibility(View.GONE);
                FragmentUtils.showHideFragmentTransaction(getSupportFragmentManager(), (Fragment) fragmentList.get(4));
                LogUtils.i("进入首页》5》》");
                clearTab();
                changeTab(tabIndex);
                AgentUtil.eventClick(this, "我的", "UserFragment");

                break;
        }
    }

    /**
     * Applies the selected style to one tab. Each case also sets all four im*No views so that only
     * the matching one is visible; case 2 hides all four.
     */
    public void changeTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                mBinding.textHome.setTextColor(Utils.getColor(this, R.color.colorPrimary));
                mBinding.imgHome.setImageResource(R.mipmap.home_selected);
                mBinding.imHomeNo.setVisibility(View.VISIBLE);
                mBinding.imServiceNo.setVisibility(View.INVISIBLE);
                mBinding.imStydyNo.setVisibility(View.INVISIBLE);
                mBinding.imUserNo.setVisibility(View.INVISIBLE);


                break;
            case 1:
                mBinding.textService.setTextColor(Utils.getColor(this, R.color.colorPrimary));
                mBinding.imgService.setImageResource(R.mipmap.lservice);
                mBinding.imHomeNo.setVisibility(View.INVISIBLE);
                mBinding.imServiceNo.setVisibility(View.VISIBLE);
                mBinding.imStydyNo.setVisibility(View.INVISIBLE);
                mBinding.imUserNo.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mBinding.textRideCode.setTextColor(Utils.getColor(this, R.color.colorPrimary));
                mBinding.imgRideCode.setImageResource(R.mipmap.ride_code);
                mBinding.imHomeNo.setVisibility(View.INVISIBLE);
                mBinding.imServiceNo.setVisibility(View.INVISIBLE);
                mBinding.imStydyNo.setVisibility(View.INVISIBLE);
                mBinding.imUserNo.setVisibility(View.INVISIBLE);

                break;
            case 3:
                mBinding.imgStudy.setImageResource(R.mipmap.sty_unselected);
                mBinding.imHomeNo.setVisibility(View.INVISIBLE);
                mBinding.imServiceNo.setVisibility(View.INVISIBLE);
                mBinding.imStydyNo.setVisibility(View.VISIBLE);
                mBinding.imUserNo.setVisibility(View.INVISIBLE);
                break;
            case 4:
                mBinding.textUser.setTextColor(Utils.getColor(this, R.color.colorPrimary));
                mBinding.imgUser.setImageResource(R.mipmap.user_selected);
                mBinding.imHomeNo.setVisibility(View.INVISIBLE);
                mBinding.imServiceNo.setVisibility(View.INVISIBLE);
                mBinding.imStydyNo.setVisibility(View.INVISIBLE);
                mBinding.imUserNo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets every tab's text to black and its icon to the unselected image. The im*No views are
     * left for changeTab to set.
     */
    private void clearTab() {


        mBinding.textHome.setTextColor(Utils.getColor(this, R.color.black));
        mBinding.textService.setTextColor(Utils.getColor(this, R.color.black));
        mBinding.textRideCode.setTextColor(Utils.getColor(this, R.color.black));
        mBinding.textStudy.setTextColor(Utils.getColor(this, R.color.black));
        mBinding.textUser.setTextColor(Utils.getColor(this, R.color.black));

        mBinding.imgHome.setImageResource(R.mipmap.home_unselected);
        mBinding.imgService.setImageResource(R.mipmap.hservice);
        mBinding.imgRideCode.setImageResource(R.mipmap.ride_code);
        mBinding.imgStudy.setImageResource(R.mipmap.study_unselected);
        mBinding.imgUser.setImageResource(R.mipmap.user_unselected);


    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK and 0 is ACTION_DOWN. The back key's down event is consumed
        // here and sent to AppExit.
        if (i == 4 && keyEvent.getAction() == 0) {
            AppExit(this);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }


    /**
     * 初始化Frament
     */
    private void runInitTab() {
        // Gives FragmentUtils the container R.id.main, index 0 and fragmentList, then highlights
        // tab 0. It runs once from onCreate, after the list is filled.
        if (getSupportFragmentManager() == null) {
            LogUtils.e("FragmentManager is null");
            return;
        }
        FragmentUtils.loadFragmentsTransaction(R.id.main, 0, getSupportFragmentManager(), fragmentList);
        changeTab(0);

        LogUtils.i("Home initialized");
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // getIntent() returns the launching intent. So a data URI with from_shortcut=true reopens
        // the ride-code tab on every resume, and select(2) still asks for login when no token is
        // stored.
        Uri data = getIntent().getData();
        if (data != null && "true".equals(data.getQueryParameter("from_shortcut"))) {
            select(2);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in initData() on this activity's context.
        unregisterReceiver(myReceiver);
    }

    /**
     * Logs the device manufacturer, model and OS release, then saves them to preferences. Example:
     * manufacturer "Acme" and model "X1" are stored as "Acme-X1" under "model", and the release is
     * stored under "verion".
     */
    private void runSystemInfo() {
        // 获取设备制造商
        String manufacturer = Build.MANUFACTURER;
        // 获取设备型号
        String model = Build.MODEL;
        // 获取操作系统版本
        String osVersion = Build.VERSION.RELEASE;
        LogUtils.i("设备制造商:" + manufacturer);
        LogUtils.i("设备型号:" + model);
        LogUtils.i("操作系统版本:" + osVersion);
        PreferencesUtils.put(MainActivity.this, "model", manufacturer + "-" + model);
        PreferencesUtils.put(MainActivity.this, "verion", osVersion);

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * Uses the fully qualified class name as the tag. A fragment already registered under that tag
     * is returned as-is; otherwise a new instance is built through the class's public no-argument
     * constructor.
     */
    private <T extends Fragment> T findOrCreateFragment(Class<T> fragmentClass) {
        String tag = fragmentClass.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return (T) fragment;
        } else {
            try {
                return fragmentClass.newInstance();
            } catch (Exception e) {
                // Any reflection failure becomes an unchecked exception, which stops onCreate
                // rather than leaving a null in fragmentList.
                throw new RuntimeException("无法创建 Fragment 实例: " + fragmentClass.getName(), e);
            }
        }
    }


}
