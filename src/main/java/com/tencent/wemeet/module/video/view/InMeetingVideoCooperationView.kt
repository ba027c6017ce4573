/*
 * Hosts a cooperation whiteboard view and a touch overlay, driven by view-model properties. Layout
 * geometry arrives as a map and is applied on the main thread. The whiteboard is shown only when
 * three flags (visible, videoActive, boardShown) are all true, and checkShowView recomputes this
 * whenever one of them changes. In two-video mode, enable and hide updates are ignored. Touch
 * handling starts only after onViewModelAttached installs the shared listener.
 */
package com.tencent.wemeet.module.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import ge.CooperationBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setLayout
import ze.AppContext

@WemeetModule(name = "video")
class InMeetingVideoCooperationView : FrameLayout, MVVMView<StatefulViewModel> {
    override val viewModelType = 743878029
    val binding: CooperationBinding
    /**
     * Gates the touch listener; outside two-video mode it matches the whiteboard's enabled state.
     */
    private var viewEnabled = false
    private var twoVideoMode = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CooperationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @VMProperty(name = 803976)
    fun onReceiveCooperationViewInfo(newValue: Variant.Map) {
        if (this.isInEditMode) {
            return
        }
        // The lambda runs later on the main thread, so it reads from this copy instead of the
        // passed map.
        val map = newValue.copy()
        AppContext.runOnMainThread {
            // Arguments are width, height, left margin and top margin, each truncated by toInt, so
            // 120.7 becomes 120.
            binding.cooperationWbView.setLayout(
                map["VideoCooperationVideoCooperationViewInfoFields_kDoubleWidth"].asDouble().toInt(),
                map["VideoCooperationVideoCooperationViewInfoFields_kDoubleHeight"].asDouble().toInt(),
                map["VideoCooperationVideoCooperationViewInfoFields_kDoubleMarginLeft"].asDouble().toInt(),
                map["VideoCooperationVideoCooperationViewInfoFields_kDoubleMarginTop"].asDouble().toInt()
            )
        }
    }

    @VMProperty(name = 620736)
    fun updateCooperationBoard(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] updateCooperationBoard:$show", null, "InMeetingVideoCooperationView.kt", "updateCooperationBoard", 77)
        // boardShown starts true, so the board flag does not hide the view until this is called
        // with false.
        boardShown = show
        checkShowView()
    }

    @VMProperty(name = 494887)
    fun updateViewEnable(enable: Boolean) {
        // The update is dropped, so viewEnabled keeps its old value and the touch listener behaves
        // as before.
        if (twoVideoMode) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] updateViewEnable error in two video mode ", null, "InMeetingVideoCooperationView.kt", "updateViewEnable", 85)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] updateViewEnable:$enable", null, "InMeetingVideoCooperationView.kt", "updateViewEnable", 88)
        viewEnabled = enable
        binding.cooperationWbView.setEnabled(enable)
    }

    @VMProperty(name = 871853)
    fun updateViewHidden(hide: Boolean) {
        if (twoVideoMode) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] updateViewHidden error in two video mode ", null, "InMeetingVideoCooperationView.kt", "updateViewHidden", 96)
            return
        }
        // Equality means the request changes the state: with visible true, hide true passes and
        // sets visible false. A repeated request is skipped without logging or recomputing.
        if (visible == hide) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] updateViewHidden:$hide", null, "InMeetingVideoCooperationView.kt", "updateViewHidden", 100)
            // Only this flag changes here; checkShowView combines it with videoActive and
            // boardShown.
            visible = !hide
            checkShowView()
            if (hide) {
                binding.cooperationWbView.x()
            }
        }
    }

    @VMProperty(name = 537541)
    fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:CooperationWhiteBoardViewContainer destroy", null, "InMeetingVideoCooperationView.kt", "onDestroy", 133)
        binding.cooperationWbView.q()
    }

    /**
     * Only sets the flag. Enable and hidden state reached before the switch stays as it was.
     */
    fun setIsTwoVideoMode(state: Boolean) {
        twoVideoMode = state
    }

    fun setCooperationScaleState(state: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] setCooperationScaleState:$state", null, "InMeetingVideoCooperationView.kt", "setCooperationScaleState", 122)
        binding.cooperationWbView.setScalingMovingState(state)
    }

    fun setVideoActiveState(state: Boolean) {
        // Repeated values are ignored, so checkShowView runs only on a real change.
        if (state != videoActive) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] setVideoActiveState:$state", null, "InMeetingVideoCooperationView.kt", "setVideoActiveState", 115)
            videoActive = state
            checkShowView()
        }
    }

    /**
     * Because visible starts false, the whiteboard stays GONE until updateViewHidden(false)
     * arrives, even though the other two flags start true.
     */
    private var visible = false
    private var videoActive = true
    private var boardShown = true

    private fun checkShowView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Signal Cooperation] checkShowView:$visible $videoActive $boardShown", null, "InMeetingVideoCooperationView.kt", "checkShowView", 127)
        // For example, visible true, videoActive false and boardShown true gives GONE.
        binding.cooperationWbView.visibility = if (visible && videoActive && boardShown) VISIBLE else GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = OnTouchListener { _, event ->
        if (viewEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this@InMeetingVideoCooperationView.viewModel.handle(947797)
                    // Asks the ancestor five levels up not to intercept the gesture, so it stays
                    // with this view until ACTION_UP or ACTION_CANCEL releases the request.
                    parent.parent.parent.parent.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    parent.parent.parent.parent.parent?.requestDisallowInterceptTouchEvent(false)
            }
            // While enabled, every event, including moves, is consumed. When disabled, false lets
            // events pass to other handlers.
            true
        } else {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Both children share one listener, so the same viewEnabled gate and view-model
        // notification apply to each.
        binding.cooperationTouchView.setOnTouchListener(touchListener)
        binding.cooperationWbView.setOnTouchListener(touchListener)
    }
}
