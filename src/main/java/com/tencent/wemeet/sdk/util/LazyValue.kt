package com.tencent.wemeet.sdk.util

/**
 * A value computed by its initializer on the first getOrCompute() and kept from then on.
 */
class LazyValue<T>(initializer: () -> T) {
    private val value = lazy(initializer)

    fun getOrCompute(): T = value.value
}

/** [LazyValue] under the name the meeting fragments use. */
typealias LazyHolder<T> = LazyValue<T>
