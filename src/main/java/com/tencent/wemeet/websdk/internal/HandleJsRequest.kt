package com.tencent.wemeet.websdk.internal

/**
 * Stateless singleton: always answers the callback with a null result.
 */
internal object HandleJsRequest : Function1<WebKitCallback, Unit> {
    override fun invoke(callback: WebKitCallback) {
        callback.onCallback(null)
    }
}
