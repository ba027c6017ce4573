/*
 * Renders a camera toggle button from view-model properties and sends one view-model command,
 * 371086592, when the user taps it, the meeting screen resumes, or a camera permission grant
 * arrives. Each camera property update first resets the clickable, activated and camera-on state,
 * then sets the title, text colour, icon and alpha from the property's icon mode. Attaching the
 * view model registers this view on the default event bus and on the meeting controller's
 * lifecycle callbacks. Detaching removes both registrations.
 */
package com.tencent.wemeet.module.video.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus as AppEventBus
import app.video.binding.VideoPreviewIconBinding
import app.model.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingLifecycleCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "video")
class VideoPreviewIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Icon modes read from "icon_mode". Only mode 2 picks the HD icons. Modes 3 and 4 each change
     * one extra view state. Any other value gets the plain icons.
     */
    companion object {
        private const val TO_HD_ICON_MODE = 2
        private const val UPGRADING_MODE = 3
        private const val DISABLE_UPGRADING_MODE = 4
    }

    /**
     * Set only by applyCameraState. It must be current before renderInfo or getCameraIcon read it.
     */
    private var cameraOn = false
    private val throttleIntervalMs: Int = 1000
    private lateinit var binding: VideoPreviewIconBinding
    /**
     * Registered and unregistered with the view-model attach and detach callbacks, so it only
     * fires while a view model is attached.
     */
    private val meetingObserver = object : MeetingLifecycleCallback {
        override fun onResume() {
            if (activity !is InMeetingController || (activity as InMeetingController).isLoading()) {
                viewModel.handle(371086592)
            }
        }
    }


    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(457195363)
    }

    /**
     * Resets clickable and activated on every update so that a disabled state left by an earlier
     * mode 3 or 4 does not carry over to the next one.
     */
    private fun applyCameraState(isCameraOn: Boolean) {
        isClickable = true
        isActivated = true
        cameraOn = isCameraOn
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    /**
     * Picks one of four selectors from the mode and cameraOn. For example, mode 2 with the camera
     * off gives the HD off selector, and mode 3 with the camera on gives the plain on selector.
     */
    private fun getCameraIcon(iconMode: Int): Int {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "camera on: $cameraOn, IconMode type: $iconMode", null, "VideoPreviewIconView.kt", "getCameraIcon", 129)
        return when (iconMode) {
            TO_HD_ICON_MODE -> {
                if (cameraOn) {
                    R.drawable.wm_video_btn_selector_panel_camera_hd_on
                } else {
                    R.drawable.wm_video_btn_selector_panel_camera_hd_off
                }
            }
            else -> {
                if (cameraOn) {
                    R.drawable.wm_video_btn_selector_panel_camera_on
                } else {
                    R.drawable.wm_video_btn_selector_panel_camera_off
                }
            }
        }
    }

    /**
     * The text colour is set from cameraOn first, then overridden for mode 3.
     */
    private fun renderInfo(info: Variant.Map) {
        binding.nameText.text = info.getString("title")
        binding.nameText.setTextColor(getColor(if (cameraOn) R.color.wm_video_in_meeting_video_text_color else com.tencent.wemeet.uikit.R.color.white))
        val iconMode = info.get("icon_mode").asInt()
        // Mode 3 leaves the view clickable but inactive, with disabled text, and alpha stays 1.
        // Mode 4 makes it unclickable, which gives alpha 0.3. No other mode changes either state.
        when (iconMode) {
            UPGRADING_MODE -> {
                isActivated = false
                binding.nameText.setTextColor(getColor(R.color.wm_video_color_text_disabled))
            }
            DISABLE_UPGRADING_MODE -> {
                isClickable = false
            }
        }
        // Alpha follows clickability only, so mode 3 still draws at full opacity.
        alpha = if (isClickable) 1f else 0.3f
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, getCameraIcon(iconMode)))
    }

    /**
     * applyCameraState must run before renderInfo because the text colour and icon both depend on
     * the new cameraOn.
     */
    @VMProperty(name = 840677896)
    fun handleCameraOnProp(info: Variant.Map) {
        applyCameraState(info.getBoolean("camera_on"))
        renderInfo(info)
        // Mirrors the camera flag into the picture-in-picture controller when hosted by a meeting
        // screen.
        if (context.asActivity() is InMeetingController) {
            (context.asActivity() as InMeetingController).pipController.videoOn = info.getBoolean("camera_on")
        }
    }

    /**
     * Builds the toast from the title, subtitle and duration fields. A tap on the toast's action
     * sends command 354135.
     */
    @VMProperty(name = 778445)
    fun showOverloadToast(info: Variant.Map) {
        val mainTitle = info.getString("VideoIconShowOverloadToastFields_kStringTitle")
        val subTitle = info.getString("VideoIconShowOverloadToastFields_kStringSubtitle")
        val duration = info.getInteger("VideoIconShowOverloadToastFields_kIntegerDuration")
        val actionToast = ActionToast(context, mainTitle, subTitle, duration)
        actionToast.setCallback(object : ActionToast.ActionCallback {
            override fun onClick() {
                viewModel.handle(354135)
            }
        })
        actionToast.show()
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    /**
     * Registration must happen here and be undone in onViewModelDetached. Otherwise bus events or
     * meeting resumes would call viewModel after detachment.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        AppEventBus.getDefault().register(this)
        if (context.asActivity() is InMeetingController) {
            (context.asActivity() as InMeetingController).pipController.registerObserver(meetingObserver)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        AppEventBus.getDefault().unregister(this)
        if (context.asActivity() is InMeetingController) {
            (context.asActivity() as InMeetingController).pipController.unregisterObserver(meetingObserver)
        }
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onStatelessInit(params: Variant.Map) {
        super.onStatelessInit(params)
    }

    override fun onStateChange(state: Variant.Map) {
        super.onStateChange(state)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    /**
     * The binding is created only here, so property handlers that touch binding assume inflation
     * has finished. Clicks are throttled to one per 1000 ms.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoPreviewIconBinding.bind(this)
        setOnThrottleClickListener(throttleIntervalMs) {
            // On a meeting screen the tap is ignored unless the screen is still loading. On any
            // other host it always goes through.
            if (context.asActivity() is InMeetingController && !(activity as InMeetingController).isLoading()) {
                return@setOnThrottleClickListener
            }
            viewModel.handle(371086592)
        }
    }

    /**
     * Delivered on the main thread. It is ignored while no view model is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        if (isViewModelAttached) {
            if (event.permission == Manifest.permission.CAMERA) {
                // Only camera grants whose action is not 1, 2 or 3 trigger the command.
                if (event.action != 1 &&
                    event.action != 2 &&
                    event.action != 3) {
                    viewModel.handle(371086592)
                }
            }
        }
    }


}
