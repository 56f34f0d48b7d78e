/*
 * Menu screen for the transit NFC services, where each row starts another activity. The NFC guide
 * and card-management rows open their screens directly; the annual-review row opens
 * YearsNfcActivity with type "0" only when UtilsWindow reports NFC support, and shows a toast
 * otherwise. The invoice row first GETs a temporary token, stores it in preferences under "token",
 * appends it as a query parameter to Config.USER_INVOICE, and opens WebviewActivity with that URL.
 * The invoice and annual-review rows ignore taps that Utils.isFastClick reports as repeats.
 */
package com.tordenex.bus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordenex.bus.R;
import com.tordenex.bus.annualnfc.YearsNfcActivity;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.databinding.ActivityNfcServiceBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * @describe 公交NFC服务
 */
public class NfcServicehActivity extends AppCompatActivity {
    private ActivityNfcServiceBinding mBinding;
    private boolean codemess = false;


    /**
     * Reached only through triggerSafeToken; each call makes a fresh token request.
     */
    private void getSafeToekn() {
        OkHttpUtils.getInstance().get(Config.BUS_TOKEN_URLS, NfcServicehActivity.this, new NetCallBack() {
            @Override
            public void Fail(String message) {
                // Failure is only logged, so no page opens and the user sees no message.
                LogUtils.i("请求接口失败：" + message);
            }

            @Override
            public void Success(String result) {
                LogUtils.i("获取临时token信息接口");
                try {
                    ErrBean sm4Bean = new Gson().fromJson(result, ErrBean.class);
                    // Any nonzero code leaves the user on this screen without feedback.
                    if (sm4Bean.getCode() == 0) {
                        // The token is saved before the page opens, so later screens reading
                        // "token" get this value.
                        PreferencesUtils.put(NfcServicehActivity.this, "token", sm4Bean.getData());
                        Intent intent = new Intent(NfcServicehActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        String jurl;
                        // The separator depends on where "?" sits: "page?a=1" becomes
                        // "page?a=1&token=T", while "page", or a "?" only at index 0, gets
                        // "?token=T" appended.
                        if (Config.USER_INVOICE.indexOf("?") > 0) {
                            jurl = Config.USER_INVOICE + "&token=" + sm4Bean.getData();
                        } else {
                            jurl = Config.USER_INVOICE + "?token=" + sm4Bean.getData();
                        }

                        // WebviewActivity receives the built URL under "url" and the page title
                        // under "title".
                        bundle.putString("url", jurl);
                        bundle.putString("title", "电子发票");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_service);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));//顶部状态栏颜色
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));//底部导航栏颜色
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));//窗口背景
        getWindow().setNavigationBarColor(Color.WHITE);//底部导航栏颜色
        //返回键
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // nfc加卡
        mBinding.llNfcTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NfcServicehActivity.this, NfcGuideActivity.class));
            }
        });
        // 电子发票
        mBinding.llBusInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports a repeat tap the click is dropped, so rapid taps do not
                // start several token requests.
                if (Utils.isFastClick()) {
                    return;
                } else {
                    triggerSafeToken(NfcServicehActivity.this);
                }

            }
        });
        // 公交卡管理
        mBinding.llBuscardManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(NfcServicehActivity.this, BusCardManageActivity.class));
            }
        });
        //NFC停办年审
        mBinding.rlAnnualAudit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    return;
                } else {
                    // The NFC check runs on each tap, so the toast appears every time on a device
                    // without NFC support.
                    if (UtilsWindow.isNfcSupported(NfcServicehActivity.this)) {// 手机设备支持NFC


                        Intent intentNfc = new Intent(NfcServicehActivity.this, YearsNfcActivity.class);
                        Bundle bundle = new Bundle();
                        // The type is passed as the string "0", not as an int; YearsNfcActivity
                        // must read it with getString.
                        bundle.putString("type", "0");

                        intentNfc.putExtras(bundle);
                        startActivity(intentNfc);
                    } else {

                        Toast.makeText(NfcServicehActivity.this, "此设备不支持NFC", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

    }


    /**
     * Static entry point the click listener uses to run the private token request on the given
     * activity.
     */
    public static void triggerSafeToken(NfcServicehActivity activity) {
        activity.getSafeToekn();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The white navigation bar is applied again on every resume, not only in onCreate.
        getWindow().setNavigationBarColor(Color.WHITE);//底部导航栏颜色

    }
}
