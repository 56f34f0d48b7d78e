/*
 * Shows one transit card's header details and its list of recharge orders. onCreate reads the card
 * number, wmoney and card type from the launching intent and starts two POST requests: busInfo
 * fills the header with the card number and type name, and busRechargeOrder fills the
 * RecyclerView; onResume runs the order request again. Both responses are JSON envelopes whose
 * data field is SM4-CBC ciphertext, decrypted with Config.SM4_KEY and the hex IV carried in the
 * same envelope before the real payload is parsed. Tapping an order row opens DetailsActivity with
 * the stored card fields plus that order's identifiers, then closes this screen.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusInfo;
import com.tordenex.bus.bean.RechrgOrdrBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.databinding.ActivityNfcRecordsBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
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

/**
 * 公交卡充值记录
 */
public class NfcRecordsActivity extends AppCompatActivity implements CustomAdapt {


    /**
     * Assigned in onCreate by setContentView; the network callbacks read it through getBinding, so
     * no request may start before that assignment.
     */
    private ActivityNfcRecordsBinding mBinding;
    /**
     * Card number from the "cardNo" extra; it is the key for both queries and is forwarded to
     * DetailsActivity.
     */
    private String cardNos;
    /**
     * wmoney and cardType are only carried through to DetailsActivity when a row is tapped.
     */
    private long wmoney;
    private int cardType;
    private String thirdOrderNo;
    private String oderNo;


