/*
 * Hosts the in-meeting whiteboard layout inside a FrameLayout tied to the view model type given by
 * viewModelType. The three-argument constructor inflates the binding once and attaches it to this
 * container. The other two constructors delegate to it, so the binding is set on every
 * construction path. The view model drives teardown through the property-bound onDestroy, which
 * hides the container and then recycles the whiteboard's resources.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.screenshare.binding.InMeetingWhiteBoardViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "screen_share")
class WhiteBoardViewContainer : FrameLayout, MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 4262801

    val binding: InMeetingWhiteBoardViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        binding = InMeetingWhiteBoardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @VMProperty(name = 410015)
    fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:InmeetingWhiteBoardView destroy", null,
            "InMeetingWhiteBoardView.kt", "onDestroy", 604)
        // GONE removes the container from layout space before the whiteboard's resources are
        // released on the next line.
        this.visibility = GONE
        binding.whiteBoard.recycleResources()
    }

}
