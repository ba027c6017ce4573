package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.View

/**
 * A container whose child can expand over its siblings: the child says when it expands or
 * collapses.
 */
interface ChildExpandListener {
    fun setExpanded(child: View, isExpand: Boolean)
}
