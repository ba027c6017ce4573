/*
 * An empty LinearLayout that joins the MVVM binding as a view group. Its only logic is the
 * metadata getter, which builds ViewModelMetadata from 326 on every read. The @JvmOverloads
 * constructor lets it be inflated from XML with or without attributes and a default style.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

import kotlin.jvm.JvmOverloads

/**
 * 游客引导页，扩展
 */
@WemeetModule(name = "app")
class GuestGuideRoomsExtensionContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<GuestGuideRoomsExtensionContainerView> {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(326)
    }
}
