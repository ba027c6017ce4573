/*
 * Turns the "session" binder from params into a CookieManagerSession proxy and passes a
 * CookieManagerHostBinder wrapping it to callback.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import ipc.BinderFactory

@Keep
private class TmCookieManagerHostBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (binder: IBinder) -> Unit) {
        // A null proxy throws IllegalStateException, so callback never runs.
        val s = CookieManagerSession.Stub.fromBinder(params?.getBinder("session"))
            ?: throw IllegalStateException("session proxy is null")
        callback(CookieManagerHostBinder(s))
    }
}
