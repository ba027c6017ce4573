/*
 * Renders the pre-meeting microphone control and relays its clicks, permission grants and volume
 * events to a StatefulViewModel as numbered handle calls, while @VMProperty and @VMCall methods
 * update it from the view model. Attaching the view model registers the view with EventBus, a
 * VolumeListenerHelper and the picture-in-picture controller; detaching undoes each of these. Two
 * kinds of arrow tip bubbles can appear above the icon. The howling-tips bubble is kept in
 * pstnTipsBubble so that configuration changes show it again and hiding the view dismisses it.
 * When either kind of bubble is dismissed, the view model is notified once the view is attached
 * again.
 */
package com.tencent.wemeet.module.audio.view

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import app.model.ToolbarPermissionGrantedEvent

import audio.binding.PreviewAudioToolbarBinding

import app.torvirio.MVVMViewUtils

import org.greenrobot.eventbus.EventBus

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.VolumeListenerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingLifecycleCallback
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.PstnArrowTipsBubble
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "audio")
class PreviewAudioIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, VolumeListenerHelper.VolumeListener {

    // region Model Property


    private var pstnTipsBubble: PstnArrowTipsBubble? = null // 工具栏气泡
    /**
     * Exists only between onViewModelAttached and onViewModelDetached; while it exists, onVolumeUp
     * and onVolumeDown receive callbacks.
     */
    private var volumeListenerHelper: VolumeListenerHelper? = null

    /**
     * One shared window, in milliseconds, for both click listeners set up in onFinishInflate.
     */
    private val clickThrottleMs = 1000
    /**
     * Inflated with this FrameLayout as its parent, so the toolbar layout becomes this view's
     * content at construction time.
     */
    private val binding = PreviewAudioToolbarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Registered with the picture-in-picture controller on attach and unregistered on detach, so
     * it must stay the same instance for unregisterObserver to match it.
     */
    private val bubbleActionListener: MeetingLifecycleCallback = object : MeetingLifecycleCallback {
        override fun onStart() {
            getViewModel().handle(945680941)
        }

        override fun onStop() {
            tryPushAudio()
        }
    }

    /**
     * Returns null when the context does not resolve to an activity or that activity does not
     * implement InMeetingController; every caller uses safe calls for this case.
     */
    private fun getInMeetingController(context: Context): InMeetingController? = context.asActivity()?.let {
        it as? InMeetingController
    }

    private fun showPstnTipsBubble() {
        pstnTipsBubble?.show(this)
    }

    private fun showBalloonTipsOnAttach() {

        doOnAttach {
            getViewModel().handle(574785686)
        }
    }
    private fun showHowlingTipsOnAttach() {
        // Dropping the reference stops onConfigurationChanged from showing the old howling bubble
        // again.
        pstnTipsBubble = null
        doOnAttach { getViewModel().handle(1221773204) }
    }

