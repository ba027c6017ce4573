/*
 * Holds only Variant params, with no id, and passes them to host.onTitle.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class OnTemplatePageError(
    private val params: Variant
) : (ITmWebKitHost) -> Unit {
    override fun invoke(host: ITmWebKitHost) {
        host.onTitle(params)
    }
}
