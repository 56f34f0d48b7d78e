/*
 * Fills the bus-code screen from the sign-info entry whose sign type is "WECHAT". The entry's
 * account id, expiration time, sign status, sign type and name are written into the activity
 * through static setters and then read back to pick one of three screens: an unsigned prompt with
 * an error image, an unpaid-order warning, or a request for a new "weixin" QR code. Every step
 * changes views or activity fields, so it must run on the UI thread.
 */
package com.tordenex.bus.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.google.gson.JsonSyntaxException;

class WechatStatusRunnable implements Runnable {
	private final StatusSuccessRunnable parent;
	
	public WechatStatusRunnable(StatusSuccessRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
  try {

	  // These three views are hidden before the list is examined, whatever state the screen ends
	  // in.
	  BuscodeActivity.getBinding(parent.callback.activity).tvFavorable.setVisibility(View.GONE);

	  BuscodeActivity.getBinding(parent.callback.activity).tvSize.setVisibility(View.GONE);
	  BuscodeActivity.getBinding(parent.callback.activity).rlXbout.setVisibility(View.GONE);


	  // Entries are searched only when the list holds at least one. Otherwise only the three views
	  // hidden above change.
	  if (BuscodeActivity.getSignInfoList(parent.callback.activity).size() > 0) {
		  // The list is read again on each pass, and a match does not end the loop, so with
		  // several "WECHAT" entries the last one's values stay stored.
		  for (int i = 0; i < BuscodeActivity.getSignInfoList(parent.callback.activity).size(); i++) {

			  if (BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getSignType().equals("WECHAT")) {

				  // The branches below test these stored activity values, not the entry itself, so
				  // the setters must run first.
				  BuscodeActivity.setPayaccountId(parent.callback.activity, BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getAccountId());
				  BuscodeActivity.setPayexpirationTime(parent.callback.activity, BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getExpirationTime());
				  BuscodeActivity.setPaysignSts(parent.callback.activity,BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getSignSts());
				  BuscodeActivity.setPaysignType(parent.callback.activity,BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getSignType());

				  BuscodeActivity.setWxName(parent.callback.activity, BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getName());


				  /*微信签约查询*/

				  if (BuscodeActivity.getPaysignSts(parent.callback.activity) == null) {

					  // The unsigned dialog opens only while this flag is true, and clearing it at
					  // once keeps later runs from reopening it until it is set again.
					  if (BuscodeActivity.getWxorderstatus(parent.callback.activity))
					  {
						  parent.callback.activity.AppExitAuto("微信未签约，请前往开通免密支付", parent.callback.activity,BuscodeActivity.getPaysignType(parent.callback.activity));
						  BuscodeActivity.setWxorderstatus(parent.callback.activity,false);
					  }

					  // Status 6 goes with the "去签约" label and the unsigned message shown below.
					  BuscodeActivity.setStatus(parent.callback.activity, 6);

					  BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setText("去签约");
					  BuscodeActivity.getBinding(parent.callback.activity).tvErr.setText("微信未签约，请前往开通免密支付");
					  BuscodeActivity.getBinding(parent.callback.activity).tvShow.setVisibility(View.GONE);
					  BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.VISIBLE);
					  // The error image is decoded from these resources and set with 180 pixels of
					  // padding on every side.
					  Resources res = parent.callback.activity.getResources();


					  BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setVisibility(View.VISIBLE);

					  Bitmap logoBitmap = BitmapFactory.decodeResource(res, R.mipmap.errbg);
					  BuscodeActivity.getBinding(parent.callback.activity).imCode.setImageBitmap(logoBitmap);

					  BuscodeActivity.getBinding(parent.callback.activity).imCode.setPadding(180, 180, 180, 180);



				  } else if (BuscodeActivity.getPaysignSts(parent.callback.activity).equals("01")) {

					  // Only status "01" goes further; any other non-null status changes nothing
					  // after the three hidden views.
					  BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setText("立即充值");

					  // A null account id stops here, so the screen keeps the label and no QR code
					  // is requested.
					  if (BuscodeActivity.getPayaccountId(parent.callback.activity)!=null){
					  // A null list takes the same path as an empty one and requests the QR code
					  // directly.
					  if (BuscodeActivity.getOrderStatusList(parent.callback.activity) != null) {

						  if (BuscodeActivity.getOrderStatusList(parent.callback.activity).size() > 0) {

							  // Whether or not the dialog opens, the warning text is shown and
							  // titleContainer and tvShow are hidden; the dialog names the pay
							  // type of the first order.
							  if (BuscodeActivity.isPayReminderNeeded(parent.callback.activity)) {
								  parent.callback.activity.AppExitpay("存在未支付订单，请进行支付", parent.callback.activity,
										  BuscodeActivity.getOrderStatusList(parent.callback.activity).get(0).getPayType());

							  }


							  BuscodeActivity.getBinding(parent.callback.activity).tvErr.setText("存在未支付订单，请进行支付");

							  BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.VISIBLE);

							  BuscodeActivity.getBinding(parent.callback.activity).titleContainer.setVisibility(View.GONE);
							  BuscodeActivity.getBinding(parent.callback.activity).tvShow.setVisibility(View.GONE);


						  } else {
							  // With no pending orders, a "weixin" QR code is requested from the
							  // card number and stored account data, and the error text and button
							  // are hidden.
							  BuscodeActivity.invokeLzOnlineQrCode(parent.callback.activity, "weixin", BuscodeActivity.getCardNo(parent.callback.activity), BuscodeActivity.getPayaccountId(parent.callback.activity),
									  BuscodeActivity.getPayexpirationTime(parent.callback.activity));

							  BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.GONE);
							  BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setVisibility(View.GONE);
						  }
					  } else {
						  BuscodeActivity.invokeLzOnlineQrCode(parent.callback.activity, "weixin", BuscodeActivity.getCardNo(parent.callback.activity), BuscodeActivity.getPayaccountId(parent.callback.activity),
								  BuscodeActivity.getPayexpirationTime(parent.callback.activity));
						  BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.GONE);
						  BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setVisibility(View.GONE);
					  }

				  }

				  }
			  }

		  }
	  }
  }catch (JsonSyntaxException e){
	  // A JsonSyntaxException is printed and ends the run; views changed before it keep their new
	  // state.
	  e.printStackTrace();
  }

	}
	
}
