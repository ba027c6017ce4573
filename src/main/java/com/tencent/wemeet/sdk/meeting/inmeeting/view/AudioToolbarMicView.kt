/*
 * A toolbar microphone button that inflates its layout into itself and sets up the inner mic view
 * from XML attributes. State pushed by the view model is then turned into an audio state on that
 * mic view, but only when the data map carries a connect type.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import databinding.AudioToolbarMicBinding

/**
 * 会中工具栏麦克风按钮
 */
class AudioToolbarMicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 30

    private val binding: AudioToolbarMicBinding

    init {
        // Passing this as the parent attaches the layout, so binding.micView exists before the
        // attributes below are read.
        binding = AudioToolbarMicBinding.inflate(LayoutInflater.from(context), this)
        // With no XML attributes, neither the drawable nor the toolbar reference type is set.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.AudioToolbarMicView).also { array ->
                binding.micView.setImageDrawable(array.getDrawable(R.styleable.AppCompatImageView_android_src))
                binding.micView.setMAudioReferenceType(MicAnimatorView.Constants.ReferenceType.AudioReferenceTypeToolbar)
                array.recycle()
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        val state = value.getInt("state")
        val data = value.getMap("data")
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "state: $state", null, "AudioToolbarMicView.kt", "onStateChange", 45)
        data?.let {
            // A data map without connect_type leaves the mic view unchanged, and so does a null
            // map.
            if(!it.has("connect_type")) return
            // Only state 1 maps to the none-speaking state, while any other value, such as 0 or 2,
            // maps to the none state.
            val connect = if(state == 1) MicAnimatorView.Constants.AudioState.AudioStateNoneSpeaking else MicAnimatorView.Constants.AudioState.AudioStateNone
            binding.micView.setAudioState(it.getInt("connect_type"), connect)
        }
    }

    fun setUser(user: Variant.Map) {
        binding.micView.setUser(user)
    }

}
