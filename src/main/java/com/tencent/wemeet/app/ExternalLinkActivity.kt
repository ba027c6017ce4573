/*
 * Routes an incoming link to the right place in the app, then finishes itself. onPreInit calls
 * handleIntent before the base class runs its pre-init. handleIntent first records link-start
 * timing and a tag. If the app is initialized and started and the activity stack is not empty, it
 * brings the main stack forward, may exit picture-in-picture, and passes the intent to
 * handleUriJumping. In every other case it starts StartupActivity with the link's URI.
 */
package com.tencent.wemeet.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.activity.IntentSafeActivity
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.startActivitySafely
import app.pip.isInMeetingActivity

open class ExternalLinkActivity(
    private val layoutId: Int = R.layout.activity_startup,
) : IntentSafeActivity() {

    companion object {}

    private fun handleIntent(intent: Intent) {
        LogTag.DEFAULT.verbose {
            "intent: $intent, " +
                    "initialized: ${AppInitializer.isInitialized}, permission granted: ${AppInitializer.isStarted}"
        }

        StartupTimeStatisticUtil.apply {
            setStartWay(StartupTimeStatisticUtil.StartAppWay.BY_LINK)
            traceBegin("external_link")
        }
        VellevelController.addTag("start_by_link")
        // Both flags must be true. If either is false, StartupActivity gets only the URI through
        // setData, not the original intent's extras.
        if (AppInitializer.isInitialized && AppInitializer.isStarted) {
            logInfo("ActivityStackManager2--: ${ActivityStackManager.isEmpty()}")
            if (ActivityStackManager.isEmpty()) {
                startActivitySafely(Intent(this, StartupActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setData(intent.data))
            } else {
                returnToMainStack()
                val data = intent.data
                val intentData = data?.let { "${it.scheme}://${it.host}${it.path}" } ?: ""
                if (!PreMeetingSchemes.getPreMeetingExternalLinkSchemes().contains(intentData)) {
                    autoExitPipModeIfNeed()
                }
                handleUriJumping(intent)
            }
        } else {
            startActivitySafely(Intent(this, StartupActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setData(intent.data))
        }

        StartupTimeStatisticUtil.apply {
            traceEnd("external_link")
        }
        // finish runs on every path, after the timing trace has ended.
        finish()

    }

    /**
     * Brings the main stack to the front when an activity is in picture-in-picture mode or in a meeting
     * (Android O up to, but not including, Tiramisu).
     */
    private fun returnToMainStack() {
        LogTag.DEFAULT.verbose { "returnToMainStackIfNeeded: starting BringToFrontActivity to bring main stack to front" }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // any() stops at the first activity that is in picture-in-picture mode or in a
            // meeting. At most one BringToFrontActivity is started per call.
            if (ActivityStackManager.getActivityStack()
                    .any { it.activity.isInPictureInPictureMode || it.activity.isInMeetingActivity() }
            ) {
                startActivitySafely(Intent(this, BringToFrontActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }
        }
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        // Routing and finish are requested before super.onPreInit, so they happen before the base
        // class's own pre-init work.
        handleIntent(intent)
        super.onPreInit(savedInstanceState)
    }

    override fun shouldInitAppCommon() = false

    override fun getLayoutId(): Int = layoutId
}
