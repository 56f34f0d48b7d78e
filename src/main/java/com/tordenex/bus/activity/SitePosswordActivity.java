/*
 * Runs a six-digit payment password screen for one order, taking the order id from the launching
 * intent. The on-screen digit buttons fill six display slots in order, the delete button clears
 * the last filled slot, and the joined digits are posted to the cashier pay endpoint either when
 * the sixth slot is filled or when the confirm button is pressed. The server's status code decides
 * the outcome: close with a toast, offer a retry dialog, or show a lockout popup. The
 * forgot-password paths fetch a temporary token, store it, and open a web page to reset the
 * password.
 */
package com.tordenex.bus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.OderPay;
import com.tordenex.bus.databinding.ActivitySitePosswordBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 支付输入密码界面
 */
public class SitePosswordActivity extends FragmentActivity implements CustomAdapt{

    /**
     * Lockout popup built by AppExitpay; kept as a field so its own button handlers can dismiss
     * it.
     */
    private PopupWindow windows;
    /**
     * Six slots in the fixed order tvOne to tvSix; that order sets both the fill order and the
     * order in which digits are joined into the password.
     */
    private TextView[] textViews;
    /**
     * Stays null until a wrong-password response opens the retry dialog; the lockout branch hides
     * it only when it exists.
     */
    private AlertDialog alertDialog;
    private ActivitySitePosswordBinding mBinding;
    /**
     * 此次订单id
     */
    private String orderId;
    /**
     * Set by each digit press and read right after by deleteLast, so a press on a full keypad
     * cannot send the same password again.
     */
    private boolean lastDigitPlaced;
    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen against a design height of
     * 667 dp rather than a width.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(SitePosswordActivity.this);
        DisplayUtil.attachBaseContext(SitePosswordActivity.this, 1.0f);
        DisplayUtil.setDefaultDisplay(this);
        // The AutoSize settings must be in place before setContentView inflates the layout, so the
        // views are sized with the adapted density.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true); // 不跟随系统字体大小调整UI
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_site_possword);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the password
        // is on screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE ,
                WindowManager.LayoutParams.FLAG_SECURE);
        //白色虚拟栏
        getWindow().setNavigationBarColor(Color.WHITE);
        //获取版本号
        Utils.getVersionCode(SitePosswordActivity.this);
        // The bars are made transparent here, but onResume always runs after onCreate and sets the
        // navigation bar back to white.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(SitePosswordActivity.this,R.drawable.background_header));
        // getStringExtra gives null when the caller set no "orderId", and that null is then put
        // into the pay request as it is.
        orderId=getIntent().getStringExtra("orderId");
        textViews=new TextView[] {
                mBinding.tvOne,
                mBinding.tvTwo,
                mBinding.tvThree,
                mBinding.tvFour,
                mBinding.tvFive,
                mBinding.tvSix
        };
        //返回按钮
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each digit is stored with a leading space; every reader trims it, so " 1" is
                // counted and sent as "1".
                assignValuesToTextViews(textViews,new String[] { " 1"});
                deleteLast(textViews);
            }
        });
        mBinding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 2"});
                deleteLast(textViews);
            }
        });
        mBinding.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 3"});
                deleteLast(textViews);
            }
        });
        mBinding.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 4"});
                deleteLast(textViews);
            }
        });
        mBinding.button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 5"});
                deleteLast(textViews);
            }
        });
        mBinding.button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 6"});
                deleteLast(textViews);
            }
        });
        mBinding.button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 7"});
                deleteLast(textViews);
            }
        });
        mBinding.button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 8"});
                deleteLast(textViews);
            }
        });
        mBinding.button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 9"});
                deleteLast(textViews);
            }
        });
        mBinding.button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignValuesToTextViews(textViews,new String[] { " 0"});
                deleteLast(textViews);
            }
        });
        mBinding.buttonSuccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever has been entered, even fewer than six digits, because no length
                // check happens on this path.
                Orderpay( getAllTextViewContents(textViews));
            }
        });
        //删除按钮
        mBinding.buttonClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes one digit per press; with all slots empty nothing changes.
                deleteLastValue(textViews);
            }
        });
    }
    /**
     * Writes values into the first empty slots from left to right, one value per slot. Example:
     * slots "1","2","" and so on with values {" 3"} put " 3" in the third slot and set
     * lastDigitPlaced to true; with all six full no slot takes the value and it becomes false.
     */
    private void assignValuesToTextViews(TextView[] textViews, String[] values) {
        int valueIndex = 0;
        for (int i = 0; i < textViews.length && valueIndex < values.length; i++) {
            // A slot counts as empty after trimming, so a slot holding only spaces is filled as
            // well.
            if (textViews[i].getText().toString().trim().isEmpty()) {
                textViews[i].setText(values[valueIndex]);
                valueIndex++;
            }
        }
        lastDigitPlaced = valueIndex > 0;

    }
    /**
     * Despite its name this deletes nothing: it counts the trimmed digits and starts payment once
     * all six are there.
     */
    private void deleteLast(TextView[] textViews) {
        // Builds the same string as getAllTextViewContents, only so its length can be checked
        // against six.
        StringBuilder allTextViewContents = new StringBuilder();
        for (TextView textView : textViews) {
            String contents = textView.getText().toString().trim();
            int length = contents.length();
            if (!contents.isEmpty()) {
                allTextViewContents.append(contents);
            }
        }
        // This is tested after every digit press, not only the one that fills the last slot. A
        // press while all six slots are full also gets here with length 6, but sends nothing
        // because no digit was placed.
        if (allTextViewContents.toString().length()==6 && lastDigitPlaced){
            Orderpay(getAllTextViewContents(textViews));
        }
    }
    /**
     * Clears the rightmost filled slot. Example: slots "1","2","3" and three blanks give index 2,
     * so the third slot is emptied and the rest stay as they were.
     */
    private void deleteLastValue(TextView[] textViews) {
        int lastNonEmptyIndex = -1;

        for (int i = textViews.length - 1; i >= 0; i--) {
            String content = textViews[i].getText().toString().trim();
            if (!content.isEmpty()) {
                lastNonEmptyIndex = i;
                break;
            }
        }

        // A result of -1 means every slot is empty, and then nothing is changed.
        if (lastNonEmptyIndex != -1) {
            // 清空最后一个非空的TextView中的值
            textViews[lastNonEmptyIndex].setText("");

            // 将后面的值向前移动
            for (int i = lastNonEmptyIndex; i < textViews.length - 1; i++) {
                // Every slot after the last filled one is empty, so this shift copies blanks and
                // leaves the other digits where they are.
                String nextValue = textViews[i + 1].getText().toString();
                textViews[i].setText(nextValue);
            }

            // 清空最后一个 TextView
            textViews[textViews.length - 1].setText("");
        }
    }
    /**
     * Joins the trimmed slot texts left to right and skips empty ones; it returns "" when nothing
     * has been entered.
     */
    private  String  getAllTextViewContents(TextView[] textViews) {
        StringBuilder allTextViewContents = new StringBuilder();
        for (TextView textView : textViews) {
            String contents = textView.getText().toString().trim();
            int length = contents.length();
            if (!contents.isEmpty()) {
                allTextViewContents.append(contents);
            }
        }
        return allTextViewContents.toString();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings back the white navigation bar every time the screen returns, overriding the
        // transparent colour chosen in onCreate.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends an app-wide "userpoword" broadcast with type 0 and the entered digits.
     */
    private void bradcastInform(String textViewContents) {
        Intent intent = new Intent("userpoword");
        intent.putExtra("type",0);
        intent.putExtra("allTextViewContents", textViewContents);
        sendBroadcast(intent);
    }
    /**
     * Posts the order id, the entered password and an empty coupon id, then acts on the response's
     * status.
     */
    private void Orderpay(final String textViewContents){
               Map  map=new HashMap();
                    map.put("orderId",orderId);
                    map.put("password",textViewContents);
                   map.put("couponId","");
                    // The response arrives in a NetCallBack; a Fail callback does nothing, so the
                    // screen stays as it is and the entered digits remain.
                    OkHttpUtils.getInstance().post(Config.BUS_CASHIER_PAY, map, getApplicationContext(), new NetCallBack() {
                        @Override
                        public void Success(String data) {
                            // The handling runs through runOnUiThread because it shows toasts,
                            // dialogs and closes the screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.i("app支付接口"+data);
                                    // A body that is not valid JSON makes Gson throw a
                                    // JsonSyntaxException here, and nothing in this method catches
                                    // it.
                                    OderPay  pay=new Gson().fromJson(data,OderPay.class);
                                    // Any non-zero code gets no feedback; for code 0, status 3 or
                                    // 4 and any status above 6 also leave the screen unchanged.
                                    if (pay.getCode()==0){
                                        //订单状态返回0表示支付成功，返回1表示支付失败，返回2表示支付密码错误
                                        if (pay.getData().getStatus()==0){
                                            Toast.makeText(SitePosswordActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                                            //结束当前页面
                                            SitePosswordActivity.this.finish();
                                        }else if (pay.getData().getStatus()==1){
                                            //支付失败自动结束此页面
                                            SitePosswordActivity.this.finish();
                                            Toast.makeText(SitePosswordActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                                        }else if (pay.getData().getStatus()==2){
                                            // Once the server reports too many wrong tries, the
                                            // lockout popup is shown instead of the retry dialog,
                                            // and any retry dialog still open is hidden.
                                            if (pay.getData().isReachCeiling()){
                                               AppExitpay(pay.getData().getRestPwdUrl(),"支付密码多次输入错误，请5分钟后重试");
                                               if (alertDialog != null) {
                                                   alertDialog.hide();
                                               }
                                            }else {
                                                AppPayWord(pay.getData().getRestPwdUrl());
                                            }
                                        }else if (pay.getData().getStatus()!=3&&pay.getData().getStatus()!=4){
                                            // Statuses 5 and 6 are handled the same way: show the
                                            // server's error message, or the generic failure text
                                            // when it is null, then close.
                                            if(pay.getData().getStatus()==5){
                                                if (pay.getData().getErrorMsg()!=null){
                                                    Toast.makeText(SitePosswordActivity.this,pay.getData().getErrorMsg(),Toast.LENGTH_SHORT).show();
                                                    SitePosswordActivity.this.finish();
                                                }else {
                                                    Toast.makeText(SitePosswordActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                                                    SitePosswordActivity.this.finish();
                                                }

                                            }else if(pay.getData().getStatus()==6){
                                                if (pay.getData().getErrorMsg()!=null){
                                                    Toast.makeText(SitePosswordActivity.this,pay.getData().getErrorMsg(),Toast.LENGTH_SHORT).show();
                                                    SitePosswordActivity.this.finish();
                                                }else{
                                                    Toast.makeText(SitePosswordActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                                                    SitePosswordActivity.this.finish();
                                                }
                                            }
                                        }

                                    }

                                }
                            });
                        }
                        @Override
                        public void Fail(String errorMsg) {
                        }
                    });
            }

    /**
     * Shows the wrong-password dialog. "忘记密码" starts the token and reset-page flow, and "重试"
     * clears all six slots so a new password can be typed. Any exception while building the dialog
     * is only printed.
     */
    public void AppPayWord(String restPwdUrl){
        try {
            // A new dialog is built on each wrong password and replaces the field, so later hide
            // calls reach only the newest one.
            alertDialog = new AlertDialog(this).builder();
            alertDialog.setTitle("支付密码错误，请重试");
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("忘记密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 修改密码
                    getSafeToekn(restPwdUrl);
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这里清空值
                    TextView[] textViewArray = textViews.clone();
                    // The slots are cleared through the binding and not through the array; both
                    // point to the same six views.
                    mBinding.tvOne.setText("");
                    mBinding.tvTwo.setText("");
                    mBinding.tvThree.setText("");
                    mBinding.tvFour.setText("");
                    mBinding.tvFive.setText("");
                    mBinding.tvSix.setText("");
                    alertDialog.hide();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the lockout popup with the given title and dims the window to half brightness until
     * the popup is dismissed.
     */
    private void  AppExitpay( String  restPwdUrl,String titleInfo){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View    view  ;
                view = LayoutInflater.from(SitePosswordActivity.this).inflate(R.layout.popupdow_pord_card, null, false);
                // Passing true as the last argument makes the popup focusable at creation, though
                // setFocusable(false) turns that off again below.
                windows = new PopupWindow(view, FrameLayout
                        .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                // With outside touches off, only the popup's two buttons close it.
                windows.setOutsideTouchable(false);
                windows.setFocusable(false);
                view.measure(0, 0);  //注意需要先测量windows的宽高，否则无法获取宽高
                windows.showAtLocation(view,Gravity.CENTER_VERTICAL,0,-100);
                // The dismiss listener brings the brightness back however the popup closes, and
                // the button handlers also set it directly.
                windows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //改变屏幕亮度
                        DialogUtil.backgroundAlpha(SitePosswordActivity.this, 1f);
                    }
                });
                //设置屏幕亮度
                DialogUtil.backgroundAlpha(SitePosswordActivity.this, 0.5f);
                TextView  carding = (TextView) view.findViewById(R.id.bt_dial);
                TextView  TitleInfo = (TextView) view.findViewById(R.id.tv_title);
                TextView  cards = (TextView) view.findViewById(R.id.tv_cancel);
                // showAtLocation is called a second time here, with bottom gravity, on a popup
                // that is already showing.
                windows.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                TitleInfo.setText(titleInfo);
                cards.setText("忘记密码");
                // bt_dial leaves the payment flow: it opens MainActivity, closes this screen and
                // then dismisses the popup.
                carding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    //关闭页面跳转首页
                    startActivity(new Intent(SitePosswordActivity.this, MainActivity.class));
                     finish();
                        windows.dismiss();
                        //改变屏幕亮度
                        DialogUtil.backgroundAlpha(SitePosswordActivity.this, 1f);
                    }
                });
                // tv_cancel is relabelled "忘记密码" above and starts the same reset flow as the retry
                // dialog's forget button.
                cards.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 修改密码
                        getSafeToekn(restPwdUrl);
                        windows.dismiss();
                        //改变屏幕亮度
                        DialogUtil.backgroundAlpha(SitePosswordActivity.this, 1f);
                    }

                });

            }
        });
    }

    /**
     * Gets a temporary token from the token endpoint, saves it under the "token" preference, and
     * opens WebviewActivity on the reset URL with that token appended. If the code is not 0, the
     * body does not parse, or the request fails, no page is opened.
     */
    private  void getSafeToekn(String  updatepoUrl) {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, this, new NetCallBack() {
            @Override
            public void Success(String data) {
                LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean urlData =new Gson().fromJson(data,ErrBean.class);
                        if (urlData.getCode()==0){
                            //保存临时token
                            PreferencesUtils.put(SitePosswordActivity.this,"token",urlData.getData());
                            Intent    Forget= new Intent(SitePosswordActivity.this,WebviewActivity.class);
                            Bundle   bundle =new Bundle();
                            String   jurl;
                            // The token goes in as a new query parameter. Example: "/reset"
                            // becomes "/reset?token=T", while "/reset?a=1" becomes
                            // "/reset?a=1&token=T" because a "?" is already there.
                            if (updatepoUrl.indexOf("?")>0){
                                jurl=updatepoUrl+"&token="+urlData.getData();
                            }else{
                                jurl=updatepoUrl+"?token="+urlData.getData();
                            }
                            bundle.putString("url",jurl);
                            bundle.putString("title","设置支付密码");
                            Forget.putExtras(bundle);
                            // The new page opens on top of this one, so this screen and its slot
                            // contents remain in the back stack.
                            startActivity(Forget);
                        }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void Fail(String errorMsg) {
                LogUtils.i("请求接口失败："+errorMsg);
            }
        });
    }
}
