/*
 * Declares a table that maps Long references to referents, allocates or binds references, and
 * converts itself to a weak table.
 */
package com.tencent.wemeet.sdk.appcommon.reference

/**
 * remote reference table
 */
interface IndirectRefTable<T> {
    fun all(): Iterable<Pair<Long, T>>

    operator fun get(reference: Long): T?

    operator fun set(referent: T, reference: Long)

    fun add(referent: T): Long

    fun remove(reference: Long)

    fun weaken(): IndirectWeakRefTable<T>
}
