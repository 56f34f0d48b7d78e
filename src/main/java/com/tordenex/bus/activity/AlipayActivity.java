/*
 * Runs a real-name identity check with the Alipay verify and auth SDKs. Once both the name and
 * ID-number fields are non-empty, the button encrypts the pair with SM4-CBC and posts it to the
 * server. The verify id that comes back is stored in datas, and its app id and state open an
 * Alipay account-authorization flow. Face verification through mService also sends datas; a
 * success status calls Query, which reads the server's verdict, shows a toast and closes the
 * screen. waitForResult, set on SDK status 9001, is consumed once by onResume or by a
 * queryResult=true deep link.
 */
package com.tordenex.bus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.OCRType;
import com.alipay.mobile.android.verify.logger.Logger;
import com.alipay.mobile.android.verify.sdk.MPVerifyService;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.sdk.app.OpenAuthTask;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.AlipayBean;
import com.tordenex.bus.bean.AuthenBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

/**
 * 实名认证
 */

public class AlipayActivity extends Activity implements CustomAdapt, View.OnClickListener {
    /**
     * Request codes for picked images; onActivityResult maps 1 and 2 to ID-card front and back
     * OCR, and any other code to bank-card OCR.
     */
    private static final int REQUEST_PICK_ID_FRONT = 1;

    private static final int REQUEST_PICK_ID_BACK = 2;

    private static final int REQUEST_PICK_BANK = 3;

    /**
     * Verify SDK service built once in onCreate; realStartFaceVerify and onActivityResult both
     * start their flows through it.
     */
    private IService mService;

    private Button mButtonFace;

    private RadioGroup mLaunchBizRadioGroup;

    private EditText mUrlText;

    private EditText mCertifyIdText;

    /**
     * Set when an SDK callback reports status 9001; onResume or handleIntent clears it the next
     * time either runs, so its toast shows at most once per set.
     */
    private boolean waitForResult = false;

    /**
     * Copied from the certifyId text field in realStartFaceVerify and only shown in the result
     * toasts; the SDK and server requests use datas instead.
     */
    private String certifyId;

    /**
     * Mirrors the button's enabled state; onClick checks it again before sending anything.
     */
    private boolean enableButtonlogin;

    private ImageView set_back_btn;
    private EditText ed_mame;
    private EditText ed_card;
    private Dialog dialog;
    private Dialog loadingDialog;
    /**
     * Verify id returned by the server in CertifyId; realStartFaceVerify sends it as the SDK
     * certifyId, and Query sends it to the server. It stays null until the first CertifyId
     * response with code 0.
     */
    private String datas;

    /**
     * Builds a JSON object of userName and certNo, encrypts it and posts only the ciphertext under
     * the key "data"; the response drives openAuthScheme.
     */
    private void CertifyId(){
        Map<String,String> values = new HashMap<>();
        values.put("userName",ed_mame.getText().toString());
        values.put("certNo",ed_card.getText().toString());

        // A fresh random 128-bit SM4 key is hex-encoded into 32 characters and used as the CBC IV,
        // so the same name and ID give different ciphertext on each call. The same hex string is
        // passed to post alongside the ciphertext.
        String password = Hex.toHexString(KeyUtil.generateKey("SM4",128).getEncoded());   //随机生成，用作 IV
        // The cipher key is the fixed Config.SM4_KEY, while the IV changes per request; PKCS5
        // padding lets input of any length be encrypted.
        SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(password));
        // 加密
        String encryptHex = sm4.encryptHex(new Gson().toJson(values));

        Map<String,String> params = new HashMap<>();
        params.put("data", encryptHex);

