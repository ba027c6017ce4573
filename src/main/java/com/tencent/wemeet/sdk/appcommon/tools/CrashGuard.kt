/*
 * Loads the native crash_guard library once, on first use of the object, and logs how long the
 * load took. It then forwards core binding and crash-check startup to native code. The crash check
 * receives the log, data and dynamic-module directories, plus a callback it can invoke to roll
 * back a hot patch.
 */
package com.tencent.wemeet.sdk.appcommon.tools

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import timing.CostTimer

object CrashGuard {
    /**
     * This is initialized before the init block runs, and the init block reads it there. Assigning
     * a different loader later cannot change how crash_guard was loaded.
     */
    var libraryLoader: LibraryLoader = LibraryLoader.loader

    @Keep
    interface RollbackHotPatchCallback {
        @Keep
        fun rollbackHotPatch()
    }

    init {
        val duration = CostTimer.measure { libraryLoader.loadLibrary("crash_guard") }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load crash_guard: $duration", null, "CrashGuard.kt", "<clinit>", 16)
    }

    /**
     * 绑定指定线程到固定cpu核
     */
    fun bindCore(threadId: Int, cpuCore: Int) {
        nativeBindCore(threadId, cpuCore)
    }

    private external fun nativeBindCore(threadId: Int, cpuCore: Int)

    fun startCrashCheck(
        logDir: String,
        dataDir: String,
        dynamicModulesDir: String,
        rollbackHotPatchCallback: RollbackHotPatchCallback
    ) {
        nativeStartCrashCheck(logDir, dataDir, dynamicModulesDir, rollbackHotPatchCallback)
    }

    private external fun nativeStartCrashCheck(
        logDir: String,
        dataDir: String,
        dynamicModulesDir: String,
        rollbackHotPatchCallback: RollbackHotPatchCallback
    )
}
