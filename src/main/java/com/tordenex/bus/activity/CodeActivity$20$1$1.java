/*
 * Runs the Alipay-specific refresh of the code screen, working on the activity reached through
 * this$2.this$1.this$0. It hides two labels, then scans the activity's sign-info list for entries
 * whose sign type is exactly "ALIPAY". For each match it copies account id, expiration time, sign
 * status and sign type into activity fields, then reads them back to pick a branch. With no sign
 * status it shows the sign-up error state. With status "01" it either reports a pending unpaid
 * order or requests the online QR code as "alipay".
 */
package com.tordenex.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.google.gson.JsonSyntaxException;

class CodeActivity$20$1$1 implements Runnable {
    /**
     * Enclosing callback; each activity access goes through its this$1.this$0 chain.
     */
    public final CodeActivity$20$1 this$2;

    public CodeActivity$20$1$1(CodeActivity$20$1 callback) {
        this.this$2 = callback;
    }

    @Override
    public void run() {
        try {
            // Both labels are hidden before any branch runs, so they end up hidden even when no
            // entry matches.
            CodeActivity.getBinding(this.this$2.this$1.this$0).tvFavorable.setVisibility(View.GONE);
            CodeActivity.getBinding(this.this$2.this$1.this$0).tvSize.setVisibility(View.GONE);
            // The loop runs only when the list has at least one entry. With none, nothing
            // past the hidden labels changes. A null list throws here, and only
            // JsonSyntaxException is caught below.
            if (CodeActivity.getSignInfoList(this.this$2.this$1.this$0).size() > 0) {
                // The loop has no break, so each ALIPAY entry is handled in turn and a later match
                // overwrites the fields stored by an earlier one.
                for(int i = 0; i < CodeActivity.getSignInfoList(this.this$2.this$1.this$0).size(); ++i) {
                    if (((BusCodeshowBean.DataBean.SignInfoListBean)CodeActivity.getSignInfoList(this.this$2.this$1.this$0).get(i)).getSignType().equals("ALIPAY")) {
                        // The four setters below store into activity fields, and the checks that
                        // follow read those fields back through getters, so each branch acts on
                        // the entry just stored.
                        CodeActivity.setPayaccountId(this.this$2.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean)CodeActivity.getSignInfoList(this.this$2.this$1.this$0).get(i)).getAccountId());
                        CodeActivity.setPayexpirationTime(this.this$2.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean)CodeActivity.getSignInfoList(this.this$2.this$1.this$0).get(i)).getExpirationTime());
                        CodeActivity.setPaysignSts(this.this$2.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean)CodeActivity.getSignInfoList(this.this$2.this$1.this$0).get(i)).getSignSts());
                        CodeActivity.setPaysignType(this.this$2.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean)CodeActivity.getSignInfoList(this.this$2.this$1.this$0).get(i)).getSignType());
                        Bitmap mBitmap;
                        // A null sign status selects the not-signed state.
                        if (CodeActivity.getPaysignSts(this.this$2.this$1.this$0) == null) {
                            // The dialog is gated by this flag, which is then cleared. For
                            // example, with the flag true the first run shows the dialog and sets
                            // it false, and a second run with a still-null status only redraws the
                            // error state.
                            if (CodeActivity.isWxorderstatus(this.this$2.this$1.this$0)) {
                                this.this$2.this$1.this$0.AppExitAuto("支付宝未签约，请前往开通免密支付", this.this$2.this$1.this$0, CodeActivity.getPaysignType(this.this$2.this$1.this$0));
                                CodeActivity.setWxorderstatus(this.this$2.this$1.this$0, false);
                            }

                            // Status 5 marks the Alipay not-signed state; the WeChat counterpart
                            // uses 6.
                            CodeActivity.setStatus(this.this$2.this$1.this$0, 5);
                            CodeActivity.getBinding(this.this$2.this$1.this$0).tvPayment.setText("去签约");
                            CodeActivity.getBinding(this.this$2.this$1.this$0).tvErr.setText("支付宝未签约，请前往开通免密支付");
                            CodeActivity.getBinding(this.this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                            CodeActivity.getBinding(this.this$2.this$1.this$0).tvPayment.setVisibility(View.VISIBLE);
                            // The error bitmap replaces the code image, and 180 px of padding on
                            // every side shrinks it inside the view.
                            mBitmap = BitmapFactory.decodeResource(this.this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                            CodeActivity.getBinding(this.this$2.this$1.this$0).imCode.setImageBitmap(mBitmap);
                            CodeActivity.getBinding(this.this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                        } else if (CodeActivity.getPaysignSts(this.this$2.this$1.this$0).equals("01")) {
                            // The button text is set before the account check, so it changes even
                            // when the account id is null.
                            CodeActivity.getBinding(this.this$2.this$1.this$0).tvPayment.setText("立即充值");
                            if (CodeActivity.getPayaccountId(this.this$2.this$1.this$0) != null) {
                                // A null order list and an empty one both lead to the QR request;
                                // only a non-empty list shows the pending-order message.
                                if (CodeActivity.getOrderStatusList(this.this$2.this$1.this$0) != null) {
                                    if (CodeActivity.getOrderStatusList(this.this$2.this$1.this$0).size() > 0) {
                                        // Unlike the sign-up flag, this flag is not cleared here,
                                        // so the dialog can appear on each run while it stays
                                        // true.
                                        if (CodeActivity.isOrderstatus(this.this$2.this$1.this$0)) {
                                            // The pay type of the first order is passed to the
                                            // dialog.
                                            this.this$2.this$1.this$0.AppExitpay("存在未支付订单，请进行支付", this.this$2.this$1.this$0, ((BusCodeshowBean.DataBean.OrderStatusListBean)CodeActivity.getOrderStatusList(this.this$2.this$1.this$0).get(0)).getPayType());
                                        }

                                        CodeActivity.getBinding(this.this$2.this$1.this$0).tvErr.setText("存在未支付订单，请进行支付");
                                        CodeActivity.getBinding(this.this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                    } else {
                                        // Requests the QR code with the card number, account id
                                        // and expiration time just stored, then hides the error
                                        // text and button.
                                        CodeActivity.callLzOnlineQrCode(this.this$2.this$1.this$0, "alipay", CodeActivity.getCardNo(this.this$2.this$1.this$0), CodeActivity.getPayaccountId(this.this$2.this$1.this$0), CodeActivity.getPayexpirationTime(this.this$2.this$1.this$0));
                                        CodeActivity.getBinding(this.this$2.this$1.this$0).tvErr.setVisibility(View.GONE);
                                        CodeActivity.getBinding(this.this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                    }
                                } else {
                                    CodeActivity.callLzOnlineQrCode(this.this$2.this$1.this$0, "alipay", CodeActivity.getCardNo(this.this$2.this$1.this$0), CodeActivity.getPayaccountId(this.this$2.this$1.this$0), CodeActivity.getPayexpirationTime(this.this$2.this$1.this$0));
                                    CodeActivity.getBinding(this.this$2.this$1.this$0).tvErr.setVisibility(View.GONE);
                                    CodeActivity.getBinding(this.this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }
}
