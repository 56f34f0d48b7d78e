/*
 * Handles the user-info response for a banner click on the UI thread. A JSON object whose code
 * field is the string "1" triggers Tokne.initSDK and ends handling. Otherwise the body is read as
 * an Sm4Bean; when its code is 0 the payload is decrypted with SM4 and parsed into the fragment's
 * UserinfoBean. A verified user with a non-empty banner url goes on to
 * TokenUtils.getSafeToeknbanner with the saved click arguments, while an unverified user is sent
 * to AppExit with a notice.
 */
package com.tordenex.bus.fragment;

import android.text.TextUtils;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.TokenUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.bouncycastle.util.encoders.Hex;

class BannerTokenRunnable implements Runnable {
    public final BannerTokenCallback outer;
    public final String response;

    public BannerTokenRunnable(BannerTokenCallback outer, String response) {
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
                    Tokne.initSDK(outer.fragment.getContext());
                    return;
                }
            }
            Gson gson = new Gson();
            Sm4Bean Sm4Bean = gson.fromJson(response, Sm4Bean.class);
            // Reached also when the body is JSON whose code is not "1"; any code other than 0
            // leaves the fragment state unchanged.
            if (Sm4Bean.getCode() == 0) {
                //data解密
                String data = Sm4Bean.getData().getData();
                // The key comes as hex from Config and the IV as hex from the response; both
                // decode to raw bytes for CBC mode with PKCS5 padding, and decryptStr returns the
                // user info as UTF-8 JSON text.
                byte[] key_byte = Hex.decode(Config.SM4_KEY);
                byte[] iv_byte = Hex.decode(Sm4Bean.getData().getIv());
                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, key_byte, iv_byte);
                String testStr = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                HomeFragment.setUserinfoBean(outer.fragment, new Gson().fromJson(testStr, UserinfoBean.class));
                // The auth flag is stored on the fragment and read back on the next line, so the
                // branch below and later fragment code see the same value.
                HomeFragment.setAuth(outer.fragment, HomeFragment.getUserinfoBean(outer.fragment).getUserInfo().isIsAuth());
                if (HomeFragment.isAuth(outer.fragment)) {
                    if (!TextUtils.isEmpty(outer.url)) {TokenUtils.getSafeToeknbanner(outer.fragment.getActivity(), outer.title, outer.position, outer.size, outer.token, outer.url, outer.content, outer.tag, outer.flag);
                    }
                } else {
                    outer.fragment.AppExit("未进行实名认证,请进行实名认证", outer.fragment.getContext());
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is only printed; each parse that can throw it runs before
            // setUserinfoBean, so the fragment keeps its previous user info.
            e.printStackTrace();
        }
    }
}
