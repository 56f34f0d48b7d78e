/*
 * Runs an NFC annual-inspection flow for a transit card as a chain of callbacks from the NFCManage
 * singleton, which this activity registers as its listener. A tap read arrives in cradBasicMessage
 * and starts an eligibility query; if that passes for the card whose number came in the launching
 * intent, busOrder posts the card details and stores the order id the server returns. That reply
 * may start NFCManage.addCheckOrder, and the callbacks addCheckOrder, checkYear and checkFinish
 * each start the next NFCManage step on code 9000. The fields cardInfoMsg, inspectid and CORD_TYPE
 * carry state between these callbacks, and sdkSucces blocks further reports once finishing has
 * succeeded.
 */
package com.tordenex.bus.annualnfc;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.CardBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.DialogUtil;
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

public class SuccesNfcActivity  extends AppCompatActivity implements NFCCardBasicMessageListener, CustomAdapt {
    private ImageView setbackbtn;
    /**
     * Card read by the last tap, set in cradBasicMessage and read by every later step of the
     * chain, so those steps rely on a read having happened first.
     */
    private CardInfoModel cardInfoMsg;
    private Dialog loadingDialog;
    private TextView tv_status, tv_succer, tv_text_succer;
    private TextView tv_amount;
    /**
     * Order id taken from the report response's data and passed to the write and finish steps.
     */
    private  String inspectid;
    private AlertDialog alertDialog;
    /**
     * Card number from the launching intent's "acrdno" extra; a read card must match it before an
     * order is requested.
     */
    private String acrdno;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * Card kind stored by getCardKind and passed to the query, order and write calls; it stays 0
     * until a detection succeeds.
     */
    public int CORD_TYPE;
    /**
     * Set only after checkFinish succeeds; from then on busOrder returns at once.
     */
    private boolean sdkSucces;
    private MediaPlayer mediaPlayer;

