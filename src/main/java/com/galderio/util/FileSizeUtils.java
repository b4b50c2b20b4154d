/*
 * Computes the byte size of a file or of a directory tree recursively. It can also convert that
 * size into KB, MB or GB, rounded to two decimals.
 */
package com.galderio.util;

import java.io.File;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtils {
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     * @return 保留两位小数的大小
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = getSize(new File(filePath));
        // Divides by 1024 once per step above bytes, at most three times. For example, 3145728
        // bytes with type 3 divides twice, giving 3.0.
        for (int i = SIZETYPE_B; i < sizeType && i < SIZETYPE_GB; i++) {
            size /= 1024;
        }
        // Rounds to two decimals: 1.23456 becomes 123.456, rounds to 123, then becomes 1.23.
        return Math.round(size * 100) / 100.0;
    }

    /** 文件或文件夹的字节数；null 为 0 */
    static long getSize(File file) {
        if (file == null) {
            return 0;
        }
        if (file.isDirectory()) {
            long size = 0;
            // listFiles returns null for an unreadable directory, and then it counts as 0. A path
            // that does not exist is not a directory, so length() gives 0 for it.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getSize(child);
                }
            }
            return size;
        }
        return file.length();
    }
}
