/*
 * Shows one web page passed in the "url" extra and lets that page's JavaScript call native
 * features through an object registered under the name "android". onCreate sets up the WebView,
 * adds either a login mobile or a token query parameter to the URL, and installs a WebViewClient
 * that records the current page and sends payment-scheme links to outside apps. Bridge calls
 * arrive off the UI thread and post their work with runOnUiThread. The photo path runs
 * showPopupWindow, then Jurisdiction or JurisdictionTwo, then initCamera or initMemory, then
 * onActivityResult, then imageUpload. imageUpload passes the uploaded path back to the page
 * through javascript:releaseInfo.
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
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.analysys.AnalysysAgent;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.bean.UploadBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppWxid;
import com.tordenex.bus.utils.Background;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class WithoutviewActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Created from the layout in onCreate. The bridge methods, the scan result and the upload
     * callback all load into this one view.
     */
    public WebView webView;
    /**
     * Created as an empty map in onCreate and never filled in the shown code. Every in-app loadUrl
     * call passes it as extra headers, so those loads add no headers.
     */
    private Map<String, String> params;
    /**
     * url holds the "url" extra after onCreate has added its query parameter. isShowHeader holds
     * the raw "isShowHeader" extra, where "0" means the header bar starts hidden.
     */
    private String url, isShowHeader;
    /**
     * Volatile because onPageStarted writes it on the UI thread while getToken reads it on the
     * WebView's JavaScript bridge thread. It stays null until the first page starts loading.
     */
    private volatile String currentPageUrl;
    /**
     * The header bar. The "isShowHeader" extra, the isShowHeader bridge call, onBackPressed and
     * onResume all change its visibility.
     */
    private RelativeLayout llout;
    private TextView tvTitle;
    /**
     * onCreate creates this dialog and dismisses it at once, so the field is never null when a
     * bridge call or an upload callback dismisses it. openLoading and onActivityResult replace it
     * with a new dialog.
     */
    private Dialog loadingDialog;
    private SmartRefreshLayout refreshLayout;
    /**
     * Must equal the literal request code 1 that initCamera passes to startActivityForResult,
     * because onActivityResult compares against this constant.
     */
    private final static int REQUEST_CAMERA = 1;
    private AlertDialog alertDialog;
    /**
     * permiss uses this code for the coarse location request. It has the same value, 100, as
     * CAMERA_OK.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * The photo-source popup, assigned in showPopupWindow. Jurisdiction, JurisdictionTwo,
     * initCamera and initMemory all dismiss it, so they may only run after the popup has been
     * created.
     */
    private PopupWindow window;
    private static final int CAMERA_OK = 100;
    private static final int STORAGE_OK = 200;
    private static final int SELECT_PHOTO = 2000;


    /**
     * Only the CAMERA grant decides which branch runs. When it is missing, camera and both storage
     * permissions are requested with CAMERA_OK and the popup closes without opening the camera.
     * When it is present, initCamera starts capture straight away.
     */
    private void Jurisdiction() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, CAMERA_OK);
            window.dismiss();
        } else {
            initCamera();
        }
    }

    /**
     * Same check as Jurisdiction, also on the CAMERA permission, but the request uses STORAGE_OK.
     * When CAMERA is already granted, initMemory opens the image picker.
     */
    private void JurisdictionTwo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, STORAGE_OK);
            window.dismiss();
        } else {
            initMemory();
        }
    }

    /**
     * Posts the file to Config.UPLOAD_URLS and dismisses the loading dialog that onActivityResult
     * opened before the call. On success the reply is parsed as an UploadBean on the UI thread.
     * Only code 0 passes the stored path to the page. For example, a filePath of a/b.jpg becomes
     * javascript:releaseInfo('a/b.jpg'). Any other code only closes the dialog.
     */
    private void imageUpload(File file) {
        OkHttpUtils.getInstance().post(Config.UPLOAD_URLS, file, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String e) {
                LogUtils.i("失物招领图片上传" + e);
                loadingDialog.dismiss();
            }

            @Override
            public void Success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("失物招领图片上传:" + json);
                        loadingDialog.dismiss();
                        UploadBean fromJson = new Gson().fromJson(json, UploadBean.class);
                        // A non-zero code skips the page callback, so the page gets no signal that
                        // the upload was rejected.
                        if (fromJson.getCode() == 0) {
                            webView.loadUrl("javascript:releaseInfo(" + "'" + fromJson.getData().getFilePath() + "'" + ")");
                        }
                    }
                });
            }
        });
    }


    /**
     * No output URI is supplied, so the capture app returns only a small bitmap in the "data"
     * extra, which onActivityResult reads under REQUEST_CAMERA.
     */
    private void initCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
        window.dismiss();
    }

    private void initMemory() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
        window.dismiss();
    }

    public class JsInteration {
        /**
         * 方便管理，所有web给Android调用的方法都写在这里
         */

        @SuppressLint("SetJavaScriptEnabled")
        public void callJs() {
            // Goes the other way: calls the page's videoCancelCallback function. It has no
            // @JavascriptInterface, so the page cannot call it.
            webView.loadUrl("javascript:videoCancelCallback()");
        }

        //关闭加载窗
        @JavascriptInterface
        public String closeaLoading() {
            // Dismisses only the dialog the field currently points to, which is the one most
            // recently created by openLoading, onCreate or onActivityResult.
            runOnUiThread(() -> loadingDialog.dismiss());
            return "js CloseaLoading方法：关闭加载框";
        }

        //退出登录
        @JavascriptInterface
        public String outlogin() {
            // Opens the one-argument AppExit confirmation, which calls logout when the user
            // confirms.
            runOnUiThread(() -> AppExit(WithoutviewActivity.this));
            return "js CloseaLoading方法：关闭加载框";
        }

        //扫码拉起微信小程序
        @JavascriptInterface
        public String launchMiniProgram(Object data) {
            runOnUiThread(() -> {
            });
            return "js 扫码拉起微信小程序";
        }


        @JavascriptInterface
        public String getRide() {
            runOnUiThread(() -> {
                // Opens TimeBusActivity on top of this page.
                Intent intent = new Intent(WithoutviewActivity.this, TimeBusActivity.class);
                startActivity(intent);
            });
            return "js 扫码拉起微信小程序";
        }

        @JavascriptInterface
        public String miniProgram() {
            runOnUiThread(() -> {
                // A non-empty stored token counts as logged in and goes to AppWxid.getSafeToekn.
                // Otherwise Tokne.initSDK is called instead.
                if (!TextUtils.isEmpty(Utils.getToken(WithoutviewActivity.this))) {
                    AppWxid.getSafeToekn(WithoutviewActivity.this);
                } else {
                    Tokne.initSDK(WithoutviewActivity.this);
                }
            });
            return "js 拉起兰微智行小程序";
        }

        @JavascriptInterface
        public String xiaolanperwx() {
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(Utils.getToken(WithoutviewActivity.this))) {
                    // Same login test as miniProgram, but calls AppWxid.getSafeToekns with the
                    // selector 1.
                    AppWxid.getSafeToekns(WithoutviewActivity.this,1);
                } else {
                    Tokne.initSDK(WithoutviewActivity.this);
                }
            });
            return "js 拉起小兰约车小程序";
        }

        @JavascriptInterface
        public String xiaoluperwx() {
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(Utils.getToken(WithoutviewActivity.this))) {
                    // Same as xiaolanperwx except that the selector passed to
                    // AppWxid.getSafeToekns is 2.
                    AppWxid.getSafeToekns(WithoutviewActivity.this,2);
                } else {
                    Tokne.initSDK(WithoutviewActivity.this);
                }
            });
            return "js 拉起小鹿小程序";
        }

        @JavascriptInterface
        public String scan() {
            runOnUiThread(() -> {
                // Starts the QR scanner. The scanned text comes back through the final branch of
                // onActivityResult.
                windowscan();
            });
            return "js 扫码拉起微信小程序";
        }

        //拉起Loading
        @JavascriptInterface
        public String openLoading() {
            runOnUiThread(() -> {
                // Skipped while the activity is finishing. Otherwise a new dialog replaces the
                // field, so a later closeaLoading dismisses this one.
                if (!WithoutviewActivity.this.isFinishing()) {
                    loadingDialog = DialogUtil.createLoadingDialog(WithoutviewActivity.this, "加载中...");
                }
            });
            return "js OpenLoading方法：打开加载框";
        }

        @JavascriptInterface
        public String openPermission() {
            runOnUiThread(() -> {
                // Asks only for coarse location, and only when it is not yet granted.
                permiss();
            });
            return "js方法：关闭！";
        }

        @JavascriptInterface
        public String getToken() {
            LogUtils.i("js方法：获取Token值：" + Utils.getToken(getApplicationContext()));
            // The field is read once into a local, so the check and the return use the same URL
            // even if a navigation changes the field in between. Before any page has started the
            // value is null and "" is returned. A page that Utils.isAppUrl rejects also gets "".
            String page = currentPageUrl;
            if (page == null || !Utils.isAppUrl(page)) {
                return "";
            }
            return Utils.getToken(getApplicationContext());
        }

        //利用js调用关闭页面
        @JavascriptInterface
        public String showOff() {
            runOnUiThread(() -> {
                // Closes this activity without changing the web history.
                finish();
            });
            return "js方法：关闭！";
        }

        //获取地址经纬度信息
        @JavascriptInterface
        public String getPosition() {
            LogUtils.i("js方法：获取经纬度信息");
            // Runs on the bridge thread and returns its answer synchronously, in the form
            // "longitude:X,latitude:Y,Addresname:Z", with the values taken from Utils.
            return "longitude:" + Utils.getLongitude(getApplication()) + "," +
                    "latitude:" + Utils.getLatitude(getApplication())
                    + "," + "Addresname:" + Utils.getwebAddress(getApplication());
        }

        @JavascriptInterface
        public String position() {
            runOnUiThread(() -> {
            });
            return "js方法：关闭！";
        }

        @JavascriptInterface
        public String showCamera() {
            runOnUiThread(() -> {
                // Opens the bottom popup that offers camera, album or cancel.
                showPopupWindow();
            });
            return "js方法：拉起拍照、相册功能！";
        }

        //利用js调用登录页面
        @JavascriptInterface
        public String logInJS() {
            runOnUiThread(() -> {
                // A non-empty stored token means already logged in, so only a log line is written.
                // Otherwise LonginActivity is opened.
                if (!TextUtils.isEmpty(Utils.getToken(WithoutviewActivity.this))) {
                    LogUtils.i("app 登录状态！");
                } else {
                    startActivity(new Intent(getApplicationContext(), LonginActivity.class));
                }
            });
            return "js方法：拉起登录";
        }

        //利用js调用登录页面
        @JavascriptInterface
        public String logInJSurl(String url) {
            runOnUiThread(() -> {
                // Same login test and action as logInJS.
                if (!TextUtils.isEmpty(Utils.getToken(WithoutviewActivity.this))) {
                    LogUtils.i("app 登录状态！");
                } else {
                    startActivity(new Intent(getApplicationContext(), LonginActivity.class));
                }
            });
            return "js方法：拉起登录";
        }

        @JavascriptInterface
        public String openDialog() {
            runOnUiThread(() -> {
                // Opens the two-argument AppExit dialog with the given title. Its confirm button
                // opens AlipayAutheActivity.
                AppExit("未实名，请前往实名认证", WithoutviewActivity.this);
            });
            return "js方法：实名认证！";
        }

        //利用js调用关闭页面
        @JavascriptInterface
        public String pop() {
            runOnUiThread(() -> {
                // Same effect as showOff: the activity finishes.
                finish();
            });
            return "js 关闭";
        }

        /**
         * js文件调用layout，隐藏头信息
         * return String
         */
        @JavascriptInterface
        public String isShowHeader() {
            runOnUiThread(() -> {
                // This hide does not last: onResume always shows the bar again, and onBackPressed
                // reapplies the rule from the "isShowHeader" extra.
                llout.setVisibility(View.GONE);
            });
            return "js webview隐藏头信息呢";
        }

        @JavascriptInterface
        public String skipUrl(String address, String title, boolean type) {
            runOnUiThread(() -> {
                // true means address is already a full URL. false means it is a path appended
                // directly to Config.BASE_WEB_URL, so "news/1" loads BASE_WEB_URL + "news/1". The
                // header title is set in both cases.
                if (type == true) {
                    webView.loadUrl(address, params);
                    tvTitle.setText(title);
                    LogUtils.i("skipUrl type:" + type + address);
                } else {
                    webView.loadUrl(Config.BASE_WEB_URL + address, params);
                    tvTitle.setText(title);
                    LogUtils.i("skipUrl type:" + type + address);

                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        @JavascriptInterface
        public String getNavifayion(String lan, String lng, String type, String startLng, String startLat) {
            runOnUiThread(() -> {
                LogUtils.i("导航type：" + type);
                // Start coordinates are stored only when startLng is non-empty. startLat is stored
                // alongside it without its own check.
                if (!TextUtils.isEmpty(startLng)) {
                    PreferencesUtils.put(WithoutviewActivity.this, "longitude", startLng);
                    PreferencesUtils.put(WithoutviewActivity.this, "latitude", startLat);
                }
                // type must be non-null, because equals is called on it. "1" opens the walk route
                // with a "type" extra of "0", "2" opens the ride route, "3" opens GPS navigation,
                // and any other value shows the chooser dialog from showPopupWindows.
                if (type.equals("1")) {
                    Intent intent = new Intent(WithoutviewActivity.this, WalkRouteCalculateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lan", lan);
                    bundle.putString("lng", lng);
                    bundle.putString("type", "0");
                    bundle.putString("startLng", startLng);
                    bundle.putString("startLat", startLat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type.equals("2")) {
                    Intent intent = new Intent(WithoutviewActivity.this, RideRouteCalculateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lan", lan);
                    bundle.putString("lng", lng);
                    bundle.putString("startLng", startLng);
                    bundle.putString("startLat", startLat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type.equals("3")) {
                    Intent intent = new Intent(WithoutviewActivity.this, GPSNaviActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lan", lan);
                    bundle.putString("lng", lng);
                    bundle.putString("startLng", startLng);
                    bundle.putString("startLat", startLat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showPopupWindows(lan, lng);
                }
            });
            return "js getNavifayion方法：导航";
        }

        @JavascriptInterface
        public String jumpNativeRecharge() {
            runOnUiThread(() -> {
                // NfcActivity is opened with type "0" only when UtilsWindow reports NFC support.
                // Otherwise a short toast is shown.
                if (UtilsWindow.isNfcSupported(WithoutviewActivity.this)) {
                    Intent intent = new Intent(WithoutviewActivity.this, NfcActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(WithoutviewActivity.this, "手机没有NF功能！", Toast.LENGTH_SHORT).show();
                }
            });
            return "js方法：NFC充值！";
        }

        @JavascriptInterface
        public String jumpRideCode() {
            runOnUiThread(() -> {
                LogUtils.i("jumpRideCodef");
                // Sends a broadcast with action "my_main" and an int extra "type" of 2. This
                // activity registers no receiver for it.
                Intent intent = new Intent("my_main");
                intent.putExtra("type", 2);//这个是传递值的地方
                sendBroadcast(intent);
            });
            return "js方法：拉起登录";
        }

    }

    //判断链接是否包含bH2H7U参数
    public boolean doesUrlContainFieldAA(String url) {
        // Returns true whenever the parameter appears in the query, even with an empty value. For
        // example, "?bH2H7U=" yields "", which is non-null, so the result is true. A URL without
        // that key yields null and false.
        Uri uri = Uri.parse(url);
        String fieldValue = uri.getQueryParameter("bH2H7U");
        return fieldValue != null;
    }

    /**
     * 实名认证跳转
     */
    public void AppExit(String Mag, Context context) {
        try {
            // Kept in a field so that both button listeners can hide the same dialog. Any
            // exception while building or showing it is caught and only printed.
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(Mag);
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
                    startActivity(new Intent(WithoutviewActivity.this, AlipayAutheActivity.class));
                    alertDialog.hide();
                }
            });

            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logout() {
        // The logout request carries an empty body map.
        HashMap<String, Object> hashMap = new HashMap<>();
        LogUtils.i("传递参数：" + hashMap);
        // Fail is empty, so a failed request leaves the user logged in and shows nothing.
        OkHttpUtils.getInstance().post(Config.TOKEN_LOGOUT_URLS, hashMap, "Bearer YOUR_CLIENT_CREDENTIALS", getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String e) {
            }

            @Override
            public void Success(String json) {
                WithoutviewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("退出登录接口" + json);
                        try {
                            LoginPassWordBean loginBean = new Gson().fromJson(json, LoginPassWordBean.class);
                            // Code 0 clears the stored cookies through TokenUtils, shows a toast
                            // and closes the page. Any other code shows the server's msg. A
                            // malformed reply is caught as JsonSyntaxException and only printed.
                            if (loginBean.getCode() == 0) {
                                TokenUtils.clearCookies(WithoutviewActivity.this);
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
     * app 退出
     */
    public void AppExit(Context context) {
        try {
            // A local final variable, unlike the field used by the other AppExit, so each listener
            // captures its own dialog.
            AlertDialog exitDialog = new AlertDialog(context).builder();
            exitDialog.setTitle("亲，确定要退出吗？");
            exitDialog.setMsg("");
            exitDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.hide();
                }
            });
            exitDialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // logout only queues a network call. The System.exit fallback runs only if
                    // that call throws synchronously, and the dialog is hidden either way.
                    try {
                        logout();
                    } catch (Exception e) {
                        System.exit(0);
                    }
                    exitDialog.hide();
                }
            });
            exitDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void permiss() {
        // Checks and requests ACCESS_COARSE_LOCATION only. Fine location is never asked for here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("位置权限未开启！");
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.ACCESS_COARSE_LOCATION}, MY_CAMERA_PERMISSION_CODE);
        } else {
            LogUtils.i("位置权限已开启！");
        }
    }


    private void showPopupWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(WithoutviewActivity.this);
        View view = inflater.inflate(R.layout.popupdow_code, null, false);
        // A new PopupWindow replaces the window field on every call. It is focusable and closes on
        // outside touches.
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Setting the activity alpha to 1.0 and then 0.5 dims the screen behind the popup. Every
        // close path sets it back to 1.0.
        DialogUtil.backgroundAlpha(WithoutviewActivity.this, 1.0f);
        DialogUtil.backgroundAlpha(WithoutviewActivity.this, 0.5f);
        // The anchor is a freshly inflated activity_news_content view, used only to supply a token
        // and window placement. The popup sits at the bottom edge with no offset.
        window.showAtLocation(LayoutInflater.from(WithoutviewActivity.this).inflate(
                R.layout.activity_news_content, null), Gravity.BOTTOM, 0, 0);
        Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button Photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        view.setOnTouchListener((v, event) -> {
            LogUtils.i("返回true表示已处理触摸事件");
            if (window.isShowing()) {
                // 不在我们加载的视图的窗口范围内，则关闭视图
                if (!v.equals(window.getContentView())) {
                    window.dismiss();
                    DialogUtil.backgroundAlpha(WithoutviewActivity.this, 1.0f);
                    return true;
                }
            }
            return false;
        });
        // Restores full brightness on any dismissal, including an outside touch, so the screen
        // does not stay dimmed.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(WithoutviewActivity.this, 1.0f);
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera button: goes through the permission check, which either opens the camera
                // or requests permissions. Both paths close the popup.
                Jurisdiction();
                DialogUtil.backgroundAlpha(WithoutviewActivity.this, 1.0f);
            }
        });
        Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album button: same as the camera button, but leads to initMemory.
                JurisdictionTwo();
                DialogUtil.backgroundAlpha(WithoutviewActivity.this, 1.0f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                DialogUtil.backgroundAlpha(WithoutviewActivity.this, 1.0f);
            }
        });
    }

    private void showPopupWindows(String lan, String lng) {
        // A Dialog styled as a bottom sheet. The button ids name camera and photo, but the buttons
        // open walk, ride and GPS routes to lan and lng. Unlike getNavifayion, no start
        // coordinates are passed.
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popupdow_map, null);
        Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button Photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        Button item_off = (Button) view.findViewById(R.id.item_off);
        // Walk route. Like getNavifayion's type "1", it sends a "type" extra of "0".
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WithoutviewActivity.this, 1.0f);
                Intent intent = new Intent(WithoutviewActivity.this, WalkRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("lan", lan);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WithoutviewActivity.this, 1.0f);
                Intent intent = new Intent(WithoutviewActivity.this, RideRouteCalculateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lan", lan);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WithoutviewActivity.this, 1.0f);
                Intent intent = new Intent(WithoutviewActivity.this, GPSNaviActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lan", lan);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The only button that closes the dialog without navigating. Back presses and outside
        // touches are disabled below.
        item_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Background.backgroundAlpha(WithoutviewActivity.this, 1.0f);
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialog.setCancelable(false);
        dialogWindow.setContentView(view);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen against a 667 dp design
     * height instead of the width.
     */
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

    /**
     * Resolves a MediaStore URI to a file path by reading its DATA column. It returns null for a
     * null URI or when the query returns no cursor, and the cursor is closed before the File is
     * built.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            return new File(imagePath);
        }
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Parsed first because parseActivityResult returns null for every request code except the
        // integrator's own. The final branch relies on that null to tell scanner results apart
        // from other results.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Random random = new Random();
        // Camera result: the thumbnail bitmap is saved to MediaStore with a title of "IMG" plus
        // the current time. This yields a content URI that uriToFile can turn into a path. A null
        // insert path stops the upload.
        if (requestCode == REQUEST_CAMERA) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap bitmap = extras.getParcelable("data");
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null);
                if (path == null) {
                    return;
                }
                Uri uri = Uri.parse(path);
                File file = uriToFile(this, uri);
                LogUtils.i("图片File：" + file);
                // The loading dialog opens before the upload starts, and both imageUpload
                // callbacks dismiss it.
                loadingDialog = DialogUtil.createLoadingDialog(WithoutviewActivity.this, "图片上传中...");
                imageUpload(file);
            }
        } else if (requestCode == SELECT_PHOTO) {
            if (data == null) {
                return;
            }
            // Gallery result: the chosen image is decoded and saved again through MediaStore, so
            // that uriToFile always gets a MediaStore URI whatever provider the picker returned.
            // An IOException while opening the stream ends the branch silently.
            Uri selectedImageUri = data.getData();
            ContentResolver contentResolver = getContentResolver();
            try {
                InputStream inputStream = contentResolver.openInputStream(selectedImageUri);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null);
                if (path == null) {
                    return;
                }
                Uri uri = Uri.parse(path);
                File file = uriToFile(this, uri);
                LogUtils.i("图片File：" + file);
                loadingDialog = DialogUtil.createLoadingDialog(WithoutviewActivity.this, "图片上传中...");
                imageUpload(file);
            } catch (IOException e) {
            }
        } else {
            if (scanResult != null) {
                if (scanResult.getContents() != null) {
                    String urlValue = scanResult.getContents();
                    try {
                        // new URL throws for scanned text that is not a valid URL. The catch below
                        // swallows that after printing it, so plain-text codes do nothing.
                        URL token = new URL(urlValue);
                        boolean token_exist = token.toString().contains("https://ev9000.lcola.cn/wechat/mini/charger_detail");
                        if (token_exist) {
                            // The last 10 characters of the scan are passed to
                            // ShareWechat.wechatpay. A 25-character scan gives substring(15). A
                            // scan shorter than 10 characters makes Math.max return 0, so the
                            // whole text is passed.
                            ShareWechat.wechatpay(this, urlValue.substring(Math.max(urlValue.length() - 10, 0)));
                            LogUtils.i("包含：" + token_exist + "链接地址：" + urlValue);
                        } else if (!Utils.isAppUrl(urlValue)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlValue)));
                        } else {
                            webView.loadUrl(urlValue, params);
                            tvTitle.setText("");
                            LogUtils.i("不包含：" + token_exist + "链接地址：" + urlValue);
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
     * 启动二维码扫描
     */
    private void windowscan() {
        // Configures the scanner: CustomCaptureActivity as the capture screen, QR codes only,
        // camera 0, rotation allowed, a beep on success and the barcode image kept. initiateScan
        // then starts it for a result.
        IntentIntegrator integrator = new IntentIntegrator(WithoutviewActivity.this);
        integrator.setCaptureActivity(CustomCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCameraId(0);
        integrator.setOrientationLocked(false);
        integrator.setPrompt("");//设置提示语
        integrator.setBeepEnabled(true);//是否启用扫描成功的“声音”提醒
        integrator.setBarcodeImageEnabled(true);//扫描成功是否保留扫描的图像
        integrator.initiateScan();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        // AutoSize is set up before setContentView so that the density conversion already applies
        // when the layout is inflated.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // 取消字体适配
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_with_content);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        Tokne.getSafeToekn(WithoutviewActivity.this);
        // Created and dismissed at once so the field is never null before openLoading or an upload
        // runs.
        loadingDialog = DialogUtil.createLoadingDialog(WithoutviewActivity.this, "加载中...");
        loadingDialog.dismiss();
        webView = findViewById(R.id.wb_view);
        tvTitle = findViewById(R.id.tv_title);
        llout = findViewById(R.id.ll_out);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are both switched off, so the listeners set at the end of
        // onCreate do not fire while this stays so.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        ImageView setBack = findViewById(R.id.set_back_btn);
        RelativeLayout rlBack = findViewById(R.id.rl_back_btn);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The platform's default user agent gets a marker appended, so pages can tell they are
        // running inside this app.
        String userAgentString = settings.getUserAgentString(); // Android默认的
        String customUserAgent = userAgentString + "BusApp/Custom_UA_Android";
        settings.setUserAgentString(customUserAgent);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient());
        // 如果不设置WebChromeClient，则无法使用alert()方法。
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setInitialScale(1);
        settings.setTextSize(WebSettings.TextSize.LARGER);
        AnalysysAgent.setAnalysysAgentHybrid(webView);
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true); //设置当前是否支持js
        // The bridge is registered before the first loadUrl, so the page can call android.* from
        // its very first script.
        webView.addJavascriptInterface(new JsInteration(), "android");//设置js接口类，参数1：接口类对象 参数2：设置接口类的名称
        settings.setTextSize(WebSettings.TextSize.LARGER);
        webView.getSettings();
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            //Https的问题：证书错误时拒绝加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        settings.setTextZoom(100);
        settings.setDefaultFontSize(15);
        params = new HashMap<String, String>();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        doesUrlContainFieldAA(url);
        if (url.equals("http://m.bus.example:8012/s/bH2H7U")) {
            url = url + "?loginMobile=" + Utils.getUsermoble(this);
        } else {
            if (url.indexOf("?") > 0) {
                url = url + "&token=" + Utils.getSafeToken(getApplicationContext());
            } else {
                url = url + "?token=" + Utils.getSafeToken(getApplicationContext());
            }
        }
        String title = intent.getStringExtra("title");
        isShowHeader = intent.getStringExtra("isShowHeader");
        LogUtils.i("是否隐藏头信息：" + isShowHeader);
        // Only the exact value "0" hides the header. A missing, empty or other value shows it.
        if (!TextUtils.isEmpty(isShowHeader)) {
            if (isShowHeader.equals("0")) {
                llout.setVisibility(View.GONE);
            } else {
                llout.setVisibility(View.VISIBLE);
            }
        } else {
            llout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        webView.loadUrl(url, params);
        LogUtils.i("加载链接地址：" + url + "&Authorization=" + Utils.getToken(getApplicationContext()));
        LogUtils.i("加载链接地址：" + url);
        //拦截跳转支付
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentPageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String urls = request.getUrl().toString();
                LogUtils.i("拦截地址：" + urls);
                // Links starting with alipays: or alipay are handed to an installed app. If no app
                // can take them, the exception is ignored and the page stays as it was.
                if (urls.startsWith("alipays:") || urls.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urls)));
                    } catch (Exception e) {
                    }
                } else if (urls.startsWith("weixin://wap/pay?") || urls.startsWith("https://wx.tenpay")) {
                    if (urls.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(urls));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        return true;
                    }
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://pay.bus.example");
                    view.loadUrl(urls, extraHeaders);
                } else {
                    // Every other link loads in this same view with params, so navigation never
                    // leaves the WebView.
                    webView.loadUrl(urls, params);
                }
                return true;
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button walks the web history first and closes the activity only
                // when there is none. Unlike onBackPressed, it does not reapply the header rule.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved in the app. The URL is handed to whatever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                LogUtils.i("2023年07月03日白天上线报告11");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only ends the load-more animation after 2000 ms. No data is loaded.
                refreshLayout.finishLoadMore(2000);
                LogUtils.i("shau");
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only ends the refresh animation after 2000 ms. The page is not reloaded.
                refreshLayout.finishRefresh(2000);
                LogUtils.i("shau");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key-down itself and returns true, so the default handling for that
        // event is skipped. Web history is walked first, and the activity finishes when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

@Override
public void onBackPressed() {
    // After going back, the header is set again from the "isShowHeader" extra, because a page may
    // have hidden it through the isShowHeader bridge call.
    if (webView.canGoBack()) {
        webView.goBack();
        if(!TextUtils.isEmpty(isShowHeader)) {
            LogUtils.i("头信息......");
            if (isShowHeader.equals("0")) {
                llout.setVisibility(View.GONE);
            } else {
                llout.setVisibility(View.VISIBLE);
            }
        }else {
            llout.setVisibility(View.VISIBLE);
            LogUtils.i("头信息......");
        }
    } else {
        finish();
    }
}
    @Override
    public void onResume() {
        super.onResume();
        // Every resume turns the navigation bar white and shows the header again. This overrides
        // the transparent colour set in onCreate, a hide from the "0" extra, and a hide requested
        // by the page.
        getWindow().setNavigationBarColor(Color.WHITE);
        llout.setVisibility(View.VISIBLE);
        LogUtils.i("onResume是否隐藏头信息：" + isShowHeader);
    }
}
