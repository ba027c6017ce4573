/*
 * Adapts a StateFlow<Any?> to the SDK's StateFlowProvider interface by returning the wrapped flow
 * unchanged.
 */
package app.flowprovider

import com.tencent.wemeet.sdk.provider.StateFlowProvider as IStateFlowProvider
import kotlinx.coroutines.flow.StateFlow

class StateFlowProvider(private val stateFlow: StateFlow<Any?>) : IStateFlowProvider<Any?> {

    override fun getStateFlow(): StateFlow<*> {
        return this.stateFlow
    }

}
