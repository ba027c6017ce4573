/*
 * Client-side entry point. It asks the main process, through RemoteCommunicateCtrl, to build the
 * theme host via AppThemeHostBinderFactory, then hands the resulting interface to callback. The
 * Bundle keys here must match those the factory reads.
 */
package com.tencent.wemeet.sdk.theme

import android.os.Bundle
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.app.AppThemeHost
import com.tencent.wemeet.sdk.app.AppThemeSession
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun createAppThemeHost(
    remoteId: Int,
    session: AppThemeSession,
    callback: (AppThemeHost?) -> Unit
) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "[app_theme], createAppThemeHost, remoteId = $remoteId", null, "AppThemeHost.kt", "createAppThemeHost", 62)
    ServiceReporter.report("createAppThemeHost, remoteId = $remoteId")
    val params = Bundle().apply {
        putInt("remoteId", remoteId)
        putBinder("session", session.asBinder())
    }
    // The factory is named by its class-name string, which is why that class carries @Keep.
    RemoteCommunicateCtrl.createMainBinderAsync(
        AppThemeHostBinderFactory::class.java.name,
        params
    ) { binder ->
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[app_theme], createAppThemeHost, remoteId = $remoteId, binder = ${binder}", null, "AppThemeHost.kt", "invoke", 69)
        // If the returned binder is null, asInterface returns null and callback receives null.
        callback(AppThemeHost.AppThemeHostStub.asInterface(binder))
    }
}
