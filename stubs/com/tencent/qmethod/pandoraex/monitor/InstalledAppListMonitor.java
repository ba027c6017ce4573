// Stand-in for the privacy-compliance monitor: each call goes on to the PackageManager or ActivityManager method it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Each call goes straight to the manager, so NameNotFoundException from getPackageInfo and null
 * results reach the caller.
 */
public class InstalledAppListMonitor {
    public static Intent getLaunchIntentForPackage(PackageManager manager, String packageName) {
        return manager.getLaunchIntentForPackage(packageName);
    }

    public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, flags);
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager manager) {
        return manager.getRunningAppProcesses();
    }

    public static List<ResolveInfo> queryIntentActivities(PackageManager manager, Intent intent, int flags) {
        return manager.queryIntentActivities(intent, flags);
    }
}
