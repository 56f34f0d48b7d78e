/*
 * Launches mini-programs through IWXAPI, optionally with a temporary token. getSafeToekn and
 * getSafeToekns fetch the token from Config.BUS_TOKEN_URLS and, when the response code is 0, pass
 * it to one of three launchers. getSafe skips the fetch and launches with an empty token. Each
 * launcher builds a release-type WXLaunchMiniProgram.Req whose path carries the token as the
 * tempToken query parameter.
 */
package com.tordenex.bus.utils;

import android.content.Context;

import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppWxid {
    /**
     * type:1拉起xiaolanperwx对应的小程序，2拉起xiaoluperwx对应的小程序
     */
    public static void getSafe(Context context,int type) {
        // Types other than 1 or 2 do nothing.
        if(type == 1){
            xiaolanperwx(context,"");
        }else if(type == 2){
            xiaoluperwx(context,"");
        }
    }

    public static void getSafeToekn(Context context) {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Success(String string) {
                LogUtils.i("获取临时token信息接口返回");
                try {
                    Gson gson = new Gson();
                    ErrBean errMsg = gson.fromJson(string, ErrBean.class);
                    if (errMsg.getCode() == 0) {
                        // Non-zero codes and JSON syntax errors end with only the log line above;
                        // the token is appended to the path exactly as received.
                        perwx(context, errMsg.getData());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String failMsg) {
                LogUtils.i("请求接口失败：" + failMsg);
            }
        });
    }

    /**
     * Same fetch as getSafeToekn, but routes the token by type like getSafe: 1 and 2 pick a
     * launcher, and any other type drops it.
     */
    public static void getSafeToekns(Context context,int type) {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Success(String string) {
                LogUtils.i("获取临时token信息接口返回");
                try {
                    Gson gson = new Gson();
                    ErrBean errMsg = gson.fromJson(string, ErrBean.class);
                    if (errMsg.getCode() == 0) {
                        if(type == 1){
                            xiaolanperwx(context, errMsg.getData());
                        }else if(type == 2){
                            xiaoluperwx(context, errMsg.getData());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String failMsg) {
                LogUtils.i("请求接口失败：" + failMsg);
            }
        });
    }

    public static void perwx(Context context, String tk) {
        // A new IWXAPI is created on every launch; no instance is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WXAPP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_1"; // 填小程序原始id
        // An empty token still sends the parameter, giving "pages/index/index?tempToken=".
        req.path = "pages/index/index?tempToken=" + tk;
        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        // The boolean that sendReq returns is not checked here.
        api.sendReq(req);
    }

    public static void xiaolanperwx(Context context, String tk) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WXAPP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_2";
        req.path = "pages/index/index?tempToken=" + tk;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    public static void xiaoluperwx(Context context, String tk) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WXAPP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_3";
        // Unlike the other two launchers, this one opens pages/home/customize instead of
        // pages/index/index.
        req.path ="pages/home/customize?tempToken=" + tk;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }
}
