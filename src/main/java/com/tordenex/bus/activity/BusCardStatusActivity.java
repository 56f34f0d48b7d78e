/*
 * Displays the bus card status screen, with a back button that finishes the activity and a refill
 * button that calls Maccount.getSafeToekn unless Utils.isFastClick flags the tap as a repeat.
 * onCreate adjusts density through DisplayUtil and AutoSize, inflates the layout, marks the window
 * secure, makes the bars transparent and sets a header background. Only after that does it wire
 * the click listeners.
 */
package com.tordenex.bus.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tordenex.bus.R;
import com.tordenex.bus.databinding.ActivityBusCardStatusBinding;
import com.tordenex.bus.utils.Maccount;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class BusCardStatusActivity extends FragmentActivity implements CustomAdapt {
    private ActivityBusCardStatusBinding mBinding;

    private void clickEvent() {
        mBinding.setBackBtn.setOnClickListener(v -> finish());
        // When a tap follows too soon after the previous one, Utils.isFastClick returns true and
        // the tap is dropped, so the refill request is not fired twice.
        mBinding.btRefill.setOnClickListener(v -> {
           //快速点击
            if (Utils.isFastClick()) {
                return;
            }
               Maccount.getSafeToekn(this);
        });

    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        DisplayUtil.attachBaseContext(this,1.0f);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance()
                .setCustomFragment(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_bus_card_status);

        // FLAG_SECURE keeps this window out of screenshots and screen recordings, and it shows
        // blank in the recent-apps view.
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                        .FLAG_SECURE);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // This transparent navigation bar lasts only until onResume, which sets it to white.
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));

        clickEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, AutoSize adapts density so the screen height maps to
        // 667 dp, the same baseline as the authority screen.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
