/*
 * Each helper launches a coroutine in the given scope that collects the provider's flow or
 * stateFlow and hands every value to the action through FlowCollectorAdapter. The call returns at
 * once.
 */
package com.tencent.wemeet.sdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> FlowProvider<T>.watch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        flow.collect(FlowCollectorAdapter(action))
    }
}

fun <T> StateFlowProvider<T>.watchShared(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        stateFlow.collect(FlowCollectorAdapter(action))
    }
}

/**
 * Top-level form of watchShared, visible to Java as watchSharedOf.
 */
@JvmName("watchSharedOf")
fun <T> watchShared(provider: StateFlowProvider<T>, scope: CoroutineScope, action: suspend (T) -> Unit) =
    provider.watchShared(scope, action)
