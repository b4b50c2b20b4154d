/*
 * Measures and empties the app's internal cache directory. When external storage is mounted, it
 * also covers the external cache directory. Sizes come from FileSizeUtils.getSize, and deletion
 * walks each tree depth first, so a directory is emptied before its own delete.
 */
package com.galderio.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小和清除缓存
 */
public class DataCleanManager {

    /** 内部和外部缓存目录的总大小，如 "0.0Byte"、"12.3KB"、"1.2MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileSizeUtils.getSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileSizeUtils.getSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** 删除内部和外部缓存目录里的所有内容 */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // A null dir (no external cache) or a failed listing returns without deleting anything.
        // The top-level cache directories themselves are never deleted, only their contents.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // The child's contents are removed first because File.delete does not remove a
            // non-empty directory.
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        // The size arrives as a double, so 512 bytes prints as "512.0Byte".
        if (size < 1024) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = -1;
        // Divides until the value is under 1024 or the unit is TB. For example, 1536 bytes takes
        // one division to 1.5 with i at 0, giving "1.5KB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f", size) + units[i];
    }
}
