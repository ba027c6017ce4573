/*
 * Acts as the in-meeting toolbar microphone icon, bound to a stateful view model. It sends clicks,
 * volume-key events, headset broadcasts, microphone permission grants and meeting lifecycle
 * callbacks to the view model as numbered handle calls. The view model pushes state back through
 * the annotated methods, which choose the visible mic layout, set text color, clickability and
 * alpha, and create tip bubbles. Every listener and receiver is registered in onViewModelAttached
 * and released in onViewModelDetached, so those two must stay paired. The howling tip bubble is
 * kept in tipsBubble so that configuration changes can re-show it and hiding the view can dismiss
 * it.
 */
package com.tencent.wemeet.module.audio.view

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import audio.binding.AudioToolbarBinding
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.audio.broadcast.HeadsetBroadcastReceiver
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingLifecycleCallback
import com.tencent.wemeet.sdk.meeting.inmeeting.VolumeListenerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.PstnArrowTipsBubble
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import org.greenrobot.eventbus.EventBus
import app.model.ToolbarPermissionGrantedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.torvirio.MVVMViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the volume listener so that volume-key events reach the view model while a view model
 * is attached.
 */
@WemeetModule(name = "audio")
class AudioIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, VolumeListenerHelper.VolumeListener {

    /**
     * Created on attach and released and nulled on detach, so it exists only while a view model is
     * bound.
     */
    private var volumeListenerHelper: VolumeListenerHelper? = null
    /**
     * Holds the howling tip bubble from the moment it is built until it is dismissed or its
     * delayed show finds this view hidden.
     */
    private var tipsBubble: PstnArrowTipsBubble? = null
    /**
     * Non-null while a receiver is registered; registerHeadSetReceiver checks it to avoid
     * registering twice.
     */
    private var headsetReceiver: HeadsetBroadcastReceiver? = null
    /**
     * Throttle window in milliseconds for both click listeners.
     */
    private val throttleIntervalMs = 1000
    /**
     * Inflates the toolbar layout with this FrameLayout as parent, so the child views exist before
     * onFinishInflate wires clicks.
     */
    private val binding = AudioToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Registered with the pip controller on attach. onStart sends the same request as the
     * device-select button, and onStop attempts an audio push with an empty action source.
     */
    private val micStateListener = object : MeetingLifecycleCallback {
        override fun onStart() {
            viewModel.handle(945680941)
        }

        override fun onStop() {
            tryPushAudio()
        }
    }

    private fun getInMeetingController(context: Context): InMeetingController? {
        // Yields null when the context is not an activity or the activity is not an
        // InMeetingController, so every caller uses safe calls.
        return context.asActivity()?.takeIf { it is InMeetingController } as InMeetingController?
    }

    private fun registerHeadSetReceiver() {
        // A repeated attach returns here, leaving the existing registration in place.
        if (headsetReceiver != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "headset receiver is exist", null,
                "AudioIconView.kt", "registerHeadSetReceiver", 94)
            return
        }
        headsetReceiver = HeadsetBroadcastReceiver(
            object : HeadsetBroadcastReceiver.HeadsetListener {
                override fun onMicMuteState(vendorName: String, productName: String) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "onMicMuteStateChange: vendorName = $vendorName, productName = $productName", null,
                        "AudioIconView.kt", "onMicMuteStateChange", 99)
                    // Marks the push request as coming from the headset so the view model can tell
                    // it apart from a tap.
                    tryPushAudio("by_headset")
                }

