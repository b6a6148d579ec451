/*
 * A ViewPager whose touch handling can be switched off: while scrollable is false, onTouchEvent
 * consumes every event without passing it to the pager.
 */
package com.galravia.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不可滑动ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves normally until setScrollble(false).
     */
    private boolean scrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
