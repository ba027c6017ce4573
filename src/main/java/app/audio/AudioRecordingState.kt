/*
 * Tracks how many audio recording configurations are active on the device. The count is read once
 * when the object initializes, then replaced each time the recording callback fires on the main
 * looper. Before Android N no callback is registered and the count stays 0.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.sdk.base.app.BaseSDKContext

object AudioRecordingState {

    private val audioManager = (BaseSDKContext.app.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    private var recordingConfigCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) audioManager.activeRecordingConfigurations.size else 0

    private fun setRecordingConfigCount(count: Int) {
        recordingConfigCount = count
    }

    fun getRecordingConfigCount(): Int {
        return recordingConfigCount
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioManager.registerAudioRecordingCallback(object : AudioManager.AudioRecordingCallback() {
                override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>?) {
                    // A null list from the callback is counted as 0.
                    setRecordingConfigCount(configs?.size ?: 0)
                }
            }, Handler(Looper.getMainLooper()))
        }
    }
}
