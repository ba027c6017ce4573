/*
 * A guide panel that shows texts and a background image pushed by its view model and sends two
 * button taps back to it. The layout is inflated into the view when it is built. The view model
 * fills the labels through the onReceiveUiData property callback. Click handling is set up only in
 * onViewModelAttached, so taps reach the model only after it is attached.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding2.FinishGuideViewBinding

@WemeetModule(name = "app")
class FinishGuideView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflates the layout into this view at construction, so every bound child exists before any
     * view model callback arrives.
     */
    val binding: FinishGuideViewBinding = FinishGuideViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Each tap sends a fixed action id with no payload to the attached model. Setting the
        // listeners here, not at construction, ties them to an attached model.
        binding.btnJumpDetail.setOnClickListener { getViewModel().handle(735927) }
        binding.btnClose.setOnClickListener { getViewModel().handle(481345) }
    }

    @VMProperty(name = 198784)
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on receive ui data:$data", null,
            "FinishGuideView.kt", "onReceiveUiData", 37
        )
        // The detail text is shown when the map carries the flag and hidden otherwise.
        if (data.getBoolean("QuateZoGuideUiDataFields_kBooleanHasDetailLabel")){
            binding.content.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.GONE
        }
        binding.topTitle.text = data.getString("QuateZoGuideUiDataFields_kStringUpperLabelText")
        binding.title.text = data.getString("QuateZoGuideUiDataFields_kStringMainLabelText")
        // The detail text is set even when the label is hidden. If a later push sets the flag, the
        // label then shows text that is already current.
        binding.content.text = data.getString("QuateZoGuideUiDataFields_kStringDetailLabelText")
        binding.btnJumpDetail.text = data.getString("QuateZoGuideUiDataFields_kStringMainButtonText")
        // The same drawable serves as placeholder and error image. A slow or failed load of the
        // URL still shows the default background instead of an empty view.
        Glide.with(context).load(data.getString("QuateZoGuideUiDataFields_kStringImageUrl"))
            .placeholder(R.drawable.bg_guide).error(R.drawable.bg_guide).into(binding.imgBackGround)
    }

    override val viewModelType get() = 159
}
