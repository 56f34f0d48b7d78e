/*
 * Closes the activity's loading dialog; StatusCallBack posts it to the UI thread when a request
 * fails.
 */
package com.tordenex.bus.activity;

class DismissLoadingRunnable implements Runnable{
	private StatusCallBack callback;
	 DismissLoadingRunnable(StatusCallBack callback){
		this.callback=callback;
	}
	@Override
	public void run() {
		BuscodeActivity.getLoadingDialog(callback.activity).dismiss();
	}
}
