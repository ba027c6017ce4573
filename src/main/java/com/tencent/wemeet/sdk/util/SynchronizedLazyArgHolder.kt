package com.tencent.wemeet.sdk.util

/**
 * A lazy value whose initializer needs an argument: the first get(arg) computes it, later calls
 * return the same value whatever they pass.
 */
class SynchronizedLazyArgHolder<P, V> private constructor(private val initializer: (P) -> V) {
    @Volatile
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    fun get(param: P): V {
        val v = value
        if (v !== UNSET) return v as V
        return synchronized(this) {
            if (value === UNSET) value = initializer(param)
            value as V
        }
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun <P, V> create(initializer: (P) -> V): SynchronizedLazyArgHolder<P, V> = SynchronizedLazyArgHolder(initializer)
    }
}
