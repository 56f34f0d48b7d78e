/*
 * Handles one round of a multi-step recharge exchange and implements HttpUtils.HttpCallback
 * directly. Each reply is decrypted and parsed into owner.rechargeOut, and a non-"9000" RETCODE
 * reports "500". Otherwise the returned APDUs are run on the card, the requested results are
 * collected and owner.recharge is called with the server's next STEP. A reply carrying STEP -1
 * sets owner.selecting, so the reply to the following request ends the exchange by setting
 * owner.recharging. onFinished then reports "9000" with QMONEY and HMONEY. onCommonError reports
 * "500"; onError and onCancelled do nothing.
 */
package app.nfc.card;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.ErrorResultModel;
import com.belmedor.library_nfc.bean.ResultModel;
import com.belmedor.library_nfc.bean.out.ApduModel;
import com.belmedor.library_nfc.bean.out.OutModel;
import com.belmedor.library_nfc.bean.out.OutputModel;
import com.belmedor.library_nfc.http.HttpUtils;
import com.belmedor.library_nfc.util.NFCUtil;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 充值接口
 */
public final class RechargeCallback implements HttpUtils.HttpCallback {

    public final NfcCardReader owner;
    public final IsoDep isoDep;
    /**
     * Step this reply answers; it is used only in the log line.
     */
    public final int step;
    /**
     * amount, cardNo, mode, tradeNo and remark are forwarded unchanged to each following recharge
     * call.
     */
    public final long amount;
    public final String cardNo;
    public final int mode;
    public final String tradeNo;
    public final String remark;

    public RechargeCallback(NfcCardReader owner, int step, IsoDep isoDep, long amount, String cardNo, int mode, String tradeNo, String remark) {
        this.owner = owner;
        this.step = step;
        this.isoDep = isoDep;
        this.amount = amount;
        this.cardNo = cardNo;
        this.mode = mode;
        this.tradeNo = tradeNo;
        this.remark = remark;
    }

    /**
     * 方法实现描述：成功时候的回调函数
     */
    @Override
    public void onSuccess(String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);

        try {
            owner.rechargeOut = JSON.parseObject(result, OutModel.class);
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "充值接口,第" + step + "步，接口返回结果：" + result);
            // A null RETCODE throws here and is handled by the catch block below.
            if (!owner.rechargeOut.getRETCODE().equals("9000")) {
                owner.recharging = false;
                owner.listener.updateRechargeResultInfo("500", 0L, 0L);
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--充值接口，getRETCODE()返回结果--->：" + owner.rechargeOut.getRETCODE() + "，充值失败，code返回500");
                return;
            }

            // 最后一步已请求完成，跳出
            if (owner.selecting) {
                owner.recharging = true;
                return;
            }

            OutputModel output = owner.rechargeOut.getOUTAPDU();
            List<ResultModel> resultModels = new ArrayList<>();
            // 循环写卡指令
            for (ApduModel apduModel : output.getAPDU()) {
                String apduStr = apduModel.getAPDUDATA();
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "充值过程中循环执行命令是--->" + apduStr);
                byte[] apdu = NFCUtil.HexStringToByteArray(apduStr);
                byte[] resultByte = NFCUtil.transceive(isoDep, apdu);
                String retStr = NFCUtil.bytesToHexString(resultByte);
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "充值过程中循环执行命令的结果是--->" + retStr);
                // DATAFLAG为00时不回传结果，继续执行
                if (apduModel.getDATAFLAG().equals("00")) {
                    continue;
                } else {
                    // 查看结果是否正确
                    if (retStr.endsWith("9000") || retStr.equals("6a82") || retStr.equals("6A82")) {
                        ResultModel itemOut = new ResultModel();
                        itemOut.setAPDUDATA(apduStr);
                        itemOut.setRETDATA(retStr.substring(0, retStr.length() - 4));
                        if (retStr.endsWith("9000")) {
                            itemOut.setAPDUSW("9000");
                        } else {
                            itemOut.setAPDUSW(retStr);
                        }
                        resultModels.add(itemOut);
                    } else {
                        owner.recharging = false;
                        owner.listener.updateRechargeResultInfo("500", 0L, 0L);
                        TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--充值接口，写卡指令执行失败--->：，code返回500");
                        return;
                    }
                }
            }
            // 下一次请求，下一次请求STEP=-1也是最后一次请求了
            if (owner.rechargeOut.getSTEP() == -1) {
                owner.selecting = true;
            }
            // 带上写卡结果进行下一步请求
            owner.recharge(isoDep, amount, cardNo, mode, owner.rechargeOut.getSTEP(), tradeNo, remark, resultModels);
        } catch (Exception e) {
            // Parse errors, missing fields or card I/O failures end here and report 500. recharging
            // is false, so onFinished reports nothing more.
            owner.recharging = false;
            if (owner.listener != null) {
                owner.listener.updateRechargeResultInfo("500", 0L, 0L);
            }
            e.printStackTrace();
        }

    }

    /**
     * Empty: an error delivered here produces no listener call from this method.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        // recharging is set true only on the final reply and false on every failure path here, so
        // intermediate steps and failures that already reported stay silent.
        if (owner.recharging) {
            if (owner.listener != null && owner.rechargeOut != null) {
                // QMONEY and HMONEY come from the last parsed reply, which is the final step's
                // when recharging was set by this class.
                owner.listener.updateRechargeResultInfo("9000", owner.rechargeOut.getQMONEY(), owner.rechargeOut.getHMONEY());
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--充值接口，--->：接口执行成功，code返回9000");
            } else {
                // 充值错误
                owner.listener.updateRechargeResultInfo("500", 0L, 0L);
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--充值接口，--->：接口执行失败，code返回500");
            }
        }
    }

    @Override
    public void onCommonError(ErrorResultModel model) {
        // Reports "500" without changing owner.recharging.
        if (owner.listener != null) {
            owner.listener.updateRechargeResultInfo("500", 0L, 0L);
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "--充值接口，--->：接口执行失败，code返回500");
        }
    }

}
