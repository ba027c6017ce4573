/*
 * Maps display and sensor orientation onto XCRootView rotations and applies them to render
 * controls. setControlRotation registers a control with an ActivityOrientationListener kept per
 * activity, which is created on first use and dropped when that activity is destroyed. Each
 * listener re-reads the display rotation on sensor events, and again two seconds after a new
 * sensor quadrant, and pushes any change to its controls through internalUpdateRotation. That
 * method goes through getRotation, which applies the shared isFront mirroring and the
 * defaultRotation offset in adjustRotation before toXcRotation.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.LifecycleEventListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.xcast.IRenderControl
import com.tencent.xcast.XCRootView
import java.util.WeakHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object RotationUtil {

    /**
     * Every control enabled through setControlRotation, which refreshAll walks; weak keys let a
     * discarded control drop out, and the value is never read.
     */
    private val renderControls = WeakHashMap<IRenderControl, Any>()
    /**
     * One listener per activity, held strongly until removeOrientationListener runs on ON_DESTROY.
     */
    private val activityListeners = HashMap<Activity, ActivityOrientationListener>()
    /**
     * Loaded once on first use by isHwSplitOsModel; if the variant is not a string, an empty
     * string is split instead.
     */
    private val mHwSplitOsModel: List<String> by lazy {
        // comma-separated model list supplied by an app service
        val service = ModuleRuntime.app.getService(4)
        val variant = Variant.empty()
        service.call(9, null, variant)
        (if (variant.type() == 2) variant.asString() else "").split(",")
    }

    /**
     * When false, adjustRotation mirrors the angle instead of passing it through.
     */
    var isFront: Boolean = true
    /**
     * Offset in degrees added by adjustRotation to every computed angle.
     */
    private var defaultRotation = 0

    fun setDefaultRotation(rotation: Int) {
        defaultRotation = rotation
    }

    fun getRotation(
        uiRotation: Int,
        ignore: Boolean,
        callback: (XCRootView.Rotation, String) -> Unit,
    ): XCRootView.Rotation {
        // A negative uiRotation, such as the -1 from internalUpdateRotation, reports
        // XC_ROTATION_UNKNOWN without adjustment.
        return if (uiRotation < 0) {
            val result = XCRootView.Rotation.XC_ROTATION_UNKNOWN
            callback(result, "uiRotation is unknown")
            result
        } else {
            // With auto-rotate on and ignore false, -1 is passed on, so toXcRotation yields
            // XC_ROTATION_UNKNOWN.
            val adjustRotation = if (ignore || !SensorOrientationController.isAutoRotate) {
                adjustRotation(uiRotation)
            } else {
                -1
            }
            val result = toXcRotation(adjustRotation)
            callback(
                result,
                "default=$defaultRotation isFront=$isFront autoRotation=${SensorOrientationController.isAutoRotate} uiRotation=$uiRotation ignore=$ignore result=$result"
            )
            result
        }
    }

    private fun adjustRotation(rotation: Int): Int {
        // The mirrored branch applies when isFront is false, or when the device model is listed
        // and hwFoldDisplayMode() returns 1.
        return (if (isFront && (!isHwSplitOsModel() || hwFoldDisplayMode() != 1)) {
            rotation // 0, 90, 180, 270
        } else {
            // The modulo folds 360 back to 0, e.g. rotation 0 mirrored with default 0 gives 360 %
            // 360 = 0; rotation 90 mirrored with default 90 gives (270 + 90) % 360 = 0.
            360 - rotation // 0, 270, 180, 90
        } + defaultRotation) % 360
    }


    /**
     * Only exact multiples of 90 within 0..270 map to a defined rotation.
     */
    private fun toXcRotation(rotation: Int): XCRootView.Rotation = when (rotation) {
        0 -> XCRootView.Rotation.XC_ROTATION_0
        90 -> XCRootView.Rotation.XC_ROTATION_90
        180 -> XCRootView.Rotation.XC_ROTATION_180
        270 -> XCRootView.Rotation.XC_ROTATION_270
        else -> XCRootView.Rotation.XC_ROTATION_UNKNOWN
    }

    private fun getOrientationListener(control: IRenderControl): ActivityOrientationListener? {
        // The control must be a View, and the activity it resolves to must be a BaseActivity when
        // a new listener is built; null is returned if no activity is found.
        val activity = (control as View).context.asActivity() ?: return null
        var listener = activityListeners[activity]
        if (listener == null) {
            // No listener is created for a finishing or destroyed activity, so callers get null
            // and skip the control.
            if (activity.isDestroyed || activity.isFinishing) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "$activity is finishing or destroyed", null,
                    "RotationUtil.kt", "getOrientationListener", 208
                )
            } else {
                listener = ActivityOrientationListener(activity as BaseActivity)
                activityListeners[activity] = listener
                SensorMonitor.orientEnable(listener)
            }
        }
        return listener
    }

    fun setControlRotation(
        control: IRenderControl?,
        enable: Boolean = true,
    ) {
        // A disabled control is still updated with needRotation false, which sends -1 and sets
        // XC_ROTATION_UNKNOWN on it.
        control ?: return
        getOrientationListener(control)?.also {
            if (enable) {
                it.addControl(control)
                renderControls[control] = this
            } else {
                it.removeControl(control)
                renderControls.remove(control)
            }
            it.internalUpdateRotation(control, enable)
        }
    }

    fun refreshAll() {
        // Keys can be null after collection of a weak key, hence the guard.
        renderControls.keys.forEach { control ->
            control ?: return@forEach
            getOrientationListener(control)?.internalUpdateRotation(control, true)
        }
    }

    fun removeOrientationListener(activity: Activity) {
        // disable() stops the sensor callbacks of the removed listener.
        activityListeners.remove(activity)?.disable()
    }

    /**
     * True when the system auto-rotate setting is off, so the display keeps one orientation.
     */
    val isFixedOrientation: Boolean
        get() = try {
            Settings.System.getInt(
                AppGlobals.application.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            ) == 0
        } catch (t: Throwable) {
            // Any failure reading the setting counts as not fixed.
            false
        }

    fun hwFoldDisplayMode(): Int {
        return try {
            // 折叠态
            Settings.Global.getInt(
                AppGlobals.application.contentResolver,
                "hw_fold_display_mode_prepare"
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            // Unreadable setting falls back to 0, which never selects the mirrored branch by
            // itself.
            0
        }
    }

    fun isHwSplitOsModel(): Boolean {
        return DeviceUtil.deviceModel in mHwSplitOsModel
    }

    class ActivityOrientationListener(private val activity: BaseActivity) :
        OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL),
        LifecycleEventListener {

        /**
         * Surface rotation index 0..3, which internalUpdateRotation multiplies by 90.
         */
        private var currentRotation = displayRotation()
        private val controls = WeakHashMap<IRenderControl, Any>()
        /**
         * Holds the sensor quadrant from mapOrientation; a StateFlow emits only distinct values.
         */
        private val orientationState = MutableStateFlow(currentRotation)
        private val scope = MainScope()

        init {
            activity.lifecycle.addObserver(this)
            scope.launch {
                orientationState.collect {
                    // The collector waits two seconds after each new quadrant and then re-reads
                    // the display; values arriving during the wait are conflated to the latest.
                    delay(2000)
                    updateRotation()
                }
            }
        }

        /**
         * Keeps the previous quadrant while the angle is within 65 degrees of its centre,
         * otherwise picks the quadrant whose 45-degree band contains it. Example: previous 0 and
         * angle 60 stays 0; angle 70 falls outside both the 0 band and the 180 and 270 bands and
         * returns 3.
         */
        private fun mapOrientation(newOrientation: Int): Int {
            val currentOrientation = orientationState.value
            // OrientationEventListener reports -1 when the angle is unknown, e.g. the device lying
            // flat.
            if (newOrientation < 0) return currentOrientation
            // 之前是纵向的
            if (currentOrientation == 0) {
                if (newOrientation >= 360 - 65 || newOrientation < 65) {
                    return 0
                }
            }
            // 之前是横向的
            else if (currentOrientation == 1) {
                if (newOrientation >= 270 - 65 && newOrientation < 270 + 65) {
                    return 1
                }
            }
            // 之前是反向的
            else if (currentOrientation == 2) {
                if (newOrientation >= 180 - 65 && newOrientation < 180 + 65) {
                    return 2
                }
            }
            // 之前是反向横屏
            else if (currentOrientation == 3) {
                if (newOrientation >= 90 - 65 && newOrientation < 90 + 65) {
                    return 3
                }
            }
            // 没有中间
            if (newOrientation < 360 - 45 && newOrientation >= 45) {
                if (newOrientation >= 270 - 45 && newOrientation < 270 + 45) {
                    return 1
                }
                if (newOrientation >= 180 - 45 && newOrientation < 180 + 45) {
                    return 2
                }
                return 3
            }
            return 0
        }

        private fun displayRotation(): Int {
            // activity.display exists only from API 30; earlier versions go through WindowManager.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display?.rotation ?: Surface.ROTATION_0
            } else {
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                    it.defaultDisplay.rotation
                } ?: Surface.ROTATION_0
            }
        }

        private fun updateRotation() {
            val newRotation = displayRotation()
            // Controls are updated only when the display rotation actually changed.
            if (currentRotation != newRotation) {
                currentRotation = newRotation
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "$activity newRotation: $currentRotation", null,
                    "RotationUtil.kt", "updateRotation", 177
                )
                controls.keys.forEach { control ->
                    control ?: return@forEach
                    internalUpdateRotation(control, true)
                }
            }
        }

        /**
         * Example: tv mode on, currentRotation 3 gives 270, which with isFront true and default 0
         * becomes XC_ROTATION_270; without tv mode, -1 yields XC_ROTATION_UNKNOWN.
         */
        fun internalUpdateRotation(view: IRenderControl, needRotation: Boolean) {
            getRotation(
                if (needRotation && SensorOrientationController.shouldUseTvMode) {
                    90 * currentRotation
                } else {
                    -1
                }, false
            ) { rotation, log ->
                logInfo("$log ${findRootView(view)}", "RotationUtil.kt", "invoke", 193)
                view.setRotation(rotation)
            }
        }

        fun addControl(view: IRenderControl) {
            controls[view] = this
        }

        fun removeControl(view: IRenderControl) {
            controls.remove(view)
        }


        override fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    scope.cancel()
                    // Cancelling stops the delayed collector, and removal from the registry also
                    // disables sensor callbacks.
                    removeOrientationListener(activity)
                }
                else -> {}
            }
        }

        override fun onOrientationChanged(orientation: Int) {
            // Updating the state schedules the delayed recheck, while updateRotation checks the
            // display immediately.
            orientationState.value = mapOrientation(orientation)
            updateRotation()
        }
    }

    /**
     * Used only for logging: returns the nearest MVVMView ancestor, or the control itself when
     * there is none.
     */
    private fun findRootView(control: IRenderControl): View {
        var parent: ViewParent? = (control as View).parent
        while (parent != null && parent !is MVVMView<*>) {
            parent = parent.parent
        }
        return parent as View? ?: control
    }
}
