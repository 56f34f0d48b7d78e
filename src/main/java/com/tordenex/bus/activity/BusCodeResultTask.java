/*
 * Turns one JSON response into view and state changes on a BuscodeActivity. run() first reads the
 * raw JSON as a tree; code "1" with errorCode 424 gets an error display. Otherwise Gson maps the
 * text to a BusCodeshowBean that is stored on the activity. When the bean's code is 0, the data
 * status 0 to 4 picks one display. Status 0 copies balance, thresholds and the sign and order
 * lists into activity fields, picks a MEMACCOUNT pay entry, may request the online QR code, and
 * then runs a follow-up chosen by type. All shared state is reached through BuscodeActivity's
 * static accessors and its static CODE_PAY field, so fields set earlier in run() are the ones the
 * later steps read back.
 */
package com.tordenex.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Applies the bus code display response to the activity's views.
 */
class BusCodeResultTask implements Runnable {
    /**
     * The screen whose binding, loading dialog, handler and fields every step reads and writes.
     * All access goes through BuscodeActivity's static accessors, which take this reference.
     */
    final BuscodeActivity activity;
    // Selects the follow-up action once the code data has been shown
    final int type;
    /**
     * Raw response text. It is logged in full and parsed once as a tree to test code and
     * errorCode. Unless code is "1", Gson parses it a second time into a BusCodeshowBean.
     */
    final String json;

    /**
     * Only stores the three arguments; no parsing or view work happens until run() is called.
     */
    public BusCodeResultTask(BuscodeActivity activity, int type, String json) {
        this.activity = activity;
        this.type = type;
        this.json = json;
    }

