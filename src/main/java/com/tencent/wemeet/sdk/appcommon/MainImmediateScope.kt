package com.tencent.wemeet.sdk.appcommon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A new scope on the main thread that runs at once when already there; one failing child does not
 * cancel the others.
 */
@Suppress("FunctionName")
fun MainImmediateScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