    /**
     * 查询公交卡信息
     */
    private void busInfo(String cardNo) {
        // The request body holds the single key appSid with the card number as its value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appSid", cardNo);
        // Fail does nothing, so on a network error the header keeps whatever the layout shows.
        OkHttpUtils.getInstance().post(Config.BUS_GETINFO_URLS, map, getApplicationContext(), new NetCallBack() {

            @Override
            public void Fail(String message) {
            }

            @Override
            public void Success(final String result) {
                // View updates are moved onto the UI thread here because the binding's views may
                // only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交卡信息查询接口" + result);
                        try {
                            Gson gson = new Gson();
                            Sm4Bean sm4Bean = new Gson().fromJson(result, Sm4Bean.class);
                            // Only code 0 with a non-null data object updates the header; any
                            // other response leaves it unchanged.
                            if (sm4Bean.getCode() == 0 && sm4Bean.getData() != null) {
                                String encryptStr = sm4Bean.getData().getData();
                                String key = Config.SM4_KEY;
                                // Key and IV are hex strings decoded to raw bytes; the IV comes
                                // from each response, so a new cipher is built per call, and mode
                                // and padding must match the server's or decryptStr throws.
                                SymmetricCrypto sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(key), Hex.decode(sm4Bean.getData().getIv()));
                                String decryptStr = sm4.decryptStr(encryptStr, CharsetUtil.CHARSET_UTF_8);
                                LogUtils.i("解密值：" + decryptStr);
                                // The decrypted text is UTF-8 JSON; the type name shown comes from
                                // its nested encryptData object.
                                BusInfo busInfo = gson.fromJson(decryptStr, BusInfo.class);
                                getBinding(NfcRecordsActivity.this).cardNo.setText("卡号: " + cardNo);
                                getBinding(NfcRecordsActivity.this).tvCardType.setText(busInfo.getEncryptData().getTypeName());
                                // The balance line is set to a fixed masked text; no balance value
                                // from the response is shown.
                                getBinding(NfcRecordsActivity.this).amountBalance.setText("余额: ** 元");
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
     * These static accessors let the anonymous callbacks and the inner adapter read the activity's
     * private fields through an explicit instance.
     */
    public static ActivityNfcRecordsBinding getBinding(NfcRecordsActivity activity) {
        return activity.mBinding;
    }

    public static String getCardNos(NfcRecordsActivity activity) {
        return activity.cardNos;
    }

    public static long getWmoney(NfcRecordsActivity activity) {
        return activity.wmoney;
    }

    public static int getCardType(NfcRecordsActivity activity) {
        return activity.cardType;
    }


    // 适配
    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale this screen by its height rather than its width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Design size in dp that AutoSize scales against; since isBaseOnWidth is false this is a
        // height.
        return 667;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // The global density is converted before the layout is inflated, so the bound views are
        // created at the adapted size.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_records);
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and the getLong call below
        // would then throw.
        Bundle intentExtra = intent.getExtras();
        cardNos = intent.getStringExtra("cardNo");
        // A missing wmoney or cardType key reads as 0.
        wmoney = intentExtra.getLong("wmoney");
        cardType = intentExtra.getInt("cardType");
        thirdOrderNo = intent.getStringExtra("thirdOrderNo");
        oderNo = intent.getStringExtra("oderNo");
        LogUtils.i("公交卡信息：" + cardNos);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));//顶部状态栏颜色
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));//底部导航栏颜色
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));//窗口背景
        // This overrides the transparent value set two lines above, so the navigation bar ends up
        // white.
        getWindow().setNavigationBarColor(Color.WHITE);//底部导航栏颜色
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both requests run independently and update different views, so the order their responses
        // arrive in does not matter.
        busInfo(cardNos);
        busRechargeOrder(cardNos);
    }

    // 调用充值订单查询接口
    public void busRechargeOrder(String cardNumbers) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardNo", cardNumbers);
        // orderId is sent as a key with an empty value rather than being left out.
        map.put("orderId", "");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.BUS_QUERY_ORDER_URLS, map, this, new NetCallBack() {
            @Override
            public void Fail(String message) {
            }

            @Override
            public void Success(final String result) {
                // This outer try only covers posting the Runnable; parsing happens later inside
                // run, where the inner catch applies.
                try {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void run() {
                            LogUtils.i("公交卡充值订单查询接口" + result);
                            try {

                            Sm4Bean sm4Bean = new Gson().fromJson(result, Sm4Bean.class);
                            // Like busInfo, the list is only built for code 0 with a non-null data
                            // object; otherwise the current list stays on screen.
                            if (sm4Bean.getCode() == 0) {
                                if (sm4Bean.getData() != null) {
                                    String encryptStr = sm4Bean.getData().getData();
                                    String key = Config.SM4_KEY;
                                    SymmetricCrypto sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(key), Hex.decode(sm4Bean.getData().getIv()));
                                    String decryptStr = sm4.decryptStr(encryptStr, CharsetUtil.CHARSET_UTF_8);
                                    LogUtils.i("个公交卡消费记录接口解密：" + decryptStr);
                                    HashMap<String, Object> resultMap = new HashMap<>();
                                    Gson gsons = new Gson();
                                    // The decrypted list is wrapped as {"data": [...]} so that it
                                    // parses as RechrgOrdrBean, as the other order screens do.
                                    resultMap.put("data", gsons.fromJson(decryptStr, new TypeToken<List<RechargeRecordActivity.DataItem>>() {
                                    }.getType()));
                                    // Example: a decrypted text [{...},{...}] becomes
                                    // {"data":[{...},{...}]}; with Gson's default handling only
                                    // fields declared by both DataItem and DataBean survive the
                                    // two parses.
                                    LogUtils.i("公交卡充值订单查询接口：" + gsons.toJson(resultMap));
                                    RechrgOrdrBean sm4Bean2 = new Gson().fromJson(gsons.toJson(resultMap), RechrgOrdrBean.class);
                                    // An empty decrypted array gives a non-null empty list and so
                                    // an adapter with zero rows.
                                    if (sm4Bean2.getData() != null) {
                                        List<RechrgOrdrBean.DataBean> data = sm4Bean2.getData();

                                        // A new adapter and layout manager are created on every
                                        // response, so each refresh from onResume replaces the
                                        // whole list instead of notifying changes.
                                        Adapterlist homeAdapter = new Adapterlist(data);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NfcRecordsActivity.this);
                                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                        getBinding(NfcRecordsActivity.this).rlOrderList.setLayoutManager(linearLayoutManager);
                                        getBinding(NfcRecordsActivity.this).rlOrderList.setAdapter(homeAdapter);

                                    }

                                }


                            }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);//底部导航栏颜色
        busRechargeOrder(cardNos);

    }

    /**
     * Binds each order to an item_bus_records row and opens the order details on tap; the list it
     * is given must be non-null, which the check before construction ensures.
     */
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {

        private List<RechrgOrdrBean.DataBean> signInfoList;

        public Adapterlist(List<RechrgOrdrBean.DataBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        @Override
        public int getItemCount() {
            return signInfoList.size();
        }


        /**
         * The holder keeps no view references, so onBindViewHolder looks up its four TextViews by
         * id on every bind.
         */
        public class DistViewHolder extends RecyclerView.ViewHolder {

            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }


        @SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "NewApi", "CutPasteId"})
        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, final @SuppressLint("RecyclerView") int position) {

            // The view with id im_work receives the amount.
            TextView mTvSignNum = holder.itemView.findViewById(R.id.im_work);
            TextView mTvOrder = holder.itemView.findViewById(R.id.tv_order);
            TextView mTvOrderRmb = holder.itemView.findViewById(R.id.tv_order_rmb);
            TextView mTvTypeName = holder.itemView.findViewById(R.id.tv_type_name);
            mTvTypeName.setText(signInfoList.get(position).getOrderStatusDesc());
            // payAmt is divided by 100f, so a value of 1250 shows as "12.5" and 1200 as "12.0".
            mTvSignNum.setText(signInfoList.get(position).getPayAmt() / 100f + "");

            mTvOrderRmb.setText(signInfoList.get(position).getOrderTime());

            // The status text is set a second time here with the same value as above.
            mTvTypeName.setText(signInfoList.get(position).getOrderStatusDesc());
            // Statuses 1 and 4 share colour title1; any other status leaves the text colour from
            // the row's previous bind, since recycled views are not reset.
            if (signInfoList.get(position).getOrderStatus() == 0) {

                mTvTypeName.setTextColor(Utils.getColor(NfcRecordsActivity.this, R.color.title4));
            } else if (signInfoList.get(position).getOrderStatus() == 1) {


                mTvTypeName.setTextColor(Utils.getColor(NfcRecordsActivity.this, R.color.title1));

            } else if (signInfoList.get(position).getOrderStatus() == 2) {

                mTvTypeName.setTextColor(Utils.getColor(NfcRecordsActivity.this, R.color.title3));
            } else if (signInfoList.get(position).getOrderStatus() == 3) {
                mTvTypeName.setTextColor(Utils.getColor(NfcRecordsActivity.this, R.color.title2));


            } else if (signInfoList.get(position).getOrderStatus() == 4) {

                mTvTypeName.setTextColor(Utils.getColor(NfcRecordsActivity.this, R.color.title1));

            }


            // position is captured at bind time; the list is not changed after the adapter is
            // built, so it still points at the same order when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NfcRecordsActivity.this, DetailsActivity.class);

                    Bundle extras = new Bundle();
                    extras.putString("cardNo", getCardNos(NfcRecordsActivity.this));
                    extras.putLong("wmoney", getWmoney(NfcRecordsActivity.this));
                    extras.putInt("cardType", getCardType(NfcRecordsActivity.this));

                    // The "thirdOrderNo" key carries this order's nfcOrderStatus and "oderNo"
                    // carries its payOrderId; DetailsActivity reads them under these key names.
                    extras.putString("thirdOrderNo", signInfoList.get(position).getNfcOrderStatus());
                    extras.putString("oderNo", signInfoList.get(position).getPayOrderId());
                    extras.putString("orderId", signInfoList.get(position).getOrderId());
                    extras.putInt("status", signInfoList.get(position).getOrderStatus());
                    intent.putExtras(extras);

                    startActivity(intent);
                    // Finishing after starting the details screen removes this list from the back
                    // stack, so going back from details does not return here.
                    finish();

                }
            });


        }

        @SuppressLint("NewApi")
        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets the row take the parent's
            // layout params while RecyclerView attaches it itself.
            View convertView = LayoutInflater.from(NfcRecordsActivity.this).inflate(R.layout.item_bus_records, parent, false);
            DistViewHolder holder = new DistViewHolder(convertView);

            return holder;
        }

    }


}
