/*
 * Gives views numeric references held in an IndirectRefTable, and stores each view's reference in
 * a view tag so lookup works in both directions. The add, set and remove calls keep the table and
 * the tag in step.
 */
package com.tencent.wemeet.sdk.appcommon.reference

import android.view.View

import com.tencent.meeting.framework.R

object GlobalViewRefTable {
    const val NO_REF = 0L

    class IllegalThreadException(msg: String) : RuntimeException(msg)

    /**
     * Automatically added references start at this value and rise by one each time.
     */
    private const val HALF_OF_INT32_MAX = 0x3FFFFFFFL
    /**
     * Remote view table. Contains all registered views in the
     * application process.
     */
    private val table = IndirectRefTable<View>(initial = HALF_OF_INT32_MAX)

    /// return view or null
    operator fun get(ref: Long): View? = table.get(ref)

    /// get View
    fun getOrThrow(ref: Long): View = table.getOrThrow(ref)

    fun getRef(view: View): Long = (view.getTag(R.id.tag_view_indirect_ref) as Long?) ?: NO_REF

    /// add reference of [view]
    fun addRef(view: View) = check(getRef(view) == NO_REF).let {
        // The check above throws IllegalStateException if the view already carries a reference, so
        // a view is never registered twice.
        val ref = table.add(view)
        view.setTag(R.id.tag_view_indirect_ref, ref)
        ref
    }

    fun setRef(view: View, ref: Long) = check(getRef(view) == NO_REF).let {
        // This also rejects a reference that is already bound to another view.
        check(get(ref) == null)

        table.set(view, ref)
        view.setTag(R.id.tag_view_indirect_ref, ref)

        true
    }

    /**
     * An unknown ref throws from getOrThrow before anything is removed; otherwise both the table
     * entry and the tag are cleared.
     */
    fun removeRef(ref: Long): View = getOrThrow(ref).also(GlobalViewRefTable::removeRef)

    fun removeRef(view: View) {
        val ref = getRef(view)
        if (ref == NO_REF) return
        table.remove(ref)
        view.setTag(R.id.tag_view_indirect_ref, null)
    }
}
