/*
 * Screen of buttons behind transparent status and navigation bars. Three buttons store an
 * environment name under the "production" preference key. The other three call AppWxid when a
 * token is saved and Tokne.initSDK when it is not. The back arrow closes the screen.
 */
package com.tordenex.bus.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.tordenex.bus.R;
import com.tordenex.bus.utils.AppWxid;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.Tokne;

public class SwitchActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);

        // 设置状态栏为透明
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // 设置底部导航栏为透明 用户管理背景设置背景样式，包含透明状态栏与底部导航栏
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // 使用ContextCompat.getDrawable替代直接调用getDrawable
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.background_header);
        // The drawable is set on the window so it shows behind the transparent bars.
        getWindow().setBackgroundDrawable(backgroundDrawable);
        //获取头部返回箭头
        ImageView ivBack = findViewById(R.id.set_back_btn);
        Button btProduction = findViewById(R.id.bt_production);
        Button btTest = findViewById(R.id.bt_test);
        Button btDatang = findViewById(R.id.bt_datang);
        Button btMiniProgram = findViewById(R.id.bt_mini_program);
        Button bt_xiaolanperwx = findViewById(R.id.bt_xiaolanperwx);
        Button bt_xiaoluperwx = findViewById(R.id.bt_xiaoluperwx);
        //返回监听器
        ivBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
        // Each press only overwrites the stored value; this screen reloads nothing and gives no
        // feedback.
        btProduction.setOnClickListener(view -> {
            PreferencesUtils.put(getApplication(),"production","production");
        });
        btTest.setOnClickListener(view -> {
            PreferencesUtils.put(getApplication(),"production","test");

        });
        btDatang.setOnClickListener(view -> {

            PreferencesUtils.put(getApplication(),"production","datang");
        });
        btMiniProgram.setOnClickListener(v -> {
            // A non-empty token leads to AppWxid; an empty one starts Tokne.initSDK instead.
            if (!TextUtils.isEmpty(Utils.getToken(SwitchActivity.this))) {
                AppWxid.getSafeToekn(SwitchActivity.this);
            }else {
                Tokne.initSDK(SwitchActivity.this);
            }
        });
        bt_xiaolanperwx.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(Utils.getToken(SwitchActivity.this))) {
                // The two buttons share this check and differ only in the second argument, 1 or 2.
                AppWxid.getSafeToekns(SwitchActivity.this,1);
            }else {
                Tokne.initSDK(SwitchActivity.this);
            }
        });
        bt_xiaoluperwx.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(Utils.getToken(SwitchActivity.this))) {
                AppWxid.getSafeToekns(SwitchActivity.this,2);
            }else {
                Tokne.initSDK(SwitchActivity.this);
            }
        });
    }
}
