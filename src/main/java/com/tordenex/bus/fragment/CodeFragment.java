/*
 * Drives a ride-code screen. It fetches the user's ride status and sign-up entries through
 * busCode, picks a payment source from Utils.getBustype or from CODE_PAY, and draws a QR code
 * through LzQrManager, online or offline when NetworkUtils reports no network. A tab bar lets the
 * user switch between themselves (tab 0) and companions; companion account ids are split by sign
 * type and fed into the same QR path. Two main-looper handlers keep the page current: one reruns
 * Refresh every 20 s while visible, the other polls the companion bar every 2 s. Most response
 * handlers run on the UI thread and fill shared fields (busCodeshowBean, signInfoList,
 * orderStatusList, the pay* fields) that later clicks read, so a status reply must arrive before
 * most click paths have data.
 */
package com.tordenex.bus.fragment;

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
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.TimeBusActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.adapter.Adapterlisticon;
import com.tordenex.bus.base.BaseFragment;
import com.tordenex.bus.bean.AddPartnerBean;
import com.tordenex.bus.bean.BusCardBean;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.bean.CodebannerBean;
import com.tordenex.bus.bean.CouponBean;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.PartnerListBean;
import com.tordenex.bus.bean.QueryCouponvBean;
import com.tordenex.bus.bean.RideCodeBean;
import com.tordenex.bus.bean.ShowValidateBean;
import com.tordenex.bus.databinding.FragmentRideCodeBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.Background;
import com.tordenex.bus.utils.ByteUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.EventUtil;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.lzqrsdk.open.LzQrManager;
import com.zd.lzqrsdk.open.RequestCallBack;
import com.zd.lzqrsdk.open.ResponseThrowable;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import org.jetbrains.annotations.Nullable;

public class CodeFragment extends BaseFragment {
    // 常量定义
    private static final long CLICK_INTERVAL = 30000; // 30秒
    private static final int REFRESH_INTERVAL = 20000; // 20秒
    private static final int PARTNER_REFRESH_INTERVAL = 2000; // 2秒

    // 支付方式常量
    public static final String CODE_PAY_DEFAULT = "0";
    /**
     * Values stored in CODE_PAY. Each source also has a request type passed to busCode: 11 for
     * WeChat, 9 for Alipay, 10 for member balance and 5 for coupon. handleSpecificPayment maps
     * that type back to a drawing method, so a new source needs both a value here and a type
     * there.
     */
    public static final String CODE_PAY_WECHAT = "2";
    public static final String CODE_PAY_ALIPAY = "3";
    public static final String CODE_PAY_MEMBER = "4";
    public static final String CODE_PAY_COUPON = "5";

    // 支付类型字符串
    private static final String BUS_TYPE_WECHAT = "weixin";
    /**
     * Passed to lzOnlineQrCode and busCodeshow and saved under the bus_type preference. bustype()
     * switches on the string returned by Utils.getBustype using these same values, so they must
     * match exactly, case included.
     */
    private static final String BUS_TYPE_ALIPAY = "alipay";
    private static final String BUS_TYPE_MEMBER = "member";
    private static final String BUS_TYPE_COUPON = "coupon";

    // 签约类型字符串
    private static final String SIGN_TYPE_WECHAT = "WECHAT";
    /**
     * Compared with getSignType() of server sign entries by findSignByType, categorizeAccounts and
     * the payment list adapter. A WECHAT or ALIPAY value is also sent as signType when asking for
     * a pre-sign id in busRideCodeID.
     */
    private static final String SIGN_TYPE_ALIPAY = "ALIPAY";
    private static final String SIGN_TYPE_MEMBER = "MEMACCOUNT";
    private static final String SIGN_TYPE_COUPON = "COUPON";

    // 状态码
    private static final int STATUS_SHOW_CODE = 0;
    /**
     * Values of data.status in the ride-code reply, dispatched in handleBusCodeSuccess. The status
     * field also takes the local value 8 when the add-companion view is shown, and
     * handlePaymentClick treats 8 as a request to add a companion.
     */
    private static final int STATUS_NOT_REALNAME = 1;
    private static final int STATUS_UNPAID_ORDER = 2;
    private static final int STATUS_QUERY_FAIL = 3;
    private static final int STATUS_NOT_GET_CARD = 4;

    // 成员变量
    private FragmentRideCodeBinding mBinding;
    /**
     * Display names of the sources and the chosen source's account id, expiry and sign data. The
     * handle*Code and select* methods fill them from sign entries, and lzOnlineQrCode,
     * setPaymentText and handlePaymentClick read them later.
     */
    private String payname, wx_name, zfb_name, paynamecoup, payaccountId, payexpirationTime, paysignType, paysignSts;
    public static final String Companion_type = "11";
    /**
     * Sign entries and unpaid orders from the last status reply. hasUnpaidOrders is true when
     * orderStatusList is non-empty, and several paths read index 0 of each list, so both must be
     * loaded before those paths run.
     */
    private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;
    private List<BusCodeshowBean.DataBean.OrderStatusListBean> orderStatusList;

    /**
     * Payment-list popup created by showPopupWindow. The select* methods in Adapterlist dismiss
     * it, so a row click assumes this field holds the popup that contains that row.
     */
    private PopupWindow window;
    /**
     * zhifubao is set once Alipay authorization has been launched; codeuser records that the user
     * picked a source. orderstatus, wxorderstatus, namestatus and cardstatus are false while their
     * prompt is open, so repeated replies and refreshes do not stack copies of the same prompt.
     */
    private boolean zhifubao = false, codeuser = false, orderstatus = true, wxorderstatus = true,
            namestatus = true, cardstatus = true;
    /**
     * startindex is the selected tab, 0 for the user, and Refresh only works when it is 0.
     * condition/minAmt and partnerCondition/partnerMinAmt are activation rules for the user and
     * for companions: rule 1 needs a balance strictly above the minimum, rule 2 accepts equality.
     * maccountAmt is the balance in fen.
     */
    private int startindex, condition, minAmt, partnerCondition, partnerMinAmt, maccountAmt;
    /**
     * Companion account ids for the selected tab, copied by extractAccountIds; the card number
     * used for QR requests; the selected companion id and tab title; the last chosen sign type;
     * and the link opened by the floor banner.
     */
    private String alpayno, wepayno, mpayno, coupno, cardNo, partnerId, partnertext, payType, codejumpurl;
    /**
     * Current payment source as one of the CODE_PAY_* values. It is static, so every instance
     * shares it and it outlives this fragment's views.
     */
    public static String CODE_PAY = "0";
    /**
     * Tab currently highlighted, -1 before the first selection. selectItem uses it to restore the
     * previous tab's plain background.
     */
    private int selectedIndex = -1;
    private TextView[] titleViews;
    /**
     * Copied from isIsWhite in the status reply. Only when true does the recharge button request a
     * token and open the recharge page; otherwise the button is hidden.
     */
    private boolean isWhite;

    /**
     * Server switches that decide whether companions may pay with travel cards or coupons and
     * whether the floor banner shows on a companion tab.
     */
    private boolean partnerSmoothCardStatus, partnerCouponStatus, partnerFloorBanner;
    /**
     * Last status reply for the user. busCodeshow parses into a local with the same name, so
     * companion checks never replace this field.
     */
    private BusCodeshowBean busCodeshowBean;
    /**
     * Coupon and travel-card data from the effective-coupon query. Both the v1 and v2 handlers
     * overwrite it, and coupon eligibility checks read whichever reply arrived last.
     */
    private QueryCouponvBean queryCouponvBean;
    private List<QueryCouponvBean.DataBean.PickupListBean> pickupList;

    /**
     * handlers drives the 20 s code refresh and handlertime the 2 s companion poll. Both are bound
     * to the main looper, so the runnables may touch views directly.
     */
    private Handler handlers = new Handler(Looper.getMainLooper());
    private Handler handlertime = new Handler(Looper.getMainLooper());

    /**
     * alertDialog is shared by the unpaid-order and get-card prompts, so the later prompt replaces
     * the reference; alertDialogname holds the real-name prompt.
     */
    private AlertDialog alertDialog, alertDialogname;
    /**
     * paypopwind is false while the pay prompt is showing, so handleInsufficientBalance and
     * handleDefaultCase skip opening another. userStatus is true on the user's tab and false on a
     * companion tab; coupon checks and colours branch on it.
     */
    private boolean paypopwind = true, userStatus = true;
    private Runnable refreshRunnables, refreshime;
    private Dialog loadingDialog;
    private PartnerListBean partnerListBean;
    /**
     * Last status code from the reply, or 8 after switching to the add-companion view.
     * handlePayClick and handlePaymentClick branch on it.
     */
    private int status;
    private long lastClickTime = 0;

    /**
     * WeChat API object created in init; weixinpay sends the signing request through it.
     */
    private IWXAPI api;
    private Handler handler = new Handler();

    /**
     * 添加同行人
     */
    private void AddPartner() {
        // The request carries no parameters. Success is passed to the UI thread because the
        // handler shows toasts and rebuilds the tab bar.
        Map m = new HashMap();
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_ADD, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(() -> handleAddPartnerResponse(s));
            }

