package com.tencent.wemeet.sdk.sharing;

/**
 * Registers a DisplayItem to receive sharing events.
 */
public interface SharingListener {
    void setListener(DisplayItem callback);
}
