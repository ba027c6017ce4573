// Stand-in for the ad SDK: its widgets' helpers. Whether this app's process is in the foreground,
// from the system's running-process list (read through the privacy monitor, as the app does).
package com.tencent.ams.fusion.widget.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor;

import java.util.List;

public class Utils {
    public static boolean isAppOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : InstalledAppListMonitor.getRunningAppProcesses(am);
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
