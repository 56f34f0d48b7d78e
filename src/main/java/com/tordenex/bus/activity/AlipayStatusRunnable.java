/*
 * Fills the bus-code screen from the sign-info entry whose sign type is "ALIPAY". It copies that
 * entry's account id, expiration time, sign status, sign type and name into the activity through
 * BuscodeActivity's static setters, then reads them back to pick a screen: an unsigned prompt with
 * an error image, an unpaid-order warning, or a request for a fresh QR code. It changes views, so
 * it has to run on the UI thread.
 */
package com.tordenex.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.google.gson.JsonSyntaxException;

class AlipayStatusRunnable implements Runnable {
	private final StatusSuccessRunnable parent;
	
	public AlipayStatusRunnable(StatusSuccessRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		try {

			// These three views are hidden before any entry is checked, so they stay hidden
			// whichever branch follows.
			BuscodeActivity.getBinding(parent.callback.activity).tvFavorable.setVisibility(View.GONE);

			BuscodeActivity.getBinding(parent.callback.activity).tvSize.setVisibility(View.GONE);
			BuscodeActivity.getBinding(parent.callback.activity).rlXbout.setVisibility(View.GONE);

			// Entries are searched only when the list holds at least one. With none, only the
			// three views hidden above change.
			if (BuscodeActivity.getSignInfoList(parent.callback.activity).size()>0){
				// The list is fetched again on every check, and the loop does not stop at a match,
				// so each "ALIPAY" entry is processed in turn.
				for (int i = 0; i <BuscodeActivity.getSignInfoList(parent.callback.activity).size() ; i++) {

					if (BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getSignType().equals("ALIPAY")){

						// The entry's fields are stored in the activity first, and the branches
						// below read them back from there rather than from the entry.
						BuscodeActivity.setPayaccountId(parent.callback.activity,BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getAccountId());
						BuscodeActivity.setPayexpirationTime(parent.callback.activity,BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getExpirationTime());
						BuscodeActivity.setPaysignSts(parent.callback.activity,BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getSignSts());
						BuscodeActivity.setPaysignType(parent.callback.activity,BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getSignType());
						BuscodeActivity.setZfbName(parent.callback.activity, BuscodeActivity.getSignInfoList(parent.callback.activity).get(i).getName());

						/*支付宝签约查询*/
						if (BuscodeActivity.getPaysignSts(parent.callback.activity) == null) {

							// The flag is cleared right after the dialog opens, so the dialog
							// appears once until something sets the flag true again, while the
							// text below is set on every run.
							if (BuscodeActivity.getWxorderstatus(parent.callback.activity)) {
								parent.callback.activity.AppExitAuto("支付宝未签约，请前往开通免密支付", parent.callback.activity, BuscodeActivity.getPaysignType(parent.callback.activity));
								BuscodeActivity.setWxorderstatus(parent.callback.activity, false);
							}
							// Status 5 is recorded along with the "去签约" button label and the
							// unsigned error text.
							BuscodeActivity.setStatus(parent.callback.activity, 5);
							BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setText("去签约");
							BuscodeActivity.getBinding(parent.callback.activity).tvErr.setText("支付宝未签约，请前往开通免密支付");

							BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.VISIBLE);

							BuscodeActivity.getBinding(parent.callback.activity).tvShow.setVisibility(View.GONE);
							BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setVisibility(View.VISIBLE);

							// The QR image is replaced by the errbg bitmap with 180 pixels of
							// padding on each side.
							Bitmap logoBitmap = BitmapFactory.decodeResource(parent.callback.activity.getResources(), R.mipmap.errbg);

							BuscodeActivity.getBinding(parent.callback.activity).imCode.setImageBitmap(logoBitmap);
							BuscodeActivity.getBinding(parent.callback.activity).imCode.setPadding(180, 180, 180, 180);
						} else if (BuscodeActivity.getPaysignSts(parent.callback.activity).equals("01")) {

							// Status "01" sets the button label first; any other non-null status
							// leaves the views as the hiding above left them.
							BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setText("立即充值");

							// With no account id, nothing beyond the button label changes and no
							// QR code is requested.
							if (BuscodeActivity.getPayaccountId(parent.callback.activity)!=null){
							// A null order list and an empty one lead to the same QR request; only
							// a non-empty list blocks it.
							if (BuscodeActivity.getOrderStatusList(parent.callback.activity) != null) {

								if (BuscodeActivity.getOrderStatusList(parent.callback.activity).size() > 0) {

									// The dialog names the pay type of the first order and opens
									// only when isPayReminderNeeded returns true, while the error
									// text and hidden views below are set either way.
									if (BuscodeActivity.isPayReminderNeeded(parent.callback.activity)) {
										parent.callback.activity.AppExitpay("存在未支付订单，请进行支付", parent.callback.activity,
												BuscodeActivity.getOrderStatusList(parent.callback.activity).get(0).getPayType());

									}

									BuscodeActivity.getBinding(parent.callback.activity).tvErr.setText("存在未支付订单，请进行支付");

									BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.VISIBLE);

									BuscodeActivity.getBinding(parent.callback.activity).titleContainer.setVisibility(View.GONE);
									BuscodeActivity.getBinding(parent.callback.activity).tvShow.setVisibility(View.GONE);

								} else {
									// Requests a QR code for "alipay" with the card number and the
									// stored account id and expiration time, then hides the error
									// text and the button.
									BuscodeActivity.invokeLzOnlineQrCode(parent.callback.activity, "alipay", BuscodeActivity.getCardNo(parent.callback.activity), BuscodeActivity.getPayaccountId(parent.callback.activity),

											BuscodeActivity.getPayexpirationTime(parent.callback.activity));

									BuscodeActivity.getBinding(parent.callback.activity).tvErr.setVisibility(View.GONE);
									BuscodeActivity.getBinding(parent.callback.activity).tvPayment.setVisibility(View.GONE);
								}
							} else {


								BuscodeActivity.invokeLzOnlineQrCode(parent.callback.activity, "alipay", BuscodeActivity.getCardNo(parent.callback.activity), BuscodeActivity.getPayaccountId(parent.callback.activity),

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
			// Only JsonSyntaxException is caught; it is printed, and the views keep whatever state
			// they had reached.
			e.printStackTrace();
		}
	}
	
}
