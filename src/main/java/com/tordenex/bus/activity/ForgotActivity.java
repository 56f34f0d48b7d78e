/*
 * Resets a forgotten password by phone. Four inputs (phone, SMS code, new password and its repeat)
 * control a submit button. A link requests an SMS code while a 60-second countdown blocks repeat
 * taps, and submit runs a chain of three network calls. The SMS request and the reset request each
 * encrypt their JSON parameters with SM4 in CBC mode, under a shared key and a fresh random IV
 * passed to the post call as hex. A successful reset triggers a password login with the new
 * credentials. A successful login stores the tokens, opens the main screen, broadcasts an update
 * and closes this screen.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.LoginMessBean;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.databinding.ActivityForgotLayoutBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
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

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

public class ForgotActivity extends AppCompatActivity implements CustomAdapt {

    private ActivityForgotLayoutBinding mBinding;
    private CountDownTimer mTimer;
    /**
     * Loading dialog shown from submit until the reset and login chain ends; it is dismissed on
     * each failure branch or after a successful login.
     */
    private Dialog loadingDialog;

    /**
     * True only while all four fields are non-empty; written by the shared text watcher and
     * checked again in the submit handler.
     */
    private boolean enableButtonset;

    @Override
    public Resources getResources() {
        // Returns the base resources unchanged; AutoSize density conversion is applied once in
        // onCreate instead.
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // Density conversion runs before the layout is inflated so dimensions are scaled by
        // getSizeInDp and isBaseOnWidth.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_layout);
        intiData();

        // Lets content draw behind the status bar, which is then made transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        mBinding.imSetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the eye icon does nothing while the password field is empty.
                if (!TextUtils.isEmpty(mBinding.edSettings.getText().toString())) {
                    ShowPwd.showPwd(mBinding.edSettings,mBinding.imSetPwd);
                }
            }
        });

        mBinding.imMorePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mBinding.edMore.getText().toString())) {
                    ShowPwd.showPwd(mBinding.edMore,mBinding.imMorePwd);
                }
            }
        });
        // Set again in onResume each time the screen returns to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * With isBaseOnWidth returning false, AutoSize treats 667 as the design height in dp.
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
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }
    private void intiData() {
        // One watcher is shared by all four fields, so any edit re-reads every field rather than
        // only the one that changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mBinding.edPossword.getText().toString();
                String code = mBinding.edCipher.getText().toString();
                String settings = mBinding.edSettings.getText().toString();
                String more = mBinding.edMore.getText().toString();
                // Example: phone and code filled but the repeat field empty gives false, so the
                // button is disabled and drawn with the hui background.
                enableButtonset = !phone.isEmpty() && !code.isEmpty() && !settings.isEmpty() && !more.isEmpty();
                mBinding.btSetPossword.setEnabled(enableButtonset);
                LogUtils.i("输入信息："+enableButtonset);
                mBinding.btSetPossword.setBackgroundResource(enableButtonset ? R.drawable.button : R.drawable.hui);
            }
        };
        mBinding.edPossword.addTextChangedListener(textWatcher);
        mBinding.edCipher.addTextChangedListener(textWatcher);
        mBinding.edSettings.addTextChangedListener(textWatcher);
        mBinding.edMore.addTextChangedListener(textWatcher);
        mBinding.loginOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvMes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone field is checked. The countdown starts before the request so that
                // a rejected send can cancel it and restore the link.
                if (TextUtils.isEmpty(mBinding.edPossword.getText().toString())) {
                    Toast.makeText(ForgotActivity.this, "请输入手机号账号！", Toast.LENGTH_SHORT).show();
                } else {
                    startCountDownTime();
                    sendSmsCode();
                }
            }


        });


        mBinding.btSetPossword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is false the click is ignored. The per-field checks below then
                // give a specific toast for the first empty field.
                if (!enableButtonset) {
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edPossword.getText().toString())) {
                    Toast.makeText(ForgotActivity.this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edCipher.getText().toString())) {
                    Toast.makeText(ForgotActivity.this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edSettings.getText().toString())) {
                    Toast.makeText(ForgotActivity.this, "密码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edMore.getText().toString())) {
                    Toast.makeText(ForgotActivity.this, "二次密码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both entries must match exactly, case and whitespace included, before the dialog
                // opens and the reset is sent.
                if(mBinding.edSettings.getText().toString().equals(mBinding.edMore.getText().toString())){
                    loadingDialog = DialogUtil.createLoadingDialog(ForgotActivity.this, "登录中...");
                    savePassword();
                }else {
                    Toast.makeText(ForgotActivity.this, "两次密码输入不相同，请重新输入！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 发送手机短信验证码
     */
    private void sendSmsCode() {
        // Only the phone number is sent, wrapped as a single data entry holding the hex ciphertext
        // of the JSON map.
        Map<String, String> params = new HashMap<>();
        params.put("memberMobile", mBinding.edPossword.getText().toString());
        LogUtils.i("传递参数："+params);
        // A new random 128-bit value per request serves as the CBC IV; its hex form is handed to
        // post separately from the ciphertext.
        byte[] key = KeyUtil.generateKey("SM4", 128).getEncoded();
        String ivHex = Hex.toHexString(key);
        SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(ivHex));
        // PKCS5 padding lets JSON of any length be encrypted; the result is hex text.
        String recordhash = sm4.encryptHex(new Gson().toJson(params));
        Map<String, String> params1 = new HashMap<>();
        params1.put("data", recordhash);

        OkHttpUtils.getInstance().post(Config.CODE_MES_URLS,ivHex, params1, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(final String str) {
                ForgotActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        LogUtils.i("忘记密码短信验证码接口成功啦"+str);
                        LoginMessBean regInfo = gson.fromJson(str, LoginMessBean.class);
                        // Code 0 leaves the countdown running. Any other code cancels the timer,
                        // turns the link into a retry, and shows the server message; mTimer is
                        // non-null here because the timer was started before this request.
                        if (regInfo.getCode() == 0) {
                            Utils.showToast(getApplication(),"验证码发送成功！");
                        } else {
                            mBinding.tvMes.setEnabled(true);
                            mBinding.tvMes.setText("重新获取");
                            mTimer.cancel();
                            Utils.showToast(getApplication(),regInfo.getMsg());
                        }

                    }
                });
            }

            @Override
            public void Fail(String str) {
                // A transport failure only logs, so the link stays disabled until the countdown
                // finishes.
                LogUtils.i("忘记密码短信验证码接口失败啦"+str);
            }
        });
    }

    /**
     * Sends phone, SMS code and both password entries, encrypted the same way as the SMS request
     * but with its own fresh IV.
     */
    private void savePassword() {
        Map<String, String> params = new HashMap<>();
        params.put("memberMobile", mBinding.edPossword.getText().toString());
        params.put("code", mBinding.edCipher.getText().toString());
        params.put("password", mBinding.edSettings.getText().toString());
        params.put("newPassword1",mBinding.edMore.getText().toString());
        byte[] key = KeyUtil.generateKey("SM4", 128).getEncoded();
        String ivHex = Hex.toHexString(key);
        SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(ivHex));
        String saveCipher = sm4.encryptHex(new Gson().toJson(params));
        Map<String, String> params1 = new HashMap<>();
        params1.put("data", saveCipher);
        // Only the key names are logged, not the entered values.
        LogUtils.i("传递参数："+params.keySet());
        OkHttpUtils.getInstance().post(Config.SAVE_MES_URLS, ivHex,params1, getApplicationContext(), new NetCallBack() {
            @Override
            public void Fail(String str) {
                ForgotActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On transport failure the dialog closes without any message.
                        DialogUtil.closeDialog(loadingDialog);
                    }
                });
            }

            @Override
            public void Success(final String str) {
                ForgotActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("修改密码接口："+str);
                        LoginPassWordBean loginInfo1 = new Gson().fromJson(str, LoginPassWordBean.class);
                        // Code 0 chains straight into a login with the new password, and the
                        // dialog stays open until the login result arrives.
                        if (loginInfo1.getCode() == 0) {
                            callLogin();
                        } else {
                            loadingDialog.dismiss();
                            Utils.showToast(getApplication(),loginInfo1.getMsg());
                        }
                    }
                });
            }
        });
    }


    /**
     * Logs in with the phone as username and the new password, using grant_type password and scope
     * server. This call uses the post overload without an IV, and the map is not SM4-encrypted
     * here.
     */
    private void callLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("username", mBinding.edPossword.getText().toString());
        params.put("password", mBinding.edSettings.getText().toString());
        params.put("grant_type", "password");
        params.put("scope", "server");
        LogUtils.i("传递参数："+params.keySet());
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_MES_URLS, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(final String str) {
                ForgotActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("账号密码登录");
                        try {
                            // The body is first read as raw JSON because an error reply carries a
                            // string code "1" with msg and errorCode, and that case is handled
                            // before bean parsing.
                            JsonElement element = new JsonParser().parse(str);
                            if (element.isJsonObject()) {
                                JsonObject obj = element.getAsJsonObject();
                                String code = obj.get("code").getAsString();
                                if (code.equals("1")) {
                                    loadingDialog.dismiss();
                                    LogUtils.i("返回数据：" + code);
                                    String msg = obj.get("msg").getAsString();
                                    String errorCode = obj.get("errorCode").getAsString();
                                    // The error code not_invited_users opens a popup instead of a
                                    // toast.
                                    if (errorCode.equals("not_invited_users")) {
                                        Tokne.showPopupWindow(ForgotActivity.this);
                                    } else {
                                        Toast.makeText(ForgotActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                            }
                            // Any other reply shape falls through to the bean, where code 0 means
                            // the login succeeded.
                            LoginPassWordBean loginInfo1 = new Gson().fromJson(str, LoginPassWordBean.class);
                            if (loginInfo1.getCode() == 0) {
                                loadingDialog.dismiss();
                                // The tokens are saved after finish() because finish only
                                // schedules destruction, so the following lines still run.
                                startActivity(new Intent(ForgotActivity.this, MainActivity.class));
                                finish();
                                PreferencesUtils.put(ForgotActivity.this.getApplication(), "access_token", loginInfo1.getData().getAccess_token());
                                PreferencesUtils.put(ForgotActivity.this.getApplication(), "refresh_token", loginInfo1.getData().getRefresh_token());
                                // Broadcasts action userUpdat with a type extra of true to
                                // receivers registered for that action.
                                callBroadcastInform();
                            } else {
                                loadingDialog.dismiss();
                                Utils.showToast(getApplication(), loginInfo1.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            // Malformed JSON closes the dialog and shows a generic retry toast.
                            e.printStackTrace();
                            DialogUtil.closeDialog(loadingDialog);
                            Utils.showToast(getApplication(), "登录失败，请重试！");
                        }
                    }
                });
            }

            @Override
            public void Fail(String str) {
                // A transport failure closes the dialog without a message; this callback does not
                // switch to the UI thread.
                DialogUtil.closeDialog(loadingDialog);

            }
        });
    }

    private void callBroadcastInform() {
        Intent intent = new Intent("userUpdat");
        intent.putExtra("type", true);
        sendBroadcast(intent);
    }


    private void startCountDownTime() {
        // Runs for 60 seconds with 1-second ticks; for example, 59000 ms remaining shows "59s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvMes.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mBinding.tvMes.setEnabled(true);
                mBinding.tvMes.setText("重新获取");
                cancel();
            }
        };
        mTimer.start();
        // The link is disabled right after the start, so repeated taps cannot start overlapping
        // timers until onFinish or a rejected send re-enables it.
        mBinding.tvMes.setEnabled(false);
    }

}
