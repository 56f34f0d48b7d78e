/*
 * Turns one ride-code display response into fragment state and views. It logs the raw body and
 * parses it. A JSON object whose "code" reads as the string "1" ends the run early, and the error
 * view appears only when errorCode is "424". Any other body is bound by Gson to BusCodeshowBean. A
 * bean code of 0 picks one of five screens by data status 0 to 4 and stores balance, minimum,
 * sign-info and order data on the owning RideCodeFragment through its static accessors. In status
 * 0, the static RideCodeFragment.CODE_PAY and the enclosing request's requestType decide between
 * calling invokeLzOnlineQrCode, showing an error image and posting a follow-up runnable. Only
 * JsonSyntaxException is caught.
 */
package com.tordenex.bus.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.utils.EventUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.utils.HttpUtils;

/**
 * Holds the enclosing RideCodeFragment$7 and a response string and does all its work in run. The
 * fragment is reached as this$1.this$0, and its fields and binding are read and written only
 * through RideCodeFragment's static accessors.
 */
class RideCodeFragment$7$1 implements Runnable {
    /**
     * The enclosing RideCodeFragment$7. Its requestType field picks the follow-up branch at the
     * end of status 0, and its this$0 field is the fragment whose views and fields change.
     */
    public final RideCodeFragment$7 this$1;
    /**
     * Raw response text. It is read twice, first as a generic JSON tree for the early "code" check
     * and then into BusCodeshowBean, so both readings always see the same string.
     */
    public final String val$response;

    /**
     * Stores both arguments as given. Nothing is parsed or shown until run is called.
     */
    public RideCodeFragment$7$1(RideCodeFragment$7 this$1, String str) {
        this.this$1 = this$1;
        this.val$response = str;
    }

