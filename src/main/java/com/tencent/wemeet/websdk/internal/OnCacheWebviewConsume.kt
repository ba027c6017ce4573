/*
 * Stateless singleton function that takes a host and calls its reload method.
 */
package com.tencent.wemeet.websdk.internal

object OnCacheWebviewConsume : (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.reload()
    }
}
