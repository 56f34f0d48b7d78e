/*
 * Network callback that keeps the pay type, card number, account id and expiration time chosen
 * when it was built. On success it hands the raw reply to a runnable on the UI thread; failures
 * are ignored.
 */
package com.tordenex.bus.fragment;

import com.tordenex.bus.okhttp.NetCallBack;
import com.lzy.okgo.utils.HttpUtils;

class RideCodeFragment$38
        implements NetCallBack {
    public final RideCodeFragment this$0;
    public final String payType;
    public final String cardNo;
    public final String accountId;
    public final String expirationTime;

    public RideCodeFragment$38(RideCodeFragment fragment, String payType, String cardNo, String accountId, String expirationTime) {
        this.this$0 = fragment;
        this.payType = payType;
        this.cardNo = cardNo;
        this.accountId = accountId;
        this.expirationTime = expirationTime;
    }

    @Override
    public void Fail(String response) {
    }

    @Override
    public void Success(String response) {
        HttpUtils.runOnUiThread(new RideCodeFragment$38$1(this, response));
    }
}
