package com.tordenex.bus.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Fades and vertically shrinks pages as they move away from the centre of a ViewPager.
 */
public class MyPageTransformer implements ViewPager.PageTransformer{
    //最小透明度
    private static final float MIN_ALPHA = 0f;
    //最小缩放比例
    private static final float MIN_SCALE = 0.7f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Integer division: this is 0 for any width above 30 px, so the bounds reduce to -1 and 1;
        // a page not yet laid out (width 0) also uses 0.
        int leftInScreen = view.getWidth() == 0 ? 0 : 30 / view.getWidth();
        // Pages left of -1 are fully transparent and at minimum height.
        if (position < -1 - leftInScreen) {
            //表示页面完全消失在左侧
            view.setAlpha(0);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1 + leftInScreen) {
            // The centred page is fully opaque at full height.
            if (position == 0) {
                view.setAlpha(1);
                view.setScaleY(1);
            } else if (position < 0) {  //左滑
                // propotion falls linearly from 1 at the centre to 0 at the edge. Example:
                // position -0.5 gives propotion 0.5, alpha 0.5 and scaleY 0.85.
                float propotion = (position + 1 + leftInScreen);
                float alphaFactor = MIN_ALPHA + propotion * (1 - MIN_ALPHA);
                view.setAlpha(alphaFactor);
                float scaleFactor = MIN_SCALE + propotion * (1 - MIN_SCALE);
                view.setScaleY(scaleFactor);
            } else {
                // This mirrors the left branch for pages moving right, so position 0.25 gives
                // propotion 0.75, alpha 0.75 and scaleY 0.925.
                float propotion = (1 - position + leftInScreen);
                float alphaFactor = MIN_ALPHA + propotion * (1 - MIN_ALPHA);
                view.setAlpha(alphaFactor);
                float scaleFactor = MIN_SCALE + propotion * (1 - MIN_SCALE);
                view.setScaleY(scaleFactor);
            }
        }

    }
}
