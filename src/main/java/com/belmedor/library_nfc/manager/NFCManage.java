/*
 * Fronts the NFC card operations for an activity through a singleton that stores the activity and
 * the IsoDep from the last scanned tag. Each public operation logs, fetches the NfcCardReader
 * singleton for that activity, and then either posts a server request whose callback object
 * receives the reader or starts a card operation on the stored IsoDep. onNewIntent must run first
 * for recharge and checkYear to have a tag; it connects to the card and schedules a ReadCardTask
 * one second later. The listener and base URL setters forward to the reader and to UrlApi.
 */
package com.belmedor.library_nfc.manager;

import app.nfc.card.AnnualCheckCallBack;
import app.nfc.card.CheckCardCallback;
import app.nfc.card.CheckCardQueryCallback;
import app.nfc.card.CheckOrderCallback;
import app.nfc.card.NfcCardReader;
import app.nfc.card.NoHandleOrderCallback;
import app.nfc.card.ReadCardTask;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Parcelable;

import com.alibaba.fastjson.util.TypeUtils;
import com.belmedor.library_nfc.callback.NFCCardBasicMessageListener;
import com.belmedor.library_nfc.http.HttpUtils;
import com.belmedor.library_nfc.util.ServerNFCURL;
import com.belmedor.library_nfc.util.TMLogUtil;
import com.belmedor.library_nfc.util.UrlApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

public class NFCManage {

    /**
     * Set by onNewIntent from the scanned tag; it stays null until an ISO-DEP tag arrives, and
     * recharge and checkYear pass whatever is here.
     */
    public IsoDep isoDep;
    /**
     * Replaced with a new Timer on each tag intent that reaches the scheduling step.
     */
    public Timer timer = null;
    public static volatile NFCManage instance; //单例对象
    /**
     * Assigned only when the singleton is first created; activities passed to later getInstance
     * calls are ignored.
     */
    public static  Activity activity;

    public static NFCManage getInstance(Activity activity) {
        if (instance == null){
            synchronized (NFCManage.class) {
                if (instance == null) {
                    NFCManage.activity = activity;
                    instance = new NFCManage();
                }
            }
        }
        return instance;
    }
    public NFCManage() {
        // Switches a global fastjson setting, so it affects JSON parsing throughout the process,
        // not only in this class.
        TypeUtils.compatibleWithJavaBean = true;
    }


    /**
     * 预充值校验
     *
     * @param cardNo 卡号
     */
    public void checkCard(long orderId,String cardNo,long limitNum){

        TMLogUtil.e(activity,"----NFCDataDo----","调用预充值校验方法");
        NfcCardReader nfcCardReader= NfcCardReader.getInstance(activity);
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","预充值校验");
        // Cleared before posting so the reader holds no result from an earlier check;
        // CheckCardCallback receives the same reader.
        nfcCardReader.rechargeResult = null;
        HttpUtils.getSington().post(ServerNFCURL.checkCard(orderId,cardNo,limitNum),new CheckCardCallback(nfcCardReader),NfcCardReader.TAG);
    }

    /**
     * 卡充值
     *
     * @param selectCardNo 卡号
     * @param selectMoney 金额
     * @param orderInfo 订单
     */
    public void recharge(long selectMoney, String selectCardNo, int type, String orderInfo, String equipmentNo){

        TMLogUtil.e(activity,"----NFCDataDo----","调用充值方法");
        NfcCardReader nfcCardReader= NfcCardReader.getInstance(activity);
        // Uses the IsoDep from the most recent onNewIntent, which is null if no ISO-DEP tag has
        // been seen.
        IsoDep isoDep = this.isoDep;
        ArrayList list = new ArrayList<>();
        // Both reader flags are reset before the operation starts, and the call begins with 0 and
        // a new empty list.
        nfcCardReader.recharging = false;
        nfcCardReader.selecting = false;
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","卡充值开始，循环开始");
        nfcCardReader.recharge(isoDep,selectMoney,selectCardNo,type,0,orderInfo,equipmentNo,list);
    }

