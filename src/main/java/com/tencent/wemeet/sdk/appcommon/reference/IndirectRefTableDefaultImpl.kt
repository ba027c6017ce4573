/*
 * Allocated references and explicitly set ones share one LongSparseArray; weaken copies every
 * entry and the current counter into a weak table.
 */
package com.tencent.wemeet.sdk.appcommon.reference

import android.util.LongSparseArray

import java.util.concurrent.atomic.AtomicLong

/**
 * 默认 remote reference 表实现：基于 Android 的 LongSparseArray，
 * 使用 +=(increment) 分配参考值。
 *
 * @param initial 初始 reference
 * @param increment 分配 references 之间的增量
 */
internal class IndirectRefTableDefaultImpl<T>(initial: Long, private val increment: Long) : IndirectRefTable<T> {
    private val nextReference = AtomicLong(initial)
    private val table = LongSparseArray<T>()

    override fun add(referent: T): Long {
        // getAndAdd returns the value before advancing, so with initial 1 and increment 1 the
        // references handed out are 1, 2, 3 and so on; set does not advance the counter.
        val ref = nextReference.getAndAdd(increment)
        table.put(ref, referent)
        return ref
    }

    override fun remove(reference: Long) = table.remove(reference)

    override fun get(reference: Long): T? = table.get(reference)
    override fun set(referent: T, reference: Long) = table.put(reference, referent)

    override fun all(): Iterable<Pair<Long, T>> {
        val all = mutableListOf<Pair<Long, T>>()
        // Pairs come out in ascending key order, because LongSparseArray keeps its keys sorted.
        for (i in 0 until table.size()) {
            all.add(Pair(table.keyAt(i), table.valueAt(i)))
        }
        return all
    }

    override fun weaken(): IndirectWeakRefTable<T> {
        return IndirectWeakRefTableDefaultImpl(
            all(),
            nextReference.get(),
            increment
        )
    }
}