    /**
     * Steps run in a fixed order: the tree check for code "1", the Gson mapping, then a branch on
     * data status. Within status 0, the CODE_PAY block runs before the switch on type, and its
     * insufficient-balance return skips that switch.
     */
    @Override
    public void run() {
        // The whole response is written to the log before any check, including on the error path.
        LogUtils.i("乘车码展示数据返回数据：" + json);
        try {
            // A malformed string makes the parser throw JsonSyntaxException, which skips every
            // view update and goes to the catch at the end.
            JsonElement jsonElement = new JsonParser().parse(json);
            // A top-level array or primitive skips the code-1 test and goes straight to the Gson
            // mapping below.
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // code is read as text, so both a JSON number 1 and a string "1" give "1" and take
                // the error path; a number 1.0 would give "1.0" and would not.
                String code = jsonObject.get("code").getAsString();
                // The error path returns before Gson runs, so the bean already stored on the
                // activity from an earlier response stays in place.
                if (code.equals("1")) {
                    // The loading dialog is closed before errorCode is read, so it closes for
                    // every code "1" response.
                    BuscodeActivity.getLoadingDialog(activity).dismiss();
                    String errorCode = jsonObject.get("errorCode").getAsString();
                    // Only errorCode 424 gets handling on screen; any other errorCode under code
                    // "1" just closes the dialog and returns.
                    if (errorCode != null && errorCode.equals("424")) {
                        // msg is shown twice: briefly as a toast, and persistently in tvErr a few
                        // lines below.
                        Toast.makeText(activity, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                        // Every failure display in this class follows this pattern: decode
                        // R.mipmap.errbg, set it on imCode and pad it by 180 pixels on each side.
                        // The success paths in cases 9 and 5 clear the bitmap and reset the
                        // padding to 0.
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                        BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                        BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                        BuscodeActivity.getBinding(activity).tvErr.setText(jsonObject.get("msg").getAsString());
                        BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                        // Tokne.initSDK(activity) is called after the views are updated, and only
                        // for errorCode 424.
                        Tokne.initSDK(activity);
                    }
                    // Reached for every code "1" object, whatever errorCode was, so no bean
                    // mapping or status branch runs.
                    return;
                }
            }
            // Reached when the JSON is not an object, or is an object whose code is anything but
            // "1".
            Gson gson = new Gson();
            // Every later step in this run reads the response back through
            // getBusCodeshowBean(activity) rather than a local variable, so this store must come
            // first.
            BuscodeActivity.setBusCodeshowBean(activity, gson.fromJson(json, BusCodeshowBean.class));
            BuscodeActivity.getLoadingDialog(activity).dismiss();
            // Any code other than 0 ends the run with the bean stored. The loading dialog has
            // already been dismissed on that path.
            if (BuscodeActivity.getBusCodeshowBean(activity).getCode() == 0) {
                BuscodeActivity.getLoadingDialog(activity).dismiss();
                // setStatus runs for every status value. A status outside 0 to 4 is therefore
                // still stored, even though none of the branches below matches and no view
                // changes.
                BuscodeActivity.setStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus());
                // Status 0 is the only branch that refreshes minAmt, condition, cardNo and the
                // partner flags, and the only one that reaches the switch on type. Statuses 1 to 4
                // leave those activity fields as earlier responses set them.
                if (BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus() == 0) {
                    BuscodeActivity.getLoadingDialog(activity).dismiss();
                    // The two lists are stored before they are read: the partner-list call, the
                    // CODE_PAY block and the switch all read them back from the activity.
                    BuscodeActivity.setSignInfoList(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getSignInfoList());
                    BuscodeActivity.setOrderStatusList(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getOrderStatusList());
                    // substring(1) drops the first character: "A12345" shows as "12345". As in
                    // statuses 1 to 4, an empty busCode is tested for first.
                    if (!TextUtils.isEmpty(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode())) {
                        BuscodeActivity.getBinding(activity).tvNo.setText(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode().substring(1));
                    }
                    // Set from the converted balance even when it is 0 or negative; the CODE_PAY
                    // block further down may replace it with "--". Appending "" turns whatever
                    // convertFenToYuan returns into text.
                    BuscodeActivity.getBinding(activity).tvRemaining.setText(BuscodeActivity.convertFenToYuan(BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt()) + "");
                    // maccountAmt and minAmt stored here are the pair that every later > and ==
                    // comparison in this run reads.
                    BuscodeActivity.setMaccountAmt(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt());
                    // cardNo keeps the full busCode, including the first character that tvNo
                    // drops. This full value is what invokeLzOnlineQrCode receives as its card
                    // argument.
                    BuscodeActivity.setCardNo(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode());
                    BuscodeActivity.setMinAmt(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getMinAmt());
                    // condition chooses the threshold rule below. 2 lets a balance exactly equal
                    // to minAmt reach the QR request; 1 labels the threshold with >, and any other
                    // value with ≥.
                    BuscodeActivity.setCondition(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getCondition());
                    BuscodeActivity.setPartnerMinAmt(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getPartnerMinAmt());
                    // The three partner flags are stored for use elsewhere; nothing in this run
                    // reads them back.
                    BuscodeActivity.setPartnerSmoothCardStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().isPartnerSmoothCardStatus());
                    BuscodeActivity.setPartnerCouponStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().isPartnerCouponStatus());
                    BuscodeActivity.setPartnerFloorBanner(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().isPartnerFloorBanner());
                    // The balance label, the amount and the currency view are shown or hidden as
                    // one group by the showTopMBalanceStatus flag.
                    if (BuscodeActivity.getBusCodeshowBean(activity).getData().isShowTopMBalanceStatus()) {
                        BuscodeActivity.getBinding(activity).tvBalance.setVisibility(View.VISIBLE);
                        BuscodeActivity.getBinding(activity).tvRemaining.setVisibility(View.VISIBLE);
                        BuscodeActivity.getBinding(activity).tvRmb.setVisibility(View.VISIBLE);
                    } else {
                        BuscodeActivity.getBinding(activity).tvBalance.setVisibility(View.GONE);
                        BuscodeActivity.getBinding(activity).tvRemaining.setVisibility(View.GONE);
                        BuscodeActivity.getBinding(activity).tvRmb.setVisibility(View.GONE);
                    }
                    // partnerCondition is stored whether or not partner status is on.
                    BuscodeActivity.setPartnerCondition(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getPartnerCondition());

                    // When partner status is off, the privacy, account, title and user-add
                    // sections are hidden and the title container is emptied, so any partner views
                    // added earlier are removed.
                    if (BuscodeActivity.getBusCodeshowBean(activity).getData().isPartnerStatus()) {
                        // The first entry's notAvailable flag is read here. An empty signInfoList
                        // passes false.
                        BuscodeActivity.loadPartnerList(activity, !BuscodeActivity.getSignInfoList(activity).isEmpty() && BuscodeActivity.getSignInfoList(activity).get(0).isNotAvailable(), BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt(), BuscodeActivity.getBusCodeshowBean(activity).getData().getMinAmt());
                        // The refresh runnable is posted to the handler, not run inline, and only
                        // when signInfoList has the first entry it reads.
                        if (!BuscodeActivity.getSignInfoList(activity).isEmpty()) {
                            BuscodeActivity.getHandler(activity).post(BuscodeActivity.getRefreshime(activity));
                        }
                    } else {
                        BuscodeActivity.getBinding(activity).rlPrivacy.setVisibility(View.GONE);
                        BuscodeActivity.getBinding(activity).rlAccount.setVisibility(View.GONE);
                        BuscodeActivity.getBinding(activity).titleContainer.setVisibility(View.GONE);
                        BuscodeActivity.getBinding(activity).llUserAdd.setVisibility(View.GONE);
                        BuscodeActivity.getBinding(activity).titleContainer.removeAllViews();
                    }

                    // The payment button text is reset to the recharge label before any branch.
                    // Status 0 branches afterwards change only its visibility, never its text.
                    BuscodeActivity.getBinding(activity).tvPayment.setText("立即充值");
                    // CODE_PAY is a static field of BuscodeActivity, so its value is shared by
                    // every instance and persists between runs. This whole block runs only while
                    // it is "0"; the paths that set it to "4" make later responses go straight to
                    // the switch.
                    if (BuscodeActivity.CODE_PAY.equals("0")) {
                        // Strictly greater: a balance of 500 with minAmt 200 enters the pay-entry
                        // loop. A balance of 200 with minAmt 200, or 100 with 200, takes the else
                        // branch below, where condition decides.
                        if (BuscodeActivity.getMaccountAmt(activity) > BuscodeActivity.getMinAmt(activity)) {
                            // With a positive margin but an empty signInfoList, nothing in this
                            // block runs, tvMin keeps its old visibility, and control falls
                            // through to the switch.
                            if (BuscodeActivity.getSignInfoList(activity).size() > 0) {
                                // tvMin carries the activation threshold note, so it is hidden
                                // because the balance already exceeds minAmt.
                                BuscodeActivity.getBinding(activity).tvMin.setVisibility(View.GONE);
                                // Each pass writes tvErr and imCode until a MEMACCOUNT entry with
                                // an account id is handled, which ends the loop, so entries after
                                // it are not read. The pay fields are overwritten only by
                                // MEMACCOUNT entries.
                                for (int i = 0; i < BuscodeActivity.getSignInfoList(activity).size(); i++) {
                                    // Example with entries [X, MEMACCOUNT with an account id],
                                    // where X is any other signType. Pass 0 shows the
                                    // change-payment-method error. Pass 1 stores the pay fields,
                                    // then either requests the QR code or shows its unavailable
                                    // message, and breaks.
                                    if (BuscodeActivity.getSignInfoList(activity).get(i).getSignType().equals("MEMACCOUNT")) {
                                        BuscodeActivity.setPayaccountId(activity, BuscodeActivity.getSignInfoList(activity).get(i).getAccountId());
                                        BuscodeActivity.setPayexpirationTime(activity, BuscodeActivity.getSignInfoList(activity).get(i).getExpirationTime());
                                        BuscodeActivity.setPaysignSts(activity, BuscodeActivity.getSignInfoList(activity).get(i).getSignSts());
                                        BuscodeActivity.setPaysignType(activity, BuscodeActivity.getSignInfoList(activity).get(i).getSignType());

                                        // A MEMACCOUNT entry without an account id still
                                        // overwrites the four pay fields, but the loop goes on, so
                                        // a later MEMACCOUNT entry can replace them.
                                        if (BuscodeActivity.getPayaccountId(activity) != null) {
                                            if (BuscodeActivity.getOrderStatusList(activity) != null) {
                                                // A non-empty unpaid order list blocks the QR code:
                                                // the title container and tvShow are hidden and the
                                                // unpaid-order message shows in tvErr. CODE_PAY is
                                                // not changed on this path, so the next response
                                                // enters this block again.
                                                if (BuscodeActivity.getOrderStatusList(activity).size() > 0) {
                                                    BuscodeActivity.getBinding(activity).titleContainer.setVisibility(View.GONE);
                                                    BuscodeActivity.getBinding(activity).tvErr.setText("存在未支付订单，请进行支付");
                                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                    BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.GONE);
                                                    // AppExitpay is called only when isPayExitRequired
                                                    // allows it, with the payType of the first unpaid
                                                    // order; the size check above ensures that entry
                                                    // exists.
                                                    if (BuscodeActivity.isPayExitRequired(activity)) {
                                                        activity.AppExitpay("存在未支付订单，请进行支付", activity, BuscodeActivity.getOrderStatusList(activity).get(0).getPayType());
                                                    }
                                                } else {
                                                    // tvPay shows the matched entry's name before
                                                    // availability is checked, so the name appears even
                                                    // when imCode holds the error image.
                                                    BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                    // CODE_PAY changes before the availability check. An
                                                    // account whose matched entry is marked not available
                                                    // still stops this block from running on later
                                                    // responses.
                                                    BuscodeActivity.CODE_PAY = "4";
                                                    // Availability is read from entry i that matched
                                                    // MEMACCOUNT, whose flag and message choose between
                                                    // the error image and the QR request.
                                                    if (BuscodeActivity.getSignInfoList(activity).get(i).isNotAvailable()) {
                                                        // An unavailable account shows the error image with
                                                        // the entry's own notAvailableMsg, and starts no
                                                        // coupon query and no QR request.
                                                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                        BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                        BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                        BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(i).getNotAvailableMsg());
                                                        BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                    } else {
                                                        // Both coupon queries are started before the QR
                                                        // request, in this order, each time an available
                                                        // MEMACCOUNT account is handled in this block.
                                                        BuscodeActivity.invokeQueryCoupon(activity);
                                                        BuscodeActivity.invokeQueryCouponv1(activity);
                                                        // The QR request passes "member", the full cardNo
                                                        // stored earlier, and the pay account id and
                                                        // expiration time just taken from entry i.
                                                        BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                        // With an empty order list the recharge button is
                                                        // hidden; when the order list is null instead, the
                                                        // parallel branch below shows it.
                                                        BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.GONE);
                                                        BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                    }
                                                }
                                            } else {
                                                // A null orderStatusList takes the same steps as the
                                                // empty-list branch, except that tvPay is written
                                                // once, before the availability check, and the
                                                // recharge button is shown.
                                                BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                BuscodeActivity.CODE_PAY = "4";
                                                if (BuscodeActivity.getSignInfoList(activity).get(i).isNotAvailable()) {
                                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                    BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(i).getNotAvailableMsg());
                                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                } else {
                                                    BuscodeActivity.invokeQueryCoupon(activity);
                                                    BuscodeActivity.invokeQueryCouponv1(activity);
                                                    BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            break;
                                        }
                                    } else {
                                        // Every non-MEMACCOUNT entry met before the loop stops
                                        // writes the error image and the change-payment-method
                                        // message. tvErr keeps that text unless a later MEMACCOUNT
                                        // pass writes its own unavailable message.
                                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                        BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                        BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                        BuscodeActivity.getBinding(activity).tvErr.setText("请更换支付方式");
                                        BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                                // tvRemaining is replaced only in this branch: a balance of 0 or
                                // less shows "--" instead of the converted value set earlier,
                                // while a positive balance is written again unchanged.
                                if (BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt() > 0) {
                                    BuscodeActivity.getBinding(activity).tvRemaining.setText(BuscodeActivity.convertFenToYuan(BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt()) + "");
                                } else {
                                    BuscodeActivity.getBinding(activity).tvRemaining.setText("--");
                                }
                            }
                        } else {
                            // Under condition 2 with balance equal to minAmt, the QR request uses
                            // the account id and expiration time of the first MEMACCOUNT entry in
                            // signInfoList. Under condition 2 with balance below minAmt, nothing
                            // is shown here and the switch on type still runs.
                            if (BuscodeActivity.getCondition(activity) == 2) {
                                if (BuscodeActivity.getMaccountAmt(activity) == BuscodeActivity.getMinAmt(activity)) {
                                    for (int i = 0; i < BuscodeActivity.getSignInfoList(activity).size(); i++) {
                                        if (BuscodeActivity.getSignInfoList(activity).get(i).getSignType().equals("MEMACCOUNT")) {
                                            BuscodeActivity.setPayaccountId(activity, BuscodeActivity.getSignInfoList(activity).get(i).getAccountId());
                                            BuscodeActivity.setPayexpirationTime(activity, BuscodeActivity.getSignInfoList(activity).get(i).getExpirationTime());
                                            // Here a balance equal to minAmt reaches the QR
                                            // request, and CODE_PAY stays "0", so the next
                                            // response runs this block again.
                                            BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                            BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.GONE);
                                            // The loop breaks at the first MEMACCOUNT entry
                                            // whatever its account id. Entries of other types are
                                            // skipped without showing any error, unlike the loop
                                            // above.
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Reached when condition is not 2 and the balance is not above
                                // minAmt, e.g. condition 1 with balance 200 and minAmt 200. The
                                // insufficient-balance display is built and the run returns, so
                                // the switch on type does not run.
                                LogUtils.i("选择支付方式：" + BuscodeActivity.CODE_PAY);
                                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                BuscodeActivity.getBinding(activity).tvErr.setText("余额不足，请进行充值");
                                // Both labels read the stored minAmt through convertFenToYuan;
                                // only the comparison sign differs.
                                if (BuscodeActivity.getCondition(activity) == 1) {
                                    //充值大于激活
                                    BuscodeActivity.getBinding(activity).tvMin.setText(" (>" + BuscodeActivity.convertFenToYuan(BuscodeActivity.getMinAmt(activity)) + "元激活)");
                                } else {
                                    //充值大于等于激活
                                    BuscodeActivity.getBinding(activity).tvMin.setText(" (≥" + BuscodeActivity.convertFenToYuan(BuscodeActivity.getMinAmt(activity)) + "元激活)");
                                }

                                BuscodeActivity.getBinding(activity).tvMin.setVisibility(View.VISIBLE);
                                BuscodeActivity.getBinding(activity).tvShow.setText("充值激活后享乘车优惠");
                                BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.VISIBLE);
                                // The payment popup is opened, and tvPay set to the choose-payment
                                // label, only when getPaypopwind is true. Otherwise the run ends
                                // with just the insufficient-balance display.
                                if (BuscodeActivity.getPaypopwind(activity)) {
                                    BuscodeActivity.invokeShowPopupWindows(activity);
                                    BuscodeActivity.getBinding(activity).tvPay.setText("选择支付方式");
                                }
                                return;
                            }
                        }
                    }

                    // type picks a follow-up. Cases 9, 11, 5 and default queue their work with
                    // runOnUiThread, which runs the block at once when called on the UI thread and
                    // otherwise posts it. Case 10 changes views directly on the thread running
                    // run().
                    switch (type) {
                        case 9:
                            activity.runOnUiThread(() -> {
                                // isConnectable is asked with activity.userid. On true, the
                                // placeholder image, its padding and tvErr are cleared, rlTitle is
                                // shown, and activity.runnable is posted on wxtimer with zero
                                // delay.
                                if (BuscodeActivity.getBleAdapter(activity).isConnectable(activity.userid)) {
                                    Log.e(BuscodeActivity.TAG, "银联连接");
                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(null);
                                    BuscodeActivity.getBinding(activity).imCode.setPadding(0, 0, 0, 0);
                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.GONE);
                                    BuscodeActivity.getBinding(activity).rlTitle.setVisibility(View.VISIBLE);
                                    activity.wxtimer.postDelayed(activity.runnable, 0);
                                } else {
                                    // BleOutTask runs only when no portrait popup window is held
                                    // and bleoutflag is set. downloadBleData runs on every
                                    // not-connectable pass, whatever those two checks find.
                                    if (BuscodeActivity.getmPortraitPopupWindow(activity) == null) {
                                        if (activity.bleoutflag) {
                                            activity.BleOutTask();
                                        }
                                    }
                                    Log.e(BuscodeActivity.TAG, "银联Retry connecting downloading!");
                                    activity.downloadBleData();
                                }
                            });
                            break;
                        case 11:
                            activity.runOnUiThread(() -> {
                                // Case 11 acts only when the activity counts unfinished orders and
                                // holds a pay account id. That id is whatever the activity holds,
                                // which this run sets only on the MEMACCOUNT paths above.
                                if (activity.mTotalUnfinishedOrderCount > 0) {
                                    if (BuscodeActivity.getPayaccountId(activity) != null) {
                                        BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.GONE);
                                        BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                        // tvPay gets the WeChat Pay label after the QR request,
                                        // replacing any entry name written earlier.
                                        BuscodeActivity.getBinding(activity).tvPay.setText("微信支付");
                                    }
                                }
                            });
                            break;
                        case 5:
                            activity.runOnUiThread(() -> {
                                // locationener above 0 gives the same image reset and timer start
                                // as a connectable case 9. A value of 0 or below shows the error
                                // image with the bus-code load-failed message.
                                if (activity.locationener > 0) {
                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(null);
                                    BuscodeActivity.getBinding(activity).imCode.setPadding(0, 0, 0, 0);
                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.GONE);
                                    BuscodeActivity.getBinding(activity).rlTitle.setVisibility(View.VISIBLE);
                                    activity.wxtimer.postDelayed(activity.runnable, 0);
                                } else {
                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                    BuscodeActivity.getBinding(activity).tvErr.setText("乘车码加载失败");
                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                }
                            });
                            break;
                        case 10:
                            // Case 10 repeats the balance test using the values stored on the
                            // activity in this run. A balance of 500 over minAmt 200 walks the
                            // sign entries; anything not above minAmt goes to the else branch.
                            if (BuscodeActivity.getMaccountAmt(activity) > BuscodeActivity.getMinAmt(activity)) {
                                if (BuscodeActivity.getSignInfoList(activity).size() > 0) {
                                    for (int i = 0; i < BuscodeActivity.getSignInfoList(activity).size(); i++) {
                                        if (BuscodeActivity.getSignInfoList(activity).get(i).getSignType().equals("MEMACCOUNT")) {
                                            // Here the name is stored and written to tvPay before
                                            // the account id is checked. A MEMACCOUNT entry
                                            // without an id therefore still changes tvPay, even
                                            // though the loop then continues.
                                            BuscodeActivity.setPayname(activity, BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                            LogUtils.i("wwww；" + BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                            BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                            BuscodeActivity.setPayaccountId(activity, BuscodeActivity.getSignInfoList(activity).get(i).getAccountId());
                                            BuscodeActivity.setPayexpirationTime(activity, BuscodeActivity.getSignInfoList(activity).get(i).getExpirationTime());
                                            if (BuscodeActivity.getPayaccountId(activity) != null) {
                                                if (BuscodeActivity.getOrderStatusList(activity) != null) {
                                                    // No branch in case 10 changes CODE_PAY or starts
                                                    // the coupon queries. An available account gets only
                                                    // the QR request, the stored pay name on tvPay, and
                                                    // a visible recharge button.
                                                    if (BuscodeActivity.getOrderStatusList(activity).size() > 0) {
                                                        BuscodeActivity.getBinding(activity).tvErr.setText("存在未支付订单，请进行支付");
                                                        BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                        BuscodeActivity.getBinding(activity).titleContainer.setVisibility(View.GONE);
                                                        BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.GONE);
                                                        if (BuscodeActivity.isPayExitRequired(activity)) {
                                                            activity.AppExitpay("存在未支付订单，请进行支付", activity, BuscodeActivity.getOrderStatusList(activity).get(0).getPayType());
                                                        }
                                                    } else {
                                                        if (BuscodeActivity.getSignInfoList(activity).get(i).isNotAvailable()) {
                                                            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                            BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                            BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                            BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(i).getNotAvailableMsg());
                                                            BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                        } else {
                                                            BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                            BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getPayname(activity));
                                                            BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                } else {
                                                    if (BuscodeActivity.getSignInfoList(activity).get(i).isNotAvailable()) {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                        BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                        BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                        BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(i).getNotAvailableMsg());
                                                        BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                    } else {
                                                        BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                        BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getPayname(activity));
                                                        BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                // The loop stops only after a MEMACCOUNT entry with
                                                // an account id is handled. Earlier entries of other
                                                // types each write the change-payment-method error.
                                                break;
                                            }
                                        } else {
                                            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                            BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                            BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                            BuscodeActivity.getBinding(activity).tvErr.setText("请更换支付方式");
                                            BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                // An empty signInfoList is treated as available here. Only
                                // JsonSyntaxException is caught below.
                                if (!BuscodeActivity.getSignInfoList(activity).isEmpty() && BuscodeActivity.getSignInfoList(activity).get(0).isNotAvailable()) {
                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                    BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(0).getNotAvailableMsg());
                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                } else if (BuscodeActivity.getCondition(activity) == 2) {
                                    if (BuscodeActivity.getMaccountAmt(activity) == BuscodeActivity.getMinAmt(activity)) {
                                        if (BuscodeActivity.getSignInfoList(activity).size() > 0) {
                                            for (int i = 0; i < BuscodeActivity.getSignInfoList(activity).size(); i++) {
                                                if (BuscodeActivity.getSignInfoList(activity).get(i).getSignType().equals("MEMACCOUNT")) {
                                                    BuscodeActivity.setPayaccountId(activity, BuscodeActivity.getSignInfoList(activity).get(i).getAccountId());
                                                    BuscodeActivity.setPayname(activity, BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                    BuscodeActivity.setPayexpirationTime(activity, BuscodeActivity.getSignInfoList(activity).get(i).getExpirationTime());
                                                    BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                                    BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getPayname(activity));
                                                    break;
                                                } else {
                                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                    BuscodeActivity.getBinding(activity).tvErr.setText("请更换支付方式");
                                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Any condition other than 2 with a balance not above minAmt
                                    // shows the insufficient-balance display, together with tvMin,
                                    // tvShow, tvErr and the recharge button. The payment popup is
                                    // not opened here.
                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                    BuscodeActivity.getBinding(activity).tvErr.setText("余额不足，请进行充值");
                                    // There is no break, so each MEMACCOUNT entry overwrites
                                    // tvPay. With two such entries named A and B the label ends as
                                    // B; with none, tvPay keeps its earlier text.
                                    for (int i = 0; i < BuscodeActivity.getSignInfoList(activity).size(); i++) {
                                        if (BuscodeActivity.getSignInfoList(activity).get(i).getSignType().equals("MEMACCOUNT")) {
                                            BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                        }
                                    }
                                    if (BuscodeActivity.getCondition(activity) == 1) {
                                        //充值大于激活
                                        BuscodeActivity.getBinding(activity).tvMin.setText(" (>" + BuscodeActivity.convertFenToYuan(BuscodeActivity.getMinAmt(activity)) + "元激活)");
                                    } else {
                                        //充值大于等于激活
                                        BuscodeActivity.getBinding(activity).tvMin.setText(" (≥" + BuscodeActivity.convertFenToYuan(BuscodeActivity.getMinAmt(activity)) + "元激活)");
                                    }
                                    BuscodeActivity.getBinding(activity).tvMin.setVisibility(View.VISIBLE);
                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                    BuscodeActivity.getBinding(activity).tvShow.setText("充值激活后享乘车优惠");
                                    BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.VISIBLE);
                                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        default:
                            // The default case does nothing unless getPaypopwind is true, and even
                            // then it acts only when the balance exceeds minAmt and signInfoList
                            // has entries.
                            if (BuscodeActivity.getPaypopwind(activity)) {
                                activity.runOnUiThread(() -> {
                                    if (BuscodeActivity.getMaccountAmt(activity) > BuscodeActivity.getMinAmt(activity)) {
                                        if (BuscodeActivity.getSignInfoList(activity).size() > 0) {
                                            for (int i = 0; i < BuscodeActivity.getSignInfoList(activity).size(); i++) {
                                                // Here the break sits outside the account id check.
                                                // The first MEMACCOUNT entry therefore ends the loop
                                                // even when its id is null, after its id, name and
                                                // expiration time have been stored.
                                                if (BuscodeActivity.getSignInfoList(activity).get(i).getSignType().equals("MEMACCOUNT")) {
                                                    BuscodeActivity.setPayaccountId(activity, BuscodeActivity.getSignInfoList(activity).get(i).getAccountId());
                                                    BuscodeActivity.setPayname(activity, BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                    BuscodeActivity.setPayexpirationTime(activity, BuscodeActivity.getSignInfoList(activity).get(i).getExpirationTime());

                                                    if (BuscodeActivity.getPayaccountId(activity) != null) {
                                                        if (BuscodeActivity.getOrderStatusList(activity) != null) {
                                                            if (BuscodeActivity.getOrderStatusList(activity).size() > 0) {
                                                                BuscodeActivity.getBinding(activity).titleContainer.setVisibility(View.GONE);
                                                                BuscodeActivity.getBinding(activity).tvErr.setText("存在未支付订单，请进行支付");
                                                                BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                                BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.GONE);
                                                                if (BuscodeActivity.isPayExitRequired(activity)) {
                                                                    activity.AppExitpay("存在未支付订单，请进行支付", activity, BuscodeActivity.getOrderStatusList(activity).get(0).getPayType());
                                                                }
                                                            } else {
                                                                BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                                // Setting CODE_PAY to "4" here also switches off the
                                                                // pre-switch pay-entry block for every later
                                                                // response, the same as in status 0.
                                                                BuscodeActivity.CODE_PAY = "4";
                                                                if (BuscodeActivity.getSignInfoList(activity).get(i).isNotAvailable()) {
                                                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                                    BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(i).getNotAvailableMsg());
                                                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    BuscodeActivity.invokeQueryCoupon(activity);
                                                                    BuscodeActivity.invokeQueryCouponv1(activity);
                                                                    BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.GONE);
                                                                    BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                                }
                                                            }
                                                        } else {
                                                            BuscodeActivity.getBinding(activity).tvPay.setText(BuscodeActivity.getSignInfoList(activity).get(i).getName());
                                                            BuscodeActivity.CODE_PAY = "4";
                                                            if (BuscodeActivity.getSignInfoList(activity).get(i).isNotAvailable()) {
                                                                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                                BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                                BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                                BuscodeActivity.getBinding(activity).tvErr.setText(BuscodeActivity.getSignInfoList(activity).get(i).getNotAvailableMsg());
                                                                BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                            } else {
                                                                BuscodeActivity.invokeQueryCoupon(activity);
                                                                BuscodeActivity.invokeQueryCouponv1(activity);
                                                                BuscodeActivity.invokeLzOnlineQrCode(activity, "member", BuscodeActivity.getCardNo(activity), BuscodeActivity.getPayaccountId(activity), BuscodeActivity.getPayexpirationTime(activity));
                                                                BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                    break;
                                                } else {
                                                    // Each non-MEMACCOUNT entry before the first
                                                    // MEMACCOUNT entry writes the error image and the
                                                    // change-payment-method message.
                                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                                                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                                                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                                                    BuscodeActivity.getBinding(activity).tvErr.setText("请更换支付方式");
                                                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                    }

                } else if (BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus() == 1) {
                    // Status 1 refreshes only tvNo and tvRemaining from the bean. signInfoList,
                    // orderStatusList, maccountAmt and the other activity fields keep their
                    // earlier values.
                    BuscodeActivity.getLoadingDialog(activity).dismiss();
                    BuscodeActivity.setStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus());
                    if (!TextUtils.isEmpty(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode())) {
                        BuscodeActivity.getBinding(activity).tvNo.setText(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode().substring(1));
                    }

                    // A balance of 0 or less shows "--"; e.g. maccountAmt 0 gives "--", while a
                    // positive amount is converted and shown. Statuses 2 to 4 apply the same rule.
                    if (BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt() > 0) {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText(BuscodeActivity.convertFenToYuan(BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt()) + "");
                    } else {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText("--");
                    }

                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                    BuscodeActivity.getBinding(activity).tvErr.setText("未实名，请前往实名认证");
                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                    BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.GONE);
                    // The button is relabelled to go to real-name verification. The
                    // partner-related sections are hidden and the title container emptied, as when
                    // partner status is off.
                    BuscodeActivity.getBinding(activity).tvPayment.setText("去实名");
                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                    BuscodeActivity.getBinding(activity).rlPrivacy.setVisibility(View.GONE);
                    BuscodeActivity.getBinding(activity).rlAccount.setVisibility(View.GONE);
                    BuscodeActivity.getBinding(activity).titleContainer.setVisibility(View.GONE);
                    BuscodeActivity.getBinding(activity).llUserAdd.setVisibility(View.GONE);
                    BuscodeActivity.getBinding(activity).titleContainer.removeAllViews();

                    // AppExit with the real-name message runs only when getNamestatus is true.
                    if (BuscodeActivity.getNamestatus(activity)) {
                        activity.AppExit("未实名，请前往实名认证", activity);
                    }

                } else if (BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus() == 2) {
                    // Status 2 stores status before closing the loading dialog. It stores
                    // signInfoList, orderStatusList and maccountAmt, but not minAmt, condition or
                    // cardNo.
                    BuscodeActivity.setStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus());

                    if (!TextUtils.isEmpty(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode())) {
                        BuscodeActivity.getBinding(activity).tvNo.setText(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode().substring(1));
                    }
                    BuscodeActivity.getLoadingDialog(activity).dismiss();
                    if (BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt() > 0) {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText(BuscodeActivity.convertFenToYuan(BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt()) + "");
                    } else {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText("--");
                    }
                    BuscodeActivity.setSignInfoList(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getSignInfoList());
                    BuscodeActivity.setOrderStatusList(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getOrderStatusList());
                    BuscodeActivity.setMaccountAmt(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt());

                    // The error image comes with the unpaid-order message, tvShow hidden, the
                    // recharge button shown and the title container hidden.
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                    BuscodeActivity.getBinding(activity).tvErr.setText("存在未支付订单，请进行支付");
                    BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.GONE);
                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                    BuscodeActivity.getBinding(activity).titleContainer.setVisibility(View.GONE);

                    // When isPayExitRequired is true, AppExitpay gets the unpaid-order message and
                    // the payType of the first order stored just above.
                    if (BuscodeActivity.isPayExitRequired(activity)) {
                        activity.AppExitpay("存在未支付订单，请进行支付", activity, BuscodeActivity.getOrderStatusList(activity).get(0).getPayType());
                    }
                    // The button text is set after its visibility and after the exit call; the
                    // recharge label is the final text for status 2.
                    BuscodeActivity.getBinding(activity).tvPayment.setText("立即充值");
                } else if (BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus() == 3) {
                    // Status 3 stores both lists and maccountAmt, then shows the error image with
                    // a message that the unfinished-order query failed, plus a recharge button. It
                    // calls no exit method.
                    BuscodeActivity.setStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus());
                    BuscodeActivity.getLoadingDialog(activity).dismiss();
                    BuscodeActivity.setSignInfoList(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getSignInfoList());
                    BuscodeActivity.setOrderStatusList(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getOrderStatusList());
                    if (!TextUtils.isEmpty(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode())) {
                        BuscodeActivity.getBinding(activity).tvNo.setText(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode().substring(1));
                    }

                    if (BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt() > 0) {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText(BuscodeActivity.convertFenToYuan(BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt()) + "");
                    } else {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText("--");
                    }
                    BuscodeActivity.setMaccountAmt(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt());
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                    BuscodeActivity.getBinding(activity).tvErr.setText("未完成支付订单查询失败");
                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                    BuscodeActivity.getBinding(activity).tvPayment.setText("立即充值");
                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);

                } else if (BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus() == 4) {
                    // Among the account fields, status 4 stores only maccountAmt. It shows the
                    // no-code message and relabels the button as the claim-code action.
                    BuscodeActivity.getLoadingDialog(activity).dismiss();
                    BuscodeActivity.setStatus(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getStatus());

                    if (!TextUtils.isEmpty(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode())) {
                        BuscodeActivity.getBinding(activity).tvNo.setText(BuscodeActivity.getBusCodeshowBean(activity).getData().getBusCode().substring(1));
                    }

                    if (BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt() > 0) {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText(BuscodeActivity.convertFenToYuan(BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt()) + "");
                    } else {
                        BuscodeActivity.getBinding(activity).tvRemaining.setText("--");
                    }
                    BuscodeActivity.setMaccountAmt(activity, BuscodeActivity.getBusCodeshowBean(activity).getData().getMaccountAmt());
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.errbg);
                    BuscodeActivity.getBinding(activity).imCode.setImageBitmap(bitmap);
                    BuscodeActivity.getBinding(activity).imCode.setPadding(180, 180, 180, 180);
                    BuscodeActivity.getBinding(activity).tvErr.setText("您未领码，是否领取乘车码");
                    BuscodeActivity.getBinding(activity).tvErr.setVisibility(View.VISIBLE);
                    BuscodeActivity.getBinding(activity).tvPayment.setText("领取乘车码");
                    BuscodeActivity.getBinding(activity).tvShow.setVisibility(View.GONE);
                    BuscodeActivity.getBinding(activity).tvPayment.setVisibility(View.VISIBLE);
                    // Getcard with a prompt to claim the code runs only when getCardstatus is
                    // true.
                    if (BuscodeActivity.getCardstatus(activity)) {
                        activity.Getcard("您未领码，请前往领取乘车码", activity);
                    }

                }
            }

        } catch (JsonSyntaxException e) {
            // On a parse failure the stack trace is printed and nothing else runs. If the failure
            // comes from the tree parse or the Gson mapping, no dismiss call has been reached yet
            // in this run.
            e.printStackTrace();
        }
    }
}
