/*
 * Inflates the share layout into a focusable PopupWindow, picks which share rows to show from
 * shareType, wires the buttons and shows the popup at the bottom of the activity. Dimming and
 * undimming are paired. The window is dimmed just before showing, and the dismiss listener
 * restores full alpha however the popup closes: by a button, a touch outside or Back.
 */
package com.tordenex.bus.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tordenex.bus.R;

/**
 * The share sheet a web page asks for (JS share): a bottom popup offering WeChat and/or Moments.
 */
public class ShareUtils {

    /**
     * Shows popu_share at the bottom with the background dimmed. shareType "0" offers only
     * WeChat, "1" only Moments, anything else both. A tap shares title, content, url and image
     * through {@link ShareWechat#wechatShare} and closes the popup; the close button only closes
     * it.
     */
    public static void share(Activity activity, String title, String content, String url, String image, String shareType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_share, null, false);
        // The last argument makes the popup focusable, so Back and outside touches reach it.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // Registered before anything can dismiss the popup, so every way of closing restores alpha
        // 1.0.
        window.setOnDismissListener(() -> DialogUtil.backgroundAlpha(activity, 1.0f));

        LinearLayout llWx = view.findViewById(R.id.ll_share_wx);
        LinearLayout llPyq = view.findViewById(R.id.ll_share_pyp);
        // "0".equals also handles a null shareType, which falls to the default of showing both
        // rows.
        if ("0".equals(shareType)) {
            llWx.setVisibility(View.VISIBLE);
            llPyq.setVisibility(View.GONE);
        } else if ("1".equals(shareType)) {
            llWx.setVisibility(View.GONE);
            llPyq.setVisibility(View.VISIBLE);
        } else {
            llWx.setVisibility(View.VISIBLE);
            llPyq.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.iv_weixin).setOnClickListener(v -> {
            // Scene 0 sends to a chat and 1 to Moments; ShareWechat sends any other value to a
            // chat.
            ShareWechat.wechatShare(activity, 0, title, content, url, image);
            window.dismiss();
        });
        view.findViewById(R.id.iv_wxfriends).setOnClickListener(v -> {
            ShareWechat.wechatShare(activity, 1, title, content, url, image);
            window.dismiss();
        });
        view.findViewById(R.id.rl_delt).setOnClickListener(v -> window.dismiss());

        DialogUtil.backgroundAlpha(activity, 0.5f);
        // The decor view serves only as the anchor whose window the popup attaches to.
        // Gravity.BOTTOM with zero offsets puts the popup at the screen's bottom edge.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
