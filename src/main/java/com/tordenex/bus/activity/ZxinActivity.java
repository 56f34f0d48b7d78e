/*
 * Starts a QR-only scan as soon as the activity is created and routes the decoded text by its
 * content. onCreate calls windowscan, and the scanner's answer comes back through
 * onActivityResult. There the text must parse as a URL and is matched in a fixed order: a
 * charger-detail prefix, a scan-operator host, the RTCPreviewPc marker, then Utils.isAppUrl. Each
 * match hands off to ShareWechat.wechatpay, the server lookup in queryCoupon, the microphone
 * permission flow, an external viewer or WebviewActivity. scanResult is the shared state, because
 * startRecording may read it only after the permission answer arrives.
 */
package com.tordenex.bus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.OwnerAppBean;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.ShareWechat;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URL;

public class ZxinActivity extends AppCompatActivity {
    /**
     * Kept as a field because startRecording can run later, from onRequestPermissionsResult, after
     * the scan callback has returned.
     */
    private String scanResult;
    private boolean code = false;
    private static final int REQUEST_CAMERA = 1;
    /**
     * Matched in onRequestPermissionsResult to recognise the microphone prompt; results for other
     * codes only reach super.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 300;


    //1.根据名称查询充电桩详情
    private void queryCoupon(String connectorName) {
        // Receives the last 18 characters of the scan; the callback moves to the UI thread with
        // runOnUiThread before touching the activity.
        OkHttpUtils.getInstance().get(Config.BUS_OWNER_APP + "?connectorName=" + connectorName, this, new NetCallBack() {
            @Override
            public void Success(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.i("名称查询充电桩详情 :" + result);
                            Gson gson = new Gson();
                            OwnerAppBean bean = gson.fromJson(result, OwnerAppBean.class);
                            // Only code 0 counts as found; any other code leaves the activity open
                            // with nothing started.
                            if (bean.getCode() == 0) {
                                // finish() only marks the activity to close, so the lines below
                                // still run and the detail page still starts.
                                finish();


                                Intent intent_web = new Intent(ZxinActivity.this, WebviewActivity.class);
                                Bundle bundle = new Bundle();
                                // The detail page is addressed by the connector id from the
                                // response, not by the scanned name.
                                bundle.putString("url", Config.BASE_WEB_URL + "/electricPileDetail?conectorId=" + bean.getData().getConectorId());
                                bundle.putString("title", "");
                                intent_web.putExtras(bundle);
                                startActivity(intent_web);

                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only logged: no page opens and the activity is not
                            // finished.
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(String error) {

            }
        });
    }

    /**
     * Used for scans containing RTCPreviewPc; when the permission is missing, the answer arrives
     * in onRequestPermissionsResult, which calls startRecording on a grant.
     */
    private void requestMicrophonePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION);
        } else {
            startRecording(); // 已有麦克风权限，直接开始录音
        }
    }

    /**
     * Records nothing itself: it opens the stored scanResult in WebviewActivity and closes this
     * screen.
     */
    private void startRecording() {
        Intent intent_web = new Intent(this, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", scanResult);
        bundle.putString("title", "");
        intent_web.putExtras(bundle);
        startActivity(intent_web);
        finish();
    }

    /**
     * Uses a custom capture screen and reads QR codes only; the result returns through
     * onActivityResult.
     */
    private void windowscan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        intentIntegrator.setCameraId(0);//前置：1，后置：0
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setPrompt("");//扫码框旁文字
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setBarcodeImageEnabled(true);

        intentIntegrator.initiateScan();
        code = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the activity on back key-down and consumes the event, so the default back
        // handling does not run from here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when the request code is not the scanner's, which selects the outer else.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {

            // Null contents mean the scan was cancelled; nothing is started and the activity stays
            // open.
            if (intentResult.getContents() != null) {
                scanResult = intentResult.getContents();
                try {
                    // Acts as a gate: plain text or an unknown scheme throws
                    // MalformedURLException, which is caught below, so no branch runs.
                    URL url = new URL(scanResult);
                    // The branches are tested in order, so a URL that matches several patterns
                    // takes the first branch that matches.
                    boolean containsUrl = String.valueOf(url).contains("https://charger.example/wechat/mini/charger_detail");
                    boolean containsUrl1 = String.valueOf(url).contains("RTCPreviewPc");
                    if (containsUrl) {
                        String result = scanResult;
                        // Keeps the last 10 characters, or the whole string if it is shorter; for
                        // example, a 60-character scan yields characters 50 to 59.
                        String str = result.substring(Math.max(result.length() - 10, 0));
                        ShareWechat.wechatpay(ZxinActivity.this, str);
                        LogUtils.i("包含：" + containsUrl + "链接地址：" + scanResult);
                        finish();
                    } else if (String.valueOf(url).contains("http://scan.operator.example/") || String.valueOf(url).contains("https://scan.operator.example/")) {
                        String result = scanResult;
                        // Same tail rule with 18 characters; a 12-character scan is passed whole,
                        // because Math.max clamps the start at 0.
                        String str = result.substring(Math.max(result.length() - 18, 0));
                        LogUtils.i("海红链接参数：" + url);
                        LogUtils.i("海红链接参数：" + str);
                        // There is no finish here; whether the activity closes depends on the
                        // server answer in queryCoupon.
                        queryCoupon(str);
                    } else if (containsUrl1) {
                        // 在这里处理包含 "RTCPreviewPc" 的字符串
                        requestMicrophonePermission();
                    } else if (!Utils.isAppUrl(scanResult)) {
                        // If no app handles ACTION_VIEW, startActivity throws
                        // ActivityNotFoundException, which the catch below absorbs.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scanResult)));
                        finish();
                    } else {
                        // Remaining URLs are the ones Utils.isAppUrl accepts; they open in-app
                        // with an empty title.
                        Intent intent_web = new Intent(ZxinActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", scanResult);
                        bundle.putString("title", "");
                        intent_web.putExtras(bundle);
                        startActivity(intent_web);
                        LogUtils.i("不包含：" + containsUrl + "链接地址：" + scanResult);
                        finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display settings are applied before the layout is inflated, and the scan starts at once
        // with no user action.
        DisplayUtil.setDefaultDisplay(this);
        setContentView(R.layout.activity_zxing);
        windowscan();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        // This runs on every resume, including the return from the scanner screen.
        window.setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                // 麦克风权限被拒绝，在此处理逻辑
                Toast.makeText(this, "麦克风权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
