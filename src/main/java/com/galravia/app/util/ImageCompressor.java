/*
 * Each compress call starts its own thread, which handles the photos one by one and then hands the
 * whole list to the listener in a single callback.
 */
package com.galravia.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales photos down to at most 1280 px a side and saves them as JPEG in the cache dir, off the
 * main thread; the new paths come back on the main thread, in the given order. A photo that
 * can't be read or written is passed on as it was.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    public void compress(final Context context, final List<String> paths, final OnCompressListener listener) {
        // Read on the caller's thread before the worker starts.
        final File dir = context.getCacheDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled by index, so images.get(i) is the result for paths.get(i).
                final List<String> images = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    // The index keeps names apart when two files are made in the same millisecond.
                    images.add(compress(paths.get(i), new File(dir, "compress_" + System.currentTimeMillis() + "_" + i + ".jpg")));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompressed(images);
                    }
                });
            }
        }).start();
    }

    private String compress(String path, File out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This decode reads only the bounds: it fills outWidth and outHeight without loading
        // pixels. An unreadable file leaves them at -1, so the loop below is skipped.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits. For 4000x3000 it tries 1, then 2,
        // then 4, and decodes about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (Exception e) {
            return path;
        } finally {
            // Recycled after both a finished write and a failure, since only the file is kept.
            bitmap.recycle();
        }
    }

    public interface OnCompressListener {
        void onCompressed(List<String> images);
    }
}
