/*
 * Entry activity for external push links: on creation it routes the intent's uri either to the
 * startup screen, when the app is not yet initialized, or to the content-scheme push handler, and
 * then finishes itself. Routing runs in onPreInit before the superclass step, and app-common setup
 * is switched off for this screen.
 */
package com.tencent.wemeet.app.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.tencent.wemeet.app.R
import com.tencent.wemeet.app.StartupActivity
import com.tencent.wemeet.app.push.handler.PushHandlerFactory
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.activity.IntentSafeActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ExternalPushActivity(
    private val layoutId: Int = R.layout.activity_startup
) : IntentSafeActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun shouldInitAppCommon(): Boolean {
        return false
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "onCreate bundle : ${savedInstanceState?.toString()}  " +
                    "intent: $intent isInitialized: ${AppInitializer.isInitialized}",
            null, "ExternalPushActivity.kt", "beforeSuperOnCreate", 19
        )
        handleIntent(intent)
        super.onPreInit(savedInstanceState)
    }

    private fun handleIntent(intent: Intent) {
        if (!AppInitializer.isInitialized) {
            // app not initialized yet, hand the uri to the startup screen
            StartupActivity.launch(this, intent.data.toString())
        } else {
            autoExitPipModeIfNeed()
            val uri = intent.data
            if (uri !== null) {
                val uri_trim = Uri.parse(uri.toString().trim())
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "uri_trim: $uri_trim",
                    null, "ExternalPushActivity.kt", "handleIntent", 32
                )
                PushHandlerFactory.createHandler(PushHandlerFactory.TYPE.ContentScheme).handle(this, uri_trim)
            }
        }
        // Reached on both branches, so this activity never stays open; the handler's boolean
        // result is not used.
        finish()
    }
}
