/*
 * Handles the reply to the annual check confirmation request. It decrypts the response and parses
 * it into the shared NfcCardReader's checkResult, then reports its RETCODE, or "500" when nothing
 * was parsed, to the reader's listener.
 */
package app.nfc.card;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.CheckCardModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

//年检确认
public final class AnnualCheckCallBack extends BaseHttpCallBack {
    public final NfcCardReader reader;
    public AnnualCheckCallBack(final NfcCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // A missing listener or a missing parsed result counts as failure; "500" is sent only when
        // a listener exists to receive it.
        if (reader.listener == null || reader.checkResult == null) {
            if (reader.listener != null) {
                reader.listener.checkFinish("500");
            }
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检确认接口,执行失败，返回code值500");
            return;
        }
        reader.listener.checkFinish(reader.checkResult.getRETCODE());
        TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检确认接口,执行完成，接口返回getRETCODE结果：" + reader.checkResult.getRETCODE());
    }

    @Override
    public void onResult(boolean success, String tag) {
        // The body is decrypted with the private key before the success check, but it is parsed
        // only when success is true.
        String resultStr = RSAUtil.decryptByPrivateKey(tag, RSAUtil.privateKeystr);
        if (success) {
            // checkResult is written only on success, so after a failed reply it keeps whatever
            // value it held before.
            reader.checkResult = JSON.parseObject(resultStr, CheckCardModel.class);
        }
    }
}
