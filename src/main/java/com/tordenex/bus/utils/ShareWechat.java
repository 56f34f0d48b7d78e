/*
 * Builds Open SDK requests and sends them through an IWXAPI created for Config.WXAPP_ID.
 * wechatShare does all its work on a new thread, because the thumbnail is downloaded over the
 * network and Android forbids that on the main thread. The request is sent from that thread once
 * the image has loaded or failed. wechatpay sends its mini-program launch request directly on the
 * caller's thread.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordenex.bus.okhttp.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * WeChat calls of the share screens and web pages: sharing a link, and opening the charging-pile
 * mini program for a scanned charger.
 */
public class ShareWechat {

    /** Side of the share thumbnail in pixels; WeChat limits its size. */
    private static final int THUMB_SIZE = 150;

    /**
     * Shares url as a web page card with title and description. scene 0 sends it to a chat,
     * 1 to Moments (SendMessageToWX.Req.WXSceneSession / WXSceneTimeline). The card's thumbnail
     * is loaded from imageUrl on a background thread first; without an image, or if loading
     * fails, the card goes without one.
     */
    public static void wechatShare(Context context, int scene, String title, String description, String url, String imageUrl) {
        // Only the application context goes into the thread, so the passed activity is not held
        // while the image downloads.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                Bitmap thumb = loadThumb(imageUrl);
                if (thumb != null) {
                    msg.setThumbImage(thumb);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "webpage" plus the current millisecond count, so
                // successive shares get different ids.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // Any scene other than 1, including 0, goes to a chat.
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // A new API object is created for each share rather than kept.
                IWXAPI api = WXAPIFactory.createWXAPI(appContext, Config.WXAPP_ID);
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * Opens the charging-pile mini program on the detail page of the charger whose number (the
     * last characters of the scanned link) is given. Like the launchers in {@link AppWxid}, the
     * mini program's original id is a placeholder to fill in.
     */
    public static void wechatpay(Context context, String chargerNo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WXAPP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_CHARGER"; // 填充电桩小程序原始id
        // chargerNo is appended as given, e.g. "A123" gives
        // pages/charger_detail/charger_detail?chargerNo=A123.
        req.path = "pages/charger_detail/charger_detail?chargerNo=" + chargerNo; // 充电桩详情页
        // The release type opens the published version of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    private static Bitmap loadThumb(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = new URL(imageUrl).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null when the data is not a decodable image.
            if (bitmap == null) {
                return null;
            }
            // The image is scaled to 150 × 150 regardless of its aspect ratio, so a 600 × 300
            // image shrinks four times in width but only twice in height.
            return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        } catch (IOException e) {
            LogUtils.i("分享图片加载失败：" + e.getMessage());
            return null;
        }
    }
}
