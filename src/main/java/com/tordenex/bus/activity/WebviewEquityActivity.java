/*
 * Hosts H5 pages in a WebView, appends the user's token to the start URL and exposes native
 * features to the page through a bridge object named "android". Bridge methods run on the
 * WebView's background thread. They hand view work to the UI thread and return a short label
 * string at once, before that work has run. Results flow back to the page as javascript: URLs
 * loaded into the same WebView, such as releaseInfo, alipayAuthCode and numberPadInput. The photo
 * flow runs Jurisdiction, then showPopupWindow, then initCamera or initMemory, then
 * onActivityResult, then imageUpload. Scan results also arrive through onActivityResult. The
 * static trigger, get and set helpers let the inner and anonymous classes reach private members.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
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
 * Implements CustomAdapt so the AutoSize library scales this screen by height rather than width,
 * against the 667 dp design size returned by getSizeInDp.
 */
public class WebviewEquityActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Request codes. The calls below pass literals equal to these values, so onActivityResult's
     * branches on 1 and 2000 correspond to REQUEST_CAMERA and SELECT_PHOTO. 100 is used both for
     * the camera and storage request and for the location request.
     */
    private static final int CAMERA_OK = 100;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 300;
    private static final int REQUEST_CAMERA = 1;
    private static final int SELECT_PHOTO = 2000;
    private static final int STORAGE_OK = 200;
    private AlertDialog alertDialog;
    /**
     * True from onPause until onResume. While it is true, shouldOverrideUrlLoading returns false
     * and lets the WebView navigate on its own instead of intercepting.
     */
    private boolean back = false;
    private String isShowHeader;
    private RelativeLayout llout;
    /**
     * Replaced by every openLoading call and every upload in onActivityResult. closeaLoading and
     * the upload callbacks dismiss whichever dialog the field holds at that moment.
     */
    private Dialog loadingDialog;
    /**
     * Extra headers for loadUrl. Shown code only creates it empty, so loads that pass it add no
     * headers.
     */
    private Map<String, String> params;
    private PopupWindow paywindow;
    private PopupWindow sharewindow;
    private TextView tvTitle;
    private String url;
    /**
     * Volatile because onPageStarted writes it on the UI thread while getToken reads it on the
     * bridge thread. It is null until the first page starts loading.
     */
    private volatile String currentPageUrl;
    public WebView webView;
    /**
     * Photo source popup created by showPopupWindow. initCamera, initMemory and JurisdictionTwo
     * dismiss it, so they rely on showPopupWindow having run first to set the field.
     */
    private PopupWindow window;
    /**
     * Both counters are static, so they are shared by all instances and survive the activity being
     * recreated within the process. Once a counter reaches 1, the system permission prompt is
     * skipped and an explanation window is shown instead.
     */
    private static int methodCallCount = 0;
    private static int CallCount = 0;

    /**
     * Static accessors like this one let the inner classes and listeners below read and write
     * private fields through an explicit instance argument.
     */
    public static Dialog getLoadingDialog(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.loadingDialog;
    }

    public static Dialog setLoadingDialog(WebviewEquityActivity webviewEquityActivity, Dialog dialog) {
        webviewEquityActivity.loadingDialog = dialog;
        return dialog;
    }

    public static void triggerLogout(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.logout();
    }

    public static RelativeLayout getLlout(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.llout;
    }

    /**
     * Opens the photo source popup when the camera is granted (checkSelfPermission returns 0 for
     * granted). Otherwise, on the first call in the process it asks for camera and both storage
     * permissions with code 100. Every later call shows an explanation window, because
     * methodCallCount has been raised to 1.
     */
    private void Jurisdiction() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            int i = methodCallCount;
            if (i < 1) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                methodCallCount++;
                return;
            }
            if (i >= 1) {
                UtilsWindow.showCheckWindow("为了进行图片上传，需要获取您的相机权限", this);
                return;
            }
            return;
        }
        showPopupWindow();
    }

    /**
     * When the camera is not granted, asks for the three permissions with code 200 and closes the
     * popup. When it is granted, goes straight to the gallery picker. Both branches need window to
     * be set already.
     */
    private void JurisdictionTwo() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
            this.window.dismiss();
        } else {
            initMemory();
        }
    }

    /**
     * Registered in onCreate under the name "android", so the page calls these methods as
     * window.android.name(...). Each method returns its label right away. Work posted with
     * runOnUiThread happens later, so the page can never read the outcome of that work from the
     * return value.
     */
    public class JsInteration {
        JsInteration() {
        }

        /**
         * Opens the phone dialer with "tel:" plus str. ACTION_DIAL only fills in the number; the
         * user still places the call.
         */
        @JavascriptInterface
        public String onCall(final String str) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Not granted: the first request in the process asks the system with code 200
                    // and raises the static CallCount. From then on only the explanation window
                    // appears, and the dialer does not open on that call either way.
                    if (ContextCompat.checkSelfPermission(WebviewEquityActivity.this, "android.permission.CALL_PHONE") != 0) {
                        if (WebviewEquityActivity.getCallCount() >= 1) {
                            UtilsWindow.showCheckWindow("为了拨打电话，需要获取您的电话权限", WebviewEquityActivity.this);
                            return;
                        } else {
                            ActivityCompat.requestPermissions(WebviewEquityActivity.this, new String[]{"android.permission.CALL_PHONE"}, 200);
                            WebviewEquityActivity.incrementCallCount();
                            return;
                        }
                    }
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + str));
                    WebviewEquityActivity.this.startActivity(intent);
                }
            });
            return "js方法：拉起登录";
        }

        /**
         * Without the camera permission, shows showCheckWindow, whose cancel view is the one that
         * asks for the permission. With it, goes through Jurisdiction, which then opens the photo
         * source popup because the permission is granted.
         */
        @JavascriptInterface
        public String showCamera() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ContextCompat.checkSelfPermission(WebviewEquityActivity.this, "android.permission.CAMERA") != 0) {
                        WebviewEquityActivity.this.showCheckWindow();
                    } else {
                        WebviewEquityActivity.triggerCameraPermissionCheck(WebviewEquityActivity.this);
                    }
                }
            });
            return "js方法：拉起拍照、相册功能！";
        }

        @JavascriptInterface
        public String getToken() {
            LogUtils.i("js方法：获取Token值");
            String page = WebviewEquityActivity.this.currentPageUrl;
            if (page == null || !Utils.isAppUrl(page)) {
                return "";
            }
            return Utils.getToken(WebviewEquityActivity.this.getApplicationContext());
        }

        @JavascriptInterface
        public String clearAppCache() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClearCache.clearCaches(WebviewEquityActivity.this);
                }
            });
            return "js 清除本地缓存";
        }

        @JavascriptInterface
        public String miniProgram() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewEquityActivity.this))) {
                        AppWxid.getSafeToekn(WebviewEquityActivity.this);
                    } else {
                        Tokne.initSDK(WebviewEquityActivity.this);
                    }
                }
            });
            return "js 拉起兰微智行小程序";
        }

        @JavascriptInterface
        public String scan() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.triggerWindowScan(WebviewEquityActivity.this);
                }
            });
            return "js 扫码拉起微信小程序";
        }

        @JavascriptInterface
        public String xiaolanperwx() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewEquityActivity.this))) {
                        AppWxid.getSafeToekns(WebviewEquityActivity.this, 1);
                    } else {
                        Tokne.initSDK(WebviewEquityActivity.this);
                    }
                }
            });
            return "js 拉起小兰约车小程序";
        }

        @JavascriptInterface
        public String xiaoluperwx() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewEquityActivity.this))) {
                        AppWxid.getSafeToekns(WebviewEquityActivity.this, 2);
                    } else {
                        Tokne.initSDK(WebviewEquityActivity.this);
                    }
                }
            });
            return "js 拉起小鹿小程序";
        }

        @JavascriptInterface
        public String getPosition() {
            LogUtils.i("js方法：获取经纬度信息");
            return "longitude:" + Utils.getLongitude(WebviewEquityActivity.this.getApplication()) + ",latitude:" + Utils.getLatitude(WebviewEquityActivity.this.getApplication()) + ",Addresname:" + Utils.getwebAddress(WebviewEquityActivity.this.getApplication()) + ",citycode:" + Utils.getCitycode(WebviewEquityActivity.this.getApplication());
        }

        @JavascriptInterface
        public String getHeaders() {
            LogUtils.i("js方法：H5获取手机版本号");
            return "version:" + Utils.getVersionName(WebviewEquityActivity.this.getApplication()) + ",build:" + Utils.getVersionCode(WebviewEquityActivity.this.getApplication()) + ",loginDevice:" + Utils.getModel(WebviewEquityActivity.this.getApplication()) + ",loginSystem:" + Utils.getVerion(WebviewEquityActivity.this.getApplication()) + ",user-Agent:app_android";
        }

        @JavascriptInterface
        public String getNativeHistory() {
            LogUtils.i("js方法：H5获取手机版本号" + Utils.getNativeHistory(WebviewEquityActivity.this.getApplication()));
            return Utils.getNativeHistory(WebviewEquityActivity.this.getApplication());
        }

        @JavascriptInterface
        public String setNativeHistory(final String str) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("js方法：保存信息" + str);
                    PreferencesUtils.put(WebviewEquityActivity.this.getApplication(), "nativeHistory", str);
                }
            });
            return "js 保存H5搜索记录";
        }

        @JavascriptInterface
        public String isShowHeader() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.getLlout(WebviewEquityActivity.this).setVisibility(8);
                }
            });
            return "js webview隐藏头信息呢";
        }

        @JavascriptInterface
        public String popToRoot() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.this.finish();
                }
            });
            return "js 关闭";
        }

        @JavascriptInterface
        public String feedback(final String str) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("点击关闭");
                    Toast.makeText(WebviewEquityActivity.this, str, 0).show();
                    WebviewEquityActivity.this.finish();
                }
            });
            return "js 关闭";
        }

        @JavascriptInterface
        public String logInJS() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewEquityActivity.this))) {
                        LogUtils.i("app 登录状态！");
                    } else {
                        WebviewEquityActivity.this.startActivity(new Intent(WebviewEquityActivity.this.getApplicationContext(), LonginActivity.class));
                    }
                }
            });
            return "js方法：拉起登录";
        }

        @JavascriptInterface
        public String logInJSurl(String str) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(Utils.getToken(WebviewEquityActivity.this))) {
                        LogUtils.i("app 登录状态！");
                    } else {
                        WebviewEquityActivity.this.startActivity(new Intent(WebviewEquityActivity.this.getApplicationContext(), LonginActivity.class));
                    }
                }
            });
            return "js方法：拉起登录";
        }

        @JavascriptInterface
        public String pop() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("js方法：pop");
                    if (WebviewEquityActivity.this.webView.canGoBack()) {
                        WebviewEquityActivity.this.webView.goBack();
                    } else {
                        WebviewEquityActivity.this.finish();
                    }
                }
            });
            return "js 关闭";
        }

        @JavascriptInterface
        public String jumpWxShare(final String str, final String str2, final String str3, final String str4, final String str5, final String str6) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.triggerJswxShare(WebviewEquityActivity.this, str, str2, str3, str4, str5, str6);
                }
            });
            return "js方法：拉起分享弹窗";
        }

        @JavascriptInterface
        public String jumpAppShare() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.this.startActivity(new Intent(WebviewEquityActivity.this.getApplicationContext(), ShareActivity.class));
                }
            });
            return "js方法：拉起分享";
        }

        @JavascriptInterface
        public String openPermission() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.triggerLocationPermission(WebviewEquityActivity.this);
                }
            });
            return "js方法：关闭！";
        }

        @JavascriptInterface
        public String equitySkipUrl(final String str, final String str2) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("equitySkipUrl");
                    Intent intent = new Intent(WebviewEquityActivity.this, WebviewZhifuActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", str);
                    bundle.putString("title", str2);
                    intent.putExtras(bundle);
                    WebviewEquityActivity.this.startActivity(intent);
                    WebviewEquityActivity.this.webView.goBack();
                    LogUtils.i("跳转链接：" + str);
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        @JavascriptInterface
        public String skipUrl(final String str, final String str2, final boolean z) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("js方法：skipUrl" + str);
                    if (str.toString().contains(Config.BUS_PAY_MACCOUNT_URLS)) {
                        Intent intent = new Intent(WebviewEquityActivity.this, WithoutviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", str);
                        bundle.putString("title", str2);
                        intent.putExtras(bundle);
                        WebviewEquityActivity.this.startActivity(intent);
                        return;
                    }
                    if (z) {
                        WebviewEquityActivity.this.webView.loadUrl(str);
                    } else {
                        WebviewEquityActivity.this.webView.loadUrl(str);
                    }
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        @SuppressLint({"SetJavaScriptEnabled"})
        public void callJs() {
            WebviewEquityActivity.this.webView.loadUrl("javascript:videoCancelCallback()");
        }

        @JavascriptInterface
        public long getAppCache() {
            LogUtils.i("js方法返回缓存大小：" + ClearCache.getCacheSize(WebviewEquityActivity.this));
            ClearCache.getCacheSize(WebviewEquityActivity.this);
            return ClearCache.getCacheSize(WebviewEquityActivity.this);
        }

        @JavascriptInterface
        public boolean checkAlipay() {
            LogUtils.i("js方法：是否安装支付宝：" + UtilsWindow.isAlipayInstalled(WebviewEquityActivity.this.getApplicationContext()));
            return UtilsWindow.isAlipayInstalled(WebviewEquityActivity.this.getApplicationContext());
        }

        @JavascriptInterface
        public String showOff() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.this.finish();
                }
            });
            return "js方法：关闭！";
        }

        @JavascriptInterface
        public String getRide() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.this.startActivity(new Intent(WebviewEquityActivity.this, TimeBusActivity.class));
                }
            });
            return "js 扫码拉起微信小程序";
        }

        @JavascriptInterface
        public String jumpNativeRecharge() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (UtilsWindow.isNfcSupported(WebviewEquityActivity.this)) {
                        Intent intent = new Intent(WebviewEquityActivity.this, NfcActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        intent.putExtras(bundle);
                        WebviewEquityActivity.this.startActivity(intent);
                        return;
                    }
                    Toast.makeText(WebviewEquityActivity.this, "手机没有NF功能！", 0).show();
                }
            });
            return "js方法：NFC充值！";
        }

        @JavascriptInterface
        public String getNavifayion(final String str, final String str2, final String str3, final String str4, final String str5) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("导航type：" + str3);
                    // A non-empty start longitude stores both start values in preferences under
                    // "longitude" and "latitude" before any screen opens.
                    if (!TextUtils.isEmpty(str4.toString())) {
                        PreferencesUtils.put(WebviewEquityActivity.this, "longitude", str4);
                        PreferencesUtils.put(WebviewEquityActivity.this, "latitude", str5);
                    }
                    // Mode "1" walks, "2" rides and "3" runs GPS navigation; only the walk screen
                    // also gets type "0". Any other mode, for example "0" or "", falls through to
                    // showPopupWindows, which receives the destination only and lets the user
                    // pick.
                    if (str3.equals("1")) {
                        Intent intent = new Intent(WebviewEquityActivity.this, WalkRouteCalculateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        bundle.putString("lan", str);
                        bundle.putString("lng", str2);
                        bundle.putString("startLng", str4);
                        bundle.putString("startLat", str5);
                        intent.putExtras(bundle);
                        WebviewEquityActivity.this.startActivity(intent);
                        return;
                    }
                    if (str3.equals("2")) {
                        Intent intent2 = new Intent(WebviewEquityActivity.this, RideRouteCalculateActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("lan", str);
                        bundle2.putString("lng", str2);
                        bundle2.putString("startLng", str4);
                        bundle2.putString("startLat", str5);
                        intent2.putExtras(bundle2);
                        WebviewEquityActivity.this.startActivity(intent2);
                        return;
                    }
                    if (str3.equals("3")) {
                        Intent intent3 = new Intent(WebviewEquityActivity.this, GPSNaviActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("lan", str);
                        bundle3.putString("lng", str2);
                        bundle3.putString("startLng", str4);
                        bundle3.putString("startLat", str5);
                        intent3.putExtras(bundle3);
                        WebviewEquityActivity.this.startActivity(intent3);
                        return;
                    }
                    WebviewEquityActivity.triggerShowPopupWindows(WebviewEquityActivity.this, str, str2);
                }
            });
            return "js getNavifayion方法：导航";
        }

        @JavascriptInterface
        public String jumpAboutApp() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.this.startActivity(new Intent(WebviewEquityActivity.this, RegardActivity.class));
                }
            });
            return "js 清除本地缓存";
        }

        @JavascriptInterface
        public String openLoading() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity webviewEquityActivity = WebviewEquityActivity.this;
                    if (!webviewEquityActivity.isFinishing()) {
                        WebviewEquityActivity.setLoadingDialog(WebviewEquityActivity.this, DialogUtil.createLoadingDialog(WebviewEquityActivity.this, "加载中..."));
                    }
                }
            });
            return "js OpenLoading方法：打开加载框";
        }

        @JavascriptInterface
        public String closeaLoading() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.getLoadingDialog(WebviewEquityActivity.this).dismiss();
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        @JavascriptInterface
        public String openDialog() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity webviewEquityActivity = WebviewEquityActivity.this;
                    webviewEquityActivity.AppExit("未实名，请前往实名认证", webviewEquityActivity);
                }
            });
            return "js方法：实名认证！";
        }

        @JavascriptInterface
        public String outlogin(final String str) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (str.equals("logOff")) {
                        WebviewEquityActivity.triggerLogout(WebviewEquityActivity.this);
                    } else {
                        WebviewEquityActivity.this.AppExit(WebviewEquityActivity.this);
                    }
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        @JavascriptInterface
        public String launchMiniProgram(Object obj) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            return "js 扫码拉起微信小程序";
        }

        @JavascriptInterface
        public String callAlipayAuth(final String str, final String str2) {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.this.openAuthScheme(str, str2);
                }
            });
            return "js callAlipayAuth方法：支付宝授权";
        }

        @JavascriptInterface
        public String position() {
            WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            return "js方法：关闭！";
        }

        @JavascriptInterface
        public String showNumberPad() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.triggerShareWindow(WebviewEquityActivity.this);
                }
            });
            return "js 拉起原生数字键盘";
        }

        @JavascriptInterface
        public String numberPadConfirm() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebviewEquityActivity.getPaywindow(WebviewEquityActivity.this).dismiss();
                }
            });
            return "js 关闭原生数字键盘";
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The AutoSize settings run before setContentView so that layout inflation already uses
        // the converted density. Font scale from system settings is excluded.
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_news_content);
        // Status and navigation bars start transparent over the header background drawable.
        // onResume later sets the navigation bar to white.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // Creating and dismissing a dialog here means loadingDialog is never null once onCreate
        // has run. closeaLoading and the upload callbacks can then call dismiss before any
        // openLoading.
        this.loadingDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        this.loadingDialog.dismiss();
        this.webView = (WebView) findViewById(R.id.wb_view);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.llout = (RelativeLayout) findViewById(R.id.ll_out);
        ImageView imageView = (ImageView) findViewById(R.id.set_back_btn);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_back_btn);
        // Several settings below are set more than once, and the last call wins. Wide viewport
        // ends up false, while JavaScript, DOM storage, overview mode, single-column layout and
        // disabled zoom all stay in effect.
        WebSettings settings = this.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The suffix is appended with no separator to the default user agent. Pages can detect
        // this screen by looking for it.
        settings.setUserAgentString(settings.getUserAgentString() + "BusApp/Custom_UA_Android");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // These plain clients are replaced later. The chrome client is replaced right below, and
        // the WebViewClient after loadUrl, so only the later instances handle callbacks.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setWebChromeClient(new WebChromeClient());
        settings.setSupportZoom(false);
        // A title from the "title" extra is shown first. It is overwritten once the page reports
        // its own title, or blanked when that title looks like a URL.
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                // Titles that are just URLs are not shown
                if (str.toString().contains("http") || str.toString().contains(".bus.example")) {
                    WebviewEquityActivity.getTvTitle(WebviewEquityActivity.this).setText("");
                } else {
                    WebviewEquityActivity.getTvTitle(WebviewEquityActivity.this).setText(str);
                }
            }
        });
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        // Mode 1 is OVER_SCROLL_IF_CONTENT_SCROLLS.
        this.webView.setOverScrollMode(1);
        settings.setJavaScriptEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all of
        // it.
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInteration as window.android to whatever page is loaded in this WebView.
        this.webView.addJavascriptInterface(new JsInteration(), "android");
        // setTextZoom(100) further down also sets the text zoom and runs later, so text ends up at
        // 100 percent.
        settings.setTextSize(WebSettings.TextSize.LARGER);
        this.webView.getSettings();
        // Mode 2 is LOAD_NO_CACHE, so every load goes to the network.
        this.webView.getSettings().setCacheMode(2);
        // Connects the analytics SDK to this WebView. onDestroy undoes it with
        // resetAnalysysAgentHybrid before the WebView is destroyed.
        AnalysysAgent.setAnalysysAgentHybrid(this.webView);
        new HashMap().put("Referer", "https://pay.bus.example");
        settings.setTextZoom(100);
        settings.setDefaultFontSize(15);
        this.params = new HashMap();
        Intent intent = getIntent();
        // The "url" extra must be present, since equals and indexOf below dereference it.
        this.url = intent.getStringExtra("url");
        doesUrlContainFieldAA(this.url);
        // One exact address gets the user's mobile number appended instead of a token. Otherwise
        // the token goes after "&" when a "?" sits past index 0, else after a new "?". For
        // example, "page?a=1" becomes "page?a=1&token=T" and "page" becomes "page?token=T".
        if (this.url.equals("http://m.bus.example:8012/s/bH2H7U")) {
            this.url += "?loginMobile=" + Utils.getUsermoble(this);
        } else if (this.url.indexOf("?") > 0) {
            this.url += "&token=" + Utils.getSafeToken(getApplicationContext());
        } else {
            this.url += "?token=" + Utils.getSafeToken(getApplicationContext());
        }
        String stringExtra = intent.getStringExtra("title");
        this.isShowHeader = intent.getStringExtra("isShowHeader");
        // "0" hides the header bar, and any other value or a missing extra shows it.
        // updateHeaderVisibility applies the same rule after back navigation.
        if (!TextUtils.isEmpty(this.isShowHeader)) {
            if (this.isShowHeader.equals("0")) {
                this.llout.setVisibility(8);
            } else {
                this.llout.setVisibility(0);
            }
        } else {
            this.llout.setVisibility(0);
        }
        if (!TextUtils.isEmpty(stringExtra)) {
            this.tvTitle.setText(stringExtra);
        }
        // The first load goes out with the empty params map as headers.
        this.webView.loadUrl(this.url, this.params);
        // The query holds the token or phone number, so it is left out of the log
        LogUtils.i("加载链接地址" + this.url.split("\\?")[0]);
        // onPageStarted records every page URL, including redirects, so getToken checks the page
        // being loaded rather than the one from the intent.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                WebviewEquityActivity.this.currentPageUrl = str;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String uri = webResourceRequest.getUrl().toString();
                if (!WebviewEquityActivity.isBack(WebviewEquityActivity.this)) {
                    LogUtils.i("拦截地址：" + uri);
                    LogUtils.i("拦截地址：" + webView.getTitle());
                    // "alipay" also matches "alipays:", so both go to an external app. A missing
                    // handler throws an exception that is ignored, and the page stays where it is.
                    if (uri.startsWith("alipays:") || uri.startsWith("alipay")) {
                        try {
                            WebviewEquityActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                        } catch (Exception unused) {
                        }
                    } else if (uri.startsWith("weixin://wap/pay?") || uri.startsWith("https://wx.tenpay")) {
                        // weixin pay links open the external app and return early. https tenpay
                        // pages load inside this WebView with the header set below.
                        if (uri.startsWith("weixin://wap/pay?")) {
                            Intent intent2 = new Intent();
                            intent2.setAction("android.intent.action.VIEW");
                            intent2.setData(Uri.parse(uri));
                            try {
                                WebviewEquityActivity.this.startActivity(intent2);
                            } catch (Exception unused) {
                            }
                            return true;
                        }
                        // WeChat H5 pay pages require the referer of the payment domain
                        HashMap hashMap = new HashMap();
                        hashMap.put("Referer", "https://pay.bus.example");
                        webView.loadUrl(uri, hashMap);
                    } else {
                        // All other links reload inside this WebView with the params headers
                        // instead of leaving the app.
                        WebviewEquityActivity.this.webView.loadUrl(uri, WebviewEquityActivity.getParams(WebviewEquityActivity.this));
                    }
                    return true;
                }
                return false;
            }
        });
        // The header back arrow steps back in WebView history, else finishes. Unlike
        // onBackPressed, it does not reapply header visibility.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WebviewEquityActivity.this.webView.canGoBack()) {
                    LogUtils.i("返回上个页面：webView.goBack()");
                    WebviewEquityActivity.this.webView.goBack();
                } else {
                    LogUtils.i("返回上个页面： finish()");
                    WebviewEquityActivity.this.finish();
                }
            }
        });
        // Hands each download URL to whatever app handles ACTION_VIEW. The user agent, content
        // disposition, MIME type and length arguments are not used.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                WebviewEquityActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                LogUtils.i("2023年07月03日白天上线报告11");
            }
        });
    }

    /**
     * str and str2 are placed into the authorization URL as app_id and state, and the SDK task
     * runs the account authorization. The result callback uses a weak reference to the activity
     * and does nothing once that reference is cleared.
     */
    public void openAuthScheme(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + str + "&scope=auth_user&state=" + str2);
        final WeakReference weakReference = new WeakReference(this);
        new OpenAuthTask(this).execute("YOUR_ALIPAY_APP_ID", OpenAuthTask.BizType.AccountAuth, hashMap, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int i, String str3, Bundle bundle) {
                Context context = (Context) weakReference.get();
                if (context != null) {
                    String string = bundle.getString("state");
                    String string2 = bundle.getString("auth_code");
                    // Joins the fields with no separators and a full-width colon after "code". For
                    // example, result 1, state "s" and auth code "c" give
                    // "code：1state:sauth_code:c", which is passed inside single quotes to
                    // alipayAuthCode.
                    String str4 = "code：" + i + "state:" + string + "auth_code:" + string2;
                    LogUtils.i("code：" + i + "state:" + string);
                    WebviewEquityActivity.this.webView.loadUrl("javascript:alipayAuthCode('" + str4 + "')");
                }
            }
        }, true);
    }

    /**
     * Explains why the camera is needed. Here the view with id cancel triggers the permission
     * request with code 100, while the view with id sure only closes the dialog.
     */
    public void showCheckWindow() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_quanxian, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.tips);
        TextView textView2 = (TextView) inflate.findViewById(R.id.cancel);
        TextView textView3 = (TextView) inflate.findViewById(R.id.sure);
        textView.setText("为了更新用户头像信息需要\n获取您的相机权限");
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(WebviewEquityActivity.this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                dialog.dismiss();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // The dialog cannot be closed by back or an outside touch, so one of the two views must be
        // tapped. Gravity 17 is CENTER; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.setCancelable(false);
        window.setContentView(inflate);
        window.setGravity(17);
        window.setLayout(-1, -2);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showPopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupdow_code, (ViewGroup) null, false);
        // The fourth argument makes the popup focusable, so it takes touches and back presses
        // while open.
        this.window = new PopupWindow(inflate, -1, -2, true);
        this.window.setOutsideTouchable(true);
        this.window.setTouchable(true);
        DialogUtil.backgroundAlpha(this, 1.0f);
        // Only the 0.5 dim takes effect, since it immediately follows the 1.0 call. The dismiss
        // listener resets it to 1.0, so every way of closing the popup undims the screen.
        DialogUtil.backgroundAlpha(this, 0.5f);
        // Gravity 80 is BOTTOM, so the popup sits at the bottom edge of the screen.
        this.window.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_news_content, (ViewGroup) null), 80, 0, 0);
        Button button = (Button) inflate.findViewById(R.id.item_popupwindows_camera);
        Button button2 = (Button) inflate.findViewById(R.id.item_popupwindows_Photo);
        Button button3 = (Button) inflate.findViewById(R.id.item_popupwindows_cancel);
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.i("返回true表示已处理触摸事件");
                if (!WebviewEquityActivity.getPopupWindow(WebviewEquityActivity.this).isShowing() || view.equals(WebviewEquityActivity.getPopupWindow(WebviewEquityActivity.this).getContentView())) {
                    return false;
                }
                WebviewEquityActivity.getPopupWindow(WebviewEquityActivity.this).dismiss();
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                return true;
            }
        });
        this.window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
            }
        });
        // initCamera already dismisses the popup, so the dismiss and alpha calls after it repeat
        // work that has been done. The gallery button follows the same pattern with initMemory.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewEquityActivity.triggerOpenCamera(WebviewEquityActivity.this);
                WebviewEquityActivity.getPopupWindow(WebviewEquityActivity.this).dismiss();
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewEquityActivity.triggerOpenGallery(WebviewEquityActivity.this);
                WebviewEquityActivity.getPopupWindow(WebviewEquityActivity.this).dismiss();
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewEquityActivity.getPopupWindow(WebviewEquityActivity.this).dismiss();
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
            }
        });
    }

    public static PopupWindow getPopupWindow(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.window;
    }

    private void initCamera() {
        // IMAGE_CAPTURE without EXTRA_OUTPUT makes the camera app return only a small bitmap in
        // the "data" extra. onActivityResult reads it under request code 1.
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1);
        this.window.dismiss();
    }

    private void initMemory() {
        // Lets the user pick any image through ACTION_GET_CONTENT. The chosen content URI comes
        // back under request code 2000.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 2000);
        this.window.dismiss();
    }

    private void imageUpload(File file) {
        // The file is posted to Config.UPLOAD_URLS. Success is parsed on the UI thread. Code 0
        // passes the server's file path to the page's releaseInfo function; any other code only
        // closes the loading dialog.
        OkHttpUtils.getInstance().post(Config.UPLOAD_URLS, file, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(final String str) {
                WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("失物招领图片上传:" + str);
                        // A body that is not valid JSON makes fromJson throw here, which skips the
                        // dismiss below.
                        UploadBean uploadBean = new Gson().fromJson(str, UploadBean.class);
                        WebviewEquityActivity.getLoadingDialog(WebviewEquityActivity.this).dismiss();
                        if (uploadBean.getCode() == 0) {
                            WebviewEquityActivity.this.webView.loadUrl("javascript:releaseInfo('" + uploadBean.getData().getFilePath() + "')");
                        }
                    }
                });
            }

            @Override
            public void Fail(String str) {
                LogUtils.i("失物招领图片上传" + str);
                WebviewEquityActivity.getLoadingDialog(WebviewEquityActivity.this).dismiss();
            }
        });
    }

    private void permiss() {
        // Asks for coarse location with code 100 when it is not granted. Otherwise it only logs.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            LogUtils.i("位置权限未开启！");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 100);
        } else {
            LogUtils.i("位置权限已开启！");
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Parsed first so the ZXing result is available later. parseActivityResult returns null
        // for request codes that its scanner did not start.
        IntentResult parseActivityResult = IntentIntegrator.parseActivityResult(i, i2, intent);
        super.onActivityResult(i, i2, intent);
        Random random = new Random();
        // Camera result: the thumbnail is saved into MediaStore, and the returned content URI is
        // turned back into a file path for upload. A null intent, null extras or a failed insert
        // (null path) end the method without uploading.
        if (i == 1) {
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), (Bitmap) extras.getParcelable("data"), "IMG" + Calendar.getInstance().getTime(), (String) null);
                if (path == null) {
                    return;
                }
                File uriToFile = uriToFile(this, Uri.parse(path));
                LogUtils.i("图片File：" + uriToFile);
                // A new loading dialog is created per upload and stored in the field, so
                // imageUpload's callbacks dismiss this exact one.
                this.loadingDialog = DialogUtil.createLoadingDialog(this, "图片上传中...");
                imageUpload(uriToFile);
                return;
            }
            return;
        }
        if (i == 2000) {
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            ContentResolver contentResolver = getContentResolver();
            try {
                // Gallery result: the picked image is decoded and saved into MediaStore as a new
                // image, so even a picked photo is uploaded from a fresh copy. An IOException from
                // opening the stream ends the method silently.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeStream(contentResolver.openInputStream(data)), "IMG" + Calendar.getInstance().getTime(), (String) null);
                if (path == null) {
                    return;
                }
                File uriToFile2 = uriToFile(this, Uri.parse(path));
                LogUtils.i("图片File：" + uriToFile2);
                this.loadingDialog = DialogUtil.createLoadingDialog(this, "图片上传中...");
                imageUpload(uriToFile2);
                return;
            } catch (IOException unused) {
                return;
            }
        }
        if (i == 100) {
            LogUtils.i("相册权限！");
            return;
        }
        if (parseActivityResult == null) {
            super.onActivityResult(i, i2, intent);
            return;
        }
        // Only a non-null scan text is routed. new URL throws for text that is not a URL, and the
        // catch below swallows that, so plain-text codes do nothing.
        if (parseActivityResult.getContents() != null) {
            String contents = parseActivityResult.getContents();
            try {
                // Charger QR codes open the WeChat mini program, other hosts open outside the app, the app's own pages load in the WebView
                boolean contains = new URL(contents).toString().contains("https://ev9000.lcola.cn/wechat/mini/charger_detail");
                if (!contains && !Utils.isAppUrl(contents)) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(contents)));
                } else if (!contains) {
                    this.webView.loadUrl(contents, this.params);
                    this.tvTitle.setText("");
                    LogUtils.i("不包含：" + contains + "链接地址：" + contents);
                } else {
                    // Passes the last ten characters of the scanned text. A 50-character link
                    // gives substring(40), and text shorter than ten characters is passed whole
                    // because of max(..., 0).
                    ShareWechat.wechatpay(this, contents.substring(Math.max(contents.length() - 10, 0)));
                    LogUtils.i("包含：" + contains + "链接地址：" + contents);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a MediaStore content URI to a file through its "_data" column. It returns null for a
     * null URI or a null cursor. The URI must match at least one row, since the moveToFirst result
     * is not checked before getString.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] strArr = {"_data"};
        Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
        if (query != null) {
            query.moveToFirst();
            String string = query.getString(query.getColumnIndexOrThrow("_data"));
            query.close();
            return new File(string);
        }
        return null;
    }

    /**
     * Bottom dialog with walk, ride and GPS choices that open the same screens as getNavifayion's
     * modes 1, 2 and 3. Only the destination is passed here, with no start coordinates. The button
     * ids reuse the photo popup's names but here mean route types.
     */
    private void showPopupWindows(final String str, final String str2) {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupdow_map, (ViewGroup) null);
        Button button = (Button) inflate.findViewById(R.id.item_popupwindows_camera);
        Button button2 = (Button) inflate.findViewById(R.id.item_popupwindows_Photo);
        Button button3 = (Button) inflate.findViewById(R.id.item_popupwindows_cancel);
        Button button4 = (Button) inflate.findViewById(R.id.item_off);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                Intent intent = new Intent(WebviewEquityActivity.this, WalkRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("lan", str);
                bundle.putString("lng", str2);
                intent.putExtras(bundle);
                WebviewEquityActivity.this.startActivity(intent);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                Intent intent = new Intent(WebviewEquityActivity.this, RideRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lan", str);
                bundle.putString("lng", str2);
                intent.putExtras(bundle);
                WebviewEquityActivity.this.startActivity(intent);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                Intent intent = new Intent(WebviewEquityActivity.this, GPSNaviActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lan", str);
                bundle.putString("lng", str2);
                intent.putExtras(bundle);
                WebviewEquityActivity.this.startActivity(intent);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
            }
        });
        Window window = dialog.getWindow();
        // As in showCheckWindow, back and outside touches are ignored, so a button must close it.
        // Gravity 80 places it at the bottom.
        dialog.setCancelable(false);
        window.setContentView(inflate);
        window.setGravity(80);
        window.setLayout(-1, -2);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void windowscan() {
        // The ZXing scan uses the custom capture screen, reads QR codes only, uses camera 0,
        // unlocks orientation, beeps on success and keeps the barcode image. The result returns
        // through onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
        intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
        intentIntegrator.setCameraId(0);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setPrompt("");
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    private void jswxShare(final String str, final String str2, final String str3, final String str4, final String str5, final String str6) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(WebviewEquityActivity.this).inflate(R.layout.popu_share, (ViewGroup) null, false);
                // A new share popup is created on every call and replaces the field. The close
                // handlers use sharewindow, so they act on the newest popup.
                WebviewEquityActivity.this.sharewindow = new PopupWindow(inflate, -1, -2, true);
                WebviewEquityActivity.this.sharewindow.setOutsideTouchable(true);
                WebviewEquityActivity.this.sharewindow.setFocusable(true);
                inflate.measure(0, 0);
                WebviewEquityActivity.this.sharewindow.showAtLocation(inflate, 80, 0, -100);
                WebviewEquityActivity.this.sharewindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                    }
                });
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 0.5f);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_weixin);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_share_wx);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_share_pyp);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_wxfriends);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_delt);
                WebviewEquityActivity.this.sharewindow.showAtLocation(inflate, 80, 0, 0);
                // "0" shows the WeChat friend target, "1" the moments target, "0,1" both
                if ("0,1".equals(str)) {
                    linearLayout.setVisibility(0);
                    linearLayout2.setVisibility(0);
                } else if ("0".equals(str)) {
                    linearLayout.setVisibility(0);
                    linearLayout2.setVisibility(8);
                } else if ("1".equals(str)) {
                    linearLayout2.setVisibility(0);
                    linearLayout.setVisibility(8);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Scene 0 here and scene 1 in the other listener pick the share
                        // destination in ShareWechat.wechatShare. Both listeners report str6 as
                        // the share id afterwards when it is non-empty.
                        ShareWechat.wechatShare(WebviewEquityActivity.this, 0, str2, str3, str4, str5);
                        LogUtils.i("分享：" + str + str2 + str3 + str4 + str5 + str6);
                        WebviewEquityActivity.this.sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                        if (!TextUtils.isEmpty(str6)) {
                            WebviewEquityActivity.reportShareOver(WebviewEquityActivity.this, str6);
                        }
                    }
                });
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareWechat.wechatShare(WebviewEquityActivity.this, 1, str2, str3, str4, str5);
                        WebviewEquityActivity.this.sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                        if (!TextUtils.isEmpty(str6)) {
                            WebviewEquityActivity.reportShareOver(WebviewEquityActivity.this, str6);
                        }
                    }
                });
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.sharewindow.dismiss();
                        DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                    }
                });
            }
        });
    }

    /**
     * True when the query has a parameter with this exact name, even an empty one.
     * Uri.getQueryParameter throws for an opaque URI such as "tel:1", and a null str fails in
     * Uri.parse.
     */
    public boolean doesUrlContainFieldAA(String str) {
        return Uri.parse(str).getQueryParameter("bH2H7U") != null;
    }

    /**
     * Post-increment returns the old value, so the first call returns 0 and leaves CallCount at 1.
     * It is called only from a UI-thread task.
     */
    public static int incrementCallCount() {
        int i = CallCount;
        CallCount = i + 1;
        return i;
    }

    public static int getCallCount() {
        return CallCount;
    }

    /**
     * Numeric keypad popup. Each digit button sends that digit to the page's numberPadInput. The
     * delete button calls numberPadDelete(''), and the confirm button only closes the popup.
     */
    private void ShareWindes() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(WebviewEquityActivity.this).inflate(R.layout.custom_keyposs, (ViewGroup) null, false);
                WebviewEquityActivity.this.paywindow = new PopupWindow(inflate, -1, -2, true);
                WebviewEquityActivity.this.paywindow.setOutsideTouchable(true);
                // Turning focus off after the focusable constructor keeps focus on the activity
                // window, so the page's field stays focused while the keypad is open.
                WebviewEquityActivity.this.paywindow.setFocusable(false);
                inflate.measure(0, 0);
                WebviewEquityActivity.this.paywindow.showAtLocation(inflate, 80, 0, -100);
                WebviewEquityActivity.this.paywindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 1.0f);
                    }
                });
                DialogUtil.backgroundAlpha(WebviewEquityActivity.this, 0.5f);
                Button button = (Button) inflate.findViewById(R.id.button_1);
                Button button2 = (Button) inflate.findViewById(R.id.button_2);
                Button button3 = (Button) inflate.findViewById(R.id.button_3);
                Button button4 = (Button) inflate.findViewById(R.id.button_4);
                Button button5 = (Button) inflate.findViewById(R.id.button_5);
                Button button6 = (Button) inflate.findViewById(R.id.button_6);
                Button button7 = (Button) inflate.findViewById(R.id.button_7);
                Button button8 = (Button) inflate.findViewById(R.id.button_8);
                Button button9 = (Button) inflate.findViewById(R.id.button_9);
                Button button10 = (Button) inflate.findViewById(R.id.button_0);
                Button button11 = (Button) inflate.findViewById(R.id.button_succer);
                Button button12 = (Button) inflate.findViewById(R.id.button_clone);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('1')");
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('2')");
                    }
                });
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('3')");
                    }
                });
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('4')");
                    }
                });
                button5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('5')");
                    }
                });
                button6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('6')");
                    }
                });
                button7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('7')");
                    }
                });
                button8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('8')");
                    }
                });
                button9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('9')");
                    }
                });
                button10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadInput('0')");
                    }
                });
                button11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.getPaywindow(WebviewEquityActivity.this).dismiss();
                    }
                });
                button12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebviewEquityActivity.this.webView.loadUrl("javascript:numberPadDelete('')");
                    }
                });
                WebviewEquityActivity.getPaywindow(WebviewEquityActivity.this).showAtLocation(inflate, 80, 0, 0);
            }
        });
    }

    public static PopupWindow getPaywindow(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.paywindow;
    }

    public static PopupWindow setPaywindow(WebviewEquityActivity webviewEquityActivity, PopupWindow popupWindow) {
        webviewEquityActivity.paywindow = popupWindow;
        return popupWindow;
    }

    public void AppExit(Context context) {
        // Exit confirmation. Confirm starts logout, and if starting it throws, the process exits.
        // Errors inside the network callback happen later and never reach that catch.
        try {
            final AlertDialog builder = new AlertDialog(context).builder();
            builder.setTitle("亲，确定要退出吗？");
            builder.setMsg("");
            builder.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.hide();
                }
            });
            builder.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        WebviewEquityActivity.triggerLogout(WebviewEquityActivity.this);
                    } catch (Exception unused) {
                        System.exit(0);
                    }
                    builder.hide();
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The trigger methods below forward to private methods so the inner classes can start them
     * through an explicit instance.
     */
    public static void triggerLocationPermission(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.permiss();
    }

    public static void triggerCameraPermissionCheck(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.Jurisdiction();
    }

    public static void triggerOpenCamera(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.initCamera();
    }

    public static void triggerOpenGallery(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.initMemory();
    }

    public static void triggerShowPopupWindows(WebviewEquityActivity webviewEquityActivity, String str, String str2) {
        webviewEquityActivity.showPopupWindows(str, str2);
    }

    public static void triggerShareWindow(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.ShareWindes();
    }

    public static TextView getTvTitle(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.tvTitle;
    }

    public static void triggerWindowScan(WebviewEquityActivity webviewEquityActivity) {
        webviewEquityActivity.windowscan();
    }

    public static void triggerJswxShare(WebviewEquityActivity webviewEquityActivity, String str, String str2, String str3, String str4, String str5, String str6) {
        webviewEquityActivity.jswxShare(str, str2, str3, str4, str5, str6);
    }

    /**
     * Raw Map, so callers get the params instance itself rather than a copy.
     */
    public static Map getParams(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.params;
    }

    private void logout() {
        // Posts an empty body with a fixed Bearer header to Config.TOKEN_LOGOUT_URLS. Code 0
        // clears stored cookies through TokenUtils, shows a toast and finishes. Any other code
        // shows the server message, and a Fail callback leaves the screen as it is.
        HashMap hashMap = new HashMap<>();
        LogUtils.i("传递参数：" + hashMap);
        OkHttpUtils.getInstance().post(Config.TOKEN_LOGOUT_URLS, hashMap, "Bearer YOUR_CLIENT_CREDENTIALS", getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(final String str) {
                WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("退出登录接口" + str);
                        try {
                            LoginPassWordBean loginPassWordBean = new Gson().fromJson(str, LoginPassWordBean.class);
                            if (loginPassWordBean.getCode() == 0) {
                                TokenUtils.clearCookies(WebviewEquityActivity.this);
                                Toast.makeText(WebviewEquityActivity.this.getApplicationContext(), "退出登录成功！", 0).show();
                                WebviewEquityActivity.this.finish();
                            } else {
                                Utils.showToast(WebviewEquityActivity.this.getApplication(), loginPassWordBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String str) {
            }
        });
    }

    private void shareOver(String str) {
        // Marks the share with id str as completed on the server. Only a non-zero response code is
        // shown to the user, as a toast with the server message.
        HashMap hashMap = new HashMap();
        hashMap.put("shareId", str);
        OkHttpUtils.getInstance().post(Config.SHARE_OBER, (Object) hashMap, (Context) this, (NetCallBack) new NetCallBack() {
            @Override
            public void Success(final String str2) {
                WebviewEquityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("更新分享记录状态:" + str2);
                        new Gson();
                        AddPartnerBean addPartnerBean = new Gson().fromJson(str2, AddPartnerBean.class);
                        if (addPartnerBean.getCode() != 0) {
                            Toast.makeText(WebviewEquityActivity.this, addPartnerBean.getMsg(), 0).show();
                        }
                    }
                });
            }

            @Override
            public void Fail(String str2) {
            }
        });
    }

    public static void reportShareOver(WebviewEquityActivity webviewEquityActivity, String str) {
        webviewEquityActivity.shareOver(str);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Keycode 4 is BACK and action 0 is ACTION_DOWN. The event is consumed here after stepping
        // back in WebView history or finishing.
        if (i == 4 && keyEvent.getAction() == 0) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The analytics hook is reset while webView is still set. The WebView is then removed from
        // its parent before destroy, and the field is cleared. A bridge task that runs after this
        // would find webView null.
        AnalysysAgent.resetAnalysysAgentHybrid(this.webView);
        WebView webView = this.webView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }
        }
        this.webView.removeAllViews();
        this.webView.destroy();
        this.webView = null;
    }

    @Override
    public void onBackPressed() {
        // After stepping back, reapplies the intent's header setting, which undoes a hide
        // requested by the previous page through isShowHeader.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            updateHeaderVisibility();
        } else {
            finish();
        }
    }

    /**
     * Same rule as in onCreate: "0" hides the header bar, and any other value or none shows it.
     */
    private void updateHeaderVisibility() {
        LogUtils.i("头信息......");
        if (!TextUtils.isEmpty(this.isShowHeader)) {
            this.llout.setVisibility(this.isShowHeader.equals("0") ? 8 : 0);
        } else {
            this.llout.setVisibility(0);
        }
    }

    /**
     * False tells AutoSize to adapt by screen height, using the 667 dp from getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667.0f;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen as paused so shouldOverrideUrlLoading stops intercepting links.
        this.back = true;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 is opaque white (0xFFFFFFFF), which replaces the transparent navigation bar set in
        // onCreate on every resume. Clearing back lets link interception resume.
        getWindow().setNavigationBarColor(-1);
        this.back = false;
    }

    public static boolean isBack(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.back;
    }

    public static PopupWindow setSharewindow(WebviewEquityActivity webviewEquityActivity, PopupWindow popupWindow) {
        webviewEquityActivity.sharewindow = popupWindow;
        return popupWindow;
    }

    public static PopupWindow getSharewindow(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.sharewindow;
    }

    public static AlertDialog getAlertDialog(WebviewEquityActivity webviewEquityActivity) {
        return webviewEquityActivity.alertDialog;
    }

    public void AppExit(String str, Context context) {
        try {
            // The dialog is kept in a field so the button listeners can reach it through
            // getAlertDialog. str becomes the title. Confirm opens AlipayAutheActivity and then
            // hides the dialog, while cancel only hides it.
            this.alertDialog = new AlertDialog(context).builder();
            this.alertDialog.setTitle(str);
            this.alertDialog.setMsg("");
            this.alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebviewEquityActivity.getAlertDialog(WebviewEquityActivity.this).hide();
                }
            });
            this.alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebviewEquityActivity.this.startActivity(new Intent(WebviewEquityActivity.this, AlipayAutheActivity.class));
                    WebviewEquityActivity.getAlertDialog(WebviewEquityActivity.this).hide();
                }
            });
            this.alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
