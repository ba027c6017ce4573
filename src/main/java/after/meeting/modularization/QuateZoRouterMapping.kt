/*
 * Resolves router paths to navigation targets by exact key lookup in a one-entry map, which sends
 * a single page scheme to CloseMeetingContainerActivity.
 */
package after.meeting.modularization

import com.tencent.wemeet.module.quatezo.activity.CloseMeetingContainerActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object QuateZoRouterMapping : RouterMapping() {

    override fun getRouterTarget(path: String): RouterTarget? {
        // Lookup is exact, so any other path, even one differing only in case, returns null.
        return SCHEME_MAP[path]
    }

    override val SCHEME_MAP = mapOf(
        "wemeet://page/after_meeting/close_meeting_conclusion" to RouterActivityTarget(
            CloseMeetingContainerActivity::class.java
        ),
    )
}
