/*
 * Resolves a router path to a target by lookup in a one-entry table whose only target opens
 * WmGuideRoomsWebActivity.
 */
package com.tencent.wemeet.module.converttmr.modules

import com.tencent.wemeet.module.converttmr.activity.WmGuideRoomsWebActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * Maps the `wemeet://page/convert_tmr/...` scheme URLs to their router targets.
 */
object ConvertTmrRouterMapping : RouterMapping() {

    override fun getRouterTarget(path: String): RouterTarget? {
        // Lookup is by exact string, so any other path returns null, including one with a query or
        // trailing slash.
        return SCHEME_MAP[path]
    }

    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/convert_tmr/tmr_details_page" to RouterActivityTarget(WmGuideRoomsWebActivity::class.java),
    )
}
