/*
 * Gathers static helpers for an Android bus app: many one-line getters that read string values
 * from shared preferences through PreferencesUtils, a setter for "ylc", click-throttle checks,
 * number and duration formatting, and resolving a picked image's file path. The throttle methods
 * keep static last-click timestamps and update them while holding the Utils class lock.
 * isFastClick and itFastClick read and write the same timestamp, so a call to one moves the
 * other's window. getRealPath sends an Intent's URI through handleImageOnKitKat, which builds a
 * MediaStore or downloads query and hands it to getImagePath. showToast reuses one static Toast.
 */
package com.tordenex.bus.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.okhttp.Config;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: Utils
 * @description: 各种帮助方法
 */
public class Utils {
    /**
     * Log tag that LogE writes under.
     */
    private static final String TAG = "Android App";
    private PopupWindow window;
    // 预定义快速点击间隔时间（毫秒）
    private static final long CLICK_INTERVAL = 3000;
    /**
     * Last accepted click time shared by isFastClick (1000 ms window) and itFastClick (200 ms
     * window); it starts at 0, so the first call of either is never a fast click.
     */
    private static long lastClickTime;
    /**
     * Last accepted click time for isFastClicks only.
     */
    private static long lastClickTimes;
    // 不同按钮各自的最后点击时间
    private static long lastClickTimess;

    /**
     * Last accepted click time for yourMethod, measured against CLICK_INTERVAL.
     */
    private static long lastClickTimeadd;

