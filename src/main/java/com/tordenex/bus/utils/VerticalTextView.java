/*
 * Text view that draws its text as a single column, one character per line, starting at the
 * horizontal center.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the default drawing without calling super, so only these glyphs are drawn.
     */
    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        float x = getWidth() / 2.0F;
        // ascent is negative, so the first baseline sits one ascent below the top padding: for
        // example, padding 10 and ascent -30 give y = 40.
        float y = getPaddingTop() - paint.ascent();

        for (int i = 0; i < text.length(); i++) {
            String charString = String.valueOf(text.charAt(i));
            canvas.drawText(charString, x, y, paint);
            y += getLineHeight(); // 设置垂直方向的间距
        }
    }
}
