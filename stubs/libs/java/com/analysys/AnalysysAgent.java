/*
 * Stand-in for the Analysys analytics SDK (com.analysys), not the real one. The SDK is not served
 * by the Maven repository this build uses; this file gives only what the app calls.
 */
package com.analysys;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

/**
 * Analytics calls. This stand-in sends, stores and logs nothing: every call returns at once.
 */
public class AnalysysAgent {

    private AnalysysAgent() {
    }

    public static void setAnalysysAgentHybrid(WebView webView) {
    }

    public static void resetAnalysysAgentHybrid(WebView webView) {
    }

    public static void alias(Context context, String aliasId) {
    }

    public static void pageView(Context context, String pageName) {
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
    }
}
