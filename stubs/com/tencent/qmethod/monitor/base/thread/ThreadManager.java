// Stand-in for the privacy-compliance monitor SDK: its worker thread (ThreadManager.c.b() gives its Looper).
package com.tencent.qmethod.monitor.base.thread;

import android.os.HandlerThread;
import android.os.Looper;

public class ThreadManager {
    public static final ThreadManager c = new ThreadManager();
    private HandlerThread thread;

    public synchronized Looper b() {
        if (thread == null) {
            thread = new HandlerThread("pmonitor_thread");
            thread.start();
        }
        return thread.getLooper();
    }
}
