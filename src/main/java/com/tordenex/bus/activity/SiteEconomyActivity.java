/*
 * Runs a payment-code screen. SharOrder asks the server for the member's current state. Depending
 * on the status, it shows a QR code with the balance, a pending or finished order, or a popup
 * about the payment password. While a QR code is up, startPeriodicUpdate polls CashierOrder every
 * 6 s for an order made against the code, and onResume starts a 20 s loop that re-runs SharOrder
 * through Refresh. A password, arriving either from a userpoword broadcast handled by MyReceiver
 * or from the keypad popup built in ShareWindes, is sent by Orderpay, whose reply switches the
 * view to paid, failed, in progress or low balance. The fields orderShowBean, orderId and
 * orderstatus carry state between these callbacks, and onPause and onStop clear the handlers and
 * handorder queues to halt both polling loops.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.OderPay;
import com.tordenex.bus.bean.OrderShowBean;
import com.tordenex.bus.databinding.ActivitySiteEconomyBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.EventUtil;
import com.tordenex.bus.utils.ImageUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 站点经济
 */
public class SiteEconomyActivity extends FragmentActivity implements CustomAdapt {
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;
    private static final int REQUEST_CODE_WEBVIEW = 1; // 你可以使用任何唯一值
    private static float fontScale = 1.0f;
    private ImageView im_delt;
    private ImageView iv_qq;
    private ImageView iv_qqspace;
    private ImageView iv_wx;
    private ImageView iv_wxfriends;
    private RelativeLayout rl_delt;
    private ActivitySiteEconomyBinding mBinding;
    /**
     * Loading dialog shared by SharOrder and the cancel button. Each creation replaces this
     * reference, so a later dismiss() reaches only the most recently created dialog.
     */
    private Dialog loadingDialog;
    private MyReceiver myReceiver;
    /**
     * Keypad popup built by ShareWindes. The confirm key and deleteLast dismiss it through this
     * field.
     */
    private PopupWindow window;
    /**
     * Notice popup created by AppExitpay and Apppay. Their button handlers dismiss it through this
     * field.
     */
    private PopupWindow windows;
    /**
     * Popup guard. AppExitpay, AppPayWord and Apppay set it false while their prompt is up, so
     * repeated SharOrder replies with status 1, 4 or 5 do not open another prompt. The prompt's
     * buttons set it back to true.
     */
    private boolean orderstatus = true;
    private static final int FAST_CLICK_DELAY_TIME = 1200;// 快速点击间隔
    private static long lastClickTime;
    private boolean flag = true;
    /**
     * Used only by onResume to post refreshRunnables the first time. Every later cycle of that
     * loop runs on handlers instead.
     */
    private Handler handler = new Handler(); // 用于定时刷新
    /**
     * Queue for the 20 s refresh loop. It is cleared by onPause, onStop and every branch that
     * reaches a fixed order state.
     */
    private Handler handlers = new Handler(); // 用于定时刷新

    /**
     * Queue for the 6 s CashierOrder poll from startPeriodicUpdate. It is cleared when an order
     * turns payable, paid or failed, and on pause or stop.
     */
    private Handler handorder = new Handler(); // 用于定时查询订单


