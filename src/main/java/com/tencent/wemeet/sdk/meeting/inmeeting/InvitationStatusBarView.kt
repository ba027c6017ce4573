/*
 * Status bar that shows a title and subtitle from its view model and sends one action back when
 * tapped. The view model first pushes a full map, then may send separate subtitle and visibility
 * updates that override what the map set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InvitationStatusBarBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "app")
class InvitationStatusBarView(
    ctx: Context, attrs: AttributeSet
) : ConstraintLayout(ctx, attrs), MVVMView<StatefulViewModel> {
    /**
     * Inflates the layout and attaches it to this view at construction, so the binding fields are
     * ready for every callback below.
     */
    private val binding = InvitationStatusBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override val viewModelType get(): Int {
        return 215
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on each attach, and setOnClickListener replaces the earlier listener, so
        // repeated attaches do not stack click handlers.
        setOnClickListener { viewModel.handle(262294) }
    }

    @VMProperty(name = 371378)
    fun onInitUi(uiData: Variant.Map) {
        binding.title.text = uiData.getString("InvitationStatusBarDataFields_kStringTitle")
        // The subtitle is written only when the bar is visible, so a hidden bar keeps its old
        // subtitle text.
        if (uiData.getBoolean("InvitationStatusBarDataFields_kBooleanVisible")) {
            binding.subTitle.text = uiData.getString("InvitationStatusBarDataFields_kStringSubTitle")
            visibility = View.VISIBLE
        }
        else {
            visibility = View.GONE
        }
    }

    @VMProperty(name = 365383)
    fun onSubTitleUpdate(title: String) {
        binding.subTitle.text = title
    }

    @VMProperty(name = 848972)
    fun onVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
