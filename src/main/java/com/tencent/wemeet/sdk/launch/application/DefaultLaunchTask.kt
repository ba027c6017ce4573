package com.tencent.wemeet.sdk.launch.application

import com.tencent.wemeet.sdk.launch.renameTempTaskRun
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * The launch step every process runs when the application is created: moves the old temp files to
 * the managed temp directory.
 */
class DefaultLaunchTask(name: String = "DefaultLaunchTask") : LaunchTask(name) {
    override fun run() {
        renameTempTaskRun(name)
    }
}
