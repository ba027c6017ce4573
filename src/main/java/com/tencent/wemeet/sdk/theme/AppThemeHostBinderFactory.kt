/*
 * Factory, found by its class name, that registers a caller's theme session with AppThemeHost and
 * returns AppThemeHost as the binder. It reads an Int under remoteId and a binder under session,
 * matching what createAppThemeHost packs.
 */
package com.tencent.wemeet.sdk.theme

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.sdk.app.AppThemeSession

@Keep
internal class AppThemeHostBinderFactory : BinderFactory {

    override fun createBinder(params: Bundle?, callback: (binder: IBinder?) -> Unit) {
        checkNotNull(params) { "remoteId is null" }
        // getInt yields 0 if the key is missing.
        val remoteId = params.getInt("remoteId")
        // A missing session binder makes asInterface return null, which raises an exception before
        // anything is registered.
        val sessionProxy = AppThemeSession.AppThemeSessionStub.asInterface(
            params.getBinder("session")
        ) ?: throw IllegalStateException("session proxy is null")
        AppThemeHost.setSessionProxy(remoteId, sessionProxy)
        callback.invoke(AppThemeHost)
    }
}
