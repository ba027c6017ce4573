/*
 * Wraps a meeting-title view holder as a no-argument function returning its attendee avatar views.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import com.tencent.wemeet.sdk.meeting.AvatarBorderView

internal class TitleAttendeeAvatarViewList(private val title: HistoryMeetingInfoView.ViewHolderMeetingTitle) : Function0<ArrayList<AvatarBorderView>> {
    /**
     * Each call builds a new six-element list, ordered from the first avatar slot to the sixth.
     */
    override fun invoke(): ArrayList<AvatarBorderView> = arrayListOf(
        title.binding.attendeeAvatar1,
        title.binding.attendeeAvatar2,
        title.binding.attendeeAvatar3,
        title.binding.attendeeAvatar4,
        title.binding.attendeeAvatar5,
        title.binding.attendeeAvatar6
    )
}
