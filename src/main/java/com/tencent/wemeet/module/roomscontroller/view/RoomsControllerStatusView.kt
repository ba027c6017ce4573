/*
 * A status strip that a view model drives: the view model pushes a map into handleInitUIData,
 * which may start the web utilities, shows or hides the strip and updates its label. In the other
 * direction, clicks on the whole strip are sent to the view model as an action. The click listener
 * is only registered once inflation finishes.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webcore.utils.WebCoreUtils
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "rooms_controller")
class RoomsControllerStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Throttle window in milliseconds for the click listener set in onFinishInflate.
     */
    private val throttleMillis: Int = 1000

    @VMProperty(name = 655608)
    fun handleInitUIData (value : Variant.Map) {
        val visible = value.getBoolean("RoomsControllerInMeetingStatusUiDataFields_kBooleanVisible")
        // The init runs on every update whose flag is true, before the visibility change.
        if (value.getBoolean("RoomsControllerInMeetingStatusUiDataFields_kBooleanNeedInitWebUtil")) WebCoreUtils.init()
        // GONE rather than INVISIBLE, so a hidden strip also gives up its layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
        val iconTitle = value.getString("RoomsControllerInMeetingStatusUiDataFields_kStringIconTitle")
        // An empty title leaves the current nameTV text as it is, so a blank value never clears
        // the label.
        if (iconTitle.isNotEmpty()) findViewById<TextView>(R.id.nameTV).text = iconTitle
    }

    override val viewModelMetadata get() = ViewModelMetadata(
        468055806
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set after super.onFinishInflate so it covers the inflated layout, using the 1000 ms
        // throttle window.
        setOnThrottleClickListener (throttleMillis) {
            getViewModel().handle(211173)
        }
    }
}
