/*
 * The view group carries only the MVVM binding. The module annotation and the metadata below bind
 * it, while child layout is left to LinearLayout.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

/**
 * The home screen's business operating banner container: the core adds the banner extension
 * (kViewModelBusinessOperatingBannerContainer) into it.
 */
@WemeetModule(name = "app")
class OperatingBannerExtensionContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<OperatingBannerExtensionContainerView> {

    /**
     * A new metadata object is built from the fixed id on each read rather than stored in a field.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(394)
}
