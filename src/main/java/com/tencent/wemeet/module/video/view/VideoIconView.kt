/*
 * Provides the camera toggle button of the meeting toolbar and keeps its icon, label and enabled
 * look in sync with view model state. handleCameraOnProp stores the camera state and redraws the
 * view. Taps, camera permission grants and meeting resume callbacks send events back to the view
 * model. While a view model is attached, the view is subscribed to EventBus and observes the
 * picture-in-picture controller. Detaching undoes both, so attach and detach must stay paired.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.model.ToolbarPermissionGrantedEvent

import app.video.binding.VideoIconBinding

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingLifecycleCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.greenrobot.eventbus.EventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmOverloads

@WemeetModule(name = "video")
class VideoIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Minimum gap in milliseconds between handled taps on the icon layout.
     */
    private val clickThrottleMs = 1000

    private lateinit var binding: VideoIconBinding
    /**
     * Last camera state pushed by handleCameraOnProp; it decides the icon, the label colour and
     * which event onResume sends.
     */
    private var cameraOn = false

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(123356892)

    /**
     * Returns early when the host activity is an InMeetingController that is not loading.
     * Otherwise it resends the event matching cameraOn, e.g. cameraOn true sends 371086592, the
     * same code a tap sends.
     */
    private val inMeetingListener: MeetingLifecycleCallback = object : MeetingLifecycleCallback {
        override fun onResume() {
            if (getActivity() is InMeetingController && !(getActivity() as InMeetingController).isLoading()) {
                return
            }

            if (cameraOn) {
                getViewModel().handle(371086592)
            } else {
                getViewModel().handle(1076158639)
            }
        }
    }

    @VMProperty(name = 840677896)
    fun handleCameraOnProp(info: Variant.Map) {
        // applyCameraState has to run first: it resets clickable and activated to true and sets
        // cameraOn, and updateViewState then reads them and may override them for icon_mode 3 or
        // 4.
        applyCameraState(info.getBoolean("camera_on"))
        updateViewState(info)
        // 底层回调change
        if (context.asActivity() is InMeetingController) {
            (context.asActivity() as InMeetingController).pipController
                .videoOn = info.getBoolean("camera_on")
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoIconBinding.bind(this)
        binding.iconLayout.setOnThrottleClickListener(clickThrottleMs) {
            // Same guard as onResume: a tap is dropped when the host is an InMeetingController
            // that is not loading.
            if (context.asActivity() is InMeetingController && !(getActivity() as InMeetingController).isLoading()) {
                return@setOnThrottleClickListener
            }

            getViewModel().handle(371086592)
        }
    }

    private fun applyCameraState(isCameraOn: Boolean) {
        isClickable = true
        isActivated = true
        cameraOn = isCameraOn
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // Runs on the main thread through EventBus. It ignores events while no view model is
        // attached and events for permissions other than CAMERA. For the camera, actions 1, 2 and
        // 3 are dropped, and any other action sends the same event as a tap.
        if (!isViewModelAttached()) {
            return
        }
        if (event.permission != android.Manifest.permission.CAMERA) {
            return
        }
        if (event.action != 1 &&
            event.action != 2 &&
            event.action != 3
        ) {
            getViewModel().handle(371086592)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // EventBus throws if the same subscriber registers twice, so this call relies on a
        // matching unregister in onViewModelDetached before any new attach.
        EventBus.getDefault().register(this)

        if (context.asActivity() is InMeetingController) {
            (context.asActivity() as InMeetingController).pipController.registerObserver(inMeetingListener)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)

        if (context.asActivity() is InMeetingController) {
            (context.asActivity() as InMeetingController).pipController
                .unregisterObserver(inMeetingListener)
        }
    }

    @VMProperty(name = 778445)
    fun showOverloadToast(info: Variant.Map) {
        // The title, subtitle and duration all come from the pushed map, and tapping the toast's
        // action sends its own event to the view model.
        val actionToast = ActionToast(
            context,
            info.getString("VideoIconShowOverloadToastFields_kStringTitle"),
            info.getString("VideoIconShowOverloadToastFields_kStringSubtitle"),
            info.getInteger("VideoIconShowOverloadToastFields_kIntegerDuration")
        )
        actionToast.setCallback(object : ActionToast.ActionCallback {
            override fun onClick() {
                getViewModel().handle(354135)
            }
        })
        actionToast.show()
    }

    private fun updateViewState(info: Variant.Map) {
        binding.nameText.text = info.getString("title")
        binding.nameText.setTextColor(
            getColor(
                if (cameraOn) R.color.wm_video_in_meeting_video_text_color else com.tencent.wemeet.uikit.R.color.white
            )
        )
        // icon_mode 3 deactivates the view and replaces the label colour set just above with the
        // disabled colour. icon_mode 4 makes it unclickable. Any other mode keeps the clickable,
        // activated state from applyCameraState.
        val iconMode = info.get("icon_mode").asInt()
        when (iconMode) {
            3 -> {
                isActivated = false
                binding.nameText.setTextColor(
                    getColor(R.color.wm_video_color_text_disabled)
                )
            }

            4 -> {
                isClickable = false
            }
        }
        // Because applyCameraState always sets clickable to true, only icon_mode 4 reaches the
        // dimmed 0.3 alpha; every other mode gives 1.
        alpha = if (isClickable) 1f else 0.3f
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                getCameraIcon(iconMode)
            )
        )
    }

    private fun getCameraIcon(iconMode: Int): Int {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "camera on: $cameraOn, IconMode type: $iconMode", null,
            "VideoIconView.kt", "getCameraIcon", 133
        )
        // icon_mode 2 selects the HD on/off pair. Every other mode, including 3 and 4, uses the
        // standard pair, and cameraOn chooses on or off in both cases.
        if (iconMode == 2) {
            return if (cameraOn) R.drawable.wm_video_btn_selector_panel_camera_hd_on else R.drawable.wm_video_btn_selector_panel_camera_hd_off
        }
        return if (cameraOn) R.drawable.wm_video_btn_selector_panel_camera_on else R.drawable.wm_video_btn_selector_panel_camera_off
    }

    companion object
}
