/*
 * Static helpers that return whole-megabyte memory figures: the current process's total PSS and
 * the memory the system reports as available. Both divisions truncate toward zero.
 */
package com.tencent.wemeet.app.qapm;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.tencent.wemeet.sdk.app.AppGlobals;

public class QAPMHelper {
    public static int getProcessPss() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        // getTotalPss is in kilobytes, so dividing by 1024 gives megabytes. For example, 2600 KB
        // becomes 2.
        return memoryInfo.getTotalPss() / 1024;
    }

    public static int getSystemFreeMemory() {
        try {
            ActivityManager am = (ActivityManager) AppGlobals.INSTANCE.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            // availMem is in bytes, and two divisions by 1024 turn it into whole megabytes before
            // the int cast.
            return (int) (memoryInfo.availMem / 1024 / 1024);
        } catch (Throwable throwable) {
            // Any Throwable from the lookup or query returns 0, so callers cannot tell a failure
            // from zero free memory.
            return 0;
        }
    }
}
