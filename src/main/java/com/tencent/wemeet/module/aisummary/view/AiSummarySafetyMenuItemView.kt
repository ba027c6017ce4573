/*
 * A switch row in a safety menu, bound to a view model through the MVVM framework. The view model
 * pushes state into updateUI, which sets the switch and the title. Each user toggle goes back as a
 * handle call launched in the view model scope. The binding is inflated at construction, but the
 * listener is attached only after inflation finishes.
 */
package com.tencent.wemeet.module.aisummary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

import kotlinx.coroutines.launch

import databinding.AiSummarySafetyMenuItemBinding

/**
 * 安全菜单中允许AI摘要的开关项View
 */
@WemeetModule(name = "ai_summary")
class AiSummarySafetyMenuItemView : ConstraintLayout, MVVMStatefulView {

    private val binding: AiSummarySafetyMenuItemBinding =
        AiSummarySafetyMenuItemBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(405099465)
    }

    /**
     * The only constructor needs a non-null AttributeSet, which layout inflation supplies.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener's argument is discarded, so the handle call carries no checked state.
        binding.allowSwitch.setOnCheckedChangeListener(true) { _ ->
            viewModelScope.launch {
                viewModel.handle(584054)
            }
        }
    }

    @VMProperty(name = 115552)
    fun updateUI(data: Variant.Map) {
        val isChecked =
            data.getBoolean("SafetyMenuItemOpenAllowAiSummaryUiDataFields_kBooleanIsChecked")
        val title = data.getString("SafetyMenuItemOpenAllowAiSummaryUiDataFields_kStringTitle")

        binding.allowSwitch.setSwitch(isChecked, false)
        binding.titleText.text = title
    }
}
