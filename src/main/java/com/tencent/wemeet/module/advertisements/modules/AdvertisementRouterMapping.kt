/*
 * Resolves the waiting-room advertisement deep link to the activity that opens it, through a
 * one-entry scheme table.
 */
package com.tencent.wemeet.module.advertisements.modules

import com.tencent.wemeet.module.advertisements.activity.AdvertisementActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object AdvertisementRouterMapping:RouterMapping() {
    override val SCHEME_MAP = mapOf(
        "wemeet://page/waiting_room/advertisement" to RouterActivityTarget(
            AdvertisementActivity::class.java
        )
    )

    /**
     * Exact key lookup: a path that differs in any character, such as an added query string,
     * returns null.
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
