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
import com.google.gson.Gson;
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

/**
 * 乘车码页面
 */
public class RideCodeFragment extends BaseFragment {
    /**
     * Set in onCreateView() and used for every view access; the network callbacks below touch it
     * without checking whether the view still exists.
     */
    private FragmentRideCodeBinding mBinding;
    private Handler handler = new Handler();
    /**
     * cardNo, payType, paysignSts, payaccountId, payexpirationTime and paysignType are copied from
     * the sign entry last chosen (in busCode(), Refresh() or an Adapterlist click) and feed
     * lzOnlineQrCode() and busRideCodeID(). mpayno, wepayno, alpayno and coupno hold the selected
     * partner's accounts, partnerId is empty for the self tab, and codejumpurl is the target of
     * the rlBout click, written by codebanner() or queryCouponv1().
     */
    private String cardNo,payname, codejumpurl,alpayno,zfb_name,mpayno, wepayno, wx_name, coupno,payexpirationTime,payaccountId,paysignSts,paysignType,paynamecoup,partnerId,partnertext,payType;
    private PopupWindow window;
    /**
     * maccountAmt, minAmt and partnerMinAmt are amounts in fen, as convertFenToYuan() divides them
     * by 100. status selects what tvPayment does: 1 real-name, 4 claim the code, 5 or 6 sign, 8
     * add a partner, anything else recharge. startindex is the selected tab, 0 for self; Refresh()
     * only reloads when it is 0. partnerCondition 2 lets a balance equal to the minimum activate,
     * while 1 only changes the hint text.
     */
    private int maccountAmt,minAmt,status, partnerCondition,partnerMinAmt,condition,startindex;
    private IWXAPI api;
    /**
     * Static, so one value is shared by every instance of this fragment and survives it. The code
     * reads "2" as WeChat, "3" as Alipay, "4" as member balance, "5" as coupon and "0" as none
     * chosen. The initial " 0" with its leading space equals none of these, so Refresh() takes no
     * branch and onResume() still queries coupons until bustype() assigns a real value.
     */
    public static String CODE_PAY = " 0";
    /**
     * orderstatus, namestatus and cardstatus are set false while their dialog is open and true
     * again by its buttons, so repeated busCode() replies do not stack the same dialog. paypopwind
     * is false only while showPopupWindows() is open, which suppresses the balance placeholder in
     * Refresh(). The three partner flags are copied from each successful busCode() reply.
     */
    private boolean zhifubao = false, codeuser = false,orderstatus = true,wxorderstatus=true, namestatus = true, cardstatus = true, paypopwind = true, partnerFloorBanner,partnerSmoothCardStatus,partnerCouponStatus;
    /**
     * Created in init(); both bustype() and the UI-thread part of every busCode() reply dismiss
     * it.
     */
    private Dialog loadingDialog;
    /**
     * Both lists come from the latest successful busCode() reply and stay null until one arrives;
     * Refresh(), bustype() and showPopupWindow() check for null, while refreshime and
     * updateSelectedItemBackground() read element 0 directly.
     */
    private List<BusCodeshowBean.DataBean.OrderStatusListBean> orderStatusList;
    private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;
    private AlertDialog alertDialog,alertDialogname;
    /**
     * Kept from the last busCode() reply; AddPartner() and RemovePartner() read the balance and
     * minimum from its data when reloading the partner list.
     */
    private BusCodeshowBean busCodeshowBean;
    /**
     * Replaced by every PartnerList() reply; work() reads it to choose between the partner tabs
     * and the add-partner entry.
     */
    private PartnerListBean partnerListBean;
    /**
     * Empty until a queryCouponv1() reply arrives, which reads as a reply without data.
     */
    private QueryCouponvBean queryCouponvBean = new QueryCouponvBean();
    /**
     * Assigned only in the pickup-list branch of queryCouponv1(); the styled-card branch there
     * uses a local list of the same name instead.
     */
    private List<QueryCouponvBean.DataBean.PickupListBean> pickupList;

    /**
     * One TextView per tab: index 0 is self and index i is partner i. PartnerList() reallocates it
     * to the new tab count before addTitles() fills it.
     */
    private TextView[] titleViews;
    private int selectedIndex = -1; // 记录当前选中的title位置
    /**
     * True while the self tab is shown (reset by onHiddenChanged() and tab 0), false after a
     * partner tab is clicked; it switches the coupon row's colour rules in Adapterlist and gates
     * the error display in queryCouponv1().
     */
    private boolean userStatus =true;
    // 上次点击时间
    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 30000;

