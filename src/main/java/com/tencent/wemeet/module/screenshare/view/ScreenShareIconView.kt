/*
 * Drives the in-meeting screen-share button. It mirrors view-model state in its icon and label,
 * and takes a tap through microphone permission and the system screen-capture consent screen. Taps
 * go to the view model, which answers through the @VMProperty and @VMCall methods; these open a
 * sheet of share choices, show or hide cooperation and whiteboard views, set up audio capture or
 * stop sharing. A StartCaptureEvent received over EventBus passes the consent result to the Xcast
 * media SDK in onStartCapture. That handler also stores the event whose result intent
 * onStartAudioCapture reuses later, so it must run first. The foreground service controller is
 * started, updated and stopped as the share state changes.
 */
package com.tencent.wemeet.module.screenshare.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.DeadSystemException
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.screenshare.binding.ScreenShareIconViewBinding

import app.model.InMeetingShareAudioClickEvent
import app.model.ChatHalfScreenProvider
import app.model.RoomsScreenShareEvent
import app.model.StartCaptureEvent

import com.tencent.avlab.sdk.Xcast
import com.tencent.avlab.sdk.XcastVariant
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.wmp.R as WmpR
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy

import app.torvirio.getBaseActivity
import auth.oauth.OAuth2Param

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus as EventCenter

