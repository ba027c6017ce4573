/*
 * Asks the library loader to prepare its native libraries when needed; any Throwable, errors
 * included, is caught and only logged, so this suspend call never fails.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal suspend fun prepareLibraryTaskRun() {
    try {
        ReLinkerLibraryLoader.prepareLibrariesIfNeeded()
    } catch (e: Throwable) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "prepare library failed", e, "PrepareLibraryTask.kt", "invokeSuspend", 17)
    }
}
