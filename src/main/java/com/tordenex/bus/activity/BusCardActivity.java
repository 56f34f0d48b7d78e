/*
 * Shows a bus-card screen with two tabs: the user's cards and their recharge orders. A user-info
 * request sets the `auth` flag, and both tab buttons refuse to work until it is true. Each request
 * is posted through OkHttpUtils, and its callback moves to the UI thread. There, a top-level
 * `code` of "1" means an error whose `msg` is toasted. Otherwise the body maps to Sm4Bean, and its
 * payload is SM4-CBC decrypted with the key from Config and the IV sent in the response, then
 * bound to a RecyclerView. The shared `loadingDialog` and `Dialog` fields are created by whoever
 * starts a request and dismissed by that request's callback. Card-row actions call back into
 * busCard and busCardlostInfo, which then refresh the list through busRecord.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tordenex.bus.bean.RechrgOrdrBean;
import com.tordenex.bus.bean.RecordBeans;
import com.tordenex.bus.bean.Sm4Bean;
import com.tordenex.bus.bean.UserinfoBean;
import com.tordenex.bus.databinding.ActivityBusCardBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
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
 * 公交卡
 */
public class BusCardActivity extends FragmentActivity implements CustomAdapt  {

    /**
     * Generated binding for activity_bus_card, assigned in onCreate before any listener or
     * callback reads a view from it.
     */
    private ActivityBusCardBinding mBinding;//渲染布局变量
    /**
     * Progress dialog shared by busRecord and busRechargeOrder; each new request overwrites it,
     * and whichever callback arrives dismisses the one currently stored.
     */
    private Dialog loadingDialog;
    /**
     * Real-name authentication state, false until userinfo decrypts a user record; the two tab
     * buttons check it before loading anything.
     */
    private boolean auth;
    /**
     * Last decrypted user record; only its isAuth flag is read in this class.
     */
    private UserinfoBean userinfoBean;
    /**
     * Progress dialog for bind and unbind requests, created by the card row just before busCard is
     * called and dismissed in busCard's callbacks.
     */
    private Dialog Dialog;
    /**
     * Uptime in milliseconds of the last accepted bind or unbind tap, used for a 2000 ms debounce.
     */
    private long lastClickTime;
    @Override
    public Resources getResources() {
        // Plain delegation; onCreate passes super.getResources() to AutoSize so the global density
        // is converted on the base resources.
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the AutoSize settings and the density conversion run before
        // setContentView, so the inflated layout is measured with the adapted density.
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        //支持 Fragment 自定义适配参数
        AutoSizeConfig.getInstance().setCustomFragment(true);
        //屏蔽系统字体大小对适配的影响
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal((android.content.res.Resources) super.getResources());
        // Inflates the layout and returns the binding used by every handler below.
        mBinding = DataBindingUtil.setContentView (this, R.layout.activity_bus_card);

        //设置沉浸式
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //设置底部虚拟导航栏透明
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // The header drawable becomes the window background, so it shows through the transparent
        // status and navigation bars set just above.
        Drawable drawable = ContextCompat.getDrawable(BusCardActivity.this, R.drawable.background_header);
        getWindow().setBackgroundDrawable(drawable);

        //返回按钮
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Closes this screen and returns to whatever started it.
               finish();
            }
        });
        //去认证
        mBinding.btAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the authentication screen; when the user comes back, onResume reloads user
                // info and so refreshes `auth`.
                Intent intent = new Intent(BusCardActivity.this,AlipayAutheActivity.class);
                startActivity(intent);
            }
        });
        //充值
        mBinding.btTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top-up needs NFC hardware; without it only a toast is shown and no screen is
                // opened.
                if (UtilsWindow.isNfcSupported(BusCardActivity.this)) {
                    Intent intent = new Intent(BusCardActivity.this, NfcActivity.class);
                    Bundle bundle = new Bundle();
                    // Top-up is started with extra "type" set to "0".
                    bundle.putString("type", "0");
                    bundle.putString("type", "0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Toast.makeText(BusCardActivity.this,"此设备不支持NFC",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //搜索卡
        mBinding.btSecher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box only shows a prompt, so no request is made with a blank card
                // number from this button.
                if(TextUtils.isEmpty(mBinding.tvSech.getText().toString())){
                    Toast.makeText(BusCardActivity.this,"请输入公交卡号！",Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog is created after the request starts. When the callback arrives on
                    // a background thread, runOnUiThread queues its handler behind this click, so
                    // loadingDialog is already set when the handler dismisses it.
                    BusCardActivity.this.busRecord(mBinding.tvSech.getText().toString());
                    loadingDialog = DialogUtil.createLoadingDialog(BusCardActivity.this, "数据加载中...");
                }
            }
        });
        //充值记录
        mBinding.tvTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the recharge-record tab: reloads orders, hides the card list and
                // search bar, shows the record list, and swaps the blue and grey title colours.
                if(auth){
                    BusCardActivity.this.busRechargeOrder("");
                    loadingDialog = DialogUtil.createLoadingDialog(BusCardActivity.this, "数据加载中...");
                    mBinding.btCardView.setVisibility(View.GONE);
                    mBinding.tvTitle1View.setVisibility(View.VISIBLE);
                    mBinding.llSech.setVisibility(View.GONE);
                    mBinding.rlBusCard.setVisibility(View.GONE);
                    mBinding.rlRecords.setVisibility(View.VISIBLE);
                    mBinding.btCard.setTextColor(Utils.getColor(BusCardActivity.this,R.color.hui));
                    mBinding.tvTitle1.setTextColor(Utils.getColor(BusCardActivity.this,R.color.lan));
                }else{
                    Toast.makeText(BusCardActivity.this,"请先进行实名认证！",Toast.LENGTH_SHORT).show();
                }
            }
        });
         //公交卡
        mBinding.btCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the card tab; an empty card number asks the server for all
                // cards rather than one specific card.
                if(auth){
                    busRecord("");
                    loadingDialog = DialogUtil.createLoadingDialog(BusCardActivity.this,"数据加载中...");
                    mBinding.btCardView.setVisibility(View.VISIBLE);
                    mBinding.tvTitle1View.setVisibility(View.GONE);
                    mBinding.llSech.setVisibility(View.VISIBLE);
                    mBinding.rlBusCard.setVisibility(View.VISIBLE);
                    mBinding.rlRecords.setVisibility(View.GONE);
                    mBinding.btCard.setTextColor(Utils.getColor(BusCardActivity.this,R.color.lan));
                    mBinding.tvTitle1.setTextColor(Utils.getColor(BusCardActivity.this,R.color.hui));
                }else{
                    Toast.makeText(BusCardActivity.this,"请先进行实名认证！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, for example after authentication or an NFC top-up,
        // so the `auth` state and the order list are refetched each time.
        super.onResume();
        //修改底部虚拟按键的背景色为白色
        getWindow().setNavigationBarColor(Color.WHITE);
        // userinfo shows no progress dialog; the dialog created below belongs to the
        // recharge-order request.
        userinfo();
        busRechargeOrder("");
        loadingDialog = DialogUtil.createLoadingDialog(BusCardActivity.this, "数据加载中...");
    }

    @Override
    public boolean isBaseOnWidth() {
        // Tells AutoSize to scale by screen height rather than width, against the 667 dp design
        // height returned below.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * Fetches user info with a GET request, decrypts it, and sets `auth` and the authentication
     * prompt from the isAuth flag.
     */
    private  void userinfo (){
        OkHttpUtils.getInstance().get(Config.USER_INFO_URLS, this, new NetCallBack() {
            @Override
            public void Success(String data) {
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       LogUtils.i("用户信息接口数据："+data);
                       try{
                           JsonParser parser = new JsonParser();
                           JsonElement jsonElement = parser.parse(data);
                           // A JSON object whose `code` is the string "1" is a server error; its
                           // `msg` is toasted and nothing else changes.
                           if (jsonElement.isJsonObject()){
                               JsonObject jsonObject = jsonElement.getAsJsonObject();

                               String s = jsonObject.get("code").getAsString();
                               if (s.equals("1")){
                                   String msg = jsonObject.get("msg").getAsString();
                                   Toast.makeText(BusCardActivity.this,msg,Toast.LENGTH_SHORT).show();
                                   LogUtils.i("返回数据："+s);
                                   return;
                               }
                           }
                           // Any other body is read as an encrypted envelope; only code 0 is
                           // processed, and other codes are silently ignored.
                           Gson gson = new Gson();
                           Sm4Bean sm4Bean = gson.fromJson (data, Sm4Bean.class);
                           if(sm4Bean.getCode() == 0) {
                               String data = sm4Bean.getData().getData();
                               String iv = sm4Bean.getData().getIv();
                               // The key is a hex string from Config and the IV comes hex-encoded
                               // with each response, so every payload is decrypted with its own
                               // IV.
                               SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY), org.bouncycastle.util.encoders.Hex.decode(iv));
                               String decrypt = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                               Gson gson1 = new Gson();
                               userinfoBean = gson1.fromJson(decrypt, UserinfoBean.class);

                               // The decrypted user record decides the flag read by both tab
                               // buttons.
                               auth = userinfoBean.getUserInfo().isIsAuth();
                               //判断是否已认证
                               if(auth) {
                                   mBinding.rlAuto.setVisibility(View.GONE);
                               }else{
                                   // For an unauthenticated user, the empty-list placeholders are
                                   // hidden so that only the authentication prompt shows.
                                   mBinding.rlAuto.setVisibility(View.VISIBLE);
                                   mBinding.rlNone.setVisibility(View.GONE);
                                   mBinding.rlRecordsNone.setVisibility(View.GONE);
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
    * Loads cards for `cardno`: an empty string is sent by the tab button and after bind, unbind or
    * loss changes, and the typed number is sent from the search box.
    */
   private void busRecord(String cardno) {
       Map<String, Object> params = new HashMap<>();
       params.put("cardNo", cardno);
       LogUtils.i("传递参数："+params);
       OkHttpUtils.getInstance().post(Config.BUS_RECORD_URLS, params, getApplicationContext(), new NetCallBack() {
           @Override
           public void Success(String data) {
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      try {
                          LogUtils.i("根据公交卡号查询公交信息接口" + data);
                          JsonParser parser = new JsonParser();
                          JsonElement jsonElement = parser.parse(data);
                          // Same error convention as userinfo; here the loading dialog is also
                          // dismissed before the error is toasted.
                          if (jsonElement.isJsonObject()) {
                              JsonObject jsonObject = jsonElement.getAsJsonObject();

                              String s = jsonObject.get("code").getAsString();
                              if (s.equals("1")) {
                                  LogUtils.i("返回数据：" + s);
                                  String msg = jsonObject.get("msg").getAsString();
                                  loadingDialog.dismiss();
                                  Toast.makeText(BusCardActivity.this,msg,Toast.LENGTH_SHORT).show();
                                  return;
                              }
                          }
                          Gson gson = new Gson();

                          Sm4Bean sm4Bean = gson.fromJson(data, Sm4Bean.class);
                          if (sm4Bean.getCode() == 0) {
                              // The dialog is closed as soon as the server reports success, before
                              // decryption, so a decryption or parse failure later leaves no
                              // spinner showing.
                              loadingDialog.dismiss();
                              String data = sm4Bean.getData().getData();
                              String iv = sm4Bean.getData().getIv();
                              SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY), org.bouncycastle.util.encoders.Hex.decode(iv));
                              String decrypt = sm4.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
                              // The decrypted text is a bare JSON array. It is wrapped as
                              // {"data":[...]} and reparsed, so the items become
                              // RecordBeans.DataBean instances without writing a second parser.
                              Map<String, List<BusCardManageActivity.DataItem>> map = new HashMap<>();
                              Gson gson1 = new Gson();
                              List<BusCardManageActivity.DataItem> dataItems1 = gson1.fromJson(decrypt, new TypeToken<List<BusCardManageActivity.DataItem>>() {
                              }.getType());
                              map.put("data", dataItems1);
                              String json = gson1.toJson(map);
                              LogUtils.i("卡信息：" + json);
                              List<RecordBeans.DataBean> dataBeans = new Gson().fromJson(json, RecordBeans.class).getData();
                              // A non-empty list gets a brand-new adapter and layout manager on
                              // each call; an empty list only shows the "none" placeholder.
                              if(dataBeans.size()>0){
                                  mBinding.rlNone.setVisibility(View.GONE);
                                  Adapterlist myBannerAdapter = new Adapterlist(dataBeans);
                                  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BusCardActivity.this);
                                  linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                  mBinding.rlParty.setLayoutManager(linearLayoutManager);
                                  mBinding.rlParty.setAdapter(myBannerAdapter);
                              }else {
                                  mBinding.rlNone.setVisibility(View.VISIBLE);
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
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // On a network failure only the spinner is closed, and the current list
                       // stays on screen.
                       loadingDialog.dismiss();
                   }
               });
           }
       });
   }
   /**
    * Adapter for the card list; each row shows a card and handles its records, loss-report and
    * bind actions.
    */
   public class Adapterlist extends RecyclerView.Adapter<Adapterlist.DistViewHolder>{
        private List<RecordBeans.DataBean> signInfoList ;

        public Adapterlist (List<RecordBeans.DataBean> signInfoList){
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public Adapterlist.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(BusCardActivity.this).inflate(R.layout.item_bus_list,parent,false);
            return new Adapterlist.DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapterlist.DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView im_work = holder.itemView.findViewById(R.id.tv_order);//卡号
            TextView tv_order = holder.itemView.findViewById(R.id.tv_stater);//卡类型
            TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);//余额
            LinearLayout ll_travel_record = holder.itemView.findViewById(R.id.ll_travel_record);//挂失
            LinearLayout ll_recharge_record = holder.itemView.findViewById(R.id.ll_recharge_record);//绑定/解绑
            RelativeLayout rl_out = holder.itemView.findViewById(R.id.rl_out);//公交卡记录
            TextView bt_recharge_record = holder.itemView.findViewById(R.id.bt_recharge_record);//绑定/解绑按钮文字
            ImageView im_card_bg = holder.itemView.findViewById(R.id.im_card_bg);//图片
            im_work.setText("卡号："+signInfoList.get(position).getCardNo());
            tv_order.setText(signInfoList.get(position).getTypeName());
            // The balance is always shown masked; the real `wmoney` value is only passed on to the
            // records screen.
            String string = "余额：*元";
            tv_order_rmb.setText(string);
            // bindState 0 labels the button as unbind and any other value labels it as bind; the
            // row is visible in both cases.
            if(signInfoList.get(position).getBindState()==0){
                ll_recharge_record.setVisibility(View.VISIBLE);
                bt_recharge_record.setText("去解绑");
            }else {
                ll_recharge_record.setVisibility(View.VISIBLE);
                bt_recharge_record.setText("去绑定");
            }
            // Tapping the card opens its records screen, passing the card number, `wmoney` and
            // type name as string extras.
            rl_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BusCardActivity.this,BusRecordsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cardNo", signInfoList.get(position).getCardNo());
                    bundle.putString("wmoney", signInfoList.get(position).getWmoney());
                    bundle.putString("typeName", signInfoList.get(position).getTypeName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    LogUtils.i("添加数据信息："+signInfoList.get(position).getCardNo());
                }
            });
            // Reporting a loss first asks for confirmation; the request is only sent from the
            // positive button.
            ll_travel_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AlertDialog dialog =  new AlertDialog(BusCardActivity.this).builder();
                        dialog.setTitle("确认挂失吗？");
                        dialog.setMsg("");
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.hide();
                            }
                        });
                        dialog.setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    // cstate 1 is the only value that sends a loss request. Values
                                    // 0, 3 and 4 each get their own message, and any other value
                                    // gets a generic "not supported" toast.
                                    if(signInfoList.get(position).getCstate()==1){//正常
                                        getOuterActivity().busCardlostInfo(signInfoList.get(position).getCardNo());
                                    }else if(signInfoList.get(position).getCstate()==0){//未启用
                                        Toast.makeText(BusCardActivity.this,"该卡未启用",Toast.LENGTH_SHORT).show();
                                    }else if(signInfoList.get(position).getCstate()==3){//3已挂失
                                        Toast.makeText(BusCardActivity.this,"该卡已挂失",Toast.LENGTH_SHORT).show();
                                    }else if(signInfoList.get(position).getCstate()==4){//已退卡
                                        Toast.makeText(BusCardActivity.this,"该卡已退卡",Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(BusCardActivity.this,"该卡不支持挂失",Toast.LENGTH_SHORT).show();
                                    }
                                }catch(Exception e){
                                    System.exit(0);
                                }
                                // The confirmation dialog is hidden after every branch, whether or
                                // not a request was sent.
                                dialog.hide();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ll_recharge_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // elapsedRealtime is monotonic, so the 2000 ms guard is unaffected by
                    // wall-clock changes. For example, a second tap 1500 ms after an accepted one
                    // is ignored, while one after 2100 ms goes through.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    int i = 0;
                    // The requested state is the inverse of the current one: bindState 0 (bound)
                    // sends state 1 to unbind, and any other bindState sends state 0 to bind.
                    if(signInfoList.get(position).getBindState()==0){
                        i = 1;
                        // The progress dialog is stored in the field before busCard runs, because
                        // busCard's callbacks dismiss it through that field.
                        Dialog = DialogUtil.createLoadingDialog(BusCardActivity.this, "解绑中...");
                    }else {
                        i = 0;
                        Dialog  = DialogUtil.createLoadingDialog(BusCardActivity.this, "绑定中...");
                    }
                    getOuterActivity().busCard(signInfoList.get(position).getCardNo(),i);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count comes straight from the list passed to the constructor.
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder{
            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
        private BusCardActivity getOuterActivity() {
            // Gives the listener code explicit access to the enclosing activity so it can call
            // that activity's request methods.
            return BusCardActivity.this;
        }
    }

    /**
     * Posts a bind or unbind request with `cardNo` and the integer `state` (0 bind, 1 unbind, as
     * chosen by the card row), then refreshes the card list on success.
     */
    public void busCard(String cardno,int state) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardno);
        params.put("state", state);
        LogUtils.i("传递参数："+params);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_URLS, params, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("公交卡绑定接口" + data);
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(data);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();

                                String s = jsonObject.get("code").getAsString();
                                // A "1" code closes the bind dialog and toasts the server message;
                                // the list is not reloaded.
                                if (s.equals("1")) {
                                    Dialog.dismiss();
                                    String msg = jsonObject.get("msg").getAsString();
                                    Toast.makeText(BusCardActivity.this,msg,Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            Gson gson = new Gson();

                            BuscBean buscBean= gson.fromJson(data, BuscBean.class);
                            if (buscBean.getCode()==0) {
                                // The refresh creates no new loading dialog; busRecord's callback
                                // dismisses whatever dialog loadingDialog currently holds.
                                busRecord("");
                                Dialog.dismiss();
                                LogUtils.i("绑定结果："+buscBean.getMsg());
                                Toast.makeText(BusCardActivity.this,buscBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String error) {
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // Network failure only closes the bind dialog, and no message is shown.
                      Dialog.dismiss();
                  }
              });
            }
        });
    }
    /**
     * Parses a JSON string into a Gson JsonArray; malformed input throws JsonSyntaxException, and
     * with Gson a null or empty string gives null.
     */
    public JsonArray convertStringToJsonArray(String jsonString) {
        Gson gson = new Gson();
        JsonArray jsonArray = gson.fromJson(jsonString, JsonArray.class);
        return jsonArray;
    }
    /**
     * Sends a loss report for one card. The response is read directly as LostBean without the "1"
     * pre-check, and no progress dialog is shown.
     */
    public void busCardlostInfo(String cardno) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardno);
        LogUtils.i("传递参数："+params);
        OkHttpUtils.getInstance().post(Config.BUS_BUSCARD_LOST_URLS, params, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("公交卡挂失接口" + data);
                            Gson gson = new Gson();

                            LostBean buscBean= gson.fromJson(data, LostBean.class);
                            // Both outcomes toast the server message, but only code 0 reloads the
                            // card list so the card's new state appears.
                            if (buscBean.getCode()==0) {
                                Toast.makeText(BusCardActivity.this,buscBean.getMsg(),Toast.LENGTH_SHORT).show();
                                busRecord("");
                            }else{
                                Toast.makeText(BusCardActivity.this,buscBean.getMsg(),Toast.LENGTH_SHORT).show();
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
     * Loads the recharge-order list. Both request fields are sent as empty strings, whatever
     * `cardNo` holds.
     */
    public void busRechargeOrder(String cardNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", "");
        params.put("orderId", "");
        LogUtils.i("传递参数："+params);
        OkHttpUtils.getInstance().post(Config.BUS_QUERY_ORDER_URLS, params, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            LogUtils.i("公交卡充值订单查询接口" + data);
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(data);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();

                                String s = jsonObject.get("code").getAsString();
                                // An error response closes the spinner and toasts the message; the
                                // current record list is left as it is.
                                if (s.equals("1")) {
                                    loadingDialog.dismiss();
                                    String msg = jsonObject.get("msg").getAsString();
                                    Toast.makeText(BusCardActivity.this,msg,Toast.LENGTH_SHORT).show();
                                    LogUtils.i("返回数据："+s);
                                    return;
                                }
                            }
                            Gson gson = new Gson();
                            Sm4Bean sm4Bean = gson.fromJson (data, Sm4Bean.class);
                            if(sm4Bean.getCode() == 0) {
                                loadingDialog.dismiss();
                                // A success code with no data field shows the "no records"
                                // placeholder instead of decrypting.
                                if(sm4Bean.getData()!=null){
                                    String data2 = sm4Bean.getData().getData();
                                    String iv = sm4Bean.getData().getIv();
                                    SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, org.bouncycastle.util.encoders.Hex.decode(Config.SM4_KEY), org.bouncycastle.util.encoders.Hex.decode(iv));
                                    String decrypt = sm4.decryptStr(data2, CharsetUtil.CHARSET_UTF_8);
                                    //打印解密得到的明文
                                    LogUtils.i("个公交卡消费记录接口解密：" + decrypt);
                                    // Uses the same re-wrapping as busRecord: the decrypted array
                                    // is placed under "data" and reparsed so the items become
                                    // RechrgOrdrBean.DataBean.
                                    Map<String, List<RechargeRecordActivity.DataItem>> map = new HashMap<>();
                                    Gson gson1 = new Gson();
                                    List<RechargeRecordActivity.DataItem> dataItems1 = gson1.fromJson(decrypt,new TypeToken<List<RechargeRecordActivity.DataItem>>() {}.getType());
                                    map.put("data",dataItems1);
                                    String json = gson1.toJson(map);
                                    LogUtils.i("公交卡充值订单查询接口："+json);
                                    RechrgOrdrBean rechrgOrdrBean = new Gson().fromJson(json,RechrgOrdrBean.class);
                                    // Unlike the card list, an empty but non-null list still
                                    // installs an adapter; only a missing list shows the
                                    // placeholder.
                                    if(rechrgOrdrBean.getData()!=null){
                                        List<RechrgOrdrBean.DataBean> dataBeans = rechrgOrdrBean.getData();
                                        Adapterlists myBannerAdapter = new Adapterlists(dataBeans);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BusCardActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        mBinding.rlRecordsParty.setLayoutManager(linearLayoutManager);
                                        mBinding.rlRecordsParty.setAdapter(myBannerAdapter);
                                    }else{
                                        mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                    }

                                }else{
                                    mBinding.rlRecordsNone.setVisibility(View.VISIBLE);
                                }
                            }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                DialogUtil.closeDialog(loadingDialog);
                            }
                        }
                    });
            }

            @Override
            public void Fail(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On network failure the spinner closes and a generic load-failure message
                        // is shown.
                        loadingDialog.dismiss();
                        Toast.makeText(BusCardActivity.this,"数据加载失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    /**
     * Adapter for the recharge-order list; each row opens that order's detail screen.
     */
    public class Adapterlists extends RecyclerView.Adapter<Adapterlists.DistViewHolder>{
        private List<RechrgOrdrBean.DataBean> signInfoList ;

        public Adapterlists (List<RechrgOrdrBean.DataBean> signInfoList){
            this.signInfoList = signInfoList;
        }

        @NonNull
        @Override
        public Adapterlists.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(BusCardActivity.this).inflate(R.layout.item_bus_records,parent,false);
            return new Adapterlists.DistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapterlists.DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView im_work = holder.itemView.findViewById(R.id.im_work);//金额
            TextView tv_order = holder.itemView.findViewById(R.id.tv_order);//订单号
            TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);//时间
            TextView tv_order_type = holder.itemView.findViewById(R.id.tv_type_name);//状态
            tv_order_type.setText(signInfoList.get(position).getOrderStatusDesc());
            // payAmt is divided by 100 as a float: for example, 1250 is shown as "12.5" and 100 as
            // "1.0".
            im_work.setText(""+signInfoList.get(position).getPayAmt()/100f);
            tv_order_rmb.setText(signInfoList.get(position).getOrderTime());
            tv_order_type.setText(signInfoList.get(position).getOrderStatusDesc());
            // Status sets the label colour: 0 uses title4, 1 and 4 both use title1, 2 uses title3,
            // 3 uses title2, and any other value keeps the view's current colour.
            if(signInfoList.get(position).getOrderStatus() == 0){
                tv_order_type.setTextColor(Utils.getColor(BusCardActivity.this, R.color.title4));
            }else if (signInfoList.get(position).getOrderStatus() == 1){
                tv_order_type.setTextColor(Utils.getColor(BusCardActivity.this, R.color.title1));
            }else if(signInfoList.get(position).getOrderStatus() == 2){
                tv_order_type.setTextColor(Utils.getColor(BusCardActivity.this, R.color.title3));
            }else if(signInfoList.get(position).getOrderStatus() == 3){
                tv_order_type.setTextColor(Utils.getColor(BusCardActivity.this, R.color.title2));
            }else if(signInfoList.get(position).getOrderStatus() == 4){
                tv_order_type.setTextColor(Utils.getColor(BusCardActivity.this, R.color.title1));
            }
            // Order details are passed as extras: the card number is empty, "thirdOrderNo" carries
            // nfcOrderStatus, "oderNo" carries the pay order id, and the status is sent as an int.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BusCardActivity.this, DetailsActivity.class);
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
            // Row count comes straight from the list passed to the constructor.
            return signInfoList.size();
        }

        public class DistViewHolder extends RecyclerView.ViewHolder{
            public DistViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
