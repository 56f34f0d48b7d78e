/*
 * Handles the pre-recharge check reply. onResult stores the parsed CheckCardModel in
 * owner.rechargeResult only when the request succeeded. onFinished passes its ISOK value to
 * listener.checkCard, or 0 when no result is stored.
 */
package app.nfc.card;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.CheckCardModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

/**
 * 预充值校验接口
 */
public final class CheckCardCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;

    public CheckCardCallback(NfcCardReader owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // rechargeResult is not cleared here, so a value stored by an earlier call is reported if
        // this request fails.
        if (owner.listener != null && owner.rechargeResult != null) {
            owner.listener.checkCard(owner.rechargeResult.getISOK());
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--预充值校验，--->：接口执行成，返回结果ISOK值：" + owner.rechargeResult.getISOK());
        } else {
            // 0 is sent whenever rechargeResult is null, for example when onResult never parsed a
            // reply.
            owner.listener.checkCard(0);
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "预充值校验接口,执行失败，返回code值500");
        }
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        if (success) {
            owner.rechargeResult = JSON.parseObject(result, CheckCardModel.class);
        }
    }

}
