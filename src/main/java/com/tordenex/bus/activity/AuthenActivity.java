/*
 * Runs a real-name verification screen: the user types a Chinese name and an ID number, the values
 * are SM4-encrypted and posted to the server, and the certify ID in the reply is handed to the
 * face verification service. The service's status picks the next step: a result query on the
 * server for 9000, a camera-permission dialog for 4002, or a toast. The datas field carries the
 * server's certify ID from CertifyId to realStartFaceVerify and Query. waitForResult is set on
 * status 9001 and cleared by onResume or a returning result intent. Separate buttons pick an image
 * and send it to the same service for ID card or bank card OCR.
 */
package com.tordenex.bus.activity;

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
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import org.bouncycastle.util.encoders.Hex;

/**
 * 实名认证页面
 */
public class AuthenActivity extends Activity implements CustomAdapt, View.OnClickListener {

    /**
     * Verification service built in onCreate before the layout is set; both the face flow and the
     * image OCR flow start through it.
     */
    private IService mService;

    private EditText mCertifyIdText;
    private EditText mUrlText;
    private ImageView set_back_btn;
    private EditText ed_mame;
    private EditText ed_card;

    private RadioGroup mLaunchBizRadioGroup;
    private Button mButtonFace;
    private Button mButtonIDCardFront;
    private Button mButtonIDCardBack;
    private Button mButtonBankCard;
    /**
     * Certify ID returned by the member real-name endpoint; it is sent as certifyId to the face
     * service and to the query endpoint, so a successful CertifyId reply must set it before either
     * runs.
     */
    private String datas;
    private Dialog dialog;
    private boolean privacyAgreed;

    /**
     * Created when the face service reports 9000; Query's success and failure callbacks dismiss
     * it.
     */
    private Dialog loadingDialog;

    /**
     * Request codes for the image picker; onActivityResult maps 1 and 2 to ID card front and back,
     * and any other code to bank card.
     */
    private static final int REQUEST_PICK_ID_FRONT = 1;
    private static final int REQUEST_PICK_ID_BACK = 2;
    private static final int REQUEST_PICK_BANK = 3;

    /**
     * Permission request code used by Jurisdiction and accepted by onRequestPermissionsResult.
     */
    private static final int CAMERA_OK = 100;

    /**
     * Set when the service returns 9001 (in progress); whichever comes first, onResume or a result
     * intent with queryResult=true, clears it and shows the toast once.
     */
    private boolean waitForResult = false;
    /**
     * Copy of the certifyId text field taken when verification starts; it only appears in the
     * result toasts.
     */
    private String certifyId;

    /**
     * Mirrors the text watcher's check that both fields are non-empty; onClick ignores the face
     * button unless it is true.
     */
    private boolean enableButtonlogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AutoSize setup runs before setContentView so the layout is inflated with the converted
        // density.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        DisplayUtil.setDefaultDisplay(this);
        //AutoSize 初始化
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        //AutoSize 是否按照系统字体大小适配
        AutoSizeConfig.getInstance().setExcludeFontScale(true);

