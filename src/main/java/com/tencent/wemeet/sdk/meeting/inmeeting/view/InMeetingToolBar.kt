package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View

/**
 * The in-meeting toolbar as the toolbar tips see it: whether a view sits in it, whether its sheet
 * is expanded and whether it is shown.
 */
interface InMeetingToolBar {
    fun containsView(view: View): Boolean

    fun isBarExpanded(): Boolean

    fun isBarVisible(): Boolean
}
