/*
 * Shows a list of bus card recharge orders. Each time the screen resumes it posts an order query,
 * and the reply is either an error message shown as a toast or an SM4-encrypted payload. The
 * payload is decrypted with a configured hex key and the IV sent alongside it, then parsed into
 * DataItem objects. Those are re-serialized under a "data" key and parsed again as RechrgOrdrBean
 * so the list adapter can bind them. Tapping a row opens DetailsActivity with that order's
 * identifiers, and the shared loadingDialog is dismissed on each reply path.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tordenex.bus.bean.RechrgOrdrBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.databinding.ActivityRechargeRecordBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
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
 * 充值历史纪录
 */
public class RechargeRecordActivity extends FragmentActivity implements CustomAdapt {
    private long lastClickTime;
    private ActivityRechargeRecordBinding mBinding;
    private Dialog loadingDialog, Dialog;
    private boolean auth;
    private UserinfoBean userinfoBean;

    /**
     * NFC 公交卡充值订单查询
     */
    public void busRechargeOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", "");
        map.put("orderId", "");
        LogUtils.i("传递参数：" + map);
        // OkHttpUtils posts the map to the order query endpoint with this activity passed along,
        // and the result arrives through Success or Fail.
        OkHttpUtils.getInstance().post(Config.BUS_QUERY_ORDER_URLS, map, this, new NetCallBack() {
            @Override
            public void Success(final String result) {
                    // The work moves to the UI thread with runOnUiThread because it changes views,
                    // the dialog and a Toast, and views may only be changed from the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            LogUtils.i("公交卡充值订单查询接口" + result);
                            JsonElement jsonElement = new JsonParser().parse(result);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                // The code is read with getAsString, so a numeric 1 matches as
                                // well as the string "1". A reply with no code field throws here
                                // and ends in the catch below.
                                String code = jsonObject.get("code").getAsString();
                                // A code of "1" is treated as an error reply: its msg is shown and
                                // the method returns, so the encrypted branch below is only
                                // reached for other codes.
                                if (code.equals("1")) {
                                    loadingDialog.dismiss();
                                    String msg = jsonObject.get("msg").getAsString();
                                    Toast.makeText(RechargeRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }
                            }
                            // Any other reply is read as Sm4Bean. Only getCode() == 0 leads to
                            // decryption; other codes just close the dialog.
                            Sm4Bean rechrgOrdrBean = new Gson().fromJson(result, Sm4Bean.class);
                            if (rechrgOrdrBean.getCode() == 0) {
                                loadingDialog.dismiss();
                                if (rechrgOrdrBean.getData() != null) {
                                    /** 进行解密 开始 ---**/
                                    String datas = rechrgOrdrBean.getData().getData();
                                    // SM4 runs in CBC mode with PKCS5 padding. The key comes
                                    // hex-decoded from Config and the IV hex-decoded from this
                                    // same response, so each reply carries its own IV and both
                                    // must match the values used to encrypt it.
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY),
                                            Hex.decode(rechrgOrdrBean.getData().getIv()));
                                    String decryptStr = sm4.decryptStr(datas, CharsetUtil.CHARSET_UTF_8);
                                    LogUtils.i("个公交卡消费记录接口解密：" + decryptStr);
                                    Map<String, Object> maps = new HashMap<>();
                                    Gson gson = new Gson();
                                    // The decrypted text is expected to be a JSON array of order
                                    // objects, and the TypeToken keeps the List<DataItem> element
                                    // type for Gson.
                                    List<DataItem> cardDate = gson.fromJson(decryptStr, new TypeToken<List<DataItem>>() {
                                    }.getType());
                                    // Wrapping the list under "data" and serializing it again
                                    // gives the object shape RechrgOrdrBean parses, with each
                                    // DataItem field written under its own name. Gson leaves out
                                    // null fields by default, so missing values stay missing.
                                    maps.put("data", cardDate);
                                    String toResult = gson.toJson(maps);
                                    LogUtils.i("公交卡充值订单查询接口：" + toResult);
                                    /** 进行解密 结束 ---**/
                                    RechrgOrdrBean bean = new Gson().fromJson(toResult, RechrgOrdrBean.class);
                                    if (bean.getData() != null) {
                                        //正常返回
                                        List<RechrgOrdrBean.DataBean> data = bean.getData();
                                        // A new adapter and layout manager are set on each
                                        // successful query, replacing whatever list was shown
                                        // before.
                                        Adapterlists adapter = new Adapterlists(data);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(RechargeRecordActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.rlRecordsParty.setLayoutManager(layoutManager);
                                        mBinding.rlRecordsParty.setAdapter(adapter);
                                    } else {
                                        // The empty-state view is shown when either the decrypted
                                        // list or the encrypted data block is missing.
                                        mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                }
                            } else {
                                loadingDialog.dismiss();
                            }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                            }
                        }
                    });
            }

            @Override
            public void Fail(String errece) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("请求接口失败啦!");
                        // A failed request only closes the dialog, and the list keeps what it
                        // showed before.
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Binds RechrgOrdrBean.DataBean orders to item_bus_records rows. The list reference passed in
     * is kept as is, and its size drives getItemCount.
     */
    public class Adapterlists extends RecyclerView.Adapter<Adapterlists.DistViewHolder> {
        private List<RechrgOrdrBean.DataBean> signInfoList;

        public Adapterlists(List<RechrgOrdrBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false applies the row's layout params
            // while leaving attachment to the RecyclerView.
            View view = LayoutInflater.from(RechargeRecordActivity.this).inflate(R.layout.item_bus_records, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TextView order_name = holder.itemView.findViewById(R.id.im_work);
            TextView order_company = holder.itemView.findViewById(R.id.tv_order);
            TextView time = holder.itemView.findViewById(R.id.tv_order_rmb);
            TextView type = holder.itemView.findViewById(R.id.tv_type_name);
            type.setText(signInfoList.get(position).getOrderStatusDesc());
            // payAmt is divided by 100 and rounded to the nearest whole number: 1250 gives 12.5
            // and then 13, while 1249 gives 12. This value goes into the im_work view.
            order_name.setText("" + Math.round(signInfoList.get(position).getPayAmt() / 100.0F));
            time.setText(signInfoList.get(position).getOrderTime());
            type.setText(signInfoList.get(position).getOrderStatusDesc());
            //按订单状态设置颜色
            if (signInfoList.get(position).getOrderStatus() == 0) {
                type.setTextColor(Utils.getColor(RechargeRecordActivity.this, R.color.title4));
            } else if (signInfoList.get(position).getOrderStatus() == 1) {
                type.setTextColor(Utils.getColor(RechargeRecordActivity.this, R.color.title1));
            } else if (signInfoList.get(position).getOrderStatus() == 2) {
                type.setTextColor(Utils.getColor(RechargeRecordActivity.this, R.color.title3));
            } else if (signInfoList.get(position).getOrderStatus() == 3) {
                type.setTextColor(Utils.getColor(RechargeRecordActivity.this, R.color.title2));
            } else if (signInfoList.get(position).getOrderStatus() == 4) {
                type.setTextColor(Utils.getColor(RechargeRecordActivity.this, R.color.title1));
            }
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RechargeRecordActivity.this, DetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cardNo", "");
                    bundle.putString("thirdOrderNo", signInfoList.get(position).getNfcOrderStatus());
                    bundle.putString("oderNo", signInfoList.get(position).getPayOrderId());
                    bundle.putString("orderId", signInfoList.get(position).getOrderId());
                    bundle.putInt("status", signInfoList.get(position).getOrderStatus());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }

        /**
         * The holder adds nothing, so row views are looked up with findViewById on every bind.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display and AutoSize settings are applied before setContentView so the layout is
        // inflated with the adjusted density.
        DisplayUtil.setDefaultDisplay(RechargeRecordActivity.this);
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_record);
        // The status and navigation bars are made transparent so the header drawable set as the
        // window background shows behind them.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The authentication button opens AlipayAutheActivity, and the order list is queried again
        // on return because onResume repeats the query.
        mBinding.btAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeRecordActivity.this, AlipayAutheActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        // The navigation bar set transparent in onCreate becomes white here. The query runs on
        // every return to this screen, so the list refreshes after DetailsActivity or
        // AlipayAutheActivity closes.
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        busRechargeOrder("");//查询订单
        loadingDialog = DialogUtil.createLoadingDialog(RechargeRecordActivity.this, "数据加载中...");
    }

    /**
     * With CustomAdapt, AutoSize scales this screen to a design size of 667 dp, and isBaseOnWidth
     * returning false makes that value the height.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Element type for the decrypted list. Gson fills these fields by name from the decrypted
     * JSON, and the same names become the keys RechrgOrdrBean reads after re-serialization. The
     * class has no accessors and is only used for that round trip.
     */
    public class DataItem {
        /**
         * 公交卡
         */
        private String cardNo;

        /**
         * 支付方式
         */
        private String payType;

        /**
         * 支付金额
         */
        private Long payAmt;

        /**
         * 实际到账金额
         */
        private int arrivalAmount;

        /**
         * 订单状态
         */
        private int orderStatus;

        /**
         * 支付状态
         */
        private int payOrderStatus;

        /**
         * NFC支付订单号
         */
        private String nfcPayOrderId;

        /**
         * nfc状态订单状态
         */
        private String nfcOrderStatus;

        /**
         * 充值发起时间
         */
        private String payBeginTime;

        /**
         * 充值完成时间
         */
        private Object payEndTime;

        /**
         * 支付订单号
         */
        private String payOrderId;

        /**
         * 订单号
         */
        private String orderId;

        /**
         * 订单更新时间
         */
        private String orderUpdateTime;

        /**
         * 充值时间
         */
        private String orderTime;

        /**
         * 订单状态描述
         */
        private String orderStatusDesc;

        /**
         * 退款时间
         */
        private String refundTime;

        /**
         * 支付时间
         */
        private String payTime;
    }
}
