/*
 * A ViewPager that claims the touch stream from its parent while it holds more than one child. On
 * down and move it asks the parent not to intercept, releases that on up or cancel, and records
 * the down and latest points to detect a tap.
 */
package com.galravia.app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ChildViewPager嵌套ChildViewPager 中, 内层的ChildViewPager手势滑动正确反应
 */
public class ChildViewPager extends ViewPager {
    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shared across calls: downPoint is set on each down, movePoint on every event.
     */
    PointF downPoint = new PointF();
    PointF movePoint = new PointF();

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 1) {
            return super.onTouchEvent(ev);
        } else {
            movePoint.x = ev.getX();
            movePoint.y = ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
                // An up or cancel at exactly the down position counts as a tap and is consumed
                // without reaching the pager's own handling.
                if (downPoint.x == movePoint.x && downPoint.y == movePoint.y) {
                    return true;
                }
            }
            // The result of super is ignored; returning true keeps the rest of the gesture coming
            // here.
            super.onTouchEvent(ev);
            return true;
        }
    }
}
