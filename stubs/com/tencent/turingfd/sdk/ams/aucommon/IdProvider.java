// Stand-in for the device-risk SDK (no device id here: every read answers an error code): the provider that loads an id.
package com.tencent.turingfd.sdk.ams.aucommon;

import android.content.Context;

public class IdProvider {
    public static final IdProvider instance = new IdProvider();

    public IdSource load(Context context) { return IdRecord.fromErrorCode(IdNative.ERROR_UNAVAILABLE); }
}
