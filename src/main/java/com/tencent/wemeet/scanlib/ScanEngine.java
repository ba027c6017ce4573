package com.tencent.wemeet.scanlib;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the scan view asks of the activity that hosts it.
 */
public interface ScanEngine {
    /**
     * Sets one integer option by key on the engine; hosts without options keep this default.
     */
    default void configure(String key, int value) {
    }

    /**
     * Opens the image picker; the picked image's uri goes to listener.
     */
    void setResultListener(Function1<? super Uri, Unit> listener);

    void stop();

    /**
     * A code was read: result is its text, from 1 for the camera and 2 for a picked image.
     */
    void onGetScanResult(String result, int from);
}
