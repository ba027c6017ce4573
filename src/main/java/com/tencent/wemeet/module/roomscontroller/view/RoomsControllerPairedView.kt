/*
 * Shows the paired rooms-controller screen. The view model pushes a map of label strings and a
 * join-meeting flag into onBindMapUiData, which fills the inflated views. Taps on the controller
 * area, the join label and the unpair label are sent back to the view model as numeric action
 * codes. onFinishInflate attaches those throttled click listeners, and each click is wrapped in
 * QAPM enter and exit calls. The title bar's left button finishes the hosting activity.
 */
package com.tencent.wemeet.module.roomscontroller.view

import ad.RoomsControllerPairedBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "rooms_controller")
@QAPMInstrumented
class RoomsControllerPairedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Inflated with attachToRoot set to true, so the layout's children are added to this
     * ConstraintLayout during construction and already exist when onFinishInflate wires the
     * listeners.
     */
    private val binding =
        RoomsControllerPairedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fixed number that MVVMView reads to decide which view model backs this view; it must match
     * the value the view model side expects.
     */
    override val viewModelType: Int
        get() = 1092595071

    /**
     * The VMProperty name links this method to a property the view model publishes, so a new map
     * re-renders every label and the join row.
     */
    @VMProperty(name = 1051819)
    fun onBindMapUiData(data: Variant.Map) {
        binding.tvRoomsControllerTitle.text =
            data.getString("RoomsControllerPairedUiDataFields_kStringControllerTitle")
        binding.tvRoomsControllerUnPair.text =
            data.getString("RoomsControllerPairedUiDataFields_kStringControllerUnpairTitle")
        binding.tvRoomsJoin.text =
            data.getString("RoomsControllerPairedUiDataFields_kStringControllerJoinTitle")
        binding.tvRoomsName.text =
            data.getString("RoomsControllerPairedUiDataFields_kStringRoomsName")
        // GONE rather than INVISIBLE, so a hidden join row takes no space in the constraint
        // layout.
        binding.joinMeetingGroup.visibility =
            if (data.getBoolean("RoomsControllerPairedUiDataFields_kBooleanIsJoinMeetingShow")) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Copies the group's visibility, so it must run after the line above; moving it earlier
        // would leave the divider one update behind.
        binding.joinMeetingDivider.visibility = binding.joinMeetingGroup.visibility
    }

    override fun onClick(v: View) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        // A view whose id matches none of these branches sends nothing to the view model, but the
        // instrumentation enter and exit calls still run.
        when (v.id) {
            R.id.clRoomsController -> {
                viewModel.handle(579096)
            }
            R.id.tvRoomsJoin -> {
                viewModel.handle(754797)
            }
            R.id.tvRoomsControllerUnPair -> {
                viewModel.handle(207983)
            }
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // All three views share this class as their listener with the same throttle value of 1000,
        // and onClick tells them apart by view id.
        binding.clRoomsController.setOnThrottleClickListener(this, 1000)
        binding.tvRoomsJoin.setOnThrottleClickListener(this, 1000)
        binding.tvRoomsControllerUnPair.setOnThrottleClickListener(this, 1000)

        binding.titleBar.setLeftClickListener { activity.finish() }
    }
}
