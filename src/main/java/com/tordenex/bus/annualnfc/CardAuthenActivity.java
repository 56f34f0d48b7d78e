/*
 * Runs real-name verification for a transit card holder: the user types a name and ID number, and
 * these must match the holder details passed in the launching intent. The details are
 * SM4-encrypted and posted to the server, which returns a certify id. That id (kept in datas)
 * starts the verification SDK in mService, and SDK status 9000 triggers a server query whose
 * result code decides whether to open SuccesNfcActivity or just close. A camera-permission dialog,
 * image-picker OCR calls and result-page intents share the waitForResult flag. The views bound in
 * onContentChanged must exist before intiData and onClick run.
 */
package com.tordenex.bus.annualnfc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.tordenex.bus.R;
import com.tordenex.bus.bean.AuthenBean;
import com.tordenex.bus.bean.MessageBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

public class CardAuthenActivity extends Activity implements CustomAdapt, View.OnClickListener {

    /**
     * Request codes for the three image pickers; onActivityResult maps each one to an OCR type for
     * the SDK call.
     */
    private static final int REQUEST_PICK_ID_FRONT = 1;

    private static final int REQUEST_PICK_ID_BACK = 2;

    private static final int REQUEST_PICK_BANK = 3;


    /**
     * The only request code that onRequestPermissionsResult acts on; on a grant it starts the face
     * SDK call.
     */
    private static final int REQUEST_PERMISSION_READ_PHONE_STATE = 5;

    private ImageView set_back_btn;
    private Button mButtonFace;
    /**
     * Certify id returned by the server in CertifyId; both the SDK call and the follow-up Query
     * send it as "certifyId".
     */
    private String datas;
    private EditText ed_mame,ed_card;
    private String cardNo;
    private String oidno;
    private String oname;
    private Button mButtonIDCardFront;
    private Button mButtonIDCardBack;
    private Button mButtonBankCard;

    private EditText mCertifyIdText;
    private EditText mUrlText;
    private RadioGroup mLaunchBizRadioGroup;

    /**
     * Not read or written by any method shown here.
     */
    private boolean privacyAgreed;

    private IService mService;

    /**
     * Set when the SDK reports status 9001; onResume or a result-page intent clears it and shows a
     * toast.
     */
    private boolean waitForResult = false;

    /**
     * Copied from the certify-id text field, not from the server; only the toasts in onResume and
     * handleResultIntent show it.
     */
    private String certifyId;

    /**
     * Created once and reused, so each call to permissionStruc re-inflates the layout into the
     * same Dialog instance.
     */
    private Dialog dialog;

    private Dialog loadingDialog;

    /**
     * Kept in step by the TextWatcher in intiData; onClick checks it before comparing the inputs.
     */
    private boolean enableButtonlogin;
    /**
     * 调用认证过程
     */
    private void realStartFaceVerify() {

        String bizCode;
        // If no radio button is checked the id is -1, no branch matches, and the
        // IllegalArgumentException below is thrown before any SDK call.
        int selectedBizId = mLaunchBizRadioGroup.getCheckedRadioButtonId();
        if (R.id.radio_face_alipay_sdk == selectedBizId) {
            bizCode = "FACE_ALIPAY_SDK";
        } else if (R.id.radio_face_app == selectedBizId) {
            bizCode = "FACE_SDK";

        } else if (R.id.radio_livingness_sdk == selectedBizId) {
            bizCode = "LIVINGNESS_SDK";

        } else {
            throw new IllegalArgumentException("不存在的分支");
        }

        certifyId = mCertifyIdText.getText().toString();


        Map<String, Object> params = new HashMap<>();
        // The server-issued id in datas is sent here, not the certifyId read from the text field
        // above.
        params.put("certifyId", datas);
        params.put("bizCode", bizCode);

        //启动认证
        mService.startService(params, new ICallback() {
            @Override
            public void onResponse(Map result) {
                String resultStatus = (String) result.get("resultStatus");
                // These checks are not exclusive: status "9001" sets the flag here and then also
                // falls into the final else, so it shows and logs the raw result as a toast.
                if ("9001".equals(resultStatus)) {
                    // 9001：等待支付宝端完成认证
                    waitForResult = true;
                    AppSaveLog.isSaveLog(CardAuthenActivity.this,"9001:等待支付宝端完成认证","Authentication_ID");
                }
                if ("9000".equals(resultStatus)) {
                    // Query posts asynchronously, and this loading dialog is assigned just after
                    // the request is queued; every branch of Query's callbacks that dismisses it
                    // relies on that assignment.
                    Query();
                    loadingDialog= DialogUtil.createLoadingDialog(CardAuthenActivity.this, "认证中...");
                    AppSaveLog.isSaveLog(CardAuthenActivity.this,"认证成功","Authentication_ID");
                } else if ("4002".equals(resultStatus)){
                    // Status "4002" reuses the camera-permission dialog instead of showing the raw
                    // result.
                    permissionStruc();

                }else{
                    Toast.makeText(CardAuthenActivity.this, JSON.toJSONString(result), Toast.LENGTH_SHORT).show();
                    AppSaveLog.isSaveLog(CardAuthenActivity.this,JSON.toJSONString(result),"Authentication_ID");
                }
                // 日志打印
                Logger.i("认证数据：" + JSON.toJSONString(result));
                LogUtils.i("调用者获得的数据:" + JSON.toJSONString(result));
            }
        });
    }

