/*
 * Translucent overlay shown over a visible video during an interrupt. It contains a phone icon, a
 * waiting-dots animation view and a description text, all inflated from WaitingDotBinding.
 * showInterruptType picks which indicator is visible and sets the text. updateSizeLayout scales
 * the dots, the text and the spacing for the current SizeType.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.video.binding.WaitingDotBinding
import com.tencent.wemeet.module.video.view.AudioInterruptUtil.InterruptType
import com.tencent.wemeet.module.video.view.AudioInterruptUtil.SizeType
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R

@WemeetModule(name = "video")
class AudioInterruptView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    /**
     * Inflating with this as parent attaches the bound views directly to the layout.
     */
    private val binding: WaitingDotBinding = WaitingDotBinding.inflate(LayoutInflater.from(context), this)

    /**
     * BIGGER uses 8 for dot size, 6 for padding, 16 for text and 24 for top margin. NORMAL and
     * SMALL share 4, 4, 12 and 16. isSmallAvatar is not read here.
     */
    fun updateSizeLayout(sizeType: SizeType, isSmallAvatar: Boolean) {
        when(sizeType) {
            SizeType.BIGGER -> {
                binding.wdvAudioInterrupt.setDotSize(resources.getDimensionPixelSize(R.dimen.uikit_dimen_8))
                binding.wdvAudioInterrupt.setDotPadding(resources.getDimensionPixelSize(R.dimen.uikit_dimen_6))
                binding.tvInterruptDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.uikit_dimen_16).toFloat())
                (binding.tvInterruptDesc.layoutParams as LayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.uikit_dimen_24)
            }
            SizeType.NORMAL,
            SizeType.SMALL -> {
                binding.wdvAudioInterrupt.setDotSize(resources.getDimensionPixelSize(R.dimen.uikit_dimen_4))
                binding.wdvAudioInterrupt.setDotPadding(resources.getDimensionPixelSize(R.dimen.uikit_dimen_4))
                binding.tvInterruptDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.uikit_dimen_12).toFloat())
                (binding.tvInterruptDesc.layoutParams as LayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.uikit_dimen_16)
            }
        }
        // The description is made visible after every resize, whatever its text.
        ViewUtils.setVisible(binding.tvInterruptDesc, true)
    }

    /**
     * The phone icon and the waiting dots are mutually exclusive; a null description becomes empty
     * text.
     */
    fun showInterruptType(interruptType: InterruptType, interruptDesc: String?) {
        when(interruptType) {
            InterruptType.PHONE_CALL -> {
                ViewUtils.setVisible(binding.ivPhoneCall, true)
                ViewUtils.setVisible(binding.wdvAudioInterrupt, false)
            }
            InterruptType.AUDIO_INTERRUPT -> {
                ViewUtils.setVisible(binding.ivPhoneCall, false)
                ViewUtils.setVisible(binding.wdvAudioInterrupt, true)
            }
        }
        binding.tvInterruptDesc.text = interruptDesc ?: ""
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Semi-transparent black background, set once the view has finished inflating.
        this.setBackgroundColor(Color.parseColor("#80000000"))
    }
}
