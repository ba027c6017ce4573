/*
 * Keeps the app_common loaded flag as a state flow that starts false, and lets callers read it or
 * run a block whenever it holds true.
 */
package com.tencent.wemeet.sdk.appcommon.event

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Posted on the event bus once app_common is loaded.
 */
object AppCommonLoadedEvent

@JvmField
internal val appCommonLoadedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

/**
 * Never returns normally; because a state flow skips equal values, repeated true settings run the
 * block only once per collection.
 */
suspend fun collectOnAppCommonLoaded(block: () -> Unit): Nothing =
    appCommonLoadedState.collect {
        if (it) {
            block()
        }
    }

val isAppCommonLoaded: Boolean
    get() = appCommonLoadedState.value
