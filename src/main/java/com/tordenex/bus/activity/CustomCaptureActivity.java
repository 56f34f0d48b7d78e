/*
 * Barcode scanning screen built on the ZXing embedded CaptureManager and DecoratedBarcodeView.
 * onCreate fixes the display scaling, makes the status bar translucent, sets up the toolbar,
 * creates the manager from the launching intent and starts decoding. Resume, pause, destroy, state
 * saving, permission results and key presses are forwarded to the manager or the view. The
 * flashlight button reads its own label text to decide whether to switch the torch on or off.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordenex.bus.R;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 作用： 扫码界面
 */
public class CustomCaptureActivity extends AppCompatActivity implements CustomAdapt {

    /**
     * Created in onCreate; every lifecycle forward below relies on it being set.
     */
    private CaptureManager mCaptureManager;
    private DecoratedBarcodeView mBarcodeView;
    private Toolbar mToolbar;

    private ImageView flashlightImage;
    /**
     * Its text doubles as torch state: "轻触关闭" is set when the torch is turned on.
     */
    private TextView flashlightText;


    /**
     * 判断设备是否有闪光灯
     *
     * @return true if flash light is available, otherwise false.
     */
    private boolean hasFlash() {
        // Reports only whether the device declares a camera flash, not whether the torch can be
        // used right now.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("二维码扫描");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView()
    {
        flashlightText = findViewById(R.id.flashlight_text);
        flashlightImage = findViewById(R.id.flashlight_image);
        flashlightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有闪光灯
                if(isFlashAvailable(CustomCaptureActivity.this))
                {
                    // Equal to the text set by turnOnFlashlight means the torch is treated as on
                    // and is switched off; any other text, such as the layout's initial one,
                    // switches it on.
                    if("轻触关闭".equals(getFlashlightText(CustomCaptureActivity.this).getText()))
                    {
                        //手电筒关闭
                        callTurnOffFlashlight(CustomCaptureActivity.this);
                    }else
                    {
                        //手电筒开启
                        callTurnOnFlashlight(CustomCaptureActivity.this);
                    }

                }
            }
        });
    }

    /**
     * These static helpers let the anonymous click listener reach private members.
     */
    public static boolean isFlashAvailable(CustomCaptureActivity customCaptureActivity) {
            return customCaptureActivity.hasFlash();
    }

    public static TextView getFlashlightText(CustomCaptureActivity customCaptureActivity) {
            return customCaptureActivity.flashlightText;
    }


    public static void callTurnOnFlashlight(CustomCaptureActivity customCaptureActivity) {
            customCaptureActivity.turnOnFlashlight();
    }

    public static void callTurnOffFlashlight(CustomCaptureActivity customCaptureActivity) {
            customCaptureActivity.turnOffFlashlight();
    }

    /**
     * 设置状态栏透明
     */
    private void initWindow() {
        // The flag is added to the existing window attributes before setContentView.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
    @Override
    public Resources getResources() {
        return super.getResources();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display and AutoSize settings come before setContentView, so the layout inflates with
        // the adjusted density.
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);//排除fontScale 的影响
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());

        initWindow();
        setContentView(R.layout.cap_activity);
        initToolbar();
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        mCaptureManager = new CaptureManager(this, mBarcodeView);
        // Reads scan options from the intent and any saved state; it must come before decode,
        // which starts scanning.
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
        initView();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureManager.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager adds its own state, which initializeFromIntent reads back from
        // savedInstanceState on recreation.
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is forwarded so the manager can react to the camera permission.
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; default handling runs only when it returns false.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    private void turnOffFlashlight() {
        try {
            // The torch call comes before the label change, so if it throws, the label keeps its
            // old text and still matches the torch.
            mBarcodeView.setTorchOff();
            flashlightImage.setImageResource(R.drawable.qr_light);
            flashlightText.setText("轻触照亮");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("ServiceCast")
    private void turnOnFlashlight() {
        try {
            mBarcodeView.setTorchOn();
            flashlightImage.setImageResource(R.drawable.qr_light_on);
            flashlightText.setText("轻触关闭");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 此方法是让外部获取设计图的667dp,方便获取dp,再以dp转换为px
     *
     * @return 设计图的667dp
     */
    @Override
    public float getSizeInDp() {
        // The design height is 667 dp, used together with isBaseOnWidth returning false.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        // False makes AutoSize scale this screen by height rather than width.
        return false;//设计图的 dp 是否基于宽度
    }
}
