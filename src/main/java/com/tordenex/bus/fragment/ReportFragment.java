/*
 * Shows a web page inside a fragment and links it to native screens. Each time the fragment
 * becomes visible it restyles the window, asks the server for a temporary token, and loads either
 * a stored URL or a default base URL with that token added. init sets up the WebView, registers
 * the "android" JavaScript bridge, and installs a client that records each page's URL and injects
 * a scroll script. The bridge posts navigation, login and loading-dialog actions to the UI thread
 * and answers token and position queries directly. The page URL recorded on the UI thread decides
 * whether the bridge hands out the token.
 */
package com.tordenex.bus.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordenex.bus.R;
import com.tordenex.bus.activity.GPSNaviActivity;
import com.tordenex.bus.activity.WebviewEquityActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.base.BaseFragment;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.databinding.FragmentReportBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.BrightnessController;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.utils.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the report WebView; mBinding and loadingDialog are created in onCreateView, so init,
 * onHiddenChanged and the bridge all depend on that having run first.
 */
public class ReportFragment extends BaseFragment {
    private FragmentReportBinding mBinding;
    /**
     * One dialog reused for the whole fragment; the page shows and hides it through openLoading
     * and closeaLoading.
     */
    private Dialog loadingDialog;
    /**
     * Written on the UI thread in onPageStarted and read in getToken on the WebView's JavaScript
     * thread, hence volatile.
     */
    private volatile String currentPageUrl;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayUtil.setDefaultDisplay(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        loadingDialog = DialogUtil.createLoadingDialog(getContext(), "加载中...");
        // The dialog starts hidden and only appears when the page calls openLoading.
        loadingDialog.dismiss();
        return mBinding.getRoot();
    }

