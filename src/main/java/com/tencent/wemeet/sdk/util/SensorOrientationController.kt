/*
 * Tracks device orientation from the accelerometer and reports screen rotation changes through a
 * module service. Each activity gets one controller through attach, which registers it as a
 * provider; its constructor fetches the sensor and either enables listening directly or joins the
 * shared Statics observable so a service event can switch sensors on and off. Sampled
 * accelerometer readings become 0/90/180/270 degrees, are mapped by RotationUtil and sent by
 * sendRotation only when the mapped rotation changes and auto-rotate is off. The companion holds
 * state shared by all controllers, such as the TV flag, thresholds and the last angle, and updates
 * it from service subscriptions.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.Observable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.LifecycleEventListener
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.VideoCaptureContext
import com.tencent.xcast.XCRootView.Rotation
import kotlin.math.abs

/**
 * native控制是否使用
 * 监听加速度传感器 根据阈值过滤方向
 * */
class SensorOrientationController(
    mContext: BaseActivity,
    private val enableFromNative: Boolean
) : SensorEventListener,
    LifecycleEventListener {

    private val activity: BaseActivity = mContext
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Mirrors whether this listener is registered with the sensor manager, so setSensorEnabled
     * never registers twice.
     */
    private var sensorEnabled = false
    private var observerRegistered = false
    private var sampleCounter = 0
    /**
     * Stays -1 until the first accepted reading; a negative value makes updateOrientation fall
     * back to the display rotation.
     */
    private var lastOrientation = -1
    /**
     * Last rotation passed on; an equal result from RotationUtil is ignored, so nothing is sent
     * again.
     */
    private var rotation = Rotation.XC_ROTATION_UNKNOWN

    /**
     * Returns true when the device is treated as a TV, and also while isTv is still null. Once
     * checkIsTv has been cleared by configuration, detection is skipped and the device always
     * counts as non-TV.
     */
    private fun checkIsTv(): Boolean {
        if (!checkIsTv) {
            isTv = false
            return false
        }
        try {
            if (sensorManager == null || sensor == null) {
                // Reporting happens only on the first detection, since isTv stops being null right
                // after.
                if (isTv == null) {
                    service.call(3, Variant.ofAny("no sensor"))
                }
                isTv = true
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "get system sensor fail, may be a tv",
                    null,
                    "SensorOrientationController.kt",
                    "checkIsTV",
                    82
                )
                return true
            }

            if (isTv == null) {
                // Detection runs once per process: a display at ROTATION_0 that is wider than
                // tall, with no fixed orientation in RotationUtil, is taken to be a TV.
                val display = (activity.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).defaultDisplay
                val isTv = display.rotation == Surface.ROTATION_0 &&
                    display.width > display.height &&
                    !RotationUtil.isFixedOrientation
                if (isTv) {
                    service.call(3, Variant.ofAny("default landscape"))
                }
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "isTV = $isTv, is_frame_rotation_updatable = $isFrameRotationUpdatable ${display}",
                    null,
                    "SensorOrientationController.kt",
                    "checkIsTV",
                    93
                )
                // The local isTv shadows the companion field, so the field is set explicitly here.
                Statics.isTv = isTv
            }
        } catch (e: Exception) {
            isTv = false
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "SensorOrientationController.kt", "checkIsTV", 98)
        }
        // Maps null and true to true.
        return isTv != false
    }

    init {
        // The sensor must be resolved before startListening, because checkIsTv treats a missing
        // sensor manager or sensor as a TV and skips listening.
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensor = sensorManager?.let { SensorMonitor.getDefaultSensor(it, Sensor.TYPE_ACCELEROMETER) }
        mContext.lifecycle.addObserver(this)
        startListening()
    }

    private fun setSensorEnabled(enable: Boolean) {
        if (sensorEnabled != enable) {
            if (enable) {
                sensorManager?.let {
                    SensorMonitor.registerListener(it, this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                }
            } else {
                sensorManager?.unregisterListener(this)
            }
            sensorEnabled = enable
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        val type = event?.sensor?.type
        if (event == null || type != Sensor.TYPE_ACCELEROMETER) {
            return
        }
        updateOrientation(event.values)
    }

    override fun onLifecycleEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                stopListening()
            }
            else -> {
            }
        }
    }

    /**
     * Runs only for accelerometer events. With step 10, callbacks 1 to 10 only raise sampleCounter
     * from 0 to 10; callback 11 is processed and resets it to 0, so one reading in eleven is used.
     */
    private fun updateOrientation(values: FloatArray) {
        // 每 10 次传感器回调处理一次
        val step = 10
        if (sampleCounter < step) {
            sampleCounter++
            return
        }

        val absX = values[0] * 0.1 // 获取X轴坐标
        val absY = values[1] * 0.1 // 获取Y轴坐标

        var orientation = lastOrientation

        // Example with sensitiveDiff 0.4: x=0.5, y=9.8 gives 0.98-0.05=0.93 ≥ 0.4, so 0 degrees
        // (y=-9.8 gives 180). x=9.8, y=0.5 gives -0.93 ≤ -0.4, so 90. When the gap is under 0.4 in
        // either direction, such as a tilted device, the previous orientation is kept.
        if (abs(absY) - abs(absX) >= sensitiveDiff) {
            orientation = if (absY < 0) 180 else 0
        } else if (abs(absY) - abs(absX) <= sensitiveDiff * -1) {
            orientation = if (absX < 0) 270 else 90
        }

        // 无结果 取当前的屏幕旋转作为默认结果
        if (orientation < 0) {
            // Reached only when no reading has ever passed the threshold, so the current display
            // rotation becomes the starting value.
            val display =
                (activity.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager)
                    .defaultDisplay
            orientation = when (display.rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 270
            }
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "init rotation: $orientation",
                null,
                "SensorOrientationController.kt",
                "getOrientation",
                169
            )
        }

        sampleCounter = 0

        // Saved in the companion so a camera update can recompute the rotation without a new
        // sensor reading.
        lastRotation = orientation
        lastOrientation = orientation
        RotationUtil.getRotation(orientation, true) { rotationEnum, detail ->
            if (rotation != rotationEnum) {
                rotation = rotationEnum
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "autoRotate:$isAutoRotate rotation:$orientation $detail ${values.contentToString()}",
                    null,
                    "SensorOrientationController.kt",
                    "invoke",
                    179
                )
                // While auto-rotate is on, the change is only recorded and not sent.
                if (!isAutoRotate) {
                    sendRotation(rotationEnum)
                }
            }
        }
    }

    /**
     * TV devices never listen. When enableFromNative is set, the sensor stays off until a service
     * event on subscription 0 turns it on for every registered controller.
     */
    private fun startListening() {
        if (checkIsTv()) {
            return
        }

        if (enableFromNative) {
            registerObserver(this)
            observerRegistered = true
        } else {
            setSensorEnabled(true)
        }
    }

    /**
     * Called on ON_DESTROY. It removes the controller from the shared observable and unregisters
     * it from the sensor manager.
     */
    fun stopListening() {
        if (observerRegistered) {
            unregisterObserver(this)
        }
        sensorManager?.unregisterListener(this)
    }

    companion object Statics :
        Observable<SensorOrientationController>() {

        /**
         * In landscape, [enable] lets the sensor turn the screen to reverse landscape as well;
         * otherwise it stays in plain landscape. Portrait is left as it is.
         */
        fun switchLandscape2Reverse(activity: Activity, enable: Boolean) {
            if (activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                return
            }
            activity.requestedOrientation = if (enable) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        /**
         * Creates at most one controller per activity; a later call is ignored while a provider
         * for this class is registered.
         */
        fun attach(activity: BaseActivity, enableFromNative: Boolean) {
            if (activity.providerRegistry[SensorOrientationController::class.java] == null) {
                val controller = SensorOrientationController(activity, enableFromNative)
                ProviderRegistry.ProviderBinding(
                    SensorOrientationController::class.java,
                    ValueProvider { controller }
                ).register(activity)
            }
        }

        /**
         * Null means not yet detected, and checkIsTv treats null as TV.
         */
        private var isTv: Boolean? = null

        private val service: Service = ModuleRuntime.app.getService(7)

        private var checkIsTv = true

        /**
         * Minimum gap between the scaled |y| and |x| values before a new orientation is accepted,
         * replaced by configuration from subscription 2.
         */
        private var sensitiveDiff = 0.4

        // 最近一次计算出的旋转角度
        private var lastRotation = 0

        private var autoRotate = false

        private var isFrameRotationUpdatable = false

        /**
         * Subscriptions are set up once, when the companion is first used, and are shared by every
         * controller.
         */
        init {
            service.subscribe(0) { it ->
                val enabled = it["enable"].asBoolean()
                // mObservers holds the controllers registered in startListening, so this turns
                // sensors on or off only for controllers created with enableFromNative.
                for (item in mObservers) {
                    item.setSensorEnabled(enabled)
                }
            }

            service.subscribe(1) {
                autoRotate = it.getBoolean("auto-rotate")
                RotationUtil.isFront = it.getBoolean("is_front_camera")
                RotationUtil.setDefaultRotation(VideoCaptureContext.getCameraDefaultRotation(RotationUtil.isFront))
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "camera update: $it",
                    null,
                    "SensorOrientationController.kt",
                    "_init_\$lambda\$5",
                    228
                )
                // After a camera change, the last angle is sent again only when auto-rotate is off
                // and shouldUseTvMode holds; in every other case an unknown rotation is sent.
                AppGlobals.postAction {
                    if (!isAutoRotate && shouldUseTvMode) {
                        RotationUtil.getRotation(lastRotation, true) { rotationEnum, detail ->
                            LoggerHolder.log(
                                6,
                                LogTag.DEFAULT.name,
                                "lastRotation:$lastRotation $detail",
                                null,
                                "SensorOrientationController.kt",
                                "invoke",
                                235
                            )
                            sendRotation(rotationEnum)
                        }
                    } else {
                        sendRotation(Rotation.XC_ROTATION_UNKNOWN)
                    }
                }
                RotationUtil.refreshAll()
            }

            service.subscribe(2) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "isTV = $isTv SensorConfig = $it",
                    null,
                    "SensorOrientationController.kt",
                    "_init_\$lambda\$7",
                    246
                )
                sensitiveDiff = it.getDouble("sensitive_diff")
                checkIsTv = it.getBoolean("check_is_tv")
                isFrameRotationUpdatable = it.getBoolean("is_frame_rotation_updatable")
            }
            // Issued after the subscriptions above, so the handler on subscription 2 is already in
            // place for the configuration request.
            service.call(2, null, null)
        }

        val isAutoRotate get() = autoRotate
        /**
         * True only when frame rotation is configured as updatable and detection has settled on
         * non-TV; null counts as false here.
         */
        val shouldUseTvMode get() = isFrameRotationUpdatable && isTv == false

        /**
         * Wraps the rotation's numeric value in a map under "rotation" and passes it to the
         * service.
         */
        fun sendRotation(rotationEnum: Rotation) {
            val data = Variant.ofMap().apply {
                set("rotation", rotationEnum.rotation)
            }
            service.call(0, data)
        }
    }
}
