package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory

@Keep
internal class TmWebKitHostBinderFactory : BinderFactory {
    // Binds the host to the session proxy passed in "session" and hands the host back as the binder.
    override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
        // asInterface yields null when the "session" binder is absent or params is null, so a
        // missing key ends in the exception below.
        val session = CaptionSentence.Stub.asInterface(params?.getBinder("session"))
            ?: throw IllegalStateException("session proxy is null")
        TmWebKitHost.instance.also {
            // The session is registered before the callback, so the host already holds it when the
            // caller receives the binder.
            it.registerSessionProxy(session)
            callback(it)
        }
    }
}
