/*
 * Watches device rotation through an OrientationEventListener, snaps raw angles to three
 * orientations and reports each change to one callback. It also keeps the activity's requested
 * orientation in line with the system auto-rotate setting. Callers call setActivityRef first, then
 * setCallback and startListening; stopListening drops the listener and the callback. All state
 * lives in this singleton, so it serves one activity and one callback at a time. While enabled is
 * true, reported orientations go into a three-entry buffer that checkOrientationSequence inspects.
 */
package orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 自动旋转监测器
 *
 * - 检查系统是否开启了自动旋转；
 * - 检测到方向变化后回调 OrientationCallback；
 *
 */
object OrientationWatchDog {

    private var listener: OrientationEventListener? = null

    private var activityRef: WeakReference<Activity>? = null

    private var callback: OrientationCallback? = null

    /**
     * Last orientation reported. It starts as PORTRAIT, so a first portrait reading fires no
     * callback.
     */
    private var currentOrientation = PORTRAIT

    /**
     * While true, changes are recorded and the activity is not switched to
     * SCREEN_ORIENTATION_SENSOR. checkOrientationSequence sets it back to false on a match.
     */
    var enabled = false

    private const val PORTRAIT = 0

    private const val LANDSCAPE_270 = 1

    private const val LANDSCAPE_90 = 2

    fun getLandscape270(): Int {
        return LANDSCAPE_270
    }

    fun getPortrait(): Int {
        return PORTRAIT
    }

    fun getLandscape90(): Int {
        return LANDSCAPE_90
    }


    private fun isAccelerometerRotationOn(): Boolean {
        // 取不到 activityRef 一律返回 false。
        val activity = activityRef?.get() ?: return false
        return try {
            Settings.System.getInt(
                activity.contentResolver,
                "accelerometer_rotation"
            ) != 0
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "OrientationWatchDog.kt", "isOpenScreenChange", 127)
            // 取不到 ACCELEROMETER_ROTATION 返回 false。
            false
        }
    }

    // 用于记录最新的自动旋转方向
    private val recentOrientations = LinkedList<Int>()

    fun recordOrientation(orientation: Int) {
        // Each call rereads the system setting. Nothing is recorded while auto-rotate is off or
        // enabled is false.
        if (isAccelerometerRotationOn() && enabled) {
            // Keeps only the three newest entries. With three stored, the oldest is dropped before
            // adding, e.g. [0,1,0] plus 1 gives [1,0,1].
            if (recentOrientations.size > 2) {
                recentOrientations.removeFirst()
                recentOrientations.add(orientation)
                return
            }
            recentOrientations.add(orientation)
        }
    }

    fun clearRecords() {
        recentOrientations.clear()
    }

    fun checkOrientationSequence(): Boolean {
        // Returns true as soon as the running sum of the entries at index 1 and 2 equals 1. For
        // example, [0,1,x] matches at index 1 and [1,0,1] matches at index 2, while [0,0,0] and
        // buffers shorter than two never match. A match clears the buffer and disables recording.
        if(enabled) {
            val size = recentOrientations.size
            var sum = 0

            for (i in 0 until size) {
                if (i == 0 || i == 1) {
                    // 读取的值未参与计算
                    recentOrientations[i]
                }
                if (i == 1 || i == 2) {
                    sum += recentOrientations[i]
                }
                if (sum == 1 && sum == 1) {
                    recentOrientations.clear()
                    enabled = false
                    return true
                }
            }
        }
        return false
    }

    fun setActivityRef(context: WeakReference<Activity>) {
        activityRef = context
    }

    fun setCallback(callback: OrientationCallback?) {
        this.callback = callback
    }

    fun startListening() {

        // The listener is built once and bound to the activity alive at that moment. With no
        // activity and no listener, nothing starts.
        if(listener == null) {
            activityRef?.get() ?: return
            listener = OrientationChangeListener(activityRef?.get()!!)
        }

        SensorMonitor.orientEnable(listener!!)
    }

    fun stopListening() {
        // Clearing the listener lets the next startListening bind to the current activity. The
        // callback must be set again afterwards.
        listener?.disable()
        listener = null
        callback = null
    }

    internal class OrientationChangeListener(context: Activity) :
        OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

        override fun onOrientationChanged(orientation: Int) {

            if (!isAccelerometerRotationOn()) {
                // 系统自动旋转被关闭，通知 activity 锁定当前方向
                activityRef?.get()?.let {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                }
            } else {

                if(!enabled) {
                    // 系统已开启自动旋转，将当前界面设置为跟随传感器方向
                    activityRef?.get()?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }

                when {
                    // Angles are snapped to bands. Angles outside every band, e.g. 45 or 135,
                    // leave currentOrientation unchanged, so a reading must enter another band to
                    // count. ORIENTATION_UNKNOWN (-1, device lying flat) is below 10 and lands in
                    // the portrait band.
                    orientation in 80 until 101 -> {
                        if (currentOrientation != LANDSCAPE_90) {
                            // currentOrientation updates even when no callback is set, so a
                            // callback added later hears only the next change.
                            currentOrientation = LANDSCAPE_90
                            callback?.let {
                                recordOrientation(LANDSCAPE_270)
                                it.onLandscapeChanged(true)
                                it.onOrientationSet(LANDSCAPE_90)
                            }
                        }

                    }
                    orientation in 260 until 281 -> {
                        if (currentOrientation != LANDSCAPE_270) {
                            currentOrientation = LANDSCAPE_270
                            callback?.let {
                                recordOrientation(LANDSCAPE_270)
                                it.onLandscapeChanged(true)
                                it.onOrientationSet(LANDSCAPE_270)
                            }
                        }
                    }
                    orientation < 10 || (orientation > 350 || orientation in 170 until 191) -> {
                        if (currentOrientation != PORTRAIT) {
                            currentOrientation = PORTRAIT
                            callback?.let {
                                recordOrientation(PORTRAIT)
                                it.onLandscapeChanged(false)
                                it.onOrientationSet(PORTRAIT)
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * 检测回调
     */
    interface OrientationCallback {

        /**
         * 横屏检测回调
         *
         * @param isLandscape 当前界面方向是否横屏
         */
        fun onLandscapeChanged(isLandscape: Boolean)

        /**
         * 界面方向设置回调
         *
         * @param orientation PORTRAIT / LANDSCAPE_270 / LANDSCAPE_90
         */
        fun onOrientationSet(orientation: Int)
    }
}
