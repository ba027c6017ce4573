/*
 * Binds a toolbox "more apps" view to its view model. After inflation the view binds its layout
 * and sets a throttled click listener. Once a view model is attached, it registers with the event
 * dispatcher and sends the extension id to the model. The model pushes UI data back through the
 * annotated property method, which updates the red-dot path. Registration and unregistration
 * follow the view model's attach and detach.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import appbox.binding.ToolBoxMoreAppBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.extensionId
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.util.log.LogTag

import events.EventDispatcher

@WemeetModule(name = "appbox")
class ToolBoxMoreAppView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(661982614)

    private lateinit var binding: ToolBoxMoreAppBinding
    private val clickTargetId: Int = 1000

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ToolBoxMoreAppBinding.bind(this@ToolBoxMoreAppView)
        // The hosting activity is cast to InMeetingController, and the click reaches the view
        // model only while that controller reports loading; other clicks do nothing.
        setOnThrottleClickListener(clickTargetId) {
            if ((getActivity() as InMeetingController).isLoading()) {
                getViewModel().handle(411878426)
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registration comes before the super call, so the view is already subscribed when the
        // attach work and the extension-id message run.
        EventDispatcher.getDefault().register(this)
        super.onViewModelAttached(vm)
        getViewModel().handle(1154961706, Variant.ofString(extensionId))
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventDispatcher.getDefault().unregister(this)
    }

    @VMProperty(name = 135709179)
    fun showUiData(item: Variant.Map) {
        LogTag.DEFAULT
        // Reads the red_dot_path entry of the pushed map and hands it to the red-dot view.
        binding.toolboxRedDot.setRedDotPath(item.getString("red_dot_path"))
    }
}
