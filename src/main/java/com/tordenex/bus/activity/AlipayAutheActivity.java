/*
 * Collects a name and ID number and runs one of two real-name checks, chosen by the type field: a
 * face check through the Alipay verify service, or an Alipay account authorization. On the face
 * path, runCertAuther sends the SM4-encrypted identity to the server, passes the returned
 * certifyId to runFaceVerify, and on a successful SDK status Query asks the server for the
 * outcome. On the authorization path, runCertifyId fetches verifyId, appId and state,
 * openAuthScheme starts an OpenAuthTask, and its auth_code goes to runRealNameVerify. Each
 * successful server reply is parsed with Gson inside runOnUiThread, and the shared loadingDialog
 * field is replaced by each step that shows progress and dismissed when that step's reply arrives.
 */
package com.tordenex.bus.activity;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.logger.Logger;
import com.alipay.mobile.android.verify.sdk.MPVerifyService;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.sdk.app.OpenAuthTask;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.AlipayBean;
import com.tordenex.bus.bean.AuthenBean;
import com.tordenex.bus.bean.MessageBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AppSaveLog;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

/**
 * Screen that holds the entered identity and the chosen verification path in fields and drives
 * both request chains from the single start button.
 */
public class AlipayAutheActivity extends AppCompatActivity {
    private EditText ed_mame,ed_card;
    private Button mButtonFace;
    /**
     * Verify-service handle built in onCreate; runFaceVerify uses it, so it must not run before
     * onCreate.
     */
    private IService mService;
    /**
     * Set to true when the face SDK reports status 9001 and cleared by handleIntent when the
     * launching URI carries queryResult=true.
     */
    private boolean waitForResult = false;
    private LinearLayout ll_body_authen,ll_alipay_authen;
    private ImageView set_back_btn;
    /**
     * Progress dialog reassigned by each step that starts one; callbacks dismiss whichever
     * instance is current, so a new assignment before the old one closes leaves the old one
     * unreferenced.
     */
    private Dialog loadingDialog;
    /**
     * Selected path: 0 runs the camera-permission and face-verify flow, 1 runs the Alipay
     * authorization flow; the two row listeners in onCreate switch it.
     */
    private int type = 0;
    private ImageView im_auter,im_zfb_auter;
    /**
     * Permission dialog created once by permissionStruc and reused on later calls.
     */
    private Dialog dialog;
    /**
     * True only while both text fields are non-empty; the text watcher recomputes it after every
     * edit.
     */
    private boolean enableButtonlogin;
    /**
     * Request code passed to requestPermissions when asking for the camera permission.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 300;

    /**
     * Starts the face path by sending name, ID number and certType "1" to MEMBER_REAL_URLS; a code
     * of 0 in the reply means its data field is used as the certifyId for runFaceVerify.
     */
    private void runCertAuther() {

        Map<String, String> postItem = new HashMap<>();
        postItem.put("certName",ed_mame.getText().toString());
        postItem.put("certNo",ed_card.getText().toString());
        postItem.put("certType","1");
        SM4 sm4;
        // A fresh 128-bit random value (16 bytes, 32 hex characters) is generated per call and
        // used as the CBC IV, so the same identity encrypts to different ciphertext each time.
        Key key = KeyUtil.generateKey("SM4",128);
        String encodeHexStr = Hex.toHexString(key.getEncoded());
        // Config.SM4_KEY is the fixed hex key and the random bytes are the IV; the IV hex is
        // passed to post beside the "data" field.
        sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(encodeHexStr));
        String encryptHex = sm4.encryptHex(new Gson().toJson(postItem));
        Map<String, String> param = new HashMap<String, String>();
        param.put("data", encryptHex);
        // Only the key names are logged, so the entered name and number stay out of the log.
        LogUtils.i("传递参数："+postItem.keySet());
        loadingDialog = DialogUtil.createLoadingDialog(AlipayAutheActivity.this, "认证中...");
        OkHttpUtils.getInstance().post(Config.MEMBER_REAL_URLS,encodeHexStr, param, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismiss();
                            LogUtils.i("活体认证信息："+result);
                            Gson gson = new Gson();
                            // A body that isn't valid JSON lands in the catch, which still closes
                            // the progress dialog.
                            MessageBean messageBean = gson.fromJson(result, MessageBean.class);
                            if (messageBean.getCode() == 0) {
                                runFaceVerify(messageBean.getData());
                            } else {
                                Toast.makeText(AlipayAutheActivity.this,messageBean.getMsg(),Toast.LENGTH_SHORT).show();
                                // On a non-zero code the server's message is shown and also
                                // written to the saved log under the Authentication_ID tag.
                                AppSaveLog.isSaveLog(AlipayAutheActivity.this,"支付宝人脸认证获取certifyId失败："+messageBean.getMsg(),"Authentication_ID");
                            }
                        } catch (JsonSyntaxException e) {
                            loadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(String fail) {
                loadingDialog.dismiss();
                Toast.makeText(AlipayAutheActivity.this, "认证失败，稍后重试", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Starts the authorization path: sends userName and certNo, encrypted the same way as
     * runCertAuther but without certType, to BUS_MEMBER_USER; no progress dialog is shown for this
     * request.
     */
    private void runCertifyId() {

        Map<String, String> postItem = new HashMap<>();
        postItem.put("userName",ed_mame.getText().toString());
        postItem.put("certNo",ed_card.getText().toString());
        SM4 sm4 ;
        Key key = KeyUtil.generateKey("SM4",128);
        String encodeHexStr = Hex.toHexString(key.getEncoded());
        sm4 = new SM4(Mode.CBC, Padding.PKCS5Padding, Hex.decode(Config.SM4_KEY), Hex.decode(encodeHexStr));
        String encryptHex = sm4.encryptHex(new Gson().toJson(postItem));
        Map<String, String> param = new HashMap<String, String>();
        param.put("data", encryptHex);
        LogUtils.i("传递参数："+postItem.keySet());
        OkHttpUtils.getInstance().post(Config.BUS_MEMBER_USER,encodeHexStr, param, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证："+result);
                            Gson gson = new Gson();
                            AlipayBean alipayBean = gson.fromJson(result, AlipayBean.class);
                            if (alipayBean.getCode() == 0) {
                                // The reply's verifyId, appId and state feed the authorization URL
                                // built by openAuthScheme.
                                openAuthScheme(alipayBean.getData().getVerifyId(), alipayBean.getData().getAppId(),alipayBean.getData().getState());
                            } else {
                                Toast.makeText(AlipayAutheActivity.this,alipayBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(String fail) {

            }
        });
    }

    /**
     * Asks MEMBER_QUERY_URLS for the outcome of a finished face check; unlike the two start
     * requests this body is sent unencrypted.
     */
    private void Query(String certifyId) {
        Map<String, String> body = new HashMap<>();
        body.put("certifyId", certifyId);
        body.put("certType", "1");
        LogUtils.i("传递参数："+body);
        // The cast to Object picks the post overload that takes a plain body instead of the IV
        // string and encrypted map.
        OkHttpUtils.getInstance().post(Config.MEMBER_QUERY_URLS, (Object) body, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("实名认证返回数据："+result);
                            Gson gson = new Gson();
                            AuthenBean authenBean = gson.fromJson(result, AuthenBean.class);
                            // An outer code of 0 means the query itself succeeded; the inner data
                            // code then chooses the message: 0 shows in-progress, 2 and 3 show
                            // success, 4 and 5 show failure, and each of these closes the dialog
                            // and the screen.
                            if (authenBean.getCode() == 0 ) {
                                if (authenBean.getData().getCode() == 0) {
                                    Toast.makeText(AlipayAutheActivity.this,"认证中",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                } else if (authenBean.getData().getCode() == 2) {
                                    Toast.makeText(AlipayAutheActivity.this,"认证成功",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }else if (authenBean.getData().getCode() == 3) {
                                    Toast.makeText(AlipayAutheActivity.this,"认证成功",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                   finish();
                                }else if (authenBean.getData().getCode() == 4) {
                                    Toast.makeText(AlipayAutheActivity.this,"认证失败",Toast.LENGTH_SHORT).show();
                                  loadingDialog.dismiss();
                                  finish();
                                }else if (authenBean.getData().getCode() == 5) {
                                    Toast.makeText(AlipayAutheActivity.this,"认证失败",Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                   finish();
                                }
                            } else {
                                Toast.makeText(AlipayAutheActivity.this,authenBean.getMsg(),Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(String fail) {
                // The failure callback switches to the UI thread before touching the dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Completes the authorization path by sending the auth code from the Alipay callback with the
     * server's verifyId to BUS_VERIFY_USER; code may be null when the callback gave no bundle.
     */
    private void runRealNameVerify(String code, String verifyId) {
        Map<String, String> postItem = new HashMap<>();
        postItem.put("code",code);
        postItem.put("verifyId",verifyId);
        LogUtils.i("传递参数："+postItem);
        loadingDialog = DialogUtil.createLoadingDialog(AlipayAutheActivity.this, "认证中...");
        OkHttpUtils.getInstance().post(Config.BUS_VERIFY_USER, (Object) postItem, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismiss();
                            LogUtils.i("支付宝实认证信息："+result);
                            Gson gson = new Gson();
                            AlipayBean messageBean = gson.fromJson(result, AlipayBean.class);
                            // Code 0 closes the screen; any other code shows the message and logs
                            // it, leaving the form open.
                            if (messageBean.getCode() == 0) {
                                Toast.makeText(AlipayAutheActivity.this,"认证成功",Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(AlipayAutheActivity.this,messageBean.getMsg(),Toast.LENGTH_SHORT).show();
                                AppSaveLog.isSaveLog(AlipayAutheActivity.this,"实名信息校验失败："+messageBean.getMsg(),"Authentication_ID");
                            }
                        } catch (JsonSyntaxException e) {
                            loadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(String fail) {
                loadingDialog.dismiss();
                Toast.makeText(AlipayAutheActivity.this, "认证失败，稍后重试", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Wires the shared text watcher that gates the start button on both fields being filled.
     */
    private void intiData() {
        InputFilter chineseFilter = new InputFilter() {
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
        // One watcher instance serves both fields, so editing either one re-evaluates the pair.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本改变之前执行
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变时执行
            }
            @Override
            public void afterTextChanged(Editable s) {
                String account = ed_mame.getText().toString();
                String pwd = ed_card.getText().toString();
                // For example, a name "张三" with an empty ID field gives false, so the button is
                // disabled and gets the hui_authen background.
                enableButtonlogin = (!account.isEmpty() && !pwd.isEmpty());
                mButtonFace.setEnabled(enableButtonlogin);
                LogUtils.i("输入信息："+enableButtonlogin);
                mButtonFace.setBackgroundResource(enableButtonlogin ? R.drawable.button : R.drawable.hui_authen);
            }
        };
        ed_mame.addTextChangedListener(textWatcher);
        ed_card.addTextChangedListener(textWatcher);
    }

    /**
     * Shows the camera-permission dialog used when the face SDK returns status 4002.
     */
    private void permissionStruc() {
        if (dialog == null) {
            dialog = new Dialog(AlipayAutheActivity.this, R.style.edit_AlertDialog_stylee);
        }
        // The content view is set again on each call, so listeners are rebound to fresh views even
        // when the dialog instance is reused.
        dialog.setContentView(R.layout.item_delee);
        TextView sure = dialog.findViewById(R.id.sure);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView tips = dialog.findViewById(R.id.tips);
        tips.setText("为了获取实名认证信息，我们需要获取您的相机权限");
        sure.setOnClickListener(new View.OnClickListener() {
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
        // This button opens the app-details settings for the com.tordenex.bus package. The other
        // button only closes the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + "com.tordenex.bus"));
                startActivity(localIntent);
                dialog.dismiss();
            }
        });
        // The window is read before show, but its attributes are changed after show and applied
        // through onWindowAttributesChanged.
        Window dialogWindow = dialog.getWindow();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Keeps the dialog horizontally at its gravity position and shifts it 40 pixels
        // vertically.
        lp.y = 40;
        dialog.onWindowAttributesChanged(lp);

    }

    /**
     * Runs the SDK face check for a server-issued certifyId with bizCode FACE_SDK and routes on
     * the resultStatus string in the callback result map.
     */
    private void runFaceVerify(String certifyId) {
        Map<String, String> postItem = new HashMap<>();
        postItem.put("certifyId",certifyId);
        postItem.put("bizCode", "FACE_SDK");
        mService.startService(postItem, result -> {
            String resultStatus = (String) result.get("resultStatus");
            // This check is separate from the chain below, so status 9001 sets waitForResult and
            // then, being neither 9000 nor 4002, also reaches the final else and toasts the whole
            // result map.
            if ("9001".equals(resultStatus)) {
                waitForResult = true;
                AppSaveLog.isSaveLog(AlipayAutheActivity.this,"支付宝认证：" + "9001","Authentication_ID ");
            }
            // Status 9000 starts the server query and opens a new progress dialog, which the
            // query's reply closes.
            if ("9000".equals(resultStatus)) {
                Query(certifyId);
                loadingDialog = DialogUtil.createLoadingDialog(AlipayAutheActivity.this, "认证中...");
                AppSaveLog.isSaveLog(AlipayAutheActivity.this,"支付宝人脸认证成功：","Authentication_ID");
            } else if ("4002".equals(resultStatus)) {
               permissionStruc();
            } else {
                // Any other status shows and logs the raw result map as JSON.
                Toast.makeText(AlipayAutheActivity.this,JSON.toJSONString(result),Toast.LENGTH_SHORT).show();
                AppSaveLog.isSaveLog(AlipayAutheActivity.this,"支付宝认证：" +JSON.toJSONString(result),"Authentication_ID");

            }
            // Every status, including 9000 and 4002, is logged to both loggers.
            Logger.i("认证数据：" + JSON.toJSONString(result));
            LogUtils.i("调用者获得的数据:" + JSON.toJSONString(result));
        });
    }


    /**
     * Shows a plain alert with no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }


    /**
     * Binds the views, builds the verify service, reads the launch intent, records privacy
     * consent, and wires the path selector and start button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        setContentView(R.layout.activity_alipay);
        ed_mame = findViewById(R.id.ed_mame);
        ed_card = findViewById(R.id.ed_card);
        mButtonFace = (Button) findViewById(R.id.btn_start_face);
        im_auter = (ImageView)findViewById(R.id.im_auter);
        im_zfb_auter = (ImageView)findViewById(R.id.im_zfb_auter);
        set_back_btn = findViewById(R.id.set_back_btn);
        ll_body_authen = findViewById(R.id.ll_body_authen);
        ll_alipay_authen = findViewById(R.id.ll_alipay_authen);
        // Must be built before any start-button click, because runFaceVerify calls it directly.
        mService = ServiceFactory.create(this).build();
        handleIntent(getIntent());
        // If recording consent throws, the whole process is ended through System.exit(0) rather
        // than only this screen.
        try {
            MPVerifyService.markUserAgreedPrivacyPolicy(this.getApplicationContext());
        } catch (Exception e) {
            System.exit(0);
        }
        set_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mButtonFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The face path first needs the camera permission; without it only the explanation
                // dialog is shown and no request is sent.
                if (type == 0) {
                    if (ContextCompat.checkSelfPermission(AlipayAutheActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showCheckWindow();
                    }else {
                        runCertAuther();
                    }
                } else {
                    // The authorization path needs the Alipay app installed, otherwise it shows a
                    // toast and sends nothing.
                    if (UtilsWindow.isAlipayInstalled(AlipayAutheActivity.this)){
                        runCertifyId();
                    }else {
                        Toast.makeText(AlipayAutheActivity.this,"未安装支付宝",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Picking the face row sets type 0 and swaps the two indicator images; the Alipay row
        // below does the mirror swap and sets type 1.
        ll_body_authen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                im_auter.setImageResource(R.mipmap.tuselect);
                im_zfb_auter.setImageResource(R.mipmap.zfbselect);
            }
        });
        ll_alipay_authen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                im_auter.setImageResource(R.mipmap.zfbselect);
                im_zfb_auter.setImageResource(R.mipmap.tuselect);
            }
        });
        intiData();
        // These transparent bars are set once here; onResume runs after onCreate and on every
        // return, so the navigation bar ends up white.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AlipayAutheActivity.this, R.drawable.background_header));

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * Launches Alipay account authorization through OpenAuthTask with a URL assembled from the
     * server's appId, state and verifyId.
     */
    public void openAuthScheme(String verifyId, String appId, String state) {
        final Activity activity = this;
        Map<String, String> params = new HashMap<>();
        // Values are joined without URL-encoding; for example appId "A", state "S", verifyId "V"
        // give "...auth_type=PURE_OAUTH_SDK&app_id=A&scope=id_verify&state=S&cert_verify_id=V".
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK" + "&app_id=" + appId + "&scope=id_verify" + "&state=" + state + "&cert_verify_id=" + verifyId );
        // A weak reference lets the callback tell whether the activity is still reachable without
        // holding it in memory.
        final WeakReference<Context> context = new WeakReference<>(this);
        OpenAuthTask task = new OpenAuthTask(activity);
        task.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, params, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int code, String msg, Bundle extraData) {
                // The auth result is used only while the activity is still reachable. The
                // callback's code is not checked; whatever auth_code the bundle holds (none when
                // the SDK refused, which gives no bundle) is forwarded with the same verifyId.
                Context ctx = context.get();
                if (ctx != null) {
                    String authCode = extraData == null ? null : extraData.getString("auth_code");
                    runRealNameVerify(authCode,verifyId);
                }
            }
        }, true);
    }
    /**
     * Explains why the camera is needed before asking for it; the view with id cancel sends the
     * permission request and the view with id sure only closes the dialog.
     */
    public void showCheckWindow() {
        final Dialog dialog = new Dialog(AlipayAutheActivity.this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(AlipayAutheActivity.this).inflate(R.layout.item_quanxian, null);
        TextView tips = view.findViewById(R.id.tips);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        tips.setText("为了获取实名认证信息需要\n获取您的相机权限");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 300, so any permission-result handler must match
                // MY_PERMISSIONS_REQUEST_CAMERA.
                ActivityCompat.requestPermissions(AlipayAutheActivity.this,new String[]{Manifest.permission.CAMERA},MY_PERMISSIONS_REQUEST_CAMERA);
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Back-key cancel and outside taps are both disabled, so one of the two buttons must be
        // tapped to leave.
        dialog.setCancelable(false);
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        //设置窗口大小 宽度填满屏幕 高度自适应内容大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reads the launching intent's data URI; a null intent or a URI-less intent leaves state
     * unchanged.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // Only the exact string "true" clears waitForResult; a missing parameter or any other
        // value, such as "TRUE", leaves it as it is.
        String queryResult = uri.getQueryParameter("queryResult");
        if ("true".equals(queryResult)) {
            waitForResult = false;
        }
    }

    /**
     * Builds and shows an alert whose confirm button has no listener, so tapping it just dismisses
     * the alert and then fires onDismiss if one was given.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
