package com.tencent.wemeet.sdk.wmlaunch;

/**
 * Callbacks for launch progress; nRet carries the launch result code for roomId.
 */
public interface WmLaunchListener {
    void onLaunchEvent(String roomId, int nRet);
    void onDismiss();
    void onReady();
}
