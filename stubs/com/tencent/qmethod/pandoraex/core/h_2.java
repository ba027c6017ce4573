// Stand-in for the privacy-compliance monitor SDK: its worker handler (h_2.a()).
package com.tencent.qmethod.pandoraex.core;

import android.os.Handler;
import android.os.HandlerThread;

public class h_2 {
    private static Handler handler;

    public static synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("pandoraex_thread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
