// Stand-in for the device-risk SDK (no device id here: every read answers an error code): the native library's status and callback; the library is not loaded.
package com.tencent.turingfd.sdk.ams.aucommon;

public class IdNative {
    public static final int ERROR_UNAVAILABLE = -1;

    public static int checkStatus() { return ERROR_UNAVAILABLE; }

    /** Kept nowhere: no id update ever comes. */
    public static void setCallback(IdCallback callback) { }
}
