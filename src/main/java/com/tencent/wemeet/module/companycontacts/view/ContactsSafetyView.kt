/*
 * Overlays the contacts screen with a watermark driven by the view model, and runs screenshot
 * detection that reports each capture back to the view model. Detection is a small state machine
 * held in detectStatus. The first start needs a forced start, which comes from the view model's
 * permission request: either at once, when the media permission is already granted, or on a later
 * start after a request that found it missing. Lifecycle hooks, view model detachment and
 * setScreenshotDetectEnable then stop and restart it. Each watermark update replaces the
 * background drawable and sets the view's alpha.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.WatermarkDrawable
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.ScreenshotDetector
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * contacts screen safety controller view
 * 1. screenshot detect, reported to the view model.
 * 2. watermark background, data is provided by the view model.
 */
@WemeetModule(name = "company_contacts")
public class ContactsSafetyView public constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    MVVMStatefulView {

    companion object {

        // detect status

        /** 初始状态 */
        private const val DETECT_STATUS_READY = 0

        /** 检测中 */
        private const val DETECT_STATUS_DETECTING = 1

        /** 已停止检测 */
        private const val DETECT_STATUS_STOP_BY_FOREGROUND = 2
    }

    /** 截屏检测设置，默认开启 */
    private var screenshotDetectEnabled: Boolean = true

    /** 保存待处理数据 */
    private var pendingData: Variant.Map? = null

    /**
     * Only a forced start moves READY to DETECTING. Stopping from DETECTING sets
     * STOP_BY_FOREGROUND, the one state an unforced start resumes from, so resumeDetection on a
     * fresh view does nothing.
     */
    private var detectStatus = DETECT_STATUS_READY

    /**
     * Each capture is logged with its file path and reported to the view model as an action with
     * no payload.
     */
    private val detector = ScreenshotDetector(context.applicationContext, object : ScreenshotDetector.ScreenshotListener {
        override fun onScreenshot(path: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "path = $path", null, "ContactsSafetyView.kt", "onScreenCaptured", 35)
            // 截屏上报
            viewModel.handle(584658)
        }
    })

    /**
     * Checks run in order: the enabled flag, then the permission, then the state, and force skips
     * only the state check. Example: with status READY and force false it returns without
     * starting. After pauseDetection has moved DETECTING to STOP_BY_FOREGROUND, force false
     * restarts the detector.
     */
    private fun startDetection(force: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isScreenshotDetectEnable = $screenshotDetectEnabled, detectStatus = $detectStatus, force = $force",
            null, "ContactsSafetyView.kt", "startDetection", 114
        )
        if (!screenshotDetectEnabled) return
        // Both the device API level and the target SDK must reach a level for its permission to be
        // chosen. A device on 34 with target 33 checks READ_MEDIA_IMAGES, and a device on 33 with
        // target 30 checks READ_EXTERNAL_STORAGE.
        if (!context.isPermissionGranted(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            )
        ) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "READ_EXTERNAL_STORAGE Permission is not granted",
                null, "ContactsSafetyView.kt", "startDetection", 132
            )
            return
        }
        // A stored request means the permission was missing when the view model asked. Now that it
        // is granted, the request is cleared and the start is forced whatever detectStatus holds.
        // Only whether pendingData is non-null matters here.
        if (pendingData != null) {
            pendingData = null
            return startDetection(true)
        }
        if (detectStatus != DETECT_STATUS_STOP_BY_FOREGROUND && !force) return
        detectStatus = DETECT_STATUS_DETECTING
        detector.startDetection()
    }

    /**
     * Acts only while DETECTING, so a repeated pause, or a pause before any start, leaves the
     * status unchanged.
     */
    private fun stopDetection() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "detectStatus = $detectStatus", null, "ContactsSafetyView.kt", "stopDetection", 149)
        if (detectStatus != DETECT_STATUS_DETECTING) return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsSafetyView.kt", "stopDetection", 151)
        detectStatus = DETECT_STATUS_STOP_BY_FOREGROUND
        detector.stopDetection()
    }

    fun resumeDetection() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsSafetyView.kt", "onStart", 57)
        startDetection(false)
    }

    fun pauseDetection() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsSafetyView.kt", "onStop", 62)
        stopDetection()
    }

    /**
     * Returning false without calling super means neither this view nor its children handle
     * touches, so they pass to the views behind it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // disable touch event
        return false
    }

    public override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(
        483609222
    )

    @VMProperty(name = 1024062)
    fun onReadStoragePermissionDialogRequest(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsSafetyView.kt", "onReadStoragePermissionDialogRequest", 91)
        // Uses the same permission choice as startDetection. When the permission is granted,
        // detection is forced on at once. Otherwise the request is kept, so the next
        // startDetection that finds the permission granted forces the start.
        if (context.isPermissionGranted(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            )
        ) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "READ_EXTERNAL_STORAGE Permission is already granted",
                null, "ContactsSafetyView.kt", "onReadStoragePermissionDialogRequest", 105
            )
            startDetection(true)
        } else {
            pendingData = data.copy()
        }
    }

    public override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Stops a running detector and leaves the status at STOP_BY_FOREGROUND, so a later resume
        // or enable can restart it.
        stopDetection()
    }

    @VMProperty(name = 1080355)
    fun onWaterMaskChanged(data: Variant.Map) {
        // 显示或隐藏水印
        val show =
            data.getBoolean("SafetyWatermarkInfoFields_kBooleanShowWatermark")
        // Hiding keeps the old background drawable, which is replaced only when the watermark is
        // shown again.
        ViewUtils.setVisible(this, show)
        if (!show) return

        // 生成一个新的水印drawable，进行绑定，覆盖之前的水印
        val tip = data.getString("SafetyWatermarkInfoFields_kStringText")
        val uid = data.getString("SafetyWatermarkInfoFields_kStringTextMd5")
        val opacity = data.getDouble("SafetyWatermarkInfoFields_kDoubleTransparency").toFloat()
        val textColor = ResourcesCompat.getColor(
            context.resources,
            R.color.wm_color_text_disabled, context.theme
        )
        val wm = WatermarkDrawable(
            context, 13,
            3,
            textColor,
            tip,
            uid
        )
        // 设置背景
        background = wm
        // The transparency value becomes the alpha of the whole view, so it fades the watermark
        // together with any child views.
        alpha = opacity
    }

    public fun setScreenshotDetectEnable(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable = $enable", null, "ContactsSafetyView.kt", "setScreenshotDetectEnable", 42)
        // Disabling also stops a running detector and moves it to STOP_BY_FOREGROUND, so
        // re-enabling, even with an unforced start, restarts it.
        screenshotDetectEnabled = enable
        if (enable) {
            startDetection(false)
        } else {
            stopDetection()
        }
    }
}
