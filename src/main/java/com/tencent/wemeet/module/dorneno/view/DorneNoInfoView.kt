/*
 * Connects a live-meeting info panel to its view model. After inflation it attaches the generated
 * binding and routes taps on the link text to the view model. It fills the link and title text
 * from the stateless init map, replaces the link text whenever the annotated property arrives, and
 * closes the host activity on one state value.
 */
package com.tencent.wemeet.module.dorneno.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import dorneno.LiveInfoBinding

@WemeetModule(name = "meeting_live")
class DorneNoInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(9035163)
    }

    private lateinit var binding: LiveInfoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so onStatelessInit and onWatchLiveUrlChanged must only run after
        // inflation has finished, or they throw.
        LiveInfoBinding.bind(this).also { this.binding = it }
        // The view-model handle call is made only through this throttled listener, with 1000 as
        // its interval argument.
        binding.tvLiveLink.setOnThrottleClickListener(1000) {
            getViewModel().handle(600390580)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.tvLiveLink.text = value.getString("meeting_live_watch")
        binding.labelLiveLink.text = value.getString("text_meeting_live_title")
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // Every other state value only reaches super; this one finishes the host activity.
        if (value.state == 4) {
            getActivity().finish()
        }
    }

    @VMProperty(name = 969478)
    fun onWatchLiveUrlChanged(url: String) {
        // Overwrites the text set from "meeting_live_watch" in onStatelessInit, so whichever of
        // the two runs last decides what is shown.
        binding.tvLiveLink.text = url
    }
}
