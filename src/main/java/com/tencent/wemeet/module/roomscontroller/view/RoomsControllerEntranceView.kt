/*
 * A tappable entrance tile. A throttled click anywhere on the view is forwarded to the view model
 * as a command, and the view model pushes an icon title that fills the nameTV text.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "rooms_controller")
class RoomsControllerEntranceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    private val throttleInterval = 1000

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(507712275)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered in onFinishInflate, after the child views exist. The listener covers the
        // whole view and allows one click per throttleInterval of 1000.
        setOnThrottleClickListener(throttleInterval) {
            getViewModel(this@RoomsControllerEntranceView).handle(470961)
        }
    }

    @VMProperty(name = 221497)
    fun handleInitUIData(value: Variant.Map) {
        val iconTitle =
            value.getString("RoomsControllerEntranceForMobileUiDataFields_kStringIconTitle")
        // An empty title keeps whatever text nameTV already shows.
        if (iconTitle.isNotEmpty())
            this.findViewById<TextView>(R.id.nameTV).text = iconTitle

    }
}
