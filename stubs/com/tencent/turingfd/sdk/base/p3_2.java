// Stand-in for the device-risk SDK (no device ticket here: every call answers an error code): the risk-detection query.
package com.tencent.turingfd.sdk.base;

public class p3_2 {
    public static s2_2 b(boolean force) { return new s2_2(o3_2.ERROR_UNAVAILABLE); }
}
