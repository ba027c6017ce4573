package com.tencent.wemeet.sdk.sharing;

/**
 * Registers a ShareSDKResult receiver for sharing events.
 */
public interface SharingListener {
    void setListener(ShareSDKResult callback);
}
