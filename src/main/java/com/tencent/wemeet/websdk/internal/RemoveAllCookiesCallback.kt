/*
 * Holds an Android Bundle and delivers it to whichever TmCallback it is invoked with, through
 * onCallback.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle

class RemoveAllCookiesCallback(private val bundle: Bundle) : (TmCallback) -> Unit {

    override fun invoke(callback: TmCallback) {
        callback.onCallback(bundle)
    }
}
