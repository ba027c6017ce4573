/*
 * Launch task whose run only calls ActivityStackManager.init, with no arguments or other work.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * web stack管理initial
 */
class WebStackInitTask(name: String = "WebStackInit") : LaunchTask(name) {
    override fun run() {
        ActivityStackManager.init()
    }

}
