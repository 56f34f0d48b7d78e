/*
 * Drives an account screen that runs one of two flows, picked by the "type" intent extra: SMS-code
 * login for a mobile number passed in the intent, or registration with phone, SMS code and a
 * password entered twice. Registration sends an SM4-encrypted sign-up request and, when it
 * succeeds, logs in with a password grant. Both flows save the returned access and refresh tokens
 * in preferences, send a "userUpdat" broadcast and open MainActivity. A shared 60-second
 * CountDownTimer locks the resend buttons between SMS requests. The codemess flag tracks the
 * agreement checkbox and gates registration.
 */
package com.tordenex.bus.activity.loginActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.R;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.bean.LoginMessBean;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.databinding.ActivityForgotPasswordLayoutBinding;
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
import com.tordenex.bus.viewholder.VerificationCodeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

/**
 * Implements CustomAdapt so that AutoSize scales this screen from a 667dp design height, as set by
 * getSizeInDp and isBaseOnWidth below.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements CustomAdapt {


    private ActivityForgotPasswordLayoutBinding mBinding;
    /**
     * Agreement checkbox state. The image listener toggles it, and the Getcard confirm button sets
     * it to true. Registration runs only while it is true.
     */
    private boolean codemess = false;
    /**
     * Holds the latest result of the text watcher: true only when all four registration fields are
     * non-empty.
     */
    private boolean enableButtonlogin;
    /**
     * vcode2 is filled only when the verification code view reports a complete code, so it stays
     * null until then. mobile comes from the launching intent and is the number used for SMS-code
     * login.
     */
    private String vcode2, mobile;

    /**
     * Created just before each login or register request and dismissed in its callbacks. Some
     * failure paths use DialogUtil.closeDialog rather than dismiss.
     */
    private Dialog loadingDialog;
    private AlertDialog alertDialog;
    /**
     * Points at the most recently started countdown, so Sendsms can cancel it when the server
     * rejects the SMS request.
     */
    private CountDownTimer mTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // Runs before setContentView so the layout is inflated with the adapted global density,
        // and font scale is excluded.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_layout);
        // Wires every listener before the type branch below. The type "0" branch starts the
        // countdown, which writes to views through mBinding.
        intiData();
        // Lays content out behind the status bar, which is then made transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getWindow().setNavigationBarColor(Color.WHITE);

        String type;
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        mobile = intent.getStringExtra("mobile");
        // Type "0" shows the SMS-code login panel and starts the countdown at once, as a code has
        // already been sent to mobile. Any other value shows the registration panel and the
        // agreement row.
        if (type.equals("0")) {
            mBinding.rlLoginMes.setVisibility(View.VISIBLE);
            mBinding.rlLoginPossword.setVisibility(View.GONE);
            mBinding.tvLoginTitle.setText("请输入验证码");
            mBinding.tvTitle.setText("验证码已发送到 " + mobile);
            countDownTime();
            mBinding.rlCodemess.setVisibility(View.GONE);
        } else {
            mBinding.rlLoginMes.setVisibility(View.GONE);
            mBinding.rlLoginPossword.setVisibility(View.VISIBLE);
            mBinding.tvLoginTitle.setText("注册畅达金城账号");
            mBinding.tvTitle.setText("不辜负每一次的相遇");
            mBinding.rlCodemess.setVisibility(View.VISIBLE);
        }

        // Password visibility toggles for the two password fields. They do nothing while the field
        // is empty.
        mBinding.imShowPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mBinding.edSettings.getText().toString())) {
                    ShowPwd.showPwd(mBinding.edSettings, mBinding.imShowPwd);
                }
            }
        });
        mBinding.imPwod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mBinding.edPwod.getText().toString())) {
                    ShowPwd.showPwd(mBinding.edPwod, mBinding.imPwod);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the navigation bar colour again on every resume, not only on create.
        getWindow().setNavigationBarColor(Color.WHITE);
    }


    /**
     * Connects the views to the network methods: field watchers, agreement links and checkbox,
     * code entry, SMS sending, registration submit, SMS-code login and resend.
     */
    private void intiData() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etPossword = mBinding.edPossword.getText().toString();
                String etCipher = mBinding.edCipher.getText().toString();
                String edSettings = mBinding.edSettings.getText().toString();
                String edPwod = mBinding.edPwod.getText().toString();
                // One watcher is shared by all four fields, so each keystroke re-checks all of
                // them. For example, with phone, code and one password filled but the confirm
                // field empty, the button stays disabled with the grey background.
                enableButtonlogin = !etPossword.isEmpty() && !etCipher.isEmpty() && !edSettings.isEmpty() && !edPwod.isEmpty();
                mBinding.btLoginPossword.setEnabled(enableButtonlogin);
                LogUtils.i("输入信息：" + enableButtonlogin);
                mBinding.btLoginPossword.setBackgroundResource(enableButtonlogin ? R.drawable.button : R.drawable.hui);
            }
        };
        mBinding.edPossword.addTextChangedListener(textWatcher);
        mBinding.edCipher.addTextChangedListener(textWatcher);
        mBinding.edSettings.addTextChangedListener(textWatcher);
        mBinding.edPwod.addTextChangedListener(textWatcher);

        mBinding.loginOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Span indices count UTF-16 chars: the 11-char lead-in plus the newline end at index 11,
        // so 12..18 covers the first bracketed title with its brackets and 19..25 covers the
        // second.
        SpannableString spannableString = new SpannableString("登录即代表已阅读并同意\n《隐私政策》及《服务协议》");
        // Each span opens WebviewActivity with a Config URL and a title in the bundle.
        spannableString.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(ForgotPasswordActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_PRIVACG);
                bundle.putString("title", "隐私政策");
                it.putExtras(bundle);
                startActivity(it);
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(ForgotPasswordActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "服务协议");
                it.putExtras(bundle);
                startActivity(it);
            }
        }, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAgreement.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.imAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codemess) {
                    codemess = false;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_uncheck);
                } else {
                    codemess = true;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                }
            }
        });
        //验证码输入监听事件
        mBinding.verificationCodeView2.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String code) {//验证码输入完毕后的回调
                // The incomplete callback does nothing, so vcode2 keeps the last complete code
                // even after digits are deleted.
                vcode2 = code;
            }

            @Override
            public void verificationCodeIncomplete(String code) {

            }
        });
        mBinding.tvSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires only a phone number. The countdown starts before the request is sent,
                // and Sendsms cancels it if the server returns a non-zero code.
                if (TextUtils.isEmpty(mBinding.edPossword.getText().toString())) {
                    Toast.makeText(ForgotPasswordActivity.this, "请输入手机号账号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                countDownTime();
                Sendsms();
            }
        });
        // Checks run in field order, so only the first empty field is reported. Matching passwords
        // then lead either to the agreement prompt (Getcard type 0) or straight to registration.
        mBinding.btLoginPossword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBinding.edPossword.getText().toString())) {
                    Toast.makeText(ForgotPasswordActivity.this, "请输入手机号账号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edCipher.getText().toString())) {
                    Toast.makeText(ForgotPasswordActivity.this, "请输入短信验证！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edSettings.getText().toString())) {
                    Toast.makeText(ForgotPasswordActivity.this, "请设置登录密码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edPwod.getText().toString())) {
                    Toast.makeText(ForgotPasswordActivity.this, "请再次设置登录密码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the raw strings exactly, with no trimming, so a trailing space makes
                // them differ.
                if (mBinding.edSettings.getText().toString().equals(mBinding.edPwod.getText().toString())) {
                    if (!codemess) {
                        Getcard(0, "未勾选协议,是否同意勾选并注册登录", ForgotPasswordActivity.this);
                    } else {
                        loadingDialog = DialogUtil.createLoadingDialog(ForgotPasswordActivity.this, "登录中...");
                        initLogin();
                    }
                } else {
                    Toast.makeText(ForgotPasswordActivity.this, "两次密码输入不相同，请重新输入！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //验证码登录
        mBinding.outLoginSes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends mobile and vcode2. The login button does not check whether a complete code
                // has been entered.
                loadingDialog = DialogUtil.createLoadingDialog(ForgotPasswordActivity.this, "登录中...");
                initLoginsms();
            }
        });

        mBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the countdown and asks Tokne to resend the code for the intent's mobile
                // number.
                countDownTime();
                Tokne.initLogin(ForgotPasswordActivity.this, mobile);
            }
        });
    }

    /**
     * Inner class, so each anonymous span can start activities from the enclosing screen. It draws
     * link text in the given colour without an underline.
     */
    public abstract class NoUnderlineClickableSpan extends ClickableSpan {
        private final int textColor;

        public NoUnderlineClickableSpan(@ColorInt int textColor) {
            this.textColor = textColor;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(textColor);
            paint.setUnderlineText(false);
        }
    }


    /**
     * Starts a 60 s timer with 1 s ticks and disables both resend views until onFinish re-enables
     * them. A new timer is created on every call.
     */
    private void countDownTime() {
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder. For example, 59 400 ms left shows "59s…",
                // and the first tick near 60 000 ms shows 60.
                mBinding.tvMessage.setText((millisUntilFinished / 1000) + "s重新获取");
                mBinding.tvSendsms.setText((millisUntilFinished / 1000) + "s重新获取");
            }

            @Override
            public void onFinish() {
                mBinding.tvSendsms.setEnabled(true);
                mBinding.tvMessage.setEnabled(true);
                mBinding.tvSendsms.setText("重新获取");
                mBinding.tvMessage.setText("重新获取");
                // The timer has already finished here, so cancel has no further effect.
                cancel();
            }
        }.start();
        // The views are disabled after start(). start() does not tick synchronously until the
        // first message is posted, so the order does not matter for the label.
        mBinding.tvMessage.setEnabled(false);
        mBinding.tvSendsms.setEnabled(false);
    }


    /**
     * Requests an SMS code for the phone field with type "3". Only a parseable response with a
     * non-zero code causes action: a toast, the send view re-enabled and the countdown cancelled.
     */
    private void Sendsms() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mBinding.edPossword.getText().toString());
        map.put("type", "3");
        LogUtils.i("传递的值：" + map.toString());
        OkHttpUtils.getInstance().post(Config.SEND_SMS_URLS, (Object) map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String errMag) {
                DialogUtil.closeDialog(loadingDialog);
            }

            @Override
            public void Success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("注冊短信验证码接口成功啦" + json);
                        try {
                            LoginMessBean mess = new Gson().fromJson(json, LoginMessBean.class);
                            // A zero code leaves the countdown running as the resend lock.
                            if (mess.getCode() != 0) {
                                Utils.showToast(getApplication(), mess.getMsg());
                                mBinding.tvSendsms.setEnabled(true);
                                mTimer.cancel();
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
     * Fetches a temporary token and stores it under "token" only when the response code is 0.
     * Network failures and parse errors are ignored.
     */
    private void getSafeToekn() {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, this, new NetCallBack() {
            @Override
            public void Fail(String errMag) {
            }

            @Override
            public void Success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("获取临时token信息接口" + json);
                        try {

                            ErrBean mErrBean = new Gson().fromJson(json, ErrBean.class);
                            if (mErrBean.getCode() == 0) {
                                PreferencesUtils.put(ForgotPasswordActivity.this, "token", mErrBean.getData());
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
     * Returns the superclass resources unchanged.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Notifies receivers of "userUpdat" that login state changed, with "type" set to true.
     */
    private void bradcastInform() {
        Intent userLoginIntent = new Intent("userUpdat");
        userLoginIntent.putExtra("type", true);
        sendBroadcast(userLoginIntent);
    }


    /**
     * Second step of registration: a password-grant login with the new phone number and password.
     * A JSON object with code "1" is handled as an error before the bean mapping.
     */
    private void login() {

        Map<String, String> map = new HashMap<>();
        map.put("username", mBinding.edPossword.getText().toString());
        map.put("password", mBinding.edSettings.getText().toString());
        // grant_type and scope are fixed, and only the key names are logged, not the password.
        map.put("grant_type", "password");
        map.put("scope", "server");
        LogUtils.i("传递参数：" + map.keySet());
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_URLS, map, getApplicationContext(), new NetCallBack() {
                    @Override
                    public void Fail(String errMag) {
                        DialogUtil.closeDialog(loadingDialog);
                    }

                    @Override
                    public void Success(String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("注册后登录接口成功啦" + json);
                                try {

                                    JsonElement element = new JsonParser().parse(json);
                                    if (element.isJsonObject()) {
                                        JsonObject object = element.getAsJsonObject();
                                        String code = object.get("code").getAsString();
                                        // code is read as a string, so the number 1 and the string
                                        // "1" both match. An error response must carry msg and
                                        // errorCode, or get() returns null and getAsString throws
                                        // an exception outside the JsonSyntaxException catch.
                                        if (code.equals("1")) {
                                            loadingDialog.dismiss();
                                            String msg = object.get("msg").getAsString();
                                            String errorCode = object.get("errorCode").getAsString();
                                            if (errorCode.equals("not_invited_users")) {
                                                Tokne.showPopupWindow(ForgotPasswordActivity.this);
                                            } else {
                                                Toast.makeText(ForgotPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                            LogUtils.i("返回数据：" + code);
                                            return;
                                        }
                                    }


                                    // Any response not caught above is mapped to
                                    // LoginPassWordBean. Code 0 closes this screen, opens
                                    // MainActivity, stores both tokens and broadcasts.
                                    LoginPassWordBean mess = new Gson().fromJson(json, LoginPassWordBean.class);
                                    if (mess.getCode() == 0) {
                                        loadingDialog.dismiss();
                                        finish();
                                        startActivity(new Intent(ForgotPasswordActivity.this, MainActivity.class));
                                        PreferencesUtils.put(getApplication(), "access_token", mess.getData().getAccess_token());
                                        PreferencesUtils.put(getApplication(), "refresh_token", mess.getData().getRefresh_token());
                                        bradcastInform();
                                    } else {
                                        Toast.makeText(ForgotPasswordActivity.this, mess.getMsg(), Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismiss();
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    DialogUtil.closeDialog(loadingDialog);
                                    Utils.showToast(getApplication(), "登录失败，请重试！");
                                }
                            }
                        });

                    }
                }

        );
    }

    /**
     * First step of registration: phone, password, SMS code and type "0" are encrypted and posted.
     * A zero code then chains into login().
     */
    private void initLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("memberMobile", mBinding.edPossword.getText().toString());
        map.put("password", mBinding.edSettings.getText().toString());
        map.put("code", mBinding.edCipher.getText().toString());
        map.put("type", "0");
        // A fresh random 128-bit value per request, hex encoded, serves as the CBC IV. The hex
        // string is also passed to post along with the ciphertext.
        String key = Hex.toHexString(KeyUtil.generateKey("SM4", 128).getEncoded());
        // Hutool's SM4(mode, padding, key, iv): the fixed Config key is the cipher key, and the
        // random value from above is the IV.
        SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(key));
        // The whole parameter map is serialised to JSON, encrypted, and sent as the single "data"
        // field.
        String data = sm4.encryptHex(new Gson().toJson(map));
        Map<String, String> map2 = new HashMap<>();
        map2.put("data", data);
        LogUtils.i("传递参数：" + map.keySet());
        OkHttpUtils.getInstance().post(Config.SIGN_IN_URLS, key, map2, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String errMag) {
                DialogUtil.closeDialog(loadingDialog);
            }

            @Override
            public void Success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("注册账号登录接口成功啦" + json);
                        try {
                            JsonElement element = new JsonParser().parse(json);
                            if (element.isJsonObject()) {
                                JsonObject object = element.getAsJsonObject();
                                String code = object.get("code").getAsString();
                                if (code.equals("1")) {
                                    loadingDialog.dismiss();
                                    String msg = object.get("msg").getAsString();
                                    String errorCode = object.get("errorCode").getAsString();
                                    if (errorCode.equals("not_invited_users")) {
                                        Tokne.showPopupWindow(ForgotPasswordActivity.this);
                                    } else {
                                        Toast.makeText(ForgotPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }
                            }

                            // A zero code means the account was created, and the loading dialog
                            // stays up through login(). Otherwise it is dismissed with the
                            // server's message.
                            LoginMessBean mess = new Gson().fromJson(json, LoginMessBean.class);
                            if (mess.getCode() == 0) {
                                login();
                            } else {
                                Utils.showToast(getApplication(), mess.getMsg());
                                loadingDialog.dismiss();
                            }
                        } catch (JsonSyntaxException e) {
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
     * SMS-code login with the intent's mobile and the code typed into the verification view, using
     * the "mobile" grant.
     */
    private void initLoginsms() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", vcode2);
        map.put("grant_type", "mobile");
        map.put("scope", "server");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_URLS, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String errMag) {
                DialogUtil.closeDialog(loadingDialog);
            }

            @Override
            public void Success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("短信验证码登录" + json);
                        try {
                            JsonElement element = new JsonParser().parse(json);
                            if (element.isJsonObject()) {
                                JsonObject object = element.getAsJsonObject();
                                String code = object.get("code").getAsString();
                                if (code.equals("1")) {
                                    loadingDialog.dismiss();
                                    String msg = object.get("msg").getAsString();
                                    JsonElement data = object.get("data");
                                    String errorCode = object.get("errorCode").getAsString();
                                    // "not_invited_users" shows Tokne's popup. "user_locked" opens
                                    // a web page built from Config.USER_END plus the response's
                                    // data string and closes this screen. Any other error shows
                                    // msg.
                                    if (errorCode.equals("not_invited_users")) {
                                        Tokne.showPopupWindow(ForgotPasswordActivity.this);
                                    } else if (errorCode.equals("user_locked")) {
                                        Intent it = new Intent(ForgotPasswordActivity.this, WebviewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", Config.USER_END + data.getAsString());
                                        bundle.putString("title", "注销");
                                        it.putExtras(bundle);
                                        startActivity(it);
                                        finish();
                                    } else {
                                        Toast.makeText(ForgotPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                    LogUtils.i("返回数据：" + code);
                                    return;
                                }

                            }


                            LoginPassWordBean mess = new Gson().fromJson(json, LoginPassWordBean.class);
                            // Tokens are saved and the broadcast sent whenever data is present,
                            // before the code is checked. So a non-zero code with data still
                            // stores tokens.
                            if (mess.getData() != null) {
                                PreferencesUtils.put(getApplication(), "access_token", mess.getData().getAccess_token());
                                PreferencesUtils.put(getApplication(), "refresh_token", mess.getData().getRefresh_token());
                                bradcastInform();
                                if (mess.getCode() == 0) {
                                    loadingDialog.dismiss();
                                    // On success the temporary token is fetched and MainActivity
                                    // opened, but this screen is not finished, unlike the
                                    // registration path.
                                    getSafeToekn();
                                    startActivity(new Intent(ForgotPasswordActivity.this, MainActivity.class));

                                } else {
                                    loadingDialog.dismiss();
                                    Toast.makeText(ForgotPasswordActivity.this, mess.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                loadingDialog.dismiss();
                                Toast.makeText(ForgotPasswordActivity.this, mess.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // On a parse error the raw response text is shown as the toast, and
                            // the loading dialog is not closed here.
                            Toast.makeText(ForgotPasswordActivity.this, json.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

    }

    @Override
    public float getSizeInDp() {
        // Design-size value that AutoSize uses for this screen.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        // false tells AutoSize to scale by screen height, so 667 is read as the design height in
        // dp.
        return false;
    }

    /**
     * Shakes the view sideways by up to 10 px. CycleInterpolator(5) makes five back-and-forth
     * cycles within the given duration.
     */
    public void startShakeAnimation(View view, long timer) {
        // 创建一个左右抖动的动画
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        // The interpolator returns sin(2π·cycles·t), so the offset swings both ways around the
        // start position.
        animation.setInterpolator(new CycleInterpolator(5)); // 设置抖动的周期
        animation.setDuration(timer); // 设置抖动的持续时间
        // 将动画应用到视图上
        view.startAnimation(animation);
    }


    /**
     * 弹出提示框
     */
    public void Getcard(int type, String title, Context context) {
        // Only type 0 is acted on: confirming ticks the agreement, shows the loading dialog and
        // starts registration. Cancel only hides the dialog, and errors while building it are
        // printed and swallowed.
        try {
            alertDialog = new AlertDialog(context).builder();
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
                    if (type == 0) {
                        // Sets the flag and the image together, so the next submit skips this
                        // prompt.
                        codemess = true;
                        mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                        loadingDialog = DialogUtil.createLoadingDialog(ForgotPasswordActivity.this, "登录中...");
                        initLogin();
                        alertDialog.hide();
                    }
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
