/*
 * Network callback that holds the payment type, card number, account id and expiration time of one
 * check and, on success, hands the response to PayCheckRunnable on the UI thread; Fail does
 * nothing.
 */
package com.tordenex.bus.activity;

import com.tordenex.bus.okhttp.NetCallBack;

class PayCheckCallBack implements NetCallBack {
	final BuscodeActivity activity;
	final String payType;
	final String cardNo;
	final String accountId;
	final String expirationTime;

	PayCheckCallBack(BuscodeActivity act, String payType, String cardNo, String accountId, String expirationTime) {
		this.activity = act;
		this.payType = payType;
		this.cardNo = cardNo;
		this.accountId = accountId;
		this.expirationTime = expirationTime;
	}

	@Override
	public void Success(String root) {
		activity.runOnUiThread(new PayCheckRunnable(this, root));
	}

	@Override
	public void Fail(String error) {
	}
}
