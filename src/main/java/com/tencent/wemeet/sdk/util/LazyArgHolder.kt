package com.tencent.wemeet.sdk.util

/**
 * A value built by [create] from the argument of the first get() and kept from then on; later
 * arguments are ignored.
 */
class LazyArgHolder<A, T>(private val create: (A) -> T) {
    private var created = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    fun get(arg: A): T {
        if (!created) {
            value = create(arg)
            created = true
        }
        return value as T
    }
}

fun <A, T> lazyHolder(create: (A) -> T): LazyArgHolder<A, T> = LazyArgHolder(create)
