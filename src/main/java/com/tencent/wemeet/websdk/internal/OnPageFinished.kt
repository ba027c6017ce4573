/*
 * Holds an id and Variant params, and forwards both to host.resize when invoked.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class OnPageFinished(private val id: Long, private val params: Variant) : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.resize(id, params)
    }
}