    @Override
    public void run() {
        // The whole body is logged before any parsing, so a malformed response still shows up in
        // the log even though the catch below only prints a stack trace.
        LogUtils.i("乘车码展示数据返回数据："+this.val$response);
        // These locals are declared once and reused across branches. bitmap is reassigned each
        // time a placeholder image is decoded, and i serves both the sign-info while loop and the
        // later for loop.
        JsonObject payMember;
        int i;
        Bitmap bitmap;
        try {
            // JsonParser.parse throws JsonSyntaxException for malformed text, and the catch at the
            // end handles it. Well-formed JSON that is not an object, such as an array or a bare
            // value, skips the early check and goes straight to the Gson binding.
            JsonElement jElement = new JsonParser().parse(this.val$response);
            if (jElement.isJsonObject()) {
                payMember = jElement.getAsJsonObject();
                // getAsString turns both a string "1" and a number 1 into "1", so both take this
                // early path. For example, {"code":"1","errorCode":"424","msg":"..."} reaches the
                // error view below, while {"code":0,"data":{...}} fails this test and continues to
                // the bean path.
                if (payMember.get("code").getAsString().equals("1")) {
                    // The dialog is closed before errorCode is checked, so every response with
                    // code "1" ends with the loading dialog dismissed, whatever its errorCode.
                    RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                    String code = payMember.get("errorCode").getAsString();
                    // The double negation makes the block run only when errorCode is exactly
                    // "424". For any other errorCode the block is skipped, and the method returns
                    // with only the dialog closed and the views unchanged.
                    if (!(code == null || !code.equals("424"))) {
                        Toast.makeText(this.this$1.this$0.getContext(), payMember.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                        // The error placeholder replaces the code image, and the server msg
                        // appears both as a toast and in tvErr. Tokne.initSDK is then called with
                        // the fragment's context.
                        bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                        RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                        RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                        RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText(payMember.get("msg").getAsString());
                        RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                        Tokne.initSDK(this.this$1.this$0.getContext());
                    }
                    // Returning here keeps every response with code "1" away from the Gson binding
                    // and all the status handling below, including the requestType dispatch.
                    return;
                }
            }
            // The parsed bean is stored on the fragment first. Every later read goes back through
            // getBusCodeshowBean, so the fragment keeps the latest bean after run ends.
            RideCodeFragment.setBusCodeshowBean(this.this$1.this$0, new Gson().fromJson(this.val$response, BusCodeshowBean.class));
            // Only bean code 0 selects a status screen. Any other value goes to the final else,
            // which shows the server message without touching the code image.
            if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getCode() == 0) {
                RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                // The status is stored before the branch chooses a screen. A status outside 0 to 4
                // therefore ends with just the dialog closed and the status stored, and every view
                // keeps its previous content.
                RideCodeFragment.setStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus());
                if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus() == 0) {
                    RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                    // Status 0 stores the sign-info and order lists for the loops below, which
                    // read them back from the fragment rather than the bean. Statuses 1 and 4 do
                    // not store them, so the fragment keeps whatever lists an earlier response
                    // set.
                    RideCodeFragment.setSignInfoList(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getSignInfoList());
                    RideCodeFragment.setOrderStatusList(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getOrderStatusList());
                    // In status 0 busCode is checked for emptiness, as in statuses 1 to 4. The
                    // first character is dropped, so "A1234" shows as "1234".
                    if (!TextUtils.isEmpty(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode())) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvNo.setText(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode().substring(1));
                    }
                    // In status 0 the balance text is written with no check for a non-positive
                    // amount. Only the balance-above-minimum branch below rewrites it, with "--"
                    // when the amount is not above zero.
                    RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText(String.valueOf(RideCodeFragment.convertFenToYuan(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt())));
                    // These setters copy data fields onto the fragment. The comparisons further
                    // down read fragment getters such as getMaccountAmt5, getMinAmt3 and
                    // getCondition, not the bean.
                    RideCodeFragment.setMaccountAmt(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt());
                    RideCodeFragment.setCardNo(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode());
                    RideCodeFragment.setMinAmt(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMinAmt());
                    RideCodeFragment.setCondition(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getCondition());
                    RideCodeFragment.setPartnerMinAmt(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getPartnerMinAmt());
                    RideCodeFragment.setPartnerSmoothCardStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().isPartnerSmoothCardStatus());
                    RideCodeFragment.setPartnerCouponStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().isPartnerCouponStatus());
                    RideCodeFragment.setPartnerFloorBanner(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().isPartnerFloorBanner());
                    // The label, amount and unit views are toggled together, so the balance row is
                    // either fully shown or fully gone.
                    if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().isShowTopMBalanceStatus()) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvBalance.setVisibility(View.VISIBLE);
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setVisibility(View.VISIBLE);
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRmb.setVisibility(View.VISIBLE);
                    } else {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvBalance.setVisibility(View.GONE);
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setVisibility(View.GONE);
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRmb.setVisibility(View.GONE);
                    }
                    RideCodeFragment.setPartnerCondition(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getPartnerCondition());
                    // With partners enabled, the partner list gets the availability flag, the
                    // balance and the minimum, and then invokeStartRefreshTaskrehome is called.
                    // Without partners, the privacy, account, title and user-add areas are hidden.
                    if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().isPartnerStatus()) {
                        // The first entry's notAvailable flag is read here. An empty signInfoList
                        // passes false.
                        RideCodeFragment.invokePartnerList(this.this$1.this$0, !RideCodeFragment.getSignInfoList(this.this$1.this$0).isEmpty() && ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(0)).isNotAvailable(), RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt(), RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMinAmt());
                        RideCodeFragment.invokeStartRefreshTaskrehome(this.this$1.this$0);
                    } else {
                        RideCodeFragment.getBinding(this.this$1.this$0).rlPrivacy.setVisibility(View.GONE);
                        RideCodeFragment.getBinding(this.this$1.this$0).rlAccount.setVisibility(View.GONE);
                        RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.setVisibility(View.GONE);
                        RideCodeFragment.getBinding(this.this$1.this$0).llUserAdd.setVisibility(View.GONE);
                        // Removing the children as well as hiding titleContainer means no views
                        // from an earlier partner response stay inside it.
                        RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.removeAllViews();
                    }
                    // The payment button label goes back to the top-up text on each status-0
                    // response, because statuses 1, 3 and 4 give it other labels.
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setText("立即充值");
                    // CODE_PAY is a static field, so its value is shared beyond this fragment
                    // instance. The MEMACCOUNT path below sets it to "4", and after that this
                    // block is skipped on later responses until CODE_PAY becomes "0" again.
                    if (RideCodeFragment.CODE_PAY.equals("0")) {
                        // Example: balance 500 and minimum 500 with condition 1 gives 500 <= 500
                        // and condition not 2, so the no-code image is shown and run returns. The
                        // same numbers with condition 2 reach the equality check and request a
                        // code. Balance 400 with condition 2 changes nothing in this block.
                        if (RideCodeFragment.getMaccountAmt5(this.this$1.this$0) <= RideCodeFragment.getMinAmt3(this.this$1.this$0)) {
                            if (RideCodeFragment.getCondition(this.this$1.this$0) != 2) {
                                LogUtils.i("选择支付方式：" + RideCodeFragment.CODE_PAY);
                                bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.no_bus_code);
                                RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                                RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("请更换支付方式");
                                // The activation hint uses ">" when condition is 1 and "≥" for any
                                // other condition. Both amounts go through convertFenToYuan.
                                if (RideCodeFragment.getCondition(this.this$1.this$0) == 1) {
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setText("余额:" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMaccountAmt5(this.this$1.this$0)) + "元 (>" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMinAmt3(this.this$1.this$0)) + "元激活)");
                                } else {
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setText("余额:" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMaccountAmt5(this.this$1.this$0)) + "元 (≥" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMinAmt3(this.this$1.this$0)) + "元激活)");
                                }
                                // tvMin and tvShow get their text but stay hidden on this path.
                                // The request-type-10 insufficient-balance path below sets the
                                // same kind of text and shows them.
                                RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setVisibility(View.GONE);
                                RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setText("充值激活后享乘车优惠");
                                RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.GONE);
                                // When a payment selection is to be shown, invokePaySelection
                                // runs, tvPay gets the choose-payment label, and the icon list,
                                // top-up button and discount view are hidden.
                                if (RideCodeFragment.isShowPaySelection(this.this$1.this$0)) {
                                    RideCodeFragment.invokePaySelection(this.this$1.this$0);
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText("选择支付方式");
                                    RideCodeFragment.getBinding(this.this$1.this$0).recyclerViewIcon.setVisibility(View.GONE);
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvDiscount.setVisibility(View.GONE);
                                }
                                // This return also skips the requestType dispatch below, so none
                                // of the follow-up runnables is posted when balance is at or below
                                // the minimum and condition is not 2.
                                return;
                            }
                            // This point is reached only with condition 2. Equality starts a
                            // member code with the stored card number, account id and expiration
                            // time. A balance below the minimum leaves the views as they are.
                            if (RideCodeFragment.getMaccountAmt5(this.this$1.this$0) == RideCodeFragment.getMinAmt3(this.this$1.this$0)) {
                                RideCodeFragment.invokeLzOnlineQrCode(this.this$1.this$0, "member", RideCodeFragment.getCardNo(this.this$1.this$0), RideCodeFragment.getPayaccountId(this.this$1.this$0), RideCodeFragment.getPayexpirationTime(this.this$1.this$0));
                                RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                            }
                        } else if (RideCodeFragment.getSignInfoList(this.this$1.this$0).size() > 0) {
                            RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setVisibility(View.GONE);
                            RideCodeFragment.getBinding(this.this$1.this$0).rlXbout.setVisibility(View.GONE);
                            i = 0;
                            // The loop has no break. Each entry is handled in list order and
                            // writes the same fragment fields and views, so whichever entry writes
                            // last decides what remains. An empty list never gets here, because
                            // the size test above fails.
                            while (i < RideCodeFragment.getSignInfoList(this.this$1.this$0).size()) {
                                // Only entries whose sign type equals "MEMACCOUNT" store pay
                                // account data. Every other entry takes the change-payment-method
                                // error at the end of this loop body.
                                if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getSignType().equals("MEMACCOUNT")) {
                                    // The account id, expiration time, sign status and sign type
                                    // are stored on the fragment before any check, so they are
                                    // kept even when no code is requested below.
                                    RideCodeFragment.setPayaccountId(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getAccountId());
                                    RideCodeFragment.setPayexpirationTime(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getExpirationTime());
                                    RideCodeFragment.setPaySignSts(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getSignSts());
                                    RideCodeFragment.setPaySignType(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getSignType());
                                    // A null account id skips every view update for this entry.
                                    // The stored fields are still kept.
                                    if (RideCodeFragment.getPayaccountId(this.this$1.this$0) != null) {
                                        if (RideCodeFragment.getOrderStatusList(this.this$1.this$0) != null) {
                                            // Unpaid orders are checked before availability. While
                                            // the order list is non-empty, no code is requested
                                            // and the unpaid-order message is shown instead.
                                            if (RideCodeFragment.getOrderStatusList(this.this$1.this$0).size() > 0) {
                                                RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.setVisibility(View.GONE);
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("存在未支付订单，请进行支付");
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.GONE);
                                                // The unpaid-order prompt opens only when
                                                // getOrderstatus is true. It passes the pay type of
                                                // the first order in the list.
                                                if (RideCodeFragment.getOrderstatus(this.this$1.this$0)) {
                                                    this.this$1.this$0.AppExitpay("存在未支付订单，请进行支付", this.this$1.this$0.getContext(), ((BusCodeshowBean.DataBean.OrderStatusListBean) RideCodeFragment.getOrderStatusList(this.this$1.this$0).get(0)).getPayType());
                                                }
                                            } else {
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getName());
                                                // Setting the static CODE_PAY to "4" here is what
                                                // turns off the balance block above on later
                                                // status-0 responses.
                                                RideCodeFragment.CODE_PAY = "4";
                                                // Availability is read from entry i that matched
                                                // MEMACCOUNT. Its isNotAvailable and
                                                // getNotAvailableMsg decide what is shown.
                                                if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).isNotAvailable()) {
                                                    bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getNotAvailableMsg());
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                } else {
                                                    // An available account requests a "member" code with
                                                    // the card number taken from busCode and the account
                                                    // id and expiration time just stored. The top-up
                                                    // button is then hidden, because a code is being
                                                    // shown.
                                                    RideCodeFragment.invokeLzOnlineQrCode(this.this$1.this$0, "member", RideCodeFragment.getCardNo(this.this$1.this$0), RideCodeFragment.getPayaccountId(this.this$1.this$0), RideCodeFragment.getPayexpirationTime(this.this$1.this$0));
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getName());
                                                }
                                            }
                                        } else {
                                            // A null order list is handled like an empty one: the
                                            // name is shown, CODE_PAY becomes "4" and availability
                                            // decides the image. The only difference is that tvPay
                                            // is not rewritten after the code request.
                                            RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getName());
                                            RideCodeFragment.CODE_PAY = "4";
                                            if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).isNotAvailable()) {
                                                bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                                RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                                                RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getNotAvailableMsg());
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                            } else {
                                                RideCodeFragment.invokeLzOnlineQrCode(this.this$1.this$0, "member", RideCodeFragment.getCardNo(this.this$1.this$0), RideCodeFragment.getPayaccountId(this.this$1.this$0), RideCodeFragment.getPayexpirationTime(this.this$1.this$0));
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    // A non-MEMACCOUNT entry puts the error placeholder and the
                                    // change-payment-method text in place.
                                    bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("请更换支付方式");
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                }
                                i++;
                            }
                            // The balance text is rewritten once, after the loop. Example: 0 or a
                            // negative amount shows "--", and any positive amount shows the
                            // converted value.
                            if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt() > 0) {
                                RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt()));
                            } else {
                                RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("--");
                            }
                        }
                    }
                    // Activity.runOnUiThread runs the action at once when already on the main
                    // thread and posts it otherwise. Request types 9, 11 and 5 each hand this
                    // runnable to their own follow-up.
                    if (this.this$1.requestType == 9) {
                        this.this$1.this$0.getActivity().runOnUiThread(new RideCodeFragment$7$1$1(this));
                    } else if (this.this$1.requestType == 11) {
                        this.this$1.this$0.getActivity().runOnUiThread(new RideCodeFragment$7$1$2(this));
                    } else if (this.this$1.requestType == 5) {
                        this.this$1.this$0.getActivity().runOnUiThread(new RideCodeFragment$7$1$3(this));
                    } else if (this.this$1.requestType == 10) {
                        // Request type 10 repeats the balance decision without the CODE_PAY gate
                        // and without the early return, so its screen can replace what the block
                        // above set.
                        if (RideCodeFragment.getMaccountAmt5(this.this$1.this$0) > RideCodeFragment.getMinAmt3(this.this$1.this$0)) {
                            if (RideCodeFragment.getSignInfoList(this.this$1.this$0).size() > 0) {
                                // As in the earlier loop there is no break. Each MEMACCOUNT entry
                                // stores its name, account id and expiration time, and each other
                                // entry shows the change-payment-method error, in list order.
                                for (int k = 0; k < RideCodeFragment.getSignInfoList(this.this$1.this$0).size(); k++) {
                                    if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getSignType().equals("MEMACCOUNT")) {
                                        RideCodeFragment.setPayname(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getName());
                                        // The chosen entry's name is logged and also kept with
                                        // setPayname. The code-request branches below show it in
                                        // tvPay.
                                        LogUtils.i("wwww；" + ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getName());
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getName());
                                        RideCodeFragment.setPayaccountId(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getAccountId());
                                        RideCodeFragment.setPayexpirationTime(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getExpirationTime());
                                        // The same precedence applies as before: a null account id
                                        // does nothing, unpaid orders come first, and otherwise
                                        // availability decides between the message and a code.
                                        if (RideCodeFragment.getPayaccountId(this.this$1.this$0) != null) {
                                            if (RideCodeFragment.getOrderStatusList(this.this$1.this$0) != null) {
                                                // Unlike the first loop, this branch never sets
                                                // CODE_PAY, so request type 10 leaves the shared
                                                // payment-mode value as it was.
                                                if (RideCodeFragment.getOrderStatusList(this.this$1.this$0).size() > 0) {
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("存在未支付订单，请进行支付");
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.setVisibility(View.GONE);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.GONE);
                                                    if (RideCodeFragment.getOrderstatus(this.this$1.this$0)) {
                                                        this.this$1.this$0.AppExitpay("存在未支付订单，请进行支付", this.this$1.this$0.getContext(), ((BusCodeshowBean.DataBean.OrderStatusListBean) RideCodeFragment.getOrderStatusList(this.this$1.this$0).get(0)).getPayType());
                                                    }
                                                } else if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).isNotAvailable()) {
                                                    Bitmap bitmap2 = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap2);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getNotAvailableMsg());
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                                } else {
                                                    RideCodeFragment.invokeLzOnlineQrCode(this.this$1.this$0, "member", RideCodeFragment.getCardNo(this.this$1.this$0), RideCodeFragment.getPayaccountId(this.this$1.this$0), RideCodeFragment.getPayexpirationTime(this.this$1.this$0));
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(RideCodeFragment.getPayname(this.this$1.this$0));
                                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                                }
                                            } else if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).isNotAvailable()) {
                                                Bitmap bitmap3 = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                                RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap3);
                                                RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(k)).getNotAvailableMsg());
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                            } else {
                                                RideCodeFragment.invokeLzOnlineQrCode(this.this$1.this$0, "member", RideCodeFragment.getCardNo(this.this$1.this$0), RideCodeFragment.getPayaccountId(this.this$1.this$0), RideCodeFragment.getPayexpirationTime(this.this$1.this$0));
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(RideCodeFragment.getPayname(this.this$1.this$0));
                                                RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                        RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                                        RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("请更换支付方式");
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(0)).isNotAvailable()) {
                            bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                            RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                            RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(0)).getNotAvailableMsg());
                            RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                        } else if (RideCodeFragment.getCondition(this.this$1.this$0) == 2) {
                            // With condition 2 a code is requested only when the balance equals
                            // the minimum and sign entries exist. A lower balance leaves the views
                            // unchanged.
                            if (RideCodeFragment.getMaccountAmt5(this.this$1.this$0) == RideCodeFragment.getMinAmt3(this.this$1.this$0) && RideCodeFragment.getSignInfoList(this.this$1.this$0).size() > 0) {
                                for (int j = 0; j < RideCodeFragment.getSignInfoList(this.this$1.this$0).size(); j++) {
                                    if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(j)).getSignType().equals("MEMACCOUNT")) {
                                        RideCodeFragment.setPayaccountId(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(j)).getAccountId());
                                        RideCodeFragment.setPayname(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(j)).getName());
                                        RideCodeFragment.setPayexpirationTime(this.this$1.this$0, ((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(j)).getExpirationTime());
                                        RideCodeFragment.invokeLzOnlineQrCode(this.this$1.this$0, "member", RideCodeFragment.getCardNo(this.this$1.this$0), RideCodeFragment.getPayaccountId(this.this$1.this$0), RideCodeFragment.getPayexpirationTime(this.this$1.this$0));
                                        // The top-up button is made visible here, unlike the other
                                        // code-request paths, which hide it after requesting a
                                        // code.
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.VISIBLE);
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(RideCodeFragment.getPayname(this.this$1.this$0));
                                    } else {
                                        bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                                        RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                                        RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("请更换支付方式");
                                        RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // Reached when the balance is at or below the minimum, the first entry
                            // is available and condition is not 2. It shows the
                            // insufficient-balance screen, which asks the user to top up.
                            bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.no_bus_code);
                            RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                            RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("余额不足，请进行充值");
                            // Only MEMACCOUNT entries set tvPay, and the last match wins. With no
                            // match, tvPay keeps its earlier text.
                            for (i = 0; i < RideCodeFragment.getSignInfoList(this.this$1.this$0).size(); i++) {
                                if (((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getSignType().equals("MEMACCOUNT")) {
                                    RideCodeFragment.getBinding(this.this$1.this$0).tvPay.setText(((BusCodeshowBean.DataBean.SignInfoListBean) RideCodeFragment.getSignInfoList(this.this$1.this$0).get(i)).getName());
                                }
                            }
                            // The same ">" versus "≥" rule as above. Here the hint and tvShow are
                            // made visible.
                            if (RideCodeFragment.getCondition(this.this$1.this$0) == 1) {
                                RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setText("余额:" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMaccountAmt5(this.this$1.this$0)) + "元 (>" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMinAmt3(this.this$1.this$0)) + "元激活)");
                            } else {
                                RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setText("余额:" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMaccountAmt5(this.this$1.this$0)) + "元 (≥" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getMinAmt3(this.this$1.this$0)) + "元激活)");
                            }
                            RideCodeFragment.getBinding(this.this$1.this$0).tvMin.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setText("充值激活后享乘车优惠");
                            RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.VISIBLE);
                            RideCodeFragment.getBinding(this.this$1.this$0).recyclerViewIcon.setVisibility(View.GONE);
                            RideCodeFragment.getBinding(this.this$1.this$0).tvCardText.setText("电子乘车卡");
                        }
                    } else if (RideCodeFragment.isShowPaySelection(this.this$1.this$0)) {
                        HttpUtils.runOnUiThread(new RideCodeFragment$7$1$4(this));
                    }
                } else if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus() == 1) {
                    RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                    RideCodeFragment.setStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus());
                    if (!TextUtils.isEmpty(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode())) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvNo.setText(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode().substring(1));
                    }
                    // The same rule as in the other branches: a positive amount is converted for
                    // display and anything else shows "--".
                    if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt() > 0) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt()));
                    } else {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("--");
                    }
                    bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("未实名，请前往实名认证");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.GONE);
                    // The payment button becomes the go-to-verification action and stays visible.
                    // The partner area is hidden and cleared the same way as in status 0 without
                    // partners.
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setText("去实名");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.VISIBLE);
                    RideCodeFragment.getBinding(this.this$1.this$0).recyclerViewIcon.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).rlPrivacy.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).rlAccount.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).llUserAdd.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.removeAllViews();
                    // The verification prompt opens only when getNamestatus is true, using the
                    // same message that is shown in tvErr.
                    if (RideCodeFragment.getNamestatus(this.this$1.this$0)) {
                        this.this$1.this$0.AppExit("未实名，请前往实名认证", this.this$1.this$0.getContext());
                    }
                } else if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus() == 2) {
                    RideCodeFragment.setStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus());
                    if (!TextUtils.isEmpty(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode())) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvNo.setText(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode().substring(1));
                    }
                    RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                    if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt() > 0) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt()));
                    } else {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("--");
                    }
                    // The lists are stored before the first order's pay type is read below, so
                    // that read sees this response's orders.
                    RideCodeFragment.setSignInfoList(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getSignInfoList());
                    RideCodeFragment.setOrderStatusList(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getOrderStatusList());
                    RideCodeFragment.setMaccountAmt(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt());
                    bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("存在未支付订单，请进行支付");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).titleContainer.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).recyclerViewIcon.setVisibility(View.GONE);
                    // Like the status-0 unpaid-order path, the payment prompt opens only when
                    // getOrderstatus is true and uses the first order's pay type.
                    if (RideCodeFragment.getOrderstatus(this.this$1.this$0)) {
                        this.this$1.this$0.AppExitpay("存在未支付订单，请进行支付", this.this$1.this$0.getContext(), ((BusCodeshowBean.DataBean.OrderStatusListBean) RideCodeFragment.getOrderStatusList(this.this$1.this$0).get(0)).getPayType());
                    }
                } else if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus() == 3) {
                    RideCodeFragment.setStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus());
                    RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                    RideCodeFragment.setSignInfoList(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getSignInfoList());
                    RideCodeFragment.setOrderStatusList(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getOrderStatusList());
                    if (!TextUtils.isEmpty(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode())) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvNo.setText(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode().substring(1));
                    }
                    if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt() > 0) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt()));
                    } else {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("--");
                    }
                    RideCodeFragment.setMaccountAmt(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt());
                    bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.no_bus_code);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("未完成支付订单查询失败");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                    // The button gets the pay-now label but is hidden on this screen, so it is not
                    // shown here.
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setText("立即支付");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.GONE);
                } else if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus() == 4) {
                    RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                    RideCodeFragment.setStatus(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getStatus());
                    if (!TextUtils.isEmpty(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode())) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvNo.setText(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getBusCode().substring(1));
                    }
                    if (RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt() > 0) {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("" + RideCodeFragment.convertFenToYuan(RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt()));
                    } else {
                        RideCodeFragment.getBinding(this.this$1.this$0).tvRemaining.setText("--");
                    }
                    RideCodeFragment.setMaccountAmt(this.this$1.this$0, RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getData().getMaccountAmt());
                    bitmap = BitmapFactory.decodeResource(this.this$1.this$0.getActivity().getResources(), R.mipmap.errbg);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setImageBitmap(bitmap);
                    RideCodeFragment.getBinding(this.this$1.this$0).imCode.setPadding(180, 180, 180, 180);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setText("您未领码，是否领取乘车码");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvErr.setVisibility(View.VISIBLE);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setText("领取乘车码");
                    RideCodeFragment.getBinding(this.this$1.this$0).tvShow.setVisibility(View.GONE);
                    RideCodeFragment.getBinding(this.this$1.this$0).tvPayment.setVisibility(View.VISIBLE);
                    RideCodeFragment.getBinding(this.this$1.this$0).recyclerViewIcon.setVisibility(View.GONE);
                    // The collect-code prompt through Getcard opens only when getCardstatus is
                    // true.
                    if (RideCodeFragment.getCardstatus(this.this$1.this$0)) {
                        this.this$1.this$0.Getcard("您未领码，请前往领取乘车码", this.this$1.this$0.getContext());
                    }
                }
            } else {
                // A non-zero bean code records an event with the server message. The loading
                // dialog is closed, the message is shown and the code image keeps its earlier content.
                EventUtil.Eventerr(this.this$1.this$0.getContext(), "ride_qrCode_show_error", RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getMsg());
                RideCodeFragment.getLoadingDialog(this.this$1.this$0).dismiss();
                Toast.makeText(this.this$1.this$0.getContext(), RideCodeFragment.getBusCodeshowBean(this.this$1.this$0).getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
