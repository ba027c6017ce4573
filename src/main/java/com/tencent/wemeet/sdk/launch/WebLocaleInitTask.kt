/*
 * Sets up the locale for web use by calling LocaleManager.initLocale and then applyLocale on the
 * application, then logs that the task has started.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * web语言启动容器
 */
class WebLocaleInitTask(name: String = "WebLocaleInitTask") : LaunchTask(name) {
    override fun run() {
        LocaleManager.initLocale(AppGlobals.getApplication())
        LocaleManager.applyLocale(AppGlobals.getApplication())
        logInfo("WebLocaleInitTask: is started", "WebLocaleInitTask.kt", "run", 12)
    }
}
