/*
 * Reads volume information for the phone's voice path from one shared AudioManager. Each public
 * suspend function runs its AudioManager call on the IO dispatcher inside a 100 ms timeout, so the
 * caller gets null instead of a value whenever the call exceeds that limit or throws. Every query
 * first checks whether Bluetooth SCO is the active route and picks the stream from that, so
 * results follow the audio route at the moment of the call. The functions keep no state of their
 * own and can be called in any order.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 用于 在 [VolumeListenerHelper] 中获取当前音量相关的信息
 * 获取信息时线程有可能阻塞，
 * 需要限制在一个协程作用域内进行，防止阻塞后拿不到 return
 */
object AudioManagerInstance {
    /**
     * Looked up once, when the object is first touched, so the application object must already
     * exist at that point.
     */
    private val audioManager = AppGlobals.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * 获取当前应使用的音频流类型
     * @return 蓝牙 SCO 设备在使用时为 6（STREAM_BLUETOOTH_SCO），否则为 STREAM_VOICE_CALL
     */
    private fun getBluetoothScoVolume(): Int {
        // The communicationDevice property exists only from Android 12; older releases read the
        // isBluetoothScoOn flag instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                6
            } else {
                AudioManager.STREAM_VOICE_CALL
            }
        } else {
            if (audioManager.isBluetoothScoOn) {
                6
            } else {
                AudioManager.STREAM_VOICE_CALL
            }
        }
    }

    /**
     * 获取设备的最小音量
     * @return 设备的最小音量
     */
    private suspend fun getMinVolumeForDevice(): Int? {
        // Has no timeout of its own; its only caller wraps it in one.
        return withContext(Dispatchers.IO) {
            try {
                audioManager.getStreamMinVolume(getBluetoothScoVolume())
            } catch (e: Exception) {
                // The exception is logged and swallowed, and null tells the caller that no minimum
                // could be read.
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "VolumeListenerHelper.kt", "invokeSuspend", 63)
                null
            }
        }
    }

    /**
     * 获取设备的最大音量
     * @return 设备的最大音量
     */
    suspend fun getStreamMaxVolumeWithTimeout(): Int? {
        // A null result covers both a call slower than 100 ms and a thrown exception, so callers
        // cannot tell the two apart.
        return withTimeoutOrNull(100L) {
            withContext(Dispatchers.IO) {
                try {
                    audioManager.getStreamMaxVolume(getBluetoothScoVolume())
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "VolumeListenerHelper.kt", "invokeSuspend", 52)
                    null
                }
            }
        }
    }

    /**
     * 获取设备的最小音量
     * @return 设备的最小音量
     */
    suspend fun getStreamMinVolumeWithTimeout(): Int? {
        return withTimeoutOrNull(100L) {
            withContext(Dispatchers.IO) {
                // Only an active SCO route queries AudioManager; any other route returns 1
                // directly. For example, on Android 12 with the speaker in use, the result is 1
                // without a system call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                        audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    ) {
                        return@withContext getMinVolumeForDevice()
                    } else {
                        return@withContext 1
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && audioManager.isBluetoothScoOn) {
                    return@withContext getMinVolumeForDevice()
                } else {
                    return@withContext 1
                }
            }
        }
    }

    /**
     * 获取设备的当前音量
     * @return 设备的当前音量
     */
    suspend fun getStreamVolumeWithTimeout(): Int? {
        return withTimeoutOrNull(100L) {
            withContext(Dispatchers.IO) {
                try {
                    audioManager.getStreamVolume(getBluetoothScoVolume())
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "VolumeListenerHelper.kt", "invokeSuspend", 39)
                    null
                }
            }
        }
    }

    /**
     * 判断蓝牙SCO信道是否已经开启（蓝牙设备是否正在使用）
     * @return 蓝牙设备是否正在使用，true 为正在使用，false 为没有使用
     */
    suspend fun isBluetoothScoOnWithTimeout(): Boolean? {
        // Yields true or false, or null when the route could not be read within 100 ms or the read
        // threw.
        return withTimeoutOrNull(100L) {
            withContext(Dispatchers.IO) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    } else {
                        audioManager.isBluetoothScoOn
                    }
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "VolumeListenerHelper.kt", "invokeSuspend", 100)
                    null
                }
            }
        }
    }
}