    /**
     * Plays the prepared sound and vibrates for 1000 ms; called once from onCreate.
     */
    private void PlayerMp3() {
        // 开始播放
        mediaPlayer.start();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // 震动一秒钟
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists from API 26; older devices use the plain millisecond
            // overload.
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(1000);
        }
    }


    /**
     * Shows the given code in a popup on the UI thread, so it can be called from SDK callbacks;
     * the window behind is dimmed to 0.5 and restored to 1.0 on dismiss or on the cancel tap.
     */
    private void Ringupshow(String code) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(SuccesNfcActivity.this).inflate(R.layout.pop_winde, null, false);
                final PopupWindow window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置点击外部不可删除弹窗
                window.setOutsideTouchable(false);
                window.setFocusable(false);
                //获得popupWindow在页面中的宽和高
                inflate.measure(0, 0);

                // 设置popuwindow的位置以及偏移量
                window.showAtLocation(inflate, Gravity.CENTER_VERTICAL, 0, -100);
                // popupWindow 消失的监听
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(SuccesNfcActivity.this, 1.0f);
                    }
                });
                DialogUtil.backgroundAlpha(SuccesNfcActivity.this, 0.5f);
                TextView tv_cancels = (TextView) inflate.findViewById(R.id.tv_cancels);
                TextView tv_tv_text = (TextView) inflate.findViewById(R.id.tv_text);
                window.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                tv_tv_text.setText("sdk方法 checkFinish  返回code值为" + code);
                tv_cancels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        DialogUtil.backgroundAlpha(SuccesNfcActivity.this, 1.0f);
                    }
                });

            }

        });

    }

    /**
     * 上报接口
     */
    private void busOrder(String inspectid) {
        // Once the write has finished, every later call is ignored, so a repeat tap cannot produce
        // a second report.
        if(sdkSucces){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("inspectNo", inspectid);
        params.put("cardholder", cardInfoMsg.getONAME());
        params.put("idCard", cardInfoMsg.getOIDNO());
        params.put("busCard", cardInfoMsg.getCARDNO());
        // Main and sub type are joined with a comma; with CMTYPE 1 and CSTYPE 3 the value is
        // "1,3".
        params.put("cardType", cardInfoMsg.getCMTYPE() + "," + cardInfoMsg.getCSTYPE());
        params.put("inspectBalance", cardInfoMsg.getWMONEY());
        params.put("cardTypeName", cardInfoMsg.getCARDTYPE());
        // Only the key names are logged, not the card holder's values.
        LogUtils.i("上报接口参数：" + params.keySet());
        OkHttpUtils.getInstance().post(Config.BUS_ORDER_SPECT, (Object) params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {

                // The callback may come off the main thread, so parsing, toasts and the next SDK
                // call run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("年检获取订单id接口" + result);

                        try {
                            CardBean cardBean = new Gson().fromJson(result, CardBean.class);
                            // A code of 0 means success; any other code shows the server's msg as
                            // a toast.
                            if (cardBean.getCode() == 0) {
                                setInspectid(SuccesNfcActivity.this, cardBean.getData());
                                // The report after the card was written answers the order's id too:
                                // the write is not started again then.
                                if (!inspectid.isEmpty()) {
                                    return;
                                }
                                // Requests the order with the stored id, card number, kind and
                                // balance as text; the result comes back in addCheckOrder.
                                NFCManage.getInstance(SuccesNfcActivity.this).addCheckOrder(getInspectid(SuccesNfcActivity.this), getCardInfoMsg(SuccesNfcActivity.this).getCARDNO(), CORD_TYPE, String.valueOf(getCardInfoMsg(SuccesNfcActivity.this).getWMONEY()));
                                return;

                            }else {
                                Toast.makeText(SuccesNfcActivity.this,cardBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            // A malformed response is only printed; the screen and state stay as
                            // they were.
                            e.printStackTrace();
                        }
                    }
                });
            }


            @Override
            public void Fail(String str) {
            }
        });
    }

    /**
     * Static accessors let the anonymous listeners reach the instance fields through an explicit
     * activity reference.
     */
    public static AlertDialog getAlertDialog(SuccesNfcActivity succesNfcActivity) {
        return succesNfcActivity.alertDialog;
    }



    public static String getInspectid(SuccesNfcActivity succesNfcActivity) {
        return succesNfcActivity.inspectid;
    }

    /**
     * Stores the id on the given activity and returns the same value.
     */
    public static String setInspectid(SuccesNfcActivity succesNfcActivity, String inspectid) {
        succesNfcActivity.inspectid =inspectid;
        return inspectid;
    }

    private void initNFC() {
        // Null on devices without NFC; every later adapter use checks for this.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must declare mutability; it is mutable so the system
            // can add the tag extras, and SINGLE_TOP delivers taps to this instance through
            // onNewIntent.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
        NFCManage.getInstance(this).setBaseUrl(Config.BASE_NFC_URL);
         NFCManage.getInstance(this).setNfcCardBasicMessageListener(this);
         // Handles the intent that launched the activity, so a tag that opened this screen is read
         // without a second tap.
         NFCManage.getInstance(this).onNewIntent(getIntent());
        LogUtils.i("1111111111111111");
    }

    private void initView() {
        setbackbtn = (ImageView) findViewById(R.id.set_back_btn);
        //设置返回按钮
        setbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static CardInfoModel getCardInfoMsg(SuccesNfcActivity succesNfcActivity) {
        return succesNfcActivity.cardInfoMsg;
    }

    /**
     * Shows a two-button dialog titled with text: "取消年检" hides it and closes the activity, "重新读卡"
     * only hides it so the user can tap the card again.
     */
    public void Getcard(String text) {
        try {
            alertDialog = new AlertDialog(this).builder();
            alertDialog.setTitle(text);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消年检", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAlertDialog(SuccesNfcActivity.this).hide();
                    finish();
                    return;
                }
            });

            alertDialog.setPositiveButton("重新读卡", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next tap reaches onNewIntent and restarts the read.
                    getAlertDialog(SuccesNfcActivity.this).hide();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addCheckOrder(String code) {
        // On 9000 the write step starts with the stored order id and card kind; any other code
        // shows it in a toast and the chain stops.
        if (code.equals("9000")) {
            writeCard(inspectid, cardInfoMsg.getCARDNO(), CORD_TYPE);
        } else {
            Toast.makeText(SuccesNfcActivity.this, "卡年检订单生成失败！" + code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkCardQuery(String state, String ycdate) {
        if (state.equals("9000")) {
            // Passing cards must also match the number from the intent; busOrder is given an empty
            // inspectNo because no order exists yet.
            if (cardInfoMsg.getCARDNO().equals(acrdno)) {
                busOrder("");
            } else {
                Getcard("您好，卡片信息不符，请确保卡片信息一致");
                AppSaveLog.isSaveLog(this, "您好，卡片信息不符，请确保卡片信息一致", "NFC_Annual_Inspection");
            }
        } else if (state.equals("9001")) {
            // 9001 means the card is not yet due; ycdate from the SDK is shown as the earliest
            // date.
            AppSaveLog.isSaveLog(this, "尊敬的用户，您的卡片目前尚未到年检日期", "NFC_Annual_Inspection");
            Toast.makeText(SuccesNfcActivity.this, "尊敬的用户，您的卡片目前尚未到年检日期，请于" + ycdate + "后使用此app或前往公交IC卡客服部完成年检审核。", Toast.LENGTH_LONG).show();
        } else if (state.equals("500")) {
            Toast.makeText(SuccesNfcActivity.this, "是否需要年检接口查询异常", Toast.LENGTH_LONG).show();
        } else if (state.equals("1103")) {
            Toast.makeText(SuccesNfcActivity.this, "该卡不支持自助年检", Toast.LENGTH_LONG).show();
            AppSaveLog.isSaveLog(this, "该卡不支持自助年检", "NFC_Annual_Inspection");
        } else {
            // Any state other than 9000, 9001, 500 and 1103 is shown with its code and logged as
            // an abnormal card state.
            Toast.makeText(SuccesNfcActivity.this, "卡状态异常，请前往公交IC卡客服部处理" + state, Toast.LENGTH_LONG).show();
            AppSaveLog.isSaveLog(this, "卡状态异常，请前往公交IC卡客服部处理", "NFC_Annual_Inspection");
        }
    }

    @Override
    public void checkFinish(String code) {
        if (code.equals("9000")) {
            //        写卡成功，写卡上报接口
            busOrder(getInspectid(this));
            tv_succer.setBackgroundResource(R.mipmap.figure);
            tv_text_succer.setTextColor(Utils.getColor(SuccesNfcActivity.this, R.color.ntview));
            tv_text_succer.setText("年检成功");
            tv_status.setText("年检成功");
            tv_amount.setText("请妥善保管好您的卡片！");
            if (nfcAdapter != null) {
                // Stops tag dispatch to this screen after success; onResume enables it again if
                // the activity resumes.
                nfcAdapter.disableForegroundDispatch(this);
            }
            sdkSucces = true;
        } else {
            Toast.makeText(SuccesNfcActivity.this, "卡年检失败！" + code, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void checkYear(String code) {
        // Only 9000 moves on to the finish step; other codes end the chain without a message.
        if (code.equals("9000")) {
//            卡修改年检接口
            succeerCard(getInspectid(this), cardInfoMsg.getCARDNO());
        }
    }

    @Override
    public void cradBasicMessage(CardInfoModel cardInfoModel) {
        LogUtils.i("cardInfoModel" + cardInfoModel);
        cardInfoMsg = cardInfoModel;
        AppSaveLog.isSaveLog(this, "NFC年检读卡：" + cardInfoMsg.getCARDNO(), "NFC_Annual_Inspection");
        // The query uses the card's YCDATE and number with CORD_TYPE as last stored by
        // getCardKind.
        NFCManage.getInstance(this).checkCardQuery(cardInfoMsg.getYCDATE(), cardInfoMsg.getCARDNO(), CORD_TYPE);

    }

    @Override
    public void getCardKind(String s, int i) {
        LogUtils.isDebuggable();
        // The kind of a detected card (1, 2 or 3) is stored; a failed detection leaves it unchanged.
        if ("9000".equals(s)) {
            LogUtils.i("3333333" + i);
            CORD_TYPE = i;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(SuccesNfcActivity.this);
        /*************屏幕适配************/
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // Applies the AutoSize density conversion to the activity's resources before the layout is
        // inflated.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_nfc_succes);
        //控件初始化放在这里。
        initView();
        initNFC();
        // Prepared here, played by PlayerMp3 below and released in onDestroy.
        mediaPlayer = MediaPlayer.create(SuccesNfcActivity.this, R.raw.bus_initiate);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));//状态栏透明
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));//设置底部NavigationBar的颜色
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));//设置window背景
        // This white setting replaces the transparent navigation bar color set just above.
        getWindow().setNavigationBarColor(Color.WHITE);
        // Null when the launching intent has no such extra; checkCardQuery compares the read card
        // number against it.
        acrdno = getIntent().getStringExtra("acrdno");
        ImageView im_gif = findViewById(R.id.im_gif);
        tv_status = findViewById(R.id.tv_status);
        tv_amount = findViewById(R.id.tv_amount);
        tv_succer = findViewById(R.id.tv_succer);
        tv_text_succer = findViewById(R.id.tv_text_succer);
        PlayerMp3();
        Glide.with(this)
                .asGif()//强制Gif资源，否则会按静态图片加载
                .load(R.drawable.card_gif)
                .into(im_gif);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        mediaPlayer.release();
    }

    //NFC方法
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each later tap passes its tag to NFCManage, which reads the card and calls
        // cradBasicMessage again.
        NFCManage.getInstance(this).onNewIntent(intent);
        LogUtils.i("22222222222");
        AppSaveLog.isSaveLog(this, "年检NFC二次贴卡读卡", "NFC_Annual_Inspection");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch may only be active while the activity is resumed, so it is turned
        // off on every pause.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            LogUtils.i("66666");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // With NFC switched off, dispatch is not enabled and no tap will reach this screen.
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            LogUtils.i("4444444444");
            return;
        }
        if (nfcAdapter != null) {
            // Routes matching tags to this activity through pendingIntent, filtered by
            // NFCUtil.FILTERS and TECHLISTS.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, NFCUtil.FILTERS, NFCUtil.TECHLISTS);
            LogUtils.i("5555");
        }
    }



    /**
     * Starts the SDK finish step; its result arrives in checkFinish.
     */
    public void succeerCard(String orderid, String CARDNO) {
        NFCManage.getInstance(this).checkFinish(orderid, CARDNO);
    }

    /**
     * Starts the SDK checkYear step, which writes the card; its result arrives in checkYear.
     */
    public void writeCard(String orderid, String CARDNO, int CORD_TYPE) {
        NFCManage.getInstance(this).checkYear(orderid, CARDNO, CORD_TYPE);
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
        // The design height in dp that AutoSize maps to the screen height.
        return 667;
    }


    @Override
    public void checkCard(int i) {

    }


    @Override
    public void noHandleOrder(List<OrderModel> orderModelList) {

    }

    @Override
    public void updateRechargeResultInfo(String s, long l, long l1) {

    }
}
