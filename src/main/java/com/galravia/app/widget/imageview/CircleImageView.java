/*
 * Replaces the parent's rounded-rectangle clip with a centred circle; only the clip shape differs
 * from RoundedImageView.
 */
package com.galravia.app.widget.imageview;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：按内切圆裁剪后绘制图片。
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addClip(Path path, int w, int h) {
        // The radius uses the shorter side, so a 200x100 view shows a circle 100 px across.
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}
