package com.tordenex.bus.okhttp;

/**
 * The answer to one OkHttpUtils request. Both methods are called on OkHttp's worker thread, not on
 * the main thread, so callers post view work with runOnUiThread.
 */
public interface NetCallBack {
    /**
     * The request got an HTTP 2xx answer; the argument is the whole response body as text. The
     * app's own error codes (for example {"code":"1","errorCode":"401"}) arrive here too.
     */
    void Success(String result);

    /**
     * No usable answer: the connection failed, or the server answered with a status outside 2xx.
     * The argument is a message for the log.
     */
    void Fail(String error);
}
