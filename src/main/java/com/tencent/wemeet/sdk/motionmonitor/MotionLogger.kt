/*
 * Acts as a ViewVisibilityListener that writes each reported accessibility event to the log as one
 * JSON object. The object holds the event type name, the view's toString and the simple class name
 * of the activity hosting the view. Selection, focus, text-selection and window-change events are
 * dropped before any work is done.
 */
package com.tencent.wemeet.sdk.motionmonitor

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

object MotionLogger : ViewVisibilityListener {
    private val IGNORED_EVENT_TYPES = listOf(
        AccessibilityEvent.TYPE_VIEW_SELECTED,
        AccessibilityEvent.TYPE_WINDOWS_CHANGED,
        AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
        AccessibilityEvent.TYPE_VIEW_FOCUSED,
        AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED
    )

    override fun onVisibilityChanged(view: View, eventType: Int) {
        if (IGNORED_EVENT_TYPES.any { it == eventType }) return

        // Null when the view's context does not resolve to an activity; org.json's put with a null
        // value removes the key, so host_activity is then absent from the output.
        val hostActivity = view.context.asActivity()?.javaClass?.simpleName
        val typeEvent = AccessibilityEvent.eventTypeToString(eventType)

        val jsonObject = JSONObject()
        jsonObject.put("type_event", typeEvent)
        jsonObject.put("view", view.toString())
        jsonObject.put("host_activity", hostActivity)

        // Logged at level 6 under the default tag, one line per event.
        LoggerHolder.log(6, LogTag.DEFAULT.name, jsonObject.toString(), null, "MotionLogger.kt", "onAccessibilityEvent", 26)
    }
}
