/*
 * Static helpers that show the app's dialogs and popups and send taps from them to other screens,
 * system settings pages or web pages. The home popup and the map popup are kept in static fields,
 * so the getters return whichever window was built last; each show call replaces its field.
 * Opening a page with a token is a chain of asynchronous calls: userinfoauth fetches and decrypts
 * the user record and, for a verified user, calls openWithToken. That method fetches a fresh
 * token, stores it under "token" and starts WebviewActivity with the token appended to the URL.
 * The home popup also writes the "popwindow" and "dont_show" preference values and a click time in
 * MyPrefsFile.
 */
package com.tordenex.bus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.NfcGuideActivity;
import com.tordenex.bus.activity.SiteEconomyActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.IndexHome;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.utils.HttpUtils;

import java.util.List;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import org.bouncycastle.util.encoders.Hex;

public class UtilsWindow {
    /**
     * Hold the popups built by showPopupWindow and showPopupWindowmap; each stays null until its
     * first show, and every new show call overwrites the reference.
     */
    private static PopupWindow homeWindow,mapWindow;
    private AlertDialog alertDialog;
    /**
     * Preferences file opened in private mode by the home popup; the only key written to it is
     * LAST_TIME_CLICKED, through saveClickTime.
     */
    private static final String PREFS_NAME = "MyPrefsFile";
    private static final String LAST_TIME_CLICKED = "lastTimeClicked";

    /**
     * Shows a two-button dialog titled with the given text and with an empty message. Cancel only
     * hides it, while confirm starts AlipayAutheActivity and then hides it. Any exception while
     * building or showing the dialog is printed and swallowed, so the caller gets no sign that
     * nothing appeared.
     */
    public static void AppExit(String text, Context context) {
        try {
            AlertDialog dialog = new AlertDialog(context).builder();
            dialog.setTitle(text);
            dialog.setMsg("");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.hide();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(new Intent(context, AlipayAutheActivity.class));
                    dialog.hide();
                }
            });
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static PopupWindow getMapWindow(){
        return mapWindow;
    }

    public static PopupWindow getHomeWindow() {
        return homeWindow;
    }

    /**
     * Does no check of its own and hands straight to getSafeToekn, so the page opens later, and
     * only if the token request succeeds.
     */
    public static void openWithToken(Context context, String box_t, String title){
        getSafeToekn(context,box_t,title);
    }

    /**
     * box open url+sefe+token
     */
    private static void getSafeToekn(Context context, String url, String title) {
        // Everything below runs in the network callback. A failed request is only logged and opens
        // nothing.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Success(String data) {
                String preurl;
                LogUtils.i("获取临时token信息接口");
                Gson gson = new Gson();
                try {
                    ErrBean bean = gson.fromJson(data, ErrBean.class);
                    // Only a parsed body with code 0 goes on; any other code, or a null result
                    // from Gson, does nothing at all.
                    if (bean != null && bean.getCode() == 0) {
                        // The token is saved before the check below. If Utils.getToken then gives
                        // an empty value, Tokne.initSDK is called instead of opening the page.
                        PreferencesUtils.put(context, "token", bean.getData());
                        if (!TextUtils.isEmpty(Utils.getToken(context))) {
                            Intent intent = new Intent(context, WebviewActivity.class);
                            Bundle bundle = new Bundle();
                            // Appends the token as a query parameter. For example, "page?id=3"
                            // becomes "page?id=3&token=T" and "page" becomes "page?token=T";
                            // indexOf gives -1 when there is no question mark, which takes the
                            // else branch.
                            if (url.indexOf("?") > 0) {
                                preurl = url + "&token=" + bean.getData();
                            } else {
                                preurl = url + "?token=" + bean.getData();
                            }
                            bundle.putString("url", preurl);
                            bundle.putString("title", title);
                            intent.putExtras(bundle);
                            ActivityUtils.startActivity(intent);
                            // Clears the "popwindow" mark that the home popup stores before a
                            // login, then records the click with its URL and title.
                            PreferencesUtils.remove(context,"popwindow");
                            AgentUtil.ToaEventClick(context, "首页", url, "弹窗", title, "0");
                        } else {
                            Tokne.initSDK(context);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }
        });
    }

