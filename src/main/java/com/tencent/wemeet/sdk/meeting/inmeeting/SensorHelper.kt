/*
 * Keeps the screen off while the phone is held to the ear, by combining proximity and
 * accelerometer readings to decide when to hold a proximity screen-off wake lock.
 * setMonitoring(true) registers both sensor listeners and a screen broadcast receiver, then turns
 * proximity on; setMonitoring(false) undoes all of it and releases the lock. The inner listeners
 * and receiver share the outer fields: ProximityListener writes proximityFar, screenCover and
 * state, ScreenActionReceiver sets state 1, and AccelerometerListener reads them all to call
 * setWakeLock. The listed Samsung models never take the lock.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.PowerManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import java.lang.ref.WeakReference

class SensorHelper(context: Context) {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private lateinit var accelerometerListener: AccelerometerListener
    private var proximitySensor: Sensor? = null
    private lateinit var proximityListener: ProximityListener
    private var monitoring = false
    private var screenReceiver: ScreenActionReceiver? = null
    /**
     * state 1 (screen turned on or home key while locked) and 3 (first proximity reading was near)
     * make the accelerometer listener release the lock; 0 lets it acquire again.
     */
    private var state = 0
    private var enableProximity = false
    /**
     * Proximity reading captured when state became 1 or 3; once proximityFar differs from it,
     * state falls back to 0.
     */
    private var screenCover = true
    private var proximityFar = true
    private var covered = false
    private var wakeLockActive = false
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Held weakly so the helper does not keep the context alive; each use skips its work when the
     * context has been collected.
     */
    private val contextRef = WeakReference(context)

    companion object {
        // 不使用距离传感器灭屏的三星机型
        private var cachedSamsungCheck: Int = -1
        private val samsungModels =
            listOf("GT-I9200", "GT-I8262D", "SM-N9008")
    }

    init {
        initSensors()
    }

    /**
     * Each field is filled only while still unset, so repeated calls are harmless; without a
     * context the manager and sensors stay null and the later ?. calls do nothing.
     */
    private fun initSensors() {
        val context = contextRef.get()
        if (context != null && sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (accelerometer == null) {
            accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        if (proximitySensor == null) {
            proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        if (!(::accelerometerListener.isInitialized)) {
            accelerometerListener = AccelerometerListener()
        }
        if (!(::proximityListener.isInitialized)) {
            proximityListener = ProximityListener()
        }
    }

    /**
     * 是否是列表中的三星机型
     */
    private fun isSamsungDevice(): Boolean {
        // Both checks ignore case, so manufacturer "Samsung" with model "sm-n9008" caches 1.
        if (cachedSamsungCheck == -1) {
            val model = DeviceUtil.model
            cachedSamsungCheck = if (Build.MANUFACTURER.equals(
                    "samsung",
                    true
                ) && samsungModels.any { x -> model.equals(x, true) }) 1 else 0
        }
        return cachedSamsungCheck == 1
    }

    /**
     * 是否启用距离传感器
     */
    @Synchronized
    fun setEnableProximity(enableProximity: Boolean) {
        this.enableProximity = enableProximity
    }

    /**
     * Needs both the flag and a real hold, so once the ten-minute timeout releases the lock this
     * reports false even though the flag is still true.
     */
    fun isWakeLockActive() = wakeLockActive && wakeLock?.isHeld == true

    /**
     * 设置是否观测传感器
     */
    fun setMonitoring(isStart: Boolean) {
        if (!(::accelerometerListener.isInitialized)) return
        if (!(::proximityListener.isInitialized)) return
        val context = contextRef.get() ?: return
        if (isStart) {
            // Repeated start calls are no-ops, so listeners and receiver are never registered
            // twice.
            if (!monitoring) {
                monitoring = true
                sensorManager?.registerListener(
                    accelerometerListener,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                sensorManager?.registerListener(
                    proximityListener,
                    proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                if (screenReceiver == null) {
                    val filter = IntentFilter().apply {
                        addAction("android.intent.action.SCREEN_OFF")
                        addAction("android.intent.action.SCREEN_ON")
                        addAction("android.intent.action.USER_PRESENT")
                        addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                    }
                    screenReceiver = ScreenActionReceiver()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED)
                    } else {
                        context.registerReceiver(screenReceiver, filter)
                    }
                }
                setEnableProximity(true)
            }
        } else {
            if (monitoring) {
                sensorManager?.unregisterListener(accelerometerListener)
                sensorManager?.unregisterListener(proximityListener)
                // Releases the lock so the screen cannot stay off after monitoring stops.
                setWakeLock(false)
                setEnableProximity(false)
                if (screenReceiver != null) {
                    context.unregisterReceiver(screenReceiver)
                    screenReceiver = null
                }
            }
            // Cleared even when monitoring was already off.
            monitoring = false
        }
    }

    @Synchronized
    fun setWakeLock(start: Boolean) {
        val isSamsung = isSamsungDevice()
        // Skips when the lock already matches the request, when acquiring while proximity is
        // disabled, or on a listed Samsung model.
        if (isWakeLockActive() == start || (!enableProximity && start) || isSamsung) return
        if (wakeLock == null) {
            val powerManager = contextRef.get()
                ?.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock =
                powerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "WeMeeting:WakeLockController"
                )
            // Not reference counted, so one release undoes any number of acquires.
            wakeLock?.setReferenceCounted(false)
        }
        val wl = wakeLock ?: return
        val isAlreadyActive = wl.isHeld
        if (start && !isAlreadyActive) {
            // 10 * 60 * 1000 = 600000 ms, so the lock expires after ten minutes even if never
            // released.
            wl.acquire(10 * 60 * 1000L)
            wakeLockActive = true
        } else if (!start && isAlreadyActive) {
            wl.release()
            wakeLockActive = false
        }
        // Leaves the flag equal to the request whichever branch ran.
        wakeLockActive = start
    }

    /**
     * 屏幕事件广播接收器
     */
    inner class ScreenActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isLogEnabled()) {
                LoggerHolder.log(7, tag.name, "receive action: $action", null, "SensorHelper.kt", "onReceive", 144)
            }
            // Snapshotting proximityFar into screenCover keeps state 1 until the proximity reading
            // changes, and state 1 makes the next accelerometer event release the lock.
            if (action == Intent.ACTION_SCREEN_ON) {
                if (isWakeLockActive()) {
                    state = 1
                    screenCover = proximityFar
                }
            } else if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                // Only a "reason" extra of "homekey", in any case, counts.
                val reason = intent.getStringExtra("reason")
                if ("homekey".equals(reason, true)) {
                    if (isWakeLockActive()) {
                        state = 1
                        screenCover = proximityFar
                    }
                }
            }
        }
    }

    /**
     * 加速传感器监听
     */
    inner class AccelerometerListener : SensorEventListener {
        private var lastTimestamp: Long = 0L
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }
            val currentSystemTime = System.currentTimeMillis()
            val x = sensorEvent.values[0]
            val y = sensorEvent.values[1]
            val z = sensorEvent.values[2]
            // At rest the squared magnitude is about 9.81² ≈ 96.2; the band 77 to 106 is roughly
            // 8.8 to 10.3 m/s², and anything outside counts as the phone being moved.
            val squaredDeviceG = x * x + y * y + z * z

            if (squaredDeviceG < 77.0f || squaredDeviceG > 106.0f) {
                this.lastTimestamp = currentSystemTime
                covered = true
            } else {
                // Movement stays flagged until in-band readings have lasted over 300 ms since the
                // last out-of-band one.
                if (currentSystemTime - this.lastTimestamp > 300) { // 超过300毫秒后解除
                    covered = false
                }
            }
            // Releases when proximity is disabled, the object is far, or state is 1 or 3, except
            // in state 2; otherwise acquires only while moving. Example: near, state 0, phone
            // lifted giving a squared magnitude of 120, so covered is set and the lock is taken.
            val shouldWakeUp = ((!enableProximity) || proximityFar || state == 1 || state == 3)
            if (shouldWakeUp) {
                if (state != 2) {
                    if (isWakeLockActive()) setWakeLock(false)
                }
            } else {
                if (covered) {
                    if (!isWakeLockActive()) setWakeLock(true)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
    }

    /**
     * 接近传感器监听
     */
    inner class ProximityListener : SensorEventListener {
        /**
         * Lowered to the sensor's maximum range when that is smaller; with a maximum of 1.0 the
         * threshold becomes 1.0 and a reading of 1.0 counts as far.
         */
        private var threshold = 3.1f  // 距离传感器阈值
        private var firstReading = true // 是否第一次读数

        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type != Sensor.TYPE_PROXIMITY) {
                return
            }
            val distance = sensorEvent.values[0]
            if (threshold > (proximitySensor?.maximumRange ?: 3.1f)) {
                threshold = proximitySensor?.maximumRange ?: 3.1f  // 取硬件阈值
            }
            // Negative distances count as far.
            val _near = distance >= 0 && distance < threshold
            // A first near reading sets state 3 and screenCover false; a later far reading then
            // differs from screenCover and resets state to 0, so the lock is only taken after the
            // object has moved away once.
            if (firstReading) {
                firstReading = false
                if (_near) {
                    state = 3
                    screenCover = !_near
                }
            }
            // Without a proximity sensor, proximityFar keeps its default of true.
            if (proximitySensor == null) return
            proximityFar = !_near
            if (screenCover != proximityFar) {
                state = 0
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
    }
}
