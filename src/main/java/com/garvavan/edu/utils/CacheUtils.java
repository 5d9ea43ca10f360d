/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getCacheSize sums both trees through getFolderSize and renders the
 * byte count with formatSize. clearCache removes both trees through the recursive deleteFile.
 */
package com.garvavan.edu.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Description:缓存工具
 */
public class CacheUtils {

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        // Any exception from either walk is swallowed, so the reported size is whatever was summed
        // before it occurred.
        long cacheSize = 0;
        try {
            cacheSize += getFolderSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }

        } catch (Exception e) {

        }
        return formatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // deleteFile removes the cache directories themselves as well as their contents.
        deleteFile(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }
    }

    /**
     * 级联删除目录
     */
    private static boolean deleteFile(File dir) {
        // Children are deleted depth-first before their directory, because File.delete fails on a
        // non-empty directory. The first failure aborts and returns false, leaving later siblings
        // in place. A null dir returns false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFile(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 返回对应文件或者文件夹的大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // If listFiles returns null (not a directory, or unreadable), the resulting exception
            // is caught and the size accumulated so far is returned. A plain file passed here
            // therefore yields 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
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
     * 把字节数转换成合适单位的字符串(取小数点后两位)
     */
    public static String formatSize(double size) {
        // Each unit is 1024 of the previous one. Example: 1536 bytes gives kbsize 1.5, which is
        // under 1 MB, so the result is "1.50K". Anything under 1024 bytes reads "0K".
        double kbsize = size / 1024;
        if (kbsize < 1) {
            return "0K";
        }

        double mbsize = kbsize / 1024;
        if (mbsize < 1) {
            // Going through Double.toString uses the double's shortest decimal form before
            // rounding HALF_UP to two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kbsize))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "K";
        }

        double gbsize = mbsize / 1024;
        if (gbsize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mbsize))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "M";
        }
        double tbsize = gbsize / 1024;
        if (tbsize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gbsize))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "GB";
        }

        BigDecimal bigDecimal = new BigDecimal(tbsize)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString() + "TB";
    }

}
