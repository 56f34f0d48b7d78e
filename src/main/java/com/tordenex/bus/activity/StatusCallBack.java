/*
 * Network callback for a status request: a successful response is wrapped in StatusSuccessRunnable
 * and a failure in DismissLoadingRunnable, and each is run on the UI thread with runOnUiThread.
 */
package com.tordenex.bus.activity;

import com.tordenex.bus.okhttp.NetCallBack;

class StatusCallBack implements NetCallBack {
	final BuscodeActivity activity;
	final int status;
	
	StatusCallBack(BuscodeActivity act, int parms) {
		this.activity = act;
		this.status = parms;
	}
	
	@Override
	public void Success(String root) {
		StatusSuccessRunnable successRunnable = new StatusSuccessRunnable(this, root);
		activity.runOnUiThread(successRunnable);
	}
	
	@Override
	public void Fail(String error) {
		activity.runOnUiThread(new DismissLoadingRunnable(this));
	}
	
}
