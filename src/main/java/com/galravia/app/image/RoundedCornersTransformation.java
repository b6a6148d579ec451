/*
 * Glide bitmap transformation that redraws a source at its own size with rounded corners. The
 * corner radius is given in dp and turned into pixels once, in the constructor.
 */
package com.galravia.app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角变换
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private float radius = 0f;

    /**
     * 圆角bitmap
     *
     * @param radius 圆角弧度，单位：dp
     */
    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        // Uses the system display density, not the passed context's; with density 3.0 and radius
        // 8, the stored radius is 24.0 pixels.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Pixels outside the rounded rectangle are not drawn, and a radius of 0 gives square
        // corners.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    /**
     * Appends the rounded pixel radius to the class name, for example ending in 24, so Glide
     * caches each radius separately; radii that round to the same pixel count share an id.
     */
    @Override
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
