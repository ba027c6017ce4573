/*
 * A LinearLayout that is bound to a view model only through its metadata id. It has no properties
 * and no click handling of its own.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "rooms_controller")
class RoomsControllerScanIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<RoomsControllerScanIconView> {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(949101939)

    override fun onViewModelCreated(model: StatefulViewModel) {
        // Only delegates to the MVVMViewGroup default and adds nothing to it.
        super<MVVMViewGroup>.onViewModelCreated(model)
    }
}
