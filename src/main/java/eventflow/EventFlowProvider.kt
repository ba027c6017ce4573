package eventflow

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide event flow: views emit events such as [DismissEvent] into it and others collect
 * them, e.g. to close their popups. No replay, so events emitted before a collector subscribes
 * are dropped.
 */
object EventFlowProvider {
    private val flow = MutableSharedFlow<Any>()

    fun getAnyEventFlow(): MutableSharedFlow<Any> = flow

    fun sdkEventFlow(): MutableSharedFlow<Any> = flow

    fun events(): MutableSharedFlow<Any> = flow
}
