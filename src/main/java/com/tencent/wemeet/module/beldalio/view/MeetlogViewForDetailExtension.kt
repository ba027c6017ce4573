/*
 * Adds a meeting-log detail view into this layout when the view model sends its init params.
 * bindInitParams stages a copy of the params in MeetlogviewForDetail's companion, inflates that
 * view, adds it to the binding's container and then clears the staged params.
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
class MeetlogViewForDetailExtension @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: kotlin.Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    val binding: ExtensionLayoutBinding =
        ExtensionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    @VMProperty(name = 876125)
    fun bindInitParams(data: Variant) {
        // The inflated detail view picks these params up in its constructor
        MeetlogviewForDetail.setParams(data.copy())
        // With attachToRoot false, inflate returns the new MeetlogviewForDetail itself rather than
        // this parent, so the cast holds and the view is added by hand.
        val view: MeetlogviewForDetail = LayoutInflater.from(context)
            .inflate(
                R.layout.wm_quick_record_view_for_meeting_detail, this, false
            ) as MeetlogviewForDetail
        binding.extensionLayout.addView(view)
        // Clearing right after inflation means a MeetlogviewForDetail built later without a fresh
        // setParams call starts with Variant.empty() instead of these params.
        MeetlogviewForDetail.setParams(null)
    }

    override val viewModelType: Int get() {
        return 387933524
    }

}
