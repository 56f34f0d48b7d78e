/*
 * Builds and shows the pay dialog on the UI thread. The ll_network choice creates the load order
 * and writes the card, and the ll_toilet_search choice requests a refund. The activity and the
 * three order ids are stored here so the listeners can read them.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tordenex.bus.R;

    class PayPopupRunnable implements Runnable {
        /**
         * Package-private fields, read directly by PayNetworkClickListener and
         * PaySearchClickListener.
         */
        final NfcActivity nfcActivity;
        final String payOrderId;
        final String nfcPayOrderId;
        final String orderId;

        PayPopupRunnable(NfcActivity nfcActivity, String payOrderId, String nfcPayOrderId, String orderId) {
            this.nfcActivity = nfcActivity;
            this.payOrderId = payOrderId;
            this.nfcPayOrderId = nfcPayOrderId;
            this.orderId = orderId;
        }

        @Override
        public void run() {
            final Dialog deleDialog = new Dialog(nfcActivity, R.style.AlertDialogStyle);
            final View dialogView = LayoutInflater.from(nfcActivity).inflate(R.layout.popup_pay, null);
            LinearLayout llNetwork = dialogView.findViewById(R.id.ll_network);
            LinearLayout llToiletSearch = dialogView.findViewById(R.id.ll_toilet_search);
            // Both listeners get this dialog so they can close it after their action.
            llNetwork.setOnClickListener(new PayNetworkClickListener(this, deleDialog));
            //退款
            llToiletSearch.setOnClickListener(new PaySearchClickListener(this, deleDialog));
            final Window mWindow = deleDialog.getWindow();
            // Neither Back nor an outside touch closes the dialog, so one of the two choices must
            // be tapped to leave it.
            deleDialog.setCancelable(false);
            mWindow.setContentView(dialogView);
            mWindow.setGravity(Gravity.CENTER);
            // 设置窗口宽度为全屏
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mWindow.setWindowAnimations(R.style.AlertDialogStyle);
            deleDialog.setCanceledOnTouchOutside(false);
            deleDialog.show();
        }
    }
