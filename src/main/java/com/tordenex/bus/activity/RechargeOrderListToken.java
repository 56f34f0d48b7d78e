/*
 * Keeps the generic type List<RechargeRecordActivity.DataItem> so Gson can read a typed list. The
 * constructor argument is ignored.
 */
package com.tordenex.bus.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

    class RechargeOrderListToken extends TypeToken<List<RechargeRecordActivity.DataItem>> {
        RechargeOrderListToken(RechargeOrderResultRunnable rechargeOrderResultRunnable) {

        }
    }
