/*
 * Stores an id and Variant params, then hands both unchanged to host.sendMessage each time it
 * runs.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class OnNavigateStateChanged(private val id: Long, private val params: Variant) :
        (ITmWebKitHost) -> Unit {
    override fun invoke(host: ITmWebKitHost) {
        host.sendMessage(id, params)
    }
}
