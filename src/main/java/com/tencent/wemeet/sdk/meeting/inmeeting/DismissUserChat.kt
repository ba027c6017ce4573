/*
 * Emits a new DismissChatEvent into InMeetingStateHolder.state from a suspend context.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

internal suspend fun dismissUserChat() {
    InMeetingStateHolder.state.emit(
        DismissChatEvent()
    )
}
