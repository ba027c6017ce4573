/*
 * Maps exact wemeet page URIs to activity targets for the router. getRouterTarget looks a path up
 * in SCHEME_MAP and returns the activity target registered for it.
 */
package app.galvalin

import com.tencent.wemeet.module.galvalin.activity.BlockingMeetingActivity
import com.tencent.wemeet.module.galvalin.activity.CorpManagerGuideAlertActivity
import com.tencent.wemeet.module.galvalin.activity.NXNewFeatureInfoDialogActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object OperatingRouterMapping : RouterMapping() {

    /**
     * Keys must match the requested path character for character, because lookup is a plain map
     * get with no normalisation.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(

        // operating activity
        "wemeet://page/operating_activities/block_meeting_view" to
            RouterActivityTarget(BlockingMeetingActivity::class.java),

        // upgrade info display
        "wemeet://page/upgrade_info_dispaly" to RouterActivityTarget(NXNewFeatureInfoDialogActivity::class.java),

        // corp manager guide alert
        "wemeet://page/operating_activities/corp_manager_guide_alert" to RouterActivityTarget(CorpManagerGuideAlertActivity::class.java),
    )

    /**
     * Returns null for any path not listed, including near matches, so callers must handle a
     * missing target.
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
