/*
 * Builds and posts an app error report. isSaveLog gathers device, network, IP and user fields into
 * a map and posts it to Config.APP_SAVE_LOG, logging only failures. The user fields come from two
 * static fields that userinfo fills from a user-info response, which it decrypts with SM4 in CBC
 * mode. The map reads those fields right after userinfo returns. They change only when a user-info
 * callback succeeds, and they stay null until then.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

public class AppSaveLog {
    /**
     * Written only through the setters, which userinfo calls after a successful decrypt; reports
     * send it under the sessionId key.
     */
    private static String memberId;
    /**
     * Reports send this under the userId key.
     */
    private static String memberMobile;

    /**
     * Returns its argument so the call can be used inline.
     */
    public static String setMemberId(String memberId) {
        AppSaveLog.memberId = memberId;
        return memberId;
    }

    public static String setMemberMobile(String memberMobile) {
        AppSaveLog.memberMobile = memberMobile;
        return memberMobile;
    }

    /**
     * Walks every interface and address and returns the first non-loopback address of the
     * requested family. It returns "" if none matches or enumeration throws, and with several
     * interfaces the pick follows the enumeration order.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // 遍历所有网络接口
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // 遍历每个网络接口的所有地址
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // 去除IPv6的区域信息
                                // The zone suffix after % is cut and the rest upper-cased, so
                                // "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ""; // 如果没有找到地址，则返回空字符串
    }

    /**
     * Checks Wi-Fi first, then cellular, then Ethernet, so a network reporting both Wi-Fi and
     * cellular gives "WiFi". No service, no active network, no capabilities or any other transport
     * gives "Unknown".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "WiFi";
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return "Mobile";
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return "Ethernet";
                    }
                }
            }
        }
        return "Unknown";
    }

    /**
     * 接口名：APP异常错误日志上报接口
     */
    public static void isSaveLog(Context context, String errMsg, String traceId) {
        // ANDROID_ID is read fresh on each call and reported as deviceId.
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String netWorkType = getNetworkType(context);
        // 个人信息
        userinfo(context);
        Map<String, Object> map = new HashMap<>();
        map.put("traceId", traceId);
        map.put("appVersion", Utils.getVersionName(context) + "");
        map.put("deviceId", android_id);
        map.put("deviceModel", Utils.getModel(context));
        map.put("osVersion", Utils.getVerion(context));
        map.put("networkType", netWorkType);
        map.put("userId", memberMobile);
        map.put("sessionId", memberId);
        // Always asks for IPv4, so a device with only IPv6 addresses reports "".
        map.put("ipAddress", getIPAddress(true));
        map.put("errorMessage", errMsg);
        LogUtils.i("APP错误日志上报参数:" + new Gson().toJson(map));
        // Success ignores the response and failures are only logged, so a report that fails to
        // send is not sent again.
        OkHttpUtils.getInstance().post(Config.APP_SAVE_LOG, (Object) map, context, new NetCallBack() {
            @Override
            public void Success(String string) {

            }

            @Override
            public void Fail(String failMsg) {
                LogUtils.i("APP错误日志上报错误:" + failMsg);
            }
        });
    }

    /**
     * 个人信息
     */
    private static void userinfo(Context context) {
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, context, new NetCallBack() {
            @Override
            public void Success(String string) {
                try {
                    JsonParser parser = new JsonParser();
                    JsonElement jsonElement = parser.parse(string);
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // A JSON object whose code reads as "1" ends the handler here and leaves
                        // the stored user fields unchanged.
                        String errCode = jsonObject.get("code").getAsString();
                        if (errCode.equals("1")) {
                            LogUtils.i("返回数据：" + errCode);
                            return;
                        }
                    }
                    Gson gson = new Gson();
                    Sm4Bean sm4Bean = gson.fromJson(string, Sm4Bean.class);
                    // Only code 0 carries an encrypted payload; its data object holds both the
                    // ciphertext and the IV used below.
                    if (sm4Bean.getCode() == 0) {
                        String responseTel = sm4Bean.getData().getData();
                        // sm4解密
                        SymmetricCrypto sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(sm4Bean.getData().getIv()));
                        // decryptStr takes the ciphertext string and returns UTF-8 text, which is
                        // then parsed as UserinfoBean JSON.
                        String decryptedData = sm4.decryptStr(responseTel, CharsetUtil.CHARSET_UTF_8);
                        LogUtils.i("个人信息接口解密完成");
                        UserinfoBean UserinfoBean = gson.fromJson(decryptedData, UserinfoBean.class);
                        // 用户id
                        AppSaveLog.setMemberId(UserinfoBean.getUserInfo().getMemberId());
                        // 手机号
                        AppSaveLog.setMemberMobile(UserinfoBean.getUserInfo().getMemberMobile());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Fail(String failMsg) {

            }
        });
    }
}
