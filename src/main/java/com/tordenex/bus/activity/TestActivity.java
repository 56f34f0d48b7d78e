/*
 * Shows the title and alert text carried by the launching intent, read from its JPush notification
 * extras, under transparent bars. The back arrow closes the screen.
 */
package com.tordenex.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tordenex.bus.R;

public class TestActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // 设置状态栏为透明
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // 设置底部导航栏为透明 用户管理背景设置背景样式，包含透明状态栏与底部导航栏
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // 使用ContextCompat.getDrawable替代直接调用getDrawable
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.background_header);
        getWindow().setBackgroundDrawable(backgroundDrawable);

        TextView tv_title = (TextView)findViewById(R.id.tv_title);
        TextView tv_content = (TextView)findViewById(R.id.tv_content);
        //获取头部返回箭头
        ImageView ivBack = findViewById(R.id.set_back_btn);
        Intent intent = getIntent();
        if (intent!= null ){
            Bundle extras = intent.getExtras();
            String content = null;
            String title = null;
            if (extras != null) {
                // With no extras both values stay null, and the concatenation below shows
                // "标题：null" and "内容：null".
                title = extras.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                content = extras.getString("cn.jpush.android.ALERT");
            }
            tv_title.setText("标题："+title);
            tv_content.setText("内容："+content);
        }
        // The arrow only finishes this screen and opens nothing else.
        ivBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
    }
}
