/*
 * Stand-in for the national network identity authentication SDK (cn.wh.auth), not the real one.
 * The SDK is not served by the Maven repository this build uses; this file gives only what the app
 * calls.
 */
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
