// Stand-in for the device-risk SDK (no device ticket here: every call answers an error code): a device ticket (a: expiry seconds; b/c/d: ticket texts).
package com.tencent.turingfd.sdk.base;

public class e1_2 {
    private final int errorCode;

    public e1_2(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }
    public long a() { return 0L; }
    public String b() { return ""; }
    public String c() { return ""; }
    public String d() { return ""; }
}
