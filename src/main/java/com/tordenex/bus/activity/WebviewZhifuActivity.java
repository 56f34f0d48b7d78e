/*
 * Hosts a WebView for payment and service pages. onCreate reads the url, title and isShowHeader
 * extras, appends the user's token, configures WebSettings and loads the page.
 * shouldOverrideUrlLoading sends payment-app schemes to outside apps and, while the activity is in
 * the foreground, reloads other links itself. Pages reach native features through JsInteration,
 * exposed as window.android; its methods run off the UI thread, so most of them post their work
 * through runOnUiThread, and native code answers by calling page functions such as numberPadInput,
 * releaseInfo and alipayAuthCode. Camera, gallery and QR-scan results come back through
 * onActivityResult, which uploads images or routes the scanned link.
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
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.OpenAuthTask;
import com.analysys.AnalysysAgent;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.bean.AddPartnerBean;
import com.tordenex.bus.bean.LoginPassWordBean;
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
import java.io.IOException;
import java.io.InputStream;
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
 * Implements CustomAdapt so the AutoSize library scales this screen by getSizeInDp and
 * isBaseOnWidth rather than by the global design size.
 */
public class WebviewZhifuActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Start address from the url extra; onCreate appends the token or login mobile to it before
     * the first load.
     */
    private String url;
    /**
     * Address of the page now loading. onPageStarted writes it on the UI thread and the bridge's
     * getToken reads it on another thread, hence volatile. It stays null until the first page
     * starts.
     */
    private volatile String currentPageUrl;
    /**
     * Set to null in onDestroy, so any work that runs after destruction must not use it.
     */
    public WebView webView;
    private TextView tvTitle;
    private RelativeLayout llout;
    /**
     * Raw isShowHeader extra: "0" hides the header bar llout; any other value, and an empty or
     * missing value, shows it.
     */
    private String isShowHeader;//是否隐藏头信息
    private AlertDialog alertDialog;
    /**
     * Passed as extra headers by the in-app loads that take it. Nothing is ever put into it, so
     * those loads add no headers.
     */
    private Map<String, String> params;
    /**
     * False between onPause and onResume; used only to log when the screen comes back to the
     * foreground.
     */
    private boolean isForeground = true;
    /**
     * Replaced by openLoading and before each image upload; closeaLoading and the upload callbacks
     * dismiss whichever dialog it holds at that moment.
     */
    private Dialog loadingDialog;
    /**
     * True while paused: shouldOverrideUrlLoading then lets the WebView load links by default, and
     * onKeyDown finishes the activity.
     */
    private boolean back = false;
    /**
     * Native number pad built by ShareWindes; its confirm button or the bridge's numberPadConfirm
     * dismisses it.
     */
    private PopupWindow paywindow;
    /**
     * Static, so it counts call-permission requests across every instance for the life of the
     * process; once the first request has been made, onCall shows an explanation window instead of
     * asking again.
     */
    private static int CallCount = 0;
    /**
     * Camera/gallery picker from showPopupWindow; initCamera, initMemory and JurisdictionTwo
     * dismiss it, so it must already have been built when they run.
     */
    private PopupWindow window;
    /**
     * Share sheet built by jswxShare and dismissed by its share and close buttons.
     */
    private PopupWindow sharewindow;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Display defaults and AutoSize density are applied before setContentView, so the layout
        // is inflated with the adjusted density.
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_news_content);
        // 沉浸式状态栏
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // 底部按钮
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // 设置背景色
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // Creating the dialog here means loadingDialog already holds one when closeaLoading or an
        // upload callback dismisses it before openLoading has run.
        loadingDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        loadingDialog.dismiss();
        webView = findViewById(R.id.wb_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llout = (RelativeLayout) findViewById(R.id.ll_out);
        ImageView setBackBtn = (ImageView) findViewById(R.id.set_back_btn);
        RelativeLayout rlBackBtn = (RelativeLayout) findViewById(R.id.rl_back_btn);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // 启用本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置 User-Agent
        // 获取当前的 User-Agent 并添加自定义字符串
        String originalUserAgent = webSettings.getUserAgentString();
        // The marker is appended straight onto the stock User-Agent, with no space, so served
        // pages can detect the app by this suffix.
        String customUserAgent = originalUserAgent + "BusApp/Custom_UA_Android";
        webSettings.setUserAgentString(customUserAgent); // 设置新的User-Agent
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // These clients are placeholders. Later calls replace the chrome client with the
        // title-filtering one and the view client with the navigation-filtering one, and only the
        // last client set takes effect.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setSupportZoom(false);
        // Links the WebView to the analytics agent; onDestroy undoes this with
        // resetAnalysysAgentHybrid while the view still exists.
        AnalysysAgent.setAnalysysAgentHybrid(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            // Shows the page's title unless it contains "http" or the app's own domain fragment,
            // so a title that looks like an address leaves the bar blank. This can overwrite the
            // title taken from the extra.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.toString().contains("http") || title.toString().contains(".bus.example")) {
                    tvTitle.setText("");
                } else {
                    tvTitle.setText(title);
                }
            }
        });
        webSettings.setSupportZoom(false);
        // This false overrides the true set earlier, so the page is laid out at the WebView's own
        // width instead of a wide viewport.
        webSettings.setUseWideViewPort(false);
        webView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        webSettings.setJavaScriptEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
        // instead of blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInteration to pages as window.android; script can call only the methods marked
        // @JavascriptInterface.
        webView.addJavascriptInterface(new JsInteration(), "android");
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        webView.getSettings();
        // LOAD_NO_CACHE makes every load fetch from the network and skip the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        final Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "https://pay.bus.example");
        // setTextZoom(100) replaces the 150% zoom that TextSize.LARGER set just above, so text
        // renders at normal size.
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(15);
        params = new HashMap<>();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        doesUrlContainFieldAA(url);
        // One fixed short address gets the user's mobile as loginMobile; every other address gets
        // the token, joined with & when a query already exists. Example: page/x becomes
        // page/x?token=T, and page/x?a=1 becomes page/x?a=1&token=T. A '?' at index 0 fails the >
        // 0 test and takes the ? branch. The url extra must be present, or parsing and equals
        // fail.
        if (url.equals("http://m.bus.example:8012/s/bH2H7U")) {
            url = url + "?loginMobile=" + Utils.getUsermoble(this);
        } else if (url.indexOf("?") > 0) {
            url = url + "&token=" + Utils.getSafeToken(getApplicationContext());
        } else {
            url = url + "?token=" + Utils.getSafeToken(getApplicationContext());
        }
        String title = intent.getStringExtra("title");
        // 是否隐藏头信息
        isShowHeader = intent.getStringExtra("isShowHeader");
        if (!TextUtils.isEmpty(isShowHeader)) {
            if (isShowHeader.equals("0")) {
                // 隐藏头信息
                llout.setVisibility(View.GONE);
            } else {
                // 显示头信息
                llout.setVisibility(View.VISIBLE);
            }
        } else {
            llout.setVisibility(View.VISIBLE);
        }
        // A title from the extra shows first; onReceivedTitle may replace it once the page reports
        // its own.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        webView.loadUrl(url, params);
        // 不记录附加了 token 的地址
        LogUtils.i("加载链接地址" + intent.getStringExtra("url"));
        // 设置 WebViewClient，避免打开新页面
        webView.setWebViewClient(new WebViewClient() {
            // Records each page start so that getToken can check which page is asking.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentPageUrl = url;
            }

            // While in the foreground (back false), every link is handled here. Links starting
            // with alipay go to an outside app, and the weixin pay scheme goes to whatever app
            // handles it. The second payment prefix is reloaded with a Referer header, and
            // anything else is reloaded through loadUrl with params. While paused the method
            // returns false, so the WebView loads the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view1, WebResourceRequest request) {
                String view = request.getUrl().toString();
                if (!back) {
                    LogUtils.i("拦截地址：" + view1.getTitle());
                    // Starting the outside app fails when no app handles the scheme. The exception
                    // is swallowed, true is still returned, and the page stays where it is.
                    if (view.startsWith("alipays:") || view.startsWith("alipay")) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(view)));
                        } catch (Exception e) {
                        }
                    } else if (view.startsWith("weixin://wap/pay?") || view.startsWith("https://wx.tenpay")) {
                        // The pay scheme returns early, so only the https prefix reaches the
                        // Referer reload below.
                        if (view.startsWith("weixin://wap/pay?")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(view));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                            return true;
                        }
                        // Pages at this prefix load with a Referer naming the app's pay host.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://pay.bus.example");
                        view1.loadUrl(view, extraHeaders);
                    } else {
                        LogUtils.i("拦截地址：" + view);
                        webView.loadUrl(view, params);
                    }
                    return true;
                }
                return false;
            }

        });
        // 返回
        rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Downloads are not saved by the WebView; the address is handed to whatever app handles it
        // through ACTION_VIEW.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri urT = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, urT);
                startActivity(intent);
                LogUtils.i("2023年07月03日白天上线报告11");
            }
        });
    }

    /**
     * Tells whether the address carries the bH2H7U query parameter. getQueryParameter returns null
     * only when the parameter is absent, so an empty value still counts. Example: page?bH2H7U=
     * gives true, page?x=1 gives false.
     */
    public boolean doesUrlContainFieldAA(String url) {

        Uri uri = Uri.parse(url);
        return uri.getQueryParameter("bH2H7U") != null;
    }

    /**
     * Reapplies the header rule from onCreate: "0" hides the bar, and anything else, including
     * null or empty, shows it.
     */
    private void updateHeaderVisibility() {
        LogUtils.i("头信息......");
        if (!TextUtils.isEmpty(isShowHeader)) {
            llout.setVisibility(isShowHeader.equals("0") ? View.GONE : View.VISIBLE);
        } else {
            llout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the share sheet on the UI thread, sets the background alpha to 0.5 and restores 1
     * when the sheet is dismissed. shareType "0,1" shows both targets, "0" only the first and "1"
     * only the second; any other value keeps the layout defaults. Each target calls
     * ShareWechat.wechatShare with scene 0 or 1, closes the sheet and reports the share through
     * shareOver when shareId is present.
     */
    private void jswxShare(final String shareType, final String title, final
                           String content, final String link, final String imageUrl, final String shareId) {
        runOnUiThread(new Runnable() {
            public void run() {
                final View layout = LayoutInflater.from(WebviewZhifuActivity
                        .this).inflate(R.layout.popu_share, null, false);
                sharewindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true); // 设置弹窗的高度为包裹内容，宽度为屏幕宽度
                // 设置外部可点击
                sharewindow.setOutsideTouchable(true);
                // 设置可获取焦点
                sharewindow.setFocusable(true);
                // 获取PopupWindow中视图的宽高
                layout.measure(0, 0);
                // 显示在底部
                sharewindow.showAtLocation(layout, Gravity.BOTTOM, 0, -100);
                // Restores full alpha however the sheet closes, including a touch outside it.
                sharewindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                    }
                });
                DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 0.5f);
                ImageView iv_weixin = layout.findViewById(R.id.iv_weixin);
                LinearLayout ll_share_wx = (LinearLayout) layout.findViewById(R.id.ll_share_wx);
                LinearLayout ll_share_pyp = (LinearLayout) layout.findViewById(R.id.ll_share_pyp);
                ImageView iv_wxfriends = layout.findViewById(R.id.iv_wxfriends);
                RelativeLayout rl_delt = (RelativeLayout) layout.findViewById(R.id.rl_delt);
                sharewindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
                if ("0,1".equals(shareType)) {
                    ll_share_wx.setVisibility(View.VISIBLE);
                    ll_share_pyp.setVisibility(View.VISIBLE);
                } else if ("0".equals(shareType)) {
                    ll_share_wx.setVisibility(View.VISIBLE);
                    ll_share_pyp.setVisibility(View.GONE);
                } else if ("1".equals(shareType)) {
                    ll_share_pyp.setVisibility(View.VISIBLE);
                    ll_share_wx.setVisibility(View.GONE);
                }
                iv_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareWechat.wechatShare(WebviewZhifuActivity.this, 0, title, content, link, imageUrl);
                        LogUtils.i("分享：" + shareType + title + content + link + imageUrl + shareId);
                        sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                        // Only shares tied to a server record are reported; a null or empty
                        // shareId skips the call.
                        if (!TextUtils.isEmpty(shareId)) {
                            shareOver(shareId);
                        }
                    }
                });
                iv_wxfriends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareWechat.wechatShare(WebviewZhifuActivity.this, 1, title, content, link, imageUrl);
                        sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                        if (!TextUtils.isEmpty(shareId)) {
                            shareOver(shareId);
                        }
                    }
                });
                rl_delt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                    }
                });
            }
        });
    }

    /**
     * Posts shareId to Config.SHARE_OBER. A reply whose code is not 0 shows its msg as a toast,
     * and network failures are ignored.
     */
    private void shareOver(String shareId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shareId", shareId);
        OkHttpUtils.getInstance().post(Config.SHARE_OBER, (Object) map, this, new NetCallBack() {
            @Override
            public void Success(final String result) {
                WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("更新分享记录状态:" + result);
                        Gson gson = new Gson();
                        AddPartnerBean codeBean = gson.fromJson(result, AddPartnerBean.class);
                        if (codeBean.getCode() != 0) {
                            Toast.makeText(WebviewZhifuActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void Fail(String msg) {

            }
        });
    }

    // 弹出原生数字键盘
    private void ShareWindes() {
        // Reached from the bridge, so it builds the pad on the UI thread. The popup is not
        // focusable, so focus stays with the activity's window. Each digit button calls the page's
        // numberPadInput with that digit and the delete button calls numberPadDelete; dismissing
        // restores the background alpha to 1.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(WebviewZhifuActivity.this);
                View layout = inflater.inflate(R.layout.custom_keyposs, null, false);
                // 设置弹窗的宽度为整个屏幕
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 设置弹窗的高度为包裹内容
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // 创建 PopupWindow
                paywindow = new PopupWindow(layout, width, height, true);
                // 设置外部可点击
                paywindow.setOutsideTouchable(true);
                // 设置无焦点
                paywindow.setFocusable(false);
                // 获取PopupWindow中视图的宽高
                layout.measure(0, 0);
                // 显示在底部
                paywindow.showAtLocation(layout, Gravity.BOTTOM, 0, -100);
                paywindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                    }
                });
                DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 0.5f);
                Button button1 = layout.findViewById(R.id.button_1);
                Button button2 = layout.findViewById(R.id.button_2);
                Button button3 = layout.findViewById(R.id.button_3);
                Button button4 = layout.findViewById(R.id.button_4);
                Button button5 = layout.findViewById(R.id.button_5);
                Button button6 = layout.findViewById(R.id.button_6);
                Button button7 = layout.findViewById(R.id.button_7);
                Button button8 = layout.findViewById(R.id.button_8);
                Button button9 = layout.findViewById(R.id.button_9);
                Button button0 = layout.findViewById(R.id.button_0);
                Button button_post = layout.findViewById(R.id.button_succer);
                Button Button_clone = layout.findViewById(R.id.button_clone);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('1')");
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('2')");
                    }
                });
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('3')");
                    }
                });
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('4')");
                    }
                });
                button5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('5')");
                    }
                });
                button6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('6')");
                    }
                });
                button7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('7')");
                    }
                });
                button8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('8')");
                    }
                });
                button9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('9')");
                    }
                });
                button0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadInput('0')");
                    }
                });
                // Confirm sends nothing to the page; it only dismisses the pad, and onDismiss
                // restores the background.
                button_post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paywindow.dismiss();
                    }
                });
                Button_clone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:numberPadDelete('')");
                    }
                });
                // 显示在底部
                paywindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * 位置权限
     */
    private void permiss() {
        // Requests coarse location with request code 100 only when it is not already granted;
        // otherwise it just logs.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("位置权限未开启！");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_CAMERA_PERMISSION_CODE);
        } else {
            LogUtils.i("位置权限已开启！");
        }
    }

    /**
     * Shows the camera/gallery/cancel picker at the bottom with background alpha 0.5. Camera leads
     * to initCamera and gallery to initMemory; every choice dismisses the picker and resets the
     * alpha to 1.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupdow_code, null, false);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
        DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 0.5f);
        window.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_news_content, null),
                Gravity.BOTTOM, 0, 0);
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.i("返回true表示已处理触摸事件");
                if (window.isShowing() && !v.equals(window.getContentView())) {
                    window.dismiss();
                    DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                    return true;
                }
                return false;
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                initCamera();
                window.dismiss();
                DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                initMemory();
                window.dismiss();
                DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
                DialogUtil.backgroundAlpha(WebviewZhifuActivity.this, 1f);
            }
        });
    }

    // 导航方式选择弹窗
    private void showPopupWindows(final String lan, final String lng) {
        // Bottom dialog offering three navigation modes to the destination lan/lng: walking
        // (WalkRouteCalculateActivity with type "0"), riding and GPS navigation, plus a cancel
        // button. Back and outside touches cannot close it, so one of the four buttons must; each
        // resets the background alpha. getNavifayion uses it when type is not 1, 2 or 3, and it
        // passes no start coordinates.
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.popupdow_map, null);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        Button btOff = (Button) view.findViewById(R.id.item_off);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                Intent intent = new Intent(WebviewZhifuActivity.this, WalkRouteCalculateActivity.class);
                Bundle b = new Bundle();
                b.putString("type", "0");
                b.putString("lan", lan);
                b.putString("lng", lng);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                Intent intent = new Intent(WebviewZhifuActivity.this, RideRouteCalculateActivity.class);
                Bundle b = new Bundle();
                b.putString("lan", lan);
                b.putString("lng", lng);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewZhifuActivity.this, 1f);
                Intent intent = new Intent(WebviewZhifuActivity.this, GPSNaviActivity.class);
                Bundle b = new Bundle();
                b.putString("lan", lan);
                b.putString("lng", lng);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        btOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewZhifuActivity.this, 1f);
            }
        });
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * While paused (back true), any key finishes the activity; the event still goes to the
     * superclass either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (back) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The analytics link is reset first, while the view still exists. The WebView is then detached
     * from its parent before destroy(), and the field is set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AnalysysAgent.resetAnalysysAgentHybrid(webView);
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    /**
     * Marks the screen as backgrounded: back=true makes link clicks load by default and makes
     * onKeyDown finish.
     */
    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        back = true;
        LogUtils.i("App 进入后台");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Sets the navigation bar to white on every resume, replacing the transparent color from
     * onCreate, and clears the flags that onPause set.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        if (!isForeground) {
            LogUtils.i("App 返回前台");
        }
        isForeground = true;
        back = false;
    }

    /**
     * 相机
     */
    private void initCamera() {
        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small bitmap in the result's
        // "data" extra, which onActivityResult saves and uploads under REQUEST_CAMERA. window must
        // already exist from showPopupWindow.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
        window.dismiss();
    }

    /**
     * 相册
     */
    private void initMemory() {
        // Opens an image picker; the literal 2000 equals SELECT_PHOTO, the code onActivityResult
        // matches for gallery results.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 2000);
        window.dismiss();
    }

    /**
     * Starts a QR-only scan in CustomCaptureActivity with the default camera, free rotation, a
     * beep and the barcode image kept. The result returns to onActivityResult, where
     * IntentIntegrator.parseActivityResult recognises it.
     */
    private void windowscan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(CustomCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCameraId(0); // 使用默认相机
        integrator.setOrientationLocked(false); // 不固定屏幕方向
        integrator.setPrompt(""); // 扫描提示
        integrator.setBeepEnabled(true); // 开启扫描成功的声音
        integrator.setBarcodeImageEnabled(true); // 开启条码图像
        integrator.initiateScan();
    }

    // 拉起支付宝授权
    public void openAuthScheme(String appId, String state) {
        // Builds the authorization address from appId and state and passes it as the "url" option
        // to OpenAuthTask under BizType.AccountAuth with a fixed app id. The callback joins the
        // result code, returned state and auth_code into one string for the page's alipayAuthCode,
        // with no separators between fields. Example: code 1, state s and auth code c give
        // code：1state:sauth_code:c.
        Map<String, String> options = new HashMap<>();
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=" + state;
        options.put("url", url);
        // The callback holds only a weak reference and checks it before use, so a pending callback
        // does not keep a finished activity alive.
        final WeakReference<Context> activityRef = new WeakReference<>(WebviewZhifuActivity.this);
        new OpenAuthTask(WebviewZhifuActivity.this).execute("ALIPAY_APP_ID_PLACEHOLDER", OpenAuthTask.BizType.AccountAuth, options, new OpenAuthTask.Callback() {
                    public void onResult(int resultCode, String memo, Bundle result) {
                        if (activityRef.get() != null) {
                            String result_state = result.getString("state");
                            String result_code = result.getString("auth_code");
                            String resultText = "code：" + resultCode + "state:" + result_state + "auth_code:" + result_code;
                            // 不记录授权码
                            LogUtils.i("code：" + resultCode + "state:" + result_state);
                            LogUtils.i("传递数据：code：" + resultCode);
                            webView.loadUrl("javascript:alipayAuthCode('" + resultText + "')");
                        }
                    }
                }
                , true);
    }

    public class JsInteration {
        public JsInteration() {
        }

        /**
         * The returned label does not mean the cache is cleared; ClearCache.clearCaches runs later
         * on the UI thread.
         */
        @JavascriptInterface
        public String clearAppCache() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    //清除缓存...
                    ClearCache.clearCaches(WebviewZhifuActivity.this);
                }
            });
            return "js 清除本地缓存";
        }

        // 获取缓存大小
        @JavascriptInterface
        public long getAppCache() {
            // Returns ClearCache.getCacheSize as a long, computed on the bridge thread.
            LogUtils.i("js方法返回缓存大小：" + ClearCache.getCacheSize(WebviewZhifuActivity.this));
            ClearCache.getCacheSize(WebviewZhifuActivity.this);
            return ClearCache.getCacheSize(WebviewZhifuActivity.this);
        }

        @SuppressLint("SetJavaScriptEnabled")
        public void callJs() {
            webView.loadUrl("javascript:videoCancelCallback()");
        }

        /**
         * With a stored token this hands off to AppWxid.getSafeToekn; without one it calls
         * Tokne.initSDK.
         */
        @JavascriptInterface
        public String miniProgram() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewZhifuActivity.this))) {
                        AppWxid.getSafeToekn(WebviewZhifuActivity.this);
                    }else {
                        Tokne.initSDK(WebviewZhifuActivity.this);
                    }
                }
            });
            return "js 拉起兰微智行小程序";
        }
        /**
         * Uses the same token test as miniProgram and passes 2 to AppWxid.getSafeToekns;
         * xiaolanperwx below passes 1.
         */
        @JavascriptInterface
        public String xiaoluperwx() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewZhifuActivity.this))) {
                        AppWxid.getSafeToekns(WebviewZhifuActivity.this,2);
                    }else {
                        Tokne.initSDK(WebviewZhifuActivity.this);
                    }
                }
            });
            return "js 拉起小鹿小程序";
        }
        @JavascriptInterface
        public String xiaolanperwx() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewZhifuActivity.this))) {
                        AppWxid.getSafeToekns(WebviewZhifuActivity.this,1);
                    }else {
                        Tokne.initSDK(WebviewZhifuActivity.this);
                    }
                }
            });
            return "js 拉起小兰约车小程序";
        }

        @JavascriptInterface
        public String launchMiniProgram(Object timaue) {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                }
            });
            return "js 扫码拉起微信小程序";
        }

        /**
         * Shows gas as a toast, then closes the screen.
         */
        @JavascriptInterface
        public String feedback(String gas) {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    LogUtils.i("点击关闭");
                    Toast.makeText(WebviewZhifuActivity.this, gas, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return "js 关闭";
        }

        //关闭方法
        @JavascriptInterface
        public String pop() {
            // Acts as a back step: goes back in WebView history if there is any, otherwise
            // finishes. canGoBack is read on the UI thread, where the WebView must be used.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("js方法：pop");
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
            return "js 关闭";
        }

        //关闭方法
        @JavascriptInterface
        public String popToRoot() {
            // popToRoot and showOff both just finish this activity.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    finish();
                }
            });
            return "js 关闭";
        }

        /**
         * Opens the login screen only when no token is stored; when a token is present it only
         * logs.
         */
        @JavascriptInterface
        public String logInJS() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewZhifuActivity.this))) {
                        LogUtils.i("app 登录状态！");
                    } else {
                        startActivity(new Intent(WebviewZhifuActivity.this.getApplicationContext(), LonginActivity.class));
                    }
                }
            });
            return "js方法：拉起登录";
        }
        /**
         * Applies the same token check and login launch as logInJS.
         */
        @JavascriptInterface
        public String logInJSurl(String url) {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewZhifuActivity.this))) {
                        LogUtils.i("app 登录状态！");
                    } else {
                        startActivity(new Intent(WebviewZhifuActivity.this.getApplicationContext(), LonginActivity.class));
                    }
                }
            });
            return "js方法：拉起登录";
        }

        //关闭方法
        @JavascriptInterface
        public String showOff() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    finish();
                }
            });
            return "js方法：关闭！";
        }

        //调用js权限
        @JavascriptInterface
        public String openPermission() {
            // Runs the coarse-location check in permiss on the UI thread.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    permiss();
                }
            });
            return "js方法：关闭！";
        }

        @JavascriptInterface
        public String position() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                }
            });
            return "js方法：关闭！";
        }

        //退出登录
        @JavascriptInterface
        public String outlogin(final String action) {
            // "logOff" logs out at once; any other action shows the exit confirmation, whose
            // confirm button also calls logout. action must be non-null, since equals is called on
            // it.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (action.equals("logOff")) {
                        logout();
                    } else {
                        AppExit(WebviewZhifuActivity.this);
                    }
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        //实名认证
        @JavascriptInterface
        public String openDialog() {
            // Shows the real-name prompt; confirming opens AlipayAutheActivity.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    AppExit("未实名，请前往实名认证", WebviewZhifuActivity.this);
                }
            });
            return "js方法：实名认证！";
        }

        //拉起支付宝授权
        @JavascriptInterface
        public String callAlipayAuth(final String appId, final String state) {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    openAuthScheme(appId, state);
                }
            });
            return "js callAlipayAuth方法：支付宝授权";
        }

        //打开加载框
        @JavascriptInterface
        public String openLoading() {
            // Skipped while the activity is finishing; otherwise it replaces loadingDialog, so the
            // next closeaLoading dismisses this new dialog.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (!isFinishing()) {
                        loadingDialog = DialogUtil.createLoadingDialog(WebviewZhifuActivity.this, "加载中...");
                    }
                }
            });
            return "js OpenLoading方法：打开加载框";
        }

        //关闭加载框
        @JavascriptInterface
        public String closeaLoading() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    // Dismisses whichever dialog loadingDialog holds; onCreate has already filled
                    // the field.
                    loadingDialog.dismiss();
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        //跳转方法
        @JavascriptInterface
        public String skipUrl(String instalLocationUrl, String title, boolean b) {
            // Addresses containing Config.BUS_PAY_MACCOUNT_URLS open in WithoutviewActivity with
            // the given title; all others load in this WebView without params, whatever b is.
            final String instalLocationUrl02 = instalLocationUrl;
            final String title02 = title;
            final boolean bool = b;
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    LogUtils.i("js方法：skipUrl" + instalLocationUrl02);
                    if (instalLocationUrl02.toString().contains(Config.BUS_PAY_MACCOUNT_URLS)) {
                        Intent intent = new Intent(WebviewZhifuActivity.this, WithoutviewActivity.class);
                        Bundle b = new Bundle();
                        b.putString("url", instalLocationUrl02);
                        b.putString("title", title02);
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if (bool) {
                        webView.loadUrl(instalLocationUrl02);
                    } else {
                        webView.loadUrl(instalLocationUrl02);
                    }
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        //模拟点击权益事件
        @JavascriptInterface
        public String equitySkipUrl(String instalLocationUrl, String title) {
            // Opens the address in WebviewActivity and closes this screen, so back then leaves
            // WebviewActivity for whatever lay below this one.
            final String instalLocationUrl02 = instalLocationUrl;
            final String title02 = title;
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    LogUtils.i("equitySkipUrl");
                    Intent intent = new Intent(WebviewZhifuActivity.this, WebviewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("url", instalLocationUrl02);
                    b.putString("title", title02);
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();
                    LogUtils.i("跳转链接：" + instalLocationUrl02);
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        //跳转乘车码
        @JavascriptInterface
        public String jumpRideCode() {
            // Sends the "my_main" broadcast with type 2 for any registered receiver, then closes
            // this screen.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("jumpRideCodef");
                    Intent it = new Intent("my_main");
                    it.putExtra("type", 2);
                    sendBroadcast(it);
                    finish();
                }
            });
            return "js方法：拉起登录";
        }

        //拨打电话
        @JavascriptInterface
        public String onCall(String onCall) {
            // Without CALL_PHONE, the first call requests it and increments the static CallCount;
            // later calls, in this or any later instance, show an explanation window instead. With
            // the permission, ACTION_DIAL opens the dialer prefilled with tel: plus the number, so
            // for example 12345 becomes tel:12345, and the user still confirms the call.
            String phoneNumber = onCall;
            final String num = phoneNumber;
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (ContextCompat.checkSelfPermission(WebviewZhifuActivity.this,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (WebviewZhifuActivity.getCallCount() >= 1) {
                            String titles = "为了拨打电话，需要获取您的电话权限";
                            UtilsWindow.showCheckWindow(titles, WebviewZhifuActivity.this);
                        } else {
                            // 申请电话权限
                            ActivityCompat.requestPermissions(WebviewZhifuActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            incrementCallCount();
                        }

                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + num));
                        startActivity(intent);  //打开拨号界面，由用户确认拨打
                    }

                }
            });

            return "js方法：拉起登录";

        }

        //拉起分享弹窗
        @JavascriptInterface
        public String jumpWxShare(String sharetype, String title, String content, String link, String pic, String shareId) {
            // Hands the share data to jswxShare, which posts its own work to the UI thread as
            // well.
            final String shareType = sharetype;
            final String ttle = title;
            final String cont = content;
            final String img = pic;
            final String share = shareId;
            final String lnk = link;
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    jswxShare(shareType, ttle, cont, lnk, img, share);
                }
            });
            return "js方法：拉起分享弹窗";
        }

        //调用js拉起相机、相册权限
        @JavascriptInterface
        public String showCamera() {
            // Jurisdiction checks camera permission before the picker is shown.
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    Jurisdiction();
                }
            });
            return "js方法：拉起拍照、相册功能！";
        }

        //设置h5搜索历史记录
        @JavascriptInterface
        public String setNativeHistory(String nativeHistory) {
            // Saves the page's search history string under the "nativeHistory" preference;
            // getNativeHistory returns whatever Utils.getNativeHistory supplies.
            final String var = nativeHistory;
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    LogUtils.i("js方法：保存信息" + var);
                    PreferencesUtils.put(WebviewZhifuActivity.this.getApplication(), "nativeHistory", var);
                }
            });
            return "js 保存H5搜索记录";
        }

        //js获取所有经纬度信息方法
        @JavascriptInterface
        public String getPosition() {
            // Returns one comma-joined string of name:value pairs, for example
            // longitude:1.5,latitude:2.5,Addresname:A,citycode:C, with the Utils values inserted
            // as they are.
            LogUtils.i("js方法：获取经纬度信息");
            String var = "longitude:" + Utils.getLongitude(WebviewZhifuActivity.this.getApplication()) + "," +
                    "latitude:" + Utils.getLatitude(WebviewZhifuActivity.this.getApplication()) + ","
                    + "Addresname:" + Utils.getwebAddress(WebviewZhifuActivity.this.getApplication())
                    + "," + "citycode:" + Utils.getCitycode(WebviewZhifuActivity.this.getApplication());
            return var;
        }

        // 导航
        @JavascriptInterface
        public String getNavifayion(final String lan, final String lng, final String type, final String startLng, final String startLat) {
            // A non-empty startLng saves startLng and startLat as the "longitude" and "latitude"
            // preferences before routing. type "1" opens walking routing (type extra "0"), "2"
            // riding and "3" GPS navigation, each with destination and start extras; any other
            // type shows the chooser dialog. type must be non-null.
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    LogUtils.i("导航type：" + type);
                    if (!TextUtils.isEmpty(startLng)) {
                        PreferencesUtils.put(WebviewZhifuActivity.this, "longitude", startLng);
                        PreferencesUtils.put(WebviewZhifuActivity.this, "latitude", startLat);
                    }
                    if (type.equals("1")) {
                        Intent intent = new Intent(WebviewZhifuActivity.this, WalkRouteCalculateActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "0");
                        b.putString("lan", lan);
                        b.putString("lng", lng);
                        b.putString("startLng", startLng);
                        b.putString("startLat", startLat);
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if (type.equals("2")) {
                        Intent intent = new Intent(WebviewZhifuActivity.this, RideRouteCalculateActivity.class);
                        Bundle b = new Bundle();
                        b.putString("lan", lan);
                        b.putString("lng", lng);
                        b.putString("startLng", startLng);
                        b.putString("startLat", startLat);
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if (type.equals("3")) {
                        Intent intent = new Intent(WebviewZhifuActivity.this, GPSNaviActivity.class);
                        Bundle b = new Bundle();
                        b.putString("lan", lan);
                        b.putString("lng", lng);
                        b.putString("startLng", startLng);
                        b.putString("startLat", startLat);
                        intent.putExtras(b);
                        startActivity(intent);
                    } else {
                        showPopupWindows(lan, lng);
                    }
                }
            });
            return "js getNavifayion方法：导航";
        }

        // 获得地址历史记录方法
        @JavascriptInterface
        public String getNativeHistory() {
            // Returns the saved history string synchronously from Utils.getNativeHistory.
            LogUtils.i("js方法：H5获取手机版本号" + Utils.getNativeHistory(WebviewZhifuActivity.this.getApplication()));
            String var = Utils.getNativeHistory(WebviewZhifuActivity.this.getApplication());
            return var;
        }

        // 获得版本号方法
        @JavascriptInterface
        public String getHeaders() {
            // Returns
            // version:<name>,build:<code>,loginDevice:<model>,loginSystem:<os>,user-Agent:app_android
            // as one string, for example version:2.1,build:21,... with the values taken from
            // Utils.
            LogUtils.i("js方法：H5获取手机版本号");
            String var = "version:" + Utils.getVersionName(WebviewZhifuActivity.this.getApplication()) + "," +
                    "build:" + Utils.getVersionCode(WebviewZhifuActivity.this.getApplication()) + "," +
                    "loginDevice:" + Utils.getModel(WebviewZhifuActivity.this.getApplication()) + ","
                    + "loginSystem:" + Utils.getVerion(WebviewZhifuActivity.this.getApplication()) + ","
                    + "user-Agent:" + "app_android";
            return var;
        }

        //支付宝是否安装方法
        @JavascriptInterface
        public boolean checkAlipay() {
            // Answered synchronously on the bridge thread from UtilsWindow.isAlipayInstalled.
            LogUtils.i("js方法：是否安装支付宝：" + UtilsWindow.isAlipayInstalled(WebviewZhifuActivity.this.getApplicationContext()));
            return UtilsWindow.isAlipayInstalled(WebviewZhifuActivity.this.getApplicationContext());
        }

        //获取 Token 值
        @JavascriptInterface
        public String getToken() {
            // 不记录 Token 值
            LogUtils.i("js方法：获取Token值");
            // Reads the volatile currentPageUrl once, so the check and its use see the same value.
            // Returns "" before any page has started, or when the current page fails
            // Utils.isAppUrl, so other sites loaded in this WebView get no token.
            String page = currentPageUrl;
            if (page == null || !Utils.isAppUrl(page)) {
                return "";
            }
            String var = Utils.getToken(WebviewZhifuActivity.this.getApplicationContext());
            return var;
        }

        //扫码
        @JavascriptInterface
        public String scan() {
            WebviewZhifuActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    windowscan();
                }
            });
            return "js 扫码拉起微信小程序";
        }

        // 跳转 TimeBusActivity
        @JavascriptInterface
        public String getRide() {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    Intent intent = new Intent(WebviewZhifuActivity.this, TimeBusActivity.class);
                    startActivity(intent);
                }
            });
            return "js 扫码拉起微信小程序";
        }

        // 跳转分享页方法
        @JavascriptInterface
        public String jumpAppShare() {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    startActivity(new Intent(WebviewZhifuActivity.this.getApplicationContext(), ShareActivity.class));
                }
            });
            return "js方法：拉起分享";
        }

        // 跳转关于app方法
        @JavascriptInterface
        public String jumpAboutApp() {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    startActivity(new Intent(WebviewZhifuActivity.this, RegardActivity.class));
                }
            });
            return "js 清除本地缓存";
        }

        // 跳转到 nfc 卡
        @JavascriptInterface
        public String jumpNativeRecharge() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // 拉起nfc
                    if (UtilsWindow.isNfcSupported(WebviewZhifuActivity.this)) {
                        Intent intent = new Intent(WebviewZhifuActivity.this, NfcActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "0");
                        intent.putExtras(b);
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(WebviewZhifuActivity.this, "手机没有NF功能！", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

            });
            return "js方法：NFC充值！";
        }

        // 隐藏头信息
        @JavascriptInterface
        public String isShowHeader() {
            // Hides the header bar unconditionally, whatever the isShowHeader field holds.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llout.setVisibility(View.GONE);
                }
            });
            return "js webview隐藏头信息呢";
        }

        //拉起弹窗方法
        @JavascriptInterface
        public String showNumberPad() {
            // 在原生页面中拉起自定义数字键盘
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareWindes();
                }
            });

            return "js 拉起原生数字键盘";
        }

        //关闭弹窗方法
        @JavascriptInterface
        public String numberPadConfirm() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // paywindow must already exist, so showNumberPad must have run first.
                    paywindow.dismiss();
                }
            });

            return "js 关闭原生数字键盘";
        }
    }

    // 定义要调用的方法
    public static int getCallCount() {
        return CallCount;
    }

    /**
     * Post-increment returns the count before adding one: the first call returns 0 and leaves
     * CallCount at 1.
     */
    public static int incrementCallCount() {
        return CallCount++;
    }

    /**
     * Maps a media-store content URI to a File by reading the DATA column of the first row,
     * closing the cursor before returning. It returns null for a null URI or when the query gives
     * no cursor.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            return new File(imagePath);
        }
        return null;
    }

    /**
     * Request codes: camera capture uses 1 and the gallery 2000. The permission requests use 100
     * (location and camera) and 200 (storage and phone).
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int SELECT_PHOTO = 2000;

    private static final int STORAGE_OK = 200;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;
    private static final int CAMERA_OK = 100;

    /**
     * Static like CallCount: once Jurisdiction has made one camera permission request in the
     * process, it shows an explanation instead of asking again.
     */
    private static int methodCallCount = 0;

    /**
     * Entry point for showCamera. With camera permission it shows the picker. Without it, the
     * first call asks for camera and both storage permissions with CAMERA_OK, and later calls show
     * UtilsWindow.showCheckWindow. Only CAMERA is checked, so storage grants do not change the
     * branch taken.
     */
    private void Jurisdiction() {
        if (ContextCompat.checkSelfPermission(WebviewZhifuActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (methodCallCount >= 1) {
                String titles = "为了进行图片上传，需要获取您的相机权限";
                UtilsWindow.showCheckWindow(titles, WebviewZhifuActivity.this);
            } else {
                // 申请相机、存储权限
                ActivityCompat.requestPermissions(WebviewZhifuActivity.this,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CAMERA_OK);
                methodCallCount++;
            }
        } else {
            showPopupWindow();
        }
    }

    /**
     * Gallery-only variant: when CAMERA is missing it requests the three permissions with
     * STORAGE_OK and dismisses the picker; otherwise it opens the gallery directly. window must
     * exist from showPopupWindow.
     */
    private void JurisdictionTwo() {
        if (ContextCompat.checkSelfPermission(WebviewZhifuActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(WebviewZhifuActivity.this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_OK);
            window.dismiss();
        } else {
            initMemory();
        }
    }

    //上传拍照或相册选取的图片
    private void imageUpload(File file) {
        // Uploads the file to Config.UPLOAD_URLS; on code 0 the returned filePath goes to the
        // page's releaseInfo. Both outcomes dismiss loadingDialog, which the caller creates just
        // before.
        OkHttpUtils.getInstance().post(Config.UPLOAD_URLS, file
                , getApplicationContext(), new NetCallBack() {
                    @Override
                    public void Fail(String s) {
                        LogUtils.i("失物招领图片上传" + s);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void Success(final String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("失物招领图片上传:" + s);
                                UploadBean loginBean = new Gson().fromJson(s, UploadBean.class);
                                loadingDialog.dismiss();
                                if (loginBean.getCode() == 0) {
                                    webView.loadUrl("javascript:releaseInfo('" + loginBean.getData().getFilePath() + "')");
                                }
                            }
                        });
                    }
                });
    }

    //退出登录
    private void logout() {
        // Posts an empty body to Config.TOKEN_LOGOUT_URLS with a fixed Bearer authorization value
        // instead of the user's token. Code 0 clears cookies through TokenUtils, shows a toast and
        // finishes; any other code shows msg; a malformed reply is caught and printed; a network
        // failure does nothing.
        HashMap<String, Object> map = new HashMap<>();
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.TOKEN_LOGOUT_URLS, map, "Bearer CLIENT_CREDENTIALS_PLACEHOLDER",
                getApplicationContext(), new NetCallBack() {
                    @Override
                    public void Fail(String s) {
                    }

                    @Override
                    public void Success(final String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("退出登录接口" + s);
                                try {
                                    Gson gson = new Gson();
                                    LoginPassWordBean loginBean = gson.fromJson(s, LoginPassWordBean.class);
                                    if (loginBean.getCode() == 0) {
                                        TokenUtils.clearCookies(WebviewZhifuActivity.this);
                                        Toast.makeText(getApplicationContext(), "退出登录成功！", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Utils.showToast(getApplication(), loginBean.getMsg());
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
     * Confirmation before logout: cancel hides the dialog and confirm calls logout. logout only
     * starts the request, so only an exception thrown while starting it reaches the catch, which
     * ends the process with System.exit(0).
     */
    public void AppExit(Context context) {
        try {
            final AlertDialog dialog = new AlertDialog(context).builder();
            dialog.setTitle("亲，确定要退出吗？");
            dialog.setMsg("");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.hide();
                }
            });
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        logout();
                    } catch (Exception e1) {
                        System.exit(0);
                    }
                    dialog.hide();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses phone as the dialog title. The dialog is kept in the alertDialog field, which both
     * buttons read when clicked, so a second call replaces the dialog they hide.
     */
    public void AppExit(String phone, Context context) {
        try {
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(phone);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(WebviewZhifuActivity.this, AlipayAutheActivity.class));
                    alertDialog.hide();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拉起相机返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Parsed first because IntentIntegrator.parseActivityResult returns null for any request
        // code except its own; the final else branch relies on that to tell scan results from
        // others.
        IntentResult results = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Random random = new Random();
        if (requestCode == REQUEST_CAMERA) {
            // A cancelled capture returns no data and is ignored.
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                // 获取Bitmap对象
                Bitmap bitmapSelected = extras.getParcelable("data");
                String timeDate = "IMG" + Calendar.getInstance().getTime();
                // 获取保存图片后的Uri
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapSelected, timeDate, null);
                if (path == null) {
                    return;
                }
                Uri uri = Uri.parse(path);
                // 转换
                File file = uriToFile(this, uri);
                LogUtils.i("图片File：" + file);
                // A new loading dialog replaces the field before the upload so that imageUpload's
                // callbacks dismiss this one.
                loadingDialog = DialogUtil.createLoadingDialog(this, "图片上传中...");
                imageUpload(file);
            }
        } else if (requestCode == SELECT_PHOTO) {
            // 获取图片文件
            Uri uri;
            if (data == null) {
                return;
            } else {
                uri = data.getData();
            }
            // 将图片转化为位图
            ContentResolver contentResolver = getContentResolver();
            // If openInputStream fails, the IOException is caught silently and nothing is
            // uploaded.
            try {
                //创建输入流
                InputStream is = contentResolver.openInputStream(uri);
                //将图片流转换成Bitmap
                Bitmap bitmapSelected = BitmapFactory.decodeStream(is);
                String timeDate = "IMG" + Calendar.getInstance().getTime();
                // 获取保存图片后的Uri
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapSelected, timeDate, null);
                if (path == null) {
                    return;
                }
                uri = Uri.parse(path);
                File file = uriToFile(this, uri);
                LogUtils.i("图片File：" + file);
                loadingDialog = DialogUtil.createLoadingDialog(this, "图片上传中...");
                imageUpload(file);
            } catch (IOException e) {

            }
        } else if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // Results with code 100 are only logged.
            LogUtils.i("相册权限！");
        } else {
            if (results != null) {
                if (results.getContents() != null) {
                    String result = results.getContents();
                    URL url = null;
                    try {
                        // new URL throws for text that is not an absolute URL, so such scan
                        // contents end in the catch and are only printed.
                        url = new URL(result);
                        String urls = "https://charger.example/wechat/mini/charger_detail";
                        boolean containsUrl = url.toString().contains(urls);
                        if (containsUrl) {
                            // Charger-detail links pass their last 10 characters to
                            // ShareWechat.wechatpay; for example, a 60-character link passes
                            // characters 50 through 59.
                            ShareWechat.wechatpay(WebviewZhifuActivity.this, result.substring(Math.max(result.length() - 10, 0)));
                            LogUtils.i("包含：" + containsUrl + "链接地址：" + result);
                        } else if (!Utils.isAppUrl(result)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result)));
                        } else {
                            webView.loadUrl(result, params);
                            tvTitle.setText("");
                            LogUtils.i("不包含：" + containsUrl + "链接地址：" + result);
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

    /**
     * Design height of 667 dp; with isBaseOnWidth false, AutoSize scales this screen by height.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
