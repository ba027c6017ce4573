/*
 * Singleton callable that answers any TmCallback it is given by calling onCallback with null.
 */
package com.tencent.wemeet.websdk.internal

internal object HandleJsRequest : Function1<TmCallback, Unit> {
    override fun invoke(callback: TmCallback) {
        callback.onCallback(null)
    }
}
