package com.tencent.wemeet.module.companycontacts.view

import kotlinx.coroutines.flow.StateFlow

/**
 * Returns the same StateFlow instance on every call.
 */
class DefaultStateFlowProvider(
    private val stateFlow: StateFlow<*>
) : com.tencent.wemeet.sdk.provider.StateFlowProvider {
    override fun getStateFlow(): StateFlow<*> {
        return stateFlow
    }
}
