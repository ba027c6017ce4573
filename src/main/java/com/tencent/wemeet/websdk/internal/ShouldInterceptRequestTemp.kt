/*
 * Forwards an id and Variant params to host.evaluate and returns its nullable Variant result
 * unchanged, so a null from the host reaches the caller as null.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class ShouldInterceptRequestTemp(private val id: Long, private val params: Variant) :
        (ITmWebKitHost) -> Variant? {
    override fun invoke(host: ITmWebKitHost): Variant? {
        return host.evaluate(id, params)
    }
}
