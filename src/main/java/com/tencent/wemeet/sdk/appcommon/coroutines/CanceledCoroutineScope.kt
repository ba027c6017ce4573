/*
 * Provides a ViewModelScope whose job is cancelled as soon as it is created, so any coroutine
 * launched in it is cancelled at once.
 */
package com.tencent.wemeet.sdk.appcommon.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext

internal object CanceledCoroutineScope : ViewModelScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    init {
        cancel() // cancelled being created
    }
}
