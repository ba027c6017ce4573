/*
 * Stores an id and Variant params, then hands both unchanged to host.notifyChange each time it
 * runs.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class OnUpdateVisitedHistory(private val id: Long, private val params: Variant) :
        (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.notifyChange(id, params)
    }
}
