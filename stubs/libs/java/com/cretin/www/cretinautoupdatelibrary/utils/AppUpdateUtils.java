/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers a new version and downloads it.
 * <ul>
 * <li>init(context, config) once, from the Application.</li>
 * <li>checkUpdate(info) compares the offered version code with the installed one: newer, it tells the
 * AppUpdateInfoListeners false and opens the update screen (config's customActivityClass, with the
 * info as the extra {@link #EXTRA_DOWNLOAD_INFO}); otherwise it tells them true.</li>
 * <li>download(info, screenListener), called by the update screen, fetches info's apkUrl with OkHttp
 * into the app's files and reports start, whole-percent progress, the file's path or the failure to
 * the AppDownloadListeners and the screen's listener, on the main thread. One download runs at a
 * time; asked again after a completed download it reports the same file; after a failed one it
 * reports reDownload() and starts again.</li>
 * </ul>
 * Not done by this stand-in: notifications, MD5 checks (a DownloadInfo carries no MD5, so
 * MD5CheckListeners are kept and never called) and installing the downloaded file.
 */
public class AppUpdateUtils {
    public static final String EXTRA_DOWNLOAD_INFO = "cretinautoupdatelibrary.download_info";

    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AppUpdateInfoListener> updateInfoListeners = new ArrayList<>();
    private final List<AppDownloadListener> downloadListeners = new ArrayList<>();
    private final List<MD5CheckListener> md5CheckListeners = new ArrayList<>();

    private Context context;
    private UpdateConfig updateConfig = new UpdateConfig();
    private OkHttpClient client;

    private Call currentCall;
    private String currentUrl;
    private String completedPath;
    private boolean lastFailed;

    private AppUpdateUtils() {
    }

    public static void init(Context context, UpdateConfig config) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (config != null) {
            INSTANCE.updateConfig = config;
        }
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    static Context getContext() {
        if (INSTANCE.context == null) {
            throw new IllegalStateException("AppUpdateUtils.init(context, config) has not been called");
        }
        return INSTANCE.context;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public AppUpdateUtils addAppUpdateInfoListener(AppUpdateInfoListener listener) {
        updateInfoListeners.add(listener);
        return this;
    }

    public AppUpdateUtils addAppDownloadListener(AppDownloadListener listener) {
        downloadListeners.add(listener);
        return this;
    }

    public AppUpdateUtils addMd5CheckListener(MD5CheckListener listener) {
        md5CheckListeners.add(listener);
        return this;
    }

    public void checkUpdate(DownloadInfo info) {
        Context context = getContext();
        boolean isLatest = info.getProdVersionCode() <= installedVersionCode(context);
        for (AppUpdateInfoListener listener : new ArrayList<>(updateInfoListeners)) {
            listener.isLatestVersion(isLatest);
        }
        if (isLatest) {
            return;
        }
        // This stub never reads uiThemeType. When no customActivityClass is set, a newer version
        // makes the listeners hear false and then no screen opens at all. The library itself would
        // instead open one of its built-in update screens for the configured theme.
        Class<? extends Activity> screen = updateConfig.getCustomActivityClass();
        if (screen == null) {
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_DOWNLOAD_INFO, info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Downloads info's apkUrl; see the class comment.
     */
    public void download(DownloadInfo info, AppDownloadListener screenListener) {
        if (currentCall != null) {
            return;
        }
        List<AppDownloadListener> listeners = new ArrayList<>(downloadListeners);
        if (screenListener != null) {
            listeners.add(screenListener);
        }
        String url = info.getApkUrl();
        if (completedPath != null && url != null && url.equals(currentUrl) && new File(completedPath).isFile()) {
            String path = completedPath;
            post(() -> {
                for (AppDownloadListener l : listeners) {
                    l.downloadComplete(path);
                }
            });
            return;
        }
        boolean again = lastFailed && url != null && url.equals(currentUrl);
        currentUrl = url;
        completedPath = null;
        lastFailed = false;
        post(() -> {
            for (AppDownloadListener l : listeners) {
                if (again) {
                    l.reDownload();
                }
                l.downloadStart();
            }
        });
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            lastFailed = true;
            fail(listeners, "bad download address: " + url);
            return;
        }
        File target = targetFile(info);
        Call call = client().newCall(request);
        currentCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(c, target, null, listeners, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        finish(c, target, null, listeners, "HTTP " + r.code());
                        return;
                    }
                    File part = new File(target.getPath() + ".part");
                    long total = body.contentLength();
                    long read = 0;
                    int reported = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (total > 0) {
                                int percent = (int) (read * 100 / total);
                                if (percent != reported) {
                                    reported = percent;
                                    progress(c, listeners, percent);
                                }
                            }
                        }
                    }
                    if (reported != 100) {
                        progress(c, listeners, 100);
                    }
                    if ((target.exists() && !target.delete()) || !part.renameTo(target)) {
                        part.delete();
                        finish(c, target, null, listeners, "cannot write " + target);
                        return;
                    }
                    finish(c, target, target.getPath(), listeners, null);
                } catch (IOException e) {
                    finish(c, target, null, listeners, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Stops the running download, if any; its listeners hear nothing more.
     */
    public void cancelTask() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private void finish(Call call, File target, String path, List<AppDownloadListener> listeners, String failure) {
        post(() -> {
            if (currentCall == call) {
                currentCall = null;
            }
            if (call.isCanceled()) {
                new File(target.getPath() + ".part").delete();
                return;
            }
            if (path != null) {
                completedPath = path;
                for (AppDownloadListener l : listeners) {
                    l.downloadComplete(path);
                }
            } else {
                lastFailed = true;
                new File(target.getPath() + ".part").delete();
                for (AppDownloadListener l : listeners) {
                    l.downloadFail(failure);
                }
            }
        });
    }

    private void fail(List<AppDownloadListener> listeners, String msg) {
        post(() -> {
            for (AppDownloadListener l : listeners) {
                l.downloadFail(msg);
            }
        });
    }

    private void progress(Call call, List<AppDownloadListener> listeners, int percent) {
        post(() -> {
            if (call.isCanceled()) {
                return;
            }
            for (AppDownloadListener l : listeners) {
                l.downloading(percent);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private File targetFile(DownloadInfo info) {
        Context context = getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return new File(dir, "update-" + info.getProdVersionCode() + ".apk");
    }

    private static long installedVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
