/*
 * Overlay that inflates its own layout into itself. Callers tune the dot indicator's metrics by
 * size type and choose, by interrupt type, whether the phone icon or the dot indicator is shown.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.R as UikitR
import app.video.binding.InterruptCoverBinding

/**
 * 音频交互打断遮布层
 */
@WemeetModule(name = "video")
class InterruptCoverView(
    ctx: Context,
    attrs: AttributeSet?,
) : FrameLayout(ctx, attrs) {

    /**
     * Inflating with this as parent attaches the layout's views to the frame during construction,
     * so both setters work on a freshly constructed instance.
     */
    private val binding = InterruptCoverBinding.inflate(LayoutInflater.from(context), this)

    /**
     * BIGGER uses larger dots with wider gaps. NORMAL and SMALL take one shared dimension for both
     * dot size and padding. Any other value leaves the indicator unchanged.
     */
    fun applySizeType(sizeType: AudioInterruptUtil.SizeType, isSmallAvatar: Boolean) {
        when (sizeType) {
            AudioInterruptUtil.SizeType.BIGGER -> {
                val dotSize = resources.getDimensionPixelSize(UikitR.dimen.uikit_dimen_8)
                val dotPadding = resources.getDimensionPixelSize(UikitR.dimen.uikit_dimen_6)
                binding.wdvAudioInterrupt.setDotSize(dotSize)
                binding.wdvAudioInterrupt.setDotPadding(dotPadding)

            }

            AudioInterruptUtil.SizeType.NORMAL,
            AudioInterruptUtil.SizeType.SMALL -> {
                val dotPadding = resources.getDimensionPixelSize(UikitR.dimen.uikit_dimen_4)
                binding.wdvAudioInterrupt.setDotSize(dotPadding)
                binding.wdvAudioInterrupt.setDotPadding(dotPadding)
            }

            else -> {}
        }
    }

    /**
     * Each known type shows exactly one of the two children and hides the other; any other value
     * keeps the current visibility.
     */
    fun showInterruptType(interruptType: AudioInterruptUtil.InterruptType) {
        when (interruptType) {
            AudioInterruptUtil.InterruptType.PHONE_CALL -> {
                binding.ivPhoneCall.setVisible(true)
                binding.wdvAudioInterrupt.setVisible(false)
            }

            AudioInterruptUtil.InterruptType.AUDIO_INTERRUPT -> {
                binding.ivPhoneCall.setVisible(false)
                binding.wdvAudioInterrupt.setVisible(true)
            }

            else -> {}
        }
    }


    /**
     * The round cover background is applied after XML inflation, so it replaces any background
     * given in attributes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(R.drawable.bg_in_meeting_avatar_round_cover)
    }
}
