/*
 * Drives one round of a multi-step annual-inspection exchange between server and card. Each reply
 * is decrypted and parsed into owner.yearCheckOut. A non-"9000" RETCODE reports "500". Otherwise
 * the returned APDUs are sent to the card over IsoDep, and the results the server asked for are
 * collected and passed to owner.checkYear with the server's next STEP. When a reply carries STEP
 * -1, owner.checkYearLastStep is set, so the reply to that next request ends the exchange and sets
 * owner.checkingYear. onFinished reports RETCODE only while checkingYear is true.
 */
package app.nfc.card;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.ResultModel;
import com.belmedor.library_nfc.bean.out.ApduModel;
import com.belmedor.library_nfc.bean.out.OutModel;
import com.belmedor.library_nfc.bean.out.OutputModel;
import com.belmedor.library_nfc.callback.BaseHttpCallBack;
import com.belmedor.library_nfc.util.NFCUtil;
import com.belmedor.library_nfc.util.RSAUtil;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行卡年检接口回调
 */
public final class CheckYearCallback extends BaseHttpCallBack {

    public final NfcCardReader owner;
    public final IsoDep isoDep;
    /**
     * Step this reply answers; it is used only in the log line.
     */
    public final int step;
    public final String cardNo;
    /**
     * cardNo, nextDate and mode are forwarded unchanged to every following checkYear call.
     */
    public final String nextDate;
    public final int mode;

    public CheckYearCallback(NfcCardReader owner, int step, IsoDep isoDep, String cardNo, String nextDate, int mode) {
        this.owner = owner;
        this.step = step;
        this.isoDep = isoDep;
        this.cardNo = cardNo;
        this.nextDate = nextDate;
        this.mode = mode;
    }

    @Override
    public void onFinished() {
        // Reports only while checkingYear is true. This class sets it true only on the final reply
        // and false on each failure path, and those paths have already reported "500".
        if (owner.checkingYear) {
            if (owner.listener != null && owner.yearCheckOut != null) {
                owner.listener.checkYear(owner.yearCheckOut.getRETCODE());
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检接口,执行完成，接口返回getRETCODE结果：" + owner.yearCheckOut.getRETCODE());
            } else {
                owner.listener.checkYear("500");
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检接口,执行失败，返回code值500");
            }
        }
    }

    @Override
    public void onResult(boolean success, String ciphertext) {
        String result = RSAUtil.decryptByPrivateKey(ciphertext, RSAUtil.privateKeystr);
        try {
            TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检接口,当前checkYearLastStep值为：" + owner.checkYearLastStep + "，执行第" + step + "步，接口返回结果：" + result);
            owner.yearCheckOut = JSON.parseObject(result, OutModel.class);
            // A null RETCODE throws here and ends in the catch block, which also reports "500".
            if (!owner.yearCheckOut.getRETCODE().equals("9000")) {
                owner.checkingYear = false;
                owner.listener.checkYear("500");
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检接口,执行失败，接口返回getRETCODE结果：" + owner.yearCheckOut.getRETCODE() + "，年检日期code返回500");
                return;
            }
            // 最后一步已请求完成，跳出
            if (owner.checkYearLastStep) {
                owner.checkingYear = true;
                return;
            }
            OutputModel output = owner.yearCheckOut.getOUTAPDU();
            List<ResultModel> resultModels = new ArrayList<>();
            // 循环写卡指令
            for (ApduModel apduModel : output.getAPDU()) {
                String apduStr = apduModel.getAPDUDATA();
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检过程中循环执行年检指令，执行的指令是--->" + apduStr);
                byte[] apdu = NFCUtil.HexStringToByteArray(apduStr);
                byte[] resultByte = NFCUtil.transceive(isoDep, apdu);
                String retStr = NFCUtil.bytesToHexString(resultByte);
                TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检过程中循环执行年检指令，指令执行的结果是--->" + retStr);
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
                        owner.checkingYear = false;
                        owner.listener.checkYear("500");
                        TMLogUtil.e(NfcCardReader.TAG, "----NFCDataDo----", "年检接口,写卡指令执行失败，返回code值500");
                        return;
                    }
                }
            }
            // 下一次请求，下一次请求STEP=-1也是最后一次请求了
            if (owner.yearCheckOut.getSTEP() == -1) {
                owner.checkYearLastStep = true;
            }
            // 带上写卡结果进行下一步请求
            owner.checkYear(isoDep, cardNo, nextDate, mode, owner.yearCheckOut.getSTEP(), resultModels);
        } catch (Exception e) {
            owner.checkingYear = false;
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.checkYear("500");
            }
        }
    }
}
