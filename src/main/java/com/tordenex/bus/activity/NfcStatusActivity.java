/*
 * Drives a bus-card top-up over NFC. The screen waits for a tapped card, lets the NFCManage
 * singleton read it, asks the server for a load order, has NFCManage write the recharge onto the
 * card, then reports the write and shows the result. onCreate takes order ids from the launching
 * intent. onResume and onPause turn NFC foreground dispatch on and off, so tag intents reach
 * onNewIntent and are handed to NFCManage. NFCManage answers through the listener callbacks below,
 * which share state in fields: cardno, wmoney and CORD_TYPE from the read, and oderNo and
 * thirdOrderNo from the intent or the server order. When the server refuses the order, a prompt
 * offers to request a refund instead.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.NfcOrderBean;
import com.tordenex.bus.bean.RefundBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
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

/**
 * Implements CustomAdapt so that AutoSize scales this screen by the values returned from
 * isBaseOnWidth and getSizeInDp, rather than by its global defaults.
 */
public class NfcStatusActivity extends AppCompatActivity implements NFCCardBasicMessageListener, CustomAdapt {
    private Button bt_finish;
    private TextView im_check;
    private ImageView im_not_card;
    private TextView tv_card_number;
    private TextView tv_status;
    private TextView tv_amount;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * Progress dialog built once by showPopupWindow(). saveNfcOrder and updateRechargeResultInfo
     * dismiss it, and most of those calls have no null check, so it must exist before they run.
     */
    private Dialog picChooseDialog;
    /**
     * Payment order id. It starts as the intent's thirdOrderNo extra, is passed as ordertNO to
     * writeCard and is sent as payOrderId by busInfo.
     */
    private String thirdOrderNo;
    private ImageView set_back_btn;
    private String orderMainId;
    /**
     * NFC pay order id, seeded from the intent's oderNo extra. While it is empty, noHandleOrder
     * refuses to write to a card that already has unfinished orders.
     */
    private String oderNo;
    private ImageView imgif;


    private TextView tv_heck;
    /**
     * Amount taken from the card's WMONEY in updateCardInfoView. It is a boxed Long that is
     * unboxed when passed to writeCard, so a card read must have set it before any write.
     */
    private Long wmoney;
    /**
     * Card number from the latest card read; the write and busInfo use this one. cardNo below
     * holds the intent's extra instead.
     */
    private String cardno;
    /**
     * Card kind stored by getCardKind, which leaves it unchanged when the kind is 0. It is passed
     * as payType to recharge.
     */
    public int CORD_TYPE;
    /**
     * Latest full card read. saveNfcOrder takes the card number, balance, main type and sub type
     * from it, so it must be set before an order is created.
     */
    private CardInfoModel cardInfoMsg;
    private String cardNo;
    /**
     * Set by showPopupWindow() and never cleared, so the progress dialog is built at most once per
     * activity instance.
     */
    private boolean isPopupShown = false;

    /**
     * Sound cues: initiatePlayer on opening, coursePlayer when a write succeeds, succesPlayer with
     * the success screen. All three are created in onCreate.
     */
    private MediaPlayer initiatePlayer;
    private MediaPlayer coursePlayer;
    private MediaPlayer succesPlayer;

