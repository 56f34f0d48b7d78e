/*
 * Shows an about screen with the installed version name, links to four policy web pages, a
 * phone-dial popup, a logout confirmation and a manual update check. onCreate sets up display
 * scaling and the binding, then calls upgrade(), which fetches the upgrade endpoint once and
 * labels the screen with whether a newer build exists. Tapping the upgrade row calls busUpgrade(),
 * which fetches the same endpoint again and, when the server build is higher than the local
 * version code, hands the download to AppUpdateUtils through itDat with a force flag taken from
 * the server type. Static invoke, get and set helpers route calls from anonymous listeners into
 * the instance's private methods and fields. Logout posts to the server, clears cookies, sends the
 * "userUpdat" broadcast and closes the screen.
 */
package com.tordenex.bus.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.bean.UpgradeBean;
import com.tordenex.bus.databinding.ActivityReagrdBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.TokenUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 关于我们
 */
public class RegardActivity extends FragmentActivity implements CustomAdapt {
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate. The upgrade() callback writes labels
     * through it, so it must not run before onCreate has set the binding.
     */
    private ActivityReagrdBinding mBinding;
    private TextToSpeech tts;
    private PopupWindow window;
    /**
     * Holds the most recently built dial popup. Ringup replaces it on every call, and the dial and
     * cancel listeners reach it through getWindows, so they always act on the latest popup.
     */
    private PopupWindow windows;
    /**
     * Force-update flag. busUpgrade sets it to true for server type 2 and false for type 1, then
     * reads it back through isUpdatType(...) to pass it to itDat.
     */
    private boolean isUpdatType = false;
    /**
     * Server build number saved by busUpgrade before it calls invokeStartAppUpdate. itDat then
     * reads it as the product version code, so that order must be kept.
     */
    private int upgradeBuild;
    private ImageView iv_wx;
    private ImageView iv_qq;
    private ImageView iv_wxfriends;
    private ImageView iv_qqspace;
    private RelativeLayout rl_delt;
    private ImageView im_delt;
    private static final int PERMISSION_REQUEST_CODE = 100;

    private static float fontScale = 1;
    private static long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1200;
    private TextToSpeech textToSpeech;

    /**
     * Request code sent with the CALL_PHONE permission request made from the dial popup.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;


    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * With isBaseOnWidth returning false, AutoSize scales density so that the screen height
     * matches this many design dp.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置androidx默认字体大小
        DisplayUtil.setDefaultDisplay(RegardActivity.this);
        //统一为系统字号
        DisplayUtil.attachBaseContext(RegardActivity.this, 1.0f);
        DisplayUtil.setDefaultDisplay(RegardActivity.this);
        // Lets fragments supply their own AutoSize adaptation. The next line converts global
        // density against super.getResources() directly.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        //指定字体大小不随系统设置中字体大小的改变而改变
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_reagrd);
        // FLAG_SECURE blocks screenshots of this window. It also shows the window blank in the
        // recent-apps list and on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE , WindowManager.LayoutParams.FLAG_SECURE);
        Utils.getVersionCode(this);
        // The label reads "version number:" followed by the installed version name.
        mBinding.tvVersionCode.setText("版本号:  "+Utils.getVersionName(this));
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // The header drawable fills the window background behind the transparent status and
        // navigation bars set just above.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // The request is asynchronous, so the "new version" label changes later on the UI thread.
        // If the request fails or returns a non-zero code, the label keeps its layout text.
        upgrade();

        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //拨打电话
        mBinding.rlAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeRingup(RegardActivity.this);
            }
        });

        //退出登录
        mBinding.rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppExit(RegardActivity.this);
            }
        });

        //版本升级
        mBinding.rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeBusUpgrade(RegardActivity.this);
            }
        });

        //分享
        mBinding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegardActivity.this, ShareActivity.class));
            }
        });

        //隐私政策
        mBinding.rlPrivacys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegardActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_PRIVACG);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                RegardActivity.this.startActivity(intent);
            }
        });
        //服务协议
        mBinding.rlService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegardActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "服务协议");
                intent.putExtras(bundle);
                RegardActivity.this.startActivity(intent);
            }
        });

        //设备权限信息
        mBinding.rlAppJuris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegardActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_APPJURIS);
                bundle.putString("title", "权限清单");
                intent.putExtras(bundle);
                RegardActivity.this.startActivity(intent);
            }
        });
        //第三方共享信息
        mBinding.rlThirdSharing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegardActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_THIRD);
                bundle.putString("title", "第三方信息共享清单");
                intent.putExtras(bundle);
                RegardActivity.this.startActivity(intent);
            }
        });


    }



    /**
     * 发送用户更新广播
     */
    private void bradcastInform() {

        // Sends an implicit broadcast with action "userUpdat" and boolean extra "type" = true.
        // logout calls this only after the cookies are cleared, so receivers see the logged-out
        // state.
        Intent intent = new Intent("userUpdat");
        intent.putExtra("type",true);
        sendBroadcast(intent);

    }


