/*
 * Shows a document detail page in the main browser activity and reacts to split-screen changes
 * while a meeting activity is on the stack. onStart snapshots the multi-window state when a split
 * is found and marks the scheme status active. onMultiWindowModeChanged flags any later difference
 * from that snapshot. onStop runs only where isSupportHwThreeFoldSplit holds: it marks the scheme
 * inactive, then uses the flag, the meeting activity's multi-window state and whether any activity
 * is resumed to pick a release call. onDestroy always calls resetSplitPipStatus.
 */
package com.tencent.wemeet.module.docs.activity

import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.components.webcore.activity.MainCommonBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.docs.view.DocDetailView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.log
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import app.docs.binding.DocDetailViewBinder

class MainDetailDocWebViewActivity : MainCommonBrowserActivity() {
    /**
     * Multi-window state captured by the last onStart that found a split; later mode changes are
     * compared against it.
     */
    private var wasInMultiWindow = false
    /**
     * Becomes true once the mode differs from wasInMultiWindow, and only a split-detecting onStart
     * clears it.
     */
    private var splitChanged = false

    override val browserViewCreator: () -> DocDetailView = { ->
        DocDetailViewBinder.inflate(layoutInflater).root
    }

    override fun createBrowserView() = browserViewCreator

    override fun onDestroy() {
        super.onDestroy()


        // Runs on every destroy, whether or not a split was ever recorded.
        SplitWindowManager.resetSplitPipStatus()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        if (SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)) {
            // The comparison is against the snapshot, not the previous callback, so a
            // false→true→false sequence still leaves splitChanged true.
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

        // Outside a split neither the snapshot nor the flag is refreshed, so a flag set earlier
        // carries into the next onStop.
        if (SplitWindowManager.isInSplitMultiWindow(this, contentResolver)) {
            wasInMultiWindow = isInMultiWindowMode
            splitChanged = false
            SplitWindowManager.updateSchemeStatus(this, true)
        }
    }

    override fun onStop() {
        super.onStop()
        if(SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)){
            SplitWindowManager.updateSchemeStatus(this, false)
            val meetingActivity =
                ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
            // With no meeting activity on the stack, onStop does nothing beyond clearing the
            // scheme status.
            if (meetingActivity != null) {
                // 没有处于 RESUMED 状态的页面
                val criticalBackground = ApplicationActivityManager.getOrNull()?.activities?.find {
                    it.lifecycleState == Lifecycle.State.RESUMED
                } == null
                // Matches when this page is still on top, the meeting is in multi-window mode and
                // some activity is resumed, which the log treats as a split started by another
                // app.
                if (AppGlobals.topActivity == this && meetingActivity.isInMultiWindowMode && !criticalBackground) {
                    LoggerHolder.log(
                        logLevel = Log.ERROR,
                        tag = LogTag.DEFAULT,
                        message = "split by other app, do finish"
                    )

                    // Without a recorded mode change, the stop is treated as ordinary and nothing
                    // is released.
                    if (!splitChanged) {
                        LoggerHolder.log(
                            logLevel = Log.DEBUG,
                            tag = LogTag.DEFAULT,
                            message = "split by other app, but not trigger split changed"
                        )
                        return
                    }

                    SplitWindowManager.releaseBackgroundSplitActivity(meetingActivity, true)
                    return
                }

                if(!criticalBackground) {
                    if (meetingActivity.isInMultiWindowMode) {
                        AppGlobals.currentActivity?.let {
                            // Reached only when an activity is resumed, the meeting is split and a
                            // current activity exists; a match releases through
                            // releaseDocSplitActivity and returns.
                            if (SplitWindowManager.matchesSplitScheme(it, ignoreScheme = "wemeet://page/docs")) {
                                LoggerHolder.log(
                                    logLevel = Log.ERROR,
                                    tag = LogTag.DEFAULT,
                                    message = "split isInMultiWindowMode finish not reset"
                                )
                                SplitWindowManager.releaseDocSplitActivity(meetingActivity)
                                return
                            }
                        }
                    } else {
                        // If the meeting is not split, a release happens only after a recorded
                        // mode change and only when there is no current activity.
                        if (splitChanged && AppGlobals.currentActivity == null) {
                            SplitWindowManager.releaseBackgroundSplitActivity(meetingActivity, true)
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
