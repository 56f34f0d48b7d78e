/*
 * Fetches a temporary token from Config.BUS_TOKEN_URLS. When the reply parses to code 0, it stores
 * the token under the "token" preference and opens a page in WebviewActivity or
 * WebviewEquityActivity, sometimes with the token added to the URL, and may report the click
 * through AgentUtil. All network methods are asynchronous: nothing opens until Success runs, and
 * Fail only logs. getSafeToeknbanners does the same banner routing without a request or a token.
 * The other methods remove stored preference keys, react to token error JSON by calling
 * Tokne.initSDK, and show a confirm dialog leading to AlipayAutheActivity.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.NfcGuideActivity;
import com.tordenex.bus.activity.SiteEconomyActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.activity.WebviewEquityActivity;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class TokenUtils {

    /**
     * Area label passed to the banner analytics event by getSafeToeknbanners only. It is set just
     * for position 0 or 1; any other position leaves whatever value it already held.
     */
    private static String typename;

    /**
     * Requests a fresh token, then routes a banner tap. With type 0 and a non-empty cardAction it
     * opens a native page; otherwise it opens url in WebviewActivity, adding the token as a query
     * parameter when tokenFlag is "1". Nothing happens unless the reply parses to code 0 and
     * ticket is non-empty. Because ticket is checked only inside the callback, the request is sent
     * either way. position picks the analytics area label.
     */
    public static void getSafeToeknbanner(final Context context, final String cardAction, final int type, int extra, final String title, final String url, final String ticket, final String tokenFlag, final int position){


        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            // Label for this request's analytics event. It belongs to this callback object, not to
            // the static field of the same name, so it starts null and stays null for positions
            // other than 0 and 1.
            private String typename;

            @Override
            public void Fail(String response) {
                // A failed request is only logged: no page opens and no token is stored.
                LogUtils.i("请求接口失败：" + response);

            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");

                try {
                    // Gson returns null for an empty body, hence the null check. A malformed body
                    // throws JsonSyntaxException, caught below. Any code other than 0 is dropped
                    // without a message.
                    ErrBean bean = new Gson().fromJson(response, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        if (!TextUtils.isEmpty(ticket)) {
                            if (type == 0) {
                                // Native routes: only "busCardRecharge" and "cashier" open a page,
                                // and they do so through ActivityUtils rather than the given
                                // context. Any other action value does nothing. This route stores
                                // no token and sends no event, even though a token was fetched.
                                if(!TextUtils.isEmpty(cardAction)){
                                    /**
                                     * 自定义业务方法名，用户跳转到指定页面
                                     * 如busCardRecharge:跳转到NFC充值引导页
                                     */
                                    if(cardAction.equals("busCardRecharge")){
                                        ActivityUtils.startActivity(new Intent(context, NfcGuideActivity.class));
                                    }else if(cardAction.equals("cashier")){
                                        ActivityUtils.startActivity(new Intent(context, SiteEconomyActivity.class));
                                    }
                                }else{
                                    if(!TextUtils.isEmpty(url)){
                                        // The fetched token replaces the stored "token"
                                        // preference, which clearCookies later removes, before the
                                        // page is started.
                                        PreferencesUtils.put(context, "token", bean.getData());

                                        Intent intent = new Intent(context, WebviewActivity.class);
                                        Bundle bundle = new Bundle();
                                        String jurl = "";
                                        if(tokenFlag.equals("1")) {
                                            if (url.indexOf("?") > 0) {
                                                jurl = url + "&token=" + bean.getData();
                                            } else {
                                                jurl = url + "?token=" + bean.getData();
                                            }
                                            bundle.putString("url", jurl);
                                        }else{
                                            bundle.putString("url", url);

                                        }
                                        bundle.putString("title", title);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);

                                        // Positions 0 and 1 name the upper and middle carousel
                                        // areas. The event records the original url, not the one
                                        // carrying the token.
                                        if (position == 0) {
                                            typename = "上部轮播区域";
                                        } else if (position == 1) {
                                            typename = "中部轮播区域";
                                        }
                                        AgentUtil.homeBanerEventClick(context, "首页", url, typename, title, "");
                                    }
                                }

                            } else {
                                // A type other than 0 ignores cardAction and always takes the web
                                // route, with the same token, URL and analytics handling as the
                                // branch above.
                                if(!TextUtils.isEmpty(url)){
                                    PreferencesUtils.put(context, "token", bean.getData());

                                    Intent intent = new Intent(context, WebviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    String jurl = "";
                                    if(tokenFlag.equals("1")) {
                                        if (url.indexOf("?") > 0) {
                                            jurl = url + "&token=" + bean.getData();
                                        } else {
                                            jurl = url + "?token=" + bean.getData();
                                        }
                                        bundle.putString("url", jurl);
                                    }else{
                                        bundle.putString("url", url);

                                    }
                                    bundle.putString("title", title);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);

                                    if (position == 0) {
                                        typename = "上部轮播区域";
                                    } else if (position == 1) {
                                        typename = "中部轮播区域";
                                    }
                                    AgentUtil.homeBanerEventClick(context, "首页", url, typename, title, "");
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

    /**
     * Synchronous counterpart of getSafeToeknbanner, using the same ticket, type and action
     * routing but no token request. The url is passed unchanged, nothing is written to
     * preferences, and the area label goes into the static typename field. An empty ticket makes
     * the call do nothing.
     */
    public static void getSafeToeknbanners(final Context context, final String action, final int type, int extra, final String title, final String url, final String ticket, final int position){


        if (!TextUtils.isEmpty(ticket)) {
            if (type == 0) {
                if(!TextUtils.isEmpty(action)){
                    /**
                     * 自定义业务方法名，用户跳转到指定页面
                     * 如busCardRecharge:跳转到NFC充值引导页
                     */
                    if(action.equals("busCardRecharge")){
                        ActivityUtils.startActivity(new Intent(context, NfcGuideActivity.class));
                    }else if(action.equals("cashier")){
                        ActivityUtils.startActivity(new Intent(context, SiteEconomyActivity.class));
                    }
                }else{
                    // With no action, an empty url also leaves the tap with no effect.
                    if(!TextUtils.isEmpty(url)){

                        Intent intent = new Intent(context, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                        if (position == 0) {
                            typename = "上部轮播区域";
                        } else if (position == 1) {
                            typename = "中部轮播区域";
                        }
                        AgentUtil.homeBanerEventClick(context, "首页", url, typename, title, "");
                    }
                }

            } else {
                // Any type other than 0 goes straight to the web page, even when action is set.
                if(!TextUtils.isEmpty(url)){

                    Intent intent = new Intent(context, WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                    if (position == 0) {
                        typename = "上部轮播区域";
                    } else if (position == 1) {
                        typename = "中部轮播区域";
                    }
                    AgentUtil.homeBanerEventClick(context, "首页", url, typename, title, "");
                }
            }
        }

    }


    /**
     * Requests a token, stores it, and opens url unchanged in WebviewActivity with title and the
     * isShowHeader string. The token reaches the page only through the stored preference, never
     * through the URL. No analytics event is sent.
     */
    public static void getSafeToeknshow(final Context context, final String title, final String url, final String isShowHeader){


        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Fail(String response) {
                LogUtils.i("请求接口失败：" + response);

            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");

                try {
                    ErrBean bean = new Gson().fromJson(response, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        PreferencesUtils.put(context, "token", bean.getData());

                        Intent intent = new Intent(context, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", title);
                        bundle.putString("isShowHeader", isShowHeader);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Home-screen version of getSafeToeknshow. A tokenFlag of "1" appends the token to url with
     * the same "?" or "&" rule as getSafeToeknbanner. A reply that is not code 0 calls
     * Tokne.initSDK instead of opening a page.
     */
    public static void getSafeToeknHomeshow(final Context context, final String title, final String url,final String isShowHeader,final String tokenFlag,final int position){


        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            // Label for this request only, separate from the static typename. It remains null
            // unless position is 0, 3 or 5.
            private String typename;

            @Override
            public void Fail(String response) {
                LogUtils.i("请求接口失败：" + response);

            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");

                try {
                    ErrBean bean = new Gson().fromJson(response, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        PreferencesUtils.put(context, "token", bean.getData());

                        Intent intent = new Intent(context, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        String jurl = "";
                        if(tokenFlag.equals("1")) {
                            if (url.indexOf("?") > 0) {
                                jurl = url + "&token=" + bean.getData();
                            } else {
                                jurl = url + "?token=" + bean.getData();
                            }
                            bundle.putString("url", jurl);
                        }else{
                            bundle.putString("url", url);

                        }
                        bundle.putString("title", title);
                        bundle.putString("isShowHeader", isShowHeader);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                        // Home positions 0, 3 and 5 map to the top icon, middle icon and travel
                        // news areas. The event records the activity name rather than the url.
                        if (position == 0) {
                            typename = "顶部icon区域";
                        }else if (position == 3) {
                            typename = "中部icon区域";
                        }else if (position == 5) {
                            typename = "出行资讯区域";
                        }
                        AgentUtil.homeEventClick(context, "首页", "WebviewActivity", typename, title, "");

                    } else {
                        // Reached both for a non-zero code and for a null bean from an empty body,
                        // since the condition above covers both. A malformed body instead goes to
                        // the catch and skips this call.
                        Tokne.initSDK(context);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Always appends the token to url, with no tokenFlag switch, and opens it without a header
     * flag or analytics event.
     */
    public static void getSafeToekn(final Context context, final String title, final String url){


        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Fail(String response) {
                LogUtils.i("请求接口失败：" + response);

            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");

                try {
                    ErrBean bean = new Gson().fromJson(response, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        PreferencesUtils.put(context, "token", bean.getData());

                        Intent intent = new Intent(context, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        String jurl = "";
                        if (url.indexOf("?") > 0) {
                            jurl = url + "&token=" + bean.getData();
                        } else {
                            jurl = url + "?token=" + bean.getData();
                        }
                        bundle.putString("url", jurl);
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores a token and opens url unchanged in WebviewEquityActivity. Only after a successful
     * reply does it log a click from the bus card purchase area of the ride-code page.
     */
    public static void getToeknshow(final Context context, final String title, final String url){


        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Fail(String response) {
                LogUtils.i("请求接口失败：" + response);

            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");

                try {
                    ErrBean bean = new Gson().fromJson(response, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        PreferencesUtils.put(context, "token", bean.getData());

                        Intent intent = new Intent(context, WebviewEquityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", title);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        AgentUtil.CodeEventClick(context,"乘车码页面",url,"公交卡购买区域","去购买","1");

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes only the four location keys, so login and token state survive. clearCookies removes
     * these same keys as well.
     */
    public static void clear(final Context context){

        PreferencesUtils.remove(context,"address");
        PreferencesUtils.remove(context,"webaddress");
        PreferencesUtils.remove(context,"longitude");
        PreferencesUtils.remove(context,"latitude");
    }

    /**
     * Removes the access and refresh tokens, user, card and payment details, the "token" saved by
     * the request methods, and the location keys that clear removes. Calling clear afterwards
     * therefore changes nothing. Keys not listed here remain in preferences.
     */
    public static void clearCookies(final Context context){

        PreferencesUtils.remove(context, "access_token");
        PreferencesUtils.remove(context, "refresh_token");
        PreferencesUtils.remove(context, "user_moble");
        PreferencesUtils.remove(context, "bus_type");
        PreferencesUtils.remove(context, "user_cardno");
        PreferencesUtils.remove(context, "user_time");
        PreferencesUtils.remove(context, "user_payno");
        PreferencesUtils.remove(context, "resultCode");
        PreferencesUtils.remove(context, "isGrey");
        PreferencesUtils.remove(context, "token");
        PreferencesUtils.remove(context, "User_isAuth");
        PreferencesUtils.remove(context, "address");
        PreferencesUtils.remove(context, "webaddress");
        PreferencesUtils.remove(context, "longitude");
        PreferencesUtils.remove(context, "latitude");
    }


    /**
     * Inspects a server JSON reply and acts only when the root is an object with code "1" and
     * errorCode "424" or "401". In both cases it shows msg as a short toast and calls
     * Tokne.initSDK, so the two codes are handled identically. Anything else, including a
     * non-object root, is ignored.
     */
    public static void tokenshow(Context context, String json){
        JsonElement jsElement = new JsonParser().parse(json);
        if (jsElement.isJsonObject()) {
            JsonObject obj = jsElement.getAsJsonObject();
            // getAsString turns a numeric 1 into "1", so the code matches whether the server sends
            // it as a number or as a string. The same holds for errorCode below.
            String code = obj.get("code").getAsString();
            if (code.equals("1")){
                String errorCode = obj.get("errorCode").getAsString();
                if (errorCode.equals("424")){
                    String msg = obj.get("msg").getAsString();
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    Tokne.initSDK(context);
                }else if (errorCode.equals("401")){
                    String msg = obj.get("msg").getAsString();
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    Tokne.initSDK(context);
                }
            }
        }
    }


    /**
     * Shows a confirm dialog titled str with an empty message. Cancel only hides it; confirm opens
     * AlipayAutheActivity and then hides it. Any exception while building or showing the dialog is
     * printed and swallowed, in which case no dialog appears and the caller is not told.
     */
    public static void AppExit(String str,Context mContext){
        try {
            final AlertDialog dialog = new AlertDialog(mContext).builder();
            dialog.setTitle(str);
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

                    // Started through ActivityUtils rather than mContext, and before hide, so the
                    // dialog stays visible until the start call returns.
                    ActivityUtils.startActivity(new Intent(mContext, AlipayAutheActivity.class));
                    dialog.hide();
                }
            });
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
