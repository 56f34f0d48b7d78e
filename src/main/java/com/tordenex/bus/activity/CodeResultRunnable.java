/*
 * Turns the text reply of the ride-code display request into screen state on the CodeActivity held
 * by the enclosing CodeActivity$20 callback. run first parses the reply as generic JSON to catch
 * an error reply whose "code" is the string "1". It then maps the same text onto BusCodeshowBean,
 * stores that bean on the activity and branches on the bean's data status, handling values 0 to 4.
 * Every step reads and writes activity state through CodeActivity's static accessors, so the bean,
 * sign-info list, order list, card number and balance set here stay on the activity after run
 * ends. Malformed JSON is caught and only printed.
 */
package com.tordenex.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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
 * A Runnable around one reply string; run returns nothing, and every result lands in the
 * activity's views or its static setters.
 */
class CodeResultRunnable implements Runnable {

    /**
     * The enclosing callback. Its activity field is the CodeActivity whose views and state are
     * updated, and its val$a value picks the follow-up step after a status-0 reply.
     */
    public final CodeActivity$20 outer;
    /**
     * The raw reply body, parsed twice: once as a JsonElement for the error check and once by Gson
     * into BusCodeshowBean.
     */
    public final String response;

     public CodeResultRunnable(CodeActivity$20 anonymousClass20, String response) {
         this.outer = anonymousClass20;
         this.response = response;
     }