    /**
     * Plays the cue and vibrates for 500 ms. VibrationEffect exists only from API 26, so older
     * devices fall back to the deprecated vibrate(long).
     */
    private void CourseMp3() {
        coursePlayer.start();
        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            mVibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(500);
        }
    }

    /**
     * Same sound plus 500 ms vibration, used for the opening cue in onCreate.
     */
    private void PlayerMp3() {
        initiatePlayer.start();
        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            mVibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(500);
        }
    }

    /**
     * Same sound plus 500 ms vibration, played once the success views are set.
     */
    private void SuccessMp3() {
        succesPlayer.start();
        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            mVibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(500);
        }
    }


    private void busInfo(String orderMainId, String payOrderId, String nfcPayOrderId) {

        // Reports the card write with the three order ids, the card number read from the card, and
        // writeCardResult fixed at "0". It is called only from the "9000" branch of
        // updateRechargeResultInfo. The reply is only logged and a failure is ignored, so nothing
        // on screen depends on it.
        Map<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        map.put("payOrderId", payOrderId);
        map.put("nfcPayOrderId", nfcPayOrderId);

        map.put("cardNo", cardno);
        map.put("writeCardResult", "0");
        LogUtils.i("上报接口参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_BUS_PAYSTATE_URLS,
                map, getApplicationContext(), new NetCallBack() {

                    @Override
                    public void Success(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogUtils.i("公交卡写卡结果上报查询接口" + result);
                                    Gson gson = new Gson();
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
     * 初始化nfc适配器
     */
    private void initNFC() {

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // FLAG_ACTIVITY_SINGLE_TOP delivers dispatched tags to this running instance through
        // onNewIntent instead of stacking a new one. From Android 12 (S) a PendingIntent must
        // declare its mutability; it is made mutable so the system can add the tag extras.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }

        // This runs in onCreate and again on every onResume. Each time, the listener is
        // re-registered and NFCManage is handed the original launching intent, not the latest tag
        // intent.
        NFCManage.getInstance(this).setBaseUrl(Config.BASE_NFC_URL);
        NFCManage.getInstance(this).setNfcCardBasicMessageListener(this);
        NFCManage.getInstance(this).onNewIntent(getIntent());

        LogUtils.i("1111111111111111");
    }

    private void intiData() {
        // The back arrow only closes this screen. The finish button, like the hardware back key in
        // onKeyDown, opens NfcGuideActivity first.
        set_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                LogUtils.i("页面关闭");
            }
        });

        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NfcStatusActivity.this, NfcGuideActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    //生成圈存订单
    private void saveNfcOrder(final String orderId) {
        // Asks the server to create a load order for the card just read, using cardInfoMsg. On
        // code 0 the returned ids go straight into writeCard. Any other code shows the
        // card-mismatch prompt, whose refund option uses the orderId passed here (orderMainId when
        // called from noHandleOrder). A network failure shows the finish button so the user can
        // leave.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);//订单号
        map.put("busCardNo", cardInfoMsg.getCARDNO());
        map.put("balance", cardInfoMsg.getWMONEY());
        map.put("mainType", cardInfoMsg.getCMTYPE());
        map.put("subType", cardInfoMsg.getCSTYPE());
        LogUtils.i("生成圈存订单接口参数:" + map);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_ORDER_URLS,
                map, getApplicationContext(), new NetCallBack() {

                    @Override
                    public void Success(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogUtils.i("生成圈存订单接口" + result);
                                    Gson gson = new Gson();
                                    NfcOrderBean nfcOderDetails = gson.fromJson(result, NfcOrderBean.class);
                                    if (nfcOderDetails.getCode() == 0) {
                                        // Kept so that noHandleOrder and busInfo later use the
                                        // server's order ids instead of the intent's.
                                        oderNo = nfcOderDetails.getData().getNfcPayOrderId();
                                        thirdOrderNo = nfcOderDetails.getData().getPayOrderId();
                                        writeCard(wmoney, cardno, CORD_TYPE, nfcOderDetails.getData().getPayOrderId(), nfcOderDetails.getData().getNfcPayOrderId());// 调用充值接口进行充值
                                        LogUtils.i("圈存充值卡号：" + cardno + "圈存充值金额" + wmoney + "圈存充值类型" + CORD_TYPE + "订单号：" + nfcOderDetails.getData().getPayOrderId() + "订单号：" + nfcOderDetails.getData().getNfcPayOrderId());
                                    } else {
                                        // The mismatch prompt posts itself to the UI thread. The
                                        // progress dialog is dismissed so that only the prompt
                                        // stays on screen.
                                        showPopupWindow(orderId);
                                        picChooseDialog.dismiss();
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void Fail(String error) {
                        LogUtils.i("生成圈存订单接口：" + error);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NfcStatusActivity.this, "生成圈存订单失败", Toast.LENGTH_SHORT).show();
                                bt_finish.setVisibility(View.VISIBLE);
                                // Guards the case where showPopupWindow() returned early and never
                                // built the progress dialog.
                                if (picChooseDialog != null) {
                                    picChooseDialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    private void showPopupWindow(String result) {

        // Builds a prompt that cannot be cancelled. ll_network only closes it, while
        // ll_toilet_search requests a refund for the order id passed as result and then closes it.
        // Building it inside runOnUiThread lets network callbacks call this directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(NfcStatusActivity.this, R.style.AlertDialogStyle);
                View inflate = LayoutInflater.from(NfcStatusActivity.this).inflate(R.layout.popup_pay, null);
                LinearLayout llNetwork = (LinearLayout) inflate.findViewById(R.id.ll_network);
                LinearLayout llToiletSearch = (LinearLayout) inflate.findViewById(R.id.ll_toilet_search);

                //这个是修改弹出提示内容
                TextView item_popupwindows_member = (TextView) inflate.findViewById(R.id.item_popupwindows_member);
                item_popupwindows_member.setText("您好，卡片信息不符，请确保\n卡片一致");

                llNetwork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                llToiletSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        busCardlostInfo(result);
                        dialog.dismiss();
                    }
                });
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                window.setContentView(inflate);
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.AlertDialogStyle);
                // 点击dialog以外的位置不关闭（点击外面不关闭）
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

    }

    private void updateCardInfoView(CardInfoModel cardInfoModel) {
        // Opens the progress dialog and keeps the card number and amount that the later write and
        // report use. It sets no views itself.
        LogUtils.i("读取卡信息内容：" + cardInfoModel.toString());
        showPopupWindow();
        cardno = cardInfoModel.getCARDNO();
        wmoney = cardInfoModel.getWMONEY();
    }

    public void busCardlostInfo(String result) {
        // Files a refund for the order with an empty reason. Code 0 closes the screen and confirms
        // with a toast; any other code shows the server's msg and keeps the screen open. A network
        // failure is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", result);
        map.put("refundReason", "");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_BUS_REFUND_URLS,
                map, this, new NetCallBack() {

                    @Override
                    public void Fail(String error) {
                        LogUtils.i("公交卡退款接口：" + error);
                    }

                    @Override
                    public void Success(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogUtils.i("公交卡退款接口" + result);
                                    Gson gson = new Gson();
                                    RefundBean refundBeans = gson.fromJson(result, RefundBean.class);
                                    if (refundBeans.getCode() == 0) {
                                        finish();
                                        Toast.makeText(NfcStatusActivity.this, "退款已申请!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(NfcStatusActivity.this, refundBeans.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void cradBasicMessage(CardInfoModel cardInfoModel) {
        // The opening cue is released here. PlayerMp3 must not run again on this instance, because
        // starting a released MediaPlayer throws.
        LogUtils.i("cardInfoModel" + cardInfoModel);
        this.cardInfoMsg = cardInfoModel;
        updateCardInfoView(cardInfoModel);
        initiatePlayer.release();
    }




    @Override
    public void getCardKind(String cardType, int cardKind) {
        LogUtils.isDebuggable();
        // View changes go through runOnUiThread so the callback can arrive off the main thread.
        // CORD_TYPE below is written on whichever thread calls in.
        runOnUiThread(() -> {
            im_not_card.setImageResource(R.mipmap.yes_bus_card);
            tv_card_number.setText("已读卡，数据加载中");
            tv_card_number.setTextColor(Utils.getColor(this, R.color.bus_nfc_yes));
            Glide.with(this).asGif().load(R.drawable.card_gif).into(imgif);
        });
        // Kind 0 is a failed detection: no card info to show. The detected kind (1, 2 or 3) is
        // stored as the payType later passed to recharge.
        if (cardKind != 0) {
            LogUtils.i("3333333" + cardKind);
            CORD_TYPE = cardKind;
        }
    }

    /**
     * Year checks, check orders, card queries and finish events have empty handlers, so they do
     * not affect this screen.
     */
    @Override
    public void checkYear(String year) {

    }

    @Override
    public void addCheckOrder(String cardNumber) {

    }

    @Override
    public void checkCardQuery(String date, String results) {
    }

    @Override
    public void checkCard(int checkcard) {

        // The recharge check result is only logged and does not block the write.
        LogUtils.i("是否可充值：" + checkcard);
    }

    @Override
    public void noHandleOrder(List<OrderModel> list) {
        // Branches on the unfinished orders NFCManage found for the card. An empty list, such as a
        // first top-up, creates a new server order through saveNfcOrder(orderMainId). A non-empty
        // list with an oderNo (from the intent or an earlier saveNfcOrder) retries the write with
        // the ids held in fields. A non-empty list with no oderNo only shows a toast and writes
        // nothing.
        LogUtils.i("调用noHandleOrder，圈存充值订单");
        if (list.size() > 0) {
            if (TextUtils.isEmpty(oderNo)) {
                Toast.makeText(this, "该公交卡在其他账号中存在未完成写卡订单，请先处理未完成订单", Toast.LENGTH_SHORT).show();
            } else {
                writeCard(wmoney, cardno, CORD_TYPE, thirdOrderNo, oderNo);
                LogUtils.i("圈存充值卡号：" + cardno + "圈存充值金额" + wmoney + "圈存充值类型" + CORD_TYPE + "thirdOrderNo" + thirdOrderNo + "oderNo" + oderNo);
            }
        } else {
            saveNfcOrder(orderMainId);
            LogUtils.i("圈存充值列表：" + list.size() + "圈存充值卡号：" + cardno + "圈存充值金额" + wmoney + "圈存充值类型" + CORD_TYPE);

        }

    }

    @Override
    public void checkFinish(String cardNumbers) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display and AutoSize setup runs before setContentView, so the layout inflates with the
        // adjusted density. setExcludeFontScale(true) keeps sizes independent of the system font
        // scale.
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        setContentView(R.layout.activity_write_status_layout);
        set_back_btn = (ImageView) findViewById(R.id.set_back_btn);
        bt_finish = (Button) findViewById(R.id.bt_finish);
        tv_status = (TextView) findViewById(R.id.tv_status);
        im_not_card = (ImageView) findViewById(R.id.im_not_card);
        tv_card_number = (TextView) findViewById(R.id.tv_card_number);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        im_check = (TextView) findViewById(R.id.im_check);
        tv_heck = (TextView) findViewById(R.id.tv_heck);
        imgif = (ImageView) findViewById(R.id.im_gif);
        Intent intent = getIntent();
        intent.getExtras();
        // These ids seed the fields that noHandleOrder, writeCard and busInfo read. A successful
        // saveNfcOrder later overwrites thirdOrderNo and oderNo.
        thirdOrderNo = intent.getStringExtra("thirdOrderNo");
        oderNo = intent.getStringExtra("oderNo");
        orderMainId = intent.getStringExtra("orderMainId");
        cardNo = intent.getStringExtra("cardNo");

        initView();
        LogUtils.i("读卡写卡页面重新初始化！" + orderMainId);
        NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
        // initNFC, called next, reassigns nfcAdapter with NfcAdapter.getDefaultAdapter, so this
        // value is replaced.
        nfcAdapter = manager.getDefaultAdapter();
        initNFC();
        intiData();
        getWindow().setNavigationBarColor(Color.WHITE);
        //去除状态栏底色
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //去除虚拟导航栏底色
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        //设置窗口背景
        getWindow().setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.background_header));

        // The players are created here, before PlayerMp3 plays the opening cue; onDestroy releases
        // all three.
        initiatePlayer = MediaPlayer.create(this, R.raw.bus_initiate);
        coursePlayer = MediaPlayer.create(this, R.raw.bus_course);
        succesPlayer = MediaPlayer.create(this, R.raw.bus_success);
        PlayerMp3();
        Glide.with(NfcStatusActivity.this).asGif().load(R.drawable.no_card_gif).into(imgif);
    }

    /**
     * Empty; every view is looked up directly in onCreate.
     */
    private void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        coursePlayer.release();
        succesPlayer.release();
        initiatePlayer.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to NfcGuideActivity, as bt_finish does. Returning true consumes the
        // event, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(NfcStatusActivity.this, NfcGuideActivity.class));
            finish();
            LogUtils.i("页面关闭");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags arrive here through foreground dispatch. NFCManage reads the card and answers
        // through the listener callbacks.
        NFCManage.getInstance(this).onNewIntent(intent);
        LogUtils.i("调用onNewIntent贴卡之后，开始读卡");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the foreground dispatch that onResume enabled before the activity leaves the
        // foreground; without NFC hardware nothing is done.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            LogUtils.i("66666");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // initNFC runs again, so the listener and pending intent are renewed each time the screen
        // returns. If NFC is switched off, the method returns before enabling dispatch and before
        // resetting the card views.
        initNFC();
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            LogUtils.i("4444444444");
            return;
        } else {
            if (nfcAdapter != null) {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, NFCUtil.FILTERS, NFCUtil.TECHLISTS);
                LogUtils.i("5555");
            }
        }
        // Every resume that gets past the NFC check resets the screen to the no-card state. This
        // includes a device with no adapter, where nfcAdapter is null and dispatch is skipped.
        im_not_card.setImageResource(R.mipmap.not_bus_card);
        tv_card_number.setText("未检测到实体公交卡");
        tv_card_number.setTextColor(Utils.getColor(NfcStatusActivity.this, R.color.bus_not_nfc_yes));
        Glide.with(NfcStatusActivity.this).asGif().load(R.drawable.no_card_gif).into(imgif);
    }

    //圈存充值成功后
    @Override
    public void updateRechargeResultInfo(String respCode, long money, long balance) {
        LogUtils.i("充值成功后:" + respCode);
        // Only the "9000" branch reports through busInfo and shows the success state. "500" only
        // dismisses the dialog and shows the finish button; any other code does the same and also
        // shows a toast. Every branch dismisses picChooseDialog without a null check. money and
        // balance are received but not used.
        if (respCode.equals("9000")) {
            CourseMp3();
            //上报接口返回数据
            busInfo(orderMainId, thirdOrderNo, oderNo);

            tv_status.setVisibility(View.GONE);

            picChooseDialog.dismiss();
            coursePlayer.release();

            im_check.setBackgroundResource(R.mipmap.figure);
            tv_heck.setText("写卡成功");
            tv_heck.setTextColor(Utils.getColor(this, R.color.title5));
            SuccessMp3();
            bt_finish.setVisibility(View.VISIBLE);
            tv_card_number.setText("充值成功");
            tv_amount.setText("请保管好您的卡片");
            im_not_card.setImageResource(R.mipmap.yes_bus_card);
            tv_card_number.setTextColor(Utils.getColor(this, R.color.bus_nfc_yes));
            Glide.with(this).asGif().load(R.drawable.card_gif).into(imgif);

        } else if (respCode.equals("500")) {
            bt_finish.setVisibility(View.VISIBLE);
            picChooseDialog.dismiss();
        } else {
            Toast.makeText(NfcStatusActivity.this, "读卡失败", Toast.LENGTH_SHORT).show();
            bt_finish.setVisibility(View.VISIBLE);
            picChooseDialog.dismiss();
        }
    }


    public void writeCard(long ryValue, String cardNo, int payType, String ordertNO, String nfcPayOrderid) {
        // Thin wrapper over NFCManage.recharge that returns nothing; the outcome is handled in
        // updateRechargeResultInfo.
        NFCManage.getInstance(this).recharge(ryValue, cardNo, payType, ordertNO, nfcPayOrderid);
    }


    private void showPopupWindow() {
        // Returns early when Utils.isFastClickss() is true. After the first build, isPopupShown
        // makes later calls do nothing, so repeated card reads reuse the same dialog object.
        if (Utils.isFastClickss()) {
            return;
        }
        if (!isPopupShown) {
            isPopupShown = true;
            picChooseDialog = new Dialog(NfcStatusActivity.this, R.style.AlertDialogStyle);
            View view = LayoutInflater.from(NfcStatusActivity.this).inflate(R.layout.item_refunds, null);
            RelativeLayout llShare = view.findViewById(R.id.ll_share);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.BLUE));
            Drawable background = llShare.getBackground();
            // Alpha 127 of 255 makes the dialog background about half transparent behind the blue
            // progress bar.
            background.setAlpha(127);
            llShare.setBackground(background);
            Window window = picChooseDialog.getWindow();
            // The dialog can be closed with back but not by touching outside it.
            picChooseDialog.setCancelable(true);
            window.setContentView(view);
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AlertDialogStyle);
            picChooseDialog.setCanceledOnTouchOutside(false);
            picChooseDialog.show();
        }
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
