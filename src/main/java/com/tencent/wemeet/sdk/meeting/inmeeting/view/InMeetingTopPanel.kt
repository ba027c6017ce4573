/*
 * Builds the strip along the top of the in-meeting screen: exit and summary-close buttons, meeting
 * code and password, audio-output and camera-switch buttons, participant count, live-status label
 * and several tip bubbles. User input goes out as integer action codes through viewModel.handle or
 * as EventDispatcher posts, and VMProperty-annotated bind methods bring view-model state back in
 * to update the views. The host learns about exit clicks and height changes through Callback, with
 * height reported after a post so layout has settled. Several actions stay blocked until
 * enableOperation sets mIsMeetingReady.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.os.Trace
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle

import app.binding2.InMeetingTopBinding
import app.model.MainVideoTouchEvent
import app.model.XcastTipsTriggerEvent
import app.torvirio.MVVMViewUtils
import app.provider.StateFlowHolderH
import app.provider.StateFlowHolderL

import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.dialog.SpeakerSelectDialog
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.uikit.bubble.ArrowTipsBubble
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import org.greenrobot.eventbus.EventBus as EventDispatcher
import kotlinx.coroutines.launch

/**
 * The panel is its own click and long-click listener, and it watches raw touches so that a run of
 * long presses can post XcastTipsTriggerEvent.
 */
