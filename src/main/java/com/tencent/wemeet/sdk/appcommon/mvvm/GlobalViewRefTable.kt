/*
 * Gives each MVVMView a long handle in a weak-reference table and keeps that handle in the view's
 * own tag, so either one can be found from the other. removeRef clears both the table entry and
 * the tag.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getTag
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.setTag
import com.tencent.wemeet.sdk.appcommon.reference.IndirectWeakRefTable
import com.tencent.wemeet.sdk.appcommon.reference.getOrThrow
import com.tencent.wemeet.sdk.wmp.R

internal object GlobalViewRefTable {

    /**
     * [getRef] 返回这个值的时候，表示还没有存储的 [MVVMView]。
     */
    const val NO_REF = 0L

    private val table = IndirectWeakRefTable<MVVMView<*>>()

    fun addRef(view: MVVMView<*>) {
        // A view that already holds a handle makes check throw IllegalStateException.
        check(getRef(view) == NO_REF)

        val ref = table.add(view)
        view.setTag(R.id.tag_view_indirect_ref, ref)
    }

    @Suppress("UNUSED")
    fun get(ref: Long): MVVMView<*> {
        return table.getOrThrow(ref)
    }

    fun getRef(view: MVVMView<*>): Long {
        // A missing tag reads as NO_REF.
        return view.getTag(R.id.tag_view_indirect_ref) as Long? ?: NO_REF
    }

    fun removeRef(view: MVVMView<*>) {
        val ref = getRef(view)
        if (ref == NO_REF) {
            return
        }

        table.remove(ref)
        view.setTag(R.id.tag_view_indirect_ref, null)
    }
}
