/*
 * Static helpers that start Glide loads into an ImageView, each a fixed chain of placeholder,
 * error image, disk cache setting and optional transformation. loadDefaultOrder delegates to
 * loadCenterCrop. loadWithListener and loadAvatar load into the private
 * AuthenticationImageListener target, which sets drawables on the view itself, while the rest pass
 * the view to into(). No helper keeps state between calls.
 */
package com.galravia.app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galravia.app.R;

public class ImageLoader {
    /**
     * Loads a drawable resource id with a cross-fade and no placeholder, error image or cache
     * setting.
     */
    public static void load(Context context, int src, final ImageView imageView) {
        Glide.with(context)
                .load(src)
                .crossFade()
                .into(imageView);
    }

    /**
     * radius is in dp. The same error resource id is passed to both .placeholder(error) and
     * .error(error).
     */
    public static void loadRounded(Context context, String url, int error, int radius, ImageView imageView) {
        // The transformation is built per call with the radius in dp. Its id includes the rounded
        // pixel radius, so differing radii get separate RESULT cache entries.
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(error)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(new RoundedCornersTransformation(context, radius))
                .into(imageView);
    }

    public static void loadWithListener(Context context, String url, int error, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(error)
                .error(error)
                .into(new AuthenticationImageListener(imageView));
    }

    /**
     * Uses ic_head_def for both .placeholder and .error. DiskCacheStrategy.SOURCE keeps only the
     * original data on disk.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.ic_head_def)
                .error(R.drawable.ic_head_def)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new AuthenticationImageListener(imageView));

    }

    /**
     * Same chain as loadRounded but with a CircleTransformation. Because that transformation's id
     * is fixed, circle loads of one url at one size share a cached result.
     */
    public static void loadCircle(Context context, String url, int error, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(error)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(new CircleTransformation(context))
                .into(imageView);
    }

    /**
     * 读取原照片
     */
    public static void loadSource(Context context, String url, ImageView imageView) {
        // skipMemoryCache(true) bypasses the memory cache while SOURCE keeps the downloaded
        // original on disk, so repeat loads decode again from disk.
        Glide.with(context)
                .load(url)
                .crossFade()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * This chain starts with .dontAnimate() where the other helpers use .crossFade().
     */
    public static void loadCenterCrop(Context context, String url, int error, ImageView imageView) {
        // centerCrop scales the image to fill the view and trims the overflow on the longer side.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(error)
                .error(error)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 以默认订单图片作为占位图加载
     */
    public static void loadDefaultOrder(Context context, String url, ImageView imageView) {
        loadCenterCrop(context, url, R.drawable.img_def_order, imageView);
    }

    /**
     * 以默认背景图片作为占位图加载
     */
    public static void loadBackground(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.img_bg)
                .error(R.drawable.img_bg)
                .into(imageView);
    }

    /**
     * 不缓存图片，每次都重新加载图片
     */
    public static void loadNoCache(Context context, String path, ImageView imageView) {
        // NONE together with skipMemoryCache(true) keeps nothing, so each call fetches path anew.
        Glide.with(context)
                .load(path)
                .crossFade()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Custom target that writes placeholder, result and error drawables straight to the view. It
     * is created with no size, so it asks Glide for the original image size.
     */
    private static class AuthenticationImageListener extends SimpleTarget<GlideDrawable> {
        private ImageView view;

        public AuthenticationImageListener(ImageView view) {
            this.view = view;
        }

        /**
         * glideAnimation is never run, so the crossFade asked for by callers shows no animation
         * through this target.
         */
        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            view.setImageDrawable(resource);
        }

        // The placeholder shows while loading and the error image on a failed or empty address,
        // so a view never keeps an earlier image.
        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }
    }
}
