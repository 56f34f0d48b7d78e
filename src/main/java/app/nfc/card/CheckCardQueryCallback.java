/*
 * Handles the annual-inspection query reply. onResult stores the parsed CheckCardModel in
 * owner.yearCheckResult when the request succeeded. onFinished reports its RETCODE and NEXTDATE
 * through listener.checkCardQuery, or "500" with an empty date when no result is stored.
 */
package app.nfc.card;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.CheckCardModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

/**
 * 年检查询接口
 */
public final class CheckCardQueryCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;

    public CheckCardQueryCallback(NfcCardReader owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // yearCheckResult keeps its earlier value after a failed request, because onResult only
        // assigns it on success.
        if (owner.listener != null && owner.yearCheckResult != null) {
            owner.listener.checkCardQuery(owner.yearCheckResult.getRETCODE(), owner.yearCheckResult.getNEXTDATE());
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--卡年检查询，--->：接口执行成，返回结果retCode值：" + owner.yearCheckResult.getRETCODE() + "，返回的年审时间：" + owner.yearCheckResult.getNEXTDATE());
        } else {
            // The empty string stands in for the date whenever there is no parsed result.
            owner.listener.checkCardQuery("500", "");
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检查询接口,执行失败，返回code值500");
        }
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        if (success) {
            owner.yearCheckResult = JSON.parseObject(result, CheckCardModel.class);
        }
    }

}
