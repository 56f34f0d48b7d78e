/*
 * Runs a one-tap phone-number login screen on top of the carrier authentication SDK
 * (GenAuthnHelper). onCreate sets up screen scaling, then initSDK builds a custom auth page theme
 * and a token listener, getNetAndOperator labels which carrier provides the service, and intiData
 * launches the SDK login page. When the SDK returns a token, logToken posts it to the app's login
 * endpoint; on success the access and refresh tokens are saved to preferences and MainActivity
 * opens. Two dialog builders let the SDK's unchecked-agreement prompt either continue or abort the
 * login, and the static accessors give the anonymous callbacks access to the token, helper and
 * dialog fields.
 */
package com.tordenex.bus.activity.loginActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.auth.c;
import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckBoxListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.tordenex.bus.R;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.bean.LoginPassWordBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.MobileParmUtil;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

//一键登录
public class OnekeyLonginActivity extends AppCompatActivity implements CustomAdapt {

    // 请求码
    private static final int CMCC_SDK_REQUEST_GET_PHONE_INFO_CODE = 1111;
    /**
     * Passed as the request code to loginAuth in displayLogin.
     */
    private static final int CMCC_SDK_REQUEST_LOGIN_AUTH_CODE = 3333;
    /**
     * Obtained in initSDK; displayLogin, getNetAndOperator and the token listener all depend on
     * it, so initSDK must run first.
     */
    private GenAuthnHelper mGenAuthnHelper;
    /**
     * Set by the token listener from the SDK result and read back when it is uploaded.
     */
    private String mAccessToken;
    private String mResultString;
    private String mSDKVersion = null;
    /**
     * Built once at the end of initSDK and built again in displayLogin just before loginAuth, so
     * any change made to the builder in between still reaches the page.
     */
    public GenAuthThemeConfig.Builder themeBuilder;
    /**
     * Created at the end of initSDK; displayLogin hands it to loginAuth, so intiData must not run
     * before initSDK.
     */
    private GenTokenListener mListener;
    /**
     * Operator label inside the custom auth view; only getNetAndOperator writes it.
     */
    private TextView name;
    private boolean enableButtonword, enableButtonmes;

    
    /**
     * Sends an "userUpdat" broadcast carrying type=true to whichever receivers are registered for
     * that action.
     */
    private void bradcastInform() {
        Intent intent = new Intent("userUpdat");
        intent.putExtra("type", true);
        sendBroadcast(intent);

    }

    /**
     * Applies the theme, starts the SDK's login page with the app credentials from Config and the
     * listener from initSDK, then finishes this activity, so the later token callback runs on an
     * instance that is already finishing.
     */
    private void displayLogin() {
        mGenAuthnHelper.setAuthThemeConfig(themeBuilder.build());

        mGenAuthnHelper.loginAuth(Config.APP_ID, Config.APP_KEY, mListener,
                CMCC_SDK_REQUEST_LOGIN_AUTH_CODE);
        finish();


    }

    /**
     * Static accessor used by the anonymous token listener to read mAccessToken.
     */
    public static String getAccessToken(OnekeyLonginActivity onekeyLonginActivity) {
        return onekeyLonginActivity.mAccessToken;
    }


    /**
     * 根据运营商显示认证服务提示
     */
    private void getNetAndOperator() {
        // The SDK returns a JSONObject whose "operatortype" and "networktype" entries are read as
        // strings and parsed to ints.
        JSONObject tokenResult = mGenAuthnHelper.getNetworkType(this);
        int operatorType;
        try {
            operatorType = Integer.parseInt(tokenResult.getString("operatortype"));
            // Operator values other than 1, 2 or 3 fall through every branch and leave the label
            // text as the layout set it.
            int networktype = Integer.parseInt(tokenResult.getString("networktype"));
            //运营商信息：1:中国移动，2:中国联通，3:中国电信
            if (operatorType == 1) {
                name.setText("中国移动提供认证服务");
            } else if (operatorType == 2) {
                name.setText("中国联通提供认证服务");
            } else if (operatorType == 3) {
                name.setText("中国电信提供认证服务");
            }

        } catch (JSONException e) {
            // A missing key only prints the stack trace; the label keeps its layout text.
            e.printStackTrace();
        }

    }

    /**
     * Stores the token on the given instance and returns the same value, so callers can chain it.
     */
    public static String setAccessToken(OnekeyLonginActivity onekeyLonginActivity, String accessToken) {
        onekeyLonginActivity.mAccessToken = accessToken;
        return accessToken;
    }

