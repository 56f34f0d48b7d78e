/*
 * Parses a sign-status response with Gson and, when its code is 0, checks the sign status of one
 * entry in the returned sign-info list, chosen by payment type. A non-null status leads to a
 * QR-code request with the values stored in PayCheckCallBack; a null one opens the unsigned
 * dialog, except for "coupon", which then does nothing.
 */
package com.tordenex.bus.activity;

import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

class PayCheckRunnable implements Runnable {
	private final PayCheckCallBack callback;
	private final String response;
	
	PayCheckRunnable(PayCheckCallBack callback, String response) {
		this.callback = callback;
		this.response = response;
	}
	
	@Override
	public void run() {
		LogUtils.i("点击："+response);

		Gson gson=new Gson();
		BusCodeshowBean busCodeBean = gson.fromJson(response,BusCodeshowBean.class);
		// Any code other than 0 leaves the screen unchanged.
		if (busCodeBean.getCode() == 0) {
			List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList = busCodeBean.getData().getSignInfoList();
			// "weixin" and "coupon" both read index 1 and every other payment type reads index 2,
			// so the order of the list decides which entry is checked; payType "alipay", for
			// example, checks get(2).
			if (callback.payType.equals("weixin"))
			{
				if (signInfoList.get(1).getSignSts()!=null) {

					BuscodeActivity.invokeLzOnlineQrCode(callback.activity, callback.payType, callback.cardNo,
							callback.accountId, callback.expirationTime);

					// After the QR request, passing null removes every pending callback and
					// message from the activity's handler.
					BuscodeActivity.getHandlers(callback.activity).removeCallbacksAndMessages(null);
				}
				else {
					callback.activity.AppExitAuto("微信未签约，请前往开通免密支付", callback.activity, signInfoList.get(1).getSignType());

				}

			}else if (callback.payType.equals("coupon")){

				if (signInfoList.get(1).getSignSts() != null) {

					BuscodeActivity.invokeLzOnlineQrCode(callback.activity, callback.payType, callback.cardNo,
							callback.accountId, callback.expirationTime);

					BuscodeActivity.getHandlers(callback.activity).removeCallbacksAndMessages(null);
				}

			} else {
				if (signInfoList.get(2).getSignSts() != null) {

					BuscodeActivity.invokeLzOnlineQrCode(callback.activity, callback.payType, callback.cardNo,
							callback.accountId, callback.expirationTime);

					BuscodeActivity.getHandlers(callback.activity).removeCallbacksAndMessages(null);
				}
				else {
					callback.activity.AppExitAuto("支付宝未签约，请前往开通免密支付", callback.activity, signInfoList.get(2).getSignType());

				}
			}


		}


	}
}
