/*
 * Picks the Activity that should host a navigation: a split-window Activity when
 * SplitWindowManager reports that splitting is possible, and the caller's Activity otherwise.
 */
package com.tencent.wemeet.sdk.base.router

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

internal object SplitActivityResolver: ActivityRouter {

    override fun resolveActivity(activity: Activity, target: RouterTarget, path: String): Activity? {
        return when (target) {
            is RouterActivityTarget -> {
                // Plain Activity targets are checked against the device through the content
                // resolver, split targets against the path; any other target keeps the original
                // Activity.
                if (SplitWindowManager.isHwThreeCanSplit(activity.contentResolver)) SplitWindowManager.resolveSplitActivity(activity)
                else activity
            }
            is SplitActivityRouterTarget -> {
                if (SplitWindowManager.canSplitForScheme(path)) SplitWindowManager.resolveFocusActivity(activity)
                else activity
            }
            else -> activity
        }
    }
}
