package com.tencent.wemeet.sdk.wmlaunch;

/**
 * Callbacks for launch progress: each finished task with the number of tasks finished so far,
 * then onReady once the whole graph has run.
 */
public interface WmLaunchListener {
    void onTaskFinish(String taskName, int finishCount);
    void onDismiss();
    void onReady();
}
