package com.galravia.app;

import com.galravia.app.util.StorageUtils;

import java.io.File;

/**
 * the collection of the storage path
 */
public class StoragePaths {
    /**
     * the root path
     */
    public static final String rootDir = StorageUtils.getRootPath() + "hiliba";

    /**
     * the image dir
     */
    public static final String imageDir = rootDir + File.separator + "image";

    /**
     * the photo dir
     */
    public static final String photoDir = rootDir + File.separator + "photo";

    /**
     * the update dir
     */
    public static final String updateDir = rootDir + File.separator + "update";
}
