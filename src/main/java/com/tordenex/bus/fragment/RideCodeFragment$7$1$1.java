/*
 * Refreshes the ride-code screen for Alipay on the UI thread. It hides the discount and code rows
 * and finds the sign-list entry typed ALIPAY. It copies that entry's account id, expiration time,
 * status, type and name into fragment state. It then shows one of three screens: a go-sign prompt
 * when the status is null, an unpaid-order warning when orders are pending, or a QR request
 * through lzOnlineQrCode. The fragment's wxorderstatus and orderstatus flags decide whether a
 * dialog also pops up over the inline message.
 */
package com.tordenex.bus.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.google.gson.JsonSyntaxException;

class RideCodeFragment$7$1$1
        implements Runnable {
    /**
     * Enclosing runnable; this$2.this$1.this$0 reaches the fragment whose binding and state are
     * changed.
     */
    public final RideCodeFragment$7$1 this$2;

    public RideCodeFragment$7$1$1(RideCodeFragment$7$1 outer) {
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

            // Needs at least one entry. With zero, only the rows above are hidden.
            if (RideCodeFragment.getSignInfoList(fragment).size() > 0) {
                // The loop does not stop at a match, so with two ALIPAY entries the later one's
                // fields overwrite the earlier and the screen updates run twice; a null sign type
                // throws a NullPointerException, which the catch below does not handle.
                for (int m = 0; m < RideCodeFragment.getSignInfoList(fragment).size(); m++) {
                    if (RideCodeFragment.getSignInfoList(fragment).get(m).getSignType().equals("ALIPAY")) {
                        RideCodeFragment.setPayaccountId(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getAccountId());
                        RideCodeFragment.setPayexpirationTime(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getExpirationTime());
                        RideCodeFragment.setPaysignSts(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getSignSts());
                        RideCodeFragment.setPaysignType(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getSignType());
                        RideCodeFragment.setZfbName(fragment, RideCodeFragment.getSignInfoList(fragment).get(m).getName());
                        // A null status means Alipay is unsigned; status 5 marks this case, while
                        // the WeChat counterpart uses 6.
                        if (RideCodeFragment.getPaysignSts(fragment) == null) {
                            // The dialog shows only while wxorderstatus is true, and the flag is
                            // cleared right after, so a later refresh shows just the inline
                            // message.
                            if (RideCodeFragment.getWxorderstatus(fragment)) {
                                fragment.AppExitAuto("支付宝未签约，请前往开通免密支付", fragment.getContext(), RideCodeFragment.getPaysignType(fragment));
                                RideCodeFragment.setWxorderstatus(fragment, false);
                            }
                            RideCodeFragment.setStatus(fragment, 5);
                            RideCodeFragment.getBinding(fragment).tvPayment.setText("去签约");
                            RideCodeFragment.getBinding(fragment).tvErr.setText("支付宝未签约，请前往开通免密支付");
                            RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(fragment).tvShow.setVisibility(View.GONE);
                            RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.GONE);
                            // The error image replaces the QR and gets 180 px of padding on each
                            // side.
                            Bitmap bit3 = BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.mipmap.errbg);
                            RideCodeFragment.getBinding(fragment).imCode.setImageBitmap(bit3);
                            RideCodeFragment.getBinding(fragment).imCode.setPadding(180, 180, 180, 180);
                        } else if (RideCodeFragment.getPaysignSts(fragment).equals("01")) {
                            RideCodeFragment.getBinding(fragment).tvPayment.setText("立即充值");
                            // Without an account id nothing changes beyond the button text.
                            if (RideCodeFragment.getPayaccountId(fragment) != null) {
                                // A null order list and an empty one both lead to the same QR
                                // request; only a non-empty list blocks it.
                                if(RideCodeFragment.getOrderStatusList(fragment)!=null){
                                        if(RideCodeFragment.getOrderStatusList(fragment).size()>0){
                                            // The dialog uses the pay type of the first pending
                                            // order; unlike wxorderstatus, this flag is not
                                            // cleared here, so every run with it set shows the
                                            // dialog again.
                                            if (RideCodeFragment.getOrderstatus(fragment)) {
                                                fragment.AppExitpay("存在未支付订单，请进行支付",fragment.getContext(),RideCodeFragment.getOrderStatusList(fragment).get(0).getPayType());
                                            }
                                            RideCodeFragment.getBinding(fragment).tvErr.setText("存在未支付订单，请进行支付");
                                            RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.VISIBLE);
                                            RideCodeFragment.getBinding(fragment).titleContainer.setVisibility(View.GONE);
                                            RideCodeFragment.getBinding(fragment).tvShow.setVisibility(View.GONE);
                                        }else{
                                            // Requests the QR with the fixed type "alipay", the
                                            // fragment's card number and the account id and
                                            // expiration time copied above.
                                            RideCodeFragment.lzOnlineQrCode(fragment, "alipay", RideCodeFragment.getCardNo(fragment), RideCodeFragment.getPayaccountId(fragment), RideCodeFragment.getPayexpirationTime(fragment));
                                            RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.GONE);
                                            RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.GONE);
                                            RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        RideCodeFragment.lzOnlineQrCode(fragment, "alipay", RideCodeFragment.getCardNo(fragment), RideCodeFragment.getPayaccountId(fragment), RideCodeFragment.getPayexpirationTime(fragment));
                                        RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.GONE);
                                        RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.GONE);
                                        RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                }
                            }

                        }

                    }
                }
            }
            }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
    }
}
