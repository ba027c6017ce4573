/*
 * Opens the user list chat view in its own translucent activity and keeps split-screen handling in
 * step with its lifecycle. Creation marks the chat as opened by activity, and destroy sets it back
 * to fragment mode. onStart records the multi-window state, and onMultiWindowModeChanged sets
 * splitChanged when that state flips. onStop reads both to decide whether to finish while the
 * in-meeting activity shares the screen. finish() resets the requested orientation unless an
 * onStop path has cleared resetSplitOnFinish first.
 */
package com.tencent.wemeet.module.chat.activity

import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import app.chat.ChatOpenTypeState
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.modules.OpenType
import com.tencent.wemeet.module.chat.view.UserListChattingView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

class UserListChattingActivity @JvmOverloads constructor(@LayoutRes private val layoutId: Int = R.layout.wm_chat_user_list_chatting_view) : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {

    // 记住分屏模式，以便于生命周期中使用
    private var wasInMultiWindowMode = false
    // 分屏模式是否发生了变化
    private var splitChanged = false
    // finish时是否将requestedOrientation重置
    private var resetSplitOnFinish = true

    override fun isTranslucent() = true

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // onDestroy restores this to byFragment.
        ChatOpenTypeState.openType = OpenType.byActivity
        setStatusBarColor(com.tencent.wemeet.module.base.R.color.transparent)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "onCreateSafely:${resources.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT}", null,
            "UserListChattingActivity.kt", "onCreateSafely", 40)
    }

    override fun finish() {
        if (resetSplitOnFinish) {
            SplitWindowManager.resetRequestedOrientation(this)
        }
        super.finish()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBackPressed() {
        // Back press goes entirely to the view and super is not called, so the default back
        // handling never runs here.
        findViewById<UserListChattingView>(R.id.userListChattingView).handleBackPress()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Sets the scheme status again on each configuration change, but only on devices that
        // support split and are not in the fold split mode.
        if (SplitWindowManager.isDeviceSplitSupported() && !SplitWindowManager.isHwFoldSplitMode(contentResolver)) {
            //手动设置一次虎符，确保虎符被设置
            SplitWindowManager.updateSchemeStatus(this@UserListChattingActivity, true)
        }
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "onConfigurationChanged:${resources.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT}", null,
            "UserListChattingActivity.kt", "onConfigurationChanged", 50)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDestroy", null, "UserListChattingActivity.kt", "onDestroy", 136)
        //页面销毁重置打开方式
        ChatOpenTypeState.openType = OpenType.byFragment
        SplitWindowManager.resetSplitPipStatus()
    }

    override fun onStart() {
        super.onStart()
        if (SplitWindowManager.isDeviceSplitSupported() && !SplitWindowManager.isHwFoldSplitMode(contentResolver)) {
            SplitWindowManager.updateSchemeStatus(this@UserListChattingActivity, true)
        }
        if (SplitWindowManager.isInSplitMultiWindow(this, contentResolver)) {
            // 记录当前的分屏状态
            wasInMultiWindowMode = isInMultiWindowMode
            // Clearing the flag here means only a mode flip after this start counts in onStop.
            splitChanged = false
        }
    }

    override fun onStop() {
        super.onStop()
        // The rest of onStop runs only on devices that support the three-fold split, and there it
        // first clears the scheme status.
        if (SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)) {
            SplitWindowManager.updateSchemeStatus(this, false)
            // 当前页面为分屏模式，且不可见时，检测最前端的activity
            val base = ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
            if (base != null) {
                // True if any activity the manager tracks is resumed; a missing manager or
                // activity list gives false.
                val inMeeting = ApplicationActivityManager.getOrNull()?.activities?.any { it.lifecycleState == Lifecycle.State.RESUMED } == true
                val topActivity = AppGlobals.getTopActivity()
                // First case: the meeting activity is in multi-window, this activity is still on
                // top and something is resumed. The activity then finishes without an orientation
                // reset, but only if the mode flipped since onStart.
                if (base!!.isInMultiWindowMode && topActivity == this && inMeeting) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "split by other app, do finish", null,
                        "UserListChattingActivity.kt", "onStop", 92)
                    if (!splitChanged) {
                        // 如果没有触发分屏变化，则不finish
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "split by other app, but not trigger split changed",
                            null, "UserListChattingActivity.kt", "onStop", 96)
                        return
                    }
                    resetSplitOnFinish = false
                    finish()
                } else if (inMeeting) {
                    // Reached when something is resumed but the first case fails. If the meeting
                    // activity is in multi-window, this activity finishes only when the current
                    // activity matches the split scheme.
                    if (base!!.isInMultiWindowMode) {
                        // 如果是左右分屏，且设备支持虎符分屏，才强制触发
                        val chattingContent = AppGlobals.getCurrentActivity()
                        chattingContent?.let {
                            if (SplitWindowManager.matchesSplitScheme(it)) {
                                resetSplitOnFinish = false
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "split isInMultiWindowMode finish not reset",
                                    null, "UserListChattingActivity.kt", "onStop", 110)
                                finish()
                            }
                        }
                    } else {
                        // The meeting activity is not in multi-window, so this activity finishes
                        // only after a mode flip, again keeping the orientation.
                        if (splitChanged) {
                            resetSplitOnFinish = false
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        if (SplitWindowManager.isSupportHwThreeFoldSplit(contentResolver)) {
            if (wasInMultiWindowMode != isInMultiWindowMode) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "split changed = $isInMultiWindowMode", null,
                    "UserListChattingActivity.kt", "onMultiWindowModeChanged", 58)
                // Only the flag is set here, and onStop acts on it. For example, a snapshot of
                // false taken in onStart followed by a switch to split (true) sets it.
                splitChanged = true
            }
        }
    }
}
