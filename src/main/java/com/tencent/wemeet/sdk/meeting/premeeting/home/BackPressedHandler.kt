package com.tencent.wemeet.sdk.meeting.premeeting.home

/**
 * A home tab page that handles the back key itself; true means the press was used.
 */
interface BackPressedHandler {
    fun handleBackPressed(): Boolean
}
