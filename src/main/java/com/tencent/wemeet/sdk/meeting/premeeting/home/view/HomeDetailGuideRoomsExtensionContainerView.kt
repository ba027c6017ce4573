/*
 * An empty LinearLayout for the home detail guide that joins the MVVM binding as a view group. It
 * builds new ViewModelMetadata from 327 on every read of the getter and has no other behaviour.
 * @JvmOverloads supports inflation from XML.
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
 * 首页详情引导页，扩展
 */
@WemeetModule(name = "app")
class HomeDetailGuideRoomsExtensionContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<HomeDetailGuideRoomsExtensionContainerView> {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(327)
    }
}
