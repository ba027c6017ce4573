// Stand-in for the ad SDK (no ads here): its log sink.
package com.qq.e.comm.pi;

public interface TangramAdLogger {
    void logD(String tag, String msg);
    void logE(String tag, String msg, Throwable t);
}
