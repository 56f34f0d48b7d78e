/*
 * Decodes the order query response and picks the next step. The outer JSON gives a code and, under
 * data, the ciphertext and its hex IV. These are decrypted with SM4-CBC under Config.SM4_KEY into
 * a JSON list of orders. The list is re-wrapped as {"data": list} so RechrgOrdrBean can read it.
 * Only the first order matters: its ids are stored, and its status selects the load order, the pay
 * dialog, a blocking toast or the details screen. Missing data or an empty list also opens the
 * details screen.
 */
package com.tordenex.bus.activity;

import android.widget.Toast;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.bean.RechrgOrdrBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

class RechargeOrderResultRunnable implements Runnable {
    private final RechargeOrderCallBack rechargeCallBack;
    private final String result;

    RechargeOrderResultRunnable(RechargeOrderCallBack rechargeOrderCallBack, String result) {
        this.rechargeCallBack = rechargeOrderCallBack;
        this.result = result;
    }

    @Override
    public void run() {
        // Only malformed JSON is caught. A non-zero code skips every branch and shows nothing.
        try {
            LogUtils.i("公交卡充值订单查询接口" + result);
            Gson gson = new Gson();
            Sm4Bean sm4Bean = gson.fromJson(result, Sm4Bean.class);
            if (sm4Bean.getCode() == 0) {
                if (sm4Bean.getData() != null) {
                    String sData = sm4Bean.getData().getData();
                    // The IV travels with each response, so each reply is decrypted with its own
                    // IV under the shared key.
                    SM4 sm4Login = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(sm4Bean.getData().getIv()));
                    // 解密为字符串
                    String decrypt = sm4Login.decryptStr(sData, CharsetUtil.CHARSET_UTF_8);
                    LogUtils.i("个公交卡消费记录接口解密：" + decrypt);
                    Map<String, Object> params = new HashMap<>();
                    Gson listGson = new Gson();
                    // The TypeToken subclass is needed because List's element type is erased at
                    // runtime.
                    List<RechargeRecordActivity.DataItem> rechargeRecord = listGson.fromJson(decrypt, new RechargeOrderListToken(this).getType());
                    // For example, decrypted text "[{...}]" becomes {"data":[{...}]}, the shape
                    // RechrgOrdrBean expects.
                    params.put("data", rechargeRecord);
                    String toJson = listGson.toJson(params);
                    LogUtils.i("公交卡充值订单查询接口：" + toJson);
                    RechrgOrdrBean rechrgOrdrBean = new Gson().fromJson(toJson, RechrgOrdrBean.class);
                    if (rechrgOrdrBean.getData() != null) {
                        if (rechrgOrdrBean.getData().size() > 0) {
                            // Only the first order is used. Its ids are stored in the activity so
                            // busInfo can report them after the write.
                            NfcActivity.setMainorderId(rechargeCallBack.aCtivity, rechrgOrdrBean.getData().get(0).getOrderId());
                            NfcActivity.setPayOrdersId(rechargeCallBack.aCtivity, rechrgOrdrBean.getData().get(0).getPayOrderId());
                            // Status 1 and status 4 are handled the same way: they go straight to
                            // saveNfcOrder after the details screen has returned (cardtatus true),
                            // and otherwise to the pay dialog.
                            if (rechrgOrdrBean.getData().get(0).getOrderStatus() == 1) {
                                LogUtils.i("订单状态：" + rechrgOrdrBean.getData().get(0).getOrderStatus());
                                if (NfcActivity.getCardStatus(rechargeCallBack.aCtivity)) {
                                    NfcActivity.saveNfcOrderFor(rechargeCallBack.aCtivity,rechrgOrdrBean.getData().get(0).getOrderId());
                                } else {
                                    NfcActivity.showPopupWindowWithOrder(rechargeCallBack.aCtivity, rechargeCallBack.cardNo, rechrgOrdrBean.getData().get(0).getPayOrderId(), rechrgOrdrBean.getData().get(0).getNfcPayOrderId(), rechrgOrdrBean.getData().get(0).getOrderId());
                                }
                            } else if (rechrgOrdrBean.getData().get(0).getOrderStatus() == 4) {
                                LogUtils.i("订单状态：" + rechrgOrdrBean.getData().get(0).getOrderStatus());
                                if (NfcActivity.getCardStatus(rechargeCallBack.aCtivity)) {
                                    NfcActivity.saveNfcOrderFor(rechargeCallBack.aCtivity,rechrgOrdrBean.getData().get(0).getOrderId());
                                } else {
                                    NfcActivity.showPopupWindowWithOrder(rechargeCallBack.aCtivity, rechargeCallBack.cardNo, rechrgOrdrBean.getData().get(0).getPayOrderId(), rechrgOrdrBean.getData().get(0).getNfcPayOrderId(), rechrgOrdrBean.getData().get(0).getOrderId());
                                }
                            } else {
                                // For any other status, a pending load order reported by the
                                // library (flag 1) stops the flow with a toast. Without one, the
                                // details screen opens.
                                if (rechrgOrdrBean.getData().get(0).getNfcPayOrderId() == NfcActivity.getCardInfoMsg(rechargeCallBack.aCtivity).getOIDNO()||rechargeCallBack.flag == 1) {
                                    Toast.makeText(rechargeCallBack.aCtivity, "该公交卡在其他账号中存在未完成写卡订单，请先处理未完成订单", Toast.LENGTH_SHORT).show();
                                } else {
                                    NfcActivity.updateCardInfoViewFor(rechargeCallBack.aCtivity, NfcActivity.getCardInfoMsg(rechargeCallBack.aCtivity));
                                }
                            }
                        } else {
                            // An empty order list is handled like missing data, so the details
                            // screen opens.
                            NfcActivity.updateCardInfoViewFor(rechargeCallBack.aCtivity, NfcActivity.getCardInfoMsg(rechargeCallBack.aCtivity));
                        }
                    } else {
                        //没有数据的情况下
                        NfcActivity.updateCardInfoViewFor(rechargeCallBack.aCtivity, NfcActivity.getCardInfoMsg(rechargeCallBack.aCtivity));
                    }
                } else {
                    //没有数据的情况下
                    NfcActivity.updateCardInfoViewFor(rechargeCallBack.aCtivity, NfcActivity.getCardInfoMsg(rechargeCallBack.aCtivity));
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
