/*
 * Drives the activity's requested orientation from the device's orientation sensor during a
 * meeting, following the system auto-rotate setting and a lock event. start() builds an
 * OrientationEventListener whose readings pass through a StateFlow into updateOrientation. That
 * method maps angles to Surface rotations with hysteresis, notifies orientationCallback, and
 * applies a rotation only after several changed readings in a row. A ContentObserver on
 * ACCELEROMETER_ROTATION and LockedState events both switch the listener on or off.
 * toggleOrientation forces an orientation and ignores the sensor until the device turns away from
 * its starting angle; stop() undoes start(), which must have run first.
 */
package com.tencent.wemeet.module.video.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.Surface
import app.model.LockedState
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.AbnormalDeviceUtil
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import events.EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InMeetingScreenOrientationController(private val activity: Activity?, private val sensorDelay: Int) {
    companion object

    /**
     * While false, sensor readings and auto-rotate setting changes are both ignored.
     */
    var enabled = true
    /**
     * Holds the locked flag of the last LockedState event; while true the sensor listener stays
     * disabled whatever the system setting says.
     */
    var autoOrientationDisabled: Boolean = false
        private set
    /**
     * Set by toggleOrientation; while true, updateOrientation only watches for the device leaving
     * its starting angle and applies no rotation.
     */
    private var toggling: Boolean = false
    // 偏好方向：0 未设置，1 竖屏，2 横屏
    private var preferredOrientation: Int = 0
    /**
     * Counts readings in a row whose rotation differs from lastAppliedRotation; the rotation is
     * applied on the fourth, and any non-differing reading resets it to 0.
     */
    private var changeCount = 0
    private var inBackground = false
    /**
     * Only read and cleared in setInBackground when the activity returns to the foreground.
     */
    private var forcedPortrait = false

    /**
     * Assigned in start(); calling stop() before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var autoRotateConfigObserver: AutoRotateConfigObserver
    /**
     * Scope that runs sensor processing; while null, every reading is dropped.
     */
    var scope: CoroutineScope? = null
    private lateinit var orientationEventListener: OrientationEventListener
    var orientationCallback: OrientationCallback? = null

    /**
     * Sensor angle captured at the first reading after a toggle; -1 means not captured yet.
     */
    private var lastSensorAngle: Int = -1
    /**
     * Last rotation applied to the activity; -1 means none, so the next mapped rotation counts as
     * a change.
     */
    private var lastAppliedRotation: Int = -1

    interface AutoRotateConfigListener {
        fun onConfigChanged(selfChange: Boolean)
    }

    /**
     * Watches only the ACCELEROMETER_ROTATION system setting, not its descendants, and forwards
     * each change to listener; with a null context, register and unregister do nothing.
     */
    private inner class AutoRotateConfigObserver(context: Context?, private val listener: AutoRotateConfigListener) :
        ContentObserver(null) {
        private val resolver = context?.contentResolver

        fun register() {
            resolver?.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                this
            )
        }

        fun unregister() {
            resolver?.unregisterContentObserver(this)
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            listener.onConfigChanged(selfChange)
        }
    }

    interface OrientationCallback {
        fun onRotationChanged(rotation: Int)
    }

    /**
     * The listener runs only when not locked and system auto-rotate is on; in every other case it
     * is disabled.
     */
    private fun updateOrientationListener() {
        if (autoOrientationDisabled) {
            orientationEventListener.disable()
        } else {
            if (isAutoOrientationAvailable()) {
                SensorMonitor.orientEnable(orientationEventListener)
            } else {
                orientationEventListener.disable()
            }
        }
    }

    private fun registerAutoRotateObserver() {
        autoRotateConfigObserver = AutoRotateConfigObserver(
            activity,
            object : AutoRotateConfigListener {
                override fun onConfigChanged(selfChange: Boolean) {
                    // Locked or disabled: the listener is left in whatever state it already has.
                    if (!enabled || autoOrientationDisabled) {
                        LoggerHolder.log(
                            6,
                            LogTag.DEFAULT.name,
                            "auto rotate observer disabled.",
                            null,
                            "InMeetingScreenOrientationController.kt",
                            "onChange",
                            286
                        )
                        return
                    }

                    val autoEnable = isAutoOrientationAvailable()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "auto rotate config changed: $autoEnable", null, "InMeetingScreenOrientationController.kt", "onChange", 290)
                    if (autoEnable) {
                        SensorMonitor.orientEnable(orientationEventListener)
                    } else {
                        orientationEventListener.disable()

                        // 自动旋转关闭且不在分屏时，按偏好方向固定屏幕
                        if (!SplitWindowManager.isInSplitMultiWindow(activity, activity?.contentResolver) &&
                            preferredOrientation != 0) {
                            // preferredOrientation 1 requests portrait and 2 landscape; 0 leaves
                            // the requested orientation as it is.
                            activity?.requestedOrientation =
                                if (preferredOrientation == 1) {
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                } else {
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                }
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "orientation config change and orientation to ${if (preferredOrientation == 1) "portrait" else "landscape"}.", null, "InMeetingScreenOrientationController.kt", "onChange", 305)
                        }
                    }
                }
            }
        )
        autoRotateConfigObserver.register()
    }

    private fun initOrientationListener() {
        orientationEventListener =
            object : OrientationEventListener(activity, sensorDelay) {
                // Created by the first reading's coroutine, which then stays suspended in collect
                // for the life of scope; since a StateFlow drops a value equal to its current one,
                // a repeated identical angle does not reach updateOrientation again.
                private var flow: MutableStateFlow<Int>? = null
                // Evaluated once per listener; when true, raw angles are passed through
                // AbnormalDeviceUtil.adjustRotation before use.
                private val abnormalDevice: Boolean = RotationUtil.isHwSplitOsModel()

                override fun onOrientationChanged(orientation: Int) {
                    // ORIENTATION_UNKNOWN arrives when the device lies flat, so it is filtered out
                    // together with background and disabled states.
                    if (inBackground || !enabled || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                        return
                    }

                    // 首次回调时创建 flow 并持续收集，之后的回调只更新其值
                    scope?.launch {
                        val currentActivity = activity ?: return@launch
                        val adjusted = if (abnormalDevice) {
                            AbnormalDeviceUtil.adjustRotation(currentActivity, orientation)
                        } else orientation
                        if (flow != null) {
                            flow?.value = adjusted
                            return@launch
                        }
                        flow = MutableStateFlow(adjusted)
                        flow?.collect {
                            updateOrientation(it)
                        }
                    }
                }

                private suspend fun updateOrientation(orientation: Int) {
                    // During a toggle the first reading is stored as the starting angle, and
                    // readings still close to it are ignored so the sensor does not undo the
                    // forced orientation.
                    if (toggling) {
                        if (lastSensorAngle == -1) {
                            lastSensorAngle = orientation
                        }
                        when (activity?.requestedOrientation) {
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                                // Example: landscape requested and a starting angle of 10; a later
                                // 60 is inside [285,360) or [0,75) and is ignored, while 80 ends
                                // the toggle.
                                if ((lastSensorAngle < 45 || lastSensorAngle >= 315) &&
                                       (orientation < 75 || orientation >= 285)) {
                                    return
                                } else if ((lastSensorAngle >= 135 && lastSensorAngle < 225) &&
                                           (orientation >= 105 && orientation < 255)) {
                                    return
                                }
                            }
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                                // Portrait requested: from a start of 225 or more, readings in
                                // [120,330) are ignored; from below 135, readings in [30,240) are
                                // ignored. A start in [135,225) ends the toggle at once.
                                if ((lastSensorAngle >= 225) &&
                                       (orientation >= 120 && orientation < 330)) {
                                    return
                                } else if ((lastSensorAngle < 135) &&
                                           (orientation >= 30 && orientation < 240)) {
                                    return
                                }
                            }
                        }

                        // The device has turned away, so toggling ends and lastAppliedRotation is
                        // cleared, making the next reading count as a change.
                        toggling = false
                        lastAppliedRotation = -1
                        return
                    }

                    // The mapping runs on Dispatchers.Default, and the coroutine then resumes on
                    // its original dispatcher to touch the activity.
                    val rotation = withContext(Dispatchers.Default) {
                        getOrientationForAngle(orientation)
                    }

                    // 不在分屏且方向有变化时才处理
                    if (!SplitWindowManager.isInSplitMultiWindow(activity, activity?.contentResolver) &&
                        (lastAppliedRotation != rotation || lastAppliedRotation == -1)) {
                        orientationCallback?.onRotationChanged(rotation)

                        // On the first three qualifying readings changeCount goes 0, 1, 2 and only
                        // the callback fires; on the fourth it is 3, so it is reset and the
                        // rotation applied.
                        if (changeCount++ < 3) {
                            return
                        }
                        changeCount = 0

                        // Recorded before applying, so a repeated reading of this rotation takes
                        // the else branch and resets the counter.
                        lastAppliedRotation = rotation

                        when (rotation) {
                            Surface.ROTATION_0 ->
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                            Surface.ROTATION_90 ->
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                            Surface.ROTATION_180 ->
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT

                            Surface.ROTATION_270 ->
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        }

                    } else {
                        // In split window or an unchanged rotation breaks the run, so the debounce
                        // starts over.
                        changeCount = 0
                    }
                }
            }

        updateOrientationListener()
    }

    /**
     * 系统是否开启了自动旋转
     */
    private fun isAutoOrientationAvailable(): Boolean {
        return try {
            // 1 means auto-rotate is on; a missing setting or any other exception is logged and
            // treated as off.
            val result = Settings.System.getInt(activity?.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
            result == 1
        } catch (t: Throwable) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "cannot get accelerometer_rotation prop, because: ${t.message}", null, "InMeetingScreenOrientationController.kt", "isAutoOrientationAvailable", 321)
            false
        }
    }

    /**
     * Maps a sensor angle in degrees to a Surface rotation, giving the currently requested
     * orientation a wider band so small tilts do not flip it. Example: with portrait requested, 60
     * is in [295,360) or [0,65) and returns ROTATION_0, where the default sectors would give
     * ROTATION_270.
     */
    fun getOrientationForAngle(angle: Int): Int {
        when (activity?.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                if (angle >= 295 || angle < 65) {
                    return Surface.ROTATION_0
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                if (angle >= 205 && angle < 335) {
                    return Surface.ROTATION_90
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                if (angle >= 115 && angle < 245) {
                    return Surface.ROTATION_180
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                if (angle >= 25 && angle < 155) {
                    return Surface.ROTATION_270
                }
            }
        }

        // Default sectors: [315,360) and [0,45) give ROTATION_0, [45,135) ROTATION_270, [135,225)
        // ROTATION_180, [225,315) ROTATION_90.
        return if (angle < 315 && angle >= 45) {
            if (angle >= 225 && angle < 315) {
                Surface.ROTATION_90
            } else if (angle >= 135 && angle < 225) {
                Surface.ROTATION_180
            } else {
                Surface.ROTATION_270
            }
        } else {
            Surface.ROTATION_0
        }
    }

    /**
     * The listener is built first because the auto-rotate observer's callback enables or disables
     * it; LockedState events also call updateOrientationListener, so the event subscription comes
     * last.
     */
    fun start() {
        initOrientationListener()
        registerAutoRotateObserver()
        EventDispatcher.getInstance().register(this)
    }

    /**
     * Unsubscribes before disabling so no LockedState event can re-enable the listener afterwards.
     */
    fun stop() {
        EventDispatcher.getInstance().unregister(this)
        autoRotateConfigObserver.unregister()
        orientationEventListener.disable()
    }

    /**
     * preferredOrientation 1 (portrait) requests landscape, while 2 or 0 request portrait;
     * lastSensorAngle is reset so the next reading becomes the starting angle.
     */
    fun toggleOrientation() {
        val isLandscape = preferredOrientation == 1
        toggling = true
        lastSensorAngle = -1
        activity?.requestedOrientation = if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        scope?.launch(Dispatchers.Default) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "toggle orientation to ${if (isLandscape) "landscape" else "portrait"}, and current orientation is ${activity?.requestedOrientation}.", null, "InMeetingScreenOrientationController.kt", "invokeSuspend", 129)
        }
    }

    /**
     * Stores 2 for landscape and 1 for portrait, then reports the current display rotation
     * (ROTATION_0 without an activity) to the callback without changing the requested orientation.
     */
    fun updatePreferredOrientation(isLandscape: Boolean) {
        preferredOrientation = if (isLandscape) {
            2
        } else {
            1
        }
        val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        orientationCallback?.onRotationChanged(rotation)
    }

    fun setInBackground(inBackground: Boolean) {
        // Acts only on a background-to-foreground transition with forcedPortrait set, clearing it
        // and requesting portrait; the new state is stored afterwards so the old value can be
        // compared.
        if (!inBackground && this.inBackground && forcedPortrait) {
            forcedPortrait = false
            LoggerHolder.log(6, LogTag.DEFAULT.name, "activity back to foreground and force orientation to portrait.", null, "InMeetingScreenOrientationController.kt", "enterBackground", 84)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        this.inBackground = inBackground
    }

    /**
     * Delivered on the main thread once start() has registered this object with EventDispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableAutoOrientationEvent(event: LockedState) {
        autoOrientationDisabled = event.locked
        updateOrientationListener()
    }
}
