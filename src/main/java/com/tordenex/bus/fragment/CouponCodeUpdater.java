/*
 * Refreshes the ride-code screen of a RideCodeFragment from its coupon sign-up data, reading and
 * writing the fragment only through RideCodeFragment's static accessors. The fragment is reached
 * as callback.listener.rideFragment. For each COUPON sign entry, run() copies the entry's account
 * id, name and expiry into the fragment. It then picks exactly one outcome: an unpaid-order
 * notice, a code requested through invokeLzOnlineQrCode with a coupon and card summary in tvPay,
 * or an error image with a prompt to change payment method. The choice rests on the order status
 * list, the entry's availability flag, the user status flag, two partner mode flags and the coupon
 * query result, which are only read here and never loaded. Because every branch changes views,
 * run() has to execute on the thread that owns them.
 */
package com.tordenex.bus.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.JsonSyntaxException;

/**
 * Holds no state beyond the callback. Each run() rereads the fragment's current fields, so running
 * it again after those fields change repaints the screen from the new values.
 */
class CouponCodeUpdater implements Runnable {
    /**
     * run() dereferences callback.listener.rideFragment on every access, so the callback and its
     * listener must be non-null by the time run() executes.
     */
    public final CouponCallback callback;

    /**
     * Only stores the callback. The fragment is looked up through it afresh at each access inside
     * run().
     */
    public CouponCodeUpdater(CouponCallback callback) {
        this.callback = callback;
    }

