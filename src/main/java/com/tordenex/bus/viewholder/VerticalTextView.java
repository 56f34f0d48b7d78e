/*
 * Draws a single line of text rotated 90 degrees counter-clockwise about the view's centre, so it
 * reads bottom to top; setText stores the string and invalidate triggers onDraw.
 */
package com.tordenex.bus.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class VerticalTextView extends View {
    /**
     * Created once per instance in init with black 50px text and reused on every draw.
     */
    private Paint paint;

    private String text = "";

    public VerticalTextView(Context context) {
        super(context);
        init();
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init(){
        paint =new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(50f); //文字大小
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (text==null||text.isEmpty()){
            return;
        }

        float centerX =getWidth()/2.0f;
        float centerY = getHeight() / 2.0f;

        //旋转画布，使文字竖直显示
        canvas.save(); //保存画布状态
        // With width 200, height 400 and text width 100, the text spans x 50 to 150 in the rotated
        // frame, which lands on screen at x 100 running from y 250 up to y 150.
        canvas.rotate(-90,centerX,centerY); //逆时针旋转90度

        //获取文字的宽度
        float textWidth = paint.measureText(text);
        float baseline = centerY; //基准线
        canvas.drawText(text,centerX-textWidth/2,baseline,paint);

        canvas.restore();  //恢复画布
    }

    public void setText(String text){
        this.text = text;
        invalidate();
    }

}
