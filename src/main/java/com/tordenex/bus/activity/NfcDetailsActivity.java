/*
 * Shows one transit card's details, lets the user choose a top-up amount and starts a recharge for
 * it. onCreate reads the card number, balance string and type from the intent and asks the server
 * for card info. Each onResume queries pending recharge orders, whose reply in turn loads the
 * recharge activity grid, and fetches the user's verification flag. Three inputs set the same
 * shared fields productId, productSort and activityId, so the last one touched wins: six preset
 * tiles built from the amount configuration, a free-entry field, and the activity product grid.
 * The recharge button either hands the amount to NFCManage (type "0") or sends an SM4-CBC
 * encrypted order and opens the returned payment URL in WebviewActivity.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusInfo;
import com.tordenex.bus.bean.MoneyAllocationBean;
import com.tordenex.bus.bean.ProdCardBean;
import com.tordenex.bus.bean.RechargeBean;
import com.tordenex.bus.bean.RechrgOrdrBean;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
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
import com.belmedor.library_nfc.bean.CardInfoModel;
import com.belmedor.library_nfc.manager.NFCManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

/**
 * Activity that also implements AutoSize's CustomAdapt, so the two overrides near the end set how
 * this screen's density is scaled. All network callbacks post their work back with runOnUiThread
 * before touching views or fields.
 */
public class NfcDetailsActivity extends AppCompatActivity implements CustomAdapt {

    private long lastClickTime;
    /**
     * Card model built in onCreate from the intent's card number and balance; the type "0"
     * recharge path and the records link read it.
     */
    private CardInfoModel cardInfoMsg;
    /**
     * Intent extra that picks the recharge path: "0" goes through NFCManage, any other value goes
     * through the server recharge in busRecharge.
     */
    private String type;
    private TextView tv_dk, tv_su, im_check, tv_heck, tv_Instructions, tv_help_view;
    private TextView cardNo;
    private LinearLayout rl_help;
    private ImageView imcardbg;
    private TextView tv_record_topup;
    private TextView amountBalance;
    private TextView tvcardType;
    /**
     * Card number from the intent; it is the key for the card info, order and activity queries.
     */
    private String cardNos;
    private RelativeLayout rlnfcno, rlnfcoff;
    private RelativeLayout setbackbtn;
    private TextView tvamount1, tvamount2, tvamount3, tvamount4, tvamount5, tvamount6;
    private EditText edamount;
    private Button btnstartface;
    private UserinfoBean userinfoBean;
    /**
     * cmType and csType come from the decrypted card info in busInfo and are sent as mainType and
     * subType; they stay null until that reply arrives.
     */
    private String cmType;
    private String csType;
    /**
     * Balance from the card info reply, sent as "balance"; it stays 0 until a reply with a numeric
     * balance that also fits an int has been parsed.
     */
    private long lwmoney;
    private int number;
    /**
     * Balance from the intent as a string; onCreate parses it with Integer.parseInt, so a missing
     * or non-numeric extra throws NumberFormatException there.
     */
    private String wmoney2;
    private int selectedPosition = -1; // 初始化为-1，表示没有选中的项
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    public int CORD_TYPE;
    private BusInfo busInfo;
    /**
     * Amount configuration from busProdycts; null until that reply is parsed, and the tile and
     * field listeners return early or skip while it is null.
     */
    private MoneyAllocationBean moneyAllocationBean;
    private String wmoney1;
    /**
     * Amount used for the recharge: rechargeAmount in busRecharge and the first argument of
     * checkCard. It is set by a tile (productPrice), by the typed text, or by a grid item
     * (rechargeFee).
     */
    private int productSort;
    /**
     * Product id sent with the recharge; tiles use entries 0 to 5 of the configuration, the free
     * field uses entry 6, and grid items use their own id.
     */
    private String productId;
    /**
     * Created in onResume just after busRechargeOrder sends its request; that request's callbacks
     * dismiss it.
     */
    private Dialog loadingDialog;
    private Long wmoney;
    /**
     * Verification mode from the activity reply; 1 makes the recharge button require auth, any
     * other value (0 by default) lets the recharge go ahead.
     */
    private int realnameStatus;
    /**
     * Verification flag from the user info reply; false until that reply is decrypted.
     */
    private boolean auth;
    private AlertDialog alertDialog;
    /**
     * Activity id sent with the recharge: emptied by each tile and by a tap on the free field, and
     * set only when a grid item is picked.
     */
    private String activityId;
    private RecyclerView recycler_view;
    private Adapterlist listasapter;
    private TextView tv_view;
    private String mainType;
    private String subType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are looked up in initView before initcionk and intiData attach
        // listeners to them, and the intent extras are read only after that.
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);

        //修改默认的配置
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);

        // Density is converted on super.getResources() so the global AutoSize scaling applies
        // before the layout is inflated.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.activity_nfc_detauls);
        initView();
        initcionk();
        intiData();

        LogUtils.i("详情重新进入！");
        Window window = getWindow();
