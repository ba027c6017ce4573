// Stand-in for the device-risk SDK (no device ticket here: every call answers an error code): a risk-detection result.
package com.tencent.turingfd.sdk.base;

public class s2_2 {
    private final long errorCode;

    public s2_2(long errorCode) { this.errorCode = errorCode; }

    public long getErrorCode() { return errorCode; }

    /** The risk token; none without the SDK. */
    public String a() { return null; }
}
