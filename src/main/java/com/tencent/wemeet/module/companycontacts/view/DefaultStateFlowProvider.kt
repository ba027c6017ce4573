/*
 * Exposes a given StateFlow through StateFlowProvider, returning the same instance on every call.
 */
package com.tencent.wemeet.module.companycontacts.view

import kotlinx.coroutines.flow.StateFlow

class DefaultStateFlowProvider<T>(
    private val stateFlow: StateFlow<T>
) : com.tencent.wemeet.sdk.provider.StateFlowProvider<T> {
    override fun getStateFlow(): StateFlow<T> {
        return stateFlow
    }
}
