/*
 * Carries the arguments of a banner click through a network call; on success it hands the raw
 * response to a BannerTokenRunnable on the UI thread, which checks the user's verification before
 * requesting a token for the banner target.
 */
package com.tordenex.bus.fragment;

import com.tordenex.bus.okhttp.NetCallBack;
import com.lzy.okgo.utils.HttpUtils;

class BannerTokenCallback implements NetCallBack {
    public final HomeFragment fragment;
    public final String url;
    public final String title;
    public final int position;
    public final int size;
    public final String token;
    public final String content;
    public final String tag;
    public final int flag;

    public BannerTokenCallback(HomeFragment fragment, String url, String title, int position, int size, String token, String content, String tag, int flag) {
        this.fragment = fragment;
        this.url = url;
        this.title = title;
        this.position = position;
        this.size = size;
        this.token = token;
        this.content = content;
        this.tag = tag;
        this.flag = flag;
    }

    @Override
    public void Success(String response) {
        // Posting to the UI thread lets the runnable touch the fragment and its activity whatever
        // thread calls Success.
        HttpUtils.runOnUiThread(new BannerTokenRunnable(this,response));
    }

    @Override
    public void Fail(String error) {

    }
}
