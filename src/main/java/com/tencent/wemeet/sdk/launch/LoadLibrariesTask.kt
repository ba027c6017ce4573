/*
 * Loads the base native libraries xcast, wemeet_base, wmskia and tmboard in that order through
 * LibraryLoader.loader, logging each name first, on a task constructed with main = true.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * 加载基础 so 的 Task。
 */
class LoadLibrariesTask(name: String = "LoadLibraryTask") : LaunchTask(name, main = true) {
    override fun run() {
        val libraries = listOf(
            "xcast",
            "wemeet_base",
            "wmskia",
            "tmboard"
        )
        // A throw from loadLibrary ends the loop and leaves the later names unloaded.
        for (name in libraries) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $name", null, "LoadLibraryTask.kt", "run", 16)
            LibraryLoader.loader.loadLibrary(name)
        }
    }
}
