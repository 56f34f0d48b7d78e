/*
 * Shows the signed-in user's bus cards and lets them bind or unbind a card, report a card lost, or
 * open a card's detail screen. onResume starts two requests: userinfo decides whether the
 * identity-check banner replaces the list, and busRecord loads the card list. That list arrives
 * SM4-encrypted, is decrypted, reshaped through DataItem into RecordBeans and handed to
 * Adapterlist. Row buttons open confirmation popups whose confirm buttons call busCard or
 * busCardlostInfo; on success both reload the list through busRecord. The popups, the countdown
 * and the two loading dialogs are held in activity fields that these methods share.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BuscBean;
import com.tordenex.bus.bean.LostBean;
import com.tordenex.bus.bean.RecordBeans;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.databinding.ActivityBusCardManageBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

/**
 * Screen-size adaptation comes from the AutoSize CustomAdapt interface: getSizeInDp and
 * isBaseOnWidth below tell it to scale layouts against the screen height.
 */
public class BusCardManageActivity extends FragmentActivity implements CustomAdapt {

    /**
     * Data-binding object for activity_bus_card_manage, set in onCreate; every later view access
     * goes through it, so it must exist before any network callback touches the list.
     */
    private ActivityBusCardManageBinding mBinding;
    /**
     * Decrypted user profile, filled only by userinfo after a successful response; stays null
     * until then.
     */
    private UserinfoBean userinfoBean;
    /**
     * Whether the user has passed identity verification, copied from userinfoBean in userinfo; it
     * decides if the verification banner rlAuto is shown.
     */
    private boolean auth;
    /**
     * window holds the loss-report popup from Ringups and windows holds the bind/unbind popup from
     * Ringup; each call replaces the previous reference.
     */
    private PopupWindow window, windows, windowss;
    /**
     * Time of the last accepted bind/unbind tap, in SystemClock.elapsedRealtime milliseconds. It
     * is shared by every row and by both bind buttons, so the 2000 ms debounce applies across the
     * whole list.
     */
    private long lastClickTime;
    /**
     * Created when the activity is constructed, so it posts to the main thread; it drives the
     * loss-popup countdown and is also what the cancel button clears.
     */
    private Handler handler = new Handler();

    private final int COUNTDOWN_TIME = 5000; // 总计时时长（毫秒）  
    /**
     * Kept in a field so the cancel button in Ringups can remove the pending tick with
     * handler.removeCallbacks.
     */
    private Runnable countdownRunnable;  
    /**
     * Countdown value shared between startCountdown's runnable and the Ringups buttons, which put
     * it back to 5 so the next popup counts from five again.
     */
    private int secondsRemaining = 5; // 初始为5秒  
    /**
     * Loading dialog shown while a bind or unbind request is in flight; created in Ringup's
     * confirm handler and dismissed by busCard's callbacks.
     */
    private Dialog Dialog;
    /**
     * Loading dialog for card-list loads. It is assigned right after each busRecord call, and
     * busRecord's callbacks dismiss it.
     */
    private Dialog loadingDialog;


