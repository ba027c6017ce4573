package com.tencent.wemeet.scanlib;

public interface ScanLogger {
    /**
     * Each level takes a tag, a message and an optional throwable.
     */
    void e(String tag, String content, Throwable throwable);

    void i(String tag, String content, Throwable throwable);

    void w(String tag, String content, Throwable throwable);

    void d(String tag, String content, Throwable throwable);
}
