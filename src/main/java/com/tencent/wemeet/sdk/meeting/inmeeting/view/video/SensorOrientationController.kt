/*
 * Turns accelerometer and magnetometer readings into a screen rotation of 0, 90, 180 or 270 and a
 * portrait-lock flag, and reports both through call 0 on a module service. The constructor fetches
 * the sensors and subscribes to that service. Sensor listeners are registered or removed only when
 * an event's "enable" flag differs from the current listening state. Magnetic readings are just
 * stored, while each accelerometer reading launches resolveOrientation on the main scope, which
 * acts on one reading in eleven. release unregisters the sensors, drops the subscriptions and
 * cancels pending coroutines.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SensorOrientationController(private var mContext: BaseActivity) :
  SensorEventListener,
  CoroutineScope {
  companion object {
    private const val SENSOR_SAMPLE_COUNT = 10
    private const val PORTRAIT_POSITION = 0
    private const val LANDSCAPE_LEFT = 90
    private const val LANDSCAPE_RIGHT = 270
    private const val PORTRAIT_POSITION_2 = 180
    private const val DIFF = 0.15
  }

  private var magnetometer: Sensor? = null
  private var accelerometer: Sensor? = null

  private var sensorManager: SensorManager? = null

  /**
   * Stays -1 until a reading falls clearly into one of the four positions; while the tilt is
   * ambiguous, the previous value, even -1, is kept.
   */
  private var rotation = -1
  private var sampleCount = 0
  /**
   * Counts consecutive resolved samples that call for a lock; the lock is sent once, on the fourth
   * in a row, and then not again until a non-lock sample resets the count.
   */
  private var lockCount = 0

  private val scope = MainImmediateScope()

  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  private var listening = false

  private var service: Service? = null

  init {
    initController()
  }

  private fun initController() {
    sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    // With any sensor missing, there is no service and no subscription, so the controller never
    // starts listening.
    if (sensorManager == null || magnetometer == null || accelerometer == null) {
      val tag = LogTag.DEFAULT
      if (BaseSDKContext.instance.isLogEnabled()) {
        LoggerHolder.log(7, tag.name, "get system sensor fail", null, "SensorOrientationController.kt",
          "initController", 49)
      }
      return
    }

    service = ModuleRuntime.app.getService(7)

    service?.subscribe(
      0,
      object : Service.OnEventCallback {
        override fun onEvent(params: Variant.Map) {
          val enable = params["enable"].asBoolean()
          // Acting only on a change keeps repeated enable events from registering the listener
          // twice.
          if (listening != enable) {
            if (enable) {
              sensorManager?.registerListener(
                this@SensorOrientationController,
                magnetometer,
                SensorManager.SENSOR_DELAY_NORMAL
              )
              sensorManager?.registerListener(
                this@SensorOrientationController,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
              )
            } else {
              sensorManager?.unregisterListener(this@SensorOrientationController)
            }
            listening = enable
          }
        }
      }
    )
  }

  fun release() {
    sensorManager?.unregisterListener(this)
    service?.unsubscribeAll()
    cancel()
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

  private var geomagnetic = FloatArray(3)
  private var rotationMatrix = FloatArray(9)

  override fun onSensorChanged(event: SensorEvent?) {
    when (event?.sensor?.type) {
      Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values
      Sensor.TYPE_ACCELEROMETER -> launch { resolveOrientation(event.values) }
    }
  }

  private suspend fun resolveOrientation(gravity: FloatArray) {
    // Readings 0 through 9 only advance the counter; the eleventh is resolved and resets it.
    if (sampleCount < SENSOR_SAMPLE_COUNT) {
      sampleCount++
      return
    }
    sampleCount = 0

    SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)

    // Scaling by 0.1 puts a full gravity axis near 0.98. Upright portrait (x≈0, y≈0.98) gives diff
    // 0.98, so 0; x≈0.98, y≈0 gives diff -0.98, so 90. When |diff| is below 0.15, the old rotation
    // is kept.
    val x = gravity[0] * 0.1
    val y = gravity[1] * 0.1

    val result = rotation
    val diff = abs(y) - abs(x)
    val newRotation = if (diff >= DIFF) {
      if (y < 0) PORTRAIT_POSITION_2 else PORTRAIT_POSITION
    } else if (diff <= -1 * DIFF) {
      if (x < 0) LANDSCAPE_RIGHT else LANDSCAPE_LEFT
    } else {
      result
    }

    // Requires x to exceed y by more than 0.4 (for example x=0.9, y=0.1 gives -0.8). The lock is
    // cleared when system auto-rotate is on or the activity already requests landscape.
    var shouldLock = diff < -0.4
    if (Settings.System.getInt(mContext.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
      shouldLock = false
    } else {
      // Suspends while requestedOrientation is read on Dispatchers.Default, then resumes in the
      // main scope.
      val orientation = withContext(Dispatchers.Default) {
        mContext.requestedOrientation
      }
      if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
        shouldLock = false
      }
    }

    if (shouldLock) {
      if (lockCount < 3) {
        lockCount++
      } else if (lockCount == 3) {
        val map = Variant.CREATOR.ofMap()
        map.set("PortraitLock", shouldLock)
        // shouldLock is always true on this branch, so the service receives PortraitLock set to
        // true.
        service?.call(0, map)
        lockCount++
      }
    } else {
      lockCount = 0
    }

    // Only changes are reported, so the service gets one call per new rotation.
    if (rotation != newRotation) {
      val map = Variant.CREATOR.ofMap()
      map.set("rotation", newRotation)
      val tag = LogTag.DEFAULT
      if (BaseSDKContext.instance.isLogEnabled()) {
        LoggerHolder.log(7, tag.name, "rotation:$newRotation", null, "SensorOrientationController.kt",
          "getOrientation", 162)
      }
      rotation = newRotation
      service?.call(0, map)
    }
  }
}
