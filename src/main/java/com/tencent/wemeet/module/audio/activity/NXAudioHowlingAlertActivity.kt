/*
 * Hosts the howling alert layout as a full-screen activity and makes the status bar transparent
 * once its content is created.
 */
package com.tencent.wemeet.module.audio.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXAudioHowlingAlertActivity : NXUIHostActivity() {

    override fun isTranslucent(): Boolean {
        // The window is translucent on every API level except 26, where it is opaque.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_audio_howling_alert_activity
    }

    override fun onContentCreated(savedInstanceState: Bundle?) {
        super.onContentCreated(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
