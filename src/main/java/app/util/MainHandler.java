/*
 * Posts work to the main thread through one Handler created when the class loads.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    public static Handler mainHandler;
    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
    public static void post(Runnable runable) {
        // An uptime of 0 is already past, so the runnable is due at once.
        mainHandler.postAtTime(runable, 0);
    }
}
