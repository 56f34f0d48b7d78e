/*
 * Runs the NFC step of a bus card annual inspection. The activity shows an animated prompt with a
 * sound and a vibration. While it is resumed, foreground dispatch sends tag intents to this same
 * instance, and each intent is handed to the NFCManage singleton. The library answers through the
 * listener callbacks: getCardKind stores the card kind, and cradBasicMessage sends the card's
 * date, its number and the last stored kind to checkCardQuery. The checkCardQuery callback then
 * either opens CardAuthenActivity with the holder's details or shows a dialog for the returned
 * status. Through CustomAdapt, AutoSize scales the screen to a 667 dp design height.
 */
package com.tordenex.bus.annualnfc;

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
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.belmedor.library_nfc.bean.CardInfoModel;
import com.belmedor.library_nfc.bean.OrderModel;
import com.belmedor.library_nfc.callback.NFCCardBasicMessageListener;
import com.belmedor.library_nfc.manager.NFCManage;
import com.belmedor.library_nfc.util.NFCUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class YearsNfcActivity extends AppCompatActivity implements NFCCardBasicMessageListener, CustomAdapt {
    private MediaPlayer mediaPlayer;
    private ImageView setbackbtn;
    private AlertDialog alertDialog;
    private PendingIntent pendingIntent;
    private NfcAdapter nfcAdapter;
    private CardInfoModel cardInfoMsg;
    /**
     * Stays 0 until getCardKind reports "9000". cradBasicMessage sends whatever value is stored at
     * that moment, so a card whose kind check failed is queried with the previous card's kind or
     * with 0.
     */
    public  int CORD_TYPE ;
    /**
     * Plays the prompt sound and vibrates for 1000 ms. mediaPlayer must already exist, so onCreate
     * calls this only after MediaPlayer.create.
     */
    private  void PlayerMp3(){
        //播放提示音
        mediaPlayer.start();
        //震动
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //判断安卓版本
        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the one-shot uses the device's default
            // strength.
            vibrator.vibrate(VibrationEffect.createOneShot(1000, -1));
        } else {
            vibrator.vibrate(1000);
        }
    }

    /**
     * Returns the dialog most recently built by Getcard, or null before the first call. The button
     * listeners look the dialog up here at click time, so they hide whichever dialog is current at
     * that moment.
     */
    public static AlertDialog getAlertDialog(YearsNfcActivity yearsNfcActivity) {
        return yearsNfcActivity.alertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(YearsNfcActivity.this);
        // Auto size  适配框架
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        // Density is converted before setContentView so the layout is inflated at the adapted
        // size.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));//如果没有自定义需求用这个方法
        setContentView(R.layout.activity_nfc_years);
        initView();
        // initNFC runs inside onCreate, so a tag intent that launched the activity is passed to
        // the library right away, before the sound and the animation start.
        initNFC();
        //创建MediaPlayer
        mediaPlayer = MediaPlayer.create(YearsNfcActivity.this, R.raw.bus_initiate);
        //设置透明状态栏、导航栏和背景
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(ContextCompat.getDrawable
                (this, R.drawable.background_header));
        // Replaces the transparent navigation bar colour set two lines above, so the bar ends up
        // white. onResume sets it to white again.
        window.setNavigationBarColor(Color.WHITE);
        //播放动画和声音
        ImageView card=findViewById(R.id.im_gif);
        PlayerMp3();
        Glide.with(YearsNfcActivity.this).asGif().load(R.drawable.card_gif).into(card);
    }

    @Override
    public float getSizeInDp() {
        // This is a height in dp, because isBaseOnWidth returns false.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here, so PlayerMp3 must not run after onDestroy.
        mediaPlayer.release();
    }

    //onResume方法中，打开前台调度系统
    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        // An adapter that exists but is switched off only gets a log line. A null adapter, meaning
        // no NFC hardware, skips dispatch altogether. onPause disables what is enabled here, so
        // the two calls stay paired.
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            LogUtils.i("4444444444");
        } else if (nfcAdapter != null) {
            //打开前台调度系统
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, NFCUtil.FILTERS, NFCUtil.TECHLISTS);
            LogUtils.i("5555");
        }
    }

    //在onNewIntent中获取传入的数据
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each tag intent delivered through the SINGLE_TOP pending intent is passed to the
        // library, which then fires the listener callbacks below.
        NFCManage.getInstance(this).onNewIntent(intent);
        LogUtils.i("22222222222");
        AppSaveLog.isSaveLog(this, "年检NFC首次开始读卡", "NFC_Annual_Inspection");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            //关闭前台传递的系统
            nfcAdapter.disableForegroundDispatch(this);
            LogUtils.i("66666");
        }
    }


    /**
     * The listener and base URL are registered before getIntent() is forwarded, so the launch
     * intent already has a callback target.
     */
    private void initNFC() {
        //获取手机的nfc适配器
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //创建一个intent传递过去，延迟意图，类似于广播，就是等nfc连接到工作的时候，会回调那个intent
        if (Build.VERSION.SDK_INT >= 31) {
            // API 31 and up require a mutability flag: mutable, since the system adds the tag
            // extras when it fires. SINGLE_TOP sends tag intents to this running instance's
            // onNewIntent instead of starting a new copy.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                    getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            // Before API 31 no mutability flag is needed, so the flag argument is 0.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                    getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
            //设置接口地址
            NFCManage.getInstance(this).setBaseUrl(Config.BASE_NFC_URL);
            //设置nfc监听回调
            NFCManage.getInstance(this).setNfcCardBasicMessageListener(YearsNfcActivity.this);
            //转传递过去
            NFCManage.getInstance(this).onNewIntent(getIntent());
        LogUtils.i("1111111111111111");
    }
    private void initView() {
        setbackbtn = findViewById(R.id.set_back_btn);
        //返回界面
        setbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //全局弹框
    public void Getcard(String dialog) {
        try {
            // Each call builds a new dialog and overwrites the field. Any exception while building
            // or showing it is printed and swallowed, so no error reaches the caller.
            alertDialog = new AlertDialog(YearsNfcActivity.this).builder();
            alertDialog.setTitle(dialog);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAlertDialog(YearsNfcActivity.this).hide();
                }
            });
            alertDialog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAlertDialog(YearsNfcActivity.this).hide();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void cradBasicMessage(CardInfoModel cardInfoModel) {
        LogUtils.i("cardInfoModel" + cardInfoModel);
        // The model is kept because the later checkCardQuery callback reads the name, ID number
        // and card number from it.
        this.cardInfoMsg = cardInfoModel;
        // CORD_TYPE is the card kind getCardKind stored when the card was detected.
        NFCManage.getInstance(this).checkCardQuery(cardInfoMsg.getYCDATE(), cardInfoMsg.getCARDNO(), CORD_TYPE);
    }

    @Override
    public void getCardKind(String s, int i) {
        LogUtils.isDebuggable();
        // The kind of a detected card (1, 2 or 3) is stored; a failed detection leaves it unchanged.
        if ("9000".equals(s)){
            CORD_TYPE=i;
        }
    }
    //日志打印NFC待圈存订单
    @Override
    public void noHandleOrder(List<OrderModel> list) {
        LogUtils.i("日志打印NFC待圈存订单size=" + list.size());
    }
    //是否可年审
    @Override
    public void checkCardQuery(String s, String s1) {
        LogUtils.i("是否可年审：" + s);
        // "9000" opens the authentication screen. The other codes each show a dialog and write a
        // log entry: "9001" puts s1 into the message as the date after which inspection is
        // allowed, "500" reports a query error, "1103" says self-service inspection is not
        // supported, and any other code reports an abnormal card status.
        if (s.equals("9000")) {
            Intent intent = new Intent(this, CardAuthenActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("oname",cardInfoMsg.getONAME());
            bundle.putString("oidno",cardInfoMsg.getOIDNO());
            bundle.putString("cardNo",cardInfoMsg.getCARDNO());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (s.equals("9001")) {
            this.Getcard("尊敬的用户，您的卡片目前尚未到年检日期，请于"+s1+"后使用此app或前往公交IC卡客服部完成年检审核。");
            AppSaveLog.isSaveLog(this, "尊敬的用户，您的卡片目前尚未到年检日期", "NFC_Annual_Inspection");
        }else if (s.equals("500")) {
            this.Getcard("是否需要年检接口查询异常");
            AppSaveLog.isSaveLog(this, "是否需要年检接口查询异常", "NFC_Annual_Inspection");
        } else if (s.equals("1103")) {
            this.Getcard("该卡不支持自助年检");
            AppSaveLog.isSaveLog(this, "该卡不支持自助年检", "NFC_Annual_Inspection");
        } else {
            this.Getcard("卡状态异常，请前往公交IC卡客服部处理");
            AppSaveLog.isSaveLog(this, "卡状态异常，请前往公交IC卡客服部处理", "NFC_Annual_Inspection");
        }
    }


    /**
     * Required by the listener interface. This screen takes no action for this callback, nor for
     * addCheckOrder, updateRechargeResultInfo or checkFinish.
     */
    @Override
    public void checkYear(String orderNo) {
    }

    //是否可充值
    @Override
    public void checkCard(int result) {
        // The recharge check result is only logged, since this screen handles annual inspection
        // alone.
        LogUtils.i("是否可充值：" + result);
    }
    //添加检查订单
    @Override
    public void addCheckOrder(String orderNo) {
    }

    @Override
    public void updateRechargeResultInfo(String orderNo, long cardBeforeAmount, long cardAfterAmount) {
    }

    @Override
    public void checkFinish(String orderNum) {
    }
}
