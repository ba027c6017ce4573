/*
 * Provides factories for strong and weak reference tables that start at 1 and step by 1 by
 * default, a debug dump of a LongSparseArray, and a lookup that throws when a reference is
 * unbound.
 */
package com.tencent.wemeet.sdk.appcommon.reference

import android.util.LongSparseArray

import java.lang.ref.Reference

fun <T> IndirectRefTable(
    initial: Long = 1L, increment: Long = 1L
): IndirectRefTable<T> {
    return IndirectRefTableDefaultImpl(initial, increment)
}

fun <T> IndirectWeakRefTable(
    initial: Long = 1L, increment: Long = 1L
): IndirectWeakRefTable<T> {
    return IndirectWeakRefTableDefaultImpl(initial, increment)
}

/**
 * Reference values print their current referent, which is null once cleared, and an array that
 * contains itself prints as (this Map) instead of recursing.
 */
internal fun <T> LongSparseArray<T>.dump(): String = StringBuilder(this.size() * 28).run {

    append('{')
    for (index in 0 until this@dump.size()) {

        if (index > 0) {
            append(", ")
        }

        append(keyAt(index))
        append('=')

        val value = valueAt(index)
        when {
            value is Reference<*> -> append(value.get())
            value === this@dump -> append("(this Map)")
            else -> append(value)
        }
    }

    append('}')
    toString()
}

fun <T> IndirectRefTable<T>.getOrThrow(reference: Long): T = get(reference)
    ?: throw RefNotFoundException(reference, this)
