/*
 * Packs event properties into a fresh map per call and hands it, with the event name, to
 * AnalysysAgent.track. Keys are fixed strings; values go into the map as given.
 */
package com.tordenex.bus.utils;

import android.content.Context;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking of the code screens (ride code, station code, app share), sent like
 * {@link AgentUtil} through AnalysysAgent.track.
 */
public class EventUtil {

    /**
     * A code was shown or shared: eventName (e.g. "riding_android"), the page and flow names and
     * the content shown (QR data, order code or share link).
     */
    public static void BusCode(Context context, String eventName, String pageName, String flowName, String content) {
        // A new map on each call keeps one event's properties out of another's.
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", pageName);
        map.put("flowName", flowName);
        map.put("content", content);
        AnalysysAgent.track(context, eventName, map);
    }

    /**
     * A code could not be shown: eventName (e.g. "ride_qrCode_show_error") and the error text.
     */
    public static void Eventerr(Context context, String eventName, String errorMsg) {
        // An error event carries only errorMsg, with no page or flow names.
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg", errorMsg);
        AnalysysAgent.track(context, eventName, map);
    }
}
