/*
 * Reports the start and end of a finger-driven scroll to one ScrollListener. The first move event
 * of a gesture calls onScrollStart. Lifting or cancelling the touch schedules a check 100 ms later
 * that calls onScrollEnd unless a new move has begun. Without a listener, touches pass straight to
 * ScrollView.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private boolean isScrolling = false;
    private ScrollListener scrollListener;

    public interface ScrollListener {
        void onScrollEnd();
        void onScrollStart();
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every path still hands the event to ScrollView, so scrolling itself goes on as normal; the
     * move case returns early only so that super is not called twice.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!isScrolling) {
                        isScrolling = true;
                        scrollListener.onScrollStart();
                    }
                    return super.onTouchEvent(event);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isScrolling) {
                        isScrolling = false;
                        // 延迟检测滚动是否停止，以避免快速滚动时误判
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isScrolling was cleared before posting, so this skips
                                // onScrollEnd only if a move event within the 100 ms started a new
                                // scroll.
                                if (scrollListener != null && !isScrolling) {
                                    // 如果一段时间内没有滚动事件，视为滚动结束
                                    scrollListener.onScrollEnd();
                                }
                            }
                        }, 100); // 延迟100ms检测滚动结束
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

}