    /**
     * Both runnables re-post themselves on the main looper, so UI work inside them runs on the UI
     * thread; the start methods below remove any pending copy before posting, which keeps a single
     * chain per handler.
     */
    private Handler handlers = new Handler(Looper.getMainLooper());
    /**
     * Calls Refresh() and then schedules itself again 20000 ms later; only stopRefreshTask() (via
     * onPause, hide, onDestroy, the add-partner click or a partner member code) ends the chain.
     */
    private Runnable refreshRunnables = new Runnable() {
        @Override
        public void run() {
            Refresh();
            // 每隔20秒刷新一次
            handlers.postDelayed(this, 20000);
        }
    };
    private Handler handlertime = new Handler(Looper.getMainLooper());
    /**
     * Runs work() every 2000 ms as long as the first sign entry is available; once that entry
     * reports isNotAvailable() the runnable stops re-posting and the chain ends until
     * startRefreshTaskrehome() starts it again.
     */
    private Runnable refreshime = new Runnable() {
        @Override
        public void run() {
            // Reads signInfoList.get(0) without checks; the chain is only started from busCode()
            // after it has found signInfoList non-null and non-empty.
            if (!signInfoList.get(0).isNotAvailable()) {
                work();
                handlertime.postDelayed(this, 2000);
            }
        }
    };
    /****
     * 根据网络状态切换同行人标题显示
     */
    private void work() {
        // A new monitor is started on every call, so while refreshime runs this happens every 2
        // seconds.
        new NetworkSpeedMonitor().startMonitoring();
        // With a connection the tab row or the add-partner entry is shown depending on whether the
        // last PartnerList() reply had partners; with none every partner control is hidden and the
        // tab views are removed, so the tabs only come back after PartnerList() rebuilds them.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            //有同行人时显示title
            if (partnerListBean != null&&partnerListBean.getData()!=null&&partnerListBean.getData().size() > 0) {
                mBinding.titleContainer.setVisibility(View.VISIBLE);
                mBinding.llUserAdd.setVisibility(View.GONE);
            }else {
                //无同行人时显示添加入口
                mBinding.titleContainer.setVisibility(View.GONE);
                mBinding.llUserAdd.setVisibility(View.VISIBLE);

            }
        } else {
            LogUtils.i("网络不可用");
            mBinding.rlPrivacy.setVisibility(View.GONE);
            mBinding.rlAccount.setVisibility(View.GONE);
            //无网络状态隐藏title
            mBinding.titleContainer.setVisibility(View.GONE);
            //无网络状态隐藏添加同行人入口
            mBinding.llUserAdd.setVisibility(View.GONE);
            // titleViews still points at the removed TextViews after this, and selectItem() keeps
            // styling them until PartnerList() reallocates the array.
            mBinding.titleContainer.removeAllViews();

        }
    }

    /**
     * Removing before posting makes a second call restart the chain instead of running two; the
     * first Refresh() happens on the next pass of the main looper, not inside this call.
     */
    private void startRefreshTask() {
        handlers.removeCallbacks(refreshRunnables);
        handlers.post(refreshRunnables);
    }

    /**
     * Same restart pattern as startRefreshTask(), applied to the 2-second network chain.
     */
    private void startRefreshTaskrehome() {
        handlertime.removeCallbacks(refreshime);
        handlertime.post(refreshime);
    }

    private void stopRefreshTask() {
        handlers.removeCallbacks(refreshRunnables);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The display defaults and the AutoSize settings are applied before the layout is
        // inflated, so the inflation below happens under them.
        DisplayUtil.setDefaultDisplay(getContext());
        AutoSizeConfig.getInstance().setBaseOnWidth(true);//根据宽度来进行百分比适配
        AutoSizeConfig.getInstance().setUseDeviceSize(true);//根据设备的实际尺寸来进行百分比适配
        AutoSizeConfig.getInstance().setCustomFragment(true);// 是否区分Fragment，如果不区分，Activity和Fragment都会被放入同一个组
        AutoSizeConfig.getInstance().setExcludeFontScale(true);//是否排除字体的尺寸变化对APP内字体适配的影响
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_code, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void init() {
        // Order matters here: the WeChat API object must exist before weixinpay() can use it, the
        // listeners are wired before any reply can change the screen, and loadingDialog is created
        // before the delayed bustype() call dismisses it.
        api = WXAPIFactory.createWXAPI(getContext(), Config.WXAPP_ID, false);
        //按钮事件
        initData();
        netWork();
        //加载对话框
        loadingDialog = DialogUtil.createLoadingDialog(getActivity(), "数据加载中...");
        // bustype() runs 1500 ms later on the looper of the thread calling init(). On a first
        // start signInfoList is usually still null then, so its name-copying loops are skipped and
        // tvPay is filled later by lzOnlineQrCode() from the busCode() reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bustype();
            }
        }, 1500);
        // The icon list loads in parallel with the code request; its reply touches only
        // recyclerViewIcon.
        rideCode();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again the screen returns to the self view: userStatus
        // true, startindex 0 so Refresh() reloads, the 20-second refresh restarts, and bustype()
        // requests the code for the saved payment type.
        if (!hidden) {
            userStatus = true;
            mBinding.tvErr.setText("");
            LogUtils.i("点击事件  onHiddenChanged");
            startRefreshTask();
            BrightnessController.setLight(getActivity(), 255f);
            netWork();
            startindex = 0;
            getActivity().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            getActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_lheader));
            bustype();
            // This runs after the transparent navigation bar colour set above, so white is the
            // colour left in place.
            getActivity().getWindow().setNavigationBarColor(Color.WHITE);
        } else {
            LogUtils.i("乘车码页面不可见");
            stopRefreshTask();
            handlertime.removeCallbacks(refreshime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("乘车码页面不可见：onPause");
        // Only the 20-second chain is removed here; the 2-second refreshime chain is removed by
        // onHiddenChanged(true) and onDestroy().
        stopRefreshTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coupon counts are refreshed on resume unless WeChat, Alipay or member balance is
        // selected; that leaves "5", "0" and the initial " 0", so a first start also queries them.
        if (!"2".equals(CODE_PAY)&&!"3".equals(CODE_PAY)&&!"4".equals(CODE_PAY)){
            queryCouponv1();
        }
        mBinding.tvRemaining.setText("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both chains are removed so no posted runnable touches mBinding after the fragment is
        // gone.
        stopRefreshTask();
        handlertime.removeCallbacks(refreshime);
    }

    private void initData() {
        // One button whose action follows status: 1 opens real-name authentication, 4 opens the
        // code-claiming activity, 5 and 6 start signing for paysignType through busRideCodeID(), 8
        // adds a partner, and any other value (0 included) fetches a token and opens the recharge
        // page. Example: a busCode() reply with code 2 sets status 1, so the next tap opens
        // AlipayAutheActivity.
        mBinding.tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 1) {
                    mBinding.tvErr.setText("未实名，请前往实名认证");
                    mBinding.tvPayment.setText("去实名");
                    getContext().startActivity(new Intent(getContext(),
                            AlipayAutheActivity.class));
                } else if (status == 4) {
                    mBinding.tvPayment.setText("领取乘车码");
                    startActivity(new Intent(getContext(), TimeBusActivity.class));
                } else if(status == 5){
                    mBinding.tvPayment.setText("去签约");
                    busRideCodeID(paysignType);
                }else if(status == 6){
                    mBinding.tvPayment.setText("去签约");
                    busRideCodeID(paysignType);
                }
                else if(status == 8){
                    AddPartner();
                } else {
                    getSafeToekn();
                    mBinding.tvPayment.setText("立即充值");
                }
            }
        });

        mBinding.rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Refresh();

            }
        });
        //选择支付方式
        mBinding.rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns when Utils.isFastClick() reports true, so a second tap within its window
                // opens no second popup.
                if (Utils.isFastClick()) {
                    return;
                }
                // The payment popup is refused while real-name (status 1) or code claiming (status
                // 4) is still pending; every other status opens it.
                if (status == 1) {
                    Toast.makeText(getContext(),"请先进行实名认证！",Toast.LENGTH_SHORT).show();
                } else if (status==4){
                    Toast.makeText(getContext(),"请先领取乘车码！",Toast.LENGTH_SHORT).show();
                } else {
                    showPopupWindow();
                }

            }
        });
        //添加同行人
        mBinding.rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                }
                // Returns to AddPartner(), whose success reloads the tabs through PartnerList().
                AddPartner();
            }
        });

        //删除同行人
        mBinding.rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (Utils.isFastClick()) {
                    return;
                }
                // partnerId is empty while the self tab is selected (onTitleClick sets it to ""),
                // so the delete popup only opens for a partner.
                if(TextUtils.isEmpty(partnerId)){
                    Toast.makeText(getContext(),"请选择需要删除的同行人",Toast.LENGTH_SHORT).show();
                return;
                }
                Ringupshow();
            }
        });

        //本人切换
        mBinding.llBodyAuthen.setOnClickListener(new View.OnClickListener() {
            // Switches back to the self view: tab backgrounds and colours are swapped, Refresh()
            // requests the self code, and the add-partner texts are hidden again.
            @Override
            public void onClick(View v) {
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
        });

        //同行人切换
        mBinding.llAlipayAuthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llAlipayAuthen.setBackgroundResource(R.drawable.after_item_bg);
                mBinding.llBodyAuthen.setBackgroundResource(R.drawable.bai_bg);
                mBinding.tvUser.setTextColor(Utils.getColor(getContext(), R.color.black));
                mBinding.tvAddUser.setTextColor(Utils.getColor(getContext(), R.color.white));
                // 添加用户时停止刷新
                stopRefreshTask();
                // 显示添加同行人图片
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.add_code);
                mBinding.imCode.setImageBitmap(bitmap);
                mBinding.imCode.setPadding(100, 100, 100, 100);
                mBinding.tvErr.setText("一部手机 全家乘车");
                mBinding.tvShow.setText("您最多可添加4位亲人或朋友");
                mBinding.tvErr.setVisibility(View.VISIBLE);
                mBinding.tvShow.setVisibility(View.VISIBLE);
                mBinding.rlRefresh.setVisibility(View.INVISIBLE);
                mBinding.rlBusCode.setVisibility(View.INVISIBLE);
                // 设置按钮文本
                mBinding.tvPayment.setText("添加同行人");
                mBinding.tvPayment.setVisibility(View.VISIBLE);

                // code玩法列表不显示
                mBinding.recyclerViewIcon.setVisibility(View.GONE);

                // 状态8：添加同行人
                status = 8;
            }
        });

        mBinding.rlBout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // codejumpurl is empty until codebanner() or queryCouponv1() supplies one; until
                // then the banner tap does nothing.
                if (!TextUtils.isEmpty(codejumpurl))
                   TokenUtils.getToeknshow(getActivity(), "畅行卡", codejumpurl);
            }
        });
    }


    /*******
     * 业务乘车码  业务码查询
     * type  展码类型
     */
    private void busCode(int type) {
        // Returns without a request when Utils.isFastClicks() reports true; callers that set
        // CODE_PAY before calling keep the new value even when the request is skipped here.
        if (Utils.isFastClicks()) {
            return;
        }
        LogUtils.i("展码接口数据："+type);
        Map map = new HashMap();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Success(final String response) {
                // The network callback is moved to the UI thread because everything below writes
                // views and shared fields.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed for every reply, including error codes and unparsable bodies.
                        loadingDialog.dismiss();
                        LogUtils.i("乘车码服务返回数据：" + response);
                        Gson gson = new Gson();
                        try {
                            busCodeshowBean = gson.fromJson(response, BusCodeshowBean.class);
                            if (busCodeshowBean.getCode() == 0) {
                                // These fields are overwritten on every code-0 reply; Refresh(),
                                // Adapterlist and onTitleClick() read whatever the latest reply
                                // left here.
                                orderStatusList = busCodeshowBean.getData().getOrderStatusList();
                                signInfoList = busCodeshowBean.getData().getSignInfoList();
                                partnerFloorBanner = busCodeshowBean.getData().isPartnerFloorBanner();
                                partnerSmoothCardStatus = busCodeshowBean.getData().isPartnerSmoothCardStatus();
                                partnerCouponStatus = busCodeshowBean.getData().isPartnerCouponStatus();
                                wx_name = busCodeshowBean.getData().getWx_name();
                                zfb_name = busCodeshowBean.getData().getZfb_name();
                                maccountAmt = busCodeshowBean.getData().getMaccountAmt();
                                minAmt = busCodeshowBean.getData().getMinAmt();
                                payname = busCodeshowBean.getData().getName();
                                condition = busCodeshowBean.getData().getCondition();
                                // Copies kept for the partner member-balance rule in
                                // onTitleClick().
                                partnerCondition = condition;
                                partnerMinAmt = minAmt;
                                // The partner list is reloaded on every successful reply; when
                                // partners exist its reply calls Refresh() again, which can lead
                                // back here subject to the Utils.isFastClick() and
                                // Utils.isFastClicks() early returns.
                                PartnerList(false, maccountAmt, minAmt);
                                //存在未支付订单
                                if (orderStatusList != null && orderStatusList.size() > 0) {
                                    if (orderstatus) {
                                        AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
                                    }
                                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                } else if (signInfoList != null && signInfoList.size() > 0) {
                                    //按展码类型取对应支付方式
                                    String signType;
                                    String busType;
                                    // Example: bustype() with a saved "member" type calls
                                    // busCode(10), which falls to the last branch and looks for
                                    // the "MEMACCOUNT" entry, passing "member" as the type stored
                                    // for the offline code.
                                    if (type == 9) {
                                        signType = "ALIPAY";
                                        busType = "alipay";
                                    } else if (type == 11) {
                                        signType = "WECHAT";
                                        busType = "weixin";
                                    } else if (type == 5) {
                                        signType = "COUPON";
                                        busType = "coupon";
                                    } else {
                                        signType = "MEMACCOUNT";
                                        busType = "member";
                                    }
                                    // Every entry of the wanted type overwrites the pay fields and
                                    // can start its own code request, so with duplicates the last
                                    // matching entry decides the stored fields.
                                    for (int o = 0; o < signInfoList.size(); o++) {
                                        BusCodeshowBean.DataBean.SignInfoListBean signInfo = signInfoList.get(o);
                                        if (signType.equals(signInfo.getSignType())) {
                                            //展码支付方式 变量赋值
                                            payType = signInfo.getSignType();
                                            paysignSts = signInfo.getSignSts();
                                            payaccountId = signInfo.getAccountId();
                                            payexpirationTime = signInfo.getExpirationTime();
                                            paysignType = signInfo.getSignType();
                                            cardNo = signInfo.getUserCardNo();
                                            // Three outcomes per matching entry: unavailable shows
                                            // the error image with the server's message; status
                                            // "01" with an account id draws the online code;
                                            // anything else sets status 5 so the tvPayment button
                                            // starts signing.
                                            if (signInfo.isNotAvailable()) {
                                                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                                mBinding.imCode.setImageBitmap(bitmap);
                                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                                mBinding.tvErr.setText(signInfo.getNotAvailableMsg());
                                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                            } else if ("01".equals(paysignSts) && payaccountId != null) {
                                                mBinding.tvErr.setVisibility(View.GONE);
                                                lzOnlineQrCode(busType, cardNo, payaccountId, payexpirationTime);
                                            } else {
                                                //未签约
                                                status = 5;
                                                mBinding.tvErr.setText("本业务未签约，请进行签约");
                                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                                mBinding.tvPayment.setText("去签约");
                                                mBinding.tvPayment.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // The 2-second network watcher starts only here, after the
                                    // list was found non-empty, which is what lets refreshime read
                                    // element 0.
                                    startRefreshTaskrehome();
                                }
                            } else {
                                LogUtils.i("码错误码：" + busCodeshowBean.getCode());
                                // Codes 2 and 4 mean real-name is missing and codes 503 and 404
                                // mean no code has been claimed; each sets status for the
                                // tvPayment button and opens its dialog once, guarded by
                                // namestatus or cardstatus.
                                if (busCodeshowBean.getCode() == 2 || busCodeshowBean.getCode() == 4) {
                                    status = 1;
                                    if (namestatus) {
                                        AppExit(busCodeshowBean.getMsg(), getContext());
                                    }
                                } else if (busCodeshowBean.getCode() == 503 || busCodeshowBean.getCode() == 404) {
                                    status = 4;
                                    if (cardstatus) {
                                        Getcard(busCodeshowBean.getMsg(), getContext());
                                    }
                                } else {
                                    Toast.makeText(getContext(), busCodeshowBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(getContext(), "乘车码接口展码失败：错误码：" + e, Toast.LENGTH_SHORT).show();
                            Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                            mBinding.imCode.setImageBitmap(bitmap);
                            mBinding.imCode.setPadding(180, 180, 180, 180);
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }
        });
    }



    /**
     * 同行人展码  业务码查询
     */
    private void busCodeshow(String type, String cardno, String paydoccode, String time) {
        Map map = new HashMap();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Success(final String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("乘车码服务返回数据：" + response);
                        Gson gson = new Gson();
                        try {
                            BusCodeshowBean bean = gson.fromJson(response, BusCodeshowBean.class);
                            if (bean.getCode() == 0) {
                                mBinding.tvErr.setVisibility(View.GONE);
                                //展码接口
                                lzOnlineQrCode(type, cardno, paydoccode, time);
                            } else {
                                Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);

            }
        });
    }


    //先查询预签约信息 获取签约ID
    private void busRideCodeID(String paysignType) {
        Map map = new HashMap();
        map.put("signType", paysignType);
        LogUtils.i("传递参数：" + map);

        OkHttpUtils.getInstance().post(Config.BUS_QUERYID_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Success(final String response) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("根据签约类型获取预签约ID返回数据：" + response);
                        Gson gson = new Gson();
                        try {
                            ErrBean errBean = gson.fromJson(response, ErrBean.class);
                            if (errBean.getCode() == 0) {
                                String entrustWebId = errBean.getData();
                                // Undoes any 0.5 dimming left by a popup before the external
                                // signing screen opens.
                                Background.backgroundAlpha(getActivity(), 1.0f);
                                //微信签约
                                if (paysignType.equals("WECHAT")) {
                                    weixinpay(entrustWebId);
                                }
                                //支付宝签约
                                if (paysignType.equals("ALIPAY")) {
                                    boolean packageExist = UtilsWindow.isAlipayInstalled(getContext());
                                    if (packageExist) {
                                        openAuthScheme(entrustWebId);
                                        // zhifubao records that an Alipay signing flow was
                                        // launched.
                                        zhifubao = true;
                                    } else {
                                        Toast.makeText(getContext(), "未安装支付宝", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } else {
                                Toast.makeText(getContext(), errBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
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
     * 获取临时token后打开充值页面
     */
    private void getSafeToekn() {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, getContext(), new NetCallBack() {
            private String jurl;

            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }

            @Override
            public void Success(String response) {
                LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean errBean = new Gson().fromJson(response, ErrBean.class);
                    if (errBean.getCode() == 0) {
                        PreferencesUtils.put(getContext(), "token", errBean.getData());
                        // codeuser is set before the recharge page opens; bustype() clears it
                        // again.
                        codeuser = true;
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        if (Config.BUS_PAY_MACCOUNT_URLS.indexOf("?") > 0) {
                            jurl = Config.BUS_PAY_MACCOUNT_URLS + "&token=" + errBean.getData();
                        } else {
                            jurl = Config.BUS_PAY_MACCOUNT_URLS + "?token=" + errBean.getData();
                        }
                        bundle.putString("url", jurl);
                        bundle.putString("title", "去充值");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /****
     * 刷新功能
     */
    private void Refresh() {
        // 防止重复点
        if (Utils.isFastClick()) {
            return;
        }
        if (startindex==0){
            // 刷新图标的动画
            Animation animation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // The refresh icon rotates a full turn about its own centre every 500 ms.
            animation.setDuration(500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            mBinding.imRefresh.startAnimation(animation);
            animation.setRepeatCount(1);

            // 网络状态判断
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                //SDK线下生成乘车码
                lzOfflineQrCode();
                LogUtils.i("网络不可用");
                return;
            }

            // work() may have hidden the tab row while offline; a reload with a connection shows
            // it again.
            mBinding.titleContainer.setVisibility(View.VISIBLE);
            //无网络线下二维码显示
            netWork();
            LogUtils.i("刷新乘车码："+CODE_PAY);
            if (CODE_PAY.equals("3")) {
                // A null list means no busCode() reply yet, so the Alipay code is requested
                // directly; an empty or non-null list goes through the sign-entry checks instead.
                if (signInfoList!=null) {
                    if (signInfoList.size()>0) {
                        //支付参数重新赋值
                        for (int o = 0; o < signInfoList.size(); o++) {
                            if (signInfoList.get(o).getSignType().equals("ALIPAY")) {
                                payaccountId = signInfoList.get(o).getAccountId();
                                payexpirationTime = signInfoList.get(o).getExpirationTime();
                                paysignSts = signInfoList.get(o).getSignSts();
                                paysignType = signInfoList.get(o).getSignType();
                                // Only a signed entry ("01") that also carries an account id leads
                                // to a request, the same rule busCode() applies before drawing the
                                // code.
                                if (paysignSts!=null&&payaccountId!=null) {
                                    if (paysignSts.equals("01")) {
                                        //状态队列不为null时检查未支付订单信息
                                        if (orderStatusList != null) {
                                            if (orderStatusList.size() > 0) {
                                                if (orderstatus) {
                                                    AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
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
                }
                else {
                    busCode(9);
                }
            } else if (CODE_PAY.equals("2")) {
                // Same flow as the Alipay branch, for the "WECHAT" entry and busCode(11).
                if (signInfoList!=null) {
                    if (signInfoList.size()>0) {
                        //支付参数重新赋值
                        for (int o = 0; o < signInfoList.size(); o++) {
                            if (signInfoList.get(o).getSignType().equals("WECHAT")) {
                                payaccountId = signInfoList.get(o).getAccountId();
                                payexpirationTime = signInfoList.get(o).getExpirationTime();
                                paysignSts = signInfoList.get(o).getSignSts();
                                paysignType = signInfoList.get(o).getSignType();
                                if (paysignSts!=null&&payaccountId!=null) {
                                    if (paysignSts.equals("01")) {
                                        //状态队列不为null时检查未支付订单信息
                                        if (orderStatusList != null) {
                                            if (orderStatusList.size() > 0) {
                                                if (orderstatus) {
                                                    AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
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
                }
                else {
                    busCode(11);
                }
            } else if(CODE_PAY.equals("5")){
                // Coupon mode: both coupon queries run whenever signInfoList is non-null, even
                // when no signed coupon entry was found, so the badge and smooth-card area stay
                // current.
                if (signInfoList!=null) {
                    if(signInfoList.size()>0){
                        //支付参数重新赋值
                        for (int o = 0; o < signInfoList.size(); o++) {
                            if (signInfoList.get(o).getSignType().equals("COUPON")) {
                                payaccountId = signInfoList.get(o).getAccountId();
                                payexpirationTime = signInfoList.get(o).getExpirationTime();
                                paysignSts = signInfoList.get(o).getSignSts();
                                paysignType = signInfoList.get(o).getSignType();
                                if (paysignSts != null && payaccountId != null) {
                                    if (paysignSts.equals("01")) {
                                        busCode(5);
                                    }
                                }
                            }
                        }
                    }
                    else {
                        busCode(5);
                    }
                    queryCoupon();
                    queryCouponv1();
                }
            } else if (CODE_PAY.equals("4")) {
                // Member mode: busCode(10) is requested for a signed member entry and tvPay shows
                // its name; the branch below covers entries of other types when
                // Utils.hasUsableWallet() reports false.
                if (signInfoList!=null) {
                    if(signInfoList.size()>0){
                        //支付参数重新赋值
                        for (int o = 0; o < signInfoList.size(); o++) {
                            if (signInfoList.get(o).getSignType().equals("MEMACCOUNT")) {
                                payaccountId = signInfoList.get(o).getAccountId();
                                payexpirationTime = signInfoList.get(o).getExpirationTime();
                                paysignSts = signInfoList.get(o).getSignSts();
                                paysignType = signInfoList.get(o).getSignType();
                                if (paysignSts != null && payaccountId != null) {
                                    if (paysignSts.equals("01")) {
                                        busCode(10);
                                        mBinding.tvPay.setText(signInfoList.get(o).getName());
                                    }
                                }
                            } else if (!Utils.hasUsableWallet(signInfoList)) {
                                // While paypopwind is true and no usable member entry exists,
                                // each non-member entry paints the balance placeholder at once.
                                // A busCode(10) reply that arrives later repaints the picture.
                                if (paypopwind) {
                                    Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                    mBinding.tvErr.setText("余额不足，请进行充值");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                    mBinding.tvPay.setText("示例电子乘车卡");
                                    mBinding.tvDiscount.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    else {
                        busCode(10);
                    }
                }
            }
        }else{
            // 刷新图标的动画
            Animation animation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            mBinding.imRefresh.startAnimation(animation);
            animation.setRepeatCount(1);
        }



    }


    /***
     *支付方式列表适配器
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        /**
         * Holds the list reference passed in; showPopupWindow() passes the fragment's current
         * signInfoList.
         */
        private List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList;

        public Adapterlist(List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList){
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_list, viewGroup, false);
            return new DistViewHolder(view);
        }

        /**
         * Views are looked up on every bind. The selected-mark image is only ever set to
         * pay_select for the row matching CODE_PAY; no branch here clears it.
         */
        @Override
        public void onBindViewHolder(@NonNull final DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final RelativeLayout memberlist = holder.itemView.findViewById(R.id.rl_member);
            final ImageView item_pay = holder.itemView.findViewById(R.id.im_item_pay);
            final TextView name = holder.itemView.findViewById(R.id.item_text_member);
            final TextView memberprice = holder.itemView.findViewById(R.id.tv_monkey);
            final ImageView couponspay = holder.itemView.findViewById(R.id.im_member);
            final TextView discount = holder.itemView.findViewById(R.id.tv_bus_code);
            final TextView auth = holder.itemView.findViewById(R.id.tv_qyue);
            // 1. 单个item的展示逻辑
            if (signInfoList.get(position).getSignType().equals("MEMACCOUNT")) {
                name.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    discount.setVisibility(View.GONE);
                } else {
                    discount.setVisibility(View.VISIBLE);
                    discount.setText(signInfoList.get(position).getDiscountVal()+"折");
                }
                item_pay.setImageResource(R.mipmap.icon_85_off);
                memberprice.setText("(余额:" + convertFenToYuan(busCodeshowBean.getData().getMaccountAmt()) + "元）");
                if (CODE_PAY.equals("4")) {//当前选中
                    couponspay.setImageResource(R.mipmap.pay_select);
                }
            } else if (signInfoList.get(position).getSignType().equals("ALIPAY")) {
                name.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    discount.setVisibility(View.GONE);
                } else {
                    discount.setText(signInfoList.get(position).getDiscountVal()+"折");
                    discount.setVisibility(View.VISIBLE);
                }
                item_pay.setImageResource(R.mipmap.code_ailipay);
                if (CODE_PAY.equals("3")) {
                    couponspay.setImageResource(R.mipmap.pay_select);
                }
                // Binding the Alipay row also hides the coupon badge on the main screen behind the
                // popup.
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
                // A row with no account id is marked as not yet opened for password-free payment,
                // while the row stays clickable.
                if (TextUtils.isEmpty(signInfoList.get(position).getAccountId())) {
                    auth.setVisibility(View.VISIBLE);
                    auth.setText("未开通免密支付");
                } else {
                    auth.setVisibility(View.GONE);
                }
            } else if (signInfoList.get(position).getSignType().equals("WECHAT")) {
                name.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    discount.setVisibility(View.GONE);
                } else {
                    discount.setText(signInfoList.get(position).getDiscountVal()+"折");
                    discount.setVisibility(View.VISIBLE);
                }
                item_pay.setImageResource(R.mipmap.code_weixin);
                if (CODE_PAY.equals("2")) {
                    couponspay.setImageResource(R.mipmap.pay_select);
                }
                if (TextUtils.isEmpty(signInfoList.get(position).getAccountId())) {
                    auth.setVisibility(View.VISIBLE);
                    auth.setText("未开通免密支付");
                } else {
                    auth.setVisibility(View.GONE);
                }
            } else if (signInfoList.get(position).getSignType().equals("COUPON")) {
                name.setText(signInfoList.get(position).getName());
                if (TextUtils.isEmpty(signInfoList.get(position).getDiscountVal())) {
                    discount.setVisibility(View.GONE);
                } else {
                    discount.setVisibility(View.VISIBLE);
                    discount.setText(signInfoList.get(position).getDiscountVal()+"折");
                }
                item_pay.setImageResource(R.mipmap.code_balance_quan);
                // Null data (no queryCouponv1() reply yet, or one without data) shows zero
                // coupons and zero cards and greys the row.
                if (queryCouponvBean.getData()!=null){
                    memberprice.setText("(优惠券"+queryCouponvBean.getData().getCouponsCount()+"张/卡"+queryCouponvBean.getData().getSmoothnessCardCount()+"张"+")");
                }else {
                    memberprice.setText("(优惠券0张/卡0张)");
                    name.setTextColor(Utils.getColor(getContext(), R.color.view));
                    memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                }
                if (CODE_PAY.equals("5")) {//当前选中
                    couponspay.setImageResource(R.mipmap.pay_select);
                }
                // On a partner tab the row is normal only when the partner may use the kind of
                // item the account holds: with partnerCouponStatus true only the coupon count is
                // checked, otherwise the smooth-card count. Example: coupons allowed, 0 coupons, 3
                // cards gives a grey row. The returns here exit before the click listener is set,
                // so that bind attaches none.
                if (!userStatus){
                    if (!partnerSmoothCardStatus&&!partnerCouponStatus){
                        name.setTextColor(Utils.getColor(getContext(), R.color.view));
                        memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                        return;
                    }
                    else {
                        if (partnerCouponStatus||partnerSmoothCardStatus){
                            if (partnerCouponStatus){
                                if (queryCouponvBean.getData()!=null){
                                    if (queryCouponvBean.getData().getCouponsCount()>0){
                                        name.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                        memberprice.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                    }
                                    else {
                                        name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                        memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    }
                                }
                                else {
                                    name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                }
                            }
                            else {
                                if (!partnerSmoothCardStatus){
                                    name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    return;
                                }
                                else {
                                    if (queryCouponvBean.getData()!=null){
                                        if (queryCouponvBean.getData().getSmoothnessCardCount()>0){
                                            name.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                            memberprice.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                        }
                                        else {
                                            name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                            memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                        }
                                    }
                                    else {
                                        name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                        memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    if (queryCouponvBean.getData()!=null){
                        name.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                        memberprice.setTextColor(Utils.getColor(getContext(), R.color.codetext));

                    }else {
                        name.setTextColor(Utils.getColor(getContext(), R.color.view));
                        memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                    }
                }
            } else {
                // Rows of any other sign type are hidden but still count in getItemCount().
                memberlist.setVisibility(View.GONE);
            }
            // 2. 点击事件
            memberlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The member row is always closed after a click, even when the account is
                    // unavailable and only a toast is shown; the balance box below is also shown
                    // in both cases.
                    if (signInfoList.get(position).getSignType().equals("MEMACCOUNT")) {
                        // 检查会员卡是否可用
                        if( signInfoList.get(position).isNotAvailable()) {
                            Toast.makeText(getContext(), signInfoList.get(position).getNotAvailableMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                        // CODE_PAY is set before busCode() so the following Refresh() calls keep
                        // requesting the member code.
                        CODE_PAY = "4";
                        codeuser  = true;
                        busCode(10);
                        //支付方式保存变量
                        payType = signInfoList.get(position).getSignType();
                        paysignSts = signInfoList.get(position).getSignSts();
                        payaccountId = signInfoList.get(position).getAccountId();
                        payexpirationTime = signInfoList.get(position).getExpirationTime();
                        paysignType = signInfoList.get(position).getSignType();
                        auth.setVisibility(View.GONE);
                        mBinding.tvPay.setText(signInfoList.get(position).getName() + "");
                            mBinding.tvDiscount.setVisibility(View.VISIBLE);}

                        window.dismiss();
                        Background.backgroundAlpha(getActivity(), 1f);
                        mBinding.rlBout.setVisibility(View.GONE);
                        mBinding.rlCodeBout.setVisibility(View.VISIBLE);
                        // The card balance shown is the field maccountAmt from the last busCode()
                        // reply, converted from fen.
                        mBinding.tvCardBalance.setText(convertFenToYuan(maccountAmt) + "元");

                    } else if (signInfoList.get(position).getSignType().equals("ALIPAY")) {
                        // Alipay row: switches CODE_PAY to "3", requests busCode(9), copies the
                        // entry's pay fields and reloads the ordinary banner.
                        mBinding.tvPay.setText(signInfoList.get(position).getName());
                        mBinding.tvDiscount.setVisibility(View.GONE);
                        CODE_PAY = "3";
                        codeuser  = true;
                        busCode(9);
                        //支付方式保存变量
                        payType = signInfoList.get(position).getSignType();
                        paysignSts = signInfoList.get(position).getSignSts();
                        payaccountId = signInfoList.get(position).getAccountId();
                        payexpirationTime = signInfoList.get(position).getExpirationTime();
                        paysignType = signInfoList.get(position).getSignType();
                        mBinding.tvFavorable.setVisibility(View.GONE);
                        mBinding.tvSize.setVisibility(View.GONE);
                        codebanner();
                        window.dismiss();
                        Background.backgroundAlpha(getActivity(), 1f);
                        mBinding.rlCodeBout.setVisibility(View.GONE);
                        mBinding.tvMin.setVisibility(View.GONE);
                    } else if (signInfoList.get(position).getSignType().equals("WECHAT")) {
                        // WeChat row: the same steps as Alipay with CODE_PAY "2" and busCode(11).
                        mBinding.tvPay.setText(signInfoList.get(position).getName());
                        mBinding.tvDiscount.setVisibility(View.GONE);
                        CODE_PAY = "2";
                        codeuser  = true;
                        busCode(11);
                        //支付方式保存变量
                        payType = signInfoList.get(position).getSignType();
                        paysignSts = signInfoList.get(position).getSignSts();
                        payaccountId = signInfoList.get(position).getAccountId();
                        payexpirationTime = signInfoList.get(position).getExpirationTime();
                        paysignType = signInfoList.get(position).getSignType();
                        mBinding.tvFavorable.setVisibility(View.GONE);
                        mBinding.tvSize.setVisibility(View.GONE);
                        mBinding.tvShow.setVisibility(View.GONE);
                        codebanner();
                        window.dismiss();
                        Background.backgroundAlpha(getActivity(), 1f);
                        mBinding.rlCodeBout.setVisibility(View.GONE);
                        mBinding.tvMin.setVisibility(View.GONE);
                    } else if (signInfoList.get(position).getSignType().equals("COUPON")) {
                        // The coupon row switches only when coupon data exists and, on a partner
                        // tab, when the partner rules allow it; every refusal that returns leaves
                        // the popup open. Past those rules it still needs at least one coupon or
                        // one smooth card, otherwise nothing changes apart from the two views
                        // hidden after the block.
                        if (queryCouponvBean.getData() != null) {
                            if (!userStatus){
                                if (!partnerSmoothCardStatus&&!partnerCouponStatus){
                                    name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                    return;
                                }
                                else {
                                    if (partnerCouponStatus||partnerSmoothCardStatus){
                                        if (partnerCouponStatus){
                                            if (queryCouponvBean.getData().getCouponsCount()>0){
                                                name.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                                memberprice.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                            }
                                            else {
                                                name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                                memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                                return;
                                            }
                                        }
                                        else {
                                            if (!partnerSmoothCardStatus){
                                                name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                                memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                                return;
                                            }
                                            else {
                                                if (queryCouponvBean.getData().getSmoothnessCardCount()>0){
                                                    name.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                                    memberprice.setTextColor(Utils.getColor(getContext(), R.color.codetext));
                                                }
                                                else {
                                                    name.setTextColor(Utils.getColor(getContext(), R.color.view));
                                                    memberprice.setTextColor(Utils.getColor(getContext(), R.color.view));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Example: 2 coupons and 0 cards passes, tvPay shows the row name with
                            // "(优惠券2张/卡0张)", and both coupon queries run again to refresh the
                            // counts.
                            if (queryCouponvBean.getData().getCouponsCount() > 0||queryCouponvBean.getData().getSmoothnessCardCount()>0) {
                                mBinding.tvPay.setText(signInfoList.get(position).getName() + "(优惠券" + queryCouponvBean.getData().getCouponsCount() + "张/卡" + queryCouponvBean.getData().getSmoothnessCardCount() + "张" + ")");
                                mBinding.tvDiscount.setVisibility(View.GONE);
                                CODE_PAY = "5";
                                codeuser = true;
                                busCode(5);
                                //支付方式保存变量
                                payType = signInfoList.get(position).getSignType();
                                paysignSts = signInfoList.get(position).getSignSts();
                                payaccountId = signInfoList.get(position).getAccountId();
                                payexpirationTime = signInfoList.get(position).getExpirationTime();
                                paysignType = signInfoList.get(position).getSignType();
                                mBinding.tvFavorable.setVisibility(View.GONE);
                                mBinding.tvSize.setVisibility(View.GONE);
                                mBinding.tvShow.setVisibility(View.GONE);
                                queryCoupon();
                                queryCouponv1();
                                window.dismiss();
                                Background.backgroundAlpha(getActivity(), 1f);
                            }
                        }
                        mBinding.rlCodeBout.setVisibility(View.GONE);
                        mBinding.tvMin.setVisibility(View.GONE);
                    }
                    // Reached by every click that did not return early above, so a refused coupon
                    // click without a return still saves the current tvPay text.
                    PreferencesUtils.put(getContext(), "code_type", mBinding.tvPay.getText().toString());
                    LogUtils.i("点击事件："+signInfoList.get(position).getSignType());
                }

            });



        }

        @Override
        public int getItemCount() {
            // Never called with a null list because showPopupWindow() creates the adapter only
            // when signInfoList is non-null.
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

    }


    /****
     * 乘车券数量查询
     * scene=17
     */
    private void queryCoupon() {
        Map map = new HashMap();
        map.put("scene", "17");
        OkHttpUtils.getInstance().post(Config.BUS_COUPON_SAVE, map, getContext(), new NetCallBack() {
            @Override
            public void Success(final String response) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            LogUtils.i("乘车券：" + response);
                            Gson gson = new Gson();
                            CouponBean couponBean = gson.fromJson(response, CouponBean.class);
                            if (couponBean.getCode() == 0) {
                                if (couponBean.getData() != null){
                                    int size = couponBean.getData().size();
                                    if (size > 0) {
                                        mBinding.tvFavorable.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setText(size+"");
                                    }
                                    else {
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
            public void Fail(String error) {
            }
        });
    }
    /**
     * 优惠券与畅行卡查询
     * scene=17,50004
     */
    private void queryCouponv1() {
        Map map = new HashMap();
        map.put("scene", "17,50004");
        OkHttpUtils.getInstance().post(Config.GSCOUPON_EFFECTIVE, map, getContext(), new NetCallBack() {
            @Override
            public void Success(final String response) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("畅行卡：" + response);
                        Gson gson = new Gson();
                        try {
                            // The field is replaced by every parsed reply, including ones with a
                            // non-zero code, so a failed reply also replaces the counts the popup
                            // shows.
                            queryCouponvBean = gson.fromJson(response, QueryCouponvBean.class);
                            if (queryCouponvBean.getCode() == 0) {
                                if (queryCouponvBean.getData() != null) {
                                    // With zero coupons only tvFavorable is hidden; tvSize keeps
                                    // its last text and visibility.
                                    if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                        mBinding.tvFavorable.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setVisibility(View.VISIBLE);
                                        mBinding.tvSize.setText(queryCouponvBean.getData().getCouponsCount()+"");
                                    } else {
                                        mBinding.tvFavorable.setVisibility(View.GONE);
                                    }
                                    if (queryCouponvBean.getData().isSmoothnessCard()) {
                                        // 畅行卡展示：有过闸配置时显示配置样式
                                        if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                                            mBinding.tvCardText.setText("畅行卡");
                                            mBinding.rlXbout.setVisibility(View.VISIBLE);
                                            mBinding.tvOrderXtime.setVisibility(View.VISIBLE);
                                            List<QueryCouponvBean.DataBean.PickupListBean> pickupList = queryCouponvBean.getData().getPickupList();
                                            Glide.with(mBinding.imFreelyXcard)
                                                    .load(queryCouponvBean.getData().getPassImpededConfig().getBgImgUrl())
                                                    .into(mBinding.imFreelyXcard);
                                            GradientDrawable imageView = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.cord_cxk_bg,null);
                                            String bgColor = queryCouponvBean.getData().getPassImpededConfig().getBgColor();
                                            String useCount = queryCouponvBean.getData().getPassImpededConfig().getUsedColor();
                                            String unuseDays = queryCouponvBean.getData().getPassImpededConfig().getResidueDayColor();
                                            String expireAt = queryCouponvBean.getData().getPassImpededConfig().getIndateTextColor();
                                            String unuseNum = queryCouponvBean.getData().getPassImpededConfig().getResidueTextColor();
                                            String unused = queryCouponvBean.getData().getPassImpededConfig().getResidueUseColor();
                                            imageView.setColor(Color.parseColor(bgColor));//背景颜色
                                            mBinding.rlCxkBg.setBackground(imageView);
                                            mBinding.tvOrderXrmb.setText("剩余");
                                            mBinding.tvOrderXrmb.setTextColor(Color.parseColor(unuseNum));
                                            mBinding.tvRemainingDays.setText(pickupList.get(0).getUnusedDays());
                                            mBinding.tvRemainingDays.setTextColor(Color.parseColor(unuseDays));
                                            mBinding.tvTextDay.setText("天 已使用");
                                            mBinding.tvTextDay.setTextColor(Color.parseColor(unuseNum));
                                            mBinding.tvFrequencys.setText(pickupList.get(0).getStockUseTime());
                                            mBinding.tvFrequencys.setTextColor(Color.parseColor(useCount));
                                            mBinding.tvRemainder.setText("次 剩余");
                                            mBinding.tvRemainder.setTextColor(Color.parseColor(unuseNum));
                                            mBinding.tvRemainderFrequencys.setText(pickupList.get(0).getUnusedNum());
                                            mBinding.tvRemainderFrequencys.setTextColor(Color.parseColor(unused));
                                            mBinding.tvOrderFrequencys.setText("次");
                                            mBinding.tvOrderFrequencys.setTextColor(Color.parseColor(unuseNum));
                                            mBinding.tvOrderXtime.setText("有效期至:" + pickupList.get(0).getExpireAt());
                                            mBinding.tvOrderXtime.setTextColor(Color.parseColor(expireAt));

                                        }
                                        else if (queryCouponvBean.getData().getPickupList() != null) {
                                            mBinding.tvCardText.setText("畅行卡");
                                            mBinding.rlBout.setVisibility(View.VISIBLE);
                                            mBinding.tvStater.setVisibility(View.VISIBLE);
                                            mBinding.tvOrderTime.setVisibility(View.VISIBLE);
                                            mBinding.tvOrderRmb.setVisibility(View.VISIBLE);
                                            mBinding.tvCardType.setVisibility(View.VISIBLE);
                                            if (queryCouponvBean.getData().getPickupList() != null) {
                                                pickupList = queryCouponvBean.getData().getPickupList();
                                                codejumpurl = queryCouponvBean.getData().getJumpUrl();
                                                //判断生效失效
                                                if (pickupList.get(0).isEffective()){
                                                    mBinding.tvCardType.setText("生效中");
                                                }
                                                else {
                                                    mBinding.tvCardType.setText("已失效");
                                                }
                                                Glide.with(mBinding.imFreelyCard)
                                                        .load(queryCouponvBean.getData().getImg())
                                                        .into(mBinding.imFreelyCard);
                                                mBinding.tvStater.setText(pickupList.get(0).getTitle());
                                                mBinding.tvButtonType.setText("更多畅行卡");
                                                mBinding.tvOrderTime.setText("有效期至" + pickupList.get(0).getExpireAt());
                                                mBinding.tvOrderRmb.setText("剩余" + pickupList.get(0).getUnusedDays() + "天  已使用" + pickupList.get(0).getStockUseTime() + "次  剩余" + pickupList.get(0).getUnusedNum() + "次");
                                            }
                                        }

                                    }
                                    else {
                                        //隐藏畅行卡，显示普通卡banner
                                        mBinding.rlXbout.setVisibility(View.GONE);
                                        codebanner();
                                        mBinding.tvCardText.setText("普通卡");
                                    }
                                }
                                else {
                                    // No data at all: only when the self tab is in coupon mode is
                                    // the code replaced by the error picture and tvPay reset,
                                    // prompting the user to change payment method.
                                    if (userStatus){
                                            if (CODE_PAY.equals("5")) {
                                                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                                mBinding.imCode.setImageBitmap(bitmap);
                                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                                mBinding.tvErr.setText("请更换支付方式");
                                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                                mBinding.tvPay.setText("选择支付方式");
                                            }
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
            public void Fail(String error) {
            }
        });
    }




    /**
     * 网络检测，无网络时显示离线码
     */
    private void netWork() {
        //开始检测当前网络速度
        new NetworkSpeedMonitor().startMonitoring();
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            LogUtils.i("网络可用");
        } else {
            //SDK线下生成乘车码
            lzOfflineQrCode();
            LogUtils.i("网络不可用");
        }
    }

    /********
     *SDK在线生成乘车码
     */
    private void lzOnlineQrCode(String type,String cardno,String paydoccode,String time) {
        LogUtils.i("对应选中支付方式:"+type+"在线码参数用户账户号 cardNo："+cardno+"支付账户号:"+paydoccode+"过期时间:"+time);
        if ("member".equals(type)) {
            mBinding.tvPay.setText(payname);
        }else if ("weixin".equals(type)){
            mBinding.tvPay.setText(wx_name);
        } else if ("alipay".equals(type)) {
            mBinding.tvPay.setText(zfb_name);
        }
        if (cardno!=null) {
            PreferencesUtils.put(getContext(), "user_cardno", cardno);
            if (paydoccode!=null) {
                PreferencesUtils.put(getContext(), "user_payno", paydoccode);
                if (type!=null) {
                    PreferencesUtils.put(getContext(), "bus_type", type);
                    if (time!=null) {
                        PreferencesUtils.put(getContext(), "user_time", time);
                        // The first character of the card number is dropped for display, e.g.
                        // "A123456" shows "123456"; an empty card number makes substring(1) throw.
                        mBinding.tvNo.setText(cardno.substring(1));
                        LzQrManager.INSTANCE.getOnlineQrCode(cardno, "YOUR_QR_ORG_ID", paydoccode, time, new RequestCallBack.GetSelfOnlineQrCodeCallback() {
                            @Override
                            public void onFailed(@Nullable ResponseThrowable throwable) {
                                // Failure replaces the code with the error picture and the
                                // exception text, and reports it both as an event and to the saved
                                // log.
                                LogUtils.i("SDK在线生成乘车码：" + throwable);
                                //展示异常错误
                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                mBinding.tvErr.setText(throwable.toString());
                                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                //在线码刷码失败
                                EventUtil.Eventerr(getContext(), "ride_sdk_qrCode_show_error", throwable.toString());
                                AppSaveLog.isSaveLog(getContext(), "SDK在线生成乘车码失败：" + throwable.toString(), "Ride_Code");
                            }

                            @Override
                            public void onSuccess(String s) {
                                LogUtils.i("SDK在线生成乘车码成功：" + s);
                                mBinding.tvErr.setVisibility(View.GONE);
                                mBinding.tvShow.setVisibility(View.GONE);
                                // The online data is a hex string. Converting it to bytes and then
                                // to an ISO-8859-1 string maps each byte to exactly one char (hex
                                // "4142" gives "AB"), so the QR encoder, told the same charset,
                                // writes the original bytes back into the code.
                                BusCardBean busCardBean = new Gson().fromJson(s, BusCardBean.class);
                                BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.launcher);
                                new String(ByteUtils.hexString2byte(busCardBean.getOnlineQrData()), Charset.forName("iso-8859-1"));

                                Bitmap qrCodeBitmap = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(busCardBean.getOnlineQrData()), Charset.forName("iso-8859-1")), 400, "iso8859-1");
                                mBinding.imCode.setImageBitmap(qrCodeBitmap);
                                // Padding is cleared because the error and placeholder pictures
                                // are shown with 180 px padding.
                                mBinding.imCode.setPadding(0, 0, 0, 0);

                                AgentUtil.CodeEventClick(getContext(), "展码信息", "RideCodeFragment", "用户账户号:" + cardno, partnertext, "支付账户号:" + paydoccode);
                                // When Utils.yourMethod() returns true the event report and the
                                // success log are skipped; the code is already on screen at this
                                // point.
                                if(Utils.yourMethod()){
                                    return;
                                }
                                EventUtil.BusCode(getContext(), "riding_android", "乘车码", "乘车展码", busCardBean.getOnlineQrData());
                                AppSaveLog.isSaveLog(getContext(), "SDK在线生成乘车码成功：", "Ride_Code");
                            }
                        });
                    }
                }
                return;
            }
            mBinding.tvPay.setText("选择支付方式");
        }
    }

    /******
     *sdk线下二维码显示
     */
    private void lzOfflineQrCode() {
        LzQrManager.INSTANCE.getOfflineQrCode(Utils.getUsercardno(getContext()), "YOUR_QR_ORG_ID", Utils.getUserpayno(getContext()), new RequestCallBack.GetSelfOfflineQrCodeCallback() {
            @Override
            public void onFailed(@Nullable ResponseThrowable throwable) {
                LogUtils.i("SDK离线生成乘车码：" + throwable);
                //展示异常错误
                mBinding.tvErr.setVisibility(View.VISIBLE);
                mBinding.tvErr.setText(throwable.toString());
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                mBinding.imCode.setImageBitmap(bitmap);
                mBinding.imCode.setPadding(180, 180, 180, 180);
                //离线码刷码失败
                EventUtil.Eventerr(getContext(), "ride_sdk_qrCode_show_error", throwable.toString());

            }

            @Override
            public void onSuccess(@Nullable String s) {
                LogUtils.i("SDK离线生成乘车码：" + s);
                mBinding.tvErr.setVisibility(View.GONE);
                BusCardBean busCardBean = new Gson().fromJson(s, BusCardBean.class);
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.launcher);
                LogUtils.i("乘车码code" + busCardBean.getOfflineQrData());
                Bitmap qrCodeBitmap = NewQRCodeUtil.createQRCodeBitmapByCharset(new String(ByteUtils.hexString2byte(busCardBean.getOfflineQrData()), Charset.forName("iso-8859-1")), 400, "iso-8859-1", bitmap, 0.1f);
                mBinding.imCode.setImageBitmap(qrCodeBitmap);
                mBinding.imCode.setPadding(0, 0, 0, 0);
            }
        });
    }


    // 恢复默认背景
    private void restoreBackground(int index) {
        // 索引有效性检查
        if (index >= 0 && index < titleViews.length) {
            titleViews[index].setBackgroundResource(R.drawable.bai_bg);
            titleViews[index].setTextColor(Utils.getColor(getContext(), R.color.black));
        } else {
            LogUtils.e("索引超出范围: " + index);
        }
    }

    // 在更新背景前进行恢复操作
    private void selectItem(int index) {
        // 检查索引有效性
        if (index < 0 || index >= titleViews.length) {
            return;
        }
        // 1. 恢复上一个选中项目的背景
        if (selectedIndex != -1 && selectedIndex < titleViews.length) {
            restoreBackground(selectedIndex);
        }
        // 2. 更新当前选中项目的背景和文本颜色
        updateSelectedItemBackground(index);

        selectedIndex = index;
    }

    /***
     * 同行人标题点击，0为本人，其余为同行人
     * @param startIndex
     */
    private void onTitleClick(int startIndex,int partnerCount,String[] names, String[] partnerIds, String[] busCodes, String[] memberAccountIds, String[] wechatAccountIds, String[] alipayAccountIds, String[] couponAccountIds, View v) {
        selectItem(startIndex);
        // startindex is recorded so Refresh() knows whether to reload and PartnerList() reselects
        // this tab after a reload.
        startindex = startIndex;
        if (startIndex==0){
            userStatus = true;
            partnerId = "";//本人为空
            partnertext = "本人";
            //本人直接请求刷新
            Refresh();
            mBinding.rlAccount.setVisibility(View.GONE);
            mBinding.rlPrivacy.setVisibility(View.GONE);
            //埋点
            AgentUtil.CodeEventClick(getContext(), "乘车码页面", "RideCodeFragment", "二维码区域", partnertext, startIndex+"");
            return;
        }
        else {
            userStatus = false;
            //如果同行人大于三则不显示
            if (partnerCount>3){
                mBinding.rlPrivacy.setVisibility(View.GONE);
            }
            else {
                if(startindex==0){
                    mBinding.rlPrivacy.setVisibility(View.GONE);
                }
                else {
                    mBinding.rlPrivacy.setVisibility(View.VISIBLE);
                }
            }
            // rlBout is set again just below from partnerFloorBanner, so that flag decides its
            // final visibility; only rlXbout keeps what this block sets.
            if(partnerSmoothCardStatus||partnerCouponStatus){
                if (queryCouponvBean.getData()!=null){
                    if (queryCouponvBean.getData().getPassImpededConfig()!=null){
                        mBinding.rlXbout.setVisibility(View.VISIBLE);
                    }
                    else {
                        if (queryCouponvBean.getData().getPickupList()!=null){
                            mBinding.rlBout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            else {
                mBinding.rlBout.setVisibility(View.GONE);
                mBinding.rlXbout.setVisibility(View.GONE);
            }

            if (partnerFloorBanner){
                mBinding.rlBout.setVisibility(View.VISIBLE);
            }
            else {
                mBinding.rlBout.setVisibility(View.GONE);
            }
            mBinding.rlAccount.setVisibility(View.VISIBLE);
            LogUtils.i("选择支付方式111："+CODE_PAY);
            partnertext = names[startIndex];//切换同行人获取名字
            partnerId = partnerIds[startIndex-1];//切换同行人获取同行人id
            cardNo = busCodes[startIndex-1];//切换同行人获取用户账户号
            //埋点
            AgentUtil.CodeEventClick(getContext(), "乘车码页面", "RideCodeFragment", "二维码区域", partnertext, startIndex+"");
            //获取同行人各支付方式账户号
            if (memberAccountIds!=null&&memberAccountIds.length>0){
                // PartnerList() fills each account array with one entry per partner, its first
                // account of that type or null when it has none, so element i − 1 belongs to
                // partner i. The bounds check only keeps the index inside the array.
                if (startIndex >= 1 && startIndex <= memberAccountIds.length) { // 判断索引
                    mpayno = memberAccountIds[startIndex - 1]; // 转换为数组索引
                }
            }

            if (wechatAccountIds!=null&&wechatAccountIds.length>0){
                if (startIndex >= 1 && startIndex <= wechatAccountIds.length) { // 判断索引
                    wepayno = wechatAccountIds[startIndex - 1]; // 转换为数组索引
                }
            }
            if (alipayAccountIds!=null&&alipayAccountIds.length>0){
                if (startIndex >= 1 && startIndex <= alipayAccountIds.length) { // 判断索引
                    alpayno = alipayAccountIds[startIndex - 1]; // 转换为数组索引
                }
            }
            if (couponAccountIds!=null&&couponAccountIds.length>0){
                if (startIndex >= 1 && startIndex <= couponAccountIds.length) { // 判断索引
                    coupno = couponAccountIds[startIndex - 1]; // 转换为数组索引
                }
            }
            //展码支付切换
            if (CODE_PAY.equals("3")) {
                busCodeshow("alipay",cardNo,alpayno,payexpirationTime);
            }
            else if (CODE_PAY.equals("2")) {
                busCodeshow("weixin",cardNo,wepayno,payexpirationTime);
            }
            else if(CODE_PAY.equals("5")){
                LogUtils.i("展码信息11111");
                // Coupon mode for a partner: with smooth cards allowed only the card count is
                // checked, otherwise the coupon count; the pass-config and pickup-list branches
                // apply the same rule. Any refusal shows the error picture, and without either
                // permission the method returns before ShowValidate().
                if (partnerSmoothCardStatus||partnerCouponStatus) {
                    if (queryCouponvBean.getData()!=null){
                        if (queryCouponvBean.getData().getPassImpededConfig() != null) {
                            if (partnerSmoothCardStatus) {
                                LogUtils.i("展码信息2222");
                                if (queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                    busCodeshow("coupon", cardNo, coupno, payexpirationTime);
                                } else {
                                    Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                    mBinding.tvErr.setText("请更换支付方式");
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                }
                            } else {
                                    if (partnerCouponStatus) {
                                        if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                            busCodeshow("coupon", cardNo, coupno, payexpirationTime);
                                        } else {
                                            Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                            mBinding.imCode.setImageBitmap(bitmap);
                                            mBinding.imCode.setPadding(180, 180, 180, 180);
                                            mBinding.tvErr.setText("请更换支付方式");
                                            mBinding.tvErr.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                            if (queryCouponvBean.getData().getPickupList() != null) {
                                if (partnerSmoothCardStatus) {
                                    if (queryCouponvBean.getData().getSmoothnessCardCount() > 0) {
                                        busCodeshow("coupon", cardNo, coupno, payexpirationTime);
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("请更换支付方式");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                    }
                                } else if (partnerCouponStatus) {
                                    if (queryCouponvBean.getData().getCouponsCount() > 0) {
                                        busCodeshow("coupon", cardNo, coupno, payexpirationTime);
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                        mBinding.imCode.setImageBitmap(bitmap);
                                        mBinding.imCode.setPadding(180, 180, 180, 180);
                                        mBinding.tvErr.setText("请更换支付方式");
                                        mBinding.tvErr.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                mBinding.imCode.setImageBitmap(bitmap);
                                mBinding.imCode.setPadding(180, 180, 180, 180);
                                mBinding.tvErr.setText("请更换支付方式");
                                mBinding.tvErr.setVisibility(View.VISIBLE);
                                    }
                        }
                    }
                    else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                        mBinding.imCode.setImageBitmap(bitmap);
                        mBinding.imCode.setPadding(180, 180, 180, 180);
                        mBinding.tvErr.setText("请更换支付方式");
                        mBinding.tvErr.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                    mBinding.imCode.setImageBitmap(bitmap);
                    mBinding.imCode.setPadding(180, 180, 180, 180);
                    mBinding.tvErr.setText("请更换支付方式");
                    mBinding.tvErr.setVisibility(View.VISIBLE);
                    return;
                }
            }
            else {
                //会员卡支付：余额满足激活条件时展码
                if(maccountAmt>partnerMinAmt) {
                    if(partnerCouponStatus){
                        // Coupon counts are only queried when the partner may use coupons;
                        // otherwise the badge is hidden.
                        queryCoupon();
                    }
                    else {
                        mBinding.tvFavorable.setVisibility(View.GONE);
                        mBinding.tvSize.setVisibility(View.GONE);
                    }
                    // Availability is read from the first sign entry whatever its type.
                    if (signInfoList.get(0).isNotAvailable()) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                        mBinding.imCode.setImageBitmap(bitmap);
                        mBinding.imCode.setPadding(180, 180, 180, 180);
                        mBinding.tvErr.setText(signInfoList.get(0).getNotAvailableMsg());
                        mBinding.tvErr.setVisibility(View.VISIBLE);
                    } else {
                        //在线码恢复同行人
                        lzOnlineQrCode("member",cardNo,mpayno,payexpirationTime);
                        // The 20-second chain is stopped while a partner's member code is shown.
                        stopRefreshTask();
                    }

                }else {
                    if (partnerCondition == 2 && maccountAmt==partnerMinAmt){

                            lzOnlineQrCode("member",cardNo,mpayno,payexpirationTime);
                            stopRefreshTask();
                    }else{
                        //余额不足，提示充值
                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.no_bus_code);
                        mBinding.imCode.setImageBitmap(bitmap);
                        mBinding.imCode.setPadding(180, 180, 180, 180);
                        mBinding.tvErr.setText("余额不足，请进行充值");
                        mBinding.tvErr.setVisibility(View.VISIBLE);
                        mBinding.tvShow.setText("充值激活后享乘车优惠");
                        mBinding.tvShow.setVisibility(View.VISIBLE);
                        if(partnerCondition==1){
                            mBinding.tvMin.setText("余额:"+convertFenToYuan(maccountAmt)+"元 (>"+ convertFenToYuan(partnerMinAmt)+"元激活)");
                        }else {
                            mBinding.tvMin.setText("余额:"+convertFenToYuan(maccountAmt)+"元 (≥"+ convertFenToYuan(partnerMinAmt)+"元激活)");
                        }
                        mBinding.tvMin.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        // Checks server-side whether the code may be shown, e.g. for an unpaid order.
        ShowValidate();
    }

    /**
     * Converts fen to yuan as a double: 1250 gives 12.5, 5 gives 0.05, and Java string
     * concatenation prints 1200 as "12.0".
     */
    public static double convertFenToYuan(int fen) {
        return fen / 100.0;
    }

    // 更新选中项背景
    private void updateSelectedItemBackground(int index) {
        if (index == 0) {
            titleViews[index].setBackgroundResource(R.drawable.one_item_bg);
            titleViews[index].setTextColor(Utils.getColor(getContext(), R.color.white));
            mBinding.rlPrivacy.setVisibility(View.GONE);
            mBinding.rlAccount.setVisibility(View.GONE);
            payaccountId = signInfoList.get(0).getAccountId();
        } else if (index == titleViews.length - 1) {
            titleViews[index].setBackgroundResource(R.drawable.after_item_bg);
            titleViews[index].setTextColor(Utils.getColor(getContext(), R.color.white));
        } else {

            titleViews[index].setBackgroundResource(R.drawable.background_header);
            titleViews[index].setTextColor(Utils.getColor(getContext(), R.color.white));
        }
    }


    /**
     * Adds one equal-width tab per name and stores it in titleViews at the same index; titleViews
     * must already have at least names.length slots. Each listener captures its own index and the
     * full arrays, so a tap uses the data from the PartnerList() reply that built it.
     */
    private void addTitles(String[] names, String[] partnerIds, String[] busCodes,String[] memberAccountIds,String[] wechatAccountIds,String[] alipayAccountIds,String[] couponAccountIds,int partnerCount) {

        for (int i = 0; i < names.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(names[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            textView.setBackgroundResource(R.drawable.bai_bg);
            textView.setPadding(1, 10, 1, 10);
            final int startIndex = i;
            // 添加点击事件处理
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClick(startIndex,partnerCount,names,partnerIds, busCodes,memberAccountIds,wechatAccountIds,alipayAccountIds,couponAccountIds,v);
                }
            });
           mBinding.titleContainer.addView(textView);
            titleViews[i] = textView;
        }
    }


    /****
     * 展码接口前置校验
     */
    private void ShowValidate(){

        Map map = new HashMap();
        OkHttpUtils.getInstance().post(Config.RIDECODE_SHOW_VALIDATE, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }

            @Override
            public void Success(String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("同行人展码接口校验" + response);
                        Gson gson = new Gson();
                        try {
                            ShowValidateBean showValidateBean = gson.fromJson(response, ShowValidateBean.class);
                            if (showValidateBean.getCode() == 0) {
                                // Status 2 means an unpaid order. The dialog reads
                                // orderStatusList.get(0), so it opens only when that list from the
                                // last busCode() reply is non-empty.
                                if (showValidateBean.getData().getStatus()==2){
                                    Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.errbg);
                                    mBinding.imCode.setImageBitmap(bitmap);
                                    mBinding.imCode.setPadding(180, 180, 180, 180);
                                    mBinding.tvErr.setText("存在未支付订单，请进行支付");
                                    mBinding.tvShow.setVisibility(View.GONE);
                                    mBinding.tvErr.setVisibility(View.VISIBLE);
                                    mBinding.tvPayment.setVisibility(View.VISIBLE);
                                    //存在未支付订单
                                    mBinding.titleContainer.setVisibility(View.GONE);
                                    if (orderstatus && orderStatusList != null && !orderStatusList.isEmpty()) {
                                        AppExitpay("存在未支付订单，请进行支付", getContext(), orderStatusList.get(0).getPayType());
                                    }
                                }

                            }  else {
                                Toast.makeText(getContext(), showValidateBean.getMsg(), Toast.LENGTH_SHORT).show();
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
     * 按已保存的支付方式展码
     */
    private void bustype() {
        LogUtils.i("支付状态选择：" + Utils.getBustype(getContext()));
        if (!TextUtils.isEmpty(Utils.getBustype(getContext()))) {
            // codeuser is cleared whenever a saved type exists; the payment-row clicks and
            // getSafeToekn() set it again.
            codeuser = false;
            if (Utils.getBustype(getContext()).equals("weixin")) {
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int o = 0; o < signInfoList.size(); o++) {
                        if (signInfoList.get(o).getSignType() != null && signInfoList.get(o).getSignType().equals("WECHAT")) {
                            mBinding.tvPay.setText(signInfoList.get(o).getName());
                        }
                    }
                }
                CODE_PAY = "2";
                busCode(11);
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
                loadingDialog.dismiss();
                codebanner();
            } else if (Utils.getBustype(getContext()).equals("alipay")) {
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int o = 0; o < signInfoList.size(); o++) {
                        if (signInfoList.get(o).getSignType() != null && signInfoList.get(o).getSignType().equals("ALIPAY")) {
                            mBinding.tvPay.setText(signInfoList.get(o).getName());
                        }
                    }
                }
                CODE_PAY = "3";
                busCode(9);
                loadingDialog.dismiss();
                mBinding.tvFavorable.setVisibility(View.GONE);
                mBinding.tvSize.setVisibility(View.GONE);
                codebanner();
            } else if (Utils.getBustype(getContext()).equals("member")) {
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int o = 0; o < signInfoList.size(); o++) {
                        if (signInfoList.get(o).getSignType() != null && signInfoList.get(o).getSignType().equals("MEMACCOUNT")) {
                            mBinding.tvPay.setText(signInfoList.get(o).getName());
                        }
                    }
                }
                CODE_PAY = "4";
                busCode(10);
                loadingDialog.dismiss();

            } else if (Utils.getBustype(getContext()).equals("coupon")) {
                if (signInfoList != null && !signInfoList.isEmpty()) {
                    for (int o = 0; o < signInfoList.size(); o++) {
                        if (signInfoList.get(o).getSignType() != null && signInfoList.get(o).getSignType().equals("COUPON")) {
                            mBinding.tvPay.setText(signInfoList.get(o).getName());
                        }
                    }
                }
                // Coupon mode loads both coupon queries before requesting the code, so the popup
                // and badge have counts when the code arrives.
                queryCoupon();
                queryCouponv1();


                CODE_PAY = "5";
                busCode(5);
                loadingDialog.dismiss();
            }
        } else {
            // With nothing saved, busCode(1) falls to the member entry, while CODE_PAY "0" makes
            // Refresh() do nothing until a payment row is picked.
            busCode(1);
            CODE_PAY = "0";
        }
    }


    /*****
     * 支付方式选择弹窗
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupdow_mine, null, false);
        //参数 1:弹出窗口的布局 2：弹出窗口的宽度 3：弹出窗口的高度 4：是否获取焦点
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置获取焦点
        window.setFocusable(true);

        //点击窗口之外的位置时候,设置不可以消失
        window.setOutsideTouchable(false);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtil.backgroundAlpha(getActivity(), 1f);
            }
        });
        //设置透明度
        Background.backgroundAlpha(getActivity(), 0.5f);

        View views = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ride_code, null);
        window.showAtLocation(views, Gravity.BOTTOM, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.rl_party);

        if (signInfoList != null) {
            Adapterlist adapterlist = new Adapterlist(signInfoList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapterlist);
        }
    }


    /**
     * 微信签约
     * WXOpenBusinessWebview-签约
     */
    private void weixinpay(String builder) {
        LogUtils.i("拉起微信签约：" + builder);
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String, String> queryInfo = new HashMap<String, String>();
        queryInfo.put("pre_entrustweb_id", builder);
        req.queryInfo = queryInfo;
        api.sendReq(req);
    }

    /**
     * 免密信息
     */
    private void showPopupWindows() {
        if (Utils.isFastClickss()) {
            return;
        }
        paypopwind = false;
        Dialog dialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.popupdow_pay, null);
        TextView holiday = (TextView) layout.findViewById(R.id.im_bus_warn);
        TextView friend = (TextView) layout.findViewById(R.id.text_pay);
        TextView off = (TextView) layout.findViewById(R.id.bt_off);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.im_bus_warn) {
                    dialog.dismiss();
                    getSafeToekn();
                    paypopwind = true;

                }
                if (v.getId() == R.id.text_pay) {
                    dialog.dismiss();
                    showPopupWindow();
                    paypopwind = true;
                }
                if (v.getId() == R.id.bt_off) {
                    mBinding.tvPay.setText("选择支付方式");
                    dialog.dismiss();
                    paypopwind = true;
                }
            }
        };
        holiday.setOnClickListener(onClickListener);
        friend.setOnClickListener(onClickListener);
        off.setOnClickListener(onClickListener);
        Window dialogWindow = dialog.getWindow();
        dialog.setCancelable(false);// 不可取消
        dialogWindow.setContentView(layout);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不消失
        dialog.show();
    }

    /***
     * 签约请求参数
     * @param url
     */
    public void openAuthScheme(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("sign_params", url);
        final WeakReference<Activity> weakActivity = new WeakReference<>(getActivity());
        new OpenAuthTask(getActivity()).execute(
                "YOUR_ALIPAY_APP_ID", OpenAuthTask.BizType.Deduct,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String s, Bundle bundle) {
                        Context context = weakActivity.get();
                    }
                }, false);

        new OpenAuthTask.Callback() {
            @Override
            public void onResult(int i, String s, Bundle bundle) {
                if (i == 9000) {
                    busCode(9);
                }
            }
        };
    }

    /**
     * 未支付订单弹窗
     */
    public void AppExitpay(final String title, Context b, String payType) {
        try {
            orderstatus = false;
            alertDialog = new AlertDialog(b).builder();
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
                    TokenUtils.getSafeToekn(getActivity(), "", Config.BUS_PAY_LIST_URLS + payType);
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
     * 领取乘车码弹窗
     */
    public void Getcard(final String title, Context b) {
        try {
            cardstatus = false;
            alertDialog = new AlertDialog(b).builder();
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
                    startActivity(new Intent(getContext(), TimeBusActivity.class));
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
     * 签约弹窗
     */
    public void AppExitAuto(final String name, Context b, String signType) {
        View trunMapView = (View) LayoutInflater.from(b)
                .inflate(R.layout.popupdow_back, null, false);
        //参数 1:弹出窗口的布局 2：弹出窗口的宽度 3：弹出窗口的高度 4：是否获取焦点
        PopupWindow trunMap = new PopupWindow(trunMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        trunMap.setFocusable(true);
        trunMap.setOutsideTouchable(false);
        Background.backgroundAlpha((Activity) b, 1f);
        Background.backgroundAlpha((Activity) b, 0.5f);  //设置透明度
        trunMap.showAtLocation(trunMapView, Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView text_name = (TextView) trunMapView.findViewById(R.id.tv_title);
        TextView bt_bound = (TextView) trunMapView.findViewById(R.id.bt_dial);
        TextView cancel = (TextView) trunMapView.findViewById(R.id.tv_cancel);
        text_name.setText(name);

        bt_bound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxorderstatus = true;
                trunMap.dismiss();  //关闭窗口
                Background.backgroundAlpha((Activity) b, 1f);// 恢复背景透明度
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                busRideCodeID(signType);
                wxorderstatus = true;
                trunMap.dismiss();  //关闭窗口
                Background.backgroundAlpha((Activity) b, 1f);// 恢复背景透明度
            }
        });
        trunMap.setOnDismissListener(() -> {
            wxorderstatus = true;
            Background.backgroundAlpha((Activity) b, 1f);// 恢复背景透明度
        });


    }

    /**
     * 未实名弹窗
     */
    public void AppExit(final String title, Context b) {
        try {
            namestatus = false;
            alertDialogname = new AlertDialog(b).builder();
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

                    getContext().startActivity(new Intent(getContext(),
                            AlipayAutheActivity.class));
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
     * 添加同行人
     */

    private void AddPartner() {
        Map<String,String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_ADD, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }

            @Override
            public void Success(String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("添加同行人接口" + response);
                        Gson gson = new Gson();
                        try {
                            AddPartnerBean addPartnerBean = gson.fromJson(response, AddPartnerBean.class);
                            if (addPartnerBean.getCode() == 0) {
                                if (addPartnerBean.isData()) {
                                    Toast.makeText(getContext(),"添加同行人成功",Toast.LENGTH_SHORT).show();
                                PartnerList(false,busCodeshowBean.getData().getMaccountAmt(),busCodeshowBean.getData().getMinAmt());

                                }
                            }  else {
                                Toast.makeText(getContext(), addPartnerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /***
     * 同行人列表
     */
    private void PartnerList(boolean status,int maccountAmt,int minAmt) {
        Map<String,String> map = new HashMap<>();
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_LIST, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }

            @Override
            public void Success(String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("同行人列表信息接口数据" + response);
                        Gson gson = new Gson();
                        try {
                            partnerListBean = gson.fromJson(response, PartnerListBean.class);
                            if (partnerListBean.getCode() == 0) {
                                // With partners, Refresh() runs first and the code area and
                                // partner buttons are shown before the tabs are rebuilt.
                                if (partnerListBean.getData().size()>0){
                                    Refresh();
                                    mBinding.rlRefresh.setVisibility(View.VISIBLE);
                                    mBinding.rlBusCode.setVisibility(View.VISIBLE);
                                    mBinding.llUserAdd.setVisibility(View.GONE);
                                    mBinding.rlPrivacy.setVisibility(View.VISIBLE);
                                    mBinding.rlAccount.setVisibility(View.VISIBLE);
                                    // 添加本人选项并显示
                                    List<String> names = new ArrayList<>();
                                    List<String> partnerIds = new ArrayList<>();
                                    List<String> busCodes = new ArrayList<>();
                                    List<String> memberAccountIds = new ArrayList<>();
                                    List<String> wechatAccountIds = new ArrayList<>();
                                    List<String> alipayAccountIds = new ArrayList<>();
                                    List<String> couponAccountIds = new ArrayList<>();
                                    partnerListBean.getData();
                                    names.add("本人");//默认初次选中
                                    for (int i = 0; i < partnerListBean.getData().size(); i++) {
                                        names.add(partnerListBean.getData().get(i).getPartnerName());
                                        partnerIds.add(partnerListBean.getData().get(i).getPartnerId());
                                        busCodes.add(partnerListBean.getData().get(i).getBusCode());
                                        for (int o = 0; o < partnerListBean.getData().get(i).getPayTypeVoList().size(); o++) {
                                            String accountId = partnerListBean.getData().get(i).getPayTypeVoList().get(o).getAccountId();
                                            String signType = partnerListBean.getData().get(i).getPayTypeVoList().get(o).getSignType();

                                            // A null signType throws NullPointerException in a
                                            // string switch, and unknown types are dropped. Below,
                                            // a partner's extra accounts of a type are dropped and
                                            // one that lacks a type gets a null entry, so every
                                            // partner adds exactly one entry to each account array.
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
                                        // Example under the rule below: two partners where only
                                        // the first has a member account "m1" yield a member array
                                        // of "m1" and null, so onTitleClick() for tab 2 reads
                                        // null.
                                        Utils.alignAccounts(memberAccountIds, i + 1);
                                        Utils.alignAccounts(wechatAccountIds, i + 1);
                                        Utils.alignAccounts(alipayAccountIds, i + 1);
                                        Utils.alignAccounts(couponAccountIds, i + 1);
                                    }

                                    // 将 ArrayList 转换为 String[] 数组
                                    String[] titles = names.toArray(new String[0]);
                                    String[] ids = partnerIds.toArray(new String[0]);
                                    String[] codes = busCodes.toArray(new String[0]);
                                    String[] memberAccountIdsArray = memberAccountIds.toArray(new String[0]);
                                    String[] wechatAccountIdsArray = wechatAccountIds.toArray(new String[0]);
                                    String[] alipayAccountIdsArray = alipayAccountIds.toArray(new String[0]);
                                    String[] couponAccountIdsArray = couponAccountIds.toArray(new String[0]);
                                    // 初始化 titleViews 数组
                                    titleViews = new TextView[titles.length];
                                    // 清空原有标题
                                    mBinding.titleContainer.removeAllViews();
                                    // 添加新标题
                                    addTitles(titles,ids,codes,memberAccountIdsArray,wechatAccountIdsArray,alipayAccountIdsArray,couponAccountIdsArray,partnerListBean.getData().size());
                                    // 默认选择 第一项
                                    if (titles.length > 0) {
                                        // Tab 0 is reselected while no partner id is held;
                                        // otherwise the tab at startindex, which RemovePartner()
                                        // resets to 0 before reloading.
                                        if (TextUtils.isEmpty(partnerId)){
                                            selectItem(0);
                                        }
                                        else {
                                            selectItem(startindex);
                                        }
                                    }
                                    //同行人超过3个时不再显示添加入口
                                    if (partnerListBean.getData().size()>3){
                                        mBinding.rlPrivacy.setVisibility(View.GONE);
                                    }
                                    else {
                                        if(startindex==0){
                                            mBinding.rlPrivacy.setVisibility(View.GONE);
                                        }
                                        else {
                                            mBinding.rlPrivacy.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            else {
                                    // With no partners the tabs are cleared and the add entry is
                                    // shown; titleViews keeps the old views until the next
                                    // rebuild.
                                    mBinding.titleContainer.removeAllViews();
                                    mBinding.llUserAdd.setVisibility(View.VISIBLE);
                                    mBinding.rlPrivacy.setVisibility(View.GONE);
                                    mBinding.rlAccount.setVisibility(View.GONE);
                                }
                            }  else {
                                Toast.makeText(getContext(), partnerListBean.getMsg(), Toast.LENGTH_SHORT).show();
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
     * 删除同行人 传partnerId
     */
    private void RemovePartner() {
        if (TextUtils.isEmpty(partnerId)){
            Toast.makeText(getContext(),"请选择需要删除的同行人",Toast.LENGTH_SHORT).show();
            return;
        }
    Map<String,String> map = new HashMap<>();
         map.put("partnerId",partnerId);
        LogUtils.i("同行人id"+partnerId);
        OkHttpUtils.getInstance().post(Config.CODE_PARTNER_REMONVE, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                LogUtils.i("请求接口失败：" + error);
            }
            @Override
            public void Success(String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("同行人列表信息接口" + response);
                        Gson gson = new Gson();
                        try {
                            AddPartnerBean addPartnerBean = gson.fromJson(response, AddPartnerBean.class);
                            if (addPartnerBean.getCode() == 0) {
                                if (addPartnerBean.isData()) {
                                    Toast.makeText(getContext(),"删除同行人成功",Toast.LENGTH_SHORT).show();
                                    startindex = 0;
                                    PartnerList(false,busCodeshowBean.getData().getMaccountAmt(),busCodeshowBean.getData().getMinAmt());
                                }
                            } else {
                                Toast.makeText(getContext(), addPartnerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /***
     * 删除同行人确认弹窗
     */
    private void Ringupshow() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                final View trunMapView = mInflater.inflate(R.layout.popupdow_peer, null,false);
                //参数 1:弹出窗口的布局 2：弹出窗口的宽度 3：弹出窗口的高度 4：是否获取焦点
                final PopupWindow trunMap = new PopupWindow(trunMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                trunMap.setOutsideTouchable(false);   //点击窗口外边窗口不消失
                trunMap.setFocusable(false);
                trunMapView.measure(0, 0);
                trunMap.showAtLocation(trunMapView, Gravity.CENTER_VERTICAL, 0, -100);
                trunMap.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        DialogUtil.backgroundAlpha(getActivity(), 1f);
                    }
                });
                DialogUtil.backgroundAlpha(getActivity(), 0.5f);  //设置透明度
                final TextView dials = (TextView) trunMapView.findViewById(R.id.bt_dials);
                final TextView cancel = (TextView) trunMapView.findViewById(R.id.tv_cancels);
                final TextView tv = (TextView) trunMapView.findViewById(R.id.tv_text);
                trunMap.showAtLocation(trunMapView, Gravity.BOTTOM, 0, 0);

                tv.setText("确认关闭"+partnertext+"吗?");
                dials.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 防重复点击
                        if (Utils.isFastClick()) {
                            return;
                        }
                        RemovePartner();
                        trunMap.dismiss();  //关闭窗口
                        DialogUtil.backgroundAlpha(getActivity(), 1f);// 恢复背景透明度
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trunMap.dismiss();  //关闭窗口
                        DialogUtil.backgroundAlpha(getActivity(), 1f);// 恢复背景透明度
                    }
                });
            }
        });
    }

    /***
     * 乘车码活动banner
     */

    private void codebanner() {
        Map<String, String> map = new HashMap<>();
        map.put("busiCode", "smoothnessCard");
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
            }

            @Override
            public void Success(final String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("乘车码底部banner配置:" + response);
                            Gson gson = new Gson();
                            CodebannerBean codebannerBean = gson.fromJson(response, CodebannerBean.class);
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
                                    codejumpurl = codebannerBean.getData().get(0).getFloorDataVoList().get(0).getJumpUrl();
                                    Glide.with(mBinding.imFreelyCard)
                                            .load(codebannerBean.getData().get(0).getFloorDataVoList().get(0).getImageUrl())
                                            .into(mBinding.imFreelyCard);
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
    /*****
     * code 玩法列表
     */
    private void rideCode() {
        Map<String, String> map = new HashMap<>();
        map.put("busiCode", "rideCode");
        LogUtils.i("传递参数："+map);
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, map, getContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
            }

            @Override
            public void Success(final String response) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("乘车码icon获取:" + response);
                            Gson gson = new Gson();
                            RideCodeBean rideCodeBean = gson.fromJson(response, RideCodeBean.class);
                            if (rideCodeBean.getData() != null && rideCodeBean.getCode() == 0) {
                                List<RideCodeBean.DataBean.FloorDataVoListBean> dataInfoVoList = rideCodeBean.getData().get(0).getFloorDataVoList();
                                Adapterlisticon adapterlisticon = new Adapterlisticon(dataInfoVoList, getContext());
                                new LinearLayoutManager(getContext());
                                if (dataInfoVoList.size()>=5){
                                    mBinding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 5,  GridLayoutManager.VERTICAL, false));
                                }
                                else if (dataInfoVoList.size()>=4){
                                    mBinding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 4,  GridLayoutManager.VERTICAL, false));
                                }
                                else if (dataInfoVoList.size()>=3){
                                    mBinding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 3,  GridLayoutManager.VERTICAL, false));
                                }
                                mBinding.recyclerViewIcon.setAdapter(adapterlisticon);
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
