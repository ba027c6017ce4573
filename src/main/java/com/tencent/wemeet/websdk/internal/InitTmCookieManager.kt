/*
 * Stateless singleton function that takes a host and calls its stop method.
 */
package com.tencent.wemeet.websdk.internal

object InitTmCookieManager : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.stop()
    }
}
