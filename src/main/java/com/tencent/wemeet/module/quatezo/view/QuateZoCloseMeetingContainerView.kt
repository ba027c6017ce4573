/*
 * A ConstraintLayout that holds a conclusion layout and a feedback layout and shows one or the
 * other depending on the state it receives. onStateChange switches visibility from the
 * StatefulData state, while the host calls saveState, restoreState, onCloseMeeting and resetViews.
 * Each of those hands the work to the conclusion layout, the feedback layout, or both.
 */
package com.tencent.wemeet.module.quatezo.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import quatezo.databinding.QuateZoCloseMeetingBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.show

@WemeetModule(name = "after_meeting")
class QuateZoCloseMeetingContainerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attr, defStyleAttr),
    MVVMViewGroup<QuateZoCloseMeetingContainerView> {
    /**
     * The two-argument inflate attaches the layout's children directly to this container at
     * construction.
     */
    private val binding = QuateZoCloseMeetingBinding.inflate(LayoutInflater.from(context), this)

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "am_tag: "+value.state, null,
            "QuateZoCloseMeetingContainerView.kt", "onStateChange", 35)
        // 1 shows the conclusion view, 2 shows the feedback view
        when (value.state) {
            1 -> {
                binding.layoutFeedback.hide()
                binding.layoutConclusion.show()
            }
            2 -> {
                binding.layoutConclusion.hide()
                binding.layoutFeedback.show()
                // Only state 2 sets this flag; switching back to state 1 hides the feedback layout
                // but never clears the flag.
                binding.layoutFeedback.setShouldShowDialog(true)
            }
            else -> {
                // Any other state, such as 0 or 3, leaves both layouts as they were and only logs.
                LoggerHolder.log(1, LogTag.DEFAULT.name, "am_tag invalid state= "+value.state, null,
                    "QuateZoCloseMeetingContainerView.kt", "onStateChange", 49)
            }
        }
    }

    /**
     * Only the conclusion layout writes into the bundle, so restoreState must be given that same
     * bundle.
     */
    fun saveState(outState: Bundle) {
        binding.layoutConclusion.saveInstanceState(outState)
    }

    fun restoreState(savedInstanceState: Bundle) {
        binding.layoutConclusion.restoreInstanceState(savedInstanceState)
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(366719889)
    /**
     * Closing touches only the conclusion layout; the feedback layout keeps its current
     * visibility.
     */
    fun onCloseMeeting(){
        binding.layoutConclusion.closeConclusionView()
    }

    /**
     * The feedback dialog is repositioned first, then the conclusion content.
     */
    fun resetViews() {
        binding.layoutFeedback.updateDialogLocation()
        binding.layoutConclusion.updateContentViewLocation()
    }
}
