/*
 * A ScrollView that passes every scroll position change on to at most one listener, together with
 * the view that scrolled.
 */
package com.tordenex.bus.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {


    /**
     * Holds one listener only. Setting a new one replaces the old one, and null turns the callback
     * off.
     */
    private OnScrollChangedListener onScrollChangedListener;


    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    public interface OnScrollChangedListener{
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * offsets before the change.
         */
        void onScrollChanged(CustomScrollView who, int l, int t, int oldl, int oldt);
    }



    //通过这个方法将之前的监听器赋值给local的回调监听
    public void setOnScrollChangedListener(OnScrollChangedListener listener){
        this.onScrollChangedListener = listener;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own scroll handling is done before the listener
        // is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if(onScrollChangedListener != null){
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
