/*
 * Holds static helpers for the login flow: it refreshes and fetches tokens over OkHttpUtils and
 * writes the results into PreferencesUtils, sends an SM4-encrypted SMS-code request, runs the
 * GenAuthnHelper phone lookup to pick between two login activities, and shows a blocking notice
 * dialog. Each network helper returns at once and does its work in the NetCallBack, so callers
 * cannot rely on stored values having changed when the call returns.
 */
package com.tordenex.bus.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.activity.loginActivity.OnekeyLonginActivity;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.LoginMessBean;
import com.tordenex.bus.bean.OneLoginBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

/**
 * token获取等帮助类
 */
public class Tokne {
    // 设置手机信息回调码
    private static final int CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE = 1111;

    //刷新用户Token
    public static void RefreshToken(Context context) {
        // Posts the stored refresh token as a refresh_token grant with scope server; on a response
        // whose code is 0 both access_token and refresh_token are overwritten, otherwise,
        // including on Fail, the stored pair stays as it was.
        Map<String,String> data= new HashMap<>();
        data.put("refresh_token", Utils.getRefreshToken(context));
        data.put("grant_type", "refresh_token");
        data.put("scope", "server");
        // Only the parameter names are logged here, so the refresh token value is not written to
        // the log.
        LogUtils.i("刷新用户Token接口传递参数："+data.keySet());
        OkHttpUtils.getInstance().post(Config.BUS_REFRESH_TOKEN
        ,data,"Basic CLIENT_CREDENTIALS_PLACEHOLDER",context, new NetCallBack() {
                    @Override
                    public void Fail(String s) {
                    }
                    @Override
                    public void Success(String s) {
                        LogUtils.i("刷新用户Token接口");
                        try {
                            Gson gsonBuilder = new Gson();
                            // Malformed JSON raises JsonSyntaxException, which is caught and only
                            // printed, leaving the stored tokens unchanged.
                            OneLoginBean tokenBean = gsonBuilder.fromJson(s, OneLoginBean.class);
                            //成功
                            if (tokenBean != null && tokenBean.getCode() == 0) {
                                PreferencesUtils.put(context, "access_token",tokenBean.getData().getAccess_token());
                                PreferencesUtils.put(context, "refresh_token",tokenBean.getData().getRefresh_token());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取临时token信息接口
    public static void getSafeToekn(Context context) {
        // Fetches a temporary token with a GET and, when the body parses to code 0, stores its
        // data under the preference key token; a failure is only logged.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Fail(String s) {
                LogUtils.i("请求接口失败："+s);
            }

            @Override
            public void Success(String s) {
                LogUtils.i("获取临时token信息接口");
                try {
                    Gson gsonBuilder = new Gson();
                    ErrBean tokenBean = gsonBuilder.fromJson(s, ErrBean.class);
                    //成功
                    if (tokenBean != null && tokenBean.getCode()==0){
                        PreferencesUtils.put(context,"token",tokenBean.getData());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //发送短信验证码
    public static void initLogin(Context context, String phone) {
        // The request fields are serialised to JSON, encrypted, and sent as the single form field
        // data.
        Map<String, String> data_map = new HashMap<>();
        data_map.put("mobile", phone);
        data_map.put("type", "1");
        // A fresh random 128-bit value is made on every call and used as the CBC IV, with the
        // fixed Config.SM4_KEY as the cipher key; its hex form is also handed to post alongside
        // the encrypted body.
        SecretKey secretKey = KeyUtil.generateKey("SM4", 128);
        String  SM4KEY = Hex.toHexString(secretKey.getEncoded());
        SymmetricCrypto encrypt = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(SM4KEY));
        String data= encrypt.encryptHex(new Gson().toJson(data_map));
        Map<String, String> Object_map = new HashMap<>();
        Object_map.put("data",data);
        OkHttpUtils.getInstance().post( Config.SEND_SMS_URLS,SM4KEY,Object_map, context,new NetCallBack() {
            @Override
            public void Fail(String s) {
                LogUtils.i("接口请求失败："+s);
            }

            @Override
            public void Success(String s) {
                try {
                    JsonElement jelement = new JsonParser().parse(s);
                    // A JSON object whose code is the string "1" ends handling after logging; any
                    // other body, or a non-object, falls through to be parsed as LoginMessBean.
                    if (jelement.isJsonObject()) {
                        JsonObject json = jelement.getAsJsonObject();
                        String code=json.get("code").getAsString();
                        if (code.equals("1")){
                            LogUtils.i("返回数据："+code);
                            return;
                        }
                    }
                    Gson gsonBuilder = new Gson();
                    LogUtils.i("短信验证码登录接口成功啦"+s);
                    LoginMessBean loginBean = gsonBuilder.fromJson(s, LoginMessBean.class);
                    loginBean.getCode();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化Login
    public static void initSDK(Context context) {
        // 初始化并重新预取号
        GenAuthnHelper helper = GenAuthnHelper.getInstance(context);
        helper.delScrip();
        // 设置手机信息
        GenTokenListener listener =new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                // A null result or one without resultCode starts nothing; resultCode 103000 is
                // stored and opens OnekeyLonginActivity, and any other code opens LonginActivity.
                if (jsonObject != null && jsonObject.has("resultCode")) {
                    String resultCode = jsonObject.optString("resultCode");
                    if (resultCode.equals("103000")) {
                        PreferencesUtils.put(context,"resultCode",resultCode);
                        context.startActivity(new Intent(context, OnekeyLonginActivity.class));
                    }else {
                        context.startActivity(new Intent(context, LonginActivity.class));
                    }
                }
            }
        };
        // Passes request code 1111 with the app credentials from Config; the listener above is the
        // only place the result is handled.
        helper.getPhoneInfo(Config.APP_ID, Config.APP_KEY, listener,CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE);
    }

    //显示弹窗
    public static void showPopupWindow(Context context) {
        // The dialog can only be closed with bt_ok, because back-press cancelling and
        // outside-touch cancelling are both turned off below.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        // 2、通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_home, null);
        // 3、设置dialog要显示的view
        Button bt_ok = view.findViewById(R.id.bt_ok);
        // Dismissing is the button's only action; nothing is reported back to the caller.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 4、获取dialog的window对象
        final Window window = dialog.getWindow();
        // 5、设置window的属性来控制dialog的大小
        dialog.setCancelable(false);
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);//显示的位置
        window.setLayout(-1, -2);//控制dialog弹窗的宽度和高度  -1为MATCH_PARENT，-2为WRAP_CONTENT
        // The same style serves both as the dialog theme and as the window animation.
        window.setWindowAnimations(R.style.AlertDialogStyle);//启用设定好的动画风格
        dialog.setCanceledOnTouchOutside(false);//点击弹窗外部不关闭

        //显示dialog
        dialog.show();

    }
}
