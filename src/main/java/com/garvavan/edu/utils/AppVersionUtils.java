/*
 * Reads this app's own package metadata from PackageManager and compares dotted version strings.
 * Each lookup uses the context's own package name and catches NameNotFoundException. On failure it
 * returns a fixed fallback value instead of throwing. isVersionOlder is pure string logic with no
 * Android dependency.
 */
package com.garvavan.edu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Description:App的版本号
 */
public class AppVersionUtils {

    /**
     * Fixed constant, independent of the PackageInfo version values read by the other methods.
     */
    public static String getAppCode(){
        return "3000";
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = "";
        // On NameNotFoundException the stack trace is printed and "" is returned, so callers
        // should treat an empty result as unknown.
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            Log.d("LogData", "packageName: " + context.getPackageName());
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String getAppVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        String versionName = "0";
        int versionCode = 0;
        // Unlike getVersionName, a failed lookup here yields "0" rather than "".
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 当前版本是否比目标版本旧
     *
     * @param curVersion 当前版本
     * @param tarVersion 目标版本
     */
    public static boolean isVersionOlder(String curVersion, String tarVersion) {
        // Splits on literal dots after trimming. Every compared segment must parse as an int, or
        // Integer.valueOf throws NumberFormatException.
        String[] curSplit = curVersion.trim().split("\\.");
        String[] tarSplit = tarVersion.trim().split("\\.");

        int count = Math.min(curSplit.length, tarSplit.length);
        // Segments are compared numerically, so "1.2" vs "1.10" returns true at the second segment
        // because 2 < 10, where a plain string comparison would disagree.
        for (int i = 0; i < count; i++) {
            int curCode = Integer.valueOf(curSplit[i]);
            int tarCode = Integer.valueOf(tarSplit[i]);
            if (curCode < tarCode) {
                return true;
            } else if (curCode > tarCode) {
                return false;
            }
        }

        // All shared segments are equal here, so the shorter version counts as older: "1.2" vs
        // "1.2.1" is true, while "1.2.0" vs "1.2" and equal lengths are false.
        if (curSplit.length == tarSplit.length) {
            return false;
        } else if (curSplit.length >= tarSplit.length) {
            return false;
        } else {
            return true;
        }
    }


    public static String getAppLabel(Context context) {
        PackageManager manager = context.getPackageManager();
        String label = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // loadLabel resolves the application label through the PackageManager; "" is returned
            // if the package lookup fails.
            label = info.applicationInfo.loadLabel(manager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }
}
