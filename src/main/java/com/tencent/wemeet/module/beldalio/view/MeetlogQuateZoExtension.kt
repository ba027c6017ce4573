/*
 * Hosts one extra meeting-log view inside its own inflated layout, filled from the parameters the
 * view model pushes in.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import beldalio.binding.ExtensionLayoutBinding

@WemeetModule(name = "quick_record")
class MeetlogQuateZoExtension : LinearLayout, MVVMView<StatefulViewModel> {

    val binding: ExtensionLayoutBinding =
        ExtensionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, defStyleAttrs: AttributeSet? = null, defStyle: Int = 0)
            :super(context, defStyleAttrs, defStyle) {
    }

    override val viewModelType: Int
        get() = 694611487

    //初始化显示
    @VMProperty(1067900)
    fun bindInitParams(data: Variant) {
        // Passing false returns the inflated root itself, unattached, so it can be cast and
        // configured before it joins extensionLayout.
        val extensionView =
            LayoutInflater.from(context).inflate(R.layout.wm_quick_record_meetlog_after_meeting_layout, this, false);
        // The layout root must be a MeetlogQuateZo, otherwise this cast throws.
        val meetLogView = extensionView as MeetlogQuateZo

        // Set before addView, so the parameters are already in place when the view is attached.
        meetLogView.viewParams = data.copy()
        // Each call appends another child; earlier children are not removed.
        binding.extensionLayout.addView(meetLogView)
    }
}
