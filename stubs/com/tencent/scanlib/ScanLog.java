// Stand-in for the QR scan library: holds the log sink (android.util.Log until one is set).
package com.tencent.scanlib;

import android.util.Log;

public class ScanLog {
    public static final ScanLog instance = new ScanLog();

    private volatile ScanLogger logger = new ScanLogger() {
        @Override public void logDebug(String tag, String content, Throwable t) { Log.d(tag, content, t); }
        @Override public void logInfo(String tag, String content, Throwable t) { Log.i(tag, content, t); }
        @Override public void logWarn(String tag, String content, Throwable t) { Log.w(tag, content, t); }
        @Override public void logError(String tag, String content, Throwable t) { Log.e(tag, content, t); }
    };

    public void setLogger(ScanLogger value) { if (value != null) logger = value; }

    public ScanLogger logger() { return logger; }
}
