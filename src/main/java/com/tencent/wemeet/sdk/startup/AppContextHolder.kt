package com.tencent.wemeet.sdk.startup

import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Whether appcommon has finished loading, and work held back until it has.
 */
class AppContextHolder private constructor() {

    fun isReady(): Boolean = AppCommonStates.appCommonLoaded

    /**
     * Runs the block at once when appcommon is loaded, else on the main scope once it is.
     */
    fun runWhenReady(block: () -> Unit) {
        if (isReady()) {
            block()
            return
        }
        MainScope.launch {
            AppCommonStates.awaitLoaded()
            block()
        }
    }

    companion object {
        @JvmStatic
        val instance = AppContextHolder()
    }
}
