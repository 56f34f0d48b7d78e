/*
 * Handles the pay choice in the dialog from PayPopupRunnable. It closes the dialog, logs the card
 * balance, card number, card kind and both order ids, and then creates the load order for the
 * stored main order id. Creating that order leads to the card write.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.view.View;

import com.tordenex.bus.utils.LogUtils;

class PayNetworkClickListener implements View.OnClickListener {
    private final PayPopupRunnable payPopupRunnable;
    private final Dialog deleDialog;

    PayNetworkClickListener(PayPopupRunnable payPopupRunnable, Dialog deleDialog) {
        this.payPopupRunnable = payPopupRunnable;
        this.deleDialog = deleDialog;
    }

    @Override
    public void onClick(View v) {
        deleDialog.dismiss();
        LogUtils.i("对应参数1：" + NfcActivity.getCardInfoMsg(payPopupRunnable.nfcActivity).getWMONEY() + "对应参数2：" + NfcActivity.getCardInfoMsg(payPopupRunnable.nfcActivity).getCARDNO() + "对应参数3：" + payPopupRunnable.nfcActivity.CORD_TYPE + " 对应参数4：" + payPopupRunnable.payOrderId + "对应参数5：" + payPopupRunnable.nfcPayOrderId);
        // Only orderId is passed on; payOrderId and nfcPayOrderId are used just for the log line.
        NfcActivity.saveNfcOrderFor(payPopupRunnable.nfcActivity, payPopupRunnable.orderId);
    }
}
