package com.tencent.wemeet.sdk.util

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * Start and stop for callers that switch the vibration on and off (the web page's device plugin):
 * start gives the long vibration, stop cancels any that is still running.
 */
fun VibrationHelper.start() {
    vibrateLong()
}

fun VibrationHelper.stop() {
    val app = AppGlobals.application
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (app.getSystemService("vibrator_manager") as? VibratorManager)?.defaultVibrator?.cancel()
    } else {
        (app.getSystemService("vibrator") as? Vibrator)?.cancel()
    }
}
