/*
 * Draws one dashed horizontal line across the vertical middle of the view, using a single Paint
 * that the constructor configures once and every draw reuses.
 */
package com.tordenex.bus.sqlite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {
    private Paint paint;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        init();
    }

    private void init() {
        paint.setColor(Color.parseColor("#999999")); // 设置线的颜色
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.STROKE);
        // The dash pattern alternates 10 px drawn with 5 px skipped, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[] { 10, 5 }, 0)); // 设置虚线样式
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // height / 2 is integer division, so a 5 px tall view draws its line at y = 2.
        canvas.drawLine(0, height / 2, width, height / 2, paint); // 画水平线
    }
}
