/*
 * Hosts a caption web view in a browser activity and manages one bottom-sheet fragment under a
 * fixed tag. onAttach adds the fragment hidden, show passes it to
 * MeetingBaseBottomSheetFragment.showFragment, and back presses go to bottom sheets before the
 * default handling. When the launch intent carries a positive meeting task id, the lifecycle
 * callbacks also manage split-window state. onStart records the multi-window mode,
 * onMultiWindowModeChanged marks a change from it, and onStop uses that flag to decide whether to
 * finish. finishAllowed controls whether finish resets the requested orientation.
 */
package com.tencent.wemeet.module.caption.activity

import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.components.webcore.activity.MainCommonBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.caption.view.WholeCaptionBrowserView
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import databinding.ConnectedEvent
import app.event.MeetingCallback
import app.event.SdkEventListener

class MainWholeCaptionWebActivity : MainCommonBrowserActivity(),
    BaseBottomSheetFragment.BottomSheetHost, WholeCaptionBrowserView.BottomSheetHost, MeetingCallback {

    /**
     * Multi-window mode recorded in onStart. onMultiWindowModeChanged compares against it but
     * never updates it.
     */
    private var wasInMultiWindowMode = false
    /**
     * Set when the multi-window mode differs from the onStart snapshot. Cleared on every onStart,
     * so onStop only sees changes since the latest start.
     */
    private var splitChanged = false
    /**
     * Recomputed only on devices that support split, so it stays false on all others.
     */
    private var hasMeetingTask = false
    /**
     * Only gates the orientation reset in finish. onStop clears it before each of its own finish
     * calls, so those finishes skip the reset.
     */
    private var finishAllowed = true


    /**
     * Inflates the generated binding and uses its root as the browser view.
     */
    override val browserViewCreator: () -> WholeCaptionBrowserView = { ConnectedEvent.inflate(layoutInflater).root }

    override fun createBrowserView(): () -> WholeCaptionBrowserView {
        return browserViewCreator
    }

    /**
     * Whether a bottom sheet fragment handles the back press.
     */
    private fun hasBackHandlingFragment(): Boolean {
        // Stops at the first bottom sheet whose dismissSheet returns true, so later fragments are
        // not asked. An empty fragment list gives false.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is MeetingBaseBottomSheetFragment &&
                fragment.dismissSheet(fragment)
            ) {
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {

        // A sheet that handled the press consumes it, and the default back behaviour is skipped.
        if (hasBackHandlingFragment()) {
            return
        }

        super.onBackPressed()
    }

    override fun show(child: SdkEventListener, url: String): Boolean {
        // Children that are not meeting bottom sheets are refused with false, and nothing is
        // shown.
        if (child !is MeetingBaseBottomSheetFragment) {
            return false
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "show: fragment show:$child url is:$url", null,
            "MainWholeCaptionWebActivity.kt", "show", 186
        )
        // Uses the same tag as onAttach. The reuse callback only logs, the trailing lambda
        // supplies the fragment, and the helper's result is returned as is.
        return MeetingBaseBottomSheetFragment.showFragment(
            android.R.id.content,
            "InmeetingAskMelvitroFragment",
            this,
            isReuseFragment = {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "show: reuse existing fragment", null,
                    "MainWholeCaptionWebActivity.kt", "invoke", 190
                )
            }
        ) { child as MeetingBaseBottomSheetFragment }
    }

    override fun onAttach(child: SdkEventListener) {
        // Keeps at most one fragment under this tag. If one exists, a second attach adds nothing.
        if (supportFragmentManager.findFragmentByTag("InmeetingAskMelvitroFragment") != null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "attach: fragment already exists, skip", null,
                "MainWholeCaptionWebActivity.kt", "attach", 169
            )
            return
        }
        // Other listener types are ignored without logging.
        if (child is MeetingBaseBottomSheetFragment) {
            // Added up front but kept hidden until it is shown
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, child, "InmeetingAskMelvitroFragment")
                .hide(child)
                .commit()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "attach: fragment added and hidden:$child", null,
                "MainWholeCaptionWebActivity.kt", "attach", 177
            )
        }
    }

    override fun onRefresh(child: SdkEventListener) {
    }

    override fun dismiss(child: SdkEventListener) {
    }

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    private fun updateMeetingSplitState() {
        if (SplitWindowManager.isDeviceSplitSupported()) {
            // A missing extra defaults to -1, so only a positive task id counts as a meeting task.
            hasMeetingTask = intent.getIntExtra("inMeeting_taskId", -1) > 0

            // Marks the split scheme active unless the device reports it is already in HW fold
            // split mode.
            if (hasMeetingTask && !SplitWindowManager.isHwFoldSplitMode(contentResolver)) {
                SplitWindowManager.updateSchemeStatus(this, true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and configuration change, so hasMeetingTask follows the current
        // intent.
        updateMeetingSplitState()
        wasInMultiWindowMode = isInMultiWindowMode
        splitChanged = false
    }

    override fun finish() {
        if (hasMeetingTask && finishAllowed) {
            SplitWindowManager.resetRequestedOrientation(this)
        }
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // State is refreshed before the base class handles the new configuration.
        updateMeetingSplitState()
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasMeetingTask) {
            // Split picture-in-picture status is reset only for meeting-task launches, after the
            // base teardown.
            SplitWindowManager.resetSplitPipStatus()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only meeting-task launches on devices with HW three-fold split support take this path.
        // It clears the scheme status first.
        if (hasMeetingTask && SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)) {
            SplitWindowManager.updateSchemeStatus(this, false)
            ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
                ?.let { inMeetingActivity ->
                    val activity = ApplicationActivityManager.getOrNull()
                        ?.activities?.find { activity -> activity.lifecycleState == Lifecycle.State.RESUMED }
                    // If no tracked activity is RESUMED, or the manager is absent, needFinish is
                    // true. Despite its name, that blocks every finish branch below.
                    val needFinish = activity == null

                    val currentTopActivity = AppGlobals.getTopActivity()
                    // Case: the meeting activity is in multi-window, this activity is on top and
                    // something is resumed. It finishes only if the split mode changed since
                    // onStart.
                    if (inMeetingActivity.isInMultiWindowMode
                        && currentTopActivity == this && !needFinish
                    ) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "split by other app, do finish", null,
                            "MainWholeCaptionWebActivity.kt", "onStop", 94
                        )
                        if (splitChanged) {
                            finishAllowed = false
                            finish()
                        } else {
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name, "split by other app, but not trigger split changed", null,
                                "MainWholeCaptionWebActivity.kt", "onStop", 98
                            )
                        }
                    } else if (!needFinish) {
                        // Case: this activity is not on top. In multi-window, it finishes when the
                        // current activity matches the split scheme.
                        if (inMeetingActivity.isInMultiWindowMode) {
                            if (AppGlobals.getCurrentActivity()
                                    ?.let { SplitWindowManager.matchesSplitScheme(it) } == true
                            ) {
                                finishAllowed = false
                                LoggerHolder.log(
                                    6, LogTag.DEFAULT.name, "split isInMultiWindowMode finish not reset", null,
                                    "MainWholeCaptionWebActivity.kt", "onStop", 112
                                )
                                finish()
                            }
                        } else if (splitChanged) {
                            finishAllowed = false
                            finish()
                        }
                    }
                }
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        if (hasMeetingTask && SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)) {
            // For example, off at start, then on, then off again leaves splitChanged true, because
            // the snapshot is not refreshed here.
            if (wasInMultiWindowMode != isInMultiWindowMode) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "split changed = $isInMultiWindowMode", null,
                    "MainWholeCaptionWebActivity.kt", "onMultiWindowModeChanged", 54
                )
                splitChanged = true
            }
        }
    }

    override fun playTransition(type: TransitionType) {
        // On Android 12L or later with split capability, the transition is skipped entirely.
        if (ApiLevelUtils.isAndroid12LOrLater() && SplitWindowManager.isSplitCapable()) {
            return
        }
        super.playTransition(type)
    }
}
