/*
 * Builds camera2 CaptureResult keys from a name and value type through the Key constructor.
 */
package com.tencent.xcast;

import android.hardware.camera2.CaptureResult;

public abstract class CaptureResultKeyFactory {

    public static CaptureResult.Key createKey(String key, Class type) {
        return new CaptureResult.Key(key, type);
    }

}
