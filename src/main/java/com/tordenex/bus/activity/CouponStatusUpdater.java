/*
 * Decides what the activity screen shows for a COUPON sign entry: a code requested through
 * BuscodeActivity.invokeLzOnlineQrCode with a coupon-count label, an unpaid-order hint, or an
 * error image with a hint. CouponStatusUpdater is a Runnable that holds only a reference to a
 * BuscodeActivity_8_1 object. run follows this$2.this$1.this$0 to reach the object that every
 * static BuscodeActivity call here reads from and writes to. State is shared through those
 * accessors: run stores the matched entry's account id, name and expiry, then reads them back
 * along with the order status list, the user and partner flags and the coupon query result.
 * Because run sets view text and visibility, Android requires it to execute on the UI thread.
 */
package com.tordenex.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.JsonSyntaxException;

// Shows the coupon payment code for the first COUPON sign entry, or an error hint when it can't be used.
class CouponStatusUpdater implements Runnable {
    /**
     * The outer object given to the constructor, kept final so the updater stays tied to it. Every
     * access in run walks this$2.this$1.this$0 to reach the object that is passed to the
     * BuscodeActivity accessors and whose getResources and AppExitpay are called.
     */
    public final BuscodeActivity_8_1 this$2;

    /**
     * Only stores the outer reference and reads nothing. The sign list, order list, flags and
     * query data are read when run executes, so they reflect the state at that moment, not at
     * construction.
     */
    public CouponStatusUpdater(BuscodeActivity_8_1 outer) {
        this$2 = outer;
    }