        // Only the key names are logged, so the name and ID number stay out of the log.
        LogUtils.i("传递参数：" + values.keySet());
        OkHttpUtils.getInstance().post(Config.BUS_MEMBER_USER, password, params, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String data) {
                // The network callback runs off the UI thread, and openAuthScheme starts SDK UI,
                // so the handling is moved onto the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证：" + data);
                            AlipayBean alipayBean = new Gson().fromJson(data, AlipayBean.class);
                            // Any code other than 0 is dropped without a message; datas keeps its
                            // previous value.
                            if(alipayBean.getCode()==0){
                                datas = alipayBean.getData().getVerifyId();
                                openAuthScheme(alipayBean.getData().getVerifyId(),alipayBean.getData().getAppId(),alipayBean.getData().getState());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String code) {

            }
        });
    }
    /**
     * With camera permission already granted, face verification starts at once. Otherwise the
     * camera and storage permissions are requested under code 100, and onRequestPermissionsResult
     * only acts on code 5.
     */
    private void Jurisdiction(){
        if (ContextCompat.checkSelfPermission(AlipayActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AlipayActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            startFaceVerify();
        }
    }
    /**
     * Asks the server for the outcome of the verification identified by datas, with certType fixed
     * at "1", and maps the inner result code to a toast.
     */
    private void Query(){
        Map<String, String> values = new HashMap<>();
        values.put("certifyId",datas);
        values.put("certType","1");
        LogUtils.i("传递参数：" + values);
        OkHttpUtils.getInstance().post(Config.MEMBER_QUERY_URLS, (Object) values, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证返回数据：" + data);
                            AuthenBean authenBean = new Gson().fromJson(data, AuthenBean.class);
                            if(authenBean.getCode()==0){
                                // Inner codes 0, 2, 3, 4 and 5 each dismiss loadingDialog and
                                // finish the activity. For example, code 2 gives the success toast
                                // and closes the screen, while a code such as 1 matches no branch
                                // and leaves the screen as it is.
                                if(authenBean.getData().getCode()==0){
                                    Toast.makeText(AlipayActivity.this,"认证中",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }else if(authenBean.getData().getCode()==2){
                                    Toast.makeText(AlipayActivity.this,"认证成功",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }else if(authenBean.getData().getCode()==3){
                                    Toast.makeText(AlipayActivity.this,"认证成功",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }else if(authenBean.getData().getCode()==4){
                                    Toast.makeText(AlipayActivity.this,"认证失败",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }else if(authenBean.getData().getCode()==5){
                                    Toast.makeText(AlipayActivity.this,"认证失败",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }else{
                                Toast.makeText(AlipayActivity.this,authenBean.getMsg(),Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void Fail(String code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a failure that arrives before realStartFaceVerify
                        // has created the loading dialog.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(AlipayActivity.this, "查询认证结果失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * AutoSize scales this screen against a 667dp design height, because isBaseOnWidth returns
     * false.
     */
    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The density adjustments run before setContentView, so the layout is inflated with the
        // adapted metrics.
        AutoSizeConfig.getInstance().setCustomFragment(true);

        DisplayUtil.setDefaultDisplay(this);
        // Uses super.getResources() so the global density is converted on the base resources
        // directly.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        //部分字体大小不适配问题
        AutoSizeConfig.getInstance().setExcludeFontScale(true);

        // The service must exist before any click or activity result reaches realStartFaceVerify
        // or onActivityResult.
        mService = ServiceFactory.create(this).build();
        // setContentView triggers onContentChanged, which binds the views that intiData and
        // handleIntent use afterwards.
        setContentView(R.layout.activity_alipay);
        getWindow().setNavigationBarColor(Color.WHITE);
        handleIntent(getIntent());
        intiData();
        try {
            //用户同意隐私政策后调用
            MPVerifyService.markUserAgreedPrivacyPolicy(this.getApplicationContext());
        } catch (Exception e){
            // If the verify SDK rejects the privacy-policy mark, the whole process exits instead
            // of continuing without it.
            System.exit(0);
        }


    }

    /**
     * Hooks one watcher to both input fields, so the button state is recomputed after each edit to
     * either field.
     */
    private void intiData() {
        InputFilter isChinese = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }

            private boolean isChinese(char c) {
                return c >= 0x4E00 && c <= 0x9FA5;
            }
        };
        /**
         * 控制（点击）认证按钮颜色
         */
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String name = ed_mame.getText().toString();
                String card = ed_card.getText().toString();
                // Only emptiness is checked here, not format. A single character in each field,
                // such as "张" and "1", is enough to enable the button.
                enableButtonlogin = !name.isEmpty() && !card.isEmpty();//姓名和证件号是否为空
                mButtonFace.setEnabled(enableButtonlogin);
                LogUtils.i("输入信息：" + enableButtonlogin);
                // Switches between the enabled and grey backgrounds so the look matches
                // setEnabled.
                mButtonFace.setBackgroundResource(enableButtonlogin ? R.drawable.button : R.drawable.hui);
            }
        };
        //动态监听
        ed_mame.addTextChangedListener(textWatcher);
        ed_card.addTextChangedListener(textWatcher);
    }

    @Override
    public void onContentChanged() {
        // Android calls this from setContentView, so every findViewById here runs before the rest
        // of onCreate.
        set_back_btn = findViewById(R.id.set_back_btn);
        ed_mame = findViewById(R.id.ed_mame);
        ed_card = findViewById(R.id.ed_card);
        mCertifyIdText = findViewById(R.id.certifyId);
        mLaunchBizRadioGroup = findViewById(R.id.radio_group_biz);
        mButtonFace = findViewById(R.id.btn_start_face);
        // The activity itself handles the click; onClick compares the view against mButtonFace.
        mButtonFace.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mButtonFace) {
            // Guards against a click that reaches the listener while the fields are still empty.
            if(enableButtonlogin){
                CertifyId();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Handles a return to this activity through a URI. Only a query parameter queryResult equal to
     * "true" has an effect: it clears waitForResult so onResume does not toast a second time.
     */
    public void handleIntent(Intent intent) {
        // Covers both a missing intent and an intent with no data URI, for example a normal
        // launch.
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String value = uri.getQueryParameter("queryResult");
        if ("true".equals(value)) {
            waitForResult = false;
            Toast.makeText(AlipayActivity.this,
                    "结果页调期，业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks do nothing. A RESULT_OK is expected to carry the chosen image URI in
        // data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            Uri uri = data.getData();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            // This local shadows the field and is read from the text box at the moment of the
            // pick.
            String certifyId = mCertifyIdText.getText().toString();
            final ProgressDialog waitingDialog = ProgressDialog.show(this, "请稍后", "识别中");
            // The callback dismisses the progress dialog first, so it closes whatever status the
            // SDK reports.
            ICallback callback = (ICallback) result -> {
                waitingDialog.dismiss();
                String status = (String) result.get("resultStatus");
                // Status 9001 marks the result as still pending, so onResume shows the query toast
                // later.
                if ("9001".equals(status)) {
                    waitForResult = true;
                }
                Logger.i("认证数据：" + JSON.toJSONString(result));
                Toast.makeText(AlipayActivity.this, "调用者获得的数据: " + JSON.toJSONString(result), Toast.LENGTH_SHORT).show();
            };
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("certifyId", certifyId);
            params.put("bizCode", "FACE_SDK");
            params.put("image", bitmap);

            if (requestCode == REQUEST_PICK_ID_FRONT) {
                params.put("ocrType", OCRType.ID_CARD_FRONT);
            } else if (requestCode == REQUEST_PICK_ID_BACK) {
                params.put("ocrType", OCRType.ID_CARD_BACK);
            } else{
                params.put("ocrType", OCRType.BANK_CARD);
            }

            // The callback above receives the OCR outcome; the image bitmap travels inside params.
            mService.startService(params, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startFaceVerify() {
        realStartFaceVerify();
    }

    private static final int CAMERA_OK = 100;
    private static final int REQUEST_PERMISSION_READ_PHONE_STATE = 5;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 5 leads to realStartFaceVerify here; grantResults[0] is the first
        // permission in that request.
        if (requestCode == REQUEST_PERMISSION_READ_PHONE_STATE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
                LogUtils.i("用户拒绝啦权限！");

            } else {
                realStartFaceVerify();
            }
        }
    }

    /*
     * 进行人脸验证
     */
    private void realStartFaceVerify() {
        // Exactly one of the three radio buttons must be checked. With none checked,
        // getCheckedRadioButtonId returns -1 and the method throws.
        int id = mLaunchBizRadioGroup.getCheckedRadioButtonId();
        String bizCode = null;
        if (R.id.radio_face_alipay_sdk == id) {
            bizCode = "FACE_ALIPAY_SDK";
        } else if (R.id.radio_face_app == id) {
            bizCode = "FACE_SDK";
        } else if (R.id.radio_livingness_sdk == id) {
            bizCode = "LIVINGNESS_SDK";
        } else {
            throw new IllegalArgumentException("不存在的分支");
        }
        certifyId = mCertifyIdText.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("certifyId", datas);
        params.put("bizCode", bizCode);
        // Status 9000 queries the server and shows a loading dialog, and 4002 opens the permission
        // dialog. Every other status, 9001 included, shows the raw result as a toast. So 9001 both
        // sets waitForResult and produces that toast.
        mService.startService(params, result -> {
            String status = (String) result.get("resultStatus");
            if ("9001".equals(status)) {
                waitForResult = true;
            }
            if ("9000".equals(status)) {
                Query();
                loadingDialog = DialogUtil.createLoadingDialog(this, "认证中...");
            }else if("4002".equals(status)) {
                permissionStruc();
            }else {
                Toast.makeText(AlipayActivity.this, JSON.toJSONString(result), Toast.LENGTH_SHORT).show();
            }
            Logger.i("认证数据：" + JSON.toJSONString(result));
            LogUtils.i("调用者获得的数据:" + JSON.toJSONString(result));
        });
    }
    /*
    权限被禁止了
     */
    private void permissionStruc(){
        // The dialog is created once and reused; setContentView below rebuilds its views each
        // time, so the listeners are attached to fresh buttons.
        if (dialog==null){
            dialog = new Dialog(this, R.style.edit_AlertDialog_stylee);
        }
        dialog.setContentView(R.layout.item_delee);
        View sure_tv = dialog.findViewById(R.id.sure);
        View cancel_tv = dialog.findViewById(R.id.cancel);
        TextView tips = dialog.findViewById(R.id.tips);
        tips.setText("为了获取实名认证信息，我们需要获取您的相机权限");
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button requests the permission again and also opens this app's system
                // settings page, so the user can grant the camera from there.
                Jurisdiction();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package name is hard-coded rather than read from getPackageName().
                intent.setData(android.net.Uri.parse("package:"+"com.tordenex.bus"));
                startActivity(intent);
                dialog.dismiss();

            }
        });
        // show() comes before the window edits, so getWindow() already has attributes to adjust.
        // The dialog is then moved to x 0 and y 40 pixels, and the change is pushed through
        // onWindowAttributesChanged.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        //设置窗口位置
        Window dialogWindow=dialog.getWindow();
        //获取对话框当前的参数值
        WindowManager.LayoutParams params =dialogWindow.getAttributes();
        params.x=0;//设置x坐标
        params.y =40;//设置y坐标
        dialog.onWindowAttributesChanged(params);
    }


    /**
     * Shows a plain message with one confirm button and no dismiss callback.
     */
    private static void showAlert(Context context, String message) {
        showAlert(context, message, null);
    }

    private static void showAlert(Context context, String message,
                                  DialogInterface.OnDismissListener dismissListener) {
        new android.app.AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(dismissListener)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the navigation bar stays white after returning from SDK or
        // settings screens.
        getWindow().setNavigationBarColor(Color.WHITE);
        // Reading and clearing the flag in one step makes the toast appear only on the first
        // resume after a 9001 status.
        if (waitForResult) {
            waitForResult = false;
            Toast.makeText(AlipayActivity.this,
                    "业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }
    //授权
    public void openAuthScheme(String verifyId,String appId,String state) {
        Map<String, String> params = new HashMap<String, String>();
        String paramsName = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=" + state;
        params.put("url", paramsName);
        // The callback holds the activity only weakly, so a finished and collected activity gets
        // no alert and is not kept alive by the task.
        final WeakReference<Context> weakActivity = new WeakReference<>(AlipayActivity.this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("__alipaysdkdemo__"
                , OpenAuthTask.BizType.AccountAuth,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String resultContent, Bundle callbackExtras) {
                        // Fetched once, so the null check and the alert below use the same
                        // reference.
                        Context localActivity = weakActivity.get();
                        // The SDK's refusal comes without extras.
                        if (callbackExtras == null) {
                            // With an empty Bundle, the getString calls below return null rather
                            // than failing when the SDK omits extras.
                            callbackExtras = new Bundle();
                        }
                        if (localActivity != null) {
                            LogUtils.i("授权情况：" + resultCode);
                            LogUtils.i("授权情况：" + resultContent);
                            LogUtils.i("授权情况：" + String.format("state: %s" +
                                            "auth_code: %s" +
                                            "app_id: %s",
                                    resultCode,
                                    resultContent,
                                    callbackExtras.getString("state"),
                                    callbackExtras.getString("auth_code"),
                                    callbackExtras.getString("app_id")
                            ));
                            // Formats the result code, message and the three extras, one per line,
                            // into the alert.
                            AlipayActivity.showAlert(localActivity, String.format("结果码: %s\n" +
                                            "结果信息: %s\n" +
                                            "结果state: %s\n" +
                                            "结果auth_code: %s\n" +
                                            "结果app_id: %s\n",
                                    resultCode,
                                    resultContent,
                                    callbackExtras.getString("state"),
                                    callbackExtras.getString("auth_code"),
                                    callbackExtras.getString("app_id")
                            ));
                        }
                    }
                }, true);
    }
    /**
     * Asks whether the user accepts the verification privacy policy. Refusing hides the dialog and
     * finishes the activity; agreeing marks acceptance in the verify SDK.
     */
    @SuppressLint("WrongConstant")
    public void AppExit(Context context) {
        try {
            AlertDialog appExitDialog = new AlertDialog(context).builder();
            appExitDialog.setTitle("认证隐私政策是否同意？");
            appExitDialog.setMsg("");
            appExitDialog.setNegativeButton("拒绝", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appExitDialog.hide();
                    finish();
                }
            });
            appExitDialog.setPositiveButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MPVerifyService.markUserAgreedPrivacyPolicy(AlipayActivity.this.getApplicationContext());
                    } catch (Exception e){
                        // As in onCreate, a failure to record the agreement ends the process.
                        System.exit(0);
                    }
                }
            });
            appExitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
