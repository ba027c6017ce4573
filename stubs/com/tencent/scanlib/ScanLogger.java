// Stand-in for the QR scan library: its log sink, and helpers that hand a line to the sink set in ScanLog.
package com.tencent.scanlib;

public interface ScanLogger {
    void logDebug(String tag, String content, Throwable throwable);
    void logInfo(String tag, String content, Throwable throwable);
    void logWarn(String tag, String content, Throwable throwable);
    void logError(String tag, String content, Throwable throwable);

    static void debug(String tag, String content) { ScanLog.instance.logger().logDebug(tag, content, null); }
    static void info(String tag, String content) { ScanLog.instance.logger().logInfo(tag, content, null); }
    static void warn(String tag, String content) { ScanLog.instance.logger().logWarn(tag, content, null); }
    static void error(String tag, String content) { ScanLog.instance.logger().logError(tag, content, null); }
}