    /**
     * Posted from onResume. The outer run switches to the UI thread, where the inner body calls
     * Refresh and reschedules itself. Inside the inner run, this is the inner Runnable, so each
     * later cycle re-posts only that inner body.
     */
    private final Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            // 执行刷新操作
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Refresh();
                    // Because the re-post goes onto handlers, clearing handlers in onPause or
                    // onStop ends the loop until the next onResume posts it again.
                    handlers.postDelayed(this, 20000); // 20秒延迟
                }
            });
        }
    };

    /**
     * Cashier order id, captured from SharOrder (status 2, sub-status 0) or from CashierOrder
     * (status 0 with enough balance). CancelPay sends it and btPayment passes it to
     * SitePosswordActivity. It stays null until one of those branches sets it.
     */
    private String orderId;
    /**
     * Last parsed BUS_ORDER_SHOW reply. Orderpay, CashierOrder and the tvPayment click all read
     * it, so each expects SharOrder to have filled it first.
     */
    private OrderShowBean orderShowBean;
    /**
     * Latest 6 s poll body built by startPeriodicUpdate.
     */
    private Runnable runnable;
    /**
     * Type code from the last userpoword broadcast. MyReceiver acts only when it is 0.
     */
    private int type;
    private  TextToSpeech textToSpeech;
    private  TextToSpeech tts;




    /**
     * 获取支付码并刷新页面状态
     */
    private void SharOrder(){
        // The dialog is dismissed on the code-0 branch, on the non-zero-code branch and in Fail.
        loadingDialog = DialogUtil.createLoadingDialog(SiteEconomyActivity.this, "数据加载中...");

        // flushStatus true is the only parameter sent with this request.
        Map<String,Object> map = new HashMap<>();
        map.put("flushStatus",true);
        // Success moves all of its work into runOnUiThread before touching any view.
        OkHttpUtils.getInstance().post(Config.BUS_ORDER_SHOW, map,getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("获取支付码接口" + result);
                        try {

                            Gson gson = new Gson();
                            // Only JsonSyntaxException is caught around this block. Other
                            // exceptions thrown below, such as a NumberFormatException from
                            // parseInt on a price string, are not handled here.
                            orderShowBean = gson.fromJson(result, OrderShowBean.class);
                            // Code 0 means the reply carries usable data. Any other code goes to
                            // the else branch, which closes the dialog and reports the server
                            // message through EventUtil.Eventerr without changing the view.
                            if (orderShowBean.getCode()==0){
                                loadingDialog.dismiss();
                                // Status 0 means the member can pay with a code. The QR code and
                                // balance are shown, and the 6 s CashierOrder poll starts so that
                                // an order placed against the code is picked up.
                                if (orderShowBean.getData().getStatus()==0){
                                    code(orderShowBean.getData().getCode());
                                /**
                                 * 显示支付码和余额
                                 */
                                    mBinding.tvPayment.setText(orderShowBean.getData().getButtonText());
                                    mBinding.rlPayment.setVisibility(View.VISIBLE);
                                    mBinding.rlPoint.setVisibility(View.GONE);
                                    mBinding.rlPay.setVisibility(View.GONE);
                                    mBinding.rlSuccer.setVisibility(View.GONE);
                                    // getMemBalAmt is in fen and is passed through String.valueOf
                                    // and parseInt. For example, 2350 becomes 23.5 on screen, and
                                    // 2300 shows as "23.0" because a double is concatenated to a
                                    // string.
                                    mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(String.valueOf(orderShowBean.getData().getMemBalAmt()))));
                                    // Each status-0 reply, including every 20 s refresh, starts
                                    // another chain on handorder. A single
                                    // removeCallbacksAndMessages(null) on handorder stops all of
                                    // them together.
                                    startPeriodicUpdate();
                                    EventUtil.BusCode(SiteEconomyActivity.this,"station_android","便民驿站","站点经济",orderShowBean.getData().getCode());

                                }else if (orderShowBean.getData().getStatus()==1){
                                    /**
                                     * 未设置支付密码时弹窗提示
                                     */
                                    if (orderstatus){
                                        // Type "0" keeps the popup's default button labels. The
                                        // orderstatus check above stops a second popup while this
                                        // one is open.
                                        AppExitpay(orderShowBean.getData().getPayPwdJumpUrl(), "请设置支付密码", "0");
                                    }
                                }else if (orderShowBean.getData().getStatus()==2 ){
                                    // Status 2 means an order exists, and its cashier sub-status
                                    // picks the view: 0 awaiting payment, 1 paid, 5 failed, and 2
                                    // handed over to CashierOrder.
                                    if (orderShowBean.getData().getCashierOrderVo().getStatus() == 0) {
                                        // Stored so that CancelPay and the pay button act on this
                                        // order.
                                        orderId = orderShowBean.getData().getCashierOrderVo().getOrderId() ;
                                        // Both loops stop here because the screen now shows a
                                        // fixed order that waits for the user to pay or cancel.
                                        handlers.removeCallbacksAndMessages(null);
                                        handorder.removeCallbacksAndMessages(null);
                                        mBinding.rlPay.setVisibility(View.VISIBLE);
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.tvErr.setText("￥");
                                        mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                        // Here getPrice is a string of fen, parsed to int. For
                                        // example, "800" shows as 8.0.
                                        mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                        // Resets the 180 px inset that status 3 and the
                                        // low-balance views put around the error image.
                                        mBinding.imCode.setPadding(0, 0, 0, 0);
                                        mBinding.rlPayment.setVisibility(View.GONE);
                                        // rlPoint is visible only in this unpaid sub-status. The
                                        // paid and failed branches hide it.
                                        mBinding.rlPoint.setVisibility(View.VISIBLE);


                                    } else if (orderShowBean.getData().getCashierOrderVo().getStatus() == 1) {
                                        // Paid: both loops stop and the success panel appears.
                                        // Tapping rlSuccer reruns SharOrder to load the next
                                        // state.
                                        handlers.removeCallbacksAndMessages(null);
                                        handorder.removeCallbacksAndMessages(null);
                                        mBinding.rlPay.setVisibility(View.VISIBLE);
                                        mBinding.tvVerr.setText("支付成功");
                                        mBinding.rlSuccer.setVisibility(View.VISIBLE);
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.tvErr.setText("￥");
                                        mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                        mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                        mBinding.imCode.setPadding(0, 0, 0, 0);
                                        mBinding.rlPayment.setVisibility(View.GONE);
                                        mBinding.rlPoint.setVisibility(View.GONE);
                                    } else if (orderShowBean.getData().getCashierOrderVo().getStatus() == 2 && orderShowBean.getData().getStatus()==2) {
                                        // The outer status is already 2 inside this branch, so
                                        // only the sub-status decides. The 20 s loop stops,
                                        // handorder keeps running, and CashierOrder is called at
                                        // once for the latest order.
                                        handlers.removeCallbacksAndMessages(null);
                                        CashierOrder();

                                    } else if (orderShowBean.getData().getCashierOrderVo().getStatus() == 5) {
                                        // Sub-status 5 uses the same panel as the paid case but
                                        // shows the failure text.
                                        handlers.removeCallbacksAndMessages(null);
                                        handorder.removeCallbacksAndMessages(null);
                                        mBinding.rlPay.setVisibility(View.VISIBLE);
                                        mBinding.tvVerr.setText("支付失败");
                                        mBinding.rlSuccer.setVisibility(View.VISIBLE);
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.tvErr.setText("￥");
                                        mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                        mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                        mBinding.imCode.setPadding(0, 0, 0, 0);
                                        mBinding.rlPayment.setVisibility(View.GONE);
                                        mBinding.rlPoint.setVisibility(View.GONE);
                                    }
                                } else if (orderShowBean.getData().getStatus()==3 ){
                                    /**
                                     * 站点经济余额按钮显示
                                     */
                                    mBinding.tvPayment.setText(orderShowBean.getData().getButtonText());
                                    // Status 3 means the code can't be used. The price is shown,
                                    // an error image replaces the QR code, and tapping tvPayment
                                    // opens getButtonUrl in the web view.
                                    mBinding.tvErr.setText("￥");
                                    mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                    mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    // The 180 px padding on every side shrinks the error image
                                    // inside the code area. code() and the order views set the
                                    // padding back to 0.
                                    mBinding.imCode.setPadding(180, 180, 180, 180);

                                }  else if (orderShowBean.getData().getStatus()==4){
                                    /**
                                     * 支付密码多次输入错误时弹窗提示
                                     */
                                    if (orderstatus) {
                                        // Type "1" relabels the popup buttons for the lockout
                                        // case, which tells the member to wait five minutes.
                                        AppExitpay(orderShowBean.getData().getPayPwdJumpUrl(),"支付密码多次输入错误，请5分钟后重试","1");
                                    }
                                } else if (orderShowBean.getData().getStatus()==5) {
                                    if (orderstatus) {
                                        // Status 5 opens a popup whose only wired button closes
                                        // this screen.
                                        Apppay();
                                    }
                                }
                            } else {
                                loadingDialog.dismiss();
                                // A non-zero code only records an event with the server message.
                                // Whatever was on screen stays.
                                EventUtil.Eventerr(SiteEconomyActivity.this,"station_economy_qrCode_show_error",orderShowBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();

                        }
                    }
                });
            }
            @Override
            public void Fail(String result) {
                // A network failure only closes the loading dialog, and the previous view remains.
                loadingDialog.dismiss();
            }
        });

    }
    /**
     * 弹出支付密码相关的提示窗口
     */
    private void AppExitpay(String url, String Typ, String type) {
        // Cleared before the popup is built, so SharOrder replies that arrive meanwhile don't open
        // another. Each button sets it back to true.
        orderstatus = false;
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // Inflated with a null parent, so the popup's size comes from the PopupWindow
                // constructor below.
                View view = LayoutInflater.from(SiteEconomyActivity.this).inflate(R.layout.popupdow_pord_card, null, false);
                // The constructor's true asks for focus, but the next two calls turn off focus and
                // outside touches. Within this method, only the popup's own buttons dismiss it.
                windows = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                windows.setOutsideTouchable(false);
                windows.setFocusable(false);
                view.measure(0, 0);
                windows.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, -100);
                // However the popup closes, the dimmed background returns to full opacity.
                windows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(SiteEconomyActivity.this, 1.0f);
                    }
                });
                // Dims the activity to half opacity while the popup is visible.
                DialogUtil.backgroundAlpha(SiteEconomyActivity.this,0.5f);
                TextView pay = view.findViewById(R.id.bt_dial);
                TextView title = view.findViewById(R.id.tv_title);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);

                // 显示窗口
                windows.showAtLocation(view, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                title.setText(Typ);
                // Only type "1" changes the labels. Any other value keeps the layout's defaults.
                if(type.equals("1")) {
                    tvCancel.setText("忘记密码");
                    pay.setText("确定");
                }
                // The confirm button closes the whole activity. The dismiss and alpha calls after
                // finish() still run in this handler.
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderstatus = true;
                        SiteEconomyActivity.this.finish();
                        windows.dismiss();
                        DialogUtil.backgroundAlpha(SiteEconomyActivity.this,1.0f);

                    }
                });
                // The cancel or forgot-password button fetches a fresh token and opens url in the
                // web view with that token appended.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getSafeToekn(url);
                        orderstatus = true;
                        windows.dismiss();
                        DialogUtil.backgroundAlpha(SiteEconomyActivity.this,1.0f);


                }
                });


            }
        });
    }

    /**
     * 支付密码错误时弹窗提示
     * @param url
     */
    public void AppPayWord(String url){
        // Set false so that SharOrder does not stack password popups while this dialog is up. Both
        // buttons set it back to true.
        orderstatus = false;
        try {
           // This AlertDialog is the project's class from the utils package, configured through
           // the object returned by builder().
           AlertDialog b = new AlertDialog(this).builder();
           b.setTitle("支付密码错误，请重试");
           b.setMsg("");
           // Forgot password: fetch a token, then open the reset url in the web view.
           b. setNegativeButton("忘记密码", new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   getSafeToekn(url);
                   b.hide();
                   orderstatus = true;
               }
           });
           // Confirm opens SitePosswordActivity to enter the password again. Unlike btPayment, it
           // passes no orderId extra.
           b.setPositiveButton("确认", new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(SiteEconomyActivity.this,SitePosswordActivity.class);
                   startActivity(intent);
                   b.hide();
                   orderstatus = true;
               }
           });
           b.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws code as a 380x380 QR bitmap into imCode and clears any inset left by the error image.
     */
    private void code(String code){
        Bitmap bitmap = ImageUtils.createQRCodeBitmap(code,380,380);
        mBinding.imCode.setImageBitmap(bitmap);
        mBinding.imCode.setPadding(0, 0, 0, 0);
    }

    /**
     * Fetches a temporary token and stores it under "token" in preferences without opening
     * anything. onCreate calls it so that a token is saved as soon as the screen opens. Failures
     * are only logged.
     */
    private void getSafeToekn() {

        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS,SiteEconomyActivity.this, new NetCallBack() {
            @Override
            public void Fail(String result) {
                LogUtils.i("请求接口失败：" + result);
            }

            @Override
            public void Success(String result) {
                LogUtils.i("获取临时token信息接口");
                try {
                    Gson gson = new Gson();
                    ErrBean errBean = gson.fromJson(result, ErrBean.class);
                    if (errBean.getCode() == 0) {
                        /**
                         * 把token存入本地
                         */
                        PreferencesUtils.put(SiteEconomyActivity.this, "token", errBean.getData());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     *
     * 获取token后跳转到webview页面
     */
    private void getSafeToekn(String url) {
        // Same token request as the no-argument overload. On code 0 the token is stored, and url
        // opens in WebviewActivity under the title 会员充值 with the token appended.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS,SiteEconomyActivity.this, new NetCallBack() {
            @Override
            public void Fail(String result) {
                LogUtils.i("请求接口失败：" + result);
            }

            @Override
            public void Success(String result) {
                LogUtils.i("获取临时token信息接口");
                try {
                    Gson gson = new Gson();
                    ErrBean errBean = gson.fromJson(result, ErrBean.class);
                    if (errBean.getCode() == 0) {
                        /**
                         * 把token存入本地
                         */
                        String jurl ;
                        PreferencesUtils.put(SiteEconomyActivity.this, "token", errBean.getData());
                        Intent intent = new Intent(SiteEconomyActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        // An index above 0 means url already has a query, so the token joins with
                        // &. For example, "pay?a=1" becomes "pay?a=1&token=T", while "pay" becomes
                        // "pay?token=T".
                        if(url.indexOf("?") > 0){
                            jurl = url + "&token=" + errBean.getData() ;
                        }else {
                            jurl = url + "?token=" + errBean.getData() ;
                        }
                        bundle.putString("url", jurl);
                        bundle.putString("title","会员充值");
                        intent.putExtras(bundle);
                        // A non-zero code or a JSON syntax error opens nothing.
                        startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up scaling, the secure window, the click handlers and the receiver. The first SharOrder
     * call comes from onResume, not from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        DisplayUtil.attachBaseContext(this, 1.0f);
        DisplayUtil.setDefaultDisplay(this);
        // AutoSize is told to ignore the system font scale when it converts sizes.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        // Applies the adapted density to the global resources before the layout is inflated, so
        // the views are measured with it.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_site_economy);
        // FLAG_SECURE marks the window content as secure, which blocks screenshots and display on
        // non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Set to white here, then overwritten with transparent below on API 21 and up. onResume
        // sets it white again.
        getWindow().setNavigationBarColor(Color.WHITE);
        Utils.getVersionCode(this);
        // Stores a fresh token in preferences when the screen opens.
        getSafeToekn();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.background_header));
        }

        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When Utils.isFastClick() reports true, the tap is dropped. Otherwise the icon spins and
        // SharOrder reloads the state.
        mBinding.rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    return;
                }
                Refresh();
            }
        });
        mBinding.tvCancelPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed when the cancel call returns or fails.
                loadingDialog = DialogUtil.createLoadingDialog(SiteEconomyActivity.this, "订单取消中...");
                CancelPay();
            }
        });
        // Opens SitePosswordActivity with the current orderId, which is null if no payable order
        // has been seen yet.
        mBinding.btPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SiteEconomyActivity.this,SitePosswordActivity.class);
                Bundle b = new Bundle();
                b.putString("orderId",orderId);

                intent.putExtras(b);
                startActivity(intent);

            }
        });
        // Reads getButtonUrl from the last SharOrder reply, so it needs orderShowBean to be set
        // before the tap.
        mBinding.tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSafeToekn(orderShowBean.getData().getButtonUrl());
            }
        });
        // Tapping the final paid or failed panel reloads the current state.
        mBinding.rlSuccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharOrder();
            }
        });

        // Listens for the userpoword broadcast that carries the entered password to Orderpay.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter("userpoword");
        // From Android S on, the platform overload is called directly. Older versions go through
        // ContextCompat, and both pass RECEIVER_NOT_EXPORTED.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            registerReceiver(myReceiver, filter,RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, myReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }
    /**
     * Shared by the refresh button and the 20 s loop. It spins imRefresh, then reloads the state
     * through SharOrder.
     */
    private void Refresh(){
        // Rotates the icon about its own centre (0.5, 0.5 relative), one full turn every 500 ms.
        Animation area = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        area.setDuration(500);
        area.setRepeatCount(Animation.INFINITE); // 无限循环
        area.setRepeatMode(Animation.RESTART); // 每次动画重新开始
        // 启动旋转动画
        mBinding.imRefresh.startAnimation(area);
        area.setRepeatCount(1);
        SharOrder();
    }



    /**
     * Handles the userpoword broadcast. Type 0 carries the password in allTextViewContents and
     * triggers Orderpay.
     */
    public class MyReceiver extends BroadcastReceiver {
        private MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("通知数据更新");


            LogUtils.i("通知数据更新");
            Bundle extras = intent.getExtras();
            // A broadcast without extras is ignored.
            if (extras == null) {
                return;
            }
            // getInt returns 0 for a missing key, so extras without a type are treated as type 0
            // and go to Orderpay.
            type = extras.getInt("type");
            String allTextViewContents = extras.getString("allTextViewContents");
            if (type == 0) {
                // getString yields null when the key is absent, and that value is sent as the
                // password unchanged.
                Orderpay(allTextViewContents);
            }

        }
    }
    /**
     * Pays with the entered password and an empty couponId. The reply's data status picks the
     * panel: 0 paid, 1 failed, 2 wrong password, 3 still processing, 4 balance too low. A network
     * failure or a non-zero code leaves the screen unchanged.
     */
    private void Orderpay(String allTextViewContents){
        Map<String,Object> map = new HashMap<>();
        // The order id here comes from orderShowBean's cashier order, not from the orderId field.
        // So it needs a SharOrder reply that included a cashier order.
        map.put("orderId",orderShowBean.getData().getCashierOrderVo().getOrderId());
        map.put("password",allTextViewContents);
        map.put("couponId","");
        OkHttpUtils.getInstance().post(Config.BUS_CASHIER_PAY, map,getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("app支付接口" + result);
                        // Unlike SharOrder, no exception is caught around parsing here.
                        Gson gson = new Gson();
                        OderPay oderPay = gson.fromJson(result, OderPay.class);
                        if (oderPay.getCode()==0){
                            if (oderPay.getData().getStatus() ==0){
                                Toast.makeText(SiteEconomyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                mBinding.rlPay.setVisibility(View.VISIBLE);
                                mBinding.tvVerr.setText("支付成功");
                                mBinding.rlSuccer.setVisibility(View.VISIBLE);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.tvErr.setText("￥");
                                mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                mBinding.imCode.setPadding(0, 0, 0, 0);
                                mBinding.rlPayment.setVisibility(View.GONE);
                                mBinding.rlPoint.setVisibility(View.GONE);

                            } else if (oderPay.getData().getStatus() ==1){
                                Toast.makeText(SiteEconomyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                mBinding.rlPay.setVisibility(View.VISIBLE);
                                mBinding.tvVerr.setText("支付失败");
                                mBinding.rlSuccer.setVisibility(View.VISIBLE);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.tvErr.setText("￥");
                                mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                mBinding.imCode.setPadding(0, 0, 0, 0);
                                mBinding.rlPayment.setVisibility(View.GONE);
                                mBinding.rlPoint.setVisibility(View.GONE);

                                /**
                                 * 如果密码错误 给出一个弹窗
                                 */
                            } else if (oderPay.getData().getStatus() ==2) {
                                // isReachCeiling marks too many wrong tries and shows the lockout
                                // popup. Otherwise a retry dialog appears, whose forgot-password
                                // button opens getRestPwdUrl.
                                if (oderPay.getData().isReachCeiling()) {
                                    AppExitpay(orderShowBean.getData().getPayPwdJumpUrl(), "支付密码多次输入错误，请5分钟后重试", "1");
                                } else {
                                    AppPayWord(oderPay.getData().getRestPwdUrl());
                                }

                            } else if (oderPay.getData().getStatus() ==3){
                                /**
                                 * 显示支付中界面
                                 */
                                mBinding.rlPay.setVisibility(View.VISIBLE);
                                mBinding.tvVerr.setText("您有订单正在支付中...");
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.tvErr.setText("￥");
                                mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(orderShowBean.getData().getCashierOrderVo().getPrice())));
                                mBinding.imCode.setPadding(0, 0, 0, 0);
                                mBinding.rlPayment.setVisibility(View.GONE);
                                mBinding.rlPoint.setVisibility(View.GONE);
                                /**
                                 * 如果是余额不足，无法支付
                                 */
                            } else if (oderPay.getData().getStatus() ==4) {
                                // Status 4 shows the member balance instead of the price, with the
                                // server's button text and the error image.
                                mBinding.tvPayment.setText(orderShowBean.getData().getButtonText());
                                mBinding.tvMonkey.setText(""+convertFenToYuan(Integer.parseInt(String.valueOf(orderShowBean.getData().getMemBalAmt()))));
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.errbg);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.imCode.setPadding(180, 180, 180, 180);
                            }
                        }
                    }
                });
            }
            @Override
            public void Fail(String result) {
            }
        });
    }

    /**
     * Puts each value into the next empty box in order, skipping filled boxes, and a box counts as
     * empty after trimming. Each key passes one value: with boxes " 1", " 2" and four blanks,
     * pressing 3 fills the third box. When all six boxes are full, nothing changes.
     */
    private void assignValuesToTextViews(TextView[] textViewArray, String[] valuesToAssign) {
        int assignIndex = 0; // 用于跟踪valuesToAssign數組的索引

        for (int i = 0; i < textViewArray.length; i++) {
            if (assignIndex >= valuesToAssign.length) {
                break; // 如果valuesToAssign數組被用完，就跳出循環
            }

            TextView textView = textViewArray[i];

            // 获取当前 TextView 的文本内容
            String currentText = textView.getText().toString().trim();

            // 如果当前 TextView 的文本为空，将其替换为下一个值
            if (currentText.isEmpty()) {
                textView.setText(valuesToAssign[assignIndex]);
                assignIndex++; // 移動到下一個要分配的值
            }

        }
    }
    /**
     * Joins the trimmed non-empty box texts in order. For example, " 1" through " 6" give
     * "123456", so the leading spaces the keys write never reach the password.
     */
    private String getAllTextViewContents(TextView[] textViewArray) {
        StringBuilder allContents = new StringBuilder();
        for (TextView textView : textViewArray) {
            String text = textView.getText().toString().trim();
            text.length();

            if (!text.isEmpty()) {
                allContents.append(text);
            }
        }

        return allContents.toString();
    }

    /**
     * Builds the six-box keypad popup. Digit keys fill the next empty box, the delete key removes
     * the last digit, and the confirm key closes the popup and sends the joined digits to
     * Orderpay.
     */
    private void ShareWindes(){
        // 加载键盘布局的 View
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View popupWindowView = LayoutInflater.from(SiteEconomyActivity.this).inflate(R.layout.custom_keyboard, null,false);
                // Focusable and dismissed by an outside touch, unlike the notice popups.
                window = new PopupWindow(popupWindowView,
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                popupWindowView.measure(0,0);
                window.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, -100);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(SiteEconomyActivity.this, 1.0f);
                    }
                });
                DialogUtil.backgroundAlpha(SiteEconomyActivity.this,0.5f);
                Button button1 = popupWindowView.findViewById(R.id.button_1);
                Button button2 = popupWindowView.findViewById(R.id.button_2);
                Button button3 = popupWindowView.findViewById(R.id.button_3);
                Button button4 = popupWindowView.findViewById(R.id.button_4);
                Button button5 = popupWindowView.findViewById(R.id.button_5);
                Button button6 = popupWindowView.findViewById(R.id.button_6);
                Button button7 = popupWindowView.findViewById(R.id.button_7);
                Button button8 = popupWindowView.findViewById(R.id.button_8);
                Button button9 = popupWindowView.findViewById(R.id.button_9);
                Button button0 = popupWindowView.findViewById(R.id.button_0);
                Button buttonSucces = popupWindowView.findViewById(R.id.button_succer);
                Button buttonClone = popupWindowView.findViewById(R.id.button_clone);
                TextView tvOne = popupWindowView.findViewById(R.id.tv_one);
                TextView tvTwo = popupWindowView.findViewById(R.id.tv_two);
                TextView tvThree = popupWindowView.findViewById(R.id.tv_three);
                TextView tvFour = popupWindowView.findViewById(R.id.tv_four);
                TextView tvFive = popupWindowView.findViewById(R.id.tv_five);
                TextView tvSix = popupWindowView.findViewById(R.id.tv_six);

                // This array order is the digit order used by assignValuesToTextViews,
                // deleteLastValue and getAllTextViewContents.
                TextView[] textViews = new TextView[6];

                textViews[0] = tvOne;
                textViews[1] = tvTwo;
                textViews[2] = tvThree;
                textViews[3] = tvFour;
                textViews[4] = tvFive;
                textViews[5] = tvSix;

                // 定义要赋值的值数组
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The leading space affects only display, since every reader trims it.
                        String[] valuesToAssign = {" 1"};

                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 2"};

                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 3"};

                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 4"};

                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 5"};
                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 6"};
                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 7"};
                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 8"};
                        assignValuesToTextViews(textViews, valuesToAssign);
                    }
                });
                button9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 9"};
                        assignValuesToTextViews(textViews, valuesToAssign);
                        // Only the 9 and 0 keys call deleteLast after filling. It counts the
                        // digits and closes the keypad once there are six.
                        deleteLast(textViews);

                    }
                });
                button0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] valuesToAssign = {" 0"};
                        assignValuesToTextViews(textViews, valuesToAssign);
                        deleteLast(textViews);

                    }
                });
                buttonSucces.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The boxes keep their text after the popup closes, so the join on the
                        // next line still reads every digit.
                        window.dismiss();
                        String allTextViewContents = getAllTextViewContents(textViews);
                        Orderpay(allTextViewContents);
                    }
                });
                buttonClone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the last entered digit and leaves the earlier ones in place.
                        deleteLastValue(textViews);
                    }
                });
                window.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });

    }

    /**
     * Counts characters across all trimmed boxes, and exactly 6 dismisses the keypad. Six
     * one-digit boxes give 6, so a full entry closes the keypad without sending it. The count is
     * shown in a toast every time.
     */
    private void deleteLast(TextView[] textViewArray) {

        StringBuilder allContents = new StringBuilder();
        for (TextView textView : textViewArray) {
            String text = textView.getText().toString().trim();
            int length = text.length();

            if (!text.isEmpty()) {
                allContents.append(text);
            }
        }
        // 獲取所有 TextView 中的文本內容
        String allTextViewContents = allContents.toString();

        int totalLength = allTextViewContents.length();
        if(totalLength == 6){
            window.dismiss();}
        // 顯示文本長度在 Toast 中
        Toast.makeText(this, "长度：" + totalLength, Toast.LENGTH_SHORT).show();
    }
    /**
     * Scans from the end for the last non-empty box and clears it. All boxes after it are already
     * empty, so the shift loop below copies only blanks. For example, [1,2,3,_,_,_] becomes
     * [1,2,_,_,_,_]. With all boxes empty, nothing happens.
     */
    private void deleteLastValue(TextView[] textViewArray) {
        int textViewToDeleteIndex = -1;

        // 从后向前查找最后一个已分配值的 TextView 的位置
        for (int i = textViewArray.length - 1; i >= 0; i--) {
            String currentText = textViewArray[i].getText().toString().trim();
            if (!currentText.isEmpty()) {
                textViewToDeleteIndex = i;
                break;
            }
        }

        if (textViewToDeleteIndex != -1) {
            // 删除当前文本
            textViewArray[textViewToDeleteIndex].setText("");

            // 将后续的 TextView 值往回移动
            for (int i = textViewToDeleteIndex; i < textViewArray.length - 1; i++) {
                textViewArray[i].setText(textViewArray[i + 1].getText().toString());
            }

            // 清除最后一个 TextView 的文本
            textViewArray[textViewArray.length - 1].setText("");

        }
    }

    /**
     * Stops both polling loops when the screen leaves the foreground. onResume restarts the 20 s
     * loop, and that loop restarts the 6 s poll whenever SharOrder sees status 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        handlers.removeCallbacksAndMessages(null);
        handorder.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // Runs the first refresh at once, and each cycle then re-posts itself on handlers every 20
        // s.
        handler.post(refreshRunnables);
    }


    @Override
    public void onStop() {
        // Clears the same two queues that onPause clears.
        super.onStop();
        handlers.removeCallbacksAndMessages(null);
        handorder.removeCallbacksAndMessages(null);
    }
    /**
     * Calls CashierOrder now and every 6 s after on handorder. The poll runs until a payable, paid
     * or failed order clears that queue or the screen pauses.
     */
    private void startPeriodicUpdate() {
        runnable =new Runnable() {
            @Override
            public void run() {
                // 调用接口并处理更新
                CashierOrder();
                handorder.postDelayed(this, 6000); // 延迟6秒后再次执行
            }
        };

        handorder.post(runnable);
    }
    /**
     * Cancels the order held in orderId. On code 0 the state is reloaded through SharOrder and a
     * success toast appears. Every path that reaches these callbacks closes the loading dialog
     * opened by the cancel button.
     */
    private void CancelPay(){
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        LogUtils.i("app取消支付:" + orderId);
        OkHttpUtils.getInstance().post(Config.BUS_CANCEL_PAY, map,getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("app取消支付接口" + result);
                        Gson gson = new Gson();
                        OderPay oderPay = gson.fromJson(result, OderPay.class);
                        // On a non-zero code the cancelling dialog is dismissed and an error is
                        // shown.
                        if (oderPay.getCode() == 0){
                            /**
                             * 重新刷新接口
                             */
                            loadingDialog.dismiss();
                            SharOrder();
                            Toast.makeText(SiteEconomyActivity.this, "订单取消支付成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(SiteEconomyActivity.this, "订单取消失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            @Override
            public void Fail(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        Toast.makeText(SiteEconomyActivity.this, "订单取消失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 弹出支付提示窗口，点击取消时退出当前页面
     */
    private void Apppay() {
        // Same guard as in AppExitpay, reset here only when tvCancel is tapped.
        orderstatus = false;
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                View view = LayoutInflater.from(SiteEconomyActivity.this).inflate(R.layout.popupdow_pay_card, null, false);
                windows = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                windows.setOutsideTouchable(false);
                windows.setFocusable(false);
                view.measure(0, 0);
                windows.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, -100);
                windows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(SiteEconomyActivity.this, 1.0f);
                    }
                });
                DialogUtil.backgroundAlpha(SiteEconomyActivity.this,0.5f);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);

                // 显示窗口
                windows.showAtLocation(view, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置

                // This popup's only wired button closes the screen.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SiteEconomyActivity.this.finish();
                        orderstatus = true;
                        windows.dismiss();
                        DialogUtil.backgroundAlpha(SiteEconomyActivity.this,1.0f);

                    }
                });


            }
        });
    }
    /**
     * Asks for the latest pending or in-progress order, sending an empty body. A reply with code 0
     * and data picks the view from its status. Anything else, including a network failure, leaves
     * the screen unchanged.
     */
    private void CashierOrder(){
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttpUtils.getInstance().post(Config.BUS_ORDER_CASHIER, map,getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("查询待支付、支付中的最新一笔订单接口" + result);
                        Gson gson = new Gson();
                        OrderShowBean orderShowPay = gson.fromJson(result, OrderShowBean.class);
                        if (orderShowPay.getCode() == 0 && orderShowPay.getData()!=null ){
                            if (orderShowPay.getData().getStatus()==0){
                                // Both loops stop in either sub-case, because the user now has to
                                // act on this order.
                                handlers.removeCallbacksAndMessages(null);
                                handorder.removeCallbacksAndMessages(null);
                                // Price and balance are both in fen. A price of 1500 against a
                                // balance of 1000 shows 15.0 with the recharge label and error
                                // image. A price of 800 against 1000 records the order and shows
                                // the pay panel.
                                if (orderShowPay.getData().getPrice() > orderShowBean.getData().getMemBalAmt()){
                                    mBinding.tvErr.setText("￥");
                                    mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                    mBinding.tvMonkey.setText(""+convertFenToYuan(orderShowPay.getData().getPrice()));
                                    mBinding.tvPayment.setText("余额不足 去充值");
                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                } else {
                                    orderId = orderShowPay.getData().getOrderId();
                                    LogUtils.i("订单号：" + orderShowPay.getData().getOrderId());
                                    mBinding.rlPay.setVisibility(View.VISIBLE);
                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.tvErr.setText("￥");
                                    mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                    mBinding.tvMonkey.setText("" + convertFenToYuan(orderShowPay.getData().getPrice()));
                                    mBinding.imCode.setPadding(0, 0, 0, 0);
                                    mBinding.rlPayment.setVisibility(View.GONE);
                                    mBinding.rlPoint.setVisibility(View.VISIBLE);
                                    mBinding.rlSuccer.setVisibility(View.GONE);
                                    LogUtils.i("金额：" + orderShowPay.getData().getPrice());
                                }
                            } else if (orderShowPay.getData().getStatus()==1) {
                                handlers.removeCallbacksAndMessages(null);
                                handorder.removeCallbacksAndMessages(null);
                                mBinding.rlPay.setVisibility(View.VISIBLE);
                                mBinding.tvVerr.setText("支付成功");
                                mBinding.rlSuccer.setVisibility(View.VISIBLE);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.tvErr.setText("￥");
                                mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                mBinding.tvMonkey.setText(""+convertFenToYuan(orderShowPay.getData().getPrice()));
                                mBinding.imCode.setPadding(0, 0, 0, 0);
                                mBinding.rlPayment.setVisibility(View.GONE);
                                mBinding.rlPoint.setVisibility(View.GONE);
                            } else if (orderShowPay.getData().getStatus()==2
                                    && orderShowBean.getData().getStatus()==2) {
                                // While both this order and the last SharOrder reply report 2,
                                // CashierOrder is called again at once, without the 6 s delay.
                                // Each such reply can start another request.
                                handlers.removeCallbacksAndMessages(null);
                                CashierOrder();
                            }else if (orderShowPay.getData().getStatus() == 5) {
                                handlers.removeCallbacksAndMessages(null);
                                handorder.removeCallbacksAndMessages(null);
                                mBinding.rlPay.setVisibility(View.VISIBLE);
                                mBinding.tvVerr.setText("支付失败");
                                mBinding.rlSuccer.setVisibility(View.VISIBLE);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sjdf);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.tvErr.setText("￥");
                                mBinding.tvErr.setTextColor(Utils.getColor(SiteEconomyActivity.this,R.color.lan));
                                mBinding.tvMonkey.setText(""+convertFenToYuan(orderShowPay.getData().getPrice()));
                                mBinding.imCode.setPadding(0, 0, 0, 0);
                                mBinding.rlPayment.setVisibility(View.GONE);
                                mBinding.rlPoint.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
            @Override
            public void Fail(String result) {
            }
        });
    }

    /**
     * 分转换为元
     */
    public static double convertFenToYuan(int fen) {
        // Divides by 100.0 to return a double. For example, 1250 gives 12.5 and 5 gives 0.05.
        // Callers concatenate the result into a string, so 1200 shows as "12.0".
        return fen / 100.0;
    }

    /**
     * With isBaseOnWidth false, AutoSize scales this screen so that its height equals the 667 dp
     * returned here.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * false selects height-based adaptation, which pairs with the 667 dp size above.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
