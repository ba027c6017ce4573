/*
 * A LinearLayout that joins the MVVM framework as a view group, giving view model metadata id 264,
 * and adds no layout or behaviour of its own.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "app")
class HomeTopContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<HomeTopContainerView> {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(264)
}
