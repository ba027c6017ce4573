/*
 * Pairs a handler with an acceptance test. Invoking it on a rejected input throws
 * IllegalArgumentException, so check canProcess first or compose with orElse.
 */
package com.tencent.wemeet.jnilib.base

class PartialFunction<T, R>(
        canProcess: (T) -> Boolean,
        private val handler: (T) -> R
) : (T) -> R {
    private val canProcessor = canProcess

    fun canProcess(t: T): Boolean {
        return canProcessor(t)
    }

    override operator fun invoke(t: T): R {
        if (!canProcessor(t)) {
            throw IllegalArgumentException("value: ($t) isn't support by this function")
        }
        return handler(t)
    }
}
