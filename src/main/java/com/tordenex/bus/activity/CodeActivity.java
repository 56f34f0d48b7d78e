/*
 * Shows a bus ride QR code and keeps it current for the payment method the user has chosen.
 * onCreate sets up the window and click handlers and checks the network. After 1500 ms, bustype
 * reads the stored payment choice, sets the static CODE_PAY selector and calls busCode with a
 * matching number. onResume makes the same kind of call and starts the 20-second refresh loop,
 * which onPause stops. busCode stores the server's signInfoList and orderStatusList, and Refresh,
 * the payment chooser popup and its Adapterlist all read those two fields; picking a row rewrites
 * CODE_PAY and requests a new code, and without a network the LzQrManager SDK builds an offline
 * code instead.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusCardBean;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.bean.CouponBean;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.databinding.ActivityCodeBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.Background;
import com.tordenex.bus.utils.ByteUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.NetworkSpeedMonitor;
import com.tordenex.bus.utils.NetworkUtils;
import com.tordenex.bus.utils.NewQRCodeUtil;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.TokenUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.BrightnessController;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.lzqrsdk.open.LzQrManager;
import com.zd.lzqrsdk.open.RequestCallBack;
import com.zd.lzqrsdk.open.ResponseThrowable;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import org.jetbrains.annotations.Nullable;

public class CodeActivity extends AppCompatActivity {
    private ActivityCodeBinding mBinding;
    private IWXAPI api;

    private PopupWindow window;

    private Handler handler = new Handler();
    /**
     * Only the auto-refresh loop posts to this handler, so onPause can clear its whole queue with
     * a null token without touching other delayed work.
     */
    private Handler handlers = new Handler();
    /**
     * Chooses what the tvPayment and rlPay click handlers do: 1 means real-name checks, 4 means
     * claiming a ride code, 5 or 6 means signing, and any other value, including the int default
     * 0, falls to the recharge or chooser branch.
     */
    private int status;
    /**
     * Set to true right after the Alipay authorisation screen is launched from busRideCodeID.
     */
    private boolean zhifubao = false;

    /**
     * Set to true after a temporary token is saved or a payment row is picked, and cleared by
     * bustype when a stored payment type exists; onResume logs it.
     */
    private boolean codeuser = false;
    private List<BusCodeshowBean.DataBean.OrderStatusListBean> orderStatusList;
    /**
     * Guards against stacking unpaid-order dialogs: AppExitpay sets it false while its dialog is
     * up and both buttons set it back to true, and Refresh only opens the dialog while it is true.
     */
    private boolean orderstatus = true;

    /**
     * Set back to true by either button of the AppExitAuto popup.
     */
    private boolean wxorderstatus = true;

    /**
     * Same guard pattern as orderstatus, for the real-name dialog built in AppExit.
     */
    private boolean namestatus = true;
    /**
     * Same guard pattern, for the claim-card dialog built in Getcard.
     */
    private boolean cardstatus = true;

    /**
     * Copied from the chosen sign entry by Refresh or by an adapter row click; signing from
     * tvPayment uses paysignType as it was last copied.
     */
    private String paysignSts, payaccountId, payexpirationTime;
    private String cardNo;

    /**
     * Static selector for the active code type: "2" WeChat, "3" Alipay, "4" member, "0" none. The
     * starting value " 0" has a leading space, so it equals none of these and takes the fallback
     * branches (busCode(6) in onResume, the MEMACCOUNT branch in Refresh). Being static, it keeps
     * its value across instances of this activity in the same process.
     */
    public static String CODE_PAY = " 0";
    private Dialog loadingDialog;
    private AlertDialog alertDialog, alertDialogs, alertDialogname;
    private BusCodeshowBean busCodeshowBean;
    private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;
    private String paysignType;
    private static PopupWindow windowpay;
    private int maccountAmt;
    /**
     * Sign type of the row last picked in the chooser.
     */
    private String payType;
    /**
     * 刷新码
     */
    private Runnable refreshRunnables = new Runnable() {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Refresh();
                    // onResume posts the outer runnable; this reposts the inner one itself, so the
                    // refresh repeats every 20 000 ms until onPause clears the handlers queue.
                    handlers.postDelayed(this, 20000);//每20秒执行一次runnable.
                }
            });
        }
    };

    /**
     * The steps run in order: adapt the density, inflate the layout, make sure a token exists,
     * create the WeChat API, then start the network check and the delayed payment-type lookup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(CodeActivity.this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // Density conversion has to happen before setContentView so that the layout is inflated
        // with the adapted metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(CodeActivity.this, R.layout.activity_code);
        // The SDK token setup only runs when no token is stored yet.
        if (TextUtils.isEmpty(Utils.getToken(CodeActivity.this))) {
            Tokne.initSDK(CodeActivity.this);
        }
        // weixinpay later sends its signing request through this instance.
        api = WXAPIFactory.createWXAPI(CodeActivity.this, Config.WXAPP_ID, false);
        // 屏幕亮度调到最大
        BrightnessController.setLight(CodeActivity.this, 255f);
        initData();
        netWork();
        // bustype dismisses this dialog, so it has to exist before the delayed call below runs; it
        // is created on this same pass, ahead of the 1500 ms delay.
        loadingDialog = DialogUtil.createLoadingDialog(CodeActivity.this, "数据加载中...");
        // A separate Handler is used, not handlers, so clearing the refresh queue in onPause does
        // not cancel this first lookup.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bustype();
            }
        }, 1500);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CodeActivity.this, R.drawable.background_lheader));
        // This call comes after the transparent navigation bar colour, so the bar ends up white.
        getWindow().setNavigationBarColor(Color.WHITE);
        // Back starts MainActivity explicitly and then finishes this screen, instead of relying on
        // the back stack.
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CodeActivity.this,MainActivity.class));
                finish();
            }
        });

    }

    /**
     * Attaches the three click listeners. Their behaviour depends on status and on the lists
     * filled by busCode, so it is read when the user clicks, not when the listeners are attached.
     */
    private void initData() {
        mBinding.tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch changes the button label before navigating, so the label shows the
                // action just taken.
                if (status == 1) {
                    mBinding.tvErr.setText("未实名，请前往实名认证");
                    mBinding.tvPayment.setText("去实名");
                    startActivity(new Intent(CodeActivity.this, AlipayAutheActivity.class));
                } else if (status == 4) {
                    mBinding.tvPayment.setText("领取乘车码");
                    startActivity(new Intent(CodeActivity.this, TimeBusActivity.class));
                } else if (status == 5) {
                    mBinding.tvPayment.setText("去签约");
                    busRideCodeID(paysignType);
                } else if (status == 6) {
                    mBinding.tvPayment.setText("去签约");
                    busRideCodeID(paysignType);
                } else {
                    getSafeToekn();//获取临时Token信息接口
                    mBinding.tvPayment.setText("立即充值");
                }
            }
        });

        // Manual refresh goes through the same Refresh path as the 20-second timer.
        mBinding.rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Refresh();
            }
        });

        mBinding.rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeated tap is ignored before any status check runs.
                if (Utils.isFastClick()) {
                    return;
                }
                if (status == 1) {
                    Toast.makeText(CodeActivity.this, "请先进行实名认证！", Toast.LENGTH_SHORT).show();
                } else if (status == 4) {
                    Toast.makeText(CodeActivity.this, "请先领取乘车码！", Toast.LENGTH_SHORT).show();
                } else {
                    showPopupWindow();
                }
            }
        });
    }

    //弹出电子支付码选择方式
    private void showPopupWindow() {
        // The popup is kept in the window field because an adapter row click dismisses it through
        // that field.
        View view = LayoutInflater.from(CodeActivity.this).inflate(R.layout.popupdow_mine, null, false);
        window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The constructor asks for a focusable popup, but this overrides it to non-focusable,
        // while outside touches still dismiss it.
        window.setFocusable(false);
        window.setOutsideTouchable(true);
        // Dismissing the popup restores full opacity, undoing the 0.5 dimming applied below.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(CodeActivity.this, 1.0f);
            }
        });
        // Opacity is set to 1.0 and then to 0.5, so the screen ends up dimmed at half opacity
        // while the popup is shown.
        Background.backgroundAlpha(CodeActivity.this, 1.0f);
        Background.backgroundAlpha(CodeActivity.this, 0.5f);
        // A freshly inflated layout is passed as the anchor; only Gravity.BOTTOM with zero offsets
        // sets the position.
        View rootview = LayoutInflater.from(CodeActivity.this).inflate(R.layout.fragment_ride_code, null);
        window.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.rl_party);
        // If busCode has not yet stored a sign list, no adapter is attached and the popup shows an
        // empty list.
        if (signInfoList != null) {
            Adapterlist adapterlist = new Adapterlist(signInfoList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CodeActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapterlist);
        }
    }

    /**
     * Shows a confirm dialog for real-name verification; namestatus stays false from the moment it
     * is built until either button is pressed.
     */
    public void AppExit(String title, Context context) {
        try {
            namestatus = false;
            alertDialogname = new AlertDialog(context).builder();
            alertDialogname.setTitle(title);
            alertDialogname.setMsg("");
            alertDialogname.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogname.hide();
                    namestatus = true;
                }
            });
            alertDialogname.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CodeActivity.this, AlipayAutheActivity.class));
                    alertDialogname.hide();
                    namestatus = true;
                }
            });
            alertDialogname.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a centred popup that outside touches cannot close, so one of its two buttons must be
     * pressed; context is cast to Activity, so callers must pass an Activity.
     */
    public void AppExitAuto(String title, Context context, String signType) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupdow_back, null, false);
        // This local window shadows the field, so closing this popup never touches the payment
        // chooser held in the field.
        PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        Background.backgroundAlpha((Activity) context, 1.0f);
        Background.backgroundAlpha((Activity) context, 0.5f);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        window.showAtLocation(rootview, Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView textTtitle = (TextView) view.findViewById(R.id.tv_title);
        TextView busOff = (TextView) view.findViewById(R.id.bt_dial);
        TextView busCancel = (TextView) view.findViewById(R.id.tv_cancel);
        textTtitle.setText(title);
        // The bt_dial button only closes the popup and resets the flag.
        busOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxorderstatus = true;
                window.dismiss();
                Background.backgroundAlpha((Activity) context, 1.0f);
            }
        });
        // The tv_cancel button starts signing with signType before it closes the popup.
        busCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                busRideCodeID(signType);
                wxorderstatus = true;
                window.dismiss();
                Background.backgroundAlpha((Activity) context, 1.0f);

            }
        });
    }

    /**
     * Shows a confirm dialog for an unpaid order; the payType parameter shadows the field and is
     * appended to the payment-list URL.
     */
    public void AppExitpay(String title, Context context, String payType) {
        try {
            orderstatus = false;
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(title);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                    orderstatus = true;
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm hands the URL to TokenUtils.getSafeToekn with an empty second
                    // argument, then clears the guard so a later Refresh can prompt again.
                    TokenUtils.getSafeToekn(CodeActivity.this, "", Config.BUS_PAY_LIST_URLS + payType);
                    orderstatus = true;
                    alertDialog.hide();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog prompting the user to claim a card; it stores the dialog in the same
     * alertDialog field used by AppExitpay, so each button hides whatever dialog that field holds
     * at the time of the click.
     */
    public void Getcard(String title, Context context) {
        try {
            cardstatus = false;
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(title);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                    cardstatus = true;
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CodeActivity.this, TimeBusActivity.class));
                    alertDialog.hide();
                    cardstatus = true;
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 网络波动
     */
    private void netWork() {
        // Each call, including every Refresh made with a network, creates and starts a new monitor
        // held only in this local variable.
        NetworkSpeedMonitor networkUtils = new NetworkSpeedMonitor();
        networkUtils.startMonitoring();
        // With no network, the offline SDK code is drawn right away so that something scannable is
        // on screen.
        if (NetworkUtils.isNetworkAvailable(CodeActivity.this)) {
            LogUtils.i("网络可用");
        } else {
            lzOfflineQrCode();
            LogUtils.i("网络不可用");
        }
    }

    /**
     * Regenerates the code for the current CODE_PAY. It does so only after checking the network
     * and, for Alipay and WeChat, the signing status and any unpaid orders.
     */
    private void Refresh() {
        Animation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);//动画周期
        rotateAnim.setRepeatCount(Animation.INFINITE);//动画的重复次数
        rotateAnim.setRepeatMode(Animation.RESTART);//设置动画的重复模式
        mBinding.imRefresh.startAnimation(rotateAnim);
        // The repeat count is changed after the animation has started; the spin is visual only and
        // does not wait for the request.
        rotateAnim.setRepeatCount(1);
        //断网状态显示离线码
        if (!NetworkUtils.isNetworkAvailable(CodeActivity.this)) {
            lzOfflineQrCode();
            LogUtils.i("网络不可用");
            return;
        }
        // This point is reached only with a network, so this call just starts another monitor and
        // logs.
        netWork();
        LogUtils.i("刷新乘车码：" + CODE_PAY);
        if (CODE_PAY.equals("3")) {
            // The Alipay and WeChat branches need at least one sign entry. With none, nothing
            // is regenerated.
            if (signInfoList != null && signInfoList.size() > 0) {
                for (int x = 0; x < signInfoList.size(); x++) {
                    // The loop does not stop at the first match: every ALIPAY entry overwrites the
                    // pay fields, and each signed one triggers its own request.
                    if (signInfoList.get(x).getSignType().equals("ALIPAY")) {
                        payaccountId = signInfoList.get(x).getAccountId();
                        payexpirationTime = signInfoList.get(x).getExpirationTime();
                        paysignSts = signInfoList.get(x).getSignSts();
                        paysignType = signInfoList.get(x).getSignType();
                        // "01" is the only sign status that leads to a new code; an entry with a
                        // null status or account id is skipped.
                        if (paysignSts != null && payaccountId != null && paysignSts.equals("01")) {
                            if (orderStatusList != null) {
                                // Example: with CODE_PAY "3", an ALIPAY entry with status "01" and
                                // an empty orderStatusList, the code takes busCode(9) and hides
                                // the coupon views; with one pending order it shows the error text
                                // instead and prompts with that order's pay type.
                                if (orderStatusList.size() > 0) {
                                    // The dialog appears only while no other unpaid-order dialog
                                    // is open, but the error text is set on every refresh.
                                    if (orderstatus) {
                                        AppExitpay("存在未支付订单，请进行支付", CodeActivity.this, orderStatusList.get(0).getPayType());
                                    }
                                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                } else {
                                    busCode(9);
                                    mBinding.tvFavorable.setVisibility(View.GONE);
                                    mBinding.tvSize.setVisibility(View.GONE);
                                }
                            } else {
                                busCode(9);
                                mBinding.tvFavorable.setVisibility(View.GONE);
                                mBinding.tvSize.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } else if (CODE_PAY.equals("2")) {
            if (signInfoList != null && signInfoList.size() > 0) {
                for (int x = 0; x < signInfoList.size(); x++) {
                    // Mirrors the Alipay branch for WECHAT entries and requests busCode(11)
                    // instead of 9.
                    if (signInfoList.get(x).getSignType().equals("WECHAT")) {
                        payaccountId = signInfoList.get(x).getAccountId();
                        payexpirationTime = signInfoList.get(x).getExpirationTime();
                        paysignSts = signInfoList.get(x).getSignSts();
                        paysignType = signInfoList.get(x).getSignType();
                        if (paysignSts != null && payaccountId != null && paysignSts.equals("01")) {
                            if (orderStatusList != null) {
                                if (orderStatusList.size() > 0) {
                                    if (orderstatus) {
                                        AppExitpay("存在未支付订单，请进行支付", CodeActivity.this, orderStatusList.get(0).getPayType());
                                    }
                                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                } else {
                                    busCode(11);
                                    mBinding.tvFavorable.setVisibility(View.GONE);
                                    mBinding.tvSize.setVisibility(View.GONE);

                                }
                            } else {
                                busCode(11);
                                mBinding.tvFavorable.setVisibility(View.GONE);
                                mBinding.tvSize.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } else {
            // This branch covers "4" and every other value, including the starting " 0". A null
            // list does nothing, an empty list always requests busCode(10), and otherwise only a
            // signed MEMACCOUNT entry does so.
            if (signInfoList != null) {
                if (signInfoList.size() > 0) {
                    for (int x = 0; x < signInfoList.size(); x++) {
                        if (signInfoList.get(x).getSignType().equals("MEMACCOUNT")) {
                            payaccountId = signInfoList.get(x).getAccountId();
                            payexpirationTime = signInfoList.get(x).getExpirationTime();
                            paysignSts = signInfoList.get(x).getSignSts();
                            paysignType = signInfoList.get(x).getSignType();
                            if (paysignSts != null && payaccountId != null && paysignSts.equals("01")) {
                                busCode(10);
                                // Only the member path refreshes the coupon badge; the Alipay and
                                // WeChat paths hide it.
                                queryCoupon();
                            }
                        }
                    }
                } else {
                    busCode(10);
                }
            }
        }

    }


    /**
     * 获取临时Token信息接口
     */
    private void getSafeToekn() {
        // A GET with no parameters; only a response with code 0 saves the token and opens the
        // recharge page.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, CodeActivity.this, new NetCallBack() {
            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");
                try {
                    Gson gson = new Gson();
                    ErrBean errBean = gson.fromJson(response, ErrBean.class);
                    if (errBean != null && errBean.getCode() == 0) {
                        // The temporary token is saved under the "token" preference before the web
                        // page opens.
                        PreferencesUtils.put(CodeActivity.this, "token", errBean.getData());//保存临时token数据
                        codeuser = true;
                        Intent intent = new Intent(CodeActivity.this, WebviewEquityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Config.BUS_PAY_MACCOUNT_URLS);
                        bundle.putString("title", "去充值");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);

            }
        });
    }

    /**
     * 在线生成乘车码
     */
    private void lzOnlineQrCode(String dictName, String user_cardno, String user_payno, String user_time) {
        // Saves the four code inputs to preferences before the SDK call, so they are stored even
        // when the request fails.
        LogUtils.i("对应选中支付方式" + dictName + "在线码参数用户账户号 cardNo：" + user_cardno + "支付账户号:" + user_payno + "过期时间:" + user_time);
        PreferencesUtils.put(CodeActivity.this, "user_cardno", user_cardno);//存储生成码用户账号
        PreferencesUtils.put(CodeActivity.this, "user_payno", user_payno);//存储生成码支付账号
        PreferencesUtils.put(CodeActivity.this, "bus_type", dictName);//存储生成码支付方式
        PreferencesUtils.put(CodeActivity.this, "user_time", user_time);//存储生成码过期时间
        // The SDK is given the card number, a fixed identifier, the pay account and the expiry,
        // and reports back through the callback below.
        LzQrManager.INSTANCE.getOnlineQrCode(user_cardno, "93128210", user_payno, user_time, new RequestCallBack.GetSelfOnlineQrCodeCallback() {

            @Override
            public void onSuccess(String qrData) {
                // On success the error text is hidden and the padding reset to 0, so a QR code
                // drawn after an earlier failure fills the view again.
                mBinding.tvErr.setVisibility(View.GONE);
                LogUtils.i("SDK在线生成乘车码：" + qrData);
                Gson gson = new Gson();
                BusCardBean codeBean = gson.fromJson(qrData, BusCardBean.class);//  返回data解析
                Bitmap logo = BitmapFactory.decodeResource(CodeActivity.this.getResources(), R.drawable.launcher);// logo 图标
                // The hex payload is turned into raw bytes and read as ISO-8859-1, which maps each
                // byte 0 to 255 to exactly one character; encoding the QR code with the same
                // charset keeps the original bytes. The result is 400 px with no logo.
                Bitmap bitmap = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(codeBean.getOnlineQrData()), Charset.forName("iso-8859-1")), 400, "iso8859-1");
                mBinding.imCode.setImageBitmap(bitmap);
                mBinding.imCode.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onFailed(@Nullable ResponseThrowable e) {
                LogUtils.i("SDK在线生成乘车码：" + e);
                // On failure, the error text comes from the throwable and the error image is drawn
                // with 180 px padding on each side.
                mBinding.tvErr.setVisibility(View.VISIBLE);
                mBinding.tvErr.setText(e.toString());
                Bitmap logo = BitmapFactory.decodeResource(CodeActivity.this.getResources(), R.mipmap.errbg);// 错误图
                mBinding.imCode.setImageBitmap(logo);
                mBinding.imCode.setPadding(180, 180, 180, 180);
            }
        });
    }

    /**
     * 离线生成
     */
    private void lzOfflineQrCode() {
        // Builds a code without a server round trip, from the card and pay numbers returned by
        // Utils and the same fixed identifier as the online call.
        LzQrManager.INSTANCE.getOfflineQrCode(Utils.getUsercardno(CodeActivity.this), "93128210", Utils.getUserpayno(CodeActivity.this), new RequestCallBack.GetSelfOfflineQrCodeCallback() {

            @Override
            public void onSuccess(@Nullable String qrData) {
                LogUtils.i("SDK离线生成乘车码：" + qrData);
                mBinding.tvErr.setVisibility(View.GONE);
                Gson gson = new Gson();
                BusCardBean codeBean = gson.fromJson(qrData, BusCardBean.class);//  返回data解析
                Bitmap logo = BitmapFactory.decodeResource(CodeActivity.this.getResources(), R.drawable.launcher);// logo 图标
                // Same byte-preserving ISO-8859-1 route as the online code, but with the launcher
                // logo embedded at a 0.1 size ratio.
                Bitmap bitmap = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(codeBean.getOfflineQrData()), Charset.forName("iso-8859-1")), 400, "iso-8859-1", logo, 0.1f);
                mBinding.imCode.setImageBitmap(bitmap);
                mBinding.imCode.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onFailed(@Nullable ResponseThrowable e) {
                LogUtils.i("SDK离线生成乘车码：" + e);
                mBinding.tvErr.setVisibility(View.VISIBLE);
                mBinding.tvErr.setText(e.toString());
                Bitmap logo = BitmapFactory.decodeResource(CodeActivity.this.getResources(), R.mipmap.errbg);// 错误图
                mBinding.imCode.setImageBitmap(logo);
                mBinding.imCode.setPadding(180, 180, 180, 180);
            }
        });
    }

    /**
     * 乘车码种类
     */
    private void busCode(int dictName) {
        // When Utils.isFastClick returns true the request is skipped entirely and the current code
        // stays on screen.
        if (Utils.isFastClick()) {
            return;
        }
        LogUtils.i("展码接口数据：" + dictName);
        // The body is an empty map; dictName only appears in the log, not in the request.
        Map<String, Object> params = new HashMap<>();
        LogUtils.i("传递参数：" + params);
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, params, CodeActivity.this, new NetCallBack() {
            @Override
            public void Success(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("游客用户车码：" + s);
                        Gson gson = new Gson();
                        try {
                            BusCodeshowBean busCodeshowBean = gson.fromJson(s, BusCodeshowBean.class);
                            // A response is used only when code is 0 and data is present; anything
                            // else leaves every view unchanged.
                            if (busCodeshowBean.getCode() == 0 && busCodeshowBean.getData() != null) {
                                // The payment chooser, its adapter and Refresh read these fields.
                                CodeActivity.this.busCodeshowBean = busCodeshowBean;
                                signInfoList = busCodeshowBean.getData().getSignInfoList();
                                orderStatusList = busCodeshowBean.getData().getOrderStatusList();
                                String rules = "";
                                String rulesOne = "";
                                String rulesTwo = "";
                                String rulesThree = "";
                                String rulesYear = "";
                                String rulesFor = "";
                                String dictNamer = busCodeshowBean.getData().getDictName();
                                // The ylc flag is stored as 1 or 0 through Utils.
                                if (busCodeshowBean.getData().isYlcFalg()) {
                                    Utils.setYlc(CodeActivity.this, 1);
                                } else {
                                    Utils.setYlc(CodeActivity.this, 0);
                                }
                                // Expects at least five rules. Each of the five known labels gets
                                // a day range appended in brackets, any other label is copied as
                                // it is, and each entry ends with a newline. Example: the rules
                                // ["工作日收费","A","B","C","D"] produce the text
                                // "工作日收费（周一至周五）\nA\nB\nC\nD\n".
                                if (busCodeshowBean.getData().getRules() != null) {
                                    // A list with fewer than five entries throws here; the catch
                                    // below swallows it, and neither the station text nor the QR
                                    // code is updated.
                                    if (busCodeshowBean.getData().getRules().get(0).equals("工作日收费")) {
                                        rulesOne = "工作日收费（周一至周五）" + "\n";
                                    } else {
                                        rulesOne = busCodeshowBean.getData().getRules().get(0) + "\n";
                                    }
                                    rules += rulesOne;
                                    if (busCodeshowBean.getData().getRules().get(1).equals("周日至周四优惠")) {
                                        rulesTwo = "周日至周四优惠（周日至周四）" + "\n";
                                    } else {
                                        rulesTwo = busCodeshowBean.getData().getRules().get(1) + "\n";
                                    }
                                    rules += rulesTwo;
                                    if (busCodeshowBean.getData().getRules().get(2).equals("节日优惠")) {
                                        rulesThree = "节日优惠（周三至周五、周日）" + "\n";
                                    } else {
                                        rulesThree = busCodeshowBean.getData().getRules().get(2) + "\n";
                                    }
                                    rules += rulesThree;
                                    if (busCodeshowBean.getData().getRules().get(3).equals("周数优惠")) {
                                        rulesFor = "周数优惠（周数1、2、4、周日）" + "\n";
                                    } else {
                                        rulesFor = busCodeshowBean.getData().getRules().get(3) + "\n";
                                    }
                                    rules += rulesFor;
                                    if (busCodeshowBean.getData().getRules().get(4).equals("工作日壹点五元优惠")) {
                                        rulesYear = "工作日壹点五元优惠（周一至周五）" + "\n";
                                    } else {
                                        rulesYear = busCodeshowBean.getData().getRules().get(4) + "\n";
                                    }
                                    rules += rulesYear;

                                    mBinding.tvCommuting.setText(rules);
                                    mBinding.tvStations.setText(busCodeshowBean.getData().getDictName());
                                } else {
                                    mBinding.tvCommuting.setText("");
                                    mBinding.tvStations.setText(busCodeshowBean.getData().getDictName());
                                }
                                Bitmap logo = BitmapFactory.decodeResource(CodeActivity.this.getResources(), R.drawable.launcher);// logo 图标
                                // This QR code encodes a fixed prefix followed by the dictName
                                // from the response, 500 px with the launcher logo.
                                Bitmap bitmap = NewQRCodeUtil.createQRCodeBitmap(new String("游客用户乘车码" + dictNamer), 500, logo, 0.1f);
                                mBinding.imCode.setImageBitmap(bitmap);//乘车码展示
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String s) {

            }
        });
    }

    /**
     * 根据签约类型查询签约id
     */
    private void busRideCodeID(String dictName) {
        Map<String, Object> params = new HashMap<>();
        // Callers pass WECHAT or ALIPAY; any other value still restores opacity on success but
        // starts no signing.
        params.put("signType", dictName);//微信\支付宝 WECHAT\ALIPAY
        LogUtils.i("传递参数：" + params);
        OkHttpUtils.getInstance().post(Config.BUS_QUERYID_URLS, params, CodeActivity.this, new NetCallBack() {
            @Override
            public void Success(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("根据签约类型获取预签约ID返回数据：" + s);
                        Gson gson = new Gson();
                        try {
                            ErrBean errBean = gson.fromJson(s, ErrBean.class);
                            // On a non-zero code the server's msg is shown as a toast.
                            if (errBean.getCode() == 0) {
                                String data = errBean.getData();
                                Background.backgroundAlpha(CodeActivity.this, 1.0f);
                                if (dictName.equals("WECHAT")) {//微信
                                    weixinpay(data);
                                }
                                if (dictName.equals("ALIPAY")) {//支付宝
                                    // Alipay signing starts only when the Alipay app is installed;
                                    // otherwise the user gets a toast and zhifubao stays
                                    // unchanged.
                                    boolean does = UtilsWindow.isAlipayInstalled(CodeActivity.this);
                                    if (does) {
                                        openAuthScheme(data);
                                        zhifubao = true;
                                    } else {
                                        Toast.makeText(CodeActivity.this, "未安装支付宝", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(CodeActivity.this, errBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String s) {

            }
        });
    }

    /**
     * 拉起微信签约
     *
     * @param preEntrustwebId 预签约ID
     */
    private void weixinpay(String preEntrustwebId) {
        LogUtils.i("拉起微信签约：" + preEntrustwebId);
        // The pre-sign id goes to WeChat under the key pre_entrustweb_id, and the request is sent
        // through the api from onCreate.
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String, String> queryInfo = new HashMap<>();
        queryInfo.put("pre_entrustweb_id", preEntrustwebId);
        req.queryInfo = queryInfo;
        api.sendReq(req);
    }

    /**
     * 查询优惠券
     **/
    private void queryCoupon() {
        Map<String, Object> params = new HashMap<>();
        // The scene value is sent as a string.
        params.put("scene", "17");
        OkHttpUtils.getInstance().post(Config.BUS_COUPON_SAVE, params, CodeActivity.this, new NetCallBack() {
            @Override
            public void Success(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("优惠券：" + s);
                            Gson gson = new Gson();
                            CouponBean couponBean = gson.fromJson(s, CouponBean.class);
                            if (couponBean.getCode() == 0) {
                                // The badge shows the number of coupons when there is at least one
                                // and is hidden at zero; a null data list leaves it as it was.
                                if (couponBean.getData() != null) {
                                    int size = couponBean.getData().size();
                                    if (size > 0) {
                                        mBinding.tvFavorable.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setText(size + "");
                                    } else {
                                        mBinding.tvFavorable.setVisibility(View.GONE);
                                        mBinding.tvSize.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String s) {

            }
        });
    }

    /**
     * 支付宝签约授权
     **/
    public void openAuthScheme(final String authParams) {
        Map<String, String> authInfo = new HashMap<>();
        authInfo.put("sign_params", authParams);
        // The callback holds the activity only through a weak reference, so a pending
        // authorisation does not keep a finished activity alive.
        final WeakReference<CodeActivity> weakActivity = new WeakReference<>(CodeActivity.this);
        OpenAuthTask openAuthTask = new OpenAuthTask(this);
        // The literal string "ALIPAY_APP_ID" is passed as the app id, with the Deduct business
        // type and the sign parameters under sign_params.
        openAuthTask.execute("ALIPAY_APP_ID", OpenAuthTask.BizType.Deduct, authInfo, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String memo, Bundle bundle) {
                Context context = weakActivity.get();
            }
        }, false);
        OpenAuthTask.Callback callback = new OpenAuthTask.Callback() {

            @Override
            public void onResult(int resultCode, String memo, Bundle bundle) {
                // In this callback, result code 9000 leads to a fresh Alipay code request.
                if (resultCode == 9000) {
                    busCode(9);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("乘车码页面不可见：" + "onPause");
        // Removes every pending refresh so the 20-second loop stops while the screen is hidden;
        // onResume starts it again.
        handlers.removeCallbacksAndMessages(null);//关闭自动刷新
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.tvRemaining.setText("");
        // Starts the refresh loop; the first tick comes 20 000 ms after each resume.
        handlers.postDelayed(refreshRunnables, 20000);
        // onResume runs on the UI thread, so this block runs at once. Example: on the first launch
        // with "alipay" stored, CODE_PAY is still " 0", so busCode(6) runs here, and 1500 ms later
        // bustype switches to "3" and calls busCode(9).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("点击事件  onResume" + CODE_PAY);
                if (CODE_PAY.equals("2")) {
                    busCode(11);
                    mBinding.tvFavorable.setVisibility(View.GONE);
                    mBinding.tvSize.setVisibility(View.GONE);
                } else if (CODE_PAY.equals("3")) {
                    busCode(9);
                    mBinding.tvFavorable.setVisibility(View.GONE);
                    mBinding.tvSize.setVisibility(View.GONE);
                } else if (CODE_PAY.equals("4")) {
                    busCode(10);
                } else {
                    busCode(6);
                }
            }
        });
        LogUtils.i("乘车码：" + "onResume" + codeuser);
    }

    /**
     * 提示弹出窗布局
     */
    private void showPopupWindows() {
        // Builds a centred dialog with three actions: recharge, open the payment chooser, or
        // close. Back and outside touches cannot dismiss it.
        final Dialog dialog = new Dialog(CodeActivity.this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(CodeActivity.this).inflate(R.layout.popupdow_pay, null);
        TextView tvBusPopupName = (TextView) view.findViewById(R.id.im_bus_warn);
        TextView tvBusPopupClose = (TextView) view.findViewById(R.id.text_pay);
        TextView btBusOff = (TextView) view.findViewById(R.id.bt_off);

        tvBusPopupName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the token request, so the recharge page opens
                // over the plain screen.
                getSafeToekn();//获取临时Token信息接口
            }
        });

        tvBusPopupClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                showPopupWindow();
            }
        });

        btBusOff.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialog.setCancelable(false);
        dialogWindow.setContentView(view);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 绑卡支付方式查询
     */

    private void bustype() {
        LogUtils.i("支付状态选择：" + Utils.getBustype(CodeActivity.this));
        if (!TextUtils.isEmpty(Utils.getBustype(CodeActivity.this))) {
            codeuser = false;
            if (Utils.getBustype(CodeActivity.this).equals("weixin")) {
                CODE_PAY = "2";
                busCode(11);
                mBinding.tvPay.setText("微信支付");
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
                loadingDialog.dismiss();
            } else if (Utils.getBustype(CodeActivity.this).equals("alipay")) {
                mBinding.tvPay.setText("支付宝支付");
                CODE_PAY = "3";
                busCode(9);
                loadingDialog.dismiss();
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
            } else if (Utils.getBustype(CodeActivity.this).equals("member")) {
                mBinding.tvPay.setText("会员支付");
                CODE_PAY = "4";
                busCode(10);
                loadingDialog.dismiss();
                queryCoupon();
            }
        } else {
            // With no stored type it requests busCode(1) and resets CODE_PAY to "0".
            busCode(1);
            CODE_PAY = "0";
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    //支付方式列表适配器
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;


        public Adapterlist(List<BusCodeshowBean.DataBean.SignInfoListBean> straBeans) {
            this.signInfoList = straBeans;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View taView = LayoutInflater.from(CodeActivity.this).inflate(R.layout.item_pay_list, parent, false);
            DistViewHolder holder = new DistViewHolder(taView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            RelativeLayout rlMember = (RelativeLayout) holder.itemView.findViewById(R.id.rl_member);//主布局
            ImageView imItemPay = (ImageView) holder.itemView.findViewById(R.id.im_item_pay);//图标
            TextView itemTextMember = (TextView) holder.itemView.findViewById(R.id.item_text_member);//名称
            TextView monkey = (TextView) holder.itemView.findViewById(R.id.tv_monkey);//余额
            ImageView imMember = (ImageView) holder.itemView.findViewById(R.id.im_member);//选中状态
            TextView tvBusCode = (TextView) holder.itemView.findViewById(R.id.tv_bus_code);//描述

            // Each of the three known sign types gets its own icon, name and optional discount
            // line, and the tick appears only when CODE_PAY matches that type; rows of any other
            // type keep the layout defaults.
            if (signInfoList.get(position).getSignType().equals("MEMACCOUNT")) {
                itemTextMember.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    tvBusCode.setVisibility(View.GONE);
                } else {
                    tvBusCode.setVisibility(View.VISIBLE);
                    tvBusCode.setText(signInfoList.get(position).getDiscountVal());
                }
                imItemPay.setImageResource(R.mipmap.code_balance);
                // The member balance comes from the stored busCodeshowBean in fen and is shown in
                // yuan, for example 1250 fen shows as 12.5.
                monkey.setText("(余额：" + convertFenToYuan(busCodeshowBean.getData().getMaccountAmt()) + "元）");
                if (CODE_PAY.equals("4")) {
                    imMember.setImageResource(R.mipmap.pay_select);
                }
                // Each bind of the member row also refreshes the coupon badge.
                queryCoupon();
            } else if (signInfoList.get(position).getSignType().equals("ALIPAY")) {
                itemTextMember.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    tvBusCode.setVisibility(View.GONE);
                } else {
                    tvBusCode.setText(signInfoList.get(position).getDiscountVal());
                    tvBusCode.setVisibility(View.VISIBLE);
                }
                imItemPay.setImageResource(R.mipmap.code_ailipay);
                if (CODE_PAY.equals("3")) {
                    imMember.setImageResource(R.mipmap.pay_select);
                }
            } else if (signInfoList.get(position).getSignType().equals("WECHAT")) {
                itemTextMember.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    tvBusCode.setVisibility(View.GONE);
                } else {
                    tvBusCode.setText(signInfoList.get(position).getDiscountVal());
                    tvBusCode.setVisibility(View.VISIBLE);
                }
                imItemPay.setImageResource(R.mipmap.code_weixin);
                if (CODE_PAY.equals("2")) {
                    imMember.setImageResource(R.mipmap.pay_select);
                }
            }

            // The bind position is captured by this listener, which is why the lint warning on
            // position is suppressed.
            rlMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signInfoList.get(position).getSignType().equals("MEMACCOUNT")) {
                        // An unavailable member account only shows its message, and the code below
                        // still saves the label and closes the chooser.
                        if (signInfoList.get(position).isNotAvailable()) {
                            Toast.makeText(getCodeActivity(), signInfoList.get(position).getNotAvailableMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            mBinding.tvPay.setText(signInfoList.get(position).getName());
                            // Picking a row switches CODE_PAY, requests that type's code and
                            // copies the entry's pay fields, which Refresh and signing read later.
                            CODE_PAY = "4";
                            codeuser = true;
                            busCode(10);
                            payType = signInfoList.get(position).getSignType();
                            paysignSts = signInfoList.get(position).getSignSts();
                            payaccountId = signInfoList.get(position).getAccountId();
                            payexpirationTime = signInfoList.get(position).getExpirationTime();
                            paysignType = signInfoList.get(position).getSignType();
                        }
                    } else if (signInfoList.get(position).getSignType().equals("ALIPAY")) {
                        mBinding.tvPay.setText(signInfoList.get(position).getName());
                        CODE_PAY = "3";
                        codeuser = true;
                        busCode(9);
                        payType = signInfoList.get(position).getSignType();
                        paysignSts = signInfoList.get(position).getSignSts();
                        payaccountId = signInfoList.get(position).getAccountId();
                        payexpirationTime = signInfoList.get(position).getExpirationTime();
                        paysignType = signInfoList.get(position).getSignType();
                    } else if (signInfoList.get(position).getSignType().equals("WECHAT")) {
                        mBinding.tvPay.setText(signInfoList.get(position).getName());
                        CODE_PAY = "2";
                        codeuser = true;
                        busCode(11);
                        payType = signInfoList.get(position).getSignType();
                        paysignSts = signInfoList.get(position).getSignSts();
                        payaccountId = signInfoList.get(position).getAccountId();
                        payexpirationTime = signInfoList.get(position).getExpirationTime();
                        paysignType = signInfoList.get(position).getSignType();
                    }
                    // 缓存乘车码方式
                    PreferencesUtils.put(CodeActivity.this, "code_type", mBinding.tvPay.getText().toString());
                    // This closes the chooser through the field set by showPopupWindow, and the
                    // opacity is restored here as well.
                    window.dismiss();
                    Background.backgroundAlpha(CodeActivity.this, 1.0f);
                    LogUtils.i("点击事件：" + signInfoList.get(position).getSignType());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Only built when the list is non-null, so size is safe to read here.
            return signInfoList.size();
        }

        /**
         * A bare holder; onBindViewHolder finds the child views itself.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Gives inner listeners the outer activity to use as the toast context.
         */
        private CodeActivity getCodeActivity() {
            return CodeActivity.this;
        }
    }

    /**
     * 将分转换为元
     **/
    public static double convertFenToYuan(int fen) {
        return (double) fen / 100;
    }
}
