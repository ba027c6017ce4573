/*
 * Loads the listed business native libraries one at a time through LibraryLoader.loader, logging
 * each name before it is loaded.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * 加载「主包业务」so 的 Task。
 */
class LoadBizLibrariesTask(name: String = "LoadBizLibraryTask") : LaunchTask(name) {
    override fun run() {
        val libraries = listOf(
            "wemeet_platform",
            "wemeet_framework",
            "nxui_uikit",
            "wemeet_app_components",
            "wemeet_app_sdk",
        )

        // Loads follow list order, so each library is loaded only after every name listed before
        // it, and a throw from loadLibrary stops the remaining loads.
        for (name in libraries) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $name", null, "LoadBizLibraryTask.kt", "run", 17)
            LibraryLoader.loader.loadLibrary(name)
        }
    }
}