    /**
     * 调用认证过程
     */
    private void startFaceVerify() {
        realStartFaceVerify();
    }

    /**
     * 无相机权限时弹出提示框，否则开始认证
     */
    private void permiss() {
        if (ContextCompat.checkSelfPermission(CardAuthenActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionStruc();

        } else {
            startFaceVerify();

        }
    }

    /**
     * 弹窗提醒
     */
    private void permissionStruc() {
        //提示dialog
        if(dialog==null){
            dialog = new Dialog(CardAuthenActivity.this, R.style.edit_AlertDialog_stylee);
        }
        // Setting the content view on every call rebinds the buttons and tip text, so a reused
        // dialog gets fresh listeners.
        dialog.setContentView(R.layout.item_delee);
        TextView sureBtn = (TextView) dialog.findViewById(R.id.sure);
        TextView cancleBtn = (TextView) dialog.findViewById(R.id.cancel);
        TextView tips=(TextView)dialog.findViewById(R.id.tips);
        tips.setText("为了获取实名认证信息，我们需要获取您的相机权限");
        // The "sure" button only closes the dialog; it neither requests permission nor starts
        // verification.
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardAuthenActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jurisdiction either requests camera and storage permissions or, when the camera
                // is already granted, starts verification; the settings page then opens as well.
                Jurisdiction();
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // 根据包名打开对应的设置界面
                localIntent.setData(Uri.parse("package:" + "com.tordenex.bus"));
                startActivity(localIntent);
                dialog.dismiss();
            }
        });
        //显示dialog
        dialog.show();

        //设置点击布局外部不可取消
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//新位置X坐标
        lp.y = 40; //新位置Y坐标
        // The position change is applied after show(), once the dialog's window exists; the dialog
        // is drawn 40 px down from its gravity position.
        dialog.onWindowAttributesChanged(lp);
    }

    /**
     * Polls the server for the verification outcome of datas; certType "2" is the same value that
     * CertifyId sends.
     */
    private void Query() {
        Map<String, Object> map = new HashMap<>();

        map.put("certifyId", datas);
        map.put("certType", "2");
        LogUtils.i("传递参数：" + map);
        OkHttpUtils.getInstance().post(Config.MEMBER_QUERY_URLS, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                CardAuthenActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证返回数据：" + result);
                            AuthenBean bean = new Gson().fromJson(result, AuthenBean.class);
                            // Outer code 0 means the request succeeded and the inner code picks
                            // the outcome. For example, inner 2 or 3 opens SuccesNfcActivity with
                            // cardNo under the key "acrdno". Inner 0, 4 or 5 just closes this
                            // screen. Any other inner value changes nothing, and the loading
                            // dialog stays open.
                            if (bean.getCode() == 0) {
                                if (bean.getData().getCode() == 0) {
                                    Toast.makeText(CardAuthenActivity.this, "认证中", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (bean.getData().getCode() == 2) {
                                    Toast.makeText(CardAuthenActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(CardAuthenActivity.this, SuccesNfcActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("acrdno", cardNo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                } else if (bean.getData().getCode() == 3) {
                                    Toast.makeText(CardAuthenActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(CardAuthenActivity.this, SuccesNfcActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("acrdno", cardNo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                } else if (bean.getData().getCode() == 4) {
                                    Toast.makeText(CardAuthenActivity.this, "认证失败", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (bean.getData().getCode() == 5) {
                                    Toast.makeText(CardAuthenActivity.this, "认证失败", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }

                            } else {
                                // On a non-zero outer code the server message is shown and the
                                // activity stays open so the user can retry.
                                Toast.makeText(CardAuthenActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void Fail(String data) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends the typed name and ID number together with cardNo for server-side matching; on code 0
     * the returned certify id starts the SDK directly, without the camera-permission check done in
     * permiss.
     */
    private void CertifyId() {
        Map<String, Object> map = new HashMap<>();

        map.put("certName", ed_mame.getText().toString());
        map.put("certNo", ed_card.getText().toString());
        map.put("cardNo", cardNo);
        map.put("certType", "2");


        // A fresh random 128-bit value is generated for each request and used as the CBC IV. Its
        // 16 bytes become a 32-character hex string, and Hex.decode turns it back into the 16-byte
        // IV that matches the SM4 block size. The same hex string goes to post so the receiver can
        // decrypt.
        byte[] key = KeyUtil.generateKey("SM4", 128).getEncoded();
        String iv = Hex.toHexString(key);
        SM4 sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(iv));
        // The whole parameter map is serialized by Gson, encrypted, and hex-encoded; only this
        // ciphertext is sent, under the "data" key.
        String enPwd = sm4.encryptHex(new Gson().toJson(map));

        Map<String, Object> map1 = new HashMap<>();
        map1.put("data", enPwd);

        // Only the key set is logged, so the plain name and ID number never reach the log.
        LogUtils.i("传递参数：" + map.keySet());
        OkHttpUtils.getInstance().post(Config.MEMBER_REAL_URLS, iv, map1, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                CardAuthenActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证：" + result);
                            MessageBean bean = new Gson().fromJson(result, MessageBean.class);
                            if (bean.getCode() == 0) {
                                datas = bean.getData();
                                //成功执行认证
                                startFaceVerify();

                            } else {
                                Toast.makeText(CardAuthenActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            // A network failure here does nothing, so no message is shown and the button stays
            // usable.
            @Override
            public void Fail(String data) {
            }
        });
    }


    private void intiData(){
        // 创建一个 InputFilter
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One character outside the range rejects the whole inserted chunk. Typing or
                // pasting "张a" checks '张' (inside), then 'a' (outside), and returns "", so neither
                // character is inserted.
                for (int i = start; i < end; i++) {
                    if (!isChinese(source.charAt(i))) {
                        return ""; // 返回空字符串，表示过滤掉该字符
                    }
                }
                return null; // 返回 null，表示保留原始字符串
            }

            private boolean isChinese(char ch) {
                // This range is the basic CJK Unified Ideographs block; letters, digits and the
                // middle dot fall outside it.
                return ch >= 0x4E00 && ch <= 0x9FA5;
            }
        };
        // 将 InputFilter 设置到 EditText 组件上
        ed_mame.setFilters(new InputFilter[]{filter});


        // 创建一个 TextWatcher 对象并实现相应的方法
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本改变之前回调
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本改变时回调
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本改变后回调
                String mName = ed_mame.getText().toString();//姓名
                String mCard = ed_card.getText().toString();//身份证号
                // The button is enabled only when both fields are non-empty. Name "李" with an
                // empty ID field gives false, so the button is disabled and uses the grey
                // drawable.
                enableButtonlogin = !mName.isEmpty() && !mCard.isEmpty();
                mButtonFace.setEnabled(enableButtonlogin);
                LogUtils.i("输入信息："+enableButtonlogin);
                mButtonFace.setBackgroundResource(enableButtonlogin ? R.drawable.button : R.drawable.hui);
            }
        };

        // 将 TextWatcher 设置到对应的 EditText 组件上
        ed_mame.addTextChangedListener(textWatcher);
        ed_card.addTextChangedListener(textWatcher);
    }

    /**
     * 权限管理
     */
    private void Jurisdiction(){
        // Storage permissions are requested only when the camera is missing; their state is not
        // checked on its own.
        if (ContextCompat.checkSelfPermission(CardAuthenActivity.this,Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED ){//未授权，申请授权
            ActivityCompat.requestPermissions(CardAuthenActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.WRITE_EXTERNAL_STORAGE},CAMERA_OK);
        }else{//已授权，开始认证

            startFaceVerify();
        }
    }

    /**
     * Request code passed to requestPermissions in Jurisdiction; onRequestPermissionsResult only
     * branches on code 5, not on this one.
     */
    private static final int CAMERA_OK = 100;

    @Override
    public void onClick(View view) {
        if (view == mButtonFace) {

            if (enableButtonlogin){
                // Both inputs must equal the holder details from the launching intent exactly,
                // including case and spacing, before anything is sent to the server.
                if (oname.equals(ed_mame.getText().toString())){
                    if (oidno.equals(ed_card.getText().toString())){
                        CertifyId();
                    }else {
                        Toast.makeText(CardAuthenActivity.this, "输入身份证与持卡人身份证不一致！", Toast.LENGTH_SHORT).show();
                        AppSaveLog.isSaveLog(CardAuthenActivity.this,"输入身份证与持卡人身份证不一致","Authentication_ID");
                    }
                }else{
                    Toast.makeText(CardAuthenActivity.this, "输入姓名与持卡人姓名不一致！", Toast.LENGTH_SHORT).show();
                    AppSaveLog.isSaveLog(CardAuthenActivity.this,"输入姓名与持卡人姓名不一致","Authentication_ID");
                }
            }

        } else if (view == mButtonIDCardFront) {
            // The three picker buttons differ only in request code, which onActivityResult uses to
            // choose the OCR type.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_ID_FRONT);
        } else if (view == mButtonIDCardBack) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_ID_BACK);
        } else if (view == mButtonBankCard) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_BANK);
        }else if(view==set_back_btn){
            finish();
        }
    }


    @Override
    public void onContentChanged() {
        // The framework calls this from setContentView, so every field is bound before onCreate
        // goes on to intiData and reads the intents.
        set_back_btn=(ImageView)findViewById(R.id.set_back_btn);
        ed_mame=(EditText)findViewById(R.id.ed_mame);
        ed_card=(EditText)findViewById(R.id.ed_card);
        mCertifyIdText = (EditText) findViewById(R.id.certifyId);
        mUrlText = (EditText) findViewById(R.id.url);
        mLaunchBizRadioGroup = (RadioGroup) findViewById(R.id.radio_group_biz);
        mButtonFace = (Button) findViewById(R.id.btn_start_face);
        mButtonIDCardFront = (Button) findViewById(R.id.btn_idcard_front);
        mButtonIDCardBack = (Button) findViewById(R.id.btn_idcard_back);
        mButtonBankCard = (Button) findViewById(R.id.btn_bankcard);

        mButtonFace.setOnClickListener(this);
        mButtonIDCardFront.setOnClickListener(this);
        mButtonIDCardBack.setOnClickListener(this);
        mButtonBankCard.setOnClickListener(this);
        set_back_btn.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        DisplayUtil.setDefaultDisplay(CardAuthenActivity.this);//设置比例
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        AutoSizeConfig.getInstance().setExcludeFontScale(true);  //字体大小不依赖系统


        // The SDK service is built before the layout is set, so it exists before any click can
        // reach realStartFaceVerify.
        mService = ServiceFactory.create(this)
                .build();
        setContentView(R.layout.activity_nfc_card);

        getWindow().setNavigationBarColor(Color.WHITE);
        // 处理认证结果页回跳的intent
        handleResultIntent(getIntent());
        intiData();

        Intent intent = getIntent();
        oname= intent.getStringExtra("oname");
        oidno= intent.getStringExtra("oidno");
        cardNo= intent.getStringExtra("cardNo");

        try {
            // If marking privacy consent throws, the process exits at once instead of continuing
            // with the SDK unconsented.
            MPVerifyService.markUserAgreedPrivacyPolicy(getApplicationContext());
        } catch (Exception e) {
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 状态及颜色
        getWindow().setNavigationBarColor(Color.WHITE);

        // The flag is cleared before the toast, so a pending 9001 result is reported only on the
        // first resume after it.
        if (waitForResult) {
            waitForResult = false;
            Toast.makeText(this, "业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 处理认证结果页回跳的intent
        handleResultIntent(intent);
    }

    @Override
    public Resources getResources() {
        // Returns the framework resources unchanged; the density adaptation is applied once in
        // onCreate instead.
        Resources res = super.getResources();
        return res;
    }

    /**
     * 处理认证结果页回跳的intent，queryResult为true时提示查询认证结果
     */
    public void handleResultIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // Only the exact query value "true" counts; a missing parameter or "TRUE" leaves
        // waitForResult unchanged.
        boolean isQueryResult = "true".equals(uri.getQueryParameter("queryResult"));
        if (isQueryResult) {
            waitForResult = false;
            Toast.makeText(this, "结果页调期，业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here, before any dialog appears or any SDK call is made.
        if (resultCode != RESULT_OK) {
            return;
        }

        try {
            Uri imageUri = data.getData();
            Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

            String certifyId = mCertifyIdText.getText().toString();
            // The progress dialog is shown only after the bitmap has been decoded; if getBitmap
            // throws IOException, no dialog is left open.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后", "识别中");

            ICallback callback = new ICallback() {
                @Override
                public void onResponse(Map map) {
                    progressDialog.dismiss();
                    String resultStatus = (String) map.get("resultStatus");
                    if ("9001".equals(resultStatus)) {
                        waitForResult = true;
                    }
                    Logger.i("认证数据：" + JSON.toJSONString(map));
                    Toast.makeText(CardAuthenActivity.this, "调用者获得的数据: " + JSON.toJSONString(map), Toast.LENGTH_SHORT).show();
                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("certifyId", certifyId);
            params.put("bizCode", "FACE_SDK");
            params.put("image", image);

            // Any request code other than the two ID-card codes falls through to the bank-card OCR
            // type.
            if (requestCode == REQUEST_PICK_ID_FRONT) {
                params.put("ocrType", OCRType.ID_CARD_FRONT);
            } else if (requestCode == REQUEST_PICK_ID_BACK) {
                params.put("ocrType", OCRType.ID_CARD_BACK);
            } else {
                params.put("ocrType", OCRType.BANK_CARD);
            }

            //启动认证
            mService.startService(params, callback);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize adapts by height: false selects height as the base, against a 667 dp design
        // height.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_READ_PHONE_STATE) {
            // Only the first entry is read, so the branch assumes grantResults has at least one
            // result.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(),"READ_PHONE_STATE Denied",Toast.LENGTH_SHORT).show();
                LogUtils.i("用户拒绝啦权限！");
            } else {
                realStartFaceVerify();
            }
            return;
        }
    }

    /**
     * 确认是否同意政策和协议弹出框
     *
     * @param context
     */
    public void AppExit(final Context context) {
        try {
            final AlertDialog alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle("认证隐私政策是否同意？");
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("拒绝", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                    finish();
                }
            });
            alertDialog.setPositiveButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MPVerifyService.markUserAgreedPrivacyPolicy(getApplicationContext());
                    } catch (Exception e) {
                        System.exit(0);
                    }
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