        mService = ServiceFactory.create(this).build();
        // setContentView triggers onContentChanged, which binds all views and click listeners;
        // intiData relies on that having happened first.
        setContentView(R.layout.activity_ceshi);
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);

        // A launch intent carrying the result-page URI is handled the same way as one delivered
        // later through onNewIntent.
        handleResultIntent(getIntent());
        intiData();
        // An exception while marking privacy consent ends the whole process through System.exit.
        try {
            // 在此用户已同意隐私授权，SDK可进行联网操作
            MPVerifyService.markUserAgreedPrivacyPolicy(getApplicationContext());
        } catch (Exception e) {
            System.exit(0);
        }
    }

    private void intiData() {
        // Rejects an edit whole when any inserted character lies outside U+4E00 to U+9FA5 (CJK
        // unified ideographs); returning "" drops the insertion, returning null keeps it as typed.
        // Pasting "张3" therefore inserts nothing, while "张三" is accepted.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChinese(source.charAt(i))) {
                        return "";
                    }
                }

                return null;
            }

            private boolean isChinese(char ch) {
                return ch >= 0x4E00 && ch <= 0x9FA5;
            }

        };
        // setFilters replaces the whole filter array, so any filter declared in the layout, such
        // as a length limit, no longer applies to this field.
        ed_mame.setFilters(new InputFilter[]{filter});
        // One watcher is shared by both fields and rereads both on every change, so an edit to
        // either one re-evaluates the button. Example: name "张三" with an empty ID field leaves the
        // button disabled with the grey background.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = ed_mame.getText().toString();
                String phone = ed_card.getText().toString();
                // 判断输入框内容是否都不为空
                boolean canlogin = !name.isEmpty() && !phone.isEmpty();

                enableButtonlogin = canlogin ? true : false;

                // A disabled button already receives no clicks; onClick also checks
                // enableButtonlogin.
                mButtonFace.setEnabled(enableButtonlogin);
                LogUtils.i("输入信息："+enableButtonlogin);
                mButtonFace.setBackgroundResource(canlogin ? R.drawable.button : R.drawable.hui);

            }
        };
        ed_mame.addTextChangedListener(watcher);
        ed_card.addTextChangedListener(watcher);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleResultIntent(intent);
    }

    /**
     * Only a data URI with queryResult=true changes state; a null intent, an intent without data,
     * or any other query value is ignored.
     */
    public void handleResultIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // queryResult 只有结果页回跳时才会带上
        if ("true".equals(uri.getQueryParameter("queryResult"))) {
            waitForResult = false;
            Toast.makeText(AuthenActivity.this, "结果页调期，业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = this.getWindow();
        window.setNavigationBarColor(Color.WHITE);

        if (waitForResult) {
            waitForResult = false;
            Toast.makeText(AuthenActivity.this, "业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Maps the checked radio button to a bizCode, e.g. radio_face_app gives "FACE_SDK"; with no
     * matching button checked it throws IllegalArgumentException, which is not caught here.
     */
    private void realStartFaceVerify() {

        int id = mLaunchBizRadioGroup.getCheckedRadioButtonId();
        String bizId;
        if (R.id.radio_face_alipay_sdk == id) {
            bizId = "FACE_ALIPAY_SDK";
        } else if (R.id.radio_face_app == id) {
            bizId = "FACE_SDK";
        } else if (R.id.radio_livingness_sdk == id) {
            bizId = "LIVINGNESS_SDK";
        } else {
            throw new IllegalArgumentException("不存在的分支");
        }

        certifyId = mCertifyIdText.getText().toString();
        Map<String, Object> params = new HashMap<String, Object>();
        // The server's certify ID (datas), not the typed one, is what the service receives.
        params.put("certifyId", datas);
        params.put("bizCode", bizId);
        // Status handling: 9001 marks waitForResult, 9000 starts the server query with a loading
        // dialog, 4002 opens the camera-permission dialog, and any other status, 9001 included, is
        // shown as raw JSON in a toast.
        mService.startService(params, new ICallback() {
            @Override
            public void onResponse(Map<String, Object> response) {
                String resultStatus = (String) response.get("resultStatus");
                //只有返回 9001 认证中才需要标记
                if ("9001".equals(resultStatus)) {
                    waitForResult = true;
                }

                if ("9000".equals(resultStatus)) {
                    Query();
                    // Stored in the field so Query's callbacks can dismiss it once the server
                    // answers.
                    loadingDialog = DialogUtil.createLoadingDialog(AuthenActivity.this, "认证中...");
                } else if ("4002".equals(resultStatus)) {
                    permissionStruc();
                } else {
                    Toast.makeText(AuthenActivity.this, JSON.toJSONString(response), Toast.LENGTH_SHORT).show();
                }
                Logger.i("认证数据：" + JSON.toJSONString(response));
                LogUtils.i("调用者获得的数据:" + JSON.toJSONString(response));
            }
        });
    }

    /**
     * Asks for privacy consent; rejecting hides the dialog and closes this screen, agreeing marks
     * consent with the SDK and, as in onCreate, ends the process if that throws.
     */
    public void AppExit(Context context) {
        try {
            final AlertDialog alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle("认证隐私政策是否同意？");
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("拒绝", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                    AuthenActivity.this.finish();
                }
            });
            alertDialog.setPositiveButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 在此用户已同意隐私授权，SDK可进行联网操作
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


    /**
     * 开始认证单独调用时使用
     */
    private void startFaceVerify() {
        realStartFaceVerify();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 5, and CAMERA_OK that Jurisdiction asks with. A grant retries verification directly.
        if ((requestCode == REQUEST_PERMISSION_READ_PHONE_STATE || requestCode == CAMERA_OK) && grantResults.length > 0) {
            // Only the first result is checked; in Jurisdiction's request that is CAMERA, so the
            // storage grants do not affect the outcome.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
                LogUtils.i("用户拒绝啦权限！");
            } else {
                realStartFaceVerify();
            }
        }
    }

    /**
     * Request code accepted by onRequestPermissionsResult alongside CAMERA_OK.
     */
    private static final int REQUEST_PERMISSION_READ_PHONE_STATE = 5;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, and any result other than RESULT_OK, stop here without calling the
        // service.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            Uri imageFilePath = data.getData();
            // getBitmap decodes the picked image through the content resolver; an IOException from
            // it skips to the catch below before any dialog is shown.
            Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), imageFilePath);

            String inputCertifyId = mCertifyIdText.getText().toString();
            // This progress dialog is dismissed only inside the service callback.
            final ProgressDialog waitingDialog =
                    ProgressDialog.show(this, "请稍后", "识别中");

            ICallback callback = new  ICallback() {
                @Override
                public void onResponse(Map<String, Object> response) {
                    waitingDialog.dismiss();
                    //获取 resultStatus
                    String resultStatus = (String) response.get("resultStatus");
                    //只有返回 9001 认证中才需要标记
                    if ("9001".equals(resultStatus)) {
                        waitForResult = true;
                    }
                    Logger.i("认证数据：" + JSON.toJSONString(response));
                    Toast.makeText(AuthenActivity.this, "调用者获得的数据: " + JSON.toJSONString(response), Toast.LENGTH_SHORT).show();
                }
            };
            Map<String, Object> params = new HashMap<String, Object>();
            // Unlike the face flow, OCR sends the certify ID typed into the certifyId field, not
            // datas.
            params.put("certifyId", inputCertifyId);
            params.put("bizCode", "FACE_SDK");
            //识别本地图片，所识别的图片对象，必须是Bitmap对象
            params.put("image", image);
            // Example: a pick started by the ID card back button returns with code 2 and gets
            // ID_CARD_BACK; code 3 falls to the else branch as BANK_CARD.
            if (requestCode == REQUEST_PICK_ID_FRONT) {
                params.put("ocrType", OCRType.ID_CARD_FRONT);
            } else if (requestCode == REQUEST_PICK_ID_BACK){
                params.put("ocrType", OCRType.ID_CARD_BACK);
            } else {
                params.put("ocrType", OCRType.BANK_CARD);
            }
            mService.startService(params, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The three picker buttons differ only in their request code, which onActivityResult uses
        // to choose the OCR type.
        if(view == mButtonFace) {
            if (enableButtonlogin) {
                CertifyId();
            }
        } else if (view == mButtonIDCardFront) {
            Intent intent = new Intent();

            /* 开启Pictures画面Type设定为image */
            intent.setType("image/*");

            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);

            /* 取得相片后返回本画面 */
            startActivityForResult(Intent.createChooser(intent,
                    "Select Picture"), REQUEST_PICK_ID_FRONT);
        } else if (view == mButtonIDCardBack) {
            Intent intent = new Intent();

            /* 开启Pictures画面Type设定为image */
            intent.setType("image/*");

            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);

            /* 取得相片后返回本画面 */
            startActivityForResult(Intent.createChooser(intent,
                    "Select Picture"), REQUEST_PICK_ID_BACK);
        } else if (view == mButtonBankCard) {
            Intent intent = new Intent();

            /* 开启Pictures画面Type设定为image */
            intent.setType("image/*");

            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);

            /* 取得相片后返回本画面 */
            startActivityForResult(Intent.createChooser(intent,
                    "Select Picture"), REQUEST_PICK_BANK);
        } else if (view==set_back_btn){
            finish();
        }
    }

    /**
     * Puts name, ID number and certType "1" into JSON, encrypts it with SM4 in CBC mode with PKCS5
     * padding using the fixed key from Config and a fresh random value as IV, and posts the hex
     * ciphertext under "data". The same IV, as hex, is passed to post as its own argument.
     */
    private void CertifyId(){
        Map<Object, Object> CertifyParameters = new HashMap<Object, Object>();
        CertifyParameters.put("certName",ed_mame.getText().toString());
        CertifyParameters.put("certNo", ed_card.getText().toString());
        CertifyParameters.put("certType", "1");
        String keyHex = null;
        // 128 bits gives 16 bytes, the SM4 block size that CBC needs for the IV; its hex form is
        // 32 characters.
        SecretKey key = KeyUtil.generateKey("SM4",128);
        keyHex = Hex.toHexString(key.getEncoded());
        String keystr = keyHex;//结束生成随机Key
        SM4 sm41 = new SM4(Mode.CBC, Padding.PKCS5Padding,
                Hex.decode(Config.SM4_KEY),//密钥
                Hex.decode(keystr));//IV
        String Encrypt = sm41.encryptHex(new Gson().toJson(CertifyParameters));

        Map<String,Object>CertifyIds = new HashMap<>();
        CertifyIds.put("data",Encrypt);
        LogUtils.i("传递参数："+CertifyParameters.keySet());
        // The failure callback does nothing, so on a network error the screen stays as it is with
        // no message.
        OkHttpUtils.getInstance().post(Config.MEMBER_REAL_URLS,keyHex,CertifyIds, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String dataStr) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实名认证："+dataStr);
                        try {
                            Gson gson = new Gson();
                            MessageBean messageBean = gson.fromJson(dataStr, MessageBean.class);
                            // Code 0 stores the returned certify ID and starts face verification
                            // at once; other codes only show the server message.
                            if (messageBean.getCode() == 0) {
                                datas = messageBean.getData();
                                startFaceVerify();
                            } else {
                                Toast.makeText(AuthenActivity.this, messageBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
            @Override
            public void Fail(String msg) {

            }
        });
    }

    /**
     * When camera is not granted, requests camera and storage permissions with CAMERA_OK, and
     * onRequestPermissionsResult starts verification on a grant; with camera granted it starts
     * verification directly.
     */
    private void Jurisdiction(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},CAMERA_OK);
        }else {
            startFaceVerify();
        }
    }

    /**
     * Same camera check as Jurisdiction, but shows the explanation dialog instead of requesting
     * permissions.
     */
    private void permiss() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionStruc();
        } else {
            startFaceVerify();
        }

    }
    /**
     * The dialog is created once and reused, but setContentView runs on every call, so the
     * listeners below attach to freshly inflated views.
     */
    private void permissionStruc() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.edit_AlertDialog_stylee);
        }
        dialog.setContentView(R.layout.item_delee);
        TextView mTextView = dialog.findViewById(R.id.sure);
        TextView mTextView1 = dialog.findViewById(R.id.cancel);
        TextView mTextView2 = dialog.findViewById(R.id.tips);
        mTextView2.setText("为了获取实名认证信息，我们需要获取您的相机权限");

        // The "sure" view only dismisses the dialog.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
        // The "cancel" view requests the permissions through Jurisdiction and also opens the
        // system app-details settings for package com.tordenex.bus.
        mTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jurisdiction();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:com.tordenex.bus"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // The position change comes after show(), once the dialog's window exists.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dialog.onWindowAttributesChanged(lp);
    }


    /**
     * Posts certifyId (datas) and certType "1" to the query endpoint; unlike CertifyId's body,
     * this one is sent without SM4 encryption.
     */
    private void Query(){
        Map<Object, Object> Query = new HashMap<Object, Object>();
        Query.put("certifyId", datas);
        Query.put("certType", "1");
        LogUtils.i("传递参数："+Query);
        OkHttpUtils.getInstance().post(Config.MEMBER_QUERY_URLS, (Object) Query, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String dataStr) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证返回数据："+dataStr);
                            Gson gson = new Gson();
                            AuthenBean authenBean = gson.fromJson(dataStr, AuthenBean.class);
                            // Outer code 0 means the query succeeded; the inner code picks the
                            // message: 0 in progress, 2 and 3 success, 4 and 5 failure, each
                            // closing the screen. Any other inner code, such as 1, leaves the
                            // loading dialog up and the screen open; a non-zero outer code shows
                            // the message and keeps the screen.
                            if (authenBean.getCode() == 0) {
                                if (authenBean.getData().getCode() == 0) {
                                    Toast.makeText(AuthenActivity.this, "认证中", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (authenBean.getData().getCode() == 2) {
                                    Toast.makeText(AuthenActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (authenBean.getData().getCode() == 3) {
                                    Toast.makeText(AuthenActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (authenBean.getData().getCode() == 4) {
                                    Toast.makeText(AuthenActivity.this, "认证失败", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (authenBean.getData().getCode() == 5) {
                                    Toast.makeText(AuthenActivity.this, "认证失败", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            } else {
                                Toast.makeText(AuthenActivity.this, authenBean.getMsg(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void Fail(String msg) {
                // A network failure only dismisses the loading dialog; the screen stays open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }

        });
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * The framework calls this during setContentView, so views are found and listeners set before
     * onCreate goes on.
     */
    @Override
    public void onContentChanged() {
        set_back_btn = this.findViewById(R.id.set_back_btn);
        ed_mame = findViewById(R.id.ed_mame);
        ed_card = findViewById(R.id.ed_card);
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

    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen by height against a 667 dp
     * design height.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
