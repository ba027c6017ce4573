/*
 * Shows one audio-only meeting participant as a ConstraintLayout bound to a StatefulViewModel
 * through MVVMView. A caller passes a user id to setUserId, which forwards it to the view model.
 * The view model then delivers a user-info map to onUserInfoChanged through property 120017, and
 * that method redraws the name, phone-call cover, mic indicator, host badge, avatar, voice border,
 * interpreter icon and network signal from the map's keys. updateSize works on its own, resetting
 * the avatar size and badge margins from dimension resources. Each child view is looked up by id
 * on every use, so the layout must already contain these ids.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder

@WemeetModule(name = "app")
class AudioItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet
) : ConstraintLayout(ctx, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 82

    fun setUserId(value: Variant) {
        // Forwards the id to the view model under code 1 and changes no views itself; the display
        // only changes when onUserInfoChanged runs.
        getViewModel().handle(1, value)
    }

    @VMProperty(name = 120017)
    fun onUserInfoChanged(item: Variant.Map) {
        WeMeetLog.i("Log", "AudioItemChanged $item")
        findViewById<TextView>(R.id.ivInMeetingAudioItemName).let {
            // A missing or wrongly typed nickname is logged together with the whole map, and the
            // old name stays on screen. Catching it here lets the rest of the update still run.
            try {
                it.text = item.getString("nickname")
            } catch (e: Exception) {
                WeMeetLog.e("Log", item.toString(), e)
            }
        }
        // The phone-call flag controls three views: the label's visibility, the label's text
        // (cleared when there is no call) and the cover over the avatar.
        val isPhoneCalling = item.getBoolean("is_phone_calling")
        findViewById<TextView>(R.id.inMeetingAudioPhoneCalling).apply {
            visibility = if (isPhoneCalling) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.inMeetingAudioPhoneCalling).apply {
            text = if (isPhoneCalling) item.getString("phone_calling_text") else ""
        }
        findViewById<FrameLayout>(R.id.inMeetingAudioAvatarPhoneCover).visibility =
            if (isPhoneCalling) View.VISIBLE else View.GONE
        val hasAudioInDevice = item.getBoolean("has_audio_in_device")
        // Without an audio input device the mic indicator is hidden. With one, it gets the default
        // drawables before it receives the user map.
        if (hasAudioInDevice) {
            findViewById<MicAnimatorView>(R.id.ivInMeetingAudioItemRightIconBg).visibility =
                View.VISIBLE
            findViewById<MicAnimatorView>(R.id.ivInMeetingAudioItemRightIconBg).setMAudioDrawables(
                MicAnimatorView.MicDrawables.defaultAudioDrawables()
            )
            findViewById<MicAnimatorView>(R.id.ivInMeetingAudioItemRightIconBg).setUser(item)
        } else {
            findViewById<MicAnimatorView>(R.id.ivInMeetingAudioItemRightIconBg).visibility =
                View.GONE
        }
        val isCoHost = item.getBoolean("co_host")
        // co_host is checked before host, so a map with both set to true shows the co-host badge.
        if (isCoHost) {
            findViewById<ImageView>(R.id.in_meeting_audio_host_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.in_meeting_audio_host_icon)
                .setImageResource(R.drawable.head_icon_co_host_default)
        } else if (item.getBoolean("host")) {
            findViewById<ImageView>(R.id.in_meeting_audio_host_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.in_meeting_audio_host_icon)
                .setImageResource(R.drawable.ic_in_meeting_host)
        } else {
            findViewById<ImageView>(R.id.in_meeting_audio_host_icon).visibility = View.GONE
        }
        // The avatar is given the new user map first and then refreshed, so the refresh works from
        // the current map.
        findViewById<AvatarView>(R.id.ivAvatar).setUser(item)
        findViewById<AvatarView>(R.id.ivAvatar).refresh()
        findViewById<VoiceActivatedBorder>(R.id.voice_activated_foreground).setDrawSquare(true)
        findViewById<VoiceActivatedBorder>(R.id.voice_activated_foreground).setUser(item)
        val isSimultaneousInterpreter = item.getBoolean("is_simultaneous")
        if (isSimultaneousInterpreter) {
            findViewById<ImageView>(R.id.in_meeting_audio_user_translate_icon).visibility =
                View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.in_meeting_audio_user_translate_icon).visibility =
                View.GONE
        }
        // A missing key counts as 0, which takes the else branch below and hides the indicator.
        val networkQuality: Int =
            if (item.has("network_display_state_audio")) item.getInt("network_display_state_audio") else 0
        // This only shows the icon; it never hides it. Hiding happens in the else branch, so
        // values outside 1..4 end up hidden. For example, 3 shows the bad-signal icon, while 0 or
        // 5 leave the indicator gone.
        if (networkQuality != 0) {
            findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.VISIBLE
        }
        // 1..4 pick the signal icon; any other state hides the indicator
        when (networkQuality) {
            1 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_great)
            }
            2 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_normal)
            }
            3 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_bad)
            }
            4 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_disconnect)
            }
            else -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.GONE
            }
        }
    }

    /**
     * Sets the avatar's width and height to the same square dimension and gives the host badge and
     * translate icon one shared top margin. Each changed view calls requestLayout so its new
     * layout params take effect.
     */
    fun updateSize() {
        WeMeetLog.i("Log", "updateSize")
        findViewById<AvatarView>(R.id.ivAvatar).layoutParams.width =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_avatar_size)
        findViewById<AvatarView>(R.id.ivAvatar).layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_avatar_size)
        findViewById<AvatarView>(R.id.ivAvatar).requestLayout()
        val hostIconTopMargin =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_host_icon_top_magin)
        (findViewById<ImageView>(R.id.in_meeting_audio_host_icon).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            hostIconTopMargin
        findViewById<ImageView>(R.id.in_meeting_audio_host_icon).requestLayout()
        (findViewById<ImageView>(R.id.in_meeting_audio_user_translate_icon).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            hostIconTopMargin
        findViewById<ImageView>(R.id.in_meeting_audio_user_translate_icon).requestLayout()
    }
}
