package com.tordenex.bus.utils;

import android.os.CountDownTimer;

public class PauseableCountDownTimer extends CountDownTimer {

    private static final long COUNTDOWN_INTERVAL = 1000; // 每秒触发一次 onTick
    private boolean isPaused = false;

    public PauseableCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, COUNTDOWN_INTERVAL);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While paused, only the ticks are dropped. The underlying countdown keeps running.
        if (!isPaused) {
            // 倒计时进度更新
            onCountDownTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // 倒计时结束
        onCountDownFinish();
    }

    public void pause() {
        isPaused = true;
    }

    public void resume() {
        isPaused = false;
        start();
    }

    /**
     * Override to receive ticks. The base version does nothing.
     */
    public void onCountDownTick(long millisUntilFinished) {
        // 需要在子类中实现
    }

    public void onCountDownFinish() {
        // 需要在子类中实现
    }
}
