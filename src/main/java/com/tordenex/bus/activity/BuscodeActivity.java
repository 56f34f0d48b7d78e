/*
 * Shows a transit ride QR code for the user or a chosen travel partner, and lets the user switch
 * the paying account among wallet, WeChat, Alipay and coupon entries. onCreate wires the listeners
 * and checks connectivity, then after 1.5 s calls bustype, which restores the saved pay kind, sets
 * the static CODE_PAY selector and calls busCode with 10, 11, 9, 5 or 1. busCode posts to the code
 * endpoint and stores the sign entries, orders, amounts and partner flags in fields; it then
 * either asks the LzQrManager SDK for an online code through lzOnlineQrCode or shows an error
 * picture. Refresh repeats this from the stored CODE_PAY; the refresh button and a 20-second
 * handler loop call it, onResume starts the loop, and onPause and many code requests clear it.
 * Partner tabs built by PartnerList and addTitles send taps to handleTitleClick, and static
 * accessors at the end let other classes read and drive the private state.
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
import android.graphics.drawable.GradientDrawable;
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
import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.AddPartnerBean;
import com.tordenex.bus.bean.BusCardBean;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.bean.CodebannerBean;
import com.tordenex.bus.bean.CouponBean;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.PartnerListBean;
import com.tordenex.bus.bean.QueryCouponvBean;
import com.tordenex.bus.bean.ShowValidateBean;
import com.tordenex.bus.databinding.ActivityBusCodeBinding;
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
import com.youth.banner.adapter.BannerAdapter;
import com.zd.lzqrsdk.open.LzQrManager;
import com.zd.lzqrsdk.open.RequestCallBack;
import com.zd.lzqrsdk.open.ResponseThrowable;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import org.jetbrains.annotations.Nullable;

/**
 * 出码页面
 */
public class BuscodeActivity extends AppCompatActivity {
    /**
     * Static, so the chosen pay kind carries over into later instances of this activity. The code
     * compares it with "2" for WeChat, "3" for Alipay, "4" for wallet and "5" for coupon, and
     * bustype sets "0" when nothing is saved. The starting value " 0" equals none of these. Until
     * bustype or a popup pick assigns it, Refresh enters no pay branch and onResume still queries
     * coupons.
     */
    public static String CODE_PAY = " 0";
    private ActivityBusCodeBinding mBinding;
    /**
     * Latest parsed response of the code endpoint, replaced by both busCode and busCodeshow.
     * Adapterlist reads the wallet balance from it, and AddPartner and RemovePartner read amounts
     * from it, so those paths assume a code response has already arrived.
     */
    private BusCodeshowBean busCodeshowBean;
    /**
     * Result of queryCouponv1, null until its first response arrives. It supplies coupon counts,
     * card counts and the colored card config to handleTitleClick, Adapterlist, busCode and
     * busCodeshow, which test it for null before reading it.
     */
    private QueryCouponvBean queryCouponvBean;
    /**
     * Handed out by getHandler; no method in this class posts to it.
     */
    private Handler handler = new Handler();
    private boolean zhifubao = false;
    /**
     * Set true by popup picks and by a successful top-up token fetch, and false by bustype; other
     * classes write it through setCodeuser.
     */
    private boolean codeuser = false;
    /**
     * Copied from each busCode response that carries sign entries. It chooses which threshold
     * block in busCode runs (1, 2 or 3); other values skip all three.
     */
    private int condition;
    private String payType;
    /**
     * paysignSts and paysignType are filled by the scans in Refresh and by popup picks.
     * paysignType is the sign type sent to busRideCodeID when status is 5 or 6 and tvPayment is
     * tapped.
     */
    private String paysignSts;
    private String paysignType;
    /**
     * Display name of the current pay entry from the last busCode response that reached the pick
     * branch; lzOnlineQrCode writes it into tvPay for the "member" kind.
     */
    private String payname;
    private String paynamecoup;
    /**
     * Account number passed to lzOnlineQrCode, which also stores it under user_cardno. busCode
     * sets it for the user, and handleTitleClick overwrites it with the tapped partner's bus code.
     */
    private String cardNo;
    /**
     * mpayno, wepayno, alpayno and coupno hold the wallet, WeChat, Alipay and coupon account ids
     * of the person whose code is shown; handleTitleClick swaps in a partner's ids when a partner
     * tab is tapped.
     */
    private String mpayno;
    private String wepayno;
    private String alpayno;
    private String coupno;
    /**
     * minAmt and maccountAmt are amounts in fen, the unit convertFenToYuan divides by 100.
     * maccountAmt is the wallet balance that handleTitleClick compares with partnerMinAmt.
     */
    private int minAmt;
    private int maccountAmt;
    /**
     * namestatus and cardstatus are false while AppExit or Getcard keeps its dialog open and go
     * back to true when either dialog button is pressed.
     */
    private boolean namestatus = true;
    private boolean cardstatus = true;
    /**
     * wx_name and zfb_name are written only through setWxName and setZfbName. When wx_name is
     * empty, busCode falls back to the response's pay name for the label.
     */
    private String wx_name;
    private String zfb_name;
    /**
     * Either 1 or 2. Under 1 a partner's wallet code needs a balance strictly above partnerMinAmt,
     * under 2 an equal balance is enough, and the activation hint shows ">" or "≥" to match.
     * Example: balance 200 with partnerMinAmt 200 shows the code only under 2.
     */
    private int partnerCondition;
    private int partnerMinAmt;
    /**
     * Together with partnerCouponStatus this decides whether a partner may use the coupon entry;
     * where both flags are true, the card count is checked before the coupon count.
     */
    private boolean partnerSmoothCardStatus; // 畅行卡
    private boolean partnerCouponStatus;    // 优惠券
    /**
     * When true, handleTitleClick leaves the bottom banner rlBout visible for partner tabs; when
     * false it hides it.
     */
    private boolean partnerFloorBanner;
    /**
     * Link opened through TokenUtils when rlBout is tapped. codebanner sets it from the first
     * floor item, and queryCouponv1 sets it for the plain card layout; while empty or null the tap
     * does nothing.
     */
    private String codejumpurl;
    /**
     * Decides what a tvPayment tap does: 1 opens real-name auth, 4 opens TimeBusActivity, 5 and 6
     * start signing, 8 adds a partner, and any other value opens top-up. busCode sets 1, 2, 3 or
     * 9, busCodeshow sets 3 or 9, and the add-partner view sets 8.
     */
    private int status;
    /**
     * Shared by AppExitpay and Getcard. Each call replaces it, and the button handlers hide
     * whichever dialog it holds at the moment of the tap.
     */
    private AlertDialog alertDialog;
    /**
     * Last partner list parsed by PartnerList; work reads it to choose between the partner tab row
     * and the add-partner panel.
     */
    private PartnerListBean partnerListBean;
    private AlertDialog alertDialogname;
    /**
     * Expiry time and account id of the chosen pay entry, set by the Refresh scans and by popup
     * picks. payexpirationTime is also the expiry used when a partner's code is requested.
     */
    private String payexpirationTime;
    private String payaccountId;
    /**
     * Pay entries offered in the choice popup. busCode rebuilds it as a new list only when the
     * response has partners and sign entries, so code that reads get(0) or get(1) needs those
     * entries to be present.
     */
    private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;
    /**
     * Unpaid orders from the last code response. A non-empty list blocks the code, and the pay
     * dialog opens the list for the payType of its first entry.
     */
    private List<BusCodeshowBean.DataBean.OrderStatusListBean> orderStatusList;
    private List<QueryCouponvBean.DataBean.PickupListBean> pickupList;
    /**
     * Starts null, becomes empty for the user's own tab and holds the partner id for a partner
     * tab. RemovePartner and the delete button need it non-empty, and PartnerList uses it to pick
     * which tab to reselect.
     */
    private String partnerId;
    /**
     * Tab label of the chosen person; Ringupshow puts it into the close-partner question.
     */
    private String partnertext;
    /**
     * Index of the selected tab: 0 is the user, 1 and up are partners in list order. Refresh
     * requests a new code only while it is 0.
     */
    private int startindex;
    /**
     * True when the unpaid-order dialog may open. AppExitpay sets it false so later refreshes do
     * not stack more dialogs, and either dialog button sets it back to true.
     */
    private boolean orderstatus = true;
    private boolean wxorderstatus = true; //背景弹窗点击监听
    private boolean paypopwind = true;  //更换支付方式弹窗是否可弹出
    /**
     * Created in onCreate; each branch of bustype that handles a saved kind, and the no-saved-kind
     * branch, dismisses it.
     */
    private Dialog loadingDialog;
    /**
     * Handler for refreshime, handed out by getHandlertime.
     */
    private Handler handlertime = new Handler();
    /**
     * One TextView per tab, sized in PartnerList before addTitles fills it; index 0 is the user's
     * tab.
     */
    private TextView[] titleViews;
    /**
     * -1 means no tab has been selected yet, so selectItem has nothing to restore.
     */
    private int selectedIndex = -1;
    /**
     * True while the user's own tab is shown and false after a partner tab is tapped; Adapterlist
     * uses it to grey out coupon rows a partner cannot use.
     */
    private boolean userStatus = true;
    /**
     * Pay-choice popup built by showPopupWindow; Adapterlist dismisses it after a pick.
     */
    private PopupWindow window;
    private AlertDialog alertDialogs;

