/*
 * Launch task whose run only calls AppInitializer.createApplicationVm, passing true to
 * LaunchTask's second parameter.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class CreateVmTask(name: String = "CreateApplicationVmTask") : LaunchTask(name, true) {
    override fun run() {
        AppInitializer.createApplicationVm()
    }

}
