/*
 * Shows a vote entry inside a LinearLayout and keeps it in step with a view model. After
 * inflation, the view binds its children and forwards clicks on the entry to the view model. When
 * a view model is attached, the view sends it one command. The view model's properties then set
 * the entry's label, message, visibility, limit-free icon and new-version badge. Every handler
 * uses the lateinit binding, so the handlers would throw if they ran before onFinishInflate.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import appbox.binding.VoteScheduleSettingBinding

@WemeetModule(name = "appbox")
class VoteScheduleSettingView : LinearLayout, MVVMStatefulView {

    /**
     * The generated two-argument constructor is the one that XML inflation calls.
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) : super(context, attributeSet, defStyle)

    /**
     * This is assigned only in onFinishInflate.
     */
    private lateinit var binding: VoteScheduleSettingBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(258024383)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoteScheduleSettingBinding.bind(this)
        binding.vote.setOnThrottleClickListener {
            viewModel.handle(708785133)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        viewModel.handle(44560582)
    }

    @VMProperty(name = 565643038)
    fun onUiDataChanged(data: Variant.Map) {
        // Both this handler and onVoteEntryInfoChanged write descText from vote_msg, so the
        // handler that runs last decides which message is shown.
        binding.vote.tableTitleText = data.getString("vote_label")
        binding.vote.descText = data.getString("vote_msg")
    }

    @VMProperty(name = 911341427)
    fun onVoteEntryInfoChanged(data: Variant.Map) {
        binding.vote.descText = data.getString("vote_msg")
        // GONE takes the entry out of the layout instead of leaving an empty gap.
        binding.vote.visibility = if (data.getBoolean("show_vote_entry")) View.VISIBLE else View.GONE
        // If the key is absent, the icon is turned off, but the map is still passed on.
        if (data.has("is_show_limit_free_icon")) {
            LimitFreeIconUtil.updateForLimitFree(binding.vote.getContentView(), data.getBoolean("is_show_limit_free_icon"), data)
        } else {
            LimitFreeIconUtil.updateForLimitFree(binding.vote.getContentView(), false, data)
        }
    }

    @VMProperty(name = 977097009)
    fun onBindGuideIsVisible(visible: Boolean) {
        // When visible is false, 0 is passed instead of a drawable resource id.
        binding.vote.getContentView().setRightCompoundDrawablesWithIntrinsicBounds(if (visible) R.drawable.new_version else 0)
    }
}
