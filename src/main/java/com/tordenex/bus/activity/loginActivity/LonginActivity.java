/*
 * Drives the login screen, which offers three ways in: an SMS code request by mobile number,
 * account-and-password login, and identity-certificate login through WAuthService. A single
 * TextWatcher enables the SMS and password buttons from the field contents. The codemess flag, set
 * by the agreement icon or by the confirm dialog, must be true before any request is sent. Each
 * request creates a loading dialog first; its OkHttpUtils callback hops to the UI thread, parses
 * the reply with Gson and dismisses that dialog. On success the callback stores access and refresh
 * tokens in PreferencesUtils, broadcasts a user update and opens the next activity.
 */
package com.tordenex.bus.activity.loginActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.ForgotActivity;
import com.tordenex.bus.activity.GwLonginActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.BizSeqBean;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.LoginMessBean;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.bean.OneLoginBean;
import com.tordenex.bus.databinding.ActivityLoginLayoutBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.ShowPwd;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

/**
 * Implements CustomAdapt so AutoSize scales this activity by the values returned from getSizeInDp
 * and isBaseOnWidth rather than by the global defaults.
 */
public class LonginActivity extends AppCompatActivity  implements CustomAdapt {
    private String mResultString;
    private String mSDKVersion = null;
    private ActivityLoginLayoutBinding mBinding;
    private static   final  int CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE = 1111;
    private static final  int CMCC_SDK_REQUEST_LOGIN_AUTH_CODE = 3333;
    /**
     * Written by the shared TextWatcher on every edit and read by the button click handlers, which
     * return early while the matching flag is false.
     */
    private boolean enableButtonmes;
    private boolean enableButtonword;
    /**
     * Shared by the SMS and password flows. The click handler or Getcard creates it just before
     * initLogin or login runs, and the response callbacks dismiss it, so it has to be assigned
     * before either request starts.
     */
    private Dialog loadingDialog;
    private AlertDialog alertDialog;
    /**
     * Separate dialog for the identity-certificate flow. It is created in startAuthenticationApp
     * and dismissed by the Statenetwork callbacks.
     */
    private Dialog loadingDialogs;

    private GenAuthnHelper mGenAuthnHelper ;
    private String mAccessToken;

    private GenTokenListener mListener;

    /**
     * Agreement checkbox state, false until the user taps imAgreement or confirms the Getcard
     * dialog; the SMS, password and identity buttons all check it.
     */
    private boolean codemess=false;
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return  resources;
    }
    /**
     * getPackageInfo throws NameNotFoundException when no package with that fixed name is
     * installed, so the method returns true only when it is present; onCreate uses the result to
     * show or hide rlAut.
     */
    public  boolean  isAlipayInstalled(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo("cn.cyberIdentity.certification", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is excluded so the system font-size setting does not change the adapted text
        // size, and density is converted on super.getResources() before setContentView so the
        // inflated layout measures with the adapted values.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        // intiData must run after this assignment because every listener it installs dereferences
        // mBinding.
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_login_layout);
        intiData();
        //布局延伸到状态栏下方，状态栏透明
        getWindow().getDecorView().
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        mBinding.imCipherPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The show/hide toggle reacts only while the password field has text; with an
                // empty field the tap does nothing.
                if (!TextUtils.isEmpty(mBinding.edCipher.getText().toString())){
                    ShowPwd.showPwd(mBinding.edCipher,mBinding.imCipherPwd);
                }
            }
        });
        // Also re-applied in onResume, so the navigation bar turns white again each time the
        // activity returns to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);///底部背景更改
        // The identity-login entry row stays GONE unless isAlipayInstalled finds the package.
        if(isAlipayInstalled(this))
        {
            mBinding.rlAut.setVisibility(View.VISIBLE);
        }
        else
        {
            mBinding.rlAut.setVisibility(View.GONE);
        }

    }
