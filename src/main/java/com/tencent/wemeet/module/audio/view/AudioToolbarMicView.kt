/*
 * Shows a toolbar microphone indicator by wrapping a MicAnimatorView and feeding it view-model
 * state. The init block sets the animator's drawable and toolbar reference type before any state
 * arrives. onStateChange turns the integer "state" and the optional "sub_mic_state" into an
 * AudioState. It applies that state only when "connect_type" is present, and in that case also
 * updates the pipController flags of a hosting InMeetingController activity.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import audio.binding.AudioToolbarMicViewBinding
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView

@WemeetModule(name = "audio")
class AudioToolbarMicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMStatefulView {

    /**
     * Passing this as the parent attaches the inflated layout directly inside this FrameLayout.
     */
    private val binding = AudioToolbarMicViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads the animator's loading status instead of keeping any microphone state here.
     */
    fun isMicActive() = binding.micAnimatorView.isLoading()

    init {
        binding.micAnimatorView.setImageDrawable(
            getDrawable(R.drawable.btn_in_meeting_mic_blue_anim_bottom)
        )
        binding.micAnimatorView.mAudioReferenceType = MicAnimatorView.Companion.AudioReferenceType.AudioReferenceTypeToolbar
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(30)

    fun setUser(user: Variant.Map) {
        binding.micAnimatorView.setUser(user)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        // If "data" is absent, the whole update is ignored and the animator keeps its previous
        // state.
        value.getMap("data")?.let { data ->
            val audioState = when (state) {
                1 -> MicAnimatorView.Companion.AudioState.AudioStateNoneSpeaking
                3 -> MicAnimatorView.Companion.AudioState.AudioStatePstnSpeaking
                4 -> MicAnimatorView.Companion.AudioState.AudioStatePstnOff
                // With state 5, a sub_mic_state of 2 gives AudioStateNone, while a missing or
                // other value gives AudioStateNoneInterrupted.
                5 -> if (data.takeIf { it.has("sub_mic_state") }?.getInt("sub_mic_state") == 2) MicAnimatorView.Companion.AudioState.AudioStateNone else MicAnimatorView.Companion.AudioState.AudioStateNoneInterrupted
                else -> MicAnimatorView.Companion.AudioState.AudioStateNone
            }
            // Without "connect_type", the computed audioState is dropped, so neither the animator
            // nor the pip flags change.
            data.takeIf { it.has("connect_type") }?.getInt("connect_type")?.let {
                binding.micAnimatorView.setIconMapType(1)
                // The third argument is true only for state 5.
                binding.micAnimatorView.applyAudioState(it, audioState, state == 5)
                context.asActivity()?.let { activity ->
                    if (activity is InMeetingController) {
                        activity.pipController.audioConnectPstn = it == 2
                        // Example: connect_type 1, state 5 and sub_mic_state 1 give true, while
                        // connect_type 2 gives true only with state 3.
                        val allow = when (it) {
                            2 -> state == 3
                            else -> state == 1 || data.takeIf { it.has("sub_mic_state") }?.getInt("sub_mic_state") == 1
                        }
                        activity.pipController.audioOn = allow
                    }
                }
            }
        }
    }
}