    /**
     * 拨打电话弹窗
     */
    public static void invokeRingup(RegardActivity activity) {
        activity.Ringup();
    }


    /**
     * 版本升级
     */
    public static void invokeBusUpgrade(RegardActivity activity) {
        activity.busUpgrade();
    }


    /**
     * 退出登录
     */
    public static void invokeLogout(RegardActivity activity) {
        activity.logout();
    }

    /**
     * 发送用户更新广播
     */
    public static void invokeBroadcastInform(RegardActivity activity) {
        activity.bradcastInform();
    }

    /**
     * Stores the popup on the activity and returns the same instance, so the call can be used
     * inline.
     */
    public static PopupWindow setWindows(RegardActivity activity, PopupWindow windows) {
        activity.windows = windows;
        return windows;
    }

    public static ActivityReagrdBinding getBinding(RegardActivity activity) {
        return activity.mBinding;
    }

    public static boolean isUpdatType(RegardActivity activity) {
        return activity.isUpdatType;
    }

    /**
     * Stores the flag and returns the value it was given, not the previous one.
     */
    public static boolean setUpdatType(RegardActivity activity, boolean isUpdatType) {
        activity.isUpdatType = isUpdatType;
        return isUpdatType;
    }




    /**
     * 退出登录
     */
    private void logout() {
        // The request body is an empty map, so the logged parameters always print as {}.
        HashMap jsonMap = new HashMap<>();
        com.tordenex.bus.utils.LogUtils.i("传递参数：" + jsonMap);
        // Posts with a fixed authorization header string and the application context rather than
        // this activity.
        OkHttpUtils.getInstance().post(Config.TOKEN_LOGOUT_URLS, jsonMap, "Bearer YOUR_CLIENT_CREDENTIALS", getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String response) {
                // The body shows toasts and calls finish(), so it is posted to the UI thread
                // instead of running on the callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        com.tordenex.bus.utils.LogUtils.i("退出登录接口" + response);
                        try {
                            LoginPassWordBean loginBean = new Gson().fromJson(response, LoginPassWordBean.class);
                            // A code of 0 means success: cookies are cleared, the broadcast is
                            // sent, a success toast appears and the screen closes. Any other code
                            // shows the server's msg and leaves the user on this screen.
                            if (loginBean.getCode() == 0) {
                                TokenUtils.clearCookies(RegardActivity.this);   //清除cookie
                                invokeBroadcastInform(RegardActivity.this);
                                Toast.makeText(getApplicationContext(), "退出登录成功！", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Utils.showToast(getApplication(), loginBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // A network failure gives no feedback, and the screen stays open.
            @Override
            public void Fail(String message) {
            }
        });
    }


    /**
     * 检查版本升级
     */
    private void busUpgrade() {
        // Trace with local version code 12: server build 13 with type 1 starts an optional update,
        // type 2 starts a forced one, and any other type does nothing. Server build 12, or a
        // missing appUpgrade, shows the "already the latest version" toast. A non-zero response
        // code shows nothing at all.
        OkHttpUtils.getInstance().get(Config.BUS_UPGRADE_URLS, this, new NetCallBack() {
            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("升级  置灰  公告：" + response);
                        try {
                            UpgradeBean upgradeBean = new Gson().fromJson(response, UpgradeBean.class);
                            if (upgradeBean.getCode() == 0) {
                                int versionUp = Utils.getVersionCode(RegardActivity.this);    //本地版本号
                                if (upgradeBean.getData().getAppUpgrade() != null) {
                                    int build = upgradeBean.getData().getAppUpgrade().getBuild();     //数据库的版本号
                                    com.tordenex.bus.utils.LogUtils.i("本地版本号：" + versionUp);
                                    com.tordenex.bus.utils.LogUtils.i("数据库版本：" + build);
                                    int type = upgradeBean.getData().getAppUpgrade().getType();
                                    upgradeBuild = build;
                                    if (build > versionUp) {        //判断数据库版本号和当前版本号大小   数据库版本号大则弹框更新
                                        //1 可选  2强制
                                        if (type == 1) {  //可选
                                            isUpdatType = false;
                                            // The Java literal "\\n" is the two characters
                                            // backslash and n. This turns escaped line breaks in
                                            // the server text into real ones, so "A\nB" as sent
                                            // becomes two lines.
                                            String replace = upgradeBean.getData().getAppUpgrade().getDesc().replace("\\n", "\n");
                                            invokeStartAppUpdate(RegardActivity.this, isUpdatType(RegardActivity.this), replace, upgradeBean.getData().getAppUpgrade().getAppUrl());

                                            // The theme type is written to AppUpdateUtils' shared
                                            // update config, so it affects every later update
                                            // prompt in the process.
                                            AppUpdateUtils.getInstance().getUpdateConfig().setUiThemeType(399);

                                        } else if (type == 2) {   //强制

                                            isUpdatType = true;
                                            String replace = upgradeBean.getData().getAppUpgrade().getDesc().replace("\\n", "\n");
                                            invokeStartAppUpdate(RegardActivity.this, isUpdatType(RegardActivity.this), replace, upgradeBean.getData().getAppUpgrade().getAppUrl());
                                            AppUpdateUtils.getInstance().getUpdateConfig().setUiThemeType(399);

                                        }
                                    } else {
                                        Toast.makeText(RegardActivity.this, "当前为最新版,无需更新！", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(RegardActivity.this, "当前为最新版,无需更新！", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String message) {
                LogUtils.i("接口请求失败：" + message);
            }
        });
    }

    /**
     * 权限申请
     *
     * @param context
     * @param permission
     */
    private void checkAndRequestPermission(Context context, String permission) {
        // If the permission is not granted, it is requested with request code 100. Otherwise the
        // toast "permission already granted" appears. The context must be an Activity, because the
        // request casts it.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, PERMISSION_REQUEST_CODE);
        } else {
            Toast.makeText(context, "权限已授予", Toast.LENGTH_SHORT).show();
        }
    }


    private static final int MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS = 400;
    private boolean flag = true;

    /**
     * The popup is built on the UI thread at full width. Being focusable and outside-touchable, it
     * closes when the user taps elsewhere. The background is dimmed to 0.5 while it is shown and
     * restored to 1 by the dismiss listener.
     */
    private void Ringup() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = LayoutInflater.from(RegardActivity.this).inflate(R.layout.popupdow_ring_up, null, false);
                windows = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                windows.setOutsideTouchable(true);
                windows.setFocusable(true);//设置弹窗点击屏幕其他地方消失
                // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the view is measured
                // at its natural size.
                view.measure(0, 0);//宽高
                windows.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, -100);
                windows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(RegardActivity.this, 1f);
                    }
                });
                DialogUtil.backgroundAlpha(RegardActivity.this, 0.5f);

                View bt_dial = view.findViewById(R.id.bt_dial);
                View tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_numbers = (TextView) view.findViewById(R.id.tv_numbers);
                windows.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                bt_dial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without CALL_PHONE, this only asks for the permission and closes the
                        // popup. No call is placed on this tap.
                        if (ContextCompat.checkSelfPermission(RegardActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            // 未授予 CALL_PHONE 权限，显示对话框
                            ActivityCompat.requestPermissions(RegardActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            getWindows(RegardActivity.this).dismiss();
                        } else {

                            // 已经授予 CALL_PHONE 权限，直接进行拨号
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The number dialled is whatever text tv_numbers shows. ACTION_CALL
                            // with a "tel:" URI places the call directly instead of opening the
                            // dialer.
                            String toString = tv_numbers.getText().toString();
                            intent.setData(Uri.parse("tel:" + toString));
                            startActivity(intent);
                            getWindows(RegardActivity.this).dismiss();
                            // The dismiss listener already restores the alpha. Setting it again
                            // here sets the same value, so the result is unchanged.
                            DialogUtil.backgroundAlpha(RegardActivity.this, 1f);
                        }


                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWindows(RegardActivity.this).dismiss();
                        DialogUtil.backgroundAlpha(RegardActivity.this, 1f);
                    }
                });


            }
        });
    }

    public static PopupWindow getWindows(RegardActivity regardActivity) {
        return regardActivity.windows;
    }

    /**
     * 弹框
     *
     * @param context
     */
    private void showPopupWindow(Context context, String replace, int type, String url) {
        // Builds a dialog that cannot be cancelled by the back key or by an outside tap. For type
        // 2, only the upgrade button is shown, so the only way out is opening the link. For any
        // other type, there is a close button and a button that closes the dialog and then opens
        // the link.
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.popupdow_upgrade, null);
        TextView text_upgrade;
        View im_tobepaid;
        View im_waitreceived;
        View rl_upgrade;
        View im_upgrade;
        View rl_point;
        text_upgrade = (TextView) view.findViewById(R.id.text_upgrade);
        // These casts must match the view types in popupdow_upgrade, or a ClassCastException is
        // thrown.
        rl_point = (RelativeLayout) view.findViewById(R.id.rl_point);
        im_tobepaid = (ImageView) view.findViewById(R.id.im_tobepaid);
        im_waitreceived = (ImageView) view.findViewById(R.id.im_waitreceived);
        rl_upgrade = (RelativeLayout) view.findViewById(R.id.rl_upgrade);
        im_upgrade = (ImageView) view.findViewById(R.id.im_upgrade);
        // This repeats the escaped-newline conversion, so text that was already converted passes
        // through unchanged.
        String replaces = replace.replace("\\n", "\n");
        com.tordenex.bus.utils.LogUtils.i("升级文案：" + replaces);
        text_upgrade.setText(replaces);
        if (type == 2) {
            rl_point.setVisibility(View.GONE);
            rl_upgrade.setVisibility(View.VISIBLE);
        } else {
            rl_point.setVisibility(View.VISIBLE);
            rl_upgrade.setVisibility(View.GONE);
        }

        im_tobepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        im_waitreceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // ACTION_VIEW opens the URL in whatever app handles it. startActivity throws
                // ActivityNotFoundException if no installed app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        // For a forced update, the dialog stays open after the link is opened, so returning to the
        // app shows it again.
        im_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        // The dialog's window is centred, stretched to full width with wrapped height, and uses
        // the same style for its animations.
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        window.setContentView(view);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 调取更新的方法
     */
    private void itDat(final boolean isUpdatType, String replace, String apkUrl) {
        com.tordenex.bus.utils.LogUtils.i("更新地址：" + apkUrl);

        DownloadInfo info = new DownloadInfo()
                .setApkUrl(apkUrl)                  //新的app下载地址
                .setProdVersionCode(upgradeBuild)             //新的app版本号
                .setProdVersionName("1.3.2")        //界面显示的版本名称
                .setForceUpdateFlag(isUpdatType ? 1 : 0)        //1 强制升级  0 非强制升级
                .setUpdateLog(replace);             //更新日志

        AppUpdateUtils.getInstance().getUpdateConfig().setNeedFileMD5Check(false);
        AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(true);

        // The listeners are added to the AppUpdateUtils singleton on each call. Their callbacks
        // only write to the log.
        AppUpdateUtils.getInstance().addAppUpdateInfoListener(new AppUpdateInfoListener() {
            @Override
            public void isLatestVersion(boolean isLatest) {
                Log.e("HHHHHHHHHHHHHHH", "isLatest:" + isLatest);
            }
        }).addAppDownloadListener(new AppDownloadListener() {
            @Override
            public void downloading(int progress) {
                Log.e("HHHHHHHHHHHHHHH", "progress:" + progress);
            }

            @Override
            public void downloadFail(String msg) {
                Log.e("HHHHHHHHHHHHHHH", "msg:" + msg);
            }

            @Override
            public void downloadComplete(String path) {
                Log.e("HHHHHHHHHHHHHHH", "path:" + path);
            }

            @Override
            public void reDownload() {
            }

            @Override
            public void downloadStart() {
                Log.e("HHHHHHHHHHHHHHH", "start");
            }

            @Override
            public void pause() {
            }
        }).addMd5CheckListener(new MD5CheckListener() {
            @Override
            public void fileMd5CheckFail(String apkFilePath, String updateLog) {

            }

            @Override
            public void fileMd5CheckSuccess() {

            }
        }).checkUpdate(info);
    }

    /**
     * 调取更新的方法
     */
    public static void invokeStartAppUpdate(RegardActivity regardActivity, boolean isUpdatType, String replace, String upgradeBean) {
        // Forwards to itDat. The last argument is the APK download URL, despite its parameter
        // name.
        regardActivity.itDat(isUpdatType, replace, upgradeBean);

    }

    /**
     * Uses the same endpoint and version comparison as busUpgrade, but only updates labels. With
     * local version 12 and server build 13, the label reads "new version found" and tvUp is shown.
     * With build 12 or no appUpgrade, it reads "already the latest version" and tvUp is hidden.
     */
    private void upgrade() {
        OkHttpUtils.getInstance().get(Config.BUS_UPGRADE_URLS, this, new NetCallBack() {
            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tordenex.bus.utils.LogUtils.i("升级  置灰  公告：" + response);
                        try {
                            UpgradeBean upgradeBean = new Gson().fromJson(response, UpgradeBean.class);
                            if (upgradeBean.getCode() == 0) {
                                int versionUp = Utils.getVersionCode(RegardActivity.this);    //本地版本号
                                if (upgradeBean.getData().getAppUpgrade() != null) {
                                    int build = upgradeBean.getData().getAppUpgrade().getBuild();     //数据库的版本号
                                    com.tordenex.bus.utils.LogUtils.i("本地版本号：" + versionUp);
                                    com.tordenex.bus.utils.LogUtils.i("数据库版本：" + build);
                                    if (build > versionUp) {        //判断数据库版本号和当前版本号大小   数据库版本号大则提示新版本
                                        mBinding.tvUpText.setText("发现新版本");
                                        mBinding.tvUp.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.tvUpText.setText("已是最新版");
                                        mBinding.tvUp.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBinding.tvUpText.setText("已是最新版");
                                    mBinding.tvUp.setVisibility(View.GONE);
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String message) {
                LogUtils.i("接口请求失败：" + message);
            }
        });
    }

    /**
     * The confirmation dialog has the title "are you sure you want to exit?" and an empty message.
     * logout() returns before the server answers, so the dialog hides straight away. Only an
     * exception thrown synchronously inside logout() reaches System.exit(0), which ends the
     * process.
     */
    public void AppExit(Context context) {
        try {
            final AlertDialog dialog = new AlertDialog(context).builder();
            dialog.setTitle("亲，确定要退出吗？");
            String msg = "";
            dialog.setMsg(msg);
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.hide();
                }
            });
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        logout();
                    } catch (Exception ex) {
                        System.exit(0);
                    }
                    dialog.hide();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the navigation bar ends up white, replacing the
        // transparent colour set during creation.
        getWindow().setNavigationBarColor(Color.WHITE);

    }


    /**
     * 引导用户 允许notification权限
     *
     */
    private void openNotificationSettings(Context context) {
        // From Android O onward, the package is passed in EXTRA_APP_PACKAGE. Older versions get
        // the "app_package" and "app_uid" extras instead. FLAG_ACTIVITY_NEW_TASK lets a context
        // that is not an Activity start the settings screen.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
