/*
 * Lays out children in a LinearLayout that is also an MVVM view group in the rooms_controller
 * module. Its view model is picked by a fixed numeric id, which differs from the id of the devices
 * container.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "rooms_controller")
class RoomsBlePermissionExtensionContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<RoomsBlePermissionExtensionContainerView> {
    /**
     * Computed in a getter on each read, so no metadata instance is stored on the view.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(491897004)
}
