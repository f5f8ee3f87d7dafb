/*
 * Static helpers that read package and process data from PackageManager and ActivityManager: the
 * version name, the version code, whether the calling process is the one named after the package,
 * and manifest meta-data strings.
 */
package com.dralenix.android.xinmeng.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class DeviceInfoUtils {

    /**
     * Returns null when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionName;
    }

    /**
     * 返回AndroidManifest.xml中versionCode字段，整数。
     */
    public static int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Stays 0 when the lookup fails. versionCode is the int field, deprecated on newer API
            // levels in favor of getLongVersionCode.
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * True only when the calling process itself has the package name as its process name, so a
     * secondary process such as ":push" gets false.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean flag = false;
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            String packageName = context.getPackageName();
            int pid = android.os.Process.myPid();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                Log.d("isAppRunning:", appProcess.processName);
                if (appProcess.pid == pid && packageName.equals(appProcess.processName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
    //获取清单中指定的meta-data值
    public static String getMetaData(Context context, String key) {
        // Stays "" only when the package lookup fails. getString returns null for an absent key,
        // and also for a non-string value such as a number.
        String appKey = "";
        try {
            String packageName = context.getPackageName();
            Bundle bundle = context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA).metaData;
            appKey = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appKey;
    }

}
