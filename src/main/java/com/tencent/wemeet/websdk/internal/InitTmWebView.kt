/*
 * Callable that hands the Bundle it was built with to onCallback of whichever TmCallback it is
 * invoked with.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle

internal class InitTmWebView(private val bundle: Bundle) :
    Function1<TmCallback, Unit> {
    override fun invoke(callback: TmCallback) {
        callback.onCallback(bundle)
    }
}