    /**
     * 页面隐藏显示生命周期监听
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            getActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_header));
            // This call overrides the transparent navigation bar color set just above, so the bar
            // ends up white.
            getActivity().getWindow().setNavigationBarColor(Color.WHITE);
            // A value of -1.0F hands brightness back to the system setting.
            BrightnessController.setLight(getActivity(), -1.0F);
            // A fresh temporary token is fetched and the page reloaded every time the fragment is
            // shown again.
            getSafeToekn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        Date date = new Date(System.currentTimeMillis());
        LogUtils.i("进入页面时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
        WebSettings webSettings = mBinding.wbView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.wbView.setWebChromeClient(new WebChromeClient());
        mBinding.wbView.getSettings().setDisplayZoomControls(false);  // 禁止放大图标
        mBinding.wbView.getSettings().setJavaScriptEnabled(true);
        mBinding.wbView.setInitialScale(1);
        // setTextSize works through the text zoom, so LARGER means 150 percent; setTextZoom(100)
        // below resets it to 100 percent.
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        //在JavaScript中调用android
        mBinding.wbView.addJavascriptInterface(new AndroidAndJSInterface(), "android");
        mBinding.wbView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //给webview添加一个标记参数
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + "BusApp/Custom_UA_Android");
        Map<String, String> map = new HashMap<>();
        String authToken = Utils.getToken(getContext());
        map.put("Authorization", authToken);
        // Only whether a token exists is logged: "***" when one is present, an empty string
        // otherwise.
        LogUtils.i("传递参数Authorization：" + (TextUtils.isEmpty(authToken) ? "" : "***"));
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(15);
        mBinding.wbView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i("webview页面加载完成时间：" + System.currentTimeMillis());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mBinding.wbView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the URL of every page as it starts, so getToken can check which page is
                // asking.
                currentPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {   //页面加载完成
                super.onPageFinished(view, url);
                // Runs again after every page load and sets window.onscroll, replacing any earlier
                // handler. Bottom means ceil(scrollTop) + ceil(clientHeight) >= ceil(totalHeight);
                // for example scrollTop 1200.4 rounds to 1201, and 1201 + 800 = 2001 >= 2000
                // counts as the bottom.
                mBinding.wbView.evaluateJavascript("(function() {" +
                        "    window.onscroll = function() {" +
                        "        var scrollTop = document.documentElement.scrollTop || document.body.scrollTop;" +
                        "       var totalHeight = document.documentElement.offsetHeight || document.body.offsetHeight;" +
                        "       var clientHeight = document.documentElement.clientHeight || document.body.clientHeight;" +
                        "       var scrolledToBottom = Math.ceil(scrollTop) + Math.ceil(clientHeight) >= Math.ceil(totalHeight);" +
                        "       if(scrolledToBottom) {" +
                        "           Android.document.hasReachedBottom();" +
                        "       }" +
                        "   };" +
                        "})();", null);
            }
        });
    }

    /**
     * 获取临时token并加载对应链接
     */
    private void getSafeToekn() {
        // The response arrives off the UI thread, so its handling is posted to the UI thread
        // before the WebView is touched.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, getContext(), new NetCallBack() {
            @Override
            public void Success(String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("获取临时token信息接口");
                        ErrBean backBean = null;
                        try {
                            backBean = new Gson().fromJson(response, ErrBean.class);
                            // Only a parsed body with code 0 loads a page; any other code leaves
                            // the current page as it is.
                            if (backBean != null && backBean.getCode() == 0) {
                                //加载对应的链接
                                if (TextUtils.isEmpty(Utils.getUrl(getContext()))) {
                                    LogUtils.i("权益默认链接：" + Utils.getUrl(getContext()));
                                    // With no stored URL, the token in data is appended directly
                                    // to the default base URL with no separator.
                                    mBinding.wbView.loadUrl(Config.BASE_EQUITY_URL + backBean.getData());
                                } else {
                                    Date date = new Date(System.currentTimeMillis());
                                    LogUtils.i("临时token获取时间" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                                    // A stored URL must already carry a query string, because the
                                    // token is added as "&token=" after it.
                                    mBinding.wbView.loadUrl(Utils.getUrl(getContext()) + "&token=" + backBean.getData());
                                    LogUtils.i("权益加载：" + Utils.getUrl(getContext()));
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void Fail(String response) {
            }
        });
    }

    /**
     * 供js调用的接口
     */
    public class AndroidAndJSInterface {
        /**
         * @param lan 终点纬度
         * @param lng 终点经度
         * @param addresStart 起点地址
         * @param startLng 起点经度
         * @param startLat 起点纬度
         * @return 跳转
         */
        @JavascriptInterface
        public String getNavifayion(String lan, String lng, String addresStart, String startLng, String startLat) {
            // Bridge methods run on the WebView's JavaScript thread, so the activity launch is
            // posted to the UI thread. The fixed string is returned before it runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting coordinates are saved to preferences only when a start longitude is
                    // given. Both start values go into the bundle either way.
                    if (!TextUtils.isEmpty(startLng)) {
                        PreferencesUtils.put(getContext(), "longitude", startLng);
                        PreferencesUtils.put(getContext(), "latitude", startLat);
                    }
                    Intent intent = new Intent(getContext(), GPSNaviActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lan", lan);
                    bundle.putString("lng", lng);
                    bundle.putString("startLng", startLng);
                    bundle.putString("startLat", startLat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        /**
         * @param url 跳转链接
         * @param title 跳转webview标题
         * @param domain 是否为完整链接
         * @return 跳转
         */
        @JavascriptInterface
        public String skipUrl(String url,String title,boolean domain) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //完整链接直接跳转，否则拼接基础地址
                    if (domain) {
                        Intent intent = new Intent(getContext(), WebviewEquityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        LogUtils.i("跳转链接："+url);
                        LogUtils.i("跳转title："+title);
                    } else {
                        Intent intent = new Intent(getContext(), WebviewEquityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Config.BASE_WEB_URL+url);
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        LogUtils.i("跳转链接："+url);
                        LogUtils.i("跳转title："+title);
                    }
                }
            });
            return "js SkipUrl方法：跳转链接";
        }
        /**
         * @param url 跳转链接
         * @param title 跳转webview标题
         * @return 跳转
         */
        @JavascriptInterface
        public String equitySkipUrl(String url,String title) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Behaves like skipUrl with domain true: the url is passed as given, but
                    // nothing is logged.
                    Intent intent = new Intent(getContext(), WebviewEquityActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return "js SkipUrl方法：跳转链接";
        }

        /**
         * 向js返回Token
         */
        @JavascriptInterface
        public String getToken() {
            LogUtils.i("js方法：获取Token值");
            String page = currentPageUrl;
            // The token is released only while the recorded page passes Utils.isAppUrl; before any
            // page has started, or on any other page, an empty string is returned.
            if (page == null || !Utils.isAppUrl(page)) {
                return "";
            }
            return Utils.getToken(getContext());
        }

        /**
         * 向js返回经纬度及地址
         */
        @JavascriptInterface
        public String getPosition() {
            Date date = new Date(System.currentTimeMillis());
            LogUtils.i("js getPosition方法：获取经纬度信息获取时间"+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            // Returns plain text rather than JSON, in the form
            // "longitude:<lng>,latitude:<lat>,Addresname:<addr>", so the page has to split on
            // commas and colons.
            return "longitude:" + Utils.getLongitude(getContext()) +
                    ",latitude:" + Utils.getLatitude(getContext()) +
                    ",Addresname:" + Utils.getwebAddress(getContext());
        }

        /**
         * 关闭加载框
         */
        @JavascriptInterface
        public String closeaLoading() {
            // Dialogs may only be touched on the UI thread, so the dismiss is posted there from
            // the JavaScript thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return "js CloseaLoading方法：关闭加载框";
        }

        /**
         * 开启加载框
         */
        @JavascriptInterface
        public String openLoading() {
            // Shows the dialog created in onCreateView; it stays up until the page calls
            // closeaLoading.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.show();
                }
            });
            return "js OpenLoading方法：打开加载框";
        }

        /**
         * js调用安卓方法登录
         */
        @JavascriptInterface
        public String logInJS() {
            // Opens the login screen on the UI thread. The fixed string is returned before the
            // screen appears.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getContext(), LonginActivity.class);
                    startActivity(intent);
                }
            });
            return "js方法：拉起登录";
        }
    }
}
