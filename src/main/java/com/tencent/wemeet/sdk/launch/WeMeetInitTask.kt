/*
 * Launch task, constructed with main = true, whose run calls WeMeet.init with the application and
 * does nothing else.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.WeMeet
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class WeMeetInitTask(name: String = "WeMeetInitTask") : LaunchTask(name, main = true) {

    override fun run() {
        // 初始化 WeMeet SDK
        WeMeet.init(AppGlobals.getApplication())
    }

}
