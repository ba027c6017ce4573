package com.tencent.wemeet.sdk.appcommon.event

import kotlinx.coroutines.flow.MutableStateFlow

@JvmField
internal val appCommonLoadedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

/**
 * Suspends until the collecting coroutine is cancelled; the block runs on each emission of true,
 * including the current value.
 */
suspend fun collectOnAppCommonLoaded(block: () -> Unit) =
    appCommonLoadedState.collect {
        if (it) {
            block()
        }
    }

val isAppCommonLoaded: Boolean
    get() = appCommonLoadedState.value