            @Override
            public void Fail(String s) {
                LogUtils.i("请求接口失败：" + s);
            }
        });
    }

    /**
     * Code 0 with data true reloads the companion list so the new tab appears; any other result
     * shows the server message. It reads busCodeshowBean.getData(), so a status reply must already
     * be stored.
     */
    private void handleAddPartnerResponse(String s) {
        LogUtils.i("添加同行人接口" + s);
        try {
            final Gson gson = new Gson();
            final AddPartnerBean fromJson = gson.fromJson(s, AddPartnerBean.class);
            if (fromJson.getCode() == 0 && fromJson.isData()) {
                Toast.makeText(getContext(), "添加同行人成功", Toast.LENGTH_SHORT).show();
                PartnerList(false, busCodeshowBean.getData().getMaccountAmt(), busCodeshowBean.getData().getMinAmt());
            } else {
                Toast.makeText(getContext(), fromJson.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同行人列表信息
     */
    private void PartnerList(boolean c, int accountAmt, int minAamt) {
        // Posts an empty form; handlePartnerListResponse parses the reply on the UI thread and
        // rebuilds the tabs from it.
        HashMap m = new HashMap();
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_LIST, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(() -> handlePartnerListResponse(s));
            }

            @Override
            public void Fail(String s) {
                LogUtils.i("请求接口失败：" + s);
            }
        });
    }

    /**
     * Stores the parsed list in partnerListBean, which updatePartnerViewVisibility reads during
     * the 2 s poll. An empty list switches to the add-companion layout; a non-empty one rebuilds
     * the tabs. A non-zero code only shows the message and leaves the old tabs.
     */
    private void handlePartnerListResponse(String s) {
        LogUtils.i("同行人列表信息接口数据" + s);
        try {
            final Gson gson = new Gson();
            partnerListBean = gson.fromJson(s, PartnerListBean.class);
            if (partnerListBean.getCode() == 0) {
                if (partnerListBean.getData().isEmpty()) {
                    handleEmptyPartnerList();
                } else {
                    processPartnerList(partnerListBean.getData());
                }
            } else {
                Toast.makeText(getContext(), partnerListBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * No companions: old tabs are removed, the add entry is shown, and both the add button
     * (rlPrivacy) and the remove button (rlAccount) are hidden.
     */
    private void handleEmptyPartnerList() {
        mBinding.titleContainer.removeAllViews();
        mBinding.llUserAdd.setVisibility(View.VISIBLE);
        mBinding.rlPrivacy.setVisibility(View.GONE);
        mBinding.rlAccount.setVisibility(View.GONE);
    }

    private void processPartnerList(List<PartnerListBean.DataBean> dataList) {
        // Refresh is throttled by Utils.isFastClick and only works when startindex is 0, so
        // rebuilding the bar reloads the user's code only while the user's tab is selected.
        Refresh();
        mBinding.rlRefresh.setVisibility(View.VISIBLE);
        mBinding.rlBusCode.setVisibility(View.VISIBLE);
        mBinding.llUserAdd.setVisibility(View.GONE);
        mBinding.rlPrivacy.setVisibility(View.VISIBLE);
        mBinding.rlAccount.setVisibility(View.VISIBLE);

        // Titles are offset by one from the other lists: title 0 is the user and title k is
        // companion k-1 in ids, cardno and the account lists. Example: companions A and B give
        // titles [本人, A, B] and ids [idA, idB], so tab 2 reads ids[1].
        List<String> busCodeNames = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<String> cardno = new ArrayList<>();
        ArrayList<String> mpayno = new ArrayList<>();
        ArrayList<String> wepayno = new ArrayList<>();
        ArrayList<String> alpayno = new ArrayList<>();
        ArrayList<String> coupno = new ArrayList<>();

        busCodeNames.add("本人");

        for (final PartnerListBean.DataBean data : dataList) {
            busCodeNames.add(data.getPartnerName());
            ids.add(data.getPartnerId());
            cardno.add(data.getBusCode());

            // Each companion's pay types are appended to the four account lists, then each list is
            // passed to Utils.alignAccounts with the number of companions read so far, so that
            // entry k of each list can be read as companion k's account.
            categorizeAccounts(data.getPayTypeVoList(), mpayno, wepayno, alpayno, coupno);
            Utils.alignAccounts(mpayno, ids.size());
            Utils.alignAccounts(wepayno, ids.size());
            Utils.alignAccounts(alpayno, ids.size());
            Utils.alignAccounts(coupno, ids.size());
        }

        // Passes the companion count, which is one less than the title count.
        createAndSetupTitles(busCodeNames, ids, cardno, mpayno, wepayno, alpayno, coupno, dataList.size());
    }

    /**
     * Appends each account id to the list for its sign type.
     */
    private void categorizeAccounts(List<PartnerListBean.DataBean.PayTypeVoListBean> payTypeList,
                                    ArrayList<String> mpayno, ArrayList<String> wepayno,
                                    ArrayList<String> alpayno, ArrayList<String> coupno) {
        // Unknown sign types fall through the switch and are ignored. A companion with two entries
        // of one type adds two ids to that list.
        for (final PartnerListBean.DataBean.PayTypeVoListBean payType : payTypeList) {
            final String accountId = payType.getAccountId();
            final String signType = payType.getSignType();

            switch (signType) {
                case SIGN_TYPE_MEMBER:
                    mpayno.add(accountId);
                    break;
                case SIGN_TYPE_WECHAT:
                    wepayno.add(accountId);
                    break;
                case SIGN_TYPE_ALIPAY:
                    alpayno.add(accountId);
                    break;
                case SIGN_TYPE_COUPON:
                    coupno.add(accountId);
                    break;
            }
        }
    }

    private void createAndSetupTitles(List<String> busCodeNames, List<String> ids, List<String> cardno,
                                      ArrayList<String> mpayno, ArrayList<String> wepayno,
                                      ArrayList<String> alpayno, ArrayList<String> coupno, int size) {
        final String[] titles = busCodeNames.toArray(new String[0]);
        final String[] aids = ids.toArray(new String[0]);
        final String[] cards = cardno.toArray(new String[0]);
        final String[] members = mpayno.toArray(new String[0]);
        final String[] wechat = wepayno.toArray(new String[0]);
        final String[] alipay = alpayno.toArray(new String[0]);
        final String[] coupon = coupno.toArray(new String[0]);

        // titleViews is rebuilt to match the new titles before any selection, because selectItem
        // and the background methods index into it.
        titleViews = new TextView[titles.length];
        mBinding.titleContainer.removeAllViews();

        addTitles(titles, aids, cards, members, wechat, alipay, coupon, size);

        // Keeps the current tab while a companion id is still set. After a removal,
        // handleRemovePartnerResponse has already reset startindex to 0, so the user's tab is
        // chosen. An index past the new tab count is dropped by selectItem's range check.
        if (titles.length > 0) {
            if (TextUtils.isEmpty(partnerId)) {
                selectItem(0);
            } else {
                selectItem(startindex);
            }
        }

        updatePartnerButtonVisibility(size);
    }

    /**
     * The add button is hidden once four or more companions exist; below that it shows only while
     * a companion tab is selected. Example: size 2 with startindex 1 shows it, size 4 hides it on
     * every tab.
     */
    private void updatePartnerButtonVisibility(int size) {
        if (size > 3) {
            mBinding.rlPrivacy.setVisibility(View.GONE);
        } else {
            mBinding.rlPrivacy.setVisibility(startindex == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void addTitles(String[] titles, String[] aids, String[] cards, String[] members,
                           String[] wechat, String[] alipay, String[] coupon, int size) {
        // Each tab takes an equal share of the row through width 0 and weight 1.
        for (int i = 0; i < titles.length; i++) {
            final TextView titleView = new TextView(getContext());
            titleView.setText(titles[i]);
            titleView.setGravity(Gravity.CENTER);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            titleView.setBackgroundResource(R.drawable.bai_bg);
            titleView.setPadding(1, 10, 1, 10);

            // index is a per-iteration copy, so each click listener keeps its own tab number.
            final int index = i;
            titleView.setOnClickListener(v -> handleTitleClick(index, titles, aids, cards, members, wechat, alipay, coupon, size));

            mBinding.titleContainer.addView(titleView);
            titleViews[i] = titleView;
        }
    }

    /**
     * Highlights the tab and records it in startindex, then runs the user or companion path.
     */
    private void handleTitleClick(int i, String[] titles, String[] aids, String[] cards,
                                  String[] members, String[] wechat, String[] alipay, String[] coupon, int size) {
        // startindex is updated after selectItem and before handleSelfClick, whose Refresh call
        // only runs when startindex is 0.
        selectItem(i);
        startindex = i;

        if (i == 0) {
            handleSelfClick();
        } else {
            handlePartnerClick(i, titles, aids, cards, members, wechat, alipay, coupon, size);
        }
    }

    /**
     * Clears partnerId so later list rebuilds fall back to tab 0, and reloads the user's code.
     */
    private void handleSelfClick() {
        userStatus = true;
        partnerId = "";
        partnertext = "本人";
        Refresh();
        mBinding.rlAccount.setVisibility(View.GONE);
        mBinding.rlPrivacy.setVisibility(View.GONE);

        AgentUtil.CodeEventClick(getContext(), "乘车码页面", "CodeFragment",
                "二维码区域", partnertext, "0");
    }

    /**
     * i is at least 1 here; aids and cards are read at i - 1 because tab 0 is the user.
     */
    private void handlePartnerClick(int i, String[] titles, String[] aids, String[] cards,
                                    String[] members, String[] wechat, String[] alipay, String[] coupon, int size) {
        userStatus = false;
        updatePartnerUI(size);
        partnertext = titles[i];
        partnerId = aids[i - 1];
        cardNo = cards[i - 1];

        AgentUtil.CodeEventClick(getContext(), "乘车码页面", "CodeFragment",
                "二维码区域", partnertext, i + "");

        // Account ids are copied before processPartnerPayment so the QR request uses this
        // companion's accounts. ShowValidate then asks the server separately whether unpaid orders
        // block the code.
        extractAccountIds(i, members, wechat, alipay, coupon);
        processPartnerPayment();
        ShowValidate();
    }

    /**
     * Same add-button rule as updatePartnerButtonVisibility, then decides the coupon banners for a
     * companion tab.
     */
    private void updatePartnerUI(int size) {
        if (size > 3) {
            mBinding.rlPrivacy.setVisibility(View.GONE);
        } else {
            mBinding.rlPrivacy.setVisibility(startindex == 0 ? View.GONE : View.VISIBLE);
        }

        // Coupon banners only show when companions may use coupons or cards and coupon data is
        // loaded: the configurable card (rlXbout) only in coupon mode, the pickup banner
        // otherwise.
        if (partnerSmoothCardStatus || partnerCouponStatus) {
            if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                    if ("5".equals(CODE_PAY)) {
                        mBinding.rlXbout.setVisibility(View.VISIBLE);
                    }
                } else if (queryCouponvBean.getData().getPickupList() != null) {
                    mBinding.rlBout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mBinding.rlBout.setVisibility(View.GONE);
            mBinding.rlXbout.setVisibility(View.GONE);
        }

        // Sets rlBout from partnerFloorBanner whatever the branch above chose, so that flag
        // decides the final state of rlBout on a companion tab.
        mBinding.rlBout.setVisibility(partnerFloorBanner ? View.VISIBLE : View.GONE);
        mBinding.rlAccount.setVisibility(View.VISIBLE);

        LogUtils.i("选择支付方式111：" + CODE_PAY);
    }

    /**
     * Each account array holds one entry per partner for its sign type, null when the partner has
     * none, so index i-1 belongs to partner i. When i is beyond an array's length, the field keeps
     * its previous value.
     */
    private void extractAccountIds(int i, String[] members, String[] wechat, String[] alipay, String[] coupon) {
        if (members != null && members.length > 0 && i >= 1 && i <= members.length) {
            mpayno = members[i - 1];
        }
        if (wechat != null && wechat.length > 0 && i >= 1 && i <= wechat.length) {
            wepayno = wechat[i - 1];
        }
        if (alipay != null && alipay.length > 0 && i >= 1 && i <= alipay.length) {
            alpayno = alipay[i - 1];
        }
        if (coupon != null && coupon.length > 0 && i >= 1 && i <= coupon.length) {
            coupno = coupon[i - 1];
        }
    }

    /**
     * Routes on the current source. With no source chosen (CODE_PAY_DEFAULT or any other value)
     * the pay prompt opens instead of a code.
     */
    private void processPartnerPayment() {
        switch (CODE_PAY) {
            case CODE_PAY_COUPON:
                handlePartnerCouponPayment();
                break;
            case CODE_PAY_MEMBER:
                handlePartnerDefaultPayment();
                break;
            case CODE_PAY_WECHAT:
                busCodeshow(BUS_TYPE_WECHAT, cardNo, wepayno, payexpirationTime);
                break;
            case CODE_PAY_ALIPAY:
                busCodeshow(BUS_TYPE_ALIPAY, cardNo, alpayno, payexpirationTime);
                break;
            default:
                showPopupWindows();
                break;
        }
        LogUtils.i("选择支付方式222：" + CODE_PAY);
    }

    /**
     * Companions are measured against partnerMinAmt using the user's own balance maccountAmt. The
     * availability check reads only the first sign entry.
     */
    private void handlePartnerDefaultPayment() {
        if (maccountAmt > partnerMinAmt) {
            if (partnerCouponStatus) {
                queryCouponv1();
            } else {
                hideFavorableViews();
            }
            if (signInfoList.get(0).isNotAvailable()) {
                showErrorWithMessage(signInfoList.get(0).getNotAvailableMsg());
            } else {
                lzOnlineQrCode(BUS_TYPE_MEMBER, cardNo, mpayno, payexpirationTime);
                stopRefreshTask();
            }
        } else {
            handlePartnerInsufficientBalance();
        }
    }

    /**
     * Reached when maccountAmt is not above partnerMinAmt, so the first check passes only on
     * equality under rule 2. Example: partnerMinAmt 200 and balance 200 with rule 2 draws the
     * code; balance 199 shows "余额:1.99元 (≥2.0元激活)".
     */
    private void handlePartnerInsufficientBalance() {
        if (partnerCondition == 2 && maccountAmt >= partnerMinAmt) {
            payexpirationTime = findSignByType("MEMACCOUNT").getExpirationTime();
            lzOnlineQrCode(BUS_TYPE_MEMBER, cardNo, mpayno, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            stopRefreshTask();
            return;
        }

        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(180, 180, 180, 180);
        mBinding.tvErr.setText("余额不足，请进行充值");
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvShow.setText("充值激活后享乘车优惠");
        mBinding.tvShow.setVisibility(View.VISIBLE);

        // Rule 1 shows a strict ">" and any other rule "≥", each with both amounts converted from
        // fen to yuan.
        String minText = (partnerCondition == 1 ?
                ("余额:" + convertFenToYuan(maccountAmt) + "元 (>" + convertFenToYuan(partnerMinAmt) + "元激活)") :
                ("余额:" + convertFenToYuan(maccountAmt) + "元 (≥" + convertFenToYuan(partnerMinAmt) + "元激活)"));

        mBinding.tvMin.setText(minText);
        mBinding.tvMin.setVisibility(View.VISIBLE);
        mBinding.rlCodeBout.setVisibility(View.VISIBLE);
        mBinding.tvCardBalance.setText(convertFenToYuan(maccountAmt) + "元");
        mBinding.rlBout.setVisibility(View.GONE);
    }

    /**
     * Refuses the coupon code unless companions may use coupons or cards and coupon data has been
     * loaded.
     */
    private void handlePartnerCouponPayment() {
        if (!partnerSmoothCardStatus && !partnerCouponStatus) {
            showErrorWithMessage("请更换支付方式");
            return;
        }

        if (queryCouponvBean == null || queryCouponvBean.getData() == null) {
            showErrorWithMessage("请更换支付方式");
        } else {
            if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                handlePartnerPassImpededCoupon();
            } else if (queryCouponvBean.getData().getPickupList() != null) {
                handlePartnerPickupCoupon();
            } else {
                showErrorWithMessage("请更换支付方式");
            }
        }
    }

    /**
     * Card permission with a positive card count or coupon permission with a positive coupon count
     * is enough. Both re-read the status and draw with the companion's coupno. Example: card
     * permission off, coupon permission on and couponsCount 1 draws the code.
     */
    private void handlePartnerPassImpededCoupon() {
        if (partnerSmoothCardStatus && queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
            busCodeshow(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
        } else if (partnerCouponStatus && queryCouponvBean.getData().getCouponsCount() > 0) {
            busCodeshow(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
        } else {
            showErrorWithMessage("请更换支付方式");
        }
    }

    /**
     * Same decision as handlePartnerPassImpededCoupon, used when the coupon reply has a pickup
     * list instead of a card config.
     */
    private void handlePartnerPickupCoupon() {
        if (partnerSmoothCardStatus && queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
            busCodeshow(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
        } else if (partnerCouponStatus && queryCouponvBean.getData().getCouponsCount() > 0) {
            busCodeshow(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
        } else {
            showErrorWithMessage("请更换支付方式");
        }
    }

    /**
     * Positions outside the tab array are ignored, which also covers an empty array.
     */
    private void selectItem(int position) {
        if (position < 0 || position >= titleViews.length) {
            return;
        }

        // Restores the previous tab before highlighting, so at most one tab is highlighted.
        if (selectedIndex != -1 && selectedIndex < titleViews.length) {
            restoreBackground(selectedIndex);
        }

        updateSelectedItemBackground(position);
        selectedIndex = position;
    }

    /**
     * The first and last tabs get end-cap drawables and middle tabs a plain header. Selecting tab
     * 0 also hides the companion buttons and resets payaccountId from the first sign entry, so
     * signInfoList must hold at least one entry by then.
     */
    private void updateSelectedItemBackground(int position) {
        if (position == 0) {
            titleViews[position].setBackgroundResource(R.drawable.one_item_bg);
            titleViews[position].setTextColor(Utils.getColor(getContext(), R.color.white));
            mBinding.rlPrivacy.setVisibility(View.GONE);
            mBinding.rlAccount.setVisibility(View.GONE);
            payaccountId = signInfoList.get(0).getAccountId();
        } else if (position == titleViews.length - 1) {
            titleViews[position].setBackgroundResource(R.drawable.after_item_bg);
            titleViews[position].setTextColor(Utils.getColor(getContext(), R.color.white));
        } else {
            titleViews[position].setBackgroundResource(R.drawable.background_header);
            titleViews[position].setTextColor(Utils.getColor(getContext(), R.color.white));
        }
    }

    private void restoreBackground(int index) {
        if (index >= 0 && index < titleViews.length) {
            titleViews[index].setBackgroundResource(R.drawable.bai_bg);
            titleViews[index].setTextColor(Utils.getColor(getContext(), R.color.black));
        } else {
            LogUtils.e("索引超出范围: " + index);
        }
    }
/**
 * Order matters: click handlers are bound and the refresh runnables created before anything can
 * start them, the loading dialog exists before any busCode reply dismisses it, and bustype runs
 * 1500 ms after the network check.
 */
@Override
public void init() {

    //实例化api
    api = WXAPIFactory.createWXAPI(getContext(),
            Config.WXAPP_ID, false);

    initData();
    netWork();
    loadingDialog = DialogUtil.createLoadingDialog(getActivity(), "数据加载中...");
    initRefreshTasks();
    new Handler().postDelayed(() -> bustype(), 1500);
    rideCode();  //获取乘车码中icon
}



    /**
     * 获取乘车码中icon
     */
    private void rideCode() {
        // Asks the home-config endpoint for the rideCode section; the first entry of the reply
        // lists the shortcut icons shown under the code.
        Map m = new HashMap();
        m.put("busiCode", "rideCode");
        LogUtils.i("传递参数：" + m);
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(() -> handleRideCodeResponse(s));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    private void handleRideCodeResponse(String s) {
        try {
            LogUtils.i("乘车码icon获取:" + s);
            final Gson gson = new Gson();
            RideCodeBean rideCodeBean = gson.fromJson(s, RideCodeBean.class);
            // A null data list returns before the code is checked; otherwise index 0 must exist.
            if (rideCodeBean.getData() == null) return;
            if (rideCodeBean.getCode() == 0) {
                List<RideCodeBean.DataBean.FloorDataVoListBean> floorDataVoList =
                        rideCodeBean.getData().get(0).getFloorDataVoList();
                Adapterlisticon adapterlisticon = new Adapterlisticon(floorDataVoList, getContext());
                setupIconRecyclerView(floorDataVoList.size());
                mBinding.recyclerViewIcon.setAdapter(adapterlisticon);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Columns follow the icon count, capped at five. Example: 7 icons give a 5-column grid with
     * two rows, 3 icons a 3-column row. Fewer than three leave the current layout manager
     * unchanged.
     */
    private void setupIconRecyclerView(int size) {
        if (size >= 5) {
            mBinding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        } else if (size >= 4) {
            mBinding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        } else if (size >= 3) {
            mBinding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Applies the default display metrics and AutoSize's width-based mode before inflating, so the
     * binding is inflated under that configuration.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayUtil.setDefaultDisplay(getContext());
        AutoSizeConfig.getInstance().setBaseOnWidth(true).setUseDeviceSize(true).setCustomFragment(true).setExcludeFontScale(true);
        // 使用DataBinding绑定布局
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_code, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Stops both loops; each runnable reposts itself, so without this the handlers would keep
     * calling into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshTask();
        handlertime.removeCallbacks(refreshime);
    }

    /**
     * Only the 20 s code refresh stops here; the 2 s companion poll keeps running until the page
     * is hidden or destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("乘车码页面不可见：onPause");
        stopRefreshTask();
    }

    /**
     * Showing the page returns to the user's tab, restarts the code refresh, re-reads the source
     * through bustype and reloads coupon data. Hiding stops both loops.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            userStatus = true;
            mBinding.tvErr.setText("");
            LogUtils.i("点击事件  onHiddenChanged");
            startRefreshTask();
            BrightnessController.setLight(getActivity(), 255);
            netWork();
            startindex = 0;
            setupWindowStyle();
            bustype();
            // Runs after setupWindowStyle, so the navigation bar ends white even though
            // setupWindowStyle made it transparent.
            getActivity().getWindow().setNavigationBarColor(Color.WHITE);
            queryCouponv2();
        } else {
            LogUtils.i("乘车码页面不可见");
            stopRefreshTask();
            handlertime.removeCallbacks(refreshime);
        }
    }

    private void setupWindowStyle() {
        getActivity().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getActivity().getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.background_lheader));
    }

    /**
     * Coupon data is re-queried on resume only when the source is coupon or none; WeChat, Alipay
     * and member sources do not read it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!CODE_PAY.equals(CODE_PAY_WECHAT) && !CODE_PAY.equals(CODE_PAY_ALIPAY) && !CODE_PAY.equals(CODE_PAY_MEMBER)) {
            queryCouponv1();
        }
        mBinding.tvRemaining.setText("");
    }

    /**
     * 网络监听
     */
    private void netWork() {
        // Starts a speed monitor, then falls back to the offline code when no network is reported.
        // With a network nothing is drawn here; the online path runs from bustype and Refresh.
        NetworkSpeedMonitor monitor = new NetworkSpeedMonitor();
        monitor.startMonitoring();
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            LogUtils.i("网络可用");
        } else {
            lzOfflineQrCode();  //离线码
            LogUtils.i("网络不可用");
        }
    }

    /**
     * 离线生成
     */
    private void lzOfflineQrCode() {
        // Builds a code without the server, from the card and pay numbers Utils returns for this
        // context. The fixed second argument is the same one getOnlineQrCode passes.
        LzQrManager.INSTANCE.getOfflineQrCode(Utils.getUsercardno(getContext()), "93128210", Utils.getUserpayno(getContext()), new RequestCallBack.GetSelfOfflineQrCodeCallback() {
            @Override
            public void onFailed(@Nullable ResponseThrowable responseThrowable) {
                // Shows the placeholder with the error text and reports the same text as an event.
                LogUtils.i("SDK离线生成乘车码失败：" + responseThrowable);
                showErrorState(responseThrowable.toString());
                EventUtil.Eventerr(getContext(), "ride_sdk_qrCode_show_error", responseThrowable.toString());
            }

            @Override
            public void onSuccess(@Nullable String s) {
                LogUtils.i("SDK离线生成乘车码成功");
                mBinding.tvErr.setVisibility(View.GONE);
                showOfflineQrCode(s);
            }
        });
    }

    /**
     * Replaces the code with the no-code image, padded 180 px on each side so the placeholder sits
     * small inside the frame.
     */
    private void showErrorState(String errorMessage) {
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvErr.setText(errorMessage);
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(180, 180, 180, 180);  // 设置图片距边框画布的距离
    }

    /**
     * 离线显示二维码
     */
    private void showOfflineQrCode(String s) {
        // The SDK returns JSON whose offline field is hex. It is turned into bytes and then into
        // an ISO-8859-1 string, which maps each byte 0 to 255 onto one character, so the QR
        // payload keeps the exact bytes. The code is drawn at 400 px with the launcher icon as a
        // logo at 0.1 scale.
        BusCardBean offqrData = new Gson().fromJson(s, BusCardBean.class);
        final Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.launcher);
        Bitmap bitmap1 = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(offqrData.getOfflineQrData()), Charset.forName("iso-8859-1")), 400, "iso-8859-1", bitmap, 0.1F);
        mBinding.imCode.setImageBitmap(bitmap1);
        mBinding.imCode.setPadding(0, 0, 0, 0);  // 设置图片距边框画布的距离
    }

    /**
     * 获取在线二维码
     */
    private void lzOnlineQrCode(String bus_type, String cardNo, String accountId, String expirationTime) {
        // Arguments are checked and saved one at a time, so a null stops the chain after earlier
        // values were stored. Example: a card number with a null account saves user_cardno only
        // and shows the pick-a-source prompt.
        LogUtils.i("对应选中支付方式:" + bus_type + "在线码参数用户账户号 cardNo：" + cardNo + "支付账户号:" + accountId + "过期时间:" + expirationTime);
        // Runs before the null checks, so the pay label follows bus_type even when no code is
        // drawn.
        setPaymentText(bus_type);
        if (cardNo == null) return;
        PreferencesUtils.put(getContext(), "user_cardno", cardNo);
        if (accountId == null) {
            mBinding.tvPay.setText("选择支付方式");
            return;
        }
        PreferencesUtils.put(getContext(), "user_payno", accountId);
        if (bus_type == null) return;
        PreferencesUtils.put(getContext(), "bus_type", bus_type);
        if (expirationTime == null) return;
        PreferencesUtils.put(getContext(), "user_time", expirationTime);
        // The card number is shown without its first character, as in updateBasicInfo.
        mBinding.tvNo.setText(cardNo.substring(1));
        getOnlineQrCode(cardNo, accountId, expirationTime);
    }

    /**
     * On success the code is drawn and, when Utils.yourMethod() is false, an event carries the raw
     * QR data. Failures show the placeholder, report an event and are logged through AppSaveLog.
     */
    private void getOnlineQrCode(String cardNo, String accountId, String expirationTime) {
        LzQrManager.INSTANCE.getOnlineQrCode(cardNo, "93128210", accountId, expirationTime,
                new RequestCallBack.GetSelfOnlineQrCodeCallback() {
                    @Override
                    public void onFailed(@Nullable ResponseThrowable responseThrowable) {
                        LogUtils.i("SDK在线生成乘车码失败：" + responseThrowable);
                        showErrorState(responseThrowable.toString());
                        EventUtil.Eventerr(getContext(),
                                "ride_sdk_qrCode_show_error",
                                responseThrowable.toString());
                        AppSaveLog.isSaveLog(getContext(), "SDK在线生成乘车码失败："
                                + responseThrowable.toString(), "Ride_Code");
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.i("SDK在线生成乘车码成功：" + s);
                        showQrCode(s);
                        if (!Utils.yourMethod()) {
                            EventUtil.BusCode(getContext(), "riding_android",
                                    "乘车码", "乘车展码", getQrDataFromResponse(s));
                        }
                        AppSaveLog.isSaveLog(getContext(), "SDK在线生成乘车码成功：", "Ride_Code");
                    }
                });
    }

    /**
     * Returns an empty string when the reply does not parse, so event reporting cannot break the
     * success path.
     */
    private String getQrDataFromResponse(String s) {
        try {
            final BusCardBean onlinedata = new Gson().fromJson(s, BusCardBean.class);
            return onlinedata.getOnlineQrData();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same hex to ISO-8859-1 conversion as the offline path, drawn without a logo. It also reports
     * the card number, tab title and account id to the analytics agent.
     */
    private void showQrCode(String responseData) {
        mBinding.tvErr.setVisibility(View.GONE);
        mBinding.tvShow.setVisibility(View.GONE);
        final BusCardBean onlinedata = new Gson().fromJson(responseData, BusCardBean.class);
        BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.launcher);
        Bitmap bitmap1 = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(onlinedata.getOnlineQrData()), Charset.forName("iso-8859-1")), 400, "iso8859-1");
        mBinding.imCode.setImageBitmap(bitmap1);
        mBinding.imCode.setPadding(0, 0, 0, 0);
        AgentUtil.CodeEventClick(getContext(), "展码信息", "CodeFragment",
                "用户账户号:" + cardNo, partnertext, "支付账户号:" + payaccountId);
    }


    /**
     * Needs a selected companion; the id is sent and a successful reply reloads the tabs.
     */
    private void RemovePartner() {
        if (TextUtils.isEmpty(partnerId)) {
            Toast.makeText(getContext(), "请选择需要删除的同行人", Toast.LENGTH_SHORT).show();
        } else {
            Map m = new HashMap();
            m.put("partnerId", partnerId);
            LogUtils.i("同行人id" + partnerId);
            OkHttpUtils.getInstance().post(Config.CODE_PARTNER_REMONVE, m, getContext(), new NetCallBack() {
                @Override
                public void Success(String s) {
                    HttpUtils.runOnUiThread(() -> handleRemovePartnerResponse(s));
                }

                @Override
                public void Fail(String s) {
                    LogUtils.i("请求接口失败：" + s);
                }
            });
        }
    }

    /**
     * On success startindex returns to 0 before the list reloads, so createAndSetupTitles selects
     * the user's tab and not an index that may no longer exist.
     */
    private void handleRemovePartnerResponse(String s) {
        LogUtils.i("同行人列表信息接口" + s);
        try {
            final Gson gson = new Gson();
            final AddPartnerBean fromJson = gson.fromJson(s, AddPartnerBean.class);
            if (fromJson.getCode() == 0 && fromJson.isData()) {
                Toast.makeText(getContext(), "删除同行人成功", Toast.LENGTH_SHORT).show();
                startindex = 0;
                PartnerList(false, busCodeshowBean.getData().getMaccountAmt(), busCodeshowBean.getData().getMinAmt());
            } else {
                Toast.makeText(getContext(), fromJson.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Server check run on each companion tab change; only data status 2 changes the screen.
     */
    private void ShowValidate() {
        Map m = new HashMap();
        OkHttpUtils.getInstance().post(Config.RIDECODE_SHOW_VALIDATE, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(() -> handleShowValidateResponse(s));
            }

            @Override
            public void Fail(String s) {
                LogUtils.i("请求接口失败：" + s);
            }
        });
    }

    /**
     * A zero code with any status other than 2 leaves the companion's code as drawn.
     */
    private void handleShowValidateResponse(String s) {
        LogUtils.i("同行人展码接口校验" + s);
        try {
            final Gson gson = new Gson();
            final ShowValidateBean showValidateBean = gson.fromJson(s, ShowValidateBean.class);
            if (showValidateBean.getCode() == 0) {
                if (showValidateBean.getData().getStatus() == 2) {
                    showUnpaidOrderForPartner();
                }
            } else {
                Toast.makeText(getContext(), showValidateBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the tab bar while unpaid orders block the code. The pay prompt opens only when no copy
     * is open and the order list has entries, using the first order's pay type.
     */
    private void showUnpaidOrderForPartner() {
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(180, 180, 180, 180);
        mBinding.tvErr.setText("存在未支付订单，请进行支付");
        mBinding.tvShow.setVisibility(View.GONE);
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.titleContainer.setVisibility(View.GONE);
        if (orderstatus && hasUnpaidOrders()) {
            AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
        }
    }

    /**
     * Real-name prompt: confirm opens AlipayAutheActivity. Either button sets namestatus back to
     * true, so a later not-real-name reply can prompt again.
     */
    public void AppExit(String msg, Context mContext) {
        try {
            namestatus = false;
            alertDialogname = new AlertDialog(mContext).builder();
            alertDialogname.setTitle(msg);
            alertDialogname.setMsg("");
            alertDialogname.setNegativeButton("取消", v -> {
                alertDialogname.hide();
                namestatus = true;
            });
            alertDialogname.setPositiveButton("确认", v -> {
                getContext().startActivity(new Intent(getContext(), AlipayAutheActivity.class));
                alertDialogname.hide();
                namestatus = true;
            });
            alertDialogname.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not-signed prompt shown as a popup over a dimmed background; mContext must be an Activity
     * because the dim casts it. tv_cancel starts signing by requesting a pre-sign id for xfid,
     * bt_dial only closes, and every exit resets wxorderstatus and restores full alpha.
     */
    public void AppExitAuto(final String msg, final Context mContext, String xfid) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popupdow_back, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        Background.backgroundAlpha((Activity) mContext, 0.5f);  //0.0-1.0
        popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView tv_title = popupView.findViewById(R.id.tv_title);
        TextView bt_dial = popupView.findViewById(R.id.bt_dial);
        TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);

        tv_title.setText(msg);
        bt_dial.setOnClickListener(v -> {
            wxorderstatus = true;
            popupWindow.dismiss();
            Background.backgroundAlpha((Activity) mContext, 1.0f);
        });
        tv_cancel.setOnClickListener(v -> {
            busRideCodeID(xfid);
            wxorderstatus = true;
            popupWindow.dismiss();
            Background.backgroundAlpha((Activity) mContext, 1.0f);
        });
        popupWindow.setOnDismissListener(() -> {
            wxorderstatus = true;
            Background.backgroundAlpha((Activity) mContext, 1.0f);
        });
    }

    /**
     * Unpaid-order prompt: confirm opens the order list for the given pay type through TokenUtils.
     * orderstatus is false while it is open.
     */
    public void AppExitpay(String msg, Context mContext, String type) {
        try {
            orderstatus = false;
            alertDialog = new AlertDialog(mContext).builder();
            alertDialog.setTitle(msg);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", v -> {
                alertDialog.hide();
                orderstatus = true;
            });
            alertDialog.setPositiveButton("确认", v -> {
                TokenUtils.getSafeToekn(getActivity(), "", Config.BUS_PAY_LIST_URLS + type);  //订单列表
                orderstatus = true;
                alertDialog.hide();
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get-card prompt: confirm opens TimeBusActivity. cardstatus is false while it is open.
     */
    public void Getcard(String msg, Context mContext) {
        try {
            cardstatus = false;
            alertDialog = new AlertDialog(mContext).builder();
            alertDialog.setTitle(msg);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", v -> {
                alertDialog.hide();
                cardstatus = true;
            });
            alertDialog.setPositiveButton("确认", v -> {
                startActivity(new Intent(getContext(), TimeBusActivity.class));
                alertDialog.hide();
                cardstatus = true;
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 券包信息v1
     */
    private void queryCouponv1() {
        // Same request as queryCouponv2, but the reply also refreshes the coupon badge and the
        // card area.
        Map m = new HashMap();
        m.put("scene", "17,50004");
        OkHttpUtils.getInstance().post(Config.GSCOUPON_EFFECTIVE, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                getActivity().runOnUiThread(() -> handleCouponv1Response(s));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    /**
     * Shows the balance in yuan, or "--" when it is zero or below. Example: 1250 fen shows 12.5.
     */
    private void updateBalanceDisplay() {
        if (busCodeshowBean != null && busCodeshowBean.getData() != null) {
            int amt = busCodeshowBean.getData().getMaccountAmt();
            mBinding.tvRemaining.setText(amt > 0 ? convertFenToYuan(amt) + "" : "--");
        }
    }

    /**
     * An error or empty reply only matters on a companion tab in coupon mode, where
     * handleCouponQueryEmpty replaces the code with an error.
     */
    private void handleCouponv1Response(String s) {
        try {
            LogUtils.i("畅行卡：" + s);
            queryCouponvBean = new Gson().fromJson(s, QueryCouponvBean.class);
            if (queryCouponvBean.getCode() == 0 && queryCouponvBean.getData() != null) {
                updateCouponDisplay();
                updateSmoothnessCardDisplay();
            } else {
                handleCouponQueryEmpty();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the coupon label and count when at least one coupon exists.
     */
    private void updateCouponDisplay() {
        if (queryCouponvBean.getData().getCouponsCount() > 0) {
            mBinding.tvFavorable.setVisibility(View.VISIBLE);
            mBinding.tvSize.setVisibility(View.VISIBLE);
            mBinding.tvSize.setText(queryCouponvBean.getData().getCouponsCount() + "");
        } else {
            mBinding.tvFavorable.setVisibility(View.GONE);
        }
    }

    /**
     * Without a travel card the banner config is fetched instead. With one, a non-null
     * passImpededConfig selects the configurable card; otherwise a pickup list selects the older
     * banner.
     */
    private void updateSmoothnessCardDisplay() {
        if (!queryCouponvBean.getData().isSmoothnessCard()) {
            mBinding.rlXbout.setVisibility(View.GONE);
            codebanner();
            mBinding.tvCardText.setText("普通卡");
            return;
        }

        if (queryCouponvBean.getData().getPassImpededConfig() != null) {
            displayNewSmoothnessCard();
        } else if (queryCouponvBean.getData().getPickupList() != null) {
            displayOldSmoothnessCard();
        }
    }

    /**
     * The background image and colour come from passImpededConfig; the card drawable is recoloured
     * with its bgColor before it is set.
     */
    private void displayNewSmoothnessCard() {
        mBinding.tvCardText.setText("畅行卡");
        mBinding.rlXbout.setVisibility(View.VISIBLE);
        mBinding.tvOrderXtime.setVisibility(View.VISIBLE);

        List<QueryCouponvBean.DataBean.PickupListBean> pickupList = queryCouponvBean.getData().getPickupList();
        Glide.with(mBinding.imFreelyXcard).load(queryCouponvBean.getData().getPassImpededConfig().getBgImgUrl()).into(mBinding.imFreelyXcard);

        GradientDrawable drawable = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.cord_cxk_bg, null);
        drawable.setColor(Color.parseColor(queryCouponvBean.getData().getPassImpededConfig().getBgColor()));
        mBinding.rlCxkBg.setBackground(drawable);

        configureNewCardColors(pickupList);
    }

    /**
     * All text colours are server strings parsed by Color.parseColor, which throws
     * IllegalArgumentException on an unknown format; the handler's catch covers only
     * JsonSyntaxException. Values come from pickup entry 0, so the list must be non-empty.
     */
    private void configureNewCardColors(List<QueryCouponvBean.DataBean.PickupListBean> pickupList) {
        String usedCol = queryCouponvBean.getData().getPassImpededConfig().getUsedColor();
        String ridsCol = queryCouponvBean.getData().getPassImpededConfig().getResidueDayColor();
        String sjzCol = queryCouponvBean.getData().getPassImpededConfig().getIndateTextColor();
        String textCol = queryCouponvBean.getData().getPassImpededConfig().getResidueTextColor();
        String useCol = queryCouponvBean.getData().getPassImpededConfig().getResidueUseColor();

        mBinding.tvOrderXrmb.setText("剩余");
        mBinding.tvOrderXrmb.setTextColor(Color.parseColor(textCol));

        mBinding.tvRemainingDays.setText(pickupList.get(0).getUnusedDays());
        mBinding.tvRemainingDays.setTextColor(Color.parseColor(ridsCol));

        mBinding.tvTextDay.setText("天 已使用");
        mBinding.tvTextDay.setTextColor(Color.parseColor(textCol));

        mBinding.tvFrequencys.setText(pickupList.get(0).getStockUseTime());
        mBinding.tvFrequencys.setTextColor(Color.parseColor(usedCol));

        mBinding.tvRemainder.setText("次 剩余");
        mBinding.tvRemainder.setTextColor(Color.parseColor(textCol));

        mBinding.tvRemainderFrequencys.setText(pickupList.get(0).getUnusedNum());
        mBinding.tvRemainderFrequencys.setTextColor(Color.parseColor(useCol));

        mBinding.tvOrderFrequencys.setText("次");
        mBinding.tvOrderFrequencys.setTextColor(Color.parseColor(textCol));

        mBinding.tvOrderXtime.setText("有效期至:" + pickupList.get(0).getExpireAt());
        mBinding.tvOrderXtime.setTextColor(Color.parseColor(sjzCol));
    }

    /**
     * Fills the older banner from the first pickup entry and stores its jump URL for
     * handleFloorBannerClick.
     */
    private void displayOldSmoothnessCard() {
        mBinding.tvCardText.setText("畅行卡");
        mBinding.rlBout.setVisibility(View.VISIBLE);
        mBinding.tvStater.setVisibility(View.VISIBLE);
        mBinding.tvOrderTime.setVisibility(View.VISIBLE);
        mBinding.tvOrderRmb.setVisibility(View.VISIBLE);
        mBinding.tvCardType.setVisibility(View.VISIBLE);

        if (queryCouponvBean.getData().getPickupList() != null) {
            pickupList = queryCouponvBean.getData().getPickupList();
            codejumpurl = queryCouponvBean.getData().getJumpUrl();
            QueryCouponvBean.DataBean.PickupListBean pickupList_one = pickupList.get(0);
            mBinding.tvCardType.setText(pickupList_one.isEffective() ? "生效中" : "已失效");
            Glide.with(mBinding.imFreelyCard).load(queryCouponvBean.getData().getImg()).into(mBinding.imFreelyCard);
            mBinding.tvStater.setText(pickupList_one.getTitle());
            mBinding.tvButtonType.setText("更多畅行卡");
            mBinding.tvOrderTime.setText("有效期至" + pickupList_one.getExpireAt());
            mBinding.tvOrderRmb.setText("剩余" + pickupList_one.getUnusedDays() + "天" +
                    "  已使用" + pickupList_one.getStockUseTime() + "次" +
                    "  剩余" + pickupList_one.getUnusedNum() + "次");
        }
    }

    /**
     * The user's tab ignores an empty coupon reply.
     */
    private void handleCouponQueryEmpty() {
        if (userStatus) return;
        if (CODE_PAY.equals(CODE_PAY_COUPON)) {
            showErrorWithMessage("请更换支付方式");
            mBinding.tvPay.setText("选择支付方式");
        }
    }

    /**
     * 券列表使用信息
     */
    private void queryCouponv2() {
        // Called when the page becomes visible. It only stores the reply, so coupon checks in
        // later status replies have data, and leaves the views alone.
        Map m = new HashMap();
        m.put("scene", "17,50004");
        OkHttpUtils.getInstance().post(Config.GSCOUPON_EFFECTIVE, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                getActivity().runOnUiThread(() -> handleCouponv2Response(s));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    private void handleCouponv2Response(String s) {
        try {
            LogUtils.i("进入页面开始查询畅行卡：" + s);
            queryCouponvBean = new Gson().fromJson(s, QueryCouponvBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据签约类型获取预签约ID
     */
    private void busRideCodeID(String cardNo) {
        // The parameter holds a sign type (WECHAT or ALIPAY) and is sent as signType. The data of
        // the reply is a pre-sign id passed to the matching client SDK.
        Map param = new HashMap();
        param.put("signType", cardNo);
        LogUtils.i("传递参数：" + param);
        OkHttpUtils.getInstance().post(Config.BUS_QUERYID_URLS, param, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                getActivity().runOnUiThread(() -> handleRideCodeIdResponse(s, cardNo));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    /**
     * Other sign types get the id and do nothing with it; a non-zero code shows the message.
     */
    private void handleRideCodeIdResponse(String s, String cardNo) {
        LogUtils.i("根据签约类型获取预签约ID返回数据：" + s);
        try {
            final ErrBean fromJson = new Gson().fromJson(s, ErrBean.class);
            if (fromJson.getCode() == 0) {
                String data = fromJson.getData();
                Background.backgroundAlpha(getActivity(), 1f);
                if (SIGN_TYPE_WECHAT.equals(cardNo)) {
                    weixinpay(data);
                } else if (SIGN_TYPE_ALIPAY.equals(cardNo)) {
                    handleAlipayAuth(data);
                }
            } else {
                Toast.makeText(getContext(), fromJson.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches authorization only when the Alipay app is installed, then sets zhifubao.
     */
    private void handleAlipayAuth(String data) {
        if (UtilsWindow.isAlipayInstalled(getContext())) {
            openAuthScheme(data);
            zhifubao = true;
        } else {
            Toast.makeText(getContext(), "未安装支付宝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 拉起支付宝代扣签约授权
     */
    public void openAuthScheme(String signParams) {
        // Wraps the pre-sign parameters under sign_params for OpenAuthTask's deduct flow.
        Map<String, String> map = new HashMap<>();
        map.put("sign_params", signParams);
        WeakReference<Activity> activityRef = new WeakReference<>(getActivity());
        new OpenAuthTask(getActivity()).execute("ALIPAY_APP_ID", OpenAuthTask.BizType.Deduct, map,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String memo, Bundle bundle) {
                        Context context = activityRef.get();
                    }
                }, false);
    }

    /**
     * Sends a business web-view request of type 12 carrying the pre-sign id under
     * pre_entrustweb_id, through the api created in init.
     */
    private void weixinpay(String partnerId) {
        LogUtils.i("拉起微信签约：" + partnerId);
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String, String> map = new HashMap<>();
        map.put("pre_entrustweb_id", partnerId);
        req.queryInfo = map;
        api.sendReq(req);
    }

    /**
     * 乘车优惠券列表
     */
    private void queryCoupon() {
        // Asks for the coupons of scene 17 and shows their count.
        Map m = new HashMap();
        m.put("scene", "17");
        OkHttpUtils.getInstance().post(Config.BUS_COUPON_SAVE, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                getActivity().runOnUiThread(() -> handleCouponResponse(s));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    /**
     * A positive size shows the badge; zero hides both the label and the count.
     */
    private void handleCouponResponse(String s) {
        try {
            LogUtils.i("乘车券：" + s);
            final CouponBean couponBean = new Gson().fromJson(s, CouponBean.class);
            if (couponBean.getCode() == 0 && couponBean.getData() != null) {
                int size = couponBean.getData().size();
                if (size > 0) {
                    mBinding.tvFavorable.setVisibility(View.VISIBLE);
                    mBinding.tvSize.setVisibility(View.VISIBLE);
                    mBinding.tvSize.setText("" + size);
                } else {
                    mBinding.tvFavorable.setVisibility(View.GONE);
                    mBinding.tvSize.setVisibility(View.GONE);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 乘车码信息
     */
    private void bustype() {
        // With no saved source, requests the status with type 1 and clears CODE_PAY; the reply
        // runs later on the UI thread, after CODE_PAY is set. Otherwise each source sets its label
        // and CODE_PAY, then calls busCode with its own type.
        LogUtils.i("支付状态选择：" + Utils.getBustype(getContext()));
        if (TextUtils.isEmpty(Utils.getBustype(getContext()))) {
            busCode(1);
            CODE_PAY = CODE_PAY_DEFAULT;
        } else {
            codeuser = false;
            switch (Utils.getBustype(getContext())) {
                case BUS_TYPE_ALIPAY:
                    handleAlipayPayment();
                    break;
                case BUS_TYPE_COUPON:
                    handleCouponPayment();
                    break;
                case BUS_TYPE_MEMBER:
                    handleMemberPayment();
                    break;
                case BUS_TYPE_WECHAT:
                    handleWechatPayment();
                    break;
            }
        }
    }

    /**
     * 乘车码底部banner配置
     */
    private void codebanner() {
        // Requests the smoothnessCard section of the home config; its first floor entry becomes
        // the banner image and link.
        Map m = new HashMap();
        m.put("busiCode", "smoothnessCard");
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(() -> handleBannerResponse(s));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    /**
     * Any code 0 reply labels the card as ordinary; empty data hides the banner.
     */
    private void handleBannerResponse(String s) {
        try {
            LogUtils.i("乘车码底部banner配置:" + s);
            final CodebannerBean bannerBean = new Gson().fromJson(s, CodebannerBean.class);
            if (bannerBean.getCode() == 0) {
                mBinding.tvCardText.setText("普通卡");
                if (bannerBean.getData() == null || bannerBean.getData().isEmpty()) {
                    mBinding.rlBout.setVisibility(View.GONE);
                } else {
                    displayBanner(bannerBean);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the travel-card details and turns the banner into a purchase entry pointing at the
     * first floor entry's URL.
     */
    private void displayBanner(CodebannerBean bannerBean) {
        mBinding.rlBout.setVisibility(View.VISIBLE);
        mBinding.rlXbout.setVisibility(View.GONE);
        mBinding.tvStater.setVisibility(View.GONE);
        mBinding.tvOrderTime.setVisibility(View.GONE);
        mBinding.tvOrderRmb.setVisibility(View.GONE);
        mBinding.tvCardType.setVisibility(View.GONE);
        mBinding.tvButtonType.setText("去购买");

        codejumpurl = bannerBean.getData().get(0).getFloorDataVoList().get(0).getJumpUrl();
        Glide.with(mBinding.imFreelyCard).load(bannerBean.getData().get(0).getFloorDataVoList().get(0).getImageUrl()).into(mBinding.imFreelyCard);
    }

    /**
     * Opens the stored URL through TokenUtils; nothing happens before a banner or card has set
     * codejumpurl.
     */
    private void handleFloorBannerClick(View v) {
        if (!TextUtils.isEmpty(codejumpurl)) {
            TokenUtils.getToeknshow(getActivity(), "畅行卡", codejumpurl);
        }
    }

    /**
     * Body of the 2 s companion poll: with a network it shows the tabs or the add entry depending
     * on the last list, without one it hides the whole companion area.
     */
    private void work() {
        NetworkSpeedMonitor monitor = new NetworkSpeedMonitor();
        monitor.startMonitoring();
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            updatePartnerViewVisibility();
        } else {
            LogUtils.i("网络不可用");
            hidePartnerViews();
        }
    }

    /**
     * Decides from the last stored list, without a new request.
     */
    private void updatePartnerViewVisibility() {
        if (partnerListBean != null &&
                partnerListBean.getData() != null && !partnerListBean.getData().isEmpty()) {
            mBinding.titleContainer.setVisibility(View.VISIBLE);
            mBinding.llUserAdd.setVisibility(View.GONE);
        } else {
            mBinding.titleContainer.setVisibility(View.GONE);
            mBinding.llUserAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also removes the tab views, so the next list reply must rebuild them.
     */
    private void hidePartnerViews() {
        mBinding.rlPrivacy.setVisibility(View.GONE);
        mBinding.rlAccount.setVisibility(View.GONE);
        mBinding.titleContainer.setVisibility(View.GONE);
        mBinding.llUserAdd.setVisibility(View.GONE);
        mBinding.titleContainer.removeAllViews();
    }

    /**
     * Removing before posting keeps one chain of the self-reposting runnable, so repeated calls do
     * not multiply the poll.
     */
    private void startRefreshTaskrehome() {
        handlertime.removeCallbacks(refreshime);
        handlertime.post(refreshime);
    }

    /**
     * Same single-chain rule for the 20 s loop; posting runs the first refresh immediately.
     */
    private void startRefreshTask() {
        handlers.removeCallbacks(refreshRunnables);
        handlers.post(refreshRunnables);
    }

    private void stopRefreshTask() {
        handlers.removeCallbacks(refreshRunnables);
    }

    /**
     * 充值
     */
    private void getSafeToekn() {
        // Only white-listed users get a recharge page: the temporary token is saved and appended
        // to the recharge URL.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                LogUtils.i("获取临时token信息接口");
                try {
                    final Gson gson = new Gson();
                    final ErrBean fromJson = gson.fromJson(s, ErrBean.class);
                    if (fromJson != null && fromJson.getCode() == 0) {
                        if (isWhite) {
                            PreferencesUtils.put(getContext(), "token", fromJson.getData());
                            codeuser = true;
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            Bundle bundle = new Bundle();
                            // Adds "&token=" when the URL has a "?" after its first character,
                            // otherwise "?token=".
                            bundle.putString("url", Config.BUS_PAY_MACCOUNT_URLS.indexOf("?") > 0 ?
                                    Config.BUS_PAY_MACCOUNT_URLS + "&token=" + fromJson.getData() :
                                    Config.BUS_PAY_MACCOUNT_URLS + "?token=" + fromJson.getData());
                            bundle.putString("title", "去充值");
                            intent.putExtras(bundle);
                            startActivity(intent);

                            AgentUtil.CodeEventClick(getContext(), "乘车码页面", "CodeFragment",
                                    "立即充值按钮", "是否白名单：" + isWhite, "000");
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String s) {
                LogUtils.i("请求接口失败：" + s);
            }
        });
    }

    /**
     * 查询绑定状态
     */
    private void busCodeshow(String bus_type, String cardNo, String accountId, String expirationTime) {
        // Companion path: re-reads the status and draws a code only if the chosen source has a
        // sign entry with a non-null status. The reply goes into a local, leaving busCodeshowBean
        // untouched.
        HashMap m = new HashMap();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                HttpUtils.runOnUiThread(() -> handleBusCodeshowResponse(s, bus_type, cardNo, accountId, expirationTime));
            }

            @Override
            public void Fail(String s) {
            }
        });
    }

    private void handleBusCodeshowResponse(String s, String bus_type, String cardNo,
                                           String accountId, String expirationTime) {
        LogUtils.i("点击：" + s);
        final BusCodeshowBean busCodeshowBean = new Gson().fromJson(s, BusCodeshowBean.class);
        if (busCodeshowBean.getCode() != 0) return;

        final List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoListBeans =
                busCodeshowBean.getData().getSignInfoList();

        // Anything other than WeChat or coupon is handled as Alipay.
        if (BUS_TYPE_WECHAT.equals(bus_type)) {
            handleWechatPartnerPayment(signInfoListBeans, bus_type, cardNo, accountId, expirationTime);
        } else if (BUS_TYPE_COUPON.equals(bus_type)) {
            handleCouponPartnerPayment(signInfoListBeans, bus_type, cardNo, accountId, expirationTime);
        } else {
            handleAlipayPartnerPayment(signInfoListBeans, bus_type, cardNo, accountId, expirationTime);
        }
    }

    private void handleWechatPartnerPayment(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoListBeans,
                                            String bus_type, String cardNo, String accountId, String expirationTime) {
        // Every matching entry triggers a code request; the WeChat and Alipay variants also reload
        // the banner.
        for (int i = 0; i < signInfoListBeans.size(); i++) {
            if (signInfoListBeans.get(i).getSignType().equals("WECHAT")) {
                if (signInfoListBeans.get(i).getSignSts() != null) {
                    lzOnlineQrCode(bus_type, cardNo, accountId, expirationTime);
                    stopRefreshTask();
                    AgentUtil.CodeEventClick(getContext(), "乘车码页面", "CodeFragment",
                            "支付方式区域", "微信", "2");
                    codebanner();
                }
            }
        }
    }

    private void handleCouponPartnerPayment(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoListBeans,
                                            String bus_type, String cardNo, String accountId, String expirationTime) {
        for (int i = 0; i < signInfoListBeans.size(); i++) {
            if (signInfoListBeans.get(i).getSignType().equals("COUPON")) {
                if (signInfoListBeans.get(i).getSignSts() != null) {
                    lzOnlineQrCode(bus_type, cardNo, accountId, expirationTime);
                    stopRefreshTask();
                    AgentUtil.CodeEventClick(getContext(), "乘车码页面", "CodeFragment",
                            "支付方式区域", "用券/卡", "1");
                }
            }
        }
    }

    private void handleAlipayPartnerPayment(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoListBeans,
                                            String bus_type, String cardNo, String accountId, String expirationTime) {
        for (int i = 0; i < signInfoListBeans.size(); i++) {
            if (signInfoListBeans.get(i).getSignType().equals("ALIPAY")) {
                if (signInfoListBeans.get(i).getSignSts() != null) {
                    lzOnlineQrCode(bus_type, cardNo, accountId, expirationTime);
                    stopRefreshTask();
                    AgentUtil.CodeEventClick(getContext(), "乘车码页面", "CodeFragment",
                            "支付方式区域", "支付宝", "3");
                    codebanner();
                }
            }
        }
    }

    /**
     * 乘车码展码信息
     */
    private void busCode(final int type) {
        // Returns without a request when Utils.isFastClicks() is true, leaving the loading dialog
        // as it is.
        if (Utils.isFastClicks()) return;
        LogUtils.i("展码接口数据：" + type);
        HashMap m = new HashMap();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, m, getContext(), new NetCallBack() {
            @Override
            public void Success(String s) {
                // Callbacks return when the fragment has no activity, since the handlers need it
                // for the UI thread and resources.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> handleBusCodeSuccess(s, type));
            }

            @Override
            public void Fail(String s) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> handleBusCodeFailure());
            }
        });
    }

    private void handleBusCodeFailure() {
        loadingDialog.dismiss();
    }

    private void handleBusCodeSuccess(String s, int type) {
        LogUtils.i("乘车码展示数据返回数据：" + s);
        try {
            // The raw JSON is checked first because a code of "1" carries errorCode and msg, which
            // handleErrorCode reads before the typed parse.
            JsonParser jsonParser = new JsonParser();
            JsonElement element = jsonParser.parse(s);

            if (element.isJsonObject()) {
                JsonObject jsonObject = element.getAsJsonObject();
                if ("1".equals(jsonObject.get("code").getAsString())) {
                    loadingDialog.dismiss();
                    handleErrorCode(jsonObject);
                    return;
                }
            }

            final Gson gson = new Gson();
            busCodeshowBean = gson.fromJson(s, BusCodeshowBean.class);

            // Other non-zero codes are reported as an event, close the loading dialog and show
            // the message.
            if (busCodeshowBean.getCode() != 0) {
                EventUtil.Eventerr(getContext(), "ride_qrCode_show_error", busCodeshowBean.getMsg());
                loadingDialog.dismiss();
                Toast.makeText(getContext(), busCodeshowBean.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }

            loadingDialog.dismiss();
            // status picks the branch; values outside 0 to 4 only update the basic info.
            status = busCodeshowBean.getData().getStatus();

            updateBasicInfo();

            switch (status) {
                case STATUS_SHOW_CODE:
                    handleNormalCodeStatus(type);
                    break;
                case STATUS_NOT_REALNAME:
                    handleNotRealNameStatus();
                    break;
                case STATUS_UNPAID_ORDER:
                    handleUnpaidOrderStatus();
                    break;
                case STATUS_QUERY_FAIL:
                    handleQueryFailStatus();
                    break;
                case STATUS_NOT_GET_CARD:
                    handleNotGetCardStatus();
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only errorCode 424 is handled: the message is shown as a toast and placeholder, and the QR
     * SDK is set up again through Tokne.initSDK.
     */
    private void handleErrorCode(JsonObject jsonObject) {
        if ("424".equals(jsonObject.get("errorCode").getAsString())) {
            Toast.makeText(getContext(), jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            showErrorState(jsonObject.get("msg").getAsString());
            Tokne.initSDK(getContext());
        }
    }

    /**
     * Caches the amounts and rules every later decision reads, so it runs before the status
     * switch.
     */
    private void updateBasicInfo() {
        if (!TextUtils.isEmpty(busCodeshowBean.getData().getBusCode())) {
            mBinding.tvNo.setText(busCodeshowBean.getData().getBusCode().substring(1));
        }
        maccountAmt = busCodeshowBean.getData().getMaccountAmt();
        mBinding.tvRemaining.setText(convertFenToYuan(maccountAmt) + "");
        cardNo = busCodeshowBean.getData().getBusCode();
        minAmt = busCodeshowBean.getData().getMinAmt();
        condition = busCodeshowBean.getData().getCondition();
        partnerMinAmt = busCodeshowBean.getData().getPartnerMinAmt();
        partnerSmoothCardStatus = busCodeshowBean.getData().isPartnerSmoothCardStatus();
        partnerCouponStatus = busCodeshowBean.getData().isPartnerCouponStatus();
        partnerFloorBanner = busCodeshowBean.getData().isPartnerFloorBanner();
        isWhite = busCodeshowBean.getData().isIsWhite();

        LogUtils.i("是否是白名单用户:" + isWhite);

        // One flag shows or hides the balance label, value and unit together.
        boolean showTopMBalanceStatus = busCodeshowBean.getData().isShowTopMBalanceStatus();
        mBinding.tvBalance.setVisibility(showTopMBalanceStatus ? View.VISIBLE : View.GONE);
        mBinding.tvRemaining.setVisibility(showTopMBalanceStatus ? View.VISIBLE : View.GONE);
        mBinding.tvRmb.setVisibility(showTopMBalanceStatus ? View.VISIBLE : View.GONE);

        partnerCondition = busCodeshowBean.getData().getPartnerCondition();
    }

    /**
     * Status 0: stores the sign entries and unpaid orders, starts the companion bar when the
     * server enables it, then draws by source. The default source goes through the balance rules;
     * a chosen one goes through handleSpecificPayment with the request type.
     */
    private void handleNormalCodeStatus(int type) {
        signInfoList = busCodeshowBean.getData().getSignInfoList();
        orderStatusList = busCodeshowBean.getData().getOrderStatusList();

        if (busCodeshowBean.getData().isPartnerStatus()) {
            // An empty sign list passes false. Starts the 2 s partner poll alongside the list
            // request.
            PartnerList(!signInfoList.isEmpty() && signInfoList.get(0).isNotAvailable(), maccountAmt, minAmt);
            startRefreshTaskrehome();
        } else {
            hidePartnerViews();
        }

        mBinding.tvPayment.setText("立即充值");

        if (CODE_PAY.equals(CODE_PAY_DEFAULT)) {
            handleDefaultPayment(type);
        } else {
            handleSpecificPayment(type);
        }
    }

    /**
     * The default source uses the member balance when it is strictly above minAmt. Example: minAmt
     * 100 with balance 150 draws the member code; balance 100 goes to handleInsufficientBalance.
     * An empty sign list draws nothing.
     */
    private void handleDefaultPayment(int type) {
        if (maccountAmt > minAmt) {
            if (signInfoList.isEmpty()) return;
            mBinding.tvMin.setVisibility(View.GONE);
            mBinding.rlXbout.setVisibility(View.GONE);

            BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("MEMACCOUNT");
            if (bean != null) {
                processMemberPayment(bean);
            } else {
                showErrorWithMessage("请更换支付方式");
                mBinding.tvPayment.setVisibility(View.GONE);
            }
            updateBalanceDisplay();
            LogUtils.i("111111111111111");
        } else {
            handleInsufficientBalance(type);
            LogUtils.i("22222222222");
        }
    }

    /**
     * Equality under rule 2 is enough: the first request (type 1) opens the pay prompt through
     * handleDefaultCase, later ones draw the member code with the stored account. Below that, the
     * pay prompt opens unless one is already open.
     */
    private void handleInsufficientBalance(int type) {
        if (condition == 2 && maccountAmt == minAmt) {
            if (type == 1) {
                handleDefaultCase();
            } else {
                lzOnlineQrCode(BUS_TYPE_MEMBER, cardNo, payaccountId, payexpirationTime);
                mBinding.tvPayment.setVisibility(View.GONE);
                LogUtils.i("33333333333" + condition + maccountAmt + minAmt);
            }
        } else {
            showInsufficientBalanceUI();
            if (paypopwind) {
                showPopupWindows();
                mBinding.tvPay.setText("选择支付方式");
                mBinding.recyclerViewIcon.setVisibility(View.GONE);
                mBinding.tvPayment.setVisibility(View.GONE);
                mBinding.tvDiscount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first entry whose sign type matches, or null when none matches or the list is
     * not loaded.
     */
    private BusCodeshowBean.DataBean.SignInfoListBean findSignByType(String signType) {
        if (signInfoList == null) return null;
        for (BusCodeshowBean.DataBean.SignInfoListBean bean : signInfoList) {
            if (signType.equals(bean.getSignType())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Records the member entry as the chosen source; a null account id stops here without drawing.
     */
    private void processMemberPayment(BusCodeshowBean.DataBean.SignInfoListBean bean) {
        payaccountId = bean.getAccountId();
        payexpirationTime = bean.getExpirationTime();
        paysignSts = bean.getSignSts();
        paysignType = bean.getSignType();

        if (payaccountId == null) return;

        // Unpaid orders take precedence over the member entry being unavailable.
        if (hasUnpaidOrders()) {
            showUnpaidOrderWarning();
        } else if (bean.isNotAvailable()) {
            showErrorWithMessage(bean.getNotAvailableMsg());
        } else {
            lzOnlineQrCode(BUS_TYPE_MEMBER, cardNo, payaccountId, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvPay.setText(bean.getName());
        }
    }

    /**
     * Member source at or below minAmt: an unavailable first entry shows its message; otherwise
     * rule 2 equality still draws and anything else shows the recharge view.
     */
    private void handleMemberInsufficientBalance() {
        if (!signInfoList.isEmpty() && signInfoList.get(0).isNotAvailable()) {
            showErrorWithMessage(signInfoList.get(0).getNotAvailableMsg());
            mBinding.tvPayment.setVisibility(View.GONE);
            return;
        }

        if (condition == 2 && maccountAmt == minAmt) {
            processEqualBalancePayment();
        } else {
            showMemberInsufficientBalanceUI();
        }
    }

    /**
     * Draws the member code and the card box with balance and discount. Example: balance 300 fen
     * with discount "8.5" shows 3.0元 and 8.5折乘车.
     */
    private void processEqualBalancePayment() {
        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("MEMACCOUNT");
        if (bean != null) {
            payaccountId = bean.getAccountId();
            payname = bean.getName();
            payexpirationTime = bean.getExpirationTime();

            lzOnlineQrCode(BUS_TYPE_MEMBER, cardNo, payaccountId, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvPay.setText(payname);
            mBinding.rlCodeBout.setVisibility(View.VISIBLE);
            mBinding.tvCardBalance.setText(convertFenToYuan(maccountAmt) + "元");
            mBinding.tvCodeDiscount.setText(bean.getDiscountVal() + "折乘车");
            mBinding.tvCardText.setText("电子乘车卡");
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            mBinding.rlXbout.setVisibility(View.GONE);
        } else {
            showErrorWithMessage("请更换支付方式");
        }
    }

    /**
     * CODE_PAY is set before busCode, so handleNormalCodeStatus takes the specific branch and type
     * 9 reaches handleAlipayCode.
     */
    private void handleAlipayPayment() {
        setPaymentNameByType("ALIPAY");
        CODE_PAY = CODE_PAY_ALIPAY;
        busCode(9);
        loadingDialog.dismiss();
        hideFavorableViews();
        codebanner();
    }

    private void hideFavorableViews() {
        mBinding.tvFavorable.setVisibility(View.GONE);
        mBinding.tvSize.setVisibility(View.GONE);
        mBinding.rlXbout.setVisibility(View.GONE);
        mBinding.rlCodeBout.setVisibility(View.GONE);
        mBinding.tvDiscount.setVisibility(View.GONE);
    }

    /**
     * Type 10 reaches handleMemberCode through handleSpecificPayment.
     */
    private void handleMemberPayment() {
        setPaymentNameByType("MEMACCOUNT");
        CODE_PAY = CODE_PAY_MEMBER;
        busCode(10);
        loadingDialog.dismiss();
    }

    /**
     * Coupon data is requested alongside the status, and the two replies arrive independently, so
     * handleCouponCodeDisplay sees whatever queryCouponvBean holds when the status reply lands.
     */
    private void handleCouponPayment() {
        setPaymentNameByType("COUPON");
        queryCouponv1();
        CODE_PAY = CODE_PAY_COUPON;
        busCode(5);
        loadingDialog.dismiss();
    }

    private void handleWechatPayment() {
        setPaymentNameByType("WECHAT");
        CODE_PAY = CODE_PAY_WECHAT;
        busCode(11);
        hideFavorableViews();
        loadingDialog.dismiss();
        codebanner();
    }

    /**
     * 刷新乘车码
     */
    private void Refresh() {
        // Throttled by Utils.isFastClick. Only the user's tab refreshes, and without a network it
        // draws the offline code instead.
        if (Utils.isFastClick()) return;
        startRotateAnimation();
        if (startindex == 0) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                lzOfflineQrCode();
                return;
            }
            mBinding.titleContainer.setVisibility(View.VISIBLE);
            netWork();
            LogUtils.i("刷新乘车码：" + CODE_PAY);
            refreshByPaymentType();
        }
    }

    /**
     * Spins the refresh icon around its centre, 500 ms per turn.
     */
    private void startRotateAnimation() {
        Animation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        mBinding.imRefresh.startAnimation(animation);
        animation.setRepeatCount(1);
    }

    /**
     * There is no branch for CODE_PAY_DEFAULT, so a refresh draws nothing until a source is
     * chosen.
     */
    private void refreshByPaymentType() {
        switch (CODE_PAY) {
            case CODE_PAY_ALIPAY:
                refreshAlipayCode();
                break;
            case CODE_PAY_COUPON:
                refreshCouponCode();
                break;
            case CODE_PAY_MEMBER:
                refreshMemberCode();
                break;
            case CODE_PAY_WECHAT:
                refreshWechatCode();
                break;
        }
    }

    /**
     * With one sign entry or none the status is re-read directly. Otherwise a signed ("01") Alipay
     * entry with an account still defers to unpaid orders before re-reading.
     */
    private void refreshAlipayCode() {
        if (signInfoList == null || signInfoList.size() <= 1) {
            busCode(9);
        } else {
            BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("ALIPAY");
            if (bean != null && "01".equals(bean.getSignSts()) && bean.getAccountId() != null) {
                if (hasUnpaidOrders()) {
                    if (orderstatus) {
                        AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
                    }
                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                    mBinding.tvErr.setVisibility(View.VISIBLE);
                } else {
                    busCode(9);
                    hideFavorableViews();
                }
            } else {
                busCode(9);
            }
        }
    }

    /**
     * Coupon data is reloaded after the status check in every case.
     */
    private void refreshCouponCode() {
        if (signInfoList == null || signInfoList.isEmpty()) {
            busCode(5);
        } else {
            BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("COUPON");
            if (bean != null && "01".equals(bean.getSignSts()) && bean.getAccountId() != null) {
                busCode(5);
            }
        }
        queryCouponv1();
    }

    /**
     * Requests the member status once for each MEMACCOUNT entry in the list.
     */
    private void refreshMemberCode() {
        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("MEMACCOUNT");
        if (signInfoList != null) {
            for (int i = 0; i < signInfoList.size(); i++) {
                if (signInfoList.get(i).getSignType().equals("MEMACCOUNT")) {
                    busCode(10);
                    mBinding.tvPay.setText(bean.getName());
                }
            }
        }
    }

    private void refreshWechatCode() {
        if (signInfoList == null || signInfoList.size() <= 1) {
            busCode(11);
        } else {
            BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("WECHAT");
            if (bean != null && "01".equals(bean.getSignSts()) && bean.getAccountId() != null) {
                if (hasUnpaidOrders()) {
                    if (orderstatus) {
                        AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
                    }
                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                    mBinding.tvErr.setVisibility(View.VISIBLE);
                } else {
                    busCode(11);
                    hideFavorableViews();
                }
            } else {
                busCode(11);
            }
        }
    }

    /**
     * Status 3: the unpaid-order lookup failed, so no code is drawn.
     */
    private void handleQueryFailStatus() {
        if (!TextUtils.isEmpty(busCodeshowBean.getData().getBusCode())) {
            mBinding.tvNo.setText(busCodeshowBean.getData().getBusCode().substring(1));
        }
        updateBalanceDisplay();
        signInfoList = busCodeshowBean.getData().getSignInfoList();
        orderStatusList = busCodeshowBean.getData().getOrderStatusList();
        maccountAmt = busCodeshowBean.getData().getMaccountAmt();

        showErrorWithMessage("未完成支付订单查询失败");
        mBinding.tvPayment.setVisibility(View.GONE);
    }

    /**
     * Status 2: hides the tabs and icons and prompts once to pay the first unpaid order.
     */
    private void handleUnpaidOrderStatus() {
        if (!TextUtils.isEmpty(busCodeshowBean.getData().getBusCode())) {
            mBinding.tvNo.setText(busCodeshowBean.getData().getBusCode().substring(1));
        }
        updateBalanceDisplay();
        signInfoList = busCodeshowBean.getData().getSignInfoList();
        orderStatusList = busCodeshowBean.getData().getOrderStatusList();
        maccountAmt = busCodeshowBean.getData().getMaccountAmt();

        showErrorWithMessage("存在未支付订单，请进行支付");
        mBinding.tvShow.setVisibility(View.GONE);
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.titleContainer.setVisibility(View.GONE);
        mBinding.recyclerViewIcon.setVisibility(View.GONE);

        if (orderstatus) {
            AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
        }
    }

    /**
     * Status 1: the user is not real-name verified; the companion area is hidden and the prompt
     * shown once.
     */
    private void handleNotRealNameStatus() {
        if (!TextUtils.isEmpty(busCodeshowBean.getData().getBusCode())) {
            mBinding.tvNo.setText(busCodeshowBean.getData().getBusCode().substring(1));
        }
        updateBalanceDisplay();
        showErrorWithMessage("未实名，请前往实名认证");
        mBinding.tvPayment.setText("去实名");
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.recyclerViewIcon.setVisibility(View.GONE);
        hidePartnerViews();
        mBinding.tvCardText.setText("普通卡");

        if (namestatus) {
            AppExit("未实名，请前往实名认证", getContext());
        }
    }

    /**
     * Status 4: no card has been issued yet; tvPayment becomes the get-card action.
     */
    private void handleNotGetCardStatus() {
        if (!TextUtils.isEmpty(busCodeshowBean.getData().getBusCode())) {
            mBinding.tvNo.setText(busCodeshowBean.getData().getBusCode().substring(1));
        }
        updateBalanceDisplay();
        maccountAmt = busCodeshowBean.getData().getMaccountAmt();

        showErrorWithMessage("您未领码，是否领取乘车码");
        mBinding.tvPayment.setText("领取乘车码");
        mBinding.tvShow.setVisibility(View.GONE);
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.recyclerViewIcon.setVisibility(View.GONE);
        if (cardstatus) {
            Getcard("您未领码，请前往领取乘车码", getContext());
        }
    }

    /**
     * Skipped while the pay prompt is open; otherwise the prompt and error are posted to the UI
     * thread.
     */
    private void handleDefaultCase() {
        if (!paypopwind) return;
        HttpUtils.runOnUiThread(this::showPaymentUnavailable);
    }

    private void showPaymentUnavailable() {
        showPopupWindows();
        showErrorWithMessage("请更换支付方式");
        mBinding.tvPayment.setVisibility(View.GONE);
        mBinding.tvDiscount.setVisibility(View.GONE);
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvPay.setText("选择支付方式");
        mBinding.recyclerViewIcon.setVisibility(View.GONE);
    }

    /**
     * Types are the ones passed by bustype and the list selection. Any other type, such as 1 with
     * a source already set, goes to handleDefaultCase.
     */
    private void handleSpecificPayment(int type) {
        switch (type) {
            case 5:
                handleCouponCode();
                break;
            case 9:
                handleAlipayCode();
                break;
            case 10:
                handleMemberCode();
                break;
            case 11:
                handleWechatCode();
                break;
            default:
                handleDefaultCase();
                break;
        }
    }

    /**
     * A null sign status prompts signing and "01" proceeds to handleSignedPayment; other values
     * leave the screen as it was.
     */
    private void handleWechatCode() {
        hideFavorableViews();
        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("WECHAT");
        if (bean == null) return;

        wx_name = bean.getName();
        payaccountId = bean.getAccountId();
        payexpirationTime = bean.getExpirationTime();
        paysignSts = bean.getSignSts();
        paysignType = bean.getSignType();

        if (paysignSts == null) {
            handleNotSigned("微信未签约，请前往开通免密支付", paysignType);
        } else if ("01".equals(paysignSts)) {
            handleSignedPayment(BUS_TYPE_WECHAT, payaccountId, payexpirationTime);
        }
    }

    /**
     * The popup opens once per cycle: wxorderstatus is cleared here and restored when the popup
     * closes.
     */
    private void handleNotSigned(String message, String signType) {
        if (wxorderstatus) {
            AppExitAuto(message, getContext(), signType);
            wxorderstatus = false;
        }
        mBinding.tvPayment.setText("去签约");
        mBinding.tvErr.setText(message);
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvShow.setVisibility(View.GONE);
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.recyclerViewIcon.setVisibility(View.GONE);
        showErrorWithMessage(message);
    }

    /**
     * Unpaid orders take precedence over drawing the code.
     */
    private void handleSignedPayment(String busType, String accountId, String expirationTime) {
        mBinding.tvPayment.setText("立即充值");
        if (accountId == null) return;

        if (hasUnpaidOrders()) {
            if (orderstatus) {
                AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
            }
            showUnpaidOrderWarning();
        } else {
            lzOnlineQrCode(busType, cardNo, accountId, expirationTime);
            mBinding.tvErr.setVisibility(View.GONE);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as handleWechatCode for the Alipay entry.
     */
    private void handleAlipayCode() {
        hideFavorableViews();
        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("ALIPAY");
        if (bean == null) return;

        zfb_name = bean.getName();
        payaccountId = bean.getAccountId();
        payexpirationTime = bean.getExpirationTime();
        paysignSts = bean.getSignSts();
        paysignType = bean.getSignType();

        if (paysignSts == null) {
            handleNotSigned("支付宝未签约，请前往开通免密支付", paysignType);
        } else if ("01".equals(paysignSts)) {
            handleSignedPayment(BUS_TYPE_ALIPAY, payaccountId, payexpirationTime);
        }
    }

    /**
     * No code is drawn without a coupon entry with an account; unpaid orders take precedence.
     */
    private void handleCouponCode() {
        mBinding.rlCodeBout.setVisibility(View.GONE);
        mBinding.tvDiscount.setVisibility(View.GONE);

        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("COUPON");
        if (bean == null) return;

        payaccountId = bean.getAccountId();
        paynamecoup = bean.getName();
        payexpirationTime = bean.getExpirationTime();

        if (payaccountId == null) return;

        if (hasUnpaidOrders()) {
            showUnpaidOrderWarning();
        } else {
            handleCouponCodeDisplay();
        }
    }

    /**
     * The user's tab needs loaded coupon data; companion tabs go through companion permissions and
     * counts.
     */
    private void handleCouponCodeDisplay() {
        if (findSignByType("COUPON").isNotAvailable()) {
            showErrorWithMessage("请更换支付方式");
        } else if (userStatus) {
            if (queryCouponvBean == null || queryCouponvBean.getData() == null) {
                showErrorWithMessage("请更换支付方式");
            } else {
                lzOnlineQrCode(BUS_TYPE_COUPON, cardNo, payaccountId, payexpirationTime);
                mBinding.tvPayment.setVisibility(View.GONE);
                mBinding.tvPay.setText(buildCouponText());
                mBinding.tvPay.setVisibility(View.VISIBLE);
                mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            }
        } else {
            handlePartnerCouponDisplay();
        }
    }

    /**
     * Same permission order as handlePartnerCouponPayment, but draws directly instead of
     * re-reading the status.
     */
    private void handlePartnerCouponDisplay() {
        if (!partnerSmoothCardStatus && !partnerCouponStatus) {
            showErrorWithMessage("请更换支付方式");
            return;
        }

        if (queryCouponvBean == null || queryCouponvBean.getData() == null) {
            showErrorWithMessage("请更换支付方式");
        } else {
            if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                handlePassImpededCoupon();
            } else if (queryCouponvBean.getData().getPickupList() != null) {
                handlePickupCoupon();
            } else {
                showErrorWithMessage("请更换支付方式");
            }
        }
    }

    /**
     * Draws with coupno, the companion's coupon account.
     */
    private void handlePassImpededCoupon() {
        if (partnerSmoothCardStatus && queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
            lzOnlineQrCode(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvPay.setText(buildCouponText());
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            mBinding.tvPay.setVisibility(View.VISIBLE);
        } else if (partnerCouponStatus && queryCouponvBean.getData().getCouponsCount() > 0) {
            lzOnlineQrCode(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvPay.setText(buildCouponText());
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            mBinding.tvPay.setVisibility(View.VISIBLE);
        } else {
            showErrorWithMessage("请更换支付方式");
        }
    }

    /**
     * Same decision as handlePassImpededCoupon, used when only a pickup list is present.
     */
    private void handlePickupCoupon() {
        if (partnerSmoothCardStatus && queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
            lzOnlineQrCode(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvPay.setText(buildCouponText());
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            mBinding.tvPay.setVisibility(View.VISIBLE);
        } else if (partnerCouponStatus && queryCouponvBean.getData().getCouponsCount() > 0) {
            lzOnlineQrCode(BUS_TYPE_COUPON, cardNo, coupno, payexpirationTime);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvPay.setText(buildCouponText());
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            mBinding.tvPay.setVisibility(View.VISIBLE);
        } else {
            showErrorWithMessage("请更换支付方式");
        }
    }

    /**
     * Member source: a balance strictly above minAmt draws directly, anything else goes to the
     * insufficient-balance rules.
     */
    private void handleMemberCode() {
        if (maccountAmt > minAmt) {
            processMemberCodePayment();
        } else {
            handleMemberInsufficientBalance();
        }
    }

    /**
     * A missing member entry shows the change-source error; a null account stops without drawing.
     */
    private void processMemberCodePayment() {
        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("MEMACCOUNT");
        if (bean == null) {
            showErrorWithMessage("请更换支付方式");
            return;
        }

        payname = bean.getName();
        payaccountId = bean.getAccountId();
        payexpirationTime = bean.getExpirationTime();

        if (payaccountId == null) return;

        if (hasUnpaidOrders()) {
            showUnpaidOrderWarning();
        } else if (bean.isNotAvailable()) {
            showErrorWithMessage(bean.getNotAvailableMsg());
        } else {
            lzOnlineQrCode(BUS_TYPE_MEMBER, cardNo, payaccountId, payexpirationTime);
            mBinding.tvPay.setText(payname);
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvCardText.setText("电子乘车卡");
            mBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            mBinding.rlXbout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the recharge view with the activation text. Example: rule 1, balance 50 and minAmt 100
     * show "余额:0.5元 (>1.0元激活)".
     */
    private void showMemberInsufficientBalanceUI() {
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(180, 180, 180, 180);
        mBinding.tvErr.setText("余额不足，请进行充值");

        setPaymentNameByType("MEMACCOUNT");

        String minText = (condition == 1 ?
                ("余额:" + convertFenToYuan(maccountAmt) + "元 (>" + convertFenToYuan(minAmt) + "元激活)") :
                ("余额:" + convertFenToYuan(maccountAmt) + "元 (≥" + convertFenToYuan(minAmt) + "元激活)"));

        mBinding.tvMin.setText(minText);
        mBinding.tvMin.setVisibility(View.VISIBLE);
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvShow.setText("充值激活后享乘车优惠");
        mBinding.tvShow.setVisibility(View.VISIBLE);
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.recyclerViewIcon.setVisibility(View.GONE);
        mBinding.tvCardText.setText("电子乘车卡");

        BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("MEMACCOUNT");
        if (bean.getDiscountVal() != null && !bean.getDiscountVal().isEmpty()) {
            mBinding.tvDiscount.setText(bean.getDiscountVal() + "折");
            mBinding.tvDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the same activation text as the member case but leaves it hidden; only the error line
     * stays.
     */
    private void showInsufficientBalanceUI() {
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(180, 180, 180, 180);
        mBinding.tvErr.setText("请更换支付方式");

        String minText = (condition == 1 ?
                ("余额:" + convertFenToYuan(maccountAmt) + "元 (>" + convertFenToYuan(minAmt) + "元激活)") :
                ("余额:" + convertFenToYuan(maccountAmt) + "元 (≥" + convertFenToYuan(minAmt) + "元激活)"));

        mBinding.tvMin.setText(minText);
        mBinding.tvMin.setVisibility(View.GONE);
        mBinding.tvShow.setText("充值激活后享乘车优惠");
        mBinding.tvShow.setVisibility(View.GONE);
    }

    private boolean hasUnpaidOrders() {
        return orderStatusList != null && !orderStatusList.isEmpty();
    }

    /**
     * The first matching entry's name becomes the pay label; nothing changes when none matches or
     * the list is empty.
     */
    private void setPaymentNameByType(String signType) {
        if (signInfoList != null && !signInfoList.isEmpty()) {
            for (BusCodeshowBean.DataBean.SignInfoListBean bean : signInfoList) {
                if (signType.equals(bean.getSignType())) {
                    mBinding.tvPay.setText(bean.getName());
                    break;
                }
            }
        }
    }

    /**
     * The member label prefers the entry name when it has a discount; WeChat and Alipay use names
     * stored by handleWechatCode and handleAlipayCode.
     */
    private void setPaymentText(String bus_type) {
        if (BUS_TYPE_MEMBER.equals(bus_type)) {
            mBinding.tvPay.setText(payname);
            BusCodeshowBean.DataBean.SignInfoListBean bean = findSignByType("MEMACCOUNT");
            if (bean != null && bean.getDiscountVal() != null && !bean.getDiscountVal().isEmpty()) {
                mBinding.tvDiscount.setText(bean.getDiscountVal() + "折");
                mBinding.tvDiscount.setVisibility(View.VISIBLE);
                mBinding.tvPay.setText(bean.getName());
            }
        } else if (BUS_TYPE_WECHAT.equals(bus_type)) {
            mBinding.tvPay.setText(wx_name);
            mBinding.tvPayment.setVisibility(View.GONE);
        } else if (BUS_TYPE_ALIPAY.equals(bus_type)) {
            mBinding.tvPay.setText(zfb_name);
            mBinding.tvPayment.setVisibility(View.GONE);
        }
    }

    /**
     * Example: name "X" with 2 coupons and 1 card gives "X(优惠券2张/卡1张)"; without coupon data only
     * the name is returned.
     */
    private String buildCouponText() {
        if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
            return paynamecoup + "(优惠券" + queryCouponvBean.getData().getCouponsCount() + "张" +
                    "/卡" + queryCouponvBean.getData().getSmoothnessCardCount() + "张)";
        }
        return paynamecoup;
    }

    /**
     * Shared error display: placeholder image plus visible error text.
     */
    private void showErrorWithMessage(String errorText) {
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(180, 180, 180, 180);
        mBinding.tvErr.setText(errorText);
        mBinding.tvErr.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tabs while unpaid orders block the code and prompts unless a prompt is open.
     */
    private void showUnpaidOrderWarning() {
        mBinding.titleContainer.setVisibility(View.GONE);
        mBinding.tvErr.setText("存在未支付订单，请进行支付");
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvShow.setVisibility(View.GONE);

        if (orderstatus) {
            AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
        }
    }

    /**
     * Builds the payment list from signInfoList and keeps it in window so row clicks can dismiss
     * it. handlePopupDismiss undoes the dim.
     */
    private void showPopupWindow() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupdow_mine, null, false);
        window = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setOnDismissListener(this::handlePopupDismiss);
        Background.backgroundAlpha(getActivity(), 0.5f);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ride_code, null);
        window.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

        RecyclerView rlParty = popupView.findViewById(R.id.rl_party);
        if (signInfoList != null) {
            final Adapterlist adapterlist = new Adapterlist(signInfoList);
            LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
            mlayoutManager.setOrientation(RecyclerView.VERTICAL);
            rlParty.setLayoutManager(mlayoutManager);
            rlParty.setAdapter(adapterlist);
        }
    }

    private void handlePopupDismiss() {
        DialogUtil.backgroundAlpha(getActivity(), 1f);
    }

    /**
     * 显示支付对话框
     */
    private void showPopupWindows() {
        // Skipped when Utils.isFastClickss() is true. paypopwind stays false until one of the two
        // buttons is pressed, since the dialog cannot be cancelled otherwise.
        if (Utils.isFastClickss()) return;

        paypopwind = false;
        final Dialog mDialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popupdow_pay, null);
        final TextView im_bus_warn = (TextView) inflate.findViewById(R.id.im_bus_warn);
        final TextView text_pay = (TextView) inflate.findViewById(R.id.text_pay);
        final TextView bt_off = (TextView) inflate.findViewById(R.id.bt_off);

        text_pay.setOnClickListener(v -> handlePopupPayConfirm(mDialog, v));
        bt_off.setOnClickListener(v -> handlePopupPayCancel(mDialog, v));

        Window dialogWindow = mDialog.getWindow();
        mDialog.setCancelable(false);
        dialogWindow.setContentView(inflate);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Confirm replaces the prompt with the payment list.
     */
    private void handlePopupPayConfirm(Dialog mDialog, View v) {
        mDialog.dismiss();
        showPopupWindow();
        paypopwind = true;
    }

    /**
     * Cancel leaves no source chosen.
     */
    private void handlePopupPayCancel(Dialog mDialog, View v) {
        mBinding.tvPay.setText("选择支付方式");
        mDialog.dismiss();
        paypopwind = true;
    }

    /**
     * 点击事件绑定
     */
    private void initData() {
        // Each view forwards to one handler: rlPrivacy adds a companion, rlAccount removes one,
        // and rlBout opens the banner link.
        mBinding.tvPayment.setOnClickListener(v -> handlePaymentButtonClick(v));
        mBinding.rlRefresh.setOnClickListener(v -> handleRefreshClick(v));
        mBinding.rlPay.setOnClickListener(v -> handlePayButtonClick(v));
        mBinding.rlPrivacy.setOnClickListener(v -> handleAddPartnerClick(v));
        mBinding.rlAccount.setOnClickListener(v -> handleRemovePartnerClick(v));
        mBinding.llBodyAuthen.setOnClickListener(v -> handleBodyAuthenClick(v));
        mBinding.llAlipayAuthen.setOnClickListener(v -> handleAlipayAuthenClick(v));
        mBinding.rlBout.setOnClickListener(v -> handleFloorBannerClick(v));
    }

    private void handlePaymentButtonClick(View v) {
        handlePaymentClick();
    }

    private void handleRefreshClick(View v) {
        Refresh();
    }

    private void handlePayButtonClick(View v) {
        handlePayClick();
    }

    /**
     * Throttled so a double tap sends one add request.
     */
    private void handleAddPartnerClick(View v) {
        if (!Utils.isFastClick()) {
            AddPartner();
        }
    }

    /**
     * Removal needs a selected companion and goes through a confirmation popup.
     */
    private void handleRemovePartnerClick(View v) {
        if (!Utils.isFastClick()) {
            if (TextUtils.isEmpty(partnerId)) {
                Toast.makeText(getContext(), "请选择需要删除的同行人", Toast.LENGTH_SHORT).show();
            } else {
                Ringupshow();
            }
        }
    }

    /**
     * Back to the code view: highlights the first toggle and refreshes.
     */
    private void handleBodyAuthenClick(View v) {
        mBinding.llBodyAuthen.setBackgroundResource(R.drawable.one_item_bg);
        mBinding.llAlipayAuthen.setBackgroundResource(R.drawable.bai_bg);
        mBinding.tvUser.setTextColor(Utils.getColor(getContext(), R.color.white));
        mBinding.tvAddUser.setTextColor(Utils.getColor(getContext(), R.color.black));

        Refresh();
        mBinding.tvErr.setVisibility(View.GONE);
        mBinding.tvShow.setVisibility(View.GONE);
        mBinding.rlRefresh.setVisibility(View.VISIBLE);
        mBinding.rlBusCode.setVisibility(View.VISIBLE);
    }

    /**
     * Add-companion view: stops the code refresh, shows the invitation image and text, and sets
     * status 8 so tvPayment adds a companion.
     */
    private void handleAlipayAuthenClick(View v) {
        mBinding.llAlipayAuthen.setBackgroundResource(R.drawable.after_item_bg);
        mBinding.llBodyAuthen.setBackgroundResource(R.drawable.bai_bg);
        mBinding.tvUser.setTextColor(Utils.getColor(getContext(), R.color.black));
        mBinding.tvAddUser.setTextColor(Utils.getColor(getContext(), R.color.white));
        stopRefreshTask();
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.add_code);
        mBinding.imCode.setImageBitmap(bmp);
        mBinding.imCode.setPadding(100, 100, 100, 100);
        mBinding.tvErr.setText("一部手机 全家乘车");
        mBinding.tvShow.setText("您最多可添加4位亲人或朋友");
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.tvShow.setVisibility(View.VISIBLE);
        mBinding.rlRefresh.setVisibility(View.INVISIBLE);
        mBinding.rlBusCode.setVisibility(View.INVISIBLE);
        mBinding.tvPayment.setText("添加同行人");
        mBinding.tvPayment.setVisibility(View.VISIBLE);
        mBinding.recyclerViewIcon.setVisibility(View.GONE);
        status = 8;
        LogUtils.i("111111" + status);
    }


    /**
     * 初始化刷新任务
     */
    private void initRefreshTasks() {
        // Runnables are created once here; the start and stop methods remove and post these same
        // instances, so they must exist before either loop starts.
        refreshRunnables = () -> runRefreshTask();
        refreshime = () -> runTimeRefresh();
    }

    /**
     * Refreshes, then reposts itself after 20 s; the chain ends only when the callbacks are
     * removed.
     */
    private void runRefreshTask() {
        Refresh();
        handlers.postDelayed(refreshRunnables, 20000);
    }

    /**
     * Ends the poll without reposting when sign entries are missing or the first is unavailable;
     * it restarts only through startRefreshTaskrehome.
     */
    private void runTimeRefresh() {
        if (signInfoList == null || signInfoList.isEmpty() || signInfoList.get(0).isNotAvailable()) {
            return;
        }
        work();
        handlertime.postDelayed(refreshime, 2000);
    }

    /**
     * Posts to the UI thread before building the popup.
     */
    private void Ringupshow() {
        HttpUtils.runOnUiThread(this::showRemovePartnerPopup);
    }

    /**
     * Asks to confirm closing the selected companion, named from partnertext.
     */
    private void showRemovePartnerPopup() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupdow_peer, null, false);
        final PopupWindow ringwindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        ringwindow.setOutsideTouchable(false);
        ringwindow.setFocusable(false);
        popupView.measure(0, 0);  //计算视图的大小
        ringwindow.showAtLocation(popupView, Gravity.CENTER_VERTICAL, 0, -100);
        ringwindow.setOnDismissListener(this::handleRemovePopupDismiss);
        DialogUtil.backgroundAlpha(getActivity(), 0.5f);  //0.0-1.0
        TextView bt_dials = popupView.findViewById(R.id.bt_dials);
        TextView tv_cancels = popupView.findViewById(R.id.tv_cancels);
        TextView tv_text = popupView.findViewById(R.id.tv_text);
        ringwindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        tv_text.setText("确认关闭" + partnertext + "吗?");
        bt_dials.setOnClickListener(v -> handleRemoveConfirm(ringwindow, v));
        tv_cancels.setOnClickListener(v -> handleRemoveCancel(ringwindow, v));
    }

    private void handleRemovePopupDismiss() {
        DialogUtil.backgroundAlpha(getActivity(), 1f);
    }

    /**
     * Sends the removal unless throttled, and always closes the popup and restores the dim.
     */
    private void handleRemoveConfirm(PopupWindow ringwindow, View v) {
        if (!Utils.isFastClick()) {
            RemovePartner();
        }
        ringwindow.dismiss();
        DialogUtil.backgroundAlpha(getActivity(), 1f);
    }

    private void handleRemoveCancel(PopupWindow ringwindow, View v) {
        ringwindow.dismiss();
        DialogUtil.backgroundAlpha(getActivity(), 1f);
    }


    /**
     * Status 1 and 4 block the list with a toast; other states open it.
     */
    private void handlePayClick() {
        if (Utils.isFastClick()) return;

        if (status == 1) {
            Toast.makeText(getContext(), "请先进行实名认证！", Toast.LENGTH_SHORT).show();
        } else if (status == 4) {
            Toast.makeText(getContext(), "请先领取乘车码！", Toast.LENGTH_SHORT).show();
        } else {
            showPopupWindow();
        }
    }

    /**
     * Routes the main button by status first, then by source: WeChat and Alipay start signing with
     * paysignType, and member opens recharge only for white-listed users and otherwise hides the
     * button.
     */
    private void handlePaymentClick() {
        LogUtils.i("1111111111" + status);

        if (status == 1) {
            mBinding.tvErr.setText("未实名，请前往实名认证");
            mBinding.tvPayment.setText("去实名");
            getContext().startActivity(new Intent(getContext(), AlipayAutheActivity.class));
        } else if (status == 4) {
            mBinding.tvPayment.setText("领取乘车码");
            startActivity(new Intent(getContext(), TimeBusActivity.class));
        } else if (status == 8) {
            AddPartner();
        } else if (CODE_PAY.equals(CODE_PAY_WECHAT) || CODE_PAY.equals(CODE_PAY_ALIPAY)) {
            mBinding.tvPayment.setText("去签约");
            busRideCodeID(paysignType);
        } else if (CODE_PAY.equals(CODE_PAY_MEMBER)) {
            if (isWhite) {
                getSafeToekn();
                mBinding.tvPayment.setText("立即充值");
            } else {
                mBinding.tvPayment.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getContext(), "选择支付方式！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分转元
     */
    public static double convertFenToYuan(int fen) {
        // Divides by 100.0 so fractions survive. Example: 1250 gives 12.5 and 5 gives 0.05;
        // concatenating the double prints 12.5, not 12.50.
        return fen / 100.0;
    }

    /**
     * 支付方式列表
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        /**
         * Inner class, so rows read the fragment's CODE_PAY, balance and coupon fields at bind
         * time.
         */
        private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;

        public Adapterlist(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_list, parent, false);
            return new DistViewHolder(itemView);
        }

        /**
         * Views are looked up on each bind, and the click listener captures this row's entry.
         */
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            RelativeLayout rlMember = holder.itemView.findViewById(R.id.rl_member);
            ImageView imItemPay = holder.itemView.findViewById(R.id.im_item_pay);
            TextView itemTextMember = holder.itemView.findViewById(R.id.item_text_member);
            TextView tvMonkey = holder.itemView.findViewById(R.id.tv_monkey);
            ImageView imMember = holder.itemView.findViewById(R.id.im_member);
            TextView tvBusCode = holder.itemView.findViewById(R.id.tv_bus_code);
            TextView tvQyue = holder.itemView.findViewById(R.id.tv_qyue);

            final BusCodeshowBean.DataBean.SignInfoListBean bean = signInfoList.get(position);
            configurePaymentItem(holder, bean, position, rlMember, imItemPay, itemTextMember, tvMonkey, imMember, tvBusCode, tvQyue);
            rlMember.setOnClickListener(v -> handlePaymentSelection(position, bean));
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        /**
         * Rows of an unknown sign type are hidden.
         */
        private void configurePaymentItem(DistViewHolder holder, BusCodeshowBean.DataBean.SignInfoListBean bean, int position,
                                          RelativeLayout rlMember, ImageView imItemPay, TextView itemTextMember,
                                          TextView tvMonkey, ImageView imMember, TextView tvBusCode, TextView tvQyue) {
            String signType = bean.getSignType();
            if (SIGN_TYPE_MEMBER.equals(signType)) {
                configureMemberItem(bean, itemTextMember, tvBusCode, imItemPay, tvMonkey, imMember);
            } else if (SIGN_TYPE_ALIPAY.equals(signType)) {
                configureAlipayItem(bean, itemTextMember, tvBusCode, imItemPay, imMember, tvQyue);
            } else if (SIGN_TYPE_WECHAT.equals(signType)) {
                configureWechatItem(bean, itemTextMember, tvBusCode, imItemPay, imMember, tvQyue);
            } else if (SIGN_TYPE_COUPON.equals(signType)) {
                configureCouponItem(bean, itemTextMember, tvBusCode, imItemPay, tvMonkey, imMember);
            } else {
                rlMember.setVisibility(View.GONE);
            }
        }

        /**
         * The balance comes from busCodeshowBean, so the list needs a stored status reply; the
         * check mark is set only when the source is member.
         */
        private void configureMemberItem(BusCodeshowBean.DataBean.SignInfoListBean bean, TextView nameView,
                                         TextView discountView, ImageView iconView, TextView balanceView,
                                         ImageView selectView) {
            nameView.setText(bean.getName());
            // A null or empty getDiscountVal() hides the discount.
            if (TextUtils.isEmpty(bean.getDiscountVal())) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(bean.getDiscountVal() + "折");
            }
            iconView.setImageResource(R.mipmap.icon_85_off);
            balanceView.setText("(余额:" + convertFenToYuan(busCodeshowBean.getData().getMaccountAmt()) + "元）");
            if (CODE_PAY.equals(CODE_PAY_MEMBER)) {
                selectView.setImageResource(R.mipmap.pay_select);
            }
        }

        /**
         * Binding an Alipay row also hides the fragment's coupon and discount views through
         * hideFavorableViews. An empty account id marks the row as not signed.
         */
        private void configureAlipayItem(BusCodeshowBean.DataBean.SignInfoListBean bean, TextView nameView,
                                         TextView discountView, ImageView iconView, ImageView selectView,
                                         TextView signTipView) {
            nameView.setText(bean.getName());
            if (TextUtils.isEmpty(bean.getDiscountVal())) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setText(bean.getDiscountVal() + "折");
                discountView.setVisibility(View.VISIBLE);
            }
            iconView.setImageResource(R.mipmap.code_ailipay);
            if (CODE_PAY.equals(CODE_PAY_ALIPAY)) {
                selectView.setImageResource(R.mipmap.pay_select);
            }
            hideFavorableViews();
            if (TextUtils.isEmpty(bean.getAccountId())) {
                signTipView.setVisibility(View.VISIBLE);
                signTipView.setText("未开通免密支付");
            } else {
                signTipView.setVisibility(View.GONE);
            }
        }

        /**
         * Same as the Alipay row, without touching the fragment's views.
         */
        private void configureWechatItem(BusCodeshowBean.DataBean.SignInfoListBean bean, TextView nameView,
                                         TextView discountView, ImageView iconView, ImageView selectView,
                                         TextView signTipView) {
            nameView.setText(bean.getName());
            if (TextUtils.isEmpty(bean.getDiscountVal())) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setText(bean.getDiscountVal() + "折");
                discountView.setVisibility(View.VISIBLE);
            }
            iconView.setImageResource(R.mipmap.code_weixin);
            if (CODE_PAY.equals(CODE_PAY_WECHAT)) {
                selectView.setImageResource(R.mipmap.pay_select);
            }
            if (TextUtils.isEmpty(bean.getAccountId())) {
                signTipView.setVisibility(View.VISIBLE);
                signTipView.setText("未开通免密支付");
            } else {
                signTipView.setVisibility(View.GONE);
            }
        }

        /**
         * Without coupon data the row shows zero counts in the disabled colour;
         * updateCouponItemColor then sets the final colour.
         */
        private void configureCouponItem(BusCodeshowBean.DataBean.SignInfoListBean bean, TextView nameView,
                                         TextView discountView, ImageView iconView, TextView countView,
                                         ImageView selectView) {
            nameView.setText(bean.getName());
            if (TextUtils.isEmpty(bean.getDiscountVal())) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(bean.getDiscountVal() + "折");
            }
            iconView.setImageResource(R.mipmap.code_balance_quan);
            if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                countView.setText("(优惠券" + queryCouponvBean.getData().getCouponsCount() + "张/卡"
                        + queryCouponvBean.getData().getSmoothnessCardCount() + "张)");
            } else {
                countView.setText("(优惠券0张/卡0张)");
                nameView.setTextColor(Utils.getColor(getContext(), R.color.view));
                countView.setTextColor(Utils.getColor(getContext(), R.color.view));
            }
            if (CODE_PAY.equals(CODE_PAY_COUPON)) {
                selectView.setImageResource(R.mipmap.pay_select);
            }
            updateCouponItemColor(nameView, countView);
        }

        /**
         * Companion tabs follow the companion permissions, coupon permission checked before card
         * permission; the user's tab is enabled whenever coupon data exists. Example: a companion
         * with card permission only and 0 cards is greyed.
         */
        private void updateCouponItemColor(TextView nameView, TextView countView) {
            if (!userStatus) {
                if (!partnerSmoothCardStatus && !partnerCouponStatus) {
                    nameView.setTextColor(Utils.getColor(getContext(), R.color.view));
                    countView.setTextColor(Utils.getColor(getContext(), R.color.view));
                    return;
                }
                if (partnerCouponStatus) {
                    if (queryCouponvBean != null && queryCouponvBean.getData() != null
                            && queryCouponvBean.getData().getCouponsCount() > 0) {
                        nameView.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                        countView.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                    }
                } else if (partnerSmoothCardStatus) {
                    if (queryCouponvBean != null && queryCouponvBean.getData() != null
                            && queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                        nameView.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                        countView.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                    } else {
                        nameView.setTextColor(Utils.getColor(getContext(), R.color.view));
                        countView.setTextColor(Utils.getColor(getContext(), R.color.view));
                    }
                } else {
                    nameView.setTextColor(Utils.getColor(getContext(), R.color.view));
                    countView.setTextColor(Utils.getColor(getContext(), R.color.view));
                }
            } else if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                nameView.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                countView.setTextColor(Utils.getColor(getContext(), R.color.codetext));
            } else {
                nameView.setTextColor(Utils.getColor(getContext(), R.color.view));
                countView.setTextColor(Utils.getColor(getContext(), R.color.view));
            }
        }

        /**
         * After handling, the pay label text is saved under code_type.
         */
        private void handlePaymentSelection(int position, BusCodeshowBean.DataBean.SignInfoListBean bean) {
            String signType = bean.getSignType();
            if (SIGN_TYPE_MEMBER.equals(signType)) {
                selectMemberPayment(bean);
            } else if (SIGN_TYPE_ALIPAY.equals(signType)) {
                selectAlipayPayment(bean);
            } else if (SIGN_TYPE_WECHAT.equals(signType)) {
                selectWechatPayment(bean);
            } else if (SIGN_TYPE_COUPON.equals(signType)) {
                selectCouponPayment(bean);
            }
            PreferencesUtils.put(getContext(), "code_type", mBinding.tvPay.getText().toString());
            LogUtils.i("点击事件：" + signType);
        }

        /**
         * Unavailable member entries show their message and keep the list open.
         */
        private void selectMemberPayment(BusCodeshowBean.DataBean.SignInfoListBean bean) {
            if (bean.isNotAvailable()) {
                Toast.makeText(getContext(), bean.getNotAvailableMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            CODE_PAY = CODE_PAY_MEMBER;
            codeuser = true;
            busCode(10);
            payType = bean.getSignType();
            paysignSts = bean.getSignSts();
            payaccountId = bean.getAccountId();
            payexpirationTime = bean.getExpirationTime();
            paysignType = bean.getSignType();
            mBinding.tvPay.setText(bean.getName());
            if (bean.getDiscountVal() != null && !bean.getDiscountVal().isEmpty()) {
                mBinding.tvDiscount.setText(bean.getDiscountVal() + "折");
                mBinding.tvDiscount.setVisibility(View.VISIBLE);
            }
            window.dismiss();
            Background.backgroundAlpha(getActivity(), 1f);
            mBinding.rlBout.setVisibility(View.GONE);
            mBinding.rlCodeBout.setVisibility(View.VISIBLE);
            mBinding.tvCodeDiscount.setText(bean.getDiscountVal() + "折乘车");
            mBinding.tvCardBalance.setText(convertFenToYuan(maccountAmt) + "元");
        }

        /**
         * Closes the list and re-reads the status with type 9.
         */
        private void selectAlipayPayment(BusCodeshowBean.DataBean.SignInfoListBean bean) {
            mBinding.tvPay.setText(bean.getName());
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvDiscount.setVisibility(View.GONE);
            CODE_PAY = CODE_PAY_ALIPAY;
            codeuser = true;
            busCode(9);
            updatePaymentInfo(bean);
            hideFavorableViews();
            codebanner();
            window.dismiss();
            Background.backgroundAlpha(getActivity(), 1f);
            mBinding.rlCodeBout.setVisibility(View.GONE);
            mBinding.tvMin.setVisibility(View.GONE);
        }

        /**
         * Same as the Alipay selection, with type 11.
         */
        private void selectWechatPayment(BusCodeshowBean.DataBean.SignInfoListBean bean) {
            mBinding.tvPay.setText(bean.getName());
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvDiscount.setVisibility(View.GONE);
            CODE_PAY = CODE_PAY_WECHAT;
            codeuser = true;
            busCode(11);
            updatePaymentInfo(bean);
            hideFavorableViews();
            mBinding.tvShow.setVisibility(View.GONE);
            codebanner();
            window.dismiss();
            Background.backgroundAlpha(getActivity(), 1f);
            mBinding.rlCodeBout.setVisibility(View.GONE);
            mBinding.tvMin.setVisibility(View.GONE);
        }

        /**
         * Nothing happens without coupon data. Companions also need permission with a positive
         * count, and at least one coupon or card is needed to switch.
         */
        private void selectCouponPayment(BusCodeshowBean.DataBean.SignInfoListBean bean) {
            if (queryCouponvBean != null && queryCouponvBean.getData() != null) {
                if (!userStatus && !validatePartnerCouponDisplay()) {
                    return;
                }
                if (queryCouponvBean.getData().getCouponsCount() > 0
                        || queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                    performCouponPayment(bean);
                }
                mBinding.rlCodeBout.setVisibility(View.GONE);
                mBinding.tvMin.setVisibility(View.GONE);
            }
        }

        /**
         * Coupon permission wins when both are set: coupon permission with 0 coupons and 3 cards
         * returns false.
         */
        private boolean validatePartnerCouponDisplay() {
            if (!partnerSmoothCardStatus && !partnerCouponStatus) {
                return false;
            }
            if (partnerCouponStatus) {
                return queryCouponvBean.getData().getCouponsCount() > 0;
            }
            return partnerSmoothCardStatus && queryCouponvBean.getData().getSmoothnessCardCount() > 0;
        }

        /**
         * Switches to coupon, re-reads the status with type 5 and reloads coupon data.
         */
        private void performCouponPayment(BusCodeshowBean.DataBean.SignInfoListBean bean) {
            mBinding.tvPay.setText(buildCouponText());
            mBinding.tvPayment.setVisibility(View.GONE);
            mBinding.tvDiscount.setVisibility(View.GONE);
            CODE_PAY = CODE_PAY_COUPON;
            codeuser = true;
            busCode(5);
            updatePaymentInfo(bean);
            hideFavorableViews();
            mBinding.tvShow.setVisibility(View.GONE);
            queryCouponv1();
            window.dismiss();
            Background.backgroundAlpha(getActivity(), 1f);
        }

        /**
         * Copies the entry's sign data into the fields lzOnlineQrCode and handlePaymentClick read.
         */
        private void updatePaymentInfo(BusCodeshowBean.DataBean.SignInfoListBean bean) {
            payType = bean.getSignType();
            paysignSts = bean.getSignSts();
            payaccountId = bean.getAccountId();
            payexpirationTime = bean.getExpirationTime();
            paysignType = bean.getSignType();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
