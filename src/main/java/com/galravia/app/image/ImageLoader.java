package com.galravia.app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.d;
import com.bumptech.glide.request.b.g;
import com.galravia.app.R;

/**
 * Static Glide helpers. Glide.with(context) ties each request to the lifecycle of that context.
 */
public class ImageLoader {
    public static void load(Context context, int src, final ImageView imageView) {
        Glide.with(context)
                .a(src)
                .c()
                .a(imageView);
    }

    /**
     * radius is in dp. The same error resource id is passed to both .a(error) and .b(error).
     */
    public static void loadRounded(Context context, String url, int error, int radius, ImageView imageView) {
        Glide.with(context)
                .a(url)
                .c()
                .a(error)
                .b(error)
                .a(DiskCacheStrategy.RESULT)
                .a(new d[]{new RoundedCornersTransformation(context, radius)})
                .a(imageView);
    }

    /**
     * The result goes to AuthenticationImageListener, which sets the drawable itself, instead of
     * being passed straight to the ImageView.
     */
    public static void loadWithListener(Context context, String id, int image, ImageView imageView) {
        Glide.with(context)
                .a(id)
                .c()
                .a(image)
                .b(image)
                .a(new AuthenticationImageListener(imageView));
    }

    /**
     * Uses ic_head_def for both .a and .b. DiskCacheStrategy.SOURCE keeps only the original data
     * on disk.
     */
    public static void loadAvatar(Context context, String id, ImageView imageView) {
        Glide.with(context)
                .a(id)
                .c()
                .a(R.drawable.ic_head_def)
                .b(R.drawable.ic_head_def)
                .a(DiskCacheStrategy.SOURCE)
                .a(new AuthenticationImageListener(imageView));

    }

    /**
     * DiskCacheStrategy.RESULT stores the transformed output, so the circle crop is cached rather
     * than recomputed.
     */
    public static void loadCircle(Context context, String url, int error, ImageView imageView) {
        Glide.with(context)
                .a(url)
                .c()
                .a(error)
                .b(error)
                .a(DiskCacheStrategy.RESULT)
                .a(new d[]{new CircleTransformation(context)})
                .a(imageView);
    }

    /**
     * 读取原照片
     */
    public static void loadSource(Context context, String id, ImageView imageView) {
        // DiskCacheStrategy.SOURCE keeps the original data on disk.
        Glide.with(context)
                .a(id)
                .c()
                .a(true)
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    /**
     * This chain starts with .d() where the other helpers use .c().
     */
    public static void loadAnimated(Context context, String url, int error, ImageView imageView) {
        Glide.with(context)
                .a(url)
                .d()
                .a(error)
                .b(error)
                .a()
                .a(imageView);
    }

    /**
     * 以默认订单图片作为占位图加载
     */
    public static void loadDefaultOrder(Context context, String id, ImageView imageView) {
        loadAnimated(context, id, R.drawable.img_def_order, imageView);
    }

    /**
     * 以默认背景图片作为占位图加载
     */
    public static void loadBackground(Context context, String id, ImageView imageView) {
        Glide.with(context)
                .a(id)
                .c()
                .a(R.drawable.img_bg)
                .b(R.drawable.img_bg)
                .a(imageView);
    }

    /**
     * 不缓存图片，每次都重新加载图片
     */
    public static void loadNoCache(Context context, String id, ImageView imageView) {
        // DiskCacheStrategy.NONE writes nothing to the disk cache.
        Glide.with(context)
                .a(id)
                .c()
                .a(true)
                .a(DiskCacheStrategy.NONE)
                .a(imageView);
    }

    /**
     * view must be non-null, because every result is set on it without a check.
     */
    private static class AuthenticationImageListener extends g<com.bumptech.glide.load.resource.a.b> {
        private ImageView view;

        public AuthenticationImageListener(ImageView view) {
            this.view = view;
        }

        @Override
        public void a(com.bumptech.glide.load.resource.a.b resource, com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.a.b> glideAnimation) {
            view.setImageDrawable(resource);
        }
    }
}
