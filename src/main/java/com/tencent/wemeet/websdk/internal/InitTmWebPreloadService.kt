/*
 * Stateless singleton function that takes a host and calls its pause method.
 */
package com.tencent.wemeet.websdk.internal

object InitTmWebPreloadService : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.pause()
    }
}