import eventflow.DismissEvent
import eventflow.EventFlowProvider

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "screen_share")
class ScreenShareIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Passed to setOnThrottleClickListener in onFinishInflate, so repeated taps inside this
     * interval trigger the share action only once.
     */
    private val throttleInterval = 1000

    /**
     * Inflating with this view as the parent attaches the layout directly, so iconImage and
     * nameText are children of this ConstraintLayout.
     */
    private val binding = ScreenShareIconViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by handleScreenOn. While true the stop icon is shown and handleHostScreenShareFlag
     * leaves the image alone; handlePopup uses it to choose between stopping a share and offering
     * new ones.
     */
    private var screenOn = false
    /**
     * Also set only by handleScreenOn. When true, handlePopup stops the web share through the view
     * model instead of calling turnOff, and handleScreenOn skips the foreground-service update.
     */
    private var webSharingBySelf = false
    private val systemUiPackage = "com.android.systemui"
    /**
     * isValid resolves this system UI activity first. On API 33 and above, if it does not resolve,
     * isValid tries mediaProjectionActivityAlt before reporting that screen sharing is
     * unsupported.
     */
    private val mediaProjectionActivity = "com.android.systemui.media.MediaProjectionPermissionActivity"
    private val mediaProjectionActivityAlt =
        "com.android.systemui.mediaprojection.permission.MediaProjectionPermissionActivity"
    /**
     * Shared by onStartAudioCapture and onUpdateShareAudioState. The shown code only ever sets it
     * to false, so each view instance shows at most one share-audio toast across both paths.
     */
    private var shouldShowAudioToast = true
    /**
     * Assigned in onStartCapture and read in onStartAudioCapture. Because it is lateinit, reading
     * it before any StartCaptureEvent has arrived throws.
     */
    private lateinit var captureEvent: StartCaptureEvent

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(128094176)
    }

    /**
     * First step of the start chain. The rationale and settings texts are built with the app name.
     * Only onGranted is handled, so screen-capture consent is requested only after RECORD_AUDIO is
     * granted.
     */
    private fun requestMicPermission() {
        logInfo("share screen: requestMicPermission", "ScreenShareIconView.kt", "requestMicPermission", 189)
        val appName = PackageUtil.instance.getAppName(getBaseActivity())
        val reason = getBaseActivity().getString(BaseR.string.permission_mic_rationale, appName)
        val toSettings = getBaseActivity().getString(BaseR.string.permission_mic_settings)

        // getActivity() is cast unchecked, so the host must be a BaseActivity or this throws
        // ClassCastException.
        val baseActivity = getActivity() as BaseActivity
        baseActivity.requestPermissionWithRationale(Manifest.permission.RECORD_AUDIO,
            reason,
            toSettings,
            object : BaseActivity.PermissionCallbacks {
                override fun onGranted(permission: String) {
                    logInfo("share screen: MicPermission Granted", "ScreenShareIconView.kt", "onGranted", 199)
                    requestCapturePermission()
                }
            })
    }

    /**
     * Opens the system consent screen for MediaProjection. The result goes to the host activity's
     * onActivityResult with the request code below, not to this view.
     */
    private fun requestCapturePermission() {
        logInfo(
            "share screen: requestCapturePermission", "ScreenShareIconView.kt", "requestCapturePermission", 509
        )
        val manager = this.context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // If the context does not resolve to an activity, asActivity returns null and nothing is
        // started. Any exception thrown while building or launching the intent is logged, and the
        // request is dropped without a retry.
        try {
            val captureIntent = manager.createScreenCaptureIntent()
            // 10002: 屏幕采集授权的 requestCode
            this.context.asActivity()
                ?.startActivityForResult(captureIntent, 10002)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, e.toString(), null,
                "ScreenShareIconView.kt", "requestCapturePermission", 522
            )
        }
    }

    /**
        通知sdk设置屏幕共享音频捕获
     */
    private fun setCaptureAudioDataToXcast(screenCaptureResultData: Intent?, micOutput: Boolean) {
        // Only the intent's hashCode is logged, not its contents.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "share screen: setCaptureAudioDataToXcast intent:${screenCaptureResultData.hashCode()}", null,
            "ScreenShareIconView.kt", "setCaptureAudioDataToXcast", 405
        )
        // Reads the name of the default audio-capture device and builds the settings key from it.
        // If the default is "dev", the target key becomes device.audio-capture.dev.setting.
        val property = Xcast.getProperty("device.audio-capture.default")

        // The same projection result intent that authorised screen capture is reused here,
        // together with whether the microphone should be mixed in.
        val captureGroup = XcastVariant().apply {
            set("media-protection-intent", screenCaptureResultData)
            set("mic-output", micOutput)
        }
        Xcast.setProperty(String.format("device.audio-capture.%s.setting", property.strVal()), captureGroup)
    }

    /**
     * 通知sdk开始采集屏幕共享数据
     */
    private fun setCaptureDataToXcast(screenCaptureResultCode: Int, screenCaptureResultData: Intent?) {
        // Takes the first listed screen-capture device, reads its current setting map, adds the
        // consent result code and data, and writes the map back under the same key.
        logInfo(
            "share screen: setCaptureDataToXcast $screenCaptureResultCode, $screenCaptureResultData",
            "ScreenShareIconView.kt", "setCaptureDataToXcast", 426
        )

        // 确保有真实的屏幕共享源
        Xcast.getProperty("device.screen-capture").apply {
            // If the device list is empty, the consent result is never passed on and only an error
            // is logged. With several devices, only the one at index 0 is configured.
            if (size() >= 1) {
                val property = Xcast.getProperty(String.format("device.screen-capture.%s.setting", this.strAt(0)))
                property.set("auth_result_code", screenCaptureResultCode)
                property.set("auth_result_data", screenCaptureResultData)
                val captureResult =
                    Xcast.setProperty(String.format("device.screen-capture.%s.setting", this.strAt(0)), property)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "share screen: XCast set capture property result: $captureResult", null,
                    "ScreenShareIconView.kt", "setCaptureDataToXcast", 440
                )
                // Xcast.setProperty returns 0 on success here. Any other value is logged together
                // with Xcast.errMsg() and is not retried.
                if (captureResult != 0) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "XCast set capture property error message: ${Xcast.errMsg()}", null,
                        "ScreenShareIconView.kt", "setCaptureDataToXcast", 442
                    )
                }
            } else {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "XCast capture size(${size()}) error!", null,
                    "ScreenShareIconView.kt", "setCaptureDataToXcast", 445
                )
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. The foreground service is launched before capture
     * starts, and the event is stored so audio capture can reuse its resultData later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCapture(event: StartCaptureEvent) {
        logInfo("share screen: onStartCapture", "ScreenShareIconView.kt", "onStartCapture", 328)
        ModuleBase.inMeetingForegroundServiceCtrl.onForegroundLaunch(
            ModuleBase.ForegroundServiceLaunchReason.ShareScreen
        )
        captureEvent = event
        // The view model hears the enable and floating flags before the consent result reaches
        // Xcast. The second handle call comes only after setCaptureDataToXcast has run.
        viewModel.handle(
            1048888149,
            Variant.ofMap(
                "enable" to event.enable,
                "floating" to event.floating
            )
        )
        setCaptureDataToXcast(event.resultCode, event.resultData)
        viewModel.handle(758117313)
    }

    /**
     * fromFloating is true when the stop comes from the half-screen chat event and false from the
     * popup or shareScreen. Only the view-model notice depends on attachment; the foreground
     * service is stopped in every case.
     */
    private fun turnOff(fromFloating: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "share screen: close screenShare fromFloating:$fromFloating", null,
            "ScreenShareIconView.kt", "turnOff", 486
        )
        if (isViewModelAttached) {
            viewModel.handle(
                1048888149,
                Variant.ofMap(
                    "enable" to false,
                    "floating" to fromFloating,
                )
            )
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "share screen: no view model attached InmeetingToolbar", null,
                "ScreenShareIconView.kt", "turnOff", 493
            )
        }
        // 关闭前台服务
        ModuleBase.inMeetingForegroundServiceCtrl.stop()
    }

    private fun stopSelfWebSharing() {
        if (isViewModelAttached) {
            viewModel.handle(531022103)
        }
    }


    /**
     * The idle icon: the host or normal share drawable, chosen by handleHostScreenShareFlag.
     * handleScreenOn shows it whenever sharing is off.
     */
    private var iconResId = R.drawable.btn_selector_panel_screen_share

    /**
     * Always updates iconResId, but only redraws when not sharing, because during a share the stop
     * icon must stay. The new icon then appears the next time handleScreenOn reports screen_on
     * false.
     */
    @VMProperty(name = 348601233)
    fun handleHostScreenShareFlag(isHost: Boolean) {
        iconResId =
            if (isHost) R.drawable.btn_selector_panel_host_screen_share
            else R.drawable.btn_selector_panel_screen_share
        if (!screenOn) {
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        }
    }

    /**
     * Lets the owner receive the red-dot path sent by the view model. Only one callback is held,
     * and each setCallback call replaces the previous one.
     */
    interface RedDotCallback {
        fun onRedDotPath(path: String)
    }

    private var callback: RedDotCallback? = null

    fun setCallback(callback: RedDotCallback) {
        this.callback = callback
    }

    /**
     * Forwards the path only when the map has red_dot_path and a callback has been set; otherwise
     * the update is dropped.
     */
    @VMProperty(name = 1041528573)
    fun onBindRedDotInfo(data: Variant.Map) {
        if (data.has("red_dot_path")) {
            callback?.onRedDotPath(data.getString("red_dot_path"))
        }
    }

    /**
     * Icon and label are refreshed before the early returns, so whiteboard and self web-share
     * states still update the button but never touch the foreground service.
     */
    @VMProperty(name = 266469463)
    fun handleScreenOn(status: Variant.Map) {
        screenOn = status.getBoolean("screen_on")
        webSharingBySelf = status.getBoolean("web_sharing_by_self")

        val resId = if (screenOn) R.drawable.btn_selector_panel_stop_sharing else iconResId
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, resId))
        binding.nameText.text = status.getString("text")

        if (status.has("is_whiteboard") && status.getBoolean("is_whiteboard")) {
            return
        }

        if (webSharingBySelf) {
            return
        }

        // Example: screen_on true, no whiteboard, not self web-sharing, and the controller reports
        // the service enabled, so onStart receives the status to refresh the notification. With
        // screen_on false the service is stopped. With screen_on true and the service disabled,
        // nothing is done.
        if (screenOn && (ProviderRegistry.ModuleServiceLocator(InMeetingController::class.java)
                .get(getBaseActivity()) as InMeetingController).isForegroundServiceEnabled()
        ) {
            // 当开启转后台前台服务时，屏幕共享开启状态改变的时候更新通知栏
            ModuleBase.inMeetingForegroundServiceCtrl.onStart(status)
        } else if (!screenOn) {
            // 关闭前台服务
            ModuleBase.inMeetingForegroundServiceCtrl.stop()
        }
    }


    /**
     * The view is looked up in the activity first. It is fetched from the host controller only
     * when showing, not yet present and a view model is attached.
     */
    @VMProperty(name = 173116071)
    fun showCooperationView(show: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "show cooperation view: $show", null,
            "ScreenShareIconView.kt", "showCooperationView", 270
        )
        // The !! assumes this view always sits in an activity context; otherwise this throws.
        val activity = context.asActivity()!!
        val host = ProviderRegistry.ModuleServiceLocator(InMeetingController::class.java)
            .get(getBaseActivity()) as InMeetingController
        var cooperationView: InMeetingCooperationView? = activity.findViewById(BaseR.id.inMeetingCooperation)
        if (show) {
            if (isViewModelAttached && cooperationView == null) {
                cooperationView = host.getCooperationView() as InMeetingCooperationView
            }
            cooperationView?.visibility = View.VISIBLE
        } else {
            cooperationView?.visibility = View.GONE
        }
        // After any change, the toolbar's visibility is passed to the host so it can set
        // orientation. This is skipped when no cooperation view exists.
        cooperationView?.binding?.cooperationToolbar?.let { toolbar ->
            host.setOrientation(toolbar.visibility)
        }
    }

    /**
     * Unlike showCooperationView, the whiteboard view is fetched from the host whenever it is
     * missing and being shown, with no view-model attachment check.
     */
    @VMProperty(name = 1193732248)
    fun showWhiteBoardView(show: Boolean) {
        val host = ProviderRegistry.ModuleServiceLocator(InMeetingController::class.java)
            .get(getBaseActivity()) as InMeetingController
        var cooperationView: InMeetingWhiteBoardView? = getActivity().findViewById(BaseR.id.inMeetingWhiteBoard)
        val visibility: Int = if (show) {
            if (cooperationView == null) {
                cooperationView = host.getWhiteBoardView() as InMeetingWhiteBoardView
            }
            View.VISIBLE
        } else {
            View.GONE
        }

        cooperationView?.apply {
            // Only acts on a real change, so repeated identical updates do not call setLayout
            // again. hideWbView runs only on the switch to GONE.
            if (this.visibility != visibility) {
                this.visibility = visibility
                host.setLayout(visibility)
                if (visibility == View.GONE) {
                    hideWbView()
                }
            }
        }
    }


    @VMCall(name = 992102798)
    fun showBalloonTips(tips: Variant.Map): Boolean {
        return false
    }

    /**
     * Returns true when the device needs a screen-share warning. A system property is read through
     * reflection via ReflectMonitor, and uiVersionNum stays 0 if the reflection fails, which makes
     * the brand check below false.
     */
    @SuppressLint("PrivateApi")
    @VMCall(name = 138898138)
    fun showScreenShareTips(params: Variant): Boolean {
        val brand = Build.BRAND
        var uiVersionNum = 0
        val miui_version_code = "ro.miui.ui.version.code"
        try {
            val c = Class.forName("android.os.SystemProperties")
            val method = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            uiVersionNum = ReflectMonitor.invoke(method, c, miui_version_code, 0) as Int
        } catch (e: Throwable) {
            logInfo(e.toString(), "ScreenShareIconView.kt", "showScreenShareTips", 386)
        }
        logInfo("UI version ： $uiVersionNum", "ScreenShareIconView.kt", "showScreenShareTips", 388)
        // The brand is compared case-insensitively. The secure setting defaults to 1, so with
        // version 14 or later and the setting absent, status is 1 and the method returns true.
        if (brand.equals("xiaomi", true) && uiVersionNum >= 14) {
            try {
                val status = Settings.Secure.getInt(context.contentResolver, "screen_share_protection", 1)
                logInfo("MIUI device share protection on $status", "ScreenShareIconView.kt", "showScreenShareTips", 392)
                // Any exception while reading the setting is logged, and the method falls through
                // to return false.
                if (status == 1) return true
            } catch (e: Exception) {
                logInfo("exception : $e", "ScreenShareIconView.kt", "showScreenShareTips", 397)
                e.printStackTrace()
            }
        }

        return false
    }

    /**
     * 获取企业微信授权码后通知 viewModel
     */
    @VMProperty(name = 919030815)
    fun onGuideToWeworkAuth() {
        // Registers a callback on the invite dialog built from this view. When it fires, the
        // result is cast to OAuth2Param, so any other result type throws, and the auth code is
        // sent to the view model.
        InviteDialogFactory.fromView(this).callbacks.setCallback {
            viewModel.handle(
                211741761, Variant.ofMap(
                    "auth_code" to (it as OAuth2Param).authCode
                )
            )
        }
    }

    /**
     * This runs only after onStartCapture has set captureEvent. On API 29 and above, with share
     * audio visible, the capture result intent and mic state go to Xcast. Otherwise a low-version
     * toast is shown once if the option is visible.
     */
    @VMProperty(name = 166283125)
    fun onStartAudioCapture(params: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "share screen: startCapture mic : $params", null,
            "ScreenShareIconView.kt", "onStartAudioCapture", 361
        )
        // When share_audio_visible is false, neither branch does anything, even on API 29 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && params.getBoolean("share_audio_visible")) {
            // 共享音频组件依赖xcast
            setCaptureAudioDataToXcast(captureEvent.resultData, params.getBoolean("share_audio_mic_state"))
        } else {
            if (params.getBoolean("share_audio_visible") && shouldShowAudioToast) {
                (getActivity() as BaseActivity).showToast(
                    BaseR.string.inmeeting_share_audio_toast_low_version,
                    Toast.LENGTH_LONG
                )
                shouldShowAudioToast = false
            }
        }
    }

    /**
     * The foreground service controller is updated on every state change. The toast appears only
     * when share_audio_state is true and no share-audio toast has been shown yet; its text depends
     * on whether the API level is 29 or higher.
     */
    @VMProperty(name = 42600633)
    fun onUpdateShareAudioState(state: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "share screen: updateShareAudioState mic : $state", null,
            "ScreenShareIconView.kt", "onUpdateShareAudioState", 346
        )
        ModuleBase.inMeetingForegroundServiceCtrl.onUpdate(state)
        if (shouldShowAudioToast && state.getBoolean("share_audio_state")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (getActivity() as BaseActivity).showToast(
                    BaseR.string.inmeeting_share_audio_toast,
                    Toast.LENGTH_LONG
                )
            } else {
                (getActivity() as BaseActivity).showToast(
                    BaseR.string.inmeeting_share_audio_toast_low_version,
                    Toast.LENGTH_LONG
                )
            }
            shouldShowAudioToast = false
        }
    }

    /**
     * The Boolean is only logged. Whenever the context resolves to an activity, the in-meeting
     * activity class from ModuleBase is started.
     */
    @VMProperty(name = 181952890)
    fun onBringInMeetingToFrontIfNeeded(data: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "ScreenShareIconView.kt", "onBringInMeetingToFrontIfNeeded", 501
        )
        context.asActivity()?.let {
            val intent = Intent(it, ModuleBase.inMeetingActivityClass)
            it.startActivity(intent)
        }
    }

    /**
     * The view model can start the permission chain directly or stop sharing as a non-floating
     * turnOff.
     */
    @VMProperty(name = 1137432099)
    fun shareScreen(enable: Boolean) {
        if (enable) {
            requestMicPermission()
        } else {
            turnOff(false)
        }
    }

    /**
     * 会中popup点击事件
     */
    @VMProperty(name = 570489570)
    fun handlePopup(status: Variant.Map) {
        logInfo(
            "share screen:popup $status ,current turn on = $screenOn", "ScreenShareIconView.kt", "handlePopup", 102
        )
        if (status.getBoolean("enable")) {
            if (screenOn) {
                //关闭屏幕共享
                if (webSharingBySelf) {
                    stopSelfWebSharing()
                } else {
                    turnOff(false)
                }
            } else {
                // With touch exploration (a screen reader) enabled, the action sheet is skipped
                // and screen sharing is requested directly, so no other choice is offered.
                val accessibilityManager = getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isTouchExplorationEnabled) {
                    logInfo(
                        "share screen: isTouchExplorationEnabled = true, request mic permission",
                        "ScreenShareIconView.kt", "handlePopup", 115
                    )
                    requestMicPermission()
                    return
                }
                val activity = (context.asActivity() ?: return)
                // Nothing is shown if ActionSheetHolder.build returns null. Each item_list entry
                // becomes a button by its action: 0 screen share, 1 document share, 2 whiteboard;
                // other action values are skipped. Example: actions [0, 2] give two buttons plus
                // Cancel.
                val sheet = ActionSheetHolder.build(activity)
                if (sheet != null) {
                    val screenShareItems = status.get("item_list").asList()
                    for (item in screenShareItems) {
                        val action = item.asMap().getInt("action")
                        val title = item.asMap().getString("title")
                        when (action) {
                            0 -> sheet.addButton(
                                title, WmpR.id.in_meeting_bottom_panel_screen_share, false
                            ) { _, _, _ ->
                                requestMicPermission()
                                dissmissOrganizationTips()
                            }
                            1 -> sheet.addButton(
                                title, R.id.wework_doc_share_item, false
                            ) { _, _, _ ->
                                viewModel.handle(586744236)
                            }
                            2 -> sheet.addButton(
                                title, WmpR.id.in_meeting_bottom_panel_white_board, false
                            ) { _, _, _ ->
                                viewModel.handle(
                                    1048888149,
                                    Variant.ofMap("enable" to true, "whiteboard" to true)
                                )
                                dissmissOrganizationTips()
                            }
                        }
                    }
                    // This listener runs for every button, so the sheet is dismissed after any
                    // choice as well as after Cancel.
                    sheet.setOnButtonClickListener { _, _, _ ->
                        sheet.dismissAnimated()
                    }
                    sheet.addCancelButton(BaseR.string.cancel)
                    sheet.showAnimated()
                    logInfo("share screen: show action sheet", "ScreenShareIconView.kt", "handlePopup", 159)
                }
            }
        }
    }

    @VMProperty(name = 385801042)
    fun onShowSelectWeworkShareDocList(map: Variant.Map) {
        // Returns quietly without an activity. The activity is then cast to InMeetingController so
        // picture-in-picture is dismissed before the external document picker opens.
        val activity: Activity = this.context.asActivity() ?: return
        (activity as InMeetingController).dismissPip()
        //拉起企业微信选择文档，选择结果或取消通过回调返回
        WeWorkLinkSDKProxy.openDepartment(activity,
            map.getString("open_id"),
            map.getInteger("meeting_id"),
            object :
                IWeWorkLinkSDK.InfoCallback {
                override fun onInfo(
                    errorCode: Int,
                    errorMsg: String?,
                    shareDocCode: String?,
                    docCodeUrl: String?,
                    isUserCancel: Boolean
                ) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "showDocListResult: errorCode:$errorCode msg:$errorMsg docCode:${shareDocCode}", null,
                        "ScreenShareIconView.kt", "onSDKShowDocListResult", 556
                    )
                    // The result is dropped if the view model detached while the picker was open.
                    // Null doc code and URL become empty strings, so the map always has all four
                    // keys.
                    if (isViewModelAttached) {
                        viewModel.handle(
                            1208886290,
                            Variant.ofMap(
                                "result_code" to errorCode,
                                "doc_code" to shareDocCode.orEmpty(),
                                "wework_doc_url" to docCodeUrl.orEmpty(),
                                "is_user_cancel" to isUserCancel
                            )
                        )
                    }
                }
            })
    }

    /**
     * Below API 29 this only shows the low-version toast and never reaches the view model. This
     * toast does not check or clear shouldShowAudioToast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInMeetingShareAudioClickEvent(event: InMeetingShareAudioClickEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, event.toString(), null,
            "ScreenShareIconView.kt", "onInMeetingShareAudioClickEvent", 309
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val baseActivity = getActivity() as BaseActivity
            baseActivity.showToast(
                BaseR.string.inmeeting_share_audio_toast_low_version,
                Toast.LENGTH_LONG
            )
            return
        }
        viewModel.handle(96190064)
    }


    /**
     * 会中移除半屏共享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSelfScreenShareEvent(event: ChatHalfScreenProvider) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, event.toString(), null,
            "ScreenShareIconView.kt", "onCloseSelfScreenShareEvent", 303
        )
        turnOff(true)
    }

    /**
     * 会议室屏幕共享开始
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRoomsScreenShareEvent(event: RoomsScreenShareEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, event.toString(), null,
            "ScreenShareIconView.kt", "onStartRoomsScreenShareEvent", 319
        )
        ModuleBase.inMeetingForegroundServiceCtrl.onForegroundLaunch(
            ModuleBase.ForegroundServiceLaunchReason.ShareScreen
        )
        requestMicPermission()
    }

    /**
     * 关闭组织弹窗
     */
    private fun dissmissOrganizationTips() {
        viewModelScope.launch {
            EventFlowProvider.getAnyEventFlow().emit(DismissEvent())
        }
    }

    /**
     * 判断是否支持屏幕共享入口
     */
    private fun isValid(): Boolean {
        val intent = Intent()
        intent.setClassName(systemUiPackage, mediaProjectionActivity)
        val sdkVersion = Build.VERSION.SDK_INT
        logInfo("sdk version $sdkVersion", "ScreenShareIconView.kt", "isValid", 459)
        if (sdkVersion >= Build.VERSION_CODES.N) {
            try {
                // On API 33 and above, the ResolveInfoFlags overload with MATCH_ALL is used.
                // Example: primary class missing and alternate present gives true; both missing
                // gives false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val resolveInfo = context.packageManager.resolveActivity(
                        intent,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                    )
                    if (resolveInfo == null) {
                        val internalIntent = Intent()
                        internalIntent.setClassName(systemUiPackage, mediaProjectionActivityAlt)
                        return context.packageManager.resolveActivity(
                            internalIntent,
                            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                        ) != null
                    }
                    return true
                } else {
                    return context.packageManager.resolveActivity(
                        intent,
                        0
                    ) != null
                }
            } catch (e: DeadSystemException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "DeadSystemException:$e", null,
                    "ScreenShareIconView.kt", "isValid", 476
                )
                return true
            }
        } else {
            // Below API 24 the same lookup as the pre-33 branch is used, with flags 0.
            return context.packageManager.resolveActivity(
                intent,
                0
            ) != null
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventCenter.getDefault().register(this)
    }

    /**
     * The click handler is installed after inflation and throttled by throttleInterval. A tap acts
     * only when the host's isLoading() returns true and isValid() passes; it then notifies the
     * view model and launches the foreground service.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 是否支持屏幕共享
        setOnThrottleClickListener(throttleInterval) {
            // getActivity() is cast to InMeetingController without a check, so the host activity
            // must implement it.
            if ((getActivity() as InMeetingController).isLoading() && isValid()) {
                logInfo("share screen: clicked", "ScreenShareIconView.kt", "invoke", 91)
                viewModel.handle(69734327)
                //开启前台服务
                ModuleBase.inMeetingForegroundServiceCtrl.onForegroundLaunch(
                    ModuleBase.ForegroundServiceLaunchReason.ShareScreen
                )
            }
        }
    }

    /**
     * Unregisters from EventBus so no events reach this view while it has no view model.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventCenter.getDefault().unregister(this)
    }

}
