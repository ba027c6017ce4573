package com.tencent.wemeet.module.base

import android.os.SystemClock

/**
 * Reports the startup scene at [sceneIndex] of StartSceneType (e.g. 3 = the home page regaining
 * focus); a [time] of 0 or less means now. Unknown indexes are ignored.
 */
fun StartupTimeStatisticUtil.reportEvent(sceneIndex: Int, time: Long) {
    val scene = StartupTimeStatisticUtil.StartSceneType.values().getOrNull(sceneIndex) ?: return
    uploadStartupTime(scene, if (time > 0) time else SystemClock.elapsedRealtime())
}