    /**
     * Reached from the normal-mic click and from the PiP onStop callback; only when neither early
     * return fires does it send the button's current pre-meeting mic state under the "mic_state"
     * key.
     */
    private fun tryPushAudio() {
        val controller = getInMeetingController(context)
        if (controller != null && !controller.isLoading) return

        if (binding.btnInMeetingMic.isMicReady()) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "disable click when loading",
                null,
                "PreviewAudioIconView.kt",
                "tryPushAudio",
                103
            )
            return
        }
        val micState = binding.btnInMeetingMic.premeetingMicState
        getViewModel().handle(265628, Variant.ofMap("mic_state" to micState))
    }

    // endregion

    // region Android Override Method

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Posted so the bubble is shown again later on the UI thread, after this configuration
        // callback has finished.
        post {
            showPstnTipsBubble()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.llInMeetingBottomMicNormal.setOnThrottleClickListener(clickThrottleMs) {
            tryPushAudio()
        }
        binding.btnInMeetingMicSelectDevice.setOnThrottleClickListener(clickThrottleMs) {
            getViewModel().handle(945680941)
        }
    }

    @VMProperty(
        name = 339179856,
    )
    fun onIconEnable(data: Variant.Map) {
        // For example, enable=false makes the mic row unclickable and dims the whole view to 0.3
        // alpha, while enable=true restores clicks and full opacity.
        binding.llInMeetingBottomMicNormal.isClickable = data.getBoolean("enable")
        alpha = if (data.getBoolean("enable")) 1f else 0.3f
    }

    /**
     * 根据音频链路模式切换话筒显示
     */
    @VMProperty(
        name = 785532298,
    )
    fun handleAudioConnectMode(audioConnectMode: Int) {
        val pip = getInMeetingController(context)?.getPipController()
        // Mode 0 marks audio as not connected on the PiP controller and shows only the
        // select-device row; any other value, such as 2, marks it connected and shows only the
        // normal mic row.
        pip?.audioConnected = audioConnectMode != 0

        when (audioConnectMode) {
            0 -> {
                binding.llInMeetingBottomMicNormal.isVisible = false
                binding.llInMeetingBottomMicSelectDevice.isVisible = true
            }
            else -> {
                binding.llInMeetingBottomMicNormal.isVisible = true
                binding.llInMeetingBottomMicSelectDevice.isVisible = false
            }
        }
    }


    @VMProperty(name = 815175865)
    fun onMicViewSelfInfo(userInfo: Variant.Map) {
        binding.btnInMeetingMic.setUser(userInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // Reacts only to RECORD_AUDIO grants, and only while a view model is attached, because
        // getViewModel is called next.
        if (isViewModelAttached() && event.permission == Manifest.permission.RECORD_AUDIO) {
            getViewModel().handle(
                265628,
                Variant.ofMap(
                    "by_permission_grand" to true,
                    "mic_state" to binding.btnInMeetingMic.premeetingMicState
                )
            )
            // Sent after the mic-state message, so the view model receives the state first and
            // then the true flag.
            getViewModel().handle(200826344, Variant.ofBoolean(true))
        }
    }

    // 自身隐藏时关闭正在显示的气泡
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own change counts; a change reported for an ancestor passes through
        // changedView and does not dismiss the bubble.
        if (changedView === this && visibility != View.VISIBLE) {
            pstnTipsBubble?.takeIf { it.isShowing }?.dismiss()
        }
    }

    // endregion

    // region MVVM Override Method

    override val viewModelType get(): Int = 147437424

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration is required for onToolbarPermissionGranted to receive events;
        // onViewModelDetached unregisters, so attach and detach must alternate.
        EventBus.getDefault().register(this)
        volumeListenerHelper = VolumeListenerHelper(MVVMViewUtils.getBaseActivity(this)).also {
            it.addListener(this)
        }
        getInMeetingController(context)?.getPipController()?.registerObserver(bubbleActionListener)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
        volumeListenerHelper?.release()
        volumeListenerHelper = null
        getInMeetingController(context)?.getPipController()?.unregisterObserver(bubbleActionListener)
    }

    // endregion

    // region VM Message Handler

    // region View Params Handler

    @VMProperty(name = 934433057)
    fun showPstnAudioConflictHowlingTips(params: Variant.Map) {
        // Every call builds a new bubble and replaces pstnTipsBubble at the end, so only the
        // latest bubble is re-shown or dismissed by this view.
        val akdPopupWindow = PstnArrowTipsBubble(
            context,
            Gravity.TOP,
            false,
            R.layout.layout_arrow_howling_tips_pstn
        )
        akdPopupWindow.bindTexts(
            "",
            params.getString("tips_content"),
            // btn
            params.getString("btn_title")
        )

        // A dismissed bubble clears the stored reference and notifies the view model once the view
        // is attached.
        akdPopupWindow.setOnDismiss {
            showHowlingTipsOnAttach()
        }
        val sizeHorizontal = DensityUtil.dpToPx(16f)
        val sizeBottom = DensityUtil.dpToPx(8f)

        akdPopupWindow.setPadding(sizeHorizontal, 0, sizeHorizontal, sizeBottom)
        // 内容区域固定宽度
        akdPopupWindow.setContentWidth(300f)
        // After layout, the bubble waits 500 ms in the view model's coroutine scope; if the icon
        // is no longer visible then, the reference is cleared instead of showing the bubble.
        akdPopupWindow.showAfterLayout(this) {
            this.getViewModelScope().launch {
                delay(500L)
                if (!ViewUtils.isViewVisible(this@PreviewAudioIconView)) {
                    pstnTipsBubble = null
                } else {
                    akdPopupWindow.show(this@PreviewAudioIconView)
                }
            }
            false
        }

        pstnTipsBubble = akdPopupWindow
    }

    /**
     * Volume events are forwarded only while a view model is attached and are dropped otherwise.
     */
    override fun onVolumeUp(params: Variant.Map) {
        if (isViewModelAttached()) {
            getViewModel().handle(704406571, params)
        }
    }

    override fun onVolumeDown(params: Variant.Map) {
        if (isViewModelAttached()) {
            getViewModel().handle(332156936, params)
        }
    }

    @VMCall(
        name = 243044692,
    )
    fun showBalloonTips(params: Variant.Map): Boolean {
        // Returning false tells the caller that no tip was shown, both here and when the view sits
        // in the toolbar or is not visible.
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return false
        }
        if (!ToolBarTipsHelper.isViewInToolBar(this) && ViewUtils.isViewVisible(this)) {
            // tips_type 26 centres the bubble above the icon; every other type, including 0,
            // aligns it to the start edge.
            val gravity = if (params.getInt("tips_type") == 26) {
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.TOP or Gravity.START
            }

            val bubbleToolbar = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params,
                { showBalloonTipsOnAttach() },
                gravity = gravity
            )

            ToolBarTipsHelper.setupArrowTipsBubble(bubbleToolbar, this)

            // Only tips_type 0 gets the extra 5 dp and 10 dp offset, applied after the bubble has
            // been set up on this view.
            if (params.getInt("tips_type") == 0) ToolBarTipsHelper.setBubbleOffset(
                DimenUtil.dp(5f), DimenUtil.dp(10f)
            )
            return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        }
        return false

    }
    // endregion
// endregion

}
