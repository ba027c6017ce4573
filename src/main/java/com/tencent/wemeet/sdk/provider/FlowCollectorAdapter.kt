/*
 * Adapts a suspend lambda into a FlowCollector that passes each emitted value to it. Equality and
 * hash follow the wrapped function, so two adapters around the same lambda compare equal.
 */
package com.tencent.wemeet.sdk.provider

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorAdapter<T>(
    private val function: suspend (T) -> Unit
) : FlowCollector<T>, FunctionAdapter {

    override suspend fun emit(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any FlowCollector that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}
