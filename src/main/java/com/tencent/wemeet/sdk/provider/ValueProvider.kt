package com.tencent.wemeet.sdk.provider

/**
 * Supplies one current value on demand, with no stream of later changes.
 */
interface ValueProvider<out T> {
    val value: T
}

/**
 * A provider that runs supplier on each read, so the value is never cached.
 */
fun <T> ValueProvider(supplier: () -> T): ValueProvider<T> = object : ValueProvider<T> {
    override val value: T
        get() = supplier()
}
