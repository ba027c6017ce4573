/*
 * IPC session stub for the app theme. init(remoteId) creates a host, passing this object as the
 * session. On success it keeps the host and asks it to set the theme for that id. Incoming
 * applyThemeState calls are moved to the main thread and forwarded to
 * AppThemeRemote.instance.setAppTheme.
 */
package com.tencent.wemeet.sdk.theme

import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.AppThemeHost
import com.tencent.wemeet.sdk.app.AppThemeSession as IAppThemeSession
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault

object AppThemeSession : IAppThemeSession.AppThemeSessionStub() {

    private var remote: AppThemeHost? = null

    override fun applyThemeState(followSystem: Boolean, newThemeType: Int) {
        // The theme is applied on the main thread, whatever thread delivered the call.
        AppGlobals.runOnMainThread {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "[app_theme], followSystem = $followSystem, newThemeType = $newThemeType",
                null, "AppThemeSession.kt", "invoke", 31
            )
            AppThemeRemote.instance.setAppTheme(followSystem, newThemeType)
        }
    }

    fun init(remoteId: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[app_theme], remoteId = $remoteId",
            null, "AppThemeSession.kt", "init", 14
        )
        createAppThemeHost(remoteId, this) {
            // If the host is null, remote stays unset and no theme is requested.
            if (it == null) {
                logFault(
                    "[app_theme], createAppThemeHost failed, remoteId = $remoteId",
                    "AppThemeSession.kt", "invoke", 17
                )
                return@createAppThemeHost
            }
            remote = it
            // The theme is requested only after remote is assigned, because getAppTheme calls
            // through it.
            getAppTheme(remoteId)
        }

    }

    private fun getAppTheme(remoteId: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[app_theme], remoteId = $remoteId",
            null, "AppThemeSession.kt", "getAppTheme", 26
        )
        remote.callSafely {
            setTheme(remoteId)
        }
    }
}
