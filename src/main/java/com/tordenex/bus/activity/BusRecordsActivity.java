/*
 * Shows one transit card's trip history and top-up history, and lets the user report the card
 * lost. onCreate reads the card details from the launching Intent, fills the header and loads trip
 * records at once. The two tab buttons switch between busConsume and busRecords, which both post
 * the card number, decrypt an SM4-CBC payload and bind the decrypted list into the shared
 * RecyclerView rlParty, or show rlNone when there is nothing to list. Tapping the card name opens
 * the Ringup popup, whose confirm button sends the loss report through busCardlostInfo only when
 * cstate is 1. Layout scaling is done by AutoSize against a 667dp screen height.
 */
package com.tordenex.bus.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.R;
import com.tordenex.bus.adapter.BusCodeAdapter;
import com.tordenex.bus.adapter.BusRecordAdapter;
import com.tordenex.bus.bean.BusConsumeBean;
import com.tordenex.bus.bean.BusRecordBean;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.LostBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.databinding.ActivityBusRecordsBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
 * @描述 ：公交卡 出行记录、充值记录、公交卡挂失
 */

public class BusRecordsActivity extends FragmentActivity implements CustomAdapt {
    /**
     * Set once in onCreate from the "cardNo" extra; both record requests send it as "appSid", and
     * the loss request sends it as "cardNo".
     */
    private String cardNo;
    /**
     * Holds the most recent popup so that the button listeners created in Ringup can dismiss it.
     */
    private PopupWindow popupWindow;
    private ActivityBusRecordsBinding mBinding;
    /**
     * Card state from the "cstate" extra; Ringup allows a loss report only for 1 and shows a
     * message for 0, 3, 4 and any other value.
     */
    private int cstate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AutoSize settings and the density conversion run before setContentView, so the
        // layout is inflated with the converted metrics.
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_records);


        // The navigation bar is set transparent here and then white three lines down, so white is
        // the colour that takes effect.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // Set again in onResume, so the colour is restored whenever the activity comes back to the
        // front.
        getWindow().setNavigationBarColor(Color.WHITE);

        Intent intent = getIntent();
        //卡号
        cardNo = intent.getStringExtra("cardNo");
        // A missing "wmoney" extra is concatenated as the text "null" in the balance line.
        String wMoney = intent.getStringExtra("wmoney");
        String typeName = intent.getStringExtra("typeName");
        String interFlow = intent.getStringExtra("isInterFlow");
        // The default of 0 means a launch without this extra is treated as a card that is not
        // enabled.
        cstate = intent.getIntExtra("cstate", 0);
        mBinding.balance.setText("卡号：" + cardNo);
        LogUtils.i("卡号：" + cardNo);
        mBinding.tvBalance.setText("余额：" + wMoney + " 元");
        mBinding.tvTypeName.setText(typeName);

        // Calling equals on the literal tolerates a null extra; any value other than "1" or "0"
        // keeps the image set in the layout.
        if ("1".equals(interFlow)) {
            mBinding.imCardBg.setImageResource(R.mipmap.nfc_bus);
        } else if ("0".equals(interFlow)) {
            mBinding.imCardBg.setImageResource(R.mipmap.nfc_cord_bus);
        }

        //返回
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //请求出行记录
        busConsume(cardNo);


        //出行记录
        mBinding.btTravelRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request, and the adapter on rlParty is replaced only when
                // that response arrives; the indicator and text colours change right away.
                busConsume(cardNo);
                mBinding.imRecord.setVisibility(View.VISIBLE);
                mBinding.imRecharge.setVisibility(View.GONE);
                mBinding.btTravelRecord.setTextColor(Utils.getColor(BusRecordsActivity.this, R.color.lan));
                mBinding.btRechargeRecord.setTextColor(Utils.getColor(BusRecordsActivity.this, R.color.hui));


            }
        });

        //充值记录
        mBinding.btRechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the tab state the other way: imRecharge shows, and the top-up button takes
                // the highlight colour lan.
                busRecords(cardNo);
                mBinding.imRecord.setVisibility(View.GONE);
                mBinding.imRecharge.setVisibility(View.VISIBLE);
                mBinding.btTravelRecord.setTextColor(Utils.getColor(BusRecordsActivity.this, R.color.hui));
                mBinding.btRechargeRecord.setTextColor(Utils.getColor(BusRecordsActivity.this, R.color.lan));
            }
        });


        //挂失公交卡
        mBinding.tvCardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the confirmation popup; no request is sent until its confirm button
                // is pressed.
                Ringup("您确定要对本卡进行挂失吗", "挂失后无法撤销，请谨慎操作");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }


    /**
     * 充值记录
     * 公交卡充值记录接口
     */
    private void busRecords(String cardNo) {
        // The response is an Sm4Bean envelope whose data holds hex and IV fields. Decryption
        // happens only when code is 0 and data is not null.
        Map<String, String> params = new HashMap<>();
        params.put("appSid", cardNo);
        LogUtils.i("传递参数：" + params);

        OkHttpUtils.getInstance().post(Config.BUS_ERCORD_URLS, params, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                // All parsing and view changes are wrapped in runOnUiThread, so they run on the
                // main thread whichever thread calls Success.
                runOnUiThread(new Runnable() {
                    private BusCodeAdapter busCodeAdapter;
                    @Override
                    public void run() {
                        LogUtils.i("公交卡充值记录返回数据：" + result);
                        try {
                            // 解析返回的JSON数据
                            Sm4Bean sm4Bean = new Gson().fromJson(result, Sm4Bean.class);
                            if (sm4Bean.getCode() == 0) {
                                if (sm4Bean.getData() != null) {

                                    //得到data下的data
                                    String data = sm4Bean.getData().getData();
                                    //得到 iv
                                    String iv = sm4Bean.getData().getIv();
                                    //解密
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(iv));
                                    String decryptStr = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                                    LogUtils.i("个公交卡充值记录返回数据解密：" + decryptStr);
                                    //解密为data
                                    //装填中间数据
                                    HashMap<String, Object> map = new HashMap<>();
                                    Gson gson = new Gson();
                                    map.put("data",gson.fromJson(decryptStr,new TypeToken<List<DataItems>>(){}.getType()));

                                    String toJson = gson.toJson(map);
                                    LogUtils.i("个公交卡充值记录返回数据解密：" + toJson);



                                    BusRecordBean busRecordBean = new Gson().fromJson(toJson, BusRecordBean.class);
                                    List<BusRecordBean.DataBean> record = busRecordBean.getData();

                                    // A non-empty list shows rlParty with a fresh BusCodeAdapter
                                    // and layout manager; an empty list shows rlNone instead.
                                    if (busRecordBean.getData().size() > 0) {
                                        mBinding.rlNone.setVisibility(View.GONE);
                                        mBinding.rlParty.setVisibility(View.VISIBLE);

                                        // 设置适配器
                                        busCodeAdapter = new BusCodeAdapter(BusRecordsActivity.this, record);
                                        // 设置布局管理器
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.rlParty.setLayoutManager(layoutManager);
                                        mBinding.rlParty.setAdapter(busCodeAdapter);
                                    } else {
                                        mBinding.rlNone.setVisibility(View.VISIBLE);
                                        mBinding.rlParty.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // 设置无数据视图可见
                                mBinding.rlNone.setVisibility(View.VISIBLE);
                                mBinding.rlParty.setVisibility(View.GONE);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String message) {
            }
        });
    }

    /**
     * 消费记录
     * 公交卡消费记录
     */
    private void busConsume(String cardNo) {
        // Same decrypt and re-wrap flow as busRecords. Here the list is typed with DataItem and
        // bound through BusRecordAdapter, and the post passes the application context.
        Map<String, String> params = new HashMap<>();
        params.put("appSid", cardNo);
        LogUtils.i("应用序列号:" + cardNo);
        OkHttpUtils.getInstance().post(Config.BUS_CONSUME_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    private BusRecordAdapter busRecordAdapter;
                    @Override
                    public void run() {
                        LogUtils.i("公交卡消费记录接口" + result);
                        try {
                            Sm4Bean sm4Bean = new Gson().fromJson(result, Sm4Bean.class);
                            if (sm4Bean.getCode() == 0) {

                                if (sm4Bean.getData() != null) {

                                    //得到data下的data
                                    String data = sm4Bean.getData().getData();
                                    //得到 iv
                                    String iv = sm4Bean.getData().getIv();
                                    //解密
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(iv));
                                    String decryptStr = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                                    LogUtils.i("个公交卡消费记录接口解密：" + decryptStr);
                                    //解密为data
                                    //装填中间数据
                                    HashMap<String, Object> map = new HashMap<>();
                                    Gson gson = new Gson();
                                    // DataItem keeps only busNo, lineNo, smoney, stime and wmoney,
                                    // so BusConsumeBean.DataBean sees only those keys after
                                    // re-serialisation.
                                    map.put("data",gson.fromJson(decryptStr,new TypeToken<List<DataItem>>(){}.getType()));

                                    String toJson = gson.toJson(map);
                                    LogUtils.i("公交卡消费记录接口：" + toJson);

                                    BusConsumeBean busConsumeBean = new Gson().fromJson(toJson, BusConsumeBean.class);
                                    List<BusConsumeBean.DataBean> record = busConsumeBean.getData();
                                    // The list shows only when at least one trip record is
                                    // returned; otherwise rlNone is shown.
                                    if (busConsumeBean.getData().size() > 0) {
                                        mBinding.rlNone.setVisibility(View.GONE);
                                        mBinding.rlParty.setVisibility(View.VISIBLE);

                                        // 设置适配器
                                        busRecordAdapter = new BusRecordAdapter(BusRecordsActivity.this, record);
                                        // 设置布局管理器
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.rlParty.setLayoutManager(layoutManager);
                                        mBinding.rlParty.setAdapter(busRecordAdapter);

                                    } else {
                                        mBinding.rlNone.setVisibility(View.VISIBLE);
                                        mBinding.rlParty.setVisibility(View.GONE);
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
            public void Fail(String message) {

            }
        });

    }

    /**
     * 公交卡挂失
     *
     * @param s 卡号
     */
    public void busCardlostInfo(String s) {
        // The card number goes under the key "cardNo" here, not "appSid" as in the two record
        // requests.
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", s);
        LogUtils.i("传递参数：" + params);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_LOST_URLS, params, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                try {
                    LogUtils.i("公交卡挂失接口" + result);
                    // The same response is parsed twice: LostBean supplies code and data for the
                    // check, and ErrBean supplies the message shown. A toast appears only when
                    // code is 0 and data is present.
                    LostBean lostBean = new Gson().fromJson(result, LostBean.class);
                    if (lostBean.getData() != null && lostBean.getCode() == 0) {
                        ErrBean errBean = new Gson().fromJson(result, ErrBean.class);
                        if (errBean.getCode() == 0) {
                            // 卡挂失成功
                            runOnUiThread(() -> Toast.makeText(BusRecordsActivity.this, errBean.getMsg(), Toast.LENGTH_SHORT).show());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String errBean) {
            }
        });
    }


    /**
     * 挂失卡提示框
     */
    private void Ringup(String heng, String shu) {
        // Builds a focusable popup from popupdow_manage_card, dims the activity to 0.5 alpha and
        // restores it to 1.0 on dismiss. heng fills the title and shu fills the instructions.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(BusRecordsActivity.this).inflate(R.layout.popupdow_manage_card, null, false);
                // MATCH_PARENT width with WRAP_CONTENT height, so the popup spans the screen width
                // and is as tall as its content.
                popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                view.measure(0, 0);
                popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, -100);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 当 PopupWindow 被关闭时，将透明度恢复为 1.0
                        DialogUtil.backgroundAlpha(BusRecordsActivity.this, 1.0f);
                    }
                });
                // 设置透明度为0.5，使弹窗背后的界面变暗
                DialogUtil.backgroundAlpha(BusRecordsActivity.this, 0.5f);

                TextView btDial = view.findViewById(R.id.bt_dial);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvInstructions = view.findViewById(R.id.tv_instructions);
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                tvTitle.setText(heng);//"您确定要对本卡进行挂失吗"
                tvInstructions.setText(shu);//"挂失后无法撤销，请谨慎操作"
                // Relabelled so that the tv_cancel view acts as the confirm button, while bt_dial
                // acts as cancel.
                tvCancel.setText("确认挂失");
                btDial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消按钮
                        popupWindow.dismiss();
                        DialogUtil.backgroundAlpha(BusRecordsActivity.this, 1.0f);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: cstate 3 shows "该卡已挂失" and sends nothing. Only cstate 1 calls
                        // busCardlostInfo, and its result toast appears later, after the popup has
                        // already closed.
                        if (cstate == 1) {
                            busCardlostInfo(cardNo);
                        } else if (cstate == 0) {
                            Toast.makeText(BusRecordsActivity.this, "该卡未启用", Toast.LENGTH_SHORT).show();
                        } else if (cstate == 3) {
                            Toast.makeText(BusRecordsActivity.this, "该卡已挂失", Toast.LENGTH_SHORT).show();
                        } else if (cstate == 4) {
                            Toast.makeText(BusRecordsActivity.this, "该卡已退卡", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BusRecordsActivity.this, "该卡不支持挂失", Toast.LENGTH_SHORT).show();

                        }
                        // The popup closes and the background is restored on every branch, whether
                        // or not a request was sent.
                        popupWindow.dismiss();
                        DialogUtil.backgroundAlpha(BusRecordsActivity.this, 1.0f);

                    }
                });

            }
        });

    }

    /**
     * Parses the text as a JSON array with Gson; text that is not a JSON array makes Gson throw
     * JsonSyntaxException.
     */
    public JsonArray convertStringToJsonArray(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, JsonArray.class);
    }

    /**
     * Returns the resources unchanged; the density conversion done in onCreate acts on these same
     * resources.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }


    //按高度 667dp 适配
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


    /**
     * Gson fills these fields by reflection from the decrypted trip JSON, so the field names must
     * match the JSON keys. They are never read directly; they only carry values into the
     * re-serialised JSON.
     */
    public class DataItem {

        private String busNo;
        private String lineNo;
        private String smoney;
        private String stime;
        private String wmoney;
    }

    /**
     * Top-up record fields read the same way as DataItem. tradeType and wmoney are typed Object so
     * any JSON type is kept, but Gson reads numbers into Object as Double, so 5 comes back as 5.0
     * after the round trip.
     */
    public class DataItems {

        private String deptNo;
        private String opCardNo;
        private String smoney;
        private String stime;
        private String tradeNo;
        private Object tradeType;
        private Object wmoney;
    }
}
