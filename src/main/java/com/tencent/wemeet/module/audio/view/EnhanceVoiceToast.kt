/*
 * Builds and shows a short-lived toast for voice-enhancement status changes. A layout is inflated,
 * its icon is chosen from an integer status in the data map and its text comes from a string in
 * the same map. The result is then shown through DialogToast with a 2000 ms duration.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.DialogToast

class EnhanceVoiceToast(context: Context, view: View) : DialogToast(context, view, 2000L) {

    companion object {
        fun showToast(context: Context, data: Variant.Map): Unit {
            val view = View.inflate(context, R.layout.wm_audio_enhance_voice_toast_layout, null)
            val status = data.getInt("EnhanceVoiceStatusMobileToastFields_kIntegerToastDataStatus")
            // Statuses 1, 2, 4, 5 and 6 each get their own drawable. Status 3, status 0 and any
            // other value fall through to the music-mode stopping icon, so a status of 3 shows
            // that icon too.
            val icon = when (status) {
                1 -> {
                    R.drawable.wm_audio_voice_print_working
                }
                2 -> {
                    R.drawable.wm_audio_voice_print_stopping
                }
                4 -> {
                    R.drawable.wm_audio_voice_print_buildinmic
                }
                5 -> {
                    R.drawable.wm_audio_voice_print_unsupported
                }
                6 -> {
                    R.drawable.wm_audio_music_mode_working
                }
                else -> {
                    R.drawable.wm_audio_music_mode_stopping
                }
            }
            view.findViewById<ImageView>(R.id.ivIcon).setImageResource(icon)
            view.findViewById<TextView>(R.id.tvContent)
                .setText(data.getString("EnhanceVoiceStatusMobileToastFields_kStringToastDataContent"))
            EnhanceVoiceToast(context, view).show()
        }
    }
}
