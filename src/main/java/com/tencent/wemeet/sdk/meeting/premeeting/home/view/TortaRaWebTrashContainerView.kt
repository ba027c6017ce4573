package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

/**
 * The home screen's container that keeps the assistant's web page alive
 * (kViewModelTortaRaWebTrashContainer): the core adds that page's extension into it.
 */
@WemeetModule(name = "app")
class TortaRaWebTrashContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<TortaRaWebTrashContainerView> {

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(454)
}
