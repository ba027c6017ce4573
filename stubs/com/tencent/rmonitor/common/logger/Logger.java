// Stand-in for the performance-monitor SDK: its log (Logger.g, also named INSTANCE), to android.util.Log and an optional proxy set with m().
package com.tencent.rmonitor.common.logger;

import android.util.Log;

public class Logger {
    public interface ILogProxy { void onLog(LogState state, String... args); }

    public static final Logger g = new Logger();
    /** The same logger, under the Kotlin object's name some callers use. */
    public static final Logger INSTANCE = g;
    /** Whether verbose logs are wanted. */
    public static boolean verbose = false;
    private volatile ILogProxy proxy;

    public void m(ILogProxy logProxy) { proxy = logProxy; }

    private void log(LogState state, int priority, String tag, String... args) {
        ILogProxy p = proxy;
        if (p != null) p.onLog(state, args);
        Log.println(priority, tag, String.join("", args));
    }

    public void v(String tag, String... args) { log(LogState.VERBOSE, Log.VERBOSE, tag, args); }
    public void d(String tag, String... args) { log(LogState.DEBUG, Log.DEBUG, tag, args); }
    public void i(String tag, String... args) { log(LogState.INFO, Log.INFO, tag, args); }
    public void w(String tag, String... args) { log(LogState.WARN, Log.WARN, tag, args); }
    public void e(String tag, String... args) { log(LogState.ERROR, Log.ERROR, tag, args); }
    public void logException(String tag, String msg, Throwable t) { exception(tag, msg, t); }
    public void exception(String tag, String msg, Throwable t) { log(LogState.ERROR, Log.ERROR, tag, msg, "\n", Log.getStackTraceString(t)); }
}
