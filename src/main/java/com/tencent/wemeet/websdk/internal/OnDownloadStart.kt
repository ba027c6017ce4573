/*
 * Holds an id and Variant params, and forwards both to host.updateConfig when invoked.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class OnDownloadStart(private val id: Long, private val params: Variant) : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.updateConfig(id, params)
    }

}
