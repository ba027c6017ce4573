package business

import com.tencent.wemeet.module.business.activity.NXMeetlogSmartRecordGuideActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object MeetlogRouterMapping: RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/business/meetlog_smart_record_guide" to RouterActivityTarget(NXMeetlogSmartRecordGuideActivity::class.java),

    )

    /**
     * Matches the whole path string exactly, so any other path, including one with extra query
     * text, yields null.
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }

}