//接受认证的返回信息
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only resultCode is kept in a local; it is logged together with the whole intent. The SDK
        // version is logged even when the intent is null.
        if (intent != null) {

            String resultCode = intent.getStringExtra("resultCode");
            intent.getStringExtra("resultDesc");
            intent.getStringExtra(" idCardAuthData");
            intent.getStringExtra(" certPwdData");
            intent.getStringExtra(" verifyData");
            intent.getStringExtra("extrasData");
            LogUtils.i("国家网络获取结果："+intent);
            LogUtils.i("国家网络获取结果："+resultCode);
        }
        LogUtils.i("国家网络获取结果："+WAuthService.getVersion());
    }

    @Override
    public void onResume() {
        // Resets the navigation bar colour each time the activity resumes, in case another screen
        // changed it.
        super.onResume();
        //底部导航栏颜色更改
        getWindow().setNavigationBarColor(Color.WHITE);///底部背景更改

    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Installs all listeners on the bound views. The TextWatcher and the click handlers share the
     * enableButton flags, codemess and loadingDialog.
     */
    private void intiData(){

        //判断是否可以登录
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String mobilemes = mBinding.edMoble.getText().toString();
                // 根据账号输入框是否为空来设置登录按钮的启用或禁用
                enableButtonmes =  !mobilemes.isEmpty();
                mBinding.btMess.setEnabled(enableButtonmes);
                LogUtils.i("输入信息："+enableButtonmes);
                // 设置登录按钮的背景资源
                mBinding.btMess.setBackgroundResource(enableButtonmes ? R.drawable.button : R.drawable.hui);
                //密码登录
                String password = mBinding.edPossword.getText().toString();
                String cipher = mBinding.edCipher.getText().toString();
                enableButtonword = !password.isEmpty() && !cipher.isEmpty();
                mBinding.btPossword.setEnabled(enableButtonword);
                LogUtils.i("输入信息："+enableButtonword);
                mBinding.btPossword.setBackgroundResource(enableButtonword? R.drawable.button : R.drawable.hui);
            }
        };
        mBinding.edMoble.addTextChangedListener(textWatcher);
        mBinding.edPossword.addTextChangedListener(textWatcher);
        mBinding.edCipher.addTextChangedListener(textWatcher);
        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no copy/paste menu appears.
        final ActionMode.Callback actionModeCallback  = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false; // 返回false 表示不显示任何操作项
            }
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        // Applied to the mobile and account fields only; edCipher keeps the default selection
        // menu.
        mBinding.edMoble.setCustomSelectionActionModeCallback(actionModeCallback);
        mBinding.edPossword.setCustomSelectionActionModeCallback(actionModeCallback);

        // 创建一个SpannableString对象，设置文本内容
        SpannableString spannableString = new SpannableString("登录即代表已阅读并同意\n《隐私政策》及《服务协议》");
