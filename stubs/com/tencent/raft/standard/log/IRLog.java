// Stand-in for the config-delivery framework's service interfaces: logging.
package com.tencent.raft.standard.log;

public interface IRLog {
    void d(String tag, String msg);
    void i(String tag, String msg);
    void w(String tag, String msg);
    void e(String tag, String msg, Throwable t);
}
