/*
 * Runs the bus-card top-up screen. While the screen is visible it receives NFC tag intents and
 * passes them to NFCManage, which reports the card back through the listener callbacks here. Those
 * callbacks fill shared fields: cardInfoMsg, CORD_TYPE, the order ids, cardtatus and typenfc.
 * After a card is read, noHandleOrder starts a server order query. RechargeOrderResultRunnable
 * then either opens NfcDetailsActivity, shows the pay/refund dialog, or calls saveNfcOrder, which
 * creates a load order and writes the card. A "9000" result in updateRechargeResultInfo ends the
 * flow by reporting the write and switching the UI to its finished state.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.NfcOrderBean;
import com.tordenex.bus.bean.RechargeBean;
import com.tordenex.bus.bean.RefundBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.belmedor.library_nfc.bean.CardInfoModel;
import com.belmedor.library_nfc.bean.OrderModel;
import com.belmedor.library_nfc.callback.NFCCardBasicMessageListener;
import com.belmedor.library_nfc.manager.NFCManage;
import com.belmedor.library_nfc.util.NFCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.util.encoders.Hex;

/**
 * Implements the NFC library listener so the card callbacks below arrive on this activity, and
 * CustomAdapt so AutoSize uses the sizing returned by isBaseOnWidth and getSizeInDp.
 */
