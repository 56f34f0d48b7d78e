/*
 * Builds the account tab from a server-defined list of floors (profile, orders, a banner and
 * services), fetches and decrypts the user profile, tracks the device location and routes taps to
 * native screens, web pages or login. onResume requests Userindex, permis and userinfo together.
 * Userindex fills the floor lists that the tap handlers, initviewmy and userinfo read, and calls
 * userinfo again once it meets an mBalance or myCoupon profile item. userinfo sets auth,
 * dataCode-dependent card views and stored account keys, which the top-up and activate-card taps
 * then check. Login-only web links first fetch a temporary token; when no token is stored,
 * Tokne.initSDK starts login instead.
 */
package com.tordenex.bus.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.OpenAuthTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.analysys.AnalysysAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.RegardActivity;
import com.tordenex.bus.activity.ShareActivity;
import com.tordenex.bus.activity.SiteEconomyActivity;
import com.tordenex.bus.activity.TimeBusActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.activity.WebviewEquityActivity;
import com.tordenex.bus.base.BaseFragment;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.GsonBean;
import com.tordenex.bus.bean.MyUserBean;
import com.tordenex.bus.bean.QueryCouponvBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.busactivity.BusRouteActivity;
import com.tordenex.bus.databinding.FragmentSuerBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Maccount;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.BrightnessController;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.utils.HttpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

/**
 * The fragment is declared as a location listener through its own onLocationChanged, but the
 * clients built in permis register an anonymous listener instead, which also updates tvBus and
 * stores webaddress. Most fields below are filled later by network callbacks, so tap handlers
 * null-check them before reading.
 */
public class UserFragment extends BaseFragment implements AMapLocationListener{
    private FragmentSuerBinding mBinding;
    /**
     * Items of floor 0 from Userindex. Item 0 backs tvTview, item 1 backs the tvTopUp label and
     * the no-argument getSafeToekn, and items with dataCode mBalance, myCoupon or myRecharge
     * choose and fill the card area. Null until the first successful response.
     */
    private List<MyUserBean.DataBean.FloorDataVoListBean> floorDataVoListname;
    /**
     * Items of floor 1. The four order shortcuts and initviewmy read items 0 to 3 by fixed
     * position, so once set this list must hold at least four entries.
     */
    private List<MyUserBean.DataBean.FloorDataVoListBean> floorDataVoListorder;
    /**
     * Items of floor 3, shown in a four-column grid by Adapterlist.
     */
    private List<MyUserBean.DataBean.FloorDataVoListBean> floorDataVoListservice;
    /**
     * Holds the whole floor list, not one floor's items; only element 2 is read, for the exposure
     * image and the llExposure link.
     */
    private List<MyUserBean.DataBean> floorDataVoListbanner;
    private static final int REQUEST_CODE_SCAN = 333;
    private static final int STORAGE_OK = 200;
    private RelativeLayout rl_delt;
    private PopupWindow window;
    private static final int SELECT_PHOTO = 2000;
    private static final int CAMERA_OK = 100;
    /**
     * Same value as STORAGE_OK. Every CALL_PHONE request in this class uses it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;
    private static final int CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE = 1111;
    /**
     * Static, so the count is shared by all instances for the life of the process. Ringup asks the
     * system for CALL_PHONE only while it is 0; after one request it shows UtilsWindow's
     * explanation window instead.
     */
    private static int CallCount = 0;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int REQUEST_CAMERA = 1;
    private PopupWindow windows;
    private PopupWindow windowss;
    /**
     * Set only by userinfo from the profile's isAuth. It stays false until a profile has been
     * decrypted, so tvTopUp and imActivateCard show the real-name prompt before then.
     */
    private boolean auth;
    /**
     * jumpUrl of the myRecharge profile item, passed to Maccount on tvRefill taps; null before
     * Userindex succeeds.
     */
    private String refill_jumpUrl;
    /**
     * Read from floor 1's floorMoreVo; tvText opens it only when it is non-empty.
     */
    private String moreJumpUrl;
    private ImageView iv_wx;
    private ImageView iv_qq;
    private ImageView iv_wxfriends;
    private ImageView iv_qqspace;
    /**
     * Created lazily by permissionStruc and reused across its calls.
     */
    private Dialog dialog;
    private AlertDialog alertDialog;
    private UserinfoBean userinfoBean;
    /**
     * Code of the last mBalance or myCoupon item seen in floor 0. userinfo switches the activated
     * and not-activated card views only when it equals mBalance.
     */
    private String dataCode;
    private GenAuthnHelper mGenAuthnHelper;
    private GenTokenListener mListener;
    private AMapLocationClient mLocationClient;

