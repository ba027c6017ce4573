package com.tencent.wemeet.sdk

import com.tencent.wemeet.TinkerWrapper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.WeworkState

/**
 * This app's state as the base SDK reads it through WemeetSession's host: the app is installed
 * and supported, and logged in only while a session exists (never, as getSessionOrNull is null).
 * PlatformExt reads appName as the app's version and appVersion as the hot patch's id.
 */
internal object SdkWeworkState : WeworkState {
    override fun isInstalled(): Boolean = true

    override fun isSupported(): Boolean = true

    override fun isLoggedIn(): Boolean = WemeetSession.getSessionOrNull() != null

    override fun getAppName(): String {
        val application = AppGlobals.application
        return application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
    }

    override fun getAppVersion(): String = TinkerWrapper.getPatchTinkerId()
}
