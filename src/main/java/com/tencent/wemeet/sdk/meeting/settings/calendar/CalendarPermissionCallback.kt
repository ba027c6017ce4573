/*
 * Turns the activity's permission callbacks into one boolean lambda: a grant reports true, any
 * denial (permanent or not) reports false, and the start of a request reports nothing.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import com.tencent.wemeet.sdk.base.BaseActivity

class CalendarPermissionCallback(private val callback: (isSystemRequestPermission: Boolean) -> Unit): BaseActivity.PermissionCallbacks {
    override fun onRequestStarted() {
    }

    override fun onPermissionDenied(permission: String, permanentlyDenied: Boolean) {
        callback.invoke(false)
    }

    override fun onPermissionGranted(permission: String) {
        callback.invoke(true)
    }

}
