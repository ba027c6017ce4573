package com.tencent.wemeet.sdk.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Tracks the calling screen (NXCallingActivity) and the in-meeting picture-in-picture mode. While
 * the meeting is in picture-in-picture, the calling screen's pause, resume and destroy are not
 * counted, since they come from the window change rather than from the user.
 */
object CallForegroundController {
    private var callingActivity: WeakReference<Activity>? = null
    private var callingActive = false
    private var callingResumed = false
    private var pipMode = false

    fun onCallingActivityCreated(activity: Activity) {
        callingActivity = WeakReference(activity)
        callingActive = true
    }

    fun onCallingActivityResumed() {
        callingResumed = true
    }

    fun onCallingActivityPaused() {
        callingResumed = false
    }

    fun onCallingActivityDestroyed() {
        callingActivity = null
        callingResumed = false
    }

    fun setCallingActive(active: Boolean) {
        callingActive = active
    }

    fun setPipMode(inPipMode: Boolean) {
        pipMode = inPipMode
    }

    fun isLifecycleIgnored(): Boolean = pipMode
}
