// Stand-in for the privacy-compliance monitor: each call goes on to the Context method it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class RelationBootMonitor {
    public static boolean bindService(Context context, Intent service, ServiceConnection conn, int flags) {
        return context.bindService(service, conn, flags);
    }

    public static void sendBroadcast(Context context, Intent intent) { context.sendBroadcast(intent); }

    public static ComponentName startService(Context context, Intent service) { return context.startService(service); }
}
