/*
 * Splash screen that first requires a stored authority value and otherwise hands off to
 * AuthorityActivity. It then sets up the window and WebView and sends two requests. StartPage
 * fills in the splash image, the jump link and the login flag. busUpgrade decides what follows:
 * either a service-update announcement in a full-screen WebView that keeps the user here, or a
 * 3-second countdown that opens MainActivity. The timer, remainingTime and the paused and
 * announcement flags are shared by the countdown, the tap handlers and the onPause/onResume pair,
 * which cancel the timer while the screen is hidden and restart it from the last tick.
 */
package com.tordenex.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.StartPageBean;
import com.tordenex.bus.bean.UpgradeBean;
import com.tordenex.bus.databinding.ActivityStartPageBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.Background;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class StartPageActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Binding for activity_start_page; assigned in onCreate before any view is touched.
     */
    private ActivityStartPageBinding mBinding;
    /**
     * The current countdown; startTime cancels any previous one before replacing it, so old timers
     * don't keep running alongside the new one.
     */
    private CountDownTimer mTimer;
    /**
     * Link opened when the splash image is tapped; stays null until the splash reply sets it.
     */
    private String jumpUrl;
    private GestureDetector gestureDetector;
    /**
     * Last millisUntilFinished seen by onTick; onResume restarts from it, and while it is still 0
     * no restart happens.
     */
    private long remainingTime; // 剩余时间，毫秒
    /**
     * Set when the image link is opened or by onPause once a timer exists; onResume clears it
     * after restarting the timer.
     */
    private boolean isCountDownPaused = false; // 倒计时是否暂停的标志
    /**
     * Set once the upgrade reply asks for an announcement; from then on skip, onFinish and
     * onResume no longer move on to MainActivity.
     */
    private boolean isShowingAnnouncement = false; // 是否正在显示公告
    /**
     * Login flag from the splash reply: 0 (also the value before the reply) makes the image tap
     * require a saved token, while any other value opens the link directly.
     */
    private int isLogin;
    /**
     * Tap counter and time of the previous tap, used by handleUserClick's fast-tap shortcut to
     * MainActivity.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;
    private static final long TIME_WINDOW_MS = 1000; // 1秒时间窗口
    private static final int CLICK_THRESHOLD = 15; // 15次
    /**
     * Posts to the splash config endpoint and, on code 0 with data, loads the image into
     * starPageIcon and keeps jumpUrl and isLogin for the tap handler. It never touches the timer,
     * so a slow or failed reply leaves the flow to busUpgrade's countdown.
     */
    private void StartPage() {
        String tag = Config.START_PANEL_URLS;
        Context context = getApplicationContext();
        OkHttpUtils.getInstance().post(tag,  context, new NetCallBack() {
            @Override
            public void Success(String result) {
                // 在主线程更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply after the splash was left loads nothing into the closed screen.
                        if (isFinishing() || isDestroyed()) return;
                        Gson gson = new Gson();
                        LogUtils.i("启动屏接口成功啦"+result);
                        // A malformed body is caught and only printed, leaving the image, jumpUrl
                        // and isLogin unset.
                        try {
                            StartPageBean startPageBean = gson.fromJson(result, StartPageBean.class);
                            if (startPageBean.getCode() == 0) {
                                if (startPageBean.getData() != null) {
                                    // Glide is bound to the view, so the load follows the
                                    // lifecycle of the screen that holds it.
                                    Glide.with(mBinding.starPageIcon).load(startPageBean.getData().getImgUrl()).into(mBinding.starPageIcon);
                                    LogUtils.i("启动屏："+startPageBean.getData().getImgUrl());
                                    jumpUrl = startPageBean.getData().getJumpUrl();
                                    isLogin = startPageBean.getData().getIsLogin();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String result) {
                // Failure is only logged; there is no retry, and jumpUrl stays null.
                LogUtils.i("启动屏接口失败啦"+result);
            }
        });
    }

    /**
     * Fetches the upgrade config and shows the announcement only when code is 0 and serviceUpdate
     * equals "Y" exactly, so "y" falls through to the countdown. A non-zero code, absent data, a
     * parse error or a failed request all start the normal 3-second countdown instead. Both reply
     * paths switch to the main thread before touching views.
     */
    private void busUpgrade() {
        String tag = Config.BUS_UPGRADE_URLS;
        OkHttpUtils.getInstance().get(tag, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                // 在主线程更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LogUtils.i("升级 置灰 公告："+result);

                        try {
                            Gson gson = new Gson();
                            UpgradeBean upgradeBean = gson.fromJson(result, UpgradeBean.class);
                            if (upgradeBean.getCode() == 0 && upgradeBean.getData() != null
                                    && upgradeBean.getData().getServiceUpdate() != null
                                    && upgradeBean.getData().getServiceUpdate().equals("Y")) {
                                // 显示全屏WebView
                                isShowingAnnouncement = true;
                                // Guards against a countdown already running when the announcement
                                // takes over.
                                if (mTimer != null) mTimer.cancel(); // 停止倒计时
                                // Hiding tvStart also removes the skip tap target, so only the
                                // WebView is left on screen.
                                mBinding.starPageTime.setVisibility(View.GONE); // 隐藏"跳过广告"标签

                                //隐藏启动屏控件
                                mBinding.tvStart.setVisibility(View.GONE);
                                mBinding.starPageIcon.setVisibility(View.GONE);

                                mBinding.wbView.setVisibility(View.VISIBLE);
                                WebSettings webSettings = mBinding.wbView.getSettings();
                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setDomStorageEnabled(true);

                                // Each link tapped in the announcement loads inside this WebView;
                                // returning true keeps it from being handed to another app.
                                mBinding.wbView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // 处理所有链接点击，这里简单地在WebView中打开链接
                                        view.loadUrl(url);
                                        return true;
                                    }
                                });

                                // 从JSON获取URL并加载
                                String urlToLoad = upgradeBean.getData().getServiceUpdateUrl();
                                mBinding.wbView.loadUrl(urlToLoad);

                                LogUtils.i("公告已加载: " + urlToLoad);

                                // isGrey is saved only on the announcement path; other replies
                                // leave any previously saved value as it was.
                                PreferencesUtils.put(getApplication(),"isGrey",upgradeBean.getData().getIsGrey());
                            } else {
                                startTime(3000);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // An unparsable reply is treated like "no announcement".
                            startTime(3000);
                        }
                    }
                });
            }

            @Override
            public void Fail(String result) {
                // 请求失败时开始3秒倒计时
                // Failures arrive on OkHttp's thread; the countdown's handler needs the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startTime(3000);
                    }
                });
            }
        });
    }

    /**
     * Counts taps on targetView; a tap more than TIME_WINDOW_MS after the previous one restarts
     * the count at 1. The window is measured from the last tap, not the first, so 15 taps each 900
     * ms apart (about 12.6 s in all) still open MainActivity, while a single 1,200 ms gap resets
     * the count.
     */
    private void handleUserClick() {
        long currentTime = System.currentTimeMillis();

        // 重置计数器（如果超过时间窗口）
        if (currentTime - lastClickTime > TIME_WINDOW_MS) {
            clickCount = 0;
        }
        clickCount++;
        lastClickTime = currentTime;

        // The announcement flag is not checked here, so this shortcut works even while the
        // announcement is shown.
        if (clickCount >= CLICK_THRESHOLD) {
            clickCount = 0; // 重置计数器
            startActivity(new Intent(StartPageActivity.this, MainActivity.class));
            finish();
        }
    }
    /**
     * Wires the three tap targets; it runs in onCreate's runnable before the requests are sent, so
     * taps are handled before any reply lands.
     */
    private void initData() {
        mBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        // 在启动屏Activity上设置点击计数器
        mBinding.targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleUserClick();
            }
        });
        mBinding.starPageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isLogin 0, a saved token is required: with one, the link opens only if
                // jumpUrl is non-empty; without one, Tokne.initSDK is called instead.
                if (isLogin == 0){
                    if (!TextUtils.isEmpty(Utils.getToken(StartPageActivity.this))) {
                        if (!TextUtils.isEmpty(jumpUrl)){
                            // 跳转页面时暂停倒计时
                            isCountDownPaused = true; // 设置标志为true，表示暂停倒计时
                            Intent intent = new Intent(StartPageActivity.this, WebviewActivity.class);
                            Bundle bundle =new Bundle();; //创建数据包对象
                            bundle.putString("url",jumpUrl);
                            bundle.putString("title","");//传入新页面的String类型数据并指定键值
                            intent.putExtras(bundle);//把数据包绑定到intent上
                            startActivity(intent);
                        }
                    }else {
                        Tokne.initSDK(StartPageActivity.this);
                    }
                }else {
                    // 跳转页面时暂停倒计时
                    isCountDownPaused = true; // 设置标志为true，表示暂停倒计时
                    Intent intent = new Intent(StartPageActivity.this, WebviewActivity.class);
                    Bundle bundle =new Bundle();; //创建数据包对象
                    bundle.putString("url",jumpUrl);
                    bundle.putString("title","");//传入新页面的String类型数据并指定键值
                    intent.putExtras(bundle);//把数据包绑定到intent上
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Skip action, ignored while the announcement shows; the timer is cancelled so onFinish cannot
     * open MainActivity a second time.
     */
    private void jump() {
        if (isShowingAnnouncement) {
            return; // 如果正在显示公告，则不允许跳转
        }
        startActivity(new Intent(this, MainActivity.class));
        if(mTimer != null)
            mTimer.cancel();
        finish();
    }

    /**
     * Starts or restarts a countdown with 1-second ticks that update the label and remainingTime;
     * onFinish opens MainActivity unless the announcement flag is set. It is called with 3000 from
     * busUpgrade and with remainingTime from onResume.
     */
    private void startTime(long milliSecond) {
        // Once the splash is left (back, a swipe), a late upgrade reply starts no countdown that
        // would open the main screen.
        if (isFinishing() || isDestroyed()) return;
        // 如果已有定时器正在运行，则取消它
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(milliSecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2,999 ms left shows "2".
                mBinding.starPageTime.setText(millisUntilFinished/1000 + "");
                // Stored per tick, so a pause loses up to a second of progress: pausing at 1,400
                // ms left, with the last tick at 2,000, restarts from 2,000.
                remainingTime = millisUntilFinished; // 更新剩余时间
            }

            @Override
            public void onFinish() {
                // 倒计时结束时检查是否正在显示公告
                if (!isShowingAnnouncement) {
                    startActivity(new Intent(StartPageActivity.this, MainActivity.class));
                    finish();
                }
                if(mTimer != null)
                    mTimer.cancel();
            }
        };
        mTimer.start();
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //商家管理员
    public void AppExitAuto() {
        View contentView = LayoutInflater.from(StartPageActivity.this).inflate(R.layout.popupdow_administrator, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        Background.backgroundAlpha(this, 1f);
        Background.backgroundAlpha(this, 0.5f);

        View menu_layout = LayoutInflater.from(this).inflate(R.layout.activity_start_page, null);
        popupWindow.showAtLocation(menu_layout, Gravity.CENTER_HORIZONTAL, 0, 0);

        EditText tv_sech =  contentView.findViewById(R.id.tv_sech);
        TextView bt_dial = contentView.findViewById(R.id.bt_dial);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);


        //设置
        popupWindow.setFocusable(true);
        //设置点击其他区域不消失
        popupWindow.setOutsideTouchable(false);
        //设置背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // Focus and keyboard are requested in a post so they run after the popup's view is
        // attached.
        popupWindow.getContentView().post(()->{
            tv_sech.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(tv_sech, 1);
        });

        tv_sech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAtLocation(tv_sech, Gravity.TOP | Gravity.START, 0, 0);
                popupWindow.update();
                tv_sech.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(tv_sech, 2);
            }
        });
        bt_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Background.backgroundAlpha(StartPageActivity.this, 1f);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact, case-sensitive comparison with the typed text.
                if (tv_sech.getText().toString().equals("ADMIN_PASSWORD_PLACEHOLDER")){
                    startActivity(new Intent(StartPageActivity.this, MainActivity.class));
                    finish();
                }else {
                    Toast.makeText(StartPageActivity.this,"管理员密码错误",Toast.LENGTH_SHORT).show();
                }

                // Dismissed and undimmed whether or not the password matched.
                popupWindow.dismiss();
                Background.backgroundAlpha(StartPageActivity.this, 1f);
            }
        });

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        // 强制转换计算方式
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // 设置字体不能根据系统字体大小发生变化
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_start_page);
        // Without a stored authority value the return skips window setup, both requests and the
        // countdown.
        if (TextUtils.isEmpty(Utils.getAuthority(this))) {
            startActivity(new Intent(this, AuthorityActivity.class));
            finish();
            return;
        }

        // API 30 及以上设置全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+, content is drawn behind the system bars and the insets are consumed, so
            // views get no padding for them.
            getWindow().setDecorFitsSystemWindows(false);

            getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> insets.consumeSystemWindowInsets());
        }

        // onCreate already runs on the main thread, so this runnable executes at once rather than
        // being queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.setDefaultDisplay(StartPageActivity.this);
                initData();
                // 128 of 255 makes the skip and countdown backgrounds half transparent.
                mBinding.tvStart.getBackground().setAlpha(128);
                mBinding.starPageTime.getBackground().setAlpha(128);
                // 初始化WebView
                WebSettings webSettings = mBinding.wbView.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                //底部导航栏白色
                StartPageActivity.this.getWindow().setNavigationBarColor(Color.WHITE);
                mBinding.wbView.setWebChromeClient(new WebChromeClient());

                webSettings.setDisplayZoomControls(false);
                webSettings.setJavaScriptEnabled(true);
                mBinding.wbView.setInitialScale(1);
                // 设置字体大小
                webSettings.setTextSize(WebSettings.TextSize.LARGER); // 设置字体大小，这里设置为大号字体
                // Appends "BusApp/Custom_UA_Android" to the default user agent with no separating
                // space.
                webSettings.setUserAgentString(webSettings.getUserAgentString() + "BusApp/" + "Custom_UA_Android");
                webSettings.setTextZoom(100); // 字体大小缩放比例，默认为100%
                webSettings.setDefaultFontSize(15);
                // 混合内容策略
                mBinding.wbView.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                );
                // 布局延伸到状态栏下
                StartPageActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //状态栏透明
                StartPageActivity.this.getWindow().setStatusBarColor(Color.TRANSPARENT);

                // Both requests are sent back to back and their replies may arrive in either
                // order; only busUpgrade's reply decides whether the countdown starts.
                StartPage();
                busUpgrade();
            }
        });

        // 初始化GestureDetector
        gestureDetector = new GestureDetector(StartPageActivity.this, new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 检测右向左的滑动操作
                if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 50) {
                    // 用户执行了右向左滑动手势，关闭启动界面
                    finish(); // 结束当前Activity
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The timer is always cancelled here and marked as paused, so onResume starts it again from
     * the remaining time unless the announcement is shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 当Activity暂停时，取消定时器
        if (mTimer != null) {
            mTimer.cancel();
            isCountDownPaused = true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // 在onResume中重设底部导航栏
        getWindow().setNavigationBarColor(Color.WHITE);

        // 当Activity恢复时，重新开始定时器，但只有在倒计时未结束时才启动
        if (remainingTime > 0 && !isShowingAnnouncement && isCountDownPaused) {
            startTime(remainingTime);
            isCountDownPaused = false; // 重置标志为false，表示继续倒计时
        }
    }
}
