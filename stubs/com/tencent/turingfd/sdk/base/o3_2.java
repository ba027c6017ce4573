// Stand-in for the device-risk SDK (no device ticket here: every call answers an error code): the device ticket query.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class o3_2 {
    public static final int ERROR_UNAVAILABLE = -1;

    public static e1_2 a(Context context) { return new e1_2(ERROR_UNAVAILABLE); }
}
