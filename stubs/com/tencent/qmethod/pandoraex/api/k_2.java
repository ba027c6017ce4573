// Stand-in for the privacy-compliance monitor SDK: its logger interface.
package com.tencent.qmethod.pandoraex.api;

public interface k_2 {
    void d(String tag, String msg);
    void e(String tag, String msg);
    void i(String tag, String msg);
    void d(String tag, String msg, Throwable throwable);
    void e(String tag, String msg, Throwable throwable);
    void i(String tag, String msg, Throwable throwable);
}
