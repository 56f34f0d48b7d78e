/*
 * Handles the card-information reply. onResult decrypts it, stores the parsed CardInfoModel in
 * owner.cardInfo and, on RETCODE "9000", posts a query for unloaded orders by card number that
 * NoHandleOrderCallback answers. onFinished then hands owner.cardInfo to
 * listener.cradBasicMessage. All state is shared through the owner, so the order query's results
 * land in owner.pendingOrder.
 */
package app.nfc.card;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.CardInfoModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.http.HttpUtils;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.ServerNFCURL;
import com.belmedor.library_nfc.util.TMLogUtil;

/**
 * 读取卡信息接口调用的回调
 */
public final class CardInfoCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;

    public CardInfoCallback(NfcCardReader owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Reports whether or not onResult succeeded; cardInfo is only assigned on success, so
        // after a failed request it still holds whatever was stored before.
        if (owner.listener != null) {
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--sdk返回结果--->：" + JSON.toJSONString(owner.cardInfo));
            owner.listener.cradBasicMessage(owner.cardInfo);
        }
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        if (success) {
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "---result---" + result);
            owner.cardInfo = JSON.parseObject(result, CardInfoModel.class);
            // 返回9000是成功，其他的都是失败
            if (owner.cardInfo.getRETCODE().equals("9000")) {
                String cardNo = owner.cardInfo.getCARDNO();
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "调用查询未圈存订单");
                // 尝试查询未圈存的订单
                owner.pendingOrder = null;
                HttpUtils.getSington().post(ServerNFCURL.queryOrderInfo(cardNo), new NoHandleOrderCallback(owner), NfcCardReader.TAG);
            }
        }
    }

}
