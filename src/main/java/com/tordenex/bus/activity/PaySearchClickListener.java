/*
 * Handles the refund choice in the pay dialog: it asks the activity to refund the stored main
 * order, then closes the dialog.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.view.View;

class PaySearchClickListener implements View.OnClickListener {
    private final PayPopupRunnable payPopupRunnable;
    private final Dialog deleDialog;

    PaySearchClickListener(PayPopupRunnable payPopupRunnable, Dialog deleDialog) {
        this.payPopupRunnable = payPopupRunnable;
        this.deleDialog = deleDialog;
    }
    @Override
    public void onClick(View v) {
        payPopupRunnable.nfcActivity.busCardlostInfo(payPopupRunnable.orderId);
        deleDialog.dismiss();
    }
}
