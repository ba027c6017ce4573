/*
 * Toolbar microphone view for the preview screen that wraps a MicAnimatorView and is driven by
 * state maps from its bound view model. onStateChange stores the raw state and maps it, together
 * with a connect type, to an animator audio state. When the hosting activity is an
 * InMeetingController, it also mirrors the connection and on/off status onto that controller's
 * picture-in-picture controller.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import audio.binding.PreviewMicAnimatorBinding

@WemeetModule(name = "audio")
class PreviewAudioToolbarMicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMStatefulView {

    /**
     * Declared above the init block because init uses it, and Kotlin runs property initializers
     * and init blocks in source order.
     */
    private val binding = PreviewMicAnimatorBinding.inflate(LayoutInflater.from(context), this)

    var micState: Int = 0

    init {
        // Overrides the 0 initializer, so a freshly built view reports 5 until the first state
        // change arrives.
        micState = 5
        binding.micAnimatorView.setImageDrawable(
            getDrawable(R.drawable.btn_in_meeting_mic_blue_anim_bottom)
        )
        binding.micAnimatorView.mAudioReferenceType = MicAnimatorView.Companion.AudioReferenceType.AudioReferenceTypeToolbar
    }

    val premeetingMicState: Int
        get() = micState

    fun isMicReady(): Boolean {
        return binding.micAnimatorView.isLoading()
    }

    fun setUser(user: Variant.Map) {
        binding.micAnimatorView.setUser(user)
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.ofApp(448)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)

        // Stored before the data check, so micState follows every update even when the map has no
        // data and the method returns early.
        micState = value.getInt("state")

        val state = value.getInt("state")
        val data = value.getMap("data") ?: return
        // Without a connect_type, the animator and the picture-in-picture flags keep their
        // previous values.
        if (data.has("connect_type")) {
            val audioState = when (state) {
                1 -> MicAnimatorView.Companion.AudioState.AudioStateNoneSpeaking
                3 -> MicAnimatorView.Companion.AudioState.AudioStatePstnSpeaking
                4 -> MicAnimatorView.Companion.AudioState.AudioStatePstnOff
                5 -> MicAnimatorView.Companion.AudioState.AudioStateNoneInterrupted
                else -> MicAnimatorView.Companion.AudioState.AudioStateNone
            }
            val connectType = data.getInt("connect_type")
            binding.micAnimatorView.setIconMapType(1)
            binding.micAnimatorView.applyAudioState(connectType, audioState, state == 5)

            // Example: state 3 with connect_type 2 gives AudioStatePstnSpeaking, audioConnectPstn
            // true and audioOn true. State 3 with connect_type 1 gives audioOn false, because
            // outside connect type 2 only state 1 counts as on.
            if (context.asActivity() is InMeetingController) {
                (context.asActivity() as InMeetingController).pipController.audioConnectPstn = connectType == 2
                (context.asActivity() as InMeetingController).pipController.audioOn =
                    if (connectType == 2) {
                        state == 3
                    } else {
                        state == 1
                    }
            }
        }
    }
}
