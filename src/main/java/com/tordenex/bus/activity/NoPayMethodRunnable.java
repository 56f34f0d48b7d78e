/*
 * Switches the bus-code screen to a "change payment method" state: it opens the activity's popup
 * window, replaces the QR image with the errbg bitmap padded by 180 pixels on each side, shows the
 * "请更换支付方式" error text, hides the payment button and relabels tvPay. It changes views, so it must
 * run on the UI thread.
 */
package com.tordenex.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;

class NoPayMethodRunnable implements Runnable {
	private final StatusSuccessRunnable parent;
	
	public NoPayMethodRunnable(StatusSuccessRunnable parent) {
		this.parent = parent;
	}

	
	@Override
	public void run() {
			BuscodeActivity.invokeShowPopupWindows(parent.callback.activity);

		Bitmap logoBitmap = BitmapFactory.decodeResource(parent.callback.activity.getResources(), R.mipmap.errbg);

		BuscodeActivity.getBinding(parent.callback.activity).imCode.setImageBitmap(logoBitmap);

		BuscodeActivity.getBinding(parent.callback.activity).imCode.setPadding(180, 180, 180, 180);
		BuscodeActivity.getBinding(parent.callback.activity).tvErr.setText("请更换支付方式");
		BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setVisibility(View.GONE);

		BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.VISIBLE);
		BuscodeActivity.getBinding(parent.callback.activity).tvPay.setText("选择支付方式");


	}
	
}