    public static void AppExit(Context context) {
        try {
            // builder() yields the dialog that both button listeners below capture, so each button
            // acts on this same instance.
            final AlertDialog alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle("亲，真的不再看看么？");
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("再看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("回头见", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the call on the application object throws, the process ends through
                    // System.exit(0); otherwise the dialog is only hidden.
                    try {

                        ((App) context.getApplicationContext()).notify();
                    } catch (Exception e) {
                        System.exit(0);
                    }
                    alertDialog.hide();
                }
            });
            alertDialog.show();

        } catch (Exception e) {
            // Failures while building or showing the dialog are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    public static void LogE(String message) {
        // Appending "" turns a null message into the text "null", so Log.e always gets a non-null
        // string.
        Log.e(TAG, message + "");
    }

    /**
     * Keeps one entry per partner: the partner's first account of the type, or null when none.
     */
    public static void alignAccounts(List<String> list, int size) {
        // Trims from the end, then pads with nulls: a 3-element list with size 5 gains two nulls,
        // and with size 1 loses its last two. size must be zero or more; a negative size empties
        // the list and then remove(-1) throws IndexOutOfBoundsException.
        while (list.size() > size) {
            list.remove(list.size() - 1);
        }
        while (list.size() < size) {
            list.add(null);
        }
    }

    public static JsonArray convertStringToJsonArray(String jsonString) {
        // 使用gson将字符串解析为JSON数组
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException rather than return an empty array.
        return gson.fromJson(jsonString, JsonArray.class);
    }

    public static boolean detect(Context context) { // 检测当前网络是否可用
        try {
            // 获取网络连接管理器
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns false when the service is absent, when there is no active network, or when
            // any step throws.
            if (manager == null)
                return false;

            // 获取当前活跃的网络信息
            NetworkInfo networkinfos = manager.getActiveNetworkInfo();
            if (networkinfos == null) {
                return false;
            }
            // 判断是否可用
            return networkinfos.isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 1.5, 3 dip gives 4.5 + 0.5 = 5 px.
        return (int) (dipValue * scale + 0.5f);
    }


    public static String formatDistance(double distance) {
        // Always two decimals and no forced leading zero: 3.14159 gives "3.14" and 0.5 gives
        // ".50"; the separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(distance);
    }

    public static String formatSecondsToChinese(long totalSeconds) {
        if (totalSeconds < 0) {
            // Negative input is clamped, so it formats as "0秒".
            totalSeconds = 0;
        }
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // Only the two largest units are shown: 3725 s gives hours 1, minutes 2, so "1小时 2分钟 "
        // with a trailing space, and 59 s gives "59秒".
        if (hours > 0) {
            return String.format("%d小时 %d分钟 ", hours, minutes);
        } else if (minutes > 0) {
            return String.format("%d分钟", minutes);
        } else {
            return String.format("%d秒", seconds);
        }
    }

    public static String getAddress(Context context) {
        // The cast assumes the stored value is a String; any other stored type makes this cast
        // throw ClassCastException, and the same holds for each getter below.
        return (String) PreferencesUtils.get(context, "address", "");

    }

    public static String getApptext(Context context) {
        return (String) PreferencesUtils.get(context, "production", "");

    }

    public static String getAuthority(Context context) {
        return (String) PreferencesUtils.get(context, "authority", "");

    }

    public static String getAutpop(Context context) {
        return (String) PreferencesUtils.get(context, "autpop", "");

    }

    public static List<Integer> getBannerList() {
        List<Integer> bannerList = new ArrayList<>();
        // Both entries are the launcher icon; a new list is built on every call.
        bannerList.add(R.mipmap.ic_launcher);
        bannerList.add(R.mipmap.ic_launcher);
        return bannerList;
    }

    public static String getBusReminder(Context context) {
        return (String) PreferencesUtils.get(context, "bus_reminder", "");

    }

    public static String getBustype(Context context) {
        return (String) PreferencesUtils.get(context, "bus_type", "");

    }

    // 封装读取SharedPreferences文件的方法
    public static String getCitycode(Context context) {
        return (String) PreferencesUtils.get(context, "citycode", "");
    }

    public static String getCodetype(Context context) {
        return (String) PreferencesUtils.get(context, "code_type", "");

    }

    public static int getColor(Context context, int res) {
        // Uses the two-argument Resources.getColor, which needs API 23 or newer, with no theme.
        return context.getResources().getColor(res, null);
    }

    public static String getDontShow(Context context) {
        return (String) PreferencesUtils.get(context, "dont_show", "");
    }

    @SuppressLint("Range")
    private static String getImagePath(Context context, Uri externalContentUri, String selection) {
        String path = null;
        // Queries all columns; selection may be null to take the URI's rows as they are.
        Cursor cursor = context.getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            // Only the first row's DATA column is read; an empty or null cursor leaves the path
            // null.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed here whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    public static String getImg(Context context) {
        return (String) PreferencesUtils.get(context, "equity_img", "");

    }

    // 封装读取SharedPreferences文件的方法
    public static String getIsgrey(Context context) {
        return (String) PreferencesUtils.get(context, "isGrey", "");
    }

    public static List<String> getLastTwoBracketContents(String text) {
        List<String> lastTwoContents = new ArrayList<>();

        if (text == null || text.isEmpty()) {
            return lastTwoContents;
        }

        // Each match is a '(' followed by anything up to the first ')', so "(a(b)c)" yields "a(b"
        // and not a nested group.
        String regex = "\\(([^)]*)\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            lastTwoContents.add(matcher.group(1)); // 捕获括号中的内容
        }

        int size = lastTwoContents.size();
        if (size >= 2) {
            // For "x(a)(b)(c)" the matches are a, b, c and this returns [b, c]; the result is a
            // subList view backed by the full list.
            return lastTwoContents.subList(size - 2, size); // 返回最后两个捕获组
        }

        // Zero or one match is returned as is, so the list holds fewer than two items.
        return lastTwoContents; // 返回所有找到的括号内容
    }

    public static String getLatitude(Context context) {
        return (String) PreferencesUtils.get(context, "latitude", "");
    }

    public static String getLonginmoble(Context context) {
        return (String) PreferencesUtils.get(context, "longin_moble", "");

    }

    public static String getLongitude(Context context) {
        return (String) PreferencesUtils.get(context, "longitude", "");

    }

    public static String getMemberId(Context context) {
        return (String) PreferencesUtils.get(context, "member_id", "");

    }

    public static String getModel(Context context) {
        return (String) PreferencesUtils.get(context, "model", "");

    }

    public static String getNativeHistory(Context context) {
        return (String) PreferencesUtils.get(context, "nativeHistory", "");

    }


    public static String getPopwindow(Context context) {
        return (String) PreferencesUtils.get(context, "popwindow", "");
    }

    public static String getRealPath(Context context, Intent data) {
        return handleImageOnKitKat(context, data);
    }

    public static String getRefreshToken(Context context) {
        return (String) PreferencesUtils.get(context, "refresh_token", "");

    }

    public static String getResultCode(Context context) {
        return (String) PreferencesUtils.get(context, "resultCode", "");
    }

    public static String getSafeToken(Context context) {
        return (String) PreferencesUtils.get(context, "token", "");

    }

    public static String getText(Context context) {
        return (String) PreferencesUtils.get(context, "equity_text", "");
    }

    /**
     * Stores the server's ylc flag of the ride-code response (1 set, 0 not set) under "ylc".
     */
    public static void setYlc(Context context, int ylc) {
        // Stored as an int, unlike the String values the getters in this class read.
        PreferencesUtils.put(context, "ylc", ylc);
    }

    public static String getToken(Context context) {
        return (String) PreferencesUtils.get(context, "access_token", "");

    }

    public static String getUrl(Context context) {
        return (String) PreferencesUtils.get(context, "equity_url", "");

    }

    public static String getUserAuth(Context context) {
        return (String) PreferencesUtils.get(context, "User_isAuth", "");

    }


    // 读取SharedPreferences中存储的字符串
    public static String getUsercardno(Context context) {
        return (String) PreferencesUtils.get(context, "user_cardno", "");
    }

    public static String getUsermoble(Context context) {
        return (String) PreferencesUtils.get(context, "user_moble", "");

    }

    public static String getUserpayno(Context context) {
        return (String) PreferencesUtils.get(context, "user_payno", "");

    }

    public static String getUsertime(Context context) {
        return (String) PreferencesUtils.get(context, "user_time", "");

    }

    public static String getVerion(Context context) {
        return (String) PreferencesUtils.get(context, "verion", "");
    }

    public static int getVersionCode(Context ctx) {
        // -1 is returned when the package cannot be found.
        int versionCode = -1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName;
        int versionCode;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
            return versionName;
        } catch (Exception e) {
            // Any failure yields null instead of a name.
            return null;
        }
    }

    public static String getWeather(Context context) {
        return (String) PreferencesUtils.get(context, "weather", "");

    }

    public static String getwebAddress(Context context) {
        return (String) PreferencesUtils.get(context, "webaddress", "");
    }


    /**
     * Queries the Intent's URI directly with no selection.
     */
    private static String handleImageBeforeKitKat(Context context, Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(context, uri, null);
        return imagePath;
    }

    @TargetApi(19)
    private static String handleImageOnKitKat(Context context, Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Document URIs carry an id that must be mapped to a MediaStore or downloads row before
        // the path can be read.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits to "42", giving the selection
                // "_id=42" on external images.
                String id = docId.split(":")[1]; //解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id must be numeric; otherwise Long.valueOf throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(context, contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式得到图片路径
            imagePath = getImagePath(context, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Documents from other authorities and URIs with other schemes leave the path null.
        return imagePath;
    }

    /**
     * Whether the sign list holds a signed member account ("01") with an account id.
     */
    public static boolean hasUsableWallet(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList) {
        // An empty list gives false; an entry counts only when all three checks pass, and the
        // first such entry ends the loop.
        for (BusCodeshowBean.DataBean.SignInfoListBean info : signInfoList) {
            if ("MEMACCOUNT".equals(info.getSignType()) && "01".equals(info.getSignSts()) && info.getAccountId() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the link is on the host of the app's own web pages.
     */
    public static boolean isAppUrl(String url) {
        String host = Uri.parse(url).getHost();
        // Only hosts are compared, ignoring case, so scheme and port do not matter; a URL with no
        // host gives false.
        return host != null && host.equalsIgnoreCase(Uri.parse(Config.BASE_WEB_URL).getHost());
    }

    public static boolean isFastClick() {
        synchronized (Utils.class) {
            long currentTime = System.currentTimeMillis();       //当前系统时间
            long timeInterval = currentTime - lastClickTime;     //点击的时间间隔
            // With the last accepted click at t=1000 and now t=1500 the gap is 500, so it is fast
            // and the time is not updated; the window keeps counting from the last accepted click.
            // A gap of 0 or less also counts as not fast.
            if (0 >= timeInterval || timeInterval >= 1000L) {    //不在0-1000毫秒内，不是快速点击
                lastClickTime = currentTime;                     //最后一次点击时间
                return false;
            }
        }
        return true;                                             //是快速点击
    }

    public static boolean isFastClicks() {
        synchronized (Utils.class) {
            long currentTime = System.currentTimeMillis();       //当前系统时间
            long timeInterval = currentTime - lastClickTimes;    //点击的时间间隔
            // Same rule as isFastClick with a 500 ms window and its own timestamp.
            if (0 >= timeInterval || timeInterval >= 500L) {     //不在0-500毫秒内，不是快速点击
                lastClickTimes = currentTime;                    //最后一次点击时间
                return false;
            }
        }
        return true;                                             //是快速点击
    }

    public static boolean isFastClickss() {
        synchronized (Utils.class) {
            long currentTime = System.currentTimeMillis();       //当前系统时间
            long timeInterval = currentTime - lastClickTimess;   //点击的时间间隔
            // Same rule with a 2000 ms window and its own timestamp.
            if (0 >= timeInterval || timeInterval >= 2000L) {    //不在0-2000毫秒内，不是快速点击
                lastClickTimess = currentTime;                   //最后一次点击时间
                return false;
            }
        }
        return true;                                             //是快速点击
    }

    public static boolean isIntegerValue(Double value) {
        // 3.0 gives true and 3.5 false; NaN gives false because NaN never equals itself,
        // infinities give true, and a null value throws NullPointerException on unboxing.
        if (value == Math.floor(value)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean itFastClick() {
        synchronized (Utils.class) {
            long currentTime = System.currentTimeMillis();       //当前系统时间
            long timeInterval = currentTime - lastClickTime;     //点击的时间间隔
            // Shares lastClickTime with isFastClick, so a click accepted here also restarts
            // isFastClick's 1000 ms window.
            if (0 >= timeInterval || timeInterval >= 200L) {     //不在0-200毫秒内，不是快速点击
                lastClickTime = currentTime;                     //最后一次点击时间
                return false;
            }
        }
        return true;                                             //是快速点击
    }

    private static Toast mToast;

    public static void showToast(Context context, String text) {
        // The first call builds the toast with its context; later calls ignore their context and
        // replace the text, so a new message replaces the shown one instead of queuing.
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();

    }

    public static boolean yourMethod() {
        synchronized (Utils.class) {
            long currentTime = System.currentTimeMillis();
            // Unlike the other throttles there is no check for a gap of 0 or less; the first call
            // sees a gap of the full current time and returns false, and a call 2000 ms after an
            // accepted one returns true.
            if (currentTime - lastClickTimeadd >= CLICK_INTERVAL) {
                lastClickTimeadd = currentTime; // 更新时间
                return false;
            } else {
                return true;
            }
        }
    }


}
