/*
 * Callback interface with nine methods that an implementer must supply, receiving card info, check
 * results, pending orders and recharge amounts as models, strings, ints and longs.
 */
package com.belmedor.library_nfc.callback;

import com.belmedor.library_nfc.bean.CardInfoModel;
import com.belmedor.library_nfc.bean.OrderModel;

import java.util.List;

/**
 * Description：获取基本信息
 *
 */

public interface NFCCardBasicMessageListener {
    void cradBasicMessage(CardInfoModel model);
    void checkFinish(String result);

    void getCardKind(String tradeType,int cardNo);

    void checkCard(int step);

    void checkCardQuery(String detail,String data);

    void noHandleOrder(List<OrderModel> orders);

    /**
     * qmoney and hmoney are longs, matching OutModel's QMONEY and HMONEY.
     */
    void updateRechargeResultInfo(String orderNo,long qmoney,long hmoney);

    void addCheckOrder(String orderNo);

    void checkYear(String validityMonth);
}
