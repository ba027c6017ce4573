/*
 * Vertical settings row that inflates its binding into itself and talks to a StatefulViewModel of
 * the type below. A caller passes setup data through handleInitData, which forwards it to the view
 * model. The view model answers by pushing property 1031249, whose map fills the replay title and
 * description. A tap on the replay setting sends action 967006 with no payload.
 */
package com.tencent.wemeet.module.beldalio.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import beldalio.binding.WeibnarSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule("quick_record")
class WebinarSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    val binding: WeibnarSettingViewBinding =
        WeibnarSettingViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 350384304

    @VMProperty(1031249)
    fun UpdateAllowSetting(data: Variant.Map) {
        // Both texts come straight from the map, so the keys must match the ones the view model
        // sends.
        binding.replayTitle.text =
            data.getString("MeetlogMeetingPlaybackUpdateAllowReviewFields_kStringAllowReviewText")
        binding.replayDesc.text =
            data.getString("MeetlogMeetingPlaybackUpdateAllowReviewFields_kStringAllowStateText")
    }

    fun handleInitData(initData: Variant.Map) {
        // The view model must already be attached here for getViewModel to find it.
        getViewModel<StatefulViewModel>().handle(436293, initData)
    }

    private fun handleClick(view: View) {
        getViewModel<StatefulViewModel>().handle(967006)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set here rather than in XML so the inflated children stack vertically.
        orientation = VERTICAL
        binding.replaySetting.setOnClickListener { handleClick(it) }
    }
}
