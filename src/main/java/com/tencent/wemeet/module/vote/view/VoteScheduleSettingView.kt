/*
 * Shows a single vote entry row and keeps it in step with a bound view model. onFinishInflate
 * binds the layout and wires throttled taps to a view-model action, and attaching the view model
 * sends one more action straight away. The @VMProperty methods then take pushed updates for the
 * row's label, description, visibility, limit-free icon and new-version marker.
 */
package com.tencent.wemeet.module.vote.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import appbox.binding.VoteScheduleSettingBinding

@WemeetModule(name = "vote")
class VoteScheduleSettingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle),
    MVVMStatefulView {

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(398947971)
    }

    /**
     * Assigned only in onFinishInflate, and every property handler reads it, so the view model
     * must not push data before inflation has finished.
     */
    private lateinit var binding: VoteScheduleSettingBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoteScheduleSettingBinding.bind(this)
        // The throttled listener keeps rapid repeated taps from sending the action several times.
        binding.vote.setOnThrottleClickListener {
            getViewModel(this).handle(35292173)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends an action as soon as a view model is attached, without waiting for any user input.
        getViewModel(this).handle(97739915)
    }

    @VMProperty(name = 443741041)
    fun onUiDataChanged(data: Variant.Map) {
        binding.vote.tableTitleText = data.getString("vote_label")
        // This method and onVoteEntryInfoChanged both write descText from "vote_msg", so the last
        // update to arrive decides the text.
        binding.vote.descText = data.getString("vote_msg")
    }

    @VMProperty(name = 550593499)
    fun onVoteEntryInfoChanged(data: Variant.Map) {
        binding.vote.descText = data.getString("vote_msg")
        // The KTX isVisible setter uses GONE for false, so a hidden entry takes up no space in the
        // LinearLayout.
        binding.vote.isVisible = data.getBoolean("show_vote_entry")
        // The has() check makes a missing "is_show_limit_free_icon" key count as false instead of
        // reading a key that is absent.
        LimitFreeIconUtil.updateForLimitFree(
            binding.vote.getContentView(),
            data.has("is_show_limit_free_icon") &&
                data.getBoolean("is_show_limit_free_icon"),
            data,
        )
    }

    @VMProperty(name = 861893)
    fun onBindGuideIsVisible(visible: Boolean) {
        // When not visible, 0 is passed in place of a drawable id, so the new_version marker is
        // removed rather than kept.
        binding.vote.getContentView().setRightCompoundDrawablesWithIntrinsicBounds(if (visible) R.drawable.new_version else 0)
    }
}
