/*
 * Holds only Variant params, with no id, and passes them to host.onRequest.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class OnTemplatePageFinish(
        private val params: Variant) : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.onRequest(params)
    }
}
