package app.pip

import android.app.Activity

/**
 * True only when the class name matches exactly and its floating popup is showing; a subclass
 * has a different canonical name and fails.
 */
fun Activity.isInMeetingActivity(): Boolean {
    return javaClass.canonicalName == "com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity" && PopupChecker.INSTANCE.isPopupShowing()
}
