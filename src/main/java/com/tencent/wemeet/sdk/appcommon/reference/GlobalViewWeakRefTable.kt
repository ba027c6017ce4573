/*
 * Registers views in an IndirectWeakRefTable whose references start at 0x5FFFFFFF. It records each
 * view's reference in a dedicated view tag, so the reference can be found from the view and the
 * view from the reference.
 */
package com.tencent.wemeet.sdk.appcommon.reference

import android.view.View

import com.tencent.meeting.framework.R

object GlobalViewWeakRefTable {
    const val NO_REF = 0L

    class IllegalThreadException(msg: String) : RuntimeException(msg)

    private const val THREE_QUARTERS_OF_INT32_MAX = 0x5FFFFFFFL


    /**
     * Remote view table. Contains all registered views in the
     * application process.
     */
    private val table = IndirectWeakRefTable<View>(
        initial = THREE_QUARTERS_OF_INT32_MAX
    )

    operator fun get(ref: Long): View? = table.get(ref)

    fun getRef(view: View): Long = (view.getTag(R.id.tag_view_indirect_weak_ref) as Long?) ?: NO_REF

    /**
     * Add a reference for the [view].
     */
    fun addRef(view: View) = check(getRef(view) == NO_REF).let {
        val ref = table.add(view)
        view.setTag(R.id.tag_view_indirect_weak_ref, ref)
        ref
    }

    fun removeRef(view: View) {
        val ref = getRef(view)
        // An untagged view is skipped, so a second removal of the same view does nothing.
        if (ref == NO_REF) return

        table.remove(ref)
        view.setTag(R.id.tag_view_indirect_weak_ref, null)
    }
}