                override fun onDeviceInfo(vendorName: String, productName: String) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "onDeviceInfoReceived: vendorName = $vendorName, productName = $productName", null,
                        "AudioIconView.kt", "onDeviceInfoReceived", 104)
                    sendDeviceInfo(vendorName, productName)
                }
            }
        )
        // Listens only for the two custom headset actions. RECEIVER_EXPORTED lets broadcasts sent
        // from outside the app reach the receiver.
        val intentFilter = IntentFilter().apply {
            addAction("custom.bluetooth.headset.ACTION_MIC_MUTE_STATE_CHANGE")
            addAction("custom.bluetooth.headset.GET_DEVICE_INFO_RSP")
        }
        ReceiverMonitor.registerReceiver(
            context,
            headsetReceiver,
            intentFilter,
            Context.RECEIVER_EXPORTED
        )
    }

    private fun unregisterHeadSetReceiver() {
        ReceiverMonitor.unregisterReceiver(context, headsetReceiver)
        // Clearing the field lets the next attach register a fresh receiver.
        headsetReceiver = null
    }

    private fun tryPushAudio(actionFrom: String = "") {
        getInMeetingController(context)?.isLoading?.takeIf { !it }?.let {
            return
        }
        if (binding.userInfoView.isMicActive()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "disable click when loading", null,
                "AudioIconView.kt", "tryPushAudio", 145)
            return
        }

        // The action_from value is empty for taps and meeting stops, and "by_headset" for headset
        // mute events.
        viewModel.handle(
            971356464, Variant.ofMap(
                "action_from" to actionFrom
            )
        )
    }

    /**
     * Passes the headset's vendor and product names to the view model unchanged.
     */
    private fun sendDeviceInfo(vendorName: String, productName: String) {
        viewModel.handle(
            16435374, Variant.ofMap(
                "vendor_name" to vendorName,
                "product_name" to productName
            )
        )
    }

    /**
     * Events are dropped while no view model is attached.
     */
    override fun onVolumeUp(data: Variant.Map) {
        if (isViewModelAttached) {
            viewModel.handle(704406571, data)
        }
    }

    @VMProperty(name = 441183015)
    fun handleAudioConnectMode(data: Variant.Map) {
        // Example: connect_mode 0 with phone_calling true gives the disabled color, sets pip
        // audioConnected to false and shows the alternate layout. connect_mode 2 with
        // phone_calling true gives white text on the normal layout.
        val connectMode = data.getInt("connect_mode")
        val isPhoneCalling = data.getBoolean("phone_calling")
        // Text is dimmed only when a phone call is active and connect mode is not 2.
        val textColorStatus = if (isPhoneCalling && connectMode != 2) {
            com.tencent.wemeet.module.audio.R.color.wm_audio_color_text_disabled
        } else {
            R.color.white
        }
        val textColor = getColor(textColorStatus)
        getInMeetingController(context)?.pipController?.audioConnected = connectMode != 0
        getInMeetingController(context)?.pipController?.isPhoneCalling = isPhoneCalling
        if (connectMode == 0) {
            binding.llInMeetingBottomMicNormal.visibility = View.GONE
            binding.llInMeetingBottomMicAlt.visibility = View.VISIBLE
            binding.tvInMeetingBottomMicAlt.setTextColor(textColor)
        } else {
            binding.llInMeetingBottomMicNormal.visibility = View.VISIBLE
            binding.llInMeetingBottomMicAlt.visibility = View.GONE
            binding.tvInMeetingBottomMicNormal.setTextColor(textColor)
        }
        // The device-select button is activated only when no phone call is in progress.
        binding.btnInMeetingMicSelectDevice.isActivated = !isPhoneCalling
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so the bubble is re-shown after the new layout pass. With no bubble held, the
        // extension call does nothing.
        post { tipsBubble.repositionTipsBubble() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both listeners use the one-second throttle, so rapid repeat taps produce one request.
        binding.llInMeetingBottomMicNormal.setOnThrottleClickListener(throttleIntervalMs) { tryPushAudio() }
        binding.btnInMeetingMicSelectDevice.setOnThrottleClickListener(throttleIntervalMs) {
            viewModel.handle(945680941)
        }
    }

    @VMProperty(name = 339179856)
    fun onIconEnable(data: Variant.Map) {
        val enable = data.getBoolean("enable")
        binding.llInMeetingBottomMicNormal.isClickable = enable
        // A disabled icon fades the whole view to 30% opacity. Only the normal mic layout has its
        // clickability changed.
        alpha = if (enable) {
            1f
        } else {
            0.3f
        }
    }

    @VMProperty(name = 815175865)
    fun onMicViewSelfInfo(userInfo: Variant.Map) {
        // The user info view also supplies the mic-active state that tryPushAudio checks.
        binding.userInfoView.setUser(userInfo)
    }

    override fun onStateChange(data: Variant.Map) {
        super.onStateChange(data)
    }

    override fun onStatelessInit(data: Variant.Map) {
        super.onStatelessInit(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // Only a RECORD_AUDIO grant acts here. It sends a push request flagged as coming from the
        // grant, then sends true to a second handler.
        if (isViewModelAttached && Manifest.permission.RECORD_AUDIO == event.permission) {
            viewModel.handle(971356464, Variant.ofMap("by_permission_grand" to true))
            viewModel.handle(200826344, Variant.ofBoolean(true))
        }
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        // Each registration in this method has a matching release in onViewModelDetached. Removing
        // either side leaks listeners or leaves them unbound.
        EventBus.getDefault().register(this)
        volumeListenerHelper = VolumeListenerHelper(MVVMViewUtils.getBaseActivity(this))
        volumeListenerHelper?.addListener(this)
        getInMeetingController(context)?.pipController?.registerObserver(micStateListener)
        registerHeadSetReceiver()
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
        volumeListenerHelper?.release()
        volumeListenerHelper = null
        getInMeetingController(context)?.pipController?.unregisterObserver(micStateListener)
        unregisterHeadSetReceiver()
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reacts only when this view itself becomes hidden, not when a descendant does. A showing
        // bubble is dismissed, which also triggers its dismiss callback.
        if (changedView === this && visibility != View.VISIBLE) {
            tipsBubble?.takeIf { it.isShowing }?.dismiss()
        }
    }

    @VMCall(name = 243044692)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // Returns false without building a bubble when the helper refuses. It also returns false
        // when this view is inside the toolbar or not shown.
        val canShowTips = ToolBarTipsHelper.shouldShowTips(this, params)
        if (!canShowTips) {
            return false
        }
        var status = false
        if (!ToolBarTipsHelper.isViewInToolBar(this) && ViewUtils.isShown(this)) {
            val tipsType = params.getInt("tips_type")
            // Example: tips_type 26 centers the bubble horizontally above the icon, and any other
            // type aligns it to the start edge.
            val gravity = if (tipsType == 26) {
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.TOP or Gravity.START
            }
            val toolBarTipsBubble = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params,
                { showBalloonTipsWhenAttached() },
                gravity = gravity
            )
            // The bubble is not dismissible through the helper's default handling.
            toolBarTipsBubble.dismissible = false
            ToolBarTipsHelper.setupArrowTipsBubble(toolBarTipsBubble, this)
            // tips_type 0 also gets a bubble offset of 5dp by 10dp, converted to pixels.
            if (params.getInt("tips_type") == 0) {
                ToolBarTipsHelper.setBubbleOffset(DimenUtil.dp2px(5.0f), DimenUtil.dp2px(10.0f))
            }
            // The returned status comes from the helper's attempt to show pending popups after the
            // panel is shown.
            status = ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        }
        return status
    }

    /**
     * Passed to the toolbar bubble as a callback. It defers the view model notification until this
     * view is attached.
     */
    private fun showBalloonTipsWhenAttached() {
        doOnAttach {
            viewModel.handle(574785686)
        }
    }

    @VMProperty(name = 934433057)
    fun showPstnAudioConflictHowlingTips(data: Variant.Map) {
        val audioArrowTips = PstnArrowTipsBubble(
            context,
            gravity = Gravity.TOP,
            disableArrowAnimation = false,
            layoutId = R.layout.layout_arrow_howling_tips_pstn
        )
        // The first text slot is left empty, and the content and button title come from the view
        // model data.
        audioArrowTips.bindTexts(
            "",
            data.getString("tips_content"),
            data.getString("btn_title")
        )
        audioArrowTips.setOnDismiss {
            clearAndShowHowlingTipsWhenAttached()
        }
        val padding = DensityUtil.dp2px(16.0f)
        audioArrowTips.setPadding(padding, 0, padding, DensityUtil.dp2px(8.0f))
        audioArrowTips.setContentWidth(300f)
        // The layout callback returns false after launching a coroutine. The coroutine waits 500
        // ms, then shows the bubble or drops the reference if this view is no longer shown.
        audioArrowTips.showAfterLayout(this) {
            // show after a short delay, dropping the bubble if this view is no longer shown
            viewModelScope.launch {
                delay(500)
                if (!ViewUtils.isShown(this@AudioIconView)) {
                    tipsBubble = null
                } else {
                    audioArrowTips.show(this@AudioIconView)
                }
            }
            false
        }
        // Stored before the delayed show runs, so reposition and dismiss can reach the bubble in
        // the meantime.
        tipsBubble = audioArrowTips
    }

    /**
     * Runs on dismiss. It clears the reference first so a later configuration change cannot
     * re-show a dismissed bubble, then notifies the view model once attached.
     */
    private fun clearAndShowHowlingTipsWhenAttached() {
        tipsBubble = null
        doOnAttach {
            viewModel.handle(1221773204)
        }
    }

    /**
     * Re-showing the bubble anchored to this view is how it follows layout changes. A null
     * receiver makes this a no-op.
     */
    private fun PstnArrowTipsBubble?.repositionTipsBubble() {
        this?.show(this@AudioIconView)
    }

    override val viewParams: Variant
        get() = super.viewParams

    /**
     * Fixed type id that selects which view model this view binds to.
     */
    override val viewModelType: Int
        get() = 446369922

    /**
     * Same attach guard as onVolumeUp, sent to the volume-down handler.
     */
    override fun onVolumeDown(data: Variant.Map) {
        if (isViewModelAttached) {
            viewModel.handle(332156936, data)
        }
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }
}