    /**
     * 卡片绑定、解绑的弹窗
     */
    @SuppressLint("SetTextI18n")
    private void Ringup(final String cardNo, final int state, final String title, final String message) {
        // The body runs through runOnUiThread, so the popup can be requested from any thread.
        // state is passed unchanged to busCard, where 0 means bind and 1 means unbind.
        BusCardManageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(BusCardManageActivity.this).inflate(R.layout.popupdow_manage_card_config, null, false);
                windows = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                windows.setOutsideTouchable(true);
                windows.setFocusable(true);
                inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                windows.showAtLocation(inflate, Gravity.CENTER_VERTICAL, 0, -100);
                // Dismissal by an outside touch or the back key also restores full window
                // brightness, undoing the 0.5 dim applied just below.
                windows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(BusCardManageActivity.this, 1f);
                    }
                });
                DialogUtil.backgroundAlpha(BusCardManageActivity.this, 0.5f);

                TextView dexView = inflate.findViewById(R.id.bt_dial);
                TextView yesView = inflate.findViewById(R.id.tv_cancel);
                TextView titleView = inflate.findViewById(R.id.tv_title);
                TextView tv_instructions = inflate.findViewById(R.id.tv_instructions);
                windows.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                titleView.setText(title);
                tv_instructions.setText(message);
                // Only the confirm label depends on state; the title and message come from the
                // caller.
                if (state == 0) {
                    yesView.setText("确认绑定");
                } else {
                    yesView.setText("确认解绑");
                }
                //取消
                dexView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        windows.dismiss();
                        DialogUtil.backgroundAlpha(BusCardManageActivity.this, 1f);
                    }
                });
                //确定
                yesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is queued first and the loading dialog is created next, in
                        // the same UI-thread pass. busCard's callbacks reach Dialog only through
                        // runOnUiThread, after this handler has already assigned it.
                        busCard(cardNo, state);
                        Dialog = DialogUtil.createLoadingDialog(BusCardManageActivity.this, "数据加载中...");
                        windows.dismiss();
                        DialogUtil.backgroundAlpha(BusCardManageActivity.this, 1f);
                    }
                });
            }
        });
    }

    /**
     * 卡片挂失的弹窗
     */
    @SuppressLint("SetTextI18n")
    private void Ringups(final String cardNo, final int state, final String title, final String message) {
        // Loss-report confirmation. Its confirm button starts disabled and is only enabled when
        // the countdown finishes, so the user cannot report a card lost with a single quick tap.
        BusCardManageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(BusCardManageActivity.this).inflate(R.layout.popupdow_manage_card, null, false);
                window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                window.showAtLocation(inflate, Gravity.CENTER_VERTICAL, 0, -100);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(BusCardManageActivity.this, 1f);
                    }
                });
                DialogUtil.backgroundAlpha(BusCardManageActivity.this, 0.5f);

                TextView dexView = inflate.findViewById(R.id.bt_dial);
                TextView yesView = inflate.findViewById(R.id.tv_cancel);
                TextView titleView = inflate.findViewById(R.id.tv_title);
                TextView tv_instructions = inflate.findViewById(R.id.tv_instructions);
                window.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                // 启动倒计时
                startCountdown(yesView);
                secondsRemaining = 5;

                titleView.setText(title);
                tv_instructions.setText(message);
                //取消
                dexView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                        DialogUtil.backgroundAlpha(BusCardManageActivity.this, 1f);
                        // 在弹窗关闭时停止计时  
                        if (handler != null && countdownRunnable != null) {
                            // Removing the pending tick stops the runnable from rescheduling
                            // itself and from editing a button that is no longer on screen.
                            handler.removeCallbacks(countdownRunnable);
                        }
                        secondsRemaining = 5; // 重置秒数  
                    }
                });
                //确定
                yesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only state 1 sends the loss request. The adapter opens this popup only
                        // for cards whose cstate is 1 and passes that cstate here.
                        if (state == 1) {
                            busCardlostInfo(cardNo);
                        }
                        secondsRemaining = 5; // 重置秒数
                        window.dismiss();
                        DialogUtil.backgroundAlpha(BusCardManageActivity.this, 1f);
                    }
                });


            }
        });
    }

    /**
     * 卡片挂失成功的弹窗
     */
    @SuppressLint("SetTextI18n")
    private void Ringupsadd(final String cardNo, final int state, final String title, final String message) {

        // Called from busCardlostInfo's network callback, so by the time this runs the activity
        // may already be finishing or destroyed. The two checks below skip the popup in that case,
        // and the try block drops it if building or showing it throws.
        runOnUiThread(() -> {
            // 在主线程中更新UI

            if (isFinishing()) {
                return;  // 防止 Activity 已经 finish 后弹窗导致崩溃
            }
            if (isDestroyed()) {
                return;  // 防止 Activity 已经销毁后弹窗导致崩溃
            }
            try {
                View inflate = LayoutInflater.from(this)
                        .inflate(R.layout.popupdow_manage_card_add, null, false);
                // A local PopupWindow, not the window field, so showing this popup leaves the
                // reference the loss popup used untouched.
                PopupWindow window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                // 设置背景变暗
                DialogUtil.backgroundAlpha(this, 0.5f);
                // Anchored to the activity's content root, which is attached to the window, to
                // show the popup centred on the screen.
                window.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER_VERTICAL, 0, -100);
                window.setOnDismissListener(() -> {
                    // 恢复背景亮度
                    DialogUtil.backgroundAlpha(this, 1.0f);
                });
                TextView yesView = inflate.findViewById(R.id.tv_yes);
                TextView titleView = inflate.findViewById(R.id.tv_title);
                TextView tv_instructions = inflate.findViewById(R.id.tv_instructions);
                titleView.setText(title);
                tv_instructions.setText(message);
                yesView.setText("确定");

                //确定
                yesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
            } catch (Exception e) {
            }

        });
    }

    /**
     * 获取公交卡列表接口
     */
    private void busRecord(String cardNo) {
        // Posts the card number to the card-list endpoint. onResume, busCard and busCardlostInfo
        // all call it with an empty string to reload the whole list.
        Map<Object, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_RECORD_URLS, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String message) {
                BusCardManageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only dismisses the loading dialog; the list keeps
                        // whatever it showed before.
                        loadingDialog.dismiss();
                        LogUtils.i("请求接口失败啦");
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void Success(String response) {
                BusCardManageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("根据公交卡号查询公交信息接口" + response);
                            JsonParser parser = new JsonParser();
                            JsonElement el = parser.parse(response);
                            // 判断是否为对象
                            if (el.isJsonObject()) {
                                JsonObject obj = el.getAsJsonObject();
                                String code = obj.get("code").getAsString();
                                if (code.equals("1")) { //0表示成功，1表示失败
                                    LogUtils.i("返回数据：" + code);
                                    String msg = obj.get("msg").getAsString();//提示信息
                                    loadingDialog.dismiss();
                                    Toast toast = Toast.makeText(BusCardManageActivity.this, msg, Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }
                            }
                            Sm4Bean sm4Bean = new Gson().fromJson(response, Sm4Bean.class);
                            // Sm4Bean.getCode() of 0 is the success case; only then is the
                            // encrypted payload read.
                            if (sm4Bean.getCode() == 0) {
                                loadingDialog.dismiss();
                                if (sm4Bean.getData() != null) {
                                    String sm4Data = sm4Bean.getData().getData();
                                    //解密
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(sm4Bean.getData().getIv()));
                                    String decryptStr = sm4.decryptStr(sm4Data, CharsetUtil.CHARSET_UTF_8);
                                    // The decrypted text is a JSON array. It is parsed into
                                    // DataItem objects, wrapped as {"data": [...]}, serialised
                                    // again and parsed as RecordBeans. Example:
                                    // [{"cardNo":"A","cstate":"1"}] becomes
                                    // {"data":[{"cardNo":"A","cstate":"1"}]}. Gson writes only the
                                    // fields DataItem declares, so keys missing from DataItem
                                    // never reach RecordBeans.
                                    Map<String, List<DataItem>> map = new HashMap<>();
                                    Gson gson = new Gson();
                                    List<DataItem> dataList = gson.fromJson(decryptStr, new TypeToken<List<DataItem>>() {
                                    }.getType());
                                    map.put("data", dataList);
                                    String json = gson.toJson(map);
                                    LogUtils.i("卡信息：" + json);
                                    Gson gsons = new Gson();
                                    List<RecordBeans.DataBean> records = gsons.fromJson(json, RecordBeans.class).getData();
                                    // A non-empty list builds a new Adapterlist and replaces the
                                    // RecyclerView's adapter on every reload; an empty list shows
                                    // the rlNone placeholder instead.
                                    if (records.size() > 0) {
                                        mBinding.rlNone.setVisibility(View.GONE);
                                        Adapterlist adapterlists = new Adapterlist(records);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(BusCardManageActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.rlParty.setLayoutManager(layoutManager);
                                        mBinding.rlParty.setAdapter(adapterlists);
                                    } else {
                                        mBinding.rlNone.setVisibility(View.VISIBLE);
                                    }
                                    AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡列表获取成功", "Buscardlist_ID");
                                } else {
                                    mBinding.rlNone.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-zero code that was not caught as the "1" envelope is only
                                // logged.
                                AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡列表获取失败", "Buscardlist_ID");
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
     * 公交卡绑定解绑接口
     */
    public void busCard(String cardNo, int state) {
        // state follows the server's convention: 0 binds the card, 1 unbinds it.
        Map<Object, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("state", state);//对绑定状态：0 绑定 1 解绑
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_URLS, map, BusCardManageActivity.this, new NetCallBack() {
            @Override
            public void Fail(String message) {
                BusCardManageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On network failure only the bind/unbind loading dialog is closed; the
                        // list is not reloaded.
                        Dialog.dismiss();
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void Success(String response) {
                BusCardManageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("公交卡绑定接口" + response);
                            JsonParser parser = new JsonParser();
                            JsonElement el = parser.parse(response);
                            // 判断是否为对象
                            if (el.isJsonObject()) {
                                JsonObject obj = el.getAsJsonObject();
                                String code = obj.get("code").getAsString();
                                if (code.equals("1")) { //0表示成功，1表示失败
                                    Dialog.dismiss();
                                    String msg = obj.get("msg").getAsString();//提示信息
                                    Toast toast = Toast.makeText(BusCardManageActivity.this, msg, Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }
                            }
                            BuscBean buscBean = new Gson().fromJson(response, BuscBean.class);
                            // On success the list is reloaded first and its own loading dialog is
                            // shown, and only then is the bind/unbind dialog closed. The row then
                            // reflects the new bindState once busRecord finishes.
                            if (buscBean.getCode() == 0) {
                                busRecord("");
                                loadingDialog = DialogUtil.createLoadingDialog(BusCardManageActivity.this, "数据加载中...");
                                Dialog.dismiss();
                                LogUtils.i("绑定结果：" + buscBean.getMsg());
                                // The log event name depends on the state this request was sent
                                // with, not on anything in the response.
                                if (state == 0) {
                                    AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡绑定成功", "Buscardbind_ID");
                                } else {
                                    AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡解绑成功", "Buscardunbind_ID");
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
     * 公交卡挂失接口
     */
    public void busCardlostInfo(String cardNo) {
        // Sends only the card number; a network failure is left unhandled, so the user gets no
        // feedback in that case.
        Map<Object, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_LOST_URLS, map, BusCardManageActivity.this, new NetCallBack() {
            @Override
            public void Fail(String message) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void Success(String response) {
                BusCardManageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("公交卡挂失接口" + response);
                            // Unlike the other endpoints, there is no separate envelope check
                            // here: LostBean's code and msg decide everything, and any non-zero
                            // code shows the server's msg as a toast.
                            LostBean lostBean = new Gson().fromJson(response, LostBean.class);
                            if (lostBean.getCode() == 0) {
                                // The success popup is shown, the list is reloaded and its loading
                                // dialog is opened. The reload lets the row switch from cstate 1
                                // to its lost-card state.
                                Ringupsadd("", 0, "挂失成功", "请于4天后前往线下客服部补办或退款");
                                busRecord("");
                                loadingDialog = DialogUtil.createLoadingDialog(BusCardManageActivity.this, "数据加载中...");
                                AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡挂失成功", "Buscardlossreport_ID");
                            } else {
                                AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡挂失" + lostBean.getMsg(), "Buscardlossreport_ID");
                                Toast toast = Toast.makeText(BusCardManageActivity.this, lostBean.getMsg(), Toast.LENGTH_SHORT);
                                toast.show();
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
     * 页面适配 *
     */
    @Override
    public float getSizeInDp() {
        // Design height in dp that AutoSize scales layouts against.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        // false makes AutoSize adapt against screen height rather than width, which pairs with the
        // 667 above.
        return false;
    }

    /**
     * Parses a JSON text into a Gson JsonArray; malformed input makes Gson throw
     * JsonSyntaxException.
     */
    public JsonArray convertStringToJsonArray(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, JsonArray.class);
    }

    /**
     * Intermediate shape for the decrypted card list in busRecord. All eight fields are strings,
     * so Gson copies the values as text, and this field set limits which keys reach
     * RecordBeans.DataBean.
     */
    public class DataItem {
        private String cardNo;
        private String cstate;
        private String bindState;
        private String wmoney;
        private String oidNo;
        private String isInterFlow;
        private String typeName;
        private String oname;

    }

    /**
     * One row per card. Views are looked up on every bind, and the click handlers capture the
     * bound position and read signInfoList again when tapped.
     */
    @SuppressLint("SetTextI18n")
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        /**
         * The list parsed from RecordBeans, kept by reference; busRecord builds a new adapter
         * instead of changing this list.
         */
        private List<RecordBeans.DataBean> signInfoList; // 存储公交卡信息列表

        public Adapterlist(List<RecordBeans.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size(); // 获取公交卡信息列表的大小
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // 绑定视图并设置公交卡信息
            TextView textOrder = holder.itemView.findViewById(R.id.tv_order);
            // Views for the card number, type name, balance and status text, the loss button, the
            // two bind/unbind buttons, the detail area, the card image and the two record groups.
            TextView textStater = holder.itemView.findViewById(R.id.tv_stater);
            TextView textOrderRmb = holder.itemView.findViewById(R.id.tv_order_rmb);
            TextView tvCardType = holder.itemView.findViewById(R.id.tv_card_type);
            LinearLayout llTravelRecord = holder.itemView.findViewById(R.id.ll_travel_record);//挂失
            TextView btTravelRecord = holder.itemView.findViewById(R.id.bt_travel_record);
            final LinearLayout ll_recharge_record = holder.itemView.findViewById(R.id.ll_recharge_record);//绑定
            final LinearLayout ll1_recharge_record = holder.itemView.findViewById(R.id.ll1_recharge_record);//绑定
            final RelativeLayout rl_out = holder.itemView.findViewById(R.id.rl_out);//详情
            final TextView bt_recharge_record = holder.itemView.findViewById(R.id.bt_recharge_record);
            final TextView bt1_recharge_record = holder.itemView.findViewById(R.id.bt1_recharge_record);
            ImageView imCardBg = holder.itemView.findViewById(R.id.im_card_bg);
            final RelativeLayout rl_records = holder.itemView.findViewById(R.id.rl_records);
            final RelativeLayout rl1_records = holder.itemView.findViewById(R.id.rl1_records);

            textOrder.setText("卡号：" + signInfoList.get(position).getCardNo());//卡号
            textStater.setText(signInfoList.get(position).getTypeName());//卡类型名称
            //卡状态
            if (signInfoList.get(position).getCstate() == 1) {
                // cstate 1 is an active card and the only state that keeps the loss button orange
                // with "去挂失"; 0, 3 and 4 grey it out. The loss click handler below checks the same
                // value, so greyed rows do nothing when tapped.
                tvCardType.setText("启用");
                btTravelRecord.setText("去挂失");
                llTravelRecord.setBackgroundResource(R.drawable.orange);
            } else if (signInfoList.get(position).getCstate() == 0) {
                tvCardType.setText("未启用");
                btTravelRecord.setText("已挂失");
                llTravelRecord.setBackgroundResource(R.drawable.orange_hui);
            } else if (signInfoList.get(position).getCstate() == 3) {
                tvCardType.setText("已挂失");
                btTravelRecord.setText("已挂失");
                llTravelRecord.setBackgroundResource(R.drawable.orange_hui);
            } else if (signInfoList.get(position).getCstate() == 4) {
                tvCardType.setText("已退卡");
                btTravelRecord.setText("已挂失");
                llTravelRecord.setBackgroundResource(R.drawable.orange_hui);
            }
            //卡背景
            if (signInfoList.get(position).getIsInterFlow().equals("1")) {
                // isInterFlow "1" and "0" choose the card image and which of rl_records or
                // rl1_records is visible. Any other value changes neither view.
                imCardBg.setImageResource(R.mipmap.nfc_bus);
                rl_records.setVisibility(View.GONE);
                rl1_records.setVisibility(View.VISIBLE);
            } else if (signInfoList.get(position).getIsInterFlow().equals("0")) {
                imCardBg.setImageResource(R.mipmap.nfc_cord_bus);
                rl_records.setVisibility(View.VISIBLE);
                rl1_records.setVisibility(View.GONE);
            }
            //绑定解绑
            if (signInfoList.get(position).getBindState() == 0) {
                // bindState 0 means the card is bound: the balance is shown and both buttons offer
                // unbinding. Any other value masks the balance and offers binding. Both branches
                // leave ll_recharge_record visible.
                ll_recharge_record.setVisibility(View.VISIBLE);
                bt_recharge_record.setText("去解绑");
                bt1_recharge_record.setText("去解绑");
                textOrderRmb.setText("余额：" + signInfoList.get(position).getWmoney() + "元");
            } else {
                ll_recharge_record.setVisibility(View.VISIBLE);
                bt_recharge_record.setText("去绑定");
                bt1_recharge_record.setText("去绑定");
                textOrderRmb.setText("余额：**** " + "元");
            }

            //详情
            rl_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only bound cards open BusRecordsActivity. The bundle carries the card
                    // number, balance, type name, isInterFlow and cstate, so that screen needs no
                    // new lookup for them.
                    if (signInfoList.get(position).getBindState() == 0) {
                        Intent intent = new Intent(BusCardManageActivity.this, BusRecordsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cardNo", signInfoList.get(position).getCardNo());//卡号
                        bundle.putString("wmoney", signInfoList.get(position).getWmoney());//余额
                        bundle.putString("typeName", signInfoList.get(position).getTypeName());//卡名称
                        bundle.putString("typeName", signInfoList.get(position).getTypeName());//卡名称
                        bundle.putString("isInterFlow", signInfoList.get(position).getIsInterFlow());
                        bundle.putInt("cstate", signInfoList.get(position).getCstate());
                        intent.putExtras(bundle);//传递数值
                        startActivity(intent);
                        LogUtils.i("添加数据信息：" + signInfoList.get(position).getCardNo());
                    } else {
                        Toast toast = Toast.makeText(BusCardManageActivity.this, "请先绑定该卡", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }
            });

            //挂失
            llTravelRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the loss popup only for an active card and passes its cstate (1) as
                    // the state, which is the value Ringups' confirm button requires before it
                    // sends the request.
                    if (signInfoList.get(position).getCstate() == 1) {
                        Ringups(signInfoList.get(position).getCardNo(), signInfoList.get(position).getCstate(), "IC卡挂失操作无法撤销 请确认对本卡进行挂失操作", "温馨提示：自确认挂失之日起满4个自然日后，请携\n带本人有效身份证件，前往任意公交IC卡客服部办\n理补卡及余额退还等业务。如委托他人代办，须同\n时提供代办人及卡主的有效身份证件。感谢您的理\n解与配合。");

                        AppSaveLog.isSaveLog(BusCardManageActivity.this, "公交卡点击去挂失按钮", "Buscard_button_ID");

                    }
                }
            });
            //绑定解绑
            ll_recharge_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 2000 ms of the last accepted one are ignored. elapsedRealtime is
                    // used because it does not jump when the wall clock changes. Example: a tap
                    // accepted at 10000 ms blocks a tap at 11500 (1500 < 2000) and allows one at
                    // 12100.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (signInfoList.get(position).getBindState() == 0) {
                        // A bound card (bindState 0) asks to unbind, so Ringup gets state 1; the
                        // else branch sends 0 to bind.
                        Ringup(signInfoList.get(position).getCardNo(), 1, "您确定要解除绑定吗", "解绑后将无法查看本卡的乘车记录与充值记录");

                    } else {
                        Ringup(signInfoList.get(position).getCardNo(), 0, "您确定要绑定吗", "绑定后可查看本卡的乘车记录与充值记录");

                    }
                }
            });
            //绑定解绑
            ll1_recharge_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same debounce and branching as the other bind button. It shares
                    // lastClickTime with it, so quick taps on either button count against each
                    // other.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (signInfoList.get(position).getBindState() == 0) {
                        Ringup(signInfoList.get(position).getCardNo(), 1, "您确定要解除绑定吗", "解绑后将无法查看本卡的乘车记录与充值记录");

                    } else {
                        Ringup(signInfoList.get(position).getCardNo(), 0, "您确定要绑定吗", "绑定后可查看本卡的乘车记录与充值记录");

                    }
                }
            });

        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 设置视图
            View view = LayoutInflater.from(BusCardManageActivity.this).inflate(R.layout.item_bus_list, parent, false);
            return new DistViewHolder(view);
        }

        /**
         * Plain holder with no cached views; onBindViewHolder finds each view by id on every bind.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AutoSize's global density conversion runs before setContentView, so the layout is
        // inflated with the adapted density and the font scale left out.
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true)   //是否支持 Fragment
                .setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_card_manage);
        // Transparent status and navigation bars let the header drawable set as the window
        // background show behind them; onResume later turns the navigation bar white.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the identity-verification screen. Returning from it triggers onResume, which
        // fetches the user info again and can hide the banner.
        mBinding.btAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusCardManageActivity.this, AlipayAutheActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        // Runs on each return to this screen, so the auth state and the card list are fetched
        // again after any screen this one opens, such as the detail or verification screens.
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        userinfo();
        busRecord("");
        // Created right after busRecord queues its request; busRecord's callbacks dismiss it
        // through runOnUiThread.
        loadingDialog = DialogUtil.createLoadingDialog(BusCardManageActivity.this, "数据加载中...");
    }

    /**
     * 用户信息接口
     **/
    private void userinfo() {
        // GET request with the same error envelope and SM4 decryption as busRecord. When auth is
        // false it shows rlAuto and hides the empty-list view and llSech. busRecord also writes
        // rlNone, so whichever of the two responses is handled last decides whether rlNone is
        // visible.
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, this, new NetCallBack() {
            @Override
            public void Success(String string) {
                BusCardManageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("用户信息接口数据：" + string);
                        try {
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonElement el = parser.parse(string);
                            // 判断是否为对象
                            if (el.isJsonObject()) {
                                JsonObject obj = el.getAsJsonObject();
                                String code = obj.get("code").getAsString();
                                if (code.equals("1")) {
                                    String msg = obj.get("msg").getAsString();
                                    Toast toast = Toast.makeText(BusCardManageActivity.this, msg, Toast.LENGTH_SHORT);
                                    toast.show();
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }
                            }
                            Sm4Bean sm4Bean = new Gson().fromJson(string, Sm4Bean.class);
                            if (sm4Bean.getCode() == 0) {
                                String sm4Data = sm4Bean.getData().getData();
                                //解密
                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(sm4Bean.getData().getIv()));
                                String decryptStr = sm4.decryptStr(sm4Data, CharsetUtil.CHARSET_UTF_8);
                                userinfoBean = new Gson().fromJson(decryptStr, UserinfoBean.class);
                                auth = userinfoBean.getUserInfo().isIsAuth();
                                if (auth) {
                                    mBinding.rlAuto.setVisibility(View.GONE);
                                } else {
                                    mBinding.rlAuto.setVisibility(View.VISIBLE);
                                    mBinding.rlNone.setVisibility(View.GONE);
                                    mBinding.llSech.setVisibility(View.INVISIBLE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // A failed user-info request changes nothing, so auth and the banner keep their
            // earlier state.
            @Override
            public void Fail(String string) {

            }
        });
    }

    /**
     * 倒计时器方法  
     * @param countdownView 用于显示倒计时的TextView
     */
    private void startCountdown(final TextView countdownView) {
        // The button starts disabled and shows the current secondsRemaining, normally 5.
        countdownView.setEnabled(false);
        countdownView.setText(secondsRemaining + " 秒后挂失");

        // Each run shows secondsRemaining, decrements it and reposts itself one second later. When
        // the value reaches 0 it shows "确认挂失" and enables the button instead of reposting.
        // Starting from 5, the ticks at 1 to 5 s show 5, 4, 3, 2, 1, and the button becomes
        // tappable at 6 s.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (secondsRemaining > 0) {
                    // 更新TextView显示的秒数
                    countdownView.setText(String.valueOf(secondsRemaining) + " 秒后挂失");
                    // 减少剩余秒数
                    secondsRemaining--;
                    // 一秒后继续更新
                    handler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束，更新TextView的文本
                    countdownView.setText("确认挂失");
                    // 将TextView设置为可点击
                    countdownView.setEnabled(true);
                }
            }
        };

        // 一秒后开始第一次更新
        handler.postDelayed(countdownRunnable, 1000);
    }
}
