/*
 * Registers a ShareSDKResult listener and receives errors as a code plus message.
 */
package com.tencent.wemeet.sdk.sharing;

public interface SharingErrorListener {
    void setListener(ShareSDKResult listener);
    void onError(int errCode, String message);
}
