/*
 * Shows a screen with a back button and, on creation, asks the navigation engine to calculate a
 * driving route between two fixed coordinates. The activity does not start navigation or attach a
 * navigation view, so the route result is left with the engine singleton.
 */
package com.tordenex.bus.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.tordenex.bus.R;
import com.tordenex.bus.databinding.ActivityNavigationBinding;
import com.tordenex.bus.viewholder.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class NavigationActivity extends FragmentActivity implements  CustomAdapt {

    private ActivityNavigationBinding mBinding;

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        // The status and navigation bars are first made transparent and the window background is
        // set. The next line overrides the navigation bar to white, and onResume sets it to white
        // again.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        getWindow().setNavigationBarColor(Color.WHITE); // 导航栏设为白色
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigation();
    }

    /**
     * Like the other screens, this uses a design height of 667 dp for AutoSize scaling.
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

    /**
     * Gets the AMapNavi singleton for this context. An AMapException is rethrown unchecked, so a
     * failure here ends onCreate with a crash.
     */
    private void navigation() {
        AMapNavi mAMapNavi = null;
        try {
            mAMapNavi = AMapNavi.getInstance(NavigationActivity.this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        List<NaviLatLng> startList = new ArrayList<>();
        NaviLatLng startLatlng = new NaviLatLng(39.993308, 116.473199);
        startList.add(startLatlng);
        List<NaviLatLng> endList = new ArrayList<>();
        NaviLatLng endLatlng = new NaviLatLng(39.917834, 116.397036);
        endList.add(endLatlng);

        // No via points are passed, and the strategy is the fixed value 10.
        mAMapNavi.calculateDriveRoute(startList, endList, null, 10);
    }

}
