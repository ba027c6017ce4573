package com.tencent.wemeet.sdk.appcommon.reference

import android.view.View

import com.tencent.meeting.framework.R

/**
 * Strong table of views keyed by references that callers supply; the view tag holds the reverse
 * mapping.
 */
object GlobalTakenRefTable {
    class IllegalThreadException(msg: String) : RuntimeException(msg)

    private val table: IndirectRefTable<View> = IndirectRefTable()

    private val TAG = R.id.tag_view_taken_ref

    /**
     * The null reference.
     */
    const val NO_REF = 0L

    /**
     * @param ref reference
     * @return view or null
     */
    operator fun get(ref: Long): View? = table[ref]

    fun getOrThrow(ref: Long): View = table.getOrThrow(ref)

    /**
     * Views without the tag, or with it cleared, read as NO_REF.
     */
    private fun getRef(view: View): Long = (view.getTag(TAG) as Long?) ?: NO_REF

    /**
     * Whether the [view] has a reference.
     *
     * @param view view
     */
    fun hasRef(view: View): Boolean = getRef(view) != NO_REF

    /**
     * @param ref reference
     * @return removed view or throw an exception
     */
    fun removeRef(ref: Long): View = getOrThrow(ref).also(::removeRef)

    /**
     * Remove the reference for the [view], if exists.
     *
     * @param view view
     */
    fun removeRef(view: View) {
        val ref = getRef(view)
        if (ref == NO_REF) return

        // The table entry and the view tag are cleared together so the two mappings stay
        // consistent.
        table.remove(ref)
        view.setTag(TAG, null)
    }

    fun setRef(view: View, ref: Long) {
        // Throws if the view is already bound or the ref is already taken, so both sides stay
        // one-to-one.
        check(!hasRef(view))
        check(get(ref) == null)

        table.set(view, ref)
        view.setTag(TAG, ref)
    }
}
