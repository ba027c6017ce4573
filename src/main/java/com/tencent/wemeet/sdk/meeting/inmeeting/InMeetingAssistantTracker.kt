package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.view.View
import java.util.WeakHashMap

/**
 * One per window context: records, for each in-meeting assistant status view, whether it is
 * currently expanded (its detail layout or popup showing), as the views report each change.
 */
class InMeetingAssistantTracker private constructor() {

    private val expandedViews = WeakHashMap<View, Boolean>()

    fun track(view: View, expanded: Boolean) {
        expandedViews[view] = expanded
    }

    fun onFileInfoLayoutClicked(view: View, expand: Boolean) = track(view, expand)

    fun onPopupVisibilityChanged(view: View, visible: Boolean) = track(view, visible)

    companion object {
        private val trackers = WeakHashMap<Context, InMeetingAssistantTracker>()

        @JvmStatic
        fun get(view: View): InMeetingAssistantTracker =
            trackers.getOrPut(view.context) { InMeetingAssistantTracker() }
    }
}