     @Override
     public void run() {
         // Logs the raw reply before any parsing, so even a reply that fails to parse shows up in
         // the log.
         LogUtils.i("乘车码展示数据返回数据：" + this.response);
         try {
             // JsonParser throws JsonSyntaxException on malformed text. The catch at the end only
             // prints it, so in that case no view changes and the loading dialog is left as it
             // was.
             JsonElement jsonElement = new JsonParser().parse(this.response);
             // A reply that is valid JSON but not an object, such as an array, skips the error
             // check and goes straight to the Gson mapping below.
             if (jsonElement.isJsonObject()) {
                 JsonObject asJsonObject = jsonElement.getAsJsonObject();
                 // "code" == "1" is an error response; nothing further is shown
                 if (asJsonObject.get("code").getAsString().equals("1")) {
                     // The dialog is dismissed for every "code" "1" reply, before errorCode is
                     // looked at.
                     CodeActivity.getLoadingDialog(outer.activity).dismiss();
                     // Only errorCode "424" changes the screen: the message is toasted and written
                     // to tvErr, the error image is shown and Tokne.initSDK is called. Any other
                     // error code returns with just the dialog dismissed.
                     if (asJsonObject.get("errorCode").getAsString().equals("424")) {
                         Toast.makeText(outer.activity, asJsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                         Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                         CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                         // setPadding takes pixels, so 180 on each side leaves the error image a
                         // smaller area inside imCode. Every error image below uses the same
                         // padding.
                         CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                         CodeActivity.getBinding(outer.activity).tvErr.setText(asJsonObject.get("msg").getAsString());
                         CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                         Tokne.initSDK(outer.activity);
                         return;
                     }
                     return;
                 }
             }
             // The bean is stored on the activity first because every later step reads it back
             // through getBusCodeshowBean instead of a local variable.
             CodeActivity.setBusCodeshowBean(outer.activity, new Gson().fromJson(this.response, BusCodeshowBean.class));
             // Here code is read as an int and only 0 is handled. Any other value leaves the views
             // and the loading dialog untouched.
             if (CodeActivity.getBusCodeshowBean(outer.activity).getCode() == 0) {
                 CodeActivity.getLoadingDialog(outer.activity).dismiss();
                 // The status is stored before the branch chain. A status outside 0 to 4 therefore
                 // still ends with the dialog dismissed and the status saved, but nothing else is
                 // shown.
                 CodeActivity.setStatus(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus());
                 if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus() == 0) {
                     CodeActivity.getLoadingDialog(outer.activity).dismiss();
                     // Status 0 stores the sign-info and order lists on the activity first,
                     // because both loops below read them back through the getters.
                     CodeActivity.setSignInfoList(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getSignInfoList());
                     CodeActivity.setOrderStatusList(outer.activity,CodeActivity.getBusCodeshowBean(outer.activity).getData().getOrderStatusList());
                     // In status 0, busCode gets the same null or empty check that statuses 1 to 4
                     // apply. substring(1) drops the first character, so "A12345" is shown
                     // as "12345".
                     if (!(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode() == null ||
                             TextUtils.isEmpty(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode()))) {
                         CodeActivity.getBinding(outer.activity).tvNo.setText(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode().substring(1));
                     }
                     // This text is always set here. If the sign-info list is non-empty, the
                     // balance check after the first loop may replace it with "--".
                     CodeActivity.getBinding(outer.activity).tvRemaining.setText("" + CodeActivity.convertFenToYuan(CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt()));
                     CodeActivity.setMaccountAmt(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt());
                     // The full busCode, first character included, is kept as the card number that
                     // each callLzOnlineQrCode call below passes on.
                     CodeActivity.setCardNo(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode());
                     // minamt is the threshold that both balance checks compare getMaccountAmt3
                     // against.
                     int minamt = CodeActivity.getBusCodeshowBean(outer.activity).getData().getMinAmt();
                     CodeActivity.getBinding(outer.activity).tvPayment.setText("立即充值");
                     // CODE_PAY is a static field of CodeActivity and is not tied to this reply.
                     // This block runs only while it is "0", and the loop inside sets it to "4",
                     // so unless something resets it, a later reply skips this block.
                     if (CodeActivity.CODE_PAY.equals("0")) {
                         // The comparison is inclusive: with getMaccountAmt3 returning 500 and
                         // minAmt 500, the balance counts as too low. This path returns early, so
                         // the val$a follow-up below never runs for it.
                         if (CodeActivity.getMaccountAmt3(outer.activity) <= minamt) {
                             LogUtils.i("选择支付方式：" + CodeActivity.CODE_PAY);
                             Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                             CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                             CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                             CodeActivity.getBinding(outer.activity).tvErr.setText("余额不足，请进行充值");
                             // On this path the popup carries the top-up prompt; tvErr gets its
                             // text here but is not made visible.
                             CodeActivity.callShowPopupWindows(outer.activity);
                             return;
                         } else if (CodeActivity.getSignInfoList(outer.activity).size() > 0) {
                             // Every MEMACCOUNT entry is processed, not only the first. With two
                             // such entries, the second overwrites the stored account id,
                             // expiration time, status and type, and can request a QR code again.
                             for(int i=0;i<CodeActivity.getSignInfoList(outer.activity).size();i++)
                             {
                                 if( CodeActivity.getSignInfoList(outer.activity).get(i).getSignType().equals("MEMACCOUNT")){
                                     CodeActivity.setPayaccountId(outer.activity, CodeActivity.getSignInfoList(outer.activity).get(i).getAccountId());
                                     CodeActivity.setPayexpirationTime(outer.activity, CodeActivity.getSignInfoList(outer.activity).get(i).getExpirationTime());
                                     CodeActivity.setPaysignSts(outer.activity, CodeActivity.getSignInfoList(outer.activity).get(i).getSignSts());
                                     CodeActivity.setPaysignType(outer.activity, CodeActivity.getSignInfoList(outer.activity).get(i).getSignType());
                                     // A null account id leaves this entry with its fields stored
                                     // but no further action.
                                     if(CodeActivity.getPayaccountId(outer.activity)==null){

                                     }else {
                                         // A null order list counts as no pending orders and takes
                                         // the same steps as an empty one.
                                         if(CodeActivity.getOrderStatusList(outer.activity)!=null) {
                                             // Any pending order blocks the QR code. AppExitpay
                                             // receives the first order's pay type and only runs
                                             // when isOrderstatus is true.
                                             if (CodeActivity.getOrderStatusList(outer.activity).size() > 0) {
                                                 CodeActivity.getBinding(outer.activity).tvErr.setText("存在未支付订单，请进行支付");
                                                 CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                                                 if (CodeActivity.isOrderstatus(outer.activity)) {
                                                     outer.activity.AppExitpay("存在未支付订单，请进行支付", outer.activity, CodeActivity.getOrderStatusList(outer.activity).get(0).getPayType());
                                                 }
                                             } else {
                                                 // With no pending orders, the entry's name becomes
                                                 // the payment label and CODE_PAY switches to "4"
                                                 // before the coupon query.
                                                 CodeActivity.getBinding(outer.activity).tvPay.setText(CodeActivity.getSignInfoList(outer.activity).get(i).getName());
                                                 CodeActivity.CODE_PAY = "4";
                                                 CodeActivity.callQueryCoupon(outer.activity);
                                                 // isNotAvailable chooses between two outcomes. One
                                                 // shows the entry's own unavailability message with
                                                 // the error image. The other requests a member QR
                                                 // code using the card number, account id and
                                                 // expiration time stored above.
                                                 if (CodeActivity.getSignInfoList(outer.activity).get(i).isNotAvailable()) {
                                                     Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                                                     CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                                                     CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                                                     CodeActivity.getBinding(outer.activity).tvErr.setText(CodeActivity.getSignInfoList(outer.activity).get(i).getNotAvailableMsg());
                                                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);

                                                 } else {
                                                     CodeActivity.callLzOnlineQrCode(outer.activity, "member", CodeActivity.getCardNo(outer.activity), CodeActivity.getPayaccountId(outer.activity), CodeActivity.getPayexpirationTime(outer.activity));
                                                     CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);

                                                 }
                                             }
                                         }else{
                                             // Same steps as the empty-order-list case above:
                                             // label, CODE_PAY "4", coupon query, then the
                                             // availability check.
                                             CodeActivity.getBinding(outer.activity).tvPay.setText(CodeActivity.getSignInfoList(outer.activity).get(i).getName());
                                             CodeActivity.CODE_PAY = "4";
                                             CodeActivity.callQueryCoupon(outer.activity);
                                             if (CodeActivity.getSignInfoList(outer.activity).get(i).isNotAvailable()) {
                                                 Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                                                 CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                                                 CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                                                 CodeActivity.getBinding(outer.activity).tvErr.setText(CodeActivity.getSignInfoList(outer.activity).get(i).getNotAvailableMsg());
                                                 CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);

                                             } else {
                                                 CodeActivity.callLzOnlineQrCode(outer.activity, "member", CodeActivity.getCardNo(outer.activity), CodeActivity.getPayaccountId(outer.activity), CodeActivity.getPayexpirationTime(outer.activity));
                                                 CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);

                                             }
                                         }
                                     }
                                 }
                             }
                             // Only a positive balance is formatted. With a balance of 0, the text
                             // set earlier from convertFenToYuan is replaced with "--".
                             if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt() > 0) {
                                 CodeActivity.getBinding(outer.activity).tvRemaining.setText("" + CodeActivity.convertFenToYuan(CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt()));
                             } else {
                                 CodeActivity.getBinding(outer.activity).tvRemaining.setText("--");
                             }
                         }
                     }
                     // The follow-up depends on the caller's val$a. Values 9 and 11 each post
                     // their own Runnable, built with this object, to the UI thread. Any other
                     // value repeats the balance and sign-info checks below.
                     if (outer.val$a == 9) {
                         outer.activity.runOnUiThread(new CodeActivity$20$1$1(this));
                     } else if (outer.val$a == 11) {
                         outer.activity.runOnUiThread(new CodeActivity$20$1$2(this));
                     } else {
                         // This test is strictly greater, the mirror of the inclusive test above:
                         // a balance equal to minamt goes to the insufficient-balance branch. When
                         // CODE_PAY was "0" and the first loop already requested a QR code, this
                         // loop can request it again for the same entry.
                         if (CodeActivity.getMaccountAmt3(outer.activity) > minamt) {
                             if  (CodeActivity.getSignInfoList(outer.activity).size() > 0) {
                                 for(int i=0;i<CodeActivity.getSignInfoList(outer.activity).size();i++)
                                 {
                                     // Unlike the first loop, only the account id and expiration
                                     // time are stored here. CODE_PAY, the payment label and the
                                     // coupon query are left unchanged.
                                     if( CodeActivity.getSignInfoList(outer.activity).get(i).getSignType().equals("MEMACCOUNT")){
                                         CodeActivity.setPayaccountId(outer.activity, CodeActivity.getSignInfoList(outer.activity).get(i).getAccountId());
                                         CodeActivity.setPayexpirationTime(outer.activity, CodeActivity.getSignInfoList(outer.activity).get(i).getExpirationTime());
                                         if(CodeActivity.getPayaccountId(outer.activity)==null){
                                         }else {
                                             if(CodeActivity.getOrderStatusList(outer.activity)!=null) {
                                                 if (CodeActivity.getOrderStatusList(outer.activity).size() > 0) {
                                                     CodeActivity.getBinding(outer.activity).tvErr.setText("存在未支付订单，请进行支付");
                                                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                                                     if (CodeActivity.isOrderstatus(outer.activity)) {
                                                         outer.activity.AppExitpay("存在未支付订单，请进行支付", outer.activity, CodeActivity.getOrderStatusList(outer.activity).get(0).getPayType());
                                                     }
                                                 } else {
                                                     if (CodeActivity.getSignInfoList(outer.activity).get(i).isNotAvailable()) {
                                                         Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                                                         CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                                                         CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                                                         CodeActivity.getBinding(outer.activity).tvErr.setText(CodeActivity.getSignInfoList(outer.activity).get(i).getNotAvailableMsg());
                                                         CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);

                                                     } else {
                                                         CodeActivity.callLzOnlineQrCode(outer.activity, "member", CodeActivity.getCardNo(outer.activity), CodeActivity.getPayaccountId(outer.activity), CodeActivity.getPayexpirationTime(outer.activity));
                                                         CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);

                                                     }
                                                 }
                                             }else{
                                                 if (CodeActivity.getSignInfoList(outer.activity).get(i).isNotAvailable()) {
                                                     Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                                                     CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                                                     CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                                                     CodeActivity.getBinding(outer.activity).tvErr.setText(CodeActivity.getSignInfoList(outer.activity).get(i).getNotAvailableMsg());
                                                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);

                                                 } else {
                                                     CodeActivity.callLzOnlineQrCode(outer.activity, "member", CodeActivity.getCardNo(outer.activity), CodeActivity.getPayaccountId(outer.activity), CodeActivity.getPayexpirationTime(outer.activity));
                                                     CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);

                                                 }
                                             }
                                         }
                                     }
                                 }
                             }
                         } else {
                            // Unlike the early insufficient-balance path, this one makes tvErr
                            // visible and sets the payment label instead of opening the popup.
                            Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                            CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                            CodeActivity.getBinding(outer.activity).imCode.setPadding(180,180,180,180);
                            CodeActivity.getBinding(outer.activity).tvErr.setText("余额不足，请进行充值");
                            CodeActivity.getBinding(outer.activity).tvPay.setText("会员支付");
                            CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                         }
                     }
                 } else if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus() == 1) {
                     // Status 1 (no real-name verification) stores no lists and no balance. It
                     // only shows the card number, the balance text and a prompt to verify.
                     CodeActivity.getLoadingDialog(outer.activity).dismiss();
                     CodeActivity.setStatus(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus());
                     if (!(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode() == null ||
                             TextUtils.isEmpty(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode()))) {
                         CodeActivity.getBinding(outer.activity).tvNo.setText(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode().substring(1));
                     }
                     // Same display rule as the other statuses: a balance of zero or less shows
                     // "--".
                     if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt() > 0) {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("" + CodeActivity.convertFenToYuan(CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt()));
                     } else {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("--");
                     }
                     Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                     CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                     CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                     CodeActivity.getBinding(outer.activity).tvErr.setText("未实名，请前往实名认证");
                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                     CodeActivity.getBinding(outer.activity).tvPayment.setText("去实名");
                     CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);
                     // AppExit is only called when the activity's isNamestatus flag is set.
                     // Otherwise the prompt stays on screen with the "去实名" button.
                     if (CodeActivity.isNamestatus(outer.activity)) {
                         outer.activity.AppExit("未实名，请前往实名认证",outer.activity);
                     }
                 } else if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus() == 2) {
                     // Status 2 (an unpaid order) stores the sign-info list, order list and
                     // balance on the activity, but requests no QR code. The screen always shows
                     // the unpaid-order message.
                     CodeActivity.setStatus(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus());
                     if (!(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode() == null ||
                             TextUtils.isEmpty(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode()))) {
                         CodeActivity.getBinding(outer.activity).tvNo.setText(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode().substring(1));
                     }
                     CodeActivity.getLoadingDialog(outer.activity).dismiss();
                     if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt() > 0) {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("" + CodeActivity.convertFenToYuan(CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt()));
                     } else {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("--");
                     }
                     CodeActivity.setSignInfoList(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getSignInfoList());
                     CodeActivity.setOrderStatusList(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getOrderStatusList());
                     CodeActivity.setMaccountAmt(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt());
                     Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                     CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                     CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                     CodeActivity.getBinding(outer.activity).tvErr.setText("存在未支付订单，请进行支付");
                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                     CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);
                     // get(0) reads the first pending order, so when isOrderstatus is true the
                     // stored order list is expected to hold at least one element.
                     if (CodeActivity.isOrderstatus(outer.activity)) {
                         outer.activity.AppExitpay("存在未支付订单，请进行支付", outer.activity, CodeActivity.getOrderStatusList(outer.activity).get(0).getPayType());
                     }
                     // The button was already made visible above; only its text is set here, after
                     // any AppExitpay call.
                     CodeActivity.getBinding(outer.activity).tvPayment.setText("立即充值");
                 } else if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus() == 3) {
                     // Status 3 (the unpaid-order query failed) stores both lists and the balance
                     // like status 2, but offers only the top-up button and no dialog call.
                     CodeActivity.setStatus(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus());
                     CodeActivity.getLoadingDialog(outer.activity).dismiss();
                     CodeActivity.setSignInfoList(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getSignInfoList());
                     CodeActivity.setOrderStatusList(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getOrderStatusList());
                     if (!(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode() == null ||
                             TextUtils.isEmpty(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode()))) {
                         CodeActivity.getBinding(outer.activity).tvNo.setText(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode().substring(1));
                     }
                     if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt() > 0) {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("" + CodeActivity.convertFenToYuan(CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt()));
                     } else {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("--");
                     }
                     CodeActivity.setMaccountAmt(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt());
                     Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                     CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                     CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                     CodeActivity.getBinding(outer.activity).tvErr.setText("未完成支付订单查询失败");
                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                     CodeActivity.getBinding(outer.activity).tvPayment.setText("立即充值");
                     CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);
                 } else if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus() == 4) {
                     // Status 4 (no ride code claimed yet) records the status, card number text
                     // and balance, but stores no sign-info or order lists.
                     CodeActivity.getLoadingDialog(outer.activity).dismiss();
                     CodeActivity.setStatus(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getStatus());
                     if (!(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode() == null ||
                             TextUtils.isEmpty(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode()))) {
                         CodeActivity.getBinding(outer.activity).tvNo.setText(CodeActivity.getBusCodeshowBean(outer.activity).getData().getBusCode().substring(1));
                     }
                     if (CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt() > 0) {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("" + CodeActivity.convertFenToYuan(CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt()));
                     } else {
                         CodeActivity.getBinding(outer.activity).tvRemaining.setText("--");
                     }
                     CodeActivity.setMaccountAmt(outer.activity, CodeActivity.getBusCodeshowBean(outer.activity).getData().getMaccountAmt());
                     Bitmap errbg12 = BitmapFactory.decodeResource(outer.activity.getResources(), R.mipmap.errbg);
                     CodeActivity.getBinding(outer.activity).imCode.setImageBitmap(errbg12);
                     CodeActivity.getBinding(outer.activity).imCode.setPadding(180, 180, 180, 180);
                     CodeActivity.getBinding(outer.activity).tvErr.setText("您未领码，是否领取乘车码");
                     CodeActivity.getBinding(outer.activity).tvErr.setVisibility(View.VISIBLE);
                     CodeActivity.getBinding(outer.activity).tvPayment.setText("领取乘车码");
                     CodeActivity.getBinding(outer.activity).tvPayment.setVisibility(View.VISIBLE);
                     // Getcard is only called when the activity's isCardstatus flag is set.
                     // Otherwise the "领取乘车码" button is the only way forward.
                     if (CodeActivity.isCardstatus(outer.activity)) {
                         outer.activity.Getcard("您未领码，请前往领取乘车码",outer.activity);
                     }
                 }
             }
         } catch (JsonSyntaxException jsonSyntaxException) {
             // The exception covers both JsonParser and Gson mapping failures. It is printed and
             // the method ends without dismissing the loading dialog.
             jsonSyntaxException.printStackTrace();
         }
     }
 }
