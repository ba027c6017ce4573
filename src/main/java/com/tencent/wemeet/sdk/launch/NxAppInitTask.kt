/*
 * Initializes NXApp with the application on a task constructed with main = true, first logging
 * which of FastNativeDetector's native call modes are available. A companion flag for automation
 * testing is read from an Intent extra and passed into NXApp.init.
 */
package com.tencent.wemeet.sdk.launch

import android.content.Intent
import com.tencent.wemeet.nxui.app.NXApp
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.jni.FastNativeDetector
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class NxAppInitTask(name: String = "NXAppInitTask") : LaunchTask(name, main = true) {

    companion object {
        /**
         * This process-wide flag stays false unless applyAutomationIntent sees
         * automation_testing_enabled. It is read when run calls NXApp.init, so it must be set
         * before this task runs for it to take effect.
         */
        private var automationTestingEnabled: Boolean = false

        fun isAutomationTestingEnabled(): Boolean = automationTestingEnabled

        fun applyAutomationIntent(intent: Intent) {
            automationTestingEnabled = intent.getBooleanExtra(
                "automation_testing_enabled",
                false
            )
        }
    }

    /**
     * 初始化 NXUI 在 Android 平台提供的接口
     */
    override fun run() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "FastNativeDetector: isFastNativeAvailable = ${FastNativeDetector.isFastNativeAvailable()}, " +
            "isBangJniNativeAvailable = ${FastNativeDetector.isBangJniNativeAvailable()}, " +
            "isCriticalNativeAvailable = ${FastNativeDetector.isCriticalNativeAvailable()}",
            null,
            "NXAppInitTask.kt",
            "run",
            13
        )

        // 初始化 NXUI 的上层组件
        NXApp.init(AppGlobals.getApplication(), automationTestingEnabled = automationTestingEnabled)
    }
}