    /**
     * 卡年检订单完成确认
     *
     * @param orderNo 订单
     * @param cardNo 卡号
     */
    public void checkFinish(String orderNo, String cardNo) {

        TMLogUtil.e(activity,"----NFCDataDo----","调用卡年检订单完成确认方法");
        NfcCardReader nfcCardReader= NfcCardReader.getInstance(activity);
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","年检订单完成确认");
        HttpUtils.getSington().post(ServerNFCURL.checkFinish(orderNo,cardNo),new AnnualCheckCallBack(nfcCardReader),NfcCardReader.TAG);
    }

    /**
     * 增加卡年检订单
     *
     * @param cardNo 卡号
     * @param orderNo 订单
     */
    public void addCheckOrder(String cardNo,String orderNo, int type, String remark) {

        TMLogUtil.e(activity,"----NFCDataDo----","调用卡年检订单生成方法");
        NfcCardReader nfcCardReader= NfcCardReader.getInstance(activity);
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","卡年检订单生成");
        HttpUtils.getSington().post(ServerNFCURL.addCheckOrder(cardNo,orderNo,type,remark),new CheckOrderCallback(nfcCardReader),NfcCardReader.TAG);
    }

    /**
     * 卡年检查询
     *
     * @param cardNo 卡号
     */
    public void checkCardQuery(String cardNo,String year,int type) {

        TMLogUtil.e(activity,"----NFCDataDo----","调用卡年检查询方法");
        NfcCardReader nfcCardReader= NfcCardReader.getInstance(activity);
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","卡年检查询");
        HttpUtils.getSington().post(ServerNFCURL.checkCardQuery(cardNo,year,type),new CheckCardQueryCallback(nfcCardReader),NfcCardReader.TAG);
    }
    /**
     * 检测未圈存订单
     *
     */
    public void queryOrderInfo(final String orgNo) {

        TMLogUtil.e(activity,"----NFCDataDo----","调用检测未圈选订单方法");
        NfcCardReader nfcCardReader= NfcCardReader.getInstance(activity);
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","调用查询未圈存订单");
        // Cleared before the query so the reader holds no order from an earlier call until
        // NoHandleOrderCallback runs.
        nfcCardReader.pendingOrder = null;
        HttpUtils.getSington().post(ServerNFCURL.queryOrderInfo(orgNo),new NoHandleOrderCallback(nfcCardReader),NfcCardReader.TAG);
    }
    /**
     * 开始卡年检
     * @param cardNo 卡号
     * @param filterYear 年份
     */
    public void checkYear(String cardNo,String filterYear,int delayTime) {

        TMLogUtil.e(activity,"----NFCDataDo----","调用开始方法");
        NfcCardReader nfcCardReader = NfcCardReader.getInstance(activity);
        IsoDep isoDep = this.isoDep;
        TMLogUtil.e(NfcCardReader.TAG,"----NFCDataDo----","循环执行卡年检接口，卡开始年检");
        // Resets both year-check flags on the reader before starting; like recharge, it passes 0
        // and a fresh list.
        nfcCardReader.checkingYear = false;
        nfcCardReader.checkYearLastStep = false;
        nfcCardReader.checkYear(isoDep,cardNo,filterYear,delayTime,0,new ArrayList<>());
    }



    public void setNfcCardBasicMessageListener(NFCCardBasicMessageListener l) {
        // Set on the reader singleton, so it replaces any listener registered earlier on that
        // reader.
        NfcCardReader.getInstance(activity).listener = l;
    }

    public void setBaseUrl(String baseUrl) {

        TMLogUtil.e(activity,"----NFCDataDo----","设置的url："+baseUrl);
        UrlApi.setUrls(baseUrl);
    }

    public void onNewIntent(Intent intent) {
        if (intent == null) {
            TMLogUtil.e(activity,"----NFCDataDo----","没有intent");
            return;
        }

        // A missing tag extra, or a tag without ISO-DEP support, ends the method with nothing
        // scheduled.
        Parcelable tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            TMLogUtil.e(activity,"----NFCDataDo----","没有parcelable");
            return;
        }
        // 检查 ISO-DEP 协议是否支持
        isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null) {
            try {
                // A failed connect is only printed; isoDep stays set and the read is still
                // scheduled.
                isoDep.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (isoDep == null) {
            return;
        }
        try {
            // The ReadCardTask gets this manager and runs on the timer thread after 1000 ms; the
            // finally block closes isoDep once scheduling returns or throws.
            timer = new Timer();
            /**延迟1s执行查询*/
            timer.schedule(new ReadCardTask(this), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                isoDep.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
