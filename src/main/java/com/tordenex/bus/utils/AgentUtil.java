/*
 * Static wrappers that send analytics events through AnalysysAgent. PageView records a page view.
 * Each other method packs its string arguments into a new HashMap under fixed keys and tracks it
 * as "eventClick", except homeBanerEventClick, which uses "exposure". The methods share no state,
 * so they can be called in any order.
 */
package com.tordenex.bus.utils;

import android.content.Context;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点事件上报工具
 */
public class AgentUtil {
    /**
     * 页面浏览
     */
    public static void PageView(Context context, String pageName) {
        AnalysysAgent.pageView(context, pageName);
    }

    /**
     * 部门栏区域
     */
    public static void homeEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String position) {
        // Arguments are sent as given; a null argument goes into the map as a null value rather
        // than being skipped.
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        map.put("position", position);
        AnalysysAgent.track(context, "eventClick", map);
    }

    /**
     * banner暴露
     */
    public static void homeBanerEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        map.put("position", position);
        // Same five fields as homeEventClick, but reported as an "exposure" event instead of a
        // click.
        AnalysysAgent.track(context, "exposure", map);
    }

    /**
     * 底部导航区域
     */
    public static void ToaEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        map.put("position", position);
        // Builds exactly the same event name and keys as homeEventClick, so only the argument
        // values tell the two apart.
        AnalysysAgent.track(context, "eventClick", map);
    }

    /**
     * 个人中心
     */
    public static void UserEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        map.put("position", position);
        // Identical payload shape and event name to homeEventClick and ToaEventClick.
        AnalysysAgent.track(context, "eventClick", map);
    }

    /**
     * 卡片组件区域
     */
    public static void SechEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String key_word, String key_word_type, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        // key_word and key_word_type are the only keys added to the common five-field event.
        map.put("key_word", key_word);
        map.put("key_word_type", key_word_type);
        map.put("position", position);
        // Sent as "eventClick" like the others, so the presence of the keyword keys is the only
        // marker of this event.
        AnalysysAgent.track(context, "eventClick", map);
    }

    /**
     * 关于我们
     */
    public static void CodeEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        map.put("position", position);
        AnalysysAgent.track(context, "eventClick", map);
    }

    /**
     * 地图控件跳转
     */
    public static void busEventClick(Context context, String pageName, String pageUrl, String flowArea, String flowName, String stopName, String busName, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("pageUrl", pageUrl);
        map.put("flowArea", flowArea);
        map.put("flowName", flowName);
        // stopName and busName are the extra fields on top of the common five.
        map.put("stopName", stopName);
        map.put("busName", busName);
        map.put("position", position);
        AnalysysAgent.track(context, "eventClick", map);
    }

    /**
     * 功能界面传入传出参
     */
    public static void eventClick(Context context, String flowName, String pageNam) {
        Map<String, Object> map = new HashMap<>();
        // flowArea is fixed here rather than passed in, and pageUrl and position are not sent at
        // all.
        map.put("flowArea", "底部导航区域");
        map.put("flowName", flowName);
        map.put("pageName", pageNam);
        AnalysysAgent.track(context, "eventClick", map);
    }
}
