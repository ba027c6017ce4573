/*
 * A browser view for meeting room pages. It takes its URL from the hosting activity's intent and
 * sets up a header in which only a back-styled close button is shown. The close button finishes
 * the activity, and updateHeaderView runs after the header settings are applied.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.R as CoreRes
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "meeting_room")
class MeetingRoomWebView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {

    companion object {}

    /**
     * The page URL comes from the "meeting_room_url" extra of the hosting activity's intent; it
     * stands in for the browser's own reading of the intent.
     */
    override fun initFromIntent() {
        logInfo("MeetingRoomWebViewActivityinit", "MeetingRoomWebView.kt", "handleIntent", 14)
        // If the intent lacks the extra, loadingUrl is set to an empty string.
        val url = getActivity().run {
            intent.getStringExtra("meeting_room_url")
        } ?: ""
        loadingUrl = url
    }

    override fun initHeaderView() {
        webViewHeaderView.run {
            // This closes the whole hosting activity.
            setCloseBtnClickListener {
                this@MeetingRoomWebView.getActivity().finish()
            }
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setCloseBtnImageRes(R.drawable.webview_back_normal, CoreRes.string.abt_common_back)
        }
        updateHeaderView()
    }
}