    /**
     * Adapter for the services grid. Each item is routed by dataCode to a native screen or, when
     * dataCode is empty, to a web page; isLogin 0 means a stored token is required, and any other
     * value opens the target without one.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        private List<MyUserBean.DataBean.FloorDataVoListBean> signInfoList;
        public Adapterlist(List<MyUserBean.DataBean.FloorDataVoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }
        @Override
        public int getItemCount() {
            // Counts the list handed to the constructor, which Userindex takes from floor 3.
            return signInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.im_one_three);
            TextView textView = holder.itemView.findViewById(R.id.tv_one_three);

            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(imageView).load(signInfoList.get(position).getImageUrl()).into(imageView);
                }
            });

            textView.setText(signInfoList.get(position).getFirstTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"MissingPermission", "UseRequireInsteadOfGet"})
                @Override
                public void onClick(View v) {
                    // Repeated taps that Utils.isFastClick reports are dropped before any routing.
                    if (Utils.isFastClick()) return;
                    LogUtils.i("点击链接："+signInfoList.get(position).getJumpUrl());
                    LogUtils.i("点击链接："+position);
                    // A non-empty dataCode picks a native target; codes other than the five below
                    // do nothing on tap. An empty dataCode falls to the web branch further down.
                    if (!TextUtils.isEmpty(signInfoList.get(position).getDataCode()))  {
                        if (signInfoList.get(position).getDataCode().equals("contactService")) {
                            // With isLogin 0 and no stored token, Tokne.initSDK starts login and
                            // the tap ends there. Otherwise the phone flow runs: without
                            // CALL_PHONE the showCheckWindow dialog explains and can request it;
                            // with it, Ringup opens the dial popup.
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        showCheckWindow();
                                    } else {
                                        Ringup();
                                    }
                                } else {
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    showCheckWindow();
                                } else {
                                    Ringup();
                                }
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("aboutApp"))  {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    startActivity(new Intent(getContext(), RegardActivity.class));
                                    AgentUtil.UserEventClick(getContext(), "我的", "RegardActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                                } else {
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                startActivity(new Intent(getContext(), RegardActivity.class));
                                AgentUtil.UserEventClick(getContext(), "我的", "RegardActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("shareApp"))  {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    startActivity(new Intent(getContext(), ShareActivity.class));
                                    AgentUtil.UserEventClick(getContext(), "我的", "ShareActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                                } else {
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                startActivity(new Intent(getContext(), ShareActivity.class));
                                AgentUtil.UserEventClick(getContext(), "我的", "ShareActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("mineIndexCollection")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    startActivity(new Intent(getContext(), BusRouteActivity.class));
                                    AgentUtil.UserEventClick(getContext(), "我的", "BusRouteActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                                } else {
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                startActivity(new Intent(getContext(), BusRouteActivity.class));
                                AgentUtil.UserEventClick(getContext(), "我的", "BusRouteActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                            }
                        } else if (signInfoList.get(position).getDataCode().equals("cashier")) {
                            if (signInfoList.get(position).getIsLogin() == 0) {
                                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                    startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                    AgentUtil.UserEventClick(getContext(), "我的", "SiteEconomyActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                                } else {
                                    Tokne.initSDK(getContext());
                                }
                            } else {
                                startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                AgentUtil.UserEventClick(getContext(), "我的", "SiteEconomyActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                            }
                        }
                    } else {
                        // Web items. Login-required items with isCtToken 1 first fetch a temporary
                        // token (analytics area 4) and then open the URL unchanged; other
                        // login-required items open straight in WebviewActivity. Items without the
                        // login requirement open in WebviewEquityActivity.
                        if (signInfoList.get(position).getIsLogin() == 0) {
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                if (signInfoList.get(position).getIsCtToken() == 1) {
                                    getSafeToekn(signInfoList.get(position).getJumpUrl(), signInfoList.get(position).getFirstTitle(),4);
                                } else {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", signInfoList.get(position).getJumpUrl());
                                    bundle.putString("title", signInfoList.get(position).getFirstTitle());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    AgentUtil.UserEventClick(getContext(), "我的", "WebviewActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                                }
                            } else {
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), WebviewEquityActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", signInfoList.get(position).getJumpUrl());
                            bundle.putString("title", signInfoList.get(position).getFirstTitle());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            AgentUtil.UserEventClick(getContext(), "我的", "WebviewEquityActivity", "我的服务区域", signInfoList.get(position).getFirstTitle(), position+"");
                        }
                    }
                }
            });
        }

        @NonNull
        @Override
        public Adapterlist.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent with attachToRoot false, so the grid's layout params
            // apply while the RecyclerView adds the view itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_ment, parent, false);
            Adapterlist.DistViewHolder holder = new Adapterlist.DistViewHolder(view);
            return holder;
        }
        /**
         * Plain holder; the icon and title views are looked up by id on every bind.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
        public void init() {
            permiss();
            if (!TextUtils.isEmpty(Utils.getAddress(getContext()))) {
                mBinding.tvBus.setText(Utils.getAddress(getContext()));
            }else {
                mBinding.tvBus.setText("兰州市");
            }
            // Only the initial state; onResume and userinfo later switch the same three views.
            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                mBinding.tvName.setVisibility(View.VISIBLE);
                mBinding.tvLogin.setVisibility(View.GONE);
                mBinding.rlAuto.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvName.setVisibility(View.GONE);
                mBinding.tvLogin.setVisibility(View.VISIBLE);
                mBinding.rlAuto.setVisibility(View.GONE);
            }

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms whatever happens to the three requests
                // below, which finish on their own.
                refreshLayout.finishRefresh(2000);
                LogUtils.i("我的刷新功能");
                // Reloads floors, profile and location, the same set onResume requests.
                Userindex();
                userinfo();
                permis();
            }
        });
            // Needs both a stored token and a real-name profile; then the no-argument getSafeToekn
            // opens profile item 1. Without a token, login starts instead.
            mBinding.tvTopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClick()) return;
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                        if (auth) {
                            getSafeToekn();
                        } else {
                            AppExit("未实名，请前往实名认证",getContext());
                        }
                    } else {
                        Tokne.initSDK(getContext());
                    }
                }
            });
            // Hands refill_jumpUrl, which is null until Userindex has met a myRecharge item, to
            // Maccount.
            mBinding.tvRefill.setOnClickListener(view-> Maccount.getSafeToeknUrl(getContext(),refill_jumpUrl));
            // Acts only when no token is stored, starting login; logged-in taps do nothing.
            mBinding.rlActivated.setOnClickListener(view->{
                if (TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    Tokne.initSDK(getContext());
                }
            });
            // Same token and auth gates as tvTopUp, but opens TimeBusActivity directly.
            mBinding.imActivateCard.setOnClickListener(view->{
                if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    if (auth) {
                        startActivity(new Intent(getContext(), TimeBusActivity.class));
                    } else {
                        AppExit("未实名，请前往实名认证",getContext());
                    }
                } else {
                    Tokne.initSDK(getContext());
                }
            });
            mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClick()) return;
                    Tokne.initSDK(getContext());
                }

            });
            mBinding.imgHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The four order shortcuts share one routing scheme and differ only in list index (0
            // to 3) and the analytics position sent (1 to 4).
            mBinding.llToiletSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) return;
                    // Does nothing until Userindex has stored an order floor, which must hold at
                    // least four items. jumpType 0 routes by dataCode. contactService, aboutApp and shareApp
                    // ignore isLogin. mineIndexCollection and cashier react only when isLogin is
                    // 0. Any other jumpType is a web page. With isLogin 0 it goes through
                    // getSafeToekn with type 2, which stores the token without adding it to the
                    // URL.
                    if (floorDataVoListorder == null) return;
                    if (floorDataVoListorder.get(0).getJumpType() == 0) {
                        if (floorDataVoListorder.get(0).getDataCode() != null) {
                            if (floorDataVoListorder.get(0).getDataCode().equals("contactService")) {
                                // Unlike the services grid, contactService here opens the dial
                                // popup without checking CALL_PHONE first; the check happens when
                                // Dial is pressed in Ringup.
                                Ringup();
                            } else if (floorDataVoListorder.get(0).getDataCode().equals("aboutApp")) {
                                startActivity(new Intent(getContext(), RegardActivity.class));
                            } else if (floorDataVoListorder.get(0).getDataCode().equals("shareApp")) {
                                startActivity(new Intent(getContext(), ShareActivity.class));
                            } else if (floorDataVoListorder.get(0).getDataCode().equals("mineIndexCollection")) {
                                if (floorDataVoListorder.get(0).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), BusRouteActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            } else if (floorDataVoListorder.get(0).getDataCode().equals("cashier")) {
                                if (floorDataVoListorder.get(0).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            }
                        }
                    } else {
                        if (floorDataVoListorder.get(0).getIsLogin() == 0) {
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                getSafeToekn(floorDataVoListorder.get(0).getJumpUrl(), floorDataVoListorder.get(0).getFirstTitle(),2);
                            } else {
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), WebviewEquityActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", floorDataVoListorder.get(0).getJumpUrl());
                            bundle.putString("title", floorDataVoListorder.get(0).getFirstTitle());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            AgentUtil.UserEventClick(getContext(), "我的", "WebviewEquityActivity", "我的订单区域", floorDataVoListorder.get(0).getFirstTitle(), "1");
                        }
                    }
                }
            });
            mBinding.llNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) return;
                    if (floorDataVoListorder == null) return;
                    if (floorDataVoListorder.get(1).getJumpType() == 0) {
                        if (floorDataVoListorder.get(1).getDataCode() != null) {
                            if (floorDataVoListorder.get(1).getDataCode().equals("contactService")) {
                                Ringup();
                            } else if (floorDataVoListorder.get(1).getDataCode().equals("aboutApp")) {
                                startActivity(new Intent(getContext(), RegardActivity.class));
                            } else if (floorDataVoListorder.get(1).getDataCode().equals("shareApp")) {
                                startActivity(new Intent(getContext(), ShareActivity.class));
                            } else if (floorDataVoListorder.get(1).getDataCode().equals("mineIndexCollection")) {
                                if (floorDataVoListorder.get(1).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), BusRouteActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            } else if (floorDataVoListorder.get(1).getDataCode().equals("cashier")) {
                                if (floorDataVoListorder.get(1).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            }
                        }
                    } else {
                        if (floorDataVoListorder.get(1).getIsLogin() == 0) {
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                getSafeToekn(floorDataVoListorder.get(1).getJumpUrl(), floorDataVoListorder.get(1).getFirstTitle(),2);
                            } else {
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), WebviewEquityActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", floorDataVoListorder.get(1).getJumpUrl());
                            bundle.putString("title", floorDataVoListorder.get(1).getFirstTitle());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            AgentUtil.UserEventClick(getContext(), "我的", "WebviewEquityActivity", "我的订单区域", floorDataVoListorder.get(1).getFirstTitle(), "2");
                        }
                    }
                }
            });
            mBinding.llSkit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) return;
                    if (floorDataVoListorder == null) return;
                    if (floorDataVoListorder.get(2).getJumpType() == 0) {
                        if (floorDataVoListorder.get(2).getDataCode() != null) {
                            if (floorDataVoListorder.get(2).getDataCode().equals("contactService")) {
                                Ringup();
                            } else if (floorDataVoListorder.get(2).getDataCode().equals("aboutApp")) {
                                startActivity(new Intent(getContext(), RegardActivity.class));
                            } else if (floorDataVoListorder.get(2).getDataCode().equals("shareApp")) {
                                startActivity(new Intent(getContext(), ShareActivity.class));
                            } else if (floorDataVoListorder.get(2).getDataCode().equals("mineIndexCollection")) {
                                if (floorDataVoListorder.get(2).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), BusRouteActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            } else if (floorDataVoListorder.get(2).getDataCode().equals("cashier")) {
                                if (floorDataVoListorder.get(2).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            }
                        }
                    } else {
                        if (floorDataVoListorder.get(2).getIsLogin() == 0) {
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                getSafeToekn(floorDataVoListorder.get(2).getJumpUrl(), floorDataVoListorder.get(2).getFirstTitle(),2);
                            } else {
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), WebviewEquityActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", floorDataVoListorder.get(2).getJumpUrl());
                            bundle.putString("title", floorDataVoListorder.get(2).getFirstTitle());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            AgentUtil.UserEventClick(getContext(), "我的", "WebviewEquityActivity", "我的订单区域", floorDataVoListorder.get(2).getFirstTitle(), "3");
                        }
                    }
                }
            });
            mBinding.llCustomized.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) return;
                    if (floorDataVoListorder == null) return;
                    if (floorDataVoListorder.get(3).getJumpType() == 0) {
                        if (floorDataVoListorder.get(3).getDataCode() != null) {
                            if (floorDataVoListorder.get(3).getDataCode().equals("contactService")) {
                                Ringup();
                            } else if (floorDataVoListorder.get(3).getDataCode().equals("aboutApp")) {
                                startActivity(new Intent(getContext(), RegardActivity.class));
                            } else if (floorDataVoListorder.get(3).getDataCode().equals("shareApp")) {
                                startActivity(new Intent(getContext(), ShareActivity.class));
                            } else if (floorDataVoListorder.get(3).getDataCode().equals("mineIndexCollection")) {
                                if (floorDataVoListorder.get(3).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), BusRouteActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            } else if (floorDataVoListorder.get(3).getDataCode().equals("cashier")) {
                                if (floorDataVoListorder.get(3).getIsLogin() == 0) {
                                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        startActivity(new Intent(getContext(), SiteEconomyActivity.class));
                                    } else {
                                        Tokne.initSDK(getContext());
                                    }
                                }
                            }
                        }
                    } else {
                        if (floorDataVoListorder.get(3).getIsLogin() == 0) {
                            if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                getSafeToekn(floorDataVoListorder.get(3).getJumpUrl(), floorDataVoListorder.get(3).getFirstTitle(),2);
                            } else {
                                Tokne.initSDK(getContext());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), WebviewEquityActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", floorDataVoListorder.get(3).getJumpUrl());
                            bundle.putString("title", floorDataVoListorder.get(3).getFirstTitle());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            AgentUtil.UserEventClick(getContext(), "我的", "WebviewEquityActivity", "我的订单区域", floorDataVoListorder.get(3).getFirstTitle(), "4");
                        }
                    }
                }
            });
            // Needs a stored token; with an empty moreJumpUrl a logged-in tap does nothing.
            mBinding.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) return;
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                    if (!TextUtils.isEmpty(moreJumpUrl)) {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", moreJumpUrl);
                        bundle.putString("title", "查看更多");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        AgentUtil.UserEventClick(getContext(), "我的", "WebviewActivity", "我的订单区域", "查看更多", "2");
                    }
                    }else {
                        Tokne.initSDK(getContext());
                    }
                }
            });
            // Logged-in taps need the banner list and a non-empty jumpUrl on floor 2. The floor
            // name, not an item title, becomes the page title, and the token fetch reports
            // analytics area 3.
            mBinding.llExposure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClick()) return;
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                        if (floorDataVoListbanner == null) return;
                        if (!TextUtils.isEmpty(floorDataVoListbanner.get(2).getJumpUrl())) {
                            getSafeToekn(floorDataVoListbanner.get(2).getJumpUrl(), floorDataVoListbanner.get(2).getFloorName(),3);
                        }
                    }else {
                        Tokne.initSDK(getContext());
                    }
                }
            });
            // Profile item 0. Login-required entries go through the token fetch as area 0 and open
            // in WebviewEquityActivity; the rest open directly in WebviewActivity.
            mBinding.tvTview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) return;
                    if (floorDataVoListname == null) return;
                    if (floorDataVoListname.get(0).getIsLogin() == 0) {
                        if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                            getSafeToekn(floorDataVoListname.get(0).getJumpUrl(), floorDataVoListname.get(0).getFirstTitle(),0);
                        } else {
                            Tokne.initSDK(getContext());
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", floorDataVoListname.get(0).getJumpUrl());
                        bundle.putString("title", floorDataVoListname.get(0).getFirstTitle());

                        intent.putExtras(bundle);
                        startActivity(intent);
                        AgentUtil.UserEventClick(getContext(), "我的", "WebviewActivity", "顶部用户资料区域", floorDataVoListname.get(0).getFirstTitle(), "0");
                    }
                }
            });
            mBinding.imMes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mBinding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    /**
     * Fills the four order shortcuts and the exposure image. It reads order items 0 to 3 and
     * banner floor 2 without checks, so Userindex calls it only after setting both lists from a
     * successful response.
     */
    private void initviewmy() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(mBinding.imTobepaid).load(floorDataVoListorder.get(0).getImageUrl()).into(mBinding.imTobepaid);
                mBinding.tvTobepaid.setText(floorDataVoListorder.get(0).getFirstTitle());
                Glide.with(mBinding.imWaitreceived).load(floorDataVoListorder.get(1).getImageUrl()).into(mBinding.imWaitreceived);
                mBinding.tvWaitreceived.setText(floorDataVoListorder.get(1).getFirstTitle());
                Glide.with(mBinding.imWaitused).load(floorDataVoListorder.get(2).getImageUrl()).into(mBinding.imWaitused);
                mBinding.tvWaitused.setText(floorDataVoListorder.get(2).getFirstTitle());
                Glide.with(mBinding.imRefund).load(floorDataVoListorder.get(3).getImageUrl()).into(mBinding.imRefund);
                mBinding.tvRefund.setText(floorDataVoListorder.get(3).getFirstTitle());
                Glide.with(mBinding.imExposure).load(floorDataVoListbanner.get(2).getImageUrl()).into(mBinding.imExposure);
            }
        });
    }
    //跳转拨打电话
    private void Ringup() {
        // Builds a fresh popup on each call and stores it in windows, which the buttons dismiss.
        // The screen is dimmed to 0.5 alpha while it shows; the dismiss listener restores 1.0
        // however it closes.
        HttpUtils.runOnUiThread(new Runnable() {
            @SuppressLint({"SetTextI18n", "CutPasteId"})
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                final View inflaterss = LayoutInflater.from(getContext()).inflate(R.layout.popupdow_ring_up, null, false);
                windows = new PopupWindow(inflaterss, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
                windows.setOutsideTouchable(true);
                windows.setFocusable(true);

                inflaterss.measure(0,0);
                windows.showAtLocation(inflaterss, Gravity.CENTER_VERTICAL, 0, -100);
                windows.setOnDismissListener(new PopupWindow.OnDismissListener(){
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(getActivity(),1.0f);
                    }
                });
                //设置添加屏幕的背景透明度
                DialogUtil.backgroundAlpha(getActivity(),0.5f);
                Button btDial = inflaterss.findViewById(R.id.bt_dial);
                TextView tvCancel = inflaterss.findViewById(R.id.tv_cancel);
                TextView tv_numbers = inflaterss.findViewById(R.id.tv_numbers);
                windows.showAtLocation(inflaterss, Gravity.BOTTOM, 0, 0);
                btDial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without CALL_PHONE, the first press in the process requests it and
                        // raises CallCount to 1; every later press shows the explanation window
                        // instead. The popup closes either way.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (CallCount >= 1) {
                                UtilsWindow.showCheckWindow("为了拨打电话，需要获取您的电话权限",getContext());
                                windows.dismiss();
                            } else {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                CallCount++;
                                windows.dismiss();
                            }
                        } else {
                            // ACTION_CALL dials straight away with the number text from the
                            // layout's tv_numbers, which is why CALL_PHONE must be held.
                            Intent intent1 = new Intent(Intent.ACTION_CALL);
                            intent1.setData(Uri.parse("tel:" + tv_numbers.getText().toString()));
                            startActivity(intent1);
                            windows.dismiss();
                            DialogUtil.backgroundAlpha(getActivity(),1.0f);
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        windows.dismiss();
                        DialogUtil.backgroundAlpha(getActivity(),1.0f);
                    }
                });
            }
        });
    }
    //个人主页
    private void Userindex() {
        // Requests floors for busiCode "my". On code 0 the floors are taken by position: 0
        // profile, 1 orders, 2 read through the banner list, 3 services. The response must hold at
        // least four floors, the profile floor at least one item and the order floor at least
        // four; only JsonSyntaxException is caught. Fail is empty, so earlier lists stay in place.
        Map<String, Object> params = new HashMap<>();
        params.put("busiCode","my");
        LogUtils.i("传递参数：" + params);
        OkHttpUtils.getInstance().post(Config.HOME_INDEX_URLS, params, getContext(), new NetCallBack() {
            @Override
            public void Success(String body) {
                HttpUtils.runOnUiThread(new Runnable() {
                    private JSONObject jsonObject;

                    @Override
                    public void run() {
                        try {
                            LogUtils.i("我的楼层接口：" + body);
                            MyUserBean  bean = new Gson().fromJson(body, MyUserBean.class);
                            if (bean.getCode() == 0) {
                                //数据接口我的资料获取
                                floorDataVoListname = bean.getData().get(0).getFloorDataVoList();
                                mBinding.tvTview.setText(floorDataVoListname.get(0).getFirstTitle());
                                // Item 1 only labels tvTopUp when present.
                                if (floorDataVoListname.size() > 1) {
                                    mBinding.tvTopUp.setText(floorDataVoListname.get(1).getFirstTitle());
                                }
                                //数据接口订单信息区域  商品待付款  待领取  待核销 退款/售后
                                floorDataVoListorder = bean.getData().get(1).getFloorDataVoList();
                                // tvPeople shows the order floor's own name.
                                mBinding.tvPeople.setText(bean.getData().get(1).getFloorName());
                                //数据接口banner图
                                floorDataVoListbanner = bean.getData();
                                //数据接口我的 和其他服务
                                floorDataVoListservice = bean.getData().get(3).getFloorDataVoList();
                                bean.getData();
                                //我的会员中心 余额  优惠券  卡券  充值
                                for (int j = 0; j < floorDataVoListname.size(); j++) {
                                    LogUtils.i("我的资料："+floorDataVoListname.get(j).getDataCode());
                                    if (floorDataVoListname.get(j).getDataCode().equals("mBalance")) {
                                        dataCode = floorDataVoListname.get(j).getDataCode();
                                        mBinding.rlActivated.setVisibility(View.VISIBLE);
                                        mBinding.rlMycoupon.setVisibility(View.GONE);
                                        mBinding.tvCardBalance.setText(floorDataVoListname.get(j).getFirstTitle());
                                        // userinfo needs dataCode, set just above, to choose the
                                        // card views, so it is called again here after onResume's
                                        // own call.
                                        userinfo();
                                    } else if (floorDataVoListname.get(j).getDataCode().equals("myCoupon")) {
                                        dataCode = floorDataVoListname.get(j).getDataCode();
                                        mBinding.rlMycoupon.setVisibility(View.VISIBLE);
                                        mBinding.rlActivated.setVisibility(View.GONE);
                                        userinfo();
                                        queryCouponv1();
                                        mBinding.imgVersion.setVisibility(View.VISIBLE);
                                        mBinding.tvYuan.setVisibility(View.VISIBLE);
                                        mBinding.imgVersion.setText(floorDataVoListname.get(j).getFirstTitle() +":");
                                    } else if (floorDataVoListname.get(j).getDataCode().equals("myRecharge")) {
                                        mBinding.tvRefill.setText(floorDataVoListname.get(j).getFirstTitle());
                                        refill_jumpUrl = floorDataVoListname.get(j).getJumpUrl();
                                        LogUtils.i("链接："+floorDataVoListname.get(j).getJumpUrl());
                                    }else {
                                        mBinding.imgVersion.setVisibility(View.GONE);
                                        mBinding.tvYuan.setVisibility(View.GONE);
                                    }

                                }
                                // floorMoreVo arrives as an untyped object; it is serialized back
                                // to JSON and parsed as GsonBean to read moreJumpUrl. Without it,
                                // moreJumpUrl keeps its previous value.
                                if (bean.getData().get(1).getFloorMoreVo() != null) {
                                    Object mObject = bean.getData().get(1).getFloorMoreVo();
                                    LogUtils.i("查看全部：" + mObject.toString());
                                    //查看更多 映射对象
                                    String data = new Gson().toJson(mObject);
                                    LogUtils.i("查看全部：" + data);
                                    GsonBean gsonBean = new Gson().fromJson(data, GsonBean.class);
                                    moreJumpUrl = gsonBean.getMoreJumpUrl();
                                    LogUtils.i("查看全部：" + moreJumpUrl);
                                }
                                // 我的服务列表
                                Adapterlist adapterlists = new Adapterlist(floorDataVoListservice);
                                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
                                mBinding.recyclerView.setLayoutManager(gridLayoutManager1);
                                mBinding.recyclerView.setAdapter(adapterlists);
                                initviewmy();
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
    //Bundle转字符串
    private static String bundleToString(Bundle bundle) {
        // Each key becomes "key=>value" on its own line, e.g. a bundle holding url "a" gives
        // "url=>a\n". An empty bundle gives "", a null one the text "null".
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
    private void busCodeShow() {
        // Returns at once when Utils.isFastClicks reports true. Otherwise posts an empty body; on
        // code 0 it looks for sign entries of type MEMACCOUNT with a non-blank discountVal and
        // shows it with the 折 suffix, e.g. "8.5" shows "8.5折". Nothing here hides the label again.
        if (Utils.isFastClicks()) return;
        HashMap params1 = new HashMap();
        OkHttpUtils.getInstance().post(Config.BUS_CODE_URLS, params1, getContext(), new NetCallBack() {
            @Override
            public void Success(String body) {
              HttpUtils.runOnUiThread(new Runnable() {
               @Override
               public void run() {
               LogUtils.i("乘车码展示数据："+body);
               BusCodeshowBean bean = new Gson().fromJson(body, BusCodeshowBean.class);
               if (bean.getCode() == 0)  {
                   List<BusCodeshowBean.DataBean.SignInfoListBean> signInfoList = bean.getData().getSignInfoList();
                   for (int j = 0; j < signInfoList.size(); j++) {
                       if ("MEMACCOUNT".equals(signInfoList.get(j).getSignType())) {
                            if (signInfoList.get(j).getDiscountVal() != null && !signInfoList.get(j).getDiscountVal().isEmpty()) {
                                if (!signInfoList.get(j).getDiscountVal().trim().isEmpty()) {
                                    mBinding.tvCodeDiscount.setVisibility(View.VISIBLE);
                                    mBinding.tvCodeDiscount.setText(signInfoList.get(j).getDiscountVal() + "折");
                                    LogUtils.i("ooooooo" + signInfoList.get(j).getDiscountVal());
                                }
                            }
                       }
                   }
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
     * Converts fen to yuan by dividing by 100 as a double, e.g. 1250 gives 12.5 and 5 gives 0.05.
     * The callers print the double, so 1200 shows as "12.0".
     */
    public static double convertFenToYuan(int fen) {
        return (double) fen / 100;
    }
    /**
     * Any exception while creating, setting up or starting the client is printed. No further fixes
     * arrive until the next call.
     */
    private void permis() {
        try {
            // Every call replaces the previous client with a new one in continuous mode. It is
            // reached from permiss, pull-to-refresh and every onResume.
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            /**定位模式**/
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
            /**是否单次定位**/
            clientOption.setOnceLocation(false);//持续定位

            /**是否地址信息**/
            clientOption.setNeedAddress(true);//是否地址信息
            mLocationClient.setLocationOption(clientOption);
            // On each fix with error code 0, the label shows the city followed by the district,
            // which the code reads into province; city A and district B give "AB". The four
            // preferences are written even when either part is empty; only the label is guarded.
            // Other error codes are logged.
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @SuppressLint("StringFormatInvalid")
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        int locationType = location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude = location.getLatitude();//获取纬度
                        double longitude = location.getLongitude();//获取经度
                        float accuracy = location.getAccuracy();//获取精度信息
                        String address = location.getAddress();//地址

                        String province = location.getDistrict();
                        String city = location.getCity();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                        String date = df.format(new Date(location.getTime()));
                        if (!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(province)){
                            mBinding.tvBus.setText(city+province);
                        }
                        PreferencesUtils.put(getContext(),"address",city+province);
                        PreferencesUtils.put(getContext(),"longitude",longitude);
                        PreferencesUtils.put(getContext(),"latitude",latitude);
                        PreferencesUtils.put(getContext(), "webaddress", address);


                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                    }
                }
            });
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 申请权限
    private void permiss() {
        // Checks only coarse location. Without it UtilsWindow shows its popup and no client
        // starts, so tvBus keeps the stored or default city. Refresh and onResume call permis
        // directly rather than through here.
        com.youth.banner.util.LogUtils.i("开始定位功能");
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED) {
            UtilsWindow.showPopupWindow(getContext());
        } else {
            permis();
        }
    }
    //拨打电话权限
    private void permissionStruc() {
        // Reuses one Dialog and resets its content on every call. The sure button only closes it;
        // the cancel button requests CALL_PHONE. Outside touches do not close it, and its window
        // is moved to y 40.
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.edit_AlertDialog_stylee);
        }
        dialog.setContentView(R.layout.item_delee);
        TextView sure = dialog.findViewById(R.id.sure);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView number_str = dialog.findViewById(R.id.tips);
        number_str.setText("为了拨打电话，我们需要获取您的电话权限");

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //此方法用于申请权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                dialog.dismiss();
            }
        });
        dialog.show();
        // 设置点击外部，弹窗不消失
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dialog.onWindowAttributesChanged(lp);
    }
    //微信小程序
    private void perwx(String tokens) {
        // 1.创建微信API
        String APPID = Config.WXAPP_ID;
        // Builds a mini-program launch request through the WeChat open SDK and puts the temporary
        // token into the page path as tempToken, e.g. token t1 gives
        // "pages/index/index?tempToken=t1". The token is concatenated as is.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), APPID);

        // 2.构成跳转对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID";
        req.path = "pages/index/index?tempToken=" + tokens;
        req.miniprogramType = 0; // 正式版

        // 3.发出跳转请求
        api.sendReq(req);
    }
    //调用权益中心 优惠券数量
    private void queryCouponv1() {
        // Asks the coupon endpoint for scene list "17,50004" and shows the counts as "优惠券N张/卡M张".
        // Fail is empty.
        Map<String, Object> params = new HashMap<>();
        params.put("scene", "17,50004");
        OkHttpUtils.getInstance().post(Config.GSCOUPON_EFFECTIVE, params, getContext(), new NetCallBack() {
            @Override
            public void Success(String body) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            LogUtils.i("畅行卡："+body);
                            JsonParser parser = new JsonParser();
                            JsonElement element = parser.parse(body);
                            // A code of "1" is taken as signed out: the header resets only when no
                            // token is stored, and the method stops either way. The code field
                            // must exist, since it is read before the bean is parsed.
                            if (element.isJsonObject()) {
                                // 取出返回码
                                String code = element.getAsJsonObject().get("code").getAsString();
                                // 根据返回码判断
                                if (code.equals("1")) {
                                    if (TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        mBinding.tvName.setVisibility(View.GONE);
                                        mBinding.tvLogin.setVisibility(View.VISIBLE);
                                        mBinding.rlAuto.setVisibility(View.GONE);
                                        mBinding.tvYuan.setText("优惠券--张/卡--张");
                                    }
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }
                            }

                        QueryCouponvBean bean = new Gson().fromJson(body, QueryCouponvBean.class);
                        // Code 0 with null data shows zero for both counts; other codes leave the
                        // text as it was.
                        if (bean.getCode() == 0) {
                                if (bean.getData() != null) {
                                    mBinding.tvYuan.setText("优惠券"+bean.getData().getCouponsCount()+"张/卡"+bean.getData().getSmoothnessCardCount()+"张");
                                }else {
                                    mBinding.tvYuan.setText("优惠券"+0+"张/卡"+0+"张");
                                }
                            }
                    }
                });
            }
            @Override
            public void Fail(String error) {
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies DisplayUtil's default display setting before inflating. The binding kept here is
        // what init and every callback draw on.
        DisplayUtil.setDefaultDisplay(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_suer, container, false);
        return mBinding.getRoot();
    }
    @Override
    public void onDestroy() {
        // Stops and releases the location client and clears the field, so a later permis call
        // builds a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            BrightnessController.setLight(getActivity(),-1);
            mBinding.tvView.setText(Utils.getWeather(getContext()));
            LogUtils.i("点击按钮");
            LogUtils.i("输出版本:"+Utils.getVersionCode(getContext()));
            LogUtils.i("输出版本1:"+Utils.getVersionName(getContext()));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            getActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.background_header));
            getActivity().getWindow().setNavigationBarColor(Color.WHITE);
        }else {
            LogUtils.i("点击按钮111");
        }
    }
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stores address and coordinates from a fix but, unlike the anonymous listener in permis,
        // leaves tvBus and webaddress untouched. Null locations are ignored.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                String city = location.getAddress(); // 定位到的地址信息
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String province = location.getDistrict();
                String citys = location.getCity();
                PreferencesUtils.put(getContext(),"address",citys+province);
                PreferencesUtils.put(getContext(),"longitude",longitude);
                PreferencesUtils.put(getContext(),"latitude",latitude);
                LogUtils.i("定位成功"+city);
                LogUtils.i("定位成功:"+latitude);
            } else {
                Log.e("LocationError", "定位失败, 错误码: " + location.getErrorCode());
            }
        }
    }
    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code CAMERA_OK, value 100, is examined, and a grant is only logged. The
        // CALL_PHONE requests in this class use 200, so their results cause no action here.
        if (requestCode == CAMERA_OK) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.i("权限被授予");
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("返回页面》》》》》");
        if (TextUtils.isEmpty(Utils.getToken(getContext()))) {
            mBinding.tvName.setVisibility(View.GONE);
            mBinding.tvLogin.setVisibility(View.VISIBLE);
            mBinding.rlAuto.setVisibility(View.GONE);
            mBinding.tvYuan.setText("--");
            //圆形图片的显示
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getContext()).load(R.mipmap.tx).transform(new CircleCrop()).into(mBinding.imgHome);
                }
            });
        }
        Userindex();
        permis();
        userinfo();
    }
    private void userinfo() {
        // Loads the profile, which arrives encrypted. Code "1" means signed out: default avatar,
        // stored keys cleared, and the header reset when no token is left. Code 0 is decrypted and
        // drives name, avatar, push and analytics aliases, balance labels, the real-name flag and
        // the card views. The callback uses getActivity(), so the fragment must still be attached.
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, getContext(), new NetCallBack() {
            //个人信息
            @Override
            public void Success(String body) {
                getActivity().runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        LogUtils.i("用户信息接口数据：" + body);
                        try {
                            JsonParser parser = new JsonParser();
                            JsonElement element = parser.parse(body);

                            // Code is compared as text, so both "code":1 and "code":"1" match. A
                            // body that is not a JSON object skips the check and goes straight to
                            // the Sm4Bean parse.
                            if (element.isJsonObject()) {
                                // 取出返回码
                                String code = element.getAsJsonObject().get("code").getAsString();
                                // 根据返回码判断
                                if (code.equals("1")) {
                                    Glide.with(getContext()).load(R.mipmap.tx).transform(new CircleCrop()).into(mBinding.imgHome);
                                    clearCookies();
                                    if (TextUtils.isEmpty(Utils.getToken(getContext()))) {
                                        mBinding.tvName.setVisibility(View.GONE);
                                        mBinding.tvLogin.setVisibility(View.VISIBLE);
                                        mBinding.rlAuto.setVisibility(View.GONE);
                                        mBinding.tvYuan.setText("--");
                                        mBinding.tvCardNo.setText("--");
                                        mBinding.tvCardAmount.setText("--");
                                        mBinding.tvRefill.setVisibility(View.GONE);
                                    }
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }
                            }
                            Sm4Bean Sm4Bean = new Gson().fromJson(body, Sm4Bean.class);
                            if (Sm4Bean.getCode() == 0) {
                                String sign = Sm4Bean.getData().getData();
                                //解密
                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(com.tordenex.bus.okhttp.Config.SM4_KEY),  Hex.decode(Sm4Bean.getData().getIv()));
                                String Data = sm4.decryptStr(sign,CharsetUtil.CHARSET_UTF_8);
                                LogUtils.i("个人信息接口解密：" + Data);
                                userinfoBean = new Gson().fromJson(Data, UserinfoBean.class);
                                mBinding.tvName.setVisibility(View.VISIBLE);
                                mBinding.tvLogin.setVisibility(View.GONE);
                                mBinding.rlAuto.setVisibility(View.VISIBLE);
                                mBinding.tvName.setText(userinfoBean.getUserInfo().getMemberNickname());
                                // The member id becomes the JPush alias with sequence 1 and is
                                // stored as member_id; the mobile becomes the analytics alias.
                                JPushInterface.setAlias(getContext(), 1, userinfoBean.getUserInfo().getMemberId());
                                PreferencesUtils.put(getContext(),"member_id",userinfoBean.getUserInfo().getMemberId());
                                AnalysysAgent.alias(getContext(),userinfoBean.getUserInfo().getMemberMobile());
                                if (!TextUtils.isEmpty(userinfoBean.getUserInfo().getMemberPhoto())) {
                                    Glide.with(getContext()).load(Config.BASE_UPLOAD_URL+userinfoBean.getUserInfo().getMemberPhoto()).transform(new CircleCrop()).into(mBinding.imgHome);
                                } else {
                                    Glide.with(getContext()).load(R.mipmap.tx).transform(new CircleCrop()).into(mBinding.imgHome);
                                }
                                // Needs the profile floor that Userindex stores; until its answer
                                // has come (it calls userinfo() again then), there is nothing to
                                // label. Every item there needs a non-null dataCode.
                                for (int j = 0; floorDataVoListname != null && j < floorDataVoListname.size(); j++) {
                                    // memAccountAmt is in fen, so "1250" shows "12.5 元"; an empty
                                    // value shows "-- 元". parseInt throws NumberFormatException on
                                    // a non-numeric amount, and the catch below only handles
                                    // JsonSyntaxException.
                                    if (floorDataVoListname.get(j).getDataCode().equals("mBalance")) {
                                        mBinding.imgVersion.setVisibility(View.VISIBLE);
                                        mBinding.tvYuan.setVisibility(View.VISIBLE);
                                        mBinding.imgVersion.setText(floorDataVoListname.get(j).getFirstTitle() +":");
                                        if (!TextUtils.isEmpty(userinfoBean.getUserInfo().getMemAccountAmt())) {
                                            mBinding.tvYuan.setText(convertFenToYuan(Integer.parseInt(userinfoBean.getUserInfo().getMemAccountAmt())) + " "+"元");
                                        } else {
                                            mBinding.tvYuan.setText("-- "+"元");
                                        }
                                    }
                                }
                                // When the mobile differs from the stored user_moble, the
                                // bus_type, user_cardno, user_time and user_payno keys are
                                // removed; the new number is stored in both cases.
                                if (Utils.getUsermoble(getContext()).equals(userinfoBean.getUserInfo().getMemberMobile())) {
                                    PreferencesUtils.put(getContext(), "user_moble", userinfoBean.getUserInfo().getMemberMobile());
                                } else {
                                    PreferencesUtils.put(getContext(), "user_moble", userinfoBean.getUserInfo().getMemberMobile());
                                    PreferencesUtils.remove(getContext(), "bus_type");
                                    PreferencesUtils.remove(getContext(), "user_cardno");
                                    PreferencesUtils.remove(getContext(), "user_time");
                                    PreferencesUtils.remove(getContext(), "user_payno");
                                }
                                LogUtils.i("信息：" + userinfoBean.getUserInfo().isIsAuth());
                                LogUtils.i("信息：" + userinfoBean.getUserInfo().isIsAuth());
                                // auth gates tvTopUp and imActivateCard for the rest of this
                                // instance's life.
                                auth = userinfoBean.getUserInfo().isIsAuth();
                                mBinding.tvName.setText(userinfoBean.getUserInfo().getMemberNickname());
                                // The stored User_isAuth uses "0" for a real-name profile and "1"
                                // otherwise.
                                if (userinfoBean.getUserInfo().isIsAuth()) {
                                    mBinding.tvPoints.setText("         已实名");
                                    PreferencesUtils.put(getContext(), "User_isAuth", "0");
                                } else {
                                    mBinding.tvPoints.setText("         未实名");
                                    PreferencesUtils.put(getContext(), "User_isAuth", "1");
                                }
                                //判断是否激活卡
                                if (userinfoBean.getUserInfo().isIsBusCode()) {
                                    // 界面显示激活的信息
                                    if (dataCode != null && dataCode.equals("mBalance")) {
                                        // Reached only with a bus code under the mBalance card
                                        // type: shows card number, balance in yuan ("1250" gives
                                        // "12.5") and the refill link. With myCoupon, neither
                                        // branch changes the card views.
                                        mBinding.rlNotActivated.setVisibility(View.GONE);
                                        mBinding.rlActivated.setVisibility(View.VISIBLE);
                                        mBinding.tvRefill.setVisibility(View.VISIBLE);
                                        mBinding.tvCardNo.setText(userinfoBean.getUserInfo().getBusCode());
                                        if (!TextUtils.isEmpty(userinfoBean.getUserInfo().getMemAccountAmt())) {
                                            mBinding.tvCardAmount.setText("" + convertFenToYuan(Integer.parseInt(userinfoBean.getUserInfo().getMemAccountAmt())));
                                        } else {
                                            mBinding.tvCardAmount.setText("--");
                                        }
                                    }
                                } else {
                                    // 界面显示未激活的信息
                                    if (dataCode != null && dataCode.equals("mBalance")) {
                                        // With no bus code under mBalance, the not-activated view
                                        // shows and busCodeShow fetches a discount label.
                                        mBinding.rlNotActivated.setVisibility(View.VISIBLE);
                                        mBinding.rlActivated.setVisibility(View.GONE);
                                        busCodeShow();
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
    //支付宝授权
    public void openAuthScheme() {
        // Starts the Alipay SDK's OpenAuthTask for account authorization with the auth URL built
        // below. The callback holds the activity weakly and returns if it has been collected;
        // otherwise it logs and shows an alert with result code, message, state, auth_code and
        // app_id from the bundle.
        Map<String, String> params = new HashMap<>();
        //注意: 实际应用中, 需要从服务端获取参数
        String url = "https://authweb.alipay.com/auth?"
                + "auth_type=PURE_OAUTH_SDK"   // 认证类型（PURE_OAUTH_SDK为授权，LICENSE_DEFAULT为协议认证）
                + "&app_id=YOUR_ALIPAY_APP_ID"   // 签约的支付宝应用ID
                + "&scope=auth_user"   // 授权类型
                + "&state=init";      // 商户自定义字符串

        params.put("url", url);
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(getActivity());
        OpenAuthTask task = new OpenAuthTask(getActivity());
        task.execute("__alipaysdkdemo__",
                OpenAuthTask.BizType.AccountAuth,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {
                        final Activity activity = activityRef.get();
                        if (activity == null) {
                            return;
                        }
                        LogUtils.i("授权情况："+i);
                        LogUtils.i("授权情况："+s);
                        LogUtils.i("授权情况："+String.format( "state: %s" +
                                        "auth_code: %s" +
                                        "app_id: %s",
                                i, s,
                                bundle.getString("state"),
                                bundle.getString("auth_code"),
                                bundle.getString("app_id")
                        ));
                        showAlert(activity, String.format("结果码: %s\n" +
                                        "结果信息: %s\n" +
                                        "结果state: %s\n" +
                                        "结果auth_code: %s\n" +
                                        "结果app_id: %s\n",
                                i, s,
                                bundle.getString("state"),
                                bundle.getString("auth_code"),
                                bundle.getString("app_id")
                        ));
                    }
                }, true);
    }
    //权限申请弹窗
    public  void showCheckWindow(){
        // Builds a new dialog on each call that back and outside touches cannot close; only its
        // two buttons do. Cancel requests CALL_PHONE with code 200, sure just closes.
        final Dialog dialog=new Dialog(getContext(),R.style.AlertDialogStyle);
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_quanxian,null);
        TextView tips=(TextView)view.findViewById(R.id.tips);
        TextView cancel=(TextView)view.findViewById(R.id.cancel);
        TextView sure=(TextView)view.findViewById(R.id.sure);
        tips.setText("为了拨打电话，需要获取您的\n电话权限");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //此方法用于申请权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    private static void showAlert(Context context, String message) {
        // Same alert with no dismiss listener.
        showAlert(context, message, null);
    }

    private static void showAlert(Context ctx, String msg, DialogInterface.OnDismissListener onDismiss) {
        // Shows a platform AlertDialog whose single confirm button only closes it.
        new android.app.AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
    //获取临时token后打开卡券信息页面
    private void getSafeToekn() {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, getContext(), new NetCallBack() {
            private String jurl;

            @Override
            public void Success(String body) {
                LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean bean = new Gson().fromJson(body, ErrBean.class);
                    // A null bean from an empty body, or any non-zero code, opens nothing; Fail
                    // only logs.
                    if (bean != null && bean.getCode() == 0) {
                        PreferencesUtils.put(getContext(), "token", bean.getData());
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        //加载地址1
                        if (floorDataVoListname.get(1).getIsCtToken() == 1) {
                            if (floorDataVoListname.get(1).getJumpUrl().indexOf("?") > 0) {
                                jurl = floorDataVoListname.get(1).getJumpUrl() + "&token=" + bean.getData();
                            } else {
                                jurl = floorDataVoListname.get(1).getJumpUrl() + "?token=" + bean.getData();
                            }
                        }
                        LogUtils.i("加载地址11：" + floorDataVoListname.get(1).getJumpUrl());
                        bundle.putString("url", jurl);
                        bundle.putString("title", floorDataVoListname.get(1).getFirstTitle());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        AgentUtil.UserEventClick(getContext(), "我的", "WebviewActivity", "卡券信息区域", floorDataVoListname.get(1).getFirstTitle(), "1");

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
    //获取临时token后打开微信小程序
    public void getSafeToekn(Context context) {
        // Same token endpoint, but the token goes straight to perwx to open the mini program and
        // is not stored.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, context, new NetCallBack() {
            @Override
            public void Success(String body) {
                LogUtils.i("获取临时token信息接口:");
                try {
                    ErrBean bean = new Gson().fromJson(body, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        perwx(bean.getData());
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
    //实名认证弹窗
    public void AppExit(String title,Context context) {
        // Shows the project AlertDialog with the given title and an empty message; confirm opens
        // AlipayAutheActivity, and both buttons hide it. Each call replaces alertDialog, and setup
        // exceptions are printed.
        try {
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(title);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), AlipayAutheActivity.class));
                    alertDialog.hide();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void clearCookies() {
        // Removes nine stored keys: the access and refresh tokens, the mobile, the four bus card
        // keys and two flags. Keys written elsewhere here, such as token, member_id and
        // User_isAuth, stay in place.
        PreferencesUtils.remove(getContext(), "access_token");
        PreferencesUtils.remove(getContext(), "refresh_token");
        PreferencesUtils.remove(getContext(), "user_moble");
        PreferencesUtils.remove(getContext(), "bus_type");
        PreferencesUtils.remove(getContext(), "user_cardno");
        PreferencesUtils.remove(getContext(), "user_time");
        PreferencesUtils.remove(getContext(), "user_payno");
        PreferencesUtils.remove(getContext(), "resultCode");
        PreferencesUtils.remove(getContext(), "isGrey");
    }

    // 暂时的访问接口 获取token
    private void getSafeToekn(String url, String titles,int type) {
        // Fetches a temporary token, stores it under token, then checks Utils.getToken again
        // before opening the given URL unchanged in WebviewEquityActivity; if that check finds no
        // token, login starts. type picks the analytics area name, and a value outside 0 to 4
        // leaves typename null. The position sent is always "0", whichever item was tapped.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS,  getContext(), new NetCallBack() {
            private String typename;
            @Override
            public void Success(String body) {
                LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean bean = new Gson().fromJson(body, ErrBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        PreferencesUtils.put(getContext(),"token",bean.getData());
                    if (!TextUtils.isEmpty(Utils.getToken(getContext()))) {
                        Intent intent = new Intent(getActivity(), WebviewEquityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", titles);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        //0:顶部用户资料区域 1：卡券信息区域  2：我的订单区域 3：我的中部banner区域 4：我的服务区域
                        if (type == 0) {
                            typename = "顶部用户资料区域";
                        } else if (type ==1) {
                            typename = "卡券信息区域";
                        } else if (type == 2) {
                            typename = "我的订单区域";
                        } else if (type == 3) {
                            typename = "我的中部banner区域";
                        } else if (type ==4) {
                            typename = "我的服务区域";
                        }
                        AgentUtil.UserEventClick(getContext(), "我的", "WebviewEquityActivity", typename, titles, "0");

                    }else {
                        Tokne.initSDK(getContext());
                    }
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
}
