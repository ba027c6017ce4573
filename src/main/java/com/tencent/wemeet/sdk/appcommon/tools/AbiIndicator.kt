/*
 * Returns the native ABI string from the wemeet_abi library. The library is loaded once, when the
 * object is first used, and getCurrentAbi returns null from then on if that load threw.
 */
package com.tencent.wemeet.sdk.appcommon.tools

import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object AbiIndicator {

    private external fun nativeGetCurrentAbi(): String
    private val loadSuccess = try {
        ReLinkerLibraryLoader.loadLibrary("wemeet_abi")
        true
    } catch (e: Throwable) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "load lib: wemeet_abi error: $e", null, "AbiIndicator.kt", "<clinit>", 15)
        false
    }

    fun getCurrentAbi(): String? {
        return if (loadSuccess) nativeGetCurrentAbi() else null
    }
}
