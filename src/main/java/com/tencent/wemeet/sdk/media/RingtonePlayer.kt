/*
 * Plays a Ringtone, either at once or only while audio focus is held, as the FocusPolicy decides.
 * start() sets the started flag and then either plays at once or asks the focus controller for
 * focus. The result of that request and any later system focus changes all arrive in
 * onAudioFocusChange, which plays, stops or asks again. The controller type is picked by SDK
 * level: AudioFocusRequest on O and above, and the deprecated stream-based calls below that.
 * stop() stops the sound, gives up focus and clears the flag so start() works again.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 播放音频
 * 本类实现了OnAudioFocusChangeListener接口，能根据AudioFocus自动控制播放/停止音频。
 * @param ringtone 需要播放的音频，可以通过[RingtoneManager.getRingtone]等方法创建，参考[Ringtone]
 * @param requestAudioFocusConfig 音频焦点的请求策略
 */
class RingtonePlayer(ctx: Context,
                     private val ringtone: Ringtone,
                     private val requestAudioFocusConfig: FocusPolicy
) : AudioManager.OnAudioFocusChangeListener {

    companion object RingtoneUris{

        /**
         * 应用Resources中默认持有的来电铃声。
         */
        fun buildRingtoneUri(context: Context) : Uri {
            // Points at the ring sound bundled in this module's raw resources, resolved through
            // the caller's package name.
            return Uri.parse("android.resource://${context.packageName}/${R.raw.ring}")
        }
    }

    /**
     * Builds the Ringtone from a URI with ringtone usage and the given legacy stream type; before
     * P the ringtone is not set to loop.
     */
    constructor(context: Context, uri: Uri, requestAudioFocusConfig: FocusPolicy = FocusPolicy.FocusPolicyDefault.INSTANCE, streamType: Int = AudioManager.STREAM_RING): this(
        context,
        // 构建Ringtone对象，并根据配置设置各种属性
        RingtoneManager.getRingtone(context.applicationContext, uri).apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setLegacyStreamType(streamType).build()

            // 安卓P之前循环播放能力不在ringtone类上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isLooping = true
            }

        }, requestAudioFocusConfig)

    private val context = ctx.applicationContext
    /**
     * Makes repeated start() calls no-ops until stop() clears it.
     */
    private var started = false
    /**
     * Focus is always requested for STREAM_RING with full AUDIOFOCUS_GAIN, whatever stream type
     * the ringtone was built with.
     */
    private val audioFocusController = AudioFocusController.create(context, this, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN)

    private abstract class AudioFocusController(context: Context) {

        private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        protected fun getAudioManager() = audioManager
        abstract fun requestFocus()
        abstract fun abandonFocus()

        private class LegacyAudioFocusController(context: Context, private val listener: AudioManager.OnAudioFocusChangeListener, private val streamType: Int, private val durationHint: Int) : AudioFocusController(context) {
            @Suppress("DEPRECATION")
            override fun requestFocus() {
                // The request result is fed to the listener as if it were a focus change: granted
                // (1) is positive and plays, while failed (0) falls to the stop branch.
                listener.onAudioFocusChange(getAudioManager().requestAudioFocus(listener, streamType, durationHint))
            }

            @Suppress("DEPRECATION")
            override fun abandonFocus() {
                getAudioManager().abandonAudioFocus(listener)
            }
        }

        @RequiresApi(Build.VERSION_CODES.O)
        private class AudioFocusRequestController(context: Context, private val listener: AudioManager.OnAudioFocusChangeListener, streamType: Int, durationHint: Int) : AudioFocusController(context) {
            /**
             * Delayed gain is accepted, so a delayed result is not passed to the listener and
             * playback waits for the later gain callback.
             */
            private val focusRequest = AudioFocusRequest.Builder(durationHint)
                .setAcceptsDelayedFocusGain(true)
                .setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(streamType).build())
                .setOnAudioFocusChangeListener(listener)
                .build()

            override fun requestFocus() {
                val result = getAudioManager().requestAudioFocus(focusRequest)
                // A granted (1) or failed (0) result is forwarded at once, the same way as on the
                // legacy path.
                if (result != AudioManager.AUDIOFOCUS_REQUEST_DELAYED) listener.onAudioFocusChange(result)
            }

            override fun abandonFocus() {
                getAudioManager().abandonAudioFocusRequest(focusRequest)
            }
        }

        companion object AudioFocusControllerFactory {
            fun create(context: Context, listener: AudioManager.OnAudioFocusChangeListener, streamType: Int, durationHint: Int): AudioFocusController {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AudioFocusRequestController(context, listener, streamType, durationHint) else LegacyAudioFocusController(context, listener, streamType, durationHint)
            }
        }
    }

    fun start() {
        if (started) return
        LoggerHolder.e(LogTag.DEFAULT, "start")

        started = true
        // With focus disabled the ringtone plays at once and no focus is ever requested.
        if (requestAudioFocusConfig.isEnabled) {
            audioFocusController.requestFocus()
        } else ringtone.play()
    }

    fun stop() {
        LoggerHolder.e(LogTag.DEFAULT, "stop")

        ringtone.stop()
        // Focus is given up even if it was never requested, for example when the policy is
        // disabled.
        audioFocusController.abandonFocus()
        started = false
    }

    override fun onAudioFocusChange(focusChange: Int) {
        LoggerHolder.e(LogTag.DEFAULT, "focusChange = $focusChange")

        when {
            // Positive values cover both gain events and a granted request result of 1.
            focusChange > 0 -> ringtone.play()
            // A transient policy asks for focus again on any loss instead of stopping,
            // so playback resumes once focus is granted.
            requestAudioFocusConfig.isTransient && focusChange < 0 -> {
                LoggerHolder.e(LogTag.DEFAULT, "request audio focus")
                // For example, a transient loss (-2) triggers a new request; a grant (1) then
                // comes back here and plays, while a failure (0) stops the sound.
                audioFocusController.requestFocus()
            }
            else -> ringtone.stop()
        }
    }
}
