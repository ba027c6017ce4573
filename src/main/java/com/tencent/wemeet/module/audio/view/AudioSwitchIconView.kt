/*
 * Shows an audio switch button whose label and icon come from view-model properties and whose
 * clicks go back to the view model. The binding attaches in onFinishInflate to children already
 * inflated from XML. Both property handlers therefore depend on that callback having run first.
 * updateIconState switches the text color and icon between a disabled look and a default look.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import audio.binding.AudioSwitchBinding
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "audio")
class AudioSwitchIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {
    /**
     * Assigned only in onFinishInflate. A property callback arriving before that would throw when
     * it reads this lateinit field.
     */
    private lateinit var binding: AudioSwitchBinding

    override val viewModelType: Int
        get() = 1164924319

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind attaches to the existing children instead of inflating new ones, so the XML that
        // uses this view must already contain them.
        binding = AudioSwitchBinding.bind(this)
        // Clicks are throttled before the action reaches the view model, so rapid taps do not send
        // repeated requests.
        setOnThrottleClickListener {
            viewModel.handle(92519426)
        }
    }

    @VMProperty(name = 471161841)
    fun onTitleUpdate(title: String) {
        // Mirrors the title into the content description so accessibility services read the same
        // label that is shown.
        contentDescription = title
        binding.audioSwitchText.text = title
    }

    @VMProperty(name = 253738005)
    fun updateIconState(iconState: Variant.Map) {
        val title = iconState.getString("title")
        val state = iconState.getInt("state")
        contentDescription = title
        binding.audioSwitchText.text = title

        // Only state 1 is treated as disabled. Every other value, including an absent or
        // unexpected one, gets white text and the default icon.
        val disabled = state == 1
        val textColor = if (disabled) {
            ContextCompat.getColor(
                context,
                R.color.wm_audio_icon_color_text_disabled
            )
        } else {
            Color.WHITE
        }
        binding.audioSwitchText.setTextColor(textColor)

        val iconResId = if (disabled) {
            R.drawable.wm_audio_switch_icon_disable
        } else {
            R.drawable.wm_audio_switch_icon_default
        }
        binding.audioSwitchImage.setImageDrawable(getDrawable(iconResId))
    }

    companion object
}
