/*
 * Three entry points that differ only in where the title and URL come from. All of them delegate
 * to TokenUtils.getSafeToekn, which fetches the token and opens the page.
 */
package com.tordenex.bus.utils;

import android.content.Context;

import com.tordenex.bus.okhttp.Config;

/**
 * Entries to the member-account (wallet) pages. Each fetches a temporary token and opens the page
 * with it in WebviewActivity, as {@link TokenUtils#getSafeToekn(Context, String, String)} does.
 */
public class Maccount {

    /**
     * The top-up page Config.BUS_PAY_MACCOUNT_URLS, titled "去充值".
     */
    public static void getSafeToekn(Context context) {
        // Both the URL and the title are fixed here.
        TokenUtils.getSafeToekn(context, "去充值", Config.BUS_PAY_MACCOUNT_URLS);
    }

    /**
     * A menu entry's page under the entry's own title.
     */
    public static void getSafeToeknCode(Context context, String title, String url) {
        // Title and URL pass through unchanged.
        TokenUtils.getSafeToekn(context, title, url);
    }

    /**
     * The top-up page the profile data named ("myRecharge"), titled "去充值".
     */
    public static void getSafeToeknUrl(Context context, String url) {
        // Only the title is fixed; the URL is the caller's.
        TokenUtils.getSafeToekn(context, "去充值", url);
    }
}
