// Stand-in for the performance-monitor SDK: its log (Logger.g), to android.util.Log and an optional proxy set with m().
package com.tencent.rmonitor.common.logger;

import android.util.Log;

public class Logger {
    public interface ILogProxy { void onLog(LogState state, String... args); }

    public static final Logger g = new Logger();
    private volatile ILogProxy proxy;

    public void m(ILogProxy logProxy) { proxy = logProxy; }

    private void log(LogState state, int priority, String tag, String... args) {
        ILogProxy p = proxy;
        if (p != null) p.onLog(state, args);
        Log.println(priority, tag, String.join("", args));
    }

    public void d(String tag, String... args) { log(LogState.DEBUG, Log.DEBUG, tag, args); }
    public void i(String tag, String... args) { log(LogState.INFO, Log.INFO, tag, args); }
    public void w(String tag, String... args) { log(LogState.WARN, Log.WARN, tag, args); }
    public void e(String tag, String... args) { log(LogState.ERROR, Log.ERROR, tag, args); }
}
