/*
 * Turns one JSON reply about a bus line and one station into map drawing, reminder alerts and
 * panel text on the owning route map activity. A code of 0 takes the success path: it resets the
 * map, copies station and line fields onto the activity, sorts each bus into per-stop position
 * lists, may fire a one-shot arrival reminder, redraws the route, bus markers and station marker,
 * then fills the text views from the line info and the first two near-bus entries. Any other code
 * draws only the route and shows the server message. All state is read and written through the
 * activity's static accessors, reached via owner.this$0.
 */
package com.tordenex.bus.busactivity;

import static com.tordenex.bus.busactivity.RouteDetailsMapActivity.*;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.InfoDetailBean;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable built by the activity's callback object with the raw reply text; the callback also
 * supplies val$a and val$b, which both paths pass to the route drawing. Because it touches views,
 * the map, the vibrator and the media player, it has to run on the Android main thread.
 */
class BusDetailsUpdateRunnable implements Runnable {
    private List<String> linePolyline;
    /**
     * Enclosing callback; its this$0 is the activity whose fields this runnable rewrites, and its
     * val$a and val$b feed invokeBusDrawLine.
     */
    public final RouteDetailsMapActivity$23 owner;
    /**
     * Unparsed reply body; it is parsed once in run and the result is kept on the activity, not
     * here.
     */
    public final String response;

    /**
     * Only stores the callback and the reply; all parsing and UI work waits for run.
     */
    public BusDetailsUpdateRunnable(RouteDetailsMapActivity$23 outer, String str) {
        this.owner = outer;
        this.response = str;
    }