    /**
     * Walks every sign entry and acts only on those whose sign type is "COUPON". The walk stops
     * after the first COUPON entry that has an account id, so the stored account, name and
     * expiry hold that entry's values. The two "no partner mode" error paths return instead,
     * which ends the walk as well.
     */
    @Override
    public void run() {
        // 根据优惠券签约信息刷新乘车码界面
        try{
            // Hides the code-bout area and the discount label before any decision is made. No
            // branch below makes either visible again, so after every run both stay hidden, even
            // when no COUPON entry exists.
            RideCodeFragment.getBinding(callback.listener.rideFragment).rlCodeBout.setVisibility(View.GONE);
            RideCodeFragment.getBinding(callback.listener.rideFragment).tvDiscount.setVisibility(View.GONE);
        // The list is fetched again and its size reread on each pass. Index i is kept so that the
        // availability check further down looks at the same entry whose account, name and expiry
        // were just stored. An empty list does nothing beyond the two hides above.
        for (int i = 0; i < RideCodeFragment.getSignInfoList(callback.listener.rideFragment).size(); i++) {
            // The match is exact and case-sensitive, so a sign type of "coupon" or " COUPON" is
            // skipped like any other payment type.
            if(RideCodeFragment.getSignInfoList(callback.listener.rideFragment).get(i).getSignType().equals("COUPON")){
                // All three values are written before the account id is tested, so a COUPON entry
                // with a null id still overwrites the stored name and expiry. Example: entries
                // [COUPON(id null, name A), COUPON(id 7, name B)] leave id 7 and name B stored,
                // and the walk ends at index 1.
                RideCodeFragment.setPayaccountId(callback.listener.rideFragment, RideCodeFragment.getSignInfoList(callback.listener.rideFragment).get(i).getAccountId());
                RideCodeFragment.setPaynamecoup(callback.listener.rideFragment, RideCodeFragment.getSignInfoList(callback.listener.rideFragment).get(i).getName());
                RideCodeFragment.setPayexpirationTime(callback.listener.rideFragment, RideCodeFragment.getSignInfoList(callback.listener.rideFragment).get(i).getExpirationTime());
                //支付类型为优惠券
                if (RideCodeFragment.getPayaccountId(callback.listener.rideFragment) != null) {
                    //有未支付订单
                    if (RideCodeFragment.getOrderStatusList(callback.listener.rideFragment) != null) {
                        // Any pending order blocks the code, whatever the coupon data says. With
                        // one or more orders, the unpaid-order notice replaces both the code and
                        // the error image, and get(0) below is in range because size is at least
                        // 1.
                        if (RideCodeFragment.getOrderStatusList(callback.listener.rideFragment).size() > 0) {
                            // The same text is shown inline in tvErr and, when the flag below is
                            // set, is also passed to AppExitpay. The title container and tvShow
                            // are hidden so that the notice stands alone in that area.
                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "存在未支付订单，请进行支付");
                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(callback.listener.rideFragment).titleContainer.setVisibility(View.GONE);
                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvShow.setVisibility(View.GONE);
                            // getOrderstatus only gates the extra AppExitpay call; when it is
                            // false the user sees just the inline notice. The pay type handed over
                            // comes from the first order in the list, whatever the other orders
                            // hold.
                            if (RideCodeFragment.getOrderstatus(callback.listener.rideFragment)) {
                                callback.listener.rideFragment.AppExitpay("存在未支付订单，请进行支付",callback.listener.rideFragment.getContext(), RideCodeFragment.getOrderStatusList(callback.listener.rideFragment).get(0).getPayType());
                            }
                        } else {
                            // Availability is read from the current entry i after its account id
                            // is already stored on the fragment, so an unavailable coupon entry
                            // leaves that id in place while the error image is shown.
                            if(RideCodeFragment.getSignInfoList(callback.listener.rideFragment).get(i).isNotAvailable()){
                                // Error display: errbg is decoded from the hosting activity's
                                // resources, and getActivity() is dereferenced, so the fragment
                                // has to be attached. The 180-pixel padding on each side shrinks
                                // the picture inside imCode; for example, a 600-pixel-wide view
                                // leaves 240 pixels of width for it.
                                Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                // Only the error label is switched on here. tvPay, tvPayment and
                                // recyclerViewIcon keep whatever visibility an earlier run left
                                // them with.
                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                            } else {
                                // When the user status flag is set, the code is drawn with the
                                // stored account id. The partner branch below passes getCoupno()
                                // instead and also requires positive card or coupon counts.
                                if (RideCodeFragment.getUserStatus(callback.listener.rideFragment)) {
                                    // Only getData() is tested on this path. The counts inside it
                                    // are shown but not required to be positive, so a user with
                                    // zero coupons and zero cards still gets a code.
                                    if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() != null) {
                                        // The numbered tags in these log lines (11, 22, 33, 44,
                                        // 55) show in the log which branch of the empty-order-list
                                        // case drew the code.
                                        LogUtils.i("展码数据11：" + RideCodeFragment.getPayaccountId(callback.listener.rideFragment));
                                        // Requests the code in coupon mode, passing the card
                                        // number, the stored account id and the stored expiry in
                                        // that order. The view updates that follow use no value
                                        // from this call.
                                        RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment),RideCodeFragment.getPayaccountId(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                        // The summary label is the stored name followed by both
                                        // counts. Example: name "Card", 3 coupons and 1 smooth
                                        // card give "Card(优惠券3张/卡1张)".
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment)
                                                + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        // With no coupon data, the user-status path cannot build
                                        // the label, so it falls back to the same error image and
                                        // prompt as an unavailable entry.
                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                                else {
                                    // Either partner flag lets the partner path go on. With both
                                    // off, the error is shown and run() returns at once.
                                    if(RideCodeFragment.getPartnerSmoothCardStatus(callback.listener.rideFragment) || RideCodeFragment.getPartnerCouponStatus(callback.listener.rideFragment)){
                                        // Coupon data has to be present before the config and
                                        // pickup-list fields below can be read. Without it, the
                                        // error at the end of this block is shown.
                                        if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() !=null){

                                            // When a pass-impeded config is present, the mode
                                            // rules run directly. When it is null, the pickup list
                                            // is checked instead, and both arms then apply the
                                            // same rules, with smooth cards checked first.
                                            if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getPassImpededConfig() !=null){
                                                // Smooth-card mode wins when both flags are on, and
                                                // only the smooth-card count is then consulted.
                                                // Example: both flags on, 0 smooth cards and 5
                                                // coupons lead to the error image, not a coupon
                                                // code.
                                                if (RideCodeFragment.getPartnerSmoothCardStatus(callback.listener.rideFragment)){
                                                    // The same tag is logged by the pickup-list arm
                                                    // below, so this line alone does not tell the two
                                                    // arms apart.
                                                    LogUtils.i("展码信息2222");
                                                    if(RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount()>0){
                                                        // Partner paths pass getCoupno() as the account
                                                        // argument rather than the stored entry's account
                                                        // id. The expiry still comes from the stored entry.
                                                        RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                        LogUtils.i("展码数据22：" + RideCodeFragment.getCoupno(callback.listener.rideFragment));
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                    }else {
                                                        // A smooth-card count of zero or below in
                                                        // smooth-card mode ends here with the change-payment
                                                        // prompt.
                                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                    }
                                                }else {
                                                    // This arm is reached with smooth-card mode off, so
                                                    // the coupon flag is what let the partner check
                                                    // above pass.
                                                    LogUtils.i("展码信息3333");
                                                    //判断优惠券模式是否生效

                                                    if (RideCodeFragment.getPartnerCouponStatus(callback.listener.rideFragment)){
                                                        if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() != null) {
                                                            // Coupon mode needs at least one coupon. A count of
                                                            // 0 shows the error, while a count of 1 draws the
                                                            // code.
                                                            if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() > 0) {
                                                                RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);

                                                                // The label reports both counts even in coupon mode,
                                                                // so the smooth-card number appears even when it is
                                                                // zero.
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                                LogUtils.i("展码数据33：" + RideCodeFragment.getCoupno(callback.listener.rideFragment));

                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                            } else {
                                                                // Coupon mode with no coupons left: the
                                                                // change-payment prompt replaces the code.
                                                                Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                            }
                                                        }else {
                                                            // Missing coupon data at this depth gives the same
                                                            // error display as every other refusal in this
                                                            // method.
                                                            Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                        }

                                                    }

                                                }
                                            }else{
                                                // Only null is tested here, so an empty pickup list
                                                // still lets the smooth-card and coupon rules run.
                                                // This arm repeats the config arm's rules line for
                                                // line.
                                                if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getPickupList() !=null){
                                                    if (RideCodeFragment.getPartnerSmoothCardStatus(callback.listener.rideFragment)){
                                                        LogUtils.i("展码信息2222");
                                                        // Same smooth-card count rule as in the config arm:
                                                        // a count above zero draws the code, and zero or
                                                        // below shows the error.
                                                        if(RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount()>0){
                                                            RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                            // Tag 44 marks a smooth-card code drawn through the
                                                            // pickup-list arm, as opposed to tag 22 from the
                                                            // config arm.
                                                            LogUtils.i("展码数据44：" + RideCodeFragment.getCoupno(callback.listener.rideFragment));
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                        }else {
                                                            Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                        }
                                                    }else {
                                                        // Coupon-mode arm of the pickup-list branch. It logs
                                                        // the same tag as its twin in the config arm.
                                                        LogUtils.i("展码信息3333");
                                                        //判断优惠券模式是否生效

                                                        if (RideCodeFragment.getPartnerCouponStatus(callback.listener.rideFragment)){
                                                            if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() != null) {
                                                                // At least one coupon is needed, exactly as in the
                                                                // config arm.
                                                                if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() > 0) {
                                                                    RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);

                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                                    // Tag 55 marks a coupon-mode code drawn through the
                                                                    // pickup-list arm.
                                                                    LogUtils.i("展码数据55：" + RideCodeFragment.getCoupno(callback.listener.rideFragment));

                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    // Coupon mode with a zero coupon count in the
                                                                    // pickup-list arm ends with the change-payment
                                                                    // prompt.
                                                                    Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                                }
                                                            }else {
                                                                Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                            }

                                                        }
                                                    }

                                                }else {
                                                    // With neither a pass-impeded config nor a pickup
                                                    // list, the partner path refuses the code even when
                                                    // both counts are positive.
                                                    Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }else{
                                            // A partner mode is on but no coupon data is present,
                                            // so no count can be checked and the error is shown.
                                            Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        // The user status flag is off and neither partner mode is
                                        // on, so this entry offers no way to produce a code.
                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                        // Returning skips the break below. The effect is the same,
                                        // since the loop and run() both end.
                                        return;
                                    }
                                }
                            }
                        }
                    }else {
                        // Null order list: this mirrors the empty-list decision above. The
                        // difference is that a null queryCouponvBean on the user-status path
                        // leaves the code area untouched and shows no error.
                        if(RideCodeFragment.getSignInfoList(callback.listener.rideFragment).get(i).isNotAvailable()){
                            // In the null-order-list case, an unavailable entry is also refused
                            // before the user status or partner flags are consulted.
                            Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                        } else {
                            // The user-status path with no order list draws with the stored
                            // account id, as in the empty-list case, but writes no log line.
                            if (RideCodeFragment.getUserStatus(callback.listener.rideFragment)) {
                                if(RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment) !=null){
                                    if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() != null) {
                                        RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getPayaccountId(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment)
                                                + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                    } else {
                                        // A bean that is present with no data gets the error
                                        // display, unlike a missing bean.
                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // The partner rules here match the empty-list case above. The only
                                // visible difference is that codes drawn here write no numbered
                                // code-data log lines.
                                if(RideCodeFragment.getPartnerSmoothCardStatus(callback.listener.rideFragment) || RideCodeFragment.getPartnerCouponStatus(callback.listener.rideFragment)){
                                    if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() !=null){

                                        // With a config present, the smooth-card rules apply
                                        // first. When the config is null, the pickup list decides
                                        // at the matching else further down.
                                        if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getPassImpededConfig() !=null){
                                            if (RideCodeFragment.getPartnerSmoothCardStatus(callback.listener.rideFragment)){
                                                LogUtils.i("展码信息2222");
                                                // The smooth-card count must be above zero. For
                                                // example, with coupon count N, a smooth-card count
                                                // of 2 draws the code and the label reads
                                                // name(优惠券N张/卡2张).
                                                if(RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount()>0){
                                                    // As on the other partner paths, getCoupno() is
                                                    // passed in place of the stored account id.
                                                    RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                }else {
                                                    Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                }
                                            }else {
                                                // This arm is reached with smooth-card mode off, so
                                                // the coupon count below decides the outcome.
                                                LogUtils.i("展码信息3333");
                                                //判断优惠券模式是否生效

                                                if (RideCodeFragment.getPartnerCouponStatus(callback.listener.rideFragment)){
                                                    if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() != null) {
                                                        // One or more coupons draws the code; zero gives the
                                                        // change-payment prompt.
                                                        if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() > 0) {
                                                            RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                        } else {
                                                            Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                        }
                                                    }else {
                                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                    }

                                                }
                                            }
                                        }else{
                                            // As in the empty-list case, only a null pickup list
                                            // is refused, and an empty one lets the mode rules
                                            // run.
                                            if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getPickupList() !=null){
                                                if (RideCodeFragment.getPartnerSmoothCardStatus(callback.listener.rideFragment)){
                                                    LogUtils.i("展码信息2222");
                                                    // A smooth-card count of 1 or more is enough to draw
                                                    // the code in this arm.
                                                    if(RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount()>0){
                                                        RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                    }else {
                                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                    }
                                                }else {
                                                    LogUtils.i("展码信息3333");
                                                    //判断优惠券模式是否生效

                                                    if (RideCodeFragment.getPartnerCouponStatus(callback.listener.rideFragment)){
                                                        if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData() != null) {
                                                            if (RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() > 0) {
                                                                // A coupon-mode code drawn through the pickup-list
                                                                // arm of the null-list case, again using getCoupno()
                                                                // as the account argument.
                                                                RideCodeFragment.invokeLzOnlineQrCode(callback.listener.rideFragment, "coupon", RideCodeFragment.getCardNo(callback.listener.rideFragment), RideCodeFragment.getCoupno(callback.listener.rideFragment), RideCodeFragment.getPayexpirationTime(callback.listener.rideFragment));
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvPayment.setVisibility(View.GONE);

                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setText(RideCodeFragment.getPaynamecoup(callback.listener.rideFragment) + "(优惠券" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getCouponsCount() + "张/卡" + RideCodeFragment.getQueryCouponvBean(callback.listener.rideFragment).getData().getSmoothnessCardCount() + "张)");

                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).recyclerViewIcon.setVisibility(View.VISIBLE);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvPay.setVisibility(View.VISIBLE);
                                                            } else {
                                                                Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                            }
                                                        }else {
                                                            Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText("请更换支付方式");
                                                            RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                                        }

                                                    }
                                                }

                                            }else {
                                                // With no config and no pickup list in the null-list
                                                // case, the outcome is the same refusal as in the
                                                // empty-list case.
                                                Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                                RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                                RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }else{
                                        // A partner mode is on but coupon data is missing, so the
                                        // error display is shown.
                                        Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                        RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // Both partner flags are off and the user status flag is off,
                                    // so the error is shown and run() returns, as in the
                                    // empty-list case.
                                    Bitmap logo = BitmapFactory.decodeResource(callback.listener.rideFragment.getActivity().getResources(), R.mipmap.errbg);
                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setImageBitmap(logo);
                                    RideCodeFragment.getBinding(callback.listener.rideFragment).imCode.setPadding(180, 180, 180, 180);
                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setText( "请更换支付方式");
                                    RideCodeFragment.getBinding(callback.listener.rideFragment).tvErr.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }

                    }

                    // Without this, a later COUPON entry would overwrite the stored account, name
                    // and expiry and repaint the views a second time over the outcome just chosen.
                    break;
                }
            }
        }
        } catch (JsonSyntaxException e) {
            // Only a JsonSyntaxException is caught here; any other runtime exception leaves run()
            // to its caller. Views changed before the exception stay as they were set.
            e.printStackTrace();
        }
    }
}
