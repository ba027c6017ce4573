/*
 * Shows a vote entry row and wires it to a view model. Binding happens after inflation. The
 * stateless init then sets the label and tap handler, and property updates drive visibility, the
 * description and the limit-free icon. A state change to 4 closes the hosting activity.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import appbox.binding.VoteMeetingInfoBinding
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
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "appbox")
class VoteMeetingInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(245111119)
    private lateinit var binding: VoteMeetingInfoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoteMeetingInfoBinding.bind(this)
    }

    /**
     * Relies on binding from onFinishInflate; the label and click handler are set once here rather
     * than on each property update.
     */
    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.vote.tableTitleText = value.getString("vote_label")
        binding.vote.setOnThrottleClickListener {
            getViewModel().handle(876670524)
        }
    }


    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // Only state 4 is handled, by finishing the host activity; every other state is ignored.
        when(value.state){
            4 -> {
                getActivity().finish()
            }
        }
    }

    @VMProperty(name = 356150316)
    fun onVoteEntryChanged(data: Variant.Map){
        LogTag.DEFAULT
        val visible = data.getBoolean("show_vote_entry")
        ViewUtils.setVisible(binding.vote, visible)
        // Visibility and the arrow are applied whether or not the entry is shown, but the fields
        // below are refreshed only when visible, so a hidden entry keeps its previous text and
        // color.
        binding.vote.rightArrowVisible = data.getBoolean("show_right_arrow")
        if (visible){
            binding.vote.descText = data.getString("vote_msg")
            binding.vote.descColor = data.getInt("desc_color")
            // A missing is_show_limit_free_icon key counts as false, since has is checked before
            // getBoolean.
            LimitFreeIconUtil.updateForLimitFreeGreen(
                binding.vote.getContentView(),
                data.has("is_show_limit_free_icon") && data.getBoolean("is_show_limit_free_icon"), data
            )
        }
    }

}
