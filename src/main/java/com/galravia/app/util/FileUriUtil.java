/*
 * The authority follows the package name. A file outside the provider's configured paths makes
 * getUriForFile throw IllegalArgumentException.
 */
package com.galravia.app.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A content Uri for a file, shared through the app's FileProvider
 * (authority "<packageName>.fileprovider").
 */
public class FileUriUtil {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
