/*
 * Receives the card order query response and runs RechargeOrderResultRunnable on the UI thread
 * with the body, card number and flag. A failed query does nothing.
 */
package com.tordenex.bus.activity;

import com.tordenex.bus.okhttp.NetCallBack;

    /**
     * 公交卡充值订单查询接口
     * ***/
    class RechargeOrderCallBack implements NetCallBack {
        final NfcActivity aCtivity;
        final String cardNo;
        /**
         * 1 when the library reported pending load orders for the card, otherwise 0.
         */
        final int flag;

        RechargeOrderCallBack(NfcActivity aCtivity, String cardNo, int flag) {
            this.aCtivity = aCtivity;
            this.cardNo = cardNo;
            this.flag = flag;
        }

        @Override
        public void Success(String result) {
            aCtivity.runOnUiThread(new RechargeOrderResultRunnable(this, result));

        }

        @Override
        public void Fail(String error) {

        }
    }