// 为《隐私政策》和《服务协议》两个部分设置不同的ClickableSpan
        //隐私协议
        spannableString.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            // The span bounds are found with indexOf on the same literal. The first line holds 11
            // characters and a newline, so 《隐私政策》 starts at index 12 and spans 12 to 18, and
            // 《服务协议》 spans 19 to 25. Editing the literal in one place but not the other shifts the
            // clickable range.
            @Override
            public void onClick(View widget) {
                // 设置《隐私政策》的点击事件
                Intent intent = new Intent(LonginActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                // WebviewActivity receives the page address from Config and a title through the
                // extras bundle under the keys "url" and "title".
                bundle.putString("url", Config.BUS_PRIVACG);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }, "登录即代表已阅读并同意\n《隐私政策》及《服务协议》".indexOf("《隐私政策》"), "登录即代表已阅读并同意\n《隐私政策》及《服务协议》".indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //服务协议
        spannableString.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            // Same pattern as the privacy span, with the bounds taken from the position of 《服务协议》
            // in the literal and a different Config URL and title.
            @Override
            public void onClick(View widget) {
                // 设置《服务协议》的点击事件
                Intent intent = new Intent(LonginActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "服务协议");
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }, "登录即代表已阅读并同意\n《隐私政策》及《服务协议》".indexOf("《服务协议》"), "登录即代表已阅读并同意\n《隐私政策》及《服务协议》".indexOf("《服务协议》") + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
// 将SpannableString设置为TextView的文本内容
        mBinding.tvAgreement.setText(spannableString);
// 必须调用这行代码，使ClickableSpan的点击事件生效
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //退出
        mBinding.loginOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity; nothing is cleared or stored.
                finish();
            }
        });
        //密码登录
        mBinding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from the SMS panel to the password panel. Nothing in this class
                // switches back.
                mBinding.rlLoginPossword.setVisibility(View.VISIBLE);
                mBinding.rlLoginMes.setVisibility(View.GONE);
            }
        });

        //勾选
        mBinding.imAgreement.setOnClickListener(view -> {
        // Flips codemess and swaps the icon so the picture always matches the flag the other
        // handlers read.
        if (codemess){
            codemess =false;
            mBinding.imAgreement.setImageResource(R.drawable.umcsdk_uncheck);

        }else {
            codemess = true;
            mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
        }



        });
        //手机短信登录
        mBinding.btMess.setOnClickListener(view -> {
            // With the agreement accepted, the dialog is created before initLogin so its callbacks
            // have something to dismiss; otherwise Getcard with type 0 asks for consent and then
            // runs the same steps.
            if(!enableButtonmes){
                return;
            }
            if (TextUtils.isEmpty(mBinding.edMoble.getText().toString())){
                Toast.makeText(this,"请输入手机号账号！",Toast.LENGTH_SHORT).show();
            }else{
                if (codemess){
                    loadingDialog = DialogUtil.createLoadingDialog(LonginActivity.this, "短信发送中...");
                    initLogin();
                }else {
                    Getcard(0,"未勾选协议,是否同意勾选并登录", LonginActivity.this);
                }

            }

        });
        //进入验证码登陆和手机密码设置
        mBinding.llLoginAccount.setOnClickListener(view -> {
            // Opens ForgotPasswordActivity with type "1". The SMS success path opens the same
            // screen with type "0" plus the mobile number.
            Intent intent = new Intent(LonginActivity.this, ForgotPasswordActivity.class);
            Bundle bundle =new Bundle();
            bundle.putString("type", "1");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        //忘记密码
        mBinding.llLoginForgot.setOnClickListener(view -> {
            Intent intent = new Intent(LonginActivity.this, ForgotActivity.class);
            startActivity(intent);
        });
        //密码登录
        mBinding.btPossword.setOnClickListener(view -> {
            // Mirrors the SMS handler, but passes type 1 to Getcard so that confirming consent
            // runs login instead of initLogin.
            if(!enableButtonword){
                return;
            }
            if (TextUtils.isEmpty(mBinding.edPossword.getText().toString())){
                Toast.makeText(this,"请输入手机号账号！",Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(mBinding.edCipher.getText().toString())){
                Toast.makeText(this,"请输入登录密码！",Toast.LENGTH_SHORT).show();
            }else{
                if (codemess){
                    loadingDialog = DialogUtil.createLoadingDialog(LonginActivity.this, "登录中...");
                    login();

                }else {
                    Getcard(1,"未勾选协议,是否同意勾选并登录", LonginActivity.this);
                }

            }
        });
        mBinding.imAutEntry.setOnClickListener(view -> {
            // Without consent, the agreement text shakes for 500 ms and a toast asks the user to
            // agree; the certificate flow starts only once codemess is true.
            if (!codemess){
                startShakeAnimation(mBinding.tvAgreement, 500);
                Toast.makeText(this,"请同意软件服务协议！",Toast.LENGTH_SHORT).show();
            }else {
              startAuthenticationApp();
            }

        });

    }

    /**
     * The view moves horizontally by up to 10 px. CycleInterpolator(5) turns the 0→10 translation
     * into five sine cycles that swing both ways, so with a duration of 500 ms each back-and-forth
     * takes 100 ms.
     */
    public void startShakeAnimation(View view, long duration) {
        TranslateAnimation animation =
                new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
    /**
     * Abstract so each use supplies its own onClick. updateDrawState replaces the default link
     * styling with the given colour and no underline.
     */
    public abstract class NoUnderlineClickableSpan extends ClickableSpan {
        private final int textColor;

        public NoUnderlineClickableSpan(int textColor) {
            this.textColor = textColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(textColor); // 设置文本颜色
            ds.setUnderlineText(false); // 设置文本不显示下划线
        }
    }

    /**
     * 验证码登录接口
     * */
    private void initLogin(){

        // The mobile number and type "1" are serialized by Gson to a JSON object and encrypted;
        // only the ciphertext is sent, under the single key "data".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mBinding.edMoble.getText().toString());
        map.put("type","1");
        String   strKey;
        String strEncryptedData;
            //加密参数
        SecretKey secretKey = KeyUtil.generateKey("SM4",128);
        // SecretKey转换为16进制字符串密钥
        strKey = Hex.toHexString(secretKey.getEncoded());
            // Hutool's SM4 in CBC mode with PKCS5 padding takes the decoded Config.SM4_KEY as the
            // key and the bytes of strKey as the IV. strKey is also passed to post alongside the
            // encrypted params.
            SM4 sm4Encrypted = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(strKey));
            // encryptHex returns the ciphertext as a hex string; PKCS5 padding rounds the JSON up
            // to a multiple of 16 bytes, and each byte becomes two hex characters.
            strEncryptedData = sm4Encrypted.encryptHex(new Gson().toJson(map));

        Map<String, String> params = new HashMap<>();
        params.put("data", strEncryptedData);

        OkHttpUtils.getInstance().post(Config.SEND_SMS_URLS, strKey,params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                // The network callback may arrive off the main thread, so parsing, dialog
                // dismissal and navigation are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("短信登录接口："+result);
                            // A raw JSON pre-check runs first: a "code" of "1" only dismisses the
                            // dialog and logs, without showing a message. Any other reply is
                            // parsed into LoginMessBean.
                            JsonElement jsonElement = new JsonParser().parse(result);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                String code = jsonObject.get("code").getAsString();
                                if (code.equals("1")) {
                                    loadingDialog.dismiss();
                                    LogUtils.i("返回数据："+code);
                                    return;
                                }
                            }
                            Gson gson = new Gson();
                            LogUtils.i("短信验证码登录接口成功啦" + result);
                            LoginMessBean loginBean = gson.fromJson(result, LoginMessBean.class);
                            // On code 0, the mobile number is saved under "longin_moble" and
                            // ForgotPasswordActivity opens with type "0" and the number, then this
                            // activity finishes. Any other code shows the server msg as a toast.
                            if (loginBean.getCode() == 0) {
                                PreferencesUtils.put(getApplication(), "longin_moble", mBinding.edMoble.getText().toString());
                                //跳转到注册
                                Intent intent = new Intent(LonginActivity.this, ForgotPasswordActivity.class);
                                Bundle bundle =new Bundle();
                                bundle.putString("type", "0");
                                bundle.putString("mobile", mBinding.edMoble.getText().toString());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                loadingDialog.dismiss();
                                finish();
                            } else {
                                Utils.showToast(getApplication(), loginBean.getMsg());
                                loadingDialog.dismiss();
                            }
                        }catch (JsonSyntaxException e){
                            // A body that is not valid JSON is caught here and only its stack
                            // trace is printed.
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void Fail(String result) {
                // On a failed request the dialog is closed through DialogUtil and no message is
                // shown.
                DialogUtil.closeDialog(loadingDialog);
            }
        });

    }
    /**
     * 获取临时token信息
     * */


    private void getSafeToekn(){
        // Requests a temporary token with a GET request and, on code 0, stores the data field
        // under the preference key "token"; failures are ignored.
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS,this, new NetCallBack() {
            @Override
            public void Success(String result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("获取临时token信息接口"+result);
                        try {
                            Gson gson=new Gson();
                            ErrBean loginBean = gson.fromJson(result,ErrBean.class);
                            if(loginBean.getCode()==0){
                                PreferencesUtils.put(LonginActivity.this,"token",loginBean.getData());
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void Fail(String result) {

            }
        });
    }


    /**
     * 一键登录接口
     * */
    private void onelogin(String token) {

        // The token argument is sent in the "phone" field, with an empty "iv" and the phone grant
        // type.
        Map<String, String> params = new HashMap<>();
        params.put("phone", token);
        params.put("iv","");
        params.put("grant_type","phone");
        params.put("scope","server");
            LogUtils.i("传递参数：" + params);

        OkHttpUtils.getInstance().post(Config.LONGIN_TOKEN_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String result) {
                DialogUtil.closeDialog(loadingDialog);
            }

            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("一键登录" + result);
                        Gson gson = new Gson();
                        OneLoginBean model = gson.fromJson(result, OneLoginBean.class);
                        // finish() only schedules the activity to close, so the token writes and
                        // the broadcast after it still run in this callback.
                        if (model.getCode() == 0) {
                            finish();
                            PreferencesUtils.put(getApplication(), "access_token", model.getData().getAccess_token());
                            PreferencesUtils.put(getApplication(), "refresh_token", model.getData().getRefresh_token());
                            bradcastInform();
                        }
                    }
                });
            }
        });
    }

    /**
     * 一键登录接口
     * */
    private void logToken(String token) {

        // Exchanges a one-tap token for access and refresh tokens, sending the device type
        // "android" alongside the phone grant type.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("deviceType","android");
        params.put("grant_type","phone");
        params.put("scope","server");
        LogUtils.i("一键登录token值：" + params);

        OkHttpUtils.getInstance().post(Config.LONGIN_ONEKEY_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
            }

            @Override
            public void Success(String result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("一键登录token获取号码登录：" + result);
                        try {
                            Gson gson = new Gson();
                            LoginPassWordBean model = gson.fromJson(result, LoginPassWordBean.class);
                            if (model.getCode() == 0) {
                                // On code 0 the dialog is dismissed, this activity finishes,
                                // MainActivity starts and the tokens are stored. Any other code
                                // shows msg and dismisses the dialog.
                                loadingDialog.dismiss();
                                finish();
                                startActivity(new Intent(LonginActivity.this, MainActivity.class));
                                PreferencesUtils.put(getApplication(), "access_token", model.getData().getAccess_token());
                                PreferencesUtils.put(getApplication(), "refresh_token", model.getData().getRefresh_token());
                                bradcastInform();
                            }else {
                                Utils.showToast(getApplication(), model.getMsg());
                                LonginActivity.this.loadingDialog.dismiss();
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }



    //发送广播更新用户信息
    private void bradcastInform() {
        // Sends an app-wide broadcast with the action "userUpdat" and a boolean extra "type" set
        // to true. Any receiver registered for that action gets it after each successful login.
        Intent intent = new Intent("userUpdat");
        intent.putExtra("type", true); // 添加数据
        LonginActivity.this.sendBroadcast(intent);
    }
    // 创建一个AlertDialog
    public void Getcard(int type, String messageBoxString, Context context)    {
        try
        {
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(messageBoxString);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Creates the loading dialog before the request, the same order the button
                    // handlers use, because the response callbacks dismiss loadingDialog.
                    if (type == 0){
                        codemess=true;
                        mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                        loadingDialog = DialogUtil.createLoadingDialog(LonginActivity.this, "短信发送中...");
                        initLogin();
                        alertDialog.hide();
                    }else if (type ==1){
                        codemess=true;
                        mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                        loadingDialog = DialogUtil.createLoadingDialog(LonginActivity.this, "登录中...");
                        login();
                        alertDialog.hide();
                    }
                }
            });
            alertDialog.show();//显示对话框
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 用户名密码登录
     */
    private void login() {
        // The edPossword field holds the account name and edCipher the password; they are sent
        // with the password grant type. Only the username is logged.
        Map<String, String> params = new HashMap<>();
        params.put("username", mBinding.edPossword.getText().toString());
        params.put("password", mBinding.edCipher.getText().toString());//
        params.put("grant_type","password");
        params.put("scope","server");
        LogUtils.i("传递参数：" + params.get("username"));
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                DialogUtil.closeDialog(loadingDialog);
            }
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("账号密码登录" + result);
                        try {
                        // Error replies are recognised by a string "code" of "1" before Gson
                        // parsing. They must also carry "msg" and "errorCode", since both are read
                        // straight away.
                        JsonElement jsonElement = new JsonParser().parse(result);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                String code = jsonObject.get("code").getAsString();
                                if (code.equals("1")) {
                                    loadingDialog.dismiss();
                                    LogUtils.i("返回数据："+code);
                                    String message = jsonObject.get("msg").getAsString();
                                    String errorCode = jsonObject.get("errorCode").getAsString();
                                    // The error code "not_invited_users" opens the Tokne popup;
                                    // every other error code shows the server msg as a toast.
                                    if (errorCode.equals("not_invited_users")){
                                        Tokne.showPopupWindow(LonginActivity.this);
                                    }else {
                                        Toast.makeText(LonginActivity.this,message,Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                            }
                            Gson gson = new Gson();
                            LoginPassWordBean model = gson.fromJson(result, LoginPassWordBean.class);
                            // On code 0 the tokens are stored, the update broadcast is sent, the
                            // temporary token is fetched and MainActivity starts. This activity is
                            // not finished here.
                            if (model.getCode() == 0) {
                                loadingDialog.dismiss();
                                PreferencesUtils.put(getApplication(), "access_token", model.getData().getAccess_token());
                                PreferencesUtils.put(getApplication(), "refresh_token", model.getData().getRefresh_token());
                                bradcastInform();
                                getSafeToekn();
                                startActivity(new Intent(LonginActivity.this, MainActivity.class));
                            }else {
                                loadingDialog.dismiss();
                                Toast.makeText(LonginActivity.this,model.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            // A malformed body closes the dialog and shows a generic retry toast.
                            e.printStackTrace();
                            DialogUtil.closeDialog(loadingDialog);
                            Utils.showToast(getApplication(), "登录失败，请重试！");
                        }
                        }
                });
            }
        });

    }
    /**
     * Opens the certificate service through WAuthService. Its callback runs on another thread and
     * is posted to the UI thread. Only the result code "C0000000" leads to a server login.
     */
    private void startAuthenticationApp() {


        WParams wParams =new WParams("YOUR_ORG_ID", "YOUR_APP_ID", "00000000000000000000000000000000", 1);
        WAuthService wAuthService =new WAuthService(this,wParams);
        wAuthService.getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("-----------"+result.getResultCode());
                        System.out.println("-----------"+result.getResultDesc());
                        // On that code, the ID-card and certificate data are forwarded to
                        // Statenetwork. The two listed failure codes show the service's
                        // description, and any other code is ignored without a message.
                        if ("C0000000".equals(result.getResultCode())){
                            System.out.println("----------"+result.getResultData().getIdCardAuthData());
                            System.out.println("----------"+result.getResultData().getCertPwdData());
                            String idCardAuthData =result.getResultData().getIdCardAuthData();
                            String certPwdData   =result.getResultData().getCertPwdData();
                            String extrasData    =result.getResultData().getExtrasData();
                            result.getResultData().getVerifyData();
                            LogUtils.i("国网返回idCardAuthData："+idCardAuthData);
                            LogUtils.i("国网返回certPwdData："+certPwdData);
                            LogUtils.i("国网返回extrasData："+extrasData);
                            LogUtils.i("国网返回extrasData："+extrasData);
                            LogUtils.i("国网返回数据4："+result.getResultData().toString());
                            Statenetwork(idCardAuthData,certPwdData);
                            loadingDialogs = DialogUtil.createLoadingDialog(LonginActivity.this, "登录中...");
                        }else if ("C0412002".equals(result.getResultCode())){
                            Toast.makeText(LonginActivity.this,result.getResultDesc(),Toast.LENGTH_SHORT).show();
                        }else if ("C0402001".equals(result.getResultCode())){
                            Toast.makeText(LonginActivity.this,result.getResultDesc(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    /**
     * Posts the certificate data to the same login endpoint as login, using the identity grant
     * type.
     */
    private void Statenetwork(String idCardAuthData, String certPwdData) {
        Map<String, String> params = new HashMap<>();
        params.put("idCardAuthData", idCardAuthData);//
        params.put("certPwdData", certPwdData);//
        params.put("grant_type","identity");//
        params.put("scope","server");//
        params.put("bizSeq","00000000000000000000000000000000");
        LogUtils.i("传递参数："+params.keySet());
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String error) {
                DialogUtil.closeDialog(loadingDialogs);
            }
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("国网认证返回数据："+result);
                        Gson gson = new Gson();
                         BizSeqBean  errBean;
                        try {
                            // A parse failure returns at once, and an empty body makes Gson return
                            // null, which the next check also returns on.
                            errBean = gson.fromJson(result, BizSeqBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (errBean == null) {
                            return;
                        }
                        // Code 0 stores the tokens, broadcasts the update and opens MainActivity.
                        if (errBean.getCode() == 0){
                            PreferencesUtils.put(getApplication(), "access_token", errBean.getData().getAccess_token());
                            PreferencesUtils.put(getApplication(), "refresh_token", errBean.getData().getRefresh_token());
                            bradcastInform();
                            loadingDialogs.dismiss();
                            startActivity(new Intent(LonginActivity.this, MainActivity.class));
                            finish();

                        }else if (errBean.getCode() == 1){
                            // Code 1 hands the certificate data and the server's cacheIdentityKey
                            // to GwLonginActivity so that screen can continue the login; this
                            // activity then finishes.
                            Intent intent =new Intent(LonginActivity.this, GwLonginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("idCardAuthData", idCardAuthData);
                            bundle.putString("certPwdData", certPwdData);
                            bundle.putString("cacheIdentityKey",errBean.getData().getCacheIdentityKey());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            loadingDialogs.dismiss();

                        }else {
                            // Any other code shows the server message and closes the dialog,
                            // leaving the user on this screen.
                            Toast.makeText(LonginActivity.this,errBean.getMsg(),Toast.LENGTH_SHORT).show();
                            loadingDialogs.dismiss();

                        }
                    }
                });
            }
        });
    }
}
