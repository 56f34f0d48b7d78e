package com.tordenex.bus.viewholder;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.tordenex.bus.R;

/**
 * A started service that draws a draggable image button over other apps. onCreate first checks the
 * overlay permission. Without it, onCreate opens the system settings page and returns before
 * anything is built. With it, onCreate adds the view to the WindowManager, and a touch listener
 * moves the button by changing the shared layout params. onDestroy removes the view if it was
 * added.
 */
public class FloatButtonService extends Service {
    private WindowManager windowManager;
    private View floatButton;
    private WindowManager.LayoutParams params;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is meant to be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 判断是否有悬浮窗权限
        if (!Settings.canDrawOverlays(this)) {
            Intent intentOverlayPermission = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // NEW_TASK is required when starting an activity from a service context.
            intentOverlayPermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentOverlayPermission);
            // 没有权限时无法添加悬浮窗
            return;
        }

        // 获取WindowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // 创建悬浮按钮
        floatButton = new View(this);
        floatButton.setBackgroundResource(R.mipmap.feedback_bg);

        // 设置悬浮按钮的布局参数
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
// 设置悬浮按钮的位置
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // With TOP|LEFT gravity, x and y are pixel offsets of the window from the top-left corner.
        params.x = 0;
        params.y = 100;

        // 添加悬浮按钮到WindowManager
        windowManager.addView(floatButton, params);

        // 设置悬浮按钮的触摸事件监听器
        floatButton.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取初始位置和触摸点位置
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning true on DOWN is what makes the listener receive the following
                        // MOVE events.
                        return true;
                    case MotionEvent.ACTION_UP:
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 更新悬浮按钮的位置
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(floatButton, params);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both fields are null when onCreate returned early for lack of permission, so there is
        // then nothing to remove.
        if (windowManager != null && floatButton != null) {
            windowManager.removeView(floatButton);
            floatButton = null;
        }
        super.onDestroy();
    }

}