@Suppress("LeakingThis", "UNUSED_PARAMETER")
@WemeetModule(name = "app")
class InMeetingTopPanel(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel>, View.OnLongClickListener {

    companion object {
        /**
         * Count of qualifying releases that dispatchTouchEvent needs before it posts
         * XcastTipsTriggerEvent and resets the counter.
         */
        private const val TAP_THRESHOLD = 6

        /**
         * Pads left, top and right by the system-bar insets with bottom padding 0, and returns the
         * insets unchanged so child views still receive them.
         */
        private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, 0)
            return insets
        }
    }

    /**
     * The layout is inflated straight into this view as parent, so every child view is reached
     * through this binding.
     */
    private val mBinding: InMeetingTopBinding = InMeetingTopBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the speaker-howling bubble. Its dismiss listener clears the field only if the field
     * still points at that same bubble, so a newer bubble is never dropped.
     */
    private var mPopupWindow: ArrowTipsBubble? = null

    /**
     * Holds the open audio-device dialog, cleared by the same identity check when that dialog
     * dismisses.
     */
    private var mSpeakerSelectDialog: SpeakerSelectDialog? = null

    /**
     * Set by onXcastTipsEnable. While false, dispatchTouchEvent skips tap counting entirely.
     */
    private var mIsXCastTipsEnable = false

    /**
     * Holds the meeting-info bubble from showMeetingInfoBubble. It is set before the bubble is
     * actually shown, because the show is posted.
     */
    private var mTipsBubble: ArrowTipsBubble? = null
    /**
     * tapCount and lastTapTime belong to the gesture counter in dispatchTouchEvent. onLongPressed
     * is set by onLongClick during a press and cleared on the next ACTION_DOWN.
     */
    private var tapCount = 0
    private var lastTapTime = 0L
    private var onLongPressed = false

    private var callback: Callback? = null

    /**
     * Last width of leftButtonsLayout seen by the global-layout listener. It lets the listener
     * skip margin updates when the width has not changed.
     */
    private var mPanelWidth: Int = 0

    /**
     * Last orientation sent to the view model, so onConfigurationChanged reports only real
     * changes.
     */
    private var onLandscape = false

    /**
     * Stays false until enableOperation. The hand-free button, camera switch and device dialog
     * rows do not send their view-model actions before then.
     */
    private var mIsMeetingReady = false
    private var mHowlingTextUIData = Variant.CREATOR.newMap()
    /**
     * Text shown in place of the meeting code while it is hidden. bindUiData fills it and
     * onBindHidePasswordAndMeetingCode reads it.
     */
    private var mHiddenMeetingCode = ""
    /**
     * Called with the new code whenever the code view is visible. It is set to a no-op at the end
     * of init.
     */
    private var meetingCodeBlockText: (String) -> Unit
    /**
     * Implemented by the host: onExitClick runs when the exit button is clicked, and
     * onHeightChanged receives the panel height after layout.
     */
    interface Callback {
        fun onExitClick()
        fun onHeightChanged(height: Int)
    }

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Clicks on the code text are throttled to one per 2000 ms and routed to onClick. Taps on
        // the surrounding titleInfoView call onMeetingCodeTapped directly.
        mBinding.titleInfoView.binding.tvInMeetingMeetingCode.setOnThrottleClickListener(this, 2000)
        // Starts with mode 2, the hand-free-on icon and description, until bindAudioOutputMode
        // supplies the real mode.
        setAudioOutputIcon(2)
        mBinding.exitButton.setOnClickListener(this)
        mBinding.summaryCloseButton.setOnClickListener(this)
        mBinding.handFreeButton.setOnClickListener(this)
        mBinding.titleInfoView.setOnClickListener { onMeetingCodeTapped() }
        mBinding.titleInfoView.setOnLongClickListener(this)
        mBinding.handFreeButton.expandTouchArea()
        // Camera switches are throttled to one per 1000 ms. Action 9 is sent only once the meeting
        // is ready, but MainVideoTouchEvent is posted on every accepted click.
        mBinding.cameraSwitchButton.setOnThrottleClickListener(1000) {
            if (mIsMeetingReady) {
                viewModel.handle(9)
            }
            EventDispatcher.getDefault().post(MainVideoTouchEvent())
        }
        mBinding.cameraSwitchButton.expandTouchArea()
        mBinding.meetingInfoPanel.setOnClickListener(this)
        mBinding.meetingInfoPanel.setOnLongClickListener(this)
        setupInsetsListener()
        setOnLongClickListener(this)
        // This listener runs on every layout pass. Comparing against mPanelWidth stops the
        // requestLayout below from causing endless passes.
        mBinding.leftButtonsLayout.viewTreeObserver.addOnGlobalLayoutListener {
            if (mPanelWidth != mBinding.leftButtonsLayout.width) {
                mPanelWidth = mBinding.leftButtonsLayout.width
                val params = (mBinding.meetingInfoPanel.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // leftMargin is the left-buttons width minus the info_left dimension, but
                    // never less than exit width + horizontal margin + 2 × exit padding. For
                    // example, 300 − 40 = 260 against a minimum of 80 + 16 + 16 = 112 gives 260.
                    // rightMargin copies it so the info panel stays centred.
                    leftMargin = (mBinding.leftButtonsLayout.width -
                            resources.getDimension(R.dimen.in_meeting_top_panel_info_left).toInt())
                            .coerceAtLeast(mBinding.exitButton.width + resources.getDimension(com.tencent.wemeet.module.base.R.dimen.in_meeting_bottom_panel_margin_horizontal).toInt() + resources.getDimension(R.dimen.in_meeting_btn_exit_padding_top_bottom).toInt() * 2)
                    rightMargin = leftMargin
                }
                mBinding.meetingInfoPanel.layoutParams = params
                mBinding.meetingInfoPanel.requestLayout()
            }
        }
        meetingCodeBlockText = { }
    }

    private fun setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> applyWindowInsets(v, insets) }
    }

    /**
     * Drops the bubble reference after dismissing it. With showPIPTips set, the PIP tips are
     * offered next through showMeetingInfoTips.
     */
    private fun dismissTipsBubble(showPIPTips: Boolean) {
        mTipsBubble?.dismiss()
        mTipsBubble = null
        if (showPIPTips) {
            this@InMeetingTopPanel.showMeetingInfoTips()
        }
    }

    /**
     * Modes 1 to 5 each pick an icon and a content description for the hand-free button. Any other
     * mode passes resource id 0 and keeps the previous description. Modes 1 to 4 are the same
     * codes the device dialog sends with action 8.
     */
    private fun setAudioOutputIcon(mode: Int) {
        val icon = when (mode) {
            1 -> {
                mBinding.handFreeButton.contentDescription = context.getString(R.string.abt_in_meeting_top_switch_speaker_hand_free_off)
                com.tencent.wemeet.sdk.util.R.drawable.btn_selector_panel_hand_free_off
            }
            2 -> {
                mBinding.handFreeButton.contentDescription = context.getString(R.string.abt_in_meeting_top_switch_speaker_hand_free_on)
                R.drawable.btn_selector_panel_hand_free_on
            }
            3 -> {
                mBinding.handFreeButton.contentDescription = context.getString(R.string.abt_in_meeting_top_switch_speaker_head_phone)
                R.drawable.btn_selector_panel_head_phone
            }
            4 -> {
                mBinding.handFreeButton.contentDescription = context.getString(R.string.abt_in_meeting_top_switch_speaker_bluetooth)
                R.drawable.btn_selector_panel_bluetooth
            }
            5 -> {
                mBinding.handFreeButton.contentDescription = context.getString(R.string.abt_in_meeting_top_switch_speaker_pause)
                R.drawable.btn_in_meeting_speaker_pause
            }
            else -> 0
        }
        mBinding.handFreeButton.setImageResource(icon)
    }

    /**
     * Dismisses any earlier howling bubble first, then builds and shows the new one inside the
     * block given to ImmersiveBarsLayout.runOnLeaveEnded.
     */
    private fun showSpeakerHowlingTip() {
        mPopupWindow?.dismiss()
        ImmersiveBarsLayout.runOnLeaveEnded(this) {
            val bubble = ArrowTipsBubble(context, Gravity.BOTTOM)
            bubble.text = context.getString(R.string.in_meeting_bottom_panel_howling_detect_speaker)
            bubble.onDismissListener = PopupWindow.OnDismissListener { if (mPopupWindow === bubble) mPopupWindow = null }
            mPopupWindow = bubble
            bubble.show(getActivity(), mBinding.handFreeButton)
        }
    }

    /**
     * Returns true only for ORIENTATION_LANDSCAPE. Undefined or missing configuration counts as
     * portrait.
     */
    private fun computeLandscape(): Boolean {
        val activity = context
        val resources = activity?.resources
        val configuration = resources?.configuration
        val orientation = if (activity == null || resources == null || configuration == null) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            configuration.orientation
        }
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Posting waits until the pending layout has run, so onHeightChanged gets the new height
     * rather than the size from before the change.
     */
    private fun requestSizeUpdate() {
        this.post {
            val parentHeight = this@InMeetingTopPanel.height
            callback?.onHeightChanged(parentHeight)
        }
    }

    /**
     * Sends action 18. Reached from the titleInfoView tap and from a click on the code text.
     */
    fun onMeetingCodeTapped() {
        viewModel.handle(18)
    }

    /**
     * One-way switch: nothing in this class sets mIsMeetingReady back to false.
     */
    fun enableOperation() {
        this.mIsMeetingReady = true
    }

    /**
     * Swaps the exit button for the summary close button only when "text" is present. Otherwise it
     * logs and leaves both buttons as they are.
     */
    fun showSummaryPageCloseBtn(values: Variant.Map) {
        if (values.has("text")) {
            ViewUtils.setVisible(mBinding.exitButton, false)
            ViewUtils.setVisible(mBinding.summaryCloseButton, true)
            mBinding.summaryCloseButton.text = values.getString("text")
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid summary page close btn text", null,
                    "InMeetingTopPanel.kt", "showSummaryPageCloseBtn", 649)
        }
    }

    fun setCallback(cb: Callback) {
        callback = cb
    }

    val binding get() = mBinding

    /**
     * Reports the height once the view is attached, since it is unknown before then.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestSizeUpdate()
    }

    // A run of taps after a long press posts the Xcast tips event
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A DOWN more than 1000 ms after the last release restarts the count. A release counts
        // only if onLongClick fired during that same press, and any other release resets to 0. For
        // example, six long presses, each starting within 1000 ms of the previous release, reach
        // TAP_THRESHOLD. The event is always passed on to super.
        if (ev != null && mIsXCastTipsEnable) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onLongPressed = false
                    if (SystemClock.uptimeMillis() - lastTapTime > 1000L) {
                        tapCount = 0
                    }
                }
                MotionEvent.ACTION_UP -> {
                    lastTapTime = SystemClock.uptimeMillis()
                    if (onLongPressed) {
                        if (++tapCount >= TAP_THRESHOLD) {
                            EventDispatcher.getDefault().post(XcastTipsTriggerEvent())
                            tapCount = 0
                        }
                    } else {
                        tapCount = 0
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Every branch ends by posting MainVideoTouchEvent, except the hand-free branch, which returns
     * early while the meeting is not ready.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnInMeetingExit -> {
                callback?.onExitClick()
            }
            R.id.tvInMeetingMeetingCode -> {
                onMeetingCodeTapped()
            }
            R.id.btnInMeetingHandFree -> {
                if (!mIsMeetingReady) return
                // Hand-free sends action 8 and then action 37, in that order.
                viewModel.handle(8)
                viewModel.handle(37)
            }
            R.id.meetingInfoPanel -> {
                // This click only records an empty trace section.
                Trace.beginSection("meetingInfoPanel_Click_Event")
                Trace.endSection()
            }
        }
        EventDispatcher.getDefault().post(MainVideoTouchEvent())
    }

    /**
     * Returning true consumes the long press, so no click follows. The flag feeds the gesture
     * counter in dispatchTouchEvent.
     */
    override fun onLongClick(v: View?): Boolean {
        onLongPressed = true
        EventDispatcher.getDefault().post(MainVideoTouchEvent())
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val typedValue = TypedValue()
        resources.getValue(R.dimen.in_meeting_panel_top_scale, typedValue, true)
        this.requestLayout()
        val checkLandscape = computeLandscape()
        // The view model hears about orientation only when it actually flips. Height is
        // re-reported on every configuration change.
        if (onLandscape != checkLandscape) {
            onLandscape = checkLandscape
            updateOrientation()
        }
        requestSizeUpdate()
        // Posting lets the new layout settle before the bubble and PIP tips are repositioned
        // against their anchors.
        this.post {
            // Bubble 模式：重新计算 bubble 位置
            mTipsBubble?.updatePosition(mBinding.titleBottom)
            mBinding.pipIconView.updateTips()
        }
    }

    override fun onStateChange(data: Variant.Map) {
        super.onStateChange(data)
    }

    /**
     * Fixed view-model type code for this view.
     */
    override val viewModelType get(): Int = 20

    override fun onStateChange(params: StatefulData) {
        super.onStateChange(params)
    }

    override fun onStatelessInit(params: Variant.Map) {
        super.onStatelessInit(params)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // When the first shared provider yields a size, the second provider is watched with a
        // collector built from that size. Both watches run in viewModelScope.
        ProviderRegistry.Lookup(StateFlowHolderH::class.java).resolve(MVVMViewUtils.getBaseActivity(this)).watchShared(viewModelScope) { maxSize ->
            ProviderRegistry.Lookup(StateFlowHolderL::class.java).resolve(MVVMViewUtils.getBaseActivity(this)).watchShared(viewModelScope, meetingStateCollector(maxSize))
        }
        // Sends the starting orientation as soon as a view model is attached, because
        // onConfigurationChanged reports only changes.
        onLandscape = computeLandscape()
        updateOrientation()
    }

    private fun updateOrientation() {
        viewModelScope.launch {
            // Sends action 30 with 1 for portrait and 0 for landscape. When onLandscape is true,
            // takeIf yields null and the elvis gives 0.
            viewModel.handle(30, Variant.CREATOR.ofInt(1.takeIf { !onLandscape } ?: 0))
        }
    }

    /**
     * While the permission notice is showing, the PIP tips wait for that notice's dismiss
     * listener. Otherwise they are shown at once.
     */
    private fun showMeetingInfoTips() {
        if (MVVMViewUtils.getBaseActivity(this).permissionNotifyView.isNotifyShown()) {
            MVVMViewUtils.getBaseActivity(this).permissionNotifyView.setOnDismissListener {
                this.onMeetingInfoTipsDismissedSelf()
            }
        } else {
            mBinding.pipIconView.showTips()
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override val viewParams get(): Variant {
        return super.viewParams
    }

    /**
     * Replaces any open dialog. Each row is marked selected when currentDevice matches its code
     * (bluetooth 4, headset 3, earphone 1, speaker 2). Picking a row dismisses the dialog and,
     * once ready, sends action 8 with that code.
     */
    private fun showSelectDeviceDialog(blueToothName: String, headsetName: String, speakerName: String, earphoneName: String, currentDevice: Int) {
        if (mSpeakerSelectDialog?.isShowing == true) {
            mSpeakerSelectDialog?.dismiss()
        }

        if (this.context == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "start activity finished", null,
                    "InMeetingTopPanel.kt", "showSelectDeviceDialog", 256)
            return
        }

        val activity = context ?: return
        mSpeakerSelectDialog = SpeakerSelectDialog(activity, BaseR.style.WemeetCustomDialogV2)
        // Clears the field only if it still refers to this dialog, so dismissing an old dialog
        // does not drop a newer one.
        mSpeakerSelectDialog?.setOnDismissListener { d -> if (mSpeakerSelectDialog === d) mSpeakerSelectDialog = null }
        val dialog = mSpeakerSelectDialog
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setBluetooth(blueToothName, currentDevice == 4) { _, _ ->
            dialog.dismiss()
            if (mIsMeetingReady) {
                viewModel.handle(8, Variant.CREATOR.ofInt(4))
            }
        }

        dialog?.setHeadset(headsetName, currentDevice == 3) { _, _ ->
            dialog.dismiss()
            if (mIsMeetingReady) {
                viewModel.handle(8, Variant.CREATOR.ofInt(3))
            }
        }

        dialog?.setEarphone(earphoneName, currentDevice == 1) { _, _ ->
            dialog.dismiss()
            if (mIsMeetingReady) {
                viewModel.handle(8, Variant.CREATOR.ofInt(1))
            }
        }

        dialog?.setSpeaker(speakerName, currentDevice == 2) { _, _ ->
            dialog.dismiss()
            if (mIsMeetingReady) {
                viewModel.handle(8, Variant.CREATOR.ofInt(2))
            }
        }
        dialog?.show()
    }

    private fun showMeetingInfoBubble(params: Variant.Map) {
        val bubble = ArrowTipsBubble(context, Gravity.BOTTOM)
        bubble.text = params.getString("content")
        bubble.onDismissListener = PopupWindow.OnDismissListener { this.onMeetingInfoBubbleDismissed() }
        bubble.onClickListener = View.OnClickListener { this.onMeetingInfoBubbleClick() }
        bubble.windowType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        // Auto-dismiss is set only for a positive show_time_ms. A missing, zero or negative value
        // leaves the bubble's own default.
        if (params.has("show_time_ms")) {
            val timeMs = params.getInteger("show_time_ms")
            if (timeMs > 0) {
                bubble.autoDismissDelay = timeMs
            }
        }
        // post 确保 inMeetingTitleBottom 已完成 layout
        this.post {
            bubble.show(getActivity(), mBinding.titleBottom)
        }
        mTipsBubble = bubble
    }

    /**
     * Dismissing the bubble and tapping it both clear mTipsBubble and then offer the PIP tips.
     */
    private fun onMeetingInfoBubbleDismissed() {
        dismissTipsBubble(true)
    }

    private fun onMeetingInfoBubbleClick() {
        dismissTipsBubble(true)
    }

    private fun onMeetingInfoTipsDismissedSelf() {
        mBinding.pipIconView.showTips()
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kAudioOutputMode)
    fun bindAudioOutputMode(newValue: Int) {
        setAudioOutputIcon(newValue)
    }

    /**
     * Hides the hand-free button when the connect mode is 0.
     */
    @VMProperty(name = RProp.InmeetingStatusVm_kAudioConnectMode)
    fun bindAudioOuputOn(newValue: Variant) {
        ViewUtils.setVisible(mBinding.handFreeButton, newValue.asInt() != 0)
    }

    /**
     * A device refresh closes any open selection dialog, so the list it shows does not go stale.
     */
    @VMProperty(name = RProp.InmeetingStatusVm_kAudioOutputDeviceRefresh)
    fun onAudioOutputDeviceRefresh(data: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, " ", null, "InMeetingTopPanel.kt",
                "onAudioOutputDeviceRefresh", 245)
        if (mSpeakerSelectDialog?.isShowing == true) {
            mSpeakerSelectDialog?.dismiss()
        }
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kAudioOutputSelect)
    fun onBindAudioSelect(data: Variant.Map) {
        // Reads the four device names and the current device code from the map and opens the
        // selection dialog.
        LoggerHolder.log(6, LogTag.DEFAULT.name, " $data ", null, "InMeetingTopPanel.kt", "onBindAudioSelect", 234)
        val bluetoothName = data.getString("bluetooth_name")
        val earphoneName = data.getString("earphone_name")
        showSelectDeviceDialog(bluetoothName, data.getString("headset_name"), data.getString("speaker_name"), earphoneName,
                data.getInt("current_device"))
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kShowSpeakerHowlingTip)
    fun bindShowSpeakerHowlingTip(newValue: Variant.Map) {
        // The map is stored only after the bubble is requested.
        showSpeakerHowlingTip()
        mHowlingTextUIData = newValue
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kShowRearCameraTip)
    fun bindShowRearCameraTip(variant: Variant) {
        val anchor = mBinding.cameraSwitchButton
        val arrowTipsBubble = ArrowTipsBubble(context, Gravity.BOTTOM)
        arrowTipsBubble.text = variant.asString()
        arrowTipsBubble.onDismissListener = PopupWindow.OnDismissListener {
            arrowTipsBubble.dismiss()
        }
        arrowTipsBubble.textSizeDp = 8f
        arrowTipsBubble.autoDismissDelay = 3000
        arrowTipsBubble.show(getActivity(), anchor)
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kUiData)
    fun bindUiData(uiData: Variant.Map) {
        // Stored first so that a later hide can show this text. Missing or invalid colour strings
        // fall back via toColorOrDefault.
        mHiddenMeetingCode = uiData.getString("hide_meeting_code_content")
        mBinding.exitButton.apply {
            text = uiData.getString("exit_text")
            setTextColor(uiData.getString("exit_text_color").toColorOrDefault())
        }
        mBinding.titleInfoView.binding.tvInMeetingMeetingHideContent.text = mHiddenMeetingCode
        setBackgroundColor(uiData.getString("background_color").toColorOrDefault())
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kFormattedMeetingCode)
    fun bindFormattedMeetingCode(code: String) {
        mBinding.titleInfoView.binding.tvInMeetingMeetingCode.text = code
        // The block callback receives the code only while the code view is visible.
        if (mBinding.titleInfoView.binding.tvInMeetingMeetingCode.visibility == VISIBLE) {
            meetingCodeBlockText(code)
        }
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kCameraOn)
    fun bindCameraOn(newValue: Boolean) {
        mBinding.cameraSwitchButton.visibility = if (newValue) VISIBLE else GONE
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kPassword)
    fun onBindPasswordShown(password: String) {
        // An empty password leaves the password view as it was; it does not hide it.
        if (password.length > 0) {
            with(mBinding.passwordView) {
                visibility = VISIBLE
                text = password
            }
        }
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kCalling)
    fun onCalling(isCalling: Boolean) {
        val cameraBtn = mBinding.cameraSwitchButton
        // The camera button is activated only while no call is in progress.
        cameraBtn.isActivated = !isCalling
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kMeetingInfoShortcutTips)
    fun bindMeetingInfoShortcutTips(variant: Variant.Map) {
        // The not_show_meeting_info_tips key skips the bubble and goes straight to the PIP tips. A
        // visible permission notice does the same and logs it. Otherwise the meeting-info bubble
        // is shown.
        if (variant.has("not_show_meeting_info_tips")) {
            showMeetingInfoTips()
            return
        }
        if (MVVMViewUtils.getBaseActivity(this).permissionNotifyView.isNotifyShown()) {
            showMeetingInfoTips()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${MVVMViewUtils.getBaseActivity(this).permissionNotifyView} shown", null,
                    "InMeetingTopPanel.kt", "bindMeetingInfoShortcutTips", 434)
        } else {
            showMeetingInfoBubble(variant)
        }
    }

    /**
     * Assumes the hosting activity is an InMeetingActivity.
     */
    @VMProperty(name = RProp.InmeetingStatusVm_kGoToMeetingInfoPage)
    fun gotoMeetingInfoPage() {
        (getActivity() as InMeetingActivity).openMeetingInfoPage()
    }

    /**
     * One flag drives both icons and whether the code text and info panel accept clicks.
     */
    @VMProperty(name = RProp.InmeetingStatusVm_kShowMeetingInfoIcon)
    fun bindShowMeetingInfoIcon(isIconShow: Boolean) {
        mBinding.titleInfoView.binding.btnInMeetingProtect.visibility = if (isIconShow) VISIBLE else GONE
        mBinding.titleInfoView.binding.btnInMeetingBusiness.visibility = if (isIconShow) VISIBLE else GONE
        mBinding.titleInfoView.binding.tvInMeetingMeetingCode.isClickable = isIconShow
        mBinding.meetingInfoPanel.isClickable = isIconShow
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kAnimateMeetingInfoExtraBtn)
    fun onAnimationInfoStop() {
        mBinding.titleInfoView.playIconZoom()
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kNeedMeetingInfoBtnRect)
    fun onCollectMeetingInfoExtraBtnPos() {
        // Sends the target's window rectangle as left/top plus right/bottom. For example, x 100
        // with width 40 gives cx 140. Nothing is sent while no view model is attached.
        val targetView = mBinding.titleInfoView.getTargetView()
        val meetingInfoPos = targetView.getLocationInWindow()
        val x = meetingInfoPos.x
        val y = meetingInfoPos.y
        val cx = x + targetView.width
        val cy = y + targetView.height
        if (isViewModelAttached) {
            viewModel.handle(38, Variant.CREATOR.ofMap("meeting_info_x" to x, "meeting_info_y" to y, "meeting_info_cx" to cx, "meeting_info_cy" to cy))
        }
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kImmersiveMode)
    fun bindImmersiveMode(variant: Variant) {
        dismissTipsBubble(false)
        mBinding.pipIconView.dismissTips()
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kParticipantsCount)
    fun onParticipantsCountChanged(data: Variant.Map) {
        mBinding.attendeeCountView.apply {
            text = data.getString("text")
            ViewUtils.setVisible(this, data.getBoolean("visibility"))
        }
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kXcastTipsEnable)
    fun onXcastTipsEnable(variant: Variant) {
        mIsXCastTipsEnable = variant.asBoolean()
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kHideMeetingCodeAndPassword)
    fun onBindHidePasswordAndMeetingCode(hide: Boolean) {
        // An empty code hides it just like the flag does. For example, hide false with no code set
        // still shows mHiddenMeetingCode and hides the password.
        if (hide || mBinding.titleInfoView.binding.tvInMeetingMeetingCode.getText().isEmpty()) {
            mBinding.passwordView.visibility = GONE
            mBinding.titleInfoView.binding.tvInMeetingMeetingCode.visibility = GONE
            mBinding.titleInfoView.binding.tvInMeetingMeetingHideContent.visibility = VISIBLE
            mBinding.titleInfoView.binding.tvInMeetingMeetingHideContent.text = mHiddenMeetingCode

        } else {
            mBinding.passwordView.visibility = VISIBLE
            mBinding.titleInfoView.binding.tvInMeetingMeetingCode.visibility = VISIBLE
            mBinding.titleInfoView.binding.tvInMeetingMeetingHideContent.visibility = GONE
        }
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kCameraFrontFlag)
    fun onBindSwitchFontCamera(front: Boolean) {
        // The description names the camera a switch would move to: back when front is true.
        mBinding.cameraSwitchButton.contentDescription = context.getString(if (front) R.string.abt_in_meeting_top_switch_back_camera else R.string.abt_in_meeting_top_switch_front_camera)
    }

    @VMProperty(name = RProp.InmeetingStatusVm_kShowLiveStatusTips)
    fun bindLivingTip(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "bind living tip:$data", null, "InMeetingTopPanel.kt", "bindLivingTip", 485)
        val livingVisible = data.getBoolean("visible")
        val livingText = data.getString("hint")
        // The label text is updated only when the label is visible. Hiding leaves the old text in
        // place.
        if (livingVisible) {
            mBinding.livingIcon.visibility = View.VISIBLE
            mBinding.livingText.visibility = View.VISIBLE
            mBinding.livingText.text = livingText
        } else {
            mBinding.livingIcon.visibility = View.GONE
            mBinding.livingText.visibility = View.GONE
        }
    }

    /**
     * Each meeting state first sends RefreshMeetingInfo, then builds the display code. Off the
     * branch's platform, a compliance-disallowed state appends " | " plus the tenant version. Both
     * the raw and display codes go to the view model and the title view. Platform info is visible
     * only for TenantVersion.TenantState.
     */
    private fun meetingStateCollector(maxSize: Pair<Int, Int>): suspend (MeetingState) -> Unit = { state: MeetingState ->
        viewModel.handle(MeetingActions.RefreshMeetingInfo)

        val platform = state.competeMeetingInfo.platform
        val displayMeetingCode = state.competeMeetingInfo.meetingDisplayCode
        val complianceAllowed = state.competeMeetingInfo.complianceAllowed
        val tenantVersion = state.competeMeetingInfo.tenantVersion
        val platformVisibility = tenantVersion == TenantVersion.TenantState
        val displayMeetingCodeText = if (platform == Platform.TWorks) {
            displayMeetingCode.isNotBlank().yes(displayMeetingCode)
        } else {
            var text = "$displayMeetingCode"
            if (complianceAllowed.not()) {
                text += " | ${tenantVersion.toString()}"
            }
            text
        }
        viewModel.handle(WemeetVM.Event.MeetingInfo.UpdateMeetingCode, Variant.CREATOR.ofMap("code" to displayMeetingCode, "code_for_display" to displayMeetingCodeText))
        mBinding.titleInfoView.updatePlatformInfo(displayMeetingCode, tenantVersion.toString(), displayMeetingCodeText, platformVisibility)
    }
}
