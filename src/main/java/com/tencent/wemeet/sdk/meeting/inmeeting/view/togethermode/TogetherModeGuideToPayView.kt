/*
 * Shows a pay-guide tip in a ConstraintLayout driven by a view model. Inflation attaches the
 * PayGuideBinding layout and wires its button. The view model then pushes UI data maps into
 * onUiUpdate, and button taps go back to it as a handle call. onFinishInflate must run before
 * onUiUpdate, since onUiUpdate reads the lateinit binding.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.PayGuideBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class TogetherModeGuideToPayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(292)

    /**
     * Assigned in onFinishInflate, so reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PayGuideBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Passing true attaches the inflated layout as children of this view. This view stays the
        // root whose visibility onUiUpdate toggles.
        binding = PayGuideBinding.inflate(LayoutInflater.from(context), this, true)
        binding.payGuideButton.apply {
            setOnThrottleClickListener {
                // A tap that arrives while no view model is attached is dropped and not forwarded.
                if (this@TogetherModeGuideToPayView.isViewModelAttached) {
                    this@TogetherModeGuideToPayView.viewModel.handle(791360)
                }
            }

            /** Change the style of button. **/
            paint.style = Paint.Style.FILL_AND_STROKE
            // A thin 0.5 stroke drawn over the fill makes the button text look slightly heavier
            // than plain FILL.
            paint.strokeWidth = 0.5f
        }

    }

    @VMProperty(name = 386664)
    fun onUiUpdate(uiData: Variant.Map) {
        // Logs the whole incoming map on every update, before any field is checked.
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "together mode guide to pay: $uiData",
            null,
            "TogetherModeGuideToPayView.kt",
            "onUiUpdate",
            53
        )
        // The tip shows only when the visible flag is present and true. A map that carries just a
        // title, with no flag, hides the whole view.
        if (uiData.has("TogetherModeGuideToPayTipsUpdateUiDataFields_kBooleanUIDataTipsVisible") &&
            uiData.getBoolean("TogetherModeGuideToPayTipsUpdateUiDataFields_kBooleanUIDataTipsVisible")
        ) {
            visibility = VISIBLE
            // Each later field is optional. A missing key leaves the earlier title, button
            // visibility or button text in place, so a partial map changes only what it carries.
            if (uiData.has("TogetherModeGuideToPayTipsUpdateUiDataFields_kStringUIDataTitle")) {
                (uiData.getString("TogetherModeGuideToPayTipsUpdateUiDataFields_kStringUIDataTitle")).also {
                    binding.payGuideText.text = it
                }
            }

            if (uiData.has("TogetherModeGuideToPayTipsUpdateUiDataFields_kBooleanUIDataButtonVisible")) {
                (uiData.getBoolean("TogetherModeGuideToPayTipsUpdateUiDataFields_kBooleanUIDataButtonVisible")).also {
                    // GONE, unlike INVISIBLE, removes the button from layout, so it takes up no
                    // space.
                    binding.payGuideButton.visibility = if (it) VISIBLE else GONE
                }
            }

            if (uiData.has("TogetherModeGuideToPayTipsUpdateUiDataFields_kStringUIDataButtonText")) {
                (uiData.getString("TogetherModeGuideToPayTipsUpdateUiDataFields_kStringUIDataButtonText")).also {
                    binding.payGuideButton.text = it
                }
            }
        } else {
            // Only the outer view is hidden. The children keep their last text and visibility and
            // show again with the next visible update.
            visibility = GONE
        }
    }

}
