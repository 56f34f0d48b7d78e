/*
 * Hosts a full-screen WebView for the app's H5 pages and connects those pages to native features.
 * onCreate reads the "url", "title" and "isShowHeader" extras, sets up the WebView, sets a cookie
 * and loads the page. Page scripts then call the inner JsInteration bridge, which is registered as
 * "android"; most bridge methods post their work to the UI thread and return a fixed status string
 * at once. Results from the camera, the gallery and the QR scanner come back through
 * onActivityResult. They are uploaded or routed there and then reported to the page by running
 * JavaScript functions through loadUrl. The scan result, the last page URL, the popups and the
 * loading dialog are fields shared between these paths.
 */
package com.tordenex.bus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.OpenAuthTask;
import com.analysys.AnalysysAgent;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.bean.AddPartnerBean;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.bean.OwnerAppBean;
import com.tordenex.bus.bean.UploadBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppWxid;
import com.tordenex.bus.utils.Background;
import com.tordenex.bus.utils.ClearCache;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.ShareUtils;
import com.tordenex.bus.utils.ShareWechat;
import com.tordenex.bus.utils.TokenUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so AndroidAutoSize scales this screen from the values in getSizeInDp and
 * isBaseOnWidth, not from the global configuration.
 */
public class WebviewActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Public and set to null in onDestroy, so any callback that runs after destruction finds no
     * WebView.
     */
    public WebView webView;
    private TextView tvTitle;
    // 是否拉起授权窗口
    private Dialog dialog;
    /**
     * Title-bar container; shown or hidden according to isShowHeader in onCreate and
     * onBackPressed, and hidden by the isShowHeader bridge call.
     */
    private RelativeLayout llout;
    /**
     * Replaced each time a new loading dialog is created (photo upload, openLoading). A dismiss
     * call acts only on the most recently created dialog.
     */
    private Dialog loadingDialog;
    /**
     * Search button in the title bar. It is visible only when the loaded URL contains
     * "/lostAndFound", and it triggers the page's handleShowFilters().
     */
    private ImageView tite_sech;
    /**
     * Holds the real-name prompt built by AppExit(String, Context). The logout prompt uses its own
     * local dialog instead.
     */
    private AlertDialog alertDialog;
    /**
     * Request code passed with the camera and storage permission request.
     * onRequestPermissionsResult acts on none of these codes except
     * REQUEST_RECORD_AUDIO_PERMISSION.
     */
    private static final int STORAGE_OK = 200;
    /**
     * Request code passed when the camera permission is requested from the explanation dialog.
     * onActivityResult also has a branch for this value that only logs.
     */
    private static final int CAMERA_OK = 400;
    /**
     * The only permission request code that onRequestPermissionsResult acts on. When it is
     * granted, scanResult is loaded into the WebView.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 300;
    /**
     * Request code for the CALL_PHONE request made by the onCall bridge method.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;

    /**
     * Static, so it counts CALL_PHONE requests across every instance of this activity for the life
     * of the process. After the first request, onCall shows an explanation window instead of
     * asking again.
     */
    private static int callCount = 0;

    /**
     * Request code used by permiss() for the coarse-location request.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Activity request code for the camera capture. onActivityResult reads the photo from
     * currentPhotoFile when this code returns RESULT_OK.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Activity request code for the gallery picker started by initMemory.
     */
    private static final int SELECT_PHOTO = 2000;
    /**
     * Content URI from FileProvider that the camera app writes the photo into; it points at
     * currentPhotoFile.
     */
    private Uri photoUri;
    private File currentPhotoFile;  // 用于保存图片文件
    /**
     * Address from the "url" extra. It may have a loginMobile parameter appended in onCreate
     * before it is loaded.
     */
    private String url;
    /**
     * Raw text of the last QR scan. onRequestPermissionsResult also loads it into the WebView
     * after the microphone permission is granted.
     */
    private String scanResult;
    /**
     * Written by the WebViewClient on the main thread and read by getToken on the JavaScript
     * bridge thread. It is volatile so the bridge sees the latest page start.
     */
    private volatile String currentPageUrl;
    /**
     * Created empty in onCreate and filled nowhere in this class. Loads that pass it therefore
     * send no extra request headers. It is null before onCreate.
     */
    private Map<String, String> headers;
    /**
     * The "isShowHeader" extra. "0" hides the title bar, and any other value or a missing value
     * shows it.
     */
    private String isShowHeader;

    /**
     * Photo-source popup from showPopupWindow. initMemory and the button handlers dismiss it, so
     * it must already exist when they run.
     */
    private PopupWindow window;
    /**
     * Native number-pad popup. It is assigned only in ShareWindes, so numberPadConfirm depends on
     * showNumberPad having run first.
     */
    private PopupWindow paywindow;
    /**
     * WeChat share sheet built by jswxShare; each new share request replaces it.
     */
    private PopupWindow sharewindow;

    /**
     * Asks the user to confirm logging out. The positive button calls logout(), which finishes the
     * activity only after the server confirms with code 0.
     */
    public void AppExit(Context context) {
        try {
            AlertDialog alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle("亲，确定要退出吗？");
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If logout() throws while building the request, the process is ended with
                    // System.exit(0), so the user still leaves the screen.
                    try {
                        logout();
                    } catch (Exception e) {
                        System.exit(0);
                    }
                    alertDialog.hide();
                }
            });
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 筛查链接中是否有指定参数 只取参数名 不看重参数值
     *
     * @param url 校验的链接地址
     * @return true 包含字段数据 false 不包含字段数据
     */
    public boolean doesUrlContainFieldAA(String url) {
        // True whenever the parameter is present, even with an empty value; for example
        // "...?bH2H7U=" gives "" rather than null. Uri.parse throws on a null url.
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter("bH2H7U");
        return value != null;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Parsed before the branches below. The scanner helper returns null for any request code
        // other than its own, and only the final else branch uses the result.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Random r = new Random();
        // Camera path. The photo was already written to currentPhotoFile through EXTRA_OUTPUT, so
        // the intent data is not read; the existence check covers a capture that wrote nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // 检查文件是否存在
            if (currentPhotoFile != null && currentPhotoFile.exists()) {
                File image = currentPhotoFile;
                loadingDialog = DialogUtil.createLoadingDialog(this, "图片上传中...");
                imageUpload(image);
            } else {
                Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
            }

        }else if(requestCode == SELECT_PHOTO){
            // Null data means the picker was closed without a choice. resultCode is not checked,
            // so this check is what stops a cancelled pick.
            if (data == null) {
                return;
            }
            Uri uri = data.getData(); // 获得用户选择图片路径
            ContentResolver cr = this.getContentResolver();
            Bitmap bitmap = null;
            try {
                // Decodes the full-size image from the content URI. An IOException from opening
                // the stream is caught below and nothing is shown to the user.
                bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                if (bitmap == null) {
                    return;
                }
                // Re-encodes the image as a JPEG in the app's pictures folder so that a File can
                // be sent to imageUpload. The timestamp in the name keeps files from overwriting
                // each other.
                File file = saveBitmapToFile(bitmap, "IMG_" + System.currentTimeMillis() + ".jpg");
                LogUtils.i("图片File：" + file);
                loadingDialog = DialogUtil.createLoadingDialog(this, "图片上传中...");
                imageUpload(file);
            } catch (IOException e) {

            }
        }else if (requestCode == CAMERA_OK){
            // Only the permission request uses this code, so nothing here starts work.
            LogUtils.i("相册权限！");
            return;
        } else {
            // A non-null result means the scanner returned, though possibly with no contents if
            // the user backed out.
            if (result != null) {
                // 处理扫描结果
                if (result.getContents() != null) {
                    // 包含扫描结果的逻辑
                    scanResult = result.getContents();
                    try {
                        // Only contents that parse as a URL are routed. Any other QR text throws
                        // MalformedURLException, which is caught below, so nothing happens.
                        URL url = new URL(scanResult);
                        String str = url.toString();
                        boolean contains = str.contains("https://ev9000.lcola.cn/wechat/mini/charger_detail");
                        boolean coms = str.contains("customerService");
                        // Charging-pile codes send only the last 10 characters to the WeChat mini
                        // program. For example, 25-character contents keep characters 15 to 24,
                        // and shorter contents are kept whole because of Math.max.
                        if (contains) {
                            // 获取后十位字符串
                            String subStr = scanResult.substring(Math.max(scanResult.length() - 10, 0));
                            // 跳转微信小程序充电桩
                            ShareWechat.wechatpay(WebviewActivity.this, subStr);
                            LogUtils.i("包含：" + contains + "链接地址：" + scanResult);
                        } else if (str.contains("http://scan.lzhhec.com/") || str.contains("https://scan.lzhhec.com/")) {
                            // 截取海红链接参数
                            String subStr = scanResult.substring(Math.max(scanResult.length() - 18, 0));
                            // For the scan host, the last 18 characters are taken as the connector
                            // name and looked up through queryCoupon, which then opens the detail
                            // page.
                            LogUtils.i("海红链接参数：" + url);
                            LogUtils.i("海红链接参数：" + subStr);
                            queryCoupon(subStr);
                        } else if (!Utils.isAppUrl(scanResult)) {
                            // Addresses that Utils.isAppUrl rejects open in an external viewer
                            // instead of this WebView, so they never reach the JavaScript bridge.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scanResult)));
                        } else if (coms) {
                            // App URLs that contain "customerService" load here and keep the
                            // current title.
                            webView.loadUrl(scanResult, headers);
                        }else {
                            // Any other app URL also loads here, but the title is cleared so that
                            // onReceivedTitle can fill it in.
                            webView.loadUrl(scanResult, headers);
                            tvTitle.setText("");
                            LogUtils.i("不包含：" + contains + "链接地址：" + scanResult);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Going back in history also restores the title bar from the isShowHeader extra, which
        // undoes a hide done by the isShowHeader bridge call on a later page.
        if (webView.canGoBack()) { // 如果WebView有历史页面可以返回
            webView.goBack(); // 返回上一页
            if (!TextUtils.isEmpty(isShowHeader)) {
                LogUtils.i("头信息......");
                if (isShowHeader.equals("0")) {
                    llout.setVisibility(View.GONE);
                } else {
                    llout.setVisibility(View.VISIBLE);
                }
            } else {
                llout.setVisibility(View.VISIBLE);
                LogUtils.i("头信息......");
            }
        } else {
            // With no history left, the activity is closed.
            finish(); // 如果没有历史页面，正常关闭Activity
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display and AutoSize setup runs before setContentView so the layout is inflated with the
        // adjusted density.
        DisplayUtil.setDefaultDisplay(WebviewActivity.this);
        AutoSizeConfig.getInstance().setCustomFragment(true) // 是否自定义 Fragment 的适配方案
                .setExcludeFontScale(true);            // 是否禁用字体大小适配
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        // The layout must provide wb_view, tv_title, ll_out, tite_sech, set_back_btn and
        // rl_back_btn; the casts below depend on those types.
        setContentView(R.layout.activity_news_content);
        // Transparent bars let the window background drawable show behind them. onResume later
        // sets the navigation bar to white.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(
                this, R.drawable.background_header));

        // Created and dismissed straight away, so loadingDialog is never null when a bridge call
        // or upload dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        loadingDialog.dismiss();

        webView = (WebView) findViewById(R.id.wb_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llout = (RelativeLayout) findViewById(R.id.ll_out);//设置头的隐藏
        tite_sech = (ImageView) findViewById(R.id.tite_sech);
        ImageView tite_btn = (ImageView) findViewById(R.id.set_back_btn);
        RelativeLayout tite_rlrn = (RelativeLayout) findViewById(R.id.rl_back_btn);
        // Several settings below are applied more than once. For each setting, the last call
        // before loading is the one the WebView uses.
        WebSettings webSettings = webView.getSettings();
        // 设置支持viewport
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置支持本地存储
        webSettings.setDomStorageEnabled(true);
        // 设置User-Agent
        String userAgent = webSettings.getUserAgentString();
        // Appends a marker to the default user agent so page and server code can recognise
        // requests from this app.
        webSettings.setUserAgentString(userAgent + "BusApp/Custom_UA_Android"); // 添加自定义的UA标识

        webSettings.setUseWideViewPort(true);
        // 设置自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否开启DOM存储
        webSettings.setDomStorageEnabled(true);

        // 设置网页布局类型：
        // 1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
        // 2、LayoutAlgorithm.SINGLE_COLUMN : 适应屏幕，内容将自动缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // 禁止缩放
        webSettings.setSupportZoom(false);

        // Connects the hybrid analytics agent to this WebView. onDestroy detaches it before the
        // view is destroyed.
        AnalysysAgent.setAnalysysAgentHybrid(webView);

        // Replaces the plain chrome client set above; it mirrors the page title into the native
        // title bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that looks like an address (it contains "http", the listed domain
                // fragment or the numeric host) shows an empty title instead. For example, a page
                // still titled with its URL shows a blank bar.
                boolean isUrl = title.toString().contains("http") || title.toString().contains(".transit.example") || title.toString().contains("203.0.113.10");
                LogUtils.i("链接title信息：" + title);
                if (isUrl) {
                    tvTitle.setText("");
                } else {
                    LogUtils.i("链接title信息：" + view.getTitle());
                    tvTitle.setText(title);
                }

            }
        });

        webSettings.setSupportZoom(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        // 禁用WebView中的根据内容调整宽度的功能
        webSettings.setUseWideViewPort(false);
        // 设置WebView的滚动模式，隐藏滚动边缘效果
        webView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInteration to page scripts as window.android. Only methods annotated with
        // @JavascriptInterface can be called from JavaScript.
        webView.addJavascriptInterface(new JsInteration(), "android");
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        // Every load goes to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        Map<String, String> refererHeaders = new HashMap<>();
        refererHeaders.put("Referer", "https://pay.transit.example");
        // A text zoom of 100 fixes page text at 100% whatever the system font scale, and AutoSize
        // is also told to ignore font scale.
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(15);
        // This empty map is passed to many loadUrl calls; the Referer map is a separate local
        // value that the WeChat pay branch rebuilds on its own.
        this.headers = new HashMap<>();

        // Shows only whether a token exists, masked as "***", so the value itself is never logged.
        LogUtils.i("传递参数token：" + (TextUtils.isEmpty(Utils.getSafeToken(getApplicationContext())) ? "" : "***"));
        Intent intent = getIntent();
        // The "url" extra is required: doesUrlContainFieldAA and equals below both dereference it.
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        isShowHeader = intent.getStringExtra("isShowHeader");
        LogUtils.i("是否隐藏头信息：" + isShowHeader);
        //0不显示头，其他显示头
        if (!TextUtils.isEmpty(isShowHeader)) {
            if (isShowHeader.equals("0")) {
                llout.setVisibility(View.GONE);
            } else {
                llout.setVisibility(View.VISIBLE);
            }
        } else {
            llout.setVisibility(View.VISIBLE);
        }

        // An empty or missing title leaves the bar text to onReceivedTitle.
        if (!TextUtils.isEmpty(title)) {
            // 设置页面标题
            tvTitle.setText(title);
        }

        // 设置WebView的点击事件
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理WebView点击事件
                Toast.makeText(WebviewActivity.this, "点击事件", Toast.LENGTH_SHORT).show();
            }
        });

        boolean b = doesUrlContainFieldAA(url);
        // For this exact address, the user's mobile number is appended as loginMobile. The address
        // has no query yet, so "?" is the right separator.
        if (url.equals("http://m.transit.example:8012/s/bH2H7U")) {
            url = url + "?loginMobile=" + Utils.getUsermoble(WebviewActivity.this);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The gateway cookie is stored for the base web address before the first load, so the
        // first request already carries it.
        cookieManager.setCookie(Config.BASE_WEB_URL, "gateway=1");

        // Headers were set above, so the first request goes out with the cookie and the custom
        // user agent.
        webView.loadUrl(url, headers);

        LogUtils.i("加载链接地址" + url);
        // The search button is decided once from the starting URL and is not updated as the user
        // navigates.
        if (url.contains("/lostAndFound")) {
            tite_sech.setVisibility(View.VISIBLE);
        } else {
            tite_sech.setVisibility(View.GONE);
        }

        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            // This client and its logging are replaced by the later setWebViewClient call before
            // any page event is delivered.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成时回调
                LogUtils.i("页面加载完成：" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 页面开始加载时回调
                LogUtils.i("页面开始加载：" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("点击链接：" + url);
                return false;
            }
        });

        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 加载网页链接
        webView.loadUrl(url);
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {


            // This is the client that stays in effect. It records each page start so getToken can
            // check which page is asking.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // It is updated on every navigation, including redirects that start a page, so
                // getToken always sees the most recently started page.
                currentPageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true for every URL means the WebView never navigates by itself. Each
                // link is either handed to another app or loaded explicitly below.
                String url = request.getUrl().toString();
                LogUtils.i("拦截地址：" + url);
                LogUtils.i("拦截地址：" + view.getTitle());
                // Alipay scheme links are handed to the system. If no app can handle them, the
                // exception is swallowed and the page stays put.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // 支付宝支付
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {

                    }

                } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("https://wx.tenpay")) {
                    // 微信支付
                    if (url.startsWith("weixin://wap/pay?")) {
                        // WeChat pay deep links open the WeChat app; a missing app is ignored in
                        // the same way.
                        Intent in = new Intent();
                        in.setAction(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(url));
                        try {
                            startActivity(in);
                        } catch (Exception e) {
                        }
                        return true; // 表示已经处理了URL
                    } else {
                        // 需要带上引荐参数
                        Map<String, String> headers = new HashMap<>();
                        // Web pay pages on the tenpay host are reloaded with a fixed Referer,
                        // because this branch builds its own header map instead of using the empty
                        // field.
                        headers.put("Referer", "https://pay.transit.example");
                        view.loadUrl(url, headers);
                    }
                } else {
                    // All other links load in this WebView with the shared headers map. Loading
                    // them explicitly keeps them inside the app instead of an external browser.
                    webView.loadUrl(url, headers);
                }
                return true; // 表示已经处理了URL
            }
        });
        // The native back button walks WebView history first and closes the activity only when
        // there is none.
        tite_rlrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里执行返回操作
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });
        // Downloads are handed to the system as a VIEW intent, so the browser or a matching app
        // saves or opens the file.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // 交给系统打开下载链接
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                LogUtils.i("2023年07月03日白天上线报告11");
            }
        });
        // Calls the page's own handleShowFilters function. This is only useful on pages that
        // define it, which is why the button is limited to lost-and-found pages.
        tite_sech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("是否点击按钮");
                webView.loadUrl("javascript:handleShowFilters()");
            }
        });
        // The check runs asynchronously right after the load is requested. The callback gets a
        // JSON-encoded string, so a defined function gives the text true, and the result is only
        // logged.
        webView.evaluateJavascript("javascript:typeof handleShowFilters === 'function'",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if ("true".equals(result)) {
                            // handleShowFilters是一个函数
                            LogUtils.i("handleShowFilters存在并是一个函数");
                        } else {
                            // handleShowFilters不存在或者不是一个函数
                            LogUtils.i("handleShowFilters不存在或不是一个函数");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before the null check below, so it relies on webView still being set when onDestroy
        // starts.
        AnalysysAgent.resetAnalysysAgentHybrid(webView);
        if (webView != null) {
            // The WebView is removed from its parent before destroy(), so the view tree no longer
            // holds it when its resources are freed.
            ViewParent parent = webView.getParent();
            // 从父容器中移除 WebView
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }

        // 销毁 WebView
        if (webView != null) {
            // Setting the field to null afterwards makes later bridge or network callbacks find no
            // WebView instead of using a destroyed one.
            webView.destroy();
            webView = null;
            LogUtils.i("webview内存泄漏或资源正确释放");
        }
        // 执行垃圾回收
        System.gc();
    }

    // 处理返回键的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This consumes the back key-down and returns true so the default handling does not also
        // run. Unlike onBackPressed, this path leaves title-bar visibility unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按下返回键时触发的逻辑
            if (webView.canGoBack()) {
                // 检查WebView是否可以返回
                webView.goBack(); // 执行返回操作
            } else {
                // 如果WebView无法返回，则关闭页面
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the microphone code is handled. Results for location, camera and phone requests go
        // only to the superclass.
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 麦克风权限被授予
                webView.loadUrl(scanResult, headers);
            } else {
                // 麦克风权限被拒绝
                Toast.makeText(this, "麦克风权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        // Sets the navigation bar to white every time the screen resumes, replacing the
        // transparent colour set in onCreate.
        super.onResume();
        // 设置导航条的背景颜色
        getWindow().setNavigationBarColor(Color.WHITE); // 此处是设置为白色
    }

    // 退出登录
    private void logout() {
        // 创建请求参数
        Map<String, String> params = new HashMap<>();
        LogUtils.i("传递参数：" + params);
        // Posts an empty form with a fixed Authorization value. The callback may run off the main
        // thread, so the result handling moves to the UI thread.
        OkHttpUtils.getInstance().post(Config.TOKEN_LOGOUT_URLS, params, "Bearer YXBwOmFwcA==", getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("退出登录接口" + result);
                        try {
                            LoginPassWordBean passWord = new Gson().fromJson(result, LoginPassWordBean.class);
                            // Code 0 means the server ended the session. Cookies are then cleared
                            // and the screen closes; otherwise the server's message is shown and
                            // the screen stays.
                            if (passWord.getCode() == 0) {
                                TokenUtils.clearCookies(WebviewActivity.this);
                                Toast.makeText(getApplicationContext(), "退出登录成功！", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Utils.showToast(getApplication(), passWord.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(String result) {

            }
        });
    }

    /**
     * 申请定位权限
     */
    private void permiss() {
        // Requests coarse location only when it is not granted yet. The result is not handled
        // here, so this method only triggers the system prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //未开启定位权限
            LogUtils.i("位置权限未开启！");
            //开启定位权限
            ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_CAMERA_PERMISSION_CODE);
        } else {
            LogUtils.i("位置权限已开启！");
        }
    }

    public class JsInteration {

        // js调用原生方法
        @JavascriptInterface
        public String showNumberPad() {
            // Opens the native number pad. Its key presses come back to the page as numberPadInput
            // and numberPadDelete calls.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    ShareWindes();
                }
            });
            return "js 拉起原生数字键盘";
        }

        /**
         * Hands the page's share data to ShareUtils on the UI thread. The arguments are passed on
         * unchanged.
         */
        @JavascriptInterface
        public String share(String title, String content, String url, String image, String shareType) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    ShareUtils.share(WebviewActivity.this, title, content, url, image, shareType);
                }
            });
            return "js 拉起分享弹窗";
        }

        /**
         * Opens the WeChat share sheet. shareType chooses which targets are shown, and a non-empty
         * shareId is reported back through shareOver after a share.
         */
        @JavascriptInterface
        public String jumpWxShare(String shareType, String title, String content, String url, String imgUrl, String shareId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    jswxShare(shareType, title, content, url, imgUrl, shareId);
                }
            });
            return "js方法：拉起分享弹窗";
        }

        // 关闭原生数字键盘
        @JavascriptInterface
        public String numberPadConfirm() {
            // Closes the native number pad. paywindow must exist, which is only the case after
            // showNumberPad has run.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    paywindow.dismiss();
                }
            });
            return "js 关闭原生数字键盘";
        }

        @SuppressLint("SetJavaScriptEnabled")
        public void callJs() {
            // 调用 JS 方法
            webView.loadUrl("javascript:videoCancelCallback()");
        }

        @JavascriptInterface
        public String launchMiniProgram(Object options) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            return "js 扫码拉起微信小程序";
        }


        // 清除本地缓存
        @JavascriptInterface
        public String clearAppCache() {
            // Clears the app cache on the UI thread. The page can read the size before and after
            // through getAppCache.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    ClearCache.clearCaches(WebviewActivity.this);
                }
            });
            return "js 清除本地缓存";
        }


        // 支付宝授权
        @JavascriptInterface
        public String callAlipayAuth(String app_id, String state) {
            // Starts Alipay authorisation. The result later comes back to the page through the
            // alipayAuthCode JavaScript function, not through this return value.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    openAuthScheme(app_id, state);
                }
            });
            return "js callAlipayAuth方法：支付宝授权";
        }

        /**
         * 关闭加载动画
         */
        @JavascriptInterface
        public String closeaLoading() {
            // Dismisses the current loadingDialog, which is the last one created by openLoading or
            // an upload.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    loadingDialog.dismiss();
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        // 实名认证
        @JavascriptInterface
        public String openDialog() {
            // An auth flag of "0" means the user is already verified. Any other value, including
            // none, opens the prompt that leads to AlipayAutheActivity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    if (TextUtils.equals(Utils.getUserAuth(getApplicationContext()), "0")) {
                        Toast.makeText(getApplicationContext(), "已实名，无需实名认证！", Toast.LENGTH_SHORT).show();
                    } else {
                        // 去实名认证
                        AppExit("未实名，请前往实名认证", WebviewActivity.this);

                    }
                }
            });
            return "js方法：实名认证！";
        }

        /**
         * Starts the QR scanner. Its result is routed in onActivityResult according to the kind of
         * address it contains.
         */
        @JavascriptInterface
        public String scan() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    windowscan();
                }
            });
            return "js 扫码拉起微信小程序";
        }


        /**
         * Like pop and showOff, this just finishes the activity. Any WebView history is discarded,
         * not walked back.
         */
        @JavascriptInterface
        public String popToRoot() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    LogUtils.i("js方法：popToRoot");
                    finish();
                }
            });
            return "js 关闭";
        }

        @JavascriptInterface
        public String pop() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    LogUtils.i("js方法：pop");
                    finish();
                }
            });
            return "js 关闭";
        }

        /**
         * A stored token means the user is already logged in and nothing happens. Otherwise the
         * one-tap login SDK is started through Tokne.initSDK.
         */
        @JavascriptInterface
        public String logInJS() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewActivity.this))) {
                        LogUtils.i("app 登录状态！");
                    } else {
                        Tokne.initSDK(WebviewActivity.this);
                    }
                }
            });
            return "js方法：拉起登录";
        }

        /**
         * Same login check as logInJS, but without a token it opens the password login screen. The
         * loginurl argument is not used.
         */
        @JavascriptInterface
        public String logInJSurl(String loginurl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewActivity.this))) {
                        LogUtils.i("app 登录状态！");
                    } else {
                        Intent intent = new Intent(getApplicationContext(), LonginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return "js方法：拉起登录";
        }

        // 回退
        @JavascriptInterface
        public String showOff() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    finish();
                }
            });
            return "js方法：关闭！";
        }

        /**
         * Returns the saved search history directly on the bridge thread, because it only reads
         * preferences and touches no views.
         */
        @JavascriptInterface
        public String getNativeHistory() {
            // 调用 Android 获取方法
            LogUtils.i("js方法：H5获取手机版本号" + Utils.getNativeHistory(getApplication()));
            return Utils.getNativeHistory(getApplication());
        }

        /**
         * Saves the page-supplied history string under the "nativeHistory" key, which
         * getNativeHistory reads back.
         */
        @JavascriptInterface
        public String setNativeHistory(String nativeHistory) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 存储方法
                    LogUtils.i("js方法：保存信息" + nativeHistory);
                    PreferencesUtils.put(getApplication(), "nativeHistory", nativeHistory);
                }
            });

            return "js 保存H5搜索记录";
        }

        /**
         * Returns app and device details as one comma-separated string for the page to split
         * itself.
         */
        @JavascriptInterface
        public String getHeaders() {
            LogUtils.i("js方法：H5获取手机版本号");
            // Example shape: "version:2.1.0,build:35,loginDevice:<model>,loginSystem:<os
            // version>,user-Agent:app_android". Values that contain commas would break a naive
            // split.
            return "version:" + Utils.getVersionName(getApplication()) + ",build:" + Utils.getVersionCode(getApplication())
                    + ",loginDevice:" + Utils.getModel(getApplication())
                    + ",loginSystem:" + Utils.getVerion(getApplication())
                    + ",user-Agent:app_android";
        }

        // 隐藏页面头部
        @JavascriptInterface
        public String isShowHeader() {
            // Hides the title bar until onBackPressed restores it from the isShowHeader extra.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    llout.setVisibility(View.GONE);
                }
            });
            return "js webview隐藏头信息呢";
        }

        // 封装链接跳转的js fi: '' fullUrl: '' fullUrl: true/false
        @JavascriptInterface
        public String skipUrl(String fi, String title, boolean fullUrl) {
            // Chooses between a native screen and an in-WebView load, and does the work on the UI
            // thread because it loads pages and starts activities.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    LogUtils.i("js方法：skipUrl");
                    // Addresses that contain the account-payment path open in WithoutviewActivity
                    // instead of this WebView. fi must be non-null.
                    if (fi.toString().contains(Config.BUS_PAY_MACCOUNT_URLS)) {
                        Intent intent = new Intent(WebviewActivity.this, WithoutviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", fi);
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // When fullUrl is false, fi is a path that is appended to the base web
                        // address; for example "/orders" loads the base address followed by
                        // "/orders".
                        if (fullUrl) {
                            // 传入的已是全路径
                            webView.loadUrl(fi, headers);
                            tvTitle.setText(title);
                            LogUtils.i("skipUrl" + fi);
                        } else {
                            // 需要拼接基础地址
                            webView.loadUrl(Config.BASE_WEB_URL + fi, headers);
                            tvTitle.setText(title);
                            LogUtils.i("skipUrl type:" + fullUrl + fi);
                        }
                    }
                }
            });

            return "js SkipUrl方法：跳转链接";
        }

        // 等级跳转等级权益的链接js
        @JavascriptInterface
        public String equitySkipUrl(String fi, String title) {
            // Opens the equity page in WebviewZhifuActivity and then steps this WebView back one
            // page, so the user returns to the page before the equity link.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    LogUtils.i("equitySkipUrl");
                    Intent intent = new Intent(WebviewActivity.this, WebviewZhifuActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", fi);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    webView.goBack();
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        /**
         * The NFC recharge screen opens only on devices that report NFC support. Other devices get
         * a toast.
         */
        @JavascriptInterface
        public String jumpNativeRecharge() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    boolean nfcSupported = UtilsWindow.isNfcSupported(WebviewActivity.this);
                    if (nfcSupported) {
                        // 设备支持NFC功能
                        Intent intent = new Intent(WebviewActivity.this, NfcActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // 设备不支持NFC功能
                        Toast.makeText(WebviewActivity.this, "手机没有NF功能！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return "js方法：NFC充值！";
        }

        // js调用Android 退出登录
        @JavascriptInterface
        public String outlogin(String url) {
            // "logOff" logs out immediately without asking; any other argument shows the
            // confirmation dialog first. A null url would throw on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    if (url.equals("logOff")) {
                        logout();
                    } else {
                        AppExit(WebviewActivity.this);
                    }
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        // 获取用户所有坐标
        @JavascriptInterface
        public String getPosition() {
            // 调用 Android 获取方法
            LogUtils.i("js方法：获取经纬度信息");
            // Example result: "longitude:<lng>,latitude:<lat>,Addresname:<name>,citycode:<code>".
            // The values come from Utils and are returned on the bridge thread.
            return "longitude:" + Utils.getLongitude(getApplication())
                    + ",latitude:" + Utils.getLatitude(getApplication())
                    + ",Addresname:" + Utils.getwebAddress(getApplication())
                    + ",citycode:" + Utils.getCitycode(getApplication());
        }

        // 点击导航回调
        @JavascriptInterface
        public String getNavifayion(String lan, String lng, String type, String startLat, String startLng) {
            // Type "1" opens walking, "2" riding and "3" driving navigation; any other type shows
            // a dialog where the user picks the mode.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    LogUtils.i("导航终点startLng：" + lan);
                    LogUtils.i("导航终点startLat：" + lng);
                    LogUtils.i("导航起点startLat：" + startLng);
                    // startLat must be non-null because toString is called on it. An empty start
                    // point keeps the previously saved coordinates.
                    if(!TextUtils.isEmpty(startLat.toString())){
                        LogUtils.i("导航起点startLng：" + startLat);
                        // startLat is saved under "longitude" and sent as startLng, and startLng
                        // the other way round. The receiving screens read the keys in this order,
                        // so both sides must change together.
                        PreferencesUtils.put(WebviewActivity.this,"longitude",startLat);
                        PreferencesUtils.put(WebviewActivity.this,"latitude",startLng);
                    }
                    if (type.equals("1")) {
                        //走路
                        Intent intent = new Intent(WebviewActivity.this, WalkRouteCalculateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("lan", lan);
                        bundle.putString("lng", lng);
                        bundle.putString("type", "0");
                        bundle.putString("startLng", startLat);
                        bundle.putString("startLat", startLng);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (type.equals("2")) {
                        //骑行
                        Intent intent = new Intent(WebviewActivity.this, RideRouteCalculateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("lan", lan);
                        bundle.putString("lng", lng);
                        bundle.putString("startLng", startLat);
                        bundle.putString("startLat", startLng);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (type.equals("3")) {
                        Intent intent = new Intent(WebviewActivity.this, GPSNaviActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("lan", lan);
                        bundle.putString("lng", lng);
                        bundle.putString("startLng", startLat);
                        bundle.putString("startLat", startLng);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPopupWindows(lan, lng);
                    }
                }
            });

            return "js getNavifayion方法：导航";
        }

        /**
         * Returns the stored token only while the last page to start loading passes
         * Utils.isAppUrl. Before any page has started, or on other pages, it returns an empty
         * string.
         */
        @JavascriptInterface
        public String getToken() {
            LogUtils.i("js方法：获取Token值：" + (TextUtils.isEmpty(Utils.getToken(getApplicationContext())) ? "" : "***"));
            // Reading the volatile field once keeps the null check and the URL check on the same
            // value.
            String page = currentPageUrl;
            if (page == null || !Utils.isAppUrl(page)) {
                return "";
            }
            return Utils.getToken(getApplicationContext());
        }

        // 通知主页跳转到骑行码并关闭当前页面
        @JavascriptInterface
        public String jumpRideCode() {
            // Sends a "my_main" broadcast with type 2 before finishing, so the main screen can
            // switch to the ride code after this activity closes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("jumpRideCodef");
                    Intent intent = new Intent("my_main");
                    intent.putExtra("type", 2);
                    sendBroadcast(intent);
                    finish();
                }
            });
            return "js方法：拉起登录";
        }

        // 跳转到关于APP页面
        @JavascriptInterface
        public String jumpAboutApp() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    Intent intent = new Intent(WebviewActivity.this, RegardActivity.class);
                    startActivity(intent);
                }
            });
            return "js 清除本地缓存";
        }

        // 跳转到分享页面
        @JavascriptInterface
        public String jumpAppShare() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    Intent intent = new Intent(getApplicationContext(), ShareActivity.class);
                    startActivity(intent);
                }
            });
            return "js方法：拉起分享";
        }

        @JavascriptInterface
        public String onCall(String phoneNumber) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    // 检查是否已经授予了电话权限
                    if (ContextCompat.checkSelfPermission(WebviewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 用户未授予电话权限：首次直接请求，之后弹出说明窗口
                        if (callCount >= 1) {
                            // The window shown from the second attempt on explains why the
                            // permission is needed instead of asking again.
                            String content = "为了拨打电话，需要获取您的电话权限";
                            UtilsWindow.showCheckWindow(content, WebviewActivity.this);
                        } else {
                            // The counter goes up only when a request is actually made, so exactly
                            // one system prompt is shown per process.
                            ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            callCount++;
                        }
                    } else {              // 用户已经授予了电话权限，打开拨号界面，由用户确认拨打
                        // ACTION_DIAL only fills in the dialler; the user still has to press call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(callIntent);
                    }
                }
            });

            return "js方法：拉起登录";
        }

        /**
         * Shows the page's message as a toast and closes the screen. The toast remains visible
         * after the activity is gone because it is not tied to the activity's window.
         */
        @JavascriptInterface
        public String feedback(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebviewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

            return "js 关闭";
        }

        // 是否安装支付宝
        @JavascriptInterface
        public Boolean checkAlipay() {
            // Checked directly on the bridge thread; the page gets a boolean instead of a status
            // string.
            LogUtils.i("js方法：是否安装支付宝：" + UtilsWindow.isAlipayInstalled(getApplicationContext()));
            return UtilsWindow.isAlipayInstalled(getApplicationContext());
        }

        @JavascriptInterface
        public String position() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                }
            });
            return "js方法：关闭！";
        }

        // 拉起拍照、相册
        @JavascriptInterface
        public String  showCamera() {
            // Checks the camera permission and then shows either the explanation dialog or the
            // photo-source popup.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callJurisdiction();
                }
            });
            return "js方法：拉起拍照、相册功能！";
        }

        /**
         * A new dialog is not created while the activity is finishing, because it could not be
         * shown on a closing window.
         */
        @JavascriptInterface
        public String openLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    if (!isFinishing()) {
                        //调起加载动画
                        loadingDialog = DialogUtil.createLoadingDialog(WebviewActivity.this, "加载中...");
                    }
                }
            });
            return "js OpenLoading方法：打开加载框";
        }


        /**
         * Returns the size from ClearCache as a number, on the bridge thread.
         */
        @JavascriptInterface
        public long getAppCache() {
            LogUtils.i("js方法返回缓存大小：" + ClearCache.getCacheSize(WebviewActivity.this));
            long cacheSize = ClearCache.getCacheSize(WebviewActivity.this);
            return ClearCache.getCacheSize(WebviewActivity.this);
        }

        // 申请定位权限
        @JavascriptInterface
        public String openPermission() {
            // Shows the location permission prompt; the page is not told the outcome.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  permiss();
                }
            });
            return "js方法：关闭！";
        }

        /**
         * Opens the real-time bus screen.
         */
        @JavascriptInterface
        public String getRide() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 调用 Android 方法
                    Intent intent = new Intent(WebviewActivity.this, TimeBusActivity.class);
                    startActivity(intent);
                }
            });

            return "js 扫码拉起微信小程序";
        }

        /**
         * 拉起微信小程序小鹿小程序
         */
        @JavascriptInterface
        public String xiaoluperwx() {
            // 调用 Android 方法
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only logged-in users are passed on to the mini program, using selector 2.
                    // Others are sent to the login SDK first.
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewActivity.this))) {
                        AppWxid.getSafeToekns(WebviewActivity.this,2);
                    }else {
                        Tokne.initSDK(WebviewActivity.this);
                    }
                }
            });
            return "js 拉起小鹿小程序";
        }
        /**
         * 拉起微信小程序小蓝约车小程序
         */
        @JavascriptInterface
        public String xiaolanperwx() {
            // 调用 Android 方法
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same flow as xiaoluperwx, but with selector 1 for the other mini program.
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewActivity.this))) {
                        AppWxid.getSafeToekns(WebviewActivity.this,1);
                    }else {
                        Tokne.initSDK(WebviewActivity.this);
                    }
                }
            });
            return "js 拉起小兰约车小程序";
        }

        // 拉起微信小程序
        @JavascriptInterface
        public String miniProgram() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the single-argument AppWxid variant for the default mini program, after
                    // the same login check.
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewActivity.this))) {
                        AppWxid.getSafeToekn(WebviewActivity.this);
                    }else {
                        Tokne.initSDK(WebviewActivity.this);
                    }
                }
            });
            return "js 拉起公交出行小程序";
        }

    }

    private static int methodCallCount = 0;

    private void initCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        window.dismiss();
    }

    // 相册选择图片
    private void initMemory() {
        // Opens the system picker for any image type. The choice returns through onActivityResult
        // under SELECT_PHOTO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
        window.dismiss();
        return;
    }

    private void imageUpload(File image) {
        // Sends the image file to the upload endpoint. The loading dialog created by the caller
        // stays up until one of the callbacks dismisses it.
        OkHttpUtils.getInstance().post(Config.UPLOAD_URLS, image, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String Msg) {
                LogUtils.i("失物招领图片上传" + Msg);
                loadingDialog.dismiss();
            }

            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("失物招领图片上传:" + result);
                        Gson gson = new Gson();
                        UploadBean uploadBeanData = gson.fromJson(result, UploadBean.class);
                        // Code 0 means the upload stored the image. Its path is passed to the
                        // page's releaseInfo function inside single quotes.
                        if (uploadBeanData.getCode() == 0) {
                            String file = uploadBeanData.getData().getFilePath();
                            // A path that contains a single quote would end the JavaScript string
                            // early.
                            webView.loadUrl("javascript:releaseInfo('" + file + "')");
                            loadingDialog.dismiss();
                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(WebviewActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    private void callJurisdiction() {
        // Without camera permission, an explanation dialog is shown first; its buttons decide
        // whether the system prompt appears.
        if (ContextCompat.checkSelfPermission(WebviewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //未开启相机权限
            permissionStruc();
        } else {
            showPopupWindow();
        }
    }

    private void JurisdictionTwo() {
        if (ContextCompat.checkSelfPermission(WebviewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_OK);
            window.dismiss();
        } else {
            initMemory();
        }
    }

    private void permissionStruc() {
        // The dialog is created once and then reused. Its content view and listeners are set again
        // on every call.
        if (dialog == null) {
            dialog = new Dialog(WebviewActivity.this, R.style.edit_AlertDialog_stylee);
        }
        dialog.setContentView(R.layout.item_delee);
        TextView sure = (TextView) dialog.findViewById(R.id.sure);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView tips = (TextView) dialog.findViewById(R.id.tips);
        tips.setText("为了进行图片上传，我们需要获取您的相机权限");
        // The "sure" view only closes the dialog and does not request anything.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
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
                // The "cancel" view is the one that asks for the camera permission, under
                // CAMERA_OK.
                ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Tapping outside does not close the dialog, so the user has to pick one of the two
        // actions.
        dialog.setCanceledOnTouchOutside(false);
        //位置自己定义
        Window dialogWindow = dialog.getWindow();
        // Moves the dialog 40 pixels from its default vertical position.
        final WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 40;
        dialog.onWindowAttributesChanged(params);
    }

    // 拉起拍照页面采集地址
    private void dispatchTakePictureIntent() {
        // The capture is started only if some app can handle ACTION_IMAGE_CAPTURE; otherwise the
        // button does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // 创建图片文件的File对象
                currentPhotoFile = createImageFile("IMG_" + System.currentTimeMillis() + ".jpg");
                // currentPhotoFile is kept on the activity because the camera result carries no
                // data. onActivityResult reads this file.
                if (currentPhotoFile != null) {
                    // 获取图片的Uri路径
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", currentPhotoFile);
                    // 设置图片保存路径
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // The FileProvider authority, package name plus ".fileprovider", must match
                    // the provider declared in the manifest, or getUriForFile throws.
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                }
            } catch (IOException e) {
                // Only an IOException is caught here. An authority mismatch throws an
                // IllegalArgumentException, which is not caught.
                Toast.makeText(this, "无法创建文件", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 创建文件的方法
    private File createImageFile(String fileName) throws IOException {
        // 获取应用程序的私有文件夹
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // 创建图片文件对象
        File imageFile = new File(storageDir, fileName);


        // Only builds the path in the app's external pictures folder. The camera app creates the
        // file when it writes through the output URI.
        return imageFile;
    }

    /**
     * The file is placed in the same app-specific pictures folder as camera photos, so the app
     * needs no storage permission to write it.
     */
    private File saveBitmapToFile(Bitmap bitmap, String fileName) {
        File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // Quality 100 keeps the re-encoded image as close to the source as JPEG allows, at the
            // cost of a larger upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The File is returned even if writing failed, so imageUpload may receive an incomplete or
        // missing file.
        return imageFile;
    }

    /**
     * 拉起二维码扫描
     */
    private void windowscan() {
        // Starts the custom capture screen through the ZXing integrator. Its result comes back
        // through onActivityResult under the integrator's own request code.
        IntentIntegrator integrator = new IntentIntegrator(WebviewActivity.this);
        // 设置自定义的扫描页面
        integrator.setCaptureActivity(CustomCaptureActivity.class); // 设置自定义的扫描页面
        // Limits scanning to QR codes, so other barcode types are ignored.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCameraId(0); // 设置摄像头ID，默认为后置摄像头
        // 设置是否锁定屏幕方向
        integrator.setOrientationLocked(false);
        // 设置扫描框提示文本
        integrator.setPrompt("");
        // 设置是否启用声音
        integrator.setBeepEnabled(true);
        // 设置是否启用扫描结果截图获取
        integrator.setBarcodeImageEnabled(true);
        // The scan starts on camera 0 with free orientation, a beep and a saved barcode image.
        integrator.initiateScan();
    }


    /**
     * 微信分享弹窗
     */
    private void jswxShare(String shareType, String title, String content, String url, String imageUrl, String shareId) {
        // The work is posted to the UI thread here as well, so the method is safe to call from the
        // bridge thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 只显示微信或者微信朋友圈
                View views2 = LayoutInflater.from(WebviewActivity.this).inflate(R.layout.popu_share, null, false);
                // The share popup is focusable and closes on an outside touch; its dismiss
                // listener restores full background brightness.
                sharewindow = new PopupWindow(views2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                sharewindow.setOutsideTouchable(true);
                sharewindow.setFocusable(true);
                views2.measure(0, 0);
                sharewindow.showAtLocation(views2, Gravity.BOTTOM, 0, -100);
                //设置窗口消失的时候恢复后台的透明度
                sharewindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
                    }
                });
                // Dims the activity behind the sheet; every close path sets the alpha back to 1.0.
                DialogUtil.backgroundAlpha(WebviewActivity.this, 0.5f);
                ImageView tvWx = (ImageView) views2.findViewById(R.id.iv_weixin);
                LinearLayout llwx = (LinearLayout) views2.findViewById(R.id.ll_share_wx);
                LinearLayout llpyp = (LinearLayout) views2.findViewById(R.id.ll_share_pyp);
                ImageView tvpyp = (ImageView) views2.findViewById(R.id.iv_wxfriends);
                RelativeLayout tvEll = (RelativeLayout) views2.findViewById(R.id.rl_delt);
                sharewindow.showAtLocation(views2, Gravity.BOTTOM, 0, 0);

                // "0,1" shows both targets, "0" shows only chat and "1" shows only Moments. Any
                // other value leaves the layout's default visibility.
                if ("0,1".equals(shareType)) {// wx和对  pyq
                    llwx.setVisibility(View.VISIBLE);
                    llpyp.setVisibility(View.VISIBLE);
                } else if ("0".equals(shareType)) {//  wx
                    llwx.setVisibility(View.VISIBLE);
                    llpyp.setVisibility(View.GONE);
                } else if ("1".equals(shareType)) {// pyq
                    llpyp.setVisibility(View.VISIBLE);
                    llwx.setVisibility(View.GONE);
                }
                //微信
                tvWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scene 0 shares to a WeChat chat. The share is reported as done right
                        // after it is handed off, without waiting for WeChat to confirm.
                        ShareWechat.wechatShare(WebviewActivity.this, 0, title, content, url, imageUrl);
                        LogUtils.i("分享：" + shareType + title + content + url + imageUrl + shareId);
                        sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
                        // Only shares that carry an id are reported to the server.
                        if (!TextUtils.isEmpty(shareId)) {
                            shareOver(shareId);
                        }
                    }
                });
                tvpyp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scene 1 shares to WeChat Moments, followed by the same report step.
                        ShareWechat.wechatShare(WebviewActivity.this, 1, title, content, url, imageUrl);
                        sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
                        if (!TextUtils.isEmpty(shareId)) {
                            shareOver(shareId);
                        }
                    }
                });
                //取消
                tvEll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
                    }
                });
            }
        });
    }

    /**
     * 点击分享更新分享记录状态
     */
    private void shareOver(String shareId) {
        // Sends the share id so the server can mark the share as completed. A network failure is
        // ignored.
        Map<String, String> params = new HashMap<>();
        params.put("shareId", shareId);
        OkHttpUtils.getInstance().post(Config.SHARE_OBER, params, this, new NetCallBack() {
            @Override
            public void Fail(String Msg) {
            }

            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("更新分享记录状态:" + result);
                        Gson gson = new Gson();
                        AddPartnerBean userBean = gson.fromJson(result, AddPartnerBean.class);
                        // Only a non-zero code is shown, as the server's message; success gives no
                        // feedback.
                        if (userBean.getCode() != 0) {
                            Toast.makeText(WebviewActivity.this, userBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    private void showPopupWindow() {
        View views2 = LayoutInflater.from(this).inflate(R.layout.popupdow_code, null, false);
        // The popup is focusable and touchable, so outside touches dismiss it and run the dismiss
        // listener.
        window = new PopupWindow(views2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体可点击
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Dims the background to 0.5 while the popup is open. Each button and the dismiss listener
        // reset it to 1.0.
        DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
        //设置进入的半透明
        DialogUtil.backgroundAlpha(WebviewActivity.this, 0.5f);

        LayoutInflater lf = LayoutInflater.from(this);
        final View view = lf.inflate(R.layout.activity_news_content, null);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        Button cameraButton = (Button) views2.findViewById(R.id.item_popupwindows_camera);
        Button photoButton = (Button) views2.findViewById(R.id.item_popupwindows_Photo);
        Button cancelButton = (Button) views2.findViewById(R.id.item_popupwindows_cancel);

        //点击空白处界面恢复原来亮度
        views2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费了事件返回true，没有消费返回false
                LogUtils.i("返回true表示已处理触摸事件");
                // Touches on the popup's own content view fall through to the buttons; any other
                // view dismisses the popup.
                if (window.isShowing() && !v.equals(window.getContentView())) {
                    window.dismiss();//关闭popWindow
                    DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f); //恢复背景亮度
                    return true;
                } else {
                    return false;
                }
            }

        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
            }
        });

        // The camera button starts the capture with an output file. Its result arrives under
        // REQUEST_CAMERA.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
                window.dismiss();
                DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
            }
        });

        // The gallery button calls initMemory, which also dismisses the popup.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMemory();
                window.dismiss();
                DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
            }
        });
    }

    private void showPopupWindows(String lan,String lng) {
        // Bottom-sheet dialog for choosing the navigation mode when the page gives no known type.
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.popupdow_map, null);
        Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button photoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        Button off = (Button) view.findViewById(R.id.item_off);
        // The camera-id button opens walking navigation with type "0" and passes only the
        // destination.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewActivity.this, 1.0f);
                Intent intent = new Intent(WebviewActivity.this, WalkRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("lan", lan);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The photo-id button opens riding navigation; no start point is passed, unlike the bridge
        // path.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewActivity.this, 1.0f);
                //骑行
                Intent intent = new Intent(WebviewActivity.this, RideRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lan", lan);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The cancel-id button opens driving navigation instead of only closing the dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewActivity.this, 1.0f);
                //导航
                Intent intent = new Intent(WebviewActivity.this, GPSNaviActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lan", lan);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Only the off button closes the dialog without navigating.
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹窗
                dialog.dismiss();
                Background.backgroundAlpha(WebviewActivity.this, 1.0f);
            }
        });
        Window window = dialog.getWindow();
        // Back and outside touches are both disabled, so the user must tap a button.
        dialog.setCancelable(false);
        window.setContentView(view);
        // The dialog window spans the full width and sits at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加动画
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 拉起数字键盘
     */
    private void ShareWindes() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View views2 = LayoutInflater.from(WebviewActivity.this).inflate(R.layout.custom_keyposs, null, false);
                // The popup is rebuilt on each call, and paywindow always refers to the newest
                // number pad.
                paywindow = new PopupWindow(views2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                paywindow.setOutsideTouchable(true);
                // The pad does not take focus, so the WebView input keeps focus while keys are
                // pressed.
                paywindow.setFocusable(false);
                views2.measure(0, 0);
                paywindow.showAtLocation(views2, Gravity.BOTTOM, 0, -100);
                //设置窗口消失的时候恢复后台的透明度
                paywindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(WebviewActivity.this, 1.0f);
                    }
                });
                DialogUtil.backgroundAlpha(WebviewActivity.this, 0.5f);

                Button button1 = (Button) views2.findViewById(R.id.button_1);
                Button button2 = (Button) views2.findViewById(R.id.button_2);
                Button button3 = (Button) views2.findViewById(R.id.button_3);
                Button button4 = (Button) views2.findViewById(R.id.button_4);
                Button button5 = (Button) views2.findViewById(R.id.button_5);
                Button button6 = (Button) views2.findViewById(R.id.button_6);
                Button button7 = (Button) views2.findViewById(R.id.button_7);
                Button button8 = (Button) views2.findViewById(R.id.button_8);
                Button button9 = (Button) views2.findViewById(R.id.button_9);
                Button button0 = (Button) views2.findViewById(R.id.button_0);

                Button confirmButton = (Button) views2.findViewById(R.id.button_succer);
                Button deleteButton = (Button) views2.findViewById(R.id.button_clone);

                // Each digit button sends its digit to the page's numberPadInput as a
                // one-character string; the page keeps the entered value.
                button1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('1')");
                    }
                });

                button2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('2')");
                    }
                });

                button3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('3')");
                    }
                });

                button4.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('4')");
                    }
                });

                button5.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('5')");
                    }
                });

                button6.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('6')");
                    }
                });


                button7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('7')");
                    }
                });

                button8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('8')");
                    }
                });

                button9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('9')");
                    }
                });

                button0.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('0')");
                    }
                });

                // Confirm only closes the pad. The page already has every digit from the earlier
                // calls.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paywindow.dismiss();
                    }
                });

                // Delete calls numberPadDelete with an empty string, and the page removes its last
                // digit.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadDelete('')");
                    }
                });
                paywindow.showAtLocation(views2, Gravity.BOTTOM, 0, 0);

            }
        });
    }

    /**
     * 获取所有 TextView 的文本内容
     */
    private String getAllTextViewContents(TextView[] textParent) {
        StringBuilder contentBuilder = new StringBuilder();
        for (TextView value : textParent) {
            String s = value.getText().toString().trim();
            if (s.isEmpty()) {
                continue;
            }
            contentBuilder.append(s);
        }
        return contentBuilder.toString();
    }

    /**
     * 输入满六位时关闭窗口
     */
    private void deleteLast(TextView[] textParent) {
        StringBuilder contentBuilder = new StringBuilder();
        for (TextView value : textParent) {
            String s = value.getText().toString().trim();
            if (!s.isEmpty()) {
                contentBuilder.append(s);
            }
        }
        if (contentBuilder.toString().length() == 6) {
            window.dismiss();
        }
    }

    /**
     * 删除最后输入的值
     */
    private void deleteLastValue(TextView[] textViews) {
        int lastNonEmptyIndex = -1;

        // 找到最后一个非空文本框的索引
        for (int i = textViews.length - 1; i >= 0; i--) {
            if (!textViews[i].getText().toString().trim().isEmpty()) {
                lastNonEmptyIndex = i;
                break;
            }
        }

        if (lastNonEmptyIndex != -1) {
            textViews[lastNonEmptyIndex].setText(""); // 删除最后一个非空文本框中的内容

            for (int i = lastNonEmptyIndex; i < textViews.length - 1; i++) {
                String nextText = textViews[i + 1].getText().toString();
                textViews[i].setText(nextText); // 将下一个文本框的内容赋值给上一个文本框
            }

            textViews[textViews.length - 1].setText(""); // 清空最后一个文本框的内容
        }
    }

    /**
     * 依次填入空的 TextView
     */
    private void assignValuesToTextViews(TextView[] textViews, String[] values) {
        int valueIndex = 0;

        for (int i = 0; i < textViews.length; i++) {
            if (valueIndex >= values.length) {
                break;
            }

            if (textViews[i].getText().toString().trim().isEmpty()) {
                textViews[i].setText(values[valueIndex]);
                valueIndex++;
            }
        }
    }

    private void requestMicrophonePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION);
        } else {
            // 已经获取到麦克风权限，可以执行相关操作
            webView.loadUrl(scanResult, headers);
        }
    }

    /**
     * 667 is the design height in dp. Because isBaseOnWidth returns false, AutoSize scales this
     * screen so that the screen height equals 667dp.
     */
    @Override
    public float getSizeInDp() {
        // 设计图尺寸为 667dp
        return 667;
    }

    /**
     * False makes AutoSize scale by screen height using getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 拉起支付宝授权
     *
     * @param appId 支付宝APPID
     * @param state 状态码
     */
    public void openAuthScheme(String appId, String state) {
        // Logs the app id and state that the page passed in.
        LogUtils.i("授权情况app_id：" + appId + "授权情况state" + state);
        Map<String, String> param = new HashMap<>();
        // The page's app id and state are put into the authorisation address without encoding, so
        // they must already be URL-safe.
        param.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=" + state);
        // 创建弱引用对象
        WeakReference<Context> contextRef = new WeakReference<>(this);
        // The task is tied to this activity. The callback reaches it through a weak reference, so
        // a pending result does not keep a finished activity in memory.
        OpenAuthTask openAuthTask = new OpenAuthTask(this);
        openAuthTask.execute("YOUR_ALIPAY_APP_ID",
                OpenAuthTask.BizType.AccountAuth, param, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int status, String result, Bundle extraData) {
                        // When the activity has already been collected, the result is dropped and
                        // the page is not called.
                        Context contextt = contextRef.get();
                        if (contextt != null) {
                            Map<String, Object> params = new HashMap<>();
                            String code = extraData.getString("state");
                            String auth_code = extraData.getString("auth_code");
                            params.put("code", status);
                            // 将结果转换为 JSON 格式传给H5
                            params.put("state", code);
                            params.put("auth_code", auth_code);
                            // Packs the status as "code" together with the state and auth_code
                            // from extraData into one JSON object.
                            String requestBody = new Gson().toJson(params);
                            LogUtils.i("传递参数：code=" + status);
                            // The JSON is placed inside single quotes in a JavaScript call to
                            // alipayAuthCode, which has to parse it.
                            webView.loadUrl("javascript:alipayAuthCode('" + requestBody + "')");
                        }
                    }
                }, true);
    }

    /**
     * Resolves a media content URI to a file path through the DATA column. A null URI or a null
     * cursor gives null.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) return null;

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            // The first row is read without checking that it exists, so the URI must match at
            // least one row.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            // The cursor is closed before the File is returned, so the caller has nothing to
            // close.
            return new File(filePath);
        }

        return null;

    }

    // 拉起实名认证提示框
    public void AppExit(String hintStr, Context context) {
        try {
            // Stored in the field so the button listeners below can hide the same dialog instance.
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(hintStr);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming opens the real-name screen and hides the prompt; cancelling only
                    // hides it.
                    startActivity(new Intent(WebviewActivity.this, AlipayAutheActivity.class));
                    alertDialog.hide();
                }
            });
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据名称去查询充电桩详情
     */
    private void queryCoupon(String select) {
        // Looks up the connector by the name cut from a scanned code. The name is appended to the
        // query string without encoding.
        OkHttpUtils.getInstance().get(Config.BUS_OWNER_APP + "?connectorName=" + select + "", this, new NetCallBack() {
            @Override
            public void Fail(String Msg) {

            }

            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("名称查询充电桩详情 :" + result);
                            Gson gson = new Gson();
                            OwnerAppBean appBean = gson.fromJson(result, OwnerAppBean.class);
                            // Code 0 opens the charging-pile detail page in this WebView using the
                            // returned connector id. Other codes, parse errors and failures change
                            // nothing.
                            if (appBean.getCode() == 0) {
                                // 查询结果去充电桩详情页面
                                webView.loadUrl(Config.BASE_WEB_URL + "/electricPileDetail?conectorId=" + appBean.getData().getConectorId(), headers);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }
}
