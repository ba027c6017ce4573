/*
 * Stateless singleton function that takes a host and calls its goForward method.
 */
package com.tencent.wemeet.websdk.internal

object InitTmWebCachePoolManager : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.goForward()
    }
}
