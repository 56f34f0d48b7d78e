/*
 * WeChat counterpart of the Alipay refresh, run on the UI thread. It hides the discount and code
 * rows and finds the sign-list entry typed WECHAT. It stores that entry's account id, expiration
 * time, status, type and name (as wxName) in fragment state. It then shows a go-sign prompt or an
 * unpaid-order warning, or requests a QR of type "weixin". It shares the wxorderstatus and
 * orderstatus flags and the pay* fields with the Alipay path, so whichever runs last leaves its
 * values in place.
 */
package com.tordenex.bus.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.google.gson.JsonSyntaxException;

class RideCodeFragment$7$1$2
        implements Runnable {
    public final RideCodeFragment$7$1 this$2;

    public RideCodeFragment$7$1$2(RideCodeFragment$7$1 outer) {
        this.this$2 = outer;
    }

    @Override
    public void run() {
        RideCodeFragment fragment = this$2.this$1.this$0;
        try{
            RideCodeFragment.getBinding(fragment).tvFavorable.setVisibility(View.GONE);
            RideCodeFragment.getBinding(fragment).tvSize.setVisibility(View.GONE);
            RideCodeFragment.getBinding(fragment).rlXbout.setVisibility(View.GONE);
            RideCodeFragment.getBinding(fragment).rlCodeBout.setVisibility(View.GONE);
            RideCodeFragment.getBinding(fragment).tvDiscount.setVisibility(View.GONE);

            // Needs at least two entries: a list holding only a WECHAT entry skips the scan, and
            // only the rows above get hidden.
            if (RideCodeFragment.getSignInfoList(fragment).size() > 1) {
                // There is no break after a match, so a later WECHAT entry overwrites the stored
                // fields and repeats the screen updates.
                for (int m = 0; m < RideCodeFragment.getSignInfoList(fragment).size(); m++) {
                    if (RideCodeFragment.getSignInfoList(fragment).get(m).getSignType().equals("WECHAT")) {
                        RideCodeFragment.setPayaccountId(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getAccountId());
                        RideCodeFragment.setPayexpirationTime(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getExpirationTime());
                        RideCodeFragment.setPaysignSts(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getSignSts());
                        RideCodeFragment.setPaysignType(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getSignType());
                        RideCodeFragment.setWxName(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getName());
                        // A null status means WeChat is unsigned; status 6 marks this case,
                        // against 5 for Alipay.
                        if (RideCodeFragment.getPaysignSts(fragment) == null) {
                            // The dialog appears once per set flag; clearing the flag keeps later
                            // refreshes to the inline message.
                            if (RideCodeFragment.getWxorderstatus(fragment)) {
                                fragment.AppExitAuto("微信未签约，请前往开通免密支付", fragment.getContext(), RideCodeFragment.getPaysignType(fragment));
                                RideCodeFragment.setWxorderstatus(fragment, false);
                            }
                            RideCodeFragment.setStatus(fragment, 6);
                            RideCodeFragment.getBinding(fragment).tvPayment.setText("去签约");
                            RideCodeFragment.getBinding(fragment).tvErr.setText("微信未签约，请前往开通免密支付");
                            RideCodeFragment.getBinding(fragment).tvShow.setVisibility(View.GONE);
                            RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.VISIBLE);
                            Resources r = fragment.getActivity().getResources();
                            RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.GONE);
                            // The error image stands in for the QR, padded 180 px on each side.
                            Bitmap bit1 = BitmapFactory.decodeResource(r, R.mipmap.errbg);
                            RideCodeFragment.getBinding(fragment).imCode.setImageBitmap(bit1);
                            RideCodeFragment.getBinding(fragment).imCode.setPadding(180, 180, 180, 180);
                        } else if (RideCodeFragment.getPaysignSts(fragment).equals("01")) {
                            RideCodeFragment.getBinding(fragment).tvPayment.setText("立即充值");
                            if (RideCodeFragment.getPayaccountId(fragment) != null) {
                                    // A null or empty order list proceeds to the QR request; a
                                    // non-empty list shows the unpaid-order warning instead and
                                    // hides the title bar.
                                    if(RideCodeFragment.getOrderStatusList(fragment)!=null){
                                        if(RideCodeFragment.getOrderStatusList(fragment).size()>0){
                                            // The dialog takes the pay type of the first pending
                                            // order, and orderstatus is left set.
                                            if (RideCodeFragment.getOrderstatus(fragment)) {
                                                fragment.AppExitpay("存在未支付订单，请进行支付",fragment.getContext(),RideCodeFragment.getOrderStatusList(fragment).get(0).getPayType());
                                            }
                                            RideCodeFragment.getBinding(fragment).tvErr.setText("存在未支付订单，请进行支付");
                                            RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.VISIBLE);
                                            RideCodeFragment.getBinding(fragment).titleContainer.setVisibility(View.GONE);
                                            RideCodeFragment.getBinding(fragment).tvShow.setVisibility(View.GONE);
                                        }else{
                                            // QR request with the fixed type "weixin", plus the
                                            // card number and the account id and expiration time
                                            // just stored.
                                            RideCodeFragment.lzOnlineQrCode(fragment, "weixin", RideCodeFragment.getCardNo(fragment), RideCodeFragment.getPayaccountId(fragment), RideCodeFragment.getPayexpirationTime(fragment));
                                            RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.GONE);
                                            RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.GONE);
                                            RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        RideCodeFragment.lzOnlineQrCode(fragment, "weixin", RideCodeFragment.getCardNo(fragment), RideCodeFragment.getPayaccountId(fragment), RideCodeFragment.getPayexpirationTime(fragment));
                                        RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.GONE);
                                        RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.GONE);
                                        RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                    }

                            }

                        }

                    }
                }
            }}catch (JsonSyntaxException e){
            e.printStackTrace();
        }
    }
}
