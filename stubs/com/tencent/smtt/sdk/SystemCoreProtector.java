// Stand-in for the third-party web kernel: told of system-kernel exceptions.
package com.tencent.smtt.sdk;

public class SystemCoreProtector {
    public void onCookieManagerException(Exception e) {}
}