    /**
     * Drives the 20-second refresh loop. removeCallbacksAndMessages(null) clears everything posted
     * to it, which is how onPause and many code requests stop the loop.
     */
    private Handler handlers = new Handler();
    /**
     * Every 20 s this calls Refresh on the main thread; onResume posts it, the inner Runnable
     * re-posts itself. onPause and every code request remove it with
     * handlers.removeCallbacksAndMessages(null).
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invokeRefresh(BuscodeActivity.this);
                    // Posting the inner Runnable means later runs skip the runOnUiThread wrapper;
                    // the handler was created together with the activity, so those runs still
                    // happen on the main thread.
                    handlers.postDelayed(this, 20000); // 20秒后再次执行
                }
            });
        }
    };
    /**
     * Every 2 s calls work while the first pay entry is usable, and stops re-posting once that
     * entry reports isNotAvailable. It needs signInfoList to hold an entry. No method in this
     * class posts it; other classes get it through getRefreshime and getHandlertime.
     */
    private Runnable refreshime = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (signInfoList.get(0).isNotAvailable()) {
                    } else {
                        invokeWork(BuscodeActivity.this);
                        handlertime.postDelayed(this, 2000); // 2秒后再次执行
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display and AutoSize density settings are applied before setContentView, so the layout
        // is inflated with the adjusted density.
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_code);
        // Tokne.initSDK runs only when no token is stored.
        if (TextUtils.isEmpty(Utils.getToken(BuscodeActivity.this))) {
            Tokne.initSDK(this);
        }
        // api must exist before weixinpay runs from a busRideCodeID response.
        api = WXAPIFactory.createWXAPI(this, Config.WXAPP_ID, false);
        // Sets the screen light to 255, the top of Android's 0–255 brightness range.
        BrightnessController.setLight(this, 255);
        api = WXAPIFactory.createWXAPI(this, Config.WXAPP_ID, false);
        // initData wires the listeners first. netWork then shows the offline code at once when
        // there is no connection.
        initData();
        netWork();
        loadingDialog = DialogUtil.createLoadingDialog(BuscodeActivity.this, "数据加载中...");
        // Waits 1.5 s before calling bustype. loadingDialog is assigned on the line above, so
        // bustype's dismiss has a dialog to close.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 请求接口成功后 关闭 loadingDialog
                invokeBustype(BuscodeActivity.this);
            }
        }, 1500);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_lheader));
        // Back opens MainActivity and finishes this activity.
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BuscodeActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the loop stopped here, no automatic code request runs while the screen is hidden;
        // onResume posts a new first run.
        LogUtils.i("乘车码页面不可见：onPause");
        // 停止定时任务
        handlers.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 支付宝或者微信不查询优惠券
        if (!CODE_PAY.equals("2") && !CODE_PAY.equals("3")) {
            queryCouponv1();
        }
        mBinding.tvRemaining.setText("");
        // The first automatic refresh comes 20 s after the screen returns; from then on the
        // Runnable re-posts itself.
        handlers.postDelayed(refreshRunnables, 20000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts a NetworkSpeedMonitor and checks connectivity. With no network it draws the SDK
     * offline code; online it only logs, leaving the online code to bustype or Refresh.
     */
    private void netWork() {
        NetworkSpeedMonitor monitor = new NetworkSpeedMonitor(); // 实例化类
        monitor.startMonitoring(); // 启动监测网速
        if (NetworkUtils.isNetworkAvailable(BuscodeActivity.this)) {
            LogUtils.i("网络可用");
        } else {
            lzOfflineQrCode();
            LogUtils.i("网络不可用");
        }
    }

    private void initData() {

        // The action of tvPayment follows status, which the code responses set; the text written
        // in each branch names the action just taken.
        mBinding.tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 1) {
                    mBinding.tvErr.setText("未实名，请前往实名认证");
                    mBinding.tvPayment.setText("去实名");
                    startActivity(new Intent(BuscodeActivity.this, AlipayAutheActivity.class));
                } else if (status == 4) {
                    mBinding.tvPayment.setText("领取乘车码");
                    startActivity(new Intent(BuscodeActivity.this, TimeBusActivity.class));
                } else if (status == 5) {
                    mBinding.tvPayment.setText("去签约");
                    // Starts signing for the entry type in paysignType; the server response opens
                    // WeChat or Alipay signing.
                    invokeBusRideCodeID(BuscodeActivity.this, paysignType);
                } else if (status == 6) {
                    mBinding.tvPayment.setText("去签约");
                    invokeBusRideCodeID(BuscodeActivity.this, paysignType);
                } else if (status == 8) {
                    // status 8 is set by the add-partner view, so here the button adds a partner.
                    invokeAddPartner(BuscodeActivity.this);
                } else {
                    // Fetches a one-time token and opens the wallet top-up page.
                    invokeGetSafeToekn(BuscodeActivity.this);
                    mBinding.tvPayment.setText("立即充值");
                }
            }
        });
        mBinding.rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the 20-second loop; Refresh drops rapid repeats.
                invokeRefresh(BuscodeActivity.this);
            }
        });
        mBinding.rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that Utils.isFastClick flags as repeats are dropped.
                if (Utils.isFastClick()) {
                    return;
                }
                // Users needing real-name auth (status 1) or a ride code (status 4) get a toast
                // instead of the pay-choice popup.
                if (status == 1) {
                    Toast.makeText(BuscodeActivity.this, "请先进行实名认证！", Toast.LENGTH_SHORT).show();
                } else if (status == 4) {
                    Toast.makeText(BuscodeActivity.this, "请先领取乘车码！", Toast.LENGTH_SHORT).show();
                } else {
                    invokeShowPopupWindow(BuscodeActivity.this);
                }
            }
        });

        mBinding.rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // Adds a partner; a successful add reloads the partner list and the tab row.
                invokeAddPartner(BuscodeActivity.this);
            }
        });

        mBinding.rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // Deletion needs a partner tab to be selected; the user's tab sets partnerId to
                // empty, which lands here.
                if (TextUtils.isEmpty(partnerId)) {
                    Toast.makeText(BuscodeActivity.this, "请选择需要删除的同行人", Toast.LENGTH_SHORT).show();
                } else {
                    // Ringupshow asks for confirmation before RemovePartner runs.
                    invokeRingupshow(BuscodeActivity.this);
                }
            }
        });
        mBinding.llBodyAuthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the code view: highlights the left button, refreshes the code
                // and reveals the refresh control and code area that the add-partner view hid.
                mBinding.llBodyAuthen.setBackgroundResource(R.drawable.one_item_bg);
                mBinding.llAlipayAuthen.setBackgroundResource(R.drawable.bai_bg);
                mBinding.tvUser.setTextColor(getColor(R.color.white));
                mBinding.tvAddUser.setTextColor(getColor(R.color.black));
                invokeRefresh(BuscodeActivity.this);
                mBinding.tvErr.setVisibility(View.GONE);
                mBinding.tvShow.setVisibility(View.GONE);
                mBinding.rlRefresh.setVisibility(View.VISIBLE);
                mBinding.rlBusCode.setVisibility(View.VISIBLE);
            }
        });
        mBinding.llAlipayAuthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llAlipayAuthen.setBackgroundResource(R.drawable.after_item_bg);
                mBinding.llBodyAuthen.setBackgroundResource(R.drawable.bai_bg);
                mBinding.tvUser.setTextColor(getColor(R.color.black));
                mBinding.tvAddUser.setTextColor(getColor(R.color.white));
                // Stops the refresh loop so that no code response replaces the add-partner picture
                // while this view is shown.
                handlers.removeCallbacksAndMessages(null);
                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.add_code);
                mBinding.imCode.setImageBitmap(bitmap);
                // The placeholder picture is inset by 60 px; error pictures use 180 and a real
                // code uses 0.
                mBinding.imCode.setPadding(60, 60, 60, 60);
                mBinding.tvErr.setText("一部手机 全家乘车");
                mBinding.tvShow.setText("您最多可添加4位亲人或朋友");
                mBinding.tvErr.setVisibility(View.VISIBLE);
                mBinding.tvShow.setVisibility(View.VISIBLE);
                mBinding.rlRefresh.setVisibility(View.INVISIBLE);
                mBinding.rlBusCode.setVisibility(View.INVISIBLE);
                mBinding.tvPayment.setText("添加同行人");
                mBinding.tvPayment.setVisibility(View.VISIBLE);
                // status 8 makes the next tvPayment tap call invokeAddPartner.
                setStatus(BuscodeActivity.this, 8);
            }
        });

        mBinding.rlBout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no link has been loaded the banner tap does nothing.
                if (TextUtils.isEmpty(codejumpurl)) {

                } else {
                    // Opens the stored banner link through TokenUtils with the title 畅行卡.
                    TokenUtils.getToeknshow(BuscodeActivity.this, "畅行卡", codejumpurl);
                }
            }
        });
    }

    /**
     * Returns a tab to the unselected white background and black text; an index outside titleViews
     * is logged and ignored.
     */
    @SuppressLint("ResourceAsColor")
    private void restoreBackground(int index) {
        // 恢复之前选中的按钮背景
        if (index < 0 || index >= titleViews.length) {
            LogUtils.e("索引超出范围: " + index);
            return;
        }
        titleViews[index].setBackgroundResource(R.drawable.bai_bg);
        titleViews[index].setTextColor(getColor(R.color.black));
    }

    /**
     * Moves the highlight to index: restores the previously selected tab, paints the new one and
     * records it. Example: with tab 2 selected, selectItem(0) restores tab 2 and paints tab 0. An
     * out-of-range index changes nothing.
     */
    @SuppressLint("ResourceAsColor")
    private void selectItem(int index) {
        if (index < 0 || index >= titleViews.length) {
            return;
        }
        // 恢复之前选中的按钮背景
        if (selectedIndex != -1 && selectedIndex < titleViews.length) {
            // The bound check skips a stale index left after PartnerList rebuilt a shorter row,
            // for example selectedIndex 3 once the row shrank to three tabs.
            restoreBackground(selectedIndex);
        }

        // 更新新选中的按钮背景
        updateSelectedItemBackground(index);

        // 更新选中索引
        selectedIndex = index;
    }

    /**
     * Tab 0 gets the left-rounded style and hides the add and delete partner buttons, the last tab
     * gets the right-rounded style, and tabs between get a plain style. With a single tab, index 0
     * takes the first branch.
     */
    @SuppressLint("ResourceAsColor")
    private void updateSelectedItemBackground(int index) {
        if (index == 0) {
            // 第一个按钮的选中背景
            titleViews[index].setBackgroundResource(R.drawable.one_item_bg);
            titleViews[index].setTextColor(getColor(R.color.white));
            mBinding.rlPrivacy.setVisibility(View.GONE);
            mBinding.rlAccount.setVisibility(View.GONE);
        } else if (index == titleViews.length - 1) {
            // 最后一个按钮的选中背景
            titleViews[index].setBackgroundResource(R.drawable.after_item_bg);
            titleViews[index].setTextColor(getColor(R.color.white));
        } else {
            // 中间按钮的选中背景
            titleViews[index].setBackgroundResource(R.drawable.background_header);
            titleViews[index].setTextColor(getColor(R.color.white));
        }
    }

    /**
     * Handles a tap on a tab. Tab 0 refreshes the user's code and returns. A partner tab loads
     * that partner's ids into the fields, sets the banners, requests the partner's code according
     * to CODE_PAY, and ends with ShowValidate.
     */
    private void handleTitleClick(int index, int size, String[] status, String[] ids, String[] business, String[] mpayno, String[] wepayno, String[] alpayno, String[] coupno, View view) {
        // The highlight is applied first, so the tab shows as selected even when a later step
        // returns early.
        selectItem(index); // 调用封装的方法来处理选中背景
        startindex = index;  // 设置选中的位置
        if (index == 0) {
            userStatus = true;
            partnerId = "";
            partnertext = "本人";
            // Refresh requests a code here because startindex was set to 0 just above.
            Refresh();
            mBinding.rlAccount.setVisibility(View.GONE);
            mBinding.rlPrivacy.setVisibility(View.GONE);
            return;
        } else {
            userStatus = false;
            // size is the partner count; with more than 3 partners the add button is hidden,
            // matching the 4-partner limit the add panel states.
            if (size > 3) {
                mBinding.rlPrivacy.setVisibility(View.GONE);
            } else {
                if (index == 0) {
                    mBinding.rlPrivacy.setVisibility(View.GONE);
                } else {
                    mBinding.rlPrivacy.setVisibility(View.VISIBLE);
                }
            }
            // queryCouponvBean may still be null when either partner flag is set.
            if (partnerSmoothCardStatus || partnerCouponStatus) {
                // A passImpededConfig shows the colored card block rlXbout; without it, a pickup
                // list shows the plain card block rlBout.
                if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                    if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                        mBinding.rlXbout.setVisibility(View.VISIBLE);
                    } else {
                        if (queryCouponvBean.getData().getPickupList() != null) {
                            mBinding.rlBout.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else {
                mBinding.rlBout.setVisibility(View.GONE);
                mBinding.rlXbout.setVisibility(View.GONE);
            }
            // 底部banner
            if (partnerFloorBanner) {
                mBinding.rlBout.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlBout.setVisibility(View.GONE);
            }
            // Partner tabs show the delete button.
            mBinding.rlAccount.setVisibility(View.VISIBLE);
            LogUtils.i("选择支付方式111：" + CODE_PAY);
            // 索引0为本人，同行人的数据从 index - 1 取
            partnertext = status[index];
            partnerId = ids[index - 1];
            cardNo = business[index - 1];
            // Each per-type account array holds one entry per partner, null when the partner has
            // none of the type, so index - 1 lines up with the tapped partner. An out-of-range
            // index leaves the field holding its previous value.
            if (mpayno != null && mpayno.length > 0) {
                if (index >= 1 && index <= mpayno.length) {
                    this.mpayno = mpayno[index - 1];
                }
            }
            if (wepayno != null && wepayno.length > 0) {
                if (index >= 1 && index <= wepayno.length) {
                    this.wepayno = wepayno[index - 1];
                }
            }
            if (alpayno != null && alpayno.length > 0) {
                if (index >= 1 && index <= alpayno.length) {
                    this.alpayno = alpayno[index - 1];
                }
            }
            if (coupno != null && coupno.length > 0) {
                if (index >= 1 && index <= coupno.length) {
                    this.coupno = coupno[index - 1];
                }
            }
            // WeChat and Alipay partner codes go through busCodeshow with the partner's account id
            // and the last stored payexpirationTime.
            if (CODE_PAY.equals("3")) {  //支付宝
                busCodeshow("alipay", cardNo, this.alpayno, payexpirationTime);
            } else if (CODE_PAY.equals("2")) {  //微信
                busCodeshow("weixin", cardNo, this.wepayno, payexpirationTime);
            } else if (CODE_PAY.equals("5")) {  //优惠券
                LogUtils.i("展码信息11111");
                if (partnerSmoothCardStatus || partnerCouponStatus) {
                    if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                        if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                            if (partnerSmoothCardStatus) {
                                LogUtils.i("展码信息2222");
                                if (queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                    busCodeshow("coupon", cardNo, this.coupno, payexpirationTime);
                                } else {
                                    Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                    mBinding.tvErr.setText("请更换支付方式");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                }
                            } else if (partnerCouponStatus) {
                                if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                    busCodeshow("coupon", cardNo, this.coupno, payexpirationTime);
                                } else {
                                    Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                    mBinding.tvErr.setText("请更换支付方式");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Without a card config a pickup list is still required before any
                            // count is checked.
                            if (queryCouponvBean.getData().getPickupList() != null) {
                                if (partnerSmoothCardStatus) {
                                    if (queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                        busCodeshow("coupon", cardNo, this.coupno, payexpirationTime);
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("请更换支付方式");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                    }
                                } else if (partnerCouponStatus) {
                                    if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                        busCodeshow("coupon", cardNo, this.coupno, payexpirationTime);
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("请更换支付方式");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                mBinding.tvErr.setText("请更换支付方式");
                                mBinding.tvErr.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                        mBinding.imCode.setImageBitmap(bitmap);
                        mBinding.imCode.setPadding(180, 180, 180, 180);
                        mBinding.tvErr.setText("请更换支付方式");
                        mBinding.tvErr.setVisibility(View.VISIBLE);
                    }
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                    mBinding.imCode.setImageBitmap(bitmap);
                    mBinding.imCode.setPadding(180, 180, 180, 180);
                    mBinding.tvErr.setText("请更换支付方式");
                    mBinding.tvErr.setVisibility(View.VISIBLE);
                    // Returning here skips the ShowValidate call at the end of the method.
                    return;
                }
            } else {  //余额
                // The wallet case compares the shared balance from busCode with partnerMinAmt.
                // Example: balance 500 and minimum 200 draws the code and, with
                // partnerCouponStatus, refreshes the coupon badge through queryCoupon.
                int accountAmt = maccountAmt;
                int minAmt1 = partnerMinAmt;
                if (accountAmt > minAmt1) {
                    if (partnerCouponStatus) {
                        queryCoupon();//余额足够，判断有无优惠卷
                    } else {
                        mBinding.tvFavorable.setVisibility(View.GONE);
                        mBinding.tvSize.setVisibility(View.GONE);
                    }

                    // signInfoList.get(0) needs busCode to have stored sign entries before a
                    // partner tab is tapped.
                    if (signInfoList.get(0).isNotAvailable()) {
                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                        mBinding.imCode.setImageBitmap(bitmap);
                        mBinding.imCode.setPadding(180, 180, 180, 180);
                        mBinding.tvErr.setText(signInfoList.get(0).getNotAvailableMsg());
                        mBinding.tvErr.setVisibility(View.VISIBLE);
                    } else {
                        // After the partner's code is requested the loop is stopped, so the
                        // 20-second refresh does not replace it.
                        lzOnlineQrCode("member", cardNo, this.mpayno, payexpirationTime);
                        handlers.removeCallbacksAndMessages(null);
                    }
                } else {
                    // With partnerCondition 2 and a balance below the threshold, the top-up prompt
                    // is shown as under any other condition.
                    if (partnerCondition == 2 && accountAmt == minAmt1) {
                        lzOnlineQrCode("member", cardNo, this.mpayno, payexpirationTime);
                        handlers.removeCallbacksAndMessages(null);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                        mBinding.imCode.setImageBitmap(bitmap);
                        mBinding.imCode.setPadding(180, 180, 180, 180);
                        mBinding.tvErr.setText("余额不足，请进行充值");
                        mBinding.tvErr.setVisibility(View.VISIBLE);
                        mBinding.tvShow.setText("充值激活后享乘车优惠");
                        mBinding.tvShow.setVisibility(View.VISIBLE);
                        // The hint states the activation rule in yuan: partnerMinAmt 200 reads "
                        // (>2.0元激活)" under condition 1 and " (≥2.0元激活)" otherwise.
                        if (partnerCondition == 1) {
                            mBinding.tvMin.setText(" (>" + convertFenToYuan(partnerMinAmt) + "元激活)");
                        } else {
                            mBinding.tvMin.setText(" (≥" + convertFenToYuan(partnerMinAmt) + "元激活)");
                        }
                        mBinding.tvMin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Partner tabs that reach this point re-check for unpaid orders through ShowValidate.
        ShowValidate();
    }

    /**
     * 获取失败改成离线支付
     */
    private void lzOfflineQrCode() {
        // Builds the ride code offline through LzQrManager from the card and pay numbers Utils
        // returns, with a fixed second argument. A failure shows the error text and the error
        // picture; a success decodes the response and draws the code.
        LzQrManager.INSTANCE.getOfflineQrCode(Utils.getUsercardno(BuscodeActivity.this), "93128210", Utils.getUserpayno(BuscodeActivity.this), new RequestCallBack.GetSelfOfflineQrCodeCallback() {
            @Override
            public void onFailed(@Nullable ResponseThrowable e) {
                LogUtils.i("SDK离线生成乘车码：" + e);
                mBinding.tvErr.setVisibility(View.VISIBLE);
                mBinding.tvErr.setText(e.toString());
                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                mBinding.imCode.setImageBitmap(bitmap);
                mBinding.imCode.setPadding(180, 180, 180, 180);
            }

            @Override
            public void onSuccess(@Nullable String s) {
                LogUtils.i("SDK离线生成乘车码：" + s);
                mBinding.tvErr.setVisibility(View.GONE);
                // BusCardBean carries the code payload as a hex string.
                BusCardBean busCardBean = new Gson().fromJson(s, BusCardBean.class);
                Bitmap logo = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.drawable.launcher);
                LogUtils.i("乘车码code" + busCardBean.getOfflineQrData());
                //将十六进制字符串转换为二进制数据，再转换为字符串
                Bitmap bitmap1 = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(busCardBean.getOfflineQrData()), Charset.forName("iso-8859-1")), 400, "iso-8859-1", logo, 0.1f);
                mBinding.imCode.setImageBitmap(bitmap1);
                // Padding 0 lets the code fill the view; the error pictures use 180.
                mBinding.imCode.setPadding(0, 0, 0, 0);
            }
        });
    }

    /**
     * （SDK在线生成乘车码接口接入）
     *
     */
    private void lzOnlineQrCode(String bus_type, String cardno, String payno, String time) {
        // Labels tvPay by bus_type ("coupon" leaves it as it was), then stores each argument in
        // preferences as soon as it is known non-null, and requests a code only when all four are
        // non-null. A null payno sets tvPay to the choose-payment prompt; a null bus_type or time
        // returns without a request and leaves the image unchanged; a null cardno does nothing
        // further.
        LogUtils.i("对应选中支付方式" + bus_type + "在线码参数" + "用户账户号 cardNo：" + cardno + "支付账户号:" + payno + "过期时间:" + time);
        if ("member".equals(bus_type)) {
            mBinding.tvPay.setText(payname);
        } else if ("weixin".equals(bus_type)) {
            mBinding.tvPay.setText(wx_name);
        } else if ("alipay".equals(bus_type)) {
            mBinding.tvPay.setText(zfb_name);
        }
        // 只有当 cardNo、payno、bus_type、time都不为空时走相应请求
        if (cardno != null) {
            PreferencesUtils.put(BuscodeActivity.this, "user_cardno", cardno);
            if (payno != null) {
                PreferencesUtils.put(BuscodeActivity.this, "user_payno", payno);
                if (bus_type != null) {
                    PreferencesUtils.put(BuscodeActivity.this, "bus_type", bus_type);
                    if (time != null) {
                        PreferencesUtils.put(BuscodeActivity.this, "user_time", time);
                        // tvNo shows the card number without its first character, so "A123"
                        // appears as "123".
                        mBinding.tvNo.setText(cardno.substring(1));
                        // The SDK builds the online code from the card number, pay number and
                        // expiry; the fixed second argument is the same one the offline call uses.
                        LzQrManager.INSTANCE.getOnlineQrCode(cardno, "93128210", payno, time, new RequestCallBack.GetSelfOnlineQrCodeCallback() {
                            @Override
                            public void onFailed(@Nullable ResponseThrowable throwable) {
                                LogUtils.i("SDK在线生成乘车码：" + throwable);
                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                mBinding.tvErr.setText(throwable.toString());
                                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.imCode.setPadding(180, 180, 180, 180);
                            }

                            @Override
                            public void onSuccess(String s) {
                                // A success hides both message lines before the code is drawn.
                                mBinding.tvErr.setVisibility(View.GONE);
                                mBinding.tvShow.setVisibility(View.GONE);
                                BusCardBean busCardBean = new Gson().fromJson(s, BusCardBean.class);
                                Bitmap logo = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.drawable.launcher);

                                String onlineQrData = new String(ByteUtils.hexString2byte(busCardBean.getOnlineQrData()), Charset.forName("iso-8859-1"));
                                // Same hex-to-ISO-8859-1 conversion as the offline path, drawn at
                                // 400 px without a logo.
                                Bitmap bitmap1 = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(busCardBean.getOnlineQrData()), Charset.forName("iso-8859-1")), 400, "iso8859-1");
                                mBinding.imCode.setImageBitmap(bitmap1);
                                mBinding.imCode.setPadding(0, 0, 0, 0);
                            }
                        });
                    }
                }
                // Reached whenever payno is non-null, whether or not a request was made, so the
                // prompt below is set only for a null payno.
                return;
            }
            mBinding.tvPay.setText("选择支付方式");
        }
    }

    /**
     * 展码信息接口
     * 运营支付方式传:
     * MEMACCOUNT（用户钱包）
     * COUPON（优惠券）
     * 静默签约支付方式接口：
     * WECHAT（微信无感支付）
     * ALIPAY（支付宝无感支付）
     */

    private void busCode(int i) {
        // i names the request: 9 Alipay, 11 WeChat, 10 wallet, 5 coupon, and 1 when no pay kind is
        // saved. The request body is empty, so i only chooses the log line and which display
        // branch handles the response. Calls that Utils.isFastClicks flags are dropped.
        if (Utils.isFastClicks()) {
            return;
        }
        LogUtils.i("展码接口数据：" + i);
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
                LogUtils.i("请求接口失败：" + msg);
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (i == 9) {
                                LogUtils.i("查询支付宝无感返回数据：" + response);
                            } else if (i == 11) {
                                LogUtils.i("查询微信无感返回数据：" + response);
                            } else if (i == 10) {
                                LogUtils.i("查询默认支付方式返回数据：" + response);
                            } else if (i == 5) {
                                LogUtils.i("查询优惠券返回数据：" + response);
                            }
                            // Kept in the field so that Adapterlist and the partner add and remove
                            // paths read the latest response.
                            busCodeshowBean = new Gson().fromJson(response, BusCodeshowBean.class);
                            if (busCodeshowBean.getCode() == 0) {
                                // The code area is revealed before the display branches run, and
                                // they may cover it with an error picture.
                                mBinding.rlRefresh.setVisibility(View.VISIBLE);
                                mBinding.rlBusCode.setVisibility(View.VISIBLE);
                                List<String> titles = new ArrayList<>();
                                List<String> statusList = new ArrayList<>();
                                List<String> ids = new ArrayList<>();
                                List<String> mpaynoList = new ArrayList<>();
                                List<String> wepaynoList = new ArrayList<>();
                                List<String> alpaynoList = new ArrayList<>();
                                List<String> coupnoList = new ArrayList<>();
                                titles.add("本人"); // 添加第一个标题
                                // Nearly all handling sits under a non-empty partner list. With no
                                // partners the tab row is hidden, the add-partner panel is shown,
                                // and the pay-entry fields keep their earlier values.
                                if (busCodeshowBean.getData().getPartnerList().size() > 0) {
                                    mBinding.rlPrivacy.setVisibility(View.GONE);
                                    // 同行人展码信息
                                    for (int j = 0; j < busCodeshowBean.getData().getPartnerList().size(); j++) {
                                        titles.add(busCodeshowBean.getData().getPartnerList().get(j).getPartnerName());
                                        statusList.add(busCodeshowBean.getData().getPartnerList().get(j).getStatus());
                                        ids.add(busCodeshowBean.getData().getPartnerList().get(j).getPartnerId());
                                        //同行人二维码
                                        for (int po = 0; po < busCodeshowBean.getData().getPartnerList().get(j).getPartnerPayTypeList().size(); po++) {
                                            String accountId = busCodeshowBean.getData().getPartnerList().get(j).getPartnerPayTypeList().get(po).getAccountId();
                                            String payType = busCodeshowBean.getData().getPartnerList().get(j).getPartnerPayTypeList().get(po).getSignType();
                                            switch (payType) {
                                                case "MEMACCOUNT":
                                                    mpaynoList.add(accountId);
                                                    break;
                                                case "WECHAT":
                                                    wepaynoList.add(accountId);
                                                    break;
                                                case "ALIPAY":
                                                    alpaynoList.add(accountId);
                                                    break;
                                                case "COUPON":
                                                    coupnoList.add(accountId);
                                                    break;
                                            }
                                        }

                                    }
                                    // With sign entries, the fields used by the tabs, the popup
                                    // and the thresholds are refreshed. Without them only the
                                    // partnerId branch further down runs, on whatever those fields
                                    // held before.
                                    if (busCodeshowBean.getData().getSignInfoList().size() > 0) {
                                        mBinding.rlPrivacy.setVisibility(View.GONE);
                                        // A new list is built on each response, so the field does
                                        // not share the response's list object.
                                        signInfoList = new ArrayList<>(); // 初始化集合
                                        signInfoList.addAll(busCodeshowBean.getData().getSignInfoList()); // 添加数据到集合
                                        //提升为全局变量
                                        orderStatusList = busCodeshowBean.getData().getOrderStatusList();
                                        partnerCondition = busCodeshowBean.getData().getPartnerCondition();
                                        condition = busCodeshowBean.getData().getCondition();
                                        partnerMinAmt = busCodeshowBean.getData().getPartnerMinAmt();
                                        maccountAmt = busCodeshowBean.getData().getMaccountAmt();
                                        partnerSmoothCardStatus = busCodeshowBean.getData().isPartnerSmoothCardStatus();
                                        partnerCouponStatus = busCodeshowBean.getData().isPartnerCouponStatus();
                                        partnerFloorBanner = busCodeshowBean.getData().isPartnerFloorBanner();
                                        minAmt = busCodeshowBean.getData().getMinAmt();
                                        // Card number choice: when Utils.getUsercardno returns
                                        // "0", a first entry of type COUPON selects the smoothness
                                        // card number and anything else the response's card
                                        // number. Otherwise the response's card number is used
                                        // when non-null, else the second entry's type decides in
                                        // the same way.
                                        if ("0".equals(Utils.getUsercardno(BuscodeActivity.this))) {
                                            LogUtils.i("此列有缺陷" + signInfoList.get(0).getSignStatus());
                                            if (signInfoList.get(0).getSignType() != null && signInfoList.get(0).getSignType().equals("COUPON")) {
                                                setCardNo(BuscodeActivity.this, busCodeshowBean.getData().getSmoothnessCardNo());
                                            } else {
                                                setCardNo(BuscodeActivity.this, busCodeshowBean.getData().getCardNo());
                                            }
                                        } else {
                                            if (busCodeshowBean.getData().getCardNo() != null) {
                                                setCardNo(BuscodeActivity.this, busCodeshowBean.getData().getCardNo());
                                            } else {
                                                if (signInfoList.get(1).getSignType() != null && signInfoList.get(1).getSignType().equals("COUPON")) {
                                                    setCardNo(BuscodeActivity.this, busCodeshowBean.getData().getSmoothnessCardNo());
                                                } else {
                                                    setCardNo(BuscodeActivity.this, busCodeshowBean.getData().getCardNo());
                                                }
                                            }
                                        }
                                        //展码信息区
                                        if (i == 10 || i == 11 || i == 5 || i == 9) {
                                            payname = busCodeshowBean.getData().getPayInfo().getName();
                                            // The entries, orders, condition and amounts are saved
                                            // in preferences along with the display name.
                                            PreferencesUtils.put(BuscodeActivity.this, "signInfoList", signInfoList);
                                            PreferencesUtils.put(BuscodeActivity.this, "orderStatusList", orderStatusList);
                                            PreferencesUtils.put(BuscodeActivity.this, "partnerCondition", partnerCondition);
                                            PreferencesUtils.put(BuscodeActivity.this, "minAmt", minAmt);
                                            PreferencesUtils.put(BuscodeActivity.this, "maccountAmt", maccountAmt);
                                            // An empty pay account id leaves no code to draw.
                                            // status becomes 1, so a tvPayment tap opens real-name
                                            // auth, and a top-up message appears with the error
                                            // picture.
                                            if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getAccountId())) {
                                                PreferencesUtils.put(BuscodeActivity.this, "mpayno", busCodeshowBean.getData().getPayInfo().getAccountId());
                                                mpayno = busCodeshowBean.getData().getPayInfo().getAccountId();
                                                //用来记录支付方式
                                                payaccountId = busCodeshowBean.getData().getPayInfo().getAccountId();
                                            } else {
                                                mpayno = busCodeshowBean.getData().getPayInfo().getAccountId();
                                                status = 1;
                                                if (partnerCondition == 1) {
                                                    mBinding.tvErr.setText("请先充值可享受后续优惠");
                                                } else {
                                                    mBinding.tvErr.setText("请先充值");
                                                }
                                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                                mBinding.tvPayment.setText("充值金额");
                                                mBinding.tvPayment.setVisibility(View.VISIBLE);

                                                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                                mBinding.imCode.setImageBitmap(bitmap);
                                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                            }
                                            PreferencesUtils.put(BuscodeActivity.this, "mpayno1", mpayno);
                                            // Sign type of the current pay entry, also stored in
                                            // preferences under payType.
                                            payType = busCodeshowBean.getData().getPayInfo().getSignInfo().getSignType();
                                            PreferencesUtils.put(BuscodeActivity.this, "payType", payType);
                                            int maccountAmts;
                                            int minAmts;
                                            int fees;
                                            // Conditions 1 and 2 parse the nested sign account id
                                            // as a number and compare it with 3057 and 9. Above
                                            // the limit the activation hint appears; at or below
                                            // it, or when the id is empty, status becomes 2.
                                            if (condition == 1) {
                                                if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId())) {
                                                    if (Integer.valueOf(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId()) > 3057) {
                                                        if (partnerCondition == 1) {
                                                            mBinding.tvMin.setText(" (>" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                        } else {
                                                            mBinding.tvMin.setText(" (≥" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                        }
                                                        mBinding.tvMin.setVisibility(View.VISIBLE);
                                                    } else {
                                                        status = 2;
                                                    }
                                                } else {
                                                    status = 2;
                                                }
                                            } else if (condition == 2) {
                                                if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId())) {
                                                    if (Integer.valueOf(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId()) > 9) {
                                                        if (partnerCondition == 1) {
                                                            mBinding.tvMin.setText(" (>" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                        } else {
                                                            mBinding.tvMin.setText(" (≥" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                        }
                                                        mBinding.tvMin.setVisibility(View.VISIBLE);
                                                    } else {
                                                        status = 2;
                                                    }
                                                } else {
                                                    status = 2;
                                                }
                                            } else if (condition == 3) {
                                                // Condition 3 compares the parsed amount with a
                                                // value derived from partnerMinAmt. Example with
                                                // amount 500 and minimum 200: for i 10, fees is 700
                                                // and 500 ≤ 700 sets status 2; for other i, fees is
                                                // 300 and status is left as it was.
                                                if (i == 10) {
                                                    if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId())) {
                                                        maccountAmts = Integer.valueOf(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId());
                                                    } else {
                                                        maccountAmts = 0;
                                                    }
                                                    minAmts = busCodeshowBean.getData().getPartnerMinAmt();
                                                    fees = maccountAmts + minAmts;
                                                    if (maccountAmts <= fees) {
                                                        status = 2;
                                                    }
                                                } else {
                                                    if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId())) {
                                                        maccountAmts = Integer.valueOf(busCodeshowBean.getData().getPayInfo().getSignInfo().getAccountId());
                                                    } else {
                                                        maccountAmts = 0;
                                                    }
                                                    minAmts = busCodeshowBean.getData().getPartnerMinAmt();
                                                    fees = maccountAmts - minAmts;
                                                    if (maccountAmts <= fees) {
                                                        status = 2;
                                                    }
                                                }

                                            }
                                            // Alipay: a non-empty operSign is drawn as a 450 px QR
                                            // and then replaced by a 550×550 resized copy. An
                                            // empty one shows the unpaid-order state when orders
                                            // exist, otherwise the problem-code picture with
                                            // status 9.
                                            if (i == 9) {
                                                if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOperSign())) {
                                                    // 使用签名创建二维码位图
                                                    LogUtils.i("生成二维码：" + busCodeshowBean.getData().getPayInfo().getOperSign());
                                                    Bitmap qrBitmap = NewQRCodeUtil.createQRCodeBitmap(busCodeshowBean.getData().getPayInfo().getOperSign(), 450, null, 0.1f);
                                                    mBinding.imCode.setImageBitmap(qrBitmap);
                                                    Bitmap resizedBitmap = NewQRCodeUtil.resizeBitmap(qrBitmap, 550, 550);
                                                    mBinding.imCode.setImageBitmap(resizedBitmap);
                                                    mBinding.imCode.setPadding(0, 0, 0, 0);
                                                    mBinding.tvErr.setVisibility(View.GONE);
                                                    mBinding.tvPayment.setVisibility(View.GONE);
                                                } else {
                                                    if (orderStatusList != null && orderStatusList.size() > 0) {
                                                        // The dialog opens only while orderstatus is true;
                                                        // the message line is shown in either case.
                                                        if (orderstatus) {
                                                            AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
                                                        }
                                                        mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                    } else {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.code_error);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                        mBinding.tvErr.setText("问题码");
                                                        mBinding.tvErr.setVisibility(View.GONE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                        status = 9;
                                                    }
                                                }


                                            } else if (i == 11) {
                                                if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOperSign())) {
                                                    // 使用签名创建二维码位图
                                                    LogUtils.i("生成二维码：" + busCodeshowBean.getData().getPayInfo().getOperSign());
                                                    Bitmap qrBitmap = NewQRCodeUtil.createQRCodeBitmap(busCodeshowBean.getData().getPayInfo().getOperSign(), 450, null, 0.1f);
                                                    mBinding.imCode.setImageBitmap(qrBitmap);
                                                    Bitmap resizedBitmap = NewQRCodeUtil.resizeBitmap(qrBitmap, 550, 550);
                                                    mBinding.imCode.setImageBitmap(resizedBitmap);
                                                    mBinding.imCode.setPadding(0, 0, 0, 0);
                                                    mBinding.tvErr.setVisibility(View.GONE);
                                                    mBinding.tvPayment.setVisibility(View.GONE);
                                                } else {
                                                    if (orderStatusList != null && orderStatusList.size() > 0) {
                                                        if (busCodeshowBean.getData().getSignInfo().getSignInfo() != null) {
                                                            if (orderstatus) {
                                                                AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
                                                            }
                                                        } else {
                                                            mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                                            mBinding.tvErr.setVisibility(View.VISIBLE);
                                                            mBinding.tvPayment.setVisibility(View.GONE);
                                                        }

                                                    } else {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.code_error);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                        mBinding.tvErr.setText("问题码");
                                                        mBinding.tvErr.setVisibility(View.GONE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                        status = 9;
                                                    }
                                                }
                                            } else if (i == 5) {
                                                if (!TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOperSign())) {
                                                    // 使用签名创建二维码位图
                                                    LogUtils.i("生成二维码：" + busCodeshowBean.getData().getPayInfo().getOperSign());
                                                    Bitmap qrBitmap = NewQRCodeUtil.createQRCodeBitmap(busCodeshowBean.getData().getPayInfo().getOperSign(), 450, null, 0.1f);
                                                    mBinding.imCode.setImageBitmap(qrBitmap);
                                                    Bitmap resizedBitmap = NewQRCodeUtil.resizeBitmap(qrBitmap, 550, 550);
                                                    mBinding.imCode.setImageBitmap(resizedBitmap);
                                                    mBinding.imCode.setPadding(0, 0, 0, 0);
                                                    mBinding.tvErr.setVisibility(View.GONE);
                                                    mBinding.tvPayment.setVisibility(View.GONE);
                                                } else {
                                                    if (orderStatusList != null && orderStatusList.size() > 0) {
                                                        if (orderstatus) {
                                                            AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
                                                        }
                                                        mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                    } else {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.code_error);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                        mBinding.tvErr.setText("问题码");
                                                        mBinding.tvErr.setVisibility(View.GONE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                        status = 9;
                                                    }
                                                }
                                            } else {
                                                // Wallet: openPayFaceQRCode serves as the pay number
                                                // for the online code; without it the unpaid-order
                                                // or problem-code state is shown. A drawn code sets
                                                // status 3, which makes tvPayment open top-up.
                                                if (TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode())) {
                                                    if (orderStatusList != null && orderStatusList.size() > 0) {
                                                        if (orderstatus) {
                                                            AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
                                                        }
                                                        mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                    } else {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.code_error);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                        mBinding.tvErr.setText("问题码");
                                                        mBinding.tvErr.setVisibility(View.GONE);
                                                        mBinding.tvPayment.setVisibility(View.GONE);
                                                        status = 9;
                                                    }
                                                } else {
                                                    if (i == 5 && queryCouponvBean != null && queryCouponvBean.getData() != null) { //优惠券
                                                        int sum = queryCouponvBean.getData().getCouponsCount() + queryCouponvBean.getData().getSmoothnessCardCount();
                                                        int count = queryCouponvBean.getData().getCouponsCount();
                                                        int smoothnessCard = queryCouponvBean.getData().getSmoothnessCardCount();
                                                        mBinding.tvPay.setText(busCodeshowBean.getData().getPayInfo().getName() + "(优惠券" + count + "张/卡" + smoothnessCard + "张)");
                                                    } else {
                                                        // A name set through setWxName takes precedence over
                                                        // the response's pay name.
                                                        if (TextUtils.isEmpty(wx_name)) {
                                                            mBinding.tvPay.setText(busCodeshowBean.getData().getPayInfo().getName());
                                                        } else {
                                                            mBinding.tvPay.setText(wx_name);
                                                        }
                                                    }
                                                    lzOnlineQrCode("member", busCodeshowBean.getData().getCardNo(), busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode(), busCodeshowBean.getData().getPayInfo().getSignInfo().getExpirationTime());
                                                    handlers.removeCallbacksAndMessages(null);
                                                    status = 3;
                                                    mBinding.tvErr.setVisibility(View.GONE);
                                                }

                                            }
                                            //对应支付方式
                                            mBinding.tvShow.setText("一部手机 全家乘车");
                                            mBinding.tvShow.setVisibility(View.VISIBLE);
                                            mBinding.tvErr.setVisibility(View.VISIBLE);
                                        } else {
                                            // Launch with no saved kind (i 1): without
                                            // openPayFaceQRCode the change-payment state is shown;
                                            // with it, the balance is checked against
                                            // partnerMinAmt as in handleTitleClick.
                                            if (TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode())) {
                                                mBinding.tvErr.setText("请更换支付方式");
                                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                                mBinding.tvPayment.setVisibility(View.GONE);
                                                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                                mBinding.imCode.setImageBitmap(bitmap);
                                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                            } else {
                                                int maccountAmt = busCodeshowBean.getData().getMaccountAmt();
                                                int minAmt1 = busCodeshowBean.getData().getPartnerMinAmt();
                                                if (maccountAmt > minAmt1) {
                                                    if (partnerCouponStatus) {
                                                        queryCoupon();//余额足够，判断有无优惠卷
                                                    } else {
                                                        mBinding.tvFavorable.setVisibility(View.GONE);
                                                        mBinding.tvSize.setVisibility(View.GONE);
                                                    }
                                                    // A nested sign record is needed to draw the code;
                                                    // without one the choose-payment prompt and the
                                                    // no-bound-payment message appear.
                                                    if (busCodeshowBean.getData().getSignInfo().getSignInfo() != null) {
                                                        mpayno = busCodeshowBean.getData().getPayInfo().getAccountId();
                                                        lzOnlineQrCode("member", busCodeshowBean.getData().getCardNo(), busCodeshowBean.getData().getPayInfo().getAccountId(), busCodeshowBean.getData().getPayInfo().getSignInfo().getExpirationTime());
                                                    } else {
                                                        mBinding.tvPay.setText("选择支付方式");
                                                        mBinding.tvErr.setText("暂无绑定的支付方式");
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                    }
                                                } else {
                                                    // An equal balance and minimum draw the code only
                                                    // under partnerCondition 2; everything else gets the
                                                    // top-up prompt with the activation hint.
                                                    if (partnerCondition == 2 && maccountAmt == minAmt1) {
                                                        lzOnlineQrCode("member", busCodeshowBean.getData().getCardNo(), busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode(), busCodeshowBean.getData().getPayInfo().getSignInfo().getExpirationTime());
                                                        handlers.removeCallbacksAndMessages(null);
                                                    } else {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                        mBinding.tvErr.setText("余额不足，请进行充值");
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        mBinding.tvShow.setText("充值激活后享乘车优惠");
                                                        mBinding.tvShow.setVisibility(View.VISIBLE);
                                                        if (partnerCondition == 1) {
                                                            mBinding.tvMin.setText(" (>" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                        } else {
                                                            mBinding.tvMin.setText(" (≥" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                        }
                                                        mBinding.tvMin.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }
                                        // Resets the two top buttons to the code-view highlight.
                                        mBinding.tvUser.setText("同行人展码");
                                        mBinding.tvUser.setTextColor(BuscodeActivity.this.getResources().getColor(R.color.white));
                                        mBinding.tvUser.setBackgroundResource(R.drawable.one_item_bg);
                                        mBinding.tvAddUser.setBackgroundResource(R.drawable.bai_bg);
                                    } else {
                                        // No sign entries: partnerId is null only before any tab
                                        // has been tapped, because tab 0 sets it to empty.
                                        if (partnerId != null) {
                                            if (TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode())) {
                                                // The threshold here is minAmt, not partnerMinAmt; a
                                                // balance not above minAmt changes nothing on
                                                // screen.
                                                int maccountAmt = busCodeshowBean.getData().getMaccountAmt();
                                                int minAmt1 = busCodeshowBean.getData().getMinAmt();
                                                if (maccountAmt > minAmt1) {
                                                    if (partnerCouponStatus) {
                                                        queryCoupon();//余额足够，判断有无优惠卷
                                                    } else {
                                                        mBinding.tvFavorable.setVisibility(View.GONE);
                                                        mBinding.tvSize.setVisibility(View.GONE);
                                                    }
                                                    if (busCodeshowBean.getData().getSignInfo().getSignInfo() != null) {
                                                        mpayno = busCodeshowBean.getData().getPayInfo().getAccountId();
                                                        lzOnlineQrCode("member", busCodeshowBean.getData().getCardNo(), mpayno, busCodeshowBean.getData().getPayInfo().getSignInfo().getExpirationTime());
                                                        handlers.removeCallbacksAndMessages(null);
                                                    } else {
                                                        mBinding.tvPay.setText("选择支付方式");
                                                        mBinding.tvErr.setText("暂无绑定的支付方式");
                                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                                    }
                                                }
                                            } else {
                                                mpayno = busCodeshowBean.getData().getPayInfo().getAccountId();
                                                lzOnlineQrCode("member", busCodeshowBean.getData().getCardNo(), busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode(), busCodeshowBean.getData().getPayInfo().getSignInfo().getExpirationTime());
                                                handlers.removeCallbacksAndMessages(null);
                                            }

                                        } else {
                                            // Before any tab tap, under partnerCondition 2, an
                                            // equal balance draws the code or shows the pay_ques
                                            // picture, and an unequal balance changes nothing.
                                            // Under any other condition the top-up prompt is
                                            // shown.
                                            int maccountAmt = busCodeshowBean.getData().getMaccountAmt();
                                            int minAmt1 = busCodeshowBean.getData().getPartnerMinAmt();
                                            if (partnerCondition == 2) {
                                                if (maccountAmt == minAmt1) {
                                                    if (TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode())) {
                                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.pay_ques);
                                                        mBinding.imCode.setImageBitmap(bitmap);
                                                    } else {
                                                        if (busCodeshowBean.getData().getSignInfo().getSignInfo() != null) {
                                                            mpayno = busCodeshowBean.getData().getPayInfo().getAccountId();
                                                            lzOnlineQrCode("member", busCodeshowBean.getData().getCardNo(), busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode(), busCodeshowBean.getData().getPayInfo().getSignInfo().getExpirationTime());
                                                            handlers.removeCallbacksAndMessages(null);
                                                            status = 3;
                                                            mBinding.tvErr.setVisibility(View.GONE);
                                                        } else {
                                                            Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.pay_ques);
                                                            mBinding.imCode.setImageBitmap(bitmap);
                                                        }

                                                    }
                                                }
                                            } else {
                                                Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                                mBinding.imCode.setImageBitmap(bitmap);
                                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                                mBinding.tvErr.setText("余额不足，请进行充值");
                                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                                mBinding.tvShow.setText("充值激活后享乘车优惠");
                                                mBinding.tvShow.setVisibility(View.VISIBLE);
                                                if (partnerCondition == 1) {
                                                    mBinding.tvMin.setText(" (>" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                } else {
                                                    mBinding.tvMin.setText(" (≥" + convertFenToYuan(partnerMinAmt) + "元激活)");
                                                }
                                                mBinding.tvMin.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        mBinding.tvUser.setText("同行人展码");
                                        mBinding.tvUser.setTextColor(BuscodeActivity.this.getResources().getColor(R.color.white));
                                        mBinding.tvUser.setBackgroundResource(R.drawable.one_item_bg);
                                        mBinding.tvAddUser.setBackgroundResource(R.drawable.bai_bg);
                                    }

                                } else {
                                    // No partners: the tab row is hidden and the add-partner panel
                                    // shown.
                                    mBinding.rlPrivacy.setVisibility(View.GONE);
                                    mBinding.titleContainer.setVisibility(View.GONE);
                                    mBinding.llUserAdd.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A non-zero response code shows the server's message as a toast.
                                Toast.makeText(BuscodeActivity.this, busCodeshowBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取展码接口
     */
    private void busCodeshow(String bstype, String cardno, String payno, String expirationTime) {
        // Requests a partner's code. It posts the same empty request as busCode, without the
        // fast-click guard, and on success draws the code from this method's own arguments; the
        // response supplies only the pay name and whether openPayFaceQRCode is present.
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
                LogUtils.i("请求接口失败：" + msg);
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("查询指定支付方式返回数据：" + response);
                            busCodeshowBean = new Gson().fromJson(response, BusCodeshowBean.class);
                            if (busCodeshowBean.getCode() == 0) {
                                //展码信息区
                                if (TextUtils.isEmpty(busCodeshowBean.getData().getPayInfo().getOpenPayFaceQRCode())) {
                                    if (orderStatusList != null && orderStatusList.size() > 0) {
                                        if (orderstatus) {
                                            AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
                                        }
                                        mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                        mBinding.tvPayment.setVisibility(View.GONE);
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.code_error);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("问题码");
                                        mBinding.tvErr.setVisibility(View.GONE);
                                        mBinding.tvPayment.setVisibility(View.GONE);
                                        status = 9;
                                    }
                                } else {
                                    // Coupon codes add the coupon and card counts to the label
                                    // once coupon data is loaded.
                                    if (bstype.equals("coupon")) { //优惠券
                                        if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                                            int sum = queryCouponvBean.getData().getCouponsCount() + queryCouponvBean.getData().getSmoothnessCardCount();
                                            int count = queryCouponvBean.getData().getCouponsCount();
                                            int smoothnessCard = queryCouponvBean.getData().getSmoothnessCardCount();
                                            mBinding.tvPay.setText(busCodeshowBean.getData().getPayInfo().getName() + "(优惠券" + count + "张/卡" + smoothnessCard + "张)");
                                        } else {
                                            mBinding.tvPay.setText(busCodeshowBean.getData().getPayInfo().getName());
                                        }
                                        mBinding.tvShow.setText("一部手机 全家乘车");
                                        mBinding.tvShow.setVisibility(View.VISIBLE);
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                        lzOnlineQrCode(bstype, cardno, payno, expirationTime);
                                        // The loop is stopped after the request, so the 20-second
                                        // refresh does not replace the partner's code.
                                        handlers.removeCallbacksAndMessages(null);
                                    } else {
                                        mBinding.tvPay.setText(busCodeshowBean.getData().getPayInfo().getName());
                                        //对应支付方式
                                        mBinding.tvShow.setText("一部手机 全家乘车");
                                        mBinding.tvShow.setVisibility(View.VISIBLE);
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                        lzOnlineQrCode(bstype, cardno, payno, expirationTime);
                                        handlers.removeCallbacksAndMessages(null);
                                    }
                                    // Runs last, so at this point tvErr is hidden although both
                                    // branches made it visible; status 3 makes tvPayment open
                                    // top-up.
                                    mBinding.tvErr.setVisibility(View.GONE);
                                    status = 3;
                                }
                            } else {
                                Toast.makeText(BuscodeActivity.this, busCodeshowBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Deletes the selected partner on the server, then reloads the list. startindex is reset to 0
     * so that PartnerList, which still sees the old partnerId, reselects the user's tab. The
     * reload reads amounts from busCodeshowBean, so a code response must have arrived before.
     */
    private void RemovePartner() {
        if (TextUtils.isEmpty(partnerId)) {
            Toast.makeText(BuscodeActivity.this, "请选择需要删除的同行人", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("partnerId", partnerId);
            LogUtils.i("同行人id" + partnerId);
            OkHttpUtils.getInstance().post(Config.CODE_PARTNER_REMONVE, (Object) map, BuscodeActivity.this, new NetCallBack() {
                @Override
                public void Fail(String msg) {
                    LogUtils.i("请求接口失败：" + msg);
                }

                @Override
                public void Success(String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.i("同行人列表信息接口" + response);
                            try {
                                AddPartnerBean addPartnerBean = new Gson().fromJson(response, AddPartnerBean.class);
                                if (addPartnerBean.getCode() == 0) {
                                    if (addPartnerBean.isData()) {
                                        Toast.makeText(BuscodeActivity.this, "删除同行人成功", Toast.LENGTH_SHORT).show();
                                        startindex = 0;
                                        PartnerList(false, busCodeshowBean.getData().getMaccountAmt(), busCodeshowBean.getData().getMinAmt());
                                    }
                                } else {
                                    Toast.makeText(BuscodeActivity.this, addPartnerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 添加同行人
     */
    private void AddPartner() {
        // Posts an empty add-partner request; when the server returns data true, the partner list
        // is reloaded, which rebuilds the tab row.
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_ADD, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
                LogUtils.i("请求接口失败：" + msg);
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("添加同行人接口" + response);
                        try {
                            AddPartnerBean addPartnerBean = new Gson().fromJson(response, AddPartnerBean.class);
                            if (addPartnerBean.getCode() == 0) {
                                if (addPartnerBean.isData()) {
                                    Toast.makeText(BuscodeActivity.this, "添加同行人成功", Toast.LENGTH_SHORT).show();
                                    PartnerList(false, busCodeshowBean.getData().getMaccountAmt(), busCodeshowBean.getData().getMinAmt());
                                }
                            } else {
                                Toast.makeText(BuscodeActivity.this, addPartnerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private static PopupWindow windowpay;

    /**
     * 生成pop 弹窗
     */

    private void showPopupWindow() {
        // Shows the pay-choice list as a focusable bottom popup, dims the screen to half alpha and
        // restores full alpha on dismiss. Outside touches do not close it, so a row tap must
        // dismiss it.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupdow_mine, null, false);
        window = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(BuscodeActivity.this, 1f);
            }
        });
        Background.backgroundAlpha(BuscodeActivity.this, 1f);
        //设置背景颜色
        Background.backgroundAlpha(BuscodeActivity.this, 0.5f);
        //在底部显示
        View currentFocus = LayoutInflater.from(this).inflate(R.layout.fragment_ride_code, null);
        window.showAtLocation(currentFocus, Gravity.BOTTOM, 0, 0);
        RecyclerView rlpartylist = popupView.findViewById(R.id.rl_party);
        // Without sign entries the popup opens with an empty list.
        if (signInfoList != null) {
            Adapterlist adapterlist = new Adapterlist(signInfoList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(BuscodeActivity.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rlpartylist.setLayoutManager(layoutManager);
            rlpartylist.setAdapter(adapterlist);
        }
    }

    /**
     * 更换支付方式弹窗
     */
    private void showPopupWindows() {
        // paypopwind stays false while this dialog is open, so Refresh's wallet scan does not open
        // it again; each of the three buttons closes the dialog and sets the flag back to true.
        paypopwind = false;
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupdow_pay, null);
        TextView imBusWarn = popupView.findViewById(R.id.im_bus_warn);
        TextView textPay = popupView.findViewById(R.id.text_pay);
        TextView btOff = popupView.findViewById(R.id.bt_off);
        imBusWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Top-up through a one-time token.
                getSafeToekn();
                paypopwind = true;
            }
        });
        textPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the pay-choice list.
                showPopupWindow();
                paypopwind = true;
            }
        });
        btOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                paypopwind = true;
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Back and outside taps cannot cancel the dialog, so one of its buttons must close it.
        dialog.setCancelable(false);
        dialogWindow.setContentView(popupView);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //支付方式弹窗选择框
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;

        /**
         * Keeps the list passed in, so rows show whatever that list object holds.
         */
        public Adapterlist(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(BuscodeActivity.this).inflate(R.layout.item_pay_list, viewGroup, false);
            return new Adapterlist.DistViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull Adapterlist.DistViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            RelativeLayout rlmember = viewHolder.itemView.findViewById(R.id.rl_member);
            ImageView imitempay = viewHolder.itemView.findViewById(R.id.im_item_pay);
            TextView itementmember = viewHolder.itemView.findViewById(R.id.item_text_member);
            TextView tvmonkey = viewHolder.itemView.findViewById(R.id.tv_monkey);
            ImageView immember = viewHolder.itemView.findViewById(R.id.im_member);
            TextView tvbuscode = viewHolder.itemView.findViewById(R.id.tv_bus_code);
            TextView tvqyue = viewHolder.itemView.findViewById(R.id.tv_qyue);
            // The row kind follows the sign type; a type other than the four handled hides the
            // row.
            if (signInfoList.get(i).getSignType().equals("MEMACCOUNT")) { //钱包
                itementmember.setText(signInfoList.get(i).getName());
                // A null or empty getDiscountVal() hides the discount.
                if (TextUtils.isEmpty(signInfoList.get(i).getDiscountVal())) {
                    tvbuscode.setVisibility(View.GONE);
                } else {
                    tvbuscode.setVisibility(View.VISIBLE);
                    tvbuscode.setText(signInfoList.get(i).getDiscountVal());
                }
                imitempay.setImageResource(R.mipmap.code_balance);
                // Balance in yuan from the latest code response: 1234 fen shows "(余额:12.34元）".
                tvmonkey.setText("(余额:" + convertFenToYuan(busCodeshowBean.getData().getMaccountAmt()) + "元）");
                // The check mark is set only on the row of the selected kind.
                if (CODE_PAY.equals("4")) {  //当前选中的支付方式
                    immember.setImageResource(R.mipmap.pay_select);
                }
            } else if (signInfoList.get(i).getSignType().equals("ALIPAY")) { //支付宝
                itementmember.setText(signInfoList.get(i).getName());
                if (TextUtils.isEmpty(signInfoList.get(i).getDiscountVal())) {
                    tvbuscode.setVisibility(View.GONE);
                } else {
                    tvbuscode.setText(signInfoList.get(i).getDiscountVal());
                    tvbuscode.setVisibility(View.VISIBLE);
                }
                imitempay.setImageResource(R.mipmap.code_ailipay);
                if (CODE_PAY.equals("3")) {  //当前选中的支付方式
                    immember.setImageResource(R.mipmap.pay_select);
                }
                // Binding an Alipay row also hides the coupon badge on the main screen.
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);

                // An empty account id means password-free payment is not set up, which is shown
                // under the row.
                if (TextUtils.isEmpty(signInfoList.get(i).getAccountId())) {
                    tvqyue.setVisibility(View.VISIBLE);
                    tvqyue.setText("未开通免密支付");
                } else {
                    tvqyue.setVisibility(View.GONE);
                }
            } else if (signInfoList.get(i).getSignType().equals("WECHAT")) { //微信
                itementmember.setText(signInfoList.get(i).getName());
                if (TextUtils.isEmpty(signInfoList.get(i).getDiscountVal())) {
                    tvbuscode.setVisibility(View.GONE);
                } else {
                    tvbuscode.setText(signInfoList.get(i).getDiscountVal());
                    tvbuscode.setVisibility(View.VISIBLE);
                }
                imitempay.setImageResource(R.mipmap.code_weixin);
                if (CODE_PAY.equals("2")) {  //当前选中的支付方式
                    immember.setImageResource(R.mipmap.pay_select);
                }
                if (TextUtils.isEmpty(signInfoList.get(i).getAccountId())) {
                    tvqyue.setVisibility(View.VISIBLE);
                    tvqyue.setText("未开通免密支付");
                } else {
                    tvqyue.setVisibility(View.GONE);
                }
            } else if (signInfoList.get(i).getSignType().equals("COUPON")) { //优惠券
                itementmember.setText(signInfoList.get(i).getName());
                if (TextUtils.isEmpty(signInfoList.get(i).getDiscountVal())) {
                    tvbuscode.setVisibility(View.GONE);
                } else {
                    tvbuscode.setVisibility(View.VISIBLE);
                    tvbuscode.setText(signInfoList.get(i).getDiscountVal());
                }
                imitempay.setImageResource(R.mipmap.code_balance_quan);
                // queryCouponvBean may be null here. It is set by queryCouponv1, which
                // onResume starts unless WeChat or Alipay is selected.
                if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                    tvmonkey.setText("(优惠券" + queryCouponvBean.getData().getCouponsCount() + "张/卡" + queryCouponvBean.getData().getSmoothnessCardCount() + "张)");
                } else {
                    tvmonkey.setText("(优惠券" + 0 + "张/卡" + 0 + "张)");
                    itementmember.setTextColor(getColor(R.color.view));
                    tvmonkey.setTextColor(getColor(R.color.view));
                }

                if (CODE_PAY.equals("5")) {  //当前选中的支付方式
                    immember.setImageResource(R.mipmap.pay_select);
                }

                // On a partner tab a coupon row keeps normal colors only when the enabled kind has
                // a count above 0, the coupon flag being checked first; the returns skip the click
                // listener set further down.
                if (!userStatus) {   //同行人信息
                    if (partnerSmoothCardStatus || partnerCouponStatus) {
                        if (partnerCouponStatus || partnerSmoothCardStatus) {
                            if (partnerCouponStatus) { //优惠券文字颜色判断
                                if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                                    if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                        itementmember.setTextColor(getColor(R.color.codetext));
                                        tvmonkey.setTextColor(getColor(R.color.codetext));
                                    } else {
                                        itementmember.setTextColor(getColor(R.color.view));
                                        tvmonkey.setTextColor(getColor(R.color.view));
                                    }
                                } else {
                                    itementmember.setTextColor(getColor(R.color.view));
                                    tvmonkey.setTextColor(getColor(R.color.view));
                                }
                            } else { //畅行卡文字颜色判断
                                if (partnerSmoothCardStatus) {
                                    if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                                        if (queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                            itementmember.setTextColor(getColor(R.color.codetext));
                                            tvmonkey.setTextColor(getColor(R.color.codetext));
                                        } else {
                                            itementmember.setTextColor(getColor(R.color.view));
                                            tvmonkey.setTextColor(getColor(R.color.view));
                                        }
                                    } else {
                                        itementmember.setTextColor(getColor(R.color.view));
                                        tvmonkey.setTextColor(getColor(R.color.view));
                                    }
                                } else {
                                    itementmember.setTextColor(getColor(R.color.view));
                                    tvmonkey.setTextColor(getColor(R.color.view));
                                    return;
                                }
                            }
                        } else {
                            itementmember.setTextColor(getColor(R.color.view));
                            tvmonkey.setTextColor(getColor(R.color.view));
                        }
                    } else {
                        itementmember.setTextColor(getColor(R.color.view));
                        tvmonkey.setTextColor(getColor(R.color.view));
                        return;
                    }
                } else {    //本人
                    // On the user's own tab the row gets normal colors once coupon data is loaded.
                    if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                        itementmember.setTextColor(getColor(R.color.codetext));
                        tvmonkey.setTextColor(getColor(R.color.codetext));
                    } else {
                        itementmember.setTextColor(getColor(R.color.view));
                        tvmonkey.setTextColor(getColor(R.color.view));
                    }
                }
            } else {
                rlmember.setVisibility(View.GONE);
            }
            // A tap switches the pay kind: it sets CODE_PAY, requests the code with the matching
            // busCode number and copies the entry's sign fields into the activity.
            rlmember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signInfoList.get(i).getSignType().equals("MEMACCOUNT")) { //钱包
                        // An unavailable wallet shows its message instead; the popup closes either
                        // way.
                        if (signInfoList.get(i).isNotAvailable()) {
                            Toast.makeText(getOuter(), signInfoList.get(i).getNotAvailableMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            CODE_PAY = "4";
                            codeuser = true;
                            busCode(10);
                            setPayType(getOuter(), signInfoList.get(i).getSignType());
                            setPaysignSts(getOuter(), signInfoList.get(i).getSignSts());
                            setPayaccountId(getOuter(), signInfoList.get(i).getAccountId());
                            setPayexpirationTime(getOuter(), signInfoList.get(i).getExpirationTime());
                            setPaysignType(getOuter(), signInfoList.get(i).getSignType());
                            // Wallet picks reload the coupon badge and the coupon data.
                            queryCoupon();
                            queryCouponv1();
                            tvqyue.setVisibility(View.GONE);
                            mBinding.tvPay.setText(signInfoList.get(i).getName());
                        }
                        window.dismiss();
                        Background.backgroundAlpha(BuscodeActivity.this, 1f);
                    } else if (signInfoList.get(i).getSignType().equals("ALIPAY")) { //支付宝
                        mBinding.tvPay.setText(signInfoList.get(i).getName());
                        CODE_PAY = "3";
                        codeuser = true;
                        busCode(9);
                        setPayType(getOuter(), signInfoList.get(i).getSignType());
                        setPaysignSts(getOuter(), signInfoList.get(i).getSignSts());
                        setPayaccountId(getOuter(), signInfoList.get(i).getAccountId());
                        setPayexpirationTime(getOuter(), signInfoList.get(i).getExpirationTime());
                        setPaysignType(getOuter(), signInfoList.get(i).getSignType());
                        mBinding.tvFavorable.setVisibility(View.GONE);
                        mBinding.tvSize.setVisibility(View.GONE);
                        // Alipay and WeChat picks hide the coupon badge and load the bottom
                        // banner.
                        codebanner();
                        window.dismiss();
                        Background.backgroundAlpha(BuscodeActivity.this, 1f);
                    } else if (signInfoList.get(i).getSignType().equals("WECHAT")) { //微信
                        mBinding.tvPay.setText(signInfoList.get(i).getName());
                        CODE_PAY = "2";
                        codeuser = true;
                        busCode(11);
                        setPayType(getOuter(), signInfoList.get(i).getSignType());
                        setPaysignSts(getOuter(), signInfoList.get(i).getSignSts());
                        setPayaccountId(getOuter(), signInfoList.get(i).getAccountId());
                        setPayexpirationTime(getOuter(), signInfoList.get(i).getExpirationTime());
                        setPaysignType(getOuter(), signInfoList.get(i).getSignType());
                        mBinding.tvFavorable.setVisibility(View.GONE);
                        mBinding.tvSize.setVisibility(View.GONE);
                        mBinding.tvShow.setVisibility(View.GONE);
                        codebanner();
                        window.dismiss();
                        Background.backgroundAlpha(BuscodeActivity.this, 1f);
                    } else if (signInfoList.get(i).getSignType().equals("COUPON")) { //优惠券
                        // Coupon picks need loaded coupon data. On a partner tab the enabled
                        // kind's count must be above 0, otherwise the row is greyed and the popup
                        // stays open; after that at least one coupon or card is required.
                        if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                            if (!userStatus) {
                                if (partnerSmoothCardStatus || partnerCouponStatus) {//优惠券权限
                                    if (partnerCouponStatus || partnerSmoothCardStatus) {
                                        if (partnerCouponStatus) { //同行人 and 优惠券模块
                                            if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                                itementmember.setTextColor(getColor(R.color.codetext));
                                                tvmonkey.setTextColor(getColor(R.color.codetext));
                                            } else {
                                                itementmember.setTextColor(getColor(R.color.view));
                                                tvmonkey.setTextColor(getColor(R.color.view));
                                                return;
                                            }
                                        } else {  //同行人 and 畅行卡模块
                                            if (partnerSmoothCardStatus) {
                                                if (queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                                    itementmember.setTextColor(getColor(R.color.codetext));
                                                    tvmonkey.setTextColor(getColor(R.color.codetext));
                                                } else {
                                                    itementmember.setTextColor(getColor(R.color.view));
                                                    tvmonkey.setTextColor(getColor(R.color.view));
                                                    return;
                                                }
                                            } else {
                                                itementmember.setTextColor(getColor(R.color.view));
                                                tvmonkey.setTextColor(getColor(R.color.view));
                                                return;
                                            }
                                        }
                                    } else {
                                        itementmember.setTextColor(getColor(R.color.view));
                                        tvmonkey.setTextColor(getColor(R.color.view));
                                        return;
                                    }
                                } else {
                                    itementmember.setTextColor(getColor(R.color.view));
                                    tvmonkey.setTextColor(getColor(R.color.view));
                                    return;
                                }
                            }
                            if (queryCouponvBean.getData().getCouponsCount() > 0 || queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                int sum = queryCouponvBean.getData().getCouponsCount() + queryCouponvBean.getData().getSmoothnessCardCount();
                                int count = queryCouponvBean.getData().getCouponsCount();
                                int smoothnessCard = queryCouponvBean.getData().getSmoothnessCardCount();
                                mBinding.tvPay.setText(signInfoList.get(i).getName() + "(优惠券" + count + "张/卡" + smoothnessCard + "张)");
                                CODE_PAY = "5";
                                codeuser = true;
                                busCode(5);
                                setPayType(getOuter(), signInfoList.get(i).getSignType());
                                setPaysignSts(getOuter(), signInfoList.get(i).getSignSts());
                                setPayaccountId(getOuter(), signInfoList.get(i).getAccountId());
                                setPayexpirationTime(getOuter(), signInfoList.get(i).getExpirationTime());
                                setPaysignType(getOuter(), signInfoList.get(i).getSignType());
                                mBinding.tvFavorable.setVisibility(View.GONE);
                                mBinding.tvSize.setVisibility(View.GONE);
                                mBinding.tvShow.setVisibility(View.GONE);
                                queryCoupon();
                                queryCouponv1();
                                window.dismiss();
                                Background.backgroundAlpha(BuscodeActivity.this, 1f);
                            }
                        }

                    }
                    //上次选择的支付方式
                    PreferencesUtils.put(BuscodeActivity.this, "code_type", mBinding.tvPay.getText().toString());
                    LogUtils.i("点击事件：" + signInfoList.get(i).getSignType());
                }
            });
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Gives the adapter's code the outer activity for the static setters and toasts.
         */
        final BuscodeActivity getOuter() {
            return BuscodeActivity.this;
        }
    }

    /**
     * Shows the unpaid-order dialog. orderstatus is false while it is open, which stops the
     * callers that check it from opening another; confirm opens the pay list for paytype through
     * TokenUtils, and an exception while building the dialog is only logged.
     */
    public void AppExitpay(String text, Context context, String paytype) {
        try {
            //自定义对话框实现
            orderstatus = false;
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(text);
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
                    TokenUtils.getSafeToekn(BuscodeActivity.this, "", Config.BUS_PAY_LIST_URLS + paytype);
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
     * Shows a centered popup with the given text over a dimmed screen. The tv_cancel button starts
     * signing for paytype through busRideCodeID, while bt_dial only closes; every close sets
     * wxorderstatus true and restores full alpha.
     */
    public void AppExitAuto(String text, Context context, String paytype) {

        // 获取自定义布局文件popupdow_back.xml的视图
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupdow_back, null, false);
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口不消失
        popupWindow.setOutsideTouchable(false);
        Background.backgroundAlpha((Activity) context, 1f);
        Background.backgroundAlpha((Activity) context, 0.5f);
        popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView tvtext = popupView.findViewById(R.id.tv_title);
        TextView tvagreewx = popupView.findViewById(R.id.bt_dial);
        TextView tvrefusewx = popupView.findViewById(R.id.tv_cancel);
        tvtext.setText(text);
        tvagreewx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxorderstatus = true;
                popupWindow.dismiss();
                Background.backgroundAlpha((Activity) context, 1f);
            }
        });
        tvrefusewx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeBusRideCodeID(BuscodeActivity.this, paytype);
                wxorderstatus = true;
                popupWindow.dismiss();
                Background.backgroundAlpha((Activity) context, 1f);
            }
        });
        //弹出窗体消失 将背景设置成透明度为1
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wxorderstatus = true;
                Background.backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * Dialog whose confirm opens TimeBusActivity; cardstatus is false while it is shown.
     */
    public void Getcard(String text, Context context) {
        try {
            //自定义对话框实现
            cardstatus = false;
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(text);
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
                    Intent intent = new Intent(BuscodeActivity.this, TimeBusActivity.class);
                    startActivity(intent);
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
     * Dialog whose confirm opens AlipayAutheActivity; namestatus is false while it is shown, and
     * it keeps its own alertDialogname field.
     */
    public void AppExit(String text, Context context) {
        try {
            //自定义对话框实现
            namestatus = false;
            alertDialogname = new AlertDialog(context).builder();
            alertDialogname.setTitle(text);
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
                    startActivity(new Intent(BuscodeActivity.this, AlipayAutheActivity.class));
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
     * 优惠券事件数量
     */
    private void queryCoupon() {
        // Requests coupons for scene "17" and shows the badge with the size of the returned list,
        // so 3 coupons show "3"; an empty list hides the badge, and failures are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("scene", "17");
        OkHttpUtils.getInstance().post(Config.BUS_COUPON_SAVE, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("乘车券：" + response);
                            CouponBean couponBean = new Gson().fromJson(response, CouponBean.class);
                            if (couponBean.getCode() == 0) {
                                if (couponBean.getData() != null) {
                                    int sum = couponBean.getData().size();
                                    if (sum > 0) {
                                        mBinding.tvFavorable.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setText(sum + "");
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
        });
    }

    /**
     * 同行人列表查询
     */
    private void PartnerList(boolean b, int i, int j) {
        // Reloads the partner list. With partners it refreshes the user's code, rebuilds the tab
        // row with one tab per partner after the user's, and reselects a tab; with none it clears
        // the row and shows the add-partner panel.
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_LIST, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
                LogUtils.i("请求接口失败：" + msg);
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("同行人列表信息接口" + response);
                        try {
                            partnerListBean = new Gson().fromJson(response, PartnerListBean.class);
                            if (partnerListBean.getCode() == 0) {
                                if (partnerListBean.getData().size() > 0) {
                                    // Refresh requests a code only while startindex is 0.
                                    invokeRefresh(BuscodeActivity.this);
                                    mBinding.rlRefresh.setVisibility(View.VISIBLE);
                                    mBinding.rlBusCode.setVisibility(View.VISIBLE);
                                    mBinding.llUserAdd.setVisibility(View.GONE);
                                    mBinding.rlPrivacy.setVisibility(View.VISIBLE);
                                    mBinding.rlAccount.setVisibility(View.VISIBLE);
                                    List<String> titles = new ArrayList<>();
                                    List<String> ids = new ArrayList<>();
                                    List<String> business = new ArrayList<>();
                                    List<String> memberAccountIds = new ArrayList<>();
                                    List<String> wechatAccountIds = new ArrayList<>();
                                    List<String> alipayAccountIds = new ArrayList<>();
                                    List<String> couponAccountIds = new ArrayList<>();
                                    List<PartnerListBean.DataBean> bean = partnerListBean.getData();
                                    titles.add("本人"); // 添加第一个标题
                                    // 遍历数据并添加到列表中
                                    for (int index = 0; index < partnerListBean.getData().size(); index++) {
                                        titles.add(partnerListBean.getData().get(index).getPartnerName());
                                        ids.add(partnerListBean.getData().get(index).getPartnerId());
                                        business.add(partnerListBean.getData().get(index).getBusCode());
                                        //同行人支付账户
                                        for (int index1 = 0; index1 < partnerListBean.getData().get(index).getPayTypeVoList().size(); index1++) {
                                            String accountId = partnerListBean.getData().get(index).getPayTypeVoList().get(index1).getAccountId();
                                            String signType = partnerListBean.getData().get(index).getPayTypeVoList().get(index1).getSignType();
                                            switch (signType) {
                                                case "MEMACCOUNT":
                                                    memberAccountIds.add(accountId);
                                                    break;
                                                case "WECHAT":
                                                    wechatAccountIds.add(accountId);
                                                    break;
                                                case "ALIPAY":
                                                    alipayAccountIds.add(accountId);
                                                    break;
                                                case "COUPON":
                                                    couponAccountIds.add(accountId);
                                                    break;
                                            }
                                        }
                                        // Called once per partner with ids.size(), the count of
                                        // partners read so far.
                                        Utils.alignAccounts(memberAccountIds, ids.size());
                                        Utils.alignAccounts(wechatAccountIds, ids.size());
                                        Utils.alignAccounts(alipayAccountIds, ids.size());
                                        Utils.alignAccounts(couponAccountIds, ids.size());
                                    }
                                    // 将列表数据转换为数组
                                    String[] titleArray = titles.toArray(new String[0]);
                                    String[] idArray = ids.toArray(new String[0]);
                                    String[] businessId = business.toArray(new String[0]);
                                    String[] memberAccountIdArray = memberAccountIds.toArray(new String[0]);
                                    String[] wechatAccountIdArray = wechatAccountIds.toArray(new String[0]);
                                    String[] alipayAccountIdArray = alipayAccountIds.toArray(new String[0]);
                                    String[] couponAccountIdArray = couponAccountIds.toArray(new String[0]);
                                    // 初始化 titleViews 数组
                                    titleViews = new TextView[titleArray.length];
                                    // 清空之前添加的视图
                                    mBinding.titleContainer.removeAllViews(); // 清空之前添加的所有视图
                                    addTitles(titleArray, idArray, businessId, memberAccountIdArray, wechatAccountIdArray, alipayAccountIdArray, couponAccountIdArray, partnerListBean.getData().size());
                                    // 初始化展示第一个按钮样式
                                    if (titleArray.length > 0) {
                                        // An empty or null partnerId selects the user's tab;
                                        // otherwise startindex is reselected, which RemovePartner
                                        // sets to 0 after a delete.
                                        if (TextUtils.isEmpty(partnerId)) {
                                            selectItem(0);
                                        } else { //同行人删除了之后 序号改变了
                                            selectItem(startindex);
                                        }
                                    }
                                    // The partner count decides the add button as in
                                    // handleTitleClick, and the user's tab also hides it.
                                    if (partnerListBean.getData().size() > 3) {
                                        mBinding.rlPrivacy.setVisibility(View.GONE);
                                    } else {
                                        if (startindex == 0) {
                                            mBinding.rlPrivacy.setVisibility(View.GONE);
                                        } else {
                                            mBinding.rlPrivacy.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    mBinding.titleContainer.removeAllViews(); // 清空之前添加的所有视图
                                    mBinding.llUserAdd.setVisibility(View.VISIBLE);
                                    mBinding.rlPrivacy.setVisibility(View.GONE);
                                    mBinding.rlAccount.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(BuscodeActivity.this, partnerListBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * 分转换为元
     */
    public static double convertFenToYuan(int fen) {
        // Plain division in double: 250 fen gives 2.5 and 5 gives 0.05.
        double yuan = (double) fen / 100;
        return yuan;
    }

    /**
     * Fetches a one-time token, stores it under "token" and opens the wallet top-up page in
     * WebviewActivity with the token appended to the configured URL. A failed fetch or a non-zero
     * code opens nothing.
     */
    private void getSafeToekn() {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, BuscodeActivity.this, new NetCallBack() {
            // Kept on the callback object and rebuilt on each success.
            private String jurl;

            @Override
            public void Fail(String msg) {
                LogUtils.i("请求接口失败：" + msg);
            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean errBean = new Gson().fromJson(response, ErrBean.class);
                    if (errBean != null && errBean.getCode() == 0) {
                        PreferencesUtils.put(BuscodeActivity.this, "token", errBean.getData());
                        codeuser = true;
                        Intent intent = new Intent(BuscodeActivity.this, WebviewActivity.class);
                        Bundle b = new Bundle();
                        // indexOf("?") > 0 means the URL already carries a query, so the token
                        // joins with "&"; otherwise "?" starts one. Example: a URL ending in
                        // "/pay" becomes "/pay?token=" followed by the token.
                        if (Config.BUS_PAY_MACCOUNT_URLS.indexOf("?") > 0) {
                            jurl = Config.BUS_PAY_MACCOUNT_URLS + "&token=" + errBean.getData();
                        } else {
                            jurl = Config.BUS_PAY_MACCOUNT_URLS + "?token=" + errBean.getData();
                        }
                        b.putString("url", jurl);
                        b.putString("title", "去充值");
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server for a pre-sign id for signType, then opens WeChat signing, or Alipay signing
     * when Alipay is installed; other types get no action.
     */
    private void busRideCodeID(String signType) {
        Map<String, String> map = new HashMap<>();
        map.put("signType", signType);
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_QUERYID_URLS, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("根据签约类型获取预签约ID返回数据：" + response);
                        try {
                            ErrBean errBean = new Gson().fromJson(response, ErrBean.class);
                            if (errBean.getCode() == 0) {
                                // The response data is the pre-sign id handed to the WeChat or
                                // Alipay signing call.
                                String pre_entrustdweb_id = errBean.getData();
                                Background.backgroundAlpha(BuscodeActivity.this, 1f);
                                //微信
                                if (signType.equals("WECHAT")) {
                                    weixinpay(pre_entrustdweb_id);
                                }
                                //支付宝
                                if (signType.equals("ALIPAY")) {
                                    boolean b = UtilsWindow.isAlipayInstalled(BuscodeActivity.this);
                                    if (b) {
                                        openAuthScheme(pre_entrustdweb_id);
                                        // Records that Alipay signing was launched.
                                        zhifubao = true;
                                    } else {
                                        Toast.makeText(BuscodeActivity.this, "未安装支付宝", Toast.LENGTH_SHORT).show();
                                    }

                                }

                            } else {
                                Toast.makeText(BuscodeActivity.this, errBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //用预签约ID拉起微信签约
    private IWXAPI api;

    /**
     * Sends a WeChat business webview request of type 12 carrying the pre-sign id under
     * pre_entrustweb_id; api is created in onCreate.
     */
    private void weixinpay(String pre_entrustdweb_id) {
        LogUtils.i("拉起微信签约：" + pre_entrustdweb_id);
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String, String> queryinfo = new HashMap<>();
        //加入自己的参数
        queryinfo.put("pre_entrustweb_id", pre_entrustdweb_id);
        req.queryInfo = queryinfo;
        api.sendReq(req);
    }

    /**
     * 添加标题
     */
    private void addTitles(String[] titleArray, String[] idArray, String[] businessId, String[] memberAccountIdArray, String[] wechatAccountIdArray, String[] alipayAccountIdArray, String[] couponAccountIdArray, int size) {
        // Adds one equal-width TextView per title, and each click calls handleTitleClick with its
        // index and all arrays. titleViews must already hold at least titleArray.length slots.
        for (int i = 0; i < titleArray.length; i++) {
            TextView title = new TextView(this);
            title.setText(titleArray[i]);
            title.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            );
            title.setLayoutParams(params);
            //设置默认背景
            title.setBackgroundResource(R.drawable.bai_bg);
            title.setPadding(1, 10, 1, 10);
            // finalI copies i because the lambda needs an effectively final value.
            int finalI = i;
            title.setOnClickListener(view -> handleTitleClick(finalI, size, titleArray, idArray, businessId, memberAccountIdArray, wechatAccountIdArray, alipayAccountIdArray, couponAccountIdArray, view));
            mBinding.titleContainer.addView(title);
            // 将按钮添加到 titleViews 数组中
            titleViews[i] = title;
        }
    }

    /**
     * 乘车码底部banner配置
     */
    private void codebanner() {
        // Loads the bottom banner for busiCode smoothnessCard. With data, rlBout becomes a
        // purchase banner built from the first floor item's image and link; null data hides it.
        Map<String, String> map = new HashMap<>();
        map.put("busiCode", "smoothnessCard");
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("乘车码底部banner配置:" + response);
                            CodebannerBean codebannerBean = new Gson().fromJson(response, CodebannerBean.class);
                            if (codebannerBean.getCode() == 0) {
                                mBinding.tvCardText.setText("普通卡");
                                if (codebannerBean.getData() != null) {
                                    mBinding.rlBout.setVisibility(View.VISIBLE);
                                    mBinding.rlXbout.setVisibility(View.GONE);
                                    mBinding.tvStater.setVisibility(View.GONE);
                                    mBinding.tvOrderTime.setVisibility(View.GONE);
                                    mBinding.tvOrderRmb.setVisibility(View.GONE);
                                    mBinding.tvCardType.setVisibility(View.GONE);
                                    mBinding.tvButtonType.setText("去购买");
                                    // Only the first data item and its first floor item are used.
                                    codejumpurl = codebannerBean.getData().get(0).getFloorDataVoList().get(0).getJumpUrl();
                                    Glide.with(mBinding.imFreelyCard).load(codebannerBean.getData().get(0).getFloorDataVoList().get(0).getImageUrl()).into(mBinding.imFreelyCard);
                                } else {
                                    mBinding.rlBout.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询优惠券
     */
    private void queryCouponv1() {
        // Loads coupon and card data for scenes "17,50004" into queryCouponvBean, even when the
        // response code is non-zero. With data it sets the coupon badge and renders a card block;
        // without data it shows the change-payment state only for the user's own tab with coupons
        // selected.
        Map<String, String> map = new HashMap<>();
        map.put("scene", "17,50004");
        OkHttpUtils.getInstance().post(Config.GSCOUPON_EFFECTIVE, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("畅行卡：" + response);
                            Gson gson = new Gson();
                            queryCouponvBean = gson.fromJson(response, QueryCouponvBean.class);
                            if (queryCouponvBean.getCode() == 0) {
                                if (queryCouponvBean.getData() != null) {
                                    //优惠券
                                    if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                        mBinding.tvFavorable.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.tvFavorable.setVisibility(View.GONE);
                                    }
                                    // Card enabled: a passImpededConfig renders the colored card
                                    // from its colors and the first pickup entry; otherwise a
                                    // pickup list renders the plain card block and sets
                                    // codejumpurl. Card disabled hides the colored block and loads
                                    // the plain banner.
                                    if (queryCouponvBean.getData().isSmoothnessCard()) {
                                        //开启
                                        if (queryCouponvBean.getData().getPassImpededConfig() != null) {  //存在静默优惠卡
                                            mBinding.tvCardText.setText("畅行卡");
                                            mBinding.rlXbout.setVisibility(View.VISIBLE);
                                            mBinding.tvOrderXtime.setVisibility(View.VISIBLE);
                                            List<QueryCouponvBean.DataBean.PickupListBean> pickupList = queryCouponvBean.getData().getPickupList();
                                            //渲染静默优惠卡布局
                                            GradientDrawable bg = (GradientDrawable) getResources().getDrawable(R.drawable.cord_cxk_bg, null);
                                            String bgColor = queryCouponvBean.getData().getPassImpededConfig().getBgColor();
                                            String frequencyColor = queryCouponvBean.getData().getPassImpededConfig().getUsedColor();
                                            String surplusDayColor = queryCouponvBean.getData().getPassImpededConfig().getResidueDayColor();
                                            String endTimeColor = queryCouponvBean.getData().getPassImpededConfig().getIndateTextColor();
                                            String residueTextColor = queryCouponvBean.getData().getPassImpededConfig().getResidueTextColor();
                                            String residueUseColor = queryCouponvBean.getData().getPassImpededConfig().getResidueUseColor();
                                            Glide.with(mBinding.imFreelyXcard).load(queryCouponvBean.getData().getPassImpededConfig().getBgImgUrl()).into(mBinding.imFreelyXcard);
                                            bg.setColor(Color.parseColor(bgColor));
                                            mBinding.rlCxkBg.setBackground(bg);
                                            mBinding.tvOrderXrmb.setText("剩余");
                                            mBinding.tvOrderXrmb.setTextColor(Color.parseColor(residueTextColor));
                                            // The colored card reads remaining days, used count,
                                            // remaining count and expiry from the first pickup
                                            // entry.
                                            mBinding.tvRemainingDays.setText(pickupList.get(0).getUnusedDays());
                                            mBinding.tvRemainingDays.setTextColor(Color.parseColor(surplusDayColor));
                                            mBinding.tvTextDay.setText("天 已使用");
                                            mBinding.tvTextDay.setTextColor(Color.parseColor(residueTextColor));
                                            mBinding.tvFrequencys.setText(pickupList.get(0).getStockUseTime());
                                            mBinding.tvFrequencys.setTextColor(Color.parseColor(frequencyColor));
                                            mBinding.tvRemainder.setText("次 剩余");
                                            mBinding.tvRemainder.setTextColor(Color.parseColor(residueTextColor));
                                            mBinding.tvRemainderFrequencys.setText(pickupList.get(0).getUnusedNum());
                                            mBinding.tvRemainderFrequencys.setTextColor(Color.parseColor(residueUseColor));
                                            mBinding.tvOrderFrequencys.setText("次");
                                            mBinding.tvOrderFrequencys.setTextColor(Color.parseColor(residueTextColor));
                                            mBinding.tvOrderXtime.setText("有效期至:" + pickupList.get(0).getExpireAt());
                                            mBinding.tvOrderXtime.setTextColor(Color.parseColor(endTimeColor));
                                        } else if (queryCouponvBean.getData().getPickupList() != null) { //普通优惠卡
                                            mBinding.tvCardText.setText("畅行卡");
                                            mBinding.rlBout.setVisibility(View.VISIBLE);
                                            mBinding.tvStater.setVisibility(View.VISIBLE);
                                            mBinding.tvOrderTime.setVisibility(View.VISIBLE);
                                            mBinding.tvOrderRmb.setVisibility(View.VISIBLE);
                                            mBinding.tvCardType.setVisibility(View.VISIBLE);
                                            if (queryCouponvBean.getData().getPickupList() != null) {
                                                // Also kept in the pickupList field that
                                                // getPickupList2 returns.
                                                pickupList = queryCouponvBean.getData().getPickupList();
                                                codejumpurl = queryCouponvBean.getData().getJumpUrl();
                                                // isEffective picks the active or expired badge
                                                // text.
                                                if (pickupList.get(0).isEffective()) {
                                                    mBinding.tvCardType.setText("生效中");
                                                } else {
                                                    mBinding.tvCardType.setText("已失效");
                                                }
                                                Glide.with(mBinding.imFreelyCard).load(queryCouponvBean.getData().getImg()).into(mBinding.imFreelyCard);
                                                mBinding.tvStater.setText(pickupList.get(0).getTitle());
                                                //优惠类型数据 开始 结束 天数等数据
                                                mBinding.tvButtonType.setText("更多畅行卡");
                                                mBinding.tvOrderTime.setText("有效期至" + pickupList.get(0).getExpireAt());
                                                // With 10 unused days, 3 uses and 7 remaining this
                                                // reads "剩余10天  已使用3次  剩余7次".
                                                mBinding.tvOrderRmb.setText("剩余" + pickupList.get(0).getUnusedDays() + "天 " + " 已使用" + pickupList.get(0).getStockUseTime() + "次 " + " 剩余" + pickupList.get(0).getUnusedNum() + "次");
                                            }
                                        }
                                    } else {
                                        //关闭
                                        mBinding.rlXbout.setVisibility(View.GONE);
                                        codebanner();
                                        mBinding.tvCardText.setText("普通卡");
                                    }
                                } else {
                                    if (userStatus && CODE_PAY.equals("5")) {
                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("请更换支付方式");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * The static accessors from here on read and write this activity's private state, or call its
     * private methods, for a given instance, so other classes can drive this screen; they add no
     * checks of their own.
     */
    public static int setStartindex(BuscodeActivity context, int startindex) {
        context.startindex = startindex;
        return startindex;
    }

    /**
     * Moves the tab highlight from outside; the index must fall within titleViews.
     */
    public static void invokeSelectItem(BuscodeActivity context, int posi) {
        context.selectItem(posi);
    }

    public static int getStartindex(BuscodeActivity context) {
        return context.startindex;
    }

    public static PartnerListBean setPartnerListBean(BuscodeActivity context, PartnerListBean partnerListBean1) {
        context.partnerListBean = partnerListBean1;
        return partnerListBean1;
    }

    public static PartnerListBean getPartnerListBean(BuscodeActivity context) {
        return context.partnerListBean;
    }

    /**
     * Starts a partner list reload from outside.
     */
    public static void loadPartnerList(BuscodeActivity context, boolean b, int i, int j) {
        context.PartnerList(b, i, j);
    }

    public static ActivityBusCodeBinding getBinding(BuscodeActivity context) {
        return context.mBinding;
    }

    /**
     * Another class building tabs itself must set this array before calling invokeAddTitles.
     */
    public static TextView[] setTitleViews(BuscodeActivity context, TextView[] titleViews) {
        context.titleViews = titleViews;
        return titleViews;
    }

    public static void invokeAddTitles(BuscodeActivity context, String[] titleArray, String[] idArray, String[] businessId, String[] memberAccountIdArray, String[] wechatAccountIdArray, String[] alipayAccountIdArray, String[] couponAccountIdArray, int size) {
        context.addTitles(titleArray, idArray, businessId, memberAccountIdArray, wechatAccountIdArray, alipayAccountIdArray, couponAccountIdArray, size);
    }

    /**
     * Lets other classes replay a tab tap with the same arrays addTitles binds.
     */
    public static void invokeAddTitlesClick(BuscodeActivity context, int finalI, int size, String[] titleArray, String[] idArray, String[] businessId, String[] memberAccountIdArray, String[] wechatAccountIdArray, String[] alipayAccountIdArray, String[] couponAccountIdArray, View view) {
        context.handleTitleClick(finalI, size, titleArray, idArray, businessId, memberAccountIdArray, wechatAccountIdArray, alipayAccountIdArray, couponAccountIdArray, view);
    }

    public static String getPartnertext(BuscodeActivity context) {
        return context.partnertext;
    }

    public static String getPartnerId2(BuscodeActivity context) {
        return context.partnerId;
    }

    public static void invokeRingupshow(BuscodeActivity context) {
        context.Ringupshow();
    }

    public static String getPayaccountId(BuscodeActivity context) {
        return context.payaccountId;
    }

    public static String setPayaccountId(BuscodeActivity context, String pa) {
        context.payaccountId = pa;
        return pa;
    }

    public static String getPayexpirationTime(BuscodeActivity context) {
        return context.payexpirationTime;
    }

    public static String setPayexpirationTime(BuscodeActivity context, String pa) {
        context.payexpirationTime = pa;
        return pa;
    }

    public static String setPayType(BuscodeActivity context, String st) {
        context.payType = st;
        return st;
    }

    public static String getPaysignSts(BuscodeActivity context) {
        return context.paysignSts;
    }

    public static String setPaysignSts(BuscodeActivity context, String st) {
        context.paysignSts = st;
        return st;
    }

    public static String getPaysignType(BuscodeActivity context) {
        return context.paysignType;
    }

    public static String setPaysignType(BuscodeActivity context, String st) {
        context.paysignType = st;
        return st;
    }

    public static QueryCouponvBean getQueryCouponvBean(BuscodeActivity context) {
        return context.queryCouponvBean;
    }

    public static QueryCouponvBean setQueryCouponvBean(BuscodeActivity context, QueryCouponvBean q) {
        context.queryCouponvBean = q;
        return q;
    }

    public static Dialog getLoadingDialog(BuscodeActivity context) {
        return context.loadingDialog;
    }

    public static Handler getHandler(BuscodeActivity context) {
        return context.handler;
    }

    public static String getPaynamecoup(BuscodeActivity context) {
        return context.paynamecoup;
    }

    public static String setPaynamecoup(BuscodeActivity context, String s) {
        context.paynamecoup = s;
        return s;
    }

    public static String getPayname(BuscodeActivity context) {
        return context.payname;
    }

    public static String setPayname(BuscodeActivity context, String s) {
        context.payname = s;
        return s;
    }

    public static List setPickupList(BuscodeActivity context, List pick) {
        context.pickupList = pick;
        return pick;
    }

    public static List getPickupList2(BuscodeActivity context) {
        return context.pickupList;
    }

    public static BusCodeshowBean getBusCodeshowBean(BuscodeActivity context) {
        return context.busCodeshowBean;
    }

    public static BusCodeshowBean setBusCodeshowBean(BuscodeActivity context, BusCodeshowBean bus) {
        context.busCodeshowBean = bus;
        return bus;
    }

    public static String getCardNo(BuscodeActivity context) {
        return context.cardNo;
    }

    public static String setCardNo(BuscodeActivity context, String card) {
        context.cardNo = card;
        return card;
    }

    public static int getMinAmt2(BuscodeActivity context) {
        return context.minAmt;
    }

    public static int setMinAmt(BuscodeActivity context, int min) {
        context.minAmt = min;
        return min;
    }

    public static int getMaccountAmt2(BuscodeActivity context) {
        return context.maccountAmt;
    }

    public static int setMaccountAmt(BuscodeActivity context, int minccountAmt) {
        context.maccountAmt = minccountAmt;
        return minccountAmt;
    }


    public static String getCoupno(BuscodeActivity context) {
        return context.coupno;
    }

    public static int setPartnerCondition(BuscodeActivity context, int con) {
        context.partnerCondition = con;
        return con;
    }

    public static int getCondition(BuscodeActivity context) {
        return context.condition;
    }

    public static int setCondition(BuscodeActivity context, int con) {
        context.condition = con;
        return con;
    }

    public static int setPartnerMinAmt(BuscodeActivity context, int partnerMinAmts) {
        context.partnerMinAmt = partnerMinAmts;
        return partnerMinAmts;
    }

    public static boolean setPartnerSmoothCardStatus(BuscodeActivity context, boolean partnerSmoothCardStatuss) {
        context.partnerSmoothCardStatus = partnerSmoothCardStatuss;
        return partnerSmoothCardStatuss;
    }

    public static boolean setPartnerCouponStatus(BuscodeActivity context, boolean partnerCouponStatuss) {
        context.partnerCouponStatus = partnerCouponStatuss;
        return partnerCouponStatuss;
    }

    public static boolean setPartnerFloorBanner(BuscodeActivity context, boolean partnerFloorBanners) {
        context.partnerFloorBanner = partnerFloorBanners;
        return partnerFloorBanners;
    }

    public static boolean setZhifubao(BuscodeActivity context, boolean zf) {
        context.zhifubao = zf;
        return zf;
    }

    public static boolean setCodeuser(BuscodeActivity context, boolean code) {
        context.codeuser = code;
        return code;
    }

    public static boolean getPartnerSmoothCardStatus(BuscodeActivity context) {
        return context.partnerSmoothCardStatus;
    }

    public static boolean getPartnerCouponStatus(BuscodeActivity context) {
        return context.partnerCouponStatus;
    }

    public static boolean getUserStatus(BuscodeActivity context) {
        return context.userStatus;
    }

    public static int getStatus2(BuscodeActivity context) {
        return context.status;
    }

    /**
     * Changes what the next tvPayment tap does; see the status field.
     */
    public static int setStatus(BuscodeActivity context, int status1) {
        context.status = status1;
        return status1;
    }

    public static String getCodejumpurl(BuscodeActivity context) {
        return context.codejumpurl;
    }

    public static String setCodejumpurl(BuscodeActivity context, String codejumpurls) {
        context.codejumpurl = codejumpurls;
        return codejumpurls;
    }

    public static List<BusCodeshowBean.DataBean.OrderStatusListBean> getOrderStatusList(BuscodeActivity context) {
        return context.orderStatusList;
    }

    public static List setOrderStatusList(BuscodeActivity context, List order) {
        context.orderStatusList = order;
        return order;
    }

    public static List<BusCodeshowBean.DataBean.SignInfoListBean> getSignInfoList(BuscodeActivity context) {
        return context.signInfoList;
    }

    public static List setSignInfoList(BuscodeActivity context, List signIn) {
        context.signInfoList = signIn;
        return signIn;
    }

    public static boolean setOrderstatus(BuscodeActivity context, boolean status) {
        context.orderstatus = status;
        return status;
    }

    public static boolean getOrderstatus(BuscodeActivity context) {
        return context.orderstatus;
    }

    public static boolean setWxorderstatus(BuscodeActivity context, boolean status) {
        context.wxorderstatus = status;
        return status;
    }

    public static boolean getWxorderstatus(BuscodeActivity context) {
        return context.wxorderstatus;
    }

    public static boolean getPaypopwind(BuscodeActivity context) {
        return context.paypopwind;
    }

    public static boolean setPaypopwind(BuscodeActivity context, boolean status) {
        context.paypopwind = status;
        return status;
    }

    public static boolean setNamestatus(BuscodeActivity context, boolean status) {
        context.namestatus = status;
        return status;
    }

    public static boolean getNamestatus(BuscodeActivity context) {
        return context.namestatus;
    }

    public static boolean setCardstatus(BuscodeActivity context, boolean status) {
        context.cardstatus = status;
        return status;
    }

    public static boolean getCardstatus(BuscodeActivity context) {
        return context.cardstatus;
    }

    public static PopupWindow getWindow2(BuscodeActivity context) {
        return context.window;
    }

    public static String setWxName(BuscodeActivity context, String s) {
        context.wx_name = s;
        return s;
    }

    public static String setZfbName(BuscodeActivity context, String s) {
        context.zfb_name = s;
        return s;
    }

    public static AlertDialog getAlertDialog(BuscodeActivity context) {
        return context.alertDialog;
    }

    public static AlertDialog getAlertDialogname(BuscodeActivity context) {
        return context.alertDialogname;
    }

    public static void invokeAddPartner(BuscodeActivity context) {
        context.AddPartner();
    }

    public static void doRemovePartner(BuscodeActivity context) {
        context.RemovePartner();
    }

    /**
     * Starts signing for the given sign type from outside.
     */
    public static void invokeBusRideCodeID(BuscodeActivity context, String signtype) {
        context.busRideCodeID(signtype);
    }

    /**
     * Runs the network check that shows or hides the partner controls.
     */
    public static void invokeWork(BuscodeActivity context) {
        context.work();
    }

    /**
     * Same guarded refresh as the refresh button.
     */
    public static void invokeRefresh(BuscodeActivity context) {
        context.Refresh();
    }

    public static void invokeGetSafeToekn(BuscodeActivity context) {
        context.getSafeToekn();
    }

    public static void invokeShowPopupWindow(BuscodeActivity context) {
        context.showPopupWindow();
    }

    public static void invokeShowPopupWindows(BuscodeActivity context) {
        context.showPopupWindows();
    }

    public static void invokeQueryCoupon(BuscodeActivity context) {
        context.queryCoupon();
    }

    public static void invokeQueryCouponv1(BuscodeActivity context) {
        context.queryCouponv1();
    }

    /**
     * Pairs with getHandlertime; posting this Runnable to that handler starts the 2-second loop.
     */
    public static Runnable getRefreshime(BuscodeActivity context) {
        return context.refreshime;
    }

    public static Handler getHandlers(BuscodeActivity context) {
        return context.handlers;
    }

    /**
     * Restores the saved pay kind; loadingDialog must exist first.
     */
    public static void invokeBustype(BuscodeActivity context) {
        context.bustype();
    }

    public static void invokeLzOnlineQrCode(BuscodeActivity context, String a, String b, String c, String d) {
        context.lzOnlineQrCode(a, b, c, d);
    }

    public static void invokeWeixinpay(BuscodeActivity context, String a) {
        context.weixinpay(a);
    }

    public static Handler getHandlertime(BuscodeActivity context) {
        return context.handlertime;
    }

    /**
     * Requests a code with one of the request numbers busCode handles.
     */
    public static void startBusCode(BuscodeActivity context, int busCode) {
        context.busCode(busCode);
    }

    public static void loadCodebanner(BuscodeActivity context) {
        context.codebanner();
    }

    /**
     * 刷新乘车码
     */
    private void Refresh() {
        // Refreshes the code. Calls that Utils.isFastClick flags are dropped, the refresh icon
        // spins, and only on the user's tab is a new code requested. Offline it draws the offline
        // code; online it scans signInfoList for entries of the CODE_PAY kind with signSts "01",
        // and for WeChat and Alipay shows the unpaid-order state first.
        if (Utils.isFastClick()) {
            return;
        }
        if (startindex == 0) {
            Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);
            //动画重复次数为无限
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            //动画重复模式，RESTART为从头开始重复
            rotateAnimation.setRepeatMode(Animation.RESTART);
            mBinding.imRefresh.startAnimation(rotateAnimation);
            rotateAnimation.setRepeatCount(1);
            // Offline: the SDK code is drawn from saved numbers.
            if (!NetworkUtils.isNetworkAvailable(BuscodeActivity.this)) {
                lzOfflineQrCode();
                LogUtils.i("网络不可用");
            } else {
                // Online: the tab row is shown again, since work hides it while offline.
                mBinding.titleContainer.setVisibility(View.VISIBLE);
                netWork();
                LogUtils.i("刷新乘车码：" + CODE_PAY);
                // Alipay: each ALIPAY entry with signSts "01" and an account id triggers
                // busCode(9), unless unpaid orders exist; a null list requests busCode(9)
                // directly.
                if (CODE_PAY.equals("3")) {
                    // For Alipay the list is scanned whenever it has an entry, a single one
                    // included. A null list falls back to a plain busCode(9).
                    if (signInfoList != null) {
                        if (signInfoList.size() > 0) {
                            for (int i = 0; i < signInfoList.size(); i++) {
                                if (signInfoList.get(i).getSignType().equals("ALIPAY")) {
                                    payaccountId = signInfoList.get(i).getAccountId();
                                    payexpirationTime = signInfoList.get(i).getExpirationTime();
                                    paysignSts = signInfoList.get(i).getSignSts();
                                    paysignType = signInfoList.get(i).getSignType();
                                    if (paysignSts != null && payaccountId != null) {
                                        if (paysignSts.equals("01")) {
                                            if (orderStatusList != null) {
                                                if (orderStatusList.size() > 0) {
                                                    if (orderstatus) {
                                                        AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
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
                        }
                    } else {
                        busCode(9);
                    }
                } else if (CODE_PAY.equals("2")) {
                    // WeChat: same scan, requesting busCode(11).
                    if (signInfoList != null) {
                        if (signInfoList.size() > 0) {
                            for (int i = 0; i < signInfoList.size(); i++) {
                                if (signInfoList.get(i).getSignType().equals("WECHAT")) {
                                    payaccountId = signInfoList.get(i).getAccountId();
                                    payexpirationTime = signInfoList.get(i).getExpirationTime();
                                    paysignSts = signInfoList.get(i).getSignSts();
                                    paysignType = signInfoList.get(i).getSignType();
                                    if (paysignSts != null && payaccountId != null) {
                                        if (paysignSts.equals("01")) {
                                            if (orderStatusList != null) {
                                                if (orderStatusList.size() > 0) {
                                                    if (orderstatus) {
                                                        AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, orderStatusList.get(0).getPayType());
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
                        }
                    } else {
                        busCode(11);
                    }
                } else if (CODE_PAY.equals("5")) {
                    // Coupon: a null list requests nothing, not even coupon data; an empty list
                    // requests busCode(5) directly.
                    if (signInfoList != null) {
                        if (signInfoList.size() > 0) {
                            for (int i = 0; i < signInfoList.size(); i++) {
                                if (signInfoList.get(i).getSignType().equals("COUPON")) {
                                    payaccountId = signInfoList.get(i).getAccountId();
                                    payexpirationTime = signInfoList.get(i).getExpirationTime();
                                    paysignSts = signInfoList.get(i).getSignSts();
                                    paysignType = signInfoList.get(i).getSignType();
                                    if (paysignSts != null && payaccountId != null) {
                                        if (paysignSts.equals("01")) {
                                            busCode(5);
                                        }
                                    }
                                }
                            }
                        } else {
                            busCode(5);
                        }
                        queryCoupon();
                        queryCouponv1();
                    }
                } else if (CODE_PAY.equals("4")) {
                    // Wallet: a usable MEMACCOUNT entry requests busCode(10) and labels tvPay.
                    if (signInfoList != null) {
                        if (signInfoList.size() > 0) {
                            for (int i = 0; i < signInfoList.size(); i++) {
                                if (signInfoList.get(i).getSignType().equals("MEMACCOUNT")) {
                                    payaccountId = signInfoList.get(i).getAccountId();
                                    payexpirationTime = signInfoList.get(i).getExpirationTime();
                                    paysignSts = signInfoList.get(i).getSignSts();
                                    paysignType = signInfoList.get(i).getSignType();
                                    if (paysignSts != null && payaccountId != null) {
                                        if (paysignSts.equals("01")) {
                                            busCode(10);
                                            mBinding.tvPay.setText(signInfoList.get(i).getName());
                                        }
                                    }
                                } else if (!Utils.hasUsableWallet(signInfoList)) {
                                    // In the wallet case a non-wallet entry reaches this branch
                                    // only when no usable wallet entry exists. paypopwind limits
                                    // it to one dialog, and the error image is shown alongside it.
                                    if (paypopwind) {
                                        showPopupWindows();
                                        Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("请更换支付方式");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                        mBinding.tvPay.setText("选择支付方式");
                                    }
                                }
                            }
                        } else {
                            // Empty list: the wallet code is requested without a scan.
                            busCode(10);
                        }
                        queryCoupon();
                        queryCouponv1();
                    }
                }
            }


        } else {
            // Partner tabs only spin the icon; the partner's code stays until another tab is
            // tapped.
            Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);
            //动画重复次数为无限
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            //动画重复模式，RESTART为从头开始重复
            rotateAnimation.setRepeatMode(Animation.RESTART);
            mBinding.imRefresh.startAnimation(rotateAnimation);
            rotateAnimation.setRepeatCount(1);
        }

    }

    /**
     * 根据网络状态切换同行人栏的显示
     */
    private void work() {
        // Called by refreshime. Online it shows the partner tabs when the last list had partners
        // and the add panel otherwise. Offline it hides every partner control and removes the
        // tabs, so PartnerList must run again to rebuild them.
        NetworkSpeedMonitor monitor = new NetworkSpeedMonitor(); // 实例化类
        monitor.startMonitoring(); // 启动监测网速
        if (NetworkUtils.isNetworkAvailable(BuscodeActivity.this)) {
            if (partnerListBean != null && partnerListBean.getData() != null && partnerListBean.getData().size() > 0) {
                mBinding.titleContainer.setVisibility(View.VISIBLE);
                mBinding.llUserAdd.setVisibility(View.GONE);
            } else {
                mBinding.titleContainer.setVisibility(View.GONE);
                mBinding.llUserAdd.setVisibility(View.VISIBLE);
            }
        } else {
            LogUtils.i("网络不可用");
            mBinding.rlPrivacy.setVisibility(View.GONE);
            mBinding.rlAccount.setVisibility(View.GONE);
            mBinding.titleContainer.setVisibility(View.GONE);
            mBinding.llUserAdd.setVisibility(View.GONE);
            mBinding.titleContainer.removeAllViews(); // 清空之前添加的所有视图
        }
    }

    /**
     * 根据保存的支付方式获取展码信息
     */
    private void bustype() {
        // Restores the pay kind from Utils.getBustype; the strings it matches, weixin, alipay,
        // member and coupon, are the kinds lzOnlineQrCode receives in this class. Each sets
        // CODE_PAY, requests the matching code and closes loadingDialog; with nothing saved it
        // requests busCode(1) and sets CODE_PAY to "0".
        LogUtils.i("支付状态选择：" + Utils.getBustype(BuscodeActivity.this));
        if (!TextUtils.isEmpty(Utils.getBustype(BuscodeActivity.this))) {
            codeuser = false;
            if (Utils.getBustype(BuscodeActivity.this).equals("weixin")) {
                //展示微信支付
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int i = 0; i < signInfoList.size(); i++) {
                        if (signInfoList.get(i).getSignType() != null) {
                            if (signInfoList.get(i).getSignType().equals("WECHAT")) {
                                mBinding.tvPay.setText(signInfoList.get(i).getName());
                            }
                        }
                    }
                }
                CODE_PAY = "2";
                busCode(11);
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
                loadingDialog.dismiss();
                //底部banner信息获取
                codebanner();
            } else if (Utils.getBustype(BuscodeActivity.this).equals("alipay")) {
                //展示支付宝支付
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int i = 0; i < signInfoList.size(); i++) {
                        if (signInfoList.get(i).getSignType() != null) {
                            if (signInfoList.get(i).getSignType().equals("ALIPAY")) {
                                mBinding.tvPay.setText(signInfoList.get(i).getName());
                            }
                        }
                    }
                }
                CODE_PAY = "3";
                busCode(9);
                loadingDialog.dismiss();
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
                //底部banner信息获取
                codebanner();
            } else if (Utils.getBustype(BuscodeActivity.this).equals("member")) {   //钱包
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int i = 0; i < signInfoList.size(); i++) {
                        if (signInfoList.get(i).getSignType() != null) {
                            if (signInfoList.get(i).getSignType().equals("MEMACCOUNT")) {
                                mBinding.tvPay.setText(signInfoList.get(i).getName());
                            }
                        }
                    }
                }
                CODE_PAY = "4";
                busCode(10);
                loadingDialog.dismiss();
                queryCoupon();
                queryCouponv1();
            } else if (Utils.getBustype(BuscodeActivity.this).equals("coupon")) {   //优惠券
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int i = 0; i < signInfoList.size(); i++) {
                        if (signInfoList.get(i).getSignType() != null) {
                            if (signInfoList.get(i).getSignType().equals("COUPON")) {
                                mBinding.tvPay.setText(signInfoList.get(i).getName());
                            }
                        }
                    }
                }
                queryCoupon();
                queryCouponv1();
                CODE_PAY = "5";
                busCode(5);
                loadingDialog.dismiss();
            }
        } else {
            busCode(1);
            CODE_PAY = "0";
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks the server whether partner codes may be shown. Status 2 blocks the code with the
     * unpaid-order message, hides the tab row and shows tvPayment, whose action follows the
     * current status.
     */
    private void ShowValidate() {
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.RIDECODE_SHOW_VALIDATE, (Object) map, BuscodeActivity.this, new NetCallBack() {
            @Override
            public void Fail(String msg) {
                LogUtils.i("请求接口失败：" + msg);
            }

            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("同行人展码接口校验" + response);
                        try {
                            ShowValidateBean addPartnerBean = new Gson().fromJson(response, ShowValidateBean.class);
                            if (addPartnerBean.getCode() == 0) {
                                // The dialog reads the first order-status entry, so it is
                                // shown only when orderStatusList holds at least one entry.
                                if (addPartnerBean.getData().getStatus() == 2) {
                                    Bitmap bitmap = BitmapFactory.decodeResource(BuscodeActivity.this.getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                    mBinding.tvShow.setVisibility(View.GONE);
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                    mBinding.tvPayment.setVisibility(View.VISIBLE);
                                    mBinding.titleContainer.setVisibility(View.GONE);
                                    if (getOrderstatus(BuscodeActivity.this) && getOrderStatusList(BuscodeActivity.this) != null && !getOrderStatusList(BuscodeActivity.this).isEmpty()) {
                                        AppExitpay("存在未支付订单，请进行支付", BuscodeActivity.this, ((BusCodeshowBean.DataBean.OrderStatusListBean) getOrderStatusList(BuscodeActivity.this).get(0)).getPayType());
                                    }
                                }
                            } else {
                                Toast.makeText(BuscodeActivity.this, addPartnerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 关闭同行人确认弹窗
     */
    private void Ringupshow() {
        // Shows the close-partner confirmation on the UI thread over a dimmed screen; confirm
        // calls RemovePartner through doRemovePartner, cancel only closes. Outside touches do not
        // close it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 获取自定义布局文件popupdow_peer.xml的视图
                View popupView = LayoutInflater.from(BuscodeActivity.this).inflate(R.layout.popupdow_peer, null, false);
                PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(false);
                popupView.measure(0, 0);
                popupWindow.showAtLocation(popupView, Gravity.CENTER_VERTICAL, 0, -100);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(BuscodeActivity.this, 1f);
                    }
                });
                DialogUtil.backgroundAlpha(BuscodeActivity.this, 0.5f);
                TextView btDials = popupView.findViewById(R.id.bt_dials);
                TextView tvCancel = popupView.findViewById(R.id.tv_cancels);
                TextView text = popupView.findViewById(R.id.tv_text);
                popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                // Names the tab label stored in partnertext.
                text.setText("确认关闭" + getPartnertext(BuscodeActivity.this) + "吗?");
                // 设置确认按钮的点击事件
                btDials.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps flagged by Utils.isFastClick are dropped, so one
                        // confirmation sends one delete.
                        if (Utils.isFastClick()) {
                            return;
                        }
                        doRemovePartner(BuscodeActivity.this);
                        popupWindow.dismiss();
                        DialogUtil.backgroundAlpha(BuscodeActivity.this, 1f);

                    }
                });
                // 设置取消按钮的点击事件
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        DialogUtil.backgroundAlpha(BuscodeActivity.this, 1f);
                    }
                });
            }
        });
    }

    /**
     * 自定义底部banner适配器
     */
    public class Adapters extends BannerAdapter<QueryCouponvBean.DataBean.PickupListBean, BuscodeActivity.BannerViewHolder> {

        public Adapters(List<QueryCouponvBean.DataBean.PickupListBean> mDatas) {
            super(Collections.unmodifiableList(mDatas));
        }

        @Override
        public BuscodeActivity.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(BuscodeActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BuscodeActivity.BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BuscodeActivity.BannerViewHolder holder, QueryCouponvBean.DataBean.PickupListBean data, int position, int size) {
        }
    }

    /**
     * Holds the banner ImageView that Adapters creates.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    /**
     * Starts Alipay deduct signing with the pre-sign id placed in bizData under sign_params; the
     * callback reaches the activity only through a WeakReference, so it does not keep the activity
     * alive.
     */
    public void openAuthScheme(String preEntrustdwebId) {
        // 支付宝免密协议的bizData里需要传入sign_params参数
        Map<String, String> bizData = new HashMap<>();
        bizData.put("sign_params", preEntrustdwebId);
        final WeakReference<BuscodeActivity> activityRef = new WeakReference<>(this);
        new OpenAuthTask(BuscodeActivity.this).execute(
                "YOUR_ALIPAY_APP_ID", OpenAuthTask.BizType.Deduct,
                bizData, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {
                        Context context = activityRef.get();
                    }
                }, false);
        new OpenAuthTask.Callback() {
            @Override
            public void onResult(int i, String s, Bundle bundle) {
                if (i == 9000) {
                    // 协议签约成功
                    startBusCode(BuscodeActivity.this, 9);
                }
            }
        };
    }
}
