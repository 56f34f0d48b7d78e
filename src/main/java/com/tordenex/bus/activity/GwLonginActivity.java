/*
 * Signs a user in through two button-driven routes and then hands off to the main screen. The
 * phone route works like this: the watcher in intiData enables the send and login buttons from the
 * field contents, logToken asks the server to text a code while countDownTime locks the send
 * button, and initLogin posts the number, the code and three identity values that onCreate read
 * from the launching intent to the bind endpoint. The app route works like this: once the
 * agreement flag codemess is set, startAuthenticationApp asks WAuthService for a result and passes
 * its identity data on to Statenetwork. Each successful route stores access and refresh tokens in
 * preferences, broadcasts an update, opens MainActivity and finishes.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.BizSeqBean;
import com.tordenex.bus.bean.OneLoginBean;
import com.tordenex.bus.bean.SendBean;
import com.tordenex.bus.databinding.ActivityGwloginLayoutBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so AndroidAutoSize scales this screen by the values from getSizeInDp and
 * isBaseOnWidth rather than by the global defaults.
 */
public class GwLonginActivity extends AppCompatActivity implements CustomAdapt {
    private ActivityGwloginLayoutBinding mBinding;
    /**
     * True when the phone field is non-empty; it sets the enabled state of the send-code button
     * and is checked again by the login button's click handler.
     */
    private boolean enableButtonmes;
    /**
     * True only when both the phone field and the code field are non-empty; it drives the login
     * button.
     */
    private boolean enableButtonmess;
    private boolean enableButtonword;
    /**
     * Holds the resend countdown started by countDownTime; each press of the send button replaces
     * it with a new timer.
     */
    private CountDownTimer mTimer;
    private GenAuthnHelper mGenAuthnHelper;
    private GenTokenListener mListener;
    private String mSDKVersion = null;

    private AlertDialog alertDialog;
    /**
     * Whether the user has accepted the privacy policy and service agreement. The checkbox image
     * toggles it, the confirm dialog sets it, and the auth-app entry needs it before it starts.
     */
    private boolean codemess = false;

    /**
     * Loading dialog for the Getcard confirm path; the failure callbacks of Statenetwork and
     * onelogin close it.
     */
    private Dialog loadingDialog;
    /**
     * Loading dialog shown by the login button. initLogin's callbacks close or dismiss it through
     * getLoadingDialogs, so it must be assigned before initLogin runs.
     */
    private Dialog loadingDialogs;
    private String mResultString, mAccessToken;

    private static final int CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE = 1111;
    private static final int CMCC_SDK_REQUEST_LOGIN_AUTH_CODE = 3333;

    //校验国网接口
    private String idCardAuthData;
    /**
     * idCardAuthData (above), certPwdData and cacheIdentityKey come from the launching intent in
     * onCreate and are copied into the bind request. Each one is null if the intent did not carry
     * that extra.
     */
    private String certPwdData;
    private String cacheIdentityKey;

