/*
 * Shows the meeting's elapsed time: the view model pushes a time-info map to onTimeInfo, which
 * sets the text and visibility of one text view inflated into this layout.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InMeetingTitleDurationBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_time_info.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "app")
class InMeetingTitleDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType get(): Int {
        return 307
    }

    /**
     * Inflated with this layout as parent, so the time text view belongs to this view from
     * construction on.
     */
    val binding = InMeetingTitleDurationBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = WRViewModel.Prop_InmeetingTimeInfo_kMapTimeInfo)
    fun onTimeInfo(timeInfo: Variant.Map) {
        val isVisible = timeInfo.getBoolean("InmeetingTimeInfoTimeInfoFields_kBooleanVisibility")
        val time = timeInfo.getString("InmeetingTimeInfoTimeInfoFields_kStringTimeInfo")
        // GONE rather than INVISIBLE, so a hidden time takes no space in the layout.
        binding.tvElapsedTime.visibility = if (isVisible) VISIBLE else GONE
        // The text is set even when hidden, so the latest time is already in place when the view
        // shows again.
        binding.tvElapsedTime.text = time
    }
}
