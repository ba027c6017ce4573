/*
 * A caption-module browser view that decides whether its nav bar shows the split-screen button.
 * After custom action 801, it also dismisses every meeting bottom sheet, but only when the hosting
 * activity implements BottomSheetHost and is a BaseActivity.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.components.webcore.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.ApiLevel
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

@WemeetModule(name = "caption")
class WholeCaptionBrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : GestureBrowserView(context, attrs) {

    /**
     * Activities implement this to let the view close their bottom sheets; the default method
     * delegates to BottomSheetHelper.
     */
    interface BottomSheetHost {
        object BottomSheetHelper {
            @JvmStatic
            fun dismissAllBottomSheets(host: BottomSheetHost, activity: BaseActivity) {
                // Only fragments held directly by the activity's support fragment manager are
                // found; child fragments are not searched.
                val meetingBottomSheetList =
                    activity.supportFragmentManager.fragments.filterIsInstance<MeetingBaseBottomSheetFragment>()
                for (bottomSheet in meetingBottomSheetList) {
                    MeetingBaseBottomSheetFragment.MANAGER.dismiss(bottomSheet)
                }
            }
        }

        fun dismissBottomSheets(activity: BaseActivity) = BottomSheetHelper.dismissAllBottomSheets(this, activity)
    }

    /**
     * The branches are checked in order and the first match wins, so three-fold split support with
     * the switch enabled hides the button even on Android 12L or later.
     */
    override fun updateHeaderView() {
        super.updateHeaderView()
        webViewHeaderView.let { headerView: WebViewNavBar ->
            when {
                this.enableSplitSwitch && SplitWindowManager.isSupportHwThreeFoldSplit(
                    activity.contentResolver
                ) -> {
                    headerView.setSplitBtnVisible(false)
                }
                // Because && binds tighter than ||, this reads as the API check AND
                // ((split-capable and switch on and not foldable) OR in multi-window mode).
                ApiLevel.isAndroid12LOrLater() && (SplitWindowManager.isSplitCapable() && this.enableSplitSwitch && !SplitWindowManager.isFoldDevice(activity) || activity.isInMultiWindowMode) -> {
                    // The button is shown only when the context does not already support split.
                    if (SplitWindowManager.isSplitSupportedByContext(activity)) headerView.setSplitBtnVisible(
                        false
                    ) else headerView.setSplitBtnVisible(true)
                }
                else -> {
                    headerView.setSplitBtnVisible(false)
                }
            }
        }
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        val isCollapseCompanion = action == 801
        // The super handler always runs first, and its result is returned unchanged; closing the
        // bottom sheets is only an extra step.
        val result = super.handleCustomAction(action, value)
        val activity = activity
        // Both type checks let the same activity act as the BottomSheetHost receiver and as the
        // BaseActivity argument.
        if (isCollapseCompanion && activity is BottomSheetHost && activity is BaseActivity) {
            activity.dismissBottomSheets(activity)
        }
        return result
    }
}
