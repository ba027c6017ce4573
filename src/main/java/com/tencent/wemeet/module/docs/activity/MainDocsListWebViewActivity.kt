/*
 * Shows the documents list in the main browser activity and, when opened for a meeting, keeps it
 * in step with split-screen changes. updateInMeetingState reads the inMeeting_taskId extra on each
 * start and configuration change. inMeeting then gates the resetSplitPipStatus call on destroy,
 * the mode-change flag and all onStop checks. The onStop paths close this page through finish()
 * rather than a release call. They clear shouldFinish first, so finish skips the orientation
 * reset.
 */
package com.tencent.wemeet.module.docs.activity

import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.components.webcore.activity.MainCommonBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.docs.view.DocsListView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.log
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import app.docs.binding.DocsListViewBinder

open class MainDocsListWebViewActivity : MainCommonBrowserActivity() {
    override val browserViewCreator: () -> DocsListView = { ->
        DocsListViewBinder.inflate(layoutInflater).root
    }

    /**
     * Returns the creator lambda, not a view; each invocation inflates a new binding.
     */
    override fun createBrowserView() = browserViewCreator

    private var wasInMultiWindow = false
    private var splitChanged = false
    private var inMeeting = false

    private fun updateInMeetingState() {
        // Without device split support, inMeeting keeps its previous value, which is false until
        // first set.
        if (SplitWindowManager.isDeviceSplitSupported()) {
            // The extra defaults to -1, so a missing extra, 0 or a negative id all give false; a
            // task id of 42 gives true.
            inMeeting = intent.getIntExtra("inMeeting_taskId", -1) > 0
            if (inMeeting) {
                // When isHwFoldSplitMode holds, the scheme status is left untouched here.
                if(!SplitWindowManager.isHwFoldSplitMode(contentResolver)) {
                    SplitWindowManager.updateSchemeStatus(this, true)
                }
            }
        }
    }

    /**
     * The onStop paths clear this just before calling finish; nothing sets it back to true.
     */
    private var shouldFinish = true
    override fun finish() {
        // The orientation reset applies only to finishes of an in-meeting page that do not come
        // from the onStop split paths.
        if(inMeeting && shouldFinish){
            SplitWindowManager.resetRequestedOrientation(this)
        }
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rechecked on every configuration change, so the scheme status can be re-marked active
        // here as well as in onStart.
        updateInMeetingState()
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (inMeeting) {
            SplitWindowManager.resetSplitPipStatus()
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // Pages not opened for a meeting never set the flag, and their onStop skips every check
        // below.
        if (inMeeting && SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)) {
            if (wasInMultiWindow != isInMultiWindowMode) {
                LoggerHolder.log(
                    logLevel = Log.ERROR,
                    tag = LogTag.DEFAULT,
                    message = "split changed = $isInMultiWindowMode"
                )
                splitChanged = true
            }
        }
    }

    override fun onStart() {
        super.onStart()

        updateInMeetingState()
        // The snapshot and flag refresh only inside a split; otherwise an earlier flag persists
        // into onStop.
        if (SplitWindowManager.isInSplitMultiWindow(this, contentResolver)) {
            wasInMultiWindow = isInMultiWindowMode
            splitChanged = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (inMeeting && SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)){
            SplitWindowManager.updateSchemeStatus(this, false)
            val meetingActivity =
                ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
            if (meetingActivity != null) {
                // 没有处于 RESUMED 状态的页面
                val criticalBackground = ApplicationActivityManager.getOrNull()?.activities?.find {
                    it.lifecycleState == Lifecycle.State.RESUMED
                } == null
                if (AppGlobals.topActivity == this && meetingActivity.isInMultiWindowMode && !criticalBackground) {
                    LoggerHolder.log(
                        logLevel = Log.ERROR,
                        tag = LogTag.DEFAULT,
                        message = "split by other app, do finish"
                    )

                    // With no recorded mode change, the page stays open.
                    if (!splitChanged) {
                        LoggerHolder.log(
                            logLevel = Log.DEBUG,
                            tag = LogTag.DEFAULT,
                            message = "split by other app, but not trigger split changed"
                        )
                        return
                    }

                    // Because shouldFinish is now false, this finish skips
                    // resetRequestedOrientation.
                    shouldFinish = false;
                    finish()
                    return
                }
                if(!criticalBackground) {
                    if (meetingActivity.isInMultiWindowMode) {
                        AppGlobals.currentActivity?.let {
                            // Checked only when some activity is resumed and the meeting is split;
                            // a match closes this page without the orientation reset.
                            if (SplitWindowManager.matchesSplitScheme(it)) {
                                shouldFinish = false
                                LoggerHolder.log(
                                    logLevel = Log.ERROR,
                                    tag = LogTag.DEFAULT,
                                    message = "split isInMultiWindowMode finish not reset"
                                )
                                finish()
                                return
                            }
                        }
                    } else {
                        // If the meeting is not split, any recorded mode change closes this page,
                        // whatever the current activity is.
                        if (splitChanged) {
                            shouldFinish = false;
                            finish()
                        }
                    }
                }
            }
        }
    }

    // Android 12L及以上且支持分屏时，关闭动画
    override fun playTransition(type: TransitionType) {
        // The empty branch skips the parent call, so no transition plays on split-capable Android
        // 12L or later.
        if (ApiLevelUtils.isAndroid12LOrLater() && SplitWindowManager.isSplitCapable()) {
        } else {
            super.playTransition(type)
        }
    }
}
