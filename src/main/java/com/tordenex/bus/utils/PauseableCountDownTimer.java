package com.tordenex.bus.utils;

import android.os.CountDownTimer;

public class PauseableCountDownTimer extends CountDownTimer {

    private static final long COUNTDOWN_INTERVAL = 1000; // 每秒触发一次 onTick
    private boolean isPaused = false;
    private final long millisInFuture;
    private long millisLeft; // 剩余时间，毫秒 (as of the last tick)
    private long millisDone; // time counted down before the last pause

    public PauseableCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, COUNTDOWN_INTERVAL);
        this.millisInFuture = millisInFuture;
        this.millisLeft = millisInFuture;
    }

    /**
     * pause() stops the underlying countdown and resume() runs it from its start again, so the time
     * counted down before the pause is taken off here. Counting goes on from the last tick before
     * the pause, and the finish comes at the first tick that reaches zero.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        millisLeft = millisUntilFinished - millisDone;
        if (millisLeft <= 0) {
            cancel();
            onFinish();
        } else if (!isPaused) {
            // 倒计时进度更新
            onCountDownTick(millisLeft);
        }
    }

    @Override
    public void onFinish() {
        // 倒计时结束
        onCountDownFinish();
    }

    public void pause() {
        isPaused = true;
        cancel();
    }

    public void resume() {
        isPaused = false;
        millisDone = millisInFuture - millisLeft;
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
