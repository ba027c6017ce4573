/*
 * Wraps an NXViewStub that inflates the named nxview layout and fills the frame, and links the
 * view to a view model through a fixed metadata id.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.nxui.NXViewStub
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "appbox")
class QuateZoConclusionAiAssistantExtensionWrapperView : FrameLayout, MVVMViewGroup<QuateZoAppContainerView> {
    /**
     * Inflation runs inside this constructor, so the stub's content exists as soon as the view is
     * created from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val stub = NXViewStub(context)
        stub.inflateView("appbox:nxview:after_meeting_conclusion_ai_assistant")
        // The stub fills this wrapper.
        this.addView(stub, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(813572103)
}
