/*
 * Drives a contactless card over IsoDep through a chain of server round trips, using one shared
 * instance whose public fields hold results and flags. detectCardKind tries up to three selection
 * commands and maps the first successful one to a kind from 1 to 3. It then tells the listener and
 * posts a request for that kind's command list, handled by CardApduCallback. executeApdus runs
 * such a list on the card, keeps the replies the list marks for return, and posts them to read
 * card info through CardInfoCallback. checkYear and recharge each post one step, carrying any card
 * replies, with a callback built from the same arguments.
 */
package app.nfc.card;

import android.app.Activity;
import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.ApduListModel;
import com.belmedor.library_nfc.bean.CardInfoModel;
import com.belmedor.library_nfc.bean.CheckCardModel;
import com.belmedor.library_nfc.bean.NoHandleOrderModel;
import com.belmedor.library_nfc.bean.ResultModel;
import com.belmedor.library_nfc.bean.out.OutModel;
import com.belmedor.library_nfc.callback.NFCCardBasicMessageListener;
import com.belmedor.library_nfc.http.HttpUtils;
import com.belmedor.library_nfc.util.NFCUtil;
import com.belmedor.library_nfc.util.ServerNFCURL;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NfcCardReader {
    public static volatile NfcCardReader instance = null;
    /**
     * Activity used as the log tag, for the IMEI lookup and for every HTTP post; it is set only
     * when the instance is first created, so later getInstance calls with another Activity leave
     * it unchanged.
     */
    public static Activity TAG;
    /**
     * May be null; each call to it in this class is guarded by a null check.
     */
    public NFCCardBasicMessageListener listener;
    public CardInfoModel cardInfo;
    public OutModel rechargeOut;
    public OutModel yearCheckOut;
    public boolean selecting = false;
    public CheckCardModel checkResult;
    public CheckCardModel rechargeResult;
    public CheckCardModel yearCheckResult;
    public NoHandleOrderModel pendingOrder;
    public CheckCardModel detectResult;
    public boolean recharging = false;
    public boolean checkingYear = false;
    public boolean reading = false;
    public boolean checkYearLastStep = false;

    /**
     * Creates the instance lazily on the first call; the activity argument matters only on that
     * call.
     */
    public static NfcCardReader getInstance(final Activity activity) {
        if (instance == null) {
            if (instance == null) {
                NfcCardReader.TAG = activity;
                instance = new NfcCardReader();
            }
        }
        return instance;
    }

    public final void detectCardKind(final IsoDep isoDep) {
        // Commands are tried in list order, so if more than one would succeed, the earliest
        // decides the kind.
        final List<String> kind = new ArrayList<>();
        kind.add("00A4040008A000000632010105");
        kind.add("00A4040009A00000000600000901");
        kind.add("00A4040009A00000000386980701");
        // A failed connect is only printed, and the commands below are still sent.
        if (!isoDep.isConnected()) {
            try {
                isoDep.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // failTag counts commands tried, so reaching 3 in the 6a82 branch means all three gave
        // that reply, e.g. 6a82, 6a82, 6a82 ends with getCardKind("6a82", 0).
        int failTag = 0, cardKind = 0;
        for (int i = 0; i < kind.size(); i++) {
            String s = kind.get(i);
            byte[] results = NFCUtil.transceive(isoDep, NFCUtil.HexStringToByteArray(s));
            TMLogUtil.e(TAG, "----NFCDataDo----", "读卡命令是：" + s);
            //返回结果
            String result = NFCUtil.bytesToHexString(results);
            TMLogUtil.e(TAG, "----NFCDataDo----", "--results-->：" + result);
            failTag++;
            // Only a reply ending in 9000 counts as success; matching the command text gives kind
            // 1, 2 or 3 by its place in the list.
            if (result.endsWith("9000")) {
                TMLogUtil.e(TAG, "----NFCDataDo----", "--success--->：success");
                if (s.equals("00A4040008A000000632010105")) {
                    cardKind = 1;
                } else if (s.equals("00A4040009A00000000600000901")) {
                    cardKind = 2;
                } else if (s.equals("00A4040009A00000000386980701")) {
                    cardKind = 3;
                }
                if (listener != null) {
                    TMLogUtil.e(TAG, "----NFCDataDo----", "--success--cardKind->：" + cardKind);
                    listener.getCardKind("9000", cardKind);
                }
                // Asks the server for this kind's command list; CardApduCallback gets the same
                // isoDep and kind to run it.
                HttpUtils.getSington().post(ServerNFCURL.getCardApdus(NFCUtil.getImei(TAG), cardKind), new CardApduCallback(this, isoDep, cardKind), TAG);
                break;
            } else if ("6a82".equals(result) || "682".equals(result)) {
                if (failTag == 3) {
                    if (listener != null) {
                        TMLogUtil.e(TAG, "----NFCDataDo----", "--failed--->：" + result + "，---cardkind---：" + 0);
                        listener.getCardKind(result, 0);
                    }
                    break;
                }
                continue;
            } else {
                if (listener != null) {
                    TMLogUtil.e(TAG, "----NFCDataDo----", "--failed--->：" + result + "，---cardkind---：" + 0);
                    listener.getCardKind(result, 0);
                }
                break;
            }
        }
    }

    /**
     * Each element of apduList is cast to ApduListModel, so any other element type throws
     * ClassCastException.
     */
    public static void executeApdus(NfcCardReader reader, IsoDep isoDep, List apduList, int kind) {
        TMLogUtil.e(TAG, "----NFCDataDo----", "循环执行指令集，获取指令集执行结果开始");
        if (!isoDep.isConnected()) {
            try {
                isoDep.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ArrayList<ResultModel> models = new ArrayList<>();
        for (int j = 0; j < apduList.size(); j++) {
            ApduListModel model = (ApduListModel) apduList.get(j);
            String cmds = model.getAPDUDATA();
            byte[] results = NFCUtil.transceive(isoDep, NFCUtil.HexStringToByteArray(cmds));
            TMLogUtil.e(TAG, "----NFCDataDo----", "读卡命令是：" + cmds);
            //返回结果
            String result = NFCUtil.bytesToHexString(results);
            // Commands flagged "00" are still sent to the card, but their replies are not sent to
            // the server.
            if (!model.getDATAFLAG().equals("00")) {
                ResultModel resultModel = new ResultModel();
                resultModel.setAPDUDATA(cmds);
                // The last four hex digits are cut off, e.g. reply 1234569000 gives RETDATA 123456
                // and APDUSW 9000; a reply not ending in 9000 keeps its whole text as APDUSW.
                resultModel.setRETDATA(result.substring(0, result.length() - 4));
                TMLogUtil.e(TAG, "----NFCDataDo----", "results==" + result);
                if (NFCUtil.bytesToHexString(results).endsWith("9000")) {
                    resultModel.setAPDUSW("9000");
                } else {
                    resultModel.setAPDUSW(result);
                }
                models.add(resultModel);
            }
        }
        TMLogUtil.e(TAG, "----NFCDataDo----", "获取卡的基本信息");
        // Cleared before the post, so no earlier card's info remains while this request runs.
        reader.cardInfo = null;
        HttpUtils.getSington().post(ServerNFCURL.readCardInfo(NFCUtil.getImei(TAG), kind, models), new CardInfoCallback(reader), TAG);
        TMLogUtil.e(TAG, "----NFCDataDo----", "循环执行指令集结束");
    }

    public final void checkYear(final IsoDep isoDep,
                           final String orderno,
                           final String cardNo,
                           final int aidCode,
                           final int kind,
                           List apduList) {
        // Cleared before each step's request is posted.
        yearCheckOut = null;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ORDERNO", orderno);
        paramMap.put("CARDNO", cardNo);
        paramMap.put("AIDCODE", aidCode);
        // The kind argument is sent under the STEP key.
        paramMap.put("STEP", kind);

        // INAPDU is added only when there are card replies; e.g. three replies give APDU with the
        // list and APDUSUM 3, and an empty list leaves the key out.
        if (apduList.size() > 0) {
            Map<String, Object> apdu = new HashMap<>();
            apdu.put("APDU", apduList);
            apdu.put("APDUSUM", apduList.size());
            paramMap.put("INAPDU", apdu);
        }
        // fastjson turns the map into a JSON string, which is passed to the URL builder.
        String param = JSON.toJSONString(paramMap);
        CheckYearCallback yearModelCallback = new CheckYearCallback(this, kind, isoDep, orderno, cardNo, aidCode);
        HttpUtils.getSington().post(ServerNFCURL.checkYear(param), yearModelCallback, TAG);
    }


    public final void recharge(final IsoDep isoDep,
                          final long cmoney,
                          final String cardNo,
                          final int aidCode,
                          final int kind,
                          final String tradeno,
                          final String orderno,
                          List apduList) {
        // Cleared before each recharge step's request is posted.
        rechargeOut = null;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("CMONEY", cmoney);
        paramMap.put("CARDNO", cardNo);
        paramMap.put("AIDCODE", aidCode);
        paramMap.put("STEP", kind);
        // The tradeno argument is sent as THIRDORDERNO, beside the separate ORDERNO.
        paramMap.put("THIRDORDERNO", tradeno);
        paramMap.put("ORDERNO", orderno);

        if (apduList.size() > 0) {
            Map<String, Object> apdu = new HashMap<>();
            apdu.put("APDU", apduList);
            apdu.put("APDUSUM", apduList.size());
            paramMap.put("INAPDU", apdu);
        }
        String param = JSON.toJSONString(paramMap);
        // The callback gets every argument of this call except apduList.
        RechargeCallback rechargeCallback = new RechargeCallback(this, kind, isoDep, cmoney, cardNo, aidCode, tradeno, orderno);
        HttpUtils.getSington().post(ServerNFCURL.rechargeCard(param), rechargeCallback, TAG);
    }
}
