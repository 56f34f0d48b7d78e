/*
 * Runs on the UI thread after the sign-status request for a chosen payment method succeeds. It
 * parses the reply, takes the signing entry that matches the enclosing callback's pay type, and
 * then does one of two things. If that entry has a status, it requests the online QR code, stops
 * the refresh task and logs a click event. Otherwise it shows a prompt to go and sign up for
 * password-free payment.
 */
package com.tordenex.bus.fragment;

import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

class RideCodeFragment$38$1
        implements Runnable {
    /**
     * Enclosing callback; it supplies the fragment plus the pay type, card number, account id and
     * expiration time passed to the QR request.
     */
    public final RideCodeFragment$38 this$1;
    public final String val$response;

    public RideCodeFragment$38$1(RideCodeFragment$38 callback, String response) {
        this.this$1 = callback;
        this.val$response = response;
    }

    @Override
    public void run() {
        LogUtils.i("点击：" + this.val$response);
        // Gson throws on malformed JSON and nothing here catches it; a reply whose code is nonzero
        // leaves the screen unchanged.
        BusCodeshowBean bean = new Gson().fromJson(this.val$response, BusCodeshowBean.class);
        if (bean.getCode() == 0) {
            // Entry 1 holds the WeChat signing state, entry 2 the Alipay one
            List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList = bean.getData().getSignInfoList();
            if (this.this$1.payType.equals("weixin")) {
                if (signInfoList.get(1).getSignSts() != null) {
                    RideCodeFragment.lzOnlineQrCode(this.this$1.this$0, this.this$1.payType, this.this$1.cardNo, this.this$1.accountId, this.this$1.expirationTime);
                    RideCodeFragment.stopRefreshTask(this.this$1.this$0);
                    AgentUtil.CodeEventClick(this.this$1.this$0.getContext(), "乘车码页面", "RideCodeFragment", "支付方式区域", "微信", "2");
                    return;
                }
                RideCodeFragment fragment = this.this$1.this$0;
                fragment.AppExitAuto("微信未签约，请前往开通免密支付", fragment.getContext(), signInfoList.get(1).getSignType());
                return;
            }
            // The coupon route also reads entry 1, and when that status is null it simply ends
            // with no prompt.
            if (this.this$1.payType.equals("coupon")) {
                if (signInfoList.get(1).getSignSts() != null) {
                    RideCodeFragment.lzOnlineQrCode(this.this$1.this$0, this.this$1.payType, this.this$1.cardNo, this.this$1.accountId, this.this$1.expirationTime);
                    RideCodeFragment.stopRefreshTask(this.this$1.this$0);
                    AgentUtil.CodeEventClick(this.this$1.this$0.getContext(), "乘车码页面", "RideCodeFragment", "支付方式区域", "用券/卡", "1");
                    return;
                }
            }
            else {
                // Any other pay type, for example "alipay", reads entry 2, so the list needs at
                // least three entries; the last event argument is "1", "2" or "3" depending on the
                // route taken.
                if (signInfoList.get(2).getSignSts() != null) {
                    RideCodeFragment.lzOnlineQrCode(this.this$1.this$0, this.this$1.payType, this.this$1.cardNo, this.this$1.accountId, this.this$1.expirationTime);
                    RideCodeFragment.stopRefreshTask(this.this$1.this$0);
                    AgentUtil.CodeEventClick(this.this$1.this$0.getContext(), "乘车码页面", "RideCodeFragment", "支付方式区域", "支付宝", "3");
                    return;
                }
                RideCodeFragment fragment = this.this$1.this$0;
                fragment.AppExitAuto("支付宝未签约，请前往开通免密支付", fragment.getContext(), signInfoList.get(2).getSignType());
            }
        }
    }
}
