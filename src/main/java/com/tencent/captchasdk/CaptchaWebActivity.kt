/*
 * Opens a URL in a gesture-enabled browser activity whose browser view is a CaptchaWebView. The
 * start method puts the URL, title, full-screen flag and scene type into intent extras under fixed
 * keys.
 */
package com.tencent.captchasdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import databinding.CaptchaWebViewBinding

class CaptchaWebActivity : GestureBrowserActivity() {
    /**
     * Inflation runs only when the lambda is invoked, so layoutInflater is not used during field
     * initialization.
     */
    private val captchaViewCreator: () -> CaptchaWebView = { CaptchaWebViewBinding.inflate(layoutInflater).root as CaptchaWebView }

    override fun createBrowserView() = captchaViewCreator
    companion object {
        /**
         * The title defaults to an empty string when the caller passes none.
         */
        fun start(
            context: Context,
            url: String,
            sceneType: Int,
            windowFullScreen: Boolean,
            webViewTitle: String = "") {
            val intent = Intent(context, CaptchaWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("web_view_title", webViewTitle)
            intent.putExtra("window_full_screen", windowFullScreen)
            intent.putExtra("sceneType", sceneType)
            // Context may not be an activity; a new task is then required.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
