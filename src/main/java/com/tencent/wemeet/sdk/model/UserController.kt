/*
 * Holds a parcelable record of one meeting participant, with mutable identity, role, stream and
 * audio/video state fields. It also extends InMeetingSpeakerViewProvider, so one object can be
 * sent through a Parcel and used wherever that provider type is expected.
 */
package com.tencent.wemeet.sdk.model

import android.os.Parcelable

import com.tencent.wemeet.sdk.base.widget.list.InMeetingSpeakerViewProvider

import kotlinx.parcelize.Parcelize

class UserController {
    @Parcelize
    data class UserInfo(
        var nickname: String,
        var userId: String,
        var streamId: String,
        var screenStreamId: String,
        var isCreator: Boolean,
        var isHost: Boolean,

        var isVideoOn: Boolean,
        var isAudioOn: Boolean,
        var audioOnActive: Boolean,
        var videoOnReason: Int,
        var audioOnReason: Int,
        var isScreenShareOn: Boolean,

        var isHandsup: Boolean,

        var isSelf: Boolean,
        var appUid: String,
        var isMainView: Boolean,
        var userType: Int,
        var instanceId: Int,
        var isAudio: Boolean
    ) :
        InMeetingSpeakerViewProvider(),
        Parcelable
}
