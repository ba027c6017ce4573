/*
 * Turns system volume setting changes and volume key presses into up or down notifications for the
 * registered VolumeListener objects. Construction fills a per-URI map of last-seen volumes with
 * -1, then registers the object as a content observer on the system settings and as a key listener
 * on the activity. A settings change compares the new stream volume with the one stored for that
 * URI. A key press notifies only when the volume is already at its minimum or maximum. Both paths
 * read the volumes inside a main-scope coroutine and give up when a read returns null, and
 * release() detaches both sources and drops the listeners.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyDownListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 监听系统音量设置的变化与音量按键，并把音量的升高或降低通知给监听者；
 * */
class VolumeListenerHelper(private val activity: BaseActivity) : ContentObserver(Handler(activity.mainLooper)),
    KeyDownListener {
    /**
     * 音量变化的回调；
     * */
    interface VolumeListener {
        /**
         * when volumes increase；
         * */
        fun onVolumeUp(map: Variant.Map)

        /**
         * when volumes decrease;
         * map 中可能带有 is_previous_volume_minimum；
         * */
        fun onVolumeDown(map: Variant.Map)
    }

    /**
     * Listeners are notified in the order they were added; duplicates are not filtered, so a
     * listener added twice is notified twice.
     */
    private val listeners: MutableList<VolumeListener> = mutableListOf()

    /**
     * Last stream volume seen for each settings URI string, with -1 meaning nothing is recorded
     * yet; its keys also decide which URIs count as volume changes.
     */
    private val volumeByUri: MutableMap<String, Int>

    companion object {
        // Each key is the system settings content URI string plus a sub-path, matching the
        // uri.toString() form that onChange receives.
        private val EARPIECE_VOLUME_URI = Settings.System.CONTENT_URI.toString() + "/volume_voice_earpiece"

        private val SPEAKER_VOLUME_URI = Settings.System.CONTENT_URI.toString() + "/volume_voice_speaker"

        private val HEADSET_VOLUME_URI = Settings.System.CONTENT_URI.toString() + "/volume_voice_headset"

        private val BLUETOOTH_SCO_VOLUME_URI = Settings.System.CONTENT_URI.toString() + "/volume_bluetooth_sco_bt_sco"

    }

    /**
     * Matches by exact string against the map keys; a null uri becomes the string "null" and is
     * rejected. Unknown URIs that contain "volume" are logged before being rejected.
     */
    private fun isExpectedVolumeUri(uri: Uri?): Boolean {
        return when (uri.toString()) {
            in volumeByUri -> {
                true
            }
            else -> {
                if (uri.toString().contains("volume")) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "un know volume uri: $uri ", null,
                        "VolumeListenerHelper.kt", "expectedVolumeUri", 183)
                }
                false
            }
        }
    }

    init {
        // Filled before register() so that every change callback already finds the four known
        // keys, each starting at the -1 sentinel.
        volumeByUri = mutableMapOf()
        volumeByUri[EARPIECE_VOLUME_URI] = -1
        volumeByUri[SPEAKER_VOLUME_URI] = -1
        volumeByUri[HEADSET_VOLUME_URI] = -1
        volumeByUri[BLUETOOTH_SCO_VOLUME_URI] = -1

        register()
    }

    private fun register() {
        // Observing descendants too delivers each volume entry's own URI to onChange, not only the
        // root settings URI.
        activity.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            this
        )
        activity.addKeyListener(this)
    }

    fun addListener(listener: VolumeListener) {
        listeners.add(listener)
    }

    /**
     * Coroutines that were already launched still run afterwards, but they iterate an empty
     * listener list.
     */
    fun release() {
        listeners.clear()
        activity.removeKeyListener(this)
        activity.contentResolver.unregisterContentObserver(this)
    }

    /* ===============================================
    *
    *         override function for audio port observer
    *
    * =============================================== */

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)

        // If any volume read returns null, the change is dropped and the stored volume stays as it
        // was.
        MainScope().launch {
            if (!isExpectedVolumeUri(uri)) return@launch

            /// get the current volume
            val currentVolume = AudioManagerInstance.getStreamVolumeWithTimeout() ?: return@launch
            /// get the current volume minimum
            val minimum = AudioManagerInstance.getStreamMinVolumeWithTimeout() ?: return@launch
            ///  get the current volume maximum
            val maximum = AudioManagerInstance.getStreamMaxVolumeWithTimeout() ?: return@launch

            /// init as empty map
            val map = Variant.ofMap()
            // A missing entry and a never-set entry both read as -1 and take the first-change
            // branch.
            val previousVolume = volumeByUri[uri.toString()] ?: -1

            /// notify the listeners according to the direction of the change
            if (previousVolume != -1) {
                // Example: stored 5, now 3, minimum 0 gives onVolumeDown with
                // is_previous_volume_minimum false; stored 3, now 5 gives onVolumeUp; equal values
                // notify nobody.
                when {
                    currentVolume > previousVolume -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "volume up", null,
                            "VolumeListenerHelper.kt", "invokeSuspend", 208)
                        /// on the condition of adjust volume to up, previous volume cannot be minimum
                        listeners.forEach { it.onVolumeUp(map) }
                    }
                    currentVolume < previousVolume -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name,
                            "volume down; currentVolume:$currentVolume; is_previous_volume_minimum = ${currentVolume == minimum};",
                            null, "VolumeListenerHelper.kt", "invokeSuspend", 216)
                        // The flag comes from whether the current volume equals the minimum, and
                        // every listener receives the same map instance.
                        map.set("is_previous_volume_minimum", currentVolume == minimum)
                        listeners.forEach { it.onVolumeDown(map) }
                    }
                }
            } else {
                /// no previous volume recorded for this uri yet, i.e. the first change
                when (currentVolume) {
                    // With no baseline the direction is unknown, so only the bounds are reported:
                    // an up event at the maximum and a down event at the minimum. A value in
                    // between only sets the baseline, and if the maximum equals the minimum both
                    // events fire.
                    maximum -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "volume up max when first change", null,
                            "VolumeListenerHelper.kt", "invokeSuspend", 226)
                        listeners.forEach { it.onVolumeUp(map) }
                    }
                }
                when (currentVolume) {
                    minimum -> {
                        /// minimum when first change, means previous must minimum
                        map.set("is_previous_volume_minimum", true)
                        LoggerHolder.log(6, LogTag.DEFAULT.name,
                            "volume down min when first change; is_previous_volume_minimum = true; currentVolume:$currentVolume; ( OS >= Android 9 ) ",
                            null, "VolumeListenerHelper.kt", "invokeSuspend", 235)
                        listeners.forEach { it.onVolumeDown(map) }
                    }
                }
            }
            // Stored even when no listener was notified, so the next change for this URI compares
            // against this value.
            volumeByUri[uri.toString()] = currentVolume
        }
    }

    /* ===============================================
    *
    *          override function for key down listener
    *
    * =============================================== */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        // The volume is read once for both keys; other key codes and in-range volumes produce no
        // notification.
        MainScope().launch {

            /// get the current volume
            val currentVolume = AudioManagerInstance.getStreamVolumeWithTimeout() ?: return@launch
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    val min = AudioManagerInstance.getStreamMinVolumeWithTimeout() ?: return@launch
                    val map = Variant.ofMap()
                    // Example: with minimum 0 and current volume 0, a down press yields
                    // onVolumeDown with is_previous_volume_minimum true.
                    if (currentVolume == min) {
                        map.set("is_previous_volume_minimum", true)
                        LoggerHolder.log(6, LogTag.DEFAULT.name,
                            "KEYCODE_VOLUME_DOWN; currentVolume:$currentVolume; is_previous_volume_minimum = true( OS < Android 9 );($event)",
                            null, "VolumeListenerHelper.kt", "invokeSuspend", 169)
                        listeners.forEach { it.onVolumeDown(map) }
                    }
                }
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    val max = AudioManagerInstance.getStreamMaxVolumeWithTimeout() ?: return@launch
                    if (currentVolume == max) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "KEYCODE_VOLUME_UP;($event)", null,
                            "VolumeListenerHelper.kt", "invokeSuspend", 154)
                        // Each listener gets its own fresh empty map here, unlike the shared map
                        // on the settings path.
                        listeners.forEach { it.onVolumeUp(Variant.ofMap()) }
                    }
                }
            }
        }
    }
}