    //弹出确认对话框
    public void Getcard(int type, String titlte, final Context mConext) {
        // Builds and shows a two-button confirm dialog. Cancel only hides it. Confirm marks the
        // agreement accepted and swaps the checkbox image. With type 0 it also shows a sending
        // dialog and runs the bind request through performLogin; with type 1 it shows a logging-in
        // dialog and hides. Any exception while building the dialog is printed and swallowed, so
        // in that case nothing appears.
        try {
            alertDialog = new AlertDialog(mConext).builder();
            alertDialog.setTitle(titlte);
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

                    if (type == 0) {
                        codemess = true;
                        mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                        loadingDialog = DialogUtil.createLoadingDialog(GwLonginActivity.this, "短信发送中...");
                        performLogin();
                        alertDialog.hide();
                    } else if (type == 1) {
                        codemess = true;
                        mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                        loadingDialog = DialogUtil.createLoadingDialog(GwLonginActivity.this, "登录中...");
                        alertDialog.hide();
                    }

                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delegates straight to the superclass; the density adjustment is applied in onCreate through
     * AutoSizeCompat.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Reports whether the package named in getPackageInfo is installed. The lookup throws
     * NameNotFoundException when the package is absent, and that exception becomes false.
     */
    public boolean isAlipayInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("cn.cyberIdentity.certification", 0);
            return true; // 已安装
        } catch (PackageManager.NameNotFoundException e) {
            return false; // 未安装
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The density setup runs before setContentView so the layout inflates with the adapted
        // display metrics. Excluding font scale stops the system font size from changing text size
        // on this screen.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gwlogin_layout);
        intiData();
        View decorView = getWindow().getDecorView();
        // These flags let the content draw under the status bar, and the transparent color set
        // below makes the bar show the layout behind it.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Intent intent = getIntent();
        // These are read after intiData. That order works because the values are only used later,
        // when the login button triggers initLogin.
        idCardAuthData = intent.getStringExtra("idCardAuthData");
        certPwdData = intent.getStringExtra("certPwdData");
        cacheIdentityKey = intent.getStringExtra("cacheIdentityKey");

        getWindow().setNavigationBarColor(Color.WHITE);
        //判断国网是否安装
        if (isAlipayInstalled(this)) {//已安裝
            mBinding.rlAut.setVisibility(View.GONE);
        } else {//未安装
            mBinding.rlAut.setVisibility(View.GONE);
        }

    }
    @Override
    public void onNewIntent(Intent intent) {
        // Runs when the activity receives a new intent while it is still alive. It only logs the
        // result code, the intent and the WAuthService version; the other extras are read but not
        // kept.
        super.onNewIntent(intent);
        if (null != intent) {
            String resultCode = intent.getStringExtra("resultCode");
            intent.getStringExtra("resultDesc");
            intent.getStringExtra(" idCardAuthData");
            intent.getStringExtra(" certPwdData");
            intent.getStringExtra(" verifyData");
            intent.getStringExtra("extrasData");

            LogUtils.i("国家网络获取结果：" + intent);

            LogUtils.i("国家网络获取结果：" + resultCode);
        }
        LogUtils.i("国家网络获取结果：" + WAuthService.getVersion());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the white navigation bar each time the screen returns to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);

    }
    /**
     * 国网一键登录
     */

