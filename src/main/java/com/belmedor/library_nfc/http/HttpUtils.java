/*
 * Sends HTTP requests through xUtils from a lazily created singleton: the public delete, get, post
 * and put methods all go through one private method that disables cookies, adds common JSON
 * headers, attaches a TLS socket factory, logs the request and dispatches it asynchronously.
 * Results come back through an HttpCallback, which receives every xUtils callback unchanged. On
 * errors it also receives an extra onCommonError with an ErrorResultModel, built from the
 * exception type or parsed from the server's JSON error body. Logging goes to logcat, gated by the
 * XutilInit log flag, and to TMLogUtil with a context.
 */
package com.belmedor.library_nfc.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.ErrorResultModel;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtils {
    private final String NETERRORSTRING = "网络不可用";
    private final String TAG = "HttpsUtil";
    /**
     * Written once under the class lock in getSington; volatile makes the unsynchronized first
     * read see a fully constructed object.
     */
    private static volatile HttpUtils instance;
    /**
     * Only assigned here, so sendHttpRequest always takes the TLS branch.
     */
    private boolean ishttps = true;
    private SSLContext mSSLContext = null;
    private Context mContext;
    /**
     * Status codes put into ErrorResultModel when the failure carries no server JSON; an
     * HttpException with a non-empty body uses the server's own status instead.
     */
    public static final int ERROR_NETWORK = 70001;//网络异常
    public static final int ERROR_INFO_NULL = 70002;//请求返回结果为空
    public static final int ERROR_TIMEOUT = 70003;//请求超时
    public static final int ERROR_OTHER = 70004;//其他异常

    private HttpUtils() {
    }

    /**
     * 获取SSLContext
     *
     * @return sslContext
     */
    private SSLContext getSSLContext() {
        // Builds a fresh TLS context on every call; passing null key and trust managers makes init
        // fall back to the platform defaults. Any failure returns null, which makes
        // sendHttpRequest abort the request.
        try {
            mSSLContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            mSSLContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mSSLContext;
    }

    public interface HttpCallback extends Callback.CommonCallback<String> {
        void onCommonError(ErrorResultModel resultObject);
    }


    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second stops two threads that both saw null from each creating an instance.
     */
    public static HttpUtils getSington() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 实际的请求数据
     *
     * @param method
     * @param entity
     * @param callback
     */
    private void sendHttpRequest(final HttpMethod method, RequestParams entity, final HttpCallback callback, final Context context) {
        // A null entity is replaced by an empty RequestParams so the header and charset calls
        // below have an object to act on.
        if (entity == null) {
            entity = new RequestParams();
        }
        // Cookies are turned off for every request, overriding whatever the caller's params set.
        entity.setUseCookie(false);

        entity.addHeader("User-Agent", "BusXing/Android");
        entity.addHeader("x-requested-with", "XMLHttpRequest");
        entity.addHeader("Accept-Language", "zh-cn,zh;q=0.5");

        entity.addHeader("content-type", "application/json");
        entity.setCharset("UTF-8");
        if (ishttps) {
            final SSLContext sslContext = getSSLContext();
            // Without a socket factory the request is not sent: the caller gets onError with a
            // CancelledException and isOnCallback true, but this path produces no onCommonError
            // and no onFinished.
            if (null == sslContext) {
                showLog("Error:Can't Get SSLContext!");
                callback.onError(new Callback.CancelledException("Error:Can't Get SSLContext!"), true);
                return;
            }
            entity.setSslSocketFactory(sslContext.getSocketFactory());
        }
        showLog("发送的请求:==>" + entity.toString());
        TMLogUtil.e(context, TAG, "发送的请求:==>" + entity.toString());
        // The request runs asynchronously; the anonymous callback logs each outcome and forwards
        // it to the caller's HttpCallback.
        x.http().request(method, entity, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                showLog("请求取消:" + cex.getMessage());
                TMLogUtil.e(context, TAG, "发送的请求失败状态:==>请求取消:" + cex.getMessage());

                callback.onCancelled(cex);
                cex.printStackTrace();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showLog("请求出错:" + ex.toString());
                TMLogUtil.e(context, TAG, "发送的请求失败状态:==>请求出错:" + ex.toString());

                // The raw exception is forwarded first, so callers see onError before
                // onCommonError for the same failure.
                callback.onError(ex, isOnCallback);
                // Classification order: ConnectException gives 70001, HttpException gives the
                // parsed server body or 70002 when that body is empty, SocketTimeoutException
                // gives 70003, and anything else gives 70004. For example, an HTTP error with an
                // empty result string yields status 70002 with the fixed message.
                if (ex instanceof ConnectException) {
                    ErrorResultModel errResultModel = new ErrorResultModel();
                    errResultModel.setStatus(ERROR_NETWORK);
                    errResultModel.setMessage("网络异常");
                    TMLogUtil.e(context, TAG, "发送的请求失败状态:==>网络异常:" + ERROR_NETWORK);
                    callback.onCommonError(errResultModel);
                } else if (ex instanceof HttpException) {
                    HttpException httpEx = (HttpException) ex;
                    String json = httpEx.getResult();
                    if (!TextUtils.isEmpty(json)) {
                        // The server's error body is mapped straight onto ErrorResultModel, so its
                        // own status and message reach onCommonError.
                        ErrorResultModel errResultModel = JSON.parseObject(json, ErrorResultModel.class);
                        TMLogUtil.e(context, TAG, "发送的请求失败状态:==>" + httpEx.getResult());
                        callback.onCommonError(errResultModel);
                    } else {
                        ErrorResultModel errResultModel = new ErrorResultModel();
                        errResultModel.setStatus(ERROR_INFO_NULL);
                        errResultModel.setMessage("请求异常");
                        TMLogUtil.e(context, TAG, "发送的请求失败状态:==>请求异常:" + ERROR_INFO_NULL);
                        callback.onCommonError(errResultModel);
                    }
                } else if (ex instanceof SocketTimeoutException) {
                    ErrorResultModel errResultModel = new ErrorResultModel();
                    errResultModel.setStatus(ERROR_TIMEOUT);
                    errResultModel.setMessage("请求超时");
                    TMLogUtil.e(context, TAG, "发送的请求失败状态:==>请求超时:" + ERROR_TIMEOUT);
                    callback.onCommonError(errResultModel);
                } else {
                    ErrorResultModel errResultModel = new ErrorResultModel();
                    errResultModel.setStatus(ERROR_OTHER);
                    errResultModel.setMessage("其他异常");
                    TMLogUtil.e(context, TAG, "发送的请求失败状态:==>其他异常:" + ERROR_OTHER);
                    callback.onCommonError(errResultModel);
                }
            }

            @Override
            public void onFinished() {
                showLog("请求完成");
                callback.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                showLog("请求成功:" + result);
                callback.onSuccess(result);
            }

        });
    }

    /**
     * 打印log日志
     *
     * @param msg
     */
    private void showLog(String msg) {
        // The flag lives on the XutilInit singleton and starts true, so logcat output stays on
        // until init passes false.
        if (XutilInit.getInstance().logEnabled) {
            Log.i(TAG, msg);
        }
    }


    /**
     * 所有网络请求与响应
     */
    public void delete(RequestParams entity, final HttpCallback callback) {
        // delete, get and put pass the mContext field as the logging context; only post takes a
        // context from its caller.
        sendHttpRequest(HttpMethod.DELETE, entity, callback, mContext);
    }

    public void get(RequestParams entity, final HttpCallback callback) {
        sendHttpRequest(HttpMethod.GET, entity, callback, mContext);
    }

    public void post(RequestParams entity, final HttpCallback callback, Context context) {
        sendHttpRequest(HttpMethod.POST, entity, callback, context);
    }

    public void put(RequestParams entity, final HttpCallback callback) {
        sendHttpRequest(HttpMethod.PUT, entity, callback, mContext);
    }
}
