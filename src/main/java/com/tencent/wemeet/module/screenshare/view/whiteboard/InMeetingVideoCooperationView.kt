/*
 * Hosts the cooperation whiteboard in a frame layout and links it to a stateful view model. The
 * view model drives it through annotated property callbacks that switch input on or off and clear
 * its content. Other callers size, show, hide and set zoom behaviour on the inner whiteboard. Once
 * a view model is attached, one touch listener on both the container and the whiteboard reports
 * press and release to the view model. Input starts disabled, so touches pass through until the
 * view model enables it.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import app.screenshare.binding.VideoCooperationBinding

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.invisible
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.view.setLayout

@WemeetModule(name = "screen_share")
class InMeetingVideoCooperationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Inflated with attach-to-parent set to true, so the layout's children are added to this frame
     * as soon as it is constructed.
     */
    val binding = VideoCooperationBinding.inflate(LayoutInflater.from(context), this, true)

    @VMProperty(name = 291219)
    fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:CooperationWhiteBoardViewContainer destroy", null, "InMeetingVideoCooperationView.kt", "onDestroy", 133)
        // Only clears the whiteboard's content; this frame and its listeners stay in place.
        binding.cooperationWbView.clearAll()
    }

    /**
     * Read by touchListener on every event. While false, the listener returns false, so touches
     * are not consumed here.
     */
    private var viewEnabled: Boolean = false

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(912834889)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The same listener goes on both views, so a touch on either one reaches the view model in
        // the same way.
        binding.container.setOnTouchListener(touchListener)
        binding.cooperationWbView.setOnTouchListener(touchListener)
    }

    /**
     * consume touch events when enable is true, otherwise pass them on
     */
    @VMProperty(name = 803840)
    fun updateViewEnable(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] updateViewEnable:$enable", null, "InMeetingVideoCooperationView.kt", "updateViewEnable", 95)
        // The flag gates touchListener, while the next line gates the whiteboard's own input
        // handling; both follow the same value.
        this.viewEnabled = enable
        binding.cooperationWbView.isEnabled = enable
    }

    fun setCooperationViewBounds(
        vw: Int,
        vh: Int,
        marginLeft: Int,
        marginTop: Int,
    ) {
        try {
            LogTag.DEFAULT
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "InMeetingVideoCooperationView.kt", "onReceiveCooperationViewInfo", 80)
        }
        // Skips layout in the editor preview.
        if (isInEditMode) {
            return
        }
        binding.cooperationWbView.setLayout(vw, vh, marginLeft, marginTop)
    }

    fun updateCooperationWbView(strtype: Int) {
        // For strtype, 2 shows the whiteboard and 3 hides it but keeps its space. 1 frees its
        // resources and then removes it from layout. Any other value only logs.
        when (strtype) {
            2 -> {
                binding.cooperationWbView.visible()
            }
            1 -> {
                binding.cooperationWbView.recycleResources()
                binding.cooperationWbView.gone()
            }
            3 -> {
                binding.cooperationWbView.invisible()
            }
            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] supportStylusEnable: none", null, "InMeetingVideoCooperationView.kt", "updateCooperationWbView", 113)
            }
        }
    }

    fun setCooperationScaleState(enableScale: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] setCooperationScaleState:$enableScale", null, "InMeetingVideoCooperationView.kt", "setCooperationScaleState", 119)
        binding.cooperationWbView.setScalingMovingState(enableScale)
    }

    fun setCooperationZoomMoveEnable(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] setCooperationZoomMoveEnable:$show", null, "InMeetingVideoCooperationView.kt", "setCooperationZoomMoveEnable", 124)
        binding.cooperationWbView.setZoomMoveEnable(show)
        // Enabling zoom and move also turns scaling off. For example, passing true ends with
        // setScalingMovingState(false). Passing false leaves the scaling state as it was.
        if (show) {
            setCooperationScaleState(false)
        }
    }


    /**
     * On ACTION_DOWN it sends one event and then a true flag. On ACTION_UP or ACTION_CANCEL it
     * sends false, so a cancelled gesture still ends the press. Moves send nothing but are
     * consumed while enabled.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        if (viewEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewModel.handle(565462)
                    viewModel.handle(
                        767585,
                        Variant.ofBoolean(true)
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewModel.handle(
                        767585,
                        Variant.ofBoolean(false)
                    )
                }
            }
            true
        } else {
            false
        }
    }
}
