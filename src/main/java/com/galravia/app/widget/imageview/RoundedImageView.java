/*
 * Builds a clip path whenever the size changes and clips every draw to it. Subclasses change the
 * shape by overriding addClip.
 */
package com.galravia.app.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.galravia.app.util.DensityUtil;

/**
 * 圆角图片：按圆角矩形裁剪后绘制图片。
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first, or each resize would add another shape to the same path.
        clipPath.reset();
        addClip(clipPath, w, h);
    }

    /**
     * 裁剪区域：6dp 圆角矩形。
     */
    protected void addClip(Path path, int w, int h) {
        // 6 dp at density 3 gives 18 px.
        float radius = DensityUtil.dpToPx(getContext(), 6);
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip from reaching later drawing on the canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
