/*
 * A vote row in the meeting info screen, driven by its view model. The stateless init supplies the
 * row label and wires a throttled click that sends an event. Property updates toggle the row, its
 * arrow, description, colour and limit-free icon. A state change to 4 closes the hosting activity.
 * Every callback needs the binding created in onFinishInflate.
 */
package com.tencent.wemeet.module.vote.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.jvm.JvmOverloads
import appbox.binding.VoteMeetingInfoBinding

@WemeetModule(name = "vote")
class VoteMeetingInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(868207465)

    private lateinit var binding: VoteMeetingInfoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoteMeetingInfoBinding.bind(this)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.vote.tableTitleText = value.getString("vote_label")
        // The listener is attached here rather than in onFinishInflate, so the row does not react
        // to taps until the view model's stateless data has arrived.
        binding.vote.setOnThrottleClickListener {
            getViewModel().handle(428665723)
        }
    }

    @VMProperty(name = 147661268)
    fun onVoteEntryChanged(data: Variant.Map) {
        LogTag.DEFAULT
        val showVoteEntry = data.getBoolean("show_vote_entry")
        // Visibility and the arrow update on every change, but the description, colour and icon
        // update only while the entry is shown, so a hidden row keeps its old text until it is
        // shown again.
        binding.vote.setVisible(showVoteEntry)
        binding.vote.rightArrowVisible = data.getBoolean("show_right_arrow")
        if (showVoteEntry) {
            binding.vote.descText = data.getString("vote_msg")
            binding.vote.descColor = data.getInt("desc_color")
            // The key is checked with has first, so a map such as {show_vote_entry: true} without
            // it counts as false and the icon stays hidden.
            val isShowLimitFreeIcon = data.has("is_show_limit_free_icon") && data.getBoolean("is_show_limit_free_icon")
            LimitFreeIconUtil.updateForLimitFreeGreen(binding.vote.getContentView(), isShowLimitFreeIcon, data)
        }
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // state 4: the view model is gone, close the hosting activity
        if (value.state == 4) {
            // super.onStateChange runs before the finish call, so the base handling sees the state
            // before the activity closes.
            getActivity().finish()
        }
    }
}
