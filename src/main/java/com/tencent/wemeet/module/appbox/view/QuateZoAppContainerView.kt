/*
 * Hosts MVVM extension child views in a FrameLayout and adjusts certain children as they are
 * attached.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "appbox")
class QuateZoAppContainerView : FrameLayout, MVVMViewGroup<QuateZoAppContainerView> {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        super.onChildViewAdd(childItem)
        val view = childItem.view
        // Only WebThirdAppInmeetingView children get their immersive margins reset to zero, after
        // the default handling in super; other child types are left as super adds them.
        if (view is WebThirdAppInmeetingView) {
            view.onImmersiveMarginChanged(0, 0)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1027134224)
}