//设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
//设置导航栏颜色
        window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));

        // 设置背景图片
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // Replaces the transparent navigation bar colour set a few lines above; onResume sets
        // white again each time the screen returns.
        window.setNavigationBarColor(Color.WHITE);
        Intent intent = getIntent();
        // type is read after the listeners are attached; that holds because the listeners read it
        // only when clicked, not while being set up.
        type = intent.getStringExtra("type");
        cardNos = intent.getStringExtra("cardNo");
        wmoney2 = intent.getStringExtra("wmoney");

        intent.getStringExtra("typeName");
        LogUtils.i("详情重新进入！" + cardNos);

        // Starts the asynchronous card info request; the card number text, card image, type name
        // and lwmoney fill in only when it succeeds.
        busInfo(cardNos);

        // The balance is an integer count of fen shown in yuan, for example "1234" gives 12.34 and
        // "余额: 12.34元"; "1000" gives the double 10.0, shown as "10.0".
        String yue = convertFenToYuan(Integer.parseInt(wmoney2)) + "";
        amountBalance.setText("余额: " + yue + "元");
        // Type "0" recharges through NFCManage with the read card's number and balance passed in.
        cardInfoMsg = new CardInfoModel();
        cardInfoMsg.setCARDNO(cardNos);
        cardInfoMsg.setWMONEY(Long.parseLong(wmoney2));
    }


    /**
     * Binds the views, wires the back button and the records link, and loads the amount
     * configuration when a token is present.
     */
    private void initView() {
        tv_dk = findViewById(R.id.tv_dk);
        tv_su = findViewById(R.id.tv_su);
        im_check = findViewById(R.id.im_check);
        tv_heck = findViewById(R.id.tv_heck);

        cardNo = findViewById(R.id.card_no);
        imcardbg = findViewById(R.id.im_card_bg);
        tv_record_topup = findViewById(R.id.tv_record_topup);
        amountBalance = findViewById(R.id.amount_balance);
        tvcardType = findViewById(R.id.tv_cardType);
        rlnfcno = findViewById(R.id.rl_nfc_no);
        rlnfcoff = findViewById(R.id.rl_nfc_off);
        setbackbtn = findViewById(R.id.set_back_btn);
        tvamount1 = findViewById(R.id.tv_amount1);
        tvamount2 = findViewById(R.id.tv_amount2);
        tvamount3 = findViewById(R.id.tv_amount3);
        tvamount4 = findViewById(R.id.tv_amount4);
        tvamount5 = findViewById(R.id.tv_amount5);
        tvamount6 = findViewById(R.id.tv_amount6);
        edamount = findViewById(R.id.ed_amount);
        btnstartface = findViewById(R.id.btn_start_face);
        setbackbtn = findViewById(R.id.set_back_btn);
        tv_help_view = findViewById(R.id.tv_help_view);
        recycler_view = findViewById(R.id.recycler_view);
        rl_help = findViewById(R.id.rl_help);
        tv_Instructions = findViewById(R.id.tv_Instructions);
        tv_view = findViewById(R.id.tv_view);


        //返回
        setbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() only requests the close, so the broadcast below is still sent;
                // onBackPressed sends the same "my_nfc" broadcast with type 1.
                finish();
                Intent intent = new Intent("my_nfc");
                intent.putExtra("type", 1);
                sendBroadcast(intent);
            }
        });

        // Without a token the amount configuration is never loaded, so moneyAllocationBean stays
        // null and the six tiles do nothing.
        if (!TextUtils.isEmpty(Utils.getToken(this))) {
            busProdycts();
        }


        //详情点击事件
        tv_record_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NfcDetailsActivity.this, NfcRecordsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                // Both branches pass the same number, since onCreate builds cardInfoMsg from
                // cardNos.
                if (type.equals("0")) {
                    bundle.putString("cardNo", cardInfoMsg.getCARDNO());
                } else {
                    bundle.putString("cardNo", cardNos);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes after opening the records screen; when the user comes back, a
                // new instance goes through onCreate again.
                finish();
            }
        });


    }

    /**
     * Wires the six preset tiles, the free-amount field's tap and the recharge button.
     */
    private void initcionk() {


        // Tiles 1 to 6 map to configuration entries 0 to 5. A tap does nothing until
        // moneyAllocationBean is loaded; once loaded it needs at least six entries, otherwise it throws.
        tvamount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moneyAllocationBean == null) {
                    return;
                }

                // The chosen tile gets the amount_no background and white text; the other five get
                // amount_off and the primary colour. The field's watcher and a grid pick reset all
                // six to amount_off.
                tvamount1.setBackgroundResource(R.mipmap.amount_no);
                tvamount2.setBackgroundResource(R.mipmap.amount_off);
                tvamount3.setBackgroundResource(R.mipmap.amount_off);
                tvamount4.setBackgroundResource(R.mipmap.amount_off);
                tvamount5.setBackgroundResource(R.mipmap.amount_off);
                tvamount6.setBackgroundResource(R.mipmap.amount_off);
                // For example, if entry 0 holds price 50, tile 1 sets productSort to 50 and
                // productId to that entry's id.
                productId = moneyAllocationBean.getData().get(0).getProductId();
                productSort = moneyAllocationBean.getData().get(0).getProductPrice();

                int whiteColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.white);
                int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                // 设置文字颜色
                tvamount1.setTextColor(whiteColor);
                tvamount2.setTextColor(primaryColor);
                tvamount3.setTextColor(primaryColor);
                tvamount4.setTextColor(primaryColor);
                tvamount5.setTextColor(primaryColor);
                tvamount6.setTextColor(primaryColor);
                // 锁定金额 清除输入框之前输入的金额
                edamount.setText("");
                // Preset tiles carry no activity, so the id from an earlier grid pick must not go
                // out with this recharge.
                activityId = "";
                // 清除之前选择的金额
                clearSelection();
            }
        });
        // Same steps as tile 1, using configuration entry 1.
        tvamount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moneyAllocationBean == null) {
                    return;
                }

                tvamount1.setBackgroundResource(R.mipmap.amount_off);
                tvamount2.setBackgroundResource(R.mipmap.amount_no);
                tvamount3.setBackgroundResource(R.mipmap.amount_off);
                tvamount4.setBackgroundResource(R.mipmap.amount_off);
                tvamount5.setBackgroundResource(R.mipmap.amount_off);
                tvamount6.setBackgroundResource(R.mipmap.amount_off);

                productId = moneyAllocationBean.getData().get(1).getProductId();
                productSort = moneyAllocationBean.getData().get(1).getProductPrice();

                // 设置文字颜色
                int whiteColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.white);
                int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                tvamount1.setTextColor(primaryColor);
                tvamount2.setTextColor(whiteColor);
                tvamount3.setTextColor(primaryColor);
                tvamount4.setTextColor(primaryColor);
                tvamount5.setTextColor(primaryColor);
                tvamount6.setTextColor(primaryColor);

                // 锁定金额 清除输入框之前输入的金额
                edamount.setText("");
                activityId = "";
                // 清除之前选择的金额
                clearSelection();
            }
        });
        // Same steps as tile 1, using configuration entry 2.
        tvamount3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moneyAllocationBean == null) {
                    return;
                }
                tvamount1.setBackgroundResource(R.mipmap.amount_off);
                tvamount2.setBackgroundResource(R.mipmap.amount_off);
                tvamount3.setBackgroundResource(R.mipmap.amount_no);
                tvamount4.setBackgroundResource(R.mipmap.amount_off);
                tvamount5.setBackgroundResource(R.mipmap.amount_off);
                tvamount6.setBackgroundResource(R.mipmap.amount_off);
                productId = moneyAllocationBean.getData().get(2).getProductId();
                productSort = moneyAllocationBean.getData().get(2).getProductPrice();
                LogUtils.i("金额：" + productSort);

                // 设置文字颜色
                int whiteColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.white);
                int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                tvamount1.setTextColor(primaryColor);
                tvamount2.setTextColor(primaryColor);
                tvamount3.setTextColor(whiteColor);
                tvamount4.setTextColor(primaryColor);
                tvamount5.setTextColor(primaryColor);
                tvamount6.setTextColor(primaryColor);

                // 锁定金额 清除输入框之前输入的金额
                edamount.setText("");
                activityId = "";
                // 清除之前选择的金额
                clearSelection();
            }
        });
        // Same steps as tile 1, using configuration entry 3.
        tvamount4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moneyAllocationBean == null) {
                    return;
                }
                tvamount1.setBackgroundResource(R.mipmap.amount_off);
                tvamount2.setBackgroundResource(R.mipmap.amount_off);
                tvamount3.setBackgroundResource(R.mipmap.amount_off);
                tvamount4.setBackgroundResource(R.mipmap.amount_no);
                tvamount5.setBackgroundResource(R.mipmap.amount_off);
                tvamount6.setBackgroundResource(R.mipmap.amount_off);

                productId = moneyAllocationBean.getData().get(3).getProductId();
                productSort = moneyAllocationBean.getData().get(3).getProductPrice();
                LogUtils.i("金额：" + productSort);
                // 设置文字颜色
                int whiteColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.white);
                int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                tvamount1.setTextColor(primaryColor);
                tvamount2.setTextColor(primaryColor);
                tvamount3.setTextColor(primaryColor);
                tvamount4.setTextColor(whiteColor);
                tvamount5.setTextColor(primaryColor);
                tvamount6.setTextColor(primaryColor);

                // 锁定金额 清除输入框之前输入的金额
                edamount.setText("");
                activityId = "";
                // 清除之前选择的金额
                clearSelection();
            }
        });
        // Same steps as tile 1, using configuration entry 4.
        tvamount5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moneyAllocationBean == null) {
                    return;
                }
                tvamount1.setBackgroundResource(R.mipmap.amount_off);
                tvamount2.setBackgroundResource(R.mipmap.amount_off);
                tvamount3.setBackgroundResource(R.mipmap.amount_off);
                tvamount4.setBackgroundResource(R.mipmap.amount_off);
                tvamount5.setBackgroundResource(R.mipmap.amount_no);
                tvamount6.setBackgroundResource(R.mipmap.amount_off);

                productId = moneyAllocationBean.getData().get(4).getProductId();
                productSort = moneyAllocationBean.getData().get(4).getProductPrice();
                LogUtils.i("金额：" + productSort);

                // 设置文字颜色
                int whiteColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.white);
                int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                tvamount1.setTextColor(primaryColor);
                tvamount2.setTextColor(primaryColor);
                tvamount3.setTextColor(primaryColor);
                tvamount4.setTextColor(primaryColor);
                tvamount5.setTextColor(whiteColor);
                tvamount6.setTextColor(primaryColor);

                // 锁定金额 清除输入框之前输入的金额
                edamount.setText("");
                activityId = "";
                // 清除之前选择的金额
                clearSelection();
            }
        });
        // Same steps as tile 1, using configuration entry 5; it needs the list to have at least
        // six entries.
        tvamount6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moneyAllocationBean == null) {
                    return;
                }
                tvamount1.setBackgroundResource(R.mipmap.amount_off);
                tvamount2.setBackgroundResource(R.mipmap.amount_off);
                tvamount3.setBackgroundResource(R.mipmap.amount_off);
                tvamount4.setBackgroundResource(R.mipmap.amount_off);
                tvamount5.setBackgroundResource(R.mipmap.amount_off);
                tvamount6.setBackgroundResource(R.mipmap.amount_no);

                productId = moneyAllocationBean.getData().get(5).getProductId();
                productSort = moneyAllocationBean.getData().get(5).getProductPrice();
                LogUtils.i("金额：" + productSort);

                // 设置文字颜色
                int whiteColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.white);
                int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                tvamount1.setTextColor(primaryColor);
                tvamount2.setTextColor(primaryColor);
                tvamount3.setTextColor(primaryColor);
                tvamount4.setTextColor(primaryColor);
                tvamount5.setTextColor(primaryColor);
                tvamount6.setTextColor(whiteColor);

                // 锁定金额 清除输入框之前输入的金额
                edamount.setText("");

                activityId = "";
                // 清除之前选择的金额
                clearSelection();
            }
        });

        // A tap on the free field clears activityId even before the configuration has loaded, then
        // points productId at entry 6 (the seventh entry) once it has.
        edamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityId = "";
                if (moneyAllocationBean == null) {
                    return;
                }
                productId = moneyAllocationBean.getData().get(6).getProductId();
                LogUtils.i("标识：" + NfcDetailsActivity.this.productId);

            }
        });
        //立即充值
        btnstartface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.isFastClick() filters out repeated taps so that one press does not start
                // two recharges.
                if (Utils.isFastClick()) {
                    return;
                }


                // Type "0" never reaches the server recharge or the verification check in this
                // handler.
                if (type.equals("0")) {//判断是通城卡还是交通卡
                    // Passes the current productSort and the card's number and balance from
                    // cardInfoMsg.
                    NFCManage.getInstance(NfcDetailsActivity.this).checkCard(NfcDetailsActivity.this.productSort, cardInfoMsg.getCARDNO(), cardInfoMsg.getWMONEY());
                } else {
                    //判断是主动认证还是被动认证
                    if (realnameStatus == 1) {
                        if (auth) {
                            //主动认证
                            NfcDetailsActivity.this.busRecharge(cmType, csType, lwmoney);
                        } else {
                            // Shows the confirm dialog from AppExit instead of recharging.
                            AppExit("未实名，请前往实名认证");
                        }
                    } else {
                        //被动认证
                        NfcDetailsActivity.this.busRecharge(cmType, csType, lwmoney);
                    }
                }
            }
        });


    }

    /**
     * Keeps productSort in step with the typed amount and clears the preset tiles while text is
     * present.
     */
    private void intiData() {
        edamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("输入金额：" + editable);
                // Empty text is ignored, so clearing the field keeps the last parsed amount.
                // Typing "50" and then deleting it sets 5 and then 50, and after the final
                // deletion productSort is still 5.
                if (!(TextUtils.isEmpty(editable))) {
                    tvamount1.setBackgroundResource(R.mipmap.amount_off);
                    tvamount2.setBackgroundResource(R.mipmap.amount_off);
                    tvamount3.setBackgroundResource(R.mipmap.amount_off);
                    tvamount4.setBackgroundResource(R.mipmap.amount_off);
                    tvamount5.setBackgroundResource(R.mipmap.amount_off);
                    tvamount6.setBackgroundResource(R.mipmap.amount_off);
                    int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                    tvamount1.setTextColor(primaryColor);
                    tvamount2.setTextColor(primaryColor);
                    tvamount3.setTextColor(primaryColor);
                    tvamount4.setTextColor(primaryColor);
                    tvamount5.setTextColor(primaryColor);
                    tvamount6.setTextColor(primaryColor);

                    // Before the configuration arrives, only the amount changes and productId
                    // keeps its earlier value.
                    if (moneyAllocationBean != null) {
                        productId = moneyAllocationBean.getData().get(6).getProductId();
                    }
                    // The whole text goes through Integer.parseInt; text it rejects, such as
                    // "12.5" or a value above Integer.MAX_VALUE, throws NumberFormatException out
                    // of the watcher. Typing changes neither activityId nor the grid selection.
                    productSort = Integer.parseInt(editable.toString());
                }
            }
        });

    }


    //公交卡查询
    private void busInfo(String cardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("appSid", cardNumber);
        LogUtils.i("传递参数：" + cardNumber);


        OkHttpUtils.getInstance().post(Config.BUS_GETINFO_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String response) {
                // The callback may not run on the main thread, so all view and field updates are
                // posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交卡信息查询接口" + response);
                        try {

                            Gson gson = new Gson();

                            Sm4Bean sm4Bean = new Gson().fromJson(response, Sm4Bean.class);

                            // Only code 0 with a data block is used; any other reply leaves the
                            // screen as it was.
                            if (sm4Bean.getCode() == 0 && sm4Bean.getData() != null) {

                                String data1 = sm4Bean.getData().getData();
                                String iv = sm4Bean.getData().getIv();

                                //进行sm4解密
                                //创建sm4解密
                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY), org.bouncycastle.util.encoders.Hex.decode(iv));
                                String decryptStr = sm4.decryptStr(data1, CharsetUtil.CHARSET_UTF_8);

                                LogUtils.i("解密值：" + decryptStr);

                                // The decrypted text is JSON whose encryptData object holds the
                                // card fields read below.
                                busInfo = gson.fromJson(decryptStr, BusInfo.class);


                                // "1" and "0" choose the card picture; any other value keeps the
                                // layout's default image.
                                if (busInfo.getEncryptData().getIsInterFlow().equals("1")) {

                                    imcardbg.setImageResource(R.mipmap.nfc_bus);

                                } else if (busInfo.getEncryptData().getIsInterFlow().equals("0")) {

                                    imcardbg.setImageResource(R.mipmap.nfc_cord_bus);

                                }

                                // busRecharge reads the card number back from this text with
                                // substring(4), which drops exactly the four characters of "卡号: ",
                                // for example "卡号: 3100123" gives "3100123".
                                cardNo.setText("卡号: " + cardNumber);
                                tvcardType.setText(busInfo.getEncryptData().getTypeName());

                                cmType = busInfo.getEncryptData().getCmType();//大类
                                csType = busInfo.getEncryptData().getCsType();//小类

                                wmoney1 = busInfo.getEncryptData().getWmoney();//余额

                                // parseInt runs first, so a balance such as "3000000000" that fits
                                // a long but not an int throws before lwmoney is assigned, and
                                // lwmoney keeps its old value.
                                try {
                                    number = Integer.parseInt(wmoney1);
                                    lwmoney = Long.parseLong(wmoney1);
                                    LogUtils.i("公交卡信息查询接口" + response);
                                } catch (NumberFormatException e) {
                                    // 处理无法转换为整数的情况

                                }


                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });


            }

            // A failed request leaves the screen unchanged.
            @Override
            public void Fail(String err) {

            }
        });
    }

    //充值活动产品列表
    public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder> {
        private List<ProdCardBean.DataBean.ProductsBean> signInfoList;

        private ProdCardBean prodCardBean;

        /**
         * Keeps the whole reply so that the click handler can read the activity status, message
         * and activity id.
         */
        public Adapterlist(ProdCardBean prodCardBean, List<ProdCardBean.DataBean.ProductsBean> signInfoList) {
            this.signInfoList = signInfoList;
            this.prodCardBean = prodCardBean;
        }


        @NonNull
        @Override
        public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 加载长条数据的布局文件
            View view = LayoutInflater.from(NfcDetailsActivity.this).inflate(R.layout.item_help, parent, false);
            return new DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // tvOneone and tvbg are the same view (tv_one_three): one gets the name, the other
            // gets the selection colour.
            TextView tvOneone = holder.itemView.findViewById(R.id.tv_one_three);
            TextView tvnumber = holder.itemView.findViewById(R.id.tv_number);
            TextView tvbg = holder.itemView.findViewById(R.id.tv_one_three);
            RelativeLayout rlll = holder.itemView.findViewById(R.id.rl_bg);


            // 判断当前位置是否是选中的项，如果是则设置不同的背景色和文本颜色
            if (position == selectedPosition) {
                rlll.setBackgroundResource(R.drawable.bus_an_bg);
                tvbg.setTextColor(Utils.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                rlll.setBackgroundResource(R.drawable.bus_rote_bg);
                tvbg.setTextColor(Utils.getColor(holder.itemView.getContext(), R.color.black));
            }

            // 设置名称和剩余次数
            tvOneone.setText(signInfoList.get(position).getProductName());
            // For example, a product with numberRemaining 3 shows "剩余3次".
            tvnumber.setText("剩余" + signInfoList.get(position).getNumberRemaining() + "次");


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status 504 still shows the grid, but a tap only shows the server's message
                    // and selects nothing.
                    if (prodCardBean.getData().getStatus() == 504){
                        Toast.makeText(getOuterActivity(),prodCardBean.getData().getMsg(), Toast.LENGTH_SHORT).show();

                    }else {
                        // The old index is kept so that both the old and the new cell are rebound;
                        // -1 means there was no earlier cell to repaint.
                        int prePosition = selectedPosition; // 获取之前选中项的位置


                        // 设置选中项的位置为当前位置
                        selectedPosition = position;
                        // 如果之前有选中项，则刷新之前选中项的显示
                        if (prePosition != -1) {
                            notifyItemChanged(prePosition);
                        }
                        // 刷新当前项的显示
                        notifyItemChanged(getOuterActivity().selectedPosition);

                        // A grid pick is the only place activityId gets a value; preset tiles and
                        // the free field clear it.
                        activityId = prodCardBean.getData().getActivityId();//标识

                        productId = signInfoList.get(position).getProductId();//产品标识
                        // The grid pick uses rechargeFee as the amount and resets the six preset
                        // tiles, but does not clear the free-amount field.
                        productSort = signInfoList.get(position).getRechargeFee();//金额
                        tvamount1.setBackgroundResource(R.mipmap.amount_off);
                        tvamount2.setBackgroundResource(R.mipmap.amount_off);
                        tvamount3.setBackgroundResource(R.mipmap.amount_off);
                        tvamount4.setBackgroundResource(R.mipmap.amount_off);
                        tvamount5.setBackgroundResource(R.mipmap.amount_off);
                        tvamount6.setBackgroundResource(R.mipmap.amount_off);

                        int primaryColor = ContextCompat.getColor(NfcDetailsActivity.this, R.color.colorPrimary);

                        tvamount1.setTextColor(primaryColor);
                        tvamount2.setTextColor(primaryColor);
                        tvamount3.setTextColor(primaryColor);
                        tvamount4.setTextColor(primaryColor);
                        tvamount5.setTextColor(primaryColor);
                        tvamount6.setTextColor(primaryColor);
                        setSelectedPosition(position);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // The grid shows one cell for each product in the list it was given.
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder {
            public DistViewHolder(View itemView) {
                super(itemView);
            }
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position; // 设置当前选中项的位置
        }

        /**
         * Returns the enclosing activity, which the handler uses for the Toast context and for the
         * shared selectedPosition.
         */
        final NfcDetailsActivity getOuterActivity() {
            return NfcDetailsActivity.this;
        }
    }

    /**
     * 清除之前选择的金额
     */
    public void clearSelection() {
        int prePosition = selectedPosition; // 获取之前选中项的位置
        selectedPosition = -1; // 设置当前选中项的位置
        // 如果之前有选中项，则刷新之前选中项的显示
        if (prePosition != -1) {
            listasapter.notifyItemChanged(prePosition);
        }
    }


    //公交卡金额配置查询
    private void busProdycts() {
        OkHttpUtils.getInstance().get(Config.BUS_PRODYCTS_URLS, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("充值金额配置信息接口" + response);
                        try {

                            moneyAllocationBean = new Gson().fromJson(response, MoneyAllocationBean.class);

                            //金额配置
                            if (moneyAllocationBean.getData() != null) {

                                if (moneyAllocationBean.getCode() == 0) {
                                    // Entry 0 also becomes the default choice, so a recharge
                                    // without any tap uses its id and price. A tile whose
                                    // productShow is not 1 keeps its layout text but can still be
                                    // tapped.
                                    if (moneyAllocationBean.getData().get(0).getProductShow() == 1) {

                                        tvamount1.setText("¥  " + moneyAllocationBean.getData().get(0).getProductPrice());
                                        productId = moneyAllocationBean.getData().get(0).getProductId();
                                        productSort = moneyAllocationBean.getData().get(0).getProductPrice();
                                    }

                                    if (moneyAllocationBean.getData().get(1).getProductShow() == 1) {

                                        tvamount2.setText("¥  " + moneyAllocationBean.getData().get(1).getProductPrice());
                                    }

                                    if (moneyAllocationBean.getData().get(2).getProductShow() == 1) {

                                        tvamount3.setText("¥  " + moneyAllocationBean.getData().get(2).getProductPrice());
                                    }

                                    if (moneyAllocationBean.getData().get(3).getProductShow() == 1) {

                                        tvamount4.setText("¥  " + moneyAllocationBean.getData().get(3).getProductPrice());
                                    }

                                    if (moneyAllocationBean.getData().get(4).getProductShow() == 1) {

                                        tvamount5.setText("¥  " + moneyAllocationBean.getData().get(4).getProductPrice());
                                    }

                                    if (moneyAllocationBean.getData().get(5).getProductShow() == 1) {

                                        tvamount6.setText("¥  " + moneyAllocationBean.getData().get(5).getProductPrice());
                                    }

                                    // The hint appears only when entry 6 has productShow 0, for
                                    // example name plus "(10-500元)" when the minimum is 10 and the
                                    // maximum is 500.
                                    if (moneyAllocationBean.getData().get(6).getProductShow() == 0) {

                                        edamount.setHint(moneyAllocationBean.getData().get(6).getProductName() + "(" + moneyAllocationBean.getData().get(6).getProductMinPrice() + "-" + moneyAllocationBean.getData().get(6).getProductMaxPrice() + "元)");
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
            public void Fail(String err) {
            }
        });
    }

    /**
     * 获取实名状态
     */
    private void busProdCard(String cardNo) {

        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("activityCode", "busCardRecharge");
        LogUtils.i("充值金额传递传输：" + params);

        OkHttpUtils.getInstance().post(Config.BUS_BUSARD_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交卡充值活动配置接口" + response);
                        try {
                            ProdCardBean prodCardBean = new Gson().fromJson(response, ProdCardBean.class);

                            //充值规则配置
                            if (prodCardBean.getCode() == 0) {
                                // Status 0 and 504 both show the panel; any other status hides it.
                                // Status 504 only blocks taps on grid cells.
                                if (prodCardBean.getData().getStatus() == 0 || prodCardBean.getData().getStatus() == 504) {
                                    rl_help.setVisibility(View.VISIBLE);
                                    tv_help_view.setText(prodCardBean.getData().getActivityName());

                                    if (prodCardBean.getData().getDescName() != null && !prodCardBean.getData().getDescName().trim().isEmpty()) {
                                        tv_Instructions.setText(prodCardBean.getData().getDescName());
                                    } else {
                                        tv_Instructions.setText("充值说明");
                                    }

                                    if (prodCardBean.getData().getActivityDesc() != null && !prodCardBean.getData().getActivityDesc().trim().isEmpty()) {
                                        // The description's two-character sequence backslash-n is
                                        // turned into a real line break, so "a\nb" as sent shows
                                        // on two lines.
                                        String words = prodCardBean.getData().getActivityDesc().replace("\\n", "\n");
                                        tv_view.setText(words);
                                    } else {
                                        tv_view.setText("若遇到充值未到账，请联系客服。");
                                    }

                                    // realnameStatus is updated only when products are present, so
                                    // without products the recharge button keeps the earlier mode.
                                    if (prodCardBean.getData().getProducts() != null) {

                                        List<ProdCardBean.DataBean.ProductsBean> data = prodCardBean.getData().getProducts();

                                        realnameStatus = prodCardBean.getData().getRealnameStatus();//判断是主动认证还是被动认证


                                        // Each successful order query calls this method, so each
                                        // resume replaces the adapter, while selectedPosition
                                        // keeps its old value.
                                        listasapter = new Adapterlist(prodCardBean, data);
                                        LinearLayoutManager linearLayouttwo = new LinearLayoutManager(NfcDetailsActivity.this);
                                        // The column count comes from lineShowNum in the reply.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(NfcDetailsActivity.this, prodCardBean.getData().getLineShowNum(), GridLayoutManager.VERTICAL, false);
                                        recycler_view.setLayoutManager(gridLayoutManager);
                                        recycler_view.setAdapter(listasapter);

                                    }
                                } else {
                                    // Only the panel is hidden; an adapter from an earlier reply
                                    // stays attached to the grid.
                                    rl_help.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String err) {
            }
        });
    }

    /**
     * 公交卡充值
     */
    private void busRecharge(String cmType, String csType, long lwmoney) {

        Map<String, Object> params = new HashMap<>();
        // Needs the card number text set by busInfo; see the prefix note there.
        params.put("busCardNo", cardNo.getText().toString().substring(4));//卡号
        params.put("productId", productId);//产品id
        // productSort is whatever the last tile, typed amount, grid pick or configuration default
        // left there.
        params.put("rechargeAmount", productSort);//充值金额
        params.put("mainType", cmType);//大类型
        params.put("subType", csType);//小类型
        params.put("balance", lwmoney);//余额
        // Empty unless a grid product was picked after the last tile or field tap.
        params.put("activityId", activityId);//活动标识


        Gson gson = new Gson();

        String json = gson.toJson(params);  //转为json格式
        // Generates 16 random bytes, hex-encoded, for each request.
        String sm4Key = Hex.toHexString(KeyUtil.generateKey("SM4", 128).getEncoded());
        // The configured key encrypts, and the fresh random bytes serve as the CBC IV; their hex
        // also goes to OkHttpUtils.post as its second argument.
        SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY), Hex.decode(sm4Key));

//加密为16进制字符串
        String encryptHex = sm4.encryptHex(json);


        Map<String, String> params1 = new HashMap<>();
        params1.put("data", encryptHex);

        LogUtils.i("充值金额传递传输：" + params);




        // Posts the encrypted body together with the per-request hex value generated above.
        OkHttpUtils.getInstance().post(Config.BUS_RECHARGE_URLS, sm4Key, params1, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("公交卡充值接口" + response);
                        // Checks the raw reply first: getAsString turns both a JSON number 1 and
                        // the string "1" into "1", and either one ends here with the server's msg.
                        JsonElement jsonElement = (new JsonParser()).parse(response);
                        if (jsonElement.isJsonObject()) {
                            JsonObject obj = jsonElement.getAsJsonObject();
                            String code = obj.get("code").getAsString();
                            if (code.equals("1")) {
                                String msg = obj.get("msg").getAsString();
                                Toast.makeText(NfcDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Any other reply is read as RechargeBean; only code 0 leads anywhere.
                        RechargeBean rechargeBean = new Gson().fromJson(response, RechargeBean.class);

                        if (rechargeBean.getCode() == 0) {

                            // Opens the payment page in WebviewActivity with the URL from the
                            // reply; this screen stays open underneath.
                            Intent intent = new Intent(NfcDetailsActivity.this, WebviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", rechargeBean.getData().getPayUrl());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });

            }

            @Override
            public void Fail(String err) {
            }
        });
    }

    /**
     * Fetches the user profile and stores its verification flag in auth for the recharge button.
     */
    private void userinfo() {
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, this, new NetCallBack() {
            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("用户信息接口数据：" + response);
                        try {
                            JsonElement jsonElement = (new JsonParser()).parse(response);
                            if (jsonElement.isJsonObject()) {
                                JsonObject obj = jsonElement.getAsJsonObject();
                                String code = obj.get("code").getAsString();
                                // Code "1" shows the message and leaves auth unchanged.
                                if (code.equals("1")) {
                                    String msg = obj.get("msg").getAsString();
                                    Toast.makeText(NfcDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }
                            }

                            Sm4Bean sm4Bean = new Gson().fromJson(response, Sm4Bean.class);

                            if (sm4Bean.getCode() == 0) {

                                String data1 = sm4Bean.getData().getData();
                                String iv = sm4Bean.getData().getIv();
                                // Decrypted the same way as the card info: configured key plus the
                                // IV sent with this reply.
                                SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY),
                                        Hex.decode(iv));
                                String decryptStr = sm4.decryptStr(data1, CharsetUtil.CHARSET_UTF_8);

                                userinfoBean = new Gson().fromJson(decryptStr, UserinfoBean.class);

                                //主动认证返回的是否实名认证的情况

                                auth = userinfoBean.getUserInfo().isIsAuth();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void Fail(String err) {
            }
        });
    }


    //分转元
    public static double convertFenToYuan(int fen) {
        return fen / 100.0;
    }

    /**
     * Builds a centred, full-width dialog from popup_pay; one row opens the records screen and the
     * other only closes the dialog.
     */
    private void showPopupWindow() {

        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        //自定义对话布局对象
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_pay, null);
        LinearLayout llnetwork = inflate.findViewById(R.id.ll_network);
        LinearLayout lltoliet = inflate.findViewById(R.id.ll_toilet_search);
        llnetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NfcDetailsActivity.this, NfcRecordsActivity.class);
                Bundle bundle = new Bundle();
                // Passes the card number, the card type from CORD_TYPE and empty order numbers to
                // the records screen.
                bundle.putString("cardNo", cardInfoMsg.getCARDNO());//卡号
                bundle.putLong("wmoney", wmoney);//余额
                bundle.putInt("cardType", CORD_TYPE);//交通卡类型
                bundle.putString("thirdOrderNo", "");//订单号
                bundle.putString("oderNo", "");//服务运营商订单
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        lltoliet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // With both back and outside taps disabled, the two rows are the only way to close this
        // dialog.
        dialog.setCancelable(false); // 不支持back键取消，不能取消的时候

        window.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //中央接口充值
    public void busRechargeOrder(String cardNo) {

        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        // An empty orderId is sent with the card number.
        params.put("orderId", "");

        LogUtils.i("传递参数：" + params);

        OkHttpUtils.getInstance().post(Config.BUS_QUERY_ORDER_URLS, params, this, new NetCallBack() {
            @Override
            public void Success(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity grid is loaded on every successful reply, before the reply
                        // is even parsed.
                        busProdCard(cardNo);
                        try {
                            //中央订单交通接口
                            LogUtils.i("公交卡充值订单查询接口" + response);
                            Sm4Bean sm4Bean = new Gson().fromJson(response, Sm4Bean.class);//底层加密

                            if (sm4Bean.getCode() == 0) {
                                // The loading dialog is dismissed on every path except when
                                // parsing throws: code 0, any other code, and Fail.
                                loadingDialog.dismiss();
                                if (sm4Bean.getData() != null) {
                                    String data1 = sm4Bean.getData().getData();
                                    String iv = sm4Bean.getData().getIv();

                                    //进行sm4解密
                                    //创建sm4解密
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY), org.bouncycastle.util.encoders.Hex.decode(iv));
                                    String decryptStr = sm4.decryptStr(data1, CharsetUtil.CHARSET_UTF_8);
                                    LogUtils.i("个公交卡消费记录接口解密：" + decryptStr);


                                    HashMap<String, List<RechargeRecordActivity.DataItem>> dataMap = new HashMap<>();
                                    // 创建范型TypeToken
                                    Gson gson1 = new Gson();

                                    // The decrypted text is a bare JSON array of
                                    // RechargeRecordActivity.DataItem, so a TypeToken supplies the
                                    // generic list type.
                                    List<RechargeRecordActivity.DataItem> nestedList = gson1.fromJson(decryptStr, new TypeToken<List<RechargeRecordActivity.DataItem>>() {
                                    }.getType());
                                    dataMap.put("data", nestedList);

                                    // 将数据转换为JSON字符串
                                    String json = gson1.toJson(dataMap);

                                    LogUtils.i("公交卡充值订单查询接口：" + json);

                                    RechrgOrdrBean rechrgOrdrBean = new Gson().fromJson(json, RechrgOrdrBean.class);

                                    if (rechrgOrdrBean.getData() != null) {

                                        List<RechrgOrdrBean.DataBean> data = rechrgOrdrBean.getData();


                                        // Orders with a status other than 1 or 4 are skipped; each
                                        // order that fails the match shows its own toast.
                                        for (int i = 0; i < data.size(); i++) {

                                            int orderStatus = data.get(i).getOrderStatus();
                                            if (data.get(i).getOrderStatus() == 1) {
                                                // The card match reads order i. For status 1 it
                                                // compares that order's nfcPayOrderId with the
                                                // card number.
                                                if (data.get(i).getNfcPayOrderId().equals(cardNo)) {
                                                    im_check.setBackgroundResource(R.mipmap.figure);
                                                    tv_heck.setText("充值完成");

                                                    tv_dk.setBackgroundResource(R.mipmap.figure);
                                                    tv_su.setText("读卡成功");

                                                    tv_heck.setTextColor(Utils.getColor(NfcDetailsActivity.this, R.color.title5));

                                                    tv_su.setTextColor(Utils.getColor(NfcDetailsActivity.this, R.color.title5));
                                                    LogUtils.i("nfc页面关闭");
                                                    // finish() only requests the close, so the loop
                                                    // still checks the remaining orders.
                                                    finish();
                                                } else {
                                                    Toast.makeText(NfcDetailsActivity.this, "该公交卡在其他账号中存在未完成写卡订单，请先处理未完成订单", Toast.LENGTH_SHORT).show();
                                                }
                                            } else if (data.get(i).getOrderStatus() == 4) {
                                                // For status 4 the match uses cardNo of order i.
                                                // On a match the caller gets RESULT_OK before
                                                // this screen finishes, which status 1 does not
                                                // return.
                                                if (data.get(i).getCardNo().equals(cardNo)) {
                                                    im_check.setBackgroundResource(R.mipmap.figure);
                                                    tv_heck.setText("充值完成");

                                                    tv_heck.setTextColor(Utils.getColor(NfcDetailsActivity.this, R.color.title5));

                                                    tv_dk.setBackgroundResource(R.mipmap.figure);
                                                    tv_su.setText("读卡成功");

                                                    tv_dk.setTextColor(Utils.getColor(NfcDetailsActivity.this, R.color.title5));

                                                    Intent intent = new Intent();
                                                    setResult(RESULT_OK, intent);
                                                    LogUtils.i("nfc页面关闭设置结果并结束 Activity");
                                                    finish();
                                                } else {

                                                    Toast.makeText(NfcDetailsActivity.this, "该公交卡在其他账号中存在未完成写卡订单，请先处理未完成订单", Toast.LENGTH_SHORT).show();

                                                }
                                            }


                                        }
                                    }
                                }

                            } else {

                                loadingDialog.dismiss();

                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void Fail(String err) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Shows a two-button dialog with the given title; confirm starts the authentication activity
     * and then hides the dialog, and cancel only hides it.
     */
    public void AppExit(String title) {

        try {
            alertDialog = new AlertDialog(this).builder();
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

                    startActivity(new Intent(NfcDetailsActivity.this, AlipayAutheActivity.class));
                    alertDialog.hide();
                }
            });

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the base resources unchanged; onCreate passes super.getResources() to AutoSize.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // Sends the same "my_nfc" broadcast with type 1 as the on-screen back button.
        super.onBackPressed();
        Intent intent = new Intent("my_nfc");
        intent.putExtra("type", 1);
        sendBroadcast(intent);

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        // Emptying the field is skipped by its watcher, so productSort is not reset here.
        edamount.setText("");
        // Sends the order query; its callbacks use loadingDialog, which is assigned on the next
        // line.
        busRechargeOrder(cardNos);
        loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
        userinfo();


    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("详情页面关闭啦！");

    }
}
