/*
 * Measures and deletes the app's cache and files directories. The public methods pick the
 * directories: the internal cache, the external cache only while external storage is mounted, and
 * the files directory. They pass each one to two recursive walkers, deleteFilesByDirectory, which
 * empties a tree depth first, and getFolderSize, which sums file lengths. getTotalCacheSize turns
 * the byte total into a one-decimal text with a unit through getFormatSize.
 */
package com.m1905.baike.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算与清除
 */
public class DataCleanManager {

    private DataCleanManager() {
        /* cannot be instantiated */
    }

    /**
     * 清除 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        // The cache directory itself stays; only its contents are removed.
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除外部存储上的缓存目录
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除 /data/data/包名/files
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 内部和外部缓存的大小，如 "12.3MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    // Children go first because File.delete cannot remove a directory that is not
                    // empty.
                    deleteFilesByDirectory(item);
                }
                item.delete();
            }
        }
    }

    /**
     * Directories recurse and files add their length in bytes; a null or missing path adds 0.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            for (File item : file.listFiles()) {
                size += item.isDirectory() ? getFolderSize(item) : item.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Bytes become KB first, so anything under 1024 bytes shows as a fraction of a KB; for
        // example, 512 bytes gives 0.5KB.
        double value = size / 1024;
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB; for example,
        // 12,900,000 bytes is 12597.7 KB, then 12.3 MB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Rounds half up to one decimal and appends the unit with no space, as in 12.3MB.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