public class NfcActivity extends AppCompatActivity implements NFCCardBasicMessageListener, CustomAdapt {
    private static final Log log = LogFactory.getLog(NfcActivity.class);
    /**
     * Request code for the NfcDetailsActivity launch in updateCardInfoView; onActivityResult acts
     * only on this code.
     */
    private static final int REQUEST_CODE_OPEN_SETTINGS = 100;
    private ImageView setbackbtn, imgif, im_not_card;
    private TextView tv_copy,tv_amount,im_check,tv_heck,im_sticker,tv_sticker,im_copy,tv_status,tv_card_number;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * Latest card data, set only by cradBasicMessage and null before the first read. busInfo,
     * noHandleOrder, saveNfcOrder and onActivityResult all dereference it, so they rely on a card
     * having been read first.
     */
    private CardInfoModel cardInfoMsg;
    private MediaPlayer mediaPlayer;
    /**
     * mainorderId and payOrdersId come from the first order in the query result through the static
     * setters. nfcPayOrderIds comes from the load order created in saveNfcOrder. busInfo sends all
     * three after a successful write.
     */
    private String wmoney1, payOrdersId, mainorderId, nfcPayOrderIds,cardNos,type;
    /**
     * Card kind from getCardKind, passed to NFCManage.recharge as the write type. It stays 0 until
     * a non-zero kind is reported, and it is public so PayNetworkClickListener can log it.
     */
    public int CORD_TYPE;
    /**
     * Becomes true only in onActivityResult. When it is true, an order query that finds status 1
     * or 4 creates the load order directly instead of showing the pay dialog.
     */
    private boolean cardtatus = false;
    private Button bt_finish;
    /**
     * Progress dialog built by the no-argument showPopupWindow. updateRechargeResultInfo dismisses
     * it on "9000", so it must have been shown before a successful write is reported.
     */
    private Dialog deleDialog;
    /**
     * 声音震动
     * **/
    private void PlayerMp3() {
        //开始播放
        mediaPlayer.start();
        //设置震动
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O), so older devices use the deprecated
        // duration overload. Both paths vibrate for 1000 ms.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //弃用的，API26加入VibrationEffect类
            vibrator.vibrate(1000);
        }
    }

    private Dialog loadingDialog;
    /**
     * Guard that makes showPopupWindow build the progress dialog only once. Nothing here clears
     * it, so the dialog appears at most once per activity instance.
     */
    private boolean isPopupShown = false;

    /**
     * Reports the write to BUS_BUS_PAYSTATE_URLS with the three stored order ids, the card number
     * and writeCardResult "0". It is called only from the "9000" branch of
     * updateRechargeResultInfo.
     */
    private void busInfo(String mainorderId, String payOrdersId, String nfcPayOrderIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderMainId", mainorderId);
        params.put("payOrderId", payOrdersId);
        params.put("nfcPayOrderId", nfcPayOrderIds);
        params.put("cardNo", cardInfoMsg.getCARDNO());
        params.put("writeCardResult", "0");
        LogUtils.i("上报接口参数：" + params);
        OkHttpUtils.getInstance().post(Config.BUS_BUS_PAYSTATE_URLS, (Object) params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交卡写卡结果上报查询接口" + result);
                        try {
                            new Gson();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {

            }
        });

    }

    /**
     *  公交立即充值接口
     * ***/
    private void busRecharge(String mainType, String subType, Long balance) {
        //数据传递
        Map<String, Object> params = new HashMap<>();

        params.put("mainType", mainType);
        params.put("subType", subType);
        params.put("balance", balance);
        //生成随机向量
        String ivs = Hex.toHexString(KeyUtil.generateKey("SM4", 128).getEncoded());
        //加密
        SM4 sm4Login = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(ivs));
        String encryptHex = sm4Login.encryptHex(new Gson().toJson(params));
        Map<String, Object> params1 = new HashMap<>();
        params1.put("data", encryptHex);
        LogUtils.i("充值金额传递传输："+params);
        // The hex IV is passed with the request next to the encrypted "data" field, because the
        // receiver needs it to decrypt.
        OkHttpUtils.getInstance().post(Config.BUS_RECHARGE_URLS, ivs, params1, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交卡充值接口" + result);
                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(result);
                        if (element.isJsonObject()) {
                            JsonObject object = element.getAsJsonObject();
                            // A top-level code "1" means a business error. The server's msg is
                            // shown, and the return skips the RechargeBean parse.
                            if (object.get("code").getAsString().equals("1")) {
                                String msg = object.get("msg").getAsString();
                                Toast.makeText(NfcActivity.this, msg, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        Gson gson = new Gson();
                        RechargeBean rechargeBean = gson.fromJson(result, RechargeBean.class);
                        if (rechargeBean.getCode() == 0) {
                            Intent intent = new Intent(NfcActivity.this, WebviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", rechargeBean.getData().getPayUrl());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });
            }

            @Override
            public void Fail(String error) {

            }
        });
    }
    //显示进度弹窗
    public static void showDefaultPopupWindow(NfcActivity nfcActivity) {
        nfcActivity.showPopupWindow();
    }
    /**
     * Set from the "type" extra of the "my_nfc" broadcast by MyReceiver. A value of 1 makes
     * onActivityResult skip its whole follow-up.
     */
    private int typenfc;

    private void initNFC() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // API 31 (S) and later require an explicit mutability flag. It must be mutable so the
            // system can add the tag extras to the foreground-dispatch intent.
            // FLAG_ACTIVITY_SINGLE_TOP sends the tag back to this instance through onNewIntent
            // instead of starting a new activity.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
        NFCManage.getInstance(this).setBaseUrl(Config.BASE_NFC_URL);
        // The listener is registered before the launch intent is passed on, so any card data in
        // that intent is reported to this activity.
        NFCManage.getInstance(this).setNfcCardBasicMessageListener(this);
        NFCManage.getInstance(this).onNewIntent(this.getIntent());
        LogUtils.i("1111111111111111");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NFCManage.getInstance(this).onNewIntent(intent);
        LogUtils.i("开始读卡");
        AppSaveLog.isSaveLog(this,"NFC充值开始读卡","NFC_Deposit_ID");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            LogUtils.i("66666");
        }
    }

    @Override
    public void cradBasicMessage(CardInfoModel cardInfoModel) {
        LogUtils.i("返回卡基本信息:" + cardInfoModel);
        this.cardInfoMsg = cardInfoModel;
    }


    @Override
    public void checkYear(String s) {

    }

    @Override
    public void checkCard(int result) {
        LogUtils.i("是否可充值：" + result);
        if (result == 1) {

        } else {
            Toast.makeText(NfcActivity.this, "该卡不支持充值", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkCardQuery(String result, String cardNo) {
    }

    @Override
    public void addCheckOrder(String nfcPayOrderId) {
    }

    @Override
    public void updateRechargeResultInfo(String msg, long sw14OrderLimitBalance, long beforeBalance) {
        LogUtils.i("充值成功后:" + msg);
        if (msg.equals("9000")) {
            deleDialog.dismiss();
            tv_status.setVisibility(View.GONE);
            tv_amount.setText("请保管好您的卡片");
            busInfo(mainorderId,payOrdersId,nfcPayOrderIds);
            im_check.setBackgroundResource(R.mipmap.figure);
            tv_heck.setText("写卡成功");
            tv_heck.setTextColor(Utils.getColor(this, R.color.title5));
            im_sticker.setBackgroundResource(R.mipmap.figure);
            tv_sticker.setText("读卡成功");
            tv_sticker.setTextColor(Utils.getColor(this, R.color.title5));
            im_copy.setBackgroundResource(R.mipmap.figure);
            tv_copy.setText("付款完成");
            tv_copy.setTextColor(Utils.getColor(this, R.color.title5));
            //卡片已识别，数据写入成功
            im_not_card.setImageResource(R.mipmap.yes_bus_card);
            tv_card_number.setText("充值成功");
            tv_card_number.setTextColor(Utils.getColor(this, R.color.bus_nfc_yes));
            Glide.with(this)
                    .asGif().load(R.drawable.card_gif)
                    .into(imgif);
            AppSaveLog.isSaveLog(this,"NFC充值成功","NFC_Recharge_Successful");
            bt_finish.setVisibility(View.VISIBLE);
        } else if (msg.equals("500")) {
        }
    }

    @Override
    public void noHandleOrder(List<OrderModel> nfcOrders) {

        LogUtils.i("日志打印NFC待圈存订单size=" + nfcOrders.size());
        if (nfcOrders.size() > 0) {
            OrderModel orderModel = nfcOrders.get(0);
            orderModel.getCARDNO();
            busRechargeOrder(cardInfoMsg.getCARDNO(),1);
        } else {
            busRechargeOrder(cardInfoMsg.getCARDNO(),0);
        }
    }

    @Override
    public void getCardKind(String cardId, int cardKind) {
        LogUtils.isDebuggable();
        LogUtils.i("getCardKind方法：" + cardId + "cardKind:" + cardKind);
        runOnUiThread(() -> {
            //卡片已识别，正在加载数据
            im_not_card.setImageResource(R.mipmap.yes_bus_card);
            tv_card_number.setText("已读卡，数据加载中");
            tv_card_number.setTextColor(Utils.getColor(this, R.color.bus_nfc_yes));
            Glide.with(this)
                    .asGif().load(R.drawable.card_gif)
                    .into(imgif);
            //读卡成功
            im_sticker.setBackgroundResource(R.mipmap.figure);
            tv_sticker.setText("读卡成功");
            tv_sticker.setTextColor(Utils.getColor(this, R.color.title5));
        });
        // Kind 0 is a failed detection: no card info to show. The detected kind (1, 2 or 3) is
        // the one the card is written with.
        if (cardKind != 0) {
            CORD_TYPE = cardKind;
        }

    }

    /**
     * 根据NFC发回的报文数据初始化公交卡界面信息
     */
    private void updateCardInfoView(CardInfoModel cardInfoModel) {

        LogUtils.i("读取卡信息内容：" + cardInfoModel.toString());
        LogUtils.i("读取公交卡项目........");
            Intent intent = new Intent(NfcActivity.this, NfcDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("cardNo", cardInfoModel.getCARDNO());
            bundle.putString("wmoney", cardInfoModel.getWMONEY() + "");
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_OPEN_SETTINGS);
    }


    /**
     * 流水记录显示退款
     * ***/
    public void busCardlostInfo(String orderId) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("orderId", orderId);
        params1.put("refundReason","");
        LogUtils.i("传递参数："+params1);
        OkHttpUtils.getInstance().post(Config.BUS_BUS_REFUND_URLS, (Object) params1, NfcActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("公交卡退款接口" + result);
                            Gson gson = new Gson();
                            RefundBean refundBean = gson.fromJson(result, RefundBean.class);
                            if (refundBean.getCode()==0){
                                Toast.makeText(NfcActivity.this,"退款已申请!",Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(NfcActivity.this,refundBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void Fail(String error) {
                LogUtils.i("公交卡退款接口：" + error);
            }
        });
    }

    /**
     * 公交卡充值订单查询接口
     */
    public void busRechargeOrder(String carNo, int availRecharge) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("cardNo", carNo);
        params1.put("orderId", "");
        LogUtils.i("传递参数："+params1);
        OkHttpUtils.getInstance().post(Config.BUS_QUERY_ORDER_URLS, (Object) params1, NfcActivity.this, new RechargeOrderCallBack(this, carNo, availRecharge));
    }

    /**
     * bt_finish must already be assigned here; onCreate looks it up before calling initView.
     */
    private void initView() {
        setbackbtn = findViewById(R.id.set_back_btn);
        setbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Returning false makes AutoSize scale by screen height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Design height in dp. For example, a 2000 px tall screen gets a density of about 2000 /
        // 667 ≈ 3.0.
        return 667;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult方法：" + requestCode);
        if (requestCode == REQUEST_CODE_OPEN_SETTINGS) {
            //读取数据以后
            if (typenfc==1){

            }else {
                im_sticker.setBackgroundResource(R.mipmap.figure);
                tv_sticker.setText("读卡成功");
                tv_sticker.setTextColor(Utils.getColor(this, R.color.title5));
                im_copy.setBackgroundResource(R.mipmap.figure);
                tv_copy.setText("付款完成");
                tv_copy.setTextColor(Utils.getColor(this, R.color.title5));
                cardtatus = true;
                NFCManage.getInstance(this).queryOrderInfo(cardInfoMsg.getCARDNO());
                AppSaveLog.isSaveLog(this,"NFC充值读卡："+cardInfoMsg.getCARDNO(),"NFC_Recharge_Successful");
            }
        }
    }

    private void showPopupWindow() {
        if (isPopupShown) {
            return;
        }
        isPopupShown = true;
        // The progress dialog can be dismissed with Back but not by touching outside it, and
        // updateRechargeResultInfo dismisses it on success.
        deleDialog = new Dialog(this, R.style.AlertDialogStyle);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.item_refunds, null);
        RelativeLayout llNetwork = dialogView.findViewById(R.id.ll_share);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.BLUE));

        // 设置背景透明度
        Drawable background = llNetwork.getBackground();
        background.setAlpha(127); // 127是Alpha值，范围是0-255，0表示完全透明，255表示完全不透明
        llNetwork.setBackground(background);
        final Window mWindow = deleDialog.getWindow();
        deleDialog.setCancelable(true);
        mWindow.setContentView(dialogView);
        mWindow.setGravity(Gravity.CENTER);
        // 设置窗口宽度为全屏
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setWindowAnimations(R.style.AlertDialogStyle);
        deleDialog.setCanceledOnTouchOutside(false);
        deleDialog.show();
    }
    /**
     * 支付弹窗显示
     * ***/
    private void showPopupWindow(String cardNo, String payOrdersIds, String nfcPayOrdersId,String mainOrderId) {
        // 在UI线程中运行以下代码
        runOnUiThread(new PayPopupRunnable(this, payOrdersIds, nfcPayOrdersId, mainOrderId));
    }

    /**
     * 生成全存订单
     * **/
    private void saveNfcOrder(String mainOrderId) {
        // 创建一个Map对象
        Map<String, Object> params = new HashMap<>();
        // 添加键值对
        params.put("orderId", mainOrderId);
        params.put("busCardNo",cardInfoMsg.getCARDNO());
        params.put("balance",cardInfoMsg.getWMONEY());
        params.put("mainType",cardInfoMsg.getCMTYPE());
        params.put("subType",cardInfoMsg.getCSTYPE());
        LogUtils.i("生成圈存订单接口参数:" + params);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_ORDER_URLS, (Object) params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("生成圈存订单接口" + result);
                        Gson gson = new Gson();
                        NfcOrderBean nfcOrderBean = null;
                        try {
                            nfcOrderBean = gson.fromJson(result, NfcOrderBean.class);
                            if (nfcOrderBean.getCode()==0){
                                // The new id is stored before the write starts, so busInfo can
                                // send it once "9000" comes back.
                                setNfcPayOrderIds(NfcActivity.this,nfcOrderBean.getData().getNfcPayOrderId());
                                writeCard(getCardInfoMsg(NfcActivity.this).getWMONEY(),getCardInfoMsg(NfcActivity.this).getCARDNO(),CORD_TYPE,nfcOrderBean.getData().getPayOrderId(),nfcOrderBean.getData().getNfcPayOrderId());
                                LogUtils.i("圈存充值卡号："+getCardInfoMsg(NfcActivity.this).getCARDNO()+"圈存充值金额"+getCardInfoMsg(NfcActivity.this).getWMONEY()+"圈存充值类型"+CORD_TYPE+"订单号："+nfcOrderBean.getData().getPayOrderId()+"订单号："+nfcOrderBean.getData().getNfcPayOrderId());
                                // The dialog is opened right after the write starts;
                                // updateRechargeResultInfo closes it on success.
                                showDefaultPopupWindow(NfcActivity.this);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
                // Failure is posted to the UI thread before the toast, since this callback may not
                // run there.
                LogUtils.i("生成圈存订单接口：" + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NfcActivity.this, "生成圈存订单失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 写卡
     * ***/
    public void writeCard(long wmoney, String cardNo, int cordType, String payOrderId, String nfcPayOrderId) {
        NFCManage.getInstance(this).recharge(wmoney, cardNo, cordType, payOrderId, nfcPayOrderId);
        im_not_card.setImageResource(R.mipmap.yes_bus_card);
        tv_card_number.setText("写卡中，请勿移动卡片");
        tv_card_number.setTextColor(Utils.getColor(this, R.color.bus_nfc_yes));
        Glide.with(this)
                .asGif().load(R.drawable.card_gif)
                .into(imgif);
    }

    @Override
    public void checkFinish(String s) {
    }
    /**
     * Receives the app's own "my_nfc" broadcasts. An intent without extras is ignored, and a
     * missing "type" reads as 0 because Bundle.getInt defaults to 0.
     */
    public class MyReceiver extends BroadcastReceiver {

        private MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            int i = extras.getInt("type");
            typenfc = setTypeNfc(NfcActivity.this,i);
        }
    }
    private NfcActivity.MyReceiver myReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕自适应
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_nfc);
        im_not_card = (ImageView) findViewById(R.id.im_not_card);
        tv_card_number = (TextView) findViewById(R.id.tv_card_number);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        im_check = (TextView) findViewById(R.id.im_check);
        tv_heck = (TextView) findViewById(R.id.tv_heck);
        im_sticker = (TextView) findViewById(R.id.im_sticker);
        tv_sticker = (TextView) findViewById(R.id.tv_sticker);
        im_copy = (TextView) findViewById(R.id.im_copy);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        bt_finish = (Button) findViewById(R.id.bt_finish);
        // Created here, played once by PlayerMp3 at the end of onCreate, and released in
        // onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.bus_initiate);
        int sdkRes = android.os.Build.VERSION.SDK_INT;
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        myReceiver = new MyReceiver();
        //构建意图过滤器
        IntentFilter intentFilter = new IntentFilter("my_nfc");
        // The receiver is registered as not exported, so only broadcasts from this app reach
        // MyReceiver; newer Android versions require this flag for context-registered receivers.
        ContextCompat.registerReceiver(this, myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        getWindow().setNavigationBarColor(Color.WHITE);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        cardNos = intent.getStringExtra("cardNo");
        String wmoney = intent.getStringExtra("wmoney");
        String typeName = intent.getStringExtra("typeName");
        imgif = (ImageView) findViewById(R.id.im_gif);
        initView();
        initNFC();
        PlayerMp3();
        //没有卡
        Glide.with(this)
                .asGif().load(R.drawable.no_card_gif)
                .into(imgif);

    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置底部功能栏的颜色为白色
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        //没有卡
        im_not_card.setImageResource(R.mipmap.not_bus_card);
        tv_card_number.setText("未检测到实体公交卡");
        tv_card_number.setTextColor(Utils.getColor(this, R.color.bus_not_nfc_yes));
        Glide.with(this)
                .asGif().load(R.drawable.no_card_gif)
                .into(imgif);
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            LogUtils.i("4444444444");
            return;
        }
        if (nfcAdapter != null) {
            // Limits dispatch to the intent filters and tech lists from NFCUtil, and sends matches
            // to pendingIntent and then onNewIntent.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, NFCUtil.FILTERS, NFCUtil.TECHLISTS);
            LogUtils.i("5555");
        }
    }

    /**
     * 存储数据
     * ***/
    public static String setPayOrdersId(NfcActivity nfcActivity, String payOrdersIds) {
        nfcActivity.payOrdersId = payOrdersIds;
        return payOrdersIds;
    }

    /**
     * 存储数据
     * ***/
    public static int setTypeNfc(NfcActivity nfcActivity, int i) {
        nfcActivity.typenfc = i;
        return nfcActivity.typenfc;
    }
    /**
     * 存储数据
     * ***/
    public static String setMainorderId(NfcActivity nfcActivity, String mainorderId) {
        nfcActivity.mainorderId = mainorderId;
        return mainorderId;
    }
    /**
     * 支付弹窗
     * ***/
    public static void showPopupWindowWithOrder(NfcActivity nfcActivity, String s, String payOrdersIds, String nfcPayOrdersIds, String toString) {
        nfcActivity.showPopupWindow(s,payOrdersIds,nfcPayOrdersIds,toString);
    }
    /**
     * 判断状态
     * ***/
    public static boolean getCardStatus(NfcActivity nfcActivity) {
        return nfcActivity.cardtatus;
    }
    /**
     * 生成全存订单
     * ***/
    public static void saveNfcOrderFor(NfcActivity nfcActivity, String orderId) {
        nfcActivity.saveNfcOrder(orderId);
    }
    /**
     * 返回卡信息
     * ***/
    public static CardInfoModel getCardInfoMsg(NfcActivity nfcActivity) {
        return nfcActivity.cardInfoMsg;
    }
    /**
     * 更新界面
     * ***/
    public static void updateCardInfoViewFor(NfcActivity nfcActivity, CardInfoModel cardInfoMsg) {
        nfcActivity.updateCardInfoView(cardInfoMsg);
    }
    /**
     * 更新订单数据
     * ***/
    public static String setNfcPayOrderIds(NfcActivity nfcActivity, String nfcPayOrderIds) {
        nfcActivity.nfcPayOrderIds = nfcPayOrderIds;
        return nfcPayOrderIds;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            mediaPlayer.release();
    }
}
