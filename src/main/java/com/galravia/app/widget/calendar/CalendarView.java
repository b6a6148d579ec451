/*
 * Draws the current month as a grid: a weekday header row, then day cells placed from the weekday
 * of the 1st. The date is read on every draw, so the grid follows the month in which it is drawn.
 */
package com.galravia.app.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.galravia.app.R;
import com.galravia.app.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到日历：画出本月的日期格，已签到（有事件）的日子画实心圆标出，今天的日期用绿色字。
 */
public class CalendarView extends View {

    /**
     * Starts with Sunday, matching the column offset below.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private List<Integer> daysHasThing = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dpToPx(context, 14));
        markPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * 设置本月有事件（已签到）的日子，1 起的日期号。
     */
    public void setDaysHasThingList(List<Integer> days) {
        // Keeps the given list itself, so later changes to it show on the next redraw.
        daysHasThing = days == null ? new ArrayList<Integer>() : days;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moved to the 1st only after today and the month length have been read.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The column of the 1st: 0 for Sunday up to 6 for Saturday.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Week rows, rounded up, plus one header row. A 31-day month starting on Saturday gives (6
        // + 31 + 6) / 7 = 6, so 7 rows.
        int rows = (offset + daysInMonth + 6) / 7 + 1;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows;
        // Half of ascent plus descent; subtracting it from y centres the text vertically on y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        int normal = ContextCompat.getColor(getContext(), android.R.color.black);
        int tips = ContextCompat.getColor(getContext(), R.color.text_tips);
        int green = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int white = ContextCompat.getColor(getContext(), R.color.white);
        for (int i = 0; i < 7; i++) {
            textPaint.setColor(tips);
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), cellHeight / 2 - textOffset, textPaint);
        }
        for (int day = 1; day <= daysInMonth; day++) {
            int cell = offset + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            // Rows shift by one for the header and by half a cell to reach the centre: day 1 at
            // offset 6 sits in column 6, at y = 1.5 cell heights.
            float cy = cellHeight * (cell / 7 + 1.5f);
            if (daysHasThing.contains(day)) {
                canvas.drawCircle(cx, cy, radius, markPaint);
                // A marked day's white text takes precedence over today's green.
                textPaint.setColor(white);
            } else {
                textPaint.setColor(day == today ? green : normal);
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }
}
