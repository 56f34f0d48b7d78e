/*
 * Handles the inspection-order creation reply. onResult stores the parsed CheckCardModel in
 * owner.detectResult when the request succeeded. onFinished reports its RETCODE through
 * listener.addCheckOrder, or "500" when nothing is stored.
 */
package app.nfc.card;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.CheckCardModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

/**
 * 年检订单生成接口
 */
public final class CheckOrderCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;

    public CheckOrderCallback(NfcCardReader owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // detectResult is not reset here, so a failed request can report a RETCODE left by an
        // earlier call.
        if (owner.listener != null && owner.detectResult != null) {
            owner.listener.addCheckOrder(owner.detectResult.getRETCODE());
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--卡年检订单生成，--->：接口执行成，返回结果getRETCODE值：" + owner.detectResult.getRETCODE());
        } else {
            owner.listener.addCheckOrder("500");
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检订单生成接口,执行失败，返回code值500");
        }
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        if (success) {
            owner.detectResult = JSON.parseObject(result, CheckCardModel.class);
        }
    }

}