    /**
     * The parsed bean is stored on the activity first, so every later step reads it back through
     * getInfoDetailBean instead of holding a local copy.
     */
    @Override
    public void run() {
        LogUtils.i("实时公交详情数据数据：" + response);
        Gson gson = new Gson();
        // The bean replaces whatever the previous reply stored on the activity, on both the
        // success and the failure path.
        setInfoDetailBean(this.owner.this$0, (InfoDetailBean) gson.fromJson(this.response, InfoDetailBean.class));
        // Code 0 selects the full refresh, which ends with an early return; every other code falls
        // through to the short failure path at the bottom.
        if (getInfoDetailBean(this.owner.this$0).getCode() == 0) {
            getLoadingDialog(this.owner.this$0).dismiss();
            // Clearing the map removes every marker and line, so the old user-location marker
            // reference is dropped and the location style is applied again before anything is
            // redrawn.
            getAMap(this.owner.this$0).clear();
            setUserLocationMarker(this.owner.this$0, null);
            invokeSetupLocationStyle(this.owner.this$0);
            // Station id, line number, direction flag, collect id and station coordinates are
            // copied onto the activity so other activity code can use this reply's values.
            setStationId(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getStationId());
            setLineNo1(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getLineNo());
            setIsUpDown1(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getIsUpDown());
            setCollectId1(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getCollectId());
            setLat(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getLat());
            setLng(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getLng());
            // The camera moves only while the change-location flag is set, and the flag is cleared
            // straight after, so later refreshes leave the user's view alone until something sets
            // it again.
            if (isChangeLocation(this.owner.this$0)) {
                invokeMoveMapView(this.owner.this$0, new LatLng(getLat3(this.owner.this$0), getLng3(this.owner.this$0)));
                setIsChangeLocation(this.owner.this$0, false);
            }
            // The four position containers are emptied before the loop so stops from an earlier
            // reply don't linger; the two position lists are then swapped for new instances inside
            // the null check.
            setBusInfoList(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getBusInfoList());
            this.owner.this$0.busPositions.clear();
            this.owner.this$0.transferPositions.clear();
            this.owner.this$0.busListsByStop.clear();
            this.owner.this$0.transferListsByStop.clear();
            // A null bus list skips position building and reminders, but the route is still drawn
            // below.
            if (getBusInfoList(this.owner.this$0) != null) {
                if (!getInfoDetailBean(this.owner.this$0).getData().getBusInfoList().isEmpty()) {
                    // The first bus's number is saved under the "bus_reminder" preference key; an
                    // empty list leaves the saved value unchanged.
                    PreferencesUtils.put(this.owner.this$0.getApplication(), "bus_reminder", getInfoDetailBean(this.owner.this$0).getData().getBusInfoList().get(0).getBusNo());
                }
                setBussize(this.owner.this$0, getBusInfoList(this.owner.this$0).size());
                this.owner.this$0.busPositions = new ArrayList<>();
                this.owner.this$0.transferPositions = new ArrayList<>();
                this.owner.this$0.distanceValues = new ArrayList<>();
                // Each bus's sort value is a stop index that may carry a fraction. Casting
                // truncates it: sort 3.6 gives i3 = 3, so the bus goes to busPositions at 2,
                // distanceValues gets 2.6, and its number joins busListsByStop under key 2.
                for (int i2 = 0; i2 < getBusInfoList(this.owner.this$0).size(); i2++) {
                    double sort = getBusInfoList(this.owner.this$0).get(i2).getSort();
                    LogUtils.i("车辆位置：" + getBusInfoList(this.owner.this$0).get(i2).getBusNo() + "位置：" + sort + "位置：" + getBusInfoList(this.owner.this$0).get(i2).getIsStation());
                    int i3 = (int) sort;
                    // A truncated index of 1 (sort from 1.0 up to below 2.0) is kept apart in the
                    // transfer containers under key 1, and adds no distanceValues entry. For
                    // example, sort 1.4 lands in transferListsByStop[1].
                    if (i3 == 1) {
                        this.owner.this$0.transferPositions.add(Integer.valueOf(i3));
                        // computeIfAbsent makes the per-stop list on first use, so several buses
                        // at the same stop share one list in arrival order.
                        this.owner.this$0.transferListsByStop.computeIfAbsent(i3, key -> new ArrayList<>()).add("" + getBusInfoList(this.owner.this$0).get(i2).getBusNo());
                    } else {
                        int i4 = i3 - 1;
                        this.owner.this$0.busPositions.add(Integer.valueOf(i4));
                        LogUtils.i("添加车辆数据信息：" + i3 + "处理数据：" + i4);
                        this.owner.this$0.distanceValues.add(Double.valueOf(sort - 1.0d));
                        this.owner.this$0.busListsByStop.computeIfAbsent(i4, key -> new ArrayList<>()).add("" + getBusInfoList(this.owner.this$0).get(i2).getBusNo());
                    }
                    // Reminder checks run only for the bus whose number matches the stored
                    // reminder bus; reminder type "1" means vibrate only and "2" means vibrate
                    // plus sound.
                    if (getRemindsBusNo(this.owner.this$0) == getBusInfoList(this.owner.this$0).get(i2).getBusNo()) {
                        if (getRemindtype(this.owner.this$0).equals("1")) {
                            // The reminder flag makes the alert one-shot: once it fires the flag
                            // is cleared, so later refreshes skip it until the flag is set again.
                            if (isReminder(this.owner.this$0)) {
                                double lat = getBusInfoList(this.owner.this$0).get(i2).getLat();
                                double lng = getBusInfoList(this.owner.this$0).get(i2).getLng();
                                LogUtils.i("距离：" + lat + "," + lng);
                                // Arguments go longitude first: the reminder point's lng and lat,
                                // then the bus's lng and lat; the alert fires below 500 in
                                // whatever unit calculateDistance returns.
                                double calculateDistance = calculateDistance(getRemindsLng(this.owner.this$0), getRemindsLat(this.owner.this$0), lng, lat);
                                if (calculateDistance < 500.0d) {
                                    Vibrator vibrator = (Vibrator) this.owner.this$0.getSystemService("vibrator");
                                    // VibrationEffect exists only from API 26; older devices take
                                    // the deprecated millisecond overload. Both paths vibrate for
                                    // 2000 ms, and -1 is the default-amplitude constant.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        vibrator.vibrate(VibrationEffect.createOneShot(2000, -1));
                                    } else {
                                        vibrator.vibrate(2000);
                                    }
                                    // Clearing the reminder flag and setting reminds records that
                                    // the alert fired, which stops it repeating on the next reply.
                                    setReminder(this.owner.this$0, false);
                                    setReminds(this.owner.this$0, true);
                                }
                                LogUtils.i("起点坐标(" + getRemindsLng(this.owner.this$0) + "," + getRemindsLat(this.owner.this$0) + ")终点坐标(" + lng + "," + lat + ")距离多少米" + calculateDistance);
                            }
                        } else if (getRemindtype(this.owner.this$0).equals("2") && isReminder(this.owner.this$0)) {
                            double lat2 = getBusInfoList(this.owner.this$0).get(i2).getLat();
                            double lng2 = getBusInfoList(this.owner.this$0).get(i2).getLng();
                            LogUtils.i("距离：" + lat2 + "," + lng2);
                            double calculateDistance2 = calculateDistance(getRemindsLng(this.owner.this$0), getRemindsLat(this.owner.this$0), lng2, lat2);
                            if (calculateDistance2 < 500.0d) {
                                // A fresh MediaPlayer for the reminder sound is made each time
                                // this alert fires and kept on the activity, which holds the
                                // reference the start call below uses.
                                setMediaPlayer(this.owner.this$0, MediaPlayer.create(this.owner.this$0, R.raw.xiareminder));
                                Vibrator vibrator2 = (Vibrator) this.owner.this$0.getSystemService("vibrator");
                                if (Build.VERSION.SDK_INT >= 26) {
                                    vibrator2.vibrate(VibrationEffect.createOneShot(2000, -1));
                                } else {
                                    vibrator2.vibrate(2000);
                                }
                                getMediaPlayer(this.owner.this$0).start();
                                setReminder(this.owner.this$0, false);
                                setReminds(this.owner.this$0, true);
                            }
                            LogUtils.i("起点坐标(" + getRemindsLng(this.owner.this$0) + "," + getRemindsLat(this.owner.this$0) + ")终点坐标(" + lng2 + "," + lat2 + ")距离多少米" + calculateDistance2);
                        }
                    }
                }
                // These logs show the three lists after the loop, in the order busPositions,
                // distanceValues, transferPositions.
                LogUtils.i("车辆位置集合：strings" + this.owner.this$0.busPositions);
                LogUtils.i("车辆位置集合：busPositionMap" + this.owner.this$0.distanceValues);
                LogUtils.i("车辆位置集合：busstring" + this.owner.this$0.transferPositions);
            }
            // The route is drawn after the map was cleared and the position lists were rebuilt,
            // and before bus and station markers are added.
            invokeBusDrawLine(this.owner.this$0, this.owner.val$a, this.owner.val$b);
            if (getBusInfoList(this.owner.this$0) != null) {
                // Each bus gets a marker at its coordinates, turned by its orientation. Any
                // near-bus entry whose bus number matches also adds a time label at that same
                // point, once per match.
                for (int i5 = 0; i5 < getBusInfoList(this.owner.this$0).size(); i5++) {
                    LatLng latLng = new LatLng(getBusInfoList(this.owner.this$0).get(i5).getLat(), getBusInfoList(this.owner.this$0).get(i5).getLng());
                    getBusInfoList(this.owner.this$0).get(i5).getOrientation();
                    if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList() != null) {
                        int i6 = 0;
                        while (i6 < getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().size()) {
                            if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(i6).getBusNo() == getBusInfoList(this.owner.this$0).get(i5).getBusNo()) {
                                invokeAddbustime(this.owner.this$0, latLng);
                            }
                            i6++;
                        }
                    }
                    invokeAddbusMarker(this.owner.this$0, latLng, getBusInfoList(this.owner.this$0).get(i5).getOrientation());
                }
            }
            // The station marker goes at the activity's lat3/lng3 point, the same point the camera
            // move uses, and is labelled with the reply's station name.
            LatLng latLng2 = new LatLng(getLat3(this.owner.this$0), getLng3(this.owner.this$0));
            String stationName = getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getStationName();
            invokeAddMarker(this.owner.this$0, latLng2, stationName);
            // The start coordinates are copied from the station info, as the lat/lng setters above
            // were.
            setStartlat1(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getLat());
            setStartlng1(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getLng());
            // A non-null collect id means the line is already saved. The button then shows the
            // collected label in white on one background; otherwise it shows "+ 收藏" in the primary
            // colour on the other.
            if (getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getCollectId() != null) {
                getTvColl(this.owner.this$0).setText("已收藏");
                getTvColl(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.white));
                getRlColl(this.owner.this$0).setBackgroundDrawable(ContextCompat.getDrawable(this.owner.this$0, R.drawable.bai_bus_bg));
            } else {
                getTvColl(this.owner.this$0).setText("+ 收藏");
                getTvColl(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorPrimary));
                getRlColl(this.owner.this$0).setBackgroundDrawable(ContextCompat.getDrawable(this.owner.this$0, R.drawable.lan_bus_bg));
            }
            // Line type 2 hides the rlAtion view; every other type shows it, so a reply with a
            // different type makes it visible again.
            if (getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getLineType() == 2) {
                getRlAtion(this.owner.this$0).setVisibility(View.GONE);
            } else {
                getRlAtion(this.owner.this$0).setVisibility(View.VISIBLE);
            }
            getTvBusName(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getStationName());
            getTvHistory(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getLineName());
            LatLng latLng3 = new LatLng(getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getLat(), getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getLng());
            // The station-to-user distance is shown only once a local position is known; with
            // none, the view keeps its earlier text.
            if (getLocalLatLng(this.owner.this$0) != null) {
                String valueOf = String.valueOf(AMapUtils.calculateLineDistance(latLng3, getLocalLatLng(this.owner.this$0)));
                // Character 46 is '.', and keeping through indexOf + 2 leaves one decimal digit.
                // For example "1234.5678" becomes "1234.5", shown as formatDistance(1.2345) with a
                // kilometre suffix, while "834.27" becomes "834.2" metres.
                int indexOf = valueOf.indexOf(46);
                if (indexOf != -1 && indexOf < valueOf.length() - 1) {
                    String substring = valueOf.substring(0, indexOf + 2);
                    System.out.println(substring);
                    try {
                        double parseDouble = Double.parseDouble(substring);
                        // Values above 1000 go to kilometres and values below go to metres;
                        // exactly 1000.0 matches neither branch, so the view is left as it was.
                        if (parseDouble > 1000.0d) {
                            getTvSiteDistance(this.owner.this$0).setText(RouteDetailsMapActivity.formatDistance(parseDouble / 1000.0d) + "公里");
                        } else if (parseDouble < 1000.0d) {
                            getTvSiteDistance(this.owner.this$0).setText(substring + "米");
                        }
                    } catch (NumberFormatException unused) {
                    }
                }
            }
            getTvBusCode1(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getStationFirst());
            getTvBusCode2(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getStationLast());
            // Summary line of fare, first and last times, and total length; totalDistance is
            // treated as metres and divided by 1000, so 12500 is passed to formatDistance as 12.5
            // kilometres.
            getTvBusCode3(this.owner.this$0).setText("票价:" + getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getFares() + " | 首" + getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getFirstTime() + "末" + getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getLastTime() + " | 全程:" + RouteDetailsMapActivity.formatDistance(getInfoDetailBean(this.owner.this$0).getData().getLineInfo().getTotalDistance() / 1000.0d) + "公里");
            getTvSiteName(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getStationName());
            setStatName(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getData().getStationInfo().getStationName());
            // Near-bus entries drive the arrival panel: entry 0 fills imBoard and tvTrainNumber,
            // and entry 1 fills imBoard2 and tvTrainNumber2. A null list leaves the panel as it
            // was; an empty one still resets the colour and hides llBus2.
            if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList() != null) {
                int size = getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().size();
                getImBoard(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.metro_two));
                // The second row is hidden first and shown again below only when a second entry
                // exists, so a shorter reply never leaves a stale second row.
                getLlBus2(this.owner.this$0).setVisibility(View.GONE);
                if (size > 0) {
                    getLlBusClique(this.owner.this$0).setVisibility(View.VISIBLE);
                    // Type codes 0 to 5 each pick a label and whether the distance line shows; any
                    // other code leaves the earlier text in place.
                    if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getType() == 0) {
                        getImBoard(this.owner.this$0).setText("停止服务");
                        getImBoard(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                        getLlBus2(this.owner.this$0).setVisibility(View.GONE);
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.GONE);
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getType() == 1) {
                        getImBoard(this.owner.this$0).setText("待发车");
                        getImBoard(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                        getLlBus2(this.owner.this$0).setVisibility(View.GONE);
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.GONE);
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getType() == 2) {
                        getImBoard(this.owner.this$0).setText("即将到站");
                        getImBoard(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.VISIBLE);
                        // For type 2 the minutes prefix is dropped when toTime is zero or less.
                        // The distance then goes to kilometres above 1000, so 2300 becomes
                        // formatDistance(2.3) kilometres, and otherwise it is shown as the raw
                        // number with a metre suffix.
                        String str = getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getToTime() + "分钟 ";
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getToTime().intValue() <= 0) {
                            str = "";
                        }
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getDistance().intValue() > 1000) {
                            getTvTrainNumber(this.owner.this$0).setText(str + RouteDetailsMapActivity.formatDistance(getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getDistance().intValue() / 1000.0d) + "公里");
                        } else {
                            getTvTrainNumber(this.owner.this$0).setText(str + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getDistance() + "米");
                        }
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getType() == 3) {
                        getImBoard(this.owner.this$0).setText("已到站");
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.GONE);
                        getImBoard(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getType() == 4) {
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.VISIBLE);
                        // Type 4 is the live-bus case: the board shows minutes and the distance
                        // line shows stop count and distance. The board keeps the colour set
                        // before the type checks rather than the accent colour.
                        LogUtils.i("车辆信息：" + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getNum() + "//" + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getBusNo() + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getLat() + "lng" + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getLng());
                        // This reads entry 0 of busInfoList, so it runs only when that list is
                        // non-empty. It overwrites the "bus_reminder" value stored above.
                        if (getInfoDetailBean(this.owner.this$0).getData().getBusInfoList() != null && !getInfoDetailBean(this.owner.this$0).getData().getBusInfoList().isEmpty()) {
                            LogUtils.i("车辆信息11：" + getInfoDetailBean(this.owner.this$0).getData().getBusInfoList().get(0).getNum() + "//" + getInfoDetailBean(this.owner.this$0).getData().getBusInfoList().get(0).getBusNo());
                            PreferencesUtils.put(this.owner.this$0.getApplication(), "bus_reminder", getInfoDetailBean(this.owner.this$0).getData().getBusInfoList().get(0).getBusNo());
                        }
                        // Minutes are shown as given, with no zero check here, unlike type 2.
                        getImBoard(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getToTime() + "分钟 ");
                        String str2 = "";
                        // The stop count prefix appears only for a positive num. For example, num
                        // 3 with distance 800 reads "3站   800米".
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getNum() > 0) {
                            str2 = getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getNum() + "站   ";
                        }
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.VISIBLE);
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getDistance().intValue() > 1000) {
                            getTvTrainNumber(this.owner.this$0).setText(str2 + RouteDetailsMapActivity.formatDistance(getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getDistance().intValue() / 1000.0d) + "公里");
                        } else {
                            getTvTrainNumber(this.owner.this$0).setText(str2 + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getDistance() + "米");
                        }
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(0).getType() == 5) {
                        getImBoard(this.owner.this$0).setText("已到站");
                        getTvTrainNumber(this.owner.this$0).setVisibility(View.GONE);
                        getImBoard(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                    }
                }
                // The second row mirrors the first for entry 1, with black as its default colour.
                // Type 0 and type 4 keep that black, where the first row uses the accent colour
                // for type 0.
                if (size > 1) {
                    getLlBus2(this.owner.this$0).setVisibility(View.VISIBLE);
                    getImBoard2(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.black));
                    if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getType() == 0) {
                        getImBoard2(this.owner.this$0).setText("停止服务");
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.GONE);
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getType() == 1) {
                        getImBoard2(this.owner.this$0).setText("待发车");
                        getImBoard2(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.GONE);
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getType() == 2) {
                        getImBoard2(this.owner.this$0).setText("即将到站");
                        getImBoard2(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.VISIBLE);
                        String str3 = getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getToTime() + "分钟 ";
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getToTime().intValue() <= 0) {
                            str3 = "";
                        }
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getDistance().intValue() > 1000) {
                            getTvTrainNumber2(this.owner.this$0).setText(str3 + RouteDetailsMapActivity.formatDistance(getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getDistance().intValue() / 1000.0d) + "公里");
                        } else {
                            getTvTrainNumber2(this.owner.this$0).setText(str3 + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getDistance() + "米");
                        }
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getType() == 3) {
                        getImBoard2(this.owner.this$0).setText("已到站");
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.GONE);
                        getImBoard2(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getType() == 4) {
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.VISIBLE);
                        // Entry 1's type-4 handling matches entry 0's but has no
                        // reminder-preference write, and its stop prefix has two trailing spaces
                        // instead of three.
                        getImBoard2(this.owner.this$0).setText(getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getToTime() + "分钟 ");
                        String str4 = "";
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getNum() > 0) {
                            str4 = getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getNum() + "站  ";
                        }
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.VISIBLE);
                        if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getDistance().intValue() > 1000) {
                            getTvTrainNumber2(this.owner.this$0).setText(str4 + RouteDetailsMapActivity.formatDistance(getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getDistance().intValue() / 1000.0d) + "公里");
                        } else {
                            getTvTrainNumber2(this.owner.this$0).setText(str4 + getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getDistance() + "米");
                        }
                    } else if (getInfoDetailBean(this.owner.this$0).getData().getNearBusInfoList().get(1).getType() == 5) {
                        getImBoard2(this.owner.this$0).setText("已到站");
                        getTvTrainNumber2(this.owner.this$0).setVisibility(View.GONE);
                        getImBoard2(this.owner.this$0).setTextColor(Utils.getColor(this.owner.this$0, R.color.colorAccent));
                    }
                }
            }
            // Ending here keeps the failure steps below from running after a successful refresh.
            return;
        }
        // On a non-zero code the route is still drawn from the captured values, the site name is
        // hidden and the loading dialog is closed. The map clear, the markers and the other panel
        // updates are all skipped.
        invokeBusDrawLine(this.owner.this$0, this.owner.val$a, this.owner.val$b);
        getTvSiteName(this.owner.this$0).setVisibility(View.GONE);
        getLoadingDialog(this.owner.this$0).dismiss();
        // The server message is toasted only when it is non-empty; otherwise the failure passes
        // with no visible notice beyond the hidden site name.
        if (!TextUtils.isEmpty(getInfoDetailBean(this.owner.this$0).getMsg())) {
            Toast.makeText(this.owner.this$0, getInfoDetailBean(this.owner.this$0).getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
