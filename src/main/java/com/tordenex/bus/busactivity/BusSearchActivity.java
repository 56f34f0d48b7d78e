/*
 * A bus search screen with two tabs, "station search" and "card search", that switch which panels
 * are visible and which tab label is highlighted. Each non-empty edit of the search field posts
 * the text as a keyword to the search endpoint. The reply is logged and parsed on the UI thread. A
 * failed request is ignored.
 */
package com.tordenex.bus.busactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BuskeyWordBean;
import com.tordenex.bus.databinding.ActivityBusSearchBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class BusSearchActivity extends AppCompatActivity {
    private ActivityBusSearchBinding mBinding;

    private boolean codemess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调整全局的dp(density pixel)值
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        //禁止程序字体大小随系统设置而发生变化
        AutoSizeConfig.getInstance().setExcludeFontScale(true);

        mBinding = DataBindingUtil.setContentView(BusSearchActivity.this, R.layout.activity_bus_search);

        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent)); // 设置状态栏颜色
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent)); // 设置底部导航栏颜色

        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // Overrides the transparent value set two lines above, so the navigation bar ends up
        // white. onResume applies it again each time the screen returns.
        getWindow().setNavigationBarColor(Color.WHITE);


        //站点搜索公交
        mBinding.tvSiteBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The station tab and the card tab set the same five views to opposite states and
                // swap the blue and grey label colours, so the two handlers must be edited
                // together.
                mBinding.tvTitle1View.setVisibility(View.VISIBLE);
                mBinding.btCardView.setVisibility(View.GONE);
                mBinding.rlBusSite.setVisibility(View.VISIBLE);
                mBinding.llSechTitle1.setVisibility(View.VISIBLE);
                mBinding.rlHistoryList.setVisibility(View.GONE);
                mBinding.btCard.setTextColor(Utils.getColor(BusSearchActivity.this, R.color.hui));
                mBinding.tvSiteBus.setTextColor(Utils.getColor(BusSearchActivity.this, R.color.lan));
            }
        });

        //卡卡搜索公交
        mBinding.btCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvTitle1View.setVisibility(View.GONE);
                mBinding.btCardView.setVisibility(View.VISIBLE);
                mBinding.rlBusSite.setVisibility(View.GONE);
                mBinding.llSechTitle1.setVisibility(View.GONE);
                mBinding.rlHistoryList.setVisibility(View.VISIBLE);
                mBinding.btCard.setTextColor(Utils.getColor(BusSearchActivity.this, R.color.lan));
                mBinding.tvSiteBus.setTextColor(Utils.getColor(BusSearchActivity.this, R.color.hui));
            }
        });


        //站点搜索公交后退按钮
        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //搜路线页面
        mBinding.tvSech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mBinding.tvSech.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取输入框内汉字或者字母
                String text = s.toString();
                //判断是否为空
                if (!TextUtils.isEmpty(text)) {
                    searchByKeyword(text);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * The keyword is the only form field. The success callback moves to the UI thread to log the
     * reply and parse it with Gson.
     */
    private void searchByKeyword(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        OkHttpUtils.getInstance().post(Config.BUS_BYKEYWORD_APP, map, BusSearchActivity.this, new NetCallBack() {
            @Override
            public void Success(String response) {
                BusSearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("实时公交根据关键字搜索：" + response);
                        BuskeyWordBean byKeyword = new Gson().fromJson(response, BuskeyWordBean.class);
                    }
                });
            }

            @Override
            public void Fail(String error) {

            }
        });
    }

}
