package com.tencent.wemeet.module.video.view

/**
 * A view that holds (or is) the in-meeting speaker view; the video container reaches the speaker
 * view through it to pass on the bullet limit and its position data.
 */
interface InMeetingVideoProvider {
    fun getInMeetingSpeakerView(): InMeetingVideosSpeakerView

    interface InMeetingSpeakerView {
        fun setRelayData(data: InMeetingVideoContainer.PositionProvider)

        fun passOnBulletMaxTop(bulletMaxTop: Int)
    }
}