    private void startAuthenticationApp() {

        WParams iWParams = new WParams("00000219", "0001", "00000000000000000000000000000000", 1);
        WAuthService iWAuthService = new WAuthService(this, iWParams);
        // The result callback may arrive off the main thread, so its handling is posted with
        // runOnUiThread before it shows toasts or starts requests.
        iWAuthService.getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result iResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //从国网APP返回的请求结果
                        System.out.println("-----------" + iResult.getResultCode());
                        System.out.println("-----------" + iResult.getResultDesc());
                        // Only result code C0000000 forwards the returned identity data to
                        // requestNetworkLogin, and C0412002 shows the result description as a
                        // toast. Every other code is only printed.
                        if ("C0000000".equals(iResult.getResultCode())) {
                            String json = iResult.getResultData().getIdCardAuthData();
                            String coder = iResult.getResultData().getCertPwdData();
                            String codes = iResult.getResultData().getExtrasData();
                            iResult.getResultData().getVerifyData();
                            LogUtils.i("国网返回idCardAuthData：" + json);
                            LogUtils.i("国网返回certPwdData：" + coder);
                            LogUtils.i("国网返回extrasData：" + codes);

                            LogUtils.i("国网返回extrasData：" + codes);
                            LogUtils.i("国网返回数据4：" + iResult.getResultData().toString());

                            //请求一键注册登录该接口
                            requestNetworkLogin(json, coder);


                        }
                        if ("C0412002".equals(iResult.getResultCode())) {
                            //调起APP异常
                            Toast.makeText(GwLonginActivity.this, iResult.getResultDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
    /**
     * Public entry point that forwards the auth-app data to Statenetwork unchanged.
     */
    public void requestNetworkLogin(String idCardAuthData, String certPwdData) {
        Statenetwork(idCardAuthData, certPwdData);
    }

    /**
     * Base span that paints link text in the given color without an underline; each subclass
     * supplies its own onClick.
     */
    public abstract class NoUnderlineClickableSpan extends ClickableSpan {

        private final int textColor;

        public NoUnderlineClickableSpan(@ColorInt int textColor) {
            this.textColor = textColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(textColor);
            ds.setUnderlineText(false);
        }
    }

    //初始化控件信息
    private void intiData() {
        // One watcher is shared by both fields, so every edit re-evaluates both buttons from the
        // current contents of both fields. For example, with the phone filled and the code empty,
        // the send button gets the button drawable and is enabled, while the login button gets the
        // hui drawable and is disabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobel = mBinding.edMoble.getText().toString();
                String mess = mBinding.edMess.getText().toString();
                if (mobel.isEmpty()) {
                    enableButtonmes = false;
                } else {
                    enableButtonmes = true;
                }
                if (mess.isEmpty() || mobel.isEmpty()) {
                    enableButtonmess = false;
                } else {
                    enableButtonmess = true;
                }


                mBinding.btMess.setEnabled(enableButtonmess);
                mBinding.sendMess.setEnabled(enableButtonmes);
                LogUtils.i("输入信息：" + enableButtonmes);

                mBinding.sendMess.setBackgroundResource(enableButtonmes ? R.drawable.button : R.drawable.hui);
                mBinding.btMess.setBackgroundResource(enableButtonmess ? R.drawable.button : R.drawable.hui);


            }
        };
        mBinding.edMoble.addTextChangedListener(textWatcher);
        mBinding.edMess.addTextChangedListener(textWatcher);
        // Returning false from onCreateActionMode keeps the copy and paste action bar from
        // appearing for the phone field.
        mBinding.edMoble.setCustomSelectionActionModeCallback(new ActionMode.Callback() {


            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        int colorBlue = Color.BLUE;
        // Span ranges are character offsets into this text, and the newline counts as one
        // character. Offsets 12 to 18 cover 《隐私政策》 (characters 12 through 17), and 19 to 25 cover
        // 《服务协议》. Changing the wording means recomputing both ranges.
        SpannableString spannableString = new SpannableString("登录即代表已阅读并同意\n《隐私政策》及《服务协议》");
        spannableString.setSpan(new NoUnderlineClickableSpan(colorBlue) {


            @Override
            public void onClick(android.view.View v) {
                // Opens the in-app web view with the privacy policy URL and title from Config; the
                // service span below does the same with the agreement URL.
                Intent intent = new Intent(GwLonginActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_PRIVACG);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderlineClickableSpan(colorBlue) {

            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(GwLonginActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAgreement.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // would show in color but do nothing.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.loginOff.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        // Toggles the agreement flag and its checkbox image together, so the flag and the image
        // always match.
        mBinding.imAgreement.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (codemess) {
                    codemess = false;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_uncheck);
                } else {
                    codemess = true;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                }
            }
        });
        mBinding.btMess.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (!enableButtonmes) {
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edMoble.getText().toString())) {
                    Toast.makeText(GwLonginActivity.this, "请输入手机号账号！", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is assigned before initLogin because initLogin's callbacks close
                    // it through getLoadingDialogs.
                    loadingDialogs = DialogUtil.createLoadingDialog(GwLonginActivity.this, "登录中...");
                    initLogin();

                }


            }
        });
        mBinding.sendMess.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the code request and starts the 60-second lock together. The countdown
                // starts whether or not the request later succeeds.
                logToken();
                countDownTime();
            }
        });
        mBinding.imAutEntry.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The auth app launches only after the agreement is accepted. Otherwise the
                // agreement text shakes for 500 ms and a toast asks for consent.
                if (!isCodemess()) {
                    startShakeAnimation(getBinding().tvAgreement, 500);//抖动500ms
                    Toast.makeText(GwLonginActivity.this, "请同意软件服务协议！", Toast.LENGTH_SHORT).show();
                } else {

                    startAuthenticationApp();
                }
            }
        });

    }

    /**
     * Builds the bind request from the intent-supplied identity values plus the typed phone and
     * code, then posts it with a Basic authorization value. On code 0 it saves both tokens,
     * broadcasts the update, opens MainActivity and finishes. Any other code dismisses the dialog
     * and shows the server message. A network failure closes the dialog and shows a generic error
     * toast, while malformed JSON is only printed.
     */
    private void initLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("idCardAuthData", idCardAuthData);
        map.put("certPwdData", certPwdData);
        map.put("bizSeq", "00000000000000000000000000000000");
        map.put("grant_type", "identity");
        map.put("scope", "server");
        map.put("mobile", mBinding.edMoble.getText().toString());
        map.put("code", mBinding.edMess.getText().toString());
        map.put("cacheIdentityKey", cacheIdentityKey);

        LogUtils.i("国网认证绑定参数：" + map);
        OkHttpUtils.getInstance().post(Config.MESSAGE_APP_BIND, map, "Basic YOUR_BASIC_AUTH_CREDENTIALS", getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.closeDialog(getLoadingDialogs());
                        Toast.makeText(GwLonginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @SuppressLint("NewApi")
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("国网认证绑定返回数据：" + result);
                            Gson gson = new Gson();
                            BizSeqBean fromJson = gson.fromJson(result, BizSeqBean.class);
                            int code = fromJson.getCode();
                            if (code == 0) {
                                PreferencesUtils.put(getApplication(), "access_token", fromJson.getData().getAccess_token());
                                PreferencesUtils.put(getApplication(), "refresh_token", fromJson.getData().getRefresh_token());

                                notifyUserUpdated();
                                startActivity(new Intent(GwLonginActivity.this, MainActivity.class));
                                finish();

                                getLoadingDialogs().dismiss();
                            } else {
                                getLoadingDialogs().dismiss();
                                Toast.makeText(GwLonginActivity.this, fromJson.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });


            }
        });


    }


    //网络一键登录
    private void Statenetwork(String idCardAuthData, String certPwdData) {
        // Posts the auth-app identity data to the login endpoint. A parse error or a null result
        // ends the handler with no message. Code 0 opens MainActivity, stores the tokens,
        // broadcasts and finishes; any other code shows the server message.
        Map<String, String> map = new HashMap<>();
        map.put("idCardAuthData", idCardAuthData);
        map.put("certPwdData", certPwdData);
        map.put("grant_type", "identity");
        map.put("scope", "server");
        map.put("bizSeq", "00000000000000000000000000000000");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_URLS, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String result) {
                DialogUtil.closeDialog(getLoadingDialog());
            }

            @SuppressLint("NewApi")
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("国网认证返回数据：" + result);
                        Gson gson = new Gson();
                        BizSeqBean fromJson;
                        try {
                            fromJson = gson.fromJson(result, BizSeqBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (fromJson == null) {
                            return;
                        }
                        int code = fromJson.getCode();
                        if (code == 0) {

                            startActivity(new Intent(GwLonginActivity.this, MainActivity.class));

                            PreferencesUtils.put(getApplication(), "access_token", fromJson.getData().getAccess_token());
                            PreferencesUtils.put(getApplication(), "refresh_token", fromJson.getData().getRefresh_token());

                            notifyUserUpdated();
                            finish();
                        } else {
                            Toast.makeText(GwLonginActivity.this, fromJson.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });


    }


    //登陆接口
    private void onelogin(String nubber) {
        // Logs in with a phone number alone. On code 0 it finishes, stores both tokens and
        // broadcasts, without opening another screen. A network failure closes loadingDialog.
        Map<String, String> map = new HashMap<>();
        map.put("phone", nubber);
        map.put("iv", "");
        map.put("grant_type", "phone");
        map.put("scope", "server");

        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.LONGIN_TOKEN_URLS, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String result) {
                DialogUtil.closeDialog(getLoadingDialog());
            }

            @SuppressLint("NewApi")
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("一键登录" + result);
                        Gson gson = new Gson();
                        OneLoginBean oneLoginBean = gson.fromJson(result, OneLoginBean.class);
                        int code = oneLoginBean.getCode();
                        if (code == 0) {
                            finish();
                            PreferencesUtils.put(getApplication(), "access_token", oneLoginBean.getData().getAccess_token());
                            PreferencesUtils.put(getApplication(), "refresh_token", oneLoginBean.getData().getRefresh_token());

                            notifyUserUpdated();
                        }
                    }
                });


            }
        });
    }

    public void startShakeAnimation(final View view, long duration) {
        // Moves the view horizontally by up to 10 pixels. CycleInterpolator(5) turns that into
        // five back-and-forth swings within the duration, so a 500 ms call gives one swing every
        // 100 ms.
        Animation va = new TranslateAnimation(0, 10, 0, 0);

        //插值器
        //CycleInterpolator 周期插值器，往返循环抖动。参数cycles是抖动的次数。
        va.setInterpolator(new CycleInterpolator(5));
        va.setDuration(duration);
        view.startAnimation(va);
    }

    //广播通知用户信息更新
    private void bradcastInform() {
        // Receivers registered for the userUpdat action get a boolean extra named type set to
        // true. The action string must match theirs exactly.
        Intent intent = new Intent("userUpdat");
        intent.putExtra("type", true);
        sendBroadcast(intent);

    }

    public void notifyUserUpdated() {
        bradcastInform();
    }

    public void performLogin() {
        initLogin();
    }

    //发送短信验证码
    private void logToken() {

        // Asks the server to text a code to the typed number. The result appears only as a toast,
        // and a network failure produces no message.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mBinding.edMoble.getText().toString());
        LogUtils.i("国网认证绑定发送验证码参数：" + map);
        OkHttpUtils.getInstance().post(Config.MESSAGE_APP_SEND, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String result) {

            }

            @SuppressLint("NewApi")
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("国网认证绑定发送验证码：" + result);
                        try {
                            Gson gson = new Gson();
                            SendBean sendBean = gson.fromJson(result, SendBean.class);
                            int code = sendBean.getCode();
                            if (code == 0) {
                                Toast.makeText(GwLonginActivity.this, "短信发送成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(GwLonginActivity.this, sendBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        });
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public Dialog getLoadingDialogs() {
        return loadingDialogs;

    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public boolean isCodemess() {
        return codemess;
    }

    /**
     * This setter and the dialog setters below return the value they store.
     */
    public boolean setCodemess(boolean codemess) {
        this.codemess = codemess;
        return codemess;
    }

    public Dialog setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
        return loadingDialog;


    }

    public Dialog setLoadingDialogs(Dialog loadingDialogs) {
        this.loadingDialogs = loadingDialogs;
        return loadingDialogs;

    }


    private void countDownTime() {
        // Counts down 60000 ms in steps of 1000 ms. onTick shows the whole seconds left by integer
        // division, so 45300 ms remaining reads as 45s重新获取. onFinish re-enables the button and
        // resets the label.
        mTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.sendMess.setText(millisUntilFinished / 1000 + "s" + "重新获取");
            }

            @Override
            public void onFinish() {
                mBinding.sendMess.setEnabled(true);
                mBinding.sendMess.setText("重新获取");
                cancel();
            }
        }.start();
        // The button is disabled right after the timer starts, so it cannot be pressed again until
        // onFinish runs.
        mBinding.sendMess.setEnabled(false);

    }


    public ActivityGwloginLayoutBinding getBinding() {
        return mBinding;
    }

    public boolean isEnableButtonmes() {
        return enableButtonmes;
    }
    public boolean isEnableButtonmess() {
        return enableButtonmess;
    }

    public boolean setEnableButtonmess(boolean enableButtonmes) {
        this.enableButtonmess = enableButtonmes;
        return enableButtonmes;
    }


    public boolean setEnableButtonmes(boolean enableButtonmes) {
        this.enableButtonmes = enableButtonmes;
        return enableButtonmes;
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
