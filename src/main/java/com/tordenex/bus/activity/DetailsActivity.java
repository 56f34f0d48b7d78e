/*
 * Shows the details of one bus-card recharge order and offers two follow-up actions: retrying the
 * NFC card load, or requesting a refund. onCreate reads the order identifiers and a status code
 * from the launching intent and sets the initial layout from that status. It then starts the order
 * query in busRechargeOrder, whose decrypted response fills the text fields and stores the order
 * ids that the NFC retry button forwards. The refund dialog calls busCardlostInfo, which on
 * success runs the same order query again to refresh the screen. Both network callbacks switch to
 * the UI thread before touching views.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.RechrgOrdrBean;
import com.tordenex.bus.bean.RefundBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.databinding.ActivityDetailsLayoutBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

public class DetailsActivity extends AppCompatActivity implements CustomAdapt {
    private ActivityDetailsLayoutBinding mBinding;
    /**
     * orderId and cardNo come from the intent and key both server requests; payOrderId,
     * orderMainId and nfcPayOrderId stay null until busRechargeOrder parses a non-empty order
     * list.
     */
    private String orderId, cardNo, thirdOrderNo, payOrderId, orderMainId, nfcPayOrderId;
    private String oderNo;
    /**
     * Read from the intent and passed on to NfcStatusActivity as it is; this screen never reads it
     * otherwise.
     */
    private long wmoney;
    /**
     * status picks the initial visibility and colours in onCreate; cardType is only forwarded to
     * NfcStatusActivity.
     */
    private int cardType, status;


    private void initDta() {
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mBinding.rlUnderstand.setOnClickListener(new View.OnClickListener() {//关闭按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The NFC retry forwards ids filled by the order query, so a tap before that response
        // arrives sends nulls. Note the key mapping: "thirdOrderNo" carries payOrderId and
        // "oderNo" carries nfcPayOrderId.
        mBinding.llNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//圈存
                boolean nfcSupported = UtilsWindow.isNfcSupported(DetailsActivity.this);
                if (nfcSupported) {
                    Intent intent4 = new Intent(DetailsActivity.this, NfcStatusActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("cardNo", cardNo);
                    bundle4.putLong("wmoney", wmoney);
                    bundle4.putInt("cardType", cardType);
                    bundle4.putString("thirdOrderNo", payOrderId);
                    bundle4.putString("oderNo", nfcPayOrderId);
                    bundle4.putString("orderMainId", orderMainId);
                    intent4.putExtras(bundle4);
                    startActivity(intent4);
                    // Finishing removes this screen from the back stack, so going back from
                    // NfcStatusActivity does not land on stale order details.
                    finish();
                } else {
                    Toast.makeText(DetailsActivity.this, "此设备不支持NFC", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBinding.llToiletSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * Builds a blocking confirmation dialog; setCancelable(false) and
     * setCanceledOnTouchOutside(false) mean it can only be closed through its two buttons.
     */
    private void showPopupWindow() {
        LayoutInflater in = LayoutInflater.from(this);
        View v = in.inflate(R.layout.item_refund, null);
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        TextView tvIpone = v.findViewById(R.id.tv_ipone);
        Button btDial = v.findViewById(R.id.bt_dial);
        Button btCancel = v.findViewById(R.id.tv_cancel);

        btDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund request is only started here and the dialog is dismissed at once,
                // without waiting for the result; the outcome appears later as a toast or as a
                // refreshed screen.
                busCardlostInfo();
                dialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window mWindow = dialog.getWindow();
        dialog.setCancelable(false);
        mWindow.setContentView(v);
        mWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置为居中
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setWindowAnimations(R.style.AlertDialogStyle); // 添加动画
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Posts the order id to the refund endpoint. A code of 0 counts as success; any other code
     * shows the server's msg. Parse errors and transport failures are only logged, so the user
     * sees nothing in those cases.
     */
    public void busCardlostInfo() {
//        orderId	string	是	订单id
//        refundReason	string	否	退款原因
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("refundReason", "");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_BUS_REFUND_URLS, map, this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("公交卡退款接口" + result);

                            RefundBean refundBean = new Gson().fromJson(result, RefundBean.class);
                            if (refundBean.getCode() == 0) {
                                // Re-running the order query refreshes the status text and may
                                // show the refund row. Hiding both action rows stops this screen
                                // from sending the retry or the refund again.
                                busRechargeOrder(cardNo, orderId);
                                mBinding.llNetwork.setVisibility(View.GONE);
                                mBinding.llToiletSearch.setVisibility(View.GONE);

                            } else {
                                Toast.makeText(DetailsActivity.this, refundBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
                LogUtils.i("公交卡退款接口：" + error);
            }
        });
    }

    /**
     * Queries the order by card number and order id. The reply holds an encrypted payload plus a
     * hex IV, which is decrypted with SM4 in CBC mode with PKCS5 padding. The key is the hex
     * constant in Config. Only the first order in the resulting list is shown.
     */
    public void busRechargeOrder(String cardNo, String orderId) {
//        cardNo	string	是	卡号
//        orderId	String	是	订单编号
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("orderId", orderId);
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_QUERY_ORDER_URLS, map, DetailsActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            LogUtils.i("公交卡充值订单查询接口" + result);
                            Sm4Bean res = new Gson().fromJson(result, Sm4Bean.class);
                            if (res.getCode() == 0) {
                                if (res.getData() != null) {

                                    String data = res.getData().getData();
                                    // A fresh cipher is built on each reply because the IV comes
                                    // from that reply; decoding a malformed hex key or IV throws a
                                    // runtime exception, which the catch below absorbs.
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(res.getData().getIv()));
                                    String decryptStr = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                                    LogUtils.i("个公交卡消费记录接口解密：" + decryptStr);

                                    Gson gson = new Gson();
                                    //解析
                                    Map<String, Object> dataMap = new HashMap<>();
                                    //data中元素的转换
                                    List<RechargeRecordActivity.DataItem> dataItems = gson.fromJson(decryptStr, new TypeToken<List<RechargeRecordActivity.DataItem>>() {
                                    }.getType());
                                    dataMap.put("data", dataItems);
                                    //转化data完成后转化最外面的
                                    String resDta = gson.toJson(dataMap);
                                    LogUtils.i("公交卡充值订单查询接口：" + resDta);

                                    RechrgOrdrBean rechrgOrdrBean = new Gson().fromJson(resDta, RechrgOrdrBean.class);

                                    if (rechrgOrdrBean.getData() != null) {
                                        List<RechrgOrdrBean.DataBean> dataBeanList = rechrgOrdrBean.getData();
                                        if (dataBeanList.size() > 0) {
                                            // orderStatus 2 and 3 both show the refund row with
                                            // the refund time, and 4 shows the refund-request row.
                                            // Any other value leaves the visibility that onCreate
                                            // set from the intent status.
                                            if (dataBeanList.get(0).getOrderStatus() == 2) {
                                                mBinding.rlRefund.setVisibility(View.VISIBLE);
                                                mBinding.tvRefund.setText(dataBeanList.get(0).getRefundTime());
                                            } else if (dataBeanList.get(0).getOrderStatus() == 3) {
                                                mBinding.rlRefund.setVisibility(View.VISIBLE);
                                                mBinding.tvRefund.setText(dataBeanList.get(0).getRefundTime());
                                            } else if (dataBeanList.get(0).getOrderStatus() == 4) {
                                                mBinding.llToiletSearch.setVisibility(View.VISIBLE);
                                            }
                                            LogUtils.i("圈存订单号:" + dataBeanList.get(0).getNfcPayOrderId());
                                            LogUtils.i("第三方订单号:" + dataBeanList.get(0).getPayOrderId());
                                            // These three ids are kept only for the NFC retry
                                            // intent built in initDta.
                                            nfcPayOrderId = dataBeanList.get(0).getNfcPayOrderId();
                                            payOrderId = dataBeanList.get(0).getPayOrderId();
                                            orderMainId = dataBeanList.get(0).getOrderId();
                                            mBinding.tvType.setText(dataBeanList.get(0).getOrderStatusDesc());
                                            // payAmt is in cents and shown as a float string, so
                                            // 1050 becomes "10.5" and 1000 becomes "10.0"; no
                                            // currency suffix is added here, unlike the arrival
                                            // amount.
                                            mBinding.tvAmount.setText(dataBeanList.get(0).getPayAmt() / 100.0f + "");
                                            if (!TextUtils.isEmpty(dataBeanList.get(0).getCardNo())) {
                                                mBinding.tvBusCode.setText(dataBeanList.get(0).getCardNo());
                                            } else {
                                                mBinding.tvBusCode.setText(cardNo);
                                            }
                                            // An arrival amount of exactly 0 shows "--" instead of
                                            // "0.0元"; for example 2000 shows "20.0元".
                                            if (dataBeanList.get(0).getArrivalAmount() != 0) {
                                                mBinding.tvOrderPay.setText(dataBeanList.get(0).getArrivalAmount() / 100.0f + "元");
                                            } else {
                                                mBinding.tvOrderPay.setText("--");
                                            }

                                            mBinding.tvTypePay.setText(dataBeanList.get(0).getPayType());
                                            mBinding.tvTime.setText(dataBeanList.get(0).getPayTime());
                                            mBinding.tvOrder.setText(dataBeanList.get(0).getPayOrderId());
                                        }
                                    }
                                }
                            }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            }

            // An empty failure handler leaves the fields as the intent-based setup in onCreate
            // left them.
            @Override
            public void Fail(String error) {

            }
        });
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display and AutoSize settings are applied before setContentView, so the layout is
        // inflated with the adjusted density.
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        // Uses super.getResources() so the global density is converted on the base resources, not
        // through this class's override.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(DetailsActivity.this, R.layout.activity_details_layout);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        orderId = intent.getStringExtra("orderId");
        cardNo = intent.getStringExtra("cardNo");
        // getExtras() returns null when the intent carries no extras, so this screen must always
        // be launched with a bundle.
        wmoney = extras.getLong("wmoney");
        cardType = extras.getInt("cardType");
        status = extras.getInt("status");
        thirdOrderNo = intent.getStringExtra("thirdOrderNo");
        oderNo = intent.getStringExtra("oderNo");
        // The query runs asynchronously, so its callback can override the status-based visibility
        // set below, for example showing the refund-request row for orderStatus 4.
        busRechargeOrder(cardNo, orderId);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // The navigation bar is first made transparent and then set to white a few lines down, so
        // white is the colour that stays; onResume sets white again.
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        Drawable drawable = ContextCompat.getDrawable(DetailsActivity.this, R.drawable.background_header);
        getWindow().setBackgroundDrawable(drawable);
        window.setNavigationBarColor(Color.WHITE);

        // Status values outside 0 to 4 match no branch and keep the layout's default visibility
        // and colours.
        if (status == 0) {


//            完成待配圈
            mBinding.llNetwork.setVisibility(View.GONE);
            mBinding.tvText.setVisibility(View.GONE);
            int yellowColor = ContextCompat.getColor(DetailsActivity.this, R.color.title4);
            mBinding.tvType.setTextColor(yellowColor);
        } else if (status == 1) {
//              配圈失败
            mBinding.llNetwork.setVisibility(View.VISIBLE);
            int yellowColor = ContextCompat.getColor(DetailsActivity.this, R.color.title1);
            mBinding.tvType.setTextColor(yellowColor);
        } else if (status == 2) {
//              已退款
            mBinding.llNetwork.setVisibility(View.GONE);
            mBinding.tvText.setVisibility(View.GONE);
            int yellowColor = ContextCompat.getColor(DetailsActivity.this, R.color.title3);
            mBinding.tvType.setTextColor(yellowColor);
        } else if (status == 3) {
//              退款中
            mBinding.llNetwork.setVisibility(View.GONE);
            // Only this branch keeps tvText visible; it replaces the text with the pending-refund
            // notice and colours it orange.
            mBinding.tvText.setText("退款中：已提交退款申请，请耐心等待退款完成。");
            int yellowColor = ContextCompat.getColor(DetailsActivity.this, R.color.title2);
            mBinding.tvType.setTextColor(yellowColor);
            int color = ContextCompat.getColor(DetailsActivity.this, R.color.orange);
            mBinding.tvText.setTextColor(color);
        } else if (status == 4) {
//              已圈存失败待申请退款
            mBinding.llNetwork.setVisibility(View.VISIBLE);
            // Status 4 is the only case where both the NFC retry and the refund-request rows start
            // visible.
            mBinding.llToiletSearch.setVisibility(View.VISIBLE);
            int yellowColor = ContextCompat.getColor(DetailsActivity.this, R.color.title1);
            mBinding.tvType.setTextColor(yellowColor);
        }


        // Listeners are attached after the status setup; they read fields at click time, so the
        // order of these two steps does not change their behaviour.
        initDta();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the navigation bar to white again each time the screen returns to the foreground,
        // matching the last colour set in onCreate.
        getWindow().setNavigationBarColor(Color.WHITE);
    }


    /**
     * Together with isBaseOnWidth returning false, AutoSize scales the layout so that the screen
     * height equals 667 design dp, whatever the device width.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
