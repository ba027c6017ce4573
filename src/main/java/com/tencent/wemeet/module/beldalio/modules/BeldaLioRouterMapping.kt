/*
 * Routes page paths for this module to the activities that open them, using a fixed map from full
 * path string to activity target that is read by exact lookup.
 */
package com.tencent.wemeet.module.beldalio.modules

import com.tencent.wemeet.module.beldalio.activity.MeetLogInviteActivity
import com.tencent.wemeet.module.beldalio.activity.MeetlogListActivity
import com.tencent.wemeet.module.beldalio.activity.MeetlogRecordDetailActivity
import com.tencent.wemeet.module.beldalio.activity.NXRecordVoicePenActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object BeldaLioRouterMapping : RouterMapping() {
    /**
     * Keys must match the incoming path character for character, scheme included. Four paths map
     * to four distinct activities, so a new page needs its own entry here.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/quick_record/video_share_mobile_web_view" to
            RouterActivityTarget(MeetLogInviteActivity::class.java),
        "wemeet://page/quick_record/historical_meeting_subpage" to
            RouterActivityTarget(MeetlogListActivity::class.java),
        "wemeet://page/quick_record/record_webview_page" to
            RouterActivityTarget(MeetlogRecordDetailActivity::class.java),
        "wemeet://page/quick_record/record_voice_pen" to
            RouterActivityTarget(NXRecordVoicePenActivity::class.java)

    )

    /**
     * Plain map lookup with no normalization: any path not exactly equal to a key returns null,
     * for example one with an added trailing slash or query string.
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
