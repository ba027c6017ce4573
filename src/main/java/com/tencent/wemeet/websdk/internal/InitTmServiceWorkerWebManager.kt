/*
 * Stateless singleton function that takes a host and calls its destroy method.
 */
package com.tencent.wemeet.websdk.internal

object InitTmServiceWorkerWebManager : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.destroy()
    }
}
