package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Asks the member icon to close the member list: the webinar list when isWebinar, else the
 * meeting one.
 */
data class DismissUserListEvent(val isWebinar: Boolean)
