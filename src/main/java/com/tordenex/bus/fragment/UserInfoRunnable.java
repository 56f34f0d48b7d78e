/*
 * Processes the user-info response on the UI thread before a token request for the first icon
 * entry. A JSON object with code "1" is logged and dropped. Otherwise an Sm4Bean with code 0 has
 * its data decrypted with SM4 in CBC mode, stored as the fragment's UserinfoBean, and its auth
 * flag copied to the fragment. A verified user whose first icon has a non-empty jump url leads to
 * invokeGetSafeToekn with the saved payload, id and type; an unverified user gets AppExit.
 */
package com.tordenex.bus.fragment;

import android.text.TextUtils;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.bean.HomeBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;

class UserInfoRunnable implements Runnable {
    public final UserInfoCallback outer;
    public final String response;
    public UserInfoRunnable(UserInfoCallback outer,String response) {
        this.outer = outer;
        this.response = response;
    }
    @Override
    public void run() {
        LogUtils.i("用户信息接口数据："+ response);
        try {
            JsonElement jsonElement=new JsonParser().parse(response);//返回数据转为json
            if (jsonElement.isJsonObject()){//判断返回数据是否为json格式
                JsonObject jsonobject=jsonElement.getAsJsonObject();//当前字符串转为json对象
                String  code=jsonobject.get("code").getAsString();
                if (code.equals("1")){
                    LogUtils.i("返回数据："+code);
                    return;
                }
            }
            Gson gson = new Gson();
            Sm4Bean Sm4Bean = gson.fromJson(response, Sm4Bean.class);
            // The null check covers an empty body, for which the earlier parse yields no object
            // and Gson's fromJson returns null.
            if (Sm4Bean != null && Sm4Bean.getCode() == 0) {
                //data解密
                String data = Sm4Bean.getData().getData();
                byte[] key_byte = Hex.decode(Config.SM4_KEY);
                byte[] iv_byte = Hex.decode(Sm4Bean.getData().getIv());
                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, key_byte, iv_byte);
                String testStr = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                HomeFragment.setUserinfoBean(outer.fragment, new Gson().fromJson(testStr, UserinfoBean.class));
                HomeFragment.setAuth(outer.fragment, HomeFragment.getUserinfoBean(outer.fragment).getUserInfo().isIsAuth());
                if (HomeFragment.isAuth(outer.fragment)) {
                    // Only the first icon's jump url decides whether a token is requested; the
                    // saved payload, id and type are passed on without being checked.
                    if (!TextUtils.isEmpty(((HomeBean.DataBean.FloorDataVoListBean) HomeFragment.getFloorDataVoListicon(outer.fragment).get(0)).getJumpUrl())) {
                        HomeFragment.invokeGetSafeToekn(outer.fragment, outer.payload, outer.id, outer.type);
                    }
                } else {
                    outer.fragment.AppExit("未进行实名认证,请进行实名认证", outer.fragment.getContext());
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (CryptoException | DecoderException e) {
            e.printStackTrace();
        }
    }
}