    /**
     * Scans the sign list and handles every entry whose sign type is COUPON. It copies that
     * entry's account id, name and expiry into the activity, then shows one of three things: the
     * unpaid-order hint, the error image, or a coupon code. The loop stops after the first COUPON
     * entry that has an account id, so the fields hold that entry's values. An
     * empty list changes nothing.
     */
    @Override
    public void run() {
        // The try spans the whole scan, but the catch at its end handles only Gson's
        // JsonSyntaxException. Views updated before such an exception keep their new state, and
        // any other exception propagates out of run.
        try {
            // The list is fetched again on every pass and its size is re-read in the loop
            // condition, so each step uses whatever the accessor returns at that moment. An empty
            // list runs no pass, which leaves the activity fields and all views untouched.
            for (int i = 0; i < BuscodeActivity.getSignInfoList(this$2.this$1.this$0).size(); i++) {
                // Matching is an exact, case-sensitive equals against COUPON. Entries of any other
                // sign type are skipped with no effect on state or views.
                if (BuscodeActivity.getSignInfoList(this$2.this$1.this$0).get(i).getSignType().equals("COUPON")) {
                    // The three setters write entry i's values into activity state before any
                    // check, so a COUPON entry with a null account id still overwrites the stored
                    // id, name and expiry. Example: with [COUPON(id null, name A), COUPON(id x,
                    // name B)], the first pass stores null and A and continues; the second stores
                    // x and B, runs the display logic and breaks.
                    BuscodeActivity.setPayaccountId(this$2.this$1.this$0, BuscodeActivity.getSignInfoList(this$2.this$1.this$0).get(i).getAccountId());

                    BuscodeActivity.setPaynamecoup(this$2.this$1.this$0, BuscodeActivity.getSignInfoList(this$2.this$1.this$0).get(i).getName());
                    BuscodeActivity.setPayexpirationTime(this$2.this$1.this$0, BuscodeActivity.getSignInfoList(this$2.this$1.this$0).get(i).getExpirationTime());

                    // The null test reads back the value stored just above, so it checks entry i's
                    // own account id. A null id skips all display logic and the break, and the
                    // loop moves on to the next entry.
                    if (BuscodeActivity.getPayaccountId(this$2.this$1.this$0) != null) {
                        // A null order status list goes to the else branch further down. That
                        // branch runs the same availability, user-status and partner checks as the
                        // empty-list case here, but it has no unpaid-order hint.
                        if (BuscodeActivity.getOrderStatusList(this$2.this$1.this$0) != null) {
                            // A single pending order takes priority over showing a code. In this
                            // branch invokeLzOnlineQrCode is never called, whatever the
                            // availability flag and coupon counts are.
                            if (BuscodeActivity.getOrderStatusList(this$2.this$1.this$0).size() > 0) {
                                // an unpaid order has to be paid first
                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("存在未支付订单，请进行支付");
                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                // The title container and tvShow are hidden only here. No other
                                // branch of run makes them visible again, so they stay hidden
                                // until something else changes them.
                                BuscodeActivity.getBinding(this$2.this$1.this$0).titleContainer.setVisibility(View.GONE);
                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvShow.setVisibility(View.GONE);
                                // AppExitpay is called only when isPayNeeded is true; otherwise
                                // the hint is the only reaction. The same hint text is passed as
                                // the message, and the first order in the list supplies the pay
                                // type. Index 0 exists because the enclosing test required size >
                                // 0.
                                if (BuscodeActivity.isPayNeeded(this$2.this$1.this$0)) {
                                    this$2.this$1.this$0.AppExitpay("存在未支付订单，请进行支付", this$2.this$1.this$0, BuscodeActivity.getOrderStatusList(this$2.this$1.this$0).get(0).getPayType());
                                }


                            } else {
                                // The availability flag is read from entry i matched above, so a
                                // COUPON entry at a later index is judged by its own flag.
                                if (BuscodeActivity.getSignInfoList(this$2.this$1.this$0).get(i).isNotAvailable()) {
                                    // This is the error state that every failure branch below
                                    // repeats. errbg is decoded from the mipmap resources into a
                                    // new Bitmap each time and shown in imCode with 180 pixels of
                                    // padding on every side, and tvErr gets the change-payment
                                    // hint. Only imCode and tvErr are set, so tvPay and tvPayment
                                    // keep the visibility they had before.
                                    Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);


                                } else {
                                    // A true user status takes the direct path. A non-null coupon
                                    // query result is the only requirement; neither partner flag
                                    // nor either count is tested before the code is requested.
                                    if (BuscodeActivity.getUserStatus(this$2.this$1.this$0)) {
                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {

                                            // Logs the account id that the following request is
                                            // keyed by.
                                            LogUtils.i("展码数据11：" + BuscodeActivity.getPayaccountId(this$2.this$1.this$0));
                                            // This path keys the request by the entry's account
                                            // id, read back from activity state, while every
                                            // partner path below passes getCoupno instead. The
                                            // arguments are the coupon marker, the card number,
                                            // that id and the expiry stored from entry i.
                                            BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getPayaccountId(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                            // On success tvPayment is hidden and tvPay is shown in
                                            // its place, so the two payment labels swap
                                            // visibility.
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                            // The label joins the entry name with both counts from
                                            // the query result. Example: name N with 3 coupons and
                                            // 1 card gives N(优惠券3张/卡1张). This path does not test
                                            // the counts, so zeros appear in the label as they
                                            // are.
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                        } else {

                                            // Reached when the user status is true but the query
                                            // result has no data. Without data there are no counts
                                            // to build the label from, so the error state replaces
                                            // the code.
                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        // This guard covers the partner path. With both partner
                                        // flags false there is nothing to pay with, so the error
                                        // state is shown and run returns. Past this line at least
                                        // one of the two flags was true when it was read, and the
                                        // later branches rely on that.
                                        if (!BuscodeActivity.getPartnerSmoothCardStatus(this$2.this$1.this$0) && !BuscodeActivity.getPartnerCouponStatus(this$2.this$1.this$0)) {

                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);


                                            // The return ends run entirely, not just this pass, so
                                            // no later sign entry is examined. Its effect matches
                                            // the break at the end of the branch.
                                            return;
                                        }
                                        // The partner checks need the coupon query data. When it
                                        // is null, the final else of this block shows the error
                                        // state.
                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {
                                            // A non-null pass-impeded config leads to the
                                            // smooth-card and coupon checks below. When the config
                                            // is null, a non-null pickup list leads to an
                                            // identical set of checks. The error state follows
                                            // only when both are null.
                                            if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getPassImpededConfig() != null) {

                                                // The smooth-card flag takes precedence over the
                                                // coupon flag: when it is true, only the smoothness
                                                // card count is tested and coupons are ignored.
                                                // Example: smooth flag true, 0 cards and 5 coupons
                                                // give the error image, not a code.
                                                if (BuscodeActivity.getPartnerSmoothCardStatus(this$2.this$1.this$0)) {

                                                    LogUtils.i("展码信息2222");
                                                    // At least one smoothness card is needed; a count of
                                                    // zero or less leads to the error state.
                                                    if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() > 0) {

                                                        // The partner paths pass getCoupno as the account
                                                        // argument instead of the entry's account id stored
                                                        // above. The expiry still comes from the matched
                                                        // entry.
                                                        BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                        LogUtils.i("展码数据22：" + BuscodeActivity.getCoupno(this$2.this$1.this$0));
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                        // This is the same label format as on the
                                                        // user-status path. Here the card count is at least
                                                        // 1 because of the test above.
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                    } else {
                                                        // When no smoothness cards are left, the error state
                                                        // is shown. tvPay is not touched, so a label set by
                                                        // an earlier run keeps its previous visibility.
                                                        Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                    }

                                                } else {

                                                    // This is the else branch of the smooth-card test.
                                                    // The guard above returned when both flags were
                                                    // false, so reaching here with the smooth-card flag
                                                    // false means the coupon flag was true when the
                                                    // guard read it.
                                                    LogUtils.i("展码信息3333");
                                                    // If the coupon flag reads false here, no branch
                                                    // runs and the views are left as they were. The loop
                                                    // still ends at the break below.
                                                    if (BuscodeActivity.getPartnerCouponStatus(this$2.this$1.this$0)) {
                                                        // The data check repeats the one made above. If the
                                                        // accessor now returns null, the error state is
                                                        // shown.
                                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {
                                                            // At least one coupon is required. Zero coupons give
                                                            // the error state even when smoothness cards exist,
                                                            // because this branch does not test the card count.
                                                            if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() > 0) {
                                                                // The request is the same as in the smooth-card
                                                                // branch and is again keyed by getCoupno.
                                                                BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);

                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");

                                                                LogUtils.i("展码数据33：" + BuscodeActivity.getCoupno(this$2.this$1.this$0));

                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                            } else {
                                                                // Error state for a coupon count of zero or less on
                                                                // the config path.
                                                                Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                            }

                                                        } else {

                                                            // Error state when the query data reads null on this
                                                            // second check.
                                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                        }
                                                    }

                                                }

                                            } else {
                                                // Used only when the pass-impeded config is null. A
                                                // non-null pickup list allows the same checks as the
                                                // config branch above, with the smooth-card flag
                                                // again taking precedence.
                                                if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getPickupList() != null) {

                                                    // The smooth-card flag decides first, exactly as on
                                                    // the config path.
                                                    if (BuscodeActivity.getPartnerSmoothCardStatus(this$2.this$1.this$0)) {

                                                        LogUtils.i("展码信息2222");
                                                        // At least one smoothness card is needed before a
                                                        // code is requested from the pickup-list path.
                                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() > 0) {

                                                            // The request is keyed by getCoupno, and the log
                                                            // line below records the same value.
                                                            BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");
                                                            LogUtils.i("展码数据44：" + BuscodeActivity.getCoupno(this$2.this$1.this$0));
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                        } else {
                                                            // Error state when the card count is zero or less on
                                                            // the pickup-list path.
                                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                        }

                                                    } else {


                                                        // This is the coupon branch of the pickup-list path.
                                                        // Given the guard's earlier return, the coupon flag
                                                        // was true at the guard if execution gets here.
                                                        LogUtils.i("展码信息3333");
                                                        // A false coupon flag here skips every branch, so no
                                                        // view changes on this pass.
                                                        if (BuscodeActivity.getPartnerCouponStatus(this$2.this$1.this$0)) {
                                                            if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {
                                                                // The coupon count must be positive; the card count
                                                                // is not consulted on this branch.
                                                                if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() > 0) {
                                                                    BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));

                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);

                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");
                                                                    LogUtils.i("展码数据55：" + BuscodeActivity.getCoupno(this$2.this$1.this$0));
                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    // Error state for zero coupons on the pickup-list
                                                                    // path.
                                                                    Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                                }

                                                            } else {

                                                                // Error state when the query data reads null on this
                                                                // repeated check.
                                                                Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                            }

                                                        }


                                                    }


                                                } else {

                                                    // Neither the config nor the pickup list is present,
                                                    // so the partner path has nothing to go on and the
                                                    // error state is shown.
                                                    Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                }


                                            }

                                        } else {
                                            // The partner path needs query data; a null result
                                            // here gives the error state.
                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when the order status list is null. Availability is read
                            // from the matched entry i, and the rest of this branch repeats the
                            // decision tree used for an empty order list, without any unpaid-order
                            // handling.
                            if (BuscodeActivity.getSignInfoList(this$2.this$1.this$0).get(i).isNotAvailable()) {
                                // Error state for an entry flagged not available; no code is
                                // requested for it.
                                Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);


                            } else {
                                // This is the direct path for a true user status, as in the
                                // empty-list branch: only the query data is checked.
                                if (BuscodeActivity.getUserStatus(this$2.this$1.this$0)) {
                                    if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {

                                        // The request uses getPayaccountId, the id stored from
                                        // entry i at the top of this pass.
                                        BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getPayaccountId(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                    } else {

                                        // A true user status with no query data gives the error
                                        // state.
                                        Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                    }

                                } else {

                                    // This is the same guard as in the empty-list branch. When
                                    // both partner flags are false, the error state is shown and
                                    // run ends.
                                    if (!BuscodeActivity.getPartnerSmoothCardStatus(this$2.this$1.this$0) && !BuscodeActivity.getPartnerCouponStatus(this$2.this$1.this$0)) {
                                        Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);


                                        // Like the return in the empty-list branch, this skips the
                                        // break and every remaining entry.
                                        return;
                                    }

                                    // Query data must be present before either partner flag is
                                    // acted on.
                                    if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {
                                        // The config is checked first and the pickup list second,
                                        // in the same order as the empty-list branch.
                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getPassImpededConfig() != null) {
                                            // The smooth-card flag takes precedence, so coupons
                                            // are ignored while it is true.
                                            if (BuscodeActivity.getPartnerSmoothCardStatus(this$2.this$1.this$0)) {
                                                LogUtils.i("展码信息2222");
                                                // A positive smoothness card count is required
                                                // before a code is requested.
                                                if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() > 0) {
                                                    // Partner requests key the code by getCoupno, not
                                                    // the entry's account id.
                                                    BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");


                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                } else {
                                                    // Error state when no smoothness cards remain.
                                                    Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                    BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                }

                                            } else {

                                                // This is the coupon branch, reached with the
                                                // smooth-card flag false.
                                                LogUtils.i("展码信息3333");
                                                // A false coupon flag skips all branches, leaving
                                                // the views unchanged.
                                                if (BuscodeActivity.getPartnerCouponStatus(this$2.this$1.this$0)) {
                                                    if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {
                                                        // At least one coupon is needed for a code; the card
                                                        // count is ignored here.
                                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() > 0) {
                                                            BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);

                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");

                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                        } else {

                                                            // Error state for a coupon count of zero or less.
                                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                        }

                                                    } else {

                                                        // Error state when the query data reads null on this
                                                        // repeated check.
                                                        Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                    }

                                                }

                                            }

                                        } else {
                                            // This is the pickup-list fallback for a null config
                                            // and mirrors the empty-list branch's fallback.
                                            if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getPickupList() != null) {

                                                // The smooth-card flag is tested first, so the
                                                // coupon count matters only when this flag is false.
                                                if (BuscodeActivity.getPartnerSmoothCardStatus(this$2.this$1.this$0)) {
                                                    LogUtils.i("展码信息2222");
                                                    // A positive smoothness card count is required.
                                                    if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() > 0) {

                                                        BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");

                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                    } else {

                                                        // Error state when no smoothness cards remain.
                                                        Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                    }

                                                } else {
                                                    // This is the coupon branch of the pickup-list
                                                    // fallback.
                                                    LogUtils.i("展码信息3333");
                                                    // When the coupon flag reads false here, nothing is
                                                    // shown on this pass.
                                                    if (BuscodeActivity.getPartnerCouponStatus(this$2.this$1.this$0)) {
                                                        if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData() != null) {
                                                            if (BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() > 0) {
                                                                BuscodeActivity.invokeLzOnlineQrCode(this$2.this$1.this$0, "coupon", BuscodeActivity.getCardNo(this$2.this$1.this$0), BuscodeActivity.getCoupno(this$2.this$1.this$0), BuscodeActivity.getPayexpirationTime(this$2.this$1.this$0));
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setText(BuscodeActivity.getPaynamecoup(this$2.this$1.this$0) + "(优惠券" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getCouponsCount() + "张/卡" + BuscodeActivity.getQueryCouponvBean(this$2.this$1.this$0).getData().getSmoothnessCardCount() + "张)");

                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvPay.setVisibility(View.VISIBLE);
                                                            } else {
                                                                // Error state for zero coupons.
                                                                Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                            }

                                                        } else {

                                                            // Error state when the query data reads null again.
                                                            Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                            BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                        }

                                                    }

                                                }


                                            } else {

                                                // Both the config and the pickup list are null, so
                                                // the error state is shown.
                                                Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                                BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                            }


                                        }


                                    } else {

                                        // The partner path has no query data, so the error state
                                        // is shown.
                                        Bitmap bitmap = BitmapFactory.decodeResource(this$2.this$1.this$0.getResources(), R.mipmap.errbg);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setImageBitmap(bitmap);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setText("请更换支付方式");
                                        BuscodeActivity.getBinding(this$2.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        // After a COUPON entry with a non-null account id has been handled by any
                        // branch, the scan stops. Later COUPON entries then cannot overwrite the
                        // stored id, name, expiry or views, even when this pass only showed an
                        // error or changed nothing.
                        break;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // The stack trace is printed and run ends. There is no retry and no error view for a
            // parse failure, so the screen keeps whatever the branches set before the exception.
            e.printStackTrace();
        }
    }
}
