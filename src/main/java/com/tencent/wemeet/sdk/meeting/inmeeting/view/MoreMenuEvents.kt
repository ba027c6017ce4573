package com.tencent.wemeet.sdk.meeting.inmeeting.view

/**
 * Events of the in-meeting "more" menu, posted on the default EventBus: ToggleEvent says whether the
 * menu is now shown (the app box's toolbar views and third-party web view listen for it).
 */
object MoreMenuEvents {
    data class ToggleEvent(val show: Boolean)
}
