package app.util;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    /**
     * Made once, when the class loads, bound to the main looper whatever thread loads it.
     */
    public static Handler mainHandler;
    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
    public static void post(Runnable runable) {
        // The runnable is queued behind work already on the main queue and runs in posting order.
        mainHandler.post(runable);
    }
}
