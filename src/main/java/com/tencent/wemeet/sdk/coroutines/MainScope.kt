package com.tencent.wemeet.sdk.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

// most coroutine builder requires a CoroutineScope, use 'object : CoroutineScope by MainScope()' if you wanna it non-singleton
internal object MainScope : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the rest, and Main.immediate skips
     * redispatch when already on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()
}
