/*
 * Measures and clears the app's internal and external cache folders. The size is summed by walking
 * each folder and turned into text with a unit.
 */
package com.dralenix.android.xinmeng.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** The size of the app's caches, and clearing them. */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // A missing external cache folder counts as zero in the total.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.delete(context.getCacheDir().getPath());
        if (context.getExternalCacheDir() != null) {
            FileUtils.delete(context.getExternalCacheDir().getPath());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles gives null for a plain file, so the file's own length is counted.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** "0K" below a kilobyte, else KB, MB or GB with two decimals. */
    private static String getFormatSize(double size) {
        // For example, 3,670,016 bytes is 3584 KB. That is at least 1024, so it becomes 3.5 MB and
        // is shown as "3.50MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = kiloByte;
        int unit = 0;
        // GB is the last unit, so larger sizes stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
