/*
 * Wraps a given StateFlow for the SDK provider interface and returns that same instance on every
 * call.
 */
package com.tencent.wemeet.module.member.view

import com.tencent.wemeet.sdk.provider.StateFlowProvider as PStateFlowProvider
import kotlinx.coroutines.flow.StateFlow

class StateFlowProvider(private val stateFlow: StateFlow<*>) : PStateFlowProvider<Any?> {
    override fun getStateFlow(): StateFlow<*> {
        return stateFlow
    }
}