    /**
     * Static accessor the token listener uses to close the SDK's auth page.
     */
    public static GenAuthnHelper getGenAuthnHelper(OnekeyLonginActivity onekeyLonginActivity) {
        return onekeyLonginActivity.mGenAuthnHelper;
    }


    /**
     * Builds everything the SDK login needs: the helper, the custom content view with its
     * SMS-login link and operator label, the full page theme and the token listener. It must run
     * before getNetAndOperator, because that method writes into name, and before intiData, which
     * uses themeBuilder and mListener.
     */
    private void initSDK() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mGenAuthnHelper = GenAuthnHelper.getInstance(this);
        c.setDebugMode(true);
        mGenAuthnHelper.setPageInListener(new GenLoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String s) {
                // Only this one result string is logged; any other value passed to the page-in
                // listener is ignored.
                if (s.equals("200087")) {//预拉起成功
                    Log.d("initSDK", "page in---------------");
                }
            }
        });


        //创建跳转控件
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // The inflated view becomes the SDK page's custom content through setAuthContentView, so
        // its views live inside the SDK page rather than in this activity's window.
        final View view = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        View mBtmess = view.findViewById(R.id.btmess); //手机验证码
        mBtmess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves one-tap login for the LonginActivity screen; this activity is finished
                // first so it is not left on the back stack.
                finish();
                startActivity(new Intent(OnekeyLonginActivity.this, LonginActivity.class));
            }

        });

        name = view.findViewById(R.id.tv_yname); //哪个运营商
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Every setter returns the builder, so the whole page style is one chained expression;
        // sizes and offsets are handed to the SDK unchanged.
        themeBuilder = new GenAuthThemeConfig.Builder()

                // 状态栏颜色
                .setStatusBar(getResources().getColor(R.color.white), true)

                // 设置自定义登录框
                .setAuthContentView(view)

                //隐私协议页状态栏颜色
                .setClauseStatusColor(Color.WHITE)

                //导航栏文字大小
                .setNavTextSize(18)

                //导航栏文字颜色
                .setNavTextColor(R.color.black)

                //导航栏背景颜色
                .setNavColor(Color.WHITE)

                .setFitsSystemWindows(true)

                // 隐藏导航栏
                .setNavHidden(true)

                // 设置号码文字大小
                .setNumberSize(20, true)

                // 设置号码颜色
                .setNumberColor(0xff333333)

                //号码相对原始偏移量
                .setNumberOffsetX(120)

                //是否使用网页标题
                .setNavTextGetWebViewTittle(true)

                .setNumFieldOffsetY(200)
                // 设置登录按钮字体颜色
                .setLogBtnTextColor(Color.WHITE)

                //设置登录按钮背景
                .setLogBtnImgPath("one_key_login_btnbg")
                //设置登录按钮文字
                .setLogBtnText(" ", Color.WHITE, 15, false)
                // 距离底部边距
                .setLogBtnOffsetY_B(300)
                .setLogBtnOffsetY(300)
                // 登录按钮大小
                .setLogBtn(500, 44)
                //一键登录按钮左右边距
                .setLogBtnMargin(30, 30)
                // 勾选框文字
                .setCheckTipText("")

                // 返回键回调，不做处理
                .setGenBackPressedListener(new GenBackPressedListener() {
                    // An empty body, so the SDK's back-press callback triggers nothing in this
                    // activity.
                    @Override
                    public void onBackPressed() {

                    }

                })
                //点击登录时的勾选提示
                .setGenCheckBoxListener(new GenCheckBoxListener() {
                    @Override
                    public void onLoginClick(Context context, JSONObject jsonObject) {
                        // Shows a fixed toast whenever the SDK reports a login tap through this
                        // listener.
                        Toast.makeText(context, "自定义勾选提示", Toast.LENGTH_LONG).show();
                    }

                })
                //登录授权回调，弹窗询问是否同意协议
                .setGenAuthLoginListener(new GenAuthLoginListener() {
                    @Override
                    public void onAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
                        // The SDK hands over an AuthLoginCallBack; login only continues if
                        // Getcard's confirm button calls it with true, and cancelling just hides
                        // the dialog.
                        Getcard("未勾选协议,是否同意勾选并登录", context, authLoginCallBack);


                    }
                })
                // 点击checkbox触发的回调
                .setGenCheckedChangeListener(new GenCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        Log.d("是否勾选协议", isChecked + "");
                    }
                })

                // 协议选择框图片
                .setCheckedImgPath("umcsdk_check")
                .setUncheckedImgPath("umcsdk_uncheck")
                // 协议选择框图片大小
                .setCheckBoxImgPath("umcsdk_check", "umcsdk_uncheck", 16, 16)

                //默认不勾选隐私协议
                .setPrivacyState(false)

                // 协议
                .setPrivacyAlignment(
                        "我已阅读并同意" + "$$" + "运营商条款" + "$$" + "服务协议、隐私协议并使用本机号码校验登录",
                        "", "", "服务协议", Config.BUS_SERVICE,
                        "隐私协议", Config.BUS_PRIVACG, "",
                        "")

                // 设置协议文字大小与颜色
                .setPrivacyText(10, 0xff666666,
                        0xff0085d0, false, true)
                .setClauseColor(0xff666666,
                        0xff0085d0)
                .setPrivacyMargin(40, 40)
                // 距离底部边距
                .setPrivacyOffsetY(30)
                .setPrivacyOffsetY_B(60)
                .setCheckBoxLocation(1)
                .setBackButton(true)
                .setWebDomStorage(true)
                .setPrivacyAnimation("umcsdk_anim_shake")
                .setPrivacyBookSymbol(true);


        // First build of the theme; displayLogin builds and sets it again before loginAuth.
        mGenAuthnHelper.setAuthThemeConfig(themeBuilder.build());
        mSDKVersion = "quick_login_android_5.9.11";
        // Handles the SDK's token result: a result without a "token" key does nothing, otherwise
        // the token is stored, the SDK page is closed and the token is sent to the server through
        // uploadToken.
        mListener = new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                // Only the result's key names are logged, not its values.
                LogUtils.i("取号回调:" + jsonObject.names());
                if (jsonObject.has("token")) {
                    setAccessToken(OnekeyLonginActivity.this, jsonObject.optString("token"));
                    String operatorType = jsonObject.optString("operatorType");
                    HashMap<String, String> map = new HashMap<>(2);
                    map.put("token", getAccessToken(OnekeyLonginActivity.this));
                    // The SDK page is closed before the upload starts, so the network result is
                    // shown over whatever screen is underneath.
                    getGenAuthnHelper(OnekeyLonginActivity.this).quitAuthActivity();
                    uploadToken(OnekeyLonginActivity.this, getAccessToken(OnekeyLonginActivity.this));
                }

            }

        };
    }


    /**
     * Only starts the SDK login; it relies on initSDK having already set themeBuilder and
     * mListener.
     */
    private void intiData() {

        displayLogin();


    }

    /**
     * Static bridge so the anonymous listener can call the private logToken on the given instance.
     */
    public static void uploadToken(OnekeyLonginActivity onekeyLonginActivity, String toekn) {
        onekeyLonginActivity.logToken(toekn);

    }

    /**
     * Static accessor for the dialog built in showPrivacyAlertDialog; it is null until that method
     * has run.
     */
    public static android.app.AlertDialog getPrivacyAlertDialog(OnekeyLonginActivity onekeyLonginActivity) {
        return onekeyLonginActivity.privacyAlertDialog;
    }

    /**
     * Static accessor the Getcard button handlers use to hide the dialog that was built most
     * recently.
     */
    public static AlertDialog getAlertDialog1(OnekeyLonginActivity onekeyLonginActivity) {

        return onekeyLonginActivity.alertDialog1;
    }

    @Override
    public Resources getResources() {

        return super.getResources();
    }

    /**
     * Posts the carrier token as form fields with grant_type "phone" and scope "server" to
     * Config.APP_LOGIN_URLS, then handles the reply on the UI thread.
     */
    private void logToken(String toekn) {
        Map<String, String> map = new HashMap<>();
        map.put("token", toekn);
        map.put("deviceType", "android");
        map.put("grant_type", "phone");
        map.put("scope", "server");
        // Only the key set is logged, so the token value itself stays out of the log.
        LogUtils.i("一键登录token值：" + map.keySet());
        OkHttpUtils.getInstance().post(Config.APP_LOGIN_URLS, map, getApplicationContext(), new NetCallBack() {
            @Override
            public void Success(String response) {

                // The reply updates views, shows toasts and starts activities, so the work is
                // posted to the main thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {


                        try {


                            LogUtils.i("一键登录token获取号码登录");
                            JsonElement jsonElement = new JsonParser().parse(response);

                            // A JSON object reply is checked for a code of "1" first; any other
                            // reply, including a non-object one, falls through to the bean parse
                            // below.
                            if (jsonElement.isJsonObject()) {//判断是否是json对象
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                String code = jsonObject.get("code").getAsString();

                                // With code "1" the reply also has to carry msg, data and
                                // errorCode, and it is handled by errorCode alone; the early
                                // return skips the token-saving path.
                                if (code.equals("1")) {
                                    LogUtils.i("返回数据：" + code);
                                    String msg = jsonObject.get("msg").getAsString();
                                    JsonElement dataObject = jsonObject.get("data");
                                    String errorCode = jsonObject.get("errorCode").getAsString();

                                    // For example errorCode "not_invited_users" sends a "my_main"
                                    // broadcast with type 0 and shows nothing here.
                                    if (errorCode.equals("not_invited_users")) {
                                        Intent intent = new Intent("my_main");
                                        intent.putExtra("type", 0);
                                        sendBroadcast(intent);
                                    } else if (errorCode.equals("user_locked")) {
                                        Intent intent = new Intent(OnekeyLonginActivity.this, WebviewActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The account-end page address is Config.USER_END with the
                                        // reply's data string appended, shown in WebviewActivity
                                        // under the title 注销.
                                        bundle.putString("url", Config.USER_END + dataObject.getAsString());
                                        bundle.putString("title", "注销");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(OnekeyLonginActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }


                                    return;
                                }

                            }
                            // Any reply that is not a code-"1" object is read as a
                            // LoginPassWordBean, and only getCode() == 0 counts as a successful
                            // login.
                            LoginPassWordBean requestBean = new Gson().fromJson(response, LoginPassWordBean.class);

                            if (requestBean.getCode() == 0) {
                                // Both tokens are written to preferences before MainActivity
                                // starts, so the next screen can already read them.
                                PreferencesUtils.put(getApplication(), "access_token", requestBean.getData().getAccess_token());

                                PreferencesUtils.put(getApplication(), "refresh_token", requestBean.getData().getRefresh_token());

                                Intent intent = new Intent(OnekeyLonginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {

                                Toast.makeText(OnekeyLonginActivity.this, requestBean.getMsg(), Toast.LENGTH_SHORT).show();

                            }


                        } catch (JsonSyntaxException e) {
                            // A malformed body only prints the stack trace; the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }

                });

            }

            @Override
            public void Fail(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure shows one generic retry toast; the msg argument is not
                        // displayed.
                        Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling; it only makes sure this activity closes.
        finish();
    }


    /**
     * Holds the most recent Getcard dialog, so its button handlers reach it through
     * getAlertDialog1.
     */
    private AlertDialog alertDialog1;

    /**
     * Builds the app's own AlertDialog in the SDK-supplied context, titled with msg and with an
     * empty message. Both buttons hide the dialog, and only confirm calls the callback with true,
     * letting the SDK continue the login. A failure while building it is printed and no dialog
     * appears.
     */
    public void Getcard(String msg, Context context, AuthLoginCallBack authLoginCallBack) {
        try {
            alertDialog1 = new AlertDialog(context).builder();
            alertDialog1.setTitle(msg);
            alertDialog1.setMsg("");
            alertDialog1.setNegativeButton("取消", new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    getAlertDialog1(OnekeyLonginActivity.this).hide();

                }

            });
            alertDialog1.setPositiveButton("确认", new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    getAlertDialog1(OnekeyLonginActivity.this).hide();
                    authLoginCallBack.onAuthLoginCallBack(true);
                }

            });
            alertDialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display and AutoSize scaling are set up before initSDK inflates the custom view, so that
        // view is measured with the adjusted density.
        DisplayUtil.setDefaultDisplay(this);
        // Passes super.getResources() directly; the override below also just returns it.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Order matters: initSDK creates name and the helper, getNetAndOperator fills in name, and
        // intiData starts the login and finishes the activity.
        initSDK();
        getNetAndOperator();
        Window window = OnekeyLonginActivity.this.getWindow();
        window.setNavigationBarColor(Color.WHITE);
        // 请求获取授权
        intiData();

    }


    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation bar is set to white again on every resume, not only once in onCreate.
        Window window = OnekeyLonginActivity.this.getWindow();
        window.setNavigationBarColor(Color.WHITE);
    }


    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Built fresh on each showPrivacyAlertDialog call and dismissed by either of its buttons.
     */
    private android.app.AlertDialog privacyAlertDialog;

    /**
     * Builds a code-only agreement dialog in the SDK's context: a centred prompt above a row of
     * cancel and confirm buttons. Cancel only dismisses it, confirm calls the callback with true
     * and dismisses it, and the back key and outside taps are blocked.
     */
    public void showPrivacyAlertDialog(Context context, AuthLoginCallBack authLoginCallBack) {
        Point mRealScreenSize = MobileParmUtil.getRealSize(this);
        // Orientation is judged from the real screen size; for example a 1080 x 2340 screen gives
        // x < y, so it counts as portrait.
        boolean isPortraint = mRealScreenSize.x < mRealScreenSize.y;
        // Side margins are 15 dp in portrait and 23 dp in landscape; the top and bottom text
        // margins are 38 dp and 30 dp.
        int phoneScreenPadding = MobileParmUtil.dip2px(this, 15);
        int twoSidesScreenPadding = MobileParmUtil.dip2px(this, 23);

        int verticalSidesScreenPadding = MobileParmUtil.dip2px(this, 20);

        int verticalSidesBottomScreenPadding = MobileParmUtil.dip2px(this, 30);
        int verticalSidesTitleScreenPadding = MobileParmUtil.dip2px(this, 38);

        // 使用dialog展示隐私提示
        privacyAlertDialog =
                new android.app.AlertDialog.Builder(context).create();
        privacyAlertDialog.setCancelable(false);
        privacyAlertDialog.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes it, so together with setCancelable(false) the
        // dialog can only close through its two buttons.
        privacyAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // 根布局
        LinearLayout rootLayout = new LinearLayout(privacyAlertDialog.getContext());
        rootLayout
                .setBackground(
                        MobileParmUtil.createRectangleDrawable(Color.WHITE, Color.WHITE, 0,
                                new float[]{25f, 25f,
                                        25f, 25f,
                                        25f, 25f,
                                        25f, 25f}));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParam =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParam);

        // 文字部分
        TextView privacyTextView = new TextView(privacyAlertDialog.getContext());
        privacyTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        privacyTextView.setTextSize(14);
        privacyTextView.setIncludeFontPadding(false);
        privacyTextView.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams paramText =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramText.setMargins(isPortraint ? phoneScreenPadding : twoSidesScreenPadding,
                verticalSidesTitleScreenPadding,
                isPortraint ? phoneScreenPadding : twoSidesScreenPadding,
                verticalSidesBottomScreenPadding);

        privacyTextView.setText("未勾选协议,是否同意勾选并登录");
        // LinkMovementMethod makes any clickable spans in the text respond to taps; the
        // transparent highlight hides the tap highlight.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        rootLayout.addView(privacyTextView, paramText);

        // 按钮部分布：取消和同意
        LinearLayout buttonLayout = new LinearLayout(privacyAlertDialog.getContext());
        LinearLayout.LayoutParams paramLayout =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayout.setLayoutParams(paramLayout);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Weight 1.0 on both buttons splits the row into two equal halves.
        LinearLayout.LayoutParams paramButton =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        // 取消登录按钮
        Button exitButton = new Button(privacyAlertDialog.getContext());
        exitButton.setText("取消");
        exitButton.setPadding(0, phoneScreenPadding, 0, phoneScreenPadding);
        exitButton.setTextColor(0xFF3486D9);
        exitButton.setTextSize(12);
        exitButton.setBackground(
                MobileParmUtil.createRectangleDrawable(Color.WHITE, 0xFFA6A6A6, 1,
                        new float[]{0, 0,
                                0, 0,
                                0, 0,
                                23f, 23f,}));
        exitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        privacyAlertDialog.dismiss();
                    }
                });

        // 同意登录按钮
        Button confirmButton = new Button(privacyAlertDialog.getContext());
        confirmButton.setText("确认");// 同意隐私协议
        confirmButton.setPadding(0, phoneScreenPadding, 0, phoneScreenPadding);
        confirmButton.setTextColor(0xFF3486D9);
        confirmButton.setTextSize(12);
        confirmButton.setBackground(
                MobileParmUtil.createRectangleDrawable(Color.WHITE, 0xFFA6A6A6, 1,
                        new float[]{0, 0,
                                0, 0,
                                25f, 25f,
                                0, 0,}));
        confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authLoginCallBack.onAuthLoginCallBack(true);
                        privacyAlertDialog.dismiss();
                    }
                });

        // 将按钮添加到按钮布局中
        buttonLayout.addView(exitButton, paramButton);
        buttonLayout.addView(confirmButton, paramButton);
        rootLayout.addView(buttonLayout);

        privacyAlertDialog.show();
        // The content view is set after show() so the AlertDialog's own layout, installed when it
        // is first shown, does not replace the custom root layout.
        privacyAlertDialog.setContentView(rootLayout);
        Window window = privacyAlertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // The dialog width is 85% of the real screen width, for example 1080 px * 0.85 = 918
            // px, and the window is centred.
            layoutParams.width = (int) (mRealScreenSize.x * 0.85);
            privacyAlertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key finishes the activity and is consumed; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
