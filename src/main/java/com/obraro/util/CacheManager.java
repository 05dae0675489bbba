/*
 * Measures and clears the app's cache directory and formats byte counts as text. getTotalCacheSize
 * walks the directory with getFolderSize and passes the byte total to getFormatSizeInMegaByte,
 * returning "0.00M" on any exception. clearAllCache removes the directory tree depth-first through
 * deleteDir, and getFormatSize picks a unit from bytes up to terabytes.
 */
package com.obraro.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * 获取缓存大小（以M为单位，保留两位小数）
     */
    public static String getTotalCacheSize(Context context) {
        try {
            // getCacheDir() 方法用于获取 /data/data/<application
            // package>/cache-相对应路径
            long cacheSize = getFolderSize(context.getCacheDir());
            return getFormatSizeInMegaByte(cacheSize);
        } catch (Exception e) {
            return getFormatSizeInMegaByte(0);
        }
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are removed before their directory, because a non-empty directory cannot be
            // deleted. The first failure stops the walk and returns false, leaving the remaining
            // entries in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // This also deletes the cache directory itself once it is empty.
        return dir.delete();
    }

    /**
     * 获取文件夹大小
     *
     * @param file
     *            File实例
     * @return long
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // For a plain file, or a directory that cannot be listed, listFiles gives null. The
            // resulting exception is caught and the sum so far is returned, so such an entry adds
            // 0.
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSizeInMegaByte(double size) {
        // Example: 1572864 bytes is 1.5, printed with two decimals as "1.50M". Because the
        // BigDecimal is built from the double's string form, half-up rounding turns 1.005 into
        // 1.01.
        double megaByte = size / 1024 / 1024;
        String unit = "M";
        final int scale = 2;
        BigDecimal bigDecimal = new BigDecimal(Double.toString(megaByte));
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP)
                         .toPlainString() +
               unit;
    }

    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is printed, so 512 gives "512.0Byte".
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Example: 2048 bytes is 2 KB, which gives "2.00KB".
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                          .toPlainString() +
                   "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                          .toPlainString() +
                   "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                          .toPlainString() +
                   "GB";
        }
        // From 1024 GB upward the value is shown in TB, however large it is.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() +
               "TB";
    }

}
