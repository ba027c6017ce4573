package com.tencent.wemeet.module.member.view

import com.tencent.wemeet.sdk.provider.PStateFlowProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands back the same StateFlow instance it was given.
 */
class StateFlowProvider(private val stateFlow: StateFlow<*>) : PStateFlowProvider {
    override fun getStateFlow(): StateFlow<*> {
        return stateFlow
    }
}
