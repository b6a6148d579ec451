/*
 * The trailing separator lets callers append a name directly, as in getRootPath() + "a.jpg".
 */
package com.galravia.app.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * The external storage root, ending with a separator.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}
