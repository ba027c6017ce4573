/*
 * Keeps a table that maps long handles to weakly held objects, so callers can pass a number around
 * instead of a strong reference. Handles come from an atomic counter that starts at initial and
 * steps by increment. Entries whose objects were collected are pruned in three places: get drops a
 * cleared entry it meets, gc sweeps all of them, and toString runs gc before dumping.
 */
package com.tencent.wemeet.sdk.appcommon.reference

import android.util.LongSparseArray
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

internal class IndirectWeakRefTableDefaultImpl<T>(initial: Long, private val increment: Long) :
    IndirectWeakRefTable<T> {

    /**
     * The primary constructor runs the property initializers first, so table already exists when
     * the seeded pairs are put here.
     */
    constructor(items: Iterable<Pair<Long, T>>, initial: Long, increment: Long) : this(initial, increment) {
        items.forEach { item ->
            table.put(item.first, WeakReference(item.second))
        }
    }

    private val table: LongSparseArray<WeakReference<T>> = LongSparseArray()

    private val nextReference: AtomicLong = AtomicLong(initial)

    override fun add(referent: T): Long {
        // With initial 1 and increment 2, successive calls return 1, 3, 5; getAndAdd keeps handles
        // distinct across threads.
        val ref = nextReference.getAndAdd(increment)
        set(referent, ref)
        return ref
    }

    override fun all(): Iterable<Pair<Long, T>> = mutableListOf<Pair<Long, T>>().also { list ->
        for (idx in 0 until table.size()) {
            // Only live referents are returned, so the result can be shorter than table.size().
            table.valueAt(idx).get()?.let {
                list += table.keyAt(idx) to it
            }
        }
    }

    override fun gc() {
        val gcItems = mutableListOf<Int>()

        for (idx in 0 until table.size()) {
            table.valueAt(idx).get() ?: run {
                gcItems += idx
                // key 能够与 idx 对应起来的前提是，没有执行过删除操作
            }
        }

        // LongSparseArray.removeAt only marks a slot as deleted, so the indices gathered above
        // still point at the right slots while this loop runs.
        gcItems.forEach(table::removeAt)
        // size() 会压缩已标记删除的条目
        table.size()
    }

    override fun get(reference: Long): T? {
        val ref = table.get(reference) ?: return null
        val referent = ref.get()
        if (referent == null) {
            // A cleared entry is dropped as soon as a lookup finds it, so the same handle then
            // reads as absent.
            table.remove(reference)
        }
        return referent
    }

    override fun remove(reference: Long) {
        table.remove(reference)
    }

    override fun set(referent: T, reference: Long) {
        table.put(reference, WeakReference(referent))
    }

    override fun toString(): String {
        gc()
        return table.dump()
    }

    /**
     * The entries are already weak, so the table returns itself.
     */
    override fun weaken(): IndirectWeakRefTable<T> = this

}
