/*
 * Hosts a browser page whose view is inflated from a binding. It also places meeting bottom-sheet
 * fragments over android.R.id.content. onAttach adds such a fragment hidden under a fixed tag, and
 * does nothing if a fragment with that tag already exists. show passes the fragment to
 * MeetingBaseBottomSheetFragment.show under the same tag. Back presses go to those sheets first,
 * and transitions are skipped on split-capable Android 12L devices.
 */
package com.tencent.wemeet.module.caption.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.module.caption.view.WholeCaptionBrowserView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.ApiLevel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import databinding.ConnectedEvent
import app.event.MeetingCallback
import app.event.SdkEventListener

class WholeCaptionWebActivity : GestureBrowserActivity(),
    BaseBottomSheetFragment.BottomSheetHost, WholeCaptionBrowserView.BottomSheetHost, MeetingCallback {
    // A bottom sheet that handles the back press keeps the activity from handling it.
    private fun hasBackHandlingFragment(): Boolean {
        // any stops at the first sheet whose dismissSheet returns true, so later fragments are
        // never asked.
        return supportFragmentManager.fragments.any {
            it is MeetingBaseBottomSheetFragment && it.dismissSheet(it)
        }
    }

    override fun show(child: SdkEventListener, url: String): Boolean {
        // Only meeting bottom sheets can be shown; any other listener returns false so the caller
        // knows nothing was displayed.
        if (child !is MeetingBaseBottomSheetFragment) {
            return false
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show: fragment show:$child url is:$url", null,
            "WholeCaptionWebActivity.kt", "show", 80)
        // Uses the same tag as onAttach; the creator lambda supplies the passed fragment, and
        // onCacheReuse only logs.
        return MeetingBaseBottomSheetFragment.show(android.R.id.content,
            "InmeetingAskMelvitroFragment", this,

            onCacheReuse = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "show: reuse existing fragment", null,
                    "WholeCaptionWebActivity.kt", "invoke", 84)
            },


            creator = { child })
    }

    override fun onAttach(child: SdkEventListener) {
        val tag = "InmeetingAskMelvitroFragment"

        // A repeated attach with this tag is ignored, so this method adds at most one fragment
        // under it.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "attach: fragment already exists, skip", null,
                "WholeCaptionWebActivity.kt", "attach", 63)
            return
        }

        if (child is MeetingBaseBottomSheetFragment) {
            // Added and hidden in one transaction, so the fragment is present but not visible; a
            // listener that is not a sheet is silently not added.
            supportFragmentManager.beginTransaction().add(android.R.id.content, child, tag)
                .hide(child).commit()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "attach: fragment added and hidden:$child", null,
                "WholeCaptionWebActivity.kt", "attach", 71)
        }
    }

    override fun dismiss(child: SdkEventListener) {

    }

    override fun onRefresh(child: SdkEventListener) {
    }

    override fun getBaseActivity(): BaseActivity = this
    /**
     * Each call inflates a new binding and returns its root, so createBrowserView hands out a
     * factory rather than a shared view.
     */
    override val browserViewCreator: () -> WholeCaptionBrowserView = {
        ConnectedEvent.inflate(layoutInflater).root
    }

    override fun createBrowserView(): () -> WholeCaptionBrowserView {
        return browserViewCreator
    }

    override fun onBackPressed() {

        if (hasBackHandlingFragment()) return
        super.onBackPressed()
    }

    override fun applyTransition(type: TransitionType) {
        if (ApiLevel.isAndroid12LOrLater() && SplitWindowManager.isSplitCapable()) {
            return
        }
        super.applyTransition(type)
    }
}
