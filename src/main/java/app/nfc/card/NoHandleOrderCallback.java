/*
 * Handles the unloaded-order query posted by CardInfoCallback. onResult stores the parsed
 * NoHandleOrderModel in owner.pendingOrder when the request succeeded. onFinished passes its ORDER
 * list to listener.noHandleOrder. It relies on CardInfoCallback clearing pendingOrder before
 * posting, so a failed query reports an empty list.
 */
package app.nfc.card;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.NoHandleOrderModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.util.ArrayList;

/**
 * 查询未圈存订单
 */
public final class NoHandleOrderCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;

    public NoHandleOrderCallback(NfcCardReader owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // A model with a null ORDER list is treated the same as no model at all.
        if (owner.listener != null && owner.pendingOrder != null && owner.pendingOrder.getORDER() != null) {
            owner.listener.noHandleOrder(owner.pendingOrder.getORDER());
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "调用查询未圈存订单回调有未处理订单");
        } else {
            // The listener always gets a list, never null: an empty ArrayList whenever no orders
            // were parsed.
            owner.listener.noHandleOrder(new ArrayList<>());
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "调用查询未圈存订单回调无未处理订单");
        }
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        if (success) {
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "调用查询未圈存订单结果：" + result);
            owner.pendingOrder = JSON.parseObject(result, NoHandleOrderModel.class);
        }
    }
}
