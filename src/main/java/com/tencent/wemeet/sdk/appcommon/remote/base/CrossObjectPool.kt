/*
 * Reuses objects: obtainObject takes a pooled one or builds a new one, and recycleObject keeps at
 * most 100, dropping the rest.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import java.util.concurrent.ConcurrentLinkedQueue

internal class CrossObjectPool<T>(private val createObject: () -> T) {
    private val maxSize = 100
    private val pool = ConcurrentLinkedQueue<T>()
    fun obtainObject(): T = pool.poll() ?: createObject()
    fun recycleObject(obj: T) {
        if (pool.size < maxSize) pool.offer(obj)
    }
}
