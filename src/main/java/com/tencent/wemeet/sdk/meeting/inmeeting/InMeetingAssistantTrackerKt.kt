package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.View

/** The in-meeting assistant tracker of the view's window context. */
val View.tracker: InMeetingAssistantTracker
    get() = InMeetingAssistantTracker.get(this)

/** A status view expanded or collapsed its child; the tracker records the new state. */
fun InMeetingAssistantTracker.onChildExpandChanged(view: View, expanded: Boolean) = track(view, expanded)