// 判断支付宝客户端是否安装
    public static boolean isAlipayInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // this method turns that into false.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 判断高德地图客户端是否安装
    public static boolean isGaodeMapInstalled(Context context) {
        // Same check as isAlipayInstalled, with a different package name.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.autonavi.minimap", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断手机是否支持NFC
     */
    public static boolean isNfcSupported(Context context) {
        PackageManager pm = context.getPackageManager();
        // FEATURE_NFC tells whether the device has NFC hardware, not whether NFC is switched on.
        boolean isNfcSupported = pm.hasSystemFeature(PackageManager.FEATURE_NFC);
        return isNfcSupported;
    }

    /**
     * Stores the current epoch time in milliseconds. apply updates the in-memory value at once and
     * writes to disk in the background, so a read straight after sees the new time.
     */
    public static void saveClickTime(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(LAST_TIME_CLICKED, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * @Description:权限提示弹窗
     */
    public static void showCheckWindow(String loc_info, Context context) {
        // AlertDialogStyle serves both as the dialog theme here and as its window animation below.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_quanxian, null);
        //初始化控件
        TextView tips = (TextView) inflate.findViewById(R.id.tips);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);

        tips.setText(loc_info);

        // Despite its id, the cancel view opens the system app-details page for the fixed package
        // name com.tordenex.bus and then closes the dialog, while the sure view only closes it.
        cancel.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "com.tordenex.bus", null);
            intent.setData(uri);
            ActivityUtils.startActivity(intent);
            dialog.dismiss();
        });
        sure.setOnClickListener(v -> {
            dialog.dismiss();
        });
        //获取对话框的窗体
        Window dialogWindow = dialog.getWindow();
        //设置点击弹窗不消失
        dialog.setCancelable(false);
        //给窗口设置布局文件
        dialogWindow.setContentView(inflate);
        //设置对话框显示的位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置对话框的宽高
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        // With back-key cancelling and outside taps both off, the two buttons are the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the popwdos_map layout with two choices: ll_network just closes the dialog, and
     * ll_toilet_search opens the system location settings and then closes it.
     */
    public static void showPopupSet(Context context) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwdos_map, null);
        //初始化控件
        LinearLayout ll_network = (LinearLayout) inflate.findViewById(R.id.ll_network);
        LinearLayout ll_toilet_search = (LinearLayout) inflate.findViewById(R.id.ll_toilet_search);

        ll_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ll_toilet_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ActivityUtils.startActivity(intent);
                dialog.dismiss();
            }
        });
        //获取对话框的窗体
        Window dialogWindow = dialog.getWindow();
        //设置点击弹窗不消失
        dialog.setCancelable(false);
        //给窗口设置布局文件
        dialogWindow.setContentView(inflate);
        //设置对话框显示的位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置对话框的宽高
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * @Description:权限设置弹窗
     */
    public static void showPopupWindow(Context context) {
        // Same layout and window setup as showPopupSet, except that ll_toilet_search opens the
        // system app-details page for com.tordenex.bus instead of location settings.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwdos_map, null);
        //初始化控件
        LinearLayout ll_toilet_search = (LinearLayout) inflate.findViewById(R.id.ll_toilet_search);
        LinearLayout ll_network = (LinearLayout) inflate.findViewById(R.id.ll_network);

        ll_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_toilet_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.tordenex.bus", null);
                intent.setData(uri);
                ActivityUtils.startActivity(intent);
                dialog.dismiss();
            }
        });

        //获取对话框的窗体
        Window dialogWindow = dialog.getWindow();
        //设置点击弹窗不消失
        dialog.setCancelable(false);
        //给窗口设置布局文件
        dialogWindow.setContentView(inflate);
        //设置对话框显示的位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置对话框的宽高
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * @Description:首页弹窗
     */
    public static void showPopupWindow(Context context, int noTransit, int authType,String name,String title,String url,int logion,List<IndexHome.DataBean.ButtonsBean> buttons) {
        // name is the image source for the main picture, and url is either a keyword for a native
        // screen or a web address. logion, noTransit and authType choose the route taken on a tap.
        // The context must be an Activity, since it is cast for every alpha call, and buttons must
        // hold at least one entry, because the single-button branch reads index 0.
        View customView = LayoutInflater.from(context).inflate(R.layout.popupdow_home, null, false);
        // Overwrites homeWindow, which getHomeWindow returns and which every handler below reads
        // when it dismisses.
        homeWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Focus is turned off again after construction; together with disabled outside touches,
        // this leaves only the popup's own views to close it.
        homeWindow.setFocusable(false);

        //设置PopupWindow在外部点击时是否应被关闭
        homeWindow.setOutsideTouchable(false);
        // The alpha is reset to 1 and then set to 0.5 while the popup shows; the closing paths
        // below pass 1 again.
        Background.backgroundAlpha((Activity)context,1f);
        Background.backgroundAlpha((Activity)context, 0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        homeWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL,0,0);

        ImageView im_hom = (ImageView) customView.findViewById(R.id.im_hom);
        TextView im_waitreceived = (TextView) customView.findViewById(R.id.im_waitreceived);
        TextView im_tobepaid = (TextView) customView.findViewById(R.id.im_tobepaid);
        ImageView im_off_home = (ImageView) customView.findViewById(R.id.im_off_home);
        LinearLayout ll_out_search = customView.findViewById(R.id.ll_out_search);

        Glide.with(im_hom).load(name).into(im_hom);
        // With two or more buttons, the first two names fill the text buttons and the close image
        // is hidden; entries past the second are not shown. With exactly one, that entry's button
        // name is loaded as an image into im_off_home.
        if(buttons.size()>1){
            ll_out_search.setVisibility(View.VISIBLE);
            im_off_home.setVisibility(View.GONE);
            im_waitreceived.setText(buttons.get(0).getButtonName());
            im_tobepaid.setText(buttons.get(1).getButtonName());
        }else{
            ll_out_search.setVisibility(View.GONE);
            im_off_home.setVisibility(View.VISIBLE);
            Glide.with(im_off_home).load(buttons.get(0).getButtonName()).into(im_off_home);
        }

        im_hom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("首页弹窗："+logion);
                homeWindow.dismiss();
                Background.backgroundAlpha((Activity)context,1f);
                // When logion is 0, a token must be present: without one, the "popwindow" mark is
                // stored and Tokne.initSDK is called. With a token and a non-empty url, noTransit
                // 0 treats url as a keyword for a native screen, and any other value opens it as a
                // web page.
                if(logion==0){
                    if (!TextUtils.isEmpty(Utils.getToken(context))) {
                        if(!TextUtils.isEmpty(url)) {
                            if (noTransit==0){
                                // A keyword not listed here, such as a plain web address while
                                // noTransit is 0, falls through and nothing opens.
                                if(url.equals("busCardRecharge")){
                                    ActivityUtils.startActivity(new Intent(context, NfcGuideActivity.class));
                                }else if(url.equals("cashier")){
                                    ActivityUtils.startActivity(new Intent(context, SiteEconomyActivity.class));
                                }else if(url.equals("miniProgram")){
                                    AppWxid.getSafeToekn(context);
                                }else if(url.equals("xiaolanperwx")){
                                    AppWxid.getSafeToekns(context,1);
                                }else if(url.equals("xiaoluperwx")){
                                    AppWxid.getSafeToekns(context,2);
                                }
                            }else {
                                // authType 1 opens the page with a fresh token at once; any other
                                // value first runs userinfoauth, which opens it only for a
                                // verified user.
                                if (authType == 1) {
                                    openWithToken(context, url, title);
                                } else {
                                    userinfoauth(context, url,title);
                                }
                            }
                        }
                    }else{
                        PreferencesUtils.put(context,"popwindow","popwindow");
                        Tokne.initSDK(context);
                    }
                }else{
                    // Any logion other than 0 opens url as given, with no token added and no login
                    // check.
                    if(!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title",title);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(intent);
                        PreferencesUtils.remove(context,"popwindow");
                        AgentUtil.ToaEventClick(context,"首页",url,"弹窗",title,"0");
                    }
                }
            }
        });

        im_waitreceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each text button acts on its own entry's data code, index 0 here and index 1
                // below. popClose clears the mark and closes the popup; popNodisplay also stores
                // an end time 12 hours ahead under "dont_show" and the click time. Any other code
                // leaves the popup open.
                int hours = 12;
                if (buttons.get(0).getDataCode().equals("popClose")) {
                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                } else if (buttons.get(0).getDataCode().equals("popNodisplay")) {
                    // 计算时间：当前时间 + 12 小时
                    long endTime = System.currentTimeMillis() + hours * 60 * 60 * 1000;  // 转换为毫秒
                    // Worked example: 12 * 60 * 60 * 1000 = 43,200,000 ms, which fits in an int
                    // before it is added to the long clock value. The end time is stored as a
                    // decimal string.
                    PreferencesUtils.put(context, "dont_show", String.valueOf(endTime));
                    SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    saveClickTime(preferences);

                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                }
            }
        });
        im_tobepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hours = 12;
                if (buttons.get(1).getDataCode().equals("popClose")) {
                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                } else if (buttons.get(1).getDataCode().equals("popNodisplay")) {
                    // 计算时间：当前时间 + 12 小时
                    long endTime = System.currentTimeMillis() + hours * 60 * 60 * 1000;  // 转换为毫秒
                    PreferencesUtils.put(context, "dont_show", String.valueOf(endTime));
                    SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    saveClickTime(preferences);

                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                }
            }
        });

        // Unlike the text buttons, the close image dismisses the popup for any data code, and each
        // tap is logged as a close event.
        im_off_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hours = 12;
                if (buttons.get(0).getDataCode().equals("popClose")) {
                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                } else if (buttons.get(0).getDataCode().equals("popNodisplay")) {
                    // 计算时间：当前时间 + 12 小时
                    long endTime = System.currentTimeMillis() + hours * 60 * 60 * 1000;  // 转换为毫秒
                    PreferencesUtils.put(context, "dont_show", String.valueOf(endTime));
                    SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    saveClickTime(preferences);

                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                } else {
                    PreferencesUtils.remove(context, "popwindow");
                    homeWindow.dismiss();
                    Background.backgroundAlpha((Activity) context, 1f);
                }
                AgentUtil.ToaEventClick(context, "首页", "", "弹窗", "关闭弹窗", "0");
            }
        });
    }


    /**
     * Shows the map popup with the given text, dimming the background the same way as the home
     * popup; the context must be an Activity. The button and the close image both just dismiss the
     * popup and restore alpha 1.
     */
    public static void showPopupWindowmap(Context context, String bus) {
        View customView = LayoutInflater.from(context).inflate(R.layout.popupdow_window, null, false);
        // Overwrites mapWindow, which getMapWindow returns and which both handlers below dismiss.
        mapWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mapWindow.setFocusable(false);

        //设置PopupWindow在外部点击时是否应被关闭
        mapWindow.setOutsideTouchable(false);
        Background.backgroundAlpha((Activity)context,1f);
        Background.backgroundAlpha((Activity)context,0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        mapWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL,0,0);

        Button bt_bus = (Button) customView.findViewById(R.id.bt_bus);
        TextView tv_bus = (TextView) customView.findViewById(R.id.text_bus);
        ImageView im_off = (ImageView) customView.findViewById(R.id.im_off);



        tv_bus.setText(bus);

        im_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapWindow.dismiss();
                Background.backgroundAlpha((Activity)context,1f);
            }
        });

        bt_bus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapWindow.dismiss();
                Background.backgroundAlpha((Activity)context,1f);
            }
        });
    }

    /**
     * Fetches the user record, decrypts it and opens url with a token only when the record marks
     * the user as verified; an unverified user gets the AppExit dialog instead. A failed request
     * is ignored, since Fail is empty.
     */
    public static void userinfoauth(Context context, String url,String name) {
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, context, new NetCallBack() {
            @Override
            public void Success(String data) {
                // The response is handled on the UI thread because the branches below start
                // activities and show a dialog.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("用户信息接口数据：" + data);
                        Gson gson = new Gson();
                        try {
                            JsonElement element = new JsonParser().parse(data);
                            if (element.isJsonObject()) {
                                // A top-level code of "1" is read with getAsString, so a numeric 1
                                // also matches. In that case it calls Tokne.initSDK and returns
                                // before any decryption.
                                String splitfull = element.getAsJsonObject().get("code").getAsString();
                                if (splitfull.equals("1")) {
                                    LogUtils.i("返回数据：" + splitfull);
                                    Tokne.initSDK(context);
                                    return;
                                }
                            }
                            // Otherwise the body is read as Sm4Bean, and only code 0 goes on; any
                            // other code does nothing.
                            Sm4Bean bean = gson.fromJson(data, Sm4Bean.class);
                            if (bean.getCode() == 0) {
                                String body = bean.getData().getData();
                                // The payload is SM4 in CBC mode with PKCS5 padding. The key is
                                // the hex-decoded Config.SM4_KEY, and the IV is hex-decoded from
                                // the iv field of the same response.
                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(bean.getData().getIv()));
                                // The decrypted text is read as UTF-8 JSON and mapped onto
                                // UserinfoBean.
                                String jmdata = sm4.decryptStr(body, CharsetUtil.CHARSET_UTF_8);
                                UserinfoBean userinfoBean = gson.fromJson(jmdata, UserinfoBean.class);
                                if (userinfoBean.getUserInfo().isIsAuth()) {
                                    if (!TextUtils.isEmpty(url)) {
                                        openWithToken(context, url,name);
                                    }
                                } else {
                                    AppExit("未进行实名认证,请进行实名认证", context);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Only JSON syntax errors are caught here; they are printed and
                            // nothing opens.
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


}
