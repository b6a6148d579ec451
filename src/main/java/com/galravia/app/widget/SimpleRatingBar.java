/*
 * A star rating view. The star outline is built once as a path, and measuring sizes the row from
 * the star count. Drawing paints each star grey and then a clipped coloured part, and touches turn
 * an x position into a whole-star rating.
 */
package com.galravia.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galravia.app.R;
import com.galravia.app.util.DensityUtil;

/**
 * 星级评分：画出 numberOfStars 颗星，按 rating 填色；点击或滑动到第几颗星即评几分。
 */
public class SimpleRatingBar extends View {

    private int numberOfStars = 5;
    private float rating;
    private final int starSize;
    private final int starSpacing;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DensityUtil.dpToPx(context, 20);
        starSpacing = DensityUtil.dpToPx(context, 4);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.border_gray));
        // 五角星，外接圆直径 starSize，原点在左上
        float r = starSize / 2f;
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // straight up.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (len * Math.cos(angle));
            float y = r + (float) (len * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = numberOfStars;
        // Re-clamps the current rating to the new count; layout is requested because the width
        // depends on the count.
        setRating(rating);
        requestLayout();
    }

    public void setRating(float rating) {
        // Kept between 0 and numberOfStars, e.g. 7 becomes 5 with five stars.
        this.rating = Math.max(0, Math.min(rating, numberOfStars));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no stars the width is padding only, because the spacing term never goes below 0.
        int width = getPaddingLeft() + getPaddingRight() + numberOfStars * starSize + Math.max(0, numberOfStars - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < numberOfStars; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starSpacing), getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // The share of star i to fill. With rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // Clips to the left part, so a half star fills from the left.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(starPath, fillPaint);
            }
            // Restoring drops both the translation and the clip before the next star.
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        // This runs for every touch action, so dragging updates the rating too. With 40 px stars
        // and 8 px spacing, x 50 gives ceil(1.04) = 2; an x left of the first star gives 0.
        setRating((float) Math.ceil(x / (starSize + starSpacing)));
        return true;
    }
}
