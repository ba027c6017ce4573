package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * Run by LaunchManager once the launch page has focus: applies the app settings kept in the launch
 * preferences that need the app's threads running. With "android_enable_bind_major_core" on (and a
 * non-release build), the render thread is bound to the major CPU core as the main thread was at
 * start.
 */
class AppSettingsController(name: String = "AppSettingsController") : LaunchTask(name) {
    override fun run() {
        LaunchManager.bindRenderThreadInMajorCpu()
    }
}
