/*
 * Handles the server reply that supplies card commands. The ciphertext is decrypted with RSAUtil's
 * private key and parsed as a CardBaseModel. When RETCODE is "9000" and the APDU list is
 * non-empty, the list goes to NfcCardReader.executeApdus with the stored IsoDep and step. Any
 * other outcome makes onResult return without further action.
 */
package app.nfc.card;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.ApduListModel;
import com.belmedor.library_nfc.bean.CardBaseModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.util.List;

/**
 * 生成APDU接口返回结果
 */
public final class CardApduCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;
    public final IsoDep isoDep;
    /**
     * Step of the exchange this reply belongs to, passed unchanged to executeApdus.
     */
    public final int step;

    public CardApduCallback(NfcCardReader owner, IsoDep isoDep, int step) {
        this.owner = owner;
        this.isoDep = isoDep;
        this.step = step;
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        // Decryption runs before the success flag is checked, so failed replies are decrypted too,
        // even though the result is then discarded.
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        if (success) {
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "---result--->：" + result);
            // 解析结果
            CardBaseModel baseModel = JSON.parseObject(result, CardBaseModel.class);
            if (baseModel.getRETCODE().equals("9000")) {// 生成命令执行成功
                List<ApduListModel> apdus = baseModel.getAPDUS().getAPDU();
                // A null or empty command list means no card I/O and no further call.
                if (apdus != null && apdus.size() > 0) {
                    NfcCardReader.executeApdus(owner, isoDep, apdus, step);
                }
            }
        }
    }
}
