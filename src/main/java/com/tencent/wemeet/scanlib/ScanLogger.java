package com.tencent.wemeet.scanlib;

public interface ScanLogger {
    /**
     * Each level takes a message, a tag and an optional throwable.
     */
    void error(String msg, String tag, Throwable e);

    void info(String msg, String tag, Throwable e);

    void warn(String msg, String tag, Throwable e);

    void debug(String msg, String tag, Throwable e);
}
